/*
 * Image view that clips what it draws to a shape with a curved bottom and can size itself from an
 * aspect ratio. A size change rebuilds the clip path, and onDraw clips the canvas to that path
 * while the image draws. The curve depth is curvedHeightRatio times the height when that ratio
 * lies in (0, 1], otherwise curvedHeight in pixels. When ratio is positive, onMeasure turns the
 * measured size into exact specs that keep width divided by height equal to ratio.
 */
package com.control.yun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.control.yun.R;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;

@SourceDebugExtension(value = {"SMAP\nCurvedBottomImageView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CurvedBottomImageView.kt\ncom/control/yun/view/CurvedBottomImageView\n+ 2 Canvas.kt\nandroidx/core/graphics/CanvasKt\n*L\n1#1,225:1\n189#2,8:226\n*S KotlinDebug\n*F\n+ 1 CurvedBottomImageView.kt\ncom/control/yun/view/CurvedBottomImageView\n*L\n146#1:226,8\n*E\n"})
public final class CurvedBottomImageView extends AppCompatImageView {
    
    @NotNull
    private final Path clipPath = new Path();
    
    @NotNull
    private final RectF rectF = new RectF();
    
    // Width divided by height; 0 or less leaves measuring to the superclass.
    private float ratio;
    
    // Depth of the curve in pixels, used whenever curvedHeightRatio is outside (0, 1].
    private float curvedHeight;
    
    private float curvedHeightRatio;
    
    private int _width;
    
    // Last height from onSizeChanged; onMeasure caps the height at maxHeight only when maxHeight
    // is below this.
    private int _height;

    @JvmOverloads
    public CurvedBottomImageView(@NotNull Context context) {
        // Mask 6 makes the bridging constructor pass null attrs and a defStyleAttr of 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private void updateClipPath() {
        this.clipPath.reset();
        // Reads the current view size, so before the first layout it builds a path for a 0 by 0
        // view; onSizeChanged rebuilds it once a size is known.
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        float actualCurvedHeight;

        boolean useRatio;
        
        // A ratio such as 0.2 on a 300 px tall view gives a 60 px curve; a ratio of 0 makes
        // curvedHeight apply.
        if (this.curvedHeightRatio > (float) 0 && this.curvedHeightRatio <= (float) 1) {
            useRatio = true;
        } else {
            useRatio = false;
        }
        
        if (useRatio) {
            actualCurvedHeight = this.curvedHeightRatio * height;
        } else {
            actualCurvedHeight = this.curvedHeight;
        }
        
        if (actualCurvedHeight <= (float) 0) {
            this.rectF.set((float) 0, (float) 0, width, height);
            this.clipPath.addRect(this.rectF, Path.Direction.CW);
        } else {
            this.clipPath.moveTo((float) 0, (float) 0);
            this.clipPath.lineTo(width, (float) 0);
            this.clipPath.lineTo(width, height - actualCurvedHeight);
            
            // Control point chosen so the curve touches the bottom edge at its center
            float xSum = width + (float) 0;
            Path path = this.clipPath;
            int factor = 2;
            // The control point works out to (W / 2, H + c) for width W, height H and depth c.
            // With W = 400, H = 300 and c = 60, the sides end at y = 240, the control point is
            // (200, 360), and the curve's midpoint lands at (200, 300).
            float controlXBase = width / (float) 2 * factor;
            float controlY = factor * height - (height - actualCurvedHeight + (height - actualCurvedHeight)) / (float) factor;
            
            path.quadTo(controlXBase - xSum / (float) factor, controlY, (float) 0, height - actualCurvedHeight);
            this.clipPath.close();
        }

        this.rectF.set((float) 0, (float) 0, width, height);
    }

    @Override
    public void dispatchDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Path path = this.clipPath;
        
        // Saving and restoring around the draw keeps the clip from reaching anything drawn after
        // the image, even if the draw throws.
        int saveCount = canvas.save();
        
        canvas.clipPath(path);
        
        try {
            super.onDraw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        
        if (this.ratio > (float) 0) {
            this.setMeasuredDimension(
                    getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));

            measuredWidth = this.getMeasuredWidth();
            measuredHeight = this.getMeasuredHeight();

            int targetWidth;
            int targetHeight;
            
            // Height-driven case: width 0 with height 240 and ratio 1.5 gives width 360, after
            // capping the height at maxHeight when 1 <= maxHeight < _height.
            if (measuredWidth == 0 && measuredHeight != 0) {
                if (CollectionsKt.contains(
                        RangesKt.until(1, this._height), this.getMaxHeight())) {
                    measuredHeight = this.getMaxHeight();
                }

                targetWidth = (int) ((float) measuredHeight * this.ratio);
                targetHeight = measuredHeight;
            } else {
                // Width-driven case: width 300 with ratio 1.5 gives height 200, after capping the
                // width at maxWidth when it is positive and smaller.
                int maxWidth = this.getMaxWidth();

                if (1 <= maxWidth && maxWidth < measuredWidth) {
                    measuredWidth = this.getMaxWidth();
                }

                float widthValue = (float) measuredWidth;

                try {
                    targetWidth = measuredWidth;
                    targetHeight = (int) (widthValue / this.ratio);
                } catch (Exception e) {
                    targetWidth = measuredWidth;
                    targetHeight = measuredWidth;
                }
            }

            // 1073741823 is 2^30 - 1, the largest size a MeasureSpec can carry; if either target
            // reaches or exceeds it, both sides are set to it, which drops the ratio.
            if (targetHeight < 1073741823 && targetWidth < 1073741823) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
            } else {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this._width = w;
        this._height = h;
        
        this.updateClipPath();
    }
    
    public final void setCurvedHeight(float value) {
        // Takes dp, so 20 at density 3 becomes 60 px. Clearing curvedHeightRatio lets this fixed
        // depth take effect.
        float convertedPx = value * this.getResources().getDisplayMetrics().density;
        
        if (this.curvedHeight == convertedPx) {
            return;
        }
        
        this.curvedHeight = convertedPx;
        this.curvedHeightRatio = 0.0F;
        
        this.updateClipPath();
        this.invalidate();
    }

    public final void setCurvedHeightRatio(float value) {
        // Clamped first, so 1.4 becomes 1, a curve as deep as the view, and a negative value
        // becomes 0, which hands control back to curvedHeight.
        value = RangesKt.coerceIn(value, 0.0F, 1.0F);
        
        if (this.curvedHeightRatio == value) {
            return;
        }

        this.curvedHeightRatio = value;
        
        this.updateClipPath();
        this.invalidate();
    }

    public final void setMaxHeight(float value) {
        // Converts dp to pixels and rounds, so 100.4 at density 2 gives 200.8 and then 201.
        super.setMaxHeight(MathKt.roundToInt(value * this.getResources().getDisplayMetrics().density));
        this.invalidate();
    }

    public final void setMaxWidth(float value) {
        super.setMaxWidth(MathKt.roundToInt(value * this.getResources().getDisplayMetrics().density));
        this.invalidate();
    }
    
    public final void setRatio(float value) {
        if (this.ratio == value) {
            return;
        }
        
        this.ratio = value;
        this.invalidate();
    }

    @JvmOverloads
    public CurvedBottomImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public CurvedBottomImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        
        // Attributes missing from the XML keep the field defaults of 0; curvedHeight arrives as a
        // dimension already in pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CurvedBottomImageView);
        this.curvedHeight = a.getDimension(R.styleable.CurvedBottomImageView_curvedHeight, this.curvedHeight);
        this.ratio = a.getFloat(R.styleable.CurvedBottomImageView_ratio, this.ratio);
        this.curvedHeightRatio = a.getFloat(R.styleable.CurvedBottomImageView_curvedHeightRatio, this.curvedHeightRatio);
        a.recycle();
    }

    public CurvedBottomImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                 DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    
}
