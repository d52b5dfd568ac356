/*
 * Builds a three-column RecyclerView in code, with no layout file, and gives its adapter one list
 * of videos read from MediaStore while the view is being created. Each video becomes a VideoBean
 * that holds its path and its duration as text.
 */
package com.sp.provider.compoments.mediaselect.ui

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sp.helper.bean.VideoBean
import com.sp.provider.R
import com.sp.provider.compoments.mediaselect.videoselect.VideoSelectAdapter
import java.io.File

/**
 * The picker's video grid: the device's videos, newest first; a tap opens the preview, whose send
 * returns the video.
 */
class VideoSelectFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rv = RecyclerView(inflater.context)
        rv.layoutManager = GridLayoutManager(inflater.context, 3)
        rv.adapter = VideoSelectAdapter(R.layout.item_video_select, loadVideos())
        return rv
    }

    /**
     * Reads the path and duration columns, ordered by DATE_ADDED descending; a null cursor gives
     * an empty list.
     */
    private fun loadVideos(): MutableList<VideoBean> {
        val videos = ArrayList<VideoBean>()
        val cursor = requireContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION),
            null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")
        cursor?.use {
            val pathColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durationColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            while (it.moveToNext()) {
                val path = it.getString(pathColumn)
                // Rows with a null path or a missing file are dropped. The duration long becomes
                // its decimal string, so 15000 becomes "15000".
                if (path != null && File(path).exists()) {
                    videos.add(VideoBean(path, it.getLong(durationColumn).toString()))
                }
            }
        }
        return videos
    }
}
