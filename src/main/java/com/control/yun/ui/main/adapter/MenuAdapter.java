/*
 * Shows a fixed menu whose rows come from MenuItem.defaultItems() at construction. Each row shows
 * the item's icon and title resources. A tap dispatches on the enum constant to open the control
 * history, charge history or settings screen, to request customer service, or to show the gift
 * code dialog. The lifecycle owner and the success callback come from the host and are used only
 * inside those click branches.
 */
package com.control.yun.ui.main.adapter;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import bb.MenuItem;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.ui.charge.ChargeHistoryActivity;
import com.control.yun.ui.control.ControlHistoryActivity;
import com.control.yun.ui.setting.SettingActivity;
import com.control.yun.view.business.GiftCodeExchangeAlertView;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.control.yun.R;

import app.helper.CustomerServiceHelper;

import app.glide.ImageViewsKt;

public final class MenuAdapter extends BaseRecyclerAdapter<MenuItem> {
    @NotNull
    private final LifecycleOwner lifecycleOwner;
    /**
     * Called from the gift code dialog's response callback so the host can react, for example by
     * refreshing its data.
     */
    @NotNull
    private final Function0<Unit> onGiftCodeExchangeSuccess;

    public MenuAdapter(@NotNull LifecycleOwner lifecycleOwner, @NotNull Function0<Unit> onGiftCodeExchangeSuccess) {
        super(R.layout.item_menu);
        this.lifecycleOwner = lifecycleOwner;
        this.onGiftCodeExchangeSuccess = onGiftCodeExchangeSuccess;
        // The list is filled here, so callers never supply menu data; the rows always match the
        // default item set.
        setList(MenuItem.defaultItems());
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MenuItem item) {
        ImageViewsKt.loadResource$default((ImageView) holder.getView(R.id.ivMenuIcon), item.iconRes(), 0, 0, null, null, true, 30, null);
        holder.setText(R.id.tvMenuTitle, item.titleRes()).itemView.setOnClickListener(v -> {
            // Any MenuItem constant without a case below does nothing when tapped.
            switch (item) {
                case MENU_DRIVE_DETAIL:
                    ControlHistoryActivity.start(getContext(), false);
                    break;

                case MENU_CHARGE_DETAIL:
                    ChargeHistoryActivity.start(getContext(), false);
                    break;

                case MENU_CUSTOMER_SERVICE:
                    // The lifecycle owner is passed on with the context, tying the service request
                    // to the host's lifecycle.
                    CustomerServiceHelper.INSTANCE.requestService(getContext(), lifecycleOwner);
                    break;

                case MENU_SETTING:
                    SettingActivity.start(getContext(), false);
                    break;

                case MENU_GIFT_CODE:
                    // A new dialog is built on every tap, so no dialog state carries over between
                    // exchanges.
                    GiftCodeExchangeAlertView giftCodeAlertView = new GiftCodeExchangeAlertView(getContext());
                    // Every time the dialog returns a response, the host callback runs and the
                    // lambda returns false.
                    giftCodeAlertView.show((alertView, response) -> {
                        onGiftCodeExchangeSuccess.invoke();
                        return false;
                    });
                    break;
            }
        });
    }
}
