package fileio;

import java.io.File;
import java.io.IOException;

/**
 * Creating and deleting single files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Creates the file and its missing parent directories; an existing file is kept. */
    public static void createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("cannot create directory " + parent);
        }
        if (!file.exists() && !file.createNewFile() && !file.exists()) {
            throw new IOException("cannot create file " + file);
        }
    }

    /** Deletes the file; returns false when it was not there or could not be deleted. */
    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }
}
