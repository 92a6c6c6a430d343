/*
 * Opens the lanvono licences screen with search, versions, licence texts, edge-to-edge layout and
 * a title; a null context does nothing.
 */
package app.utils

import android.content.Context
import lanvono.LibsConfiguration

object LicencesLauncher {

    fun showLicences(context: Context?) {
        if (context != null) {
            // The default title comes from the app's licences string resource.
            showLicencesWithTitle(context, context.getString(R.string.mym_licences))
        }
    }

    fun showLicencesWithTitle(context: Context?, activityTitle: String) {
        if (context != null) {
            LibsConfiguration()
                .withSearchEnabled(true)
                .withShowVersion(true)
                .withShowLicenses(true)
                .withEdgeToEdge(true)
                .withActivityTitle(activityTitle)
                .start(context)
        }
    }
}
