package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Writes files and whole directories into one zip archive.
 */
public class ZipUtil {

    /**
     * Each file is stored under its own name and each directory with its contents under its name,
     * e.g. directory "log" gives entries "log/a.txt". Missing files are skipped.
     */
    public static void zip(List<File> files, File zipFile) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                add(out, file, file.getName());
            }
        }
    }

    private static void add(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(entryName + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, entryName + "/" + child.getName());
                }
            }
        } else if (file.isFile()) {
            out.putNextEntry(new ZipEntry(entryName));
            try (InputStream in = new FileInputStream(file)) {
                IOUtils.copy(in, out);
            }
            out.closeEntry();
        }
    }
}
