package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One group of the circle list (GET /api/v1/topics): its title and the circles in it.
 */
public class CircleMenuBean extends BaseData {
    private String menu_name;
    private List<TopicsBean> topics;

    public String getMenu_name() {
        return menu_name;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public static class TopicsBean {
        private String id;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
