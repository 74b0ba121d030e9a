/*
 * Factory helpers build a BubblePopup around an inflated layout, a given view, or a two-column
 * RecyclerView of items. Each helper returns the popup unshown, leaving the anchor and direction
 * to the caller. In the item version, the click callback also receives the popup itself, so it can
 * dismiss it.
 */
package app.tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.view.bubble.BubbleOptionAdapter;
import com.sellavan.baseblock.util.ScreenUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.List;

@SourceDebugExtension({"SMAP\nBubblePopupCreator.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BubblePopupCreator.kt\ncom/control/yun/view/bubble/BubblePopupCreator\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,162:1\n1#2:163\n176#3,2:164\n*S KotlinDebug\n*F\n+ 1 BubblePopupCreator.kt\ncom/control/yun/view/bubble/BubblePopupCreator\n*L\n48#1:164,2\n*E\n"})
public final class BubblePopupCreator {

    // Holder instance; every factory method here is static.
    @NotNull
    public static final BubblePopupCreator INSTANCE = new BubblePopupCreator();

    @JvmStatic
    @NotNull
    public static final BubblePopup createFromLayout(@NotNull Context context, int layoutResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        BubblePopup popup = new BubblePopup(context);
        popup.inflateContent(layoutResId);
        return popup;
    }

    @JvmStatic
    @NotNull
    public static final BubblePopup createFromView(@NotNull Context context, @NotNull View contentView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        BubblePopup popup = new BubblePopup(context);
        popup.setContentView(contentView);
        return popup;
    }

    // Bit 4 of mask resets checkedItem to null; marker is ignored.
    public static BubblePopup createFromItemsWithDefaults(Context context, List items, Object checkedItem, Function3 onItemClicked, int mask, Object marker) {
        if ((mask & 4) != 0) {
            checkedItem = null;
        }
        return createFromItems(context, items, checkedItem, onItemClicked);
    }

    @JvmStatic
    @NotNull
    public static final <T> BubblePopup createFromItems(@NotNull Context context, @NotNull List<? extends T> items, @Nullable T checkedItem, @NotNull final Function3<? super BubblePopup, ? super T, ? super Integer, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        final BubblePopup popup = new BubblePopup(context);

        // A wrap-content list with 4dp padding on every side and a two-column grid.
        RecyclerView rv = new RecyclerView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(-2, -2);
        rv.setLayoutParams(lp);
        int pad = ScreenUtils.dp2px(context, 4f);
        rv.setPadding(pad, pad, pad, pad);

        rv.setLayoutManager(new GridLayoutManager(context, 2));

        // The lambda captures popup, so each item click passes it to onItemClicked together with
        // the item and its position.
        final BubbleOptionAdapter<T> adapter = new BubbleOptionAdapter<T>((item, position) -> {
            return dispatchItemClick(onItemClicked, popup, item, position.intValue());
        });

        adapter.setData(items);
        adapter.setCheckedItem(checkedItem);

        rv.setAdapter(adapter);
        // setContentView places the list inside the popup's container.
        popup.setContentView(rv);
        return popup;
    }

    // Adapts the three-argument callback to the adapter's click lambda and always returns Unit.
    public static final Unit dispatchItemClick(Function3 onItemClicked, BubblePopup popup, Object item, int position) {
        onItemClicked.invoke(popup, item, Integer.valueOf(position));
        return Unit.INSTANCE;
    }
}
