/*
 * Keeps the drawable level of an image view in imageLevel so it can be stepped in a wrap-around
 * cycle from 0 to maxLevel minus 1, with clearAnimation resetting it to 0.
 */
package com.sp.helper.view.stateview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Description:带动画的ImageView
 */
class LevelImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context!!, attrs, defStyleAttr
) {

    /**
     * 当前播放的位置
     */
    var imageLevel = 0
        private set

    private var maxLevel = 6

    /**
     * 与当前位置相同时不重复设置
     */
    override fun setImageLevel(level: Int) {
        if (imageLevel == level) {
            return
        }
        super.setImageLevel(level)
        imageLevel = level
    }

    /**
     * 清除动画并重置当前位置
     */
    override fun clearAnimation() {
        super.clearAnimation()
        // Calls super directly so the drawable is reset even when the same-level check in
        // setImageLevel would skip it.
        super.setImageLevel(0)
        imageLevel = 0
    }

    fun nextLevel() {
        // With maxLevel 6, stepping from level 5 gives (5 + 1) % 6 = 0.
        setImageLevel((imageLevel + 1) % this.maxLevel)
    }

    fun setMaxLevel(maxLevel: Int) {
        this.maxLevel = maxLevel
    }
}
