/*
 * Backend stand-in (see BackendServer): players and follows, donations, notifications, XP and
 * daily bonuses, leaderboards, video games, shop and orders, transaction reports, analytics,
 * grapevines and the juice chat groups.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.Auth.NONE;
import static stubs.backend.BackendServer.Auth.OPTIONAL;
import static stubs.backend.BackendServer.Auth.REQUIRED;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.page;
import static stubs.backend.PostHandlers.PER;
import static stubs.backend.PostHandlers.addTx;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class PlayerHandlers {
    private PlayerHandlers() {}

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- players ----
        s.on("open-player-page", OPTIONAL, r -> ok("ok", "Player_Ganeral_Info", general(st, target(st, r.s("userid")), r.uid())));
        s.on("player-profile-main", REQUIRED, r -> ok("ok", "profile_main_info", general(st, r.user, r.uid())));
        s.on("get-player-rank-tab", OPTIONAL, r -> ok("ok", "rank_data", rankData(st, target(st, r.s("userid")))));
        s.on("get-player-emblems", NONE, r -> {
            JsonObject u = target(st, r.s("userid"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : st.all("emblems")) if (num(u, "xp") >= num(e, "min_xp")) l.add(e);
            return ok("ok", "emblems", arr(l));
        });
        s.on("get-player-about", OPTIONAL, r -> {
            JsonObject u = target(st, r.s("userid"));
            String id = str(u, "userid");
            JsonObject gi = AuthHandlers.social(u);
            gi.addProperty("userid", id);
            gi.addProperty("followers", String.valueOf(st.count("follows", "channel_userid", id)));
            gi.addProperty("following", String.valueOf(st.count("follows", "userid", id)));
            JsonObject c = st.find("countries", "countryid", str(u, "countryid"));
            gi.addProperty("country_code", str(c, "countrycode"));
            gi.addProperty("country_image", st.base + "media/flag-" + str(c, "countrycode").toLowerCase(Locale.ROOT) + ".png");
            JsonArray games = new JsonArray();
            for (JsonObject g : st.all("games")) {
                List<JsonObject> posts = st.where("posts", p -> str(p, "userid").equals(id) && str(p, "gameid").equals(str(g, "gameid")) && Store.live(p));
                if (posts.isEmpty()) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"gameid", "gamename", "gameimage", "flat_game_rating"}) o.addProperty(k, str(g, k));
                o.addProperty("totalViews", String.valueOf(posts.stream().mapToLong(p -> num(p, "views")).sum()));
                games.add(o);
            }
            JsonArray platforms = new JsonArray();
            for (JsonObject d : st.all("devices"))
                if (st.where("posts", p -> str(p, "userid").equals(id) && str(p, "deviceid").equals(str(d, "deviceid"))).size() > 0) platforms.add(d);
            JsonObject video = new JsonObject();
            video.addProperty("video", str(u, "profile_video"));
            JsonObject about = new JsonObject();
            about.add("general_info", gi);
            about.add("games_iplay", games);
            about.add("platform", platforms);
            about.add("user_profile_video", video);
            return ok("ok", "about_tab", arr(List.of(about)));
        });
        s.on("es-get-players", OPTIONAL, r -> {
            String mode = r.s("mode", "all"), of = r.s("fuserid", r.uid());
            Predicate<JsonObject> f = u -> num(u, "verified") == 1;
            if (mode.equals("partner")) f = f.and(u -> num(u, "cutype") == 2);
            if (mode.equals("following")) f = f.and(u -> st.follows(of, str(u, "userid")));
            if (mode.equals("followers")) f = f.and(u -> st.follows(str(u, "userid"), of));
            JsonObject stats = new JsonObject();
            stats.addProperty("numberofusers", st.where("users", u -> num(u, "verified") == 1).size());
            stats.addProperty("numberofvideos", st.where("posts", p -> num(p, "posttype") == 1 && Store.live(p)).size());
            stats.addProperty("total_pips_earned", st.all("users").stream().mapToLong(u -> num(u, "pips_earned")).sum());
            stats.addProperty("total_balance_pips", st.all("users").stream().mapToLong(u -> num(u, "pips")).sum());
            stats.addProperty("verified_views", st.all("posts").stream().mapToLong(p -> num(p, "views")).sum());
            return ok("ok", "Platform_Stats", stats, "Players", players(st, r, f, "es-get-players"));
        });
        s.on("player-following", OPTIONAL, r -> {
            String of = r.s("userid");
            return ok("ok", "Following_Players", players(st, r, u -> st.follows(of, str(u, "userid")), "player-following"));
        });
        s.on("player-followers", OPTIONAL, r -> {
            String of = r.s("userid");
            return ok("ok", "Player_Followers", players(st, r, u -> st.follows(str(u, "userid"), of), "player-followers"));
        });
        s.on("search-players", OPTIONAL, r -> {
            String q = r.s("searchtext").toLowerCase(Locale.ROOT);
            JsonArray a = new JsonArray();
            for (JsonObject u : st.where("users", u -> num(u, "verified") == 1 && !str(u, "userid").equals(r.uid())
                    && str(u, "displayname").toLowerCase(Locale.ROOT).contains(q))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(u, "userid"));
                o.addProperty("text", str(u, "displayname"));
                o.addProperty("userimage", str(u, "userimage"));
                o.addProperty("cutype", num(u, "cutype"));
                o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
                a.add(o);
            }
            return ok(a.size() + " players found", "players", a);
        });
        s.on("follow-unfollow-channel-user", REQUIRED, r -> {
            JsonObject u = target(st, r.s("channel_userid"));
            String id = str(u, "userid");
            if (id.equals(r.uid())) throw new Fail(110, "You can't follow yourself");
            JsonObject f = st.find2("follows", "userid", r.uid(), "channel_userid", id);
            JsonObject o;
            if (f != null) {
                st.remove("follows", x -> x == f);
                o = ok("UnSubscribed");
            } else {
                JsonObject n = new JsonObject();
                n.addProperty("userid", r.uid());
                n.addProperty("channel_userid", id);
                n.addProperty("datetime", Store.now());
                st.add("follows", n);
                st.notify(id, r.user, "following", "New follower", str(r.user, "displayname") + " started following you", "", 0, "");
                o = ok("Subscribed");
            }
            o.addProperty("Message", o.get("message").getAsString().equals("Subscribed") ? "You now follow " + str(u, "displayname") : "You unfollowed " + str(u, "displayname"));
            o.addProperty("playerId", id);
            return o;
        });
        s.on("onboarding", REQUIRED, r -> ok("ok", "onboarding", onboarding(st, r.user)));
        s.on("slug-to-id", OPTIONAL, r -> {
            String slug = r.s("slug");
            if (r.s("type", "User").equalsIgnoreCase("Game")) {
                JsonObject g = st.find("games", "slug", slug);
                if (g == null) g = st.find("games", "gameid", slug);
                if (g == null) throw new Fail(110, "Game not found");
                if (num(g, "onboarding_only") == 1 && (r.user == null || !onboarded(st, r.user)))
                    throw new Fail(139, "Finish onboarding to open this game");
                return ok("ok", "id", str(g, "gameid"));
            }
            JsonObject u = st.find("users", "displayname", slug);
            if (u == null) u = st.user(slug);
            if (u == null) throw new Fail(110, "Player not found");
            return ok("ok", "id", str(u, "userid"));
        });
        s.on("verify-donation", REQUIRED, r -> {
            JsonObject to = target(st, r.s("recipient_userid"));
            if (str(to, "userid").equals(r.uid())) throw new Fail(114, "You can't donate to yourself");
            JsonObject d = new JsonObject();
            d.addProperty("recipient_userid", str(to, "userid"));
            d.addProperty("recipient_name", str(to, "displayname"));
            d.addProperty("user_available_pips", str(r.user, "pips"));
            return ok("ok", "recipient_detail", arr(List.of(d)));
        });
        s.on("donate-pips", REQUIRED, r -> {
            JsonObject to = target(st, r.s("recipient_userid"));
            long pips = r.i("pips", 0);
            if (str(to, "userid").equals(r.uid())) throw new Fail(114, "You can't donate to yourself");
            if (pips <= 0) throw new Fail(114, "Enter the PIPS to donate");
            if (pips > num(r.user, "pips")) throw new Fail(114, "You don't have enough PIPS");
            Store.inc(r.user, "pips", -pips);
            Store.inc(r.user, "pips_donated", pips);
            Store.inc(to, "pips", pips);
            Store.inc(to, "pips_received", pips);
            JsonObject d = new JsonObject();
            d.addProperty("ref", st.newId("DN"));
            d.addProperty("from", r.uid());
            d.addProperty("to", str(to, "userid"));
            d.addProperty("pips", pips);
            d.addProperty("message", r.s("txtDonateMessage"));
            d.addProperty("datetime", Store.now());
            st.add("donations", d);
            st.notify(str(to, "userid"), r.user, "donation", "PIPS received",
                    str(r.user, "displayname") + " donated " + pips + " PIPS" + (r.s("txtDonateMessage").isEmpty() ? "" : ": " + r.s("txtDonateMessage")), "", 0, "");
            JsonObject dd = new JsonObject();
            dd.addProperty("recipient_userid", str(to, "userid"));
            dd.addProperty("recipient_name", str(to, "displayname"));
            dd.addProperty("donated_pips", String.valueOf(pips));
            return ok("Donated " + pips + " PIPS to " + str(to, "displayname"), "donation_detail", arr(List.of(dd)));
        });

        // ---- notifications ----
        s.on("get-notifications-v2", REQUIRED, r -> {
            List<JsonObject> l = myNotes(st, r);
            l.sort(Comparator.comparingLong((JsonObject n) -> num(n, "id")).reversed());
            return ok("ok", "Notifications", page(l, r.page(), PER, st.base + "get-notifications-v2"), "total_notifications", l.size());
        });
        s.on("read-notifications", REQUIRED, r -> {
            String id = r.s("id");
            List<JsonObject> l = myNotes(st, r).stream().filter(n -> id.isEmpty() || str(n, "id").equals(id)).collect(Collectors.toList());
            if (!id.isEmpty() && l.isEmpty()) throw new Fail(110, "Notification not found");
            l.forEach(n -> n.addProperty("is_read", 1));
            return ok("Marked as read", "id", id);
        });
        s.on("delete-notifications", REQUIRED, r -> {
            String id = r.s("id");
            int before = myNotes(st, r).size();
            st.remove("notifications", n -> str(n, "userid").equals(r.uid()) && (id.isEmpty() || str(n, "id").equals(id)));
            if (!id.isEmpty() && before == myNotes(st, r).size()) throw new Fail(110, "Notification not found");
            return ok(id.isEmpty() ? "All notifications deleted" : "Notification deleted", "id", id);
        });
        s.on("get-notifications-count", REQUIRED, r -> ok("ok", "total_notifications", myNotes(st, r).size(),
                "total_challenges", openChallenges(st, r)));
        s.on("get-unread-notifications-count", REQUIRED, r -> ok("ok", "total_notifications",
                myNotes(st, r).stream().filter(n -> num(n, "is_read") == 0).count(), "total_challenges", openChallenges(st, r)));

        // ---- XP and daily bonuses ----
        s.on("open-steak-xp-page", REQUIRED, r -> ok("ok", "Streak", streak(st, r.user)));
        s.on("claim-streak-xp", REQUIRED, r -> {
            JsonObject day = todayXp(st, r.user);
            if (num(day, "claimed") == 1) throw new Fail(110, "Today's XP is already claimed");
            long xp = streakXp(st, streakDays(r.user) + 1);
            day.addProperty("claimed", 1);
            day.addProperty("xp", xp);
            Store.inc(r.user, "xp", xp);
            return ok("You earned " + xp + " XP", "Streak", streak(st, r.user));
        });
        s.on("get-xp-actions-v2", REQUIRED, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.all("xp_actions")) {
                JsonObject o = a.deepCopy();
                for (JsonElement e : o.getAsJsonArray("domains")) {
                    JsonObject d = e.getAsJsonObject();
                    long n = xpCount(st, r.uid(), str(d, "rtype"));
                    d.addProperty("XP_count", n);
                    d.addProperty("XP_earned", n * num(d, "xp"));
                }
                out.add(o);
            }
            return ok("ok", "XP", out);
        });
        s.on("open-streak-xp-bonus-page", REQUIRED, r -> ok("ok", "data", xpBonus(st, r.user)));
        s.on("claim-streak-rewarded-xp-pips-bonus", REQUIRED, r -> {
            JsonObject b = claimButton(st, r.user, "xp_bonus", r.s("buttontype"));
            boolean pips = str(b, "type").equals("pips");
            Store.inc(r.user, pips ? "pips" : "xp", num(b, "reward_xp"));
            if (pips) addTx(st, r.uid(), "streak_bonus", num(b, "reward_xp"), "");
            return ok("You earned " + str(b, "reward_xp") + (pips ? " PIPS" : " XP"), "data", xpBonus(st, r.user));
        });
        s.on("open-daily-pips-bonus-page", REQUIRED, r -> ok("ok", "data", pipsBonus(st, r.user)));
        s.on("claim-daily-rewarded-pips-bonus", REQUIRED, r -> {
            JsonObject b = claimButton(st, r.user, "pips_bonus", r.s("buttontype"));
            Store.inc(r.user, "pips", num(b, "reward_xp"));
            addTx(st, r.uid(), "daily_bonus", num(b, "reward_xp"), "");
            return ok("You earned " + str(b, "reward_xp") + " PIPS", "data", pipsBonus(st, r.user));
        });

        // ---- leaderboard (users) ----
        s.on("get-leaderboard-data", NONE, r -> {
            String type = r.s("type", "HXP");
            ToLongFunction<JsonObject> score;
            switch (type) {
                case "MV": score = u -> views(st, str(u, "userid")); break;
                case "MF": score = u -> st.count("follows", "channel_userid", str(u, "userid")); break;
                case "PE": score = u -> num(u, "pips_earned"); break;
                case "CN": score = u -> num(u, "pips_donated"); break;
                case "ML": score = u -> likes(st, str(u, "userid")); break;
                case "MD": score = u -> donations(st, str(u, "userid"), "to"); break;
                case "PD": score = u -> donations(st, str(u, "userid"), "from"); break;
                case "MC": score = u -> commentsIn(st, str(u, "userid")); break;
                default: score = u -> num(u, "xp");
            }
            List<JsonObject> users = st.where("users", u -> num(u, "verified") == 1);
            users.sort(Comparator.comparingLong(score).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : users) {
                JsonObject o = st.player(u, "");
                String id = str(u, "userid");
                o.addProperty("current_rank", rows.size() + 1);
                o.addProperty("previous_rank", rows.size() + 1);
                o.addProperty("rank", rows.size() + 1);
                o.addProperty("reportid", rows.size() + 1);
                o.addProperty("views", String.valueOf(views(st, id)));
                o.addProperty("subscribers", String.valueOf(st.count("follows", "channel_userid", id)));
                o.addProperty("pips", type.equals("PD") ? String.valueOf(donations(st, id, "from")) : str(u, "pips_earned"));
                o.addProperty("donations", String.valueOf(donations(st, id, "to")));
                o.addProperty("chain", str(u, "pips_donated"));
                o.addProperty("likes", String.valueOf(likes(st, id)));
                o.addProperty("comments", String.valueOf(commentsIn(st, id)));
                o.addProperty("membersince", str(u, "membersince"));
                o.addProperty("country", o.get("country_name").getAsString());
                o.addProperty("datetime", Store.now());
                rows.add(o);
            }
            JsonObject res = new JsonObject();
            res.addProperty("success", 1);
            res.add("data", page(rows, r.page(), PER, st.base + "get-leaderboard-data"));
            res.addProperty("lastupdated", Store.now());
            return res;
        });

        // ---- video games ----
        s.on("get-games", OPTIONAL, r -> {
            String q = r.s("searchtext").toLowerCase(Locale.ROOT), genre = r.s("gamegenreid", "");
            List<JsonObject> l = st.where("games", g -> str(g, "gamename").toLowerCase(Locale.ROOT).contains(q)
                    && (genre.isEmpty() || str(g, "gamegenreid").equals(genre)));
            l = l.stream().map(g -> game(st, g)).collect(Collectors.toList());
            if (r.s("sortby").matches("(?i).*view.*|popular")) l.sort(Comparator.comparingLong((JsonObject g) -> num(g, "totalviews")).reversed());
            else l.sort(Comparator.comparing(g -> str(g, "gamename")));
            int from = (r.page() - 1) * 20;
            return ok("ok", "Games", arr(l.subList(Math.min(from, l.size()), Math.min(from + 20, l.size()))));
        });
        s.on("get-game-genres-filter", NONE, r -> ok("ok", "Game_Genres", arr(st.all("genres"))));
        s.on("open-game-page", OPTIONAL, r -> {
            JsonObject g = st.need("games", "gameid", r.s("gameid"), "Game");
            JsonObject mine = st.find2("game_ratings", "gameid", str(g, "gameid"), "userid", r.uid());
            JsonArray cats = new JsonArray();
            for (String[] c : new String[][]{{"1", "Videos"}, {"2", "Slices"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c[0]);
                o.addProperty("name", c[1]);
                cats.add(o);
            }
            long videos = st.where("posts", p -> Store.live(p) && str(p, "gameid").equals(str(g, "gameid"))).size();
            return ok("ok", "Game", game(st, g), "Game_Category_Filter", cats, "Rating", mine, "Total_Videos_Count", String.valueOf(videos));
        });
        s.on("get-game-players", NONE, r -> {
            String gid = r.s("gameid");
            List<JsonObject> l = st.where("users", u -> !st.where("posts", p -> Store.live(p) && str(p, "gameid").equals(gid)
                    && str(p, "userid").equals(str(u, "userid"))).isEmpty()).stream().map(u -> st.player(u, "")).collect(Collectors.toList());
            return ok("ok", "Game_Players", arr(l));
        });
        s.on("give-rating-to-game", REQUIRED, r -> {
            JsonObject g = st.need("games", "gameid", r.s("gameid"), "Game");
            int rating = r.i("rating", 0);
            if (rating < 1 || rating > 10) throw new Fail(110, "Rate from 1 to 10");
            st.remove("game_ratings", x -> str(x, "gameid").equals(str(g, "gameid")) && str(x, "userid").equals(r.uid()));
            JsonObject x = new JsonObject();
            x.addProperty("ratingid", st.newId("gr"));
            x.addProperty("gameid", str(g, "gameid"));
            x.addProperty("userid", r.uid());
            x.addProperty("rating", rating);
            x.addProperty("datetime", Store.now());
            st.add("game_ratings", x);
            JsonObject d = new JsonObject();
            d.addProperty("rated_date", Store.today());
            d.addProperty("rated_time", Store.now().substring(11));
            d.addProperty("rating_given", rating);
            return ok("Thanks for rating", "RatingDetail", arr(List.of(d)));
        });

        // ---- shop and orders ----
        s.on("open-shop-page", REQUIRED, r -> ok("ok", "Brand_Filter", arr(st.all("brands")),
                "Charity_Products", arr(st.where("products", p -> str(p, "ptype").equals("charity")))));
        s.on("get-shop-products", OPTIONAL, r -> {
            String brand = r.s("brandid"), q = r.s("searchtext").toLowerCase(Locale.ROOT);
            List<JsonObject> l = st.where("products", p -> (brand.isEmpty() || str(p, "brandid").equals(brand))
                    && (str(p, "productname") + " " + str(p, "brandname")).toLowerCase(Locale.ROOT).contains(q));
            return ok("ok", "Out_Of_Stock_Button_Caption", "Out of stock", "Shop_Products", page(l, r.page(), PER, st.base + "get-shop-products"));
        });
        s.on("get-product-info", NONE, r -> {
            JsonObject p = st.need("products", "productid", r.s("productid"), "Product");
            JsonObject o = product(st, p);
            for (String k : new String[]{"productname", "productslug", "ptype", "short_description", "terms"}) o.addProperty(k, str(p, k));
            for (int i = 1; i <= 5; i++) o.addProperty("gallery" + i, str(p, "producttumbnail").replace(".png", "-g" + i + ".png"));
            return ok("ok", "Out_Of_Stock_Button_Caption", "Out of stock", "Product", o);
        });
        s.on("open-order-page", REQUIRED, r -> {
            JsonObject p = st.need("products", "productid", r.s("productid"), "Product");
            JsonObject acc = new JsonObject();
            for (String k : new String[]{"address1", "address2", "city", "postcode", "country"}) acc.addProperty(k, str(r.user, k));
            JsonObject c = st.find("countries", "countryid", str(r.user, "countryid"));
            acc.addProperty("country_code", str(c, "countrycode"));
            acc.addProperty("flat_pips_balance", num(r.user, "pips"));
            acc.addProperty("amount_to_charge", str(p, "price"));
            acc.addProperty("exchangerate", "1");
            acc.addProperty("handling_fee", "0");
            acc.addProperty("symbol", "£");
            acc.addProperty("code", "GBP");
            // Paid with PIPS only: no card-payment intent, so the app shows its PIPS panel.
            return ok("ok", "Product", product(st, p), "UserAccountInfo", acc);
        });
        s.on("create-order", REQUIRED, r -> {
            JsonObject p = st.need("products", "productid", r.s("productid"), "Product");
            if (num(p, "outofstock") == 1) throw new Fail(113, "This product is out of stock");
            long pips = num(p, "pips");
            if (pips > num(r.user, "pips")) throw new Fail(113, "You don't have enough PIPS for this order");
            Store.inc(r.user, "pips", -pips);
            JsonObject o = new JsonObject();
            o.addProperty("ref", st.newId("ORD"));
            o.addProperty("userid", r.uid());
            o.addProperty("productid", str(p, "productid"));
            o.addProperty("name", str(p, "productname"));
            o.addProperty("pips", pips);
            o.addProperty("gbpamount", str(p, "price"));
            o.addProperty("orderstatus", "Placed");
            o.addProperty("hostname", "app");
            o.addProperty("datetime", Store.now());
            st.add("orders", o);
            return ok("Order placed", "Order", str(o, "ref"));
        });

        // ---- transaction report ----
        s.on("get-transaction-report", REQUIRED, r -> transactions(st, r));

        // ---- analytics ----
        s.on("get-analytic-filters", REQUIRED, r -> {
            JsonArray months = new JsonArray();
            LocalDate d = LocalDate.now().withDayOfMonth(1);
            for (int i = 0; i < 6; i++, d = d.minusMonths(1)) {
                JsonObject m = new JsonObject();
                m.addProperty("m", d.getMonthValue());
                m.addProperty("y", d.getYear());
                m.addProperty("val", String.format("%02d-%d", d.getMonthValue(), d.getYear()));
                m.addProperty("todisplay", d.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.UK) + " " + d.getYear());
                months.add(m);
            }
            List<JsonObject> vids = st.where("posts", p -> str(p, "userid").equals(r.uid()) && num(p, "posttype") == 1 && !str(p, "status").equals("Deleted"));
            vids.sort(Comparator.comparingLong((JsonObject p) -> num(p, "views")).reversed());
            JsonObject h = new JsonObject();
            h.add("month_years_filter", months);
            h.add("Top3Videos", arr(vids.stream().limit(3).map(p -> PostHandlers.myVideo(st, p)).collect(Collectors.toList())));
            return ok("ok", "data", arr(List.of(h)));
        });
        s.on("get-analytic-chart-data", REQUIRED, r -> {
            String f = r.s("monthyear_filter", String.format("%02d-%d", LocalDate.now().getMonthValue(), LocalDate.now().getYear()));
            String ym = f.matches("\\d{1,2}-\\d{4}") ? f.substring(f.indexOf('-') + 1) + "-" + String.format("%02d", Integer.parseInt(f.substring(0, f.indexOf('-')))) : f;
            List<JsonObject> mine = st.where("posts", p -> str(p, "userid").equals(r.uid()));
            List<String> ids = mine.stream().map(p -> str(p, "postid")).collect(Collectors.toList());
            LocalDate first = LocalDate.parse(ym + "-01");
            JsonArray data = new JsonArray();
            for (int day = 1; day <= first.lengthOfMonth(); day++) {
                String date = first.withDayOfMonth(day).toString();
                JsonObject o = new JsonObject();
                o.addProperty("label", String.valueOf(day));
                o.addProperty("total_views", String.valueOf(st.where("views", v -> ids.contains(str(v, "postid")) && str(v, "datetime").startsWith(date)).size()));
                o.addProperty("total_pips_earned", String.valueOf(st.where("transactions", t -> str(t, "userid").equals(r.uid())
                        && str(t, "type").startsWith("earned") && str(t, "datetime").startsWith(date)).stream().mapToLong(t -> num(t, "pips")).sum()));
                data.add(o);
            }
            long comments = st.where("comments", c -> ids.contains(str(c, "entityid")) && str(c, "created").startsWith(ym)).size();
            return ok("ok", "data", data, "total_comments", String.valueOf(comments));
        });

        // ---- grapevine ----
        s.on("get-grapevines", NONE, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st.where("grapevines", g -> str(g, "activestatus").equals("1"))) {
                JsonObject o = g.deepCopy();
                JsonObject u = st.user(str(g, "userid"));
                o.addProperty("displayname", str(u, "displayname"));
                o.addProperty("userimage", str(u, "userimage"));
                o.addProperty("cutype", num(u, "cutype"));
                o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
                l.add(o);
            }
            l.sort(Comparator.comparingLong(g -> num(g, "displayorder")));
            return ok("ok", "Grapevines", arr(l));
        });

        // ---- juice chat groups (raw-body parsers: always HTTP 200) ----
        // The chat stand-in runs in this process (tests, the start command): the groups are made there.
        for (JsonObject g : st.all("chat_groups")) {
            com.cometchat.pro.core.CometChat.createGroup(new com.cometchat.pro.models.Group(str(g, "groupid"), str(g, "name"), str(g, "type"), null), "", null);
        }
        s.on200("get-chat-groups", REQUIRED, r -> {
            if (num(r.user, "juice_banned") == 1) throw new Fail(147, "You are banned from Juice");
            List<JsonObject> l = st.all("chat_groups");
            l.sort(Comparator.comparingLong(g -> num(g, "displayorder")));
            return ok("ok", "chat_groups", arr(l));
        });
        s.on200("get-chat-moderators", REQUIRED, r -> {
            if (num(r.user, "juice_banned") == 1) throw new Fail(147, "You are banned from Juice");
            return ok("ok", "chat_moderators", arr(st.all("chat_moderators")), "stickers", arr(st.all("stickers")));
        });
        s.on200("delete-chat-message", REQUIRED, r -> {
            moderator(st, r);
            if (r.s("messageid").isEmpty()) throw new Fail(110, "No message given");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"message_userid", "messageid", "groupid"}) d.addProperty(k, r.s(k));
            d.addProperty("deleted_by", r.uid());
            d.addProperty("datetime", Store.now());
            st.add("deleted_chat_messages", d);
            com.cometchat.pro.core.CometChat.deleteMessage(r.i("messageid", 0), "", null);
            return ok("Message deleted");
        });
        s.on200("block-user-from-juice", REQUIRED, r -> {
            moderator(st, r);
            JsonObject u = target(st, r.s("userid_to_block"));
            if (st.find("chat_moderators", "userid", str(u, "userid")) != null) throw new Fail(110, "Moderators can't be blocked");
            u.addProperty("juice_banned", 1);
            return ok(str(u, "displayname") + " is blocked from Juice");
        });
    }

    // ---- helpers ----

    private static JsonObject target(Store st, String id) {
        JsonObject u = st.user(id);
        if (u == null) throw new Fail(110, "Player not found");
        return u;
    }

    private static long views(Store st, String uid) {
        return st.where("posts", p -> str(p, "userid").equals(uid)).stream().mapToLong(p -> num(p, "views")).sum();
    }

    /** Likes (ratings of 1 and up) on the user's posts. */
    private static long likes(Store st, String uid) {
        return st.where("ratings", v -> num(v, "rating") > 0 && str(st.find("posts", "postid", str(v, "postid")), "userid").equals(uid)).size();
    }

    /** PIPS of the donations with the user on the given side: "to" received, "from" donated. */
    private static long donations(Store st, String uid, String side) {
        return st.where("donations", d -> str(d, side).equals(uid)).stream().mapToLong(d -> num(d, "pips")).sum();
    }

    /** Comments others left on the user's posts. */
    private static long commentsIn(Store st, String uid) {
        return st.where("comments", c -> !str(c, "userid").equals(uid) && !str(c, "status").equals("Deleted")
                && str(st.find("posts", "postid", str(c, "entityid")), "userid").equals(uid)).size();
    }

    private static JsonObject players(Store st, Req r, Predicate<JsonObject> f, String path) {
        List<JsonObject> l = st.where("users", f.and(u -> num(u, "verified") == 1)).stream().map(u -> st.player(u, r.uid())).collect(Collectors.toList());
        if (r.s("sortby").matches("(?i).*(name|alpha).*")) l.sort(Comparator.comparing(o -> str(o, "name").toLowerCase(Locale.ROOT)));
        else l.sort(Comparator.comparingLong((JsonObject o) -> num(o, "xp")).reversed());
        return page(l, r.page(), PER, st.base + path);
    }

    /** players.PlayersGeneralInformation. */
    private static JsonObject general(Store st, JsonObject u, String viewer) {
        String id = str(u, "userid");
        JsonObject o = st.player(u, viewer);
        JsonObject r = st.rank(u);
        List<JsonObject> posts = st.where("posts", p -> str(p, "userid").equals(id) && Store.live(p));
        o.addProperty("followers", String.valueOf(st.count("follows", "channel_userid", id)));
        o.addProperty("following", String.valueOf(st.count("follows", "userid", id)));
        o.addProperty("biostatus", str(u, "biostatus"));
        o.addProperty("profile_bg_img", str(u, "profile_bg_img"));
        o.addProperty("channel_bg_img", str(u, "profile_bg_img"));
        o.addProperty("member_since", str(u, "membersince"));
        o.addProperty("activestatus", "1");
        o.addProperty("Views", String.valueOf(views(st, id)));
        o.addProperty("PIPS_Earned", str(u, "pips_earned").isEmpty() ? "0" : str(u, "pips_earned"));
        o.addProperty("PIPS_Donated", str(u, "pips_donated").isEmpty() ? "0" : str(u, "pips_donated"));
        o.addProperty("PIPS_Balance", id.equals(viewer) ? str(u, "pips") : "");
        o.addProperty("nooftimes_donated", String.valueOf(st.count("donations", "from", id)));
        o.addProperty("total_videos", String.valueOf(posts.stream().filter(p -> num(p, "posttype") == 1).count()));
        o.addProperty("total_photos", String.valueOf(posts.stream().filter(p -> num(p, "posttype") == 2).count()));
        o.addProperty("total_posts", String.valueOf(posts.size()));
        o.addProperty("today_earned_xp", String.valueOf(todayXpEarned(st, u)));
        o.addProperty("alltime_age", str(u, "membersince"));
        o.addProperty("current_age", 0);
        o.addProperty("is_live_on_twitch", "0");
        o.addProperty("rank", num(r, "rank"));
        o.add("user_settings", AuthHandlers.settings(u));
        return o;
    }

    private static JsonObject rankData(Store st, JsonObject u) {
        JsonObject r = st.rank(u), next = st.nextRank(u);
        long lo = num(r, "min_xp"), hi = num(next, "min_xp"), xp = num(u, "xp");
        JsonObject o = new JsonObject();
        o.addProperty("userid", str(u, "userid"));
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("xp", String.valueOf(xp));
        o.addProperty("rank", num(r, "rank"));
        o.addProperty("rank_name", str(r, "rank_name"));
        o.addProperty("rank_image", str(r, "rank_image"));
        o.addProperty("current_level", num(r, "rank"));
        o.addProperty("next_lvl", num(next, "rank"));
        o.addProperty("next_unlock_rank_name", str(next, "rank_name"));
        o.addProperty("next_unlock_rank_enabled_features", str(next, "features"));
        o.addProperty("acquired_percent_to_reach_next_level", hi > lo ? (int) ((xp - lo) * 100 / (hi - lo)) : 100);
        o.addProperty("today_earned_xp", String.valueOf(todayXpEarned(st, u)));
        return o;
    }

    private static JsonObject onboarding(Store st, JsonObject u) {
        String id = str(u, "userid");
        JsonObject o = new JsonObject();
        o.addProperty("follow", st.count("follows", "userid", id) > 0 ? 1 : 0);
        o.addProperty("watch", st.count("views", "userid", id) > 0 ? 1 : 0);
        o.addProperty("profile_image", str(u, "userimage").contains("/uploads/") ? 1 : 0);
        o.addProperty("juice", num(u, "on_comet") == 1 ? 1 : 0);
        return o;
    }

    private static boolean onboarded(Store st, JsonObject u) {
        JsonObject o = onboarding(st, u);
        return num(o, "follow") + num(o, "watch") + num(o, "profile_image") + num(o, "juice") == 4;
    }

    /** Challenges waiting for this user's answer. */
    private static long openChallenges(Store st, Req r) {
        return st.where("challenges", c -> str(c, "opponent_id").equals(r.uid()) && num(c, "challenge_status") == ArcadeHandlers.AWAITING).size();
    }

    private static List<JsonObject> myNotes(Store st, Req r) {
        return st.where("notifications", n -> str(n, "userid").equals(r.uid()));
    }

    private static JsonObject game(Store st, JsonObject g) {
        JsonObject o = g.deepCopy();
        String id = str(g, "gameid");
        List<JsonObject> posts = st.where("posts", p -> Store.live(p) && str(p, "gameid").equals(id));
        List<JsonObject> ratings = st.where("game_ratings", x -> str(x, "gameid").equals(id));
        o.addProperty("totalviews", String.valueOf(posts.stream().mapToLong(p -> num(p, "views")).sum()));
        o.addProperty("totalpipsearned", String.valueOf(posts.stream().mapToLong(p -> num(p, "pips_earned")).sum()));
        o.addProperty("flat_game_rating", ratings.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", ratings.stream().mapToLong(x -> num(x, "rating")).average().orElse(0)));
        return o;
    }

    private static JsonObject product(Store st, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productid", str(p, "productid"));
        o.addProperty("product_title", str(p, "productname"));
        o.addProperty("brandid", str(p, "brandid"));
        o.addProperty("brand_title", str(p, "brandname"));
        o.addProperty("featured_thumbnail", str(p, "producttumbnail"));
        o.addProperty("pipsrequired", num(p, "pips"));
        o.addProperty("price", str(p, "price"));
        o.addProperty("price_todisplay", str(p, "price_todisplay"));
        o.addProperty("rewardtype", str(p, "ptype"));
        o.addProperty("outofstock", num(p, "outofstock"));
        return o;
    }

    // ---- XP streak: one claim a day; the streak is the run of consecutive claimed days up to yesterday ----

    private static JsonObject todayXp(Store st, JsonObject u) {
        if (!u.has("xp_days")) u.add("xp_days", new JsonArray());
        for (JsonElement e : u.getAsJsonArray("xp_days"))
            if (str(e.getAsJsonObject(), "date").equals(Store.today())) return e.getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("date", Store.today());
        d.addProperty("claimed", 0);
        u.getAsJsonArray("xp_days").add(d);
        return d;
    }

    private static boolean claimedOn(JsonObject u, String date) {
        if (!u.has("xp_days")) return false;
        for (JsonElement e : u.getAsJsonArray("xp_days"))
            if (str(e.getAsJsonObject(), "date").equals(date) && num(e.getAsJsonObject(), "claimed") == 1) return true;
        return false;
    }

    private static int streakDays(JsonObject u) {
        int n = 0;
        LocalDate d = LocalDate.now(java.time.ZoneOffset.UTC).minusDays(1);
        while (claimedOn(u, d.toString()) && n < 6) { n++; d = d.minusDays(1); }
        return n;
    }

    private static long streakXp(Store st, int day) {
        JsonArray a = st.settings().getAsJsonArray("streak_xp");
        return a.get(Math.min(day, a.size()) - 1).getAsLong();
    }

    private static long todayXpEarned(Store st, JsonObject u) {
        return claimedOn(u, Store.today()) ? num(todayXp(st, u), "xp") : 0;
    }

    private static JsonObject streak(Store st, JsonObject u) {
        int done = streakDays(u);
        boolean today = claimedOn(u, Store.today());
        LocalDate start = LocalDate.now(java.time.ZoneOffset.UTC).minusDays(done);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            JsonObject o = new JsonObject();
            o.addProperty("day", i + 1);
            o.addProperty("day_name", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.UK));
            o.addProperty("date", d.toString());
            o.addProperty("xp", streakXp(st, i + 1));
            boolean claimed = claimedOn(u, d.toString());
            o.addProperty("earned_xp", claimed ? streakXp(st, i + 1) : 0);
            // the app reads these flags as "Y"/"N" (DailyXpItemAdapter, XpFragment)
            o.addProperty("is_claimed", claimed ? "Y" : "N");
            o.addProperty("is_current_day", i == done ? "Y" : "N");
            o.addProperty("completed_percent", claimed ? 100 : 0);
            o.addProperty("is_milestone_day", i == 6 ? 1 : 0);
            o.addProperty("streak", done + (today ? 1 : 0));
            o.addProperty("total_xp_available", streakXp(st, i + 1));
            days.add(o);
        }
        JsonObject active = new JsonObject();
        active.addProperty("xp_app", todayXpEarned(st, u));
        active.addProperty("xp_web", 0);
        active.addProperty("xp_today", todayXpEarned(st, u));
        active.addProperty("xp_earned_today", todayXpEarned(st, u));
        JsonObject total = rankData(st, u);
        total.addProperty("xp", num(u, "xp"));
        JsonObject o = new JsonObject();
        o.add("day_xp_bonus", days);
        o.add("daily_active_xp_available", arr(List.of(active)));
        o.add("total_xp", total);
        return o;
    }

    private static long xpCount(Store st, String uid, String rtype) {
        switch (rtype) {
            case "comment": return st.count("comments", "userid", uid);
            case "rate": return st.count("ratings", "userid", uid);
            case "follow": return st.count("follows", "userid", uid);
            case "upload": return st.where("posts", p -> str(p, "userid").equals(uid) && str(p, "parent_postid").isEmpty()).size();
            case "watch": return st.count("views", "userid", uid);
            case "play": return st.count("plays", "userid", uid);
            default: return 0;
        }
    }

    /** Bonus buttons of a kind (settings.<kind>_buttons) with today's claims of this user. */
    private static JsonArray buttons(Store st, JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.settings().getAsJsonArray(kind + "_buttons")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            boolean claimed = st.where("claims", c -> str(c, "userid").equals(str(u, "userid")) && str(c, "kind").equals(kind)
                    && str(c, "id").equals(str(b, "id")) && str(c, "date").equals(Store.today())).size() > 0;
            b.addProperty("status", claimed ? "claimed" : "available");
            out.add(b);
        }
        return out;
    }

    private static JsonObject claimButton(Store st, JsonObject u, String kind, String type) {
        boolean known = false;
        for (JsonElement e : buttons(st, u, kind)) {
            JsonObject b = e.getAsJsonObject();
            if (!type.isEmpty() && !str(b, "type").equals(type)) continue;
            known = true;
            if (str(b, "status").equals("claimed")) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", str(b, "id"));
            c.addProperty("userid", str(u, "userid"));
            c.addProperty("kind", kind);
            c.addProperty("type", str(b, "type"));
            c.addProperty("reward", num(b, "reward_xp"));
            c.addProperty("date", Store.today());
            st.add("claims", c);
            return b;
        }
        throw new Fail(110, known ? "Already claimed today" : "No such bonus");
    }

    private static long claimedTotal(Store st, JsonObject u, String kind) {
        return st.where("claims", c -> str(c, "userid").equals(str(u, "userid")) && str(c, "kind").equals(kind))
                .stream().mapToLong(c -> num(c, "reward")).sum();
    }

    private static JsonObject xpBonus(Store st, JsonObject u) {
        JsonObject x = new JsonObject();
        x.addProperty("daily_xp_streak_bonus", streakDays(u) + (claimedOn(u, Store.today()) ? 1 : 0));
        x.addProperty("your_total_daily_xp_bonus", claimedTotal(st, u, "xp_bonus"));
        JsonObject o = new JsonObject();
        o.add("daily_bonus_buttons", buttons(st, u, "xp_bonus"));
        o.add("daily_bonus_xp", x);
        return o;
    }

    private static JsonObject pipsBonus(Store st, JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("daily_pip_bonus_buttons", buttons(st, u, "pips_bonus"));
        o.addProperty("pips_earned", String.valueOf(claimedTotal(st, u, "pips_bonus")));
        return o;
    }

    private static void moderator(Store st, Req r) {
        if (st.find("chat_moderators", "userid", r.uid()) == null) throw new Fail(110, "Only moderators can do this");
    }

    // ---- transaction report: report_type picks the rows; month_year_filter (MM-YYYY) or start_date..end_date ----

    private static JsonObject transactions(Store st, Req r) {
        String type = r.s("report_type"), uid = r.uid();
        String month = r.s("month_year_filter");
        String ym = month.matches("\\d{1,2}-\\d{4}") ? month.substring(month.indexOf('-') + 1) + "-" + String.format("%02d", Integer.parseInt(month.substring(0, month.indexOf('-')))) : month;
        String from = r.s("start_date"), to = r.s("end_date");
        Predicate<String> when = dt -> (ym.isEmpty() || dt.startsWith(ym)) && (from.isEmpty() || dt.compareTo(from) >= 0)
                && (to.isEmpty() || dt.substring(0, Math.min(10, dt.length())).compareTo(to) <= 0);
        List<JsonObject> rows = new ArrayList<>();
        switch (type) {
            case "orders":
                for (JsonObject o : st.where("orders", o -> str(o, "userid").equals(uid) && when.test(str(o, "datetime")))) rows.add(o.deepCopy());
                break;
            case "pips_donated":
            case "pips_received": {
                boolean donated = type.equals("pips_donated");
                for (JsonObject d : st.where("donations", d -> str(d, donated ? "from" : "to").equals(uid) && when.test(str(d, "datetime")))) {
                    JsonObject other = st.user(str(d, donated ? "to" : "from"));
                    JsonObject o = new JsonObject();
                    o.addProperty("ref", str(d, "ref"));
                    o.addProperty("datetime", str(d, "datetime"));
                    o.addProperty("pips", str(d, "pips"));
                    o.addProperty("gbpamount", String.format(Locale.ROOT, "%.2f", num(d, "pips") / 100.0));
                    o.addProperty("displayname", str(other, "displayname"));
                    o.addProperty("name", str(other, "first_name"));
                    o.addProperty("lastname", str(other, "last_name"));
                    o.addProperty("userid_receiver", str(d, "to"));
                    rows.add(o);
                }
                break;
            }
            case "pips_purchased":
                for (JsonObject t : st.where("transactions", t -> str(t, "userid").equals(uid) && str(t, "type").equals("purchase") && when.test(str(t, "datetime")))) {
                    JsonObject o = t.deepCopy();
                    o.addProperty("transaction_amount", String.format(Locale.ROOT, "%.2f", num(t, "pips") / 100.0));
                    o.addProperty("currencyname", "GBP");
                    o.addProperty("symbol", "£");
                    o.addProperty("conversionrate", "100");
                    rows.add(o);
                }
                break;
            case "arcade":
                for (JsonObject c : st.where("challenges", c -> (str(c, "challenger_userid").equals(uid) || str(c, "opponent_id").equals(uid))
                        && ArcadeHandlers.finished(c) && when.test(str(c, "updated_at")))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("challenge_id", str(c, "id"));
                    o.addProperty("Date", str(c, "updated_at"));
                    o.addProperty("game_name", str(st.find("arcade_games", "id", str(c, "game_id")), "game_name"));
                    boolean won = str(c, "winner").equals(uid);
                    o.addProperty("pips", String.valueOf(won ? num(c, "pips_for_winning") : -num(c, "pips_to_challenge")));
                    o.addProperty("row_type", won ? "won" : "lost");
                    rows.add(o);
                }
                break;
            case "pips_earned_activity":
            case "pips_earned_content": {
                boolean content = type.equals("pips_earned_content");
                String day = r.s("day");
                Map<String, Long> byDay = new TreeMap<>();
                for (JsonObject t : st.where("transactions", t -> str(t, "userid").equals(uid) && when.test(str(t, "datetime"))
                        && (content == str(t, "type").startsWith("earned")) && !str(t, "type").equals("purchase")
                        && (day.isEmpty() || str(t, "datetime").substring(8, 10).equals(String.format("%02d", r.i("day", 0))))))
                    byDay.merge(str(t, "datetime").substring(0, 10), num(t, "pips"), Long::sum);
                byDay.forEach((d, n) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", d);
                    o.addProperty("datetime", d);
                    o.addProperty("pips", String.valueOf(n));
                    rows.add(o);
                });
                break;
            }
            default: throw new Fail(110, "Unknown report type");
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, o.has("Date") ? "Date" : "datetime")).reversed());
        long total = rows.stream().mapToLong(o -> num(o, "pips")).sum();
        JsonObject h = new JsonObject();
        h.add("records", page(rows, r.page(), PER, st.base + "get-transaction-report"));
        h.addProperty("total_pips", String.valueOf(total));
        return ok("ok", "data", arr(List.of(h)));
    }
}
