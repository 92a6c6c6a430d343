/*
 * Callbacks BaseDialogFragment invokes for its three click targets before dismissing.
 */
package dialog

interface DialogListener {
    fun onLeftButtonClick()
    fun onRightButtonClick()
    fun onCloseButtonClick()
}
