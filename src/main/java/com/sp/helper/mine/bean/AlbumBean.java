/*
 * Holds one page of album results: has_more tells whether another page follows, and each
 * ResourcesBean carries just an image link.
 */
package com.sp.helper.mine.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One page of a user's album: the images of the user's posts, newest first.
 */
public class AlbumBean extends BaseData {

    private boolean has_more;
    private List<ResourcesBean> resources;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * Element type of resources; link is its only field.
     */
    public static class ResourcesBean {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
