/*
 * Holds one picked picture: its file path, name, a time value and an int state. Equality and
 * hashing use the path alone, so two entries for the same file match in lists and sets.
 */
package com.sp.provider.giftedcat.selector.bean;

import android.text.TextUtils;

public class Image {

    public String path;
    public String name;
    public long time;

    public int state ;

    public Image(String path, String name, long time , int state){
        this.path = path;
        this.name = name;
        this.time = time;
        this.state = state;
    }
    /**
     * State is not set here and keeps the int default 0.
     */
    public Image(String path, String name, long time){
        this.path = path;
        this.name = name;
        this.time = time;

    }

    @Override
    public boolean equals(Object obj) {
        try {
            Image other = (Image) obj;
            return TextUtils.equals(this.path, other.path);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        // Reached only when obj is not an Image, and falls back to identity comparison.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
