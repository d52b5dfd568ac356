package com.sp.provider.bean

import com.google.gson.annotations.Expose

import java.io.File

class TaskBean {
    lateinit var parentFile: File

    @Expose
    var url: String = ""

    @Expose
    var percent = 0f

    @Expose
    var filePath: String? = null

    @Expose
    var name: String = ""

    @Expose
    @JvmField
    var absolutePath: String? = null

    @Expose
    var speed: String = ""

    @Expose
    var id = 0
}
