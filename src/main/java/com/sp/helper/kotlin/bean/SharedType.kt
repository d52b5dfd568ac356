package com.sp.helper.kotlin.bean

/**
 * What a [SharedData] tells the screen to do.
 */
enum class SharedType {
    TOAST, ERROR, EMPTY, ERROR_RETRY
}
