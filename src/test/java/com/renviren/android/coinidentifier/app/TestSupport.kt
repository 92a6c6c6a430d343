/*
 * Helpers shared by the Robolectric tests. They point RetrofitClient at WeatherServer and reset
 * the stored weather choices, hand the weather service's binder to whoever binds it, and open
 * screens from a launcher activity. They also run the main looper until answers from other threads
 * land, and reach into views and private fields. A screen test usually calls useWeatherServer,
 * then bindableWeatherService for screens that bind the service, then builds the activity from the
 * intent the launcher's shadow recorded and polls with await.
 */
package com.renviren.android.coinidentifier.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.weather.service.WeatherService
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs
import network.RetrofitClient
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import weatherserver.WeatherServer
import java.io.File
import java.time.Duration
import java.util.Timer
import java.util.TimerTask

/** Points the app at the weather stand-in server and clears the choices the process keeps. */
fun useWeatherServer() {
    // The URL that WeatherServer.start() returns is stored under RetrofitClient's BASE_URL_SETTING
    // key as a system property.
    System.setProperty(RetrofitClient.BASE_URL_SETTING, WeatherServer.start())
    // City 0 and Celsius are written back each time, so every test starts from the same stored
    // choices whatever an earlier test changed.
    TemperaturePrefs.getInstance(RuntimeEnvironment.getApplication()).apply {
        setCityId(0)
        setTempUnit("Celsius")
    }
}

/** Plays the system's part in binding: the weather service's binder goes to whoever binds it. */
fun bindableWeatherService(): WeatherService {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(WeatherService::class.java).create().get()
    // Robolectric does not run onBind for bindService. Registering this binder for the service's
    // component makes a later bindService to that component connect with it.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, WeatherService::class.java), service.onBind(Intent(app, WeatherService::class.java))
    )
    return service
}

/** The home screen: the home-start paywall opens over it, and closing it leads on to consent. */
fun home(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The first idle lets the paywall dialog open. Dismissing it queues the consent step, and the
    // second idle runs that before the activity is returned.
    shadowOf(Looper.getMainLooper()).idle()
    ShadowDialog.getLatestDialog().dismiss()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** An activity to start screens from, as the home screen does. */
fun launcher(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/**
 * Runs the main looper, its clock keeping pace, until the condition holds (the server answers on
 * its own threads).
 */
fun await(condition: () -> Boolean) {
    // The poll gives up after ten seconds of wall time. Each round advances the looper's clock 20
    // ms and sleeps 20 ms so replies from other threads can arrive, and the final assertTrue fails
    // the test if the deadline came first.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** The file provider keeps its roots for the process; each test has its own data folder. */
fun forgetFileRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** A photo of one colour, kept where the app's file provider serves it, as a picker hands it on. */
fun photo(color: Int): Uri {
    val app = RuntimeEnvironment.getApplication()
    // The file name carries the colour, so each colour gets its own file and a second call with
    // the same colour overwrites it.
    val file = File(File(app.cacheDir, "photos").apply { mkdirs() }, "photo_$color.png")
    file.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // getUriForFile fails for an authority that no declared provider uses, so this string has to
    // match the app's provider.
    return FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
}

/** The screen the navigation host in hostId shows. */
fun FragmentActivity.shownFragment(hostId: Int): Fragment =
    supportFragmentManager.findFragmentById(hostId)!!.childFragmentManager.primaryNavigationFragment!!

/** A private field of the app's, as the object holds it now. */
fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** A cancelled timer takes no more tasks. */
fun Timer.isCancelled() = runCatching { schedule(object : TimerTask() { override fun run() {} }, 60_000) }.isFailure

/** The row at position, once the list is laid out on a phone-sized screen. */
fun RecyclerView.row(position: Int): View {
    // A RecyclerView creates view holders only once measured and laid out. At exactly 1080×1920
    // the rows that fit are bound, and a row off screen gives null, which the !! turns into a
    // failure.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
