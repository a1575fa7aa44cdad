/*
 * Backend stand-in (see BackendServer): sign-in, registration, e-mail verification, password reset,
 * own profile, social page and settings.
 */
package stubs.backend;

import com.cometchat.pro.core.CometChat;
import com.cometchat.pro.models.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import static stubs.backend.BackendServer.Auth.NONE;
import static stubs.backend.BackendServer.Auth.OPTIONAL;
import static stubs.backend.BackendServer.Auth.REQUIRED;
import static stubs.backend.BackendServer.Fail;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class AuthHandlers {
    private AuthHandlers() {}

    static void register(BackendServer s) {
        Store st = s.store;

        s.on200("open-app", OPTIONAL, r -> {
            if (r.user != null) r.user.addProperty("last_open", Store.now());
            return ok(r.user == null ? "Welcome" : "Welcome back " + str(r.user, "displayname"));
        });
        s.on200("get-countries", NONE, r -> fl("countries", st.all("countries")));
        s.on200("get-genders", NONE, r -> fl("genders", st.all("genders")));
        s.on("get-beam-token", REQUIRED, r -> ok("ok", "token", "beams-" + r.uid()));

        s.on("login", NONE, r -> {
            JsonObject u = byLogin(st, r.s("email"));
            if (u == null) throw new Fail(101, "No account found with this e-mail");
            if (!str(u, "password").equals(r.s("password"))) throw new Fail(101, "Invalid email or password");
            if (num(u, "verified") == 0) throw new Fail(109, str(u, "userid"));
            if (!r.s("deviceid").isEmpty()) u.addProperty("deviceid", r.s("deviceid"));
            return login(st, u, "Login successful");
        });
        s.on("login-by-appstore", NONE, r -> {
            JsonObject u = st.find("users", "googleid", r.s("appstoreid"));
            if (u == null || r.s("appstoreid").isEmpty()) throw new Fail(108, "108");
            return login(st, u, "Login successful");
        });
        s.on("verify-accountby-appstoreid", REQUIRED, r -> {
            r.user.addProperty("googleid", r.s("appstoreid"));
            if (!r.s("countryid").isEmpty()) r.user.addProperty("countryid", r.s("countryid"));
            return login(st, r.user, "Account linked");
        });

        s.on("register-user", NONE, r -> {
            String email = r.s("email");
            if (email.isEmpty() || r.s("password").isEmpty()) throw new Fail(110, "E-mail and password are required");
            if (byLogin(st, email) != null) throw new Fail(102, "Email already registered");
            if (st.find("users", "displayname", r.s("displayname")) != null) throw new Fail(102, "Display name already taken.");
            JsonObject u = new JsonObject();
            u.addProperty("userid", st.newId("u"));
            for (String[] k : new String[][]{{"first_name", "firstname"}, {"last_name", "lastname"}, {"displayname", "displayname"},
                    {"email", "email"}, {"password", "password"}, {"dob", "birth_date"}, {"countryid", "countryid"},
                    {"genderid", "genderid"}, {"deviceid", "deviceid"}})
                u.addProperty(k[0], r.s(k[1]));
            u.addProperty("userimage", st.base + "media/avatar-" + u.get("userid").getAsString() + ".png");
            u.addProperty("profile_bg_img", st.base + "media/bg-" + u.get("userid").getAsString() + ".png");
            u.addProperty("cutype", 1);
            u.addProperty("verified", 0);
            u.addProperty("pips", 0);
            u.addProperty("xp", 0);
            u.addProperty("membersince", Store.today());
            st.add("users", u);
            st.sendCode(u, "verify_code");
            JsonObject o = new JsonObject();
            o.addProperty("Token", "");
            o.addProperty("userid", str(u, "userid"));
            o.add("UserDetail", st.userDetail(u));
            o.add("Appstore", new JsonArray());
            return ok(o, "Registered. A verification code was sent to " + email);
        });
        s.on("verify-user-email", NONE, r -> {
            JsonObject u = st.user(r.s("userid"));
            if (u == null) throw new Fail(110, "Unknown user");
            if (num(u, "verified") == 0 && !str(u, "verify_code").equals(r.s("code")))
                throw new Fail(103, "Invalid verification code");
            u.addProperty("verified", 1);
            u.remove("verify_code");
            return login(st, u, "E-mail verified");
        });
        s.on200("resend-email-verification-code", NONE, r -> {
            JsonObject u = st.user(r.s("userid"));
            if (u == null) throw new Fail(110, "Unknown user");
            if (num(u, "verified") == 1) throw new Fail(110, "E-mail already verified");
            st.sendCode(u, "verify_code");
            return ok("A new code was sent to " + str(u, "email"));
        });
        s.on200("get-email-verification-status", NONE, r -> {
            JsonObject u = st.user(r.s("userid"));
            if (u == null) throw new Fail(110, "Unknown user");
            return ok(num(u, "verified") == 1 ? "Verified" : "Not verified", "is_verified", num(u, "verified"));
        });
        s.on200("create-user-oncomet", NONE, r -> {
            JsonObject u = st.user(r.s("userid"));
            if (u == null) throw new Fail(110, "Unknown user");
            u.addProperty("on_comet", 1);
            // The chat stand-in runs in this process (tests, the start command): the account is made there.
            CometChat.createUser(new User(r.s("userid"), str(u, "displayname")), "", null);
            return ok("Chat user created");
        });

        s.on200("forget-password", NONE, r -> {
            JsonObject u = byLogin(st, r.s("email"));
            if (u == null) throw new Fail(104, "No account found with this e-mail");
            st.sendCode(u, "reset_code");
            return ok("A reset code was sent to " + str(u, "email"), "userid", str(u, "userid"));
        });
        s.on200("verify-forget-password-code", NONE, r -> {
            JsonObject u = resetUser(st, r);
            return ok("Code verified", "userid", str(u, "userid"));
        });
        s.on200("reset-password", NONE, r -> {
            JsonObject u = resetUser(st, r);
            String pw = r.s("password", r.s("new_password"));
            if (pw.isEmpty()) throw new Fail(110, "Password is required");
            if (!r.s("confirm_password").isEmpty() && !r.s("confirm_password").equals(pw))
                throw new Fail(110, "Passwords do not match");
            u.addProperty("password", pw);
            u.remove("reset_code");
            st.remove("tokens", t -> str(t, "userid").equals(str(u, "userid")));
            return ok("Password changed", "userid", str(u, "userid"));
        });

        // ---- own profile ----
        s.on("my-profile", REQUIRED, r -> ok("ok", "myprofile", myProfile(st, r.user)));
        s.on("update-my-profile", REQUIRED, r -> {
            set(r, r.user, "first_name", "firstname");
            set(r, r.user, "last_name", "lastname");
            set(r, r.user, "biostatus", "biostatus");
            set(r, r.user, "biography", "biography");
            set(r, r.user, "send_marketing_communication", "send_marketing_communication");
            return ok("Profile updated", "myprofile", myProfile(st, r.user));
        });
        s.on("update-my-profile-password", REQUIRED, r -> {
            if (r.s("password").length() < 6) throw new Fail(110, "Password must have at least 6 characters");
            r.user.addProperty("password", r.s("password"));
            return ok("Password updated");
        });
        s.on("upload-player-profile-image", REQUIRED, r -> ok("Image uploaded", "uploaded_image_path", upload(st, r, "image", "userimage")));
        s.on("upload-player-profile-background-image", REQUIRED, r -> ok("Image uploaded", "uploaded_image_path", upload(st, r, "image", "profile_bg_img")));
        s.on("upload-user-profile-video", REQUIRED, r -> ok("Video uploaded", "Uploaded_Video_Path", upload(st, r, "file", "profile_video")));

        s.on("open-social-page", REQUIRED, r -> {
            JsonObject o = social(r.user);
            return ok("ok", "Social_Info", o);
        });
        s.on("save-social-page", REQUIRED, r -> {
            for (String k : SOCIAL) set(r, r.user, k, k);
            return ok("Social links saved");
        });
        s.on("get-player-referral-data", REQUIRED, r -> {
            String id = r.uid();
            JsonObject info = new JsonObject();
            info.addProperty("countryid", str(r.user, "countryid"));
            info.addProperty("rank", num(st.rank(r.user), "rank"));
            info.addProperty("refcode", id.toUpperCase());
            info.addProperty("refer_level", "1");
            info.addProperty("referral_cap", "100");
            info.addProperty("referral_link", st.base + "ref/" + id);
            info.addProperty("referralPips", "10");
            info.addProperty("referrer_pips", "5");
            info.addProperty("referrerlevelid", "1");
            JsonObject ri = new JsonObject();
            int verified = st.where("users", u -> str(u, "referrer").equals(id) && num(u, "verified") == 1).size();
            int unverified = st.where("users", u -> str(u, "referrer").equals(id) && num(u, "verified") == 0).size();
            ri.addProperty("Clicks", String.valueOf(verified + unverified));
            ri.addProperty("Verified", String.valueOf(verified));
            ri.addProperty("Unverified", String.valueOf(unverified));
            ri.addProperty("pips_earned", String.valueOf(verified * 10));
            ri.addProperty("pips_pending", String.valueOf(unverified * 10));
            JsonObject h = new JsonObject();
            h.add("info", info);
            JsonArray ra = new JsonArray();
            ra.add(ri);
            h.add("referral_info", ra);
            JsonArray d = new JsonArray();
            d.add(h);
            return ok("ok", "data", d, "show_referral", 1);
        });

        // ---- settings and notification preferences ----
        s.on("get-user-settings", REQUIRED, r -> ok("ok", "user_settings", settings(r.user)));
        s.on("update-user-settings", REQUIRED, r -> {
            String type = r.s("settingstype");
            if (type.isEmpty() || !r.s("action").matches("[01]")) throw new Fail(110, "Invalid setting");
            JsonObject set = settings(r.user);
            set.addProperty(type, r.i("action", 0));
            return ok("Settings saved", "user_settings", set);
        });
        s.on("get-user-notification-preferences", REQUIRED, r -> {
            // One row per category (NType), each carrying the user's stored flags.
            JsonArray a = new JsonArray();
            for (int t : new int[]{1, 2, 3, 5, 7, 11, 12}) {
                JsonObject row = prefs(r.user).deepCopy();
                row.addProperty("NType", t);
                a.add(row);
            }
            return ok("ok", "Notification_Preferences", a);
        });
        s.on("update-user-notification-preferences", REQUIRED, r -> {
            JsonObject p = prefs(r.user);
            String[][] keys = {{"comment", "Comment_Notification"}, {"newpost", "New_Post_Notification"},
                    {"following", "Following_Notification"}, {"donation", "Donation_Notification"},
                    {"arcade", "Arcade_Notification"}, {"updates", "Updates_Notification"}, {"postLiked", "PostLiked_Notification"}};
            for (String[] k : keys) if (!r.s(k[0]).isEmpty()) p.addProperty(k[1], r.i(k[0], 1));
            return ok("Preferences saved", "nType", num(p, "NType"));
        });
    }

    static final String[] SOCIAL = {"twitter", "facebook", "instagram", "paypal", "youtube", "twitch", "discord", "biostatus", "tiktok"};

    static JsonObject social(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : SOCIAL) o.addProperty(k, str(u, k));
        o.addProperty("biography", str(u, "biography"));
        o.addProperty("video", str(u, "profile_video"));
        return o;
    }

    private static JsonObject byLogin(Store st, String email) {
        for (JsonObject u : st.all("users"))
            if (!email.isEmpty() && (str(u, "email").equalsIgnoreCase(email) || str(u, "displayname").equalsIgnoreCase(email)))
                return u;
        return null;
    }

    private static JsonObject login(Store st, JsonObject u, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Token", st.issueToken(u));
        o.addProperty("userid", str(u, "userid"));
        o.add("UserDetail", st.userDetail(u));
        JsonArray apps = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("googleid", str(u, "googleid"));
        a.addProperty("appleid", "");
        apps.add(a);
        o.add("Appstore", apps);
        u.addProperty("last_login", Store.now());
        return ok(o, msg);
    }

    private static JsonObject resetUser(Store st, BackendServer.Req r) {
        JsonObject u = r.s("userid").isEmpty() ? byLogin(st, r.s("email")) : st.user(r.s("userid"));
        if (u == null) throw new Fail(104, "No account found");
        String code = r.s("code", r.s("verification_code", r.s("otp")));
        if (str(u, "reset_code").isEmpty() || !str(u, "reset_code").equals(code)) throw new Fail(105, "Invalid reset code");
        return u;
    }

    private static JsonObject fl(String key, java.util.List<JsonObject> list) {
        JsonObject inner = new JsonObject();
        inner.add(key, BackendServer.arr(list));
        JsonArray fl = new JsonArray();
        fl.add(inner);
        return ok("ok", "fl", fl);
    }

    private static void set(BackendServer.Req r, JsonObject u, String key, String field) {
        if (r.p.containsKey(field)) u.addProperty(key, r.s(field));
    }

    private static String upload(Store st, BackendServer.Req r, String part, String key) {
        byte[] b = r.files.get(part);
        if (b == null && !r.files.isEmpty()) { part = r.files.keySet().iterator().next(); b = r.files.get(part); }
        if (b == null || b.length == 0) throw new Fail(110, "No file was sent");
        String url = st.saveUpload(b, r.fileNames.get(part));
        r.user.addProperty(key, url);
        return url;
    }

    private static JsonArray myProfile(Store st, JsonObject u) {
        JsonObject pi = new JsonObject();
        for (String k : new String[]{"userid", "first_name", "last_name", "displayname", "email", "userimage", "profile_bg_img",
                "biography", "biostatus", "countryid", "genderid", "dob", "currencyid"})
            pi.addProperty(k, str(u, k));
        pi.addProperty("send_marketing_communication", num(u, "send_marketing_communication"));
        pi.addProperty("cutype", num(u, "cutype"));
        pi.addProperty("cutype_name", Store.cutypeName(num(u, "cutype")));
        JsonObject ci = new JsonObject();
        JsonArray countries = new JsonArray(), genders = new JsonArray(), currencies = new JsonArray();
        for (JsonObject c : st.all("countries")) countries.add(pair("countryid", str(c, "countryid"), str(c, "country")));
        for (JsonObject g : st.all("genders")) genders.add(pair("genderid", str(g, "genderid"), str(g, "gender")));
        for (JsonObject c : st.all("currencies")) currencies.add(pair("currencyid", str(c, "currencyid"), str(c, "name")));
        ci.add("country", countries);
        ci.add("currency", currencies);
        ci.add("gender", genders);
        JsonArray cia = new JsonArray();
        cia.add(ci);
        JsonObject mp = new JsonObject();
        mp.add("profile_info", pi);
        mp.add("collection_info", cia);
        JsonArray a = new JsonArray();
        a.add(mp);
        return a;
    }

    private static JsonObject pair(String idKey, String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id);
        o.addProperty("name", name);
        return o;
    }

    /** arcade.UserSetting: {"1": show pips earned (0/1)}. */
    static JsonObject settings(JsonObject u) {
        if (!u.has("user_settings")) {
            JsonObject o = new JsonObject();
            o.addProperty("1", 1);
            u.add("user_settings", o);
        }
        return u.getAsJsonObject("user_settings");
    }

    private static JsonObject prefs(JsonObject u) {
        if (!u.has("notification_preferences")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Comment_Notification", "Donation_Notification", "Following_Notification",
                    "New_Post_Notification", "Video_Approval_Notification", "Arcade_Notification", "DM_Notification",
                    "Updates_Notification", "PostLiked_Notification"})
                o.addProperty(k, 1);
            o.addProperty("NType", 1);
            u.add("notification_preferences", o);
        }
        return u.getAsJsonObject("notification_preferences");
    }
}
