/*
 * Builds the navigation drawer. It inflates the view_drawer layout and fills its menu container
 * with MenuItemView rows made by createMenuItem. Each row's click goes through a switch on its tag
 * string, which starts an activity, calls the books listener or toggles night mode. The header
 * image, the account name and the pay row's visibility are read from the app preferences, the
 * session and the pay state. They are refreshed once at the end of initViews and again whenever
 * the host calls the public update methods. toggleNightMode keeps three things in step: the
 * "is_night" preference, NightModeHelper.nightMode and the AppCompat night-mode settings.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import app.databinding.UserProfileBinding;
import com.bumptech.glide.Glide;
import app.session.SessionManager;
import app.util.DisplayUtil;
import app.util.NightModeHelper;
import app.util.ViewUtils;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.budget.BudgetActivity;
import com.eldaza.money.calendar.CalendarActivity;
import com.eldaza.money.data.remote.AU;
import com.eldaza.money.fund.FundActivity;
import com.eldaza.money.login.FeedbackActivity;
import com.eldaza.money.login.UserInfoActivity;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.setting.CardBgActivity;
import com.eldaza.money.setting.SettingActivity;
import com.eldaza.money.statistics.StatisticsActivity;

import res.ColorRes;

import text.StringUtils;

public class DrawerView extends FrameLayout {

  /**
   * Called when the "books" row is clicked. It is not null-checked, so the host must set it before
   * that row can be clicked.
   */
  public OnBooksClickListener booksListener;

  public DrawerView(Context context) {
    super(context);
    initViews();
  }

  public DrawerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Set by initViews before anything else touches it; every update method reads views through it.
   */
  private UserProfileBinding binding;
  /**
   * Created even when the "enable_book" preference keeps it out of the container, so
   * updateBookDesc can always reach it.
   */
  private MenuItemView bookItem;
  /**
   * Kept so updatePayState can change this row's visibility after the menu is built.
   */
  private MenuItemView payItem;

  /**
   * Flips the mode based on NightModeHelper.nightMode, not on the switch's checked state. For
   * example, with nightMode false, it stores "is_night" = true, sets MODE_NIGHT_YES locally and as
   * the default, and sets the flag to true. The cast needs the view's context to be an
   * AppCompatActivity; any other context throws ClassCastException.
   */
  private void toggleNightMode() {
    boolean isNightMode = NightModeHelper.nightMode;
    App.getInstance().getPreferences().edit().putBoolean("is_night", !isNightMode)
        .apply();
    AppCompatActivity activity = (AppCompatActivity) this.getContext();
    activity.getDelegate().setLocalNightMode(
        isNightMode ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    AppCompatDelegate.setDefaultNightMode(
        isNightMode ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    NightModeHelper.nightMode = !isNightMode;
    // Recreating the activity applies the new mode and rebuilds this drawer, and the rebuilt
    // switch reads the stored preference back.
    activity.recreate();
  }

  /**
   * Appends a 1dp, full-width line in the theme's divider colour, with 20dp start and end margins
   * and 14dp top and bottom margins.
   */
  private View addDivider(ViewGroup container) {
    View divider = new View(this.getContext());
    divider.setBackgroundColor(ViewUtils
        .resolveThemeColor(this.getContext(), R.attr.dividerColor));
    // Added before its params are touched, because a new View has no LayoutParams until addView
    // gives it the container's defaults. The cast below also needs the container to be a
    // LinearLayout.
    container.addView(divider);
    divider.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    divider.getLayoutParams().height = DisplayUtil.dpToPx(getContext(),
        1.0F);
    int dividerPadding = DisplayUtil
        .dpToPx(this.getContext(), 14.0F);
    int startEndPadding = DisplayUtil
        .dpToPx(this.getContext(), 20.0F);
    ((LinearLayout.LayoutParams) divider.getLayoutParams())
        .setMargins(startEndPadding, dividerPadding, startEndPadding,
            dividerPadding);
    return divider;
  }

  /**
   * The tag picks both whether a switch is shown and what a click does. A tag that matches no case
   * gives a row whose click does nothing.
   */
  private MenuItemView createMenuItem(int iconRes, String title, String desc,
      String tag) {
    MenuItemView menuItem = new MenuItemView(this.getContext());
    menuItem.bind(iconRes, title, desc);
    if (tag.equals("night")) {
      menuItem.showSwitch();
      // The listener is removed, and inside the posted task the saved state is restored before the
      // listener is attached again. This keeps setChecked from firing toggleNightMode and
      // recreating the activity.
      menuItem.getSwitch().setOnCheckedChangeListener(null);
      menuItem.getSwitch().post(
          new Runnable() {
            @Override
            public void run() {
              menuItem.getSwitch().setChecked(
                  App.getInstance().getPreferences()
                      .getBoolean("is_night", false));
              menuItem.getSwitch()
                  .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                      toggleNightMode();
                    }
                  });
            }
          });
    }
    // A click anywhere on the night row also toggles, without changing the switch. The switch gets
    // the new value when the activity is recreated.
    menuItem.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (tag) {
          case "books":
            booksListener.onBooksClick();
            break;
          case "budget":
            BudgetActivity.start(getContext(), null,
                App.currentBook);
            break;
          case "pay":
            PayActivity.open(getContext());
            break;
          case "statistic":
            StatisticsActivity.start(getContext());
            break;
          case "calendar":
            CalendarActivity.start(getContext());
            break;
          case "fund":
            FundActivity.start(getContext());
            break;
          case "theme":
            CardBgActivity.start(getContext(), App.currentBook);
            break;
          case "setting":
            SettingActivity.start(getContext());
            break;
          case "night":
            toggleNightMode();
            break;
          case "feedback":
            FeedbackActivity.start(getContext());
            break;
        }
      }
    });
    return menuItem;
  }

  /**
   * Order matters here: the update calls at the end read binding, bookItem and payItem, so they
   * must run after all three exist.
   */
  private void initViews() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()),
        R.layout.view_drawer, this, true);
    binding.tvNickName.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            UserInfoActivity.start(DrawerView.this.getContext());
          }
        });
    binding.tvDesc.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            UserInfoActivity.start(DrawerView.this.getContext());
          }
        });
    bookItem = createMenuItem(R.drawable.ic_motion_24px, "账本", "",
        "books");
    // "enable_book" defaults to true. When it is false, both the books row and the divider after
    // it are left out.
    if (App.getInstance().getPreferences().getBoolean("enable_book", true)) {
      binding.menuContainer.addView(bookItem);
      addDivider(binding.menuContainer);
    }
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_creditcard_24px, "账户", "", "fund"));
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_insights_24px, "报表", "", "statistic"));
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_calendarmonth_24px, "日历", "", "calendar"));
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_hourglassempty_24px, "预算", "", "budget"));
    addDivider(binding.menuContainer);
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_modenight_24px, "夜间", "", "night"));
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_gradient_24px, "背景", "", "theme"));
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_settings_24px,  "设置", "", "setting"));
    binding.menuContainer.addView(createMenuItem(R.drawable.ic_hearing_24px, "反馈", "", "feedback"));
    payItem = createMenuItem(R.drawable.ic_redeem_24px, "解锁高级版", "", "pay");
    binding.menuContainer.addView(payItem);
    // updateAccountName also calls updatePayState when a user is logged in, so a logged-in user's
    // pay row is updated twice here.
    updateAccountName();
    updatePayState();
    updateHeader();
  }

  /**
   * Shows the name of App.currentBook on the books row; this works even if the row was never added
   * to the container.
   */
  public void updateBookDesc() {
    bookItem.setDesc(App.currentBook.getN());
  }

  /**
   * A non-empty "header" preference is loaded into bgHeader with Glide, both texts take color5 and
   * the line is hidden. Otherwise bgHeader gets the default drawable in day mode and resource 0
   * (no image) in night mode, the texts take the theme colours and the line is shown.
   */
  public void updateHeader() {
    SharedPreferences preferences = App.getInstance().getPreferences();
    String header = preferences.getString("header", "");
    if (!StringUtils.isEmpty(header)) {
      Glide.with(getContext()).load(header)
          .into(binding.bgHeader);
      binding.tvNickName.setTextColor(ColorRes.getColor(getContext(), R.color.color5));
      binding.tvDesc.setTextColor(ColorRes.getColor(getContext(), R.color.color5));
      binding.viewLine.setVisibility(GONE);
    } else {
      binding.bgHeader
          .setImageResource(NightModeHelper.nightMode ? 0
              : R.drawable.bg_nav_head);
      binding.tvNickName
          .setTextColor(ColorRes.getColor(getContext(), R.color.colorText));
      binding.tvDesc
          .setTextColor(ColorRes.getColor(getContext(), R.color.colorSubTitle));
      binding.viewLine.setVisibility(VISIBLE);
    }
  }

  /**
   * The pay row is visible exactly when PayStatePrefs.isMoneyPayed() returns true.
   */
  public void updatePayState() {
    boolean payed = PayStatePrefs.isMoneyPayed();
    ViewUtils.setVisible(payItem, payed);
  }

  public ImageView getHeaderBg() {
    return binding.bgHeader;
  }

  /**
   * With no saved user, a fixed login label is shown. With a user, the "nick" preference is shown
   * if it is non-empty, otherwise the username. The exception is a user for whom isOnlyWx() is
   * true and whose nick is empty: that case shows a fixed account label.
   */
  public void updateAccountName() {
    SharedPreferences preferences = App.getInstance().getPreferences();
    AU user = SessionManager.loadAuthUser();
    TextView view = binding.tvNickName;
    if (null != user) {
      String nickName = preferences.getString("nick", "");
      if (user.isOnlyWx() && StringUtils.isEmpty(nickName)) {
        view.setText("账号信息");
      } else {
        view.setText(StringUtils.valueOrDefault(nickName, user.getUsername()));
      }
      updatePayState();
    } else {
      view.setText("登录账号");
    }
  }

  /**
   * Sets the description text under the nickname; its visibility is passed
   * StringUtils.isEmpty(desc).
   */
  public void setDesc(String desc) {
    TextView view = binding.tvDesc;
    view.setText(desc);
    ViewUtils.setVisible(view, StringUtils.isEmpty(desc));
  }

  /**
   * Implemented by the host to handle the books row; DrawerView has no books logic of its own.
   */
  public interface OnBooksClickListener {

    void onBooksClick();
  }
}
