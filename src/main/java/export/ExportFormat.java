/*
 * File formats for exports with their extensions; getTempExtension prefixes ".temp", so JSON gives
 * ".temp.json".
 */
package export;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    public String getTempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
