/*
 * Backend stand-in (see BackendServer): arcade games, plays and scores, head-to-head challenges,
 * results, stats, reviews and arcade leaderboards. A play's score comes back the way a web game
 * reports it: GET arcade/play/{session}?score=N on the URL that play-game hands out.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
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

/**
 * Every handler below works on the shared Store rows (arcade_games, plays, challenges, reviews,
 * users) and edits them in place, so a change made through one JsonObject is what later requests
 * read. Failures are thrown as Fail with an ErrorCode (110 for bad input or state, 111 for too few
 * PIPS, 112 for accepting one's own challenge), and list endpoints mark an empty result with
 * ErrorCode 108.
 */
final class ArcadeHandlers {
    private ArcadeHandlers() {}

    // utility/ChallengeStatus values
    static final int AWAITING = 0, ACCEPTED = 1, OPPONENT_PLAYED = 2, CHALLENGER_PLAYED = 3, TIE = 4, CANCELLED = 5,
            DENIED = 6, WON_BY_CHALLENGER = 7, WON_BY_OPPONENT = 8;
    /** The app's game_play_type words as the play modes kept here (utility.GameType: 1 head-to-head, 3 practice, 4 XP free play). */
    static final Map<String, String> MODES = Map.of("Challenge", "1", "Practice", "3", "XP", "4");
    /**
     * Fixed list that get-categories-wise-arcade-games walks; games whose game_categories matches
     * none of these (ignoring case) never appear in that response.
     */
    static final String[] CATEGORIES = {"Action", "Adventure", "Arcade", "Puzzle & Logic", "Sports & Racing", "Strategy"};

    /**
     * Must run once against the server before requests arrive; each s.on call binds a path pattern
     * (a trailing * puts the rest of the path into r.pathId) to a handler with its login rule.
     */
    static void register(BackendServer s) {
        Store st = s.store;

        // ---- games ----
        s.on("get-arcade-games", OPTIONAL, r -> {
            // Each assignment to f replaces the previous predicate, so when both type=1 and
            // home_page_display=1 are sent only the home_page_display test stays; the category
            // test is then and-ed onto whichever one is left.
            Predicate<JsonObject> f = g -> true;
            if (r.s("type").equals("1")) f = g -> num(g, "is_featured") == 1;
            if (r.s("home_page_display").equals("1")) f = g -> num(g, "home_page_display") == 1;
            String cat = r.s("category");
            if (!cat.isEmpty()) f = f.and(g -> str(g, "game_categories").equalsIgnoreCase(cat));
            List<JsonObject> l = st.where("arcade_games", f).stream().map(g -> game(st, g)).collect(Collectors.toList());
            List<JsonObject> mine = st.where("plays", p -> str(p, "userid").equals(r.uid()));
            // Sums pips_for_winning over every challenge the caller won, in any game, not only the
            // listed ones.
            long won = st.where("challenges", c -> str(c, "winner").equals(r.uid())).stream().mapToLong(c -> num(c, "pips_for_winning")).sum();
            // challenge_count counts every AWAITING challenge in the store, whoever created it.
            JsonObject res = ok("ok", "Games", page(l, r.page(), PER, st.base + "get-arcade-games"),
                    "challenge_count", st.where("challenges", c -> num(c, "challenge_status") == AWAITING).size(),
                    "pips_won_in_challenges", String.valueOf(won), "video_url", str(st.settings(), "arcade_video_url"),
                    "total_game_played", String.valueOf(mine.size()));
            // An empty list still returns the ok body, only tagged with ErrorCode 108 so the app
            // can show its no-data state.
            if (l.isEmpty()) res.addProperty("ErrorCode", 108);
            return res;
        });
        s.on("get-arcade-game/*", OPTIONAL, r -> ok("ok", "Game", game(st, arcadeGame(st, r.pathId))));
        s.on("get-categories-wise-arcade-games", OPTIONAL, r -> {
            // paginate caps each category's list (10 when absent), while Category_Count still
            // reports the full number, e.g. 14 Puzzle games with paginate 10 give 10 rows and a
            // count of 14.
            int per = r.i("paginate", 10);
            JsonObject byCat = new JsonObject(), counts = new JsonObject();
            for (String c : CATEGORIES) {
                List<JsonObject> l = st.where("arcade_games", g -> str(g, "game_categories").equalsIgnoreCase(c)).stream().map(g -> game(st, g)).collect(Collectors.toList());
                byCat.add(c, arr(l.subList(0, Math.min(per, l.size()))));
                counts.addProperty(c, l.size());
            }
            // Head-to-head games are returned whole, not paged, wrapped under a data key.
            List<JsonObject> h2h = st.where("arcade_games", g -> num(g, "h2h") == 1).stream().map(g -> game(st, g)).collect(Collectors.toList());
            JsonObject h = new JsonObject();
            h.add("data", arr(h2h));
            return ok("ok", "Game", byCat, "Category_Count", counts, "H2H_Games", h, "xp_against_play", num(st.settings(), "xp_per_play"));
        });

        // ---- plays ----
        s.on("play-game", REQUIRED, r -> {
            // The game must exist before any challenge check, so an unknown game_id fails with
            // Game not found even when the challenge is valid.
            JsonObject g = arcadeGame(st, r.s("game_id"));
            String cid = r.s("challenge_id");
            if (!cid.isEmpty()) {
                JsonObject c = challenge(st, cid);
                // Any caller who is not the challenger is checked against opponent_id and, if they
                // match, treated as the opponent for the rest of the checks.
                boolean challenger = str(c, "challenger_userid").equals(r.uid());
                if (!challenger && !str(c, "opponent_id").equals(r.uid())) throw new Fail(110, "This challenge isn't yours");
                // A side counts as played once its score field reads non-empty; challegee_score is
                // the opponent's field name as scoreChallenge writes it.
                if (!str(c, challenger ? "challenger_score" : "challegee_score").isEmpty()) throw new Fail(110, "You already played this challenge");
                long status = num(c, "challenge_status");
                // Only the challenger may play an AWAITING challenge; the opponent must accept
                // first. For example, status 0 with the opponent calling fails, status 1 with
                // either side passes.
                if (status != ACCEPTED && status != OPPONENT_PLAYED && status != CHALLENGER_PLAYED && !(challenger && status == AWAITING))
                    throw new Fail(110, "This challenge can't be played now");
            }
            JsonObject p = new JsonObject();
            p.addProperty("session", st.newId("play"));
            p.addProperty("userid", r.uid());
            p.addProperty("game_id", str(g, "id"));
            String type = r.s("game_play_type", "3");
            // Known words map to mode numbers, e.g. Practice to 3; any other value, such as 4, is
            // stored as sent. A missing type counts as 3.
            p.addProperty("mode", MODES.getOrDefault(type, type));
            p.addProperty("challenge_id", cid);
            p.addProperty("play_date", Store.now());
            st.add("plays", p);
            // XP is granted when the play starts, before any score, at the current xp_per_play
            // setting; a play that never reports a score still earns it.
            if (str(p, "mode").equals("4")) Store.inc(r.user, "xp", num(st.settings(), "xp_per_play"));
            return ok("ok", "Data", st.base + "arcade/play/" + str(p, "session"));
        });
        // No login is asked here, so whoever holds the session URL can report the score; the
        // play's own userid decides whose score it is.
        s.on("arcade/play/*", NONE, r -> {
            JsonObject p = st.need("plays", "session", r.pathId, "Play");
            JsonObject g = arcadeGame(st, str(p, "game_id"));
            // Without a score the URL just serves a small HTML page naming the game, which is what
            // the game view loads first.
            if (r.s("score").isEmpty())
                return new BackendServer.Media(("<html><body><h1>" + str(g, "game_name") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html");
            // Each play records one score; a second report for the same session fails with 110 and
            // changes nothing.
            if (p.has("score")) throw new Fail(110, "Score already recorded");
            long score = r.i("score", 0);
            p.addProperty("score", score);
            // Challenge scoring depends only on the play's challenge_id, not on its mode, and may
            // settle the challenge and move PIPS.
            if (!str(p, "challenge_id").isEmpty()) scoreChallenge(st, challenge(st, str(p, "challenge_id")), str(p, "userid"), score);
            return ok("Score recorded", "score", score);
        });

        // ---- stats ----
        s.on("get-stats/*", NONE, r -> ok("ok", "Stats", stats(st, arcadeGame(st, r.pathId), st.user(r.s("user_id")))));
        s.on("my-stats/*", REQUIRED, r -> ok("ok", "Stats", stats(st, arcadeGame(st, r.pathId), r.user)));
        // Game-wide figures over all players; the time filter comes from the request's time field
        // inside gameOrPlayer.
        s.on("game-stats", OPTIONAL, r -> ok("ok", "Data", gameOrPlayer(st, r, c -> str(c, "game_id").equals(r.s("game_id")), "")));
        // All games, optionally narrowed to one player; an empty player_id gives the figures for
        // all players.
        s.on("player-stats", OPTIONAL, r -> ok("ok", "Data", gameOrPlayer(st, r, c -> true, r.s("player_id"))));
        s.on("get-game-player-stats", OPTIONAL, r -> { // the stats tab sends all_games / all_players for no filter
            String gid = r.s("game_id"), pid = r.s("player_id");
            // all_players becomes the empty id, which gameOrPlayer reads as every player.
            return ok("ok", "Data", gameOrPlayer(st, r, c -> gid.equals("all_games") || str(c, "game_id").equals(gid), pid.equals("all_players") ? "" : pid));
        });
        s.on("my-top-scores/*", REQUIRED, r -> {
            JsonObject g = arcadeGame(st, r.pathId);
            // scored returns the caller's scored plays for this game highest first, so the first
            // five rows are their top five scores.
            List<JsonObject> l = scored(st, p -> str(p, "game_id").equals(str(g, "id")) && str(p, "userid").equals(r.uid()));
            List<JsonObject> rows = l.stream().limit(5).map(p -> {
                JsonObject o = scoreRow(st, p);
                o.addProperty("date", str(p, "play_date"));
                for (String k : new String[]{"game_logo", "game_cover", "game_thumb"}) o.addProperty(k, str(g, k));
                return o;
            }).collect(Collectors.toList());
            // Plays without a score never show here, so a user who only opened games gets the 108
            // marker.
            return empty108(ok("ok", "Data", arr(rows)), rows.isEmpty());
        });
        s.on("get-todays-heros", OPTIONAL, r -> {
            // play_date is matched by prefix against today's date from Store.today, so only plays
            // started today count; best keeps one row per user.
            List<JsonObject> rows = best(st, p -> str(p, "game_id").equals(r.s("game_id")) && str(p, "play_date").startsWith(Store.today()));
            return empty108(ok("ok", "Data", page(rows, r.page(), PER, st.base + "get-todays-heros")), rows.isEmpty());
        });
        s.on("get-game-all-time-high-scores", NONE, r -> {
            // Any filterby other than Challenge or XP_Freeplay, including All_Modes or nothing,
            // maps to the empty filter, which lets every mode through.
            String filter = Map.of("Challenge", "1", "XP_Freeplay", "4").getOrDefault(r.s("filterby"), ""); // utility.GameFilterBy values; All_Modes: all
            List<JsonObject> rows = best(st, p -> str(p, "game_id").equals(r.s("game_id")) && (filter.isEmpty() || str(p, "mode").equals(filter)));
            // The rows built by best carry display_name, user_image and user_type; these lines
            // copy them under the other key names the high-score screen reads.
            rows.forEach(o -> { o.addProperty("displayname", str(o, "display_name")); o.addProperty("userimage", str(o, "user_image"));
                o.addProperty("usertype", num(o, "user_type")); o.addProperty("played_date", str(o, "play_date")); o.addProperty("game_mode", str(o, "mode")); });
            // Pages by hand with PER rows per page and page 1 first; if PER were 10, page 3 of 25
            // rows gives rows 20 to 24, and a page past the end gives an empty array. The 108
            // marker still looks at all rows, not the page.
            int from = (r.page() - 1) * PER;
            return empty108(ok("ok", "Data", arr(rows.subList(Math.min(from, rows.size()), Math.min(from + PER, rows.size())))), rows.isEmpty());
        });
        s.on("get-arcade-heroes", NONE, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.all("users")) {
                // A hero is any user with at least one won challenge; users with none are skipped.
                long wins = st.where("challenges", c -> str(c, "winner").equals(str(u, "userid"))).size();
                if (wins == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("userid", str(u, "userid"));
                o.addProperty("displayname", str(u, "displayname"));
                o.addProperty("userimage", str(u, "userimage"));
                o.addProperty("back_image", str(u, "profile_bg_img"));
                o.addProperty("cutype", num(u, "cutype"));
                o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
                o.addProperty("frequency", wins);
                o.addProperty("description", wins + " challenges won");
                rows.add(o);
            }
            // Most wins first; users with equal counts keep the order of st.all.
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "frequency")).reversed());
            return empty108(ok("ok", "arcade_heroes", arr(rows)), rows.isEmpty());
        });

        // ---- reviews ----
        s.on("add-arcade-review", REQUIRED, r -> {
            JsonObject g = arcadeGame(st, r.s("game_id"));
            int rating = r.i("rating", 0);
            // The rating must be 1 to 5 and a description is required; both checks run before
            // anything is stored.
            if (rating < 1 || rating > 5) throw new Fail(110, "Rate from 1 to 5");
            if (r.s("description").isEmpty()) throw new Fail(110, "Please write a review");
            // Removing the caller's earlier review of this game first keeps one review per user
            // per game; posting again replaces it with a new id.
            st.remove("reviews", x -> str(x, "game_id").equals(str(g, "id")) && str(x, "user_id").equals(r.uid()));
            JsonObject v = new JsonObject();
            v.addProperty("id", st.newId("rv"));
            v.addProperty("game_id", str(g, "id"));
            v.addProperty("user_id", r.uid());
            v.addProperty("rating", rating);
            v.addProperty("description", r.s("description"));
            v.addProperty("created_at", Store.now());
            v.addProperty("updated_at", Store.now());
            st.add("reviews", v);
            return ok("Thanks for your review");
        });
        s.on("arcade-review/*", REQUIRED, r -> {
            JsonObject v = ownReview(st, r);
            // Only fields sent non-empty are changed; the rest keep their stored values, while
            // updated_at always moves.
            if (!r.s("rating").isEmpty()) v.addProperty("rating", r.i("rating", (int) num(v, "rating")));
            if (!r.s("description").isEmpty()) v.addProperty("description", r.s("description"));
            v.addProperty("updated_at", Store.now());
            return ok("Review updated");
        });
        s.on("delete-arcade-review/*", REQUIRED, r -> {
            JsonObject v = ownReview(st, r);
            // Removal by object identity drops exactly this review and no other row that happens
            // to hold equal values.
            st.remove("reviews", x -> x == v);
            return ok("Review deleted");
        });
        s.on("get-individual-arcade-review/*", OPTIONAL, r -> ok("ok", "Data", review(st, st.need("reviews", "id", r.pathId, "Review"))));
        s.on("get-arcade-review", OPTIONAL, r -> {
            JsonObject g = arcadeGame(st, r.s("game_id"));
            List<JsonObject> l = st.where("reviews", v -> str(v, "game_id").equals(str(g, "id")));
            // orderby=rating sorts by the number; anything else sorts by the created_at text.
            Comparator<JsonObject> c = r.s("orderby").equals("rating") ? Comparator.comparingLong(v -> num(v, "rating")) : Comparator.comparing(v -> str(v, "created_at"));
            // Descending unless sortby is asc, in any case.
            l.sort(r.s("sortby").equalsIgnoreCase("asc") ? c : c.reversed());
            JsonObject hist = new JsonObject();
            // Histogram of star counts over all the game's reviews, with keys 1 to 5 always
            // present even at 0; n copies i because the lambda needs an effectively final value.
            for (int i = 1; i <= 5; i++) { int n = i; hist.addProperty(String.valueOf(i), l.stream().filter(v -> num(v, "rating") == n).count()); }
            List<JsonObject> rows = l.stream().map(v -> review(st, v)).collect(Collectors.toList());
            return empty108(ok("ok", "Game", game(st, g), "Game_Rating", hist, "Reviews", page(rows, r.page(), PER, st.base + "get-arcade-review")), rows.isEmpty());
        });

        // ---- challenges ----
        s.on("create-challenge", REQUIRED, r -> {
            JsonObject g = arcadeGame(st, r.s("game_id"));
            // Missing fields default to -1 so they fail the positive check below rather than
            // creating a free challenge.
            long stake = r.i("pips_to_challenge", -1), win = r.i("pips_for_winning", -1);
            if (stake <= 0 || win <= 0) throw new Fail(110, "Enter the PIPS for the challenge");
            // The stake must be covered by the caller's current PIPS balance; the prize amount is
            // not checked against anything.
            if (stake > num(r.user, "pips")) throw new Fail(111, "You don't have enough PIPS for this challenge");
            String opp = r.s("opponent_id");
            if (opp.equals(r.uid())) throw new Fail(110, "You can't challenge yourself");
            // An empty opponent_id makes an open challenge that any other player may accept.
            if (!opp.isEmpty() && st.user(opp) == null) throw new Fail(110, "Player not found");
            // The challenger pays the stake up front; cancel, decline, delete while AWAITING, and
            // a tie give it back through refund.
            Store.inc(r.user, "pips", -stake);
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId("ch"));
            c.addProperty("game_id", str(g, "id"));
            c.addProperty("challenger_userid", r.uid());
            c.addProperty("opponent_id", opp);
            // challenge_type defaults to open when no opponent is named and direct otherwise,
            // unless the request sets it.
            c.addProperty("challenge_type", r.s("challenge_type", opp.isEmpty() ? "open" : "direct"));
            c.addProperty("pips_to_challenge", stake);
            c.addProperty("pips_for_winning", win);
            c.addProperty("ref_challenge_id", r.s("ref_challenge_id"));
            c.addProperty("challenge_status", AWAITING);
            c.addProperty("created_at", Store.now());
            c.addProperty("updated_at", Store.now());
            st.add("challenges", c);
            // Only a named opponent is notified; open challenges notify nobody.
            if (!opp.isEmpty()) st.notify(opp, r.user, "arcade", "New challenge", str(r.user, "displayname") + " challenged you at " + str(g, "game_name"), "", 0, "");
            return ok("Challenge created", "Data", bean(st, c));
        });
        s.on("get-challenges", OPTIONAL, r -> challenges(st, r, c -> true));
        s.on("my-challenges", REQUIRED, r -> {
            String type = r.s("type");
            // type=sent keeps challenges the caller made, received those naming the caller as
            // opponent, anything else both.
            return challenges(st, r, c -> type.equals("sent") ? str(c, "challenger_userid").equals(r.uid())
                    : type.equals("received") ? str(c, "opponent_id").equals(r.uid())
                    : str(c, "challenger_userid").equals(r.uid()) || str(c, "opponent_id").equals(r.uid()));
        });
        s.on("get-individual-challenge/*", OPTIONAL, r -> {
            JsonObject c = challenge(st, r.pathId), b = bean(st, c);
            // pips_won is the prize only when the caller is the winner, otherwise 0.
            b.addProperty("pips_won", str(c, "winner").equals(r.uid()) ? num(c, "pips_for_winning") : 0); // the winner pop-up shows it
            return ok("ok", "Data", b);
        });
        s.on200("accept-challenge", REQUIRED, r -> { // its caller reads ErrorCode on HTTP 200 bodies only
            JsonObject c = challenge(st, r.s("id"));
            if (str(c, "challenger_userid").equals(r.uid())) throw new Fail(112, "You can't accept your own challenge");
            // An open challenge, with an empty opponent_id, can be taken by any player other than
            // the challenger.
            if (!str(c, "opponent_id").isEmpty() && !str(c, "opponent_id").equals(r.uid())) throw new Fail(110, "This challenge is for another player");
            if (num(c, "challenge_status") != AWAITING) throw new Fail(110, "This challenge is no longer open");
            // With too few PIPS nothing changes: the challenge stays AWAITING and no PIPS move.
            if (num(c, "pips_to_challenge") > num(r.user, "pips")) { // the app shows the refusal on the challenge sent back as Data
                JsonObject e = BackendServer.err(111, "You don't have enough PIPS for this challenge");
                e.add("Data", bean(st, c));
                return e;
            }
            // The opponent's stake equals the challenger's; both stakes are then held until the
            // challenge settles.
            Store.inc(r.user, "pips", -num(c, "pips_to_challenge"));
            // Writing the acceptor's id turns an open challenge into one between these two
            // players.
            c.addProperty("opponent_id", r.uid());
            // If the challenger already scored while it was open, the challenge skips straight to
            // CHALLENGER_PLAYED and waits only for the opponent.
            c.addProperty("challenge_status", str(c, "challenger_score").isEmpty() ? ACCEPTED : CHALLENGER_PLAYED);
            c.addProperty("updated_at", Store.now());
            // an accepted challenge runs for a day; My Challenges counts down to challenge_end_date
            c.addProperty("challenge_end_date", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(1).format(Store.TS));
            // Tells the challenger who accepted; the notification is sent after the state change
            // above.
            st.notify(str(c, "challenger_userid"), r.user, "arcade", "Challenge accepted", str(r.user, "displayname") + " accepted your challenge", "", 0, "");
            return ok("Challenge accepted", "Data", bean(st, c));
        });
        s.on("decline-challenge", REQUIRED, r -> {
            JsonObject c = challenge(st, r.s("id"));
            // Only the named opponent may decline, so an open challenge with no opponent yet
            // cannot be declined.
            if (!str(c, "opponent_id").equals(r.uid())) throw new Fail(110, "This challenge isn't for you");
            if (num(c, "challenge_status") != AWAITING) throw new Fail(110, "This challenge is no longer open");
            // While AWAITING only the challenger has paid, so only the challenger is refunded.
            refund(st, c, false);
            c.addProperty("challenge_status", DENIED);
            c.addProperty("updated_at", Store.now());
            return ok("Challenge declined", "Data", bean(st, c));
        });
        s.on("cancel-challenge", REQUIRED, r -> {
            JsonObject c = challenge(st, r.s("id"));
            if (!str(c, "challenger_userid").equals(r.uid())) throw new Fail(110, "Only the challenger can cancel");
            // Cancelling is limited to AWAITING, the only state in which the opponent holds no
            // stake.
            if (num(c, "challenge_status") != AWAITING) throw new Fail(110, "This challenge can't be cancelled now");
            refund(st, c, false);
            c.addProperty("challenge_status", CANCELLED);
            c.addProperty("updated_at", Store.now());
            return ok("Challenge cancelled", "Data", bean(st, c));
        });
        s.on("delete-challenge", REQUIRED, r -> {
            JsonObject c = challenge(st, r.s("id"));
            if (!str(c, "challenger_userid").equals(r.uid())) throw new Fail(110, "Only the challenger can delete");
            // An AWAITING challenge is refunded before removal; running ones are refused below;
            // settled, cancelled or denied ones are removed with no PIPS moving, since their
            // stakes were already settled or returned.
            if (num(c, "challenge_status") == AWAITING) refund(st, c, false);
            else if (num(c, "challenge_status") == ACCEPTED || num(c, "challenge_status") == OPPONENT_PLAYED || num(c, "challenge_status") == CHALLENGER_PLAYED)
                throw new Fail(110, "A running challenge can't be deleted");
            // Removal by identity, so only this challenge row goes.
            st.remove("challenges", x -> x == c);
            return ok("Challenge deleted");
        });
        s.on("challenge/*", REQUIRED, r -> {
            JsonObject c = challenge(st, r.pathId);
            if (!str(c, "challenger_userid").equals(r.uid())) throw new Fail(110, "Only the challenger can change it");
            // Edits are allowed only while AWAITING, before any opponent has paid a matching
            // stake.
            if (num(c, "challenge_status") != AWAITING) throw new Fail(110, "This challenge can't be changed now");
            if (!r.s("pips_to_challenge").isEmpty()) {
                // Only the difference is charged: raising the stake from 30 to 50 takes 20 more
                // PIPS, lowering it from 30 to 10 gives back 20, since inc is called with the
                // negated difference.
                long stake = r.i("pips_to_challenge", 0), diff = stake - num(c, "pips_to_challenge");
                if (stake <= 0) throw new Fail(110, "Enter the PIPS for the challenge");
                // A lowered stake gives a negative difference, which always passes this balance
                // check.
                if (diff > num(r.user, "pips")) throw new Fail(111, "You don't have enough PIPS for this challenge");
                Store.inc(r.user, "pips", -diff);
                c.addProperty("pips_to_challenge", stake);
            }
            // These fields are overwritten with the request text when sent non-empty; untouched
            // ones keep their values.
            for (String k : new String[]{"pips_for_winning", "opponent_id", "challenge_type", "user_gamestate"})
                if (!r.s(k).isEmpty()) c.addProperty(k, r.s(k));
            c.addProperty("updated_at", Store.now());
            return ok("Challenge updated");
        });
        s.on("get-results", REQUIRED, r -> {
            boolean my = r.s("type").equals("my");
            String gid = r.s("game_id");
            // Only settled challenges are results; type=my keeps those where the caller played
            // either side, and game_id narrows to one game when given.
            List<JsonObject> l = st.where("challenges", c -> finished(c) && (gid.isEmpty() || str(c, "game_id").equals(gid))
                    && (!my || str(c, "challenger_userid").equals(r.uid()) || str(c, "opponent_id").equals(r.uid())));
            // Newest settlement first by the updated_at text, which scoreChallenge sets when the
            // second score arrives.
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "updated_at")).reversed());
            List<JsonObject> rows = l.stream().map(c -> {
                JsonObject b = bean(st, c);
                b.addProperty("pips_won", str(c, "winner").equals(r.uid()) ? num(c, "pips_for_winning") : 0);
                return b;
            }).collect(Collectors.toList());
            JsonObject res = ok("ok", "Data", page(rows, r.page(), r.i("paginate", PER), st.base + "get-results"));
            if (my) { // arcade.PlayerStats: the player's totals over the settled challenges
                // The totals come from gameOrPlayer for the caller over all games, so the
                // request's time field narrows them too.
                JsonObject g = gameOrPlayer(st, r, c -> true, r.uid()), ps = new JsonObject();
                String[][] keys = {{"total_challenges", "challenges"}, {"total_challenges_won", "win"}, {"win_loss_ratio", "win_percent"},
                        {"total_pips_risked", "challenge_pips"}, {"total_gross_pips_won", "pips_won"}, {"total_gross_pips_loss", "pips_loss"}};
                // Maps each PlayerStats field to the gameOrPlayer key holding its value, e.g.
                // total_challenges_won takes win.
                for (String[] k : keys) ps.add(k[0], g.get(k[1]));
                // Position is 1 plus the number of users whose all-time challenge winnings exceed
                // the caller's pips_won; users with equal winnings share a position, so totals of
                // 100, 40 and 40 rank 1, 2, 2.
                ps.addProperty("challenge_gross_pips_position", 1 + st.all("users").stream().filter(u -> st.where("challenges", c -> str(c, "winner").equals(str(u, "userid")))
                        .stream().mapToLong(c -> num(c, "pips_for_winning")).sum() > num(g, "pips_won")).count());
                res.add("player_stats", ps);
            }
            return empty108(res, rows.isEmpty());
        });

        // ---- arcade leaderboards ----
        s.on("get-leaderboard-v2", OPTIONAL, r -> {
            // createddate is matched as a prefix of updated_at, so a date like 2024-05 would match
            // a whole month, and an empty value matches every challenge.
            String gid = r.s("game_id"), date = r.s("createddate");
            Map<String, JsonObject> byUser = new LinkedHashMap<>();
            Map<String, java.util.Set<String>> faced = new java.util.HashMap<>();
            for (JsonObject c : st.where("challenges", c -> finished(c)
                    && (gid.isEmpty() || str(c, "game_id").equals(gid)) && str(c, "updated_at").startsWith(date))) {
                // Each settled challenge counts once for each of its two players, updating each
                // one's row.
                for (String side : new String[]{"challenger_userid", "opponent_id"}) {
                    String uid = str(c, side);
                    JsonObject row = byUser.computeIfAbsent(uid, k -> leaderRow(st, k, gid));
                    Store.inc(row, "played", 1);
                    Store.inc(row, "challenges", 1);
                    // A settled challenge with an empty winner is a tie, so it counts as drawn.
                    if (str(c, "winner").equals(uid)) Store.inc(row, "won", 1);
                    else if (str(c, "winner").isEmpty()) Store.inc(row, "drawn", 1);
                    else Store.inc(row, "loss", 1);
                    // The set of distinct opponents per player makes opponents_faced count
                    // different people, so three games against the same player count as one.
                    faced.computeIfAbsent(uid, k -> new java.util.HashSet<>()).add(str(c, side.equals("challenger_userid") ? "opponent_id" : "challenger_userid"));
                    row.addProperty("opponents_faced", faced.get(uid).size());
                    long score = num(c, side.equals("challenger_userid") ? "challenger_score" : "challegee_score");
                    // Keeps the player's best challenge score among the matching challenges, read
                    // from their own side's score field.
                    if (score > num(row, "high_score")) row.addProperty("high_score", score);
                }
            }
            List<JsonObject> rows = new ArrayList<>(byUser.values());
            // Percentage of challenges won, e.g. 3 won of 4 played gives 75.0; a row always has at
            // least one played, but the zero check keeps the division guarded.
            rows.forEach(o -> o.addProperty("win_ratio", num(o, "played") == 0 ? 0 : 100f * num(o, "won") / num(o, "played"))); // shown as a percentage
            // The app's sort words map to row fields; any other orderby is used as a field name
            // directly, and won is the default.
            String ob = Map.of("h2h_won", "won", "h2h_loss", "loss", "games_played", "played").getOrDefault(r.s("orderby"), r.s("orderby", "won")); // utility.ArcadeLeaderBoardSortBy
            // Sorts descending by the field parsed as a number, so the float win_ratio and the
            // integer counters sort the same way; an empty field counts as 0.
            rows.sort(Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(str(o, ob).isEmpty() ? "0" : str(o, ob))).reversed());
            JsonObject holder = page(rows, r.page(), r.i("paginate", PER), st.base + "get-leaderboard-v2");
            // JsonObject.add replaces any links that page set with an empty array.
            holder.add("links", new JsonArray());
            return empty108(ok("ok", "Data", holder), rows.isEmpty());
        });
        s.on("get-xp-leaderboard", OPTIONAL, r -> {
            List<JsonObject> rows = xpRows(st, r);
            return empty108(ok("ok", "Data", page(rows, r.page(), r.i("paginate", PER), st.base + "get-xp-leaderboard")), rows.isEmpty());
        });
        s.on("get-xp-leaderboard-live-data", OPTIONAL, r -> {
            // The live variant sends every row at once, without paging.
            List<JsonObject> rows = xpRows(st, r);
            return empty108(ok("ok", "Data", arr(rows)), rows.isEmpty());
        });
    }

    // ---- helpers ----

    /** Settled: a tie or a win either way. */
    static boolean finished(JsonObject c) {
        // Cancelled and denied challenges are not finished, so stats, results and leaderboards
        // ignore them.
        long s = num(c, "challenge_status");
        return s == TIE || s == WON_BY_CHALLENGER || s == WON_BY_OPPONENT;
    }

    private static JsonObject empty108(JsonObject o, boolean empty) {
        // Adds the marker to a body that is otherwise a normal ok response, setting the message
        // under both capitalisations.
        if (empty) { o.addProperty("ErrorCode", 108); o.addProperty("Message", "No data"); o.addProperty("message", "No data"); }
        return o;
    }

    private static JsonObject arcadeGame(Store st, String id) {
        JsonObject g = st.find("arcade_games", "id", id);
        if (g == null) throw new Fail(110, "Game not found");
        return g;
    }

    private static JsonObject challenge(Store st, String id) {
        JsonObject c = st.find("challenges", "id", id);
        if (c == null) throw new Fail(110, "Challenge not found");
        return c;
    }

    private static JsonObject ownReview(Store st, Req r) {
        JsonObject v = st.need("reviews", "id", r.pathId, "Review");
        if (!str(v, "user_id").equals(r.uid())) throw new Fail(110, "This review isn't yours");
        return v;
    }

    /** The ArcadeGame rows (same game_* keys as ChallengeBean), with counts from the plays. */
    private static JsonObject game(Store st, JsonObject g) {
        // The copy keeps the stored game row free of the counters and aliases added below.
        JsonObject o = g.deepCopy();
        String id = str(g, "id");
        List<JsonObject> plays = st.where("plays", p -> str(p, "game_id").equals(id));
        List<JsonObject> reviews = st.where("reviews", v -> str(v, "game_id").equals(id));
        o.addProperty("game_id", id);
        // Practice and XP counts are split by the stored mode; challenge plays, stored with mode
        // 1, count in neither.
        o.addProperty("game_practice_count", plays.stream().filter(p -> str(p, "mode").equals("3")).count());
        o.addProperty("game_xp_free_play_count", plays.stream().filter(p -> str(p, "mode").equals("4")).count());
        // game_h2h_count counts every challenge on the game in any status, including cancelled and
        // denied ones.
        o.addProperty("game_h2h_count", st.where("challenges", c -> str(c, "game_id").equals(id)).size());
        // Takes the highest value over all plays of the game, 0 when there are none.
        o.addProperty("game_highest_score", plays.stream().mapToLong(p -> num(p, "score")).max().orElse(0));
        o.addProperty("game_review_count", reviews.size());
        // Mean star rating over the game's reviews, 0 when there are none; rating below repeats
        // this value.
        o.addProperty("game_rating", reviews.stream().mapToLong(v -> num(v, "rating")).average().orElse(0));
        // model.arcade.ArcadeGame reads these names
        o.addProperty("name", str(g, "game_name"));
        o.addProperty("description", str(g, "game_description"));
        o.addProperty("logo", str(g, "game_logo"));
        o.addProperty("thumb", str(g, "game_thumb"));
        o.addProperty("cover", str(g, "game_cover"));
        o.add("rating", o.get("game_rating"));
        o.addProperty("game_plays", plays.size());
        o.addProperty("total_game_played", plays.size());
        o.addProperty("games_played", plays.size());
        // ArcadeGame.challengeDisabled: the create-challenge dialog offers only games with 0
        o.addProperty("challenge_disabled", num(g, "challenge_disabled"));
        // Only plays that reported a score can be the top one; with none, top is null and both
        // fields come from the null row.
        JsonObject top = plays.stream().filter(p -> p.has("score")).max(Comparator.comparingLong(p -> num(p, "score"))).orElse(null);
        o.addProperty("highest_score", num(top, "score"));
        o.addProperty("highest_score_userid", str(top, "userid"));
        return o;
    }

    private static JsonObject review(Store st, JsonObject v) {
        JsonObject o = game(st, arcadeGame(st, str(v, "game_id")));
        // A review row keeps only the game_ fields and the two display flags from the game, then
        // takes the review's own fields and the author's fields on top.
        o.entrySet().removeIf(e -> !e.getKey().startsWith("game_") && !e.getKey().equals("is_featured") && !e.getKey().equals("home_page_display"));
        JsonObject u = st.user(str(v, "user_id"));
        for (String k : new String[]{"id", "game_id", "user_id", "rating", "description", "created_at", "updated_at"}) o.add(k, v.get(k));
        o.addProperty("userid", str(u, "userid"));
        o.addProperty("display_name", str(u, "displayname"));
        o.addProperty("user_first_name", str(u, "first_name"));
        o.addProperty("user_last_name", str(u, "last_name"));
        o.addProperty("user_image", str(u, "userimage"));
        o.addProperty("user_type", num(u, "cutype"));
        o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
        return o;
    }

    /** arcade.ChallengeBean / ResultBean. */
    static JsonObject bean(Store st, JsonObject c) {
        JsonObject o = game(st, arcadeGame(st, str(c, "game_id")));
        // Keeps only the game_ fields; every challenge field is then copied over them, and the
        // user fields below follow.
        o.entrySet().removeIf(e -> !e.getKey().startsWith("game_"));
        for (Map.Entry<String, com.google.gson.JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue());
        JsonObject ch = st.user(str(c, "challenger_userid")), op = st.user(str(c, "opponent_id"));
        o.addProperty("user_id", str(c, "challenger_userid"));
        o.addProperty("userid", str(c, "challenger_userid"));
        o.addProperty("challenger_display_name", str(ch, "displayname"));
        o.addProperty("display_name", str(ch, "displayname"));
        o.addProperty("user_first_name", str(ch, "first_name"));
        o.addProperty("user_last_name", str(ch, "last_name"));
        o.addProperty("user_image", str(ch, "userimage"));
        o.addProperty("challenger_user_image", str(ch, "userimage"));
        o.addProperty("user_type", num(ch, "cutype"));
        o.addProperty("challenger_user_type", num(ch, "cutype"));
        o.addProperty("cutype_name", Store.cutypeName(num(ch, "cutype")));
        o.addProperty("opponent_user_id", str(c, "opponent_id"));
        o.addProperty("opponent_display_name", str(op, "displayname"));
        o.addProperty("opponent_first_name", str(op, "first_name"));
        o.addProperty("opponent_last_name", str(op, "last_name"));
        o.addProperty("opponent_image", str(op, "userimage"));
        o.addProperty("opponent_user_type", op == null ? 0 : num(op, "cutype"));
        o.addProperty("commission_percentage", num(st.settings(), "challenge_commission_percent"));
        // Commission on both stakes together, with integer division: a stake of 50 at 10 percent
        // gives 50 * 2 * 10 / 100 = 10.
        o.addProperty("commission", num(c, "pips_to_challenge") * 2 * num(st.settings(), "challenge_commission_percent") / 100);
        o.addProperty("challenge_start_date", str(c, "created_at"));
        o.addProperty("code", str(c, "id"));
        // Every bean starts with viewState CLOSED.
        o.addProperty("viewState", "CLOSED");
        return o;
    }

    private static JsonObject challenges(Store st, Req r, Predicate<JsonObject> f) {
        String gid = r.s("game_id"), statuses = r.s("challenge_status"), type = r.s("challenge_type"), opp = r.s("opponent_id");
        // The caller's own challenges are included unless include_me is exactly 0.
        boolean includeMe = !r.s("include_me").equals("0");
        List<JsonObject> l = st.where("challenges", f.and(c -> (gid.isEmpty() || str(c, "game_id").equals(gid))
                && (statuses.isEmpty() || List.of(statuses.split(",")).contains(str(c, "challenge_status")))
                && (type.isEmpty() || str(c, "challenge_type").equals(type))
                && (opp.isEmpty() || str(c, "opponent_id").equals(opp))
                && (includeMe || !str(c, "challenger_userid").equals(r.uid()))));
        Comparator<JsonObject> cmp = Comparator.comparing(c -> str(c, "created_at"));
        String ob = r.s("orderby");
        // An orderby starting with pips names a numeric field to sort by, such as
        // pips_to_challenge; anything else sorts by created_at.
        if (ob.startsWith("pips")) cmp = Comparator.comparingLong(c -> num(c, ob));
        // Descending unless sortby is ASC, in any case.
        l.sort(r.s("sortby", "DESC").equalsIgnoreCase("ASC") ? cmp : cmp.reversed());
        List<JsonObject> rows = l.stream().map(c -> bean(st, c)).collect(Collectors.toList());
        // Totals the stakes over every matching challenge, not just the returned page.
        long pips = l.stream().mapToLong(c -> num(c, "pips_to_challenge")).sum();
        return empty108(ok("ok", "Data", page(rows, r.page(), r.i("paginate", PER), st.base + "challenges"),
                "challenge_count", rows.size(), "challenges", rows.size(), "challenges_pips", String.valueOf(pips)), rows.isEmpty());
    }

    /** Records a challenge score; with both scores in, settles the stake: the winner takes pips_for_winning. */
    private static void scoreChallenge(Store st, JsonObject c, String uid, long score) {
        // Any uid other than the challenger's is written to the opponent's side.
        boolean challenger = str(c, "challenger_userid").equals(uid);
        c.addProperty(challenger ? "challenger_score" : "challegee_score", score);
        c.addProperty("updated_at", Store.now());
        // Until both sides have a non-empty score, only the status moves and no PIPS change hands.
        if (str(c, "challenger_score").isEmpty() || str(c, "challegee_score").isEmpty()) {
            // A challenger who plays an open challenge before anyone accepts leaves it AWAITING,
            // so it can still be accepted or cancelled; any other first score records which side
            // has played.
            c.addProperty("challenge_status", challenger ? (num(c, "challenge_status") == AWAITING ? AWAITING : CHALLENGER_PLAYED) : OPPONENT_PLAYED);
            return;
        }
        long a = num(c, "challenger_score"), b = num(c, "challegee_score");
        // A tie returns both stakes and leaves the winner empty, which the stats read as a draw.
        if (a == b) { c.addProperty("challenge_status", TIE); c.addProperty("winner", ""); refund(st, c, true); return; }
        // The higher score wins: challenger 120 against opponent 90 gives WON_BY_CHALLENGER;
        // settlement is one-sided, with no stake returned.
        String winner = a > b ? str(c, "challenger_userid") : str(c, "opponent_id");
        c.addProperty("challenge_status", a > b ? WON_BY_CHALLENGER : WON_BY_OPPONENT);
        c.addProperty("winner", winner);
        c.addProperty("challenge_end_date", Store.now());
        long prize = num(c, "pips_for_winning");
        // The winner gets only pips_for_winning; the stakes both sides paid stay deducted, and the
        // loser gets nothing back.
        Store.inc(st.user(winner), "pips", prize);
        Store.inc(st.user(winner), "pips_earned", prize);
        // Records the prize as a transaction for the winner, keyed by the challenge id.
        addTx(st, winner, "arcade_win", prize, str(c, "id"));
        // Both players, winner included, get the result notification.
        for (String side : new String[]{"challenger_userid", "opponent_id"})
            st.notify(str(c, side), st.user(winner), "arcade", "Challenge result",
                    str(st.user(winner), "displayname") + " won the challenge", "", 0, "");
    }

    /** Gives the stake back to the challenger (and to the opponent when both paid). */
    private static void refund(Store st, JsonObject c, boolean both) {
        // Returns the stake to the challenger; the opponent is refunded only when both is set, as
        // for a tie, since only then has the opponent also paid.
        Store.inc(st.user(str(c, "challenger_userid")), "pips", num(c, "pips_to_challenge"));
        if (both) Store.inc(st.user(str(c, "opponent_id")), "pips", num(c, "pips_to_challenge"));
    }

    private static List<JsonObject> scored(Store st, Predicate<JsonObject> f) {
        // Only plays that reported a score, highest first; later callers rely on this order.
        List<JsonObject> l = st.where("plays", f.and(p -> p.has("score")));
        l.sort(Comparator.comparingLong((JsonObject p) -> num(p, "score")).reversed());
        return l;
    }

    private static JsonObject scoreRow(Store st, JsonObject p) {
        JsonObject u = st.user(str(p, "userid"));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(p, "userid"));
        o.addProperty("display_name", str(u, "displayname"));
        o.addProperty("user_first_name", str(u, "first_name"));
        o.addProperty("user_last_name", str(u, "last_name"));
        o.addProperty("user_image", str(u, "userimage"));
        o.addProperty("user_type", num(u, "cutype"));
        o.addProperty("usertype", num(u, "cutype"));
        o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
        o.addProperty("game_id", str(p, "game_id"));
        o.addProperty("mode", str(p, "mode"));
        o.addProperty("score", num(p, "score"));
        o.addProperty("play_date", str(p, "play_date"));
        return o;
    }

    /** Each user's best score under the filter, best first. */
    private static List<JsonObject> best(Store st, Predicate<JsonObject> f) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        // Because the plays arrive best first, putIfAbsent keeps each user's first, and so best,
        // play: scores 90, 70 by A and 80 by B give rows A 90, then B 80.
        for (JsonObject p : scored(st, f)) seen.putIfAbsent(str(p, "userid"), p);
        return seen.values().stream().map(p -> { JsonObject o = scoreRow(st, p); o.addProperty("highest_score", num(p, "score")); return o; })
                .collect(Collectors.toList());
    }

    private static JsonObject stats(Store st, JsonObject g, JsonObject u) {
        // The game is looked up by the caller; a missing user fails here before any counting.
        if (u == null) throw new Fail(110, "Player not found");
        String uid = str(u, "userid"), gid = str(g, "id");
        // Counts only this player's settled challenges on this game; cancelled, denied and running
        // ones are left out.
        List<JsonObject> cs = st.where("challenges", c -> str(c, "game_id").equals(gid) && (str(c, "challenger_userid").equals(uid) || str(c, "opponent_id").equals(uid))
                && finished(c));
        long won = cs.stream().filter(c -> str(c, "winner").equals(uid)).count();
        long drawn = cs.stream().filter(c -> num(c, "challenge_status") == TIE).count();
        JsonObject o = new JsonObject();
        o.addProperty("game_id", gid);
        o.addProperty("game_name", str(g, "game_name"));
        for (String k : new String[]{"game_logo", "game_cover", "game_thumb"}) o.addProperty(k, str(g, k));
        o.addProperty("user_id", uid);
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("userimage", str(u, "userimage"));
        o.addProperty("usertype", num(u, "cutype"));
        o.addProperty("played", st.where("plays", p -> str(p, "userid").equals(uid) && str(p, "game_id").equals(gid)).size());
        o.addProperty("challenges", cs.size());
        o.addProperty("won", won);
        o.addProperty("drawn", drawn);
        // Losses are what remains after wins and ties, e.g. 5 challenges with 3 won and 1 drawn
        // give 1 lost.
        o.addProperty("loss", cs.size() - won - drawn);
        // Win percentage over settled challenges, 0 when there are none, e.g. 3 of 4 gives 75.0.
        o.addProperty("win_loss_ratio", cs.isEmpty() ? 0f : 100f * won / cs.size()); // shown as a percentage
        // The first scored play in the highest-first list is the best score, 0 when there is none.
        o.addProperty("high_score", scored(st, p -> str(p, "userid").equals(uid) && str(p, "game_id").equals(gid)).stream().findFirst().map(p -> num(p, "score")).orElse(0L));
        o.addProperty("pips_won", cs.stream().filter(c -> str(c, "winner").equals(uid)).mapToLong(c -> num(c, "pips_for_winning")).sum());
        // Counts the player's XP plays on this game times the current xp_per_play, so changing the
        // setting changes past totals too.
        o.addProperty("xp_earned", st.where("plays", p -> str(p, "userid").equals(uid) && str(p, "game_id").equals(gid) && str(p, "mode").equals("4")).size() * num(st.settings(), "xp_per_play"));
        return o;
    }

    /** arcade.ArcadeGameOrPlayerStat over finished challenges (of a player when given), time = today/yesterday/week/all. */
    private static JsonObject gameOrPlayer(Store st, Req r, Predicate<JsonObject> f, String uid) {
        String time = r.s("time", "all");
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        // since is an ISO date string; all, or any word not listed, gives the empty string, and
        // every string compares at or above it, so nothing is dropped. month is handled even
        // though the comment names only four values.
        String since = time.equals("today") ? today.toString() : time.equals("yesterday") ? today.minusDays(1).toString()
                : time.equals("week") ? today.minusDays(7).toString() : time.equals("month") ? today.minusDays(30).toString() : "";
        // Dates compare as text, which orders correctly only while updated_at begins with a
        // yyyy-MM-dd date; yesterday also requires that exact date as a prefix so today's
        // challenges are cut off.
        List<JsonObject> cs = st.where("challenges", f.and(c -> finished(c) && str(c, "updated_at").compareTo(since) >= 0
                && (time.equals("yesterday") ? str(c, "updated_at").startsWith(since) : true)
                && (uid.isEmpty() || str(c, "challenger_userid").equals(uid) || str(c, "opponent_id").equals(uid))));
        // Without a player, won counts every challenge with a winner; with one, only that player's
        // wins.
        long won = uid.isEmpty() ? cs.stream().filter(c -> !str(c, "winner").isEmpty()).count() : cs.stream().filter(c -> str(c, "winner").equals(uid)).count();
        // Without a player each decided challenge has one loser, so losses equal wins; with one,
        // it counts challenges someone else won.
        long loss = uid.isEmpty() ? won : cs.stream().filter(c -> !str(c, "winner").isEmpty() && !str(c, "winner").equals(uid)).count();
        long risked = cs.stream().mapToLong(c -> num(c, "pips_to_challenge")).sum();
        // With no player this sums the prize of every decided challenge.
        long pipsWon = cs.stream().filter(c -> uid.isEmpty() ? !str(c, "winner").isEmpty() : str(c, "winner").equals(uid)).mapToLong(c -> num(c, "pips_for_winning")).sum();
        JsonObject o = new JsonObject();
        // Plays are filtered by the request's game_id rather than by the predicate, and by
        // play_date at or after since, without the yesterday cut-off used for challenges.
        o.addProperty("games_played", st.where("plays", p -> (uid.isEmpty() || str(p, "userid").equals(uid)) && str(p, "play_date").compareTo(since) >= 0
                && (r.s("game_id").isEmpty() || str(p, "game_id").equals(r.s("game_id")))).size());
        o.addProperty("challenges", cs.size());
        o.addProperty("challenge_pips", risked);
        o.addProperty("win", won);
        o.addProperty("loss", loss);
        o.addProperty("win_percent", cs.isEmpty() ? 0f : 100f * won / cs.size());
        o.addProperty("loss_percent", cs.isEmpty() ? 0f : 100f * loss / cs.size());
        o.addProperty("pips_won", pipsWon);
        // Lost stakes are only counted for a given player; without one this is always 0.
        o.addProperty("pips_loss", cs.stream().filter(c -> !uid.isEmpty() && !str(c, "winner").isEmpty() && !str(c, "winner").equals(uid)).mapToLong(c -> num(c, "pips_to_challenge")).sum());
        return o;
    }

    private static JsonObject leaderRow(Store st, String uid, String gid) {
        JsonObject u = st.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", uid);
        o.addProperty("user_id", uid);
        o.addProperty("player", str(u, "displayname"));
        o.addProperty("displayname", str(u, "displayname"));
        o.addProperty("userimage", str(u, "userimage"));
        o.addProperty("usertype", num(u, "cutype"));
        o.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
        // No game is looked up when the leaderboard spans all games, so the game fields come from
        // a null row.
        JsonObject g = gid.isEmpty() ? null : st.find("arcade_games", "id", gid);
        o.addProperty("game_id", gid);
        o.addProperty("game_name", str(g, "game_name"));
        for (String k : new String[]{"game_logo", "game_cover", "game_thumb"}) o.addProperty(k, str(g, k));
        // Counters start at 0 because get-leaderboard-v2 increments them in place with Store.inc.
        for (String k : new String[]{"played", "challenges", "won", "loss", "drawn", "high_score", "opponents_faced"}) o.addProperty(k, 0);
        o.addProperty("viewState", "CLOSED");
        return o;
    }

    /** XP leaderboard over the XP free plays (mode 4): each player's best score, best first. */
    private static List<JsonObject> xpRows(Store st, Req r) {
        // createddate wins over date; with neither, the empty prefix matches every play.
        String gid = r.s("game_id"), date = r.s("createddate", r.s("date"));
        List<JsonObject> rows = best(st, p -> str(p, "mode").equals("4") && (gid.isEmpty() || str(p, "game_id").equals(gid)) && str(p, "play_date").startsWith(date));
        int pos = 0;
        for (JsonObject o : rows) {
            JsonObject g = st.find("arcade_games", "id", str(o, "game_id"));
            // Position is 1-based in the best-first order of best.
            o.addProperty("position", ++pos);
            o.addProperty("userid", str(o, "user_id"));
            o.addProperty("displayname", str(o, "display_name"));
            o.addProperty("userimage", str(o, "user_image"));
            o.addProperty("gameid", str(o, "game_id"));
            o.addProperty("game_name", str(g, "game_name"));
            o.addProperty("game_logo", str(g, "game_logo"));
            o.addProperty("game_mode", str(o, "mode"));
            o.addProperty("is_featured", num(g, "is_featured"));
            // total_played counts all the user's XP plays, in every game and on every date, not
            // only those matching the filters.
            o.addProperty("total_played", st.where("plays", p -> str(p, "userid").equals(str(o, "user_id")) && str(p, "mode").equals("4")).size());
            // xp is the user's whole XP balance, not XP from this game.
            o.addProperty("xp", num(st.user(str(o, "user_id")), "xp"));
            o.addProperty("pips_won", 0);
            o.addProperty("viewState", "CLOSED");
        }
        return rows;
    }
}
