package com.sp.provider.bean;

/**
 * Variable type of the main screen's binding; nothing reads a member of it.
 */
public class ImageBean {
}
