/*
 * Shows the user's profile header, a banner and a menu list, and opens the charge, charge-history
 * and user-info screens from taps. Each onResume calls getLicenseInfo, which paints cached user
 * info from MMKVHelper first and then repaints it from the network reply; both paths go through
 * setupUserInfo. onResume also requests banner data and hands it to the banner view. onViewReady
 * attaches the banner helper, sets the menu adapter and registers this fragment as the click
 * listener for four views, and onClick dispatches on exactly those views.
 */
package com.control.yun.ui.main.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseFragment;
import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.databinding.FragmentMineBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.ui.charge.ChargeActivity;
import com.control.yun.ui.charge.ChargeHistoryActivity;
import com.control.yun.ui.main.adapter.MenuAdapter;
import com.control.yun.ui.member.UserInfoActivity;
import com.sellavan.baseblock.view.RatioImageView;
import com.sellavan.baseblock.view.banner.AutoBannerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.control.yun.R;

import app.helper.MMKVHelper;

import app.glide.ImageViewsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

import app.network.NetworkManager;

import app.api.AuthApiExtKt;

import request.RequestExecutor;

import banner.BannerHelper;

import network.rx.SingleKt;

/**
 * 我的
 */
public final class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Built on first use through getAdapter; the callback handed to MenuAdapter re-runs
     * getLicenseInfo, so whatever the adapter triggers it with refreshes the profile header.
     */
    @NotNull
    private final Lazy<MenuAdapter> adapterDelegate = LazyKt.lazy(() -> new MenuAdapter(this, () -> {
        getLicenseInfo();
        return Unit.INSTANCE;
    }));

    private MenuAdapter getAdapter() {
        return adapterDelegate.getValue();
    }

    @SuppressLint("SetTextI18n")
    private void getLicenseInfo() {
        // Cached info is drawn first so the header is filled before the request below returns;
        // with nothing cached the header keeps its current contents until the reply arrives.
        UserInfoBean userInfo2 = MMKVHelper.INSTANCE.getUserInfo();
        if (userInfo2 != null) {
            setupUserInfo(userInfo2);
        }
        RequestExecutor.execute(SingleKt.autoDisposeSingle(AuthApiExtKt.getUserInfo(NetworkManager.INSTANCE.getSettingsApi()), this), false, null, new Function1<BaseResponse<UserInfoBean>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<UserInfoBean> baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "it");
                UserInfoBean userInfoBean = baseResponse.getData();
                // A reply without data is ignored, so the cached or previously shown values stay
                // on screen.
                if (userInfoBean == null) {
                    return Unit.INSTANCE;
                }
                setupUserInfo(userInfoBean);
                return Unit.INSTANCE;
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void setupUserInfo(UserInfoBean userInfo2) {
        // The avatar load names ic_avatar_default as its drawable, while the level icon load below
        // passes 0 in that position.
        RatioImageView ivAvatar = getBinding().ivAvatar;
        Intrinsics.checkNotNullExpressionValue(ivAvatar, "ivAvatar");
        ImageViewsKt.loadString$default(ivAvatar, userInfo2.getAvatar(), R.drawable.ic_avatar_default, 0, null, null, false,  60, null);
        ImageView ivLevel = getBinding().ivLevel;
        Intrinsics.checkNotNullExpressionValue(ivLevel, "ivLevel");
        ImageViewsKt.loadString$default(ivLevel, userInfo2.getLevelIcon(), 0, 0, null, null, false,  62, null);

        getBinding().tvIdName.setText(userInfo2.getNickname());
        // The ID line is the literal prefix "ID:" followed by the id, so id 1024 shows "ID:1024".
        getBinding().tvId.setText("ID:" + userInfo2.getId());
        // Missing or blank values are replaced rather than shown empty: balance and points fall
        // back to "0" and days of driving to "1". For example, a null dayOfDriving still shows the
        // greeting sentence, counting 1 day.
        String balance = userInfo2.getBalance();
        String day2 = (balance == null || StringsKt.isBlank(balance)) ? "0" : userInfo2.getBalance();
        getBinding().tvIdPower.setText(day2);
        String dayOfDriving = userInfo2.getDayOfDriving();
        String day = (dayOfDriving == null || StringsKt.isBlank(dayOfDriving)) ? "1" : userInfo2.getDayOfDriving();
        getBinding().tvIdDayOfDrive.setText( "哇塞，您已经来到星途" + day + "天啦！");
        String point = userInfo2.getPoint();
        String point2 = (point == null || StringsKt.isBlank(point)) ? "0" : userInfo2.getPoint();
        getBinding().tvIdIntegral.setText(point2);
    }

    @Override
    public void onClick(@Nullable View view) {
        super.onClick(view);
        // Each branch compares against a view registered in onViewReady. A tap from any other view
        // gets only the base handling.
        if (Intrinsics.areEqual(view, getBinding().viewBgUserinfo)) {
            UserInfoActivity.start(getMContext(), false);
        } else if (Intrinsics.areEqual(view, getBinding().ivCharge)) {
            ChargeActivity.start(getMContext(), false);
        } else if (Intrinsics.areEqual(view, getBinding().ivPower)) {
            ChargeHistoryActivity.start(getMContext(), false);
        } else if (Intrinsics.areEqual(view, getBinding().ivIntegral)) {
            ChargeHistoryActivity.start(getMContext(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user info is re-fetched on every resume, so the header shows the latest server data
        // each time the fragment comes back to the foreground.
        getLicenseInfo();
        RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.INSTANCE.getAuthApi().getBanners(7), this), false, null, null, null, null, new Function2<Boolean, BaseResponse, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, BaseResponse baseResponse) {
                AutoBannerView banner = getBinding().banner;
                Intrinsics.checkNotNullExpressionValue(banner, "banner");
                // A null response still calls setBannerData, passing null instead of skipping the
                // update.
                banner.setBannerData(baseResponse != null ? (List) baseResponse.getData() : null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        AutoBannerView banner = getBinding().banner;
        Intrinsics.checkNotNullExpressionValue(banner, "banner");
        // The helper, adapter and listeners are set up here once, which leaves onResume to reload
        // data only.
        BannerHelper.attach(banner);
        getBinding().rv.setAdapter(getAdapter());
        getBinding().viewBgUserinfo.setOnClickListener(this);
        getBinding().ivCharge.setOnClickListener(this);
        getBinding().ivPower.setOnClickListener(this);
        getBinding().ivIntegral.setOnClickListener(this);
    }

    /**
     * Factory holder: newInstance returns a new fragment on each call, so callers never share one.
     */
    public static final class MineFragmentCompanion {

        /**
         * Delegates to the no-argument constructor and ignores the marker; the Companion field
         * below is built through this constructor with null.
         */
        public MineFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final MineFragment newInstance() {
            return new MineFragment();
        }

        public MineFragmentCompanion() {}

    }

    /**
     * Single shared factory instance, reached as MineFragment.Companion.newInstance().
     */
    @NotNull
    public static final MineFragment.MineFragmentCompanion Companion = new MineFragment.MineFragmentCompanion(null);
}
