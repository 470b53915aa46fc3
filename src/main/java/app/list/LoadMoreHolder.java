/*
 * Footer row for the list. It binds an ItemData holding a FooterState and switches between a
 * visible progress view while loading and a fixed END or ERROR label.
 */
package app.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.eldaza.money.R;

public class LoadMoreHolder extends BaseViewHolder<LoadMoreHolder.FooterState> {
  private TextView label;
  private TextView progressBar;

  @Override
  public void onBindData(ItemData<FooterState> data) {
    // A null state throws here, because switching on a null enum fails; the adapter starts its
    // footer state at LOADING.
    switch (data.getContent()) {
      case LOADING:
        showLoading();
        break;
      case END:
        showEnd("");
        break;
      case ERROR:
        showError();
        break;
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_holder_progress;
  }

  public void showEnd(String content) {
    // INVISIBLE, unlike GONE, keeps each view's space, so the footer's height stays the same
    // across states.
    this.progressBar.setVisibility(View.INVISIBLE);
    this.label.setVisibility(View.VISIBLE);
    this.label.setText("END");
  }

  public void showError() {
    this.progressBar.setVisibility(View.INVISIBLE);
    this.label.setVisibility(View.VISIBLE);
    this.label.setText("ERROR");
  }

  public void showLoading() {
    this.progressBar.setVisibility(View.VISIBLE);
    this.label.setVisibility(View.INVISIBLE);
  }

  @Override
  public void initViews() {
    label = (TextView) getItemView().findViewById(R.id.tv_text);
    progressBar = (TextView) getItemView().findViewById(R.id.progress);
    // Needs context, which create sets before it calls initViews. The font asset is loaded again
    // each time initViews runs.
    Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/HelveticaNeueLTPro-ThEx.otf");
    this.label.setTypeface(typeface);
    this.progressBar.setTypeface(typeface);
  }

  public enum FooterState {
    LOADING,
    END,
    ERROR
  }
}
