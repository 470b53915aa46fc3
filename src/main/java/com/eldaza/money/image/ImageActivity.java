/*
 * Shows full-screen pages of images whose URLs come in the launching intent, with a
 * "current/total" counter. start() packs the URLs, the start index and a delete flag into extras.
 * onCreate reads them, builds one fragment per URL and keeps the counter in step with the page.
 * The delete flag decides which single menu action is shown. Remove posts a RemoveImageEvent with
 * the current page's URL and closes; save loads the current image to a file through ImageLoader
 * and hands it to saveToGallery for the media store.
 */
package com.eldaza.money.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.R;

import app.databinding.PagerBinding;
import event.RemoveImageEvent;
import fragment.ImageFragment;
import app.util.AppUtils;
import app.util.FontLoader;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ImageActivity extends base.BaseActivity {

    public PagerBinding binding;
    /**
     * Shared by the pager adapter, the counter and both menu actions; each one indexes it with the
     * pager's current item.
     */
    private List<String> imageUrls;
    private List<String> imageIds;
    private boolean showDelete;
    /**
     * Zero-based page shown first; it is also used once for the initial counter text.
     */
    private int index;
    private View decorView;

    /**
     * Inserts the file into the media store, then broadcasts a scan request for its content URI.
     * An exception from the insert is printed and the method returns without reporting success.
     * The shareItem argument is not read here.
     */
    private void saveToGallery(File f, boolean shareItem) {
        LogUtil.info("ImageActivity", "onResourceReady: " + f.getPath());

        // The content URI is built on the app's FileProvider authority (package name plus
        // ".fileProvider") and is used only for the scan broadcast. getUriForFile throws if the
        // file is not under a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(ImageActivity.this, getApplicationContext().getPackageName() + ".fileProvider", f);
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), f.getPath(), f.getName(), null);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Reached only when the insert did not throw; the broadcast asks the media scanner to pick
        // up the file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(mediaScanIntent);

        Toast.makeText(ImageActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
        LogUtil.info("ImageActivity", "s: insert success");
    }

    /**
     * INDEX is the zero-based page to open first; the pager and counter both start from it.
     */
    public static void start(Context context, ArrayList<String> image,
                             int index, boolean showDelete) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putStringArrayListExtra("URL", image);
        intent.putExtra("SHOW_DELETE", showDelete);
        intent.putExtra("INDEX", index);
        context.startActivity(intent);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image);

        // get data
        imageUrls = getIntent().getStringArrayListExtra("URL");
        // The tab layout stays visible only when this list is non-empty; with no ID extra it is
        // null and the layout is hidden below.
        imageIds = getIntent().getStringArrayListExtra("ID");
        showDelete = getIntent().getBooleanExtra("SHOW_DELETE", false);
        // Defaults are no delete action and the first page.
        index = getIntent().getIntExtra("INDEX", 0);

        setSupportActionBar(binding.pagerToolbar);
        final ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
                R.drawable.ic_action_arrow_back, R.color.color5));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        // translucent status
        ViewUtils.setTranslucentStatus(getWindow());
        // A translucent status bar lets content draw under it, so the toolbar is padded down by
        // the bar's height to stay clear of it.
        int height = ViewUtils.getStatusBarHeight(this);
        binding.pagerToolbar.setPadding(0, height, 0, 0);

        // event
        binding.pagerToolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        binding.valueText.setTypeface(FontLoader.getTypeface());
        // The counter is one-based: index 0 with three URLs reads "1/3". CollectionUtils.size
        // gives 0 for a null list instead of throwing.
        binding.valueText.setText(String.format(Locale.getDefault(), "%1$d/%2$d",
                index + 1, CollectionUtils.size(imageUrls)));
        decorView = getWindow().getDecorView();
        binding.subtitleText.setTypeface(FontLoader.getTypeface());

        // viewPager and tabLayout
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        binding.viewPager.setAdapter(adapter);
        // Set after the adapter so the page exists. The listener is added afterwards, so this
        // first jump does not overwrite the counter text set above.
        binding.viewPager.setCurrentItem(index);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Recomputes the same one-based counter for each newly selected page.
                binding.valueText.setText(String.format(Locale.getDefault(), "%1$d/%2$d",
                        binding.viewPager.getCurrentItem() + 1, CollectionUtils.size(imageUrls)));
            }
        });

        // tab layout
        if (!CollectionUtils.isEmpty(imageIds)) {
            binding.tabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // collects the id of the current image; the list is not used further
                    List<String> ids = new ArrayList<>(1);
                    ids.add(imageIds.get(binding.viewPager.getCurrentItem()));
                }
            });
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image, menu);

        // Exactly one of save and remove is visible, chosen by the launch flag.
        if (showDelete) {
            menu.findItem(R.id.action_save).setVisible(false);
            menu.findItem(R.id.action_remove).setVisible(true);

        } else {
            menu.findItem(R.id.action_save).setVisible(true);
            menu.findItem(R.id.action_remove).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove) { // delete
            // Sends the current page's URL, not its index, to whatever subscriber handles removal,
            // then closes the viewer.
            EventBus.getDefault().post(new RemoveImageEvent(imageUrls.get(binding.viewPager.getCurrentItem())));
            finish();

        } else if (item.getItemId() == R.id.action_save) { // save
            saveCurrentImage();
        }

        // Both branches still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void saveCurrentImage() {
        // The URL is fixed when the action is chosen; the loader callback later saves whatever
        // file it produces for this URL.
        String url = imageUrls.get(binding.viewPager.getCurrentItem());
        LogUtil.info("ImageActivity", "save: " + url);
        ImageLoader.loadImage(this, url, null, new ImageLoader.ImageLoadListener() {
            @Override
            public void onFileReady(File f, boolean shareItem) {
                // The loader's shareItem value is not passed on; false is given instead.
                saveToGallery(f, false);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Creates one ImageFragment per URL. Being a state adapter, it can destroy pages out of view
     * and keep only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        List<String> urls = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fm, List<String> imageUrls) {
            super(fm);
            // Replaces the initial empty list with the activity's own list object, so both refer
            // to the same list.
            this.urls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return CollectionUtils.size(urls);
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(urls.get(position));
        }
    }
}
