/*
 * Plain data holder for startup values: an InitKeyBean, config and iv strings, a LinksBean of link
 * strings, and a list of AvatarFramesBean id and link pairs. Fields use snake_case names and are
 * read and written through matching getters and setters. Nothing here parses, checks or defaults
 * any value. SwitchesBean is nested here, but no InitBean field refers to it.
 */
package com.sp.helper.bean;

import java.util.List;

public class InitBean {
    /**
     * Unlike the other fields it is public, so callers can reach it with or without the getter.
     */
    public InitKeyBean initKeyBean;

    /**
     * Both config and iv are stored as opaque strings; this class never reads their contents.
     */
    private String config;
    private String iv;
    private LinksBean links;
    /**
     * Stays null until set; callers should check before iterating.
     */
    private List<AvatarFramesBean> avatar_frames;

    public InitKeyBean getInitKeyBean() {
        return initKeyBean;
    }

    public void setInitKeyBean(InitKeyBean initKeyBean) {
        this.initKeyBean = initKeyBean;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public LinksBean getLinks() {
        return links;
    }

    public void setLinks(LinksBean links) {
        this.links = links;
    }

    public List<AvatarFramesBean> getAvatar_frames() {
        return avatar_frames;
    }

    public void setAvatar_frames(List<AvatarFramesBean> avatar_frames) {
        this.avatar_frames = avatar_frames;
    }

    /**
     * payment_center and payment_centre are separate fields with their own accessors. Neither
     * falls back to the other, so a caller reading one may get null while the other is filled.
     */
    public static class LinksBean {

        public String getPayment_center() {
            return payment_center;
        }

        public void setPayment_center(String payment_center) {
            this.payment_center = payment_center;
        }

        public String getPayment_centre() {
            return payment_centre;
        }

        public void setPayment_centre(String payment_centre) {
            this.payment_centre = payment_centre;
        }

        private String certification;
        private String customer_service;
        private String faq;
        private String payment_center;
        private String payment_centre;
        private String user_agreement;

        public String getFaq() {
            return faq;
        }

        public void setFaq(String faq) {
            this.faq = faq;
        }

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getUser_agreement() {
            return user_agreement;
        }

        public void setUser_agreement(String user_agreement) {
            this.user_agreement = user_agreement;
        }

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }
    }

    /**
     * The id defaults to 0 and link to null until set.
     */
    public static class AvatarFramesBean {
        private int id;
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * hide_game_center defaults to false when never set.
     */
    public static class SwitchesBean {
        private boolean hide_game_center;

        public boolean isHide_game_center() {
            return hide_game_center;
        }

        public void setHide_game_center(boolean hide_game_center) {
            this.hide_game_center = hide_game_center;
        }
    }
}
