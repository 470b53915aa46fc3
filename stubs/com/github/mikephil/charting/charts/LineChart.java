// Stand-in for MPAndroidChart's LineChart (not served by any registry): draws each data set as a
// line through its entries (straight or smoothed), filled below when asked, with circles at the
// points and highlight lines at the highlighted entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Every data set is mapped through the left axis transformer regardless of its axis dependency,
 * and no value texts are drawn; MPAndroidChart's LineChart uses each set's own axis transformer
 * and draws the values.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] points = new float[count * 2];
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                points[i * 2] = entry.getX();
                points[i * 2 + 1] = entry.getY() * mPhaseY;
            }
            mLeftAxisTransformer.pointValuesToPixel(points);

            Path line = new Path();
            line.moveTo(points[0], points[1]);
            for (int i = 1; i < count; i++) {
                float x = points[i * 2];
                float y = points[i * 2 + 1];
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Each point's tangent runs parallel to the line joining its neighbours.
                    float intensity = set.getCubicIntensity();
                    int before = Math.max(0, i - 2);
                    int after = Math.min(count - 1, i + 1);
                    float prevX = points[i * 2 - 2];
                    float prevY = points[i * 2 - 1];
                    line.cubicTo(prevX + (x - points[before * 2]) * intensity,
                            prevY + (y - points[before * 2 + 1]) * intensity,
                            x - (points[after * 2] - prevX) * intensity,
                            y - (points[after * 2 + 1] - prevY) * intensity, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }

            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill is closed down to the bottom of the content area, while MPAndroidChart
                // closes it at the y given by the set's fill formatter, such as zero when the data
                // crosses zero.
                fill.lineTo(points[count * 2 - 2], mViewPortHandler.contentBottom());
                fill.lineTo(points[0], mViewPortHandler.contentBottom());
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                            (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    // The fill colour here is the line's first colour at a fixed alpha of 85;
                    // MPAndroidChart takes the set's own fill colour and fill alpha instead.
                    fillPaint.setColor(set.getColor(0));
                    fillPaint.setAlpha(85);
                    canvas.drawPath(fill, fillPaint);
                }
            }

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor(0));
            linePaint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(set.getLineWidth())));
            canvas.drawPath(line, linePaint);

            if (set.isDrawCirclesEnabled()) {
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    linePaint.setStyle(Paint.Style.FILL);
                    linePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(points[i * 2], points[i * 2 + 1], radius, linePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        linePaint.setColor(Color.WHITE);
                        canvas.drawCircle(points[i * 2], points[i * 2 + 1], radius / 2f, linePaint);
                    }
                }
            }

            for (int i = 0; i < count; i++) {
                if (isHighlighted(s, set.getEntryForIndex(i))) {
                    linePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setColor(set.getHighLightColor());
                    linePaint.setStrokeWidth(Math.max(1f, Utils.convertDpToPixel(set.getHighlightLineWidth())));
                    if (set.isVerticalHighlightIndicatorEnabled()) {
                        canvas.drawLine(points[i * 2], mViewPortHandler.contentTop(), points[i * 2],
                                mViewPortHandler.contentBottom(), linePaint);
                    }
                    if (set.isHorizontalHighlightIndicatorEnabled()) {
                        canvas.drawLine(mViewPortHandler.contentLeft(), points[i * 2 + 1],
                                mViewPortHandler.contentRight(), points[i * 2 + 1], linePaint);
                    }
                }
            }
        }
    }
}
