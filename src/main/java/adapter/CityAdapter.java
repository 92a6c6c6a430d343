/*
 * Shows a list of City entries as rows of "name, country" and hands the tapped City to one
 * listener. setCities swaps in a whole new list and redraws every row. onCreateViewHolder inflates
 * the row layout with the activity's inflater, and onBindViewHolder fills the Holder's two views
 * and sets the tap.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renviren.android.coinidentifier.app.weather.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import app.weather.res.Id;
import app.weather.res.Layout;
import app.weather2.City;

/** The cities a search found: name and country; a tap reports the city. */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {
    public interface OnCityClickListener {
        void onCityClick(City city);
    }

    private final Activity activity;
    /**
     * Starts empty, so getItemCount is 0 until setCities runs.
     */
    private List<City> cities = new ArrayList<>();
    private OnCityClickListener listener;

    public CityAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCities(List<City> cities) {
        // Holds the caller's list itself, not a copy.
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(Layout.layout_add_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        City city = cities.get(position);
        holder.name.setText(city.cityName + ", " + LocaleUtils.getCountryName(city.country));
        holder.container.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still hears taps; with
            // none set, a tap does nothing.
            if (listener != null) listener.onCityClick(city);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View container;
        final TextView name;

        Holder(View view) {
            super(view);
            container = view.findViewById(Id.city_item_container);
            name = view.findViewById(Id.city_item_name);
        }
    }
}
