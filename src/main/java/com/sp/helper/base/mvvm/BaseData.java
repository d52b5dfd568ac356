package com.sp.helper.base.mvvm;

/**
 * Base of every bean a {@link BaseViewModel} carries; on its own it carries a screen title.
 */
public class BaseData {
    private String title;

    public String getTitle() {
        return title;
    }

    public BaseData setTitle(String title) {
        this.title = title;
        return this;
    }
}
