/*
 * A callback for a tap on a list item, given the tapped view and its adapter position.
 */
package com.renviren.android.coinidentifier.app.apputils

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
