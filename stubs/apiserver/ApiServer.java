/*
 * Stand-in for the app's API server: the remote host that APIURL.getApiHost() names (saved as
 * LanguageMMKV "APIURL"), which can't be had here. It serves the "v2/" web services, the
 * scenic-zip list that SmdownloadManager asks for, the static FAQ/policy/about pages and the
 * files (pictures, audio, the update APK, the offline scenic packages), every answer computed
 * from the JSON files in apiserver/data/.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A small HTTP server on 127.0.0.1. API answers use the envelope {"code":1,"msg":"ok","data":...};
 * an unknown id or a bad request answers HTTP 200 with another code and a message, as the app
 * reads the code from the body. Picture and audio URLs point at this server, built from the
 * request's Host header.
 */
public class ApiServer {

    /** The app unzips the offline packages with scenicId + this (DownloadTask, ScenicDetailManager). */
    private static final String ZIP_PASSWORD_SUFFIX = "12qw!@QW";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern PAGE = Pattern.compile("/static/chinago/([a-z]+\\.html)");
    private static final Pattern PIC = Pattern.compile("files/pic/([a-z0-9_]+)\\.png");
    private static final Pattern AUDIO = Pattern.compile("files/audio/([a-z0-9_]+)-([1-9][0-9]?)\\.wav");
    private static final Pattern ZIP = Pattern.compile("files/zip/scenic_([0-9]{1,9})\\.zip");
    private static final Pattern VIDEO = Pattern.compile("files/video/([a-z0-9_]+)\\.mp4");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<JsonObject> cities = objects(read("cities.json"));
    private final List<JsonObject> scenics = objects(read("scenics.json"));
    private final List<JsonObject> knowledge = objects(read("knowledge.json"));
    private final JsonObject home = JsonParser.parseString(read("home.json")).getAsJsonObject();
    private final JsonObject version = JsonParser.parseString(read("version.json")).getAsJsonObject();
    private final byte[] apk = apk(s(version, "name") + " (" + i(version, "code") + ")");
    private final long startTime = System.currentTimeMillis() / 1000;
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Offline packages by base URL + scenic id, as the JSON inside names this server's URLs. */
    private final Map<String, byte[]> zips = new ConcurrentHashMap<>();
    private volatile String lastAuth;
    private volatile int pieceBytes;
    private volatile long pieceMillis;
    private volatile boolean chunked;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The API host to give the app, "http://127.0.0.1:PORT/"; the app adds "v2/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Sets the code of the version record that the version service answers with. */
    public void setVersionCode(int code) {
        version.addProperty("code", code);
    }

    /**
     * Sends bodies from now on in pieces of pieceBytes with pieceMillis between them, as a slow
     * network would; 0 bytes sends them whole.
     */
    public void pace(int pieceBytes, long pieceMillis) {
        this.pieceBytes = pieceBytes;
        this.pieceMillis = pieceMillis;
    }

    /** Sends bodies from now on without a Content-Length (chunked), as a streaming server does. */
    public void chunked(boolean on) {
        chunked = on;
    }

    /** Feedback texts received so far, oldest first. */
    public List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The last AUTH header, URL-decoded and DES-decrypted; null if it could not be read. */
    public String lastAuth() {
        return lastAuth;
    }

    /** Starts on the port given as the first argument (default: a free one) and prints the base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            String auth = ex.getRequestHeaders().getFirst("AUTH");
            if (auth != null) {
                try {
                    lastAuth = des(URLDecoder.decode(auth, UTF_8), Cipher.DECRYPT_MODE);
                } catch (RuntimeException e) {
                    lastAuth = null;
                }
            }
            if (path.startsWith("/v2/")) {
                JsonObject answer = api(path.substring(4), params(ex), base);
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(answer == null ? fail(404, "no such service: " + path) : answer).getBytes(UTF_8), null);
                return;
            }
            Matcher page = PAGE.matcher(path);
            String html = page.matches() ? read(page.group(1)) : null;
            byte[] body = html != null ? html.getBytes(UTF_8) : path.startsWith("/files/") ? file(path.substring(1), base) : null;
            String type = html != null ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".wav") ? "audio/wav" : path.endsWith(".zip") ? "application/zip"
                    : "application/vnd.android.package-archive";
            if (body == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(UTF_8), null);
            } else {
                send(ex, 200, type, body, ex.getRequestHeaders().getFirst("Range"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8), null);
        } finally {
            ex.close();
        }
    }

    /** Sends the body, or the part a "bytes=from-[to]" Range asks for, as 206 with Content-Range. */
    private void send(HttpExchange ex, int status, String type, byte[] body, String range) throws IOException {
        int from = 0;
        int to = body.length - 1;
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? to : (int) Math.min(to, Long.parseLong(m.group(2)));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.sendResponseHeaders(status, to < from ? -1 : chunked ? 0 : to - from + 1);
        int piece = pieceBytes > 0 ? pieceBytes : to - from + 1;
        for (int at = from; at <= to; at += piece) {
            ex.getResponseBody().write(body, at, Math.min(piece, to - at + 1));
            if (at + piece <= to) {
                ex.getResponseBody().flush();
                try {
                    Thread.sleep(pieceMillis);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    /** Query parameters plus the fields of a form-encoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = type != null && type.contains("x-www-form-urlencoded")
                ? new String(ex.getRequestBody().readAllBytes(), UTF_8) : "";
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }

    /** Answers a "v2/" path, or null when no service has that path. */
    private JsonObject api(String path, Map<String, String> q, String base) {
        String[] seg = path.split("/");
        String arg = seg.length > 1 ? seg[1] : null;
        return switch (seg[0]) {
            case "index" -> ok(index(base));
            case "scenic" -> arg != null ? scenicDetail(arg, base) : scenicIndex(q, base);
            case "knowledge" -> arg != null ? knowledgeDetail(arg, base) : null;
            case "area" -> ok(area(base));
            case "areas" -> "reverse_geo".equals(arg) ? reverseGeo(q.get("city_name")) : null;
            case "version" -> version(q, base);
            case "feedback" -> feedback(q.get("content"));
            case "scenic_zip" -> arg != null ? scenicZips(num(arg), q.get("scenic_id"), base) : null;
            default -> null;
        };
    }

    /** HomeDTO: banner, hot cities, hot scenic areas and the promoted ones. */
    private JsonObject index(String base) {
        JsonArray ads = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("ad")) {
            JsonObject ad = e.getAsJsonObject();
            String url = s(ad, "url");
            ads.add(obj("pic", pic(base, s(ad, "pic"), null), "url", url.contains("://") ? url : base + url,
                    "vod", s(ad, "vod"), "title", s(ad, "title")));
        }
        return obj("ad", items(ads),
                "hot_city", items(list(cities, c -> b(c, "hot"), c -> cityDto(c, base))),
                "hot_scenic", items(list(scenics, sc -> b(sc, "hot"), sc -> scenicDto(sc, base))),
                "promote_scenic", items(list(scenics, sc -> b(sc, "promote"), sc -> scenicDto(sc, base))));
    }

    /**
     * DestinationResponse: include=city_menu gives the cities that have scenic areas;
     * include=scenic_list one page of the scenic areas of a city, or of all for city_id 0.
     */
    private JsonObject scenicIndex(Map<String, String> q, String base) {
        String include = q.getOrDefault("include", "");
        JsonObject data = new JsonObject();
        for (String part : include.split(",")) {
            if (part.equals("city_menu")) {
                data.add("city_menu", items(list(cities,
                        c -> scenics.stream().anyMatch(sc -> i(sc, "city_id") == i(c, "id")), c -> cityDto(c, base))));
            } else if (part.equals("scenic_list")) {
                int cityId = num(q.getOrDefault("city_id", "0"));
                int page = num(q.getOrDefault("page", "1"));
                int size = num(q.getOrDefault("page_size", "20"));
                if (cityId < 0 || page < 1 || size < 1) {
                    return fail(400, "bad city_id, page or page_size");
                } else if (cityId > 0 && find(cities, cityId) == null) {
                    return fail(404, "city " + cityId + " not found");
                }
                JsonArray all = list(scenics, sc -> cityId == 0 || i(sc, "city_id") == cityId, sc -> scenicDto(sc, base));
                JsonArray items = new JsonArray();
                for (long k = (long) (page - 1) * size; k < all.size() && k < (long) page * size; k++) {
                    items.add(all.get((int) k));
                }
                JsonObject list = items(items);
                list.add("pagination", obj("total", all.size(), "count", items.size(), "per_page", size,
                        "current_page", page, "total_pages", (all.size() + size - 1) / size));
                data.add("scenic_list", list);
            }
        }
        return data.size() == 0 ? fail(400, "unknown include: " + include) : ok(data);
    }

    /** ScenicDetailAllDataDTO: the scenic detail with its offline package, and the three nearest others. */
    private JsonObject scenicDetail(String idText, String base) {
        JsonObject sc = find(scenics, num(idText));
        if (sc == null) {
            return fail(404, "scenic " + idText + " not found");
        }
        JsonObject detail = scenicBean(sc, base, new TreeSet<>(), new TreeSet<>());
        detail.add("zip_info", obj("area_zips", areaZips(List.of(sc), base)));
        List<JsonObject> others = new ArrayList<>(scenics);
        others.remove(sc);
        others.sort(Comparator.comparingDouble(o -> Math.hypot(d(o, "lat") - d(sc, "lat"), d(o, "lng") - d(sc, "lng"))));
        return ok(obj("scenic_detail", detail,
                "nearby_scenic", items(list(others.subList(0, Math.min(3, others.size())), o -> true, o -> scenicDto(o, base)))));
    }

    private JsonObject knowledgeDetail(String idText, String base) {
        JsonObject k = find(knowledge, num(idText));
        return k == null ? fail(404, "knowledge " + idText + " not found") : ok(obj("knowledge_detail", knowledgeBean(k, base, null)));
    }

    /** CityInfoBean2: hot cities, and all cities grouped by the first letter of the name. */
    private JsonObject area(String base) {
        Map<String, JsonArray> groups = new TreeMap<>();
        List<JsonObject> sorted = new ArrayList<>(cities);
        sorted.sort(Comparator.comparing(c -> s(c, "name")));
        for (JsonObject c : sorted) {
            groups.computeIfAbsent(s(c, "name").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(cityDto(c, base));
        }
        JsonObject items = new JsonObject();
        groups.forEach(items::add);
        return obj("hot_city", items(list(cities, c -> b(c, "hot"), c -> cityDto(c, base))), "sorted_city", obj("items", items));
    }

    /** ImpressionResponse of the city with that name (English or local). */
    private JsonObject reverseGeo(String name) {
        if (name == null || name.trim().isEmpty()) {
            return fail(400, "city_name is required");
        }
        for (JsonObject c : cities) {
            if (name.trim().equalsIgnoreCase(s(c, "name")) || name.trim().equals(s(c, "local_name"))) {
                return ok(obj("city_id", String.valueOf(i(c, "id")), "city_name", s(c, "name"),
                        "country_id", String.valueOf(i(c, "country_id")), "country_name", s(c, "country_name"),
                        "province_id", s(c, "province_id"), "level", 2, "is_destination", 1, "title", s(c, "title"),
                        "lat", String.valueOf(d(c, "lat")), "lng", String.valueOf(d(c, "lng"))));
            }
        }
        return fail(404, "city " + name + " not found");
    }

    /** VersionInfoDTO: has_new_version is 1 when the record's code is above the app's code. */
    private JsonObject version(Map<String, String> q, String base) {
        String packageName = q.get("package_name");
        if (num(q.get("code")) < 0) {
            return fail(400, "code is required");
        } else if (packageName != null && !packageName.equals(s(version, "package_name"))) {
            return fail(404, "package " + packageName + " not found");
        }
        return ok(obj("has_new_version", i(version, "code") > num(q.get("code")) ? 1 : 0,
                "app_info", obj("package_name", s(version, "package_name"), "version_code", i(version, "code"),
                        "version_name", s(version, "name"), "size", apk.length, "download_url", base + "files/app.apk",
                        "desc", s(version, "desc"), "is_force_upgrade", i(version, "is_force_upgrade"))));
    }

    private JsonObject feedback(String content) {
        if (content == null || content.trim().isEmpty()) {
            return fail(0, "Please write your feedback first");
        }
        feedback.add(content);
        return obj("code", 1, "msg", "Thanks for your feedback", "data", obj("content", content));
    }

    /** DownloadScenicBean {code, msg, result:{area_zips}}: the packages of a country, or of one of its scenic areas. */
    private JsonObject scenicZips(int country, String scenicText, String base) {
        int scenicId = scenicText == null || scenicText.isEmpty() ? 0 : num(scenicText);
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject sc : scenics) {
            if (i(city(sc), "country_id") == country && (scenicId == 0 || i(sc, "id") == scenicId)) {
                chosen.add(sc);
            }
        }
        JsonObject answer = country < 0 || scenicId < 0 ? fail(400, "bad country or scenic id")
                : chosen.isEmpty() ? fail(404, "no offline package for country " + country + (scenicId > 0 ? ", scenic " + scenicId : ""))
                : obj("code", 1, "msg", "ok");
        answer.add("result", obj("area_zips", areaZips(chosen, base)));
        return answer;
    }

    private JsonObject cityDto(JsonObject c, String base) {
        return obj("id", i(c, "id"), "city_id", i(c, "id"), "name", s(c, "name"), "city_name", s(c, "name"),
                "pic", pic(base, s(c, "pic"), null), "cate_name", new JsonArray());
    }

    private JsonObject scenicDto(JsonObject sc, String base) {
        return obj("id", i(sc, "id"), "city_id", i(sc, "city_id"), "name", s(sc, "name"),
                "city_name", s(city(sc), "name"), "pic", pic(base, s(sc, "pic"), null), "cate_name", sc.get("cate"));
    }

    /**
     * ScenicDetailBean. Coordinates the app decodes (DataHandle.decodeCoordinate, map_type 0) get
     * city_id + city_id * id added; names, intros, pictures and audio of locked spots (can_listen 0)
     * are DES-encrypted for DataHandle.unLockSpots. The files named go to open, or for locked
     * spots to secret (the package's secret.zip).
     */
    private JsonObject scenicBean(JsonObject sc, String base, Set<String> open, Set<String> secret) {
        int id = i(sc, "id");
        JsonObject city = city(sc);
        int cityId = i(city, "id");
        int x = cityId + cityId * id;
        double lat = d(sc, "lat");
        double lng = d(sc, "lng");
        double radius = d(sc, "radius");
        double dLat = radius / 111320;
        double dLng = radius / (111320 * Math.cos(Math.toRadians(lat)));
        String name = s(sc, "name");
        String pic = pic(base, s(sc, "pic"), open);
        int totalSeconds = i(sc, "intro_seconds");
        JsonArray spots = new JsonArray();
        int points = 0;
        for (JsonElement e : sc.getAsJsonArray("spots")) {
            JsonObject spot = e.getAsJsonObject();
            boolean locked = b(spot, "locked");
            JsonArray broadcastPoints = new JsonArray();
            for (JsonElement pe : spot.getAsJsonArray("points")) {
                JsonObject p = pe.getAsJsonObject();
                int pointId = i(p, "id");
                int seconds = i(p, "seconds");
                String pointPic = pic(base, s(p, "pic"), locked ? secret : open);
                String audio = audio(base, "point_" + pointId, seconds, locked ? secret : open);
                points++;
                totalSeconds += seconds;
                broadcastPoints.add(obj("id", pointId, "scenic_spot_id", i(spot, "id"), "scenic_id", id, "scenic_name", name,
                        "name", lock(locked, s(p, "name")), "intro", lock(locked, html(s(p, "intro"))),
                        "radius", d(spot, "radius"), "lat", d(spot, "lat"), "lng", d(spot, "lng"),
                        "icon_url", pointPic, "pic_url", pointPic, "pics", arr(obj("pic_url", lock(locked, pointPic))),
                        "audios", arr(obj("audio_id", pointId, "lable", "Standard", "audio_url", lock(locked, audio))),
                        "audio_time", time(seconds), "duration", seconds, "can_listen", locked ? 0 : 1, "isLock", locked,
                        "sort", String.valueOf(points), "number", String.valueOf(points), "status", "1", "language", "en"));
            }
            String icon = broadcastPoints.size() > 0 ? s(broadcastPoints.get(0).getAsJsonObject(), "icon_url") : null;
            spots.add(obj("id", i(spot, "id"), "name", lock(locked, s(spot, "name")),
                    "lat", d(spot, "lat") + x, "lng", d(spot, "lng") + x, "icon_url", icon, "thumbnail_id", icon,
                    "type", "1", "can_listen", locked ? 0 : 1, "must_listen", 0, "inside_type", 1,
                    "total_audio_count", broadcastPoints.size(), "broadcast_points", broadcastPoints));
        }
        Map<Integer, JsonObject> poiTypes = new LinkedHashMap<>();
        for (JsonElement e : sc.getAsJsonArray("pois")) {
            JsonObject poi = e.getAsJsonObject();
            int type = i(poi, "type");
            poiTypes.computeIfAbsent(type, t -> obj("type", t, "name", s(poi, "name"), "pois_data", new JsonArray()))
                    .getAsJsonArray("pois_data").add(obj("type", type, "lable_id", type, "lat", d(poi, "lat") + x, "lng", d(poi, "lng") + x));
        }
        JsonArray cates = new JsonArray();
        for (JsonElement cate : sc.getAsJsonArray("cate")) {
            cates.add(obj("id", cates.size() + 1, "name", cate.getAsString(), "en_name", cate.getAsString()));
        }
        String introTime = time(i(sc, "intro_seconds"));
        JsonObject vod = sc.getAsJsonObject("vod");
        return obj("id", id, "city_id", cityId, "name", name, "en_name", name, "th_name", s(sc, "local_name"),
                "in_china", "1", "map_type", 0, "zoom", i(sc, "zoom"), "level", s(sc, "level"), "is_auto_nav", 1,
                "lat", lat + x, "lng", lng + x,
                "center_point", obj("center_lat", lat + x, "center_lng", lng + x, "location_radius", radius),
                "left_top_lat", lat + dLat + x, "left_top_lng", lng - dLng + x,
                "right_bottom_lat", lat - dLat + x, "right_bottom_lng", lng + dLng + x,
                "map_pic", pic(base, "map_" + id, open), "tiles", new JsonArray(), "route", new JsonArray(),
                "tiles_level", obj("min_level", 0, "max_level", 0, "host", base, "meta", new JsonObject()),
                "pic", pic, "thumbnail_id", pic, "intro_pic_id", pic, "pics", arr(obj("pic_url", pic, "name", name)),
                "short_intro", s(sc, "short_intro"), "intro", html(s(sc, "intro")), "intro_for_homepage", html(s(sc, "intro")),
                "normal_price", s(sc, "price"), "ticket_price", s(sc, "price"), "tel", s(sc, "tel"),
                "address", s(sc, "address"), "website", s(sc, "website"), "country_name", s(city, "country_name"),
                "country", obj("id", i(city, "country_id"), "name", s(city, "country_name"), "en_name", s(city, "country_name")),
                "city", obj("id", cityId, "name", s(city, "name")),
                "audio_id", String.valueOf(id), "audio_time", introTime, "audio_total_time", time(totalSeconds),
                "audios", arr(obj("audio_id", id, "lable", "Standard", "audio_url", audio(base, "scenic_" + id, i(sc, "intro_seconds"), open))),
                "info", obj("id", id, "scenic_id", id, "business_time", s(sc, "business_time"),
                        "traffic_line", s(sc, "traffic_line"), "tips", s(sc, "tips"), "tel", s(sc, "tel"),
                        "website", s(sc, "website"), "audio_time", introTime, "recommend_play_time", s(sc, "play_time")),
                "bpots_cnt", String.valueOf(points), "spots_count", spots.size(),
                "markers", obj("spots", spots, "pois", arr(poiTypes.values().toArray())), "cate", cates,
                "knowledge", list(knowledge, k -> i(k, "scenic_id") == id, k -> knowledgeBean(k, base, open)),
                "product_info", obj("pay_status", 0), "has_pay", 0, "is_fav", 0, "is_museum", "0", "is_museum_online", "0",
                "vods", vod == null ? null : obj("name", s(vod, "name"),
                        "vod_url", url(base, "files/video/" + s(vod, "file") + ".mp4", open), "pic_url", pic(base, s(vod, "pic"), open)));
    }

    /** Knowledge; its picture and audio go to files unless that is null. */
    private JsonObject knowledgeBean(JsonObject k, String base, Set<String> files) {
        int id = i(k, "id");
        int seconds = i(k, "seconds");
        JsonObject sc = find(scenics, i(k, "scenic_id"));
        return obj("id", id, "name", s(k, "name"), "pic", pic(base, s(k, "pic"), files), "desc", html(s(k, "desc")),
                "scenic_id", i(k, "scenic_id"), "scenic_name", sc == null ? null : s(sc, "name"), "cate_name", s(k, "cate_name"),
                "audio_info", obj("url", audio(base, "knowledge_" + id, seconds, files),
                        "time", String.valueOf(seconds), "time_str", time(seconds)));
    }

    /** An AreaZip per city, holding the ScenicZip of each chosen scenic area. */
    private JsonArray areaZips(List<JsonObject> chosen, String base) {
        Map<Integer, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject sc : chosen) {
            JsonObject city = city(sc);
            int sort = areas.size();
            areas.computeIfAbsent(i(city, "id"), id -> obj("id", id, "name", s(city, "name"), "pid", i(city, "country_id"),
                    "level", 2, "code", 0, "hot", b(city, "hot") ? 1 : 0, "status", 1, "internal", 1, "is_capital", 0,
                    "sort", sort, "zips", new JsonArray())).getAsJsonArray("zips").add(scenicZip(sc, base));
        }
        return arr(areas.values().toArray());
    }

    /** ScenicZip: the app downloads zpiHttpsHost + dataUrl; zipSize is the package's exact length. */
    private JsonObject scenicZip(JsonObject sc, String base) {
        int id = i(sc, "id");
        byte[] zip = zip(sc, base);
        JsonObject city = city(sc);
        return obj("id", id, "scenicId", id, "scenicName", s(sc, "name"), "cityId", i(city, "id"),
                "cityName", s(city, "name"), "countryId", i(city, "country_id"), "intro", s(sc, "short_intro"),
                "zpiHttpsHost", base, "dataUrl", "files/zip/scenic_" + id + ".zip", "zipSize", zip.length,
                "md5", String.format("%032X", new BigInteger(1, digest(zip))), "versionId", i(sc, "zip_version"),
                "createTime", startTime, "updateTime", startTime);
    }

    /** The file at a "files/..." path, or null if there is none. */
    private byte[] file(String path, String base) throws IOException {
        Matcher m;
        if ((m = PIC.matcher(path)).matches()) {
            return png(m.group(1));
        } else if ((m = AUDIO.matcher(path)).matches()) {
            return wav(m.group(1), Integer.parseInt(m.group(2)));
        } else if ((m = ZIP.matcher(path)).matches()) {
            JsonObject sc = find(scenics, Integer.parseInt(m.group(1)));
            return sc == null ? null : zip(sc, base);
        } else if (VIDEO.matcher(path).matches()) {
            return mp4();
        }
        return path.equals("files/app.apk") ? apk : null;
    }

    /**
     * The offline package as ScenicDetailManager reads it from scenic/&lt;id&gt;/: &lt;id&gt;.json
     * ({"result":{"scenic":ScenicDetailBean}} as served, without zip_info), the open files at their
     * URL paths, and secret.zip with the locked spots' files; both zips use the app's password.
     */
    private byte[] zip(JsonObject sc, String base) {
        return zips.computeIfAbsent(base + i(sc, "id"), key -> {
            try {
                Set<String> open = new TreeSet<>();
                Set<String> secret = new TreeSet<>();
                JsonObject bean = scenicBean(sc, base, open, secret);
                Map<String, byte[]> secretFiles = new LinkedHashMap<>();
                Map<String, byte[]> files = new LinkedHashMap<>();
                files.put(i(sc, "id") + ".json", GSON.toJson(obj("result", obj("scenic", bean))).getBytes(UTF_8));
                for (String f : secret) {
                    secretFiles.put(f, file(f, base));
                }
                if (!secretFiles.isEmpty()) {
                    files.put("secret.zip", zip4j(secretFiles, i(sc, "id") + ZIP_PASSWORD_SUFFIX));
                }
                for (String f : open) {
                    files.put(f, file(f, base));
                }
                return zip4j(files, i(sc, "id") + ZIP_PASSWORD_SUFFIX);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static byte[] zip4j(Map<String, byte[]> files, String password) throws IOException {
        File tmp = File.createTempFile("scenic", ".zip");
        try {
            Files.delete(tmp.toPath());
            ZipFile zipFile = new ZipFile(tmp);
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                ZipParameters parameters = new ZipParameters();
                // an encrypted zip inside is stored: it would not shrink, and so the package's size
                // is the same each time it is built
                parameters.setCompressionMethod(file.getKey().endsWith(".zip") ? Zip4jConstants.COMP_STORE : Zip4jConstants.COMP_DEFLATE);
                parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                parameters.setPassword(password);
                parameters.setSourceExternalStream(true);
                parameters.setFileNameInZip(file.getKey());
                zipFile.addStream(new ByteArrayInputStream(file.getValue()), parameters);
            }
            return Files.readAllBytes(tmp.toPath());
        } catch (ZipException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(tmp.toPath());
        }
    }

    /** A 96x64 picture in one colour, taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[96 * 64];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        image.setRGB(0, 0, 96, 64, pixels, 0, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A tone of the given length as WAV: 8 kHz, mono, 16-bit PCM. */
    private static byte[] wav(String name, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        double frequency = 330 + Math.floorMod(name.hashCode(), 5) * 110;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(US_ASCII)).putInt(samples * 2);
        for (int k = 0; k < samples; k++) {
            b.putShort((short) (6000 * Math.sin(2 * Math.PI * frequency * k / rate)));
        }
        return b.array();
    }

    /** A video file with no tracks: only the MP4 "ftyp" box, as nothing here decodes video. */
    private static byte[] mp4() {
        return ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(US_ASCII)).array();
    }

    /** The update package: a small archive naming the version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(version.getBytes(UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String pic(String base, String name, Set<String> files) {
        return url(base, "files/pic/" + name + ".png", files);
    }

    private static String audio(String base, String name, int seconds, Set<String> files) {
        return url(base, "files/audio/" + name + "-" + seconds + ".wav", files);
    }

    private static String url(String base, String path, Set<String> files) {
        if (files != null) {
            files.add(path);
        }
        return base + path;
    }

    /**
     * DES/ECB/PKCS5Padding with the first 8 bytes of the key, as Base64 text; the key is the
     * system property "chinago.des.key" or "Cg2019Ky", as in the app's DESUtil.
     */
    static String des(String text, int mode) {
        try {
            byte[] key = Arrays.copyOf(System.getProperty("chinago.des.key", "Cg2019Ky").getBytes(UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "DES"));
            return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)))
                    : new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String lock(boolean locked, String text) {
        return locked && text != null ? des(text, Cipher.ENCRYPT_MODE) : text;
    }

    /** The app URL-decodes its HTML texts before showing them. */
    private static String html(String text) {
        return text == null ? null : URLEncoder.encode(text, UTF_8);
    }

    private static String time(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonObject data) {
        return obj("code", 1, "msg", "ok", "data", data);
    }

    private static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private static JsonObject items(JsonArray items) {
        return obj("items", items);
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            o.add((String) keysAndValues[k], json(keysAndValues[k + 1]));
        }
        return o;
    }

    private static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        Arrays.stream(values).map(ApiServer::json).forEach(a::add);
        return a;
    }

    private static JsonElement json(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
    }

    private static JsonArray list(List<JsonObject> from, Predicate<JsonObject> keep, Function<JsonObject, JsonElement> map) {
        JsonArray a = new JsonArray();
        from.stream().filter(keep).map(map).forEach(a::add);
        return a;
    }

    private static JsonObject find(List<JsonObject> from, int id) {
        return from.stream().filter(o -> i(o, "id") == id).findFirst().orElse(null);
    }

    private JsonObject city(JsonObject scenic) {
        return find(cities, i(scenic, "city_id"));
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int i(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static double d(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    private static boolean b(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** A non-negative number, or -1 when the text is missing or not one. */
    private static int num(String text) {
        try {
            return Math.max(-1, Integer.parseInt(text.trim()));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static List<JsonObject> objects(String json) {
        List<JsonObject> list = new ArrayList<>();
        JsonParser.parseString(json).getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** A data file from the classpath folder apiserver/data/, else from stubs/apiserver/data; null if absent. */
    private static String read(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data/" + name)) {
            if (in != null) {
                return new String(in.readAllBytes(), UTF_8);
            }
            Path path = Paths.get("stubs/apiserver/data", name);
            return Files.exists(path) ? new String(Files.readAllBytes(path), UTF_8) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
