/*
 * Provides a form for creating or editing one Lend. start() opens it for a new lend of the given
 * type, which gets a random UUID. startEdit() passes an existing Lend as a serializable extra,
 * which switches the title and the initial field contents to edit mode. The date rows open
 * calendar dialogs that write the action or return time into the held Lend and refresh their
 * labels. Saving checks the name and amount, sets the times and sync flags, inserts or updates the
 * record, posts RefreshEvent so the list reloads, and closes.
 */
package com.eldaza.money.lend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.view.AppDatePickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.UUID;

import app.databinding.MoneyEditBinding;
import sync.RefreshEvent;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.ViewUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class LendRecordActivity extends base.BaseActivity {

    private MoneyEditBinding binding;
    private Lend lend;
    /**
     * True only when a Lend extra was supplied; it decides between update and insert and whether
     * createTime is set.
     */
    private boolean editing;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LendRecordActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, Lend lend) {
        Intent intent = new Intent(context, LendRecordActivity.class);
        intent.putExtra("LEND", lend);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lend_record);

        // Edits are made on this object and reach the database only through saveLend.
        lend = (Lend) getIntent().getSerializableExtra("LEND");
        if (lend != null) {
            editing = true;
        } else {
            lend = new Lend();
            // Type defaults to 0 when no TYPE extra is given.
            lend.setType(getIntent().getIntExtra("TYPE", 0));
            lend.setUuid(UUID.randomUUID().toString());
        }

        setupToolbar();
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
                R.drawable.ic_action_arrow_back, R.color.color51));
        // The title combines the mode (edit or new) with the type label.
        actionBar.setTitle((editing ? "编辑" : "新建") + (lend.getType() == 0 ? "借入" : "借出"));
    }

    private void bindViews() {
        binding.editView.setTitle("名称");
        binding.editView.getEditTextView()
                .setHint(lend.getType() == 0 ? "谁的钱借给我" : "我的钱借给谁");
        binding.moneyEditView.setTitle("金额");
        binding.moneyEditView.getEditTextView().setHint("0");
        binding.itemView.setTitleAndDesc("借款时间", "选择日期");
        binding.itemViewOther.setTitleAndDesc("还款时间", "选择日期");
        binding.switchView.setTitle("计入总资产");
        binding.editViewOther.setTitle("备注");
        binding.editViewOther.getEditTextView().setHint("添加备注");

        // New lends start with empty fields and placeholder date labels.
        if (editing) {
            binding.editView.setContent(lend.getTitle());
            binding.moneyEditView.setContent(AppHelper.formatAmount(lend.getAmount()));
            refreshDates();
            binding.editViewOther.setContent(lend.getRemark());
        }

        binding.itemView.setOnClickListener(this::onStartDateClick);
        binding.itemViewOther.setOnClickListener(this::onReturnDateClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    private void onStartDateClick(View v) {
        pickActionDate();
    }

    private void onReturnDateClick(View v) {
        pickReturnDate();
    }

    private void onSaveClick(View v) {
        saveLend();
    }

    private void saveLend() {
        AppUtils.hideKeyboard(binding.editViewOther.getEditTextView());

        String title = ViewUtils.getText(binding.editView.getEditTextView());
        // An empty name stops here, with the save button still enabled.
        if (StringUtils.isEmpty(title)) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled from here on to block a second tap. Only an amount parse failure turns it back
        // on, since every other path finishes the activity.
        binding.btnSave.setEnabled(false);

        lend.setTitle(title);
        // An empty amount is read as "0" and saved as 0.0. "12.5" becomes 12.5, while text such as
        // "1,000" fails to parse.
        String amountStr = StringUtils.defaultIfEmpty(
                ViewUtils.getText(binding.moneyEditView.getEditTextView()), "0");
        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            binding.btnSave.setEnabled(true);
            Toast.makeText(this, "金额格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The title was already written into lend before parsing, so a failed amount leaves the
        // new title in the held object, though it is not saved.
        lend.setAmount(amount);
        lend.setRemark(ViewUtils.getText(binding.editViewOther.getEditTextView()));

        if (!editing) {
            // When editing, createTime keeps the value from the original record.
            lend.setCreateTime(System.currentTimeMillis());
        }
        lend.setUpdateTime(System.currentTimeMillis());
        lend.setIsSync(false);
        lend.setIgnore(true);

        if (editing) {
            App.getInstance().getLocalDatabase().updateLend(lend);
        } else {
            App.getInstance().getLocalDatabase().insertLend(lend);
        }

        // Posted before finishing so the list activity reloads through its RefreshEvent
        // subscriber.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    private void pickActionDate() {
        // An unset (0) time opens the calendar on today; otherwise it opens on the stored date.
        DateTime dateTime = lend.getActionTime() == 0L
                ? DateTime.now()
                : new DateTime(lend.getActionTime());

        AppDatePickerView datePickerView = new AppDatePickerView(this);
        final CalendarView calendarView = datePickerView.getCalendarView();
        calendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(), false);

        new AlertDialog.Builder(this)
                .setView(datePickerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendarDay = calendarView.getSelectedCalendar();
                        // Only year, month and day come from the calendar. Hour and minute come
                        // from the starting DateTime, so a day picked at 14:30 with no stored time
                        // is saved at 14:30 on that day.
                        DateTime selected = new DateTime(calendarDay.getYear(), calendarDay.getMonth(),
                                calendarDay.getDay(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
                        // Only the confirm button writes the time; closing the dialog any other
                        // way leaves it unchanged.
                        lend.setActionTime(selected.getMillis());
                        refreshDates();
                    }
                })
                .show();
    }

    private void pickReturnDate() {
        // Same flow as pickActionDate, but for the return time.
        DateTime dateTime = lend.getReturnTime() == 0L
                ? DateTime.now()
                : new DateTime(lend.getReturnTime());

        AppDatePickerView datePickerView = new AppDatePickerView(this);
        final CalendarView calendarView = datePickerView.getCalendarView();
        calendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(), false);

        new AlertDialog.Builder(this)
                .setView(datePickerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar calendarDay = calendarView.getSelectedCalendar();
                        DateTime selected = new DateTime(calendarDay.getYear(), calendarDay.getMonth(),
                                calendarDay.getDay(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
                        lend.setReturnTime(selected.getMillis());
                        refreshDates();
                    }
                })
                .show();
    }

    private void refreshDates() {
        // 0 means unset and shows the placeholder; any other value is formatted as year / month /
        // day.
        binding.itemView.setDesc(lend.getActionTime() == 0L
                ? "选择日期"
                : DateFormatUtils.format(lend.getActionTime(), "yyyy / MM / dd"));

        binding.itemViewOther.setDesc(lend.getReturnTime() == 0L
                ? "选择日期"
                : DateFormatUtils.format(lend.getReturnTime(), "yyyy / MM / dd"));
    }
}
