/*
 * Small working replacement, on this machine, for the three web services the app calls: the
 * weather API (current weather and 3-hourly forecast by coordinates or city id), the IP-location
 * API and the city search. Cities come from cities.csv beside this file; the weather is computed
 * from the place (latitude, longitude) and the time, so places and hours differ. Replies use the
 * field names of the app's models. Point the app at it with the setting RetrofitClient.BASE_URL_SETTING.
 */
package weatherserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class WeatherServer {
    private static WeatherServer running;
    private final HttpServer server;
    private final List<City> cities = readCities();
    private final Gson gson = new Gson();

    /** Starts the server once on a free loopback port; returns its base URL (ending in "/"). */
    public static synchronized String start() throws IOException {
        if (running == null) running = new WeatherServer();
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    private WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread thread = new Thread(r, "weather-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private static final class City {
        final int id;
        final String name;
        final String country;
        final double lat;
        final double lon;

        City(String line) {
            String[] f = line.split(",");
            id = Integer.parseInt(f[0]);
            name = f[1];
            country = f[2];
            lat = Double.parseDouble(f[3]);
            lon = Double.parseDouble(f[4]);
        }
    }

    private static List<City> readCities() throws IOException {
        List<City> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getResourceAsStream("cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) cities.add(new City(line.trim()));
            }
        }
        return cities;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Object reply;
        if (path.endsWith("/data/2.5/weather")) {
            reply = current(place(query), System.currentTimeMillis() / 1000);
        } else if (path.endsWith("/data/2.5/forecast")) {
            // Without cnt the list has 24 three-hour steps, where OpenWeatherMap's forecast gives
            // 40; the units, lang and appid parameters are ignored on both weather paths.
            reply = forecast(place(query), query.containsKey("cnt") ? Integer.parseInt(query.get("cnt")) : 24);
        } else if (path.endsWith("/json")) {
            // Always the file's first city, whatever the caller's address, where an IP-location
            // service answers from the requester's IP.
            City city = cities.get(0);
            reply = map("city", city.name, "lat", city.lat, "lon", city.lon);
        } else if (path.endsWith("/v1/cities")) {
            String pattern = query.getOrDefault("name", "").replace("*", "").trim().toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (City city : cities) {
                if (city.name.toLowerCase(Locale.ROOT).contains(pattern)) found.add(cityJson(city));
            }
            reply = found;
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The city asked for by id, else the file's city nearest the coordinates (they are kept). */
    private City place(Map<String, String> query) {
        // An id not in the file falls through to the coordinates, and with none the city nearest
        // 0,0 is given, where OpenWeatherMap answers 404 "city not found".
        if (query.containsKey("id")) {
            int id = Integer.parseInt(query.get("id"));
            for (City city : cities) if (city.id == id) return city;
        }
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
        City nearest = cities.get(0);
        for (City city : cities) {
            if (Math.hypot(city.lat - lat, city.lon - lon) < Math.hypot(nearest.lat - lat, nearest.lon - lon)) nearest = city;
        }
        if (!query.containsKey("lat")) return nearest;
        return new City(nearest.id + "," + nearest.name + "," + nearest.country + "," + lat + "," + lon);
    }

    /** The weather at a place and time: warmer towards the equator, in summer and in the afternoon. */
    private static Map<String, Object> sample(City city, long epochSeconds) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochSeconds * 1000);
        double localHour = (utc.get(Calendar.HOUR_OF_DAY) + utc.get(Calendar.MINUTE) / 60.0 + city.lon / 15 + 24) % 24;
        double season = Math.cos(2 * Math.PI * (utc.get(Calendar.DAY_OF_YEAR) - 196) / 365.0) * Math.signum(city.lat);
        double celsius = 28 - 0.45 * Math.abs(city.lat) + 9 * season + 5 * Math.sin(2 * Math.PI * (localHour - 9) / 24);
        long bucket = epochSeconds / 10800;
        int noise = (int) Math.floorMod(Math.round(city.lat * 1000) * 31 + Math.round(city.lon * 1000) * 17 + bucket * 7, 1000L);
        int humidity = 35 + noise % 60;
        int pressure = 995 + noise % 35;
        double wind = Math.round((1 + (noise % 120) / 10.0) * 10) / 10.0;
        boolean day = localHour >= 6 && localHour < 18;
        String[] kind = humidity > 82 ? new String[]{"500", "Rain", "light rain", "10"}
                : humidity > 65 ? new String[]{"802", "Clouds", "scattered clouds", "03"}
                : humidity > 50 ? new String[]{"801", "Clouds", "few clouds", "02"}
                : new String[]{"800", "Clear", "clear sky", "01"};
        double fahrenheit = Math.round((celsius * 9 / 5 + 32) * 100) / 100.0;
        Map<String, Object> sample = new LinkedHashMap<>();
        // Always Fahrenheit, whatever units asks for, where OpenWeatherMap answers in Kelvin when
        // units is absent.
        sample.put("temp", fahrenheit);
        sample.put("humidity", humidity);
        sample.put("pressure", pressure);
        sample.put("wind", wind);
        sample.put("deg", noise % 360);
        sample.put("weather", List.of(map("id", Integer.parseInt(kind[0]), "main", kind[1], "description", kind[2], "icon", kind[3] + (day ? "d" : "n"))));
        return sample;
    }

    private static Map<String, Object> mainJson(Map<String, Object> sample) {
        double temp = (double) sample.get("temp");
        return map("temp", temp, "feels_like", temp - 1.5, "temp_min", temp - 3.6, "temp_max", temp + 3.6,
                "pressure", sample.get("pressure"), "humidity", sample.get("humidity"));
    }

    private static Object current(City city, long now) {
        Map<String, Object> sample = sample(city, now);
        return map("coord", map("lon", city.lon, "lat", city.lat), "weather", sample.get("weather"), "main", mainJson(sample),
                "wind", map("speed", sample.get("wind"), "deg", sample.get("deg")), "dt", now, "id", city.id, "name", city.name);
    }

    private static Object forecast(City city, int count) {
        long first = (System.currentTimeMillis() / 1000 / 10800 + 1) * 10800;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long dt = first + i * 10800L;
            Map<String, Object> sample = sample(city, dt);
            // The chance of precipitation is always 0, even on entries marked as rain.
            list.add(map("dt", dt, "main", mainJson(sample), "weather", sample.get("weather"), "speed", sample.get("wind"),
                    "deg", sample.get("deg"), "clouds", map("all", (int) sample.get("humidity") / 2), "pop", 0.0));
        }
        return map("cod", "200", "message", 0, "cnt", count, "list", list, "city", cityJson(city));
    }

    private static Object cityJson(City city) {
        return map("id", city.id, "name", city.name, "coord", map("lon", city.lon, "lat", city.lat), "country", city.country);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
