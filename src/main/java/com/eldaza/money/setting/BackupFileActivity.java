/*
 * The screen reads the app's external "backup" folder once in onCreate, keeping only files whose
 * names end in ".zip", and sorts them by modification time. A FileAdapter then draws each file as
 * a two-line row showing its name, its time and its size. Tapping a row passes that file's path to
 * BackupManager.importBackup. The files list is the only state here: onCreate fills it before the
 * adapter is attached, and the adapter reads it for both the count and the rows.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.databinding.ActivityBackupFileBinding;
import app.util.AppUtils;
import base.BaseActivity;
import org.apache.commons.lang3.time.DateFormatUtils;
import q2.BackupManager;

/**
 * Lists the backup zips in the app's "backup" folder, newest first; a tapped one is imported.
 */
public class BackupFileActivity extends BaseActivity {

    private ActivityBackupFileBinding binding;
    /**
     * Filled only in onCreate, before the adapter is set; the adapter reads it by position, so any
     * later change would need an adapter notify call.
     */
    private final List<File> files = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, BackupFileActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_file);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("备份文件");

        // The filter rejects folders, and the suffix test is case-sensitive, so a file named
        // "a.ZIP" is not listed.
        File[] found = getExternalFilesDir("backup").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().endsWith(".zip");
            }
        });
        // listFiles returns null when the path is not a readable directory; the list then stays
        // empty and no rows are shown.
        if (found != null) {
            files.addAll(Arrays.asList(found));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped to sort newest first: for a=1000 and b=2000,
                // Long.compare(2000, 1000) is 1, so b comes before a.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new FileAdapter());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // simple_list_item_2 supplies the text1 and text2 views that onBindViewHolder fills.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Declared final because the click listener below captures it.
            final File file = files.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(file.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                    DateFormatUtils.format(new Date(file.lastModified()), "yyyy-MM-dd HH:mm") + "  " + AppUtils.formatFileSize(file.length()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the path is passed on; what the import does, and any result it shows,
                    // is handled by BackupManager.
                    new BackupManager().importBackup(BackupFileActivity.this, file.getPath());
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
