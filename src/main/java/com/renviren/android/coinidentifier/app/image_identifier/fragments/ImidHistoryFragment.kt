/*
 * Lists the saved history for one identifier type and lets the user open an entry's image on the
 * results screen or delete it after a confirmation dialog. The type name comes from the fragment
 * arguments in onCreate. The adapter is built in onViewCreated from
 * ImidSharedPrefUtils.loadHistory. Row clicks are dispatched by the id of the clicked child view.
 * A delete removes the item from storage and from the adapter, and then updateEmptyState reloads
 * storage to choose between the list and the empty image. The binding is nulled in onDestroyView,
 * so the helpers that touch views check ActivityUtils first.
 */
package com.renviren.android.coinidentifier.app.image_identifier.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.ActivityUtils
import resources.Colors
import resources.Drawables
import resources.Strings
import resources.ViewIds
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierAssets
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import com.renviren.android.coinidentifier.app.image_identifier.utilities.ImidSharedPrefUtils
import app.databinding.HistoryFragmentBinding
import dialog.BaseDialogFragment
import dialog.DialogDesign
import dialog.DialogListener
import app.ui.adapters.HistoryAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImidHistoryFragment : Fragment() {
    private var binding: HistoryFragmentBinding? = null
    private var adapter: HistoryAdapter? = null
    private var identifierType: IdentifierType? = null

    /**
     * Throws outside the span from onCreateView to onDestroyView, the only time the binding is
     * set.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val identifierTypeName = requireArguments().getString("identifier_type_name")
        // A missing argument leaves identifierType null, but onViewCreated later forces it
        // non-null, so the argument is in effect required.
        identifierType = identifierTypeName?.let { IdentifierType.fromName(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HistoryFragmentBinding.inflate(inflater, container, false)

        val rootView: View = requireBinding.getRoot()
        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        requireBinding.historyRecyclerView.setHasFixedSize(true)

        // If the context check fails, no layout manager is set, and a RecyclerView without one
        // lays out no rows.
        if (!ActivityUtils.isContextInvalid(getContext())) {
            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
            requireBinding.historyRecyclerView.setLayoutManager(linearLayoutManager)
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getContext() == null) {
            return
        }

        val title: String = IdentifierAssets.getHistoryTitle(requireContext(), identifierType)
        if (getActivity() != null) {
            val appCompatActivity = requireActivity() as AppCompatActivity
            appCompatActivity.getSupportActionBar()?.setTitle(title)
        }

        val history = ImidSharedPrefUtils.loadHistory(identifierType!!)
        adapter = HistoryAdapter(history, object : ItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Negative positions are dropped before any adapter lookup.
                if (position < 0) {
                    return
                }

                // Only the image, text and delete child views react; a click on any other child id
                // does nothing.
                val isImageLayoutClicked = v != null && v.id == ViewIds.image_layout
                val isTextLayoutClicked = v != null && v.id == ViewIds.text_layout

                if (isImageLayoutClicked || isTextLayoutClicked) {
                    gotoResultFragment(position)
                } else if (v != null && v.id == ViewIds.delete_layout) {
                    confirmDelete(position)
                }
            }
        })

        requireBinding.historyRecyclerView.setAdapter(adapter)
        updateEmptyState()
    }

    private fun confirmDelete(position: Int) {
        if (ActivityUtils.isActivityInvalid(getActivity())) {
            return
        }

        if (getContext() == null) {
            return
        }

        // Arguments are string resource ids for the title, the message, the left (cancel) button
        // and the right (delete) button.
        val baseDialogFragment = BaseDialogFragment.newInstance(
            Strings.imid_delete_item, Strings.imid_want_to_delete_item,
            Strings.imid_cancel, Strings.imid_delete
        )
        baseDialogFragment.designConfiguration = (
            DialogDesign(requireContext())
                .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
                .withHeaderBackground(Drawables.imid_bg_results)
                .withBottomVisible(false)
                .withTitleTextColor(Colors.imid_color_dialog_title)
                .withMessageTextColor(Colors.imid_color_dialog_text)
                .withLeftButtonBackground(Drawables.imid_btn_secondary)
                .withRightButtonBackground(Drawables.imid_btn_primary)
                .withLeftButtonTextColor(Colors.imid_color_dialog_title)
                .withRightButtonTextColor(android.R.color.white)
        )
        // Only the right button deletes; cancel and close leave the item in place. The position is
        // the one captured when the dialog was opened.
        baseDialogFragment.listener = (object : DialogListener {
            override fun onLeftButtonClick() {}

            override fun onRightButtonClick() {
                deleteItem(position)
            }

            override fun onCloseButtonClick() {}
        })
        // Using the child fragment manager ties the dialog to this fragment instead of to the
        // activity.
        baseDialogFragment.show(getChildFragmentManager(), "ds")
    }

    private fun gotoResultFragment(position: Int) {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        if (ActivityUtils.isContextInvalid(getContext())) {
            return
        }

        // A missing item returns before the loading view is shown, so the list stays visible.
        val item = adapter?.getItem(position) ?: return

        showLoading()
        // The scope has no dispatcher, so the URI is parsed on Dispatchers.Default before the UI
        // work switches back to Main.
        CoroutineScope(SupervisorJob()).launch {
            val imageUri = Uri.parse(item.photoUriString)
            withContext(Dispatchers.Main) {
                if (imageUri != null) {
                    navigateToResult(imageUri)
                } else if (!ActivityUtils.isContextInvalid(getContext())) {
                    Toast.makeText(requireContext(), getString(Strings.imid_no_image_found), Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                // Runs after the navigate call and hides the loading view that showLoading
                // displayed.
                showHistory()
            }
        }
    }

    private fun navigateToResult(imageUri: Uri) {
        if (ActivityUtils.isContextInvalid(getContext())) {
            return
        }

        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        val bundle = Bundle()
        // The same toString/fromName convention as the activity's "identifier_type_name" extra;
        // the results screen receives the type, the image URI and a query_name flag set to true.
        bundle.putString("identifier_type_name", identifierType.toString())
        bundle.putParcelable("imageUri", imageUri)
        bundle.putBoolean("query_name", true)

        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigate(navController, ViewIds.imid_history_to_result, ViewIds.nav_imid_history, bundle)
    }

    private fun showLoading() {
        if (ActivityUtils.isContextInvalid(getContext())) {
            return
        }

        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        requireBinding.loadingLayout.visibility = View.VISIBLE
        requireBinding.historyRecyclerView.visibility = View.GONE
    }

    private fun showHistory() {
        if (ActivityUtils.isContextInvalid(getContext())) {
            return
        }

        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        requireBinding.loadingLayout.visibility = View.GONE
        requireBinding.historyRecyclerView.visibility = View.VISIBLE
    }

    private fun deleteItem(position: Int) {
        if (ActivityUtils.isContextInvalid(getContext())) {
            return
        }

        // A null item ends the delete without touching storage or the list.
        val item = adapter!!.getItem(position) ?: return

        // Storage is updated before the adapter row is removed; if identifierType is null, storage
        // is left alone but the row still disappears.
        identifierType?.let { ImidSharedPrefUtils.removeHistory(item, it) }
        adapter!!.removeItem(position)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // Emptiness comes from a fresh read of storage, not from the adapter. For example,
        // deleting the only entry makes loadHistory return an empty list, which hides the list and
        // shows the empty image.
        val history = ImidSharedPrefUtils.loadHistory(identifierType!!)

        if (history.isEmpty()) {
            requireBinding.historyRecyclerView.visibility = View.GONE
            requireBinding.emptyImageView.visibility = View.VISIBLE
        } else {
            requireBinding.historyRecyclerView.visibility = View.VISIBLE
            requireBinding.emptyImageView.visibility = View.GONE
        }
    }
}
