/*
 * Queries MediaStore for the path of every image file that still exists, shows them in a
 * three-column grid, and keeps the chosen paths in selected. Each time a cell is bound it reads
 * selected to draw its mask and check circle. The arguments set the limit, single or multi mode,
 * the type handed to the preview and a starting selection. Every selection change is reported to
 * the host activity if it implements Callback, then the grid and the commit label are refreshed.
 * onViewCreated must build the adapter and find tvCommit before loadImages and updateCommit run,
 * because both fields are lateinit.
 */
package com.sp.provider.compoments.mediaselect.ui

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.provider.R
import com.sp.provider.compoments.mediaselect.MediaSelectActivity
import com.sp.provider.compoments.mediaselect.PicturePreviewActivity
import java.io.File

/**
 * The picker's image grid: the device's pictures, newest first. Tapping a picture selects or
 * unselects it (up to max_select_count), "预览" shows the selected ones, "完成" returns them.
 */
class MediaImageSelectorFragment : Fragment() {

    interface Callback {
        fun onSingleImageSelected(path: String?)
        fun onImageSelected(path: String?)
        fun onImageUnselected(path: String?)
        fun onCameraShot(imageFile: File?)
    }

    /**
     * Paths in query order; a tap at a grid position is read back as images[position].
     */
    private val images = ArrayList<String>()
    /**
     * Chosen paths in the order they were picked; it can hold default_list paths that are not in
     * images.
     */
    private val selected = ArrayList<String>()
    private var maxCount = 9
    private var multiMode = true
    private var type = 0
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var tvCommit: TextView

    /**
     * Read on every use, so it is null while the fragment is detached or when the activity doesn't
     * implement Callback, and the events are then skipped.
     */
    private val callback: Callback?
        get() = activity as? Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.media_image_selector_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Missing arguments keep the defaults: nine pictures, multi mode (select_count_mode 1)
            // and type 0; any mode value other than 1 means single mode.
            maxCount = it.getInt("max_select_count", 9)
            multiMode = it.getInt("select_count_mode", 1) == 1
            type = it.getInt("type", 0)
            // The starting selection is taken as given, with no check against the loaded images or
            // the limit.
            it.getStringArrayList("default_list")?.let { list -> selected.addAll(list) }
        }
        tvCommit = view.findViewById(R.id.tv_image_commit)!!
        // Does nothing when the host is not a MediaSelectActivity.
        tvCommit.setOnClickListener { (activity as? MediaSelectActivity)?.selectFinish() }
        view.findViewById<View>(R.id.tv_image_preview)!!.setOnClickListener { preview() }

        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_select, images) {
            override fun convert(holder: BaseViewHolder, item: String) {
                Glide.with(context).load(item).centerCrop().placeholder(R.drawable.ic_greyimg)
                    .into(holder.getView<ImageView>(R.id.iv_select_image))
                holder.setVisible(R.id.v_select_mask, selected.contains(item))
                holder.setBackgroundResource(R.id.tv_select_check,
                    if (selected.contains(item)) R.drawable.circle_selector else R.drawable.circle_unselector)
            }
        }
        adapter.setOnItemClickListener { _, _, position -> toggle(images[position]) }
        val rv = view.findViewById<RecyclerView>(R.id.rv_image_grid)!!
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter
        loadImages()
        updateCommit()
    }

    private fun loadImages() {
        images.clear()
        // Only the DATA column, the file path, is fetched.
        val cursor = requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")
        // use closes the cursor even if reading throws; a null cursor leaves the grid empty.
        cursor?.use {
            val column = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (it.moveToNext()) {
                val path = it.getString(column)
                // Rows with a null path, or whose file has been removed, are skipped so no broken
                // cell is shown.
                if (path != null && File(path).exists()) {
                    images.add(path)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun toggle(path: String) {
        // Tapping a picture that is already selected always unselects it, in either mode.
        if (selected.contains(path)) {
            selected.remove(path)
            callback?.onImageUnselected(path)
        } else {
            // With maxCount 1 this branch also runs in multi mode: if A is chosen and B is tapped,
            // A is unselected and B selected, and no limit toast appears.
            if (!multiMode || maxCount == 1) {
                // One picture at a time: the new one replaces the old.
                for (old in ArrayList(selected)) {
                    // Loops over a copy, because removing from selected while iterating it would
                    // throw ConcurrentModificationException.
                    selected.remove(old)
                    callback?.onImageUnselected(old)
                }
            } else if (selected.size >= maxCount) {
                ToastUtils.showShort("最多只能选择${maxCount}张")
                return
            }
            selected.add(path)
            // Multi mode reports onImageSelected even when maxCount is 1; only single mode reports
            // onSingleImageSelected.
            if (multiMode) callback?.onImageSelected(path) else callback?.onSingleImageSelected(path)
        }
        // Every cell is redrawn, because unselecting an old picture changes cells other than the
        // tapped one.
        adapter.notifyDataSetChanged()
        updateCommit()
    }

    private fun preview() {
        // With nothing chosen the preview button does nothing.
        if (selected.isEmpty()) {
            return
        }
        val intent = Intent(activity, PicturePreviewActivity::class.java)
        // A copy is sent, so changes made in the preview reach this fragment only through
        // updateSelect.
        intent.putStringArrayListExtra("paths", ArrayList(selected))
        intent.putExtra("position", 0)
        intent.putExtra("type", type)
        // The preview's answer goes to the activity: send returns the result, back returns the list
        // still selected, which comes here through updateSelect.
        requireActivity().startActivityForResult(intent, 100)
    }

    private fun updateCommit() {
        // Example: three chosen shows 完成(3); none shows plain 完成.
        tvCommit.text = if (selected.isEmpty()) "完成" else "完成(${selected.size})"
    }

    /**
     * The selection kept in the preview; the pictures taken out there are unselected here too.
     */
    fun updateSelect(list: ArrayList<String>) {
        // Only removes: paths in list that are not already selected are not added. It loops over a
        // copy for the same reason as toggle.
        for (old in ArrayList(selected)) {
            if (!list.contains(old)) {
                selected.remove(old)
                callback?.onImageUnselected(old)
            }
        }
        adapter.notifyDataSetChanged()
        updateCommit()
    }
}
