package com.zalterix.rental.operator.data.entity;

import java.io.File;

/**
 * A photo in a photo grid: a URL or a local path (camera file or album item), whether it came
 * from the album (then the path is shown through a content uri), and the local file if any.
 */
public class DeductPhotoBean {
    private final String path;
    private final boolean fromAlbum;
    private final File file;

    public DeductPhotoBean(String path, boolean fromAlbum, File file) {
        this.path = path;
        this.fromAlbum = fromAlbum;
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public boolean isFromAlbum() {
        return fromAlbum;
    }
}
