/*
 * Shows the image that could not be identified and lets the user go back and try again. onCreate
 * reads the identifier type name and the image Uri from the arguments. onCreateView inflates the
 * binding, wires the retry button and loads the image with Glide. onViewCreated sets the action
 * bar title for the identifier type. A retry click is handed to the host activity's showAdThen
 * with retryAction as the runnable, and retryAction navigates up and logs an event.
 */
package com.renviren.android.coinidentifier.app.image_identifier.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renviren.android.coinidentifier.app.image_identifier.activities.ImageIdentifierActivity
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierAssets
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import app.databinding.NotFoundBinding
import extensions.isContextGone
import extensions.isFragmentGone

class ImidNotFoundFragment : Fragment() {

    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView, and
     * it is cleared in onDestroyView so the fragment keeps no view after it is destroyed.
     */
    private var _binding: NotFoundBinding? = null
    private var identifierType: IdentifierType? = null
    private var imageUri: Uri? = null

    /**
     * Throws NullPointerException if read while _binding is null, that is, before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Forwards the event name only when the host is an ImageIdentifierActivity. With no activity
     * or another host type, the event is dropped.
     */
    private fun logEvent(what: String) {
        val activity = activity ?: return
        if (activity !is ImageIdentifierActivity) {
            return
        }
        activity.logEvent(what)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = NotFoundBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.tryAgainButton.setOnClickListener(::onTryAgainClick)

        // imageUri was set in onCreate, which runs before onCreateView. A null Uri is passed to
        // Glide as it is.
        loadImage(imageUri)
        return root
    }

    private fun onTryAgainClick(view: View) {
        // The retry goes through the activity's showAdThen, so without an ImageIdentifierActivity
        // host the click does nothing.
        postToActivity(::retryAction)
    }

    /**
     * Runs as the runnable given to showAdThen, so it may run later, when the fragment is already
     * gone; navigateUp checks for that.
     */
    private fun retryAction() {
        navigateUp()
        logEvent("try_again_click")
    }

    /**
     * Both checks keep findNavController from being called on a fragment that is detached or has
     * no usable context.
     */
    private fun navigateUp() {
        if (isFragmentGone()) {
            return
        }
        if (context.isContextGone) {
            return
        }
        val navController = NavHostFragment.findNavController(this)
        navController.navigateUp()
    }

    private fun postToActivity(runnable: Runnable) {
        val activity = activity ?: return
        if (activity !is ImageIdentifierActivity) {
            return
        }
        activity.showAdThen(runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing name leaves identifierType null, and getIdentifierTitle later receives that
        // null.
        requireArguments().getString("identifier_type_name")?.let {
            identifierType = IdentifierType.fromName(it)
        }
        val args = requireArguments()
        // The typed getter only exists from API 33 on
        imageUri = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("imageUri", Uri::class.java)
        } else {
            // The older getter is untyped, so the value is cast and becomes null if it is not a
            // Uri.
            args.getParcelable<Parcelable>("imageUri") as? Uri
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context.isContextGone) {
            return
        }

        val title = IdentifierAssets.getIdentifierTitle(requireContext(), identifierType)

        // The let only confirms an activity is attached. The cast then requires the host to be an
        // AppCompatActivity, or it throws ClassCastException.
        activity?.let {
            val activity = (requireActivity() as AppCompatActivity)
            activity.supportActionBar?.title = title
        }
    }

    private fun loadImage(image: Uri?) {
        if (context.isContextGone) {
            return
        }
        // Caches both the source and the transformed image on disk, scales the image to fit inside
        // the view without cropping, and shows it without a transition.
        val options =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .dontAnimate()

        Glide.with(requireContext()).load(image).apply(options)
            .into(binding.imageImageView)
    }
}
