/*
 * Holds a mentioned user's name and id, both fixed at construction; RichEditText writes the name
 * after "@".
 */
package com.sp.provider.view.richtext.model;

/**
 * A user "@"-mentioned in a post.
 */
public class UserModel {
    private String userName;
    private String userId;

    public UserModel(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
