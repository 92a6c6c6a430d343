/*
 * Shows a dialog with a message and two buttons whose texts come from string resource ids that
 * newInstance stores as fragment arguments. onCreate turns those ids into strings, onCreateView
 * inflates the binding and wires the three click targets, onViewCreated writes the texts and
 * applies the optional DialogDesign, and onStart sizes the window. Each click calls the optional
 * DialogListener and then dismisses the dialog. listener and designConfiguration are plain
 * properties outside the arguments bundle, so they must be set on the instance before it is shown
 * and are not rebuilt when the framework recreates the fragment.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import analytics.setTrackedClickListener
import databinding.DialogBinding
import res.Drawables

class BaseDialogFragment : DialogFragment() {
    private var _binding: DialogBinding? = null // it is reset at the onDestroyView()
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * use it while the view exists.
     */
    private val binding get() = _binding!!
    var listener: DialogListener? = null
    var designConfiguration: DialogDesign? = null
    private var title: String? = null
    private var message = ""
    private var leftButtonText = ""
    private var rightButtonText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title hides the title view and makes the logo INVISIBLE, so it keeps its space; a
        // design with a logoResource makes the logo visible again further down.
        if (title != null) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        } else {
            binding.title.visibility = View.GONE
            binding.logo.visibility = View.INVISIBLE
        }
        binding.message.text = message
        binding.leftButton.text = leftButtonText
        binding.rightButton.text = rightButtonText

        // Only options the design actually set are applied, so every unset drawable or colour
        // keeps the look from the inflated layout.
        designConfiguration?.let {
            it.backgroundDrawable?.let { drawable ->
                binding.root.background = drawable
            }
            it.headerBackground?.let { drawable ->
                binding.header.background = drawable
            }
            it.bottomBackground?.let { drawable ->
                binding.bottom.background = drawable
            }
            if (!it.isBottomVisible) {
                binding.bottom.visibility = View.GONE
            }
            it.getTitleTextColor()?.let { textColor ->
                binding.title.setTextColor(textColor)
            }
            it.getMessageTextColor()?.let { textColor ->
                binding.message.setTextColor(textColor)
            }
            it.leftButtonBackground?.let { background ->
                binding.leftButton.background = background
            }
            it.rightButtonBackground?.let { background ->
                binding.rightButton.background = background
            }
            it.getLeftButtonTextColor()?.let { textColor ->
                binding.leftButton.setTextColor(textColor)
            }
            it.getRightButtonTextColor()?.let { textColor ->
                binding.rightButton.setTextColor(textColor)
            }
            it.closeImageResource?.let { resource ->
                binding.closeImageview.setImageResource(resource)
            }
            // Unlike the other options, close visibility is written whenever a design exists, and
            // it defaults to true there.
            binding.closeImageview.visibility = if (it.isCloseVisible) View.VISIBLE else View.GONE
            it.logoResource?.let { resource ->
                binding.logo.visibility = View.VISIBLE
                binding.logo.setImageResource(resource)
            }
            // Sizes and typefaces use 0 to mean unset. The textSize setter takes scaled pixels, so
            // a titleTextSize of 18 gives an 18sp title.
            if (it.titleTextSize > 0) {
                binding.title.textSize = it.titleTextSize.toFloat()
            }
            if (it.messageTextSize > 0) {
                binding.message.textSize = it.messageTextSize.toFloat()
            }
            if (it.titleTypeface > 0) {
                // If the fragment has no context, the typeface is set to null, which the TextView
                // treats as its default typeface.
                binding.title.typeface = context?.let { context -> ResourcesCompat.getFont(context, it.titleTypeface) }
            }
            if (it.messageTypeface > 0) {
                binding.message.typeface = context?.let { context -> ResourcesCompat.getFont(context, it.messageTypeface) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the DialogFragment adds the returned root view to the
        // dialog itself.
        _binding = DialogBinding.inflate(inflater, container, false)
        // Each click target gets its own tracking key, and the handler runs the matching private
        // callback.
        binding.leftButton.setTrackedClickListener(
            key = "base_dialog_left_button_click",
        ) { onLeftButtonClick() }

        binding.rightButton.setTrackedClickListener(
            key = "base_dialog_right_button_click",
        ) { onRightButtonClick() }

        binding.closeImageview.setTrackedClickListener(
            key = "base_dialog_close_click",
        ) { onCloseButtonClick() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to destroyed views; the binding
        // getter fails after this.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The window fills the screen and the content is centered.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setGravity(Gravity.CENTER)
                // The let block returns Unit, which is never null, so the default background
                // resource is used only when there is no design. A design without
                // backgroundDrawable passes null and clears the window background.
                designConfiguration?.let { designConfiguration ->
                    window.setBackgroundDrawable(designConfiguration.backgroundDrawable)
                } ?: window.setBackgroundDrawableResource(Drawables.base_bg_dialog_fragment)
            }
        }
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing; with no listener the
     * click only dismisses.
     */
    private fun onLeftButtonClick() {
        listener?.onLeftButtonClick()
        dialog?.dismiss()
    }

    private fun onRightButtonClick() {
        listener?.onRightButtonClick()
        dialog?.dismiss()
    }

    private fun onCloseButtonClick() {
        listener?.onCloseButtonClick()
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the title stays null and the message and button texts stay empty.
        context?.apply {
            arguments?.let {
                // getInt returns 0 for a missing key, and newInstance leaves the key out for a
                // null title, so the greater-than-zero check keeps title null.
                val titleRes = it.getInt(KEY_TITLE_RES)
                if (titleRes > 0) {
                    title = requireContext().getString(titleRes)
                }
                // These three ids must name string resources; newInstance always stores all three.
                message = requireContext().getString(it.getInt(KEY_MESSAGE_RES))
                leftButtonText = requireContext().getString(it.getInt(KEY_LEFT_BUTTON_TEXT_RES))
                rightButtonText = requireContext().getString(it.getInt(KEY_RIGHT_BUTTON_TEXT_RES))
            }
        }
    }

    companion object {
        private const val KEY_TITLE_RES = "titleRes"
        private const val KEY_MESSAGE_RES = "messageRes"
        private const val KEY_LEFT_BUTTON_TEXT_RES = "leftButtonTextRes"
        private const val KEY_RIGHT_BUTTON_TEXT_RES = "rightButtonTextRes"

        /**
         * Builds the fragment with its arguments bundle; passing null for titleRes leaves that key
         * out, which shows the dialog without a title.
         */
        fun newInstance(
            titleRes: Int?,
            messageRes: Int,
            leftButtonTextRes: Int,
            rightButtonTextRes: Int,
        ): BaseDialogFragment {
            return BaseDialogFragment().apply {
                arguments = Bundle().apply {
                    titleRes?.let {
                        putInt(KEY_TITLE_RES, titleRes)
                    }
                    putInt(KEY_MESSAGE_RES, messageRes)
                    putInt(KEY_LEFT_BUTTON_TEXT_RES, leftButtonTextRes)
                    putInt(KEY_RIGHT_BUTTON_TEXT_RES, rightButtonTextRes)
                }
            }
        }
    }
}
