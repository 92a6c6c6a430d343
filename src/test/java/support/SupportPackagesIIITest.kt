/*
 * Tests a mixed set of support classes through their public calls. They cover the native ad
 * placeholder's views and placement check, the ad adapter's lookup of loaded ads by placement, and
 * the licence list built from the bundled JSON. They also cover the coin classifier, image naming,
 * the camera check and the base RecyclerView adapter. Small subclasses declared here fill in what
 * the base classes leave abstract.
 */
package support

import ads.AdMetadata
import ads.ShowableAd
import ads2.NativeAdPlaceholder
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coin.classify.CoinClassifier
import app.coin.classify.ImageClassifier
import app.imagepick.CameraChecker
import app.ui.adapter.BaseAdapter
import app.ui.adapter.BaseViewHolder
import com.renviren.android.coinidentifier.app.row
import com.unity3d.scar.adapter.common.BannerAdListener
import com.unity3d.scar.adapter.common.InterstitialAdListener
import com.unity3d.scar.adapter.common.RewardedAdListener
import com.unity3d.scar.adapter.common.ScarAdapterBase
import com.unity3d.scar.adapter.common.AdsError
import gallery.ImageFactory
import lanvono.Libs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SupportPackagesIIITest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * NativeAdPlaceholder takes its own type as a type argument, so its setters return Placeholder
     * and can be chained.
     */
    class Placeholder : NativeAdPlaceholder<Placeholder>()

    @Test
    fun theNativeAdShowsBetweenItsDividersWithItsMarginForAnEnabledPlacement() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val container = LinearLayout(activity.get())
        val ad = TextView(activity.get())
        // Of the layout values, only the margin 4 is checked below, as the top margin of the ad's
        // wrapper.
        Placeholder().setPlacementKey("banner_enable").setAdView(ad).setLayout(Gravity.CENTER, 4, -2)
            .setDividers(1, android.R.color.black, 2, android.R.color.black)
            .showIn(activity.get(), container)
        assertEquals(View.VISIBLE, container.visibility)
        // The container gets one child holding three views: a divider, the wrapper around the ad,
        // and a divider.
        val parent = container.getChildAt(0) as ViewGroup
        assertEquals(3, parent.childCount)
        assertSame(ad, (parent.getChildAt(1) as ViewGroup).getChildAt(0))
        assertEquals(4, (parent.getChildAt(1).layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        // A placement key that is not enabled hides the container instead of showing an ad.
        Placeholder().setPlacementKey("no_such_placement").setAdView(TextView(activity.get())).showIn(activity.get(), container)
        assertEquals(View.GONE, container.visibility)
        // Shown again in a new instance of the same activity class, it builds its views there.
        val placeholder = Placeholder().setPlacementKey("banner_enable").setAdView(TextView(activity.get()))
        placeholder.showIn(activity.get(), LinearLayout(activity.get()))
        val recreated = Robolectric.buildActivity(Activity::class.java).setup().get()
        val newContainer = LinearLayout(recreated)
        placeholder.setAdView(TextView(recreated)).showIn(recreated, newContainer)
        // The same placeholder shown in a new activity builds its views with that activity as
        // their context, not the first one.
        assertSame(recreated, newContainer.getChildAt(0).context)
        // Its lifecycle callbacks hear the activity go.
        activity.destroy()
    }

    /**
     * The base class reports errors through the lambda passed in. Collecting them in the list lets
     * the test read the one raised for a missing placement.
     */
    private class Adapter(errors: MutableList<AdsError>) : ScarAdapterBase({ errors += it }) {
        // This writes straight into the base class's loadedAds map, keyed by placement id, so no
        // real ad load is needed.
        fun load(placementId: String, ad: ShowableAd) { loadedAds[placementId] = ad }
        // The three load methods do nothing, because the test only uses show.
        override fun loadBannerAd(context: android.content.Context, parentView: RelativeLayout, token: AdMetadata, width: Int, height: Int, listener: BannerAdListener) {}
        override fun loadInterstitialAd(context: android.content.Context, token: AdMetadata, listener: InterstitialAdListener) {}
        override fun loadRewardedAd(context: android.content.Context, token: AdMetadata, listener: RewardedAdListener) {}
    }

    @Test
    fun theAdAdapterShowsByPlacementAndReportsAMissingOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val errors = mutableListOf<AdsError>()
        val adapter = Adapter(errors)
        val shown = mutableListOf<Activity>()
        adapter.load("home", object : ShowableAd { override fun show(activity: Activity) { shown += activity } })
        // The ad loaded under home is shown, and it receives this activity.
        adapter.show(activity, "game", "home")
        assertEquals(listOf(activity), shown)

        adapter.show(activity, "game", "settings")
        // A placement with no loaded ad shows nothing and reports exactly one error, whose domain
        // is GMA.
        assertEquals("GMA", errors.single().domain)
    }

    @Test
    fun theLicencesListTheLibrariesByName() {
        val json = app.resources.openRawResource(com.renviren.android.coinidentifier.app.R.raw.aboutlibraries).bufferedReader().readText()
        // The builder parses the raw aboutlibraries resource read as text above.
        val libs = Libs.LibsBuilder().withStringData(json).build()
        val names = libs.libraries.map { it.name }
        assertTrue(names.isNotEmpty() && libs.licenses.isNotEmpty())
        // Comparing with a case-insensitive sort of the same names shows that build() returns the
        // libraries already ordered by name, ignoring case.
        assertEquals(names.sortedBy { it.lowercase() }, names)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theClassifierRanksTheLabelsOfAPhoto() {
        // Native graphics mode, set on the test, gives the bitmap real pixel data for the
        // classifier to read.
        val classifier = CoinClassifier(app, ImageClassifier.Options(), 224)
        val silver = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(192, 192, 192)) }
        val recognitions = classifier.recognizeImage(silver)
        // All 12 labels come back ranked, and for a flat silver image the first one is Quarter
        // dollar.
        assertEquals(12, recognitions.size)
        assertEquals("Quarter dollar", recognitions.first().displayName)
    }

    @Test
    fun pickedImagesAreNamedFromTheirPathAndTheCameraIsChecked() {
        val uri = ContentUris.withAppendedId(Uri.parse("content://media/external/images/media"), 42)
        // The id comes from the URI's last segment, 42, and the name from the last part of the
        // path, coin.jpg.
        val image = ImageFactory.createImages(uri, "/storage/DCIM/coin.jpg").single()
        assertEquals(Triple(42L, "coin.jpg", "/storage/DCIM/coin.jpg"), Triple(image.id, image.name, image.path))

        // With no activity handling ACTION_IMAGE_CAPTURE, the check returns false and shows a
        // toast.
        assertFalse(CameraChecker.checkCameraAvailable(app))
        assertEquals("No camera found", ShadowToast.getTextOfLatestToast())
        // Registering one resolver for the capture intent is enough for the check to pass.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        assertTrue(CameraChecker.checkCameraAvailable(app))
    }

    class NameHolder(view: View) : BaseViewHolder<String>(view) {
        /**
         * Putting the position before the data shows that both reach the holder: the second item
         * reads 1 dime.
         */
        override fun bindData(activity: Activity, data: String, position: Int) {
            (itemView as TextView).text = "$position $data"
        }
    }

    @Test
    fun theBaseAdapterBindsEachRowThroughItsHolder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter inflates simple_list_item_1 and passes the view to createItemViewHolder, so
        // each holder's itemView is that layout's TextView.
        val adapter = object : BaseAdapter<String, NameHolder>(activity, android.R.layout.simple_list_item_1) {
            override fun createItemViewHolder(parent: ViewGroup, viewType: Int, view: View) = NameHolder(view)
        }
        adapter.setItems(listOf("penny", "dime"))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // Setting the list as content attaches it to the activity's window before row() measures
        // and lays it out.
        activity.setContentView(list)
        assertEquals("1 dime", (list.row(1) as TextView).text.toString())
    }
}
