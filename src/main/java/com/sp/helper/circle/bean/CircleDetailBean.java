package com.sp.helper.circle.bean;

import com.google.gson.annotations.SerializedName;
import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One circle (GET /api/v1/topics/{topic_id}): its header and its menus. A menu of type 1 is the
 * row under the header, type 2 the recommended grid.
 */
public class CircleDetailBean extends BaseData {
    private String name;
    private String slogan;
    private String slogan_link;
    private String background;
    private String logo;
    private List<MenusBean> menus;

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSlogan_link() {
        return slogan_link;
    }

    public String getBackground() {
        return background;
    }

    public String getLogo() {
        return logo;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public static class MenusBean {
        private int type;
        private String name;
        private List<ContentsBean> contents;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        /**
         * An entry: type 1 a web link, 2 a topic name, 3 a post id, all in link.
         */
        public static class ContentsBean {
            @SerializedName("title")
            private String titleX;
            private String icon;
            private int type;
            private String link;

            public String getTitleX() {
                return titleX;
            }

            public String getIcon() {
                return icon;
            }

            public int getType() {
                return type;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
