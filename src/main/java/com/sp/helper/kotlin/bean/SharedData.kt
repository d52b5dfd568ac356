package com.sp.helper.kotlin.bean

/**
 * A message from a view model to its screen: a tip to show and what kind it is.
 */
class SharedData @JvmOverloads constructor(val msg: String = "", val type: SharedType = SharedType.TOAST)
