/*
 * Base dialog that inflates its ViewBinding from the subclass's type argument and sets it as
 * content. It can then give the window a rounded, theme-colored background before calling initView
 * and initData. Subclasses hook in through onPreCreate, which runs before super.onCreate, through
 * shouldApplyCornerBackground to turn the background off, and through the empty init and click
 * methods.
 */
package com.sellavan.baseblock.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.sellavan.baseblock.util.ThemeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.android.material.R;

public abstract class BaseDialog<VB extends ViewBinding> extends Dialog implements View.OnClickListener {

  public final int themeResId;
  public VB binding;

  public void initData() {
  }

  public void initView() {
  }

  public boolean shouldApplyCornerBackground() {
    return true;
  }

  public BaseDialog(@NotNull Context context, int themeResId) {
    super(context, themeResId);
    this.themeResId = themeResId;

  }

  /**
   * Kotlin default-argument constructor: bit 2 of mask means themeResId was omitted, so 0 is used.
   * For example, mask 2 with themeResId 5 passes 0.
   */
  public BaseDialog(Context context, int themeResId, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? 0 : themeResId);
  }

  public void onPreCreate(@Nullable Bundle savedInstanceState) {
  }

  /**
   * binding stays null until onCreate has run.
   */
  @NotNull
  public final VB getBinding() {
    return binding;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    onPreCreate(savedInstanceState);
    super.onCreate(savedInstanceState);

    LayoutInflater inflater = getLayoutInflater();
    // Inflated after super.onCreate and before initView and initData, so both of them can read
    // binding.
    binding = ViewBindingUtil.inflateWithGeneric(this, inflater);
    setContentView(binding.getRoot());

    float cornerRadius = ThemeUtils.INSTANCE
        .resolveThemeDimension(getContext(), androidx.appcompat.R.attr.dialogCornerRadius);
    // Theme 0 rounds all four corners with the dialog corner radius. The resolved bottom sheet
    // dialog theme rounds only the top two corners. Any other theme keeps the window's own
    // background.
    if (shouldApplyCornerBackground()) {
      if (themeResId == 0) {
        setCornerRadiusBackgroundDefault(this, cornerRadius, 0.0F, 0.0F, 0.0F, 14, null);
      } else if (themeResId == ThemeUtils.INSTANCE
          .resolveThemeResourceId(this.getContext(), R.attr.bottomSheetDialogTheme)) {
        setCornerRadiusBackground(cornerRadius, cornerRadius, 0, 0);
      }
    }

    initView();
    initData();
  }

  public final void setCornerRadiusBackground(float topLeftCornerRadius, float topRightCornerRadius,
      float bottomRightCornerRadius, float bottomLeftCornerRadius) {
    Window window = getWindow();
    if (window != null) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setShape(GradientDrawable.RECTANGLE);
      // GradientDrawable takes an x radius and a y radius for each corner, in the order top-left,
      // top-right, bottom-right, bottom-left, so each value appears twice.
      gradientDrawable.setCornerRadii(new float[]{
          topLeftCornerRadius, topLeftCornerRadius, topRightCornerRadius,
          topRightCornerRadius, bottomRightCornerRadius, bottomRightCornerRadius,
          bottomLeftCornerRadius, bottomLeftCornerRadius
      });
      gradientDrawable.setColor(ThemeUtils.INSTANCE
          .resolveThemeAttrValue(getContext(),
              R.attr.backgroundColor));
      window.setBackgroundDrawable(gradientDrawable);
    }
  }

  /**
   * Kotlin default-argument helper: bit 2 copies topLeft to topRight, bit 4 copies topLeft to
   * bottomRight, and bit 8 copies bottomRight, after bit 4 has been applied, to bottomLeft. With
   * mask 14 and topLeft 16, all four radii become 16. A non-null marker throws.
   */
  public static void setCornerRadiusBackgroundDefault(BaseDialog baseDialog,
      float topLeftCornerRadius, float topRightCornerRadius, float bottomRightCornerRadius,
      float bottomLeftCornerRadius, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: setCornerRadiusBackground");
    } else {
      if ((mask & 2) != 0) {
        topRightCornerRadius = topLeftCornerRadius;
      }

      if ((mask & 4) != 0) {
        bottomRightCornerRadius = topLeftCornerRadius;
      }

      if ((mask & 8) != 0) {
        bottomLeftCornerRadius = bottomRightCornerRadius;
      }

      baseDialog.setCornerRadiusBackground(topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius);
    }
  }

  @Override
  public void onClick(@Nullable View v) {
  }
}
