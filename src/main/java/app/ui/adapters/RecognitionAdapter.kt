/*
 * Lists recognition results in a RecyclerView, showing each name and its score as a percentage of
 * a reference maximum score. updateItems copies the new data into a fresh list, swaps in the new
 * maximum and redraws every row, so later changes to that caller's list don't show until the next
 * update. The holder is a private inner class, so onBindViewHolder casts to it, which works
 * because onCreateViewHolder always makes that type.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bb.LayoutIds
import bb.ViewIds
import com.renviren.android.coinidentifier.app.tensor_lite.models.Recognition

class RecognitionAdapter(rowItems: List<Recognition>, private var maxScore: Float) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Recognition>
    fun getItem(position: Int): Recognition {
        return items[position]
    }

    fun updateItems(data: List<Recognition>, maxScore2: Float) {
        this.items = ArrayList<Recognition>(data)
        this.maxScore = maxScore2
        this.notifyDataSetChanged()
    }

    private inner class RecognitionViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        val nameView: TextView
        val scoreView: TextView

        init {
            nameView =
                itemView.findViewById(ViewIds.image_name_textview)
            scoreView =
                itemView.findViewById(ViewIds.image_score_textview)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recognition: Recognition = getItem(position)
        (holder as RecognitionViewHolder).nameView.setText(recognition.displayName)
        // The score is scaled against maxScore, e.g. a score of 0.6 with maxScore 0.8 shows "%
        // 75.00".
        holder.scoreView.setText(
            "% " + String.format(
                "%.2f",
                recognition.score / maxScore * 100
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            LayoutIds.imid_list_recognition,
            parent,
            false
        )
        val result: RecyclerView.ViewHolder = RecognitionViewHolder(
            view
        )
        return result
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        items = rowItems
    }
}
