/*
 * View holder that lists books inside a scroll view. On each bind it clears the container and adds
 * one SearchBookItemView for each book in the "books" attribute. The touch listener set up in
 * initViews makes a distant ancestor stop intercepting touches, while the scroll view still
 * handles them.
 */
package ui.holder;

import android.view.MotionEvent;
import android.view.View;

import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.search.SearchBookItemView;

import java.util.List;

import app.databinding.SearchBookBinding;
import app.list.BaseViewHolder;
import app.list.ItemData;

public class SearchBookHolder extends BaseViewHolder<List<Book>> {

    private SearchBookBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.vh_search_book;
    }

    @Override
    public void onBindData(ItemData<List<Book>> itemData) {
        List<Book> data = itemData.getContent();
        List<Book> books = itemData.getAttribute("books", List.class);
        // Clearing the container first stops a recycled holder from piling the new rows on top of
        // the previous item's rows.
        binding.contentLayout.removeAllViews();

        for(Book book : books){
            SearchBookItemView searchBookItemView = new SearchBookItemView(context);
            searchBookItemView.setData(book);
            binding.contentLayout.addView(searchBookItemView);
        }
    }

    @Override
    public void initViews() {
        binding = SearchBookBinding.bind(getItemView());

        // The chain of five getParent calls depends on how deeply the layout is nested, so
        // changing the hierarchy changes which ancestor gets the request.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 让外层父布局不拦截触摸事件
                binding.scrollView.getParent().getParent().getParent()
                        .getParent().getParent().requestDisallowInterceptTouchEvent(true);
                // A listener that returns true keeps the view's own onTouchEvent from running, so
                // the event is forwarded here by hand to keep scrolling working.
                v.onTouchEvent(event);
                return true;
            }
        });
    }
}
