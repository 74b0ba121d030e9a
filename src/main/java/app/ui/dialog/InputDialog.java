/*
 * A text-input dialog with a title, optional message, an edit field and up to three buttons.
 * Builder collects the options, and create() passes them to the constructor with one listener that
 * routes each click code to the positive, negative or neutral listener stored in the builder.
 * onCreate calls setupViews, which copies every option into the bound views and wires the buttons
 * to report -1, -2 or -3. getInputText reads the field's current text, and dismiss hides the soft
 * keyboard before closing.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.base.BaseDialog;
import com.sellavan.baseblock.databinding.DialogInputSomthingBinding;
import com.sellavan.baseblock.util.KeyboardExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import androidx.annotation.StringRes;

@SourceDebugExtension({"SMAP\nInputSomethingDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InputSomethingDialog.kt\ncom/lihb/baseblock/view/InputSomethingDialog\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,312:1\n257#2,2:313\n257#2,2:315\n257#2,2:317\n257#2,2:319\n*S KotlinDebug\n*F\n+ 1 InputSomethingDialog.kt\ncom/lihb/baseblock/view/InputSomethingDialog\n*L\n51#1:313,2\n52#1:315,2\n53#1:317,2\n54#1:319,2\n*E\n"})
public final class InputDialog extends BaseDialog<DialogInputSomthingBinding> {

	@Nullable
	public final CharSequence hint;
	// The default-arguments constructor falls back to the effective hint, or the default prompt
	// text, for this.
	@NotNull
	public final CharSequence title;
	@Nullable
	public final CharSequence message;
	@Nullable
	public final CharSequence initialText;
	@Nullable
	public final CharSequence positiveText;
	@Nullable
	public final CharSequence negativeText;
	@Nullable
	public final CharSequence neutralText;
	@Nullable
	public final InputDialog.OnButtonClickListener listener;
	// Passed to setInputType unchanged.
	public final int inputType;
	public final int maxLines;
	// Governs both back-press cancel and cancel on touch outside.
	public final boolean cancelable;

	// Reports -1, the value of DialogInterface.BUTTON_POSITIVE; nothing happens without a
	// listener, and the view argument is unused.
	public static final void onPositiveClicked(InputDialog dialog, View view) {
		InputDialog.OnButtonClickListener listener = dialog.listener;
		if (listener != null) {
			listener.onClick(dialog, -1);
		}

	}

	// Reports -2, the value of DialogInterface.BUTTON_NEGATIVE.
	public static final void onNegativeClicked(InputDialog dialog, View view) {
		InputDialog.OnButtonClickListener listener = dialog.listener;
		if (listener != null) {
			listener.onClick(dialog, -2);
		}

	}

	// Reports -3, the same value as DialogInterface.BUTTON_NEUTRAL.
	public static final void onNeutralClicked(InputDialog dialog, View view) {
		if (dialog.listener != null) {
			dialog.listener.onClick(dialog, -3);
		}
	}

	@Override
	public void dismiss() {
		// The keyboard is hidden through the edit field before super.dismiss runs.
		EditText etSomething = this.getBinding().etSomething;
		KeyboardExtKt.hideKeyboardForView(etSomething);
		super.dismiss();
	}

	// Returns what the field holds now, not initialText; read it from a click listener to get what
	// the user typed.
	@Nullable
	public final CharSequence getInputText() {
		return this.getBinding().etSomething.getText();
	}

	// The message is hidden when null or empty,
	// but a button is hidden only when its text is null, so an empty label still shows.
	public final void setupViews() {
		this.setCanceledOnTouchOutside(this.cancelable);
		this.setCancelable(this.cancelable);
		this.getBinding().tvMessage.setText(this.message);
		this.getBinding().btnPositive.setText(this.positiveText);
		this.getBinding().btnCancel.setText(this.negativeText);
		this.getBinding().btnNeutral.setText(this.neutralText);
		View view = this.getBinding().tvMessage;
		boolean singleLine = true;
		CharSequence message = this.message;
		boolean visible = message != null && message.length() != 0;
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		view = this.getBinding().btnPositive;
		// Builder leaves every button text null until set, so a button appears only if its text
		// was given.
		visible = this.positiveText != null;
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		view = this.getBinding().btnCancel;
		visible = this.negativeText != null;
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		view = this.getBinding().btnNeutral;
		visible = this.neutralText != null;
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		this.getBinding().etSomething.setText(this.initialText);
		EditText editText = this.getBinding().etSomething;
		EditText current = this.getBinding().etSomething;
		// Places the cursor after the initial text; with null initialText the field is empty and
		// the cursor goes to 0.
		editText.setSelection(current.getText().length());
		// setSingleLine can itself change the multi-line flag of the input type and the line
		// limit, so it runs after setInputType and before setMaxLines, leaving maxLines in force;
		// setMultiLine's 3 gives singleLine false, then setMaxLines(3).
		this.getBinding().etSomething.setInputType(this.inputType);
		EditText singleLineTarget = this.getBinding().etSomething;
		if (this.maxLines != 1) {
			singleLine = false;
		}

		singleLineTarget.setSingleLine(singleLine);
		this.getBinding().etSomething.setMaxLines(this.maxLines);
		this.getBinding().etSomething.setHint(this.hint);
		this.getBinding().tvTitle.setText(this.title);
		// Nothing in these handlers dismisses the dialog, so closing it is left to the listener.
		this.getBinding().btnPositive.setOnClickListener(v -> onPositiveClicked(this, v));
		this.getBinding().btnCancel.setOnClickListener(v -> onNegativeClicked(this, v));
		this.getBinding().btnNeutral.setOnClickListener(v -> onNeutralClicked(this, v));
		Window window = this.getWindow();
		if (window != null) {
			// With no window the soft-input mode is skipped, but focus is still requested below.
			window.setSoftInputMode(4);
		}

		this.getBinding().etSomething.requestFocus();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setupViews();
	}

	// Only stores the options; every field is final, so a different configuration needs a new
	// dialog.
	public InputDialog(Context context, CharSequence hint, CharSequence title, CharSequence message, CharSequence initialText, CharSequence positiveText, CharSequence negativeText, CharSequence neutralText, InputDialog.OnButtonClickListener listener, int inputType, int maxLines, boolean cancelable) {
		super(context, 0, 2, (DefaultConstructorMarker)null);
		this.hint = hint;
		this.title = title;
		this.message = message;
		this.initialText = initialText;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.neutralText = neutralText;
		this.listener = listener;
		this.inputType = inputType;
		this.maxLines = maxLines;
		this.cancelable = cancelable;
	}

	// Same as the main constructor; the marker is ignored, and create() uses this overload.
	public InputDialog(Context context, CharSequence hint, CharSequence title, CharSequence message, CharSequence initialText, CharSequence positiveText, CharSequence negativeText, CharSequence neutralText, InputDialog.OnButtonClickListener listener, int inputType, int maxLines, boolean cancelable, DefaultConstructorMarker marker) {
		this(context, hint, title, message, initialText, positiveText, negativeText, neutralText, listener, inputType, maxLines, cancelable);
	}

	// Default-arguments constructor: each set bit of defaultsMask replaces the matching parameter with its default.
	public InputDialog(Context context, CharSequence hint, CharSequence title, CharSequence message, CharSequence initialText, CharSequence positiveText, CharSequence negativeText, CharSequence neutralText, InputDialog.OnButtonClickListener listener, int inputType, int maxLines, boolean cancelable, int defaultsMask, DefaultConstructorMarker marker) {
		// Example: mask 6 sets hint and title both to the default prompt text. Mask 4 alone with
		// hint "Name" gives title "Name", and with a null hint gives the default prompt text. Bit
		// 1 is never tested, so context is always used as given. Other set bits make message,
		// initial text, negative and neutral texts and listener null, inputType and maxLines 1,
		// cancelable true, and bit 32 gives the positive button a fixed default label.
		this(context, (defaultsMask & 2) != 0 ? "请输入" : hint,
				(defaultsMask & 4) != 0
						? (((defaultsMask & 2) != 0 ? "请输入" : hint) == null ? "请输入"
						: (defaultsMask & 2) != 0 ? "请输入" : hint)
						: title,
				(defaultsMask & 8) != 0 ? null : message,
				(defaultsMask & 16) != 0 ? null : initialText,
				(defaultsMask & 32) != 0 ? "确定" : positiveText,
				(defaultsMask & 64) != 0 ? null : negativeText,
				(defaultsMask & 128) != 0 ? null : neutralText,
				(defaultsMask & 256) != 0 ? null : listener,
				(defaultsMask & 512) != 0 ? 1 : inputType,
				(defaultsMask & 1024) != 0 ? 1 : maxLines,
				(defaultsMask & 2048) != 0 ? true : cancelable);
	}

	// Chained setters fill the fields; the builder keeps one listener per button, where the dialog
	// holds only one.
	public static final class Builder {
		@NotNull
		public final Context context;
		@Nullable
		public CharSequence hint;
		@NotNull
		public CharSequence title;
		@Nullable
		public CharSequence message;
		@Nullable
		public CharSequence initialText;
		@Nullable
		public CharSequence positiveText;
		@Nullable
		public CharSequence negativeText;
		@Nullable
		public CharSequence neutralText;
		@Nullable
		public InputDialog.OnButtonClickListener positiveListener;
		@Nullable
		public InputDialog.OnButtonClickListener negativeListener;
		@Nullable
		public InputDialog.OnButtonClickListener neutralListener;
		public int inputType;
		public int maxLines;
		public boolean cancelable;

		/**
		 * Hint and title share the default prompt text; message, initial text, every button text
		 * and listener start null, so no button shows until one is set.
		 */
		public Builder(@NotNull Context context) {
			super();
			this.context = context;
			this.hint = "请输入";
			this.title = "请输入";
			this.inputType = 1;
			this.maxLines = 1;
			this.cancelable = true;
		}

		@NotNull
		public final Builder setTitle(@NotNull CharSequence text) {
			this.title = text;
			return this;
		}

		@NotNull
		public final Builder setHint(@Nullable CharSequence hint) {
			this.hint = hint;
			return this;
		}

		@NotNull
		public final Builder setInitialText(@Nullable CharSequence initialText) {
			this.initialText = initialText;
			return this;
		}

		@NotNull
		public final Builder setInputTypeText() {
			this.inputType = 1;
			return this;
		}

		/**
		 * Replaces the whole input type rather than adding flags, and leaves maxLines as it is.
		 */
		@NotNull
		public final Builder setInputTypeFlagsAll() {
			this.inputType = 4082;
			return this;
		}

		@NotNull
		public final Builder setInputTypeFlagsAllDecimal() {
			this.inputType = 12274;
			return this;
		}

		/**
		 * Calling setInputTypeText afterwards restores inputType 1 but keeps maxLines 3, so the
		 * field stays multi-line.
		 */
		@NotNull
		public final Builder setMultiLine() {
			this.inputType = 131073;
			this.maxLines = 3;
			return this;
		}

		@NotNull
		public final Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		@NotNull
		public final Builder setMessage(@NotNull CharSequence text) {
			this.message = text;
			return this;
		}

		/**
		 * The string resource is resolved through the builder's context now, not when the dialog
		 * is shown.
		 */
		@NotNull
		public final Builder setPositiveButton(@StringRes int textResId, @Nullable InputDialog.OnButtonClickListener listener) {
			this.positiveText = context.getText(textResId);
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Bit 2 of mask stands for the listener argument and replaces it with null; the text is
		 * always used and the last argument is ignored, as in each $default helper below.
		 */
		public static Builder setPositiveButton$default(Builder builder, int textResId, InputDialog.OnButtonClickListener listener, int mask, Object unused) {
			if ((mask & 2) != 0) {
				listener = null;
			}
			return builder.setPositiveButton(textResId, listener);
		}

		@NotNull
		public final Builder setPositiveButton(@NotNull CharSequence text, @Nullable InputDialog.OnButtonClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public static Builder setPositiveButton$default(Builder builder, CharSequence text, InputDialog.OnButtonClickListener listener, int mask, Object unused) {
			if ((mask & 2) != 0) {
				listener = null;
			}
			return builder.setPositiveButton(text, listener);
		}

		@NotNull
		public final Builder setNegativeButton(@StringRes int textResId, @Nullable InputDialog.OnButtonClickListener listener) {
			this.negativeText = context.getText(textResId);
			this.negativeListener = listener;
			return this;
		}

		public static Builder setNegativeButton$default(Builder builder, int textResId, InputDialog.OnButtonClickListener listener, int mask, Object unused) {
			if ((mask & 2) != 0) {
				listener = null;
			}
			return builder.setNegativeButton(textResId, listener);
		}

		@NotNull
		public final Builder setNegativeButton(@NotNull CharSequence text, @Nullable InputDialog.OnButtonClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public static Builder setNegativeButton$default(Builder builder, CharSequence text, InputDialog.OnButtonClickListener listener, int mask, Object unused) {
			if ((mask & 2) != 0) {
				listener = null;
			}
			return builder.setNegativeButton(text, listener);
		}

		@NotNull
		public final Builder setNeutralButton(@StringRes int textResId, @Nullable InputDialog.OnButtonClickListener listener) {
			this.neutralText = context.getText(textResId);
			this.neutralListener = listener;
			return this;
		}

		public static Builder setNeutralButton$default(Builder builder, int textResId, InputDialog.OnButtonClickListener listener, int mask, Object unused) {
			if ((mask & 2) != 0) {
				listener = null;
			}
			return builder.setNeutralButton(textResId, listener);
		}

		@NotNull
		public final Builder setNeutralButton(@NotNull CharSequence text, @Nullable InputDialog.OnButtonClickListener listener) {
			this.neutralText = text;
			this.neutralListener = listener;
			return this;
		}

		public static Builder setNeutralButton$default(Builder builder, CharSequence text, InputDialog.OnButtonClickListener listener, int mask, Object unused) {
			if ((mask & 2) != 0) {
				listener = null;
			}
			return builder.setNeutralButton(text, listener);
		}

		/**
		 * Codes other than -1, -2 and -3 are ignored, as are buttons without a listener.
		 */
		public static final void create$lambda$0(Builder builder, InputDialog dialog, int which) {
			InputDialog.OnButtonClickListener listener;
			switch (which) {
				case -3:
					listener = builder.neutralListener;
					if (listener != null) {
						listener.onClick(dialog, which);
					}
					break;
				case -2:
					listener = builder.negativeListener;
					if (listener != null) {
						listener.onClick(dialog, which);
					}
					break;
				case -1:
					listener = builder.positiveListener;
					if (listener != null) {
						listener.onClick(dialog, which);
					}
			}

		}

		@NotNull
		public final InputDialog create() {
			// The router reads the builder's listener fields at click time, so changing one after
			// create() still affects this dialog, while texts and other options are fixed when it
			// is built.
			InputDialog dialog = new InputDialog(this.context, this.hint, this.title, this.message, this.initialText, this.positiveText, this.negativeText, this.neutralText, (inputDialog, which) -> create$lambda$0(this, inputDialog, which), this.inputType, this.maxLines, this.cancelable, (DefaultConstructorMarker)null);
			return dialog;
		}

		public final void show2() {
			// Builds a new dialog on every call and keeps no reference to it; use create() to hold
			// one for getInputText.
			this.create().show();
		}

		@Nullable
		public final CharSequence getPositiveText() {
			return this.positiveText;
		}

		/**
		 * Changes only the label, keeping the listener; the button shows only while the text is
		 * non-null.
		 */
		public final void setPositiveText(@Nullable CharSequence positiveText) {
			this.positiveText = positiveText;
		}

		@Nullable
		public final CharSequence getNegativeText() {
			return this.negativeText;
		}

		public final void setNegativeText(@Nullable CharSequence negativeText) {
			this.negativeText = negativeText;
		}

		@Nullable
		public final CharSequence getNeutralText() {
			return this.neutralText;
		}

		public final void setNeutralText(@Nullable CharSequence neutralText) {
			this.neutralText = neutralText;
		}

		@Nullable
		public final InputDialog.OnButtonClickListener getPositiveListener() {
			return this.positiveListener;
		}

		/**
		 * Because create()'s router reads this field at click time, the new listener also reaches
		 * dialogs already created.
		 */
		public final void setPositiveListener(@Nullable InputDialog.OnButtonClickListener positiveListener) {
			this.positiveListener = positiveListener;
		}

		@Nullable
		public final InputDialog.OnButtonClickListener getNegativeListener() {
			return this.negativeListener;
		}

		public final void setNegativeListener(@Nullable InputDialog.OnButtonClickListener negativeListener) {
			this.negativeListener = negativeListener;
		}

		@Nullable
		public final InputDialog.OnButtonClickListener getNeutralListener() {
			return this.neutralListener;
		}

		public final void setNeutralListener(@Nullable InputDialog.OnButtonClickListener neutralListener) {
			this.neutralListener = neutralListener;
		}
	}

	// which is -1, -2 or -3 for the positive, negative or neutral button.
	public interface OnButtonClickListener {
		void onClick(@NotNull InputDialog dialog, int which);
	}
}
