/*
 * Runs the coin collection home screen. It loads saved history from CcSharedPrefUtils into a
 * CcHistoryAdapter, shows an empty placeholder when there is none, and turns button taps into a
 * camera or gallery capture. Each tap is routed through CoinCollectionActivity.runSafely and sets
 * mode. It then either launches a picker or LiveObjectDetectionActivity through launchers
 * registered at construction, or first shows a rationale dialog whose Allow button requests the
 * permissions for the running SDK. Both launcher results reach navigateToSave with an imageUri
 * argument, and editing a history row opens the same destination with the stored history attached.
 */
package com.renviren.android.coinidentifier.app.coin_collection.fragments

import adapters.CcHistoryAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import binding.CcHomeBinding
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.apputils.AppUtils
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.coin_collection.activities.CoinCollectionActivity
import com.renviren.android.coinidentifier.app.coin_collection.models.CcHistory
import com.renviren.android.coinidentifier.app.coin_collection.utilities.CcSharedPrefUtils
import com.renviren.android.coinidentifier.app.object_detection.LiveObjectDetectionActivity
import dialog.BaseDialogFragment
import dialog.DialogDesign
import dialog.DialogListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionCallback
import permissionrequest.PermissionRequest
import res.ColorRes
import res.DrawableRes
import res.IdRes
import res.StringRes
import ads2.ActivityUtils

/**
 * Main screen for the coin collection feature.
 *
 * This fragment centralizes capture entry points (camera/gallery/generic upload source picker),
 * presents recent history, and coordinates permission-aware navigation into live detection,
 * save, and history flows.
 */
class CcHomeFragment : Fragment() {
    /**
     * Holds the inflated views between onCreateView and onDestroyView only; outside that window
     * getBinding throws, so any code that touches views must run while the view exists.
     */
    private var binding: CcHomeBinding? = null
    /**
     * Assigned in onViewCreated; deleteHistoryItem dereferences it with !!, relying on row clicks
     * arriving only after that assignment.
     */
    private var adapter: CcHistoryAdapter? = null
    /**
     * Records which capture the user chose so that showPermissionRationale picks the matching
     * message and its Allow button requests the matching permission set; startCameraCapture and
     * startGalleryPick set it before any permission check reads it.
     */
    private var mode: CaptureMode = CaptureMode.CAMERA
    /**
     * Registered as a field initializer, which runs during construction before the fragment is
     * created, as the Activity Result API requires; its results go to onGalleryResult.
     */
    private val documentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onGalleryResult(this, result) }
    /**
     * Launches the detection screen; its result goes to onCameraResult, which looks for the
     * captured Uri under the imageUri extra.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onCameraResult(this, result) }

    /**
     * Opens the system document picker limited to image MIME types; the chosen document comes back
     * through documentLauncher to onGalleryResult.
     */
    private fun openDocumentPicker() {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
        }
        documentLauncher.launch(intent)
    }

    /**
     * Opens detection directly when permissions are already held; otherwise it only shows the
     * rationale dialog, and the real request happens if the user taps Allow there.
     */
    private fun takePhotoWithPermission() {
        if (hasCameraPermissions()) {
            openLiveDetection()
        } else {
            showPermissionRationale()
        }
    }

    /**
     * Checks camera access per SDK level: Android Q and later need only CAMERA, M through P also
     * need both storage permissions, and below M runtime grants do not exist, so it returns true.
     * Example: on API 28 with CAMERA granted but WRITE_EXTERNAL_STORAGE denied, the M branch
     * yields false and the rationale is shown.
     */
    private fun hasCameraPermissions(): Boolean {
        if (ActivityUtils.isContextInvalid(context)) {
            return false
        }
        // Branches are ordered from newest SDK to oldest, so the first matching version check wins
        // and older devices fall through to lower branches.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
            }

            else -> true
        }
    }

    /**
     * Checks gallery access per SDK level: Tiramisu and later return true without a check, Q
     * through S need READ_EXTERNAL_STORAGE only, M through P need read and write. Example: API 30
     * with READ granted returns true and the picker opens directly.
     */
    private fun hasGalleryPermissions(): Boolean {
        if (ActivityUtils.isContextInvalid(context)) {
            return false
        }
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
            }

            else -> true
        }
    }

    /**
     * Shows exactly one of the placeholder and the list; GONE also removes the hidden view from
     * layout, so it takes no space.
     */
    private fun updateEmptyState(list: List<CcHistory>) {
        if (list.isEmpty()) {
            getBinding().emptyLayout.visibility = View.VISIBLE
            getBinding().historyRecycler.visibility = View.GONE
        } else {
            getBinding().emptyLayout.visibility = View.GONE
            getBinding().historyRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the item before removing it from storage and the adapter, because after removeItem the
     * same index refers to the next row. Empty state is then decided from the re-read stored
     * history, not the adapter, so deleting the last remaining row shows the placeholder once the
     * stored list comes back empty.
     */
    private fun deleteHistoryItem(i: Int) {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        val history = adapter!!.getItem(i)
        CcSharedPrefUtils.removeHistory(history)
        adapter!!.removeItem(i)
        updateEmptyState(CcSharedPrefUtils.getHistory())
    }

    /**
     * Reverses showLoading, restoring the content after an edit has navigated away or finished.
     */
    private fun hideLoading() {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        getBinding().loadingLayout.visibility = View.GONE
        getBinding().contentLayout.visibility = View.VISIBLE
    }

    /**
     * Forwards an analytics event name to the host; when the host is not a CoinCollectionActivity
     * the event is silently dropped.
     */
    private fun notifyActivityEvent(event: String) {
        activity ?: return
        val coinActivity = activity as? CoinCollectionActivity ?: return
        coinActivity.logEvent(event)
    }

    /**
     * Mirrors takePhotoWithPermission for the gallery path: picker when allowed, rationale dialog
     * otherwise.
     */
    private fun pickFromGallery() {
        if (hasGalleryPermissions()) {
            openDocumentPicker()
        } else {
            showPermissionRationale()
        }
    }

    /**
     * Non-null accessor for binding; the !! throws NullPointerException if called before
     * onCreateView or after onDestroyView.
     */
    private fun getBinding(): CcHomeBinding {
        return binding!!
    }

    /**
     * Navigates to the history screen with an empty argument Bundle; it returns early when the
     * fragment or its context fails the ActivityUtils checks.
     */
    private fun navigateToHistory() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        val bundle = Bundle()
        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigate(
            navController,
            IdRes.cc_home_to_history, IdRes.nav_cc_home, bundle
        )
    }

    /**
     * Looks up the row at i; if the adapter or item is missing nothing happens. Otherwise it shows
     * the loading layout, then parses the stored photo string in a new coroutine scope. That scope
     * has no dispatcher of its own, so it runs on Dispatchers.Default, and the code switches to
     * Main before touching views or navigating.
     */
    private fun editHistoryItem(i: Int) {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        adapter?.getItem(i)
            ?.also { history ->
                showLoading()
                CoroutineScope(SupervisorJob()).launch {
                    val uri: Uri? = Uri.parse(history.photoUriString)
                    // Switch to Main thread for UI updates
                    withContext(Dispatchers.Main) {
                        // A missing Uri produces the no-image toast instead of navigation.
                        if (uri == null) {
                            if (!ActivityUtils.isContextInvalid(context)) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(StringRes.cc_no_image_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@withContext
                            }
                        } else {
                            // Passes both the parsed Uri and the history entry so the save screen
                            // receives the existing record alongside the image.
                            navigateToSaveWithHistory(uri, history)
                        }
                        hideLoading()
                    }
                }
            }
    }

    /**
     * Packs the Uri under the key imageUri, the same key onCameraResult reads from the detection
     * result, and follows the cc_home_to_save action.
     */
    private fun navigateToSave(uri: Uri) {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        val bundle = Bundle()
        bundle.putParcelable("imageUri", uri)

        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigate(
            navController,
            IdRes.cc_home_to_save, IdRes.nav_cc_home, bundle
        )
    }

    /**
     * Uses the same action and imageUri key as navigateToSave and adds the entry under
     * history_object_name; putParcelable compiles here only because CcHistory is Parcelable.
     */
    private fun navigateToSaveWithHistory(uri: Uri, history: CcHistory) {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        val bundle = Bundle()
        bundle.putParcelable("imageUri", uri)
        bundle.putParcelable("history_object_name", history)

        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigate(
            navController,
            IdRes.cc_home_to_save, IdRes.nav_cc_home, bundle
        )
    }

    /**
     * Sets mode before the permission check so a rationale dialog shown from it uses the camera
     * wording; the take_photo event is logged whether or not permission was held.
     */
    private fun startCameraCapture() {
        mode = CaptureMode.CAMERA
        takePhotoWithPermission()
        notifyActivityEvent("take_photo")
    }

    /**
     * Gallery counterpart of startCameraCapture; select_photo is logged regardless of the
     * permission outcome.
     */
    private fun startGalleryPick() {
        mode = CaptureMode.GALLERY
        pickFromGallery()
        notifyActivityEvent("select_photo")
    }

    /**
     * Builds a callback and a permission list that mirrors hasCameraPermissions. On a grant it
     * shows a toast and opens detection. On a denial it shows only a toast, so the user must tap
     * the camera entry again to retry.
     */
    private fun requestCameraPermissions() {
        val listener = object : PermissionCallback {
            override fun onPermissionGranted() {
                if (ActivityUtils.isContextInvalid(context)) {
                    return
                }
                if (!ActivityUtils.isContextInvalid(context)) {
                    Toast.makeText(
                        context,
                        getString(StringRes.cc_permission_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                openLiveDetection()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                if (ActivityUtils.isContextInvalid(context)) {
                    return
                }
                Toast.makeText(
                    context,
                    getString(StringRes.cc_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Chooses the same per-SDK set that hasCameraPermissions checks, so a grant here makes
        // that check pass on the next tap.
        val permissions: Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                arrayOf(Manifest.permission.CAMERA)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            }

            else -> arrayOf()
        }
        // Below M nothing needs a runtime request, so detection opens at once without involving
        // PermissionRequest.
        if (permissions.isEmpty()) {
            openLiveDetection()
            return
        }
        // The spread operator passes the array as individual vararg permissions; the message shown
        // with the request matches the camera rationale text.
        PermissionRequest.create()
            .setListener(listener)
            .setMessage(requireContext().getString(StringRes.cc_permission_to_take_photos_and_writing_them_into_storage))
            .setPermissions(*permissions)
            .check()
    }

    /**
     * Gallery counterpart of requestCameraPermissions. On a grant it opens the document picker; on
     * a denial it shows only a toast.
     */
    private fun requestGalleryPermissions() {
        val listener = object : PermissionCallback {
            override fun onPermissionGranted() {
                if (ActivityUtils.isContextInvalid(context)) {
                    return
                }
                if (!ActivityUtils.isContextInvalid(context)) {
                    Toast.makeText(
                        context,
                        getString(StringRes.cc_permission_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                openDocumentPicker()
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                if (ActivityUtils.isContextInvalid(context)) {
                    return
                }
                Toast.makeText(
                    context,
                    getString(StringRes.cc_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Tiramisu and later get an empty list, matching hasGalleryPermissions returning true
        // there. Example: on API 33 the list is empty and the picker opens directly.
        val permissions: Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            else -> arrayOf()
        }
        // An empty list, on Tiramisu and later or below M, skips PermissionRequest and opens the
        // picker immediately.
        if (permissions.isEmpty()) {
            openDocumentPicker()
            return
        }
        PermissionRequest.create()
            .setListener(listener)
            .setMessage(requireContext().getString(StringRes.cc_permission_to_select_gallery))
            .setPermissions(*permissions)
            .check()
    }

    /**
     * Starts LiveObjectDetectionActivity through cameraLauncher; the result returns to
     * onCameraResult rather than to this call.
     */
    private fun openLiveDetection() {
        val intent = Intent(context, LiveObjectDetectionActivity::class.java)
        cameraLauncher.launch(intent)
    }

    /**
     * Asks before deleting; only the right, Delete, button acts and removes the row at the
     * position captured when the dialog was built. Cancel does nothing and the close button is
     * hidden. The dialog is shown on childFragmentManager so it is tied to this fragment.
     */
    private fun showDeleteConfirmDialog(position: Int) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        if (context == null) {
            return
        }
        val dialog = BaseDialogFragment.newInstance(
            StringRes.cc_delete_collection,
            StringRes.cc_are_you_sure_to_delete_collection,
            StringRes.cc_cancel,
            StringRes.cc_delete
        )
        // Same styling as the other two dialogs in this class; only close-button handling differs
        // between them.
        dialog.designConfiguration = (
            DialogDesign(requireContext())
                .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
                .withHeaderBackground(DrawableRes.cc_bg_results)
                .withBottomVisible(false)
                .withTitleTextColor(ColorRes.cc_color_dialog_title)
                .withMessageTextColor(ColorRes.cc_color_dialog_text)
                .withLeftButtonBackground(DrawableRes.cc_btn_secondary)
                .withRightButtonBackground(DrawableRes.cc_btn_primary)
                .withLeftButtonTextColor(ColorRes.cc_color_dialog_title)
                .withRightButtonTextColor(android.R.color.white)
                .withCloseVisible(false)
        )
        dialog.listener = (object : DialogListener {
            override fun onRightButtonClick() {
                deleteHistoryItem(position)
            }

            override fun onLeftButtonClick() {
            }

            override fun onCloseButtonClick() {
            }
        })
        dialog.show(childFragmentManager, "ddf")
    }

    /**
     * Runs a click action only when hosted by CoinCollectionActivity, handing it to that
     * activity's runSafely; otherwise the tap is ignored.
     */
    private fun runOnCoinActivity(runnable: Runnable) {
        activity ?: return
        val coinActivity = activity as? CoinCollectionActivity ?: return
        coinActivity.runSafely(runnable)
    }

    /**
     * Toast shown when a picker or detection result carries no image Uri.
     */
    private fun showNoImageError() {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        Toast.makeText(
            requireContext(),
            getString(StringRes.cc_no_image_found),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Explains why access is needed before asking. The message follows mode, and the Allow button
     * dispatches to the matching request method; Later does nothing.
     */
    private fun showPermissionRationale() {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        // The when is used as an expression over the enum, so adding a CaptureMode constant will
        // not compile until it gets a message here.
        val messageRes = when (mode) {
            CaptureMode.CAMERA -> StringRes.cc_permission_to_take_photos_and_writing_them_into_storage
            CaptureMode.GALLERY -> StringRes.cc_permission_to_select_gallery
        }
        val dialog = BaseDialogFragment.newInstance(
            StringRes.cc_permission,
            messageRes,
            StringRes.cc_later,
            StringRes.cc_allow
        )
        dialog.designConfiguration = (
            DialogDesign(requireContext())
                .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
                .withHeaderBackground(DrawableRes.cc_bg_results)
                .withBottomVisible(false)
                .withTitleTextColor(ColorRes.cc_color_dialog_title)
                .withMessageTextColor(ColorRes.cc_color_dialog_text)
                .withLeftButtonBackground(DrawableRes.cc_btn_secondary)
                .withRightButtonBackground(DrawableRes.cc_btn_primary)
                .withLeftButtonTextColor(ColorRes.cc_color_dialog_title)
                .withRightButtonTextColor(android.R.color.white)
                .withCloseVisible(false)
        )
        dialog.listener = (object : DialogListener {
            override fun onRightButtonClick() {
                if (mode == CaptureMode.CAMERA) {
                    requestCameraPermissions()
                } else if (mode == CaptureMode.GALLERY) {
                    requestGalleryPermissions()
                }
            }

            override fun onLeftButtonClick() {
            }

            override fun onCloseButtonClick() {
            }
        })
        dialog.show(childFragmentManager, "pdf")
    }

    /**
     * Lets the user choose a source when they tap upload. It has no title, its left button starts
     * camera capture and its right button starts gallery pick. A close image is configured instead
     * of hiding the close button, and closing does nothing.
     */
    private fun showUploadSourceDialog() {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        val dialog = BaseDialogFragment.newInstance(
            null,
            StringRes.cc_how_would_you_like_to_upload_the_photo,
            StringRes.cc_camera,
            StringRes.cc_gallery
        )
        dialog.designConfiguration = (
            DialogDesign(requireContext())
                .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
                .withHeaderBackground(DrawableRes.cc_bg_results)
                .withBottomVisible(false)
                .withTitleTextColor(ColorRes.cc_color_dialog_title)
                .withMessageTextColor(ColorRes.cc_color_dialog_text)
                .withLeftButtonBackground(DrawableRes.cc_btn_secondary)
                .withRightButtonBackground(DrawableRes.cc_btn_primary)
                .withLeftButtonTextColor(ColorRes.cc_color_dialog_title)
                .withRightButtonTextColor(android.R.color.white)
                .withCloseImageResource(DrawableRes.cc_ic_close_dark)
        )
        dialog.listener = (object : DialogListener {
            override fun onLeftButtonClick() {
                startCameraCapture()
            }

            override fun onCloseButtonClick() {

            }

            override fun onRightButtonClick() {
                startGalleryPick()
            }
        })
        dialog.show(childFragmentManager, "spdf")
    }

    /**
     * Hides the content behind the loading layout while editHistoryItem prepares navigation.
     */
    private fun showLoading() {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        getBinding().loadingLayout.visibility = View.VISIBLE
        getBinding().contentLayout.visibility = View.GONE
    }

    /**
     * Inflates with attachToRoot false because the fragment framework attaches the returned view.
     * Every button is wired through runOnCoinActivity. The recycler gets its layout manager here,
     * only when the context check passes, while its adapter is attached later in onViewCreated
     * once history is loaded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CcHomeBinding.inflate(inflater, container, false)
        val root: RelativeLayout = getBinding().root

        getBinding().galleryButton.setOnClickListener { this@CcHomeFragment.runOnCoinActivity { runGalleryAction() } }
        getBinding().cameraButton.setOnClickListener { this@CcHomeFragment.runOnCoinActivity { runCameraAction() } }
        getBinding().uploadButton.setOnClickListener { this@CcHomeFragment.runOnCoinActivity { runUploadSourceAction() } }
        getBinding().seeAllButton.setOnClickListener { this@CcHomeFragment.runOnCoinActivity { runSeeAllAction() } }
        // Size is not fixed because deleting rows changes the item count.
        getBinding().historyRecycler.setHasFixedSize(false)
        getBinding().historyRecycler.setNestedScrollingEnabled(false)
        getBinding().historyRecycler.overScrollMode = View.OVER_SCROLL_NEVER
        if (!ActivityUtils.isContextInvalid(context)) {
            getBinding().historyRecycler.layoutManager = LinearLayoutManager(requireContext())
        }
        return root
    }

    private fun runGalleryAction() {
        startGalleryPick()
    }

    private fun runCameraAction() {
        startCameraCapture()
    }

    private fun runUploadSourceAction() {
        showUploadSourceDialog()
    }

    private fun runSeeAllAction() {
        navigateToHistory()
        notifyActivityEvent("see_all_click")
    }

    /**
     * Drops the binding so views are not kept after the view is destroyed, since the fragment
     * instance can outlive its view; getBinding throws after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Loads the stored history, sets the empty state from it, then builds the adapter. Row clicks
     * are dispatched by the clicked view's id: edit_layout opens the edit flow, delete_layout asks
     * for confirmation. Negative positions such as -1 are ignored, as are clicks on any other
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = CcSharedPrefUtils.getHistory()
        updateEmptyState(list)
        adapter = CcHistoryAdapter(list, object : ItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                if (i < 0) {
                    return
                } else if (view != null && view.id == IdRes.edit_layout) {
                    editHistoryItem(i)
                } else if (view != null && view.id == IdRes.delete_layout) {
                    showDeleteConfirmDialog(i)
                }
            }
        })
        getBinding().historyRecycler.adapter = adapter
    }

    /**
     * Takes the fragment explicitly because it is invoked from the launcher callback. A null
     * result returns silently; a result without a data Uri, such as a cancelled picker, shows the
     * no-image toast.
     */
    private fun onGalleryResult(fragment: CcHomeFragment, result: ActivityResult?) {
        result ?: return
        val uri = result.data?.data
        if (uri != null) {
            // Persist read permission on the picked document, the only access a picker grants
            val takeFlags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Read access is persisted so that a stored photoUriString can still be opened from
            // history after the app restarts.
            fragment.activity?.contentResolver?.takePersistableUriPermission(uri, takeFlags)
            fragment.navigateToSave(uri)
        } else {
            fragment.showNoImageError()
        }
    }

    /**
     * Returns early when the fragment fails the ActivityUtils check. It reads the imageUri extra
     * with the typed getParcelableExtra on Tiramisu and later and the deprecated untyped call
     * before that. The safe cast turns a non-Uri parcelable into null, which like a missing extra
     * leads to the no-image toast.
     */
    private fun onCameraResult(fragment: CcHomeFragment, result: ActivityResult) {
        if (ActivityUtils.isFragmentInvalid(fragment)) {
            return
        }
        val uri = result.data?.let {
            with(AppUtils) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("imageUri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>("imageUri") as? Uri
                }
            }
        }
        if (uri != null) {
            fragment.navigateToSave(uri)
        } else {
            fragment.showNoImageError()
        }
    }

    /**
     * Selects the rationale message and permission request path; it is set only by
     * startCameraCapture and startGalleryPick.
     */
    private enum class CaptureMode {
        CAMERA,
        GALLERY
    }
}
