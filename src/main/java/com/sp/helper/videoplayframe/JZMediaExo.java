package com.sp.helper.videoplayframe;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the feed and chat players are set up with; it plays through the platform
 * MediaPlayer of the player library.
 */
public class JZMediaExo extends JZMediaSystem {
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
