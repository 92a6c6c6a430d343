/*
 * Home screen of the image identifier: the user picks a photo from the system document picker or
 * captures one through the live detection activity, and can browse the saved history for the
 * current identifier type. Each button first passes through runWithImageIdentifier and then
 * runAfterCoinCheck before selectPhoto or takePhoto run. Those two record photoSource, then either
 * show the permission dialog or launch the matching activity. Both launcher callbacks end in
 * navigateToResult, which hands the type name and image URI to the result destination. The
 * activity-scoped ImidViewModel supplies identifierType, which drives the action bar title, the
 * history list read from ImidSharedPrefUtils and the navigation arguments.
 */
package com.renviren.android.coinidentifier.app.image_identifier.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import imageidentifier.R

import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.image_identifier.activities.ImageIdentifierActivity
import com.renviren.android.coinidentifier.app.image_identifier.models.ImidHistory
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierAssets
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import com.renviren.android.coinidentifier.app.image_identifier.utilities.ImidSharedPrefUtils
import com.renviren.android.coinidentifier.app.object_detection.LiveObjectDetectionActivity

import app.databinding.HomeFragmentBinding
import app.ui.adapters.HistoryAdapter
import app.dialog.IdentifierDialogFragment

import app.utils.PermissionUtils

import dialog.BaseDialogFragment
import dialog.DialogDesign
import dialog.DialogListener

import listeners.ConfirmationListener

import ads2.ActivityUtils.isActivityInvalid
import ads2.ActivityUtils.isContextInvalid
import ads2.ActivityUtils.isFragmentInvalid

import viewmodels.ImidViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImidHomeFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so every binding!! access assumes it runs
   * while the view exists.
   */
  private var binding: HomeFragmentBinding? = null
  /**
   * Built in onViewCreated; clicks and deletes look items up by adapter position, so the adapter
   * and the stored history must stay in the same order.
   */
  private var historyAdapter: HistoryAdapter? = null

  /**
   * Starts as COIN until the ViewModel observer replaces it. Its toString() becomes the
   * "identifier_type_name" navigation argument, and it selects which history list is read or
   * removed from.
   */
  private var identifierType: IdentifierType? = IdentifierType.COIN
  /**
   * Records which flow started last, so the shared permission dialog can choose both its message
   * and the permission to request when the user taps Allow.
   */
  private var photoSource: PhotoSource = PhotoSource.CAMERA

  /**
   * Registered during construction, because the Activity Result API requires registration before
   * the fragment is created. The picker's result is routed to onGalleryResult.
   */
  private var documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
     onGalleryResult(this, result)
  }
  /**
   * Receives the result of LiveObjectDetectionActivity and passes it to onCameraResult.
   */
  private var liveDetectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
     onCameraResult(this, result)
  }

  /**
   * A null result is ignored. A result with no Intent, or an Intent with no data URI, ends in the
   * "no image found" toast instead of navigation.
   */
  private fun onGalleryResult(fragment: ImidHomeFragment, result: ActivityResult?) {
    if (result != null) {
      val imageUri = result.data?.data
      if (imageUri != null) {
        // The read grant, the only one a picker gives, is made persistable so the picked
        // document stays readable after this process ends, not only during this result callback.
        fragment.activity?.contentResolver?.takePersistableUriPermission(
            imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        fragment.navigateToResult(imageUri)
      } else {
        fragment.showNoImageFound()
      }
    }
  }

  /**
   * The toast is shown only when the context check passes, so a late callback after detach shows
   * nothing.
   */
  private fun showNoImageFound() {
    if (isContextInvalid(context)) {
      return
    }
    val ctx = requireContext()
    Toast.makeText(ctx, getString(R.string.imid_no_image_found), Toast.LENGTH_SHORT).show()
  }

  /**
   * Reads the URI from the "imageUri" extra. On API 33 and above this uses the typed getter; below
   * that, the untyped getter and a safe cast turn any non-Uri parcelable into null, which leads to
   * the toast.
   */
  private fun onCameraResult(fragment: ImidHomeFragment, result: ActivityResult) {
    if (isFragmentInvalid(fragment)) return
    var imageUri: Uri? = null
    if (result.data != null) {
      imageUri =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data!!
              .getParcelableExtra("imageUri", Uri::class.java)
          else result.data!!
              .getParcelableExtra<Parcelable>("imageUri") as? Uri
    }
    if (imageUri != null) {
      fragment.navigateToResult(imageUri)
    } else {
      fragment.showNoImageFound()
    }
  }

  /**
   * Each of the four click targets is routed through runWithImageIdentifier. None of them do
   * anything unless the host is ImageIdentifierActivity.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = HomeFragmentBinding.inflate(inflater, container, false)

    binding!!.galleryButton.setOnClickListener { view -> onGalleryClicked(this, view) }
    binding!!.cameraButton.setOnClickListener { view -> onCameraClicked(this, view) }
    binding!!.selectImageView.setOnClickListener { view -> onUploadClicked(this, view) }
    binding!!.seeAllHistoryLayout.setOnClickListener { view -> onSeeAllClicked(this, view) }

    binding!!.historyRecyclerView.setHasFixedSize(false)
    // Nested scrolling is turned off and the fixed-size hint is false, so the list lays itself out
    // by its content rather than handling its own scroll.
    binding!!.historyRecyclerView.isNestedScrollingEnabled = false
    binding!!.historyRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER

    // The layout manager is attached only when the context passes the check. Without one, the
    // RecyclerView displays no items.
    if (!isContextInvalid(context)) {
      binding!!.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    return binding!!.root
  }

  /**
   * Runs in this order: host gate, then opening the history screen, then logging "see_all_click".
   */
  private fun onSeeAllClicked(fragment: ImidHomeFragment, view: View) {
    fragment.runWithImageIdentifier(
        Runnable { fragment.openHistoryAndTrack(fragment) })
  }

  private fun openHistoryAndTrack(fragment: ImidHomeFragment) {
    navigateToHistory()
    fragment.trackEvent("see_all_click")
  }

  /**
   * Runs in this order: host gate, then runAfterCoinCheck, then selectPhoto, which checks
   * permissions before opening the picker.
   */
  private fun onGalleryClicked(fragment: ImidHomeFragment, view: View) {
    fragment.runWithImageIdentifier(
        Runnable { fragment.requestGalleryThenPick(fragment) })
  }

  private fun requestGalleryThenPick(fragment: ImidHomeFragment) {
    fragment.runAfterCoinCheck(Runnable { fragment.pickFromGallery(fragment) })
  }

  private fun pickFromGallery(fragment: ImidHomeFragment) {
    fragment.selectPhoto()
  }

  /**
   * Mirrors the gallery chain, but ends in takePhoto and the live detection activity.
   */
  private fun onCameraClicked(fragment: ImidHomeFragment, view: View) {
    fragment.runWithImageIdentifier(
        Runnable { fragment.requestCameraThenCapture(fragment) })
  }

  private fun requestCameraThenCapture(fragment: ImidHomeFragment) {
    fragment.runAfterCoinCheck(Runnable { fragment.captureFromCamera(fragment) })
  }

  private fun captureFromCamera(fragment: ImidHomeFragment) {
    fragment.takePhoto()
  }

  /**
   * Only the host gate applies here; the coin check runs later, when a button in the upload
   * chooser is tapped.
   */
  private fun onUploadClicked(fragment: ImidHomeFragment, view: View) {
    fragment.runWithImageIdentifier(
        Runnable { fragment.showUploadOptions(fragment) })
  }

  private fun showUploadOptions(fragment: ImidHomeFragment) {
    fragment.showUploadChoice()
  }

  /**
   * The ViewModel is taken from the activity, so the selected type is shared with other fragments
   * of that activity. LiveData delivers its current value to the observer once the view lifecycle
   * is active.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val homeViewModel = ViewModelProvider(requireActivity())[ImidViewModel::class.java]

    homeViewModel.selectedType.observe(viewLifecycleOwner) { type ->
      identifierType = type
      updateTitle()
    }
    // History is loaded with whatever identifierType holds at this moment. The same list feeds
    // both the empty-state toggle and the adapter.
    val history = if (identifierType != null) ImidSharedPrefUtils.loadHistory(identifierType!!) else null
    updateEmptyState(history!!)

    // Dispatches on the id of the tapped child view: the image or text area opens the item, and
    // the delete area asks for confirmation. Any other view, or a null view, does nothing.
    val itemClickListener: ItemClickListener = object : ItemClickListener {
      override fun onItemClick(view: View?, position: Int) {
        // RecyclerView reports NO_POSITION as -1 for items no longer bound, so negative positions
        // are dropped.
        if (position < 0) {
          return
        }
        val isImageClick = view != null && view.id == R.id.image_layout
        val isTextClick = view != null && view.id == R.id.text_layout
        if (isImageClick || isTextClick) {
          openHistoryItem(position)
          return
        }
        if (view != null && view.id == R.id.delete_layout) {
          showDeleteConfirmation(position)
        }
      }
    }
    historyAdapter = HistoryAdapter(history, itemClickListener)
    binding!!.historyRecyclerView.adapter = historyAdapter
  }

  /**
   * Clearing the binding releases the view hierarchy. Code that runs after this point must not
   * reach binding!!.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }


  /**
   * photoSource is set before launchGalleryFlow so that, if permission is missing, the dialog
   * shows the gallery text and requests storage permission.
   */
  private fun selectPhoto() {
    this.photoSource = PhotoSource.GALLERY
    launchGalleryFlow()
    trackEvent("select_photo")
  }

  private fun takePhoto() {
    this.photoSource = PhotoSource.CAMERA
    launchCameraFlow()
    trackEvent("take_photo")
  }

  /**
   * Shows either the placeholder or the list, never both. For example, an empty list makes
   * historyEmptyLayout VISIBLE and historyRecyclerView GONE.
   */
  private fun updateEmptyState(historyList: List<ImidHistory>) {
    if (historyList.isEmpty()) {
      binding!!.historyEmptyLayout.visibility = View.VISIBLE
      binding!!.historyRecyclerView.visibility = View.GONE
    } else {
      binding!!.historyEmptyLayout.visibility = View.GONE
      binding!!.historyRecyclerView.visibility = View.VISIBLE
    }
  }

  /**
   * The left button means camera and the right button means gallery. Each still passes through
   * runAfterCoinCheck, and closing the dialog does nothing.
   */
  private fun showUploadChoice() {
    if (isActivityInvalid(activity)) return

    val dialog =
        BaseDialogFragment.newInstance(null, R.string.imid_how_would_you_like_to_upload_the_photo,
            R.string.imid_camera, R.string.imid_gallery)

    val design = DialogDesign(requireContext())
        .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
        .withHeaderBackground(R.drawable.imid_bg_results)
        .withBottomVisible(false)
        .withTitleTextColor(R.color.imid_color_dialog_title)
        .withMessageTextColor(R.color.imid_color_dialog_text)
        .withLeftButtonBackground(R.drawable.imid_btn_secondary)
        .withRightButtonBackground(R.drawable.imid_btn_primary)
        .withLeftButtonTextColor(R.color.imid_color_dialog_title)
        .withRightButtonTextColor(android.R.color.white)
        .withCloseImageResource(R.drawable.imid_ic_close_dark)

    dialog.designConfiguration = (design)

    dialog.listener = (object : DialogListener {
      override fun onLeftButtonClick() {
        runAfterCoinCheck(Runnable { takePhoto() })
      }

      override fun onRightButtonClick() {
        runAfterCoinCheck(Runnable { selectPhoto() })
      }

      override fun onCloseButtonClick() {
        // Do nothing
      }
    })

    dialog.show(childFragmentManager, "spdf")
  }

  /**
   * Both the message and the Allow action follow photoSource. "Later" and dismissal leave the flow
   * stopped, with no retry.
   */
  private fun showPermissionDialog() {
    if (isActivityInvalid(activity)) return
    if (isContextInvalid(context)) return

    @StringRes var message = 0
    if (this.photoSource == PhotoSource.CAMERA) {
      message = R.string.imid_we_need_permission_to_take_photos_and_writing_them_into_storage
    } else if (this.photoSource == PhotoSource.GALLERY) {
      message = R.string.imid_we_need_permission_to_select_gallery
    }

    val dialog =
        BaseDialogFragment.newInstance(R.string.imid_permission, message, R.string.imid_later,
            R.string.imid_allow)

    val design = DialogDesign(requireContext())
        .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
        .withHeaderBackground(R.drawable.imid_bg_results)
        .withBottomVisible(false)
        .withTitleTextColor(R.color.imid_color_dialog_title)
        .withMessageTextColor(R.color.imid_color_dialog_text)
        .withLeftButtonBackground(R.drawable.imid_btn_secondary)
        .withRightButtonBackground(R.drawable.imid_btn_primary)
        .withLeftButtonTextColor(R.color.imid_color_dialog_title)
        .withRightButtonTextColor(android.R.color.white)
        .withCloseVisible(false)

    dialog.designConfiguration = (design)

    dialog.listener = (object : DialogListener {
      override fun onLeftButtonClick() {
        // Do nothing
      }

      override fun onRightButtonClick() {
        if (photoSource == PhotoSource.CAMERA) {
          requestCameraPermission()
        } else if (photoSource == PhotoSource.GALLERY) {
          requestGalleryPermission()
        }
      }

      override fun onCloseButtonClick() {
        // Do nothing
      }
    })

    dialog.show(childFragmentManager, "pdf")
  }

  private fun launchCameraFlow() {
    // Launches directly when camera permission is already held; otherwise the user is asked first
    // through the dialog.
    if (!PermissionUtils.hasCameraPermissions()) {
      showPermissionDialog()
    } else {
      openLiveDetection()
    }
  }

  private fun openLiveDetection() {
    val intent = Intent(context, LiveObjectDetectionActivity::class.java)
    liveDetectionLauncher.launch(intent)
  }

  /**
   * When permission is granted, the live detection activity opens even if the toast is skipped.
   * When it is denied, the explanatory toast is the only outcome.
   */
  private fun requestCameraPermission() {
    PermissionUtils.requestCameraPermissions(requireContext(), object : PermissionUtils.PermissionResultListener {
      override fun onResult(granted: Boolean) {
        if (granted) {
          if (!isContextInvalid(context)) {
            Toast.makeText(context, getString(R.string.imid_permission_granted),
                Toast.LENGTH_SHORT).show()
          }
          openLiveDetection()
        } else if (!isContextInvalid(context)) {
          Toast.makeText(context,
              getString(R.string.imid_we_need_permission_to_take_photos_and_writing_them_into_storage),
              Toast.LENGTH_SHORT).show()
        }
      }
    })
  }

  /**
   * Same shape as the camera request, but a grant leads to the document picker.
   */
  private fun requestGalleryPermission() {
    PermissionUtils.requestStoragePermissions(requireContext(), object : PermissionUtils.PermissionResultListener {
      override fun onResult(granted: Boolean) {
        if (granted) {
          if (!isContextInvalid(context)) {
            Toast.makeText(context, getString(R.string.imid_permission_granted),
                Toast.LENGTH_SHORT).show()
          }
          openDocumentPicker()
        } else if (!isContextInvalid(context)) {
          Toast.makeText(context, getString(R.string.imid_we_need_permission_to_select_gallery),
              Toast.LENGTH_SHORT).show()
        }
      }
    })
  }

  private fun launchGalleryFlow() {
    if (!PermissionUtils.hasStoragePermissions()) {
      showPermissionDialog()
    } else {
      openDocumentPicker()
    }
  }

  private fun openDocumentPicker() {
    if (isContextInvalid(context)) {
      return
    }
    if (isFragmentInvalid(this)) {
      return
    }
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
    intent.type = "image/*"
    documentLauncher.launch(intent)
  }

  private enum class PhotoSource {
    CAMERA,
    GALLERY
  }

  /**
   * Passes the identifier type name and the image URI as arguments, moving through the
   * imid_home_to_result action with nav_imid_home passed alongside.
   */
  private fun navigateToResult(imageUri: Uri) {
    if (isFragmentInvalid(this)) {
      return
    }
    if (isContextInvalid(context)) {
      return
    }
    val args = Bundle()
    args.putString("identifier_type_name", identifierType.toString())
    args.putParcelable("imageUri", imageUri)
    AppNavigator.navigate(
        NavHostFragment.findNavController(this),
        R.id.imid_home_to_result,
        R.id.nav_imid_home,
        args
    )
  }

  /**
   * Same arguments as navigateToResult plus "query_name" = true. It is reached only when reopening
   * a saved history item, which lets the result screen tell that apart from a newly picked photo.
   */
  private fun navigateToQueryResult(imageUri: Uri) {
    if (isContextInvalid(context)) {
      return
    }
    if (isFragmentInvalid(this)) {
      return
    }
    val args = Bundle()
    args.putString("identifier_type_name", identifierType.toString())
    args.putParcelable("imageUri", imageUri)
    args.putBoolean("query_name", true)
    AppNavigator.navigate(
        NavHostFragment.findNavController(this),
        R.id.imid_home_to_result,
        R.id.nav_imid_home,
        args
    )
  }

  /**
   * The history screen receives only the identifier type name, so it loads the list for that type
   * on its own.
   */
  private fun navigateToHistory() {
    if (isFragmentInvalid(this)) {
      return
    }

    if (isContextInvalid(context)) {
      return
    }
    val bundle = Bundle()
    bundle.putString("identifier_type_name", identifierType.toString())
    AppNavigator.navigate(
        NavHostFragment.findNavController(this),
        R.id.imid_home_to_history,
        R.id.nav_imid_home, bundle
    )
  }

  /**
   * Events are logged only when the host is ImageIdentifierActivity; with any other host, the call
   * does nothing.
   */
  private fun trackEvent(eventName: String) {
    if (activity == null) return
    if (activity is ImageIdentifierActivity) {
      (activity as ImageIdentifierActivity).logEvent(eventName)
    }
  }

  /**
   * Items are looked up through the adapter, and a missing adapter or item ends silently. The
   * loading state hides the history while the stored URI string is parsed.
   */
  private fun openHistoryItem(position: Int) {
    if (isFragmentInvalid(this)) {
      return
    }
    if (isContextInvalid(context)) {
      return
    }
    val adapter = historyAdapter ?: return
    val item = adapter.getItem(position) ?: return
    showLoadingState()

    // A scope with no dispatcher runs on Dispatchers.Default, so the parse happens off the main
    // thread. UI work then switches to Main.
    CoroutineScope(SupervisorJob()).launch {
      val imageUri: Uri? = Uri.parse(item.photoUriString)

      withContext(Dispatchers.Main) {
        if (imageUri == null) {
          if (isContextInvalid(context)) {
            showIdleState()
            return@withContext
          }
          val ctx = requireContext()
          Toast.makeText(
              ctx,
              getString(R.string.imid_no_image_found),
              Toast.LENGTH_SHORT
          ).show()
        } else {
          // Navigation happens before idle is restored, so the history layout is visible again if
          // the user comes back.
          navigateToQueryResult(imageUri)
          showIdleState()
        }
      }
    }
  }

  /**
   * Cancel does nothing; Delete removes the item at the position captured when the dialog was
   * opened.
   */
  private fun showDeleteConfirmation(position: Int) {
    if (isActivityInvalid(activity)) return
    if (context == null) return

    val dialog =
        BaseDialogFragment.newInstance(R.string.imid_delete_item, R.string.imid_want_to_delete_item,
            R.string.imid_cancel, R.string.imid_delete)

    val design = DialogDesign(requireContext())
        .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
        .withHeaderBackground(R.drawable.imid_bg_results)
        .withBottomVisible(false)
        .withTitleTextColor(R.color.imid_color_dialog_title)
        .withMessageTextColor(R.color.imid_color_dialog_text)
        .withLeftButtonBackground(R.drawable.imid_btn_secondary)
        .withRightButtonBackground(R.drawable.imid_btn_primary)
        .withLeftButtonTextColor(R.color.imid_color_dialog_title)
        .withRightButtonTextColor(android.R.color.white)
        .withCloseVisible(false)

    dialog.designConfiguration = (design)

    dialog.listener = (object : DialogListener {
      override fun onLeftButtonClick() {
        // Do nothing
      }

      override fun onRightButtonClick() {
        deleteHistoryItem(position)
      }

      override fun onCloseButtonClick() {
        // Do nothing
      }
    })

    dialog.show(childFragmentManager, "ddf")
  }

  /**
   * The entry is removed from preferences before the list is reloaded, so the reloaded list, used
   * only for the empty-state toggle, already reflects the deletion. The adapter is updated
   * separately by position.
   */
  private fun deleteHistoryItem(position: Int) {
    if (isContextInvalid(context)) {
      return
    }
    val item = historyAdapter!!.getItem(position) ?: return

    identifierType?.let { ImidSharedPrefUtils.removeHistory(item, it) }

    historyAdapter!!.removeItem(position)

    val history = if (identifierType != null) ImidSharedPrefUtils.loadHistory(identifierType!!) else null
    updateEmptyState(history!!)
  }

  /**
   * The title comes from IdentifierAssets for the current type. It is applied only when the host
   * activity has a support action bar.
   */
  private fun updateTitle() {
    if (isContextInvalid(context)) return
    if (isActivityInvalid(getActivity())) return
    if (isFragmentInvalid(this)) return

    val title = IdentifierAssets.getIdentifierTitle(requireContext(), this.identifierType)
    if (activity != null) {
      val activity = requireActivity() as AppCompatActivity
      val actionBar = activity.supportActionBar
      if (actionBar != null) {
        actionBar.title = title
      }
    }

    when (this.identifierType) {
      IdentifierType.COIN -> {}
      else -> {}
    }
  }

  /**
   * Swaps the history area for the loading layout; showIdleState reverses the swap.
   */
  private fun showLoadingState() {
    if (isContextInvalid(context)) {
      return
    }
    if (isFragmentInvalid(this)) {
      return
    }
    binding!!.loadingLayout.visibility = View.VISIBLE
    binding!!.historyLayout.visibility = View.GONE
  }

  private fun showIdleState() {
    if (isContextInvalid(context)) {
      return
    }
    if (isFragmentInvalid(this)) {
      return
    }
    binding!!.loadingLayout.visibility = View.GONE
    binding!!.historyLayout.visibility = View.VISIBLE
  }

  /**
   * Does nothing unless the host is ImageIdentifierActivity. Otherwise the action is handed to
   * that activity's showAdThen.
   */
  private fun runWithImageIdentifier(onReady: Runnable) {
    if (activity == null) return
    if (activity !is ImageIdentifierActivity) return
    (activity as ImageIdentifierActivity).showAdThen(onReady)
  }

  // Runs the action directly for coins whose intro was already seen; otherwise shows the
  // identifier dialog first and runs the action once it is confirmed.
  private fun runAfterCoinCheck(onReady: Runnable) {
    // For COIN, the snap-tips flag is set before the dialog is shown, so the dialog appears only
    // on the first coin action. Other types show it every time, and a null type shows nothing and
    // never runs the action.
    if (identifierType == IdentifierType.COIN && ImidSharedPrefUtils.hasSeenSnapTips()) {
      onReady.run()
      return
    }

    if (identifierType == IdentifierType.COIN) {
      ImidSharedPrefUtils.setSeenSnapTips(true)
    }

    val dialogFragment = if (identifierType != null) IdentifierDialogFragment.newInstance(
        identifierType!!
    ) else null
    dialogFragment?.show(childFragmentManager, "st")

    // The action runs only on confirm; cancelling drops it, so no photo flow starts.
    dialogFragment?.setListener(object : ConfirmationListener {
      override fun onConfirm() {
        onReady.run()
      }

      override fun onCancel() {}
    })
  }
}
