package com.sp.provider;

/**
 * Item type of the discover page's banner field; no member of it is read.
 */
public class UrlData {
}
