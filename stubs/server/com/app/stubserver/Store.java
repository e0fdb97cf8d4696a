/*
 * Loads one JSON object into memory, making sure every list named in LISTS is an array and that
 * server, tokens and otps are objects. It then gives station and device readings that carry
 * minutesAgo an absolute time, and numbers any missing country, state and city ids. Every lookup
 * and write works on that one shared object, so items added or removed, and tokens issued or
 * dropped, are seen at once by all later calls. Places are rebuilt from the stations on each call
 * rather than stored, and reading queries parse each reading's time as they go, skipping readings
 * whose time does not parse.
 */
package com.app.stubserver;

// Stand-in for the databases behind the app's remote API servers: one JSON object that holds
// every collection the API reads and writes, plus the computations the answers are made from
// (places from stations, latest values, averages over time windows, distances).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    /** The collections the store keeps; each is a JSON array of objects. */
    static final String[] LISTS = {
        "sensors", "stations", "users", "devices", "deviceModels", "deviceGroups", "plans", "products",
        "solutions", "transactions", "notifications", "publicNotifications", "deviceAlerts", "locationAlerts",
        "favourites", "tvs", "tvThemes", "stories", "posts", "sensorsMeta", "tickets", "deletedAccounts"
    };

    static final String LOCATION = "locationId";
    static final String CITY = "cityId";
    static final String STATE = "stateId";
    static final String COUNTRY = "countryId";

    final JsonObject data;
    /** Uploaded files by path ("/uploads/..."); kept in memory only. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String json) {
        data = json == null || json.isBlank() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        for (String name : LISTS) {
            if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        }
        for (String name : new String[] {"server", "tokens", "otps"}) {
            if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
        }
        LocalDateTime now = now();
        for (JsonObject station : list("stations")) resolveTimes(station, now);
        for (JsonObject device : list("devices")) resolveTimes(device, now);
        assignPlaceIds();
    }

    // ---- plain access ----

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            if (element.isJsonObject()) out.add(element.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String list, String key, String value) {
        for (JsonObject item : list(list)) {
            if (value != null && value.equals(str(item, key))) return item;
        }
        return null;
    }

    JsonObject add(String list, JsonObject item) {
        data.getAsJsonArray(list).add(item);
        return item;
    }

    boolean remove(String list, JsonObject item) {
        return data.getAsJsonArray(list).remove(item);
    }

    /** The next free numeric id of a list (largest "id" + 1). */
    long nextId(String list) {
        long max = 0;
        for (JsonObject item : list(list)) max = Math.max(max, num(item, "id", 0).longValue());
        return max + 1;
    }

    JsonObject server() {
        return data.getAsJsonObject("server");
    }

    JsonObject tokens() {
        return data.getAsJsonObject("tokens");
    }

    JsonObject otps() {
        return data.getAsJsonObject("otps");
    }

    // ---- tokens and codes ----

    /** Issues a new token of a kind ("api", "user", "new", "support"), for a user or none (0). */
    String issueToken(String kind, long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("userId", userId);
        entry.addProperty("created_at", TIME.format(now()));
        tokens().add(token, entry);
        return token;
    }

    /** The token entry for an Authorization value ("bearer <token>"), or null. */
    JsonObject token(String authorization) {
        if (authorization == null) return null;
        String value = authorization.trim();
        int space = value.indexOf(' ');
        if (space > 0 && value.substring(0, space).equalsIgnoreCase("bearer")) value = value.substring(space + 1).trim();
        JsonElement entry = tokens().get(value);
        return entry != null && entry.isJsonObject() ? entry.getAsJsonObject() : null;
    }

    void dropTokensOf(long userId) {
        for (String key : new ArrayList<>(tokens().keySet())) {
            if (num(tokens().getAsJsonObject(key), "userId", 0).longValue() == userId) tokens().remove(key);
        }
    }

    String newOtp() {
        return String.format(Locale.US, "%06d", random.nextInt(1_000_000));
    }

    // ---- time ----

    static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-ddTHH:mm:ss" or "yyyy-MM-dd" (start of that day). */
    static LocalDateTime parseTime(String text) {
        if (text == null || text.isBlank()) return null;
        String value = text.trim().replace('T', ' ');
        try {
            if (value.length() <= 10) return LocalDate.parse(value, DAY).atStartOfDay();
            return LocalDateTime.parse(value.substring(0, 19), TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String timeAgo(LocalDateTime time, LocalDateTime now) {
        long minutes = Math.max(0, Duration.between(time, now).toMinutes());
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        long hours = minutes / 60;
        if (hours < 24) return hours + (hours == 1 ? " hour ago" : " hours ago");
        long days = hours / 24;
        return days + (days == 1 ? " day ago" : " days ago");
    }

    /** Readings may be written with "minutesAgo" instead of "time"; they get a time when loaded. */
    private static void resolveTimes(JsonObject owner, LocalDateTime now) {
        if (!owner.has("readings") || !owner.get("readings").isJsonArray()) return;
        for (JsonElement element : owner.getAsJsonArray("readings")) {
            JsonObject reading = element.getAsJsonObject();
            if (reading.has("minutesAgo")) {
                long minutes = reading.remove("minutesAgo").getAsLong();
                reading.addProperty("time", TIME.format(now.minusMinutes(minutes)));
            }
        }
    }

    // ---- places ----

    /** A country, state or city made of the stations in it, or one station. */
    static final class Place {
        final String type;
        final String id;
        final String name;
        final List<JsonObject> stations = new ArrayList<>();

        Place(String type, String id, String name) {
            this.type = type;
            this.id = id;
            this.name = name;
        }

        JsonObject first() {
            return stations.get(0);
        }
    }

    /** Stations without countryId/stateId/cityId get them numbered in order of first appearance. */
    private void assignPlaceIds() {
        Map<String, Long> countries = new LinkedHashMap<>();
        Map<String, Long> states = new LinkedHashMap<>();
        Map<String, Long> cities = new LinkedHashMap<>();
        for (JsonObject station : list("stations")) {
            remember(countries, str(station, "country"), station, COUNTRY);
            remember(states, str(station, "country") + "/" + str(station, "state"), station, STATE);
            remember(cities, str(station, "country") + "/" + str(station, "state") + "/" + str(station, "city"), station, CITY);
        }
        for (JsonObject station : list("stations")) {
            number(countries, str(station, "country"), station, COUNTRY);
            number(states, str(station, "country") + "/" + str(station, "state"), station, STATE);
            number(cities, str(station, "country") + "/" + str(station, "state") + "/" + str(station, "city"), station, CITY);
            if (str(station, "slug").isEmpty()) {
                station.addProperty("slug", slug(str(station, "country"), str(station, "state"), str(station, "city"), str(station, "location")));
            }
        }
    }

    private static void remember(Map<String, Long> ids, String key, JsonObject station, String field) {
        if (station.has(field)) ids.putIfAbsent(key, station.get(field).getAsLong());
    }

    private static void number(Map<String, Long> ids, String key, JsonObject station, String field) {
        if (!ids.containsKey(key)) {
            long max = 0;
            for (long id : ids.values()) max = Math.max(max, id);
            ids.put(key, max + 1);
        }
        if (!station.has(field)) station.addProperty(field, ids.get(key));
    }

    static String slug(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", ""));
        }
        return out.toString();
    }

    List<Place> places(String type) {
        Map<String, Place> places = new LinkedHashMap<>();
        for (JsonObject station : list("stations")) {
            String id = LOCATION.equals(type) ? str(station, LOCATION) : str(station, type);
            String name = switch (type) {
                case COUNTRY -> str(station, "country");
                case STATE -> str(station, "state");
                case CITY -> str(station, "city");
                default -> str(station, "location");
            };
            places.computeIfAbsent(id, key -> new Place(type, key, name)).stations.add(station);
        }
        return new ArrayList<>(places.values());
    }

    Place place(String type, String id) {
        if (type == null || id == null) return null;
        for (Place place : places(normalType(type))) {
            if (place.id.equals(id)) return place;
        }
        // The comparison charts name the wider place (a station's city, a city's state) instead
        // of giving its id.
        for (Place place : places(normalType(type))) {
            if (place.name.equalsIgnoreCase(id)) return place;
        }
        return null;
    }

    /** searchType as the app sends it ("locationId", "cityId", "stateId", "countryId"; also snake case). */
    static String normalType(String type) {
        if (type == null) return LOCATION;
        String value = type.replace("_", "").toLowerCase(Locale.ROOT);
        if (value.startsWith("country")) return COUNTRY;
        if (value.startsWith("state")) return STATE;
        if (value.startsWith("city")) return CITY;
        return LOCATION;
    }

    String placeSlug(Place place) {
        JsonObject s = place.first();
        return switch (place.type) {
            case COUNTRY -> slug(str(s, "country"));
            case STATE -> slug(str(s, "country"), str(s, "state"));
            case CITY -> slug(str(s, "country"), str(s, "state"), str(s, "city"));
            default -> str(s, "slug");
        };
    }

    // ---- readings ----

    static List<JsonObject> readings(JsonObject owner) {
        List<JsonObject> out = new ArrayList<>();
        if (owner.has("readings") && owner.get("readings").isJsonArray()) {
            for (JsonElement element : owner.getAsJsonArray("readings")) out.add(element.getAsJsonObject());
        }
        return out;
    }

    /** The newest reading time of the owners, or null when they have none. */
    static LocalDateTime latestTime(List<JsonObject> owners) {
        LocalDateTime latest = null;
        for (JsonObject owner : owners) {
            for (JsonObject reading : readings(owner)) {
                LocalDateTime time = parseTime(str(reading, "time"));
                if (time != null && (latest == null || time.isAfter(latest))) latest = time;
            }
        }
        return latest;
    }

    static LocalDateTime firstTime(JsonObject owner) {
        LocalDateTime first = null;
        for (JsonObject reading : readings(owner)) {
            LocalDateTime time = parseTime(str(reading, "time"));
            if (time != null && (first == null || time.isBefore(first))) first = time;
        }
        return first;
    }

    /** Latest value of each sensor key of one owner, in the order the keys first appear. */
    static Map<String, Double> latestValues(JsonObject owner) {
        Map<String, Double> values = new LinkedHashMap<>();
        Map<String, LocalDateTime> times = new LinkedHashMap<>();
        for (JsonObject reading : readings(owner)) {
            LocalDateTime time = parseTime(str(reading, "time"));
            if (time == null) continue;
            for (Map.Entry<String, JsonElement> entry : reading.entrySet()) {
                if (entry.getKey().equals("time") || !isNumber(entry.getValue())) continue;
                LocalDateTime seen = times.get(entry.getKey());
                if (seen == null || !time.isBefore(seen)) {
                    times.put(entry.getKey(), time);
                    values.put(entry.getKey(), entry.getValue().getAsDouble());
                }
            }
        }
        return values;
    }

    /** Latest values averaged over several owners (a place's stations). */
    static Map<String, Double> latestValues(List<JsonObject> owners) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject owner : owners) {
            for (Map.Entry<String, Double> entry : latestValues(owner).entrySet()) {
                double[] sum = sums.computeIfAbsent(entry.getKey(), key -> new double[2]);
                sum[0] += entry.getValue();
                sum[1]++;
            }
        }
        Map<String, Double> out = new LinkedHashMap<>();
        sums.forEach((key, sum) -> out.put(key, round(sum[0] / sum[1])));
        return out;
    }

    /** Values of one sensor key with their times, within [from, to). */
    static TreeMap<LocalDateTime, List<Double>> values(List<JsonObject> owners, String key, LocalDateTime from, LocalDateTime to) {
        TreeMap<LocalDateTime, List<Double>> out = new TreeMap<>();
        for (JsonObject owner : owners) {
            for (JsonObject reading : readings(owner)) {
                LocalDateTime time = parseTime(str(reading, "time"));
                JsonElement value = reading.get(key);
                if (time == null || !isNumber(value) || time.isBefore(from) || !time.isBefore(to)) continue;
                out.computeIfAbsent(time, t -> new ArrayList<>()).add(value.getAsDouble());
            }
        }
        return out;
    }

    /**
     * Averages of one sensor key per bucket (unit HOURS or DAYS; null keeps each reading time),
     * newest first, for the buckets within [from, to) that hold readings.
     */
    static List<Map.Entry<LocalDateTime, Double>> series(List<JsonObject> owners, String key, LocalDateTime from, LocalDateTime to, ChronoUnit unit) {
        TreeMap<LocalDateTime, double[]> buckets = new TreeMap<>();
        values(owners, key, from, to).forEach((time, list) -> {
            LocalDateTime bucket = unit == null ? time : time.truncatedTo(unit);
            double[] sum = buckets.computeIfAbsent(bucket, b -> new double[2]);
            for (double value : list) {
                sum[0] += value;
                sum[1]++;
            }
        });
        List<Map.Entry<LocalDateTime, Double>> out = new ArrayList<>();
        buckets.descendingMap().forEach((time, sum) -> out.add(Map.entry(time, round(sum[0] / sum[1]))));
        return out;
    }

    /** Plain average of one sensor key over [from, to), or null without readings. */
    static Double average(List<JsonObject> owners, String key, LocalDateTime from, LocalDateTime to) {
        double sum = 0;
        int count = 0;
        for (List<Double> list : values(owners, key, from, to).values()) {
            for (double value : list) {
                sum += value;
                count++;
            }
        }
        return count == 0 ? null : round(sum / count);
    }

    static Double sum(List<JsonObject> owners, String key, LocalDateTime from, LocalDateTime to) {
        double sum = 0;
        for (List<Double> list : values(owners, key, from, to).values()) {
            for (double value : list) sum += value;
        }
        return round(sum);
    }

    // ---- sensors ----

    /** The sensor entry for a station key (senDevId) or a device sensor id, or null. */
    JsonObject sensorByKey(String senDevId) {
        return find("sensors", "senDevId", senDevId);
    }

    JsonObject sensorById(int sensorId) {
        return find("sensors", "sensorid", String.valueOf(sensorId));
    }

    /** The reading key for a sensor named by its key or its name ("AQI-US" -> the key listed for it). */
    String keyOf(String nameOrKey) {
        if (sensorByKey(nameOrKey) != null) return nameOrKey;
        for (JsonObject sensor : list("sensors")) {
            if (str(sensor, "sensorName").equalsIgnoreCase(nameOrKey)) return str(sensor, "senDevId");
        }
        return nameOrKey;
    }

    String sensorName(String senDevId) {
        JsonObject sensor = sensorByKey(senDevId);
        return sensor == null ? senDevId : str(sensor, "sensorName", senDevId);
    }

    String sensorUnit(String senDevId) {
        JsonObject sensor = sensorByKey(senDevId);
        return sensor == null ? "" : str(sensor, "sensorUnit");
    }

    // ---- geography ----

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stations sorted by distance from a point, each with its distance in km. */
    List<Map.Entry<JsonObject, Double>> nearest(double lat, double lon) {
        List<Map.Entry<JsonObject, Double>> out = new ArrayList<>();
        for (JsonObject station : list("stations")) {
            out.add(Map.entry(station, round(distanceKm(lat, lon, num(station, "lat", 0).doubleValue(), num(station, "lon", 0).doubleValue()))));
        }
        out.sort(Map.Entry.comparingByValue());
        return out;
    }

    // ---- JSON helpers ----

    static boolean isNumber(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) return false;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) return true;
        if (!primitive.isString()) return false;
        try {
            Double.parseDouble(primitive.getAsString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String str(JsonObject object, String key) {
        return str(object, key, "");
    }

    static String str(JsonObject object, String key, String fallback) {
        JsonElement element = object == null ? null : object.get(key);
        if (element == null || element.isJsonNull()) return fallback;
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static Number num(JsonObject object, String key, Number fallback) {
        JsonElement element = object == null ? null : object.get(key);
        if (!isNumber(element)) return fallback;
        double value = element.getAsDouble();
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? (Number) (long) value : (Number) value;
    }

    static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    static JsonElement orNull(Double value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    static JsonObject copyWithout(JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) copy.remove(key);
        return copy;
    }
}
