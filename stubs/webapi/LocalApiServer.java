// Local replacement for the outside web APIs the app calls (NASA APOD and EPIC, N2YO, OpenWeatherMap
// forecast, Windy webcams, Foursquare place search, flag images), served on this machine from the small
// data files in stubs/webapi/data. Each answer is computed from the request. The app reaches it when the
// system property app.location.ApiClient.BASE_PROPERTY holds this server's base URL: a request for
// https://HOST/PATH then arrives here as /HOST/PATH. Images are plain one-colour PNGs.
package webapi;

import app.location.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class LocalApiServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Path data;
    private int satelliteRequests;

    private LocalApiServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on the loopback address (port 0 picks a free port). */
    public static LocalApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalApiServer s = new LocalApiServer(http, Paths.get(System.getProperty("satellitemap.api.data", "stubs/webapi/data")));
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    /** Starts the server on a free port and points the app's web calls at it. */
    public static LocalApiServer startForApp() throws IOException {
        LocalApiServer s = start(0);
        System.setProperty(ApiClient.BASE_PROPERTY, s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving the web APIs at " + s.baseUrl() + " (set -D" + ApiClient.BASE_PROPERTY + "=" + s.baseUrl() + ")");
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(int code, Object body) {
        return new Reply(code, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(code, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (RuntimeException e) {
            r = error(400, String.valueOf(e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String[] seg = path.substring(1).split("/");
        String host = seg[0];
        String rest = path.substring(Math.min(path.length(), host.length() + 1));
        switch (host) {
            case "api.nasa.gov":
                if (rest.equals("/planetary/apod")) return apod(q, base);
                if (rest.equals("/EPIC/api/natural/images")) return epic(q);
                if (rest.startsWith("/EPIC/archive/natural/")) return epicImage(rest);
                if (rest.startsWith("/apod/image/")) return image(rest);
                break;
            case "api.n2yo.com":
                if (rest.startsWith("/rest/v1/satellite/above/") && seg.length == 10) return above(seg, q);
                break;
            case "api.openweathermap.org":
                if (rest.equals("/data/2.5/forecast")) return forecast(q);
                break;
            case "api.windy.com":
                if (rest.startsWith("/api/webcams/v2/list/")) return webcams(seg, q, base);
                break;
            case "webcams.windy.com":
                return webcamPage(seg);
            case "images-webcams.windy.com":
                return image(rest);
            case "api.foursquare.com":
                if (rest.equals("/v3/places/search")) return places(q, ex.getRequestHeaders().getFirst("Authorization"));
                break;
            case "www.travel-advisory.info":
                if (rest.matches("/_resources/flags/h100/[a-z]{2}\\.png")) return image(rest);
                break;
            default:
        }
        return error(404, "Not found: " + path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    private static boolean missing(String s) {
        return s == null || s.isEmpty();
    }

    // APOD: the picture of the requested date (default today, UTC); the entries take turns by day.
    private Reply apod(Map<String, String> q, String base) throws IOException {
        // Any non-empty key passes here and no use is counted, while the real APOD service checks
        // the key and limits its use.
        if (missing(q.get("api_key"))) return error(403, "API_KEY_MISSING");
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate date = q.containsKey("date") ? LocalDate.parse(q.get("date")) : today;
        // Only a future date is refused here. The real APOD service also refuses dates before its
        // first picture, as this message states.
        if (date.isAfter(today)) return error(400, "Date must be between Jun 16, 1995 and " + today + ".");
        JsonArray all = read("apod.json").getAsJsonArray();
        JsonObject o = all.get((int) Math.floorMod(date.toEpochDay(), (long) all.size())).getAsJsonObject().deepCopy();
        o.addProperty("date", date.toString());
        // Every entry is reported as an image, while the real APOD service also answers with video
        // entries.
        o.addProperty("media_type", "image");
        o.addProperty("service_version", "v1");
        o.addProperty("url", base + "api.nasa.gov/apod/image/" + date + ".png");
        o.addProperty("hdurl", base + "api.nasa.gov/apod/image/" + date + "_hd.png");
        return json(200, o);
    }

    // EPIC: yesterday's (UTC) images, one per time of the data file.
    private Reply epic(Map<String, String> q) throws IOException {
        if (missing(q.get("api_key"))) return error(403, "API_KEY_MISSING");
        LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(1);
        JsonObject d = read("epic.json").getAsJsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement t : d.getAsJsonArray("times")) {
            JsonObject o = new JsonObject();
            o.addProperty("identifier", day.toString().replace("-", "") + t.getAsString().replace(":", ""));
            o.addProperty("caption", d.get("caption").getAsString());
            o.addProperty("image", "epic_1b_" + o.get("identifier").getAsString());
            o.addProperty("date", day + " " + t.getAsString());
            out.add(o);
        }
        return json(200, out);
    }

    // /EPIC/archive/natural/yyyy/MM/dd/png/epic_1b_yyyyMMddHHmmss.png: only images of that day's list.
    private Reply epicImage(String rest) throws IOException {
        String[] p = rest.split("/");
        if (p.length != 9 || !p[7].equals("png")) return error(404, "Not found");
        String day = p[4] + p[5] + p[6];
        for (JsonElement t : read("epic.json").getAsJsonObject().getAsJsonArray("times")) {
            if (p[8].equals("epic_1b_" + day + t.getAsString().replace(":", "") + ".png")) return image(rest);
        }
        return error(404, "Not found");
    }

    // N2YO "above": satellites of the category (0 = all) within radius degrees of the observer.
    private Reply above(String[] seg, Map<String, String> q) throws IOException {
        if (missing(q.get("apiKey"))) return error(401, "Invalid API Key!");
        // The observer's altitude in seg[7] is never read. Satellite positions are fixed values
        // from the file, while N2YO computes them for the present time.
        double lat = Double.parseDouble(seg[5]);
        double lng = Double.parseDouble(seg[6]);
        double radius = Double.parseDouble(seg[8]);
        int cat = Integer.parseInt(seg[9]);
        JsonObject d = read("satellites.json").getAsJsonObject();
        JsonArray above = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("satellites")) {
            JsonObject s = e.getAsJsonObject();
            boolean inCat = cat == 0 || s.getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(cat));
            double angle = Math.toDegrees(distance(lat, lng, s.get("satlat").getAsDouble(), s.get("satlng").getAsDouble()) / EARTH_RADIUS);
            if (inCat && angle <= radius) {
                JsonObject o = s.deepCopy();
                o.remove("categories");
                above.add(o);
            }
        }
        JsonObject info = new JsonObject();
        JsonElement name = d.getAsJsonObject("categories").get(String.valueOf(cat));
        info.addProperty("category", name == null ? "Category " + cat : name.getAsString());
        info.addProperty("transactionscount", ++satelliteRequests);
        info.addProperty("satcount", above.size());
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("above", above);
        return json(200, o);
    }

    // 5-day forecast: 40 three-hourly items from the next slot, temperatures from the latitude and the
    // local solar hour, conditions from the point and the day.
    private Reply forecast(Map<String, String> q) throws IOException {
        if (missing(q.get("lat")) || missing(q.get("lon"))) return error(400, "Nothing to geocode");
        if (missing(q.get("appid"))) return error(401, "Invalid API key.");
        double lat = Double.parseDouble(q.get("lat"));
        double lon = Double.parseDouble(q.get("lon"));
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) return error(400, "wrong latitude or longitude");
        JsonArray conditions = read("weather.json").getAsJsonObject().getAsJsonArray("conditions");
        long slot = 3 * 3600;
        long start = (Instant.now().getEpochSecond() / slot + 1) * slot;
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 40; i++) {
            long dt = start + i * slot;
            double solarHour = Math.floorMod((long) Math.floor(dt / 3600.0 + lon / 15), 24L);
            // Temperatures are always in kelvin because no units parameter is read, while
            // OpenWeatherMap honours units=metric or imperial.
            double temp = 303.15 - 0.45 * Math.abs(lat) + 5 * Math.sin(2 * Math.PI * (solarHour - 9) / 24);
            JsonObject c = conditions.get((int) Math.floorMod((long) Math.floor(Math.abs(lat) + Math.abs(lon)) + dt / 86400, (long) conditions.size())).getAsJsonObject();
            JsonObject weather = new JsonObject();
            weather.addProperty("main", c.get("main").getAsString());
            weather.addProperty("icon", c.get("icon").getAsString() + (solarHour >= 6 && solarHour < 18 ? "d" : "n"));
            JsonArray weathers = new JsonArray();
            weathers.add(weather);
            JsonObject main = new JsonObject();
            main.addProperty("temp", Math.round(temp * 100) / 100.0);
            JsonObject item = new JsonObject();
            item.addProperty("dt", dt);
            item.add("main", main);
            item.add("weather", weathers);
            item.addProperty("dt_txt", f.format(Instant.ofEpochSecond(dt)));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("cnt", list.size());
        o.add("list", list);
        return json(200, o);
    }

    // Windy v2 list: /api/webcams/v2/list/country=CC/limit=N, with image and player when "show" names them.
    private Reply webcams(String[] seg, Map<String, String> q, String base) throws IOException {
        if (missing(q.get("key"))) return error(401, "Unauthorized");
        String country = null;
        int limit = 10;
        for (int i = 5; i < seg.length; i++) {
            // Only the country and limit modifiers are read. An offset after the limit's comma is
            // dropped and the reported offset is always 0, while Windy's v2 list pages by it.
            String s = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
            if (s.startsWith("country=")) country = s.substring(8);
            else if (s.startsWith("limit=")) limit = Math.min(50, Integer.parseInt(s.substring(6).split(",")[0]));
        }
        String show = q.getOrDefault("show", "");
        JsonArray all = read("webcams.json").getAsJsonArray();
        JsonArray out = new JsonArray();
        int total = 0;
        for (JsonElement e : all) {
            JsonObject w = e.getAsJsonObject();
            if (country != null && !w.get("country").getAsString().equalsIgnoreCase(country)) continue;
            if (total++ >= limit) continue;
            String id = w.get("id").getAsString();
            JsonObject cam = new JsonObject();
            cam.addProperty("id", id);
            cam.addProperty("status", w.get("status").getAsString());
            cam.addProperty("title", w.get("title").getAsString());
            if (show.contains("image")) {
                JsonObject current = new JsonObject();
                for (String kind : new String[]{"icon", "thumbnail", "preview", "toenail"}) {
                    current.addProperty(kind, base + "images-webcams.windy.com/" + id + "/" + kind + ".png");
                }
                JsonObject image = new JsonObject();
                image.add("current", current);
                cam.add("image", image);
            }
            if (show.contains("player")) {
                JsonObject player = new JsonObject();
                boolean active = w.get("status").getAsString().equals("active");
                for (String period : new String[]{"live", "day", "month", "year", "lifetime"}) {
                    JsonObject p = new JsonObject();
                    boolean available = !period.equals("live") || active;
                    p.addProperty("available", available);
                    if (!period.equals("live")) p.addProperty("link", base + "webcams.windy.com/" + id + "/" + period);
                    p.addProperty("embed", available ? base + "webcams.windy.com/webcams/public/embed/player/" + id + "/" + period : "");
                    player.add(period, p);
                }
                cam.add("player", player);
            }
            out.add(cam);
        }
        JsonObject result = new JsonObject();
        result.addProperty("offset", 0);
        result.addProperty("limit", limit);
        result.addProperty("total", total);
        result.add("webcams", out);
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        o.add("result", result);
        return json(200, o);
    }

    // The embed page of a webcam: /webcams.windy.com/webcams/public/embed/player/ID/PERIOD
    private Reply webcamPage(String[] seg) throws IOException {
        if (seg.length == 7 && seg[4].equals("player")) {
            for (JsonElement e : read("webcams.json").getAsJsonArray()) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("id").getAsString().equals(seg[5])) {
                    String html = "<html><body><h1>" + w.get("title").getAsString() + "</h1><p>" + seg[6] + "</p></body></html>";
                    return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return error(404, "Not found");
    }

    private static final double EARTH_RADIUS = 6371000;

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    // Place search: places of the categories within radius metres of ll, nearest first, at most limit.
    private Reply places(Map<String, String> q, String authorization) throws IOException {
        // Any non-empty Authorization header is accepted, while Foursquare checks the key.
        if (missing(authorization)) return error(401, "Invalid request token.");
        if (missing(q.get("ll"))) return error(400, "Invalid ll");
        String[] ll = q.get("ll").split(",");
        double lat = Double.parseDouble(ll[0].trim());
        double lng = Double.parseDouble(ll[1].trim());
        int radius = Math.min(100000, q.containsKey("radius") ? Integer.parseInt(q.get("radius")) : 22000);
        int limit = Math.min(50, q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 10);
        List<String> cats = missing(q.get("categories")) ? null : List.of(q.get("categories").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : read("places.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            boolean inCat = cats == null;
            for (JsonElement c : p.getAsJsonArray("categories")) inCat |= cats != null && cats.contains(c.getAsString());
            int d = (int) Math.round(distance(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()));
            if (!inCat || d > radius) continue;
            JsonObject main = new JsonObject();
            main.add("latitude", p.get("lat"));
            main.add("longitude", p.get("lng"));
            JsonObject geocodes = new JsonObject();
            geocodes.add("main", main);
            JsonObject location = new JsonObject();
            location.add("address", p.get("address"));
            location.add("formatted_address", p.get("address"));
            JsonObject r = new JsonObject();
            r.add("fsq_id", p.get("fsq_id"));
            r.addProperty("distance", d);
            r.add("geocodes", geocodes);
            r.add("location", location);
            r.add("name", p.get("name"));
            found.add(r);
        }
        // No sort parameter is read and results always come nearest first, while Foursquare orders
        // by relevance unless told otherwise.
        found.sort(Comparator.comparingInt(r -> r.get("distance").getAsInt()));
        JsonArray results = new JsonArray();
        found.stream().limit(limit).forEach(results::add);
        JsonObject center = new JsonObject();
        center.addProperty("latitude", lat);
        center.addProperty("longitude", lng);
        JsonObject circle = new JsonObject();
        circle.add("center", center);
        circle.addProperty("radius", radius);
        JsonObject bounds = new JsonObject();
        bounds.add("circle", circle);
        JsonObject context = new JsonObject();
        context.add("geo_bounds", bounds);
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.add("context", context);
        return json(200, o);
    }

    // A 16x16 PNG of one colour taken from the path.
    private static Reply image(String path) throws IOException {
        int rgb = path.hashCode() & 0xFFFFFF;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Reply(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
