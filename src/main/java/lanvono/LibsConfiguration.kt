package lanvono

import android.content.Context
import android.content.Intent
import com.mikepenz.aboutlibraries.ui.LibsActivity
import library.metadata.Library
import java.io.Serializable

/**
 * Serializable because buildIntent puts this whole object into the intent as the "data" extra.
 */
class LibsConfiguration : Serializable {
    private var showLicenseText = true
    var sortComparator: Comparator<Library>? = null
        private set
    var showVersion: Boolean? = null
        private set
    var isVersionEnabled = true
        private set
    var showLicenses: Boolean? = null
        private set
    var isShowLicensesEnabled = true
        private set
    val isLicenseIcon = true
    val isMetadata = true
    var showFooter: Boolean? = null
        private set
    var isFooterEnabled = true
        private set
    val licenseSeparator = ""
    var aboutText: String? = null
    var showAuthor: Boolean? = null
        private set
    var isAuthorEnabled = true
        private set
    var footerText: String? = null
    var showDescription: Boolean? = null
        private set
    var isDescriptionEnabled = true
        private set
    var showWebsite: Boolean? = null
        private set
    var isWebsiteEnabled = true
        private set

    /**
     * Transient, so libs is left out when the configuration is serialized into the intent.
     */
    @Transient
    val libs: Libs? = null
    val isLoadFromAssets = false
    var appName: String? = null
    var appDescription: String? = null
    var appAuthor: String? = null
    var appVersion: String? = null
    var appWebsite: String? = null
    var appLicense: String? = null
    private var activityTitle: String? = null
    private var edgeToEdge = false
    private var searchEnabled = false


    /**
     * Each setShow* records two values. The nullable show* field stays null until a choice is
     * made, which tells "never set" apart from false. The is*Enabled flag always holds a usable
     * Boolean, defaulting to true.
     */
    fun setShowVersion(showVersion: Boolean) {
        this.showVersion = showVersion
        isVersionEnabled = showVersion
    }

    fun setShowLicenses(showLicenses: Boolean) {
        this.showLicenses = showLicenses
        isShowLicensesEnabled = showLicenses
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
        isFooterEnabled = showFooter
    }

    fun setShowAuthor(showAuthor: Boolean) {
        this.showAuthor = showAuthor
        isAuthorEnabled = showAuthor
    }

    fun setShowWebsite(showWebsite: Boolean) {
        this.showWebsite = showWebsite
        isWebsiteEnabled = showWebsite
    }

    fun setShowDescription(showDescription: Boolean) {
        this.showDescription = showDescription
        isDescriptionEnabled = showDescription
    }

    /**
     * Builds the intent that starts the LibsActivity
     *
     * @param ctx the context
     * @return the needed intent
     */
    fun buildIntent(ctx: Context): Intent {
        val intent = Intent(ctx, LibsActivity::class.java)
        // Private fields such as activityTitle, edgeToEdge and searchEnabled are serialized with
        // the object, and they are also sent below as separate extras.
        intent.putExtra("data", this)
        // The title extra is added only when a title was set, so an unset title leaves the key
        // absent.
        if (activityTitle != null) intent.putExtra("ABOUT_LIBRARIES_TITLE", activityTitle)
        intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", edgeToEdge)

        // add the extra boolean indicating if the search is enabled
        intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", searchEnabled)
        return intent
    }

    fun start(ctx: Context) {
        val intent = buildIntent(ctx)
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    companion object

    /**
     * Optional define a custom title for the Activity
     *
     * @param activityTitle the title for the Activity
     */
    fun withActivityTitle(activityTitle: String): LibsConfiguration {
        this.activityTitle = activityTitle
        return this
    }

    /**
     * Call to edge to edge
     *
     * @param edgeToEdge true if the edge to edge feature should be applied
     */
    fun withEdgeToEdge(edgeToEdge: Boolean): LibsConfiguration {
        this.edgeToEdge = edgeToEdge
        return this
    }

    /**
     * set if the version should be shown
     *
     * @param showVersion true if the version should be shown
     */
    fun withShowVersion(showVersion: Boolean): LibsConfiguration {
        // Routed through setShowVersion so showVersion and isVersionEnabled stay in sync;
        // withShowLicenses does the same for licenses.
        setShowVersion(showVersion)
        return this
    }

    /**
     * set if the search should be enabled in the LibsActivity
     *
     * @param searchEnabled true if the search should be shown
     */
    fun withSearchEnabled(searchEnabled: Boolean): LibsConfiguration {
        this.searchEnabled = searchEnabled
        return this
    }

    /**
     * set if the license name should be shown
     *
     * @param showLicenses true if the license name should be shown
     */
    fun withShowLicenses(showLicenses: Boolean): LibsConfiguration {
        setShowLicenses(showLicenses)
        return this
    }
}
