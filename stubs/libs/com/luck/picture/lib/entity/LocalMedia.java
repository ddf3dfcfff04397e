/* Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): a picked file; written from this app's callers. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here: the compressed file is the file itself. */
    public String getCompressPath() {
        return path;
    }
}
