package com.sp.provider.bean;

/**
 * A friend picked for an "@" mention: IM id, name, and the range the mention takes in the text.
 */
public class FriendData {
    private String id;
    private String name;
    private int startIndex;
    private int endIndex;

    public FriendData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
