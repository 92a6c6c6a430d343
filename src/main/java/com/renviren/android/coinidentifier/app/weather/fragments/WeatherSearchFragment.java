/*
 * Shows a city search box whose results fill a RecyclerView. Picking a city stores its id and name
 * in TemperaturePrefs and returns to the previous destination. Each change to non-blank text
 * cancels the call still in flight and enqueues a new search. The shared cityCallback then fills
 * the adapter with whatever the latest call returns. cityAdapter and searchView are set only in
 * onViewCreated, so the listeners and the callback assume the view already exists when they run.
 */
package com.renviren.android.coinidentifier.app.weather.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renviren.android.coinidentifier.app.weather.remote.ApiService;
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs;

import ads2.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import app.weather.res.Id;
import app.weather.res.Layout;

import adapter.CityAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.weather2.City;

import network.RetrofitClient;

public class WeatherSearchFragment<ApiInterface> extends Fragment {

    private ApiService apiService;
    private Call<List<City>> cityCall;

    /**
     * One callback serves every search. A call that was canceled because a newer query replaced it
     * is skipped, so an older result cannot overwrite a newer list.
     */
    private final Callback<List<City>> cityCallback = new Callback<List<City>>() {
        @Override
        public void onFailure(@NonNull Call<List<City>> call, @NonNull Throwable t) {
            // String.valueOf turns a null message into the text null instead of throwing.
            Log.d("WeatherApp-AddNewCity", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<City>> call, @NonNull Response<List<City>> response) {
            if (!call.isCanceled()) {
                // A null body, for example from an HTTP error, clears the list rather than leaving
                // stale cities on screen.
                if (response.body() == null) {
                    cityAdapter.setCities(new ArrayList<>());
                } else {
                    cityAdapter.setCities(response.body());
                }
            }
        }
    };

    private CityAdapter cityAdapter;
    private SearchView searchView;

    private void onCitySelected(City city) {
        ActivityUtils.hideKeyboard(requireActivity());
        // A non-zero stored id later makes WeatherService fetch current weather by city instead of
        // by coordinates.
        TemperaturePrefs.getInstance(getContext()).setCityId(city.cityId);
        TemperaturePrefs.getInstance(getContext()).setCityName(city.cityName);
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void onSearchClick(View view) {
        searchView.setIconified(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.fragment_search_weather, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(Id.search_city);
        RecyclerView recyclerView = view.findViewById(Id.rv_cities);
        cityAdapter = new CityAdapter(getActivity());
        cityAdapter.setOnCityClickListener(this::onCitySelected);
        recyclerView.setAdapter(cityAdapter);

        apiService = RetrofitClient.getClient(getActivity()).create(ApiService.class);
        searchView.setOnClickListener(this::onSearchClick);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Trimming first means a query of only spaces counts as empty and clears the list
                // instead of searching.
                if (!TextUtils.isEmpty(query.trim())) {
                    if (cityCall != null) {
                        cityCall.cancel();
                    }
                    // The trimmed text is wrapped in asterisks, so typing " lon " sends the name
                    // parameter *lon*.
                    cityCall = apiService.getCities("*" + query.trim() + "*");
                    cityCall.enqueue(cityCallback);
                } else {
                    cityAdapter.setCities(new ArrayList<>());
                }
                // Returning true marks the change as handled. onQueryTextSubmit returns false, so
                // the SearchView keeps its default submit handling.
                return true;
            }
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        // Posting runs the expansion on a later turn of this thread's looper, after onViewCreated
        // has returned.
        new Handler().post(this::expandSearchView);
    }

    private void expandSearchView() {
        searchView.setIconified(false);
    }

}
