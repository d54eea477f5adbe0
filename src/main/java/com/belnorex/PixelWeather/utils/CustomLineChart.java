/*
 * Plots two temperature polylines on a fixed-height view, row 0 from each entry's day values and
 * row 1 from its night values, labelling every point with its number. setChartData parses the
 * values and picks one paint colour for both lines. onDraw lays them out on the fixed vertical
 * scale.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belnorex.PixelWeather.db.WeatherModel;

import java.util.List;

// Day and night temperatures, one point per weather entry, 50° at the top and -40° at the bottom.
public class CustomLineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts with two empty rows, so onDraw draws nothing until data is set.
     */
    private int[][] temps = new int[2][0];

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
        paint.setTextSize(32);
    }

    /**
     * Reads index 2 of each day and night list with Integer.parseInt, so a non-integer value
     * throws. The day flag only chooses the colour used for both lines.
     */
    public void setChartData(WeatherModel data, int unitWidth, boolean day) {
        List<WeatherModel.WeatherBeanX> weather = data.getWeather();
        temps = new int[2][weather.size()];
        for (int i = 0; i < weather.size(); i++) {
            temps[0][i] = Integer.parseInt(weather.get(i).getInfo().getDay().get(2));
            temps[1][i] = Integer.parseInt(weather.get(i).getInfo().getNight().get(2));
        }
        paint.setColor(day ? Color.rgb(230, 81, 0) : Color.DKGRAY);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent's spec; height is always 160 dp whatever the parent offers.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (160 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One column per entry, with points at the column centres: width 700 and 7 entries give
        // step 100 and x at 50, 150, …, 650. With height 180 the unit is 2 px per degree, so 20°
        // sits at y = 60.
        float step = getWidth() / (float) temps[0].length, unit = getHeight() / 90f;
        for (int[] line : temps)
            for (int i = 0; i < line.length; i++) {
                float x = step * (i + 0.5f), y = unit * (50 - line[i]);
                // Each point after the first is joined to the previous one in the same row, so day
                // and night points are never connected.
                if (i > 0)
                    canvas.drawLine(x - step, unit * (50 - line[i - 1]), x, y, paint);
                // The label's baseline is at the point itself, so labels sit on the line; values
                // outside -40..50 fall outside the view.
                canvas.drawText(line[i] + "°", x, y, paint);
            }
    }
}
