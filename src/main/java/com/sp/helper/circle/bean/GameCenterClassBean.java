package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * A game type, one tab of the game center (GET /api/v1/games/types).
 */
public class GameCenterClassBean extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
