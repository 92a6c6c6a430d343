/*
 * Full-screen dialog with one text field. Save sends the typed text to the callback's onResult,
 * Cancel calls its cancel, and both then dismiss the dialog. The callback lives only in a field
 * set by setCallback, so a recreated fragment has none and its buttons just dismiss.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.callbacks.ResultCallback
import app.gps.StyleResources
import databinding.EditTextDialogBinding

class EditTextDialogFragment : DialogFragment() {

    private var binding: EditTextDialogBinding? = null
    private var callback: ResultCallback? = null


    companion object {
        fun newInstance(): EditTextDialogFragment {
            val fragment = EditTextDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun setCallback(callback: ResultCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, StyleResources.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditTextDialogBinding.inflate(inflater, container, false)
        binding?.let { binding ->
            binding.cancelButton.setOnClickListener { onCancelClick() }
            binding.saveButton.setOnClickListener { onSaveClick() }
        }
        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is gone. onSaveClick's binding!! relies on clicks
        // only arriving while the view exists.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun onSaveClick() {
        callback?.onResult(binding!!.editText.text.toString())
        dialog?.dismiss()
    }

    private fun onCancelClick() {
        callback?.cancel()
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Set in onStart, once the dialog window exists, so that it fills the screen instead
            // of wrapping its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

}
