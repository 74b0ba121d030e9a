/*
 * Draws a rounded rectangle with a triangular pointer on one side, filled and optionally outlined.
 * Setters store values in the public fields and call invalidateSelf. On each draw, the shared path
 * is reset and buildPath picks one of four builders by direction; that builder traces the outline
 * inside the current bounds. The same path is then painted with the fill and then the stroke.
 * Colours and stroke width are reapplied from the fields on every draw, so writing a field
 * directly also takes effect at the next redraw.
 */
package app.tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 箭头 Drawable，支持方向、圆角、描边与填充颜色配置。
 */
public final class ArrowDrawable extends Drawable {

    /** 箭头所指的方向 */
    public Direction direction;
    /** 箭头底边宽度 */
    public float arrowWidth;
    /** 箭头从底边到尖端的高度 */
    public float arrowHeight;
    /** 箭头沿所在边的偏移，不大于 0 时居中 */
    public float arrowOffset;
    /** 箭头主体的圆角半径（仅作用于矩形部分，不作用于箭头尖端） */
    public float cornerRadius;
    /** 填充颜色 */
    public int fillColor;
    /** 描边宽度 */
    public float strokeWidth;
    /** 描边颜色 */
    public int strokeColor;

    /**
     * The paints and path are allocated once and reused by every draw; draw overwrites their
     * colour, alpha and stroke width from the fields each time.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;
    /** Alpha set with setAlpha, applied over both colours' own alpha on every draw. */
    private int alpha = 255;

    public ArrowDrawable() {
        // Defaults: the arrow points down, is 16 wide and 8 tall, and is centred (offset 0);
        // corners have radius 8, the fill is opaque white, and stroke width 0 means no outline is
        // drawn.
        this(Direction.BOTTOM, 16f, 8f, 0, 8f, 0xFFFFFFFF, 0f, 0);
    }

    public ArrowDrawable(Direction direction, float arrowWidth, float arrowHeight,
                         float arrowOffset, float cornerRadius, int fillColor, float strokeWidth,
                         int strokeColor) {
        super();
        this.direction = direction;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowOffset = arrowOffset;
        this.cornerRadius = cornerRadius;
        this.fillColor = fillColor;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;

        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(this.fillColor);
        fill.setAntiAlias(true);
        this.fillPaint = fill;

        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(this.strokeWidth);
        stroke.setColor(this.strokeColor);
        stroke.setAntiAlias(true);
        this.strokePaint = stroke;

        this.path = new Path();
    }

    /**
     * Setters only store the value and request a redraw; the geometry is rebuilt in draw from the
     * current fields.
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
        invalidateSelf();
    }

    public Direction getDirection() {
        return this.direction;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        this.fillPaint.setColor(this.fillColor);
        invalidateSelf();
    }

    /**
     * The paint is updated here as well as the fields, although draw reapplies both values before
     * stroking.
     */
    public void setStroke(float width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setColor(this.strokeColor);
        invalidateSelf();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidateSelf();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidateSelf();
    }

    public void setArrowOffset(float arrowOffset) {
        this.arrowOffset = arrowOffset;
        invalidateSelf();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Empty or inverted bounds draw nothing, so the builders never trace a shape with no area.
        if (width <= 0 || height <= 0) {
            return;
        }

        // The builders only append segments, so the shared path must be cleared first; without
        // this, each draw would stack another outline onto the previous ones.
        path.reset();
        buildPath(bounds);

        // 先填充
        fillPaint.setColor(fillColor);
        // setColor resets the paint alpha to the colour's own alpha, so the drawable alpha is
        // applied afterwards by scaling. For example, fill alpha 255 with drawable alpha 128 gives
        // 255*128/255 = 128, and fill alpha 128 gives 64.
        fillPaint.setAlpha(Color.alpha(fillColor) * alpha / 255);
        canvas.drawPath(path, fillPaint);

        // 再描边
        if (strokeWidth > 0f) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter is stored on the fill paint, and getOpacity checks for it there.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The result is OPAQUE only when no filter is set on the fill, the fill colour's alpha is
        // 255 and the drawable alpha is 255; otherwise it is TRANSLUCENT.
        return fillPaint.getColorFilter() == null && Color.alpha(fillColor) == 255 && alpha == 255
                ? PixelFormat.OPAQUE
                : PixelFormat.TRANSLUCENT;
    }

    // ------------------------------------------------------------------
    // Path building
    // ------------------------------------------------------------------

    public void buildPath(Rect b) {
        // Switching on a null direction throws NullPointerException. Segments are appended without
        // a reset, so a caller outside draw must reset path first.
        switch (direction) {
            case LEFT:
                buildLeftPath(b);
                break;
            case TOP:
                buildTopPath(b);
                break;
            case RIGHT:
                buildRightPath(b);
                break;
            case BOTTOM:
                buildBottomPath(b);
                break;
        }
    }

    /**
     * The outline starts at the tip and runs to the left base point, then left along the bottom
     * edge, up the left side, across the top and down the right side, ending at the right base
     * point. With bounds (0,0,100,40) and the defaults, rectBottomY is 32, centerX is 50 and the
     * base spans x 42 to 58.
     */
    public void buildBottomPath(Rect b) {
        float tipY = b.bottom;
        float leftX = b.left;
        float topY = b.top;
        float rightX = b.right;
        float rectBottomY = b.bottom - arrowHeight;
        // arrowOffset measures from the left edge to the arrow's centre line; for example, left 10
        // with offset 20 puts the tip at x 30. A value of zero or less centres the arrow.
        float centerX = arrowOffset > 0
                ? leftX + arrowOffset
                : (leftX + rightX) / 2f;
        float halfBase = arrowWidth / 2f;

        path.moveTo(centerX, tipY);
        path.lineTo(centerX - halfBase, rectBottomY);

        path.lineTo(leftX + cornerRadius, rectBottomY);
        // Each quadTo uses the rectangle corner as its control point, curving from cornerRadius
        // before the corner to cornerRadius after it.
        path.quadTo(leftX, rectBottomY, leftX, rectBottomY - cornerRadius);
        path.lineTo(leftX, topY + cornerRadius);
        path.quadTo(leftX, topY, leftX + cornerRadius, topY);
        path.lineTo(rightX - cornerRadius, topY);
        path.quadTo(rightX, topY, rightX, topY + cornerRadius);
        path.lineTo(rightX, rectBottomY - cornerRadius);
        path.quadTo(rightX, rectBottomY, rightX - cornerRadius, rectBottomY);
        path.lineTo(centerX + halfBase, rectBottomY);
        path.close();
    }

    /**
     * This mirrors the bottom builder: the tip sits on the top edge and the rectangle begins
     * arrowHeight below it. The outline runs from the right base point around the right, bottom
     * and left sides back to the left base point.
     */
    public void buildTopPath(Rect b) {
        float tipY = b.top;
        float leftX = b.left;
        float rectTopY = b.top + arrowHeight;
        float rightX = b.right;
        float rectBottomY = b.bottom;
        float centerX = (arrowOffset > 0)
                ? leftX + arrowOffset
                : (leftX + rightX) / 2f;
        float halfBase = arrowWidth / 2f;

        path.moveTo(centerX, tipY);
        path.lineTo(centerX + halfBase, rectTopY);

        path.lineTo(rightX - cornerRadius, rectTopY);
        path.quadTo(rightX, rectTopY, rightX, rectTopY + cornerRadius);
        path.lineTo(rightX, rectBottomY - cornerRadius);
        path.quadTo(rightX, rectBottomY, rightX - cornerRadius, rectBottomY);
        path.lineTo(leftX + cornerRadius, rectBottomY);
        path.quadTo(leftX, rectBottomY, leftX, rectBottomY - cornerRadius);
        path.lineTo(leftX, rectTopY + cornerRadius);
        path.quadTo(leftX, rectTopY, leftX + cornerRadius, rectTopY);

        path.lineTo(centerX - halfBase, rectTopY);
        path.close();
    }

    /**
     * The tip sits on the right edge and the rectangle's right side is arrowHeight inside it. The
     * offset is measured down from the top edge, and the outline goes from the upper base point
     * around the top, left and bottom sides to the lower base point.
     */
    public void buildRightPath(Rect b) {
        float tipX = b.right;
        float topY = b.top;
        float rectRightX = b.right - arrowHeight;
        float bottomY = b.bottom;
        float leftX = b.left;
        float centerY = (arrowOffset > 0)
                ? topY + arrowOffset
                : (topY + bottomY) / 2f;
        float halfBase = arrowWidth / 2f;

        path.moveTo(tipX, centerY);
        path.lineTo(rectRightX, centerY - halfBase);

        path.lineTo(rectRightX, topY + cornerRadius);
        path.quadTo(rectRightX, topY, rectRightX - cornerRadius, topY);
        path.lineTo(leftX + cornerRadius, topY);
        path.quadTo(leftX, topY, leftX, topY + cornerRadius);
        path.lineTo(leftX, bottomY - cornerRadius);
        path.quadTo(leftX, bottomY, leftX + cornerRadius, bottomY);
        path.lineTo(rectRightX - cornerRadius, bottomY);
        path.quadTo(rectRightX, bottomY, rectRightX, bottomY - cornerRadius);
        path.lineTo(rectRightX, centerY + halfBase);

        // The second arrow edge is drawn explicitly back to the tip, after which close joins the
        // contour at its start.
        path.lineTo(tipX, centerY);
        path.close();
    }

    /**
     * This mirrors the right builder, with the tip on the left edge and the rectangle starting
     * arrowHeight to the right of it.
     */
    public void buildLeftPath(Rect b) {
        float tipX = b.left;
        float topY = b.top;
        float rectLeftX = b.left + arrowHeight;
        float bottomY = b.bottom;
        float rightX = b.right;
        float centerY = (arrowOffset > 0)
                ? topY + arrowOffset
                : (topY + bottomY) / 2f;
        float halfBase = arrowWidth / 2f;

        path.moveTo(tipX, centerY);
        path.lineTo(rectLeftX, centerY - halfBase);

        path.lineTo(rectLeftX, topY + cornerRadius);
        path.quadTo(rectLeftX, topY, rectLeftX + cornerRadius, topY);
        path.lineTo(rightX - cornerRadius, topY);
        path.quadTo(rightX, topY, rightX, topY + cornerRadius);
        path.lineTo(rightX, bottomY - cornerRadius);
        path.quadTo(rightX, bottomY, rightX - cornerRadius, bottomY);
        path.lineTo(rectLeftX + cornerRadius, bottomY);
        path.quadTo(rectLeftX, bottomY, rectLeftX, bottomY - cornerRadius);
        path.lineTo(rectLeftX, centerY + halfBase);

        path.lineTo(tipX, centerY);
        path.close();
    }
}
