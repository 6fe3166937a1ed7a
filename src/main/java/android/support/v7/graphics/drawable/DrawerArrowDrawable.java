/*
 * Draws a three-bar icon that turns into an arrow as progress moves from 0 to 1. It does this by
 * building one Path of three strokes and rotating the canvas around the bounds' centre. The
 * constructor reads colour, stroke thickness, spin, gap, size and the bar, head and shaft lengths
 * from the theme's drawerArrowStyle. Every setter except setColorFilter calls invalidateSelf only
 * when its value actually changes. draw recomputes all geometry from the fields on each call, so
 * the setters can run in any order.
 */
package android.support.v7.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;
import android.view.View;

public class DrawerArrowDrawable extends Drawable
{
    /**
     * 45 degrees in radians, used both as the final opening angle of each arrowhead stroke and to
     * derive barOffset from the stroke thickness.
     */
    private static final float ARROW_ANGLE = (float)Math.toRadians(45.0);
    private final Paint paint;
    private final Path path;
    /**
     * At 0 draw shows three bars and at 1 the arrow; every length, angle and rotation in draw is
     * interpolated linearly with this value, and setProgress does not clamp it.
     */
    private float progress;
    private float arrowShaftLength;
    private float topBottomArrowSize;
    private float barLength;
    /**
     * Space between the stroke edges of neighbouring bars at progress 0, because the outer bars'
     * centrelines sit this much plus one stroke width away from the middle bar.
     */
    private float halfGapSize;
    private final int drawableSize;
    /**
     * Half the stroke width times cos 45 degrees, for example 0.707 for a thickness of 2; draw
     * uses it to trim the shaft ends and to place the head strokes at progress 1.
     */
    private float barOffset;
    private boolean flip;
    private boolean spin;
    /**
     * Set to 2 and not changed anywhere in this class, so draw takes the default branch of its
     * switch and mirrors only under a right-to-left layout.
     */
    private int direction;
    
    public DrawerArrowDrawable(final Context context) {
        this.paint = new Paint();
        this.path = new Path();
        this.flip = false;
        this.direction = 2;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // Values come from the theme with drawerArrowStyle as the default style attribute; any
        // attribute still missing falls back to 0, or to true for spinBars.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        this.setColor(typedArray.getColor(R.styleable.DrawerArrowToggle_color, 0));
        this.setBarThickness(typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f));
        this.setSpin(typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        // Gap, bar length and head length are rounded to whole pixels, while the shaft length
        // keeps its fraction.
        this.setGapSize(Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.drawableSize = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.topBottomArrowSize = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        typedArray.recycle();
    }
    
    // Linear interpolation between start and end by fraction.
    private static float lerp(final float start, final float end, final float fraction) {
        return (end - start) * fraction + start;
    }
    
    public void setBarThickness(final float barThickness) {
        if (this.paint.getStrokeWidth() != barThickness) {
            this.paint.setStrokeWidth(barThickness);
            // Recomputed here because barOffset depends only on the thickness, so draw can read it
            // without deriving it again.
            this.barOffset = (float)(barThickness / 2.0f * Math.cos(ARROW_ANGLE));
            this.invalidateSelf();
        }
    }
    
    public void setColor(final int color) {
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            this.invalidateSelf();
        }
    }
    
    public void setSpin(final boolean spin) {
        if (this.spin != spin) {
            this.spin = spin;
            this.invalidateSelf();
        }
    }
    
    public void setGapSize(final float halfGapSize) {
        if (halfGapSize != this.halfGapSize) {
            this.halfGapSize = halfGapSize;
            this.invalidateSelf();
        }
    }
    
    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        // Whether the arrow is drawn mirrored, from the direction setting and layout direction
        boolean mirrored;
        switch (this.direction) {
            default: {
                mirrored = (DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL);
                break;
            }
            case 0: {
                mirrored = false;
                break;
            }
            case 1: {
                mirrored = true;
                break;
            }
            case 3: {
                mirrored = (DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR);
                break;
            }
        }
        // Length of a head stroke whose horizontal and vertical extents at 45 degrees each equal
        // topBottomArrowSize; for example 6 gives sqrt(72) = 8.49.
        final float arrowHeadSize = (float)Math.sqrt(2.0f * this.topBottomArrowSize * this.topBottomArrowSize);
        // Outer bars shrink from barLength to the head length; with barLength 18, a head of 8.49
        // and progress 0.5 this gives 13.24.
        final float arrowHeadLength = lerp(this.barLength, arrowHeadSize, this.progress);
        final float shaftLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
        // Rounded so the trimmed shaft ends land on whole pixels; at progress 0 nothing is cut.
        final float shaftCut = Math.round(lerp(0.0f, this.barOffset, this.progress));
        final float arrowAngle = lerp(0.0f, ARROW_ANGLE, this.progress);
        float startRotation;
        float endRotation;
        // Without mirroring the canvas turns from -180 to 0 degrees, and with mirroring from 0 to
        // 180, so at progress 0.5 it stands at -90 or 90.
        if (mirrored) {
            startRotation = 0.0f;
        }
        else {
            startRotation = -180.0f;
        }
        if (mirrored) {
            endRotation = 180.0f;
        }
        else {
            endRotation = 0.0f;
        }
        final float canvasRotation = lerp(startRotation, endRotation, this.progress);
        // At progress 0 the angle is 0, so each outer bar runs horizontally for the full barLength
        // from the left end, matching the middle bar; at 1 both extents equal topBottomArrowSize
        // after rounding.
        final float arrowWidth = Math.round(arrowHeadLength * Math.cos(arrowAngle));
        final float arrowHeight = Math.round(arrowHeadLength * Math.sin(arrowAngle));
        this.path.rewind();
        // At progress 0 one outer stroke starts halfGapSize plus one stroke width below the middle
        // bar and the other the same distance above; at 1 each starts barOffset across the
        // centreline from where it began.
        final float topBottomOffset = lerp(this.halfGapSize + this.paint.getStrokeWidth(), -this.barOffset, this.progress);
        final float arrowEdge = -shaftLength / 2.0f;
        this.path.moveTo(arrowEdge + shaftCut, 0.0f);
        this.path.rLineTo(shaftLength - shaftCut * 2.0f, 0.0f);
        this.path.moveTo(arrowEdge, topBottomOffset);
        this.path.rLineTo(arrowWidth, arrowHeight);
        this.path.moveTo(arrowEdge, -topBottomOffset);
        this.path.rLineTo(arrowWidth, -arrowHeight);
        this.path.close();
        // Saved so the translate and rotate below stop affecting the caller's canvas once restore
        // runs.
        canvas.save();
        final float strokeWidth = this.paint.getStrokeWidth();
        // Integer division floors the free space to an even number; for height 24, stroke 2 and
        // gap 3 this gives (24 - 6 - 6) / 4 * 2 = 6, and the translate below lands at 6 + 3 + 3 =
        // 12, the centre.
        final float yOffset = (int)(bounds.height() - 3.0f * strokeWidth - this.halfGapSize * 2.0f) / 4 * 2;
        canvas.translate(bounds.centerX(), (float)(yOffset + (1.5 * strokeWidth + this.halfGapSize)));
        // With spin, the rotation sign flips when exactly one of mirrored and flip is set; without
        // spin, only a mirrored icon is turned, by a fixed 180 degrees.
        if (this.spin) {
            int sign;
            if (mirrored ^ this.flip) {
                sign = -1;
            }
            else {
                sign = 1;
            }
            canvas.rotate(sign * canvasRotation);
        }
        else if (mirrored) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }
    
    @Override
    public int getIntrinsicHeight() {
        return this.drawableSize;
    }
    
    @Override
    public int getIntrinsicWidth() {
        return this.drawableSize;
    }
    
    @Override
    public int getOpacity() {
        // Anti-aliased strokes leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public void setAlpha(final int alpha) {
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }
    
    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        // Unlike the other setters, this one invalidates on every call, even when the same filter
        // is passed again.
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }
    
    public void setFlip(final boolean flip) {
        if (this.flip != flip) {
            this.flip = flip;
            this.invalidateSelf();
        }
    }
    
    public void setProgress(final float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            this.invalidateSelf();
        }
    }
}
