/*
 * Draws a round progress indicator under the SurfaceView's own content. It paints a full
 * background disc, then a clockwise slice sized by the stored percent, and then clips to a
 * slightly smaller circle before the surface draws. Each draw ends by requesting another, so the
 * view keeps redrawing and shows new percent values without the caller invalidating it.
 */
package com.prisavan.android.teacher.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.prisavan.android.teacher.R;

public class CircleSurfaceView extends SurfaceView {

    private float m_progress;

    public CircleSurfaceView(Context context) {
        super(context);
        m_progress = 0;
    }

    public CircleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_progress = 0;
    }

    public CircleSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_progress = 0;
    }

    /**
     * Values below 0 or above 100 are ignored and the previous percent is kept, so 150 leaves the
     * last valid value shown.
     */
    public void setPercent(float percent) {
        if (percent >= 0&& percent <= 100) {
            m_progress = percent;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int cx = getMeasuredWidth() / 2;
        int cy = getMeasuredHeight() / 2;
        float radius = Math.min(cx, cy);

        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getContext().getColor(R.color.enroll_progress_bar));
        canvas.drawArc(oval, 270, 360, true, paint);

        paint.setColor(getContext().getColor(R.color.colorPrimary));
        // The sweep is percent times 3.6 degrees, so 25 gives 90 degrees and 100 gives a full 360.
        // It starts at 270, which is the top of the circle.
        canvas.drawArc(oval, 270, m_progress * 3.6f, true, paint);

        Path path = new Path();
        path.addCircle(cx, cy, radius * 0.95f, Path.Direction.CCW);
        // Clipping to 95% of the radius leaves an outer ring, 5% of the radius wide, where the
        // arcs stay visible around whatever super.draw paints.
        canvas.clipPath(path);

        super.draw(canvas);
        invalidate();
    }

}
