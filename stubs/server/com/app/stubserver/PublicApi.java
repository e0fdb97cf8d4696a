package com.app.stubserver;

// Stand-in for the app's public air-quality API (request tokens, stations and places, histories,
// weather, rankings, map, app meta, shop lists, blog): the endpoints a user reaches without an
// account. Answers are computed from the Store's stations and their readings.

import com.app.stubserver.StubServer.Failure;
import com.app.stubserver.StubServer.Handler;
import com.app.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.app.stubserver.Store.CITY;
import static com.app.stubserver.Store.COUNTRY;
import static com.app.stubserver.Store.LOCATION;
import static com.app.stubserver.Store.STATE;
import static com.app.stubserver.Store.num;
import static com.app.stubserver.Store.str;

final class PublicApi {

    private static final DateTimeFormatter WEATHER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US);
    private static final DateTimeFormatter FORMAT_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);

    private final Store store;

    private PublicApi(Store store) {
        this.store = store;
    }

    static void register(Map<String, Handler> routes, Store store) {
        PublicApi api = new PublicApi(store);
        // tokens
        routes.put("getRequestToken", api::requestToken);
        routes.put("getRequestTokenSynchronously", api::requestToken);
        routes.put("refreshToken", r -> api.checked(r, () -> api.refreshToken(r)));
        // stations and places
        routes.put("getNearestLocation", r -> api.checked(r, () -> api.nearestLocation(r)));
        routes.put("getLocationDetails", r -> api.checked(r, () -> api.locationDetails(r, false)));
        routes.put("getLocationWeatherDetailsWithForecast", r -> api.checked(r, () -> api.locationDetails(r, true)));
        routes.put("getSearchCountryStateCityAndLocation", r -> api.checked(r, () -> api.search(r)));
        routes.put("getWorldBigCities", r -> api.checked(r, () -> api.bigCities(r)));
        routes.put("getNearestMapLocation", r -> api.checked(r, () -> api.mapNearest(r)));
        routes.put("getAllStationsMapLocation", r -> api.checked(r, () -> api.mapAll(r)));
        // histories
        routes.put("getLast24HourAvgHistory", r -> api.checked(r, () -> api.history(r, 24, ChronoUnit.HOURS)));
        routes.put("getLast24HourHistory", r -> api.checked(r, () -> api.history(r, 24, ChronoUnit.HOURS)));
        routes.put("getLastWeekHistory", r -> api.checked(r, () -> api.history(r, 7 * 24, ChronoUnit.DAYS)));
        routes.put("getLastMonthHistory", r -> api.checked(r, () -> api.history(r, 30 * 24, ChronoUnit.DAYS)));
        routes.put("getYearlyCalendarData", r -> api.checked(r, () -> api.yearly(r)));
        // rankings
        routes.put("getAllCountriesAndCitiesRanking", r -> api.checked(r, () -> api.ranking(r)));
        routes.put("getCityRankSearch", r -> api.checked(r, () -> api.rankSearch(r, null)));
        routes.put("getCityRankByCityId", r -> api.checked(r, () -> api.rankSearch(r, r.get("cityId"))));
        // the newer location API (status "success" / "failed")
        routes.put("loginNewServer", api::loginNewServer);
        routes.put("getNearestLocationNewServer", r -> api.checkedNew(r, () -> api.nearestNewServer(r)));
        routes.put("getLocationDetailsBySlug", r -> api.checkedNew(r, () -> api.detailsBySlug(r)));
        routes.put("getWeatherDetailsWithForecastNewServer", r -> api.checkedNew(r, () -> api.weatherNewServer(r)));
        routes.put("getUserStoriesBySlug", r -> api.checkedNew(r, () -> api.stories(r)));
        // app meta
        routes.put("checkServerStatus", api::serverStatus);
        routes.put("checkAppVersion", api::appVersion);
        routes.put("getBanner", r -> api.serverObject("banner"));
        routes.put("getReportBanner", r -> api.serverObject("reportBanner"));
        routes.put("getCommunityMonitorBanner", api::communityMonitorBanner);
        routes.put("sensors-meta.json", r -> store.data.getAsJsonArray("sensorsMeta"));
        routes.put("get_recent_posts", r -> object("posts", store.data.getAsJsonArray("posts")));
        routes.put("getLatLonFromIPAddress", api::ipLocation);
        routes.put("getGoogleGeoCodeResults", api::geocode);
        routes.put("getCountries", r -> api.geography(COUNTRY, null, null));
        routes.put("getStates", r -> api.geography(STATE, COUNTRY, r.get("countryId")));
        routes.put("getCities", r -> api.geography(CITY, STATE, r.get("stateId")));
        // shop
        routes.put("getProductsList", r -> object("data", store.data.getAsJsonArray("products")));
        routes.put("getSolutionsList", r -> object("data", store.data.getAsJsonArray("solutions")));
        routes.put("PlanList", r -> object("data", store.data.getAsJsonArray("plans")));
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }

    // ---- tokens ----

    private JsonElement requestToken(Request request) {
        JsonObject out = new JsonObject();
        out.addProperty("token", store.issueToken("api", 0));
        return out;
    }

    private JsonElement refreshToken(Request request) {
        JsonObject entry = store.token(request.authorization);
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("token", store.issueToken(str(entry, "kind"), num(entry, "userId", 0).longValue()));
        return out;
    }

    /** Runs an answer when the request carries an issued token; else {"status": 0}. */
    private JsonElement checked(Request request, java.util.function.Supplier<JsonElement> answer) {
        if (store.token(request.authorization) == null) {
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            out.addProperty("message", "Invalid or expired token");
            return out;
        }
        return answer.get();
    }

    private JsonElement checkedNew(Request request, java.util.function.Supplier<JsonElement> answer) {
        if (store.token(request.authorization) == null) {
            JsonObject out = new JsonObject();
            out.addProperty("status", "failed");
            out.addProperty("message", "Invalid or expired token");
            return out;
        }
        JsonObject out = answer.get().getAsJsonObject();
        out.addProperty("status", "success");
        return out;
    }

    /** The user id behind a request's token (0 for an API token or none). */
    long userOf(Request request) {
        JsonObject entry = store.token(request.authorization);
        return entry == null ? 0 : num(entry, "userId", 0).longValue();
    }

    // ---- views ----

    /** A station or place in the app's Location shape. */
    JsonObject locationView(Store.Place place, Double distance, long userId) {
        JsonObject first = place.first();
        boolean station = LOCATION.equals(place.type);
        JsonObject out = new JsonObject();
        out.addProperty("location", place.name);
        out.addProperty("station", station ? place.name : "");
        out.addProperty("stationname", station ? place.name : "");
        out.addProperty("locationId", place.id);
        out.addProperty("searchType", place.type);
        double lat = 0;
        double lon = 0;
        for (JsonObject s : place.stations) {
            lat += num(s, "lat", 0).doubleValue();
            lon += num(s, "lon", 0).doubleValue();
        }
        lat = lat / place.stations.size();
        lon = lon / place.stations.size();
        out.addProperty("lat", String.valueOf(lat));
        out.addProperty("long", String.valueOf(lon));
        out.addProperty("lon", String.valueOf(lon));
        out.addProperty("city", COUNTRY.equals(place.type) || STATE.equals(place.type) ? "" : str(first, "city"));
        out.addProperty("state", COUNTRY.equals(place.type) ? "" : str(first, "state"));
        out.addProperty("country", str(first, "country"));
        out.addProperty("source", station ? str(first, "source") : "");
        out.addProperty("sourceUrl", station ? str(first, "sourceUrl") : "");
        out.addProperty("distance", distance == null ? 0.0 : distance);
        JsonArray airquality = new JsonArray();
        Map<String, Double> values = Store.latestValues(place.stations);
        for (Map.Entry<String, Double> value : values.entrySet()) {
            JsonObject parameter = new JsonObject();
            parameter.addProperty("sensorName", store.sensorName(value.getKey()));
            parameter.addProperty("sensorData", value.getValue());
            parameter.addProperty("senDevId", value.getKey());
            parameter.addProperty("sensorUnit", store.sensorUnit(value.getKey()));
            airquality.add(parameter);
        }
        out.add("airquality", airquality);
        out.add("weather", weather(place, values));
        out.addProperty("slug", store.placeSlug(place));
        out.addProperty("background-image", str(first, "background-image"));
        out.addProperty("cityImage", str(first, "cityImage"));
        out.addProperty("flag", str(first, "flag"));
        out.addProperty("is_followlocationorcity", isFollowed(userId, place) ? 1 : 0);
        LocalDateTime latest = Store.latestTime(place.stations);
        String updated = latest == null ? "" : Store.TIME.format(latest);
        out.addProperty("last_updated", updated);
        out.addProperty("updated_at", updated);
        out.addProperty("formatdate", latest == null ? "" : FORMAT_DATE.format(latest));
        out.addProperty("timeago", latest == null ? "" : Store.timeAgo(latest, Store.now()));
        out.addProperty("aqi", values.getOrDefault(store.keyOf("AQI-IN"), 0.0));
        out.addProperty("pm25", values.getOrDefault(store.keyOf("pm25"), 0.0));
        return out;
    }

    /**
     * The stored weather of the place's first station that has one, with the temperature and
     * humidity of the latest readings ("t", "h") where it gives none.
     */
    private JsonObject weather(Store.Place place, Map<String, Double> values) {
        JsonObject weather = null;
        for (JsonObject s : place.stations) {
            if (weather == null && s.has("weather") && s.get("weather").isJsonObject()) weather = s.getAsJsonObject("weather").deepCopy();
        }
        if (weather == null) weather = new JsonObject();
        Double temperature = values.get(store.keyOf("t"));
        Double humidity = values.get(store.keyOf("h"));
        if (!weather.has("temp_c") && temperature != null) weather.addProperty("temp_c", temperature);
        if (!weather.has("humidity") && humidity != null) weather.addProperty("humidity", humidity);
        if (!weather.has("condition")) {
            JsonObject condition = new JsonObject();
            condition.addProperty("text", "");
            condition.addProperty("code", 0);
            weather.add("condition", condition);
        }
        LocalDateTime latest = Store.latestTime(place.stations);
        if (!weather.has("last_updated") && latest != null) weather.addProperty("last_updated", WEATHER_TIME.format(latest));
        return weather;
    }

    private boolean isFollowed(long userId, Store.Place place) {
        if (userId == 0) return false;
        for (JsonObject favourite : store.list("favourites")) {
            if (num(favourite, "user_id", 0).longValue() == userId && place.id.equals(str(favourite, "locationid"))
                && place.type.equals(Store.normalType(str(favourite, "searchtype")))) return true;
        }
        return false;
    }

    private Store.Place stationPlace(JsonObject station) {
        Store.Place place = new Store.Place(LOCATION, str(station, LOCATION), str(station, "location"));
        place.stations.add(station);
        return place;
    }

    private JsonObject locations(List<JsonObject> views) {
        JsonArray array = new JsonArray();
        views.forEach(array::add);
        return object("Locations", array);
    }

    private Store.Place requirePlace(Request request) {
        Store.Place place = store.place(request.get("searchType"), request.get("locationId"));
        if (place == null) throw new Failure(404, "Location not found");
        return place;
    }

    // ---- stations and places ----

    /** The nearest station; with "type" (the nearby list) the ten nearest, nearest first. */
    private JsonElement nearestLocation(Request request) {
        double lat = request.getDouble("lat", 0);
        double lon = request.getDouble("lon", 0);
        int count = request.get("type") == null ? 1 : 10;
        List<JsonObject> views = new ArrayList<>();
        for (Map.Entry<JsonObject, Double> entry : store.nearest(lat, lon)) {
            if (views.size() == count) break;
            views.add(locationView(stationPlace(entry.getKey()), entry.getValue(), userOf(request)));
        }
        return locations(views);
    }

    private JsonElement locationDetails(Request request, boolean withForecast) {
        Store.Place place = requirePlace(request);
        JsonObject view = locationView(place, null, userOf(request));
        if (withForecast) view.add("forecast", object("forecastday", forecast(place)));
        return locations(List.of(view));
    }

    /** The stored forecast of the place's first station that has one; missing dates count from today. */
    private JsonArray forecast(Store.Place place) {
        for (JsonObject station : place.stations) {
            if (!station.has("forecastday") || !station.get("forecastday").isJsonArray()) continue;
            JsonArray days = station.getAsJsonArray("forecastday").deepCopy();
            LocalDate today = LocalDate.now();
            for (int i = 0; i < days.size(); i++) {
                JsonObject day = days.get(i).getAsJsonObject();
                if (!day.has("date")) day.addProperty("date", Store.DAY.format(today.plusDays(i)));
                if (day.has("hour") && day.get("hour").isJsonArray()) {
                    JsonArray hours = day.getAsJsonArray("hour");
                    int step = Math.max(1, 24 / Math.max(1, hours.size()));
                    for (int h = 0; h < hours.size(); h++) {
                        JsonObject hour = hours.get(h).getAsJsonObject();
                        if (!hour.has("time")) hour.addProperty("time", String.format(Locale.US, "%s %02d:00", str(day, "date"), Math.min(23, h * step)));
                    }
                }
            }
            return days;
        }
        return new JsonArray();
    }

    private JsonElement search(Request request) {
        String text = request.get("searchText", "").trim().toLowerCase(Locale.ROOT);
        long userId = userOf(request);
        JsonObject data = new JsonObject();
        String[][] groups = {{"countries", COUNTRY}, {"states", STATE}, {"cities", CITY}, {"stations", LOCATION}};
        for (String[] group : groups) {
            JsonArray array = new JsonArray();
            for (Store.Place place : store.places(group[1])) {
                if (text.isEmpty() || !place.name.toLowerCase(Locale.ROOT).contains(text)) continue;
                JsonObject view = locationView(place, null, userId);
                // The app's search lists match a reading's sensorName against the standard ("AQI-IN", "aqi"): here it is the reading's key.
                for (JsonElement parameter : view.getAsJsonArray("airquality")) parameter.getAsJsonObject().add("sensorName", parameter.getAsJsonObject().get("senDevId"));
                array.add(view);
            }
            data.add(group[0], array);
        }
        return object("data", data);
    }

    /** The country's cities with the most stations (all cities when the country has none), at most ten. */
    private JsonElement bigCities(Request request) {
        String country = request.get("countryName", "").trim();
        List<Store.Place> cities = new ArrayList<>();
        for (Store.Place city : store.places(CITY)) {
            if (str(city.first(), "country").equalsIgnoreCase(country)) cities.add(city);
        }
        if (cities.isEmpty()) cities = store.places(CITY);
        cities.sort(Comparator.comparingInt((Store.Place city) -> -city.stations.size()).thenComparing(city -> city.name));
        List<JsonObject> views = new ArrayList<>();
        for (Store.Place city : cities.subList(0, Math.min(10, cities.size()))) views.add(locationView(city, null, userOf(request)));
        return locations(views);
    }

    private JsonElement mapNearest(Request request) {
        double distance = request.getDouble("distance", Double.MAX_VALUE);
        List<JsonObject> views = new ArrayList<>();
        for (Map.Entry<JsonObject, Double> entry : store.nearest(request.getDouble("lat", 0), request.getDouble("lon", 0))) {
            if (entry.getValue() <= distance) views.add(locationView(stationPlace(entry.getKey()), entry.getValue(), 0));
        }
        return locations(views);
    }

    private JsonElement mapAll(Request request) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject station : store.list("stations")) views.add(locationView(stationPlace(station), null, 0));
        return locations(views);
    }

    // ---- histories ----

    /** Averages per hour (24 h) or per day (7 d, 30 d) of one sensor over the place's stations, newest first. */
    private JsonElement history(Request request, int hours, ChronoUnit unit) {
        Store.Place place = requirePlace(request);
        String key = store.keyOf(request.get("senDevId", "AQI-IN"));
        LocalDateTime now = Store.now();
        LocalDateTime from = unit == ChronoUnit.DAYS ? now.truncatedTo(ChronoUnit.DAYS).minusDays(hours / 24 - 1)
            : now.truncatedTo(ChronoUnit.HOURS).minusHours(hours - 1);
        List<Map.Entry<LocalDateTime, Double>> series = Store.series(place.stations, key, from, now.plusSeconds(1), unit);
        JsonObject data = seriesObject(series, "averageArray", "timeArray");
        double max = 0;
        double min = 0;
        for (int i = 0; i < series.size(); i++) {
            double value = series.get(i).getValue();
            max = i == 0 ? value : Math.max(max, value);
            min = i == 0 ? value : Math.min(min, value);
        }
        Double average = Store.average(place.stations, key, from, now.plusSeconds(1));
        data.addProperty("maxValue", max);
        data.addProperty("minValue", min);
        data.addProperty("avgValue", average == null ? 0.0 : average);
        data.addProperty("sensorName", store.sensorName(key));
        data.addProperty("sensorUnit", store.sensorUnit(key));
        if (unit == ChronoUnit.DAYS) {
            data.add("whoguidedata", object("Data", seriesObject(series, "averageArray", "timeArray")));
        }
        return object("Table", object("Data", data));
    }

    static JsonObject seriesObject(List<Map.Entry<LocalDateTime, Double>> series, String valuesKey, String timesKey) {
        JsonArray values = new JsonArray();
        JsonArray times = new JsonArray();
        for (Map.Entry<LocalDateTime, Double> point : series) {
            values.add(point.getValue());
            times.add(Store.TIME.format(point.getKey()));
        }
        JsonObject out = new JsonObject();
        out.add(valuesKey, values);
        out.add(timesKey, times);
        return out;
    }

    /** Daily averages of one sensor over a calendar year, oldest first. */
    private JsonElement yearly(Request request) {
        Store.Place place = requirePlace(request);
        int year = (int) request.getLong("year", LocalDate.now().getYear());
        LocalDateTime from = LocalDate.of(year, 1, 1).atStartOfDay();
        List<Map.Entry<LocalDateTime, Double>> series =
            Store.series(place.stations, request.get("senDevId", "AQI-IN"), from, from.plusYears(1), ChronoUnit.DAYS);
        JsonArray days = new JsonArray();
        for (int i = series.size() - 1; i >= 0; i--) {
            JsonObject day = new JsonObject();
            day.addProperty("day", Store.DAY.format(series.get(i).getKey()));
            day.addProperty("value", Math.round(series.get(i).getValue()));
            days.add(day);
        }
        return object("data", days);
    }

    // ---- rankings ----

    /** Countries (type 1) or cities (type 2) by their current value of the sensor, highest first. */
    private List<JsonObject> rankedPlaces(String sensor, String type, long userId) {
        List<Store.Place> places = store.places(type);
        List<Map.Entry<Store.Place, Double>> ranked = new ArrayList<>();
        for (Store.Place place : places) {
            Double value = Store.latestValues(place.stations).get(store.keyOf(sensor));
            if (value != null) ranked.add(Map.entry(place, value));
        }
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Store.Place place = ranked.get(i).getKey();
            JsonObject first = place.first();
            Map<String, Double> values = Store.latestValues(place.stations);
            boolean city = CITY.equals(type);
            JsonObject row = new JsonObject();
            row.addProperty("rank", i + 1);
            row.addProperty("locationName", place.name);
            row.addProperty("cityName", city ? str(first, "city") : "");
            row.addProperty("stateName", city ? str(first, "state") : "");
            row.addProperty("countryName", str(first, "country"));
            row.addProperty("location", place.name);
            row.addProperty("city", city ? str(first, "city") : "");
            row.addProperty("state", city ? str(first, "state") : "");
            row.addProperty("country", city ? str(first, "country") : "");
            row.addProperty("locationId", place.id);
            row.addProperty("searchType", type);
            row.addProperty("flag", str(first, "flag"));
            row.addProperty("code", str(first, "code"));
            LocalDateTime latest = Store.latestTime(place.stations);
            row.addProperty("timeStamp", latest == null ? "" : Store.TIME.format(latest));
            row.addProperty("AQI-IN", Math.round(values.getOrDefault(store.keyOf("AQI-IN"), 0.0)));
            row.addProperty("AQI-US", Math.round(values.getOrDefault(store.keyOf("AQI-US"), 0.0)));
            row.addProperty("is_followlocationorcity", isFollowed(userId, place) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    private JsonElement ranking(Request request) {
        String type = request.getLong("type", 2) == 1 ? COUNTRY : CITY;
        List<JsonObject> rows = rankedPlaces(request.get("sensorName", "AQI-IN"), type, userOf(request));
        int limit = (int) request.getLong("limit", rows.size());
        return locations(rows.subList(0, Math.min(Math.max(limit, 0), rows.size())));
    }

    /** Cities whose name contains the text (or the city with the id), with their AQI-IN rank. */
    private JsonElement rankSearch(Request request, String cityId) {
        String text = request.get("searchText", "").trim().toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonObject row : rankedPlaces(request.get("sensorName", "AQI-IN"), CITY, userOf(request))) {
            boolean match = cityId != null ? cityId.equals(str(row, "locationId"))
                : !text.isEmpty() && str(row, "locationName").toLowerCase(Locale.ROOT).contains(text);
            if (!match) continue;
            JsonObject location = new JsonObject();
            for (String key : new String[] {"locationName", "cityName", "stateName", "countryName", "locationId", "searchType", "flag", "code", "timeStamp"}) {
                location.add(key, row.get(key));
            }
            location.add("aqiin", row.get("AQI-IN"));
            location.add("aqius", row.get("AQI-US"));
            JsonObject item = new JsonObject();
            item.add("rank", row.get("rank"));
            item.add("location", location);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", data.isEmpty() ? 0 : 1);
        out.add("data", data);
        return out;
    }

    // ---- the newer location API ----

    private JsonElement loginNewServer(Request request) {
        String token = store.issueToken("new", 0);
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("token", token);
        out.add("data", object("token", new com.google.gson.JsonPrimitive(token)));
        return out;
    }

    private JsonElement nearestNewServer(Request request) {
        JsonArray array = nearestLocation(request).getAsJsonObject().getAsJsonArray("Locations");
        return object("data", array);
    }

    private JsonElement detailsBySlug(Request request) {
        int type = (int) request.getLong("type", 4);
        String placeType = switch (type) {
            case 1 -> COUNTRY;
            case 2 -> STATE;
            case 3 -> CITY;
            default -> LOCATION;
        };
        String slug = request.get("slug", "");
        for (Store.Place place : store.places(placeType)) {
            if (store.placeSlug(place).equalsIgnoreCase(slug)) return object("data", locationView(place, null, userOf(request)));
        }
        throw new Failure(404, "Location not found");
    }

    private JsonElement weatherNewServer(Request request) {
        Store.Place place = requirePlace(request);
        JsonObject data = new JsonObject();
        data.addProperty("location", place.name);
        JsonObject view = locationView(place, null, 0);
        if (view.has("weather")) data.add("current", view.get("weather"));
        data.add("forecastday", forecast(place));
        return object("data", data);
    }

    private JsonElement stories(Request request) {
        String slug = request.get("slug", "");
        JsonArray out = new JsonArray();
        for (JsonObject story : store.list("stories")) {
            if (str(story, "slug").equalsIgnoreCase(slug)) out.add(story);
        }
        return object("data", out);
    }

    // ---- app meta ----

    private JsonElement serverStatus(Request request) {
        JsonObject server1 = new JsonObject();
        server1.addProperty("status", num(store.server(), "status", 1));
        return object("server1", server1);
    }

    /** status 1 when the app's version is at least the stored latest one, 0 when an update is due. */
    private JsonElement appVersion(Request request) {
        String latest = str(store.server(), "appVersion", "0");
        JsonObject out = new JsonObject();
        out.addProperty("status", compareVersions(request.get("version", "0"), latest) >= 0 ? 1 : 0);
        out.addProperty("version", latest);
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long y = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (x != y) return Long.compare(x, y);
        }
        return 0;
    }

    private JsonElement serverObject(String key) {
        JsonElement value = store.server().get(key);
        if (value == null || !value.isJsonObject()) throw new Failure(404, "No " + key);
        return value;
    }

    /** The stored community-monitor banners; a banner that is not stored is inactive. */
    private JsonElement communityMonitorBanner(Request request) {
        JsonElement stored = store.server().get("communityMonitorBanner");
        JsonObject out = stored != null && stored.isJsonObject() ? stored.getAsJsonObject().deepCopy() : new JsonObject();
        for (String key : new String[] {"banner_isActive", "banner2_isActive"}) {
            if (!out.has(key)) out.addProperty(key, 0);
        }
        for (String key : new String[] {"banner_link_light", "banner_link_dark", "web_link_url", "banner2_link_light", "banner2_link_dark"}) {
            if (!out.has(key)) out.addProperty(key, "");
        }
        return out;
    }

    private JsonElement ipLocation(Request request) {
        JsonElement stored = store.server().get("ipLocation");
        if (stored == null || !stored.isJsonObject()) throw new Failure(404, "Location of this address is not known");
        return stored;
    }

    /** Reverse geocoding from the nearest station, in the shape of a geocoding "results" answer. */
    private JsonElement geocode(Request request) {
        String[] parts = request.get("latLng", "").split(",");
        JsonObject out = new JsonObject();
        JsonArray results = new JsonArray();
        List<Map.Entry<JsonObject, Double>> nearest = List.of();
        try {
            nearest = store.nearest(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            // no coordinates: no results
        }
        // Google's reverse geocoding returns several results, from most to least specific, each
        // also carrying geometry and place_id; here there is at most one, built from the nearest
        // station's names however far away that station is.
        if (!nearest.isEmpty()) {
            JsonObject station = nearest.get(0).getKey();
            JsonArray components = new JsonArray();
            components.add(component(str(station, "location"), "sublocality_level_1", "sublocality", "political"));
            components.add(component(str(station, "city"), "locality", "political"));
            components.add(component(str(station, "state"), "administrative_area_level_1", "political"));
            components.add(component(str(station, "country"), "country", "political"));
            JsonObject result = new JsonObject();
            result.add("address_components", components);
            result.addProperty("formatted_address",
                String.join(", ", str(station, "location"), str(station, "city"), str(station, "state"), str(station, "country")));
            results.add(result);
        }
        out.add("results", results);
        // When latLng is missing, this gives ZERO_RESULTS, while Google's Geocoding API answers
        // INVALID_REQUEST.
        out.addProperty("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        return out;
    }

    /**
     * short_name repeats long_name here, while Google's geocoding gives abbreviations there, such
     * as a state's code.
     */
    private static JsonObject component(String name, String... types) {
        JsonObject out = new JsonObject();
        out.addProperty("long_name", name);
        out.addProperty("short_name", name);
        JsonArray array = new JsonArray();
        for (String type : types) array.add(type);
        out.add("types", array);
        return out;
    }

    /** Countries, or the states of a country, or the cities of a state: [{id, name, type}]. */
    private JsonElement geography(String type, String parentType, String parentId) {
        JsonArray out = new JsonArray();
        for (Store.Place place : store.places(type)) {
            if (parentType != null && !str(place.first(), parentType).equals(parentId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", Long.parseLong(place.id));
            item.addProperty("name", place.name);
            item.addProperty("type", COUNTRY.equals(type) ? 1 : STATE.equals(type) ? 2 : 3);
            out.add(item);
        }
        return out;
    }
}
