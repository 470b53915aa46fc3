/*
 * Creates a new fund record or edits one passed in the intent, using one shared Fund object that
 * the form fills in. onCreate picks the mode: a serialized "FUND" extra means editing, and its
 * type, bank and icon are copied into fields; otherwise a fresh Fund gets the requested type and a
 * random UUID. setupViews fills the form and wires the switches, which write into the fund at
 * once. For credit card or custom types it also opens bottom-sheet pickers whose listeners set
 * bankType or iconType. saveFund checks the input, copies it into the fund, saves it through the
 * local database observable, posts FundChangedEvent, may start a sync, and finishes.
 */
package com.eldaza.money.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AccountEditBinding;
import app.databinding.AbstractEmptyListBinding;
import app.databinding.CustomListBinding;
import app.fund.FundFeedbackHolder;
import app.fund.FundIconHelper;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import app.util.ViewUtils;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import base.BaseActivity;

import sync.RefreshEvent;
import sync.SyncStrategy;

import event.FundChangedEvent;

import java.util.ArrayList;
import java.util.UUID;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Page for creating or editing a fund
 */
public class FundRecordActivity extends BaseActivity {

  /**
   * Comes from the "FUND_TYPE" extra and is replaced by the fund's own type when editing. It
   * selects the title, the loan, credit card or custom-type branches, and the default sign.
   */
  private int fundType;
  /**
   * The object every switch listener and saveFund write into. When editing it is the copy
   * deserialized from the intent, and that copy is what gets saved.
   */
  private Fund fund;
  private boolean isEditing;
  /**
   * Stays 0 for a new fund until a bank is chosen. saveFund always writes it back, so an edit
   * keeps the loaded value unless the user picks another bank.
   */
  private int bankType;
  /**
   * Set only by iconListener or from the edited fund. saveFund copies it into the fund as it is.
   */
  private int iconType;
  // dialog
  private BottomSheetDialog iconDialog;
  /**
   * Replaced on every showBankDialog call, so bankListener always dismisses the most recently
   * opened sheet.
   */
  private BottomSheetDialog bankDialog;
  // binding
  private AccountEditBinding binding;
  // adapter
  private ItemAdapter bankAdapter;
  /**
   * Created in showIconDialog just before fillIconList, which writes into it and would fail if it
   * were still null.
   */
  private ItemAdapter iconAdapter;

  /**
   * The available flag is the flag1 value set in fillIconList. A locked icon opens the pay page
   * and leaves the dialog open with iconType unchanged.
   */
  IconHolder.IconListener iconListener = new IconHolder.IconListener() {
    @Override
    public void onIconSelected(View view, int amount, boolean available) {
      if (available) {
        iconType = amount;
        FundIconHelper.setFundIcon(binding.secondImageView, amount);
        iconDialog.dismiss();
      } else {
        PayActivity.open(FundRecordActivity.this);
      }
    }
  };

  BankHolder.BankListener bankListener = new BankHolder.BankListener() {
    @Override
    public void onBankSelected(View view, int amount) {
      binding.textView.setVisibility(View.GONE);

      bankType = amount;
      // Passes null as the image view, so this call binds only the name edit text. The second call
      // binds the header image and label.
      FundIconHelper.bindBankView(FundRecordActivity.this,
          null, binding.editItem.getEditTextView(), amount, true, fundType);
      ViewUtils.showKeyboard(binding.editItem.getEditTextView());
      FundIconHelper.bindBankView(FundRecordActivity.this,
          binding.secondImageView, binding.thirdTextView, amount, true, fundType);

      bankDialog.dismiss();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_fund_record);

    // Defaults to 0 when the extra is absent.
    fundType = getIntent().getIntExtra("FUND_TYPE", 0);

    // check is edit or not
    fund = (Fund) getIntent().getSerializableExtra("FUND");
    if (fund != null) {
      isEditing = true;
      fundType = fund.getType();
      bankType = fund.getBankType();
      iconType = fund.getIcon();
    } else {
      // The UUID is assigned here, so a new fund has its identity before the first save.
      fund = new Fund();
      fund.setType(fundType);
      fund.setUuid(UUID.randomUUID().toString());
    }

    // Both setup steps read isEditing and fundType, so they must run after the mode is settled
    // above.
    setupToolbar();
    setupViews();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  private void fillIconList(AbstractEmptyListBinding binding) {
    ArrayList<ItemData> list = new ArrayList<>();
    // only the first five icons are free without payment
    for (int i = 0; i < 12; i++) {
      // The loop index runs from 0 to 11 and each item holds i + 1, so the icons are 1 to 12. For
      // example, icon 6 (i = 5) is marked unavailable unless the user has paid.
      ItemDataFactory.of(i + 1)
          .setViewHolderClass(IconHolder.class)
          .setFlag1(PayStatePrefs.isMoneyPayed() || i < 5)
          .putAttribute("callback", iconListener)
          .addTo(list);
    }
    iconAdapter.setItems(list);
    iconAdapter.notifyDataSetChanged();
  }

  private void fillBankList(CustomListBinding binding) {
    ArrayList<ItemData> list = new ArrayList<>();

    // The counter is incremented before use, so the banks added here are 1 to 53.
    for (int i = 0; i < 53; ) {
      i++;
      ItemDataFactory.of(i)
          .setViewHolderClass(BankHolder.class)
          .putAttribute("callback", bankListener)
          .addTo(list);
    }

    // Bank 0 goes after 1 to 53, so it is the last bank row. The feedback row with null data
    // follows it, for 55 items in total.
    ItemDataFactory.of(0)
        .setViewHolderClass(BankHolder.class)
        .putAttribute("callback", bankListener)
        .addTo(list);
    ItemDataFactory.of(null).setViewHolderClass(FundFeedbackHolder.class).addTo(list);
    bankAdapter.setItems(list);
    bankAdapter.notifyDataSetChanged();
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_close, R.color.color51));
    // type 2 is a credit card account
    actionBar.setTitle(fundType == 2
        ? (isEditing ? "编辑信用卡账户" : "添加信用卡账户")
        : (isEditing ? "编辑账户" : "添加账户"));
  }

  private void setupViews() {
    binding.editItem.setTitle("名称");
    binding.editItem.getEditTextView().setHint("账户名称");

    binding.secondEditItem.setTitle("备注");
    binding.secondEditItem.getEditTextView().setHint("添加备注");

    // Only loan types show the second money field for the limit. For other types it stays hidden
    // and saveFund reads an empty value, which becomes 0.
    if (FundIconHelper.isLoanType(fundType)) {
      binding.moneyEditItem.setTitle("欠款(选填)");
      binding.secondMoneyEditItem.setVisibility(View.VISIBLE);
      binding.secondMoneyEditItem.setTitle("额度");
      binding.secondMoneyEditItem.getEditTextView().setHint("0");
      binding.secondMoneyEditItem.setSign(AppHelper.getCurrencySign());
    } else {
      binding.moneyEditItem.setTitle("余额(选填)");
      binding.secondMoneyEditItem.setVisibility(View.GONE);
    }
    binding.moneyEditItem.getEditTextView().setHint("0");

    binding.switchItem.setTitle("隐藏账户");
    // The include-in-total switch is enabled only while the hidden switch is checked.
    binding.switchItem.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        fund.setHidden(b);
        ViewUtils.setViewEnabled(binding.switchItemAlt, b);
      }
    });

    binding.switchItemAlt.setTitle("计入总资产");
    binding.switchItemAlt.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The fund stores the inverse of this switch: checked means ignore is false.
        fund.setIgnore(!b);
      }
    });

    binding.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        saveFund();
      }
    });

    if (isEditing) {
      binding.editItem.setContent(fund.getName());
      binding.secondEditItem.setContent(StringUtils.defaultString(fund.getRemark()));
      FundIconHelper.bindFundWithColor(this, binding.secondImageView, binding.thirdTextView, fund);

      // The field shows only the magnitude, and the sign is kept separately. For example, -120.5
      // shows 120.5 with plus false. A zero amount leaves the field empty and takes its sign from
      // the type, so loans default to minus.
      if (fund.getAmount() != 0.0) {
        binding.moneyEditItem.setContent(AppHelper.formatAmount(Math.abs(fund.getAmount())));
      }
      binding.moneyEditItem.setSign(AppHelper.getCurrencySign());
      if (fund.getAmount() > 0) {
        binding.moneyEditItem.setPlus(true);
      } else if (fund.getAmount() < 0) {
        binding.moneyEditItem.setPlus(false);
      } else {
        binding.moneyEditItem.setPlus(!FundIconHelper.isLoanType(fundType));
      }
      // A limit that is not positive is not shown, so the field keeps its "0" hint.
      if (fund.getLimit() > 0) {
        binding.secondMoneyEditItem.setContent(AppHelper.formatAmount(Math.abs(fund.getLimit())));
      }

      // setChecked fires the listeners above, which write the same values back into the fund. The
      // hidden switch is set first, so the enabled state of the include switch is settled before
      // it is checked.
      binding.switchItem.getSwitchView().setChecked(fund.getHidden());
      binding.switchItemAlt.getSwitchView().setChecked(!fund.getIgnore());
    } else {
      // The type's defaults are bound into the name field and the header.
      FundIconHelper.bindFundType(this, null, binding.editItem.getEditTextView(), fundType);
      FundIconHelper.bindFundType(this, binding.secondImageView, binding.thirdTextView, fundType);

      binding.moneyEditItem.setContent("");
      binding.moneyEditItem.setSign(AppHelper.getCurrencySign());
      binding.moneyEditItem.setPlus(!FundIconHelper.isLoanType(fundType));

      // Custom types start with an empty name, overwriting the default bound above.
      if (FundIconHelper.isCustomAccountType(fundType)) {
        binding.editItem.setContent("");
      }

      // Checked here means ignore is false. The hidden state comes from the "IS_HIDDEN" extra that
      // start() writes.
      binding.switchItemAlt.getSwitchView().setChecked(true);
      binding.switchItem.getSwitchView().setChecked(getIntent().getBooleanExtra("IS_HIDDEN", false));
    }

    // only credit card show
    if (FundIconHelper.isCreditCardType(fundType)) {

      binding.imageView.setVisibility(View.VISIBLE);
      binding.textView.setVisibility(View.VISIBLE);
      binding.textView.setText("点击选择银行");

      binding.layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showBankDialog();
        }
      });

      // A new credit card starts with an empty name. The name is filled in when a bank is chosen.
      if (!isEditing) {
        binding.editItem.setContent("");
      }
    } else if (FundIconHelper.isCustomAccountType(fundType)) {
      binding.imageView.setVisibility(View.VISIBLE);
      binding.textView.setVisibility(View.VISIBLE);
      binding.textView.setText("点击选择图标");

      binding.layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showIconDialog();
        }
      });
    }

    ViewUtils.showKeyboard(binding.editItem.getEditTextView());
    ViewUtils.showKeyboard(binding.moneyEditItem.getEditTextView());
  }

  private void saveFund() {
    AppUtils.hideKeyboard(binding.secondEditItem.getEditTextView());
    // The name is the only required field. On an empty name the method returns before disabling
    // the button or touching the fund.
    String text = ViewUtils.getTextValue(binding.editItem.getEditTextView());
    if (StringUtils.isEmpty(text)) {
      Toast.makeText(this, "账户名称不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    // The button is disabled only after the name check passes. Only an unreadable number or the
    // error callback below enables it again.
    binding.saveButton.setEnabled(false);
    fund.setName(text);

    double limit;
    final double amount;
    try {
      // Empty fields fall back to "0" before parsing, so only text that is not a number throws. An
      // input such as "abc" shows the format toast.
      limit = Double.parseDouble(
          StringUtils.defaultIfEmpty(ViewUtils.getTextValue(binding.secondMoneyEditItem.getEditTextView()), "0"));
      amount = Double.parseDouble(
          StringUtils.defaultIfEmpty(ViewUtils.getTextValue(binding.moneyEditItem.getEditTextView()), "0"));
    } catch (NumberFormatException e) {
      Toast.makeText(this, "金额格式不正确", Toast.LENGTH_SHORT).show();
      binding.saveButton.setEnabled(true);
      return;
    }
    // A zero limit leaves the fund's existing limit unchanged, so clearing the field while editing
    // keeps the old limit.
    if (limit != 0) {
      fund.setLimit(limit);
    }

    // Read before setAmount overwrites it. It is used for the reset check below and as the trade
    // remark.
    final double oldAmount = fund.getAmount();
    // The field holds a magnitude and the sign control supplies the sign. For example, 200 typed
    // with minus selected stores -200.
    fund.setAmount(binding.moneyEditItem.isPositive() ? amount : -amount);

    fund.setIcon(iconType);
    fund.setRemark(ViewUtils.getTextValue(binding.secondEditItem.getEditTextView()));
    fund.setBankType(bankType);

    if (isEditing) {
      // The new signed amount is compared with the signed oldAmount. Changing only the sign, such
      // as -50 to 50, also records a reset.
      if (fund.getAmount() != oldAmount) {
        fund.setResetAmount2(fund.getAmount());
        fund.setAmountTime2(System.currentTimeMillis());
      }
    } else {
      // The create time is set only for new funds. Edits keep the stored create time.
      fund.setCreateTime(System.currentTimeMillis());
    }
    fund.setUpdateTime(System.currentTimeMillis());
    // Marks the record as changed locally and not yet synced.
    fund.setIsSync(false);

    LogUtil.info("FundRecord", "sv f: " + isEditing + ", " + fund.toString());

    App.getInstance().getLocalDatabase().observeSaveFund(fund)
        .doOnNext(new Action1<Fund>() {
          @Override
          public void call(Fund fund1) {
            Trade trade = new Trade();
            trade.setAmount(fund1.getAmount());
            trade.setFund(fund1.getUuid());
            trade.setRemark(String.valueOf(oldAmount));
            trade.setUuid(UUID.randomUUID().toString());
            trade.setCreateTime(System.currentTimeMillis());
            trade.setUpdateTime(System.currentTimeMillis());
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Fund>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onNext(Fund value) {
            // NewFundChooseActivity listens for this event and closes itself, so the user does not
            // land back on the type chooser.
            EventBus.getDefault().post(new FundChangedEvent(value));
            AppHelper.updateAllWidgets(FundRecordActivity.this);

            // sync right away for paid users with sync enabled
            if (preferences.getBoolean("sync_enable", true) &&
                PayStatePrefs.isMoneyPayed() && !PayStatePrefs.isAdvancedPlan()) {
              EventBus.getDefault().post(new RefreshEvent());
              SyncStrategy.getStrategy().sync();
            }

            finish();
          }

          @Override
          public void onError(Throwable e) {
            // Re-enables the button so the user can retry. The error is logged but no message is
            // shown.
            binding.saveButton.setEnabled(true);
            LogUtil.errorWithThrowable("FundRecord", "save error: " + e.getMessage(), e);
          }
        });
  }

  private void showBankDialog() {
    // A new dialog and a new adapter are built on each tap. The adapter must exist before
    // fillBankList fills it.
    bankDialog = new BottomSheetDialog(this);
    CustomListBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_bank_list, null, false);
    bankDialog.setContentView(binding.getRoot());

    bankAdapter = new ItemAdapter(
        new ViewHolderRegistry()
            .register(BankHolder.class)
            .register(FundFeedbackHolder.class));
    bankAdapter.setShowFooter(false);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(bankAdapter);

    fillBankList(binding);

    binding.closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bankDialog.dismiss();
      }
    });

    bankDialog.show();
  }

  private void showIconDialog() {
    iconDialog = new BottomSheetDialog(this);
    AbstractEmptyListBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_custom_icon_list, null, false);
    iconDialog.setContentView(binding.getRoot());

    iconAdapter = new ItemAdapter(
        new ViewHolderRegistry()
            .register(IconHolder.class));
    iconAdapter.setShowFooter(false);

    // Uses five columns, so the 12 icons lay out as rows of 5, 5 and 2.
    binding.list.setLayoutManager(new GridLayoutManager(this, 5));
    binding.list.setItemAnimator(new DefaultItemAnimator());
    binding.list.setHasFixedSize(true);
    binding.list.setAdapter(iconAdapter);

    fillIconList(binding);

    binding.addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        iconDialog.dismiss();
      }
    });

    iconDialog.show();
  }

  /**
   * Opens the activity in create mode. The extras set the fund type and the initial hidden switch.
   */
  public static void start(Context context, int fundType, boolean isHidden) {

    Intent intent = new Intent(context, FundRecordActivity.class);
    intent.putExtra("FUND_TYPE", fundType);
    intent.putExtra("IS_HIDDEN", isHidden);

    context.startActivity(intent);
  }

  /**
   * Opens the activity in edit mode. The Fund travels as a serializable extra, so the activity
   * edits and saves its own copy.
   */
  public static void startEdit(Context context, Fund fund) {

    Intent intent = new Intent(context, FundRecordActivity.class);
    intent.putExtra("FUND", fund);

    context.startActivity(intent);
  }
}
