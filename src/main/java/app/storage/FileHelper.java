/*
 * Wraps File construction, length and existence checks in overridable instance methods.
 */
package app.storage;

import java.io.File;

class FileHelper {

    public File toFile(String imagePath) {
        return new File(imagePath);
    }

    public long fileLength(File image) {
        return image.length();
    }

    public boolean fileExists(File image) {
        return image.exists();
    }

}
