// Stand-in for Matisse's MimeType (not served by any registry): the image types the code offers.
package com.zhihu.matisse;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    HEIC("image/heic");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
