/*
 * Exercises the app's adapter, observable, saved-state, error-handling and component-registry
 * packages under Robolectric, which supplies working Activities, Views, Lifecycles and Bundles.
 * Each test builds its own objects, drives one flow to its end and asserts only the outcome a
 * caller sees, so no state passes between tests. Of the two nested item classes, one only feeds
 * the item filter, while the other is bound into a real RecyclerView that is scrolled and clicked.
 */
package support

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IItem
import app.adapter.ItemVHFactory
import app.adapter.hooks.ClickEventHook
import app.errors.SafeSuppressor
import app.handlers.ProduceNewDataHandler
import app.handlers.RethrowingHandler
import app.observable.Event
import app.observable.ObservableState
import app.observable.createEvent
import app.registry.ComponentFactory
import app.registry.HeartBeatInfo
import app.registry.LibraryVersionProvider
import app.savedstate.SavedStateController
import app.savedstate.SavedStateOwner
import com.google.firebase.components.ComponentRuntime
import com.mikepenz.fastadapter.items.AbstractItem
import com.renviren.android.coinidentifier.app.row
import itemadapter.ItemAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportPackagesIITest {

    /**
     * The test reads only name, and no view is ever bound from a Coin; getViewHolder returns an
     * anonymous subclass because RecyclerView.ViewHolder is abstract.
     */
    class Coin(val name: String) : AbstractItem<RecyclerView.ViewHolder>() {
        override val type = 1
        override val layoutRes = android.R.layout.simple_list_item_1
        override fun getViewHolder(v: View) = object : RecyclerView.ViewHolder(v) {}
    }

    @Test
    fun theFilterNarrowsTheItems() {
        val adapter = ItemAdapter<Coin>()
        adapter.setModels(listOf(Coin("penny"), Coin("dime"), Coin("pound")))
        adapter.itemFilter.setFilterPredicate { coin, text -> coin.name.startsWith(text) }
        adapter.itemFilter.filter("p")
        assertEquals(listOf("penny", "pound"), adapter.getItems().map { it.name })
        // Every string starts with "", so the count of 3 holds whether empty text clears the
        // filter or runs the predicate on every coin.
        adapter.itemFilter.filter("")
        assertEquals(3, adapter.adapterItemCount)
    }

    class Row(val name: String) : IItem<RecyclerView.ViewHolder>, ItemVHFactory<RecyclerView.ViewHolder> {
        /**
         * TextView.height sets an exact height in pixels, so every row is 200 px tall, and the
         * scroll arithmetic below depends on that.
         */
        override fun getViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 200 }) {}
        /**
         * Rebinding a reused view overwrites its text, which is how the test sees which row a
         * recycled view now shows.
         */
        override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) { (holder.itemView as TextView).text = name }
        override fun unbindView(holder: RecyclerView.ViewHolder) {}
    }

    @Test
    fun aClickHookHearsItsRowAlsoOnceRowsAreRecycled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Forty rows, "coin 0" to "coin 39", make 8000 px in all, far taller than the screen, so
        // scrolling has to reuse views.
        val adapter = FastAdapter((0 until 40).map { Row("coin $it") })
        val clicked = mutableListOf<String>()
        adapter.eventHooks.add(object : ClickEventHook<Row>() {
            // Returning the whole itemView makes the full row the click target.
            override fun onBind(viewHolder: RecyclerView.ViewHolder) = viewHolder.itemView
            override fun onClick(view: View, position: Int, fastAdapter: FastAdapter<Row>, item: Row) { clicked += "$position ${item.name}" }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        list.row(1).performClick()
        // Scrolling recycles the rows that leave the screen for the rows coming in.
        repeat(34) { list.scrollBy(0, 200) }
        assertEquals("coin 35", (list.row(35) as TextView).text)
        list.row(35).performClick()
        // "35 coin 35" shows the hook reports the row a view holds when it is clicked, not the row
        // it held when the hook was attached.
        assertEquals(listOf("1 coin 1", "35 coin 35"), clicked)
    }

    @Test
    fun anEventReachesItsObserverOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val state = ObservableState<Event<String>?>(null, false)
        val received = mutableListOf<String>()
        // Adds content only when consume() hands it over, so a null value or an already consumed
        // event adds nothing.
        val observer: (Event<String>?) -> Unit = { event -> event?.consume()?.let { received += it } }
        state.observe(activity, observer)
        state.setValue(createEvent("saved"))
        // Observing again with the same observer must not add a second "saved", since the first
        // delivery already consumed the event.
        state.observe(activity, observer)
        assertEquals(listOf("saved"), received)
    }

    class Owner : SavedStateOwner {
        /**
         * registry must stay above controller: properties initialise in declaration order, so
         * lifecycle would return null to anything create(this) read from it.
         */
        private val registry = LifecycleRegistry(this)
        val controller = SavedStateController.create(this)
        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry get() = controller.savedStateRegistry
    }

    @Test
    fun savedStateComesBackInANewController() {
        val first = Owner()
        // The first owner has nothing saved, so it restores from null before its provider is
        // registered.
        first.controller.performRestore(null)
        first.savedStateRegistry.registerSavedStateProvider("coin") { bundleOf("count" to 3) }
        // performSave writes the provider's bundle into the Bundle passed in, and a second
        // controller restores it from there by key.
        val saved = Bundle().also { first.controller.performSave(it) }

        val second = Owner()
        second.controller.performRestore(saved)
        assertEquals(3, second.savedStateRegistry.consumeRestoredStateForKey("coin")!!.getInt("count"))
    }

    @Test
    fun corruptionIsRethrownOrReplacedAndSuppressionIsKept() = runBlocking {
        val corruption = CorruptionException("unreadable")
        // assertSame checks that the very instance passed in is rethrown, not a wrapper;
        // runCatching catches it so the assert can read it.
        assertSame(corruption, runCatching { RethrowingHandler<String>().handleCorruption(corruption) }.exceptionOrNull())
        // The handler returns what its lambda makes from the exception: "fresh: " plus the message
        // "unreadable".
        assertEquals("fresh: unreadable", ProduceNewDataHandler { e: CorruptionException -> "fresh: ${e.message}" }.handleCorruption(corruption))

        val cause = IllegalStateException("first")
        val later = IllegalArgumentException("second")
        SafeSuppressor().addSuppressedSafely(cause, later)
        assertEquals(listOf(later), cause.suppressed.toList())
    }

    @Test
    fun theRegistryReportsTheRegisteredLibraryVersions() {
        // The Executor runs each task at once on the calling thread, so no component work is
        // pending when get is called.
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(ComponentFactory.constant("coins", "1.0"))
            .addComponent(LibraryVersionProvider.getComponent())
            .build()
        // With one library registered, "coins" at "1.0", the report is its name and version joined
        // by a slash.
        assertEquals("coins/1.0", runtime.get(HeartBeatInfo::class.java).heartBeatInfo)
    }
}
