/*
 * Feeds the hourly forecast list. setItems replaces the list and redraws all rows, and
 * onBindViewHolder writes one HourlyWeathers into the Holder's views. The activity may be null.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.weather.res.Id
import app.weather.res.Layout
import com.renviren.android.coinidentifier.app.weather.day.HourlyWeathers
import com.renviren.android.coinidentifier.app.weather.temperature.AppConfig
import java.util.Locale

/** The forecast strip: one column per forecast hour. */
class HourlyAdapter(private val activity: FragmentActivity?) : RecyclerView.Adapter<HourlyAdapter.Holder>() {
    /**
     * Empty until setItems runs; the list passed in is kept as it is, not copied.
     */
    private var items: List<HourlyWeathers> = emptyList()

    fun setItems(items: ArrayList<HourlyWeathers>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(Layout.list_weather_item_forecast, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // AppConfig.formatTime needs a context; the row view's context is used when the adapter
        // got no activity.
        val context = activity ?: holder.itemView.context
        holder.date.text = AppConfig.formatTime(context, item.date)
        // Rounded to whole degrees in the device locale: 21.4 shows as "21°C" and 21.6 as "22°C".
        holder.celsius.text = String.format(Locale.getDefault(), "%.0f°C", item.celsius)
        holder.status.text = item.description
        holder.humidity.text = "${item.humidity} %"
        holder.wind.text = "${item.windSpeed} m/s"
        holder.pressure.text = "${item.pressure} hPa"
        // Only a nonzero drawable id is set on the icon.
        if (item.img != 0) holder.icon.setImageResource(item.img)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(Id.item_date)
        val celsius: TextView = view.findViewById(Id.item_celcius)
        val status: TextView = view.findViewById(Id.item_status)
        val humidity: TextView = view.findViewById(Id.item_humidity)
        val wind: TextView = view.findViewById(Id.item_wind)
        val pressure: TextView = view.findViewById(Id.item_pressure)
        val icon: ImageView = view.findViewById(Id.item_icon)
    }
}
