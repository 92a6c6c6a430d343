/*
 * Restarts WeatherService on one broadcast action, but only while a stored preference allows it.
 */
package com.renviren.android.coinidentifier.app.weather.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.weather.res.WeatherNotification;

/**
 * Keeps the ongoing weather notification alive: the "keep_live_notif" broadcast (re)starts
 * WeatherService while the user has the notification switched on.
 */
public class NotifReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so a null action also returns here instead of
        // throwing.
        if (!"keep_live_notif".equals(intent.getAction())) return;
        if (!WeatherNotification.readPrefStatus(context, WeatherNotification.getShowOnNotification())) return;
        // On newer Android versions this starts a foreground service, which must then call
        // startForeground soon after starting.
        ContextCompat.startForegroundService(context, new Intent(context, WeatherService.class));
    }
}
