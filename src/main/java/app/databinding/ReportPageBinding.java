/*
 * Holds typed references to a report screen's views: a bar chart, a line chart, a toolbar, a
 * RecyclerView, four LinearLayout panels and six text views. A subclass maps these from its
 * inflated layout and passes them to the constructor, which stores each one once. The fields are
 * final, so they cannot be swapped later.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ReportPageBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView limitText;
    /**
     * Typed as AppCompatTextView, unlike the other text fields, so the view passed for it must be
     * of that type.
     */
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final LinearLayout headerPanel;
    @NonNull
    public final LinearLayout footerPanel;

    /**
     * Fourteen views follow the three ViewDataBinding arguments, and they are matched by position.
     * A subclass that swaps two TextView arguments would still compile but fill the wrong fields.
     */
    protected ReportPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BarChart barChart, LineChart lineChart, LinearLayout leftPanel, LinearLayout rightPanel,
            RecyclerView recyclerView, Toolbar toolbar, TextView titleText, TextView subtitleText,
            TextView amountText, TextView hintText, TextView limitText, AppCompatTextView summaryText,
            LinearLayout headerPanel, LinearLayout footerPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.lineChart = lineChart;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.hintText = hintText;
        this.limitText = limitText;
        this.summaryText = summaryText;
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
    }
}
