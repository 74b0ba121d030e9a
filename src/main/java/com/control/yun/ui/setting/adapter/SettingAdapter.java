/*
 * Builds the settings list from the SettingItem entries and binds each row's title, description
 * and click action. The constructor fills the list once and leaves out SWITCH_API outside debug
 * builds. convert attaches a listener to each row that switches on the row's item to open a web
 * page, start an activity, request customer service, check for updates or clear the cache. The
 * stored lifecycle owner goes to the customer-service and update calls, while the context is read
 * from the adapter at click time.
 */
package com.control.yun.ui.setting.adapter;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.ui.setting.AccountDestroyActivity;
import com.control.yun.ui.setting.SwitchApiActivity;
import com.control.yun.ui.web.WebViewActivity;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;
import com.sellavan.baseblock.util.App;
import com.sellavan.baseblock.util.ToastUtils;
import com.sellavan.baseblock.view.LoadingView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import com.control.yun.R;

import app.helper.AppExtensionsKt;
import app.helper.CustomerServiceHelper;
import app.helper.DiskUtil;

import app.network.NetworkManager;

import app.update.UpdateChecker;

import settings.SettingItem;

import java.util.List;

public final class SettingAdapter extends BaseRecyclerAdapter<SettingItem> {
    
    /**
     * Passed unchanged to the FEEDBACK and CHECK_VERSION actions; the adapter itself never
     * observes it.
     */
    @NotNull
    private final LifecycleOwner lifecycleOwner;

    public SettingAdapter(@NotNull LifecycleOwner lifecycleOwner) {
        super(R.layout.item_setting);
        
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        
        // Copied into a mutable list so one entry can be removed; rows keep the order that
        // getEntries returns.
        List list = CollectionsKt.toMutableList(SettingItem.getEntries());
        // The API switcher is only offered in debug builds
        if (!AppExtensionsKt.isDebug(App.INSTANCE)) {
            list.remove(SettingItem.SWITCH_API);
        }
        // Set once here; nothing else in the adapter changes the list afterwards.
        setList(list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull final SettingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        final SettingAdapter adapter = this;

        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDescription())
                .itemView.setOnClickListener((view) -> {
                    // The listener captures the item bound at this moment, and each bind sets a
                    // new listener on the recycled itemView, so a reused holder never fires its
                    // old row's action.
                    switch (item) {
                        case PRIVACY:
                            // The privacy, agreement and FAQ rows differ only in the URL taken
                            // from NetworkManager; the last argument is true when the context is
                            // not an Activity, such as an application context.
                            WebViewActivity.Companion.openWebPage(
                                    adapter.getContext(), NetworkManager.INSTANCE.getPrivacyUrl(), true, !(adapter.getContext() instanceof Activity));
                            break;
                        case SERVICE_PROTOCOL:
                            WebViewActivity.Companion.openWebPage(
                                    adapter.getContext(), NetworkManager.INSTANCE.getUserAgreementUrl(), true, !(adapter.getContext() instanceof Activity));
                            break;
                        case FEEDBACK:
                            CustomerServiceHelper.INSTANCE.requestService(adapter.getContext(), adapter.lifecycleOwner);
                            break;
                        case ACCOUNT_DESTROY:
                            AccountDestroyActivity.AccountDestroyLauncher.launch$default(
                                    AccountDestroyActivity.Companion,
                                    adapter.getContext(), false, 2, null);
                            break;
                        case FAQ:
                            WebViewActivity.Companion.openWebPage(
                                    adapter.getContext(), NetworkManager.INSTANCE.getQuestionUrl(), true, !(adapter.getContext() instanceof Activity));
                            break;
                        case SWITCH_API:
                            SwitchApiActivity.SwitchApiLauncher.launch$default(SwitchApiActivity.Companion,
                                    adapter.getContext(), false, 2, null);
                            break;
                        case CHECK_VERSION:
                            UpdateChecker.INSTANCE.checkUpdate(adapter.getContext(),
                                    adapter.lifecycleOwner, true);
                            break;
                        case CLEAN_CACHE:
                            // The loading view is shown before the asynchronous clear starts and
                            // is dismissed only from its completion callback.
                            final LoadingView view1 = new LoadingView(adapter.getContext());
                            view1.show("正在清理");
                            DiskUtil.INSTANCE.clearCacheAsync(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String it) {
                                    view1.dismiss();
                                    ToastUtils.showMessageFull("清除成功");
                                    return Unit.INSTANCE;
                                }
                            });
                            break;
                        default:
                            // Reached for any SettingItem constant without a case above, so
                            // clicking such a row throws.
                            throw new NoWhenBranchMatchedException();
                    }
                });
    }
    
}
