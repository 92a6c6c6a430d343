package com.renviren.android.coinidentifier.app.weather.service;

import android.app.Notification;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread. The same notification object is passed to every refresh
 * and re-posted each time.
 */
class RefreshTask extends TimerTask {
    final WeatherService weatherService;
    final Notification notification;
    RefreshTask(WeatherService weatherService, Notification notification) {
        this.weatherService = weatherService;
        this.notification = notification;
    }

    @Override
    public void run() {
        // the timer thread hands the refresh over to the main looper
        weatherService.handler.post(new RefreshRunnable(this));
    }
}
