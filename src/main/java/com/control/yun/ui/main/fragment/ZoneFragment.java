/*
 * Lists live rooms by zone. A TabLayout holds one tab per zone, each tagged with its LiveZoneBean,
 * and the selected tab decides which rooms the one shared adapter shows. On each onResume, loadTab
 * fetches the home page data. If its zone list differs from the stored zoneList, loadTab rebuilds
 * the tabs; otherwise it just reloads the selected zone. Room lists reach the adapter only through
 * listDataByZoneId, which is called from tab selection, pull-to-refresh and loadTab, and which
 * drops replies for zones that are no longer selected.
 */
package com.control.yun.ui.main.fragment;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.control.yun.base.BaseFragment;
import com.control.yun.bean.HomePageDataBean;
import com.control.yun.bean.live.LiveZoneBean;
import com.control.yun.databinding.FragmentZoneBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.ui.main.adapter.LiveRoomAdapter;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.network.NetworkManager;

import app.api.ControlApiExtKt;

import widget.EmptyViewHelper;

import request.RequestExecutor;

import network.rx.SingleKt;

import app.helper.ListUtilsKt;

/**
 * 直播专区
 */
@SourceDebugExtension({"SMAP\nZoneFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ZoneFragment.kt\ncom/control/yun/ui/main/fragment/ZoneFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,97:1\n1924#2,3:98\n*S KotlinDebug\n*F\n+ 1 ZoneFragment.kt\ncom/control/yun/ui/main/fragment/ZoneFragment\n*L\n63#1:98,3\n*E\n"})
public final class ZoneFragment extends BaseFragment<FragmentZoneBinding> {

    // One adapter is reused for every zone. Whether it currently holds data decides whether a load
    // shows the refresh spinner and whether loadTab requests rooms directly for a newly selected
    // tab.
    @NotNull
    private final LiveRoomAdapter adapter = new LiveRoomAdapter();

    // Holds the zones currently shown as tabs, in tab order. loadTab compares each response
    // against it and replaces its contents only after rebuilding the tabs.
    @NotNull
    private final List<LiveZoneBean> zoneList = new ArrayList();

    private void listDataByZoneId(String id) {
        // The empty view is off while the request runs, so an empty list does not flash the
        // placeholder during loading; the success callback turns it back on.
        adapter.setUseEmpty(false);
        // The spinner appears only for a first load. When rooms are already listed they stay
        // visible and are swapped when the reply arrives.
        getBinding().srl.setRefreshing(adapter.getData().isEmpty());
        RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.INSTANCE.getAuthApi().getLiveRoomsByZone(id), this), false, null, new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse listBaseResponse) {
                Intrinsics.checkNotNullParameter(listBaseResponse, "it");
                // A reply for a zone that is no longer the selected tab is dropped, so only the
                // selected zone's rooms are shown.
                TabLayout.Tab selTab = getBinding().tab.getTabAt(getBinding().tab.getSelectedTabPosition());
                Object selTag = selTab != null ? selTab.getTag() : null;
                Object selId = selTag instanceof LiveZoneBean ? ((LiveZoneBean) selTag).getId() : null;
                if (!Intrinsics.areEqual(id, selId)) {
                    return Unit.INSTANCE;
                }
                BaseQuickAdapter baseQuickAdapter = adapter;
                List listData = (List) listBaseResponse.getData();
                // Missing data becomes an empty list, which, with the empty view re-enabled, shows
                // the placeholder instead of the previous zone's rooms.
                if (listData == null) {
                    listData = CollectionsKt.emptyList();
                }
                baseQuickAdapter.setList(listData);
                adapter.setUseEmpty(true);
                return Unit.INSTANCE;
            }
        }, null, null, new Function2<Boolean, BaseResponse, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean, BaseResponse listBaseResponse) {
                // The success callback never touches the spinner; this last callback is the only
                // place a load clears it.
                getBinding().srl.setRefreshing(false);
                return Unit.INSTANCE;
            }
        });
    }

    // onResume shows the loading view only when no tabs exist yet.
    private void loadTab(boolean showLoading) {
        // The zone list comes from the home page data, and a missing body or missing zone list is
        // treated as no zones.
        RequestExecutor.execute(SingleKt.autoDisposeSingle(ControlApiExtKt.getHomePageDataSingle(NetworkManager.INSTANCE.getAuthApi()), this), showLoading, null, new Function1<BaseResponse<HomePageDataBean>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<HomePageDataBean> homePageDataBeanBaseResponse) {
                Intrinsics.checkNotNullParameter(homePageDataBeanBaseResponse, "response");
                HomePageDataBean homePageDataBean = homePageDataBeanBaseResponse.getData();
                List<LiveZoneBean> zoneListResp = homePageDataBean != null ? homePageDataBean.getZoneList() : null;
                if (zoneListResp == null) {
                    zoneListResp = CollectionsKt.emptyList();
                }
                // A false result rebuilds all tabs; a true result keeps them and only reloads the
                // rooms of the selected zone.
                boolean equalsByMapper = ListUtilsKt.equalsByMapper(zoneList, zoneListResp, bean -> bean.getId());
                if (!equalsByMapper) {
                    // The selected zone is read before removeAllTabs, because removing the tabs
                    // loses the selection and its tag.
                    TabLayout.Tab currTab = getBinding().tab.getTabAt(getBinding().tab.getSelectedTabPosition());
                    Object currTag = currTab != null ? currTab.getTag() : null;
                    final LiveZoneBean currBean = currTag instanceof LiveZoneBean ? (LiveZoneBean) currTag : null;
                    getBinding().tab.removeAllTabs();
                    int i = 0;
                    for (Object obj : zoneListResp) {
                        final int i2 = i + 1;
                        // This is only reachable if the counter wraps past Integer.MAX_VALUE, in
                        // which case it throws instead of using a negative index.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        LiveZoneBean zone = (LiveZoneBean) obj;
                        TabLayout.Tab tab = getBinding().tab.newTab();
                        Intrinsics.checkNotNullExpressionValue(tab, "newTab(...)");
                        tab.setText(zone.getZoneName());
                        tab.setTag(zone);
                        getBinding().tab.addTab(tab);
                        // Example: the old selection is B and the new zones are [A, B, C]. A is
                        // added first and selected, then B matches the saved id and is selected,
                        // so B ends selected and any reply for A is dropped by the check in
                        // listDataByZoneId. If B is gone, A stays selected. Selecting a tab that
                        // is not already current fires onTabSelected, which loads its rooms; the
                        // direct call here adds a request only while the adapter is empty.
                        if (i == 0 || Intrinsics.areEqual(zone.getId(), currBean != null ? currBean.getId() : null)) {
                            tab.select();
                            if (adapter.getData().isEmpty()) {
                                listDataByZoneId(zone.getId());
                            }
                        }
                        i = i2;
                    }
                    // remember the zones shown so an unchanged list does not rebuild the tabs
                    zoneList.clear();
                    zoneList.addAll(zoneListResp);
                } else {
                    // With the same zones, the tabs and the selection stay, and only the selected
                    // zone's rooms are fetched again.
                    TabLayout.Tab currTab = getBinding().tab.getTabAt(getBinding().tab.getSelectedTabPosition());
                    Object currTag = currTab != null ? currTab.getTag() : null;
                    LiveZoneBean currBean = currTag instanceof LiveZoneBean ? (LiveZoneBean) currTag : null;
                    listDataByZoneId(currBean != null ? currBean.getId() : null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so both the zones and the selected zone's rooms are
        // re-fetched each time.
        loadTab(getBinding().tab.getTabCount() == 0);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        getBinding().rv.setAdapter(adapter);
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        // The empty view is installed once but kept off until the first reply, so the list starts
        // blank rather than showing the placeholder.
        View view = EmptyViewHelper.EmptyView(getMContext());
        Intrinsics.checkNotNullExpressionValue(view, "EmptyView$default(...)");
        baseQuickAdapter.setEmptyView(view);
        adapter.setUseEmpty(false);
        // Pull-to-refresh reloads only the selected zone. With no selected tab, or a tag that is
        // not a LiveZoneBean, the id passed is null.
        getBinding().srl.setOnRefreshListener(() -> {
            TabLayout.Tab currTab = getBinding().tab.getTabAt(getBinding().tab.getSelectedTabPosition());
            Object currTag = currTab != null ? currTab.getTag() : null;
            LiveZoneBean currBean = currTag instanceof LiveZoneBean ? (LiveZoneBean) currTag : null;
            listDataByZoneId(currBean != null ? currBean.getId() : null);
        });
        getBinding().tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(@NotNull TabLayout.Tab reselectedTab) {
                // Reselecting the current tab does nothing; loading is driven only by
                // onTabSelected.
                Intrinsics.checkNotNullParameter(reselectedTab, "p0");
            }

            @Override
            public void onTabSelected(@NotNull TabLayout.Tab overrideTab) {
                Intrinsics.checkNotNullParameter(overrideTab, "tab");
                // Any newly selected tab, whether chosen by the user or by loadTab, reloads rooms
                // for its tagged zone.
                Object obj = overrideTab.getTag();
                LiveZoneBean liveZoneBean = null;
                if (obj instanceof LiveZoneBean) {
                    liveZoneBean = (LiveZoneBean) obj;
                }
                listDataByZoneId(liveZoneBean != null ? liveZoneBean.getId() : null);
            }

            @Override
            public void onTabUnselected(@NotNull TabLayout.Tab p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
            }
        });
    }

    // Shared factory instance, reached as ZoneFragment.Companion.newInstance().
    @NotNull
    public static final ZoneFragment.ZoneFragmentCompanion Companion = new ZoneFragment.ZoneFragmentCompanion(null);

    public static final class ZoneFragmentCompanion {

        /**
         * Delegates to the no-argument constructor and ignores the marker; newInstance below
         * builds a new fragment on each call.
         */
        public ZoneFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ZoneFragment newInstance() {
            return new ZoneFragment();
        }

        public ZoneFragmentCompanion() {}

    }
}
