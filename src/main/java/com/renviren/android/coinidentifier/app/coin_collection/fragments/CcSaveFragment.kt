/*
 * Shows a form that adds a coin record, or edits one when a CcHistory arrives in the arguments
 * under "history_object_name". onCreate reads the image Uri and that record from the arguments.
 * onViewCreated fills the currency and country spinners. In edit mode it also copies the record's
 * date, photo, selections, amount and notes into the form, and then it shows the formatted date
 * and loads the image. save builds a new CcHistory from the form and passes it to
 * CcSharedPrefUtils.addHistory in both modes. It then opens the history list and removes this form
 * from the back stack.
 */
package com.renviren.android.coinidentifier.app.coin_collection.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import app.binding.SaveFormBinding

import ads2.ActivityUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.coin_collection.models.CcHistory
import com.renviren.android.coinidentifier.app.coin_collection.utilities.CcSharedPrefUtils
import com.renviren.android.coinidentifier.app.coin_collection.utilities.WorldCurrencies

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CcSaveFragment : Fragment() {

    private var binding: SaveFormBinding? = null
    private val requireBinding get() = binding!!
    private var imageUri: Uri? = null
    private var historyItem: CcHistory? = null
    /**
     * Epoch milliseconds; it stays 0 until onViewCreated sets it to the current time or to the
     * stored record's date.
     */
    private var date: Long = 0

    private fun navigateToHistory(){
        if (ActivityUtils.isFragmentInvalid(this))return
        if (ActivityUtils.isContextInvalid(context)) return
        val bundle = Bundle ()
        // popUpTo nav_cc_save with inclusive true removes this form, so pressing back on the
        // history list does not return to it.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.nav_cc_save, true)
            .build()
        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigateSafely(
            navController, R.id.cc_save_to_history,
            R.id.nav_cc_save,
            bundle,
            options
        )
    }
    private fun loadImage(uri: Uri?) {
        if (ActivityUtils.isContextInvalid(context))return
        if (ActivityUtils.isFragmentInvalid(this))return
        // A null Uri leaves the image view as it is.
        if (uri == null)return
        // ALL caches both the original and the transformed image, centerInside fits the image
        // without cropping, and dontAnimate skips the fade-in.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerInside()
            .dontAnimate()
        Glide.with(requireContext())
            .load(uri)
            .apply(options)
            .into(requireBinding.imageImageView)
    }
    private fun save(){
        if (ActivityUtils.isContextInvalid(context))return
        if (ActivityUtils.isFragmentInvalid(this))return
        // onViewCreated always fills this field, so the check fails only if the text was emptied
        // afterwards.
        if (requireBinding.dateTextView.text.toString().isEmpty()) {
            Toast.makeText(
                getContext(),
                getString(R.string.cc_date_must_be_entered), Toast.LENGTH_SHORT
            ).show()
            requireBinding.dateTextView.requestFocus()
            return
        }
       // A null historyItem means add mode: the record is stamped with the date set in
       // onViewCreated.
       if (historyItem == null){
           historyItem = CcHistory(
               imageUri.toString(),
               date,
               requireBinding.currencySpinner.selectedItem.toString(),
               requireBinding.countrySpinner.selectedItem.toString(),
               requireBinding.amountEditText.text.toString(),
               requireBinding.notesEditText.text.toString()
           )
           CcSharedPrefUtils.addHistory(historyItem!!)
           Toast.makeText(getContext(), getString(R.string.cc_record_is_added_successfully), Toast.LENGTH_SHORT).show()
        }else{
           // In edit mode the stored record's date is kept, so saving an edit never moves the
           // record's timestamp.
           date = historyItem!!.date
           historyItem = CcHistory(
                imageUri.toString(),
                date,
                requireBinding.currencySpinner.selectedItem.toString(),
                requireBinding.countrySpinner.selectedItem.toString(),
                requireBinding.amountEditText.text.toString(),
                requireBinding.notesEditText.text.toString()
            )
           // Updates go through the same addHistory call as new records.
           CcSharedPrefUtils.addHistory(historyItem!!)
           Toast.makeText(getContext(), getString(R.string.cc_record_is_updated_successfully), Toast.LENGTH_SHORT).show()
       }
        // Runs after either branch, so a successful save always leaves the form.
        navigateToHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was opened without an
        // arguments bundle.
        requireArguments().let { safeArgs ->

            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getParcelable overload exists only from API 33, and older releases
                // cast and get null on a type mismatch.
                safeArgs.getParcelable("imageUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                safeArgs.getParcelable<Parcelable>("imageUri") as? Uri
            }
            // When no record is present this is null, and that selects add mode for the rest of
            // the fragment.
            historyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                safeArgs.getParcelable("history_object_name", CcHistory::class.java)
            } else {
                @Suppress("DEPRECATION")
                safeArgs.getParcelable<Parcelable>("history_object_name") as? CcHistory
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding  = SaveFormBinding.inflate(inflater, container, false)
        val view: View = requireBinding.root

        with(requireBinding){
            saveButton.setOnClickListener {
               save()
            }
        }
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the fragment has no context, and the spinner is then left without an adapter.
        val currencyAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                WorldCurrencies.getCurrencyNames(context)
            )
        }
        requireBinding.currencySpinner.adapter = currencyAdapter
        val countryAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                WorldCurrencies.getCountries(context)
            )
        }
        requireBinding.countrySpinner.adapter = countryAdapter
        if (historyItem == null){
            // A new record is timestamped when the form is shown, not when Save is pressed.
            date = Calendar.getInstance().timeInMillis
            with(requireBinding){
                saveButton.text = requireContext().getString(R.string.cc_add_to_collection)
            }
        }else{
            date = historyItem!!.date
            with(requireBinding){
                saveButton.text = requireContext().getString(R.string.cc_save)
            }
            // In edit mode the stored photo replaces any imageUri that came in the arguments.
            imageUri = Uri.parse(historyItem!!.photoUriString)
            with(requireBinding){
                // The selections depend on the adapters set just above, so they must come after
                // those assignments.
                currencySpinner.setSelection(WorldCurrencies.indexOfCurrency(context,historyItem!!.currency))
                countrySpinner.setSelection(WorldCurrencies.indexOfCountry(context,historyItem!!.country))
                amountEditText.setText(historyItem!!.amount)
                notesEditText.setText(historyItem!!.notes)
            }
        }
        // "HH" is the 24-hour clock, so 14:05:09 and 02:05:09 are told apart.
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        // DateFormat.format accepts a Number and treats the Long as epoch milliseconds.
        val dateString = sdf.format(date)
        requireBinding.dateTextView.setText(dateString)
        // Runs last, so in edit mode it loads the stored photo rather than the Uri from the
        // arguments.
        loadImage(imageUri)
    }
}
