/*
 * Keeps the chosen IdentifierType in a LiveData that has no value until setIdentifierType runs, so
 * observers of selectedType receive nothing before then.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType

/** The kind of object the image identifier screens work on, chosen when they open. */
class ImidViewModel : ViewModel() {
    private val type = MutableLiveData<IdentifierType>()

    val selectedType: LiveData<IdentifierType>
        get() = type

    fun setIdentifierType(identifierType: IdentifierType) {
        // Main thread only, as LiveData.setValue requires.
        type.value = identifierType
    }
}
