/*
 * Boolean extension properties set View visibility and also serve as data-binding setters; two
 * adapters turn an EditText's search action or Enter key-down into an OnTextListener callback,
 * hiding the keyboard first.
 */
package it.talvoza.github.binding

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter

/**
 * True only for GONE; setting false always restores VISIBLE.
 */
var View.gone: Boolean
    get() = visibility == View.GONE
    @BindingAdapter("gone")
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

var View.invisible: Boolean
    get() = visibility == View.INVISIBLE
    @BindingAdapter("invisible")
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    @BindingAdapter("visible")
    set(value) {
        // False uses INVISIBLE, so the view keeps its layout space.
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

/**
 * Same getter as visible; only the false branch differs, using GONE.
 */
var View.visibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    @BindingAdapter("visibleOrGone")
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }


fun TextView.dismissKeyboard(){
    if (context != null) {
        val imm =  context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken,0)
    }
}

// ===========================================================================
// Custom BindingAdapters
// ===========================================================================

@BindingAdapter("onSearch")
fun onSearch(input: EditText, listener: OnTextListener?) {
    input.setOnEditorActionListener { view, i, keyEvent ->

        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (listener != null) {
                val s = input.text.toString()
                // The keyboard is hidden before the listener runs.
                view.dismissKeyboard()
                listener.onChanged(s)
            }
            true
        } else {
            false
        }
    }
}

@BindingAdapter("onKeyDown")
fun onKeyDown(input: EditText, listener: OnTextListener?) {
    // Only the Enter key-down matches, so the key-up returns false and is not consumed.
    input.setOnKeyListener { view, i, keyEvent ->
        if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                i == KeyEvent.KEYCODE_ENTER) {
            if (listener != null) {
                val s = input.text.toString()
                input.dismissKeyboard()
                listener.onChanged(s)
            }
            true
        } else {
            false
        }
    }

}
