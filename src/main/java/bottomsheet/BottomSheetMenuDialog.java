/*
 * Builds and shows a menu dialog anchored to the bottom of the screen, with an optional title and
 * message, a list of items drawn by a BottomSheetMenuAdapter, and a cancel row. The Builder
 * collects nullable settings and hands them all to the constructor, which only stores them. Views
 * are touched only when onCreate calls bindContent. bindContent hides an empty title or message,
 * shows the divider only when one of them is visible, fills the list, wires item and cancel clicks
 * to the DialogInterface listeners, and stretches the window across the bottom edge. Item taps
 * report the item's position as which, while cancel taps and system cancels both report -1.
 */
package bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.base.BaseDialog;
import com.sellavan.baseblock.databinding.DialogBottomSheetMenuBinding;
import com.sellavan.baseblock.util.ThemeUtils;
import com.sellavan.baseblock.view.bottomsheetmenu.BottomSheetMenuAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.ArraysKt;

import com.control.yun.R;


import java.util.List;

/**
 * T is the item type; this class only passes items to the adapter and never inspects them itself.
 */
@SourceDebugExtension({"SMAP\nBottomSheetMenuDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BottomSheetMenuDialog.kt\ncom/lihb/baseblock/view/bottomsheetmenu/BottomSheetMenuDialog\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,304:1\n257#2,2:305\n299#2,2:307\n257#2,2:309\n299#2,2:311\n255#2,4:313\n*S KotlinDebug\n*F\n+ 1 BottomSheetMenuDialog.kt\ncom/lihb/baseblock/view/bottomsheetmenu/BottomSheetMenuDialog\n*L\n58#1:305,2\n67#1:307,2\n72#1:309,2\n81#1:311,2\n84#1:313,4\n*E\n"})
public final class BottomSheetMenuDialog<T> extends BaseDialog<DialogBottomSheetMenuBinding> {


    // The caller's list is stored as given, cast unchecked from List<? extends T>, and is handed
    // to the adapter's setList in bindContent, null included.
    @Nullable
    public final List<T> items;


    // Receives this dialog and the tapped item's position; when null, item taps trigger nothing
    // here.
    @Nullable
    public final DialogInterface.OnClickListener itemClickListener;


    // Invoked with which set to -1, both after a tap on the cancel row dismisses the dialog and
    // when the dialog is cancelled by back press or an outside touch.
    @Nullable
    public final DialogInterface.OnClickListener cancelListener;


    // Written to tvCancel as is; null or empty leaves the cancel label blank.
    @Nullable
    public final CharSequence cancelText;


    // Null or empty hides tvTitle entirely, and then titleColor and titleTextSize are never
    // applied.
    @Nullable
    public final CharSequence title;


    // Boxed so that null keeps the layout's color; any int that is set, including 0, is applied.
    @Nullable
    public final Integer titleColor;


    @Nullable
    public final CharSequence message;


    @Nullable
    public final Integer messageColor;


    // Applied only when non-null, in the unit from messageSizeUnit, or in unit 2
    // (TypedValue.COMPLEX_UNIT_SP) when that is null.
    @Nullable
    public final Float messageTextSize;


    @Nullable
    public final Integer messageSizeUnit;


    @Nullable
    public final Float titleTextSize;


    @Nullable
    public final Integer titleSizeUnit;


    // Created once per dialog and filled from items only when bindContent runs.
    @NotNull
    public final BottomSheetMenuAdapter<T> adapter;


    // Stores every setting without checking it; each one is read once, when onCreate runs
    // bindContent.
    public BottomSheetMenuDialog(Context context, List<? extends T> items, DialogInterface.OnClickListener itemClickListener, DialogInterface.OnClickListener cancelListener, CharSequence cancelText, CharSequence title, @androidx.annotation.ColorInt Integer titleColor, CharSequence message, @androidx.annotation.ColorInt Integer messageColor, Float messageTextSize, Integer messageSizeUnit, Float titleTextSize, Integer titleSizeUnit, int themeResId) {
        super(context, themeResId);
        this.items = (List<T>) items;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
        this.cancelText = cancelText;
        this.title = title;
        this.titleColor = titleColor;
        this.message = message;
        this.messageColor = messageColor;
        this.messageTextSize = messageTextSize;
        this.messageSizeUnit = messageSizeUnit;
        this.titleTextSize = titleTextSize;
        this.titleSizeUnit = titleSizeUnit;
        this.adapter = new BottomSheetMenuAdapter<>();
    }

    // When bit 0x2000 of mask is set, the theme is resolved from the dialog theme attribute.
    public BottomSheetMenuDialog(Context context, List<? extends T> items, DialogInterface.OnClickListener itemClickListener, DialogInterface.OnClickListener cancelListener, CharSequence cancelText, CharSequence title, Integer titleColor, CharSequence message, Integer messageColor, Float messageTextSize, Integer messageSizeUnit, Float titleTextSize, Integer titleSizeUnit, int themeResId, int mask, DefaultConstructorMarker marker) {
        this(context, items, itemClickListener, cancelListener, cancelText, title, titleColor, message, messageColor, messageTextSize, messageSizeUnit, titleTextSize, titleSizeUnit, (mask & 0x2000) != 0 ? ThemeUtils.INSTANCE.resolveThemeAttr(context, R.attr.dialogTheme) : themeResId);
    }


    @Override
    public boolean shouldApplyCornerBackground() {
        return false;
    }


    // Shared by both cancel views: it dismisses first, then notifies cancelListener with which -1.
    // dismiss does not fire the OnCancelListener set in bindContent, so a tap reaches
    // cancelListener once.
    public static final Unit onCancelButtonClick(BottomSheetMenuDialog bottomSheetMenuDialog, View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        bottomSheetMenuDialog.dismiss();
        DialogInterface.OnClickListener onClickListener = bottomSheetMenuDialog.cancelListener;
        if (onClickListener == null) {
            return Unit.INSTANCE;
        }
        onClickListener.onClick(bottomSheetMenuDialog, -1);
        return Unit.INSTANCE;
    }


    public final void bindContent(Context context) {
        View view;


        int messageColorValue;
        View otherView;
        CharSequence charSequence = this.title;
        // 2 is TypedValue.COMPLEX_UNIT_SP, the unit used when a size has none; only the message
        // branch overwrites this variable, and the title branch uses its own literal 2.
        int sizeUnit = 2;
        if (charSequence != null && charSequence.length() != 0) {
            view = ((DialogBottomSheetMenuBinding) getBinding()).tvTitle;
            Intrinsics.checkNotNullExpressionValue(view, "tvTitle");
            view.setVisibility(View.VISIBLE);
            ((DialogBottomSheetMenuBinding) getBinding()).tvTitle.setText(this.title);
            Integer titleColorValue = this.titleColor;
            // The 0 fallback never reaches the view, because the color is set only when titleColor
            // is non-null, so the layout color stays otherwise.
            int intValue = titleColorValue != null ? titleColorValue.intValue() : 0;
            if (titleColorValue != null) {
                ((DialogBottomSheetMenuBinding) getBinding()).tvTitle.setTextColor(intValue);
            }
            Float titleSize = this.titleTextSize;
            if (titleSize != null) {
                float floatValue = titleSize.floatValue();
                TextView textView = ((DialogBottomSheetMenuBinding) getBinding()).tvTitle;
                Integer titleUnit = this.titleSizeUnit;
                // Example: titleTextSize 18 with titleSizeUnit null gives 18sp; with unit 1
                // (COMPLEX_UNIT_DIP) it gives 18dp.
                textView.setTextSize(titleUnit != null ? titleUnit.intValue() : 2, floatValue);
            }
        } else {
            view = ((DialogBottomSheetMenuBinding) getBinding()).tvTitle;
            Intrinsics.checkNotNullExpressionValue(view, "tvTitle");
            view.setVisibility(View.GONE);
        }
        CharSequence messageText = this.message;
        // Same rules as the title: an empty or null message hides tvMessage, and its color and
        // size are applied only when set.
        if (messageText != null && messageText.length() != 0) {
            otherView = ((DialogBottomSheetMenuBinding) getBinding()).tvMessage;
            Intrinsics.checkNotNullExpressionValue(otherView, "tvMessage");
            otherView.setVisibility(View.VISIBLE);
            ((DialogBottomSheetMenuBinding) getBinding()).tvMessage.setText(this.message);
            Integer messageColorBox = this.messageColor;
            if (messageColorBox != null) {
                messageColorValue = messageColorBox.intValue();
            } else {
                messageColorValue = 0;
            }
            if (messageColorBox != null) {
                ((DialogBottomSheetMenuBinding) getBinding()).tvMessage.setTextColor(messageColorValue);
            }
            Float messageSize = this.messageTextSize;
            if (messageSize != null) {
                float messageSizeValue = messageSize.floatValue();
                TextView messageTextView = ((DialogBottomSheetMenuBinding) getBinding()).tvMessage;
                Integer messageUnit = this.messageSizeUnit;
                if (messageUnit != null) {
                    sizeUnit = messageUnit.intValue();
                }
                messageTextView.setTextSize(sizeUnit, messageSizeValue);
            }
        } else {
            otherView = ((DialogBottomSheetMenuBinding) getBinding()).tvMessage;
            Intrinsics.checkNotNullExpressionValue(otherView, "tvMessage");
            otherView.setVisibility(View.GONE);
        }

        otherView = ((DialogBottomSheetMenuBinding) getBinding()).divider;
        Intrinsics.checkNotNullExpressionValue(otherView, "divider");
        view = ((DialogBottomSheetMenuBinding) getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(view, "tvTitle");
        // This must run after both visibility choices above, since it reads them back (0 is
        // View.VISIBLE). Example: title null and message "Hi" make tvTitle GONE and tvMessage
        // VISIBLE, so the divider shows; with both empty it is GONE.
        boolean showDivider = true;
        if (view.getVisibility() != 0) {
            view = ((DialogBottomSheetMenuBinding) getBinding()).tvMessage;
            Intrinsics.checkNotNullExpressionValue(view, "tvMessage");
            if (view.getVisibility() != 0) {
                showDivider = false;
            }
        }

        otherView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        ((DialogBottomSheetMenuBinding) getBinding()).rv.setAnimation(null);
        ((DialogBottomSheetMenuBinding) getBinding()).rv.setItemAnimator(null);
        ((DialogBottomSheetMenuBinding) getBinding()).rv.setAdapter(this.adapter);
        // The items are handed over after the adapter is attached to rv.
        this.adapter.setList(this.items);
        // The position is forwarded as which. The dialog stays open unless the listener dismisses
        // it.
        this.adapter.doOnItemClick((baseQuickAdapter, item, itemView, position) -> {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "<unused var>");
            Intrinsics.checkNotNullParameter(itemView, "<unused var>");
            DialogInterface.OnClickListener onClickListener = this.itemClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(this, (int) position);
            }
            return Unit.INSTANCE;
        });
        // One function serves both the cancel row and its text view, so a tap on either runs the
        // same dismiss-then-notify path.
        Function1<View, Unit> onCancelClick = clickedView -> onCancelButtonClick(this, clickedView);

        findViewById(R.id.layoutCancel).setOnClickListener((clickedView) -> {
            dispatchCancelLayoutClick(onCancelClick, clickedView);
        });

        TextView cancelTextView = (TextView) findViewById(R.id.tvCancel);
        cancelTextView.setOnClickListener((clickedView) -> {
            dispatchCancelTextClick(onCancelClick, clickedView);
        });

        // The Builder sets a default label, so this is blank only if setNegativeButton was given
        // null or empty text.
        cancelTextView.setText(this.cancelText);
        // Back press and outside touches cancel the dialog, which goes to the OnCancelListener
        // below rather than onCancelButtonClick.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Reports -1 like the cancel row, so the listener cannot tell a system cancel from a tap
        // on cancel.
        setOnCancelListener((dialogInterface) -> {
           if (this.cancelListener != null) {
               this.cancelListener.onClick(dialogInterface, -1);
           }
        });

        Window window = getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM, which anchors the sheet to the bottom edge.
            window.setGravity(80);
        }

        Window inputWindow = getWindow();
        if (inputWindow != null) {
            // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard closed while the sheet
            // is open.
            inputWindow.setSoftInputMode(3);
        }

        Window widthWindow = getWindow();
        if (widthWindow != null) {
            WindowManager.LayoutParams attributes = widthWindow.getAttributes();
            if (attributes != null) {
                // -1 is MATCH_PARENT, so the sheet spans the full window width.
                attributes.width = -1;
            }
        }

        Window heightWindow = getWindow();
        if (heightWindow != null) {
            WindowManager.LayoutParams heightAttributes = heightWindow.getAttributes();
            if (heightAttributes != null) {
                // -2 is WRAP_CONTENT, so the height follows the title, message, list and cancel
                // row.
                heightAttributes.height = -2;
            }
        }
    }

    // Adapts a View click into a call of the Kotlin function; dispatchCancelTextClick below does
    // the same for the text view.
    public static final void dispatchCancelLayoutClick(Function1<View, Unit> function1, View view) {
        function1.invoke(view);
    }

    public static final void dispatchCancelTextClick(Function1<View, Unit> function1, View view) {
        function1.invoke(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Dialog.show calls onCreate on first display, so views are bound then and not in the
        // constructor.
        super.onCreate(bundle);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        bindContent(context);
    }


    // Holds settings in mutable fields, and each setter returns this for chaining. build reads the
    // fields at call time, so later setter calls affect only dialogs built afterwards.
    @SourceDebugExtension({"SMAP\nBottomSheetMenuDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BottomSheetMenuDialog.kt\ncom/lihb/baseblock/view/bottomsheetmenu/BottomSheetMenuDialog$Builder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,304:1\n1#2:305\n*E\n"})
    public static final class Builder<T> {


        @NotNull
        public final Context context;


        @Nullable
        public List<? extends T> items;


        @Nullable
        public DialogInterface.OnClickListener itemClickListener;


        @Nullable
        public DialogInterface.OnClickListener cancelListener;


        @Nullable
        public CharSequence cancelText;


        @Nullable
        public CharSequence title;


        @androidx.annotation.ColorInt
        @Nullable
        public Integer titleColor;


        @Nullable
        public CharSequence message;


        @androidx.annotation.ColorInt
        @Nullable
        public Integer messageColor;


        @Nullable
        public Float messageTextSize;


        @Nullable
        public Integer messageSizeUnit;


        @Nullable
        public Float titleTextSize;


        @Nullable
        public Integer titleSizeUnit;

        public Builder(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            // Default label, so a dialog built without setNegativeButton still shows cancel text
            // while cancelListener stays null.
            this.cancelText = "取消";
        }


        @NotNull
        public final Builder<T> setTitleColor(@androidx.annotation.ColorInt int color) {
            this.titleColor = color;
            return this;
        }


        // Size and unit are stored together; unit takes TypedValue constants such as 2 for sp.
        @NotNull
        public final Builder<T> setTitleTextSize(float size, int unit) {
            this.titleTextSize = size;
            this.titleSizeUnit = unit;
            return this;
        }


        public static Builder setTitleTextSizeDefault(Builder builder, float size, int unit, int mask, Object marker) {
            // Bit 2 of mask marks unit as omitted and replaces it with 2 (sp). For example, mask 2
            // with unit 0 calls setTitleTextSize(size, 2).
            return builder.setTitleTextSize(size, (mask & 2) != 0 ? 2 : unit);
        }


        @NotNull
        public final Builder<T> setMessage(@Nullable CharSequence charSequence) {
            this.message = charSequence;
            return this;
        }


        @NotNull
        public final Builder<T> setMessageColor(@androidx.annotation.ColorInt int color) {
            this.messageColor = color;
            return this;
        }


        @NotNull
        public final Builder<T> setMessageTextSize(float size, int unit) {
            this.messageTextSize = size;
            this.messageSizeUnit = unit;
            return this;
        }


        public static Builder setMessageTextSizeDefault(Builder builder, float size, int unit, int mask, Object marker) {
            // Same as setTitleTextSizeDefault: bit 2 of mask swaps the given unit for 2 (sp).
            return builder.setMessageTextSize(size, (mask & 2) != 0 ? 2 : unit);
        }



        @NotNull
        public final Builder<T> setNegativeButton(@Nullable CharSequence charSequence, @Nullable DialogInterface.OnClickListener onClickListener) {
            // Replaces the default label, and null clears it; the listener is replaced too, even
            // when null.
            this.cancelText = charSequence;
            this.cancelListener = onClickListener;
            return this;
        }


        public static Builder setNegativeButtonDefault(Builder builder, CharSequence charSequence, DialogInterface.OnClickListener onClickListener, int mask, Object marker) {
            // Bit 2 of mask marks the listener as omitted, so it becomes null.
            if ((mask & 2) != 0) {
                onClickListener = null;
            }
            return builder.setNegativeButton(charSequence, onClickListener);
        }



        @NotNull
        public final Builder<T> setItems(@Nullable List<? extends T> list, @Nullable DialogInterface.OnClickListener onClickListener) {
            // Replaces both the items and the listener, dropping any earlier setItems* choice.
            this.items = list;
            this.itemClickListener = onClickListener;
            return this;
        }



        @NotNull
        public final Builder<T> setItemsArray(@Nullable T[] items, @Nullable DialogInterface.OnClickListener itemClickListener) {
            // A null array gives null items; otherwise asList wraps the array as a list instead of
            // copying it.
            this.items = items != null ? ArraysKt.asList(items) : null;
            this.itemClickListener = itemClickListener;
            return this;
        }

        @NotNull
        public final Builder<T> setTitle(@Nullable CharSequence charSequence) {
            this.title = charSequence;
            return this;
        }


        @NotNull
        public final Builder<T> setItemsAction(@Nullable List<? extends T> list, @Nullable Function2<? super DialogInterface, ? super Integer, Unit> action) {
            this.items = list;
            // Wraps the Kotlin function as an OnClickListener, and which is boxed to Integer for
            // it. checkNotNull throws if a null dialog reaches the wrapper, and a null action
            // clears the listener.
            this.itemClickListener = action != null ? (dialogInterface, which) -> {
                Intrinsics.checkNotNull(dialogInterface);
                action.invoke(dialogInterface, which);
            } : null;
            return this;
        }


        @NotNull
        public final Builder<T> setItemsArrayAction(@Nullable T[] items, @Nullable Function2<? super DialogInterface, ? super Integer, Unit> action) {
            this.items = items != null ? ArraysKt.asList(items) : null;
            // Same adaptation as setItemsAction, applied to an array through asList.
            this.itemClickListener = action != null ? (dialogInterface, which) -> {
                Intrinsics.checkNotNull(dialogInterface);
                action.invoke(dialogInterface, which);
            } : null;
            return this;
        }


        @NotNull
        public final Builder<T> setNegativeButtonAction(@Nullable CharSequence charSequence, @Nullable Function2<? super DialogInterface, ? super Integer, Unit> action) {
            this.cancelText = charSequence;
            // Same wrapping as setItemsAction; a null action removes any earlier cancel listener.
            this.cancelListener = action != null ? (dialogInterface, which) -> {
                Intrinsics.checkNotNull(dialogInterface);
                action.invoke(dialogInterface, which);
            } : null;
            return this;
        }


        @NotNull
        public final Context getContext() {
            return this.context;
        }


        @NotNull
        public final BottomSheetMenuDialog<T> build() {
            // Passing 8192 (0x2000) as mask makes the constructor resolve the theme from
            // R.attr.dialogTheme, so the 0 given as themeResId is never used.
            return new BottomSheetMenuDialog<>(this.context, this.items, this.itemClickListener, this.cancelListener, this.cancelText, this.title, this.titleColor, this.message, this.messageColor, this.messageTextSize, this.messageSizeUnit, this.titleTextSize, this.titleSizeUnit, 0, 8192, null);
        }




        @NotNull
        public final BottomSheetMenuDialog<T> show() {
            // Builds a fresh dialog on each call and returns it so the caller can dismiss it
            // later.
            BottomSheetMenuDialog<T> dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
