/*
 * Lets the user pick a unit category from five tabs, fills a "from" and a "to" list with that
 * category's unit names, and converts the number typed in the input field between the two selected
 * units. onCreateView inflates the binding and wires the tab clicks, and onViewCreated builds both
 * adapters and the text listeners before loading the first list. A tab click goes through
 * runWhenActive to selectUnitType, which recolours the tabs and calls loadUnitNames, and
 * loadUnitNames ends by calling computeResult. The shared state is selectedUnit and each adapter's
 * selectedRow, and the binding exists only between onCreateView and onDestroyView.
 */
package com.renviren.android.coinidentifier.app.unitconverter.fragments

import adapters.UnitAdapter
import analytics.trackClick
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.unitconverter.activities.UnitConverterActivity
import databinding.UCHomeBinding
import java.math.BigDecimal
import app.model.UnitTables
import app.model.UnitTables.UnitType
import resources.R
import ads2.ActivityUtils
import ads2.ActivityUtils.isContextInvalid
import ads2.ActivityUtils.isFragmentInvalid

class UCHomeFragment : Fragment() {
    private var binding: UCHomeBinding? = null
    /**
     * The category's getCode value is used as an index into unitLists, into the conversion tables,
     * and into the tab order in updateTabColors.
     */
    private var selectedUnit = UnitType.TEMPERATURE
    private val unitListNameCount = UnitType.values().size
    /**
     * Holds one name list per category, indexed by getCode; loadUnitNames fills a slot each time
     * that category is selected.
     */
    private var unitLists = Array<List<String>>(unitListNameCount) { mutableListOf() }
    private var fromAdapter: UnitAdapter? = null
    private var toAdapter: UnitAdapter? = null
    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView,
     * because binding is null then.
     */
    private fun getBinding(): UCHomeBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UCHomeBinding.inflate(inflater, container, false)
        getBinding().fromRecycler.setHasFixedSize(true)
        getBinding().toRecycler.setHasFixedSize(true)
        // Both layout managers are attached only when isContextInvalid reports the context as
        // usable.
        if (!isContextInvalid(context)) {
            val fromLayoutManager = LinearLayoutManager(requireContext())
            getBinding().fromRecycler.layoutManager = fromLayoutManager
            val toLayoutManager = LinearLayoutManager(requireContext())
            getBinding().toRecycler.layoutManager = toLayoutManager
        }
        // Each tab click is passed to trackClick with its own event name, along with the handler
        // that runs for it.
        getBinding().temperatureTextview.trackClick(
            "uc_temperature_click"
        ) { onTemperatureClicked(it) }
        getBinding().lengthTextview.trackClick(
            "uc_length_click"
        ) { onLengthClicked(it) }
        getBinding().areaTextview.trackClick("uc_area_click") { onAreaClicked(it) }
        getBinding().volumeTextview.trackClick(
            "uc_volume_click"
        ) { onVolumeClicked(it) }
        getBinding().weightTextview.trackClick(
            "uc_weight_click"
        ) { onWeightClicked(it) }
        return getBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any getBinding call after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters start with empty lists and with the row arguments 0 and 1, and
        // loadUnitNames fills them later. A negative position is ignored; any other position
        // becomes the selected row and the result is recomputed.
        fromAdapter = UnitAdapter(mutableListOf(), 0) { _, position ->
            if (position < 0) {
                return@UnitAdapter
            }
            fromAdapter?.selectedRow = position
            computeResult()
        }
        getBinding().fromRecycler.adapter = fromAdapter
        toAdapter = UnitAdapter(mutableListOf(), 1) { _, position ->
            if (position < 0) {
                return@UnitAdapter
            }
            toAdapter?.selectedRow = position
            computeResult()
        }
        getBinding().toRecycler.adapter = toAdapter
        // The result is recomputed on every text change, so typing updates the output live.
        getBinding().fromEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                computeResult()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().fromEdittext.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
        // Must run after both adapters exist, because setItems is called through ?. and would do
        // nothing on a null adapter.
        loadUnitNames()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ActivityUtils.hideKeyboard(activity)
        }
        // Returning false leaves the action unconsumed, so the field's default handling still runs
        // after the keyboard is hidden.
        return false
    }

    /**
     * Turns the typed number into the output in this order: parse the input, look up the two
     * selected units, then convert. Every early return clears only the result text and leaves
     * toEdittext with its previous value.
     */
    private fun computeResult() {
        if (isFragmentInvalid(this)) {
            return
        }
        if (isContextInvalid(context)) {
            return
        }
        // Text that does not parse yet ("", "-", ".") shows no result, as an empty field does.
        val value = getBinding().fromEdittext.text.toString().toDoubleOrNull()
        if (value == null) {
            getBinding().resultTextview.text = ""
            return
        }
        val selectedUnitCode = selectedUnit.getCode()
        // These fallbacks matter only when an adapter is null, and in that case getItemText below
        // is skipped and yields "", so the result is cleared anyway.
        val fromSelectedRow = if (fromAdapter != null) {
            fromAdapter!!.selectedRow
        } else {
            0
        }
        val toSelectedRow = if (toAdapter != null) {
            toAdapter!!.selectedRow
        } else {
            1
        }
        Log.d("TTT", "fromSelectedRow: $fromSelectedRow")
        Log.d("TTT", "toSelectedRow: $toSelectedRow")
        val fromSelectedText: CharSequence =
            fromAdapter?.getItemText(fromSelectedRow) ?: ""
        val toSelectedText: CharSequence = toAdapter?.getItemText(toSelectedRow) ?: ""
        // An empty label on either side, for example when an adapter is null, stops the conversion
        // before the table lookup.
        if (fromSelectedText.isEmpty() || toSelectedText.isEmpty()) {
            getBinding().resultTextview.text = ""
            return
        }
        // A zero input shows no result, except for temperature, where zero degrees is a real value.
        if (value == 0.0 && selectedUnit != UnitType.TEMPERATURE) {
            getBinding().resultTextview.text = ""
            return
        }
        // Multiplies the factor at tables[category][from][to] by the input; for example, a factor
        // of 1000 and an input of 2 give 2000. For temperature this product is computed and then
        // replaced below.
        var converted: BigDecimal =
            BigDecimal.valueOf(
                UnitTables.getTables()[selectedUnitCode][fromSelectedRow][toSelectedRow] * value
            )
        // Temperature is not a plain factor, so it has its own conversion
        if (selectedUnit == UnitType.TEMPERATURE) {
            // convertTemperature takes the input value and returns a from-by-to grid, and the cell
            // for the selected pair is read from it.
            converted =
                BigDecimal.valueOf(
                    UnitTables.convertTemperature(value)[fromSelectedRow][toSelectedRow]
                )
        }
        // toPlainString writes the number without exponent notation, for example 2000 rather than
        // 2E+3.
        getBinding().toEdittext.setText(converted.toPlainString())
        getBinding().resultTextview.text = getString(
            R.string.uc_result_string,
            getBinding().fromEdittext.text.toString(),
            fromSelectedText,
            converted,
            toSelectedText
        )
    }

    /**
     * Reads the string array for the current category, stores it in that category's slot, and
     * resets both adapters. Any category not handled here returns early and leaves the lists and
     * the result unchanged.
     */
    private fun loadUnitNames() {
        if (isFragmentInvalid(this)) {
            return
        }
        if (isContextInvalid(context)) {
            return
        }
        val newList: List<String> = when (selectedUnit) {
            UnitType.TEMPERATURE -> requireContext().resources.getStringArray(R.array.unit_temperature_array)
                .toList()

            UnitType.LENGTH -> requireContext().resources.getStringArray(R.array.unit_length_array)
                .toList()

            UnitType.AREA -> requireContext().resources.getStringArray(R.array.unit_area_array)
                .toList()

            UnitType.VOLUME -> requireContext().resources.getStringArray(R.array.unit_volume_array)
                .toList()

            UnitType.WEIGHT -> requireContext().resources.getStringArray(R.array.unit_weight_array)
                .toList()

            else -> return
        }
        unitLists[selectedUnit.getCode()] = newList
        // Each category change resets the selections to the first unit (from) and the second unit
        // (to), so the two sides start out different.
        fromAdapter?.setItems(unitLists[selectedUnit.getCode()], 0)
        toAdapter?.setItems(unitLists[selectedUnit.getCode()], 1)
        computeResult()
    }


    /**
     * Each tab handler has the same shape: the category switch runs only through runWhenActive,
     * never directly.
     */
    private fun onTemperatureClicked(view: View) {
        runWhenActive({
            selectTemperature()
        })
    }

    private fun selectTemperature() {
        selectUnitType(UnitType.TEMPERATURE)
    }

    private fun onLengthClicked(view: View) {
        runWhenActive({
            selectLength()
        })
    }

    private fun selectLength() {
        selectUnitType(UnitType.LENGTH)
    }

    private fun onAreaClicked(view: View) {
        runWhenActive({
            selectArea()
        })
    }

    private fun selectArea() {
        selectUnitType(UnitType.AREA)
    }

    private fun onVolumeClicked(view: View) {
        runWhenActive({
            selectVolume()
        })
    }

    private fun selectVolume() {
        selectUnitType(UnitType.VOLUME)
    }

    private fun onWeightClicked(view: View) {
        runWhenActive({
            selectWeight()
        })
    }

    private fun selectWeight() {
        selectUnitType(UnitType.WEIGHT)
    }


    // Hands the action to the hosting UnitConverterActivity, if there is one
    private fun runWhenActive(runnable: Runnable) {
        val activity = activity ?: return
        // With no activity, or a host of another type, the click does nothing at all.
        if (activity !is UnitConverterActivity) {
            return
        }
        activity.runOrShowAd(runnable)
    }


    /**
     * The tabs are recoloured first, then loadUnitNames refills the lists and recomputes the
     * result for the new category.
     */
    private fun selectUnitType(type: UnitType) {
        selectedUnit = type
        updateTabColors(type)
        loadUnitNames()
    }

    private fun updateTabColors(selectedType: UnitType) {
        if (isFragmentInvalid(this)) {
            return
        }
        if (isContextInvalid(context)) {
            return
        }
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.uc_selected_text)
        val deselectedColor = ContextCompat.getColor(requireContext(), R.color.uc_deselected_text)
        // The order here must match the getCode numbering, because the view at index i is
        // highlighted exactly when i equals the selected code.
        val textViews = mutableListOf(
            getBinding().temperatureTextview,
            getBinding().lengthTextview,
            getBinding().areaTextview,
            getBinding().volumeTextview,
            getBinding().weightTextview
        )
        for ((i, view) in textViews.withIndex()) {
            if (i == selectedType.getCode()) {
                view.setTextColor(selectedColor)
            } else {
                view.setTextColor(deselectedColor)
            }
        }
    }

}
