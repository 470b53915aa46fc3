/*
 * Styles and fills the charting library's line, bar and pie charts from lists of trade summaries
 * and category totals. The setup methods run once per chart to set styling, install a
 * ChartMarkerView and attach touch handling; the show methods run afterwards with data and cast
 * getMarker() back to ChartMarkerView, so a line or bar chart must go through its setup method
 * first. In every show method an entry's x is its index in the summary list, and that same list is
 * handed to the marker and to DateAxisFormatter, which look summaries up by that index. The nested
 * listeners decide whether the chart or its scrolling parent gets a drag, and report which index
 * was tapped. The two renderers change where x-axis end labels sit and what text the y-axis labels
 * show.
 */
package com.eldaza.money.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.eldaza.money.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import tradelist.TradeSummary;
import tradelist.TradeTotals;
import app.util.AppHelper;
import app.util.FontLoader;

/**
 * All chart work is done by static methods that keep no state between calls.
 */
public class BarChartController {

    /**
     * Takes a context but stores nothing, so an instance adds nothing to the static methods.
     */
    public BarChartController(Context context) {
    }

    //设置折线图
    public static void setupLineChart(LineChart lineChart, boolean visibleNumber, boolean isAnimate,
                                      OnIndexSelectedListener indexSelectedListener) {
        // Must run before showLineChart, which casts getMarker() to the ChartMarkerView installed
        // here and calls methods on it.
        Context context = lineChart.getContext();
        // Loads the display metrics that the Utils.convertDpToPixel calls below and in
        // ChartMarkerView use to turn dp into pixels.
        Utils.init(context);
        // Built from this chart's view port touch matrix, so it drives this chart's panning and
        // highlighting.
        final HighlightTouchListener highlightListener = new HighlightTouchListener(lineChart, indexSelectedListener);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);

        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setExtraBottomOffset(6);

        if (isAnimate) {
            lineChart.animateY(1000);
        }
        lineChart.setNoDataText("");
        // Leaves a band above the plot for the marker label, which ChartMarkerView.draw places at
        // the top of the chart by translating to y = 0.
        lineChart.setExtraTopOffset(40f);
        lineChart.setExtraLeftOffset(0f);
        lineChart.setExtraRightOffset(0f);
        // The parent is read once here, so the chart must already sit inside its parent when this
        // runs.
        final ScrollInterceptListener scrollListener = new ScrollInterceptListener(lineChart.getParent());
        // The scroll listener always returns false, so the highlight listener's result decides the
        // outcome; when it reports the event handled, Android skips the chart's own onTouchEvent.
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollListener.onTouch(v, event);
                return highlightListener.onTouch(v, event);
            }
        });

        lineChart.setDrawMarkers(true);

        // Line charts get both the vertical marker line and the point circle; setupBarChart passes
        // false for the circle.
        MarkerView mv = new ChartMarkerView(context, true, true,
                lineChart.getViewPortHandler(), false);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(12f);
        xAxis.setYOffset(8f);
        xAxis.setTypeface(FontLoader.getTypeface());
        xAxis.setTextColor(ColorRes.getColor(context, R.color.colorDesc));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // This is the flag AvoidClippingXAxisRenderer checks before shifting the first and last
        // labels inward.
        xAxis.setAvoidFirstLastClipping(true);

        lineChart.getAxisRight().setEnabled(false);

        //设置值轴
        lineChart.getAxisLeft().setEnabled(false);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setGridColor(Color.parseColor("#E6E6E6"));

        //设置虚线
        float lineDash = Utils.convertDpToPixel(5f);
        yAxis.enableGridDashedLine(lineDash, lineDash, 0f);
        //设置不显示0线
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setSpaceBottom(0.27322406f);
        yAxis.setTextSize(12f);
        yAxis.setTextColor(ColorRes.getColor(context, R.color.colorDesc));
    }

    /**
     * Percent mode turns each slice value into its share of the total, which showPieChart's
     * PercentFormatter then prints with a percent sign.
     */
    public static void setupPieChart(PieChart pieChart, OnChartValueSelectedListener onChartValueSelectedListener) {
        pieChart.getDescription().setEnabled(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawCenterText(false);
        pieChart.setHoleColor(Color.parseColor("#FFFFFF"));
        pieChart.setHoleRadius(40f);
        pieChart.setDrawCenterText(true);
        // Rotation is enabled, so this sets only the starting angle of the first slice.
        pieChart.setRotationAngle(180f);
        pieChart.setRotationEnabled(true);
        pieChart.setNoDataText("");
        pieChart.setEntryLabelColor(ColorRes.getColor(pieChart.getContext(), R.color.colorText));
        pieChart.setEntryLabelTypeface(FontLoader.getTypeface());
        pieChart.setEntryLabelTextSize(10f);
        pieChart.setExtraTopOffset(18);
        pieChart.setExtraBottomOffset(18);
        pieChart.setCenterTextColor(Color.parseColor("#6F757B"));
        pieChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
    }

    /**
     * Each summary becomes a bar at x = its list index with height amount; for example the second
     * summary with amount 12.5 becomes BarEntry(1, 12.5f), and the marker and axis formatter read
     * summaries.get(1) for it.
     */
    public static void showBarChart(BarChart chart, List<TradeSummary> summaries, double min, double max, int colorScheme) {
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < summaries.size(); i++) {
            TradeSummary summary = summaries.get(i);
            values.add(new BarEntry(i, (float) summary.amount));
        }

        XAxis xAxis = chart.getXAxis();
        // Without the force flag the library may draw fewer than 12 labels when they do not fit.
        xAxis.setLabelCount(12);
        xAxis.setTypeface(FontLoader.getTypeface());
        xAxis.setValueFormatter(new DateAxisFormatter(summaries));

        YAxis yAxis = chart.getAxisLeft();
        // The caller's min and max replace the minimum of 0 set in setupBarChart.
        yAxis.setAxisMinimum((float) min);
        yAxis.setAxisMaximum((float) max);
        yAxis.setLabelCount(6, true);
        yAxis.setTypeface(FontLoader.getTypeface());
        // Only the axis labels are hidden; the min and max above still bound the bar heights.
        yAxis.setEnabled(false);

        // Relies on setupBarChart having installed a ChartMarkerView.
        ChartMarkerView markerView = (ChartMarkerView) chart.getMarker();
        markerView.setData(summaries);
        markerView.setColorScheme(colorScheme);

        BarDataSet set1 = new BarDataSet(values, "barSet1");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setValueTextSize(10f);
        set1.setValueTypeface(FontLoader.getTypeface());
        set1.setHighLightColor(Color.parseColor("#66ccff"));
        // The highlighted bar is drawn at full alpha over the base color, whose eight-digit string
        // carries its own alpha.
        set1.setHighLightAlpha(255);
        set1.setColor(Color.parseColor("#7066ccff"));
        // Scheme 1 swaps both the bar and highlight colors; other values keep the defaults set
        // just above.
        if (colorScheme == 1) {
            set1.setHighLightColor(Color.parseColor("#ED9186"));
            set1.setColor(Color.parseColor("#77ED9186"));
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        // Entries are one x unit apart, so a width of 0.5 fills half of each slot.
        data.setBarWidth(0.5f);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * The y range is padded by 6% of max − min on each side, so min 100 and max 600 give offset 30
     * and an axis from 70 to 630; originMin only feeds the y label renderer.
     */
    public static void showLineChart(LineChart chart, List<TradeSummary> summaries, double min, double max, double originMin, int colorScheme) {
        List<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < summaries.size(); i++) {
            TradeSummary summary = summaries.get(i);
            values.add(new Entry(i, (float) summary.amount));
        }

        YAxis.AxisDependency leftAxis = YAxis.AxisDependency.LEFT;
        //自定义X轴和Y轴label的绘制
        chart.setXAxisRenderer(new AvoidClippingXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(leftAxis)));
        chart.setRendererLeftYAxis(new RangeYAxisRenderer(chart.getViewPortHandler(), chart.getAxisLeft(),
                chart.getTransformer(leftAxis), min, originMin));

        AxisBase xAxis = chart.getXAxis();
        // Forcing exactly three labels puts the first and last on the axis ends, which are the
        // ones AvoidClippingXAxisRenderer pulls inward.
        xAxis.setLabelCount(3, true);
        xAxis.setValueFormatter(new DateAxisFormatter(summaries));

        AxisBase yAxis = chart.getAxisLeft();
        yAxis.resetAxisMinimum();
        yAxis.resetAxisMaximum();
        double offset = (max - min) / 100 * 6;
        yAxis.setAxisMinimum((float) (min - offset));
        yAxis.setAxisMaximum((float) (max + offset));
        // The two forced labels sit at the padded bottom and top, but RangeYAxisRenderer draws its
        // own text there: with min 100 and originMin 150 the step is 50, so the labels read 100
        // and 150 even though they sit at 70 and 630.
        yAxis.setLabelCount(2, true);

        ChartMarkerView markerView = (ChartMarkerView) chart.getMarker();
        markerView.setData(summaries);
        markerView.setColorScheme(colorScheme);

        LineDataSet set1;
        set1 = new LineDataSet(values, "DataSet 1");
        set1.setColor(Color.parseColor("#66ccff"));
        set1.setCircleColor(Color.BLACK);
        // Circles are off, so the circle color, radius and hole settings take effect only if
        // circles are turned on.
        set1.setDrawCircles(false);
        set1.setLineWidth(Utils.convertDpToPixel(0.5f));
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.1f);
        // With the library's highlight lines off, the selection is shown only by ChartMarkerView's
        // own line and circle.
        set1.setDrawHighlightIndicators(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighLightColor(Color.parseColor("#FF5151"));
        set1.setHighlightLineWidth(Utils.convertDpToPixel(0.5f));
        if (colorScheme == 1) {
            set1.setColor(Color.parseColor("#ED9186"));
        }

        // The fill drawable takes effect because filling is enabled above; scheme 1 picks the
        // income drawable.
        Drawable drawable = ColorRes.getDrawable(chart.getContext(), R.drawable.fade_red);
        if (colorScheme == 1) {
            drawable = ColorRes.getDrawable(chart.getContext(), R.drawable.fade_income);
        }
        set1.setFillDrawable(drawable);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // A new LineData replaces whatever data the chart held before.
        chart.setData(new LineData(dataSets));
        // postInvalidate schedules the redraw and may be called from a thread other than the UI
        // thread.
        chart.postInvalidate();
    }

    /**
     * Each total gives one slice valued at income and labelled with category, and its type field
     * is added straight to the color list as a color int, so colors stay parallel to entries by
     * index.
     */
    public static void showPieChart(PieChart pieChart, List<TradeTotals> totals) {
        Typeface typeface = FontLoader.getTypeface();

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        final ArrayList<Integer> colors = new ArrayList<>();

        for (TradeTotals summary : totals) {
            PieEntry entry = new PieEntry((float) summary.income, summary.category);
            entries.add(entry);
            colors.add(summary.type);
        }

        // 没有数据时的处理
        if (entries.isEmpty()) {
            entries.add(new PieEntry(1f, "无"));
            colors.add(Color.parseColor("#CCCCCC"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(8f);
        dataSet.setColors(colors);
        dataSet.setValueLineVariableLength(true);
        dataSet.setValueLineWidth(1f);
        dataSet.setValueTextColor(ColorRes.getColor(pieChart.getContext(), R.color.colorText));
        dataSet.setValueTypeface(typeface);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setValueLineColor(ColorRes.getColor(pieChart.getContext(), R.color.colorSubTitle));

        dataSet.setValueLineVariableLength(true);
        dataSet.setValueLineWidth(1f);
        // Both the category label and the percentage sit outside the slice, joined to it by the
        // value line styled above.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // The "#0" pattern drops decimals, so a slice holding a third of the total prints as 33
        // followed by a percent sign.
        dataSet.setValueFormatter(new PercentFormatter(new DecimalFormat("#0")));

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextSize(12f);
        data.setValueTypeface(typeface);
        data.setValueTextColor(ColorRes.getColor(pieChart.getContext(), R.color.colorText));

        pieChart.setData(data);
        // The pie animates every time new data is shown.
        pieChart.animateY(1000);
        pieChart.getLegend().setEnabled(false);
        pieChart.invalidate();
    }

    /**
     * Same entry, axis and marker contract as showBarChart, with 7 x labels and an animation run
     * after the new data is set.
     */
    public static void showAnimatedBarChart(BarChart chart, List<TradeSummary> summaries, double min, double max, int colorScheme) {
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < summaries.size(); i++) {
            TradeSummary summary = summaries.get(i);
            values.add(new BarEntry(i, (float) summary.amount));
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(7);
        xAxis.setTypeface(FontLoader.getTypeface());
        xAxis.setValueFormatter(new DateAxisFormatter(summaries));

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum((float) min);
        yAxis.setAxisMaximum((float) max);
        yAxis.setLabelCount(6, true);
        yAxis.setTypeface(FontLoader.getTypeface());
        yAxis.setEnabled(false);

        ChartMarkerView markerView = (ChartMarkerView) chart.getMarker();
        markerView.setData(summaries);
        markerView.setColorScheme(colorScheme);

        BarDataSet set1 = new BarDataSet(values, "barSet1");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#66ccff"));
        set1.setHighLightAlpha(255);
        set1.setColor(Color.parseColor("#7066ccff"));
        if (colorScheme == 1) {
            set1.setHighLightColor(Color.parseColor("#ED9186"));
            set1.setColor(Color.parseColor("#77ED9186"));
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        data.setBarWidth(0.5f);

        chart.setData(data);
        // Animating after setData makes the animation play on the new bars; the animation redraws
        // the chart as it runs.
        chart.animateY(1000);
        chart.invalidate();
    }

    /**
     * Must run before showBarChart or showAnimatedBarChart, which cast getMarker() to the
     * ChartMarkerView installed here.
     */
    public static void setupBarChart(BarChart barChart) {
        Context context = barChart.getContext();
        Utils.init(context);

        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);

        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraBottomOffset(6);

        barChart.animateY(1000);
        barChart.setNoDataText("");
        // Reserves the top band where ChartMarkerView draws its label.
        barChart.setExtraTopOffset(48f);
        // The listener returns false, so touches still reach the chart's onTouchEvent and its
        // built-in highlighting.
        barChart.setOnTouchListener(new ScrollInterceptListener(barChart.getParent()));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        xAxis.setYOffset(8f);
        xAxis.setTextColor(ColorRes.getColor(context, R.color.colorDesc));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Bar charts keep the default x renderer, so no end-label shifting is wanted here.
        xAxis.setAvoidFirstLastClipping(false);

        barChart.getAxisRight().setEnabled(false);

        //设置值轴
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setGridColor(Color.parseColor("#E6E6E6"));

        //设置虚线
        float lineDash = Utils.convertDpToPixel(5f);
        yAxis.enableGridDashedLine(lineDash, lineDash, 0f);
        //设置不显示0线
        yAxis.setDrawZeroLine(false);
        // Only a starting floor; the show methods replace it with the caller's min.
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextSize(10f);
        yAxis.setTextColor(ColorRes.getColor(context, R.color.colorDesc));

        // Bars get the vertical line but no circle.
        MarkerView mv = new ChartMarkerView(context, true, false,
                barChart.getViewPortHandler(), true);
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv);

        // Keeps a bar selected: tapping empty space re-highlights the last selected bar, and
        // before any selection lastHighlight is null, which clears the highlight.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            private Highlight lastHighlight;

            @Override
            public void onNothingSelected() {
                barChart.highlightValue(lastHighlight);
            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                lastHighlight = h;
            }
        });
    }

    /**
     * Receives the rounded x of the highlighted entry, which is the index into the summary list
     * passed to the show methods.
     */
    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

    /**
     * Draws the library marker from the view_marker layout, with the summary's label and balance,
     * plus its own vertical line and point circle in colors picked by setColorScheme.
     */
    private static class ChartMarkerView extends MarkerView {

        /**
         * Supplies the content bottom where the marker line ends and the chart widths used for the
         * edge checks in draw.
         */
        private final ViewPortHandler viewPortHandler;
        private final boolean colorizeEnabled;

        private TextView dateView;
        private TextView valueView;

        private Paint circlePaint;
        private Paint circleFillPaint;
        private Paint linePaint;
        /**
         * Radii of the filled outer circle and the stroked inner circle drawn at the highlighted
         * point.
         */
        private float innerRadius;
        private float outerRadius;
        /**
         * Gap between the bottom of the label and the top of the marker line.
         */
        private float lineTopOffset;
        /**
         * How far the label is allowed to overlap past the line when it is moved aside near an
         * edge.
         */
        private float labelPaddingX;
        /**
         * Indexed by entry x; set by the show methods before the chart draws a highlight.
         */
        private List<TradeSummary> data;
        private boolean showLine;
        private boolean showCircle;
        private String valuePrefix;

        private int verticalGap;
        private int horizontalGap;

        /**
         * The layout must contain tvDate and tvText, which are looked up once here and reused on
         * every refresh.
         */
        public ChartMarkerView(Context context, boolean showLine, boolean showCircle,
                               ViewPortHandler viewPortHandler, boolean colorizeEnabled) {
            super(context, R.layout.view_marker);
            this.showLine = showLine;
            this.showCircle = showCircle;
            this.viewPortHandler = viewPortHandler;
            this.colorizeEnabled = colorizeEnabled;

            dateView = (TextView) findViewById(R.id.tvDate);
            valueView = (TextView) findViewById(R.id.tvText);

            Typeface typeface = FontLoader.getTypeface();
            valueView.setTypeface(typeface);
            dateView.setTypeface(typeface);

            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            // The circle paints copy the line paint's anti-alias and stroke width; their colors
            // are set separately below.
            circlePaint = new Paint(linePaint);
            circleFillPaint = new Paint(linePaint);

            innerRadius = Utils.convertDpToPixel(5f);
            outerRadius = Utils.convertDpToPixel(12f);

            lineTopOffset = Utils.convertDpToPixel(4f);

            labelPaddingX = Utils.convertDpToPixel(4f);

            verticalGap = (int) Utils.convertDpToPixel(7f);
            horizontalGap = (int) Utils.convertDpToPixel(2f);

            linePaint.setColor(Color.parseColor("#66ccff"));
            circlePaint.setColor(Color.parseColor("#66ccff"));
            circleFillPaint.setColor(Color.parseColor("#2266ccff"));

            // The currency sign is read once, when the marker is built.
            valuePrefix = AppHelper.getCurrencySign();
        }

        /**
         * 0 selects the default paints; any other value selects the alternate set.
         */
        public void setColorScheme(int colorScheme) {
            if (colorScheme == 0) {
                linePaint.setColor(Color.parseColor("#66ccff"));
                circlePaint.setColor(Color.parseColor("#66ccff"));
                circleFillPaint.setColor(Color.parseColor("#2266ccff"));
            } else {
                linePaint.setColor(Color.parseColor("#ED9186"));
                circlePaint.setColor(Color.parseColor("#ED9186"));
                circleFillPaint.setColor(Color.parseColor("#22ED9186"));
            }
        }

        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            // The library adjusts this offset so the marker stays inside the chart; only offset.x
            // is used, because the canvas is moved to y = 0.
            MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
            // draw the marker line
            int saveId = canvas.save();
            // translate to the correct position and draw
            canvas.translate(offset.x + posX, 0f);
            if (showLine) {
                // After the translate, local x = −offset.x is the point's own x, so the line runs
                // straight down from just below the label to the bottom of the content area.
                canvas.drawLine(0f - offset.x, getHeight() + lineTopOffset, 0f - offset.x, viewPortHandler.contentBottom(), linePaint);
            }
            if (showCircle) {
                canvas.drawCircle(0f - offset.x, posY, outerRadius, circleFillPaint);
                canvas.drawCircle(0f - offset.x, posY, innerRadius, circlePaint);
            }

            //超出边界
            if (viewPortHandler.getChartWidth() - posX < getWidth()) {
                canvas.translate(-offset.x - getWidth() + labelPaddingX, 0);
            } else if (posX - (viewPortHandler.getChartWidth() - viewPortHandler.contentWidth()) < getWidth()) {
                canvas.translate(-offset.x - labelPaddingX, 0);
            }

            // Draws the inflated layout at the translated origin; restoring the saved count undoes
            // every translate so later chart drawing is unaffected.
            draw(canvas);
            canvas.restoreToCount(saveId);
        }

        @Override
        public MPPointF getOffset() {
            // Centers the label on the point; the vertical part is ignored by draw above.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // With no data the texts keep their previous values; otherwise the entry's x, cast to
            // int, selects the summary, and the label shows its balance.
            if (data != null) {
                TradeSummary summary = data.get((int) e.getX());
                dateView.setText(summary.label);
                valueView.setText(valuePrefix + AppHelper.formatAmount(summary.balance));
            }
            // Called after the text is set, so the base class measures and lays out the view at
            // the new text size.
            super.refreshContent(e, highlight);
        }

        /**
         * Keeps the list passed in and indexes it by entry x in refreshContent.
         */
        public void setData(List<TradeSummary> summaries) {
            this.data = summaries;
        }
    }

    /**
     * Turns an axis value into a summary label by rounding it to an index: 2.6 gives index 3, an
     * index past the end uses the last label, and −0.6 rounds to −1 and gives an empty string,
     * while −0.4 rounds to 0.
     */
    private static class DateAxisFormatter implements IAxisValueFormatter {

        List<TradeSummary> labels;

        DateAxisFormatter(List<TradeSummary> summaries) {
            labels = summaries;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = Math.round(value);
            if (index >= 0) {
                if (index >= labels.size()) {
                    index = labels.size() - 1;
                }
                return labels.get(index).label;
            } else {
                return "";
            }
        }
    }

    /**
     * Uses the library's bar-line touch handling with a drag trigger distance of 3, and on finger
     * up or cancel reports the index of the highlighted entry.
     */
    private static class HighlightTouchListener extends BarLineChartTouchListener {

        private OnIndexSelectedListener indexListener;
        private BarLineChartBase chart;

        public HighlightTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, OnIndexSelectedListener indexSelectedListener) {
            super(chart, chart.getViewPortHandler().getMatrixTouch(), 3f);
            this.chart = chart;
            this.indexListener = indexSelectedListener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The base handling runs first, so the highlight already reflects this gesture when
            // ACTION_UP is checked below.
            boolean touched = super.onTouch(v, event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (indexListener != null &&
                            chart != null &&
                            chart.getHighlighted() != null &&
                            chart.getHighlighted().length != 0 &&
                            chart.valuesToHighlight()) {
                        // Only the first highlight is reported; its x is rounded back to a list
                        // index.
                        indexListener.onIndexSelected(Math.round(chart.getHighlighted()[0].getX()));
                    }
                    break;
            }
            return touched;
        }
    }

    /**
     * Lets the chart keep horizontal drags from its parent: a move whose horizontal change exceeds
     * the vertical one asks the parent not to intercept, and finger up or cancel hands control
     * back.
     */
    private static class ScrollInterceptListener implements View.OnTouchListener {
        private ViewParent parent;
        /**
         * With a ratio of 1, a move of 10 px across and 4 px down gives 2.5 and claims the
         * gesture; a purely horizontal move divides by zero, giving infinity, which also claims
         * it.
         */
        private float directionRatio = 1f;
        private float lastX;
        private float lastY;

        ScrollInterceptListener(ViewParent parent) {
            this.parent = parent;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d("BarChartController", "down: " + x);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(x - lastX) / Math.abs(y - lastY) > directionRatio) {
                        // Once claimed, the gesture stays with the chart until up or cancel, even
                        // if later moves turn vertical.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    Log.d("BarChartController", "move: " + x);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    Log.d("BarChartController", "cancel: " + x);
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Updated on every event, including down, so the first move is measured from the
            // touch-down point.
            lastX = x;
            lastY = y;
            // Never consumes the event, so the chart still handles it.
            return false;
        }
    }

    /**
     * 首尾的label各自向内偏移半个文字宽度，避免被截断
     */
    private static class AvoidClippingXAxisRenderer extends XAxisRenderer {

        private AvoidClippingXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        /**
         * draws the x-labels on the specified y-position
         *
         * @param pos
         */
        @Override
        protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

            // Follows the library's label drawing, except for how the first and last labels are
            // moved.
            final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
            boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

            // Holds x,y pairs; only the x slots are filled, and the y slots stay 0 for the pixel
            // conversion.
            float[] positions = new float[mXAxis.mEntryCount * 2];

            for (int i = 0; i < positions.length; i += 2) {

                // only fill x values
                if (centeringEnabled) {
                    positions[i] = mXAxis.mCenteredEntries[i / 2];
                } else {
                    positions[i] = mXAxis.mEntries[i / 2];
                }
            }

            mTrans.pointValuesToPixel(positions);

            for (int i = 0; i < positions.length; i += 2) {

                float x = positions[i];

                // Labels whose pixel x falls outside the content area are skipped.
                if (mViewPortHandler.isInBoundsX(x)) {

                    IAxisValueFormatter formatter = mXAxis.getValueFormatter();

                    // The text always comes from the uncentered entry values, even when positions
                    // are centered.
                    String label = formatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                        // avoid clipping of the last
                        if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                            // drawLabel centers the text on x with the anchor used here, so moving
                            // by half the width puts the label's outer edge on the end position; a
                            // 60 px last label moves 30 px left.
                            x -= width / 2;

                            // avoid clipping of the first
                        } else if (i == 0) {

                            float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                            x += width / 2;
                        }
                    }

                    drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
                }
            }
        }
    }

    /**
     * 默认的y轴label根据smartlabels选择显示指定数量的label
     * 改造为从最小值开始按固定间隔显示label
     */
    private static class RangeYAxisRenderer extends YAxisRenderer {

        /**
         * The label at index i reads (int) minValue + stepCount × i.
         */
        private double minValue;
        private int stepCount;

        RangeYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans, double minValue, double nextValue) {
            super(viewPortHandler, yAxis, trans);
            this.minValue = minValue;
            // The step is the whole-number part of nextValue − minValue, so 150 and 100 give 50
            // and a difference of 49.9 gives 49.
            stepCount = (int) ((nextValue - minValue) / 1.0);
        }

        /**
         * draws the y-labels on the specified x-position
         *
         * @param fixedPosition
         * @param positions
         */
        @Override
        protected void drawYLabels(Canvas c, float fixedPosition,
                                   float[] positions, float offset) {

            // The bottom and top entries are drawn only when the axis flags allow, matching the
            // library's own loop.
            final int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
            final int to = mYAxis.isDrawTopYLabelEntryEnabled()
                    ? mYAxis.mEntryCount
                    : (mYAxis.mEntryCount - 1);

            // draw
            for (int i = from; i < to; i++) {

                Log.d("BarChartController", "drawYLabels: " + i);
                // The cast applies to minValue alone, so 99.7 becomes 99 before adding the step;
                // positions holds x,y pairs, so the y for entry i is at i * 2 + 1.
                c.drawText(String.valueOf(AppHelper.formatAmount((int) minValue + stepCount * i)), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
            }
        }
    }
}
