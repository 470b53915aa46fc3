/*
 * Lets the user create or rename a custom category that borrows its icon and color from a chosen
 * base category, meaning one with an empty custom field. onCreate reads the extras, builds the
 * toolbar and a five-column icon grid, restores the edited name and base, and then loadCategories
 * maps each database emission into picker items for the main thread. Picking an icon sets
 * selectedCategory and reloads. Saving writes the base's uuid into the custom field, posts a
 * CategoryChangeEvent and finishes.
 */
package com.eldaza.money.category;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.util.AppHelper;
import app.util.AppUtils;

import rx.functions.Action1;
import rx.functions.Func1;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import app.databinding.ToolbarListBinding3;

import text.StringUtils;

import event.CategoryChangeEvent;
import sync.RefreshEvent;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import schedulers.SchedulerProvider;

public class CategoryNewActivity extends BaseActivity {

    private ToolbarListBinding3 binding;
    private boolean isIncome;
    /**
     * Null when creating; otherwise the category being edited, which is changed in place and
     * saved.
     */
    private Category editingCategory;
    private Book book;
    private ItemAdapter categoryAdapter;
    /**
     * Base category whose icon and color the custom one uses; its uuid is written to the custom
     * field on save.
     */
    private Category selectedCategory;
    /**
     * Size of the last emitted list, counting deleted and custom entries too; it becomes the order
     * of a new category, so 12 stored categories give order 12.
     */
    private int categoryCount;

    /**
     * category may be null to create a new one; no book extra is put, so book stays null.
     */
    public static void start(Context context, boolean isIncome, Category category) {
        Intent starter = new Intent(context, CategoryNewActivity.class);
        starter.putExtra("IS_INCOME", isIncome);
        starter.putExtra("CATEGORY", category);
        context.startActivity(starter);
    }

    /**
     * Same as start, but a non-null book makes a newly created category be saved with its hide
     * time set to now.
     */
    public static void startWithBook(Context context, boolean isIncome, Category category, Book book) {
        Intent starter = new Intent(context, CategoryNewActivity.class);
        starter.putExtra("IS_INCOME", isIncome);
        starter.putExtra("CATEGORY", category);
        starter.putExtra("BOOK", book);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_new);

        isIncome = getIntent().getBooleanExtra("IS_INCOME", false);
        editingCategory = (Category) getIntent().getSerializableExtra("CATEGORY");
        book = (Book) getIntent().getSerializableExtra("BOOK");

        // Order matters here. The adapter must exist before loadCategories delivers items.
        // populateEditFields must set selectedCategory first so that the default pick in
        // loadCategories does not replace the edited category's base.
        setupActionBar();
        setupRecyclerView();
        populateEditFields();
        loadCategories();

        // Registered after the first load; onRefreshEvent reloads the grid until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle(isIncome ? "自定义收入分类" : "自定义支出分类");
    }

    private void setupRecyclerView() {
        categoryAdapter = new ItemAdapter(new ViewHolderRegistry().register(CategoryIconHolder.class));
        categoryAdapter.setShowFooter(false);
        
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(categoryAdapter);
    }

    private void populateEditFields() {
        if (editingCategory != null) {
            binding.editText.setText(editingCategory.getName());
            binding.editText.setSelection(editingCategory.getName().length());
            // The base is found by the uuid stored in the edited category's custom field.
            selectedCategory = App.getInstance().getLocalDatabase().findCategoryByUuid(editingCategory.getCustom());
        }
    }

    private void loadCategories() {
        // Each call subscribes anew to the database observable. The mapping runs before observeOn,
        // on whatever thread emits, while the adapter update runs on the main thread.
        App.getInstance().getLocalDatabase().observeCategories()
                .map(new Func1<List<Category>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Category> categories) {
                        categoryCount = categories.size();
                        List<ItemData> itemDataList = new ArrayList<>();
                        // The list must not be empty: with no selection, the first live base
                        // category becomes the default.
                        if (selectedCategory == null) {
                            for (Category candidate : categories) {
                                if (!candidate.getIsDelete() && StringUtils.isEmpty(candidate.getCustom())) {
                                    selectedCategory = candidate;
                                    break;
                                }
                            }
                            if (selectedCategory == null) {
                                // Fallback when no live base category exists: the first entry is
                                // taken even if it is deleted or custom.
                                selectedCategory = categories.get(0);
                            }
                        }
                        for (Category category : categories) {
                            // Only live base categories become picker items, so a custom category
                            // can never be chosen as another's base.
                            if (!category.getIsDelete() && StringUtils.isEmpty(category.getCustom())) {
                                // The selection is matched by uuid rather than by identity because
                                // each emission brings fresh Category objects.
                                ItemDataFactory.of(category)
                                        .setViewHolderClass(CategoryIconHolder.class)
                                        .setFlag1(StringUtils.equals(category.getUuid(), selectedCategory.getUuid()))
                                        .putAttribute("callback", categoryClickListener)
                                        .addTo(itemDataList);
                            }
                        }
                        return itemDataList;
                    }
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Action1<List<ItemData>>() {
                    @Override
                    public void call(List<ItemData> itemData) {
                        // This runs on every emission, refreshes included, so the preview is
                        // re-set even when the selection has not changed; the tint then animates
                        // from a color to itself.
                        updateIconAndTint(selectedCategory);
                        categoryAdapter.setItems(itemData);
                        // The whole list is swapped and redrawn; no per-item diff is made.
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
    }

    CategoryIconHolder.OnIconClickListener categoryClickListener =
            new CategoryIconHolder.OnIconClickListener() {
                @Override
                public void onIconClick(View view, Category category) {
                    // Only the field changes here; the reload moves the flag1 highlight, and the
                    // preview follows in the subscriber.
                    selectedCategory = category;
                    loadCategories();
                }
            };

    private void updateIconAndTint(Category category) {
        // The start color is the preview's current tint for an empty state set, with 0 as the
        // fallback, so consecutive picks animate from the last color shown.
        int startColor = binding.imageView.getBackgroundTintList()
                .getColorForState(new int[]{0}, 0);
        int endColor = AppHelper.getCategoryColor(this, category);

        binding.imageView.setImageResource(AppHelper.getCategoryIconRes(this, category));
        animateBackgroundTint(startColor, endColor);
    }

    private void animateBackgroundTint(int startColor, int endColor) {
        // ofArgb interpolates each ARGB channel over 500 ms, and every frame replaces the
        // preview's tint with the in-between color.
        ValueAnimator colorAnimation = ValueAnimator.ofArgb(startColor, endColor);
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int animatedValue = (int) animator.getAnimatedValue();
                binding.imageView.setBackgroundTintList(ColorStateList.valueOf(animatedValue));
            }
        });
        colorAnimation.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_category_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_check) {
            saveCategory();
        }
        // Other items fall through to super; home-up is handled by onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    private void saveCategory() {
        // The name is trimmed first, so a name of only spaces is rejected by the empty check.
        String name = binding.editText.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "自定义分类名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        Category category;
        if (editingCategory == null) {
            category = new Category();
            // A new category gets a random uuid, the current time as its creation time, the next
            // order slot, and type 1 for income or 0 for expense.
            category.setUuid(UUID.randomUUID().toString());
            category.setCreateTime(System.currentTimeMillis());
            category.setOrder(categoryCount);
            category.setType(isIncome ? 1 : 0);
            if (book != null) {
                category.setHideTime(System.currentTimeMillis());
            }
        } else {
            // An edit mutates the passed-in object and only stamps the update time; uuid, order
            // and type stay as they were.
            category = editingCategory;
            category.setUpdateTime(System.currentTimeMillis());
        }
        // Both paths set isSync to false and store the trimmed name and the chosen base's uuid.
        category.setIsSync(false);
        category.setName(name);
        category.setCustom(selectedCategory.getUuid());

        App.getInstance().getLocalDatabase().observeSaveCategory(category)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Action1<Category>() {
                    @Override
                    public void call(Category category) {
                        // The event carries the saved category only when it is new; an edit posts
                        // null in both slots. The toast and finish wait for the save to emit.
                        EventBus.getDefault().post(new CategoryChangeEvent(
                                null,
                                editingCategory != null ? null : category
                        ));
                        Toast.makeText(CategoryNewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
