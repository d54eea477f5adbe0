/*
 * Draws a gauge in the largest square that fits in the view: a translucent track, then on top a
 * coloured arc whose length follows the clamped value. setGradientColors and setValue only store
 * their input and invalidate; all sizing happens in onDraw.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270° gauge: the arc covers value out of 500.
 */
public class CircleProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int[] colors;
    private int value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeCap(Paint.Cap.ROUND);
        // Copies the stroke style and round cap to arc before the track gets its translucent
        // colour, so arc does not inherit that colour.
        arc.set(ring);
        ring.setColor(0x33000000);
    }

    public void setGradientColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setValue(int value) {
        // Clamps to 0..500, so 600 draws as 500 and -5 as 0.
        this.value = Math.max(0, Math.min(value, 500));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is one twelfth of the side, and the oval is inset by the same amount so the
        // round caps stay inside the view; a 240 px view gives a 20 px stroke on the oval from 20
        // to 220.
        float width = size / 12;
        ring.setStrokeWidth(width);
        arc.setStrokeWidth(width);
        rect.set(width, width, size - width, size - width);
        // Angles run clockwise from 3 o'clock, so the track starts at lower left (135°) and ends
        // at lower right, leaving the gap at the bottom.
        canvas.drawArc(rect, 135, 270, false, ring);
        // Without colours only the track is drawn.
        if (colors == null || colors.length == 0) return;
        arc.setColor(colors[0]);
        // With null positions SweepGradient spreads the colours evenly around the whole circle
        // from 3 o'clock, not along the 270° track; a single colour uses a plain fill.
        arc.setShader(colors.length > 1 ? new SweepGradient(rect.centerX(), rect.centerY(), colors, null) : null);
        // Value 250 gives a 135° sweep, ending straight up.
        canvas.drawArc(rect, 135, 270f * value / 500, false, arc);
    }
}
