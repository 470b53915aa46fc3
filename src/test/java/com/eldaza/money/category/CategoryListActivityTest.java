package com.eldaza.money.category;

import static com.eldaza.money.TradeFixture.idle;
import static com.eldaza.money.TradeFixture.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.TradeFixture;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.view.EditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.list.ItemData;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (ItemData row : rows(list, CategoryHolder.class)) {
            out.add(((Category) row.getContent()).getName());
        }
        return out;
    }

    static void pick(String label) {
        ListView menu = (ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals(label)) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void explore() {
        Activity host = TradeFixture.host();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT on " + t); e.printStackTrace(System.out); });
        CategoryListActivity.start(host, false);
        CategoryListActivity activity = TradeFixture.open(host, CategoryListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        System.out.println("names " + names(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick("编辑");
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        EditTextView field = (EditTextView) shadowOf(rename).getView();
        field.setText("吃饭");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("names " + names(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        pick("删除");
        System.out.println("names " + names(list));
        activity.findViewById(R.id.fab).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView sl = sheet.findViewById(R.id.recyclerView);
        System.out.println("sheet " + names(sl) + " " + ((app.list.ItemAdapter) sl.getAdapter()).getItems().size());
        sl.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick("添加");
        System.out.println("names " + names(list) + " sheet " + names(sl));
        int last = ((app.list.ItemAdapter) sl.getAdapter()).getItemCount() - 1;
        sl.scrollToPosition(last);
        idle();
        sl.findViewHolderForAdapterPosition(last).itemView.performClick();
        CategoryNewActivity created = TradeFixture.open(activity, CategoryNewActivity.class);
        shadowOf(created).clickMenuItem(R.id.action_check);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        created.findViewById(R.id.etName).toString();
        ((android.widget.EditText) created.findViewById(R.id.etName)).setText("宠物");
        RecyclerView icons = created.findViewById(R.id.recyclerView);
        icons.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        shadowOf(created).clickMenuItem(R.id.action_check);
        idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " finishing " + created.isFinishing());
        System.out.println("names " + names(list));
        for (Category c : App.getInstance().getLocalDatabase().listCategoriesByOrder()) System.out.println(c.getName() + " t" + c.getType() + " o" + c.getOrder() + " h" + c.getHideTime() + " d" + c.getIsDelete() + " cu " + c.getCustom());
    }
}
