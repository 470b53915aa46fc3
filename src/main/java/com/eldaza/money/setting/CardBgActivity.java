/*
 * The screen edits the background of the Book passed in the "BOOK" extra and shows a preview card
 * next to a three-column grid of the BACKGROUNDS names. bindViews redraws both the preview and the
 * grid from the book's current bg. Every choice ends in saveBg: a grid tap through onItemAction,
 * the text-colour toggle, or the custom dialog. saveBg writes bg and either posts a BookEvent
 * directly or first saves through observeSaveBook and then posts. The book field is replaced by
 * each saved copy, so later choices build on the stored row.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import java.util.ArrayList;

import app.databinding.AccountCardBaseBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import base.BaseActivity;
import events.BookEvent;
import org.greenrobot.eventbus.EventBus;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import text.StringUtils;

/**
 * Picks the home background of a book: the theme colour, a gradient, a built-in picture, an
 * animation, or a colour / image address typed in. The value is kept in the book's bg as
 * "name" or "name|textColor".
 */
public class CardBgActivity extends BaseActivity implements BackgroundCardHolder.OnCardActionListener {

    /**
     * Grid entries in display order; the entry equal to the book's current background name is
     * drawn as selected.
     */
    private static final String[] BACKGROUNDS = {"default", "g1", "g2", "g3", "g4", "g5", "g6",
            "bg1", "bg2", "bg3", "bg4", "bg5", "bg6", "bg7", "bg9", "bg10", "bg11", "bg12", "bg13", "bg14", "bg15",
            "anim1", "anim2", "anim3"};

    private AccountCardBaseBinding binding;
    private ItemAdapter adapter;
    private Book book;

    public static void start(Context context, Book book) {
        Intent intent = new Intent(context, CardBgActivity.class);
        intent.putExtra("BOOK", book);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_bg);
        // Every later step reads book, so the activity must be opened through start with a Book in
        // the extra.
        book = (Book) getIntent().getSerializableExtra("BOOK");

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("首页主题");
        // The preview card reuses the home card layout, with the payment hint hidden and its
        // labels set here.
        binding.tvPayHint.setVisibility(View.GONE);
        binding.tvTotalTitle.setText("结余");
        binding.tvIncomeTitle.setText("收入");
        binding.tvOutcomeTitle.setText("支出");

        // Only BackgroundCardHolder is registered, and every grid item names that class.
        adapter = new ItemAdapter(new ViewHolderRegistry().register(BackgroundCardHolder.class));
        adapter.setShowFooter(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);

        binding.btnFontColor.setText("文字颜色");
        binding.btnFontColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the text between the light and the dark colour the cards use.
                String textColor = "#FFFFFF".equals(AppHelper.getBookTextColor(book)) ? "#6F757B" : "#FFFFFF";
                // The new value keeps the name from AppHelper.getBookBgName and appends the
                // toggled colour: with white text it becomes, for example, "bg3|#6F757B".
                saveBg(AppHelper.getBookBgName(book) + "|" + textColor);
            }
        });
        binding.ibMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();
            }
        });
        bindViews();
    }

    /**
     * Called on create and again after each save, so the preview and the selected mark always
     * follow the book field.
     */
    private void bindViews() {
        String bgName = AppHelper.getBookBgName(book);
        binding.tvBook.setText(book.getN());
        AppHelper.applyBackground(binding.ivBg, binding.animView, bgName);
        // A single parsed colour is applied to all seven preview texts.
        int textColor = Color.parseColor(AppHelper.getBookTextColor(book));
        for (TextView view : new TextView[]{binding.tvBook, binding.tvTotalTitle, binding.tvTotalAmount,
                binding.tvIncomeTitle, binding.tvIncomeAmount, binding.tvOutcomeTitle, binding.tvOutcomeAmount}) {
            view.setTextColor(textColor);
        }

        ArrayList<ItemData> items = new ArrayList<>();
        for (String bg : BACKGROUNDS) {
            // Each item carries the background name as its content, and flag1 marks the current
            // one. The "callback" attribute passes this activity so the holder can report taps to
            // onItemAction.
            ItemDataFactory.of(bg)
                    .setViewHolderClass(BackgroundCardHolder.class)
                    .setFlag1(bg.equals(bgName))
                    .putAttribute("callback", this)
                    .addTo(items);
        }
        // The whole list is replaced and fully redrawn, which moves the selected mark after each
        // save.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAction(String item, boolean isSelected) {
        // Tapping the card already selected saves nothing. Any other card is saved as its bare
        // name, so a "|textColor" suffix set earlier is dropped.
        if (!isSelected) {
            saveBg(item);
        }
    }

    /**
     * A colour is "#" and hex digits, an image an http(s) address; other text is refused.
     */
    private void showCustomDialog() {
        final EditText editText = new EditText(this);
        editText.setHint("#RRGGBB / https://");
        new AlertDialog.Builder(this)
                .setTitle("自定义背景")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Surrounding spaces are trimmed so they don't break the prefix checks or
                        // parsing.
                        String value = editText.getText().toString().trim();
                        if (value.startsWith("#")) {
                            try {
                                // parseColor serves only as a check here: input such as "#12345"
                                // throws IllegalArgumentException and shows the format toast
                                // instead of being saved.
                                Color.parseColor(value);
                                saveBg(value);
                            } catch (IllegalArgumentException e) {
                                Toast.makeText(CardBgActivity.this, "颜色格式错误", Toast.LENGTH_SHORT).show();
                            }
                        } else if (value.startsWith("http")) {
                            saveBg(value);
                        } else {
                            Toast.makeText(CardBgActivity.this, "请输入颜色或图片地址", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A book not stored yet (new in BookRecordActivity) only hands the value on through the event;
     * a stored one is saved first. The current book is replaced so the home card shows it.
     */
    private void saveBg(String bg) {
        // Set before the branch so both the event path and the database path carry the new value.
        book.setBg(bg);
        if (book.getId() == null) {
            EventBus.getDefault().post(new BookEvent(book));
            // No database round trip happens here, so the preview is redrawn from the in-memory
            // book.
            bindViews();
            return;
        }
        // This marks the book as changed for the next sync and stamps ut, the field the sync merge
        // compares for books.
        book.setIsSync(false);
        book.setUt(System.currentTimeMillis());
        App.getInstance().getLocalDatabase().observeSaveBook(book)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Book>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Book saved) {
                        // The saved copy replaces the field, so the next saveBg updates this same
                        // row.
                        book = saved;
                        // App.currentBook is swapped only when it is the same book by uuid;
                        // editing another book leaves the current one alone.
                        if (App.currentBook != null && StringUtils.equals(App.currentBook.getU(), saved.getU())) {
                            App.currentBook = saved;
                        }
                        EventBus.getDefault().post(new BookEvent(saved));
                        // The event is posted even if the screen has closed; only the view work is
                        // skipped then.
                        if (isDestroyed()) return;
                        bindViews();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged whether or not the screen is still there; the
                        // message needs a live activity.
                        LogUtil.errorWithThrowable("CBA", "save bg: " + e.getMessage(), e);
                        if (isDestroyed()) return;
                        showMessage("保存失败");
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
