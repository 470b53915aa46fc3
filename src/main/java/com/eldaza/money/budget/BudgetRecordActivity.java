/*
 * Creates or edits a single budget and stores it. onCreate reads the budget, a type and the book
 * from the intent; with no budget a new one is made, and type -1 turns it into the overall "all"
 * budget with no category choice. bindViews fills the amount and switches and, for new budgets of
 * type 0, lets the user pick a category from a bottom sheet filled by loadCategories. save checks
 * the input, writes the budget to the database for the default book or into the book's serialized
 * budget list otherwise, posts refresh events and closes.
 */
package com.eldaza.money.budget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.category.CategoryHolder;
import com.eldaza.money.category.CategoryView;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.BudgetEditBinding2;
import app.databinding.FlexTagsBinding;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import app.util.ViewUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Func1;

import org.greenrobot.eventbus.EventBus;

import base.BaseActivity;

import events.RefreshBookEvent;
import events.RefreshBudgetEvent;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.collections4.CollectionUtils;
import rx.android.schedulers.AndroidSchedulers;

public class BudgetRecordActivity extends BaseActivity {

  private BudgetEditBinding2 binding;

  /**
   * The budget being edited or a new one; the picker and save change its fields in place.
   */
  private Budget budget;

  private BottomSheetDialog dialog;

  private Book book;

  /**
   * -1 for the overall budget, 0 (the intent default) for a category budget.
   */
  private int type;

  /**
   * True when a budget came in the intent; the category then cannot be changed and the
   * default-book duplicate check in save is skipped.
   */
  private boolean isEdit;
  /**
   * Category of the edited budget, so the picker does not refuse the category it already has.
   */
  private String originalCategoryId;

  /**
   * For the default book a category is refused when its first listed budget is not deleted and it
   * is not originalCategoryId; other books skip the check. An accepted choice sets the budget's
   * category, restyles the header and closes the sheet.
   */
  private CategoryHolder.OnItemClickListener categoryCallback = new CategoryHolder.OnItemClickListener() {
    @Override
    public void onItemClick(View v, Category category) {
      List<Budget> budgets
          = com.eldaza.money.App.getInstance()
          .getLocalDatabase()
          .listBudgetsByCategory(category.getUuid());
      if (!StringUtils.equals(originalCategoryId, category.getUuid()) && !CollectionUtils.isEmpty(budgets) && !budgets.get(0).getIsD() && book.isDefaultBook()) {
        Toast.makeText(BudgetRecordActivity.this, "该分类已设置预算", Toast.LENGTH_SHORT).show();
        return;
      }
      binding.tvTitle.setText(category.getName());
      budget.setC(category.getUuid());
      applyCategoryStyle(category);
      dialog.dismiss();
    }
  };

  /**
   * Default book: every type-0 category. Other books: only the uuids listed in the book's getC()
   * string split on "|", in that list's order and matched against listCategoriesByOrder; uuids
   * with no match are skipped, and a null or empty string splits into no entries, giving an empty
   * sheet.
   */
  private void loadCategories(final FlexTagsBinding b) {
    com.eldaza.money.App.getInstance()
        .getLocalDatabase()
        .observeCategoriesByType(0)
        .map(new Func1<List<Category>, List<Category>>() {
          @Override
          public List<Category> call(List<Category> categories) {
            if (!book.isDefaultBook()) {
              String colors = StringUtils.defaultString(book.getC());
              String[] data = StringUtils.split(colors, "|");
              List<String> bookCategories = new ArrayList<>(Arrays.asList(data));
              categories = new ArrayList<>(bookCategories.size());
              if (!CollectionUtils.isEmpty(bookCategories)) {
                List<Category> all = com.eldaza.money.App.getInstance()
                    .getLocalDatabase()
                    .listCategoriesByOrder();
                for (String s : bookCategories) {
                  for (Category category : all) {
                    if (StringUtils.equals(s, category.getUuid())) {
                      categories.add(category);
                    }
                  }
                }
              }
            }
            return categories;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<Category>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onNext(List<Category> categories) {
            // Each category becomes a CategoryView wired to categoryCallback and appended to the
            // sheet.
            for (Category c : categories) {
              CategoryView view = new CategoryView(BudgetRecordActivity.this);
              b.flexLayout.addView(view.bind(c, categoryCallback));
            }
          }

          @Override
          public void onError(Throwable e) {
            LogUtil.errorWithThrowable("BudgetRecordActivity", "fetch c", e);
          }
        });
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    final ActionBar actionBar = getSupportActionBar();
    getSupportActionBar().setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
        R.drawable.ic_action_arrow_back, R.color.color51));
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("预算编辑");
  }

  private void bindViews() {

    // The overall budget hides both the category row and the exclude-from-total switch, so save
    // leaves its getH() unchanged.
    if (type == -1) {
      binding.budgetView.setTitle("月预算");
      binding.llSelect.setVisibility(View.GONE);
      binding.hideView.setVisibility(View.GONE);
    } else {
      if (StringUtils.isEmpty(budget.getC())) {
        binding.tvTitle.setText("点击选择分类");
      } else {
        Category category
            = com.eldaza.money.App.getInstance()
            .getLocalDatabase()
            .findCategoryByUuid(budget.getC());
        binding.tvTitle.setText(category.getName());
        applyCategoryStyle(category);
      }

      binding.budgetView.setTitle("预算");
      binding.llSelect.setVisibility(View.VISIBLE);
    }
    binding.budgetView.setSign(AppHelper.getCurrencySign());
    binding.budgetView.getEditTextView().setHint("0");
    // A zero amount leaves the field empty so the "0" hint shows; otherwise the absolute value is
    // formatted.
    if (budget.getA() != 0) {
      binding.budgetView.setContent(AppHelper.formatAmount(Math.abs(budget.getA())));
    }
    binding.showView.setTitle("首页显示");
    binding.showView.getSwitchView().setChecked(budget.getS());
    binding.hideView.setTitle("不计入总预算");
    binding.hideView.getSwitchView().setChecked(budget.getH());
    binding.btnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        save();
      }
    });

    // Category choice is only offered for new budgets.
    if (!isEdit) {
      binding.llSelect.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showCategoryPicker();
        }
      });
    }
  }

  private void save() {

    // Only category budgets need a category; the overall one already has "all" from onCreate.
    if (type == 0 && StringUtils.isEmpty(budget.getC())) {
      Toast.makeText(this, "未选择分类", Toast.LENGTH_SHORT).show();
      return;
    }

    double amount;
    // Empty text becomes "0" and unparseable text is caught as 0, so both fail the check below;
    // for example "abc" gives 0 and the "预算需大于0" message.
    try {
      amount = Double.valueOf(StringUtils.defaultIfEmpty(ViewUtils.getText(binding.budgetView.getEditTextView()), "0"));
    } catch (NumberFormatException e) {
      amount = 0;
    }
    if (amount <= 0) {
      Toast.makeText(this, "预算需大于0", Toast.LENGTH_SHORT).show();
      return;
    }
    // Stays disabled from here so the save cannot run twice; it is re-enabled only when the
    // duplicate check refuses.
    binding.btnSave.setEnabled(false);
    budget.setA(amount);
    budget.setIsSync(false);

    budget.setS(binding.showView.getSwitchView().isChecked());
    // The switch is read only while shown, that is for category budgets.
    if (binding.hideView.getVisibility() == View.VISIBLE) {
      budget.setH(binding.hideView.getSwitchView().isChecked());
    }

    budget.setUt(System.currentTimeMillis());
    if (isEdit) {
      budget.setUt(System.currentTimeMillis());
    } else if (book.isDefaultBook()) {
      List<Budget> budgets = com.eldaza.money.App.getInstance().getLocalDatabase().listBudgetsByCategory(budget.getC());
      if (!CollectionUtils.isEmpty(budgets) && !budgets.get(0).getIsD()) {
        Toast.makeText(this, "该分类已设置预算", Toast.LENGTH_SHORT).show();
        binding.btnSave.setEnabled(true);
        return;
      }
    }
    if (book.isDefaultBook()) {
      com.eldaza.money.App.getInstance().getLocalDatabase().saveBudget(budget);
    } else {
      // Every entry with the same getC() is replaced, otherwise the budget is appended; the book
      // is then serialized back, stamped, marked unsynced, saved and announced with
      // RefreshBookEvent.
      List<Budget> budgets = AppUtils.parseBudgets(book.getB());
      boolean contains = false;
      for (int i = 0; i < budgets.size(); i++) {
        if (budgets.get(i).getC().equals(budget.getC())) {
          budgets.set(i, budget);
          contains = true;
        }
      }
      if (!contains) {
        budgets.add(budget);
      }
      book.setB(AppUtils.serializeBudgets(budgets));
      book.setUt(System.currentTimeMillis());
      book.setIsSync(false);
      App.getInstance().getLocalDatabase().updateBook(book);
      EventBus.getDefault().post(new RefreshBookEvent(book));
    }
    // Posted for every save so BudgetActivity reloads.
    EventBus.getDefault().post(new RefreshBudgetEvent());
    AppUtils.hideKeyboard(binding.budgetView);
    finish();
  }

  private void showCategoryPicker() {
    dialog = new BottomSheetDialog(this);
    FlexTagsBinding b =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_category_dialog, null, false);
    loadCategories(b);
    dialog.setContentView(b.getRoot());
    dialog.show();
  }

  /**
   * A null budget means create a new one; type -1 makes it the overall budget.
   */
  public static void start(Context context, Budget budget, int type, Book book) {
    Intent intent = new Intent(context, BudgetRecordActivity.class);
    intent.putExtra("BUDGET", budget);
    intent.putExtra("TYPE", type);
    intent.putExtra("BOOK", book);
    context.startActivity(intent);
  }

  private void applyCategoryStyle(Category category) {
    int color = AppHelper.getCategoryColor(this, category);
    binding.ivIcon.setImageResource(AppHelper.getCategoryIconRes(this, category));
    binding.ivIcon.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_budget_record);
    budget = (Budget) getIntent().getSerializableExtra("BUDGET");
    type = getIntent().getIntExtra("TYPE", 0);
    book = (Book) getIntent().getSerializableExtra("BOOK");
    // A new budget gets its creation time; for type -1 it gets getO() -1, category "all" and
    // setS(true), which BudgetActivity uses to place it in the head row.
    if (budget == null) {
      budget = new Budget();
      budget.setCt(System.currentTimeMillis());
      if (type == -1) {
        budget.setO(-1f);
        budget.setC("all");
        budget.setS(true);
      }
    } else {
      isEdit = true;
      originalCategoryId = budget.getC();
    }
    setupToolbar();
    bindViews();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
