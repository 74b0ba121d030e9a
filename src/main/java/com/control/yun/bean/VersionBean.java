/*
 * Immutable version record whose upgrade flag is stored as the raw string from the JSON key
 * forceUpgrade and exposed only as a boolean.
 */
package com.control.yun.bean;

import org.jetbrains.annotations.Nullable;

import com.control.yun.base.Base;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * @Title: VersionBean
 * @Package com.control.yun.bean
 */
public final class VersionBean implements Base {

    @Nullable
    private final String versionName;
    private final int versionCode;
    /**
     * Gson maps the JSON key forceUpgrade onto this field, leaving the getter name getForceUpgrade
     * free for the boolean view.
     */
    @SerializedName("forceUpgrade")
    @Nullable
    private final String _forceUpgrade;
    @Nullable
    private final String downloadUrl;
    @Nullable
    private final String upgradeDesc;

    public VersionBean(@Nullable String versionName, int versionCode, @Nullable String _forceUpgrade, @Nullable String downloadUrl, @Nullable String upgradeDesc) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this._forceUpgrade = _forceUpgrade;
        this.downloadUrl = downloadUrl;
        this.upgradeDesc = upgradeDesc;
    }

    @Nullable
    public final String getVersionName() {
        return this.versionName;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    /**
     * True only when the raw value equals "1" exactly; null, "0" or "true" all give false, and
     * areEqual tolerates null.
     */
    public final boolean getForceUpgrade() {
        return Intrinsics.areEqual(this._forceUpgrade, "1");
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    @Nullable
    public final String getUpgradeDesc() {
        return this.upgradeDesc;
    }
}
