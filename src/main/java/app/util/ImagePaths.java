/*
 * Picks directories for stored images, choosing between app-specific external storage and internal
 * files storage.
 */
package app.util;

import com.eldaza.money.App;

import java.io.File;

public class ImagePaths {

    /**
     * External storage is used only while App.firstLaunch is true and getExternalFilesDir returns
     * a folder; otherwise it is files/image in internal storage.
     */
    public static String getImageDir() {
        File imageFolder;

        if (App.firstLaunch) {
            imageFolder = App.getInstance().getExternalFilesDir("image");
            if (imageFolder != null) {
                return imageFolder.getPath();
            }
        }

        imageFolder = new File(App.getInstance().getFilesDir(), "image");
        return imageFolder.getPath();
    }

    /**
     * Makes the same choice as getImageDir, giving image/temp under external storage or imageTemp
     * beside the internal image folder.
     */
    public static String getImageTempDir() {
        File imageFolder = null;

        if (App.firstLaunch) {
            imageFolder = App.getInstance().getExternalFilesDir("image");
            if (imageFolder != null) {
                return imageFolder + File.separator + "temp";
            }
        }

        return App.getInstance().getFilesDir().getPath() + File.separator + "imageTemp";
    }

    public static String getInternalImageDir() {
        return new File(App.getInstance().getFilesDir(), "image").getPath();
    }

    /**
     * Prefers external storage whatever App.firstLaunch is, falling back to the internal folder
     * when none is available.
     */
    public static String getPreferredImageDir() {
        File imageFolder;

        imageFolder = App.getInstance().getExternalFilesDir("image");
        if (imageFolder != null) {
            return imageFolder.getPath();
        }

        return getInternalImageDir();
    }
}
