/*
 * Callback receiving an EditText's text when search or Enter fires.
 */
package it.talvoza.github.binding

interface OnTextListener {
    fun onChanged(s: String)
}
