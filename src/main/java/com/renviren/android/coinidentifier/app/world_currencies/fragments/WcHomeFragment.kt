/*
 * Shows a searchable list of currencies and a detail panel for the chosen one, swapping which of
 * the two is visible. The list is read from WcSharedPrefUtils in onViewCreated and given to
 * CurrencyAdapter, whose filter runs on every query change or submit from the SearchView. Giving
 * focus to the search shows the list, and losing focus hides it. Picking a row also hides the list
 * and fills the panel with that row's currency, country and symbol. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.renviren.android.coinidentifier.app.world_currencies.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding2.WcFragmentHomeBinding

import app.currency.CurrencyAdapter

import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.world_currencies.utilities.WcSharedPrefUtils

import ads2.ActivityUtils

class WcHomeFragment : Fragment() {

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance itself lives on.
     */
    private var binding: WcFragmentHomeBinding? = null
    private lateinit var countryAdapter: CurrencyAdapter

    private fun getBinding(): WcFragmentHomeBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView, which
        // is why the helpers below check the fragment first.
        return binding!!
    }

    private fun bindCurrency(position: Int) {
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }

        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        // Negative positions are ignored rather than passed to getItem.
        if (position < 0) {
            return
        }

        val currency = countryAdapter.getItem(position)
        getBinding().currencyTextView.text = currency.currency
        getBinding().countryTextView.text = currency.country
        getBinding().symbolTextView.text = currency.symbol
    }

    private fun hideRecyclerView() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        if (ActivityUtils.isContextInvalid(context)) {
            return
        }

        getBinding().recyclerViewCountry.visibility = View.GONE
        getBinding().currencyLayout.visibility = View.VISIBLE
        // Collapsing the SearchView also clears its query text and focus.
        getBinding().searchView.onActionViewCollapsed()
    }

    private fun showRecyclerView() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }

        if (ActivityUtils.isContextInvalid(context)) {
            return
        }

        getBinding().currencyLayout.visibility = View.GONE
        getBinding().recyclerViewCountry.visibility = View.VISIBLE
        getBinding().searchView.onActionViewExpanded()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = WcFragmentHomeBinding.inflate(inflater, container, false)

        // Starts empty; onViewCreated fills it. On a click the list is hidden before the panel is
        // bound.
        countryAdapter = CurrencyAdapter(mutableListOf(), object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position < 0) {
                    return
                }
                hideRecyclerView()
                bindCurrency(position)
            }
        })

        getBinding().recyclerViewCountry
            .layoutManager = LinearLayoutManager(requireContext())
        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        getBinding().recyclerViewCountry.setHasFixedSize(true)
        getBinding().recyclerViewCountry.adapter = countryAdapter

        getBinding().searchView
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each keystroke re-filters the adapter and brings the list back into view.
                    countryAdapter.filter.filter(newText)
                    Log.d("WcTag", "onQueryTextChange showRecyclerView()")
                    showRecyclerView()

                    // Returning false keeps SearchView's default handling for this event.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    countryAdapter.filter.filter(query)
                    Log.d("WcTag", "onQueryTextSubmit showRecyclerView()")
                    showRecyclerView()

                    return false
                }
            })

        // Captures the fragment so the companion helper can act on this instance.
        val fragment = this
        getBinding().searchView
            .setOnQueryTextFocusChangeListener { view: View, hasFocus ->
                onSearchFocusChanged(fragment, view, hasFocus)
            }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so countryAdapter is already initialised here.
        val currencies = WcSharedPrefUtils.instance.currencies()

        countryAdapter.setItems(currencies)
        // Opens the search field when the view is first shown.
        getBinding().searchView.onActionViewExpanded()
    }

    companion object {

        private fun onSearchFocusChanged(
            fragment: WcHomeFragment,
            view: View,
            hasFocus: Boolean
        ) {
            // Focus gained shows the list and focus lost shows the detail panel, so the panel is
            // visible whenever the search field is not being edited.
            if (hasFocus) {
                fragment.showRecyclerView()
            } else {
                fragment.hideRecyclerView()
            }

            Log.d("WcTag", "hasFocus = $hasFocus")
        }
    }
}
