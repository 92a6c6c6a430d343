/*
 * Runs on the main looper after RefreshTask posts it, refreshing the service's notification with
 * the Notification that the task was created with.
 */
package com.renviren.android.coinidentifier.app.weather.service;

import android.util.Log;

class RefreshRunnable implements Runnable {
    final RefreshTask refreshTask;
    RefreshRunnable(RefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }
    @Override
    public void run() {
        refreshTask.weatherService.refreshWeatherNotification(refreshTask.notification);
        Log.d("MYM_WeatherService","still working");
    }
}
