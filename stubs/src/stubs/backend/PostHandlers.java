/*
 * Backend stand-in (see BackendServer): feeds, the player page, post actions, comments, stickers,
 * uploads (video, photo, fact), my videos/photos, playlists and search.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.Auth.NONE;
import static stubs.backend.BackendServer.Auth.OPTIONAL;
import static stubs.backend.BackendServer.Auth.REQUIRED;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.page;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

/**
 * Registers the backend request handlers for feeds, the video page, ratings, re-posts, reports,
 * ads, comments, stickers, uploads, the user's own videos and photos, playlists and search, each
 * keyed by a path name and an auth level on the BackendServer. Each handler reads parameters from
 * Req, reads and changes JsonObject rows in the shared Store collections (posts, comments,
 * ratings, views, ads, tags, playlists, transactions), and answers through ok, with lists passed
 * to page with PER items. A bad request throws Fail with a code and message. Posts are hidden by
 * setting status to "Deleted", and livePost and Store.live filter those out, while remove-comment
 * deletes the comment and its replies from the store. Uploads take two calls in order:
 * process-video-after-upload-v2 makes a Pending post with isdatacomplete "0", save-video-page-v2
 * completes and publishes it, and update-my-video-status refuses until that is done; photo posts
 * go from create-new-user-post-v2 to make-post-live-v2.
 */
final class PostHandlers {
    private PostHandlers() {}
    static final int PER = 10;

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- feeds ----
        s.on("get-user-posts-v2", OPTIONAL, r -> feed(st, r, false));
        s.on("slice-next-list-v1", OPTIONAL, r -> feed(st, r, true));
        s.on("get-featured-apps", NONE, r -> ok("ok", "featured_apps", arr(st.all("featured_apps"))));
        s.on("get-single-photo-post", OPTIONAL, r -> {
            JsonObject p = livePost(st, r.s("messageboardid"));
            return ok("ok", "Image_Post", st.postView(p, r.uid()));
        });
        s.on("open-video-page", OPTIONAL, r -> ok("ok", "Video", arr(List.of(videoPage(st, livePost(st, r.s("videoid")), r)))));

        // ---- post actions ----
        s.on("record-video-view-v2", OPTIONAL, r -> {
            JsonObject p = livePost(st, r.s("videoid"));
            Store.inc(p, "views", 1);
            JsonObject v = new JsonObject();
            v.addProperty("postid", str(p, "postid"));
            v.addProperty("userid", r.uid());
            v.addProperty("datetime", Store.now());
            st.add("views", v);
            return ok("View recorded", "flat_noofviews", str(p, "views"));
        });
        s.on("rate-a-video-v2", REQUIRED, r -> {
            JsonObject p = livePost(st, r.s("entityid"));
            int rating = r.i("rating", -1);
            if (rating < 0 || rating > 5) throw new Fail(110, "Invalid rating");
            if (st.where("ratings", v -> str(v, "postid").equals(str(p, "postid")) && str(v, "userid").equals(r.uid())
                    && str(v, "datetime").startsWith(Store.today())).size() >= 10) throw new Fail(110, "You can rate a post 10 times a day");
            {
                JsonObject v = new JsonObject();
                v.addProperty("postid", str(p, "postid"));
                v.addProperty("userid", r.uid());
                v.addProperty("rating", rating);
                v.addProperty("datetime", Store.now());
                st.add("ratings", v);
                if (rating > 0) st.notify(str(p, "userid"), r.user, "post_liked", "New like",
                        str(r.user, "displayname") + " liked your post", str(p, "postid"), (int) num(p, "posttype"), "");
            }
            int[] votes = st.votes(str(p, "postid"), r.uid());
            JsonObject status = new JsonObject();
            status.addProperty("flat_likes", votes[0]);
            status.addProperty("flat_dislikes", votes[1]);
            status.addProperty("my_rating", rating);
            return ok("Rating saved", "status", status, "entityId", str(p, "postid"), "rating", String.valueOf(rating),
                    "entityType", r.i("entitytype", 1));
        });
        s.on("re-post", REQUIRED, r -> {
            JsonObject orig = livePost(st, r.s("parent_postid", r.s("postid")));
            if (str(orig, "userid").equals(r.uid())) throw new Fail(110, "You can't re-post your own post");
            if (!st.where("posts", p -> str(p, "userid").equals(r.uid()) && str(p, "parent_postid").equals(str(orig, "postid")) && Store.live(p)).isEmpty())
                throw new Fail(110, "Already re-posted");
            JsonObject p = orig.deepCopy();
            p.addProperty("postid", st.newId(num(orig, "posttype") == 1 ? "v" : "m"));
            p.addProperty("userid", r.uid());
            p.addProperty("parent_postid", str(orig, "postid"));
            p.addProperty("owner_userid", str(orig, "userid"));
            p.addProperty("created", Store.now());
            p.addProperty("views", 0);
            if (!r.s("message").isEmpty()) p.addProperty("description", r.s("message"));
            st.add("posts", p);
            st.notify(str(orig, "userid"), r.user, "repost", "Re-post", str(r.user, "displayname") + " re-posted your post",
                    str(orig, "postid"), (int) num(orig, "posttype"), "");
            return ok("Re-posted", "postid", str(p, "postid"));
        });
        s.on("remove-re-post", REQUIRED, r -> {
            String id = r.s("postid");
            List<JsonObject> mine = st.where("posts", p -> str(p, "userid").equals(r.uid()) && !str(p, "parent_postid").isEmpty()
                    && (str(p, "postid").equals(id) || str(p, "parent_postid").equals(id)));
            if (mine.isEmpty()) throw new Fail(110, "Re-post not found");
            mine.forEach(p -> p.addProperty("status", "Deleted"));
            return ok("Re-post removed", "postIds", mine.stream().map(p -> str(p, "postid")).collect(Collectors.joining(",")));
        });
        for (String path : new String[]{"report-video", "report-bug"}) s.on(path, REQUIRED, r -> {
            if (r.s("reason").isEmpty()) throw new Fail(110, "Please give a reason");
            JsonObject rep = new JsonObject();
            for (String k : new String[]{"entityid", "entitytype", "reason"}) rep.addProperty(k, r.s(k));
            rep.addProperty("userid", r.uid());
            rep.addProperty("kind", path);
            rep.addProperty("datetime", Store.now());
            st.add("reports", rep);
            return ok(path.equals("report-bug") ? "Thanks, the bug was reported" : "Thanks, the post was reported");
        });
        s.on("ad-started", OPTIONAL, r -> {
            JsonObject ad = new JsonObject();
            String id = st.newId("ad");
            ad.addProperty("enc_pipsbankid", id);
            ad.addProperty("videoid", r.s("enc_videoid"));
            ad.addProperty("userid", r.uid());
            ad.addProperty("completed", 0);
            st.add("ads", ad);
            return ok("Ad started", "enc_pipsbankid", id);
        });
        s.on("ad-completed", OPTIONAL, r -> {
            JsonObject ad = st.need("ads", "enc_pipsbankid", r.s("enc_pipsbankid"), "Ad");
            if (num(ad, "completed") == 1) throw new Fail(110, "Ad already completed");
            ad.addProperty("completed", 1);
            JsonObject p = st.find("posts", "postid", str(ad, "videoid"));
            if (p != null && r.i("ad_skipped", 0) == 0) {
                JsonObject owner = st.user(str(p, "userid"));
                Store.inc(owner, "pips", 1);
                Store.inc(owner, "pips_earned", 1);
                Store.inc(p, "pips_earned", 1);
                addTx(st, str(owner, "userid"), "earned_ads", 1, str(p, "postid"));
            }
            return ok("Ad completed");
        });

        // ---- comments ----
        s.on("get-video-comments", OPTIONAL, r -> {
            String entity = r.s("entityid");
            List<JsonObject> top = st.where("comments", c -> str(c, "entityid").equals(entity) && str(c, "parentid").isEmpty() && !str(c, "status").equals("Deleted"));
            top.sort(Comparator.comparing((JsonObject c) -> str(c, "created")).reversed());
            String first = r.s("commentid");
            if (!first.isEmpty()) top.sort(Comparator.comparing(c -> !str(c, "commentid").equals(first)));
            List<JsonElement> views = top.stream().map(c -> comment(st, c, true)).collect(Collectors.toList());
            JsonObject holder = page(views, r.page(), PER, st.base + "get-video-comments");
            // The app's total counts replies too: +1 for each posted reply, -(replies + 1) for a deleted comment.
            holder.addProperty("flat_total_comments", String.valueOf(st.count("comments", "entityid", entity)));
            return ok("ok", "Comments", holder, "total_comment", top.size());
        });
        s.on("get-comment-replies", OPTIONAL, r -> {
            String parent = r.s("commentid");
            List<JsonElement> views = replies(st, parent).stream().map(c -> comment(st, c, false)).collect(Collectors.toList());
            JsonObject holder = page(views, r.page(), PER, st.base + "get-comment-replies");
            holder.addProperty("flat_total_comments", String.valueOf(views.size()));
            return ok("ok", "Comments", holder,
                    "total_reply", views.size(), "parent_commentid", parent);
        });
        s.on("post-new-comment", REQUIRED, r -> {
            String text = r.s("comment");
            if (text.isEmpty() && r.s("sticker").isEmpty()) throw new Fail(110, "Comment can't be empty");
            JsonObject p = st.find("posts", "postid", r.s("entityid"));
            if (p == null) throw new Fail(110, "Post not found");
            if (str(p, "allow_comment").equalsIgnoreCase("No")) throw new Fail(110, "Comments are turned off for this post");
            String parent = r.s("commentid");
            if (!parent.isEmpty()) st.need("comments", "commentid", parent, "Comment");
            JsonObject c = new JsonObject();
            c.addProperty("commentid", st.newId("c"));
            c.addProperty("entityid", str(p, "postid"));
            c.addProperty("commenttype", r.s("commenttype"));
            c.addProperty("userid", r.uid());
            c.addProperty("comment", text.isEmpty() ? r.s("sticker") : text);
            c.addProperty("parentid", parent);
            c.addProperty("created", Store.now());
            c.addProperty("updated", Store.now());
            c.addProperty("status", "Active");
            st.add("comments", c);
            String to = parent.isEmpty() ? str(p, "userid") : str(st.find("comments", "commentid", parent), "userid");
            st.notify(to, r.user, "comment", parent.isEmpty() ? "New comment" : "New reply",
                    str(r.user, "displayname") + ": " + str(c, "comment"), str(p, "postid"), (int) num(p, "posttype"), str(c, "commentid"));
            return ok("Comment posted", "comment", comment(st, c, false), "parentCommentId", parent.isEmpty() ? null : parent);
        });
        s.on("update-existing-comment", REQUIRED, r -> {
            JsonObject c = ownComment(st, r);
            if (r.s("comment").isEmpty()) throw new Fail(110, "Comment can't be empty");
            c.addProperty("comment", r.s("comment"));
            c.addProperty("updated", Store.now());
            String parent = str(c, "parentid");
            return ok("Comment updated", "comment", comment(st, c, false), "parentCommentId", parent.isEmpty() ? null : parent);
        });
        s.on("remove-comment", REQUIRED, r -> {
            JsonObject c = ownComment(st, r);
            String id = str(c, "commentid");
            st.remove("comments", x -> str(x, "commentid").equals(id) || str(x, "parentid").equals(id));
            String parent = str(c, "parentid");
            return ok("Comment removed", "commentId", id, "parentCommentId", parent.isEmpty() ? null : parent);
        });
        s.on("get-stickers-v2", NONE, r -> {
            String cat = r.s("categoryid");
            List<JsonObject> l = st.where("stickers", x -> cat.isEmpty() || str(x, "categoryid").equals(cat));
            l.sort(Comparator.comparingLong(x -> num(x, "displayorder")));
            return ok("ok", "stickers", arr(l));
        });
        s.on("get-stickers-categories", NONE, r -> ok("ok", "stickers_categories", arr(st.all("sticker_categories"))));

        // ---- uploads ----
        s.on("get-upload-area", REQUIRED, r -> {
            JsonObject d = new JsonObject();
            JsonObject lim = st.settings().getAsJsonObject("daily_upload_limits");
            for (String kind : new String[]{"Photo", "Video", "Slice", "Fact"}) {
                long limit = num(lim, kind);
                long today = st.where("posts", p -> str(p, "userid").equals(r.uid()) && str(p, "parent_postid").isEmpty()
                        && str(p, "created").startsWith(Store.today()) && kind(p).equals(kind)).size();
                d.addProperty("Can_Upload_" + kind, today < limit ? "Yes" : "No");
                d.addProperty("Daily_" + kind + "_Upload_Limit", String.valueOf(limit));
            }
            d.addProperty("Upload_Access_Key", str(st.settings(), "upload_access_key"));
            d.addProperty("Upload_Secret_Key", str(st.settings(), "upload_secret_key"));
            return ok("ok", "Upload_Area_Detail", d);
        });
        s.on("open-video-upload-page", REQUIRED, r -> ok("ok", "challengechildid", r.s("challengechildid"), "gameid", r.s("gameid")));
        s.on("process-video-after-upload-v2", REQUIRED, r -> {
            if (r.s("filepath").isEmpty()) throw new Fail(110, "No uploaded file");
            JsonObject p = newPost(st, r, 1);
            p.addProperty("feedtype", r.i("feedtype", 1));
            p.addProperty("video", st.base + "media/" + r.s("filepath"));
            p.addProperty("duration", mp4Seconds(upload(r.s("filepath"))));
            p.addProperty("thumbnail", st.base + "media/thumb-" + str(p, "postid") + ".png");
            p.addProperty("status", "Pending");
            p.addProperty("isdatacomplete", "0");
            p.addProperty("gameid", r.s("gameid"));
            p.addProperty("challengechildid", r.s("challengechildid"));
            return ok("Video received", "videoid", str(p, "postid"));
        });
        s.on("upload-video-thumbnail", REQUIRED, r -> {
            JsonObject p = ownPost(st, r, r.s("videoid"));
            byte[] b = r.files.get("thumbnail");
            if (b == null || b.length == 0) throw new Fail(110, "No thumbnail was sent");
            p.addProperty("thumbnail", st.saveUpload(b, r.fileNames.get("thumbnail")));
            return ok("Thumbnail uploaded", "uploaded_video_thumbnail_path", str(p, "thumbnail"));
        });
        s.on("open-edit-video-page", REQUIRED, r -> ok("ok", "video", editVideo(st, ownPost(st, r, r.s("videoid")))));
        s.on("save-video-page-v2", REQUIRED, r -> {
            JsonObject p = ownPost(st, r, r.s("videoid"));
            if (r.s("title").isEmpty()) throw new Fail(121, "Please give the video a title");
            p.addProperty("title", r.s("title"));
            p.addProperty("description", r.s("description"));
            for (String k : new String[]{"deviceid", "age_restriction", "allow_comment", "gameid"}) p.addProperty(k, r.s(k));
            p.addProperty("gamecategoryid", r.s("gamecategoryid"));
            p.addProperty("videotype", r.s("video_type"));
            p.add("tags", tags(st, r.s("tags")));
            p.addProperty("isdatacomplete", "1");
            if (str(p, "status").equals("Pending")) p.addProperty("status", "Published");
            return ok("Video saved", "video", editVideo(st, p));
        });
        s.on("create-new-user-post-v2", REQUIRED, r -> {
            checkText(st, r.s("message"), false);
            JsonObject p = newPost(st, r, 2);
            p.addProperty("description", r.s("message"));
            p.add("tags", tags(st, r.s("tags")));
            p.addProperty("post_orientation", r.s("post_orientation"));
            p.addProperty("is_square", r.i("is_square", 0));
            p.addProperty("status", "Pending");
            return ok("Post created", "postid", str(p, "postid"));
        });
        s.on("make-post-live-v2", REQUIRED, r -> {
            JsonObject p = ownPost(st, r, r.s("postid"));
            JsonArray images = new JsonArray();
            for (String img : r.s("images").split(",")) if (!img.isBlank())
                images.add(img.startsWith("http") ? img.trim() : st.base + "media/" + img.trim());
            if (images.size() == 0) throw new Fail(110, "No images were uploaded");
            p.add("images", images);
            p.addProperty("thumbnail", images.get(0).getAsString());
            p.addProperty("status", "Published");
            return ok("Post is live", "postid", str(p, "postid"));
        });
        s.on("create-new-fact-post", REQUIRED, r -> {
            checkText(st, r.s("message"), true);
            JsonObject p = newPost(st, r, 3);
            p.addProperty("description", r.s("message"));
            p.addProperty("fact_serialnumber", st.where("posts", x -> num(x, "posttype") == 3 && str(x, "parent_postid").isEmpty()).size());
            p.addProperty("status", "Published");
            return ok("Fact posted", "postid", str(p, "postid"));
        });
        s.on("open-userphotopost-toedit", REQUIRED, r -> ok("ok", "User-Photo-Post", photoEdit(ownPost(st, r, r.s("messageboardid")))));
        s.on("update-user-post-v2", REQUIRED, r -> {
            JsonObject p = ownPost(st, r, r.s("messageboardid"));
            checkText(st, r.s("message"), num(p, "posttype") == 3);
            p.addProperty("description", r.s("message"));
            p.addProperty("allow_comment", r.s("allow_comment", "Yes"));
            if (r.p.containsKey("tags")) p.add("tags", tags(st, r.s("tags")));
            if (!r.s("status").isEmpty()) p.addProperty("status", r.s("status"));
            return ok("Post updated", "User-Photo-Post", photoEdit(p));
        });
        s.on("get-user-photo-posts", REQUIRED, r -> {
            String filter = r.s("filterby", "All");
            int type = r.s("type").equals("facts") ? 3 : 2;
            List<JsonElement> l = mine(st, r.uid(), 2, filter).stream().filter(p -> num(p, "posttype") == type).map(p -> myPhoto(st, p)).collect(Collectors.toList());
            return ok("ok", "user_photos", page(l, r.page(), PER, st.base + "get-user-photo-posts"));
        });
        s.on("delete-user-post", REQUIRED, r -> { ownPost(st, r, r.s("messageboardid")).addProperty("status", "Deleted"); return ok("Post deleted"); });
        s.on("delete-a-video", REQUIRED, r -> { ownPost(st, r, r.s("videoid")).addProperty("status", "Deleted"); return ok("Video deleted"); });
        s.on("my-videos", REQUIRED, r -> {
            List<JsonElement> l = mine(st, r.uid(), 1, r.s("status", "All")).stream().map(p -> myVideo(st, p)).collect(Collectors.toList());
            JsonObject d = new JsonObject();
            d.addProperty("Unlisted_Count", mine(st, r.uid(), 1, "Unlisted").size());
            d.add("Videos", page(l, r.page(), PER, st.base + "my-videos"));
            return ok("ok", "data", arr(List.of(d)));
        });
        s.on("update-my-video-status", REQUIRED, r -> {
            JsonObject p = ownPost(st, r, r.s("videoid"));
            String status = r.s("status").equals("Listed") ? "Published" : r.s("status");
            if (!List.of("Published", "Unlisted", "Private").contains(status)) throw new Fail(110, "Invalid status");
            if (str(p, "isdatacomplete").equals("0")) throw new Fail(110, "Complete the video details first");
            p.addProperty("status", status);
            return ok("Status updated", "videoid", str(p, "postid"), "status", appStatus(p));
        });
        s.on("es-autosuggest-tags", NONE, r -> {
            String q = r.s("searchtext").toLowerCase(Locale.ROOT);
            return ok("ok", "tags", arr(st.where("tags", t -> str(t, "name").toLowerCase(Locale.ROOT).contains(q))));
        });
        s.on("rewards-ad-end", REQUIRED, r -> {
            long pips = num(st.settings(), "reward_ad_pips");
            Store.inc(r.user, "pips", pips);
            addTx(st, r.uid(), "rewarded_ad", pips, "");
            return ok("You earned " + pips + " PIPS", "PIPS", pips);
        });

        // ---- playlists ----
        s.on("get-user-playlists-master", REQUIRED, r -> ok("ok", "Playlists", arr(playlists(st, r.uid(), false))));
        s.on("get-user-playlists", NONE, r -> ok("ok", "user_playlists", arr(playlists(st, r.s("userid"), true))));
        s.on("manage-user-playlists", REQUIRED, r -> {
            String mode = r.s("mode");
            if (mode.equals("delete")) {
                JsonObject pl = ownPlaylist(st, r);
                st.remove("playlists", x -> x == pl);
                return ok("Playlist deleted");
            }
            String title = r.s("title");
            if (title.isEmpty()) throw new Fail(110, "Please give the playlist a title");
            JsonObject pl = mode.equals("update") ? ownPlaylist(st, r) : new JsonObject();
            if (!st.where("playlists", x -> str(x, "userid").equals(r.uid()) && str(x, "title").equalsIgnoreCase(title) && x != pl).isEmpty())
                throw new Fail(110, "You already have a playlist with this title");
            if (!mode.equals("update")) {
                pl.addProperty("playlistid", st.newId("pl"));
                pl.addProperty("userid", r.uid());
                pl.addProperty("created", Store.now());
                pl.addProperty("activestatus", "Active");
                pl.add("posts", new JsonArray());
                st.add("playlists", pl);
            } else if (!r.s("activestatus").isEmpty()) pl.addProperty("activestatus", r.s("activestatus"));
            pl.addProperty("title", title);
            pl.addProperty("displayorder", r.s("displayorder", "0"));
            pl.addProperty("updated", Store.now());
            if (!r.files.isEmpty()) {
                String part = r.files.keySet().iterator().next();
                pl.addProperty("thumbnail", st.saveUpload(r.files.get(part), r.fileNames.get(part)));
            }
            return ok(mode.equals("update") ? "Playlist updated" : "Playlist created", "playlist", playlistView(st, pl));
        });
        s.on("manage-user-playlist-posts", REQUIRED, r -> {
            JsonObject pl = ownPlaylist(st, r);
            JsonArray posts = pl.getAsJsonArray("posts");
            List<String> ids = new ArrayList<>();
            for (String id : r.s("postids").split(",")) if (!id.isBlank()) ids.add(id.trim());
            if (ids.isEmpty()) throw new Fail(110, "No posts selected");
            if (r.s("mode").equals("delete")) {
                for (int i = posts.size() - 1; i >= 0; i--)
                    if (ids.contains(str(posts.get(i).getAsJsonObject(), "postid"))) posts.remove(i);
                return ok("Removed from playlist", "postIds", String.join(",", ids));
            }
            for (String id : ids) {
                livePost(st, id);
                boolean has = false;
                for (JsonElement e : posts) has |= str(e.getAsJsonObject(), "postid").equals(id);
                if (has) continue;
                JsonObject e = new JsonObject();
                e.addProperty("postid", id);
                e.addProperty("posttype", r.i("posttype", 1));
                e.addProperty("displayorder", posts.size() + 1);
                posts.add(e);
            }
            pl.addProperty("updated", Store.now());
            return ok("Added to playlist");
        });
        s.on("open-playlist-edit-page", REQUIRED, r -> {
            JsonObject pl = ownPlaylist(st, r);
            JsonObject d = new JsonObject();
            d.add("playlist", playlistView(st, pl));
            JsonArray items = new JsonArray();
            for (JsonObject p : playlistPosts(st, pl)) {
                JsonObject o = new JsonObject();
                o.addProperty("postid", str(p, "postid"));
                o.addProperty("posttype", num(p, "posttype"));
                o.addProperty("title", title(p));
                o.addProperty("thumbnail", str(p, "thumbnail"));
                o.addProperty("duration", str(p, "duration"));
                o.addProperty("flat_noofviews", str(p, "views"));
                o.addProperty("flat_pips_earned", str(p, "pips_earned"));
                o.addProperty("flat_total_comments", String.valueOf(st.count("comments", "entityid", str(p, "postid"))));
                o.addProperty("post_full_path", str(p, "video"));
                o.addProperty("type", num(p, "posttype") == 1 ? "video" : "photo");
                o.addProperty("uploaded", str(p, "created"));
                o.addProperty("displayorder", String.valueOf(items.size() + 1));
                items.add(o);
            }
            d.add("playlist_posts", items);
            return ok("ok", "data", d);
        });
        s.on("get-user-posts-to-addin-playlist", REQUIRED, r -> {
            JsonObject pl = ownPlaylist(st, r);
            int type = r.i("posttype", 1);
            List<String> in = playlistPosts(st, pl).stream().map(p -> str(p, "postid")).collect(Collectors.toList());
            List<JsonElement> l = mine(st, r.uid(), type, "Listed").stream().filter(p -> !in.contains(str(p, "postid")))
                    .map(p -> type == 1 ? myVideo(st, p) : myPhoto(st, p)).collect(Collectors.toList());
            JsonObject holder = page(l, r.page(), PER, st.base + "get-user-posts-to-addin-playlist");
            return ok("ok", type == 1 ? "user_videos" : "user_photos", holder);
        });

        // ---- search ----
        s.on("es-autosuggest-all", OPTIONAL, r -> {
            String q = r.s("searchtext").toLowerCase(Locale.ROOT);
            JsonObject res = new JsonObject();
            res.add("users", arr(st.where("users", u -> num(u, "verified") == 1 && has(str(u, "displayname"), q)).stream()
                    .map(u -> suggest("Player", str(u, "displayname"), "userid", str(u, "userid"), "userimage", str(u, "userimage"))).collect(Collectors.toList())));
            res.add("games", arr(st.where("games", g -> has(str(g, "gamename"), q)).stream()
                    .map(g -> suggest("Game", str(g, "gamename"), "gameid", str(g, "gameid"), "image", str(g, "gameimage"))).collect(Collectors.toList())));
            res.add("posts", arr(st.where("posts", p -> Store.live(p) && num(p, "posttype") == 1 && str(p, "parent_postid").isEmpty() && has(title(p), q)).stream()
                    .map(p -> suggest("Video", title(p), "videoid", str(p, "postid"), "selected_thumbnail", str(p, "thumbnail"))).collect(Collectors.toList())));
            res.add("tags", arr(st.where("tags", t -> has(str(t, "name"), q)).stream()
                    .map(t -> suggest("Tag", str(t, "name"), "tagid", str(t, "tagid"), "image", "")).collect(Collectors.toList())));
            return ok("ok", "auto_search_result", res);
        });
        s.on("es-get-trending-tags", NONE, r -> ok("ok", "trending_tags", tagCounts(st, Store.now().substring(0, 7))));
        s.on("es-get-popular-tags", NONE, r -> ok("ok", "popular_tags", tagCounts(st, "")));
        s.on("get-discover-tiles", OPTIONAL, r -> {
            List<JsonObject> tiles = new ArrayList<>();
            List<JsonObject> posts = st.where("posts", p -> Store.live(p) && num(p, "posttype") == 1 && str(p, "parent_postid").isEmpty());
            posts.sort(Comparator.comparingLong((JsonObject p) -> num(p, "views")).reversed());
            for (JsonObject p : posts) {
                JsonObject t = st.player(st.user(str(p, "userid")), r.uid());
                JsonObject v = st.postView(p, r.uid());
                for (String k : new String[]{"videoid", "title", "selected_thumbnail", "duration", "flat_noofviews", "flat_rating",
                        "flat_noofratings", "gameid", "gamename", "video_owner_id", "vidoepreviewlink", "feedtype"})
                    t.add(k, v.get(k));
                t.addProperty("video_full_path", str(p, "video"));
                JsonObject g = st.find("games", "gameid", str(p, "gameid"));
                t.addProperty("gameimage", str(g, "gameimage"));
                t.addProperty("gamecategory", str(g, "gamegenreid"));
                t.addProperty("flat_game_rating", "0");
                t.addProperty("flat_pips_earned", str(p, "pips_earned"));
                t.addProperty("videotype", str(p, "videotype"));
                t.addProperty("tag", p.getAsJsonArray("tags").size() > 0 ? p.getAsJsonArray("tags").get(0).getAsString() : "");
                t.addProperty("tagid", "");
                t.addProperty("UnseenVideo", r.user != null && st.find2("views", "postid", str(p, "postid"), "userid", r.uid()) == null ? "1" : "0");
                t.addProperty("type", "video");
                t.addProperty("discoverid", "d" + str(p, "postid"));
                t.addProperty("displayorder", tiles.size() + 1);
                tiles.add(t);
            }
            return ok("ok", "discover_tiles", arr(tiles));
        });
    }

    // ---- feed ----

    private static JsonObject feed(Store st, Req r, boolean slices) {
        String mode = r.s("mode", "home"), viewer = r.uid();
        Predicate<JsonObject> f = Store::live;
        String feedtype = r.s("feedtype");
        if (slices) f = f.and(p -> num(p, "feedtype") == 2);
        else if (!feedtype.isEmpty() && !feedtype.equals("0")) f = f.and(p -> str(p, "feedtype").equals(feedtype));
        String posttype = r.s("posttype");
        if (!posttype.isEmpty()) f = f.and(p -> str(p, "posttype").equals(posttype));
        String except = r.s("exceptvideoid", r.s("videoid"));
        if (!except.isEmpty()) f = f.and(p -> !str(p, "postid").equals(except));
        switch (mode) {
            case "tag": { String tag = r.s("tag").replace("#", "").toLowerCase(Locale.ROOT);
                f = f.and(p -> tagsOf(p).contains(tag)); break; }
            case "game": { String g = r.s("typeid"); f = f.and(p -> str(p, "gameid").equals(g)); break; }
            case "user": { String u = r.s("typeid"); f = f.and(p -> str(p, "userid").equalsIgnoreCase(u)); break; }
            case "post": { String id = r.s("postid"); f = f.and(p -> str(p, "postid").equals(id)); break; }
            case "playlist": {
                JsonObject pl = st.need("playlists", "playlistid", r.s("playlistid"), "Playlist");
                List<JsonElement> l = playlistPosts(st, pl).stream().map(p -> (JsonElement) st.postView(p, viewer)).collect(Collectors.toList());
                return ok("ok", "Videos", page(l, r.page(), PER, st.base + "get-user-posts-v2"));
            }
            case "following": f = f.and(p -> st.follows(viewer, str(p, "userid"))); break;
            default: if (!mode.equals("home")) throw new Fail(110, "Unknown mode " + mode);
        }
        List<JsonObject> posts = st.where("posts", f);
        Comparator<JsonObject> order = Comparator.comparing((JsonObject p) -> str(p, "created"));
        if (r.s("sortby").matches("(?i)popular|views|most_viewed")) order = Comparator.comparingLong(p -> num(p, "views"));
        posts.sort(order.reversed());
        if (mode.equals("post") && posts.isEmpty()) throw new Fail(110, "Post not found");
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject v = st.postView(p, viewer);
            v.addProperty("page", r.page());
            views.add(v);
        }
        return ok("ok", "Videos", page(views, r.page(), PER, st.base + "get-user-posts-v2"));
    }

    private static JsonObject videoPage(Store st, JsonObject p, Req r) {
        JsonObject v = st.postView(p, r.uid());
        JsonObject u = st.user(str(p, "userid"));
        v.addProperty("video_full_path", str(p, "video"));
        v.addProperty("channel_name", str(u, "displayname"));
        v.addProperty("channel_logo", str(u, "userimage"));
        v.addProperty("channel_description", str(u, "biography"));
        v.addProperty("channel_is_developer", num(u, "cutype") == 3 ? 1 : 0);
        v.addProperty("flat_noofsubscribers", String.valueOf(st.count("follows", "channel_userid", str(u, "userid"))));
        v.addProperty("flat_pips_earned", str(p, "pips_earned"));
        v.addProperty("user_pips_earned", str(u, "pips_earned"));
        v.addProperty("sincedate", str(u, "membersince"));
        v.addProperty("updated", str(p, "created"));
        v.addProperty("gamecategoryid", str(p, "gamecategoryid"));
        v.addProperty("vocid", str(p, "postid"));
        v.addProperty("featured_text", num(p, "is_featured") == 1 ? "Featured" : "");
        v.addProperty("wc_flat_registereduser_noofviews", str(p, "views"));
        for (String k : new String[]{"twitter", "twitch", "instagram", "youtube", "facebook", "discord", "paypal"}) v.addProperty(k, str(u, k));
        JsonObject g = st.find("games", "gameid", str(p, "gameid"));
        v.addProperty("gamelogo", str(g, "gameimage"));
        JsonObject mine = st.where("ratings", x -> str(x, "postid").equals(str(p, "postid")) && str(x, "userid").equals(r.uid()))
                .stream().reduce((a, b) -> b).orElse(null);
        JsonObject vr = new JsonObject();
        vr.addProperty("rating", mine == null ? null : str(mine, "rating"));
        vr.addProperty("ratingid", "");
        vr.addProperty("userid", r.uid());
        vr.addProperty("videoid", str(p, "postid"));
        vr.addProperty("datetime", str(mine, "datetime"));
        vr.addProperty("ip_address", "127.0.0.1");
        JsonObject o = new JsonObject();
        o.add("video", v);
        o.add("video_rating", vr);
        o.addProperty("totalcomment", v.get("flat_total_comments").getAsString());
        o.addProperty("is_owner", str(p, "userid").equals(r.uid()) ? 1 : 0);
        o.addProperty("is_user_subscribed", st.follows(r.uid(), str(p, "userid")) ? "Yes" : "No");
        o.addProperty("enc_videoid", str(p, "postid"));
        o.addProperty("enc_viewid", "view-" + str(p, "postid") + "-" + num(p, "views"));
        o.addProperty("usercountryid", str(r.user, "countryid"));
        o.addProperty("ad_play_status", "0");
        o.addProperty("is_allow_to_donate", r.user != null && !str(p, "userid").equals(r.uid()) ? 1 : 0);
        o.addProperty("ipc", 0);
        o.addProperty("Age_Error", str(p, "age_restriction").equals("18") && r.user == null ? "Sign in to watch this video" : "");
        return o;
    }

    // ---- helpers ----

    static JsonObject livePost(Store st, String id) {
        JsonObject p = st.find("posts", "postid", id);
        if (p == null || str(p, "status").equals("Deleted")) throw new Fail(110, "Post not found");
        return p;
    }

    private static JsonObject ownPost(Store st, Req r, String id) {
        JsonObject p = livePost(st, id);
        if (!str(p, "userid").equals(r.uid())) throw new Fail(110, "This post isn't yours");
        return p;
    }

    private static JsonObject newPost(Store st, Req r, int type) {
        JsonObject p = new JsonObject();
        p.addProperty("postid", st.newId(type == 1 ? "v" : "m"));
        p.addProperty("posttype", type);
        p.addProperty("feedtype", type == 1 ? 1 : 0);
        p.addProperty("userid", r.uid());
        p.addProperty("title", "");
        p.addProperty("description", "");
        p.addProperty("allow_comment", r.s("allow_comment", "Yes"));
        p.addProperty("created", Store.now());
        p.addProperty("views", 0);
        p.addProperty("pips_earned", 0);
        p.addProperty("duration", 0);
        p.addProperty("is_featured", 0);
        p.addProperty("parent_postid", "");
        p.add("tags", new JsonArray());
        p.add("images", new JsonArray());
        return st.add("posts", p);
    }

    private static void checkText(Store st, String text, boolean required) {
        if (required && text.isBlank()) throw new Fail(121, "Please write something");
        if (text.length() > num(st.settings(), "max_post_length")) throw new Fail(121, "The text is too long");
    }

    static String kind(JsonObject p) {
        long t = num(p, "posttype");
        return t == 1 ? (num(p, "feedtype") == 2 ? "Slice" : "Video") : t == 2 ? "Photo" : "Fact";
    }

    static String title(JsonObject p) { return str(p, "title").isEmpty() ? str(p, "description") : str(p, "title"); }

    private static boolean has(String s, String q) { return s.toLowerCase(Locale.ROOT).contains(q); }

    private static List<String> tagsOf(JsonObject p) {
        List<String> l = new ArrayList<>();
        if (p.has("tags")) for (JsonElement e : p.getAsJsonArray("tags")) l.add(e.getAsString().toLowerCase(Locale.ROOT));
        return l;
    }

    /** A comma list of tags, each stored in the tag list the suggestions read. */
    private static JsonArray tags(Store st, String list) {
        JsonArray a = new JsonArray();
        for (String t : list.split(",")) {
            String tag = t.trim().replace("#", "");
            if (tag.isEmpty()) continue;
            a.add(tag);
            if (st.where("tags", x -> str(x, "name").equalsIgnoreCase(tag)).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("tagid", st.newId("t"));
                o.addProperty("name", tag);
                st.add("tags", o);
            }
        }
        return a;
    }

    private static JsonArray tagCounts(Store st, String month) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : st.where("posts", p -> Store.live(p) && str(p, "created").startsWith(month)))
            for (String t : tagsOf(p)) counts.merge(t, 1, Integer::sum);
        List<JsonObject> l = new ArrayList<>();
        counts.forEach((t, n) -> {
            JsonObject o = new JsonObject();
            JsonObject tag = st.where("tags", x -> str(x, "name").equalsIgnoreCase(t)).stream().findFirst().orElse(null);
            o.addProperty("tagid", str(tag, "tagid"));
            o.addProperty("tag", t);
            o.addProperty("Totalcount", String.valueOf(n));
            l.add(o);
        });
        l.sort(Comparator.comparingLong((JsonObject o) -> num(o, "Totalcount")).reversed());
        return arr(l);
    }

    private static JsonObject suggest(String type, String name, String idKey, String id, String imgKey, String img) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"link", "tagid", "userid", "gameid", "videoid", "image", "userimage", "selected_thumbnail"}) o.addProperty(k, "");
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("title", name);
        o.addProperty(idKey, id);
        o.addProperty(imgKey, img);
        return o;
    }

    private static List<JsonObject> replies(Store st, String parent) {
        List<JsonObject> l = st.where("comments", c -> str(c, "parentid").equals(parent));
        l.sort(Comparator.comparing(c -> str(c, "created")));
        return l;
    }

    /** comments.CommentModel. */
    private static JsonObject comment(Store st, JsonObject c, boolean withReplies) {
        JsonObject u = st.user(str(c, "userid"));
        JsonObject o = new JsonObject();
        o.addProperty("commentid", str(c, "commentid"));
        o.addProperty("comment", str(c, "comment"));
        o.addProperty("message", str(c, "comment"));
        o.addProperty("created_date", str(c, "created"));
        o.addProperty("updated_date", str(c, "updated"));
        o.addProperty("userid", str(c, "userid"));
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("displayimage", str(u, "userimage"));
        o.addProperty("cutype", num(u, "cutype"));
        o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
        o.addProperty("status", str(c, "status"));
        List<JsonObject> rs = replies(st, str(c, "commentid"));
        o.addProperty("reply_count", rs.size());
        o.add("replies", withReplies ? arr(rs.stream().limit(2).map(x -> comment(st, x, false)).collect(Collectors.toList())) : new JsonArray());
        o.add("mentions", mentions(st, str(c, "comment")));
        return o;
    }

    /** comments.CommentMention rows {mtext, id, type} for each "@DisplayName" of a player and each "#tag" in the text. */
    private static JsonArray mentions(Store st, String text) {
        JsonArray a = new JsonArray();
        for (JsonObject u : st.all("users")) {
            Matcher m = Pattern.compile("@" + Pattern.quote(str(u, "displayname")) + "(?!\\w)", Pattern.CASE_INSENSITIVE).matcher(text);
            if (!str(u, "displayname").isEmpty() && m.find()) a.add(mention(m.group(), str(u, "userid"), "user"));
        }
        Matcher m = Pattern.compile("#(\\w+)").matcher(text);
        while (m.find()) {
            String tag = m.group(1);
            a.add(mention(m.group(), str(st.where("tags", t -> str(t, "name").equalsIgnoreCase(tag)).stream().findFirst().orElse(null), "tagid"), "tag"));
        }
        return a;
    }

    private static JsonObject mention(String text, String id, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("mtext", text);
        o.addProperty("id", id);
        o.addProperty("type", type);
        return o;
    }

    /** An uploaded object: the key in a bucket of the S3 stand-in's folder (system property s3.dir), or null. */
    private static File upload(String key) {
        File[] buckets = new File(System.getProperty("s3.dir", "s3")).listFiles();
        for (File b : buckets == null ? new File[0] : buckets) if (new File(b, key).isFile()) return new File(b, key);
        return null;
    }

    /** Whole seconds of an MP4 file from its moov/mvhd box (timescale, duration); 0 when it has none. */
    private static long mp4Seconds(File f) {
        if (f == null) return 0;
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            long pos = 0, end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL, header = 8;
                byte[] type = new byte[4];
                in.readFully(type);
                if (size == 1) { size = in.readLong(); header = 16; } else if (size == 0) size = end - pos;
                if (size < header) return 0;
                String name = new String(type, StandardCharsets.ISO_8859_1);
                if (name.equals("moov")) { end = pos + size; pos += header; continue; }
                if (name.equals("mvhd")) {
                    int version = in.read();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long scale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return scale == 0 ? 0 : Math.round((double) duration / scale);
                }
                pos += size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static JsonObject ownComment(Store st, Req r) {
        JsonObject c = st.need("comments", "commentid", r.s("commentid"), "Comment");
        JsonObject p = st.find("posts", "postid", str(c, "entityid"));
        if (!str(c, "userid").equals(r.uid()) && !str(p, "userid").equals(r.uid())) throw new Fail(110, "This comment isn't yours");
        return c;
    }

    /** The user's own posts of a type (photos 2 also take facts 3), by status filter, newest first. */
    private static List<JsonObject> mine(Store st, String uid, int type, String status) {
        List<JsonObject> l = st.where("posts", p -> str(p, "userid").equals(uid) && !str(p, "status").equals("Deleted")
                && (num(p, "posttype") == type || type == 2 && num(p, "posttype") == 3)
                && (status.equalsIgnoreCase("All") || (status.equalsIgnoreCase("Reposted") ? !str(p, "parent_postid").isEmpty() : appStatus(p).equalsIgnoreCase(status))));
        l.sort(Comparator.comparing((JsonObject p) -> str(p, "created")).reversed());
        return l;
    }

    /** A post's status as the app's VideoStatus and PhotoPostStatus name it (Published is Listed). */
    static String appStatus(JsonObject p) {
        String s = str(p, "status");
        return s.equals("Published") ? "Listed" : s.equals("Pending") ? "In Progress" : s;
    }

    private static long hoursAgo(JsonObject p) {
        try {
            return java.time.Duration.between(java.time.LocalDateTime.parse(str(p, "created"), Store.TS),
                    java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)).toHours();
        } catch (Exception e) { return 0; }
    }

    /** myPost.MyVideo. */
    static JsonObject myVideo(Store st, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("videoid", str(p, "postid"));
        o.addProperty("userid", str(p, "userid"));
        o.addProperty("title", title(p));
        o.addProperty("thumbnail", str(p, "thumbnail"));
        o.addProperty("status", appStatus(p));
        o.addProperty("status_todisplay", appStatus(p));
        o.addProperty("views", str(p, "views"));
        o.addProperty("flat_noofviews", str(p, "views"));
        o.addProperty("comments", String.valueOf(st.count("comments", "entityid", str(p, "postid"))));
        o.addProperty("duration", num(p, "duration"));
        o.addProperty("pips_earned", str(p, "pips_earned"));
        o.addProperty("flat_pips_earned", str(p, "pips_earned"));
        o.addProperty("uploaded", str(p, "created"));
        o.addProperty("created_hrs_ago", hoursAgo(p));
        o.addProperty("is_unverified", 0);
        o.addProperty("isdatacomplete", str(p, "isdatacomplete").isEmpty() ? "1" : str(p, "isdatacomplete"));
        o.addProperty("is_repost", str(p, "parent_postid").isEmpty() ? 0 : 1);
        return o;
    }

    /** The MyPhotoPost rows of user_photos (shape chosen here; see the report). */
    static JsonObject myPhoto(Store st, JsonObject p) {
        JsonObject o = new JsonObject();
        int[] v = st.votes(str(p, "postid"), "");
        o.addProperty("messageboardid", str(p, "postid"));
        o.addProperty("userid", str(p, "userid"));
        o.addProperty("posttype", num(p, "posttype"));
        o.addProperty("message", str(p, "description"));
        o.addProperty("title", title(p));
        o.addProperty("image", str(p, "thumbnail"));
        o.addProperty("thumbnail", str(p, "thumbnail"));
        o.addProperty("flat_noofviews", str(p, "views"));
        o.addProperty("flat_pips_earned", str(p, "pips_earned"));
        o.add("images", p.has("images") ? p.get("images") : new JsonArray());
        o.addProperty("status", appStatus(p));
        o.addProperty("uploaded", str(p, "created"));
        o.addProperty("views", str(p, "views"));
        o.addProperty("comments", String.valueOf(st.count("comments", "entityid", str(p, "postid"))));
        o.addProperty("flat_likes", v[0]);
        o.addProperty("flat_dislikes", v[1]);
        o.addProperty("is_repost", str(p, "parent_postid").isEmpty() ? 0 : 1);
        return o;
    }

    private static JsonObject photoEdit(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("messageboardid", str(p, "postid"));
        o.addProperty("message", str(p, "description"));
        o.add("image", p.has("images") ? p.get("images") : new JsonArray());
        o.add("tags", p.has("tags") ? p.get("tags") : new JsonArray());
        o.addProperty("status", str(p, "status"));
        o.addProperty("allow_comment", str(p, "allow_comment"));
        o.addProperty("uploaded", str(p, "created"));
        o.addProperty("userid", str(p, "userid"));
        o.add("mentions", new JsonArray());
        return o;
    }

    private static JsonArray editVideo(Store st, JsonObject p) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"title", "description", "allow_comment", "age_restriction", "deviceid", "gameid", "status",
                "thumbnail", "userid", "videotype", "isdatacomplete", "challengechildid"})
            v.addProperty(k, str(p, k));
        v.addProperty("videoid", str(p, "postid"));
        v.addProperty("", str(p, "gamecategoryid")); // EVVideo.gameCategoryId is read from the key ""
        v.addProperty("challenge_gameid", str(p, "gameid"));
        v.addProperty("challenge_gamecategoryid", str(p, "gamecategoryid"));
        v.addProperty("full_video_preview_path", str(p, "video"));
        v.addProperty("views", str(p, "views"));
        v.addProperty("PIPS_Earned", str(p, "pips_earned"));
        v.addProperty("Ratings", String.valueOf(st.votes(str(p, "postid"), "")[0]));
        v.addProperty("display_delete_button", "Yes");
        v.addProperty("feedtype", num(p, "feedtype"));
        v.add("tags", p.has("tags") ? p.get("tags") : new JsonArray());
        v.add("mentions", new JsonArray());
        JsonObject h = new JsonObject();
        h.add("video", v);
        h.add("game", arr(st.all("games").stream().map(g -> idText(str(g, "gameid"), str(g, "gamename"))).collect(Collectors.toList())));
        h.add("game_category", arr(st.all("genres").stream().map(g -> idText(str(g, "gamegenreid"), str(g, "title"))).collect(Collectors.toList())));
        h.add("gaming_devices_collection", arr(st.all("devices")));
        h.add("age_restriction_collection", st.settings().get("age_restrictions"));
        h.add("video_type", st.settings().get("video_types"));
        JsonArray a = new JsonArray();
        a.add(h);
        return a;
    }

    private static JsonObject idText(String id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("text", text);
        return o;
    }

    private static List<JsonObject> playlists(Store st, String uid, boolean activeOnly) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject pl : st.where("playlists", x -> str(x, "userid").equalsIgnoreCase(uid) && (!activeOnly || str(x, "activestatus").equals("Active"))))
            l.add(playlistView(st, pl));
        l.sort(Comparator.comparingLong(x -> num(x, "displayorder")));
        return l;
    }

    private static JsonObject playlistView(Store st, JsonObject pl) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"playlistid", "title", "displayorder", "activestatus", "created", "updated"}) o.addProperty(k, str(pl, k));
        List<JsonObject> posts = playlistPosts(st, pl);
        o.addProperty("thumbnail", !str(pl, "thumbnail").isEmpty() || posts.isEmpty() ? str(pl, "thumbnail") : str(posts.get(0), "thumbnail"));
        o.addProperty("ttl_posts", String.valueOf(posts.size()));
        return o;
    }

    private static List<JsonObject> playlistPosts(Store st, JsonObject pl) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : pl.getAsJsonArray("posts")) {
            JsonObject p = st.find("posts", "postid", str(e.getAsJsonObject(), "postid"));
            if (p != null && Store.live(p)) l.add(p);
        }
        return l;
    }

    private static JsonObject ownPlaylist(Store st, Req r) {
        JsonObject pl = st.need("playlists", "playlistid", r.s("playlistid"), "Playlist");
        if (!str(pl, "userid").equals(r.uid())) throw new Fail(110, "This playlist isn't yours");
        return pl;
    }

    /** A PIPS movement the transaction report reads. */
    static void addTx(Store st, String uid, String type, long pips, String other) {
        JsonObject t = new JsonObject();
        t.addProperty("ref", st.newId("TX"));
        t.addProperty("userid", uid);
        t.addProperty("type", type);
        t.addProperty("pips", pips);
        t.addProperty("other", other);
        t.addProperty("datetime", Store.now());
        st.add("transactions", t);
    }
}
