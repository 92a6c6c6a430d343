/*
 * Runs on-device recognition on the image given in the arguments and shows the ranked labels.
 * onCreate reads the identifier type, the image Uri and the query_name flag. onViewCreated creates
 * the adapter and either starts recognition or navigates up when there is no Uri. startRecognition
 * shows the loading layout, picks the model and labels files for the type, and hands them to a
 * TensorManager whose listener reports success, failure or cancellation. On success, an "invalid"
 * top label leads to the not-found screen. Otherwise a rate dialog is shown, and its result
 * applies the list to the adapter and, unless query_name is set, saves the top label to history.
 */
package com.renviren.android.coinidentifier.app.image_identifier.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import resources.StringIds
import resources.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.image_identifier.models.ImidHistory
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierAssets
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import com.renviren.android.coinidentifier.app.image_identifier.utilities.ImidSharedPrefUtils
import com.renviren.android.coinidentifier.app.tensor_lite.models.Recognition
import app.ui.adapters.RecognitionAdapter
import app.databinding.ResultBinding
import callbacks.ModelLoadListener
import app.tensor.TensorManager
import ratedialog.RateDialog
import rating.RateDialogListener
import extensions.isContextGone
import extensions.isFragmentGone
import java.util.Calendar

class ImidResultFragment : Fragment() {

    private var _binding: ResultBinding? = null

    private var identifierType: IdentifierType? = null
    private var imageUri: Uri? = null
    private var queryName: Boolean = false
    private var resultAdapter: RecognitionAdapter? = null
    /**
     * Holds the last recognition list. It stays empty until onRecognitionsLoaded replaces it, and
     * it is the list each new adapter starts with.
     */
    private var recognitions: List<Recognition> = mutableListOf()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.recognitionRecyclerView.setHasFixedSize(true)
        if (!context.isContextGone) {
            binding.recognitionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().getString("identifier_type_name")?.let {
            identifierType = IdentifierType.fromName(it)
        }
        val args = requireArguments()
        // The typed getter only exists from API 33 on
        imageUri = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("imageUri", Uri::class.java)
        } else {
            args.getParcelable<Parcelable>("imageUri") as? Uri
        }
        // getBoolean gives false when the key is absent, so saving to history is the default.
        queryName = requireArguments().getBoolean("query_name")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Loads the preview first, then swaps in the loading layout. That layout stays visible until a
     * listener callback calls showResultsView.
     */
    private fun startRecognition(imageUri: Uri) {
        if (context.isContextGone) {
            return
        }
        loadImage(imageUri)

        binding.loadingLayout.visibility = View.VISIBLE
        binding.resultLayout.visibility = View.GONE

        val modelName = IdentifierAssets.getModelFile(identifierType)
        // An empty name means there is no model for this type. The method returns here with the
        // loading layout still showing, and no listener will hide it.
        if (modelName.isEmpty()) {
            return
        }
        val labelFile = IdentifierAssets.getLabelsFile(identifierType)
        if (labelFile.isEmpty()) {
            return
        }

        val activity = activity ?: return

        val tensorManager = TensorManager(
            activity, imageUri,
            modelName,
            labelFile,
            224,
            224,
            0.0f,
            255.0f,
            12,
            object : ModelLoadListener {
                // Each listener method routes to fragment methods that check fragment and context
                // state first, because the callbacks can arrive after the view is destroyed.
                override fun onFailure(e: Exception) {
                    showResultsView()
                    showErrorMessage(e)
                }

                override fun onSuccess(recognitions: List<Recognition>) {
                    onRecognitionsLoaded(recognitions)
                }

                override fun cancel() {
                    showResultsView()
                    showCancelledMessage()
                }
            }
        )
        // Results reach this fragment only through the listener passed above.
        tensorManager.downloadModel()
    }

    /**
     * Stores the top label with its share of the summed scores as a percentage. For example,
     * scores 0.6, 0.3 and 0.1 give total 1.0, so the first label is saved as 60. Nothing is saved
     * when identifierType is null. The entry also keeps the Uri string and the current time in
     * milliseconds.
     */
    private fun saveToHistory(imageUri: Uri, recognitions: List<Recognition>) {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }
        if (recognitions.isEmpty()) {
            return
        }
        var total = 0.0f
        // Sums the field, which onRecognitionsLoaded set to this same list before the dialog could
        // call back.
        for (res in this.recognitions) {
            total += res.score
        }
        val first = recognitions[0]
        identifierType?.let {
            ImidSharedPrefUtils.addHistory(
                ImidHistory(
                    first.displayName,
                    first.score / total * 100,
                    imageUri.toString(),
                    Calendar.getInstance().timeInMillis
                ), it
            )
        }
    }

    private fun onRecognitionsLoaded(recognitions: List<Recognition>) {
        if (context.isContextGone) {
            return
        }
        this.recognitions = recognitions
        // Hides the loading layout before the check below, so it is gone even when the code
        // navigates away.
        showResultsView()

        // An "invalid" top result leads to the not-found screen
        if (this.recognitions.isNotEmpty() && this.recognitions.first().displayName == "invalid") {
            navigateToNotFound()
            return
        }

        val activity = context ?: return
        val rateDialog = RateDialog(activity, object : RateDialogListener {
            override fun onResult(
                wasFeedback: Boolean, wasRated: Boolean, logEvent: Int
            ) {
                // Results appear and history is written only once the rate dialog reports a
                // result, not when recognition finishes.
                applyResults(recognitions)
                if (!queryName) {
                    imageUri?.let {
                        saveToHistory(it, recognitions)
                    }
                }
            }
        })
        val ruleName = "home"
        val reqForRate = 1
        val reqForShow = 2
        rateDialog.show(ruleName, reqForRate, reqForShow)
    }

    /**
     * An empty list leaves the adapter unchanged. The score sum is passed with the list and is the
     * same total that saveToHistory divides by.
     */
    private fun applyResults(recognitions: List<Recognition>) {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }

        if (recognitions.isEmpty()) {
            return
        }

        var total = 0.0f
        for (res in recognitions) {
            total += res.score
        }

        resultAdapter?.updateItems(recognitions, total)
    }

    /**
     * Public, and called from the listener callbacks as well as from onRecognitionsLoaded.
     */
    fun showResultsView() {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }
        binding.loadingLayout.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
    }

    private fun showErrorMessage(e: Exception) {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }
        // The exception message goes on a second line. A null message shows as the text "null"
        // because of string concatenation.
        Toast.makeText(
            context, getString(
                StringIds.imid_download_failure
            ) + "\n" + e.message, Toast.LENGTH_SHORT
        ).show()
    }

    private fun showCancelledMessage() {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }
        Toast.makeText(
            context, getString(
                StringIds.imid_downloading_cancelled
            ), Toast.LENGTH_SHORT
        ).show()
    }

    private fun navigateToNotFound() {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }

        // The keys match those the not-found fragment reads in its onCreate.
        val bundle = Bundle()
        bundle.putString("identifier_type_name", identifierType.toString())
        bundle.putParcelable("imageUri", imageUri)

        val navigationId = ViewIds.nav_imid_result
        // Popping inclusively up to the result destination removes this screen from the back
        // stack, so navigating up from the not-found screen skips it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navigationId, true)
            .build()

        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigateSafely(
            navController,
            ViewIds.pid_image_identifier_result_to_image_not_found,
            navigationId,
            bundle,
            navOptions
        )
    }

    private fun loadImage(image: Uri) {
        if (context.isContextGone) {
            return
        }
        val options =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .dontAnimate()

        Glide.with(requireContext()).load(image).apply(options)
            .into(binding.imageImageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created. It starts from the current
        // recognitions with a total of 0 until applyResults supplies the real sum.
        resultAdapter = RecognitionAdapter(recognitions, 0.0f)
        binding.recognitionRecyclerView.adapter = resultAdapter

        // Recognition starts again on every view creation. Without a Uri there is nothing to
        // recognize, so the fragment goes back instead.
        imageUri?.let {
            startRecognition(it)
        } ?: findNavController().navigateUp()
    }
}
