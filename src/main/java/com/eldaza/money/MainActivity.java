/*
 * Builds the main screen from the data-bound layout: a ViewPager of month pages, each a
 * ListFragment for the month that monthAt derives from the page position, counted back from this
 * month. Taps on the title, the FABs and the pay button open other screens, and a day picked on a
 * card reaches a new record through selectedDate. The book sheet and the sync button change the
 * current book or start a sync. The activity stays registered with EventBus from onCreate to
 * onDestroy, and its handlers refresh the drawer, the sync bar, the FAB position or the screen
 * lock, or rebuild the whole screen with recreate.
 */
package com.eldaza.money;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.book.BookActivity;
import com.eldaza.money.calendar.CalendarActivity;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.list.ListFragment;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.record.RecordActivity;
import com.eldaza.money.search.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import java.util.List;

import account.LogoutEvent;
import account.NickChangedEvent;
import app.session.LoginSuccessEvent;
import app.util.AppUtils;
import event.EnableBookEvent;
import event.FabPositionChangedEvent;
import event.ScreenLockEvent;
import event.SettingChangedEvent;
import event.StartDayChangedEvent;
import events.UpgradeEvent;
import session.SessionRefreshEvent;
import sync.SyncProgressEvent;
import x2.FontChangeEvent;

import app.databinding.BackupSettingsBinding;
import app.databinding.MainBinding;
import app.util.AppHelper;
import base.BaseActivity;
import events.RefreshBookEvent;
import sync.RefreshEvent;
import sync.SyncStrategy;

/**
 * Main screen: the drawer, one month list a page (the last page is this month) and the FABs to the
 * record screen and the calendar.
 */
public class MainActivity extends BaseActivity {

    /**
     * Number of month pages. Position MONTH_COUNT - 1 is this month and position 0 lies 119 months
     * before it, so the pager covers ten years.
     */
    private static final int MONTH_COUNT = 120;

    /**
     * Set by login and register: whether the signed-in user has no paid plan.
     */
    public static boolean freeUser;

    private MainBinding binding;
    /**
     * First day of the current month, taken once when the activity is built. Every page month and
     * the title range are derived from it.
     */
    private final LocalDate thisMonth = new LocalDate().withDayOfMonth(1);
    /**
     * Stays null until a day is picked. A null value is passed on unchanged when a record is
     * started.
     */
    private LocalDate selectedDate;

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so BaseActivity has filled preferences, which applyFabPosition reads further
        // down.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setMainActivity(this);
        setSupportActionBar(binding.toolbar);
        setTitle("");
        // Links the toolbar's navigation button to the drawer. syncState makes its icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, 0, 0);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.drawer.booksListener = () -> BookActivity.start(this);
        // Fills the drawer's book text now. Later changes arrive through onRefreshBookEvent.
        binding.drawer.updateBookDesc();

        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built for each page the adapter asks for, keyed only by its
                // month.
                return ListFragment.newInstance(monthAt(position));
            }

            @Override
            public int getCount() {
                return MONTH_COUNT;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A day picked on the previous page does not carry over to the new month.
                selectedDate = null;
                updateTitle(position);
            }
        });
        // Opens on this month without a scroll animation, and the title is set directly for that
        // start page.
        binding.viewPager.setCurrentItem(MONTH_COUNT - 1, false);
        updateTitle(MONTH_COUNT - 1);

        // Tapping the title scrolls back to this month, animated.
        binding.vgTitle.setOnClickListener(v -> binding.viewPager.setCurrentItem(MONTH_COUNT - 1));
        binding.fab.setOnClickListener(v -> RecordActivity.start(this, selectedDate, false));
        // The calendar opens on the first day of the month the pager shows now.
        binding.fabCalendar.setOnClickListener(v -> CalendarActivity.startWithDate(this, monthAt(binding.viewPager.getCurrentItem())));
        binding.btnPay.setOnClickListener(v -> PayActivity.open(this));
        binding.ivActionClose.setOnClickListener(v -> binding.vgAction.setVisibility(android.view.View.GONE));
        applyFabPosition();
        // Registered only after the bindings exist, since every handler below touches binding.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        AppUtils.reportDailyState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            SearchActivity.launch(this);
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The FABs sit where the "fab_position_value" setting says; an unknown value leaves the layout's
     * gravity.
     */
    private void applyFabPosition() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llFab.getLayoutParams();
        // An unset value counts as "end". For example, "center" gives BOTTOM | CENTER_HORIZONTAL,
        // while any value outside the three cases leaves params.gravity as it was.
        switch (preferences.getString("fab_position_value", "end")) {
            case "start":
                params.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case "center":
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case "end":
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
        }
        // Setting the params back makes the layout take the new gravity. Changing the object's
        // field alone does not request a new layout.
        binding.llFab.setLayoutParams(params);
    }

    private LocalDate monthAt(int position) {
        // Counts back from this month. Position 119 subtracts 0 months and gives thisMonth;
        // position 117 subtracts 2 and gives the first day of the month two before it.
        return thisMonth.minusMonths(MONTH_COUNT - 1 - position);
    }

    private void updateTitle(int position) {
        binding.tvTitle.setText(AppHelper.formatMonthRange(monthAt(position), thisMonth));
    }

    /**
     * The day picked on a calendar card; a new record is dated on it.
     */
    public void setSelectedDate(LocalDate date) {
        selectedDate = date;
    }

    /**
     * Lets the user pick the current book; the lists reload for it.
     */
    public void showBookSheet() {
        // names[i] mirrors books.get(i), so the index the dialog reports picks the matching book.
        final List<Book> books = App.getInstance().getLocalDatabase().listBooks();
        String[] names = new String[books.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = books.get(i).getN();
        }
        new AlertDialog.Builder(this)
                .setTitle("账本")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is held in App.currentBook and saved under "cb" as the book's
                        // getU value. The two events then tell this activity's drawer, through
                        // onRefreshBookEvent, and any other subscribers to reload.
                        App.currentBook = books.get(which);
                        preferences.edit().putString("cb", App.currentBook.getU()).apply();
                        EventBus.getDefault().post(new RefreshBookEvent());
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                })
                .show();
    }

    /**
     * The WebDAV edition keeps sync_type 0 (no cloud chosen) until a destination is picked here.
     */
    public void onSyncClicked() {
        // The chooser opens only while sync_type is 0 and a subscription is active. In every other
        // case the current SyncStrategy runs a sync.
        if (preferences.getInt("sync_type", 0) == 0 && PayStatePrefs.hasActiveSubscription()) {
            showRemoteChooser();
        } else {
            SyncStrategy.getStrategy().sync();
        }
    }

    /**
     * The binding's buttons: btnKey2 is btn_default, btnKey3 btn_jgy, btnKey5 btn_webdav. The app's
     * own cloud is not part of the WebDAV edition, so the default leads to the purchase.
     */
    private void showRemoteChooser() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BackupSettingsBinding remote = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_remote, null, false);
        dialog.setContentView(remote.getRoot());
        // Each button dismisses the sheet before opening its screen, so the sheet is not left open
        // when the user comes back.
        remote.btnKey2.setOnClickListener(v -> {
            dialog.dismiss();
            PayActivity.open(this);
        });
        remote.btnKey3.setOnClickListener(v -> {
            dialog.dismiss();
            WDActivity.start(this);
        });
        remote.btnKey5.setOnClickListener(v -> {
            dialog.dismiss();
            CustomWDActivity.start(this);
        });
        dialog.show();
    }

    /**
     * The handlers run on the main thread because they update views. Each one refreshes only the
     * part of the screen its event affects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookEvent(RefreshBookEvent event) {
        binding.drawer.updateBookDesc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        binding.drawer.updateAccountName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        binding.drawer.updateAccountName();
        binding.drawer.updatePayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickChangedEvent(NickChangedEvent event) {
        binding.drawer.updateAccountName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionRefreshEvent(SessionRefreshEvent event) {
        binding.drawer.updateAccountName();
        binding.drawer.updatePayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncProgressEvent(SyncProgressEvent event) {
        // The bar shows only while the event is visible and progress is below 100. For example, a
        // visible event at 100 hides it.
        binding.progressBar.setProgress(event.progress);
        binding.progressBar.setVisibility(event.visible && event.progress < 100 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFabPositionChangedEvent(FabPositionChangedEvent event) {
        applyFabPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeEvent event) {
        AppUtils.showUpgradeDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenLockEvent(ScreenLockEvent event) {
        applyScreenLock();
    }

    /**
     * The lists, the drawer and the fonts are built from these settings, so the screen is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDayChangedEvent(StartDayChangedEvent event) {
        // recreate runs onDestroy, which unregisters this instance, and the new instance registers
        // again in onCreate.
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontChangeEvent(FontChangeEvent event) {
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnableBookEvent(EnableBookEvent event) {
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChangedEvent(SettingChangedEvent event) {
        recreate();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is shut.
        if (binding.drawerLayout.isDrawerOpen(binding.drawer)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass tears down, so no further event reaches this
        // instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
