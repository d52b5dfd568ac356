/*
 * Declares one callback, onAdd, with no arguments and no result.
 */
package com.sp.provider.interfaces;

public interface OnAddPicturesListener {
    void onAdd();

}
