/*
 * Pairs a URL with a package name; status starts at 0 and has no accessor.
 */
package com.sp.helper.circle.bean;

public class ItemInfo {
    int status;
    String url;
    String pkgName;
    public ItemInfo(String url,String pkgName){
        this.url=url;
        this.pkgName=pkgName;

    }
}
