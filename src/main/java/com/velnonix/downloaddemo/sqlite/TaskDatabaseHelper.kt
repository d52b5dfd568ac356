/*
 * Opens a SQLite database and creates the single download-task table when the database is first
 * created; upgrades leave the existing table untouched.
 */
package com.velnonix.downloaddemo.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.sp.provider.download.Const

class TaskDatabaseHelper(val context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {

    /**
     * The row key is the autoincrement id; Const.ID is a separate integer column.
     */
    private val createTask = "create table ${Const.TABLENAME} ( id integer primary key autoincrement, ${Const.NAME} text, ${Const.URL} text, ${Const.ID} Int, ${Const.TASKTAG} text, ${Const.THUMBNAIL} text, ${Const.ISCOMPLETED} Int, ${Const.CURRENTOFFSET} Long, ${Const.TOTALLENGTH} Long )"


    //创建数据库
    override fun onCreate(db: SQLiteDatabase?) {
        // Runs only when the database file is new.
        db!!.execSQL(createTask)
    }

    //版本更新
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}
