/*
 * Value holder for one mention or topic match; there are no setters. The three-argument
 * constructor sets type 0 and the four-argument one any given type.
 */
package com.sp.provider.bean;

/**
 * One "@name" or "#topic" found in a text, with its character range. Type 1 marks a topic.
 */
public class AtBean {
    private String name;
    private int startPos;
    private int endPos;
    private int type;

    public AtBean(String name, int startPos, int endPos) {
        // Type 0 is what every match made without an explicit type gets.
        this(name, startPos, endPos, 0);
    }

    public AtBean(String name, int startPos, int endPos, int type) {
        this.name = name;
        this.startPos = startPos;
        this.endPos = endPos;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AtBean{name='" + name + "', startPos=" + startPos + ", endPos=" + endPos + ", type=" + type + "}";
    }
}
