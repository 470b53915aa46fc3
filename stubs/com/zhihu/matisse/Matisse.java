// Stand-in for Matisse (not served by any registry): picks images through the system's content
// picker and hands back the picked paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The paths of the images picked, in order: a file path, or the Uri for other sources. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                paths.add(toPath(clipData.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(toPath(data.getData()));
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
