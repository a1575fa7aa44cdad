/*
 * In-memory store of the backend stand-in (see BackendServer): collections of JSON objects seeded
 * from the class-path resource backend-seed.json, plus the views the app's models read (user,
 * post, player) computed from them. Media under /media/ are uploads kept here or plain generated
 * images.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final String base;
    private final JsonObject root;
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** E-mails the stand-in "sent" (verification and reset codes): {to, userid, code}. */
    public final List<JsonObject> outbox = new ArrayList<>();
    private int seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json not on the class path");
            root = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{base}", base)).getAsJsonObject();
        }
    }

    // ---- collections ----

    /** A collection by its seed name (users, posts, comments, reports, notifications, ...), live objects. */
    public List<JsonObject> all(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : all(name)) if (Objects.equals(str(o, key), value)) return o;
        return null;
    }

    JsonObject need(String name, String key, String value, String what) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new BackendServer.Fail(110, what + " not found");
        return o;
    }

    JsonObject add(String name, JsonObject o) { all(name); root.getAsJsonArray(name).add(o); return o; }

    void remove(String name, Predicate<JsonObject> p) {
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) return;
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    JsonObject settings() { return root.getAsJsonObject("settings"); }

    String newId(String prefix) { return prefix + (++seq); }
    static String now() { return LocalDateTime.now(ZoneOffset.UTC).format(TS); }
    static String today() { return now().substring(0, 10); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try { return (long) Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static void inc(JsonObject o, String k, long by) { o.addProperty(k, num(o, k) + by); }

    // ---- users and tokens ----

    JsonObject user(String id) {
        for (JsonObject u : all("users")) if (str(u, "userid").equalsIgnoreCase(id)) return u;
        return null;
    }

    JsonObject userForToken(String token) {
        JsonObject t = find("tokens", "token", token);
        if (t == null || str(t, "expires").compareTo(now()) < 0) return null;
        return user(str(t, "userid"));
    }

    String issueToken(JsonObject u) {
        String tok = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("token", tok);
        t.addProperty("userid", str(u, "userid"));
        t.addProperty("expires", LocalDateTime.now(ZoneOffset.UTC).plusDays(30).format(TS));
        add("tokens", t);
        return tok;
    }

    String sendCode(JsonObject u, String kind) {
        String code = String.format("%04d", (int) (Math.random() * 10_000));
        u.addProperty(kind, code);
        JsonObject m = new JsonObject();
        m.addProperty("to", str(u, "email"));
        m.addProperty("userid", str(u, "userid"));
        m.addProperty("kind", kind);
        m.addProperty("code", code);
        outbox.add(m);
        System.out.println("backend stand-in: " + kind + " for " + str(u, "email") + ": " + code);
        return code;
    }

    boolean follows(String who, String whom) {
        return !who.isEmpty() && find2("follows", "userid", who, "channel_userid", whom) != null;
    }

    JsonObject find2(String name, String k1, String v1, String k2, String v2) {
        for (JsonObject o : all(name)) if (str(o, k1).equals(v1) && str(o, k2).equals(v2)) return o;
        return null;
    }

    int count(String name, String key, String value) { return where(name, o -> str(o, key).equals(value)).size(); }

    static String cutypeName(long cutype) { return cutype == 2 ? "Partner" : cutype == 3 ? "Developer" : "Player"; }

    /** The rank reached with the user's xp, from settings.ranks ordered by min_xp. */
    JsonObject rank(JsonObject u) {
        JsonObject r = null;
        for (JsonElement e : settings().getAsJsonArray("ranks"))
            if (num(e.getAsJsonObject(), "min_xp") <= num(u, "xp")) r = e.getAsJsonObject();
        return r;
    }

    JsonObject nextRank(JsonObject u) {
        for (JsonElement e : settings().getAsJsonArray("ranks"))
            if (num(e.getAsJsonObject(), "min_xp") > num(u, "xp")) return e.getAsJsonObject();
        return rank(u);
    }

    /** model.User as LoginResponse.UserDetail carries it. */
    JsonObject userDetail(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", str(u, "userid"));
        o.addProperty("name", str(u, "first_name") + " " + str(u, "last_name"));
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("userimage", str(u, "userimage"));
        o.addProperty("cutype", num(u, "cutype"));
        o.addProperty("email", str(u, "email"));
        return o;
    }

    /** The user fields most list rows share (players, leaderboards, tiles). */
    JsonObject player(JsonObject u, String viewer) {
        String id = str(u, "userid");
        JsonObject r = rank(u);
        List<JsonObject> posts = where("posts", p -> str(p, "userid").equals(id) && live(p));
        JsonObject o = new JsonObject();
        o.addProperty("userid", id);
        o.addProperty("name", str(u, "displayname"));
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("userimage", str(u, "userimage"));
        o.addProperty("logo", str(u, "userimage"));
        o.addProperty("card_bg_img", str(u, "profile_bg_img"));
        o.addProperty("cutype", num(u, "cutype"));
        o.addProperty("cutype_name", cutypeName(num(u, "cutype")));
        o.addProperty("channel_is_developer", num(u, "cutype") == 3 ? 1 : 0);
        o.addProperty("rank", num(r, "rank"));
        o.addProperty("rank_name", str(r, "rank_name"));
        o.addProperty("rank_image", str(r, "rank_image"));
        o.addProperty("xp", str(u, "xp"));
        o.addProperty("xp_level", num(r, "rank"));
        o.addProperty("is_following", follows(viewer, id) ? "Yes" : "No");
        o.addProperty("flat_noofsubscribers", String.valueOf(count("follows", "channel_userid", id)));
        o.addProperty("ttl_noofviews", String.valueOf(posts.stream().mapToLong(p -> num(p, "views")).sum()));
        o.addProperty("ttl_videos", String.valueOf(posts.stream().filter(p -> num(p, "posttype") == 1).count()));
        o.addProperty("ttlpipsearned", str(u, "pips_earned"));
        o.addProperty("avg_rating", 0.0);
        JsonObject c = find("countries", "countryid", str(u, "countryid"));
        o.addProperty("country_code", str(c, "countrycode"));
        o.addProperty("country_name", str(c, "country"));
        o.addProperty("country_image", base + "media/flag-" + str(c, "countrycode").toLowerCase() + ".png");
        return o;
    }

    static boolean live(JsonObject p) { return str(p, "status").equals("Published"); }

    /** {likes, dislikes, viewer's latest rating or -1}: each rating counts, 0 is a dislike, 1 and up a like. */
    int[] votes(String postId, String viewer) {
        int likes = 0, dislikes = 0, mine = -1;
        for (JsonObject v : where("ratings", v -> str(v, "postid").equals(postId))) {
            int r = (int) num(v, "rating");
            if (r > 0) likes++; else dislikes++;
            if (str(v, "userid").equals(viewer)) mine = r;
        }
        return new int[]{likes, dislikes, mine};
    }

    /** userPosts.Post as the feeds carry it, with counts computed from the store. */
    JsonObject postView(JsonObject p, String viewer) {
        JsonObject o = p.deepCopy();
        String id = str(p, "postid"), owner = str(p, "userid");
        JsonObject u = user(owner);
        JsonObject r = rank(u);
        boolean video = num(p, "posttype") == 1;
        int[] v = votes(id, viewer);
        o.addProperty(video ? "videoid" : "messageboardid", id);
        o.addProperty(video ? "video_owner_id" : "post_owner_id", owner);
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("userimage", str(u, "userimage"));
        o.addProperty("cutype", num(u, "cutype"));
        o.addProperty("cutype_name", cutypeName(num(u, "cutype")));
        o.addProperty("rank", num(r, "rank"));
        o.addProperty("rank_name", str(r, "rank_name"));
        o.addProperty("rank_image", str(r, "rank_image"));
        o.addProperty("createddate", str(p, "created"));
        o.addProperty("published", str(p, "created"));
        o.addProperty("message", str(p, "description"));
        o.addProperty("full_video_path", str(p, "video"));
        if (!o.has("videotype")) o.addProperty("videotype", "");
        o.addProperty("vidoepreviewlink", str(p, "video"));
        o.addProperty("selected_thumbnail", str(p, "thumbnail"));
        if (!o.has("images")) o.add("images", new JsonArray());
        o.add("postimages", o.get("images"));
        o.addProperty("flat_noofviews", str(p, "views"));
        o.addProperty("flat_likes", v[0]);
        o.addProperty("flat_dislikes", v[1]);
        o.addProperty("flat_noofratings", String.valueOf(v[0] + v[1]));
        o.addProperty("flat_rating", String.valueOf(v[0] - v[1]));
        if (v[2] >= 0) o.addProperty("my_rating", String.valueOf(v[2]));
        if (!o.has("fact_serialnumber")) o.addProperty("fact_serialnumber", 0);
        o.addProperty("flat_total_comments", String.valueOf(count("comments", "entityid", id)));
        o.addProperty("flat_total_reposts", count("posts", "parent_postid", id));
        o.addProperty("is_following", follows(viewer, owner) ? "Yes" : "No");
        o.addProperty("is_repost", str(p, "parent_postid").isEmpty() ? 0 : 1);
        JsonObject g = find("games", "gameid", str(p, "gameid"));
        o.addProperty("gamename", str(g, "gamename"));
        o.addProperty("gamecategory", str(g, "gamegenreid"));
        if (!o.has("tags")) o.add("tags", new JsonArray());
        if (!o.has("mentions")) o.add("mentions", new JsonArray());
        return o;
    }

    // ---- notifications ----

    void notify(String to, JsonObject from, String type, String title, String message, String postId, int postType, String commentId) {
        if (to.isEmpty() || from != null && str(from, "userid").equals(to)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", ++seq);
        n.addProperty("userid", to);
        n.addProperty("sender_userid", str(from, "userid"));
        n.addProperty("sender_displayname", str(from, "displayname"));
        n.addProperty("sender_profileimagelink", str(from, "userimage"));
        n.addProperty("image", str(from, "userimage"));
        n.addProperty("createddate", now());
        n.addProperty("is_read", 0);
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("title", title);
        c.addProperty("message", message);
        c.addProperty("postid", postId);
        c.addProperty("posttype", postType);
        c.addProperty("commentid", commentId);
        c.addProperty("link", postId.isEmpty() ? "" : base + "post/" + postId);
        n.add("content", c);
        add("notifications", n);
    }

    // ---- media ----

    /** Keeps an uploaded file and returns its URL under /media/uploads/. */
    String saveUpload(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".bin";
        String name = "uploads/" + UUID.randomUUID() + ext;
        uploads.put(name, bytes);
        return base + "media/" + name;
    }

    /**
     * An upload, for any other .mp4 name the plain twenty-second clip clip.mp4, and for any other
     * .png/.jpg name a small solid image whose colour follows the name.
     */
    BackendServer.Media media(String name) throws IOException {
        byte[] up = uploads.get(name);
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".gif") ? "image/gif" : name.endsWith(".jpg") ? "image/jpeg" : "image/png";
        if (up != null) return new BackendServer.Media(up, type);
        if (name.endsWith(".mp4")) try (InputStream in = Store.class.getClassLoader().getResourceAsStream("clip.mp4")) {
            return new BackendServer.Media(in.readAllBytes(), type);
        }
        if (!name.matches(".*\\.(png|jpg|jpeg|gif)$")) throw new BackendServer.Fail(404, "No such media", 404);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bo);
        return new BackendServer.Media(bo.toByteArray(), "image/png");
    }
}
