/*
 * Immutable banner record: nine nullable strings are fixed by the constructor and read through
 * getters, and as a banner item it supplies bannerUrl as the cover image URL.
 */
package com.control.yun.bean;

import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseBean;
import com.sellavan.baseblock.view.banner.IBannerItem;

/**
 * @Title: BannerBean
 * @Package com.control.yun.bean
 */
public final class BannerBean extends BaseBean implements IBannerItem {

    @Nullable
    private final String id;
    /**
     * The redirect URL is stored and returned only; nothing here follows or checks it.
     */
    @Nullable
    private final String bannerUrl;
    @Nullable
    private final String redirectUrl;
    @Nullable
    private final String bannerDesc;
    @Nullable
    private final String bannerType;
    /**
     * Width, height and size are kept as strings; nothing here parses or checks them.
     */
    @Nullable
    private final String bannerWidth;
    @Nullable
    private final String bannerHeight;
    @Nullable
    private final String bannerSize;
    @Nullable
    private final String fileType;

    /**
     * No argument is checked, so any field may be null.
     */
    public BannerBean(@Nullable String id, @Nullable String bannerUrl, @Nullable String redirectUrl, @Nullable String bannerDesc, @Nullable String bannerType, @Nullable String bannerWidth, @Nullable String bannerHeight, @Nullable String bannerSize, @Nullable String fileType) {
        this.id = id;
        this.bannerUrl = bannerUrl;
        this.redirectUrl = redirectUrl;
        this.bannerDesc = bannerDesc;
        this.bannerType = bannerType;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
        this.bannerSize = bannerSize;
        this.fileType = fileType;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    @Nullable
    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Nullable
    public final String getBannerDesc() {
        return this.bannerDesc;
    }

    @Nullable
    public final String getBannerType() {
        return this.bannerType;
    }

    @Nullable
    public final String getBannerWidth() {
        return this.bannerWidth;
    }

    @Nullable
    public final String getBannerHeight() {
        return this.bannerHeight;
    }

    @Nullable
    public final String getBannerSize() {
        return this.bannerSize;
    }

    @Nullable
    public final String getFileType() {
        return this.fileType;
    }

    /**
     * Returns the same value as getBannerUrl(), which the IBannerItem side reads as the cover;
     * null passes straight through.
     */
    @Override
    @Nullable
    public String getBannerCoverUrl() {
        return bannerUrl;
    }
}
