/*
 * Searches live rooms by name and lists the results. The list adapter is built lazily with an
 * empty view that prompts for a keyword. onViewReady attaches that adapter to the list and hooks
 * the top bar's search action, which passes the typed text to search. search sends the keyword to
 * the auth API's searchLiveRoomsByName. Its result callback replaces the list contents and swaps
 * the empty view for a no-results message.
 */
package com.control.yun.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.network.NetworkManager;
import com.control.yun.base.BaseActivity;
import com.control.yun.bean.live.LiveRoomBean;
import com.control.yun.databinding.ActivitySearchBinding;
import com.control.yun.databinding.ItemLiveRoomBinding;
import com.control.yun.network.BaseResponse;
import network.rx.SingleKt;
import widget.EmptyViewHelper;
import com.control.yun.ui.main.adapter.LiveRoomAdapter;
import com.control.yun.view.TopBar;
import com.sellavan.baseblock.base.recycler.adapter.CoreBaseRecyclerAdapter;
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingViewHolder;
import com.sellavan.baseblock.util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;

import request.RequestExecutor;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    @NotNull
    public static final SearchActivity.SearchLauncher Companion = new SearchActivity.SearchLauncher((DefaultConstructorMarker)null);
    @NotNull
    private final Lazy adapter$delegate;

    public SearchActivity() {
        // lazy defers the getMContext call from construction to first access, which here is
        // onViewReady. The adapter built there is reused by every later search.
        adapter$delegate = LazyKt.lazy(() -> {
            CoreBaseRecyclerAdapter<LiveRoomBean, BaseBindingViewHolder<ItemLiveRoomBinding>> adapter = new LiveRoomAdapter();
            View view = EmptyViewHelper.EmptyView(this.getMContext(), "输入关键词进行搜索");
            return adapter.emptyView(view);
        });
    }

    private final CoreBaseRecyclerAdapter<LiveRoomBean, BaseBindingViewHolder<ItemLiveRoomBinding>> getAdapter() {
        return (CoreBaseRecyclerAdapter<LiveRoomBean, BaseBindingViewHolder<ItemLiveRoomBinding>>)this.adapter$delegate.getValue();
    }

    private final void search(String keyword) {
        // The request is wrapped by autoDisposeSingle with this activity as its owner before
        // RequestExecutor runs it; the list is only touched inside the callback.
        RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.INSTANCE.getAuthApi().searchLiveRoomsByName(keyword), this), false, null,
                (Function1<BaseResponse, Unit>) it -> {
                    // The response data replaces the whole list, so results from an earlier search
                    // are not kept.
                    this.getAdapter().setList((Collection)it.getData());
                    CoreBaseRecyclerAdapter<LiveRoomBean, BaseBindingViewHolder<ItemLiveRoomBinding>> adapter = this.getAdapter();
                    // The empty view changes only after a response arrives, so an empty result
                    // shows the no-results text instead of the initial keyword prompt.
                    View view = EmptyViewHelper.EmptyView(this.getMContext(), "没有搜索到结果，换个关键词试试");
                    adapter.emptyView(view);
                    return Unit.INSTANCE;
                });
    }

    @JvmStatic
    public static final void start(@NotNull Context context, boolean isNewTask) {
        Companion.launch(context, isNewTask);
    }

    @Override
    public void onViewReady() {
        // The adapter must be attached before searches can fill it; enableSearch runs last, after
        // the action listener is in place.
        super.onViewReady();
        ((ActivitySearchBinding)this.getBinding()).rv.setAdapter(this.getAdapter());
        ((ActivitySearchBinding)this.getBinding()).topbar.setOnActionListener((v, topbar, action) -> {
            boolean handled;
            // Only the search-button action is consumed; every other top bar action returns false.
            if (action == TopBar.TopBarAction.ACTION_BTN_SEARCH) {
                String name = topbar.getSearchText();
                // An empty query sends no request and shows the bar's hint text as a toast
                // instead; the action still counts as handled.
                if (name.length() == 0) {
                    ToastUtils.showMessage(topbar.getSearchHint());
                } else {
                    this.search(name);
                }

                handled = true;
            } else {
                handled = false;
            }

            return handled;
        });
        ((ActivitySearchBinding)this.getBinding()).topbar.enableSearch();
    }

    public static final class SearchLauncher {
        public SearchLauncher() {
        }

        public SearchLauncher(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean isNewTask) {
            Intent intent = new Intent(context, SearchActivity.class);
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

        // When bit 2 of mask is set, a new task is used only for non-Activity contexts.
        public static void launch$default(SearchActivity.SearchLauncher launcher, Context context, boolean isNewTask, int mask, Object unused) {
            if ((mask & 2) != 0) {
                isNewTask = !(context instanceof Activity);
            }

            launcher.launch(context, isNewTask);
        }
    }
}
