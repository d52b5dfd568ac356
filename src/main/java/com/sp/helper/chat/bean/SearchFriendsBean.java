package com.sp.helper.chat.bean;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.provider.bean.MyFollowBean;

import java.util.List;

/**
 * One page of the friend search.
 */
public class SearchFriendsBean extends BaseData {

    private boolean has_more;
    private List<UsersBean> users;

    public boolean isHas_more() {
        return has_more;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * A found user, in the follow lists' shape, so a pick from the search reaches the share
     * popups with the IM name as a listed pick does.
     */
    public static class UsersBean extends MyFollowBean.UsersBean {
    }
}
