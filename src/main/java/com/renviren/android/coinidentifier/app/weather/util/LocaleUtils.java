/*
 * String helpers: one turns a country code into its display name, and one builds a base URL from
 * string resources and a stored preference.
 */
package com.renviren.android.coinidentifier.app.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.weather.res.Strings;

public class LocaleUtils {
	public static String getCountryName (String ccode) {
		// Uses an empty language with ccode as the region, so getDisplayCountry names the country
		// in the default locale.
		Locale loc = new Locale("", ccode);

		return loc.getDisplayCountry();
	}

	public static String buildBaseUrl(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences("unitConfigs", Context.MODE_PRIVATE);
		String firstPart = prefs.getString("first_part", "site");
		StringBuilder sb = new StringBuilder("htt");
		sb.append(ctx.getString(Strings.url_prefix));

		// "www."
		for (int x=0; x<3; x++) {
			sb.append("w");
			if (x==2) {
				sb.append(".");
			}
		}

		// "first_part" falls back to "site" when it is unset, and the pieces are appended in this
		// fixed order.
		return sb.append("sample").append(firstPart).append(ctx.getString(Strings.second_part)).toString();
	}
}
