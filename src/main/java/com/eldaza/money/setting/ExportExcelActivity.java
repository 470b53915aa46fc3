/*
 * Lets the user pick a book, a date range and a sort order, then passes them to
 * BackupManager.exportExcel, but only when PayStatePrefs reports the app as paid. The fields
 * currentBook, startDate, endDate and sortOrder hold the choice. Each click handler changes them
 * and then calls refreshLabels, which redraws the four rows from those fields. Dates are epoch
 * millis with two sentinels: 0 means not chosen yet and -1 means all dates. The book row opens a
 * bottom sheet that the local database fills asynchronously, and tapping a book there sets
 * currentBook through bookListener.
 */
package com.eldaza.money.setting;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.book.AddBookViewHolder;
import com.eldaza.money.book.BookViewHolder;
import com.eldaza.money.book.HorizontalBookViewHolder;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.DisplayUtil;

import rx.functions.Func1;
import rx.functions.Func2;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import q2.BackupManager;
import base.BaseActivity;
import app.databinding.ImageButtonListBinding;
import app.databinding.SettingsMenuBinding;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import org.apache.commons.lang3.StringUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ExportExcelActivity extends BaseActivity {

    /**
     * Inclusive range bounds in epoch millis: 0 means not chosen and -1 means all dates. -1 is
     * only ever set on both fields at once, and each date picker turns the other field's -1 back
     * into 0. So startDate is -1 exactly when endDate is -1.
     */
    private long startDate;
    private long endDate;
    /**
     * Index of the item chosen in the sort dialog: 0 is reverse chronological and is the default,
     * 1 is chronological.
     */
    private int sortOrder = 0;


    private SettingsMenuBinding binding;

    /**
     * Created in bindClickListeners, which runs in onCreate, so it exists before any tap can reach
     * startExport.
     */
    private BackupManager exporter;

    private Book currentBook;
    /**
     * Replaced by a new sheet on each showBookPicker call; bookListener and the close button
     * dismiss whichever sheet is current.
     */
    private BottomSheetDialog bookDialog;
    private ItemAdapter bookAdapter;
    /**
     * Tapping a book makes it the export book, redraws the book row and closes the sheet. Long
     * presses do nothing.
     */
    private BookViewHolder.BookClickListener bookListener = new BookViewHolder.BookClickListener() {
        @Override
        public void onItemClick(View view, Book book) {
            currentBook = book;
            refreshLabels();
            bookDialog.dismiss();
        }

        @Override
        public void onItemLongClick(View view, Book book) {

        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, ExportExcelActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export_excel);
        setupToolbar();

        // Unpaid users see the extra notice row, which opens PayActivity when tapped; paid users
        // never see it.
        if (PayStatePrefs.isMoneyPayed()) {
            binding.textSecond.setVisibility(View.GONE);
        } else {
            binding.textSecond.setVisibility(View.VISIBLE);
            binding.textSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayActivity.open(ExportExcelActivity.this);
                }
            });
        }

        // bindClickListeners also copies App.currentBook into currentBook, so it must run before
        // refreshLabels fills the book row.
        bindClickListeners();
        refreshLabels();
    }

    private void bindClickListeners() {
        // The default export book is the app's current book. If that is null, the book row keeps
        // its layout text until a book is picked.
        currentBook = App.currentBook;

        binding.itemFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBookPicker();
            }
        });

        exporter = new BackupManager();
        binding.itemFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickStartDate();
            }
        });

        binding.itemSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickEndDate();
            }
        });

        // Payment is read again on every tap rather than once in onCreate.
        binding.buttonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayStatePrefs.isMoneyPayed()) {
                    startExport();
                } else {
                    PayActivity.open(ExportExcelActivity.this);
                }

            }
        });


        // Current month in the default time zone. On any day of a 30-day month, startDate becomes
        // day 1 at 00:00:00.000 and endDate day 30 at 23:59:59.999.
        binding.buttonThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTime time = new DateTime();
                startDate = time.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                endDate = time.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                refreshLabels();
            }
        });

        // Previous month, built the same way after minusMonths(1). The end is that month's own
        // last day at 23:59:59.999, whatever its length.
        binding.buttonFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTime time = new DateTime();
                startDate = time.minusMonths(1).dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                endDate = time.minusMonths(1).dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                refreshLabels();
            }
        });

        // Current calendar year, from its first day at 00:00:00.000 to its last day at
        // 23:59:59.999.
        binding.buttonFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTime time = new DateTime();
                startDate = time.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                endDate = time.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                refreshLabels();
            }
        });

        // Previous calendar year, built the same way after minusYears(1).
        binding.buttonSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTime time = new DateTime();
                startDate = time.minusYears(1).dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                endDate = time.minusYears(1).dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                refreshLabels();
            }
        });

        // Sets both bounds to the -1 sentinel. refreshLabels shows this as all dates, and
        // startExport lets it through to exportExcel.
        binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDate = -1;
                endDate = -1;
                refreshLabels();
            }
        });

        binding.itemThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index of the tapped item is stored as sortOrder, so this order fixes the
                // meaning of 0 and 1.
                String[] values = {"按时间逆序", "按时间顺序"};
                new AlertDialog.Builder(ExportExcelActivity.this)
                        .setItems(values, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sortOrder = which;
                                refreshLabels();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Only the unset sentinel 0 blocks export, with a toast naming the missing bound. -1 and real
     * dates pass unchanged to exportExcel, together with currentBook and sortOrder.
     */
    private void startExport() {
        if (startDate == 0) {
            Toast.makeText(ExportExcelActivity.this, "请选择导出的开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endDate == 0) {
            Toast.makeText(ExportExcelActivity.this, "请选择导出的截止日期", Toast.LENGTH_SHORT).show();
            return;
        }
        exporter.exportExcel(ExportExcelActivity.this, startDate, endDate, currentBook, sortOrder);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("导出Excel");
    }

    private void refreshLabels() {
        if (currentBook != null) {
            binding.itemFirst.setTitleAndDesc("账本", currentBook.getN());
        }
        // Start row: unset shows a tap hint. Because the -1 sentinels always come in pairs,
        // testing endDate also covers startDate being -1. Otherwise the local date is printed as
        // yyyy / MM / dd.
        if (startDate == 0) {
            binding.itemFourth.setTitleAndDesc("开始日期(含)", "点击选择");
        } else if (endDate == -1) {
            binding.itemFourth.setTitleAndDesc("开始日期(含)", "全部");
        } else {
            binding.itemFourth.setTitleAndDesc("开始日期(含)", new LocalDate(startDate).toString("yyyy / MM / dd"));
        }

        if (endDate == 0) {
            binding.itemSecond.setTitleAndDesc("截止日期(含)", "点击选择");
        } else if (endDate == -1) {
            binding.itemSecond.setTitleAndDesc("截止日期(含)", "全部");
        } else {
            binding.itemSecond.setTitleAndDesc("截止日期(含)", new LocalDate(endDate).toString("yyyy / MM / dd"));
        }

        // Any value other than 1 is shown as reverse order, which matches the default 0.
        binding.itemThird.setTitleAndDesc("排序", sortOrder == 1 ? "按时间顺序" : "按时间逆序");
    }

    /**
     * A new sheet and adapter are built on every open. loadBookList shows the sheet only when the
     * list arrives; a failed load never shows it and shows a short message instead.
     */
    private void showBookPicker() {
        bookDialog = new BottomSheetDialog(this);
        final ImageButtonListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_book_list, null, false);
        bookDialog.setContentView(dialogBinding.getRoot());
        bookAdapter = new ItemAdapter(new ViewHolderRegistry()
                .register(BookViewHolder.class)
                .register(HorizontalBookViewHolder.class)
                .register(AddBookViewHolder.class)
        );
        bookAdapter.setShowFooter(false);
        // b_mode picks the layout. 0 gives a vertical list with 16dp bottom padding; any other
        // value (default 1) gives a horizontal strip, also padded 10dp on each side.
        int bookMode = preferences.getInt("b_mode", 1);

        if (bookMode == 0) {
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dialogBinding.recyclerView.setPadding(0, 0, 0, DisplayUtil.dpToPx(this, 16));
        } else {
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            dialogBinding.recyclerView.setPadding(DisplayUtil.dpToPx(this, 10), 0, DisplayUtil.dpToPx(this, 10), DisplayUtil.dpToPx(this, 16));
        }
        dialogBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        dialogBinding.recyclerView.setHasFixedSize(true);

        dialogBinding.recyclerView.setAdapter(bookAdapter);
        // Loading starts before the sheet is shown, because only loadBookList's onNext shows it.
        loadBookList(dialogBinding);
        dialogBinding.text.setVisibility(View.GONE);
        dialogBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookDialog.dismiss();
            }
        });
    }

    /**
     * Reads the undeleted books, orders them, counts each book's trades and wraps each book as
     * ItemData. On the main thread it then fills the adapter and shows the sheet. It reads
     * bookAdapter and bookDialog from fields, so it relies on showBookPicker having just assigned
     * them.
     */
    private void loadBookList(final ImageButtonListBinding dialogBinding) {
        // Read again so the holder class matches the layout manager chosen in showBookPicker: mode
        // 0 uses HorizontalBookViewHolder, any other value BookViewHolder.
        final int bookMode = preferences.getInt("b_mode", 1);
        App.getInstance().getLocalDatabase().observeUndeletedBooks()
                .flatMap(new Func1<List<Book>, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(List<Book> books) {
                        return Observable.from(books);
                    }
                })
                .sorted(new Func2<Book, Book, Integer>() {
                    @Override
                    public Integer call(Book o, Book o2) {
                        if (o.getO() == o2.getO()) {
                            return Long.compare(o2.getCt(), o.getCt());
                        }
                        return o.getO() > o2.getO() ? 1 : -1;
                    }
                })
                .toList()
                .map(new Func1<List<Book>, List<ItemData>>() {

                    @Override
                    public List<ItemData> call(List<Book> books) {
                        List<ItemData> data = new ArrayList<>();
                        for (Book book : books) {
                            // One database count per book, run before the switch to the main
                            // thread.
                            long count = App.getInstance().getLocalDatabase().countTradesByBook(book.getU());
                            // setFlag1 is always true. setFlag2 marks the book whose getU equals
                            // currentBook's; StringUtils.equals treats two null ids as equal and
                            // one null as unequal.
                            ItemDataFactory.of(book).setViewHolderClass(bookMode == 0 ? HorizontalBookViewHolder.class : BookViewHolder.class)
                                    .setFlag1(true)
                                    .setFlag2(currentBook != null && StringUtils.equals(currentBook.getU(), book.getU()))
                                    .putAttribute("callback", bookListener)
                                    .putAttribute("count", count)
                                    .addTo(data);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<ItemData> books) {
                        bookAdapter.setItems(books);
                        bookAdapter.notifyDataSetChanged();

                        // Each emission replaces the list and calls show again.
                        bookDialog.show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(ExportExcelActivity.this, "加载账本失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void pickEndDate() {
        // Built from endDate first, then replaced by today when endDate is 0 or -1, so a sentinel
        // never sets the picker's starting day.
        LocalDate localDate = new LocalDate(endDate);
        if (endDate == 0 || endDate == -1) {
            localDate = new LocalDate();
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's months count from 0 and Joda's from 1, hence +1; month index 0
                // becomes Joda month 1. Ending at 23:59:59 counts the chosen day as included.
                DateTime date = new DateTime(year, monthOfYear + 1, dayOfMonth, 23, 59, 59);
                endDate = date.toDate().getTime();
                // A pending all-dates range is cleared to 0, so the start date must now be picked
                // explicitly.
                if (startDate == -1) {
                    startDate = 0;
                }
                refreshLabels();
            }

        }, localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth());
        dialog.show();
    }

    private void pickStartDate() {
        LocalDate localDate = new LocalDate(startDate);
        if (startDate == 0 || startDate == -1) {
            localDate = new LocalDate();
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // LocalDate.toDate gives local midnight, so the chosen day is included from its
                // start.
                LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);
                startDate = date.toDate().getTime();
                // Mirrors pickEndDate: an all-dates end bound becomes unset.
                if (endDate == -1) {
                    endDate = 0;
                }
                refreshLabels();
            }

        }, localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth());
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
