/*
 * Holds one block of the discover page as read from the server: a title, a numeric type and the
 * items under it. Neither class has setters or a constructor that assigns fields, so values get in
 * only by reflection, such as a JSON mapper writing private fields, and callers read them through
 * the getters.
 */
package com.sp.provider.bean;

import java.util.List;

/**
 * One header block of the discover page: type 1 is a list of H5 links, type 2 a list of games.
 */
public class DiscoverReCommendBean {
    private String name;
    private int type;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this bean; it
     * stays null until something fills it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String slogan;
        private String icon;
        private String download_link;
        private String launch_uri;
        private String launch_flag;
        private int status;
        private boolean appointment;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getIcon() {
            return icon;
        }

        public String getDownload_link() {
            return download_link;
        }

        public String getLaunch_uri() {
            return launch_uri;
        }

        public String getLaunch_flag() {
            return launch_flag;
        }

        public int getStatus() {
            return status;
        }

        public boolean isAppointment() {
            return appointment;
        }
    }
}
