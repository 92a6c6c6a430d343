/*
 * Lists the saved coin records from CcSharedPrefUtils in a RecyclerView and lets the user edit or
 * delete each row. onCreateView inflates the binding and sets a linear layout manager.
 * onViewCreated loads the stored history into a CcHistoryAdapter, whose click listener routes each
 * click by the id of the clicked view. Editing passes the chosen record as a parcelable argument
 * to the save screen. Deleting first asks through a dialog and, on confirmation, removes the
 * record from storage and from the adapter. updateEmptyState re-reads storage, so it has to run
 * after each storage change.
 */
package com.renviren.android.coinidentifier.app.coin_collection.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import adapters.CcHistoryAdapter

import app.binding.CcListBinding

import ads2.ActivityUtils

import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.coin_collection.models.CcHistory
import com.renviren.android.coinidentifier.app.coin_collection.utilities.CcSharedPrefUtils

import dialog.BaseDialogFragment
import dialog.DialogDesign
import dialog.DialogListener

class CcListFragment : Fragment() {

    private var binding: CcListBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * binding is null outside that span.
     */
    private val requireBinding get() = binding!!
    private var adapter: CcHistoryAdapter? = null

    private fun updateEmptyState(){
        // Reads persisted history instead of the adapter's count, so the empty view follows what
        // is actually stored.
        if (CcSharedPrefUtils.getHistory().isEmpty()){
            with(requireBinding) {
                historyRecyclerView.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
            }
        } else {
            with(requireBinding) {
                historyRecyclerView.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The position is the one captured when the dialog opened, so it must still point at the same
     * row when the user confirms.
     */
    private fun deleteItem(position: Int) {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isFragmentInvalid(this)) return
        // The item is fetched before removeItem, because afterwards the position would point at
        // the next row or past the end.
        val history: CcHistory = adapter!!.getItem(position)
        CcSharedPrefUtils.removeHistory(history)
        adapter!!.removeItem(position)
        // Runs after removeHistory, so deleting the last record switches straight to the empty
        // layout.
        updateEmptyState()
    }
    private fun navigateToEdit(position: Int) {
        if (ActivityUtils.isFragmentInvalid(this))return
        if (ActivityUtils.isContextInvalid(context)) return
        adapter?.let {
            val selectedHistory = it.getItem(position)
            selectedHistory?.let { history ->
                val bundle = Bundle().apply {
                    // This key is the one CcSaveFragment reads, and a record under it puts that
                    // screen into edit mode.
                    putParcelable("history_object_name", history)
                }
                val navController = NavHostFragment.findNavController(this)
                AppNavigator.navigate(
                    navController, R.id.cc_history_to_save,R.id.nav_cc_history, bundle)
            }
        }
    }
    private fun showDeleteDialog(position: Int) {
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (ActivityUtils.isFragmentInvalid(this))return
        if (ActivityUtils.isContextInvalid(context)) return
        // The four string resources supply the title, message, left (cancel) and right (delete)
        // button labels.
        val dialog = BaseDialogFragment.newInstance(
            R.string.cc_delete_collection, R.string.cc_are_you_sure_to_delete_collection,
            R.string.cc_cancel,R.string.cc_delete)
        val design = DialogDesign(requireContext())
            .withBackgroundColors(androidx.cardview.R.color.cardview_dark_background)
            .withHeaderBackground(R.drawable.cc_bg_results)
            .withBottomVisible(false)
            .withTitleTextColor(R.color.cc_color_dialog_title)
            .withMessageTextColor(R.color.cc_color_dialog_text)
            .withLeftButtonBackground(R.drawable.cc_btn_secondary)
            .withRightButtonBackground(R.drawable.cc_btn_primary)
            .withLeftButtonTextColor(R.color.cc_color_dialog_title)
            .withRightButtonTextColor(android.R.color.white)
            .withCloseVisible(false)
        dialog.designConfiguration = design
        dialog.listener = (object : DialogListener {
            // Cancel and close leave the record untouched, so only the right button leads to
            // deletion.
            override fun onLeftButtonClick() {

            }

            override fun onCloseButtonClick() {

            }

            override fun onRightButtonClick() {
                // Uses the position captured when showDeleteDialog was called, not a position
                // looked up again at click time.
                deleteItem(position)
            }
        })
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        dialog.show(getChildFragmentManager(), "ddf");
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CcListBinding.inflate(inflater,container, false)
        val root: View = requireBinding.root
        requireBinding.historyRecyclerView.setHasFixedSize(true)
        if (!ActivityUtils.isContextInvalid(context))requireBinding.historyRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        return root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the view hierarchy while it sits on the back stack
        // without a view.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listHistory = CcSharedPrefUtils.getHistory()
        adapter = CcHistoryAdapter(listHistory, object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Negative positions, for example -1 for a row no longer bound, are ignored.
                if (position < 0) return

                // Clicks on any view other than the edit or delete layouts fall through without
                // action.
                when {
                    view?.id == R.id.edit_layout -> onEditItem(position)
                    view?.id == R.id.delete_layout -> onDeleteItem(position)
                }
            }

            private fun onEditItem(position: Int) {
                navigateToEdit(position)
            }

            private fun onDeleteItem(position: Int) {
                showDeleteDialog(position)
            }

        })
        requireBinding.historyRecyclerView.adapter = adapter
        updateEmptyState()
    }
}
