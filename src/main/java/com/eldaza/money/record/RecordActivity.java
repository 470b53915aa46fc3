package com.eldaza.money.record;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.category.CategoryHolder;
import com.eldaza.money.category.CategoryView;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.image.ImageActivity;
import com.eldaza.money.lock.FingerActivity;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.view.AppDatePickerView;
import com.eldaza.money.view.MoneyKeyBoard;
import com.eldaza.money.view.RecordRemarkView;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.databinding.RecordFragmentBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.ImagePaths;
import app.util.LogUtil;
import app.util.ViewUtils;
import base.BaseActivity;
import event.RemoveImageEvent;
import sync.RefreshEvent;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Records a trade typed on the keypad, or edits one passed in the "TRADE" extra: expense or income
 * tab, category, account, remark with images, and date.
 */
public class RecordActivity extends BaseActivity {

    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_IMAGE = 0;

    private RecordFragmentBinding binding;
    private Trade trade;
    private boolean editing;
    private String savedFund;
    private double savedAmount;
    private List<Category> categories = new ArrayList<>();
    private Category category;
    private Fund fund;
    /**
     * Set once an account is given or picked; until then each tab takes its default account.
     */
    private boolean fundChosen;
    private String remark;
    private final List<String> images = new ArrayList<>();
    private ItemAdapter imageAdapter;

    /**
     * A null date records the trade now. income opens the income tab.
     */
    public static void start(Context context, LocalDate date, boolean income) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("DATE", date);
        intent.putExtra("INCOME", income);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, Trade trade) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("TRADE", trade);
        context.startActivity(intent);
    }

    public static void startWithFund(Context context, Fund fund) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("FUND", fund);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);

        // Opened from a widget, the screen asks for the lock as FundDetailActivity does.
        if (getIntent().hasExtra("appWidgetId") && preferences.getBoolean("lock_pattern_app_2", false) && PayStatePrefs.isMoneyPayed()) {
            if (App.fingerprintAvailable) {
                FingerActivity.launch(RecordActivity.this, false);
            } else {
                AppConfirmPatternActivity2.launch(RecordActivity.this, false);
            }
        }

        trade = (Trade) getIntent().getSerializableExtra("TRADE");
        if (trade != null) {
            editing = true;
            savedFund = trade.getFund();
            savedAmount = signedAmount(trade);
            category = App.getInstance().getLocalDatabase().findCategoryByUuid(trade.getCategory());
            fund = App.getInstance().getLocalDatabase().findFundByUuid(trade.getFund());
            fundChosen = true;
            remark = trade.getRemark();
            CollectionUtils.addAll(images, AppHelper.splitPipeValues(trade.getImages()));
        } else {
            trade = new Trade();
            trade.setUuid(UUID.randomUUID().toString());
            trade.setType(getIntent().getBooleanExtra("INCOME", false) ? 1 : 0);
            // A given day keeps the current time of day.
            LocalDate date = (LocalDate) getIntent().getSerializableExtra("DATE");
            trade.setRecordTime(date == null ? System.currentTimeMillis()
                    : date.toDateTime(LocalTime.now()).getMillis());
            fund = (Fund) getIntent().getSerializableExtra("FUND");
            fundChosen = fund != null;
            if (!fundChosen) {
                loadDefaultFund();
            }
        }

        setupToolbar();
        setupViews();
        loadCategories();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        binding.keyBoard.cancelHintTimer();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
                R.drawable.ic_action_close, R.color.color51));
        actionBar.setTitle("");
    }

    private void setupViews() {
        binding.tabs.addTab(binding.tabs.newTab().setText("支出"));
        binding.tabs.addTab(binding.tabs.newTab().setText("收入"));
        binding.tabs.getTabAt(trade.getType() == 1 ? 1 : 0).select();
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trade.setType(tab.getPosition());
                category = null;
                if (!fundChosen) {
                    loadDefaultFund();
                    refreshFund();
                }
                loadCategories();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Transfers are not recorded here.
        binding.categoryLayout.setVisibility(View.GONE);

        // The field holds the amount without its sign; the sign view shows a negative result.
        binding.amountInput.setShowSoftInputOnFocus(false);
        binding.monthText.setText(AppHelper.getCurrencySign());
        binding.monthTitleText.setText("-");
        binding.monthTitleText.setVisibility(View.GONE);
        binding.balanceText.setVisibility(View.INVISIBLE);
        binding.keyBoard.bindInput(binding.amountInput, binding.balanceText, binding.monthTitleText);
        if (editing) {
            binding.amountInput.setText(AppHelper.formatAmount(trade.getAmount()));
            showCategory();
        }
        if (!preferences.getBoolean("isVoiceBoard", false)) {
            binding.keyBoard.hidePanel();
        }
        binding.keyBoard.setCallback(new MoneyKeyBoard.KeyBoardCallback() {
            @Override
            public void onResultOk(View v) {
                saveTrade();
            }

            @Override
            public void onKeyBoardToggle(View v) {
                // The keypad hides its voice panel itself.
            }

            @Override
            public void onCheck(View v) {
                saveTrade();
            }

            @Override
            public void onExtra(View v) {
                pickDate();
            }
        });
        binding.keyBoard.getFundTextView().setOnClickListener(v -> pickFund());
        binding.keyBoard.getRemarkTextView().setOnClickListener(v -> showRemarkDialog());
        ViewUtils.setGone(binding.keyBoard.getFundTextView(), !preferences.getBoolean("enable_fund", false));
        refreshFund();
        refreshRemark();
        refreshDate();
    }

    /**
     * d_fund0 holds the default expense account and d_fund1 the default income account.
     */
    private void loadDefaultFund() {
        String uuid = preferences.getString(trade.getType() == 1 ? "d_fund1" : "d_fund0", "");
        fund = StringUtils.isEmpty(uuid) ? null : App.getInstance().getLocalDatabase().findFundByUuid(uuid);
    }

    /**
     * The categories of the tab's type, as the category list shows them: in the default book the
     * ones not hidden, in another book those of its list (C for expense, C2 for income) in that
     * order. With none chosen yet, the first is chosen.
     */
    private void loadCategories() {
        final Book book = App.currentBook;
        final boolean income = trade.getType() == 1;
        App.getInstance().getLocalDatabase()
                .observeUndeletedCategoriesByType(trade.getType())
                .map(new Func1<List<Category>, List<Category>>() {
                    @Override
                    public List<Category> call(List<Category> all) {
                        List<Category> result = new ArrayList<>();
                        if (book == null || book.isDefaultBook()) {
                            for (Category c : all) {
                                if (c.getHideTime() == 0) {
                                    result.add(c);
                                }
                            }
                        } else {
                            Map<String, Category> byUuid = new HashMap<>();
                            for (Category c : all) {
                                byUuid.put(c.getUuid(), c);
                            }
                            for (String uuid : StringUtils.split(StringUtils.defaultString(income ? book.getC2() : book.getC()), "|")) {
                                if (byUuid.containsKey(uuid)) {
                                    result.add(byUuid.get(uuid));
                                }
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> list) {
                        categories = list;
                        if (category == null && !list.isEmpty()) {
                            category = list.get(0);
                            showCategory();
                        }
                        binding.viewPager.setAdapter(new CategoryPagerAdapter());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.errorWithThrowable("RecordActivity", "c: " + throwable.getMessage(), throwable);
                    }
                });
    }

    private final CategoryHolder.OnItemClickListener categoryListener = new CategoryHolder.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Category c) {
            category = c;
            showCategory();
        }
    };

    private void showCategory() {
        if (category == null) {
            return;
        }
        int color = AppHelper.getCategoryColor(this, category);
        binding.icon.setImageResource(AppHelper.getCategoryIconRes(this, category));
        binding.icon.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.dayText.setText(category.getName());
    }

    /**
     * Pages of PAGE_SIZE categories, five to a row.
     */
    private class CategoryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (categories.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridLayout grid = new GridLayout(RecordActivity.this);
            grid.setColumnCount(5);
            int end = Math.min(categories.size(), (position + 1) * PAGE_SIZE);
            for (int i = position * PAGE_SIZE; i < end; i++) {
                grid.addView(new CategoryView(RecordActivity.this).bind(categories.get(i), categoryListener));
            }
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void refreshFund() {
        binding.keyBoard.getFundTextView().setText(fund == null ? "无账户" : fund.getName());
    }

    private void pickFund() {
        App.getInstance().getLocalDatabase().observeVisibleFunds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Fund>>() {
                    @Override
                    public void call(final List<Fund> funds) {
                        String[] names = new String[funds.size() + 1];
                        names[0] = "无账户";
                        for (int i = 0; i < funds.size(); i++) {
                            names[i + 1] = funds.get(i).getName();
                        }
                        new AlertDialog.Builder(RecordActivity.this)
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        fund = which == 0 ? null : funds.get(which - 1);
                                        fundChosen = true;
                                        refreshFund();
                                    }
                                })
                                .show();
                    }
                });
    }

    private void refreshRemark() {
        binding.keyBoard.getRemarkTextView().setText(StringUtils.isEmpty(remark) ? "备注" : remark);
    }

    /**
     * The remark with the trade's images; the last tile adds an image, the others open the viewer,
     * which can remove them.
     */
    private void showRemarkDialog() {
        final RecordRemarkView remarkView = new RecordRemarkView(this);
        remarkView.setText(StringUtils.defaultString(remark));
        imageAdapter = new ItemAdapter(new ViewHolderRegistry().register(ImageItemHolder.class));
        imageAdapter.setShowFooter(false);
        remarkView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 4));
        remarkView.getRecyclerView().setAdapter(imageAdapter);
        refreshImages();
        new AlertDialog.Builder(this)
                .setView(remarkView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        remark = remarkView.getContent();
                        refreshRemark();
                    }
                })
                .show();
    }

    private final ImageItemHolder.ImageClickListener imageClickListener = new ImageItemHolder.ImageClickListener() {
        @Override
        public void onImageClick(String imagePath) {
            if (imagePath == null) {
                Matisse.from(RecordActivity.this)
                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                        .forResult(REQUEST_IMAGE);
            } else {
                ImageActivity.start(RecordActivity.this, new ArrayList<>(images), images.indexOf(imagePath), true);
            }
        }
    };

    private void refreshImages() {
        if (imageAdapter == null) {
            return;
        }
        List<ItemData> items = new ArrayList<>();
        for (String image : images) {
            ItemDataFactory.of(image)
                    .setViewHolderClass(ImageItemHolder.class)
                    .putAttribute("callback", imageClickListener)
                    .addTo(items);
        }
        ItemDataFactory.of((String) null)
                .setCheck(true)
                .setViewHolderClass(ImageItemHolder.class)
                .putAttribute("callback", imageClickListener)
                .addTo(items);
        imageAdapter.setItems(items);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Each picked image is copied into the image folder and kept as its image tag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        new File(ImagePaths.getImageDir()).mkdirs();
        for (String path : Matisse.obtainPathResult(data)) {
            String name = UUID.randomUUID().toString() + "."
                    + StringUtils.defaultIfEmpty(FilenameUtils.getExtension(path), "jpeg");
            try {
                InputStream inputStream = path.contains("://")
                        ? getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
                AppUtils.copyStream(inputStream, new FileOutputStream(new File(ImagePaths.getImageDir(), name)));
                images.add(AppHelper.toImageTag(name));
            } catch (IOException e) {
                LogUtil.errorWithThrowable("RecordActivity", "i: " + e.getMessage(), e);
            }
        }
        refreshImages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveImageEvent(RemoveImageEvent event) {
        images.remove(event.url);
        refreshImages();
    }

    /**
     * The keypad's extra key shows the day when it is not today.
     */
    private void refreshDate() {
        boolean today = new LocalDate(trade.getRecordTime()).equals(LocalDate.now());
        binding.keyBoard.setExtraMsg(today ? "" : DateFormatUtils.format(trade.getRecordTime(), "MM/dd"));
    }

    private void pickDate() {
        final DateTime dateTime = new DateTime(trade.getRecordTime());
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
                        // Keeps the time of day of the trade.
                        DateTime selected = new DateTime(calendarDay.getYear(), calendarDay.getMonth(),
                                calendarDay.getDay(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
                        trade.setRecordTime(selected.getMillis());
                        refreshDate();
                    }
                })
                .show();
    }

    /**
     * Reached from the keypad's OK key once the field holds a single amount. An empty or zero
     * amount, or a negative result, is refused.
     */
    private void saveTrade() {
        double amount = AppHelper.parseDoubleSafe(StringUtils.defaultIfEmpty(ViewUtils.getText(binding.amountInput), "0"));
        if (amount <= 0 || binding.monthTitleText.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "金额需大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        if (trade.getType() != 2 && category == null) {
            Toast.makeText(this, "未选择分类", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks a second save.
        binding.keyBoard.setEnabled(false);

        long now = System.currentTimeMillis();
        trade.setAmount(amount);
        if (category != null) {
            trade.setCategory(category.getUuid());
        }
        trade.setFund(fund == null ? null : fund.getUuid());
        trade.setRemark(remark);
        trade.setImages(AppHelper.joinPipe(images));
        trade.setUpdateTime(now);
        trade.setIsSync(false);
        if (editing) {
            App.getInstance().getLocalDatabase().updateTrade(trade);
        } else {
            trade.setCreateTime(now);
            String cb = preferences.getString("cb", "");
            trade.setB("default".equals(cb) ? "" : cb);
            App.getInstance().getLocalDatabase().insertTrade(trade);
        }

        // The account's balance follows its trades: the edited trade's old effect is taken back.
        moveBalance(savedFund, -savedAmount, now);
        moveBalance(trade.getFund(), signedAmount(trade), now);

        EventBus.getDefault().post(new RefreshEvent());
        AppHelper.updateAllWidgets(this);
        finish();
    }

    /**
     * An expense takes its amount off the account, an income adds it.
     */
    private static double signedAmount(Trade trade) {
        return trade.getType() == 1 ? trade.getAmount() : -trade.getAmount();
    }

    private static void moveBalance(String fundUuid, double change, long now) {
        Fund account = StringUtils.isEmpty(fundUuid) ? null : App.getInstance().getLocalDatabase().findFundByUuid(fundUuid);
        if (account == null || change == 0) {
            return;
        }
        account.setAmount(account.getAmount() + change);
        account.setUpdateTime(now);
        account.setIsSync(false);
        App.getInstance().getLocalDatabase().observeSaveFund(account).toBlocking().single();
    }
}
