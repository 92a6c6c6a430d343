/*
 * Keeps one process-wide date held as year, month and day: GpsStateBuilder.save builds a fresh
 * GpsState from the builder's own fields and installs it, and getCurrent hands that instance back.
 */
package app.gps;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class GpsState {

    /**
     * Null until the first save, since only setCurrent writes it; each later save replaces the
     * previous instance.
     */
    private static GpsState current;

    public int year;
    public int month;
    public int day;

    GpsState(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static GpsState getCurrent() {
        return GpsState.current;
    }

    private static GpsState setCurrent(GpsState state) {
        GpsState.current = state;
        return GpsState.current;
    }

    public static class GpsStateBuilder {
        /**
         * Weak, so the builder does not keep the context alive.
         */
        private final WeakReference<Context> contextRef;
        private int year;
        private int month;
        private int day;

        public GpsStateBuilder(@NonNull Application application) {
            this.contextRef = new WeakReference<>(application.getApplicationContext());
        }

        public void save() {
            GpsState.setCurrent(new GpsState(this.year, this.month, this.day));
        }
    }


}
