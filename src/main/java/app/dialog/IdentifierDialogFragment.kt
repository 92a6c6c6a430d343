package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.R
import app.databinding.SnapTipsBinding
import listeners.ConfirmationListener
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType

/**
 * Shows a full-screen tips layout whose two controls each report to the listener and then close
 * the dialog.
 */
class IdentifierDialogFragment : DialogFragment() {

    private var identifierType: IdentifierType = IdentifierType.COIN
    private var binding: SnapTipsBinding? = null
    private val requireBinding get() = binding!!

    private var listener: ConfirmationListener? = null

    /**
     * Held only in a field, not in arguments, so a fragment recreated by the system has no
     * listener until this is called again.
     */
    fun setListener(listener: ConfirmationListener) {
        this.listener = listener
    }

    companion object {

        fun newInstance(
            identifierType: IdentifierType
        ): IdentifierDialogFragment {

            return IdentifierDialogFragment().apply {
                arguments = Bundle().run {
                    // The enum is stored by its toString() under the key that onCreate reads back
                    // through IdentifierType.fromName.
                    putString("identifierType", identifierType.toString())
                    this
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key, or a name that fromName does not map, throws through the !!; with no
            // arguments the type stays COIN.
            identifierType =
                requireArguments().getString("identifierType")?.let { IdentifierType.fromName(it) }!!
        }
        // setStyle must run before the dialog is built, which is why it is called here rather than
        // in onStart.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = SnapTipsBinding.inflate(inflater, container, false)
        // Continue reports onConfirm and back reports onCancel; with no listener set, either one
        // only dismisses.
        requireBinding.continueButton.setOnClickListener {
            listener?.onConfirm()
            dialog?.dismiss()
        }
        requireBinding.backLayout.setOnClickListener {
            listener?.onCancel()
            dialog?.dismiss()
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; requireBinding throws from here until
        // onCreateView runs again.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it is stretched here to fill the screen in both
        // directions.
        dialog?.window?.apply {
            // make the fragment full screen
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
