/*
 * Holds a search string and a title for data binding; setTitle overrides the base setter and
 * returns this object typed as FriendSearchData, so calls can be chained.
 */
package com.sp.helper.chat.livedata;

import com.sp.helper.base.mvvm.BaseData;

public class FriendSearchData extends BaseData {

    private String search_content;

    private String title;
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public FriendSearchData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }
}
