// Stand-in for AssNineGridView (com.assionhonty.lib.assninegridview), a nine-image grid that no
// registry serves: one image, as a thumbnail URL for the grid and a big URL for the preview.
package com.assionhonty.lib.assninegridview;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public ImageInfo() {
    }

    public ImageInfo(String url) {
        this.thumbnailUrl = url;
        this.bigImageUrl = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
