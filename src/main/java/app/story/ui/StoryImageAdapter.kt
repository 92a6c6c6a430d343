package app.story.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.story2.R
import app.story2.StorySettings
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.story.models.StoryImage
import analytics.setTrackedClickListener

/**
 * Adapter for story images
 *
 *
 * storyImages list containing the story images
 * clickListener click listener for the adapter item upon selection
 */
class StoryImageAdapter(
    rowItems: ArrayList<StoryImage>,
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var storyImages: ArrayList<StoryImage>

    /**
     * Gets the story image at the provided position
     *
     * @param position the position to get story image from
     * @return the story image
     */
    fun getStoryImage(position: Int): StoryImage {
        return storyImages[position]
    }

    private inner class StoryImageViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        val backgroundLayout: View
        val textView: TextView
        val imageView: ImageView

        /**
         * Click listener for a specific item in the page list
         *
         * @param adapter the adapter instance to handle the item click
         * @param storyHolder the viewHolder whose item has been clicked
         * @param view the item view that has been clicked
         */
        private fun onItemClick(
            adapter: StoryImageAdapter,
            storyHolder: StoryImageViewHolder,
            view: View
        ) {
            adapter.clickListener.onItemClick(view, storyHolder.bindingAdapterPosition)
        }

        /**
         * Constructor for initializing view holder views and properties
         */
        init {
            val listener =
                View.OnClickListener { view -> onItemClick(this@StoryImageAdapter, this, view) }
            val rootLayout =
                itemLayoutView.findViewById<View>(R.id.rootLayout)
            // The click is tracked under "story_list_item_click" and attached to rootLayout, not
            // to the whole item view.
            rootLayout.setTrackedClickListener("story_list_item_click", listener = listener)
            backgroundLayout = itemLayoutView.findViewById(R.id.bg_layout)
            textView =
                itemLayoutView.findViewById(R.id.textview)
            imageView =
                itemLayoutView.findViewById(R.id.imageview)
            // A missing StorySettings instance or a false or null dismissible hides the text.
            textView.setVisibility(if (StorySettings.getInstance()?.dismissible == true) View.VISIBLE else View.GONE)
            StorySettings.getInstance()?.thumbnailTextColor?.let { textView.setTextColor(it) }
            StorySettings.getInstance()?.thumbnailTextSize?.let { textView.setTextSize(it.toFloat()) }
        }

        /** The layout's own background, shown for items that bring none. */
        val defaultBackground: Drawable? = backgroundLayout.background
    }

    override fun getItemCount(): Int {
        return storyImages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storyImage: StoryImage = getStoryImage(position)
        // This cast holds because onCreateViewHolder only ever creates StoryImageViewHolder.
        val storyHolder =
            holder as StoryImageViewHolder
        // Per-item binding replaces the visibility chosen in init: text shows only when the item
        // has a textRes.
        storyHolder.textView.visibility =
            if (storyImage.textRes == null) View.GONE else View.VISIBLE
        storyHolder.textView.text =
            storyImage.textRes?.let {
                storyHolder.itemView.context.getString(
                    it
                )
            }
        storyHolder.imageView.setImageResource(storyImage.imageRes)
        val backgroundRes: Int? = storyImage.backgroundRes
        // A null backgroundRes restores the layout's own background, so a reused holder does not
        // keep the one set for an earlier item.
        if (backgroundRes != null) storyHolder.backgroundLayout.setBackgroundResource(backgroundRes)
        else storyHolder.backgroundLayout.background = storyHolder.defaultBackground
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        val itemLayoutView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_story, parent, false)
        // create ViewHolder
        return StoryImageViewHolder(itemLayoutView)
    }

    /**
     * Constructor for initializing a list of story images
     *
     * @param rowItems = the story images to be displayed within view pager
     * @param clickListener = click listener for a story image upon the item's view click
     */
    init {
        // The caller's list is kept by reference, not copied, so later changes to it show only
        // after the adapter is notified.
        storyImages = rowItems
    }
}
