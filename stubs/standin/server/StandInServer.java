/*
 * Stand-in for the parent app's REST server (ApiCallInterface.kt) and for Google's OAuth token
 * exchange (utils/HandlerSocialLoginInfo.kt), neither of which can be had here. A small in-memory
 * server on 127.0.0.1: every answer is computed from the request and the stored state; the
 * catalogues a real server would hold come from seed.json beside this file.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {

    private static final String API = "/api/v1/";
    private static final String[] LIB_KINDS = {"behaviors", "skills", "goals", "rewards", "children"};
    /** Fields a client may set on each kind; the rest is the server's. */
    private static final Map<String, String[]> FIELDS = Map.of(
            "behaviors", new String[]{"name_ar", "name_en", "type", "category_id", "points", "is_active"},
            "skills", new String[]{"name_ar", "name_en", "color", "points", "is_active"},
            "goals", new String[]{"name_ar", "name_en", "color", "points", "is_active"},
            "rewards", new String[]{"name_ar", "name_en", "icon", "points", "is_active"},
            "children", new String[]{"name", "sex", "dob", "is_active"});
    /** Link kind → {key of the list in the child JSON, singular name of the linked item}. */
    private static final Map<String, String[]> LINKS = Map.of(
            "behaviors", new String[]{"behaviors", "behavior"}, "skills", new String[]{"skills", "skill"},
            "goals", new String[]{"Goals", "goal"}, "rewards", new String[]{"rewards", "reward"});
    /** Catalogue endpoint → seed list. */
    private static final Map<String, String> CATALOGUES = Map.of(
            "behaviors/suggestions", "suggested_behaviors", "behaviors/categories", "behavior_categories",
            "skills/suggestions", "suggested_skills", "goals/suggestions", "suggested_goals",
            "suggested/names", "suggested_names", "suggested/icons", "suggested_icons",
            "suggested/categories", "suggested_categories", "cities", "cities");

    private interface Handler { Object handle(Req r) throws Exception; }
    private record Route(String method, Pattern path, boolean auth, Handler handler) {}
    private record Raw(byte[] bytes, String type) {}

    /** An HTTP error with its JSON body. */
    private static final class Fail extends RuntimeException {
        final int code; final JsonObject body;
        Fail(int code, JsonObject body) { super(body.toString()); this.code = code; this.body = body; }
    }

    private static final class Account {
        final JsonObject user; String password;
        final Map<String, LinkedHashMap<String, JsonObject>> lib = new HashMap<>();
        final LinkedHashMap<Integer, Integer> cart = new LinkedHashMap<>();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        final List<JsonObject> notifications = new ArrayList<>(), addresses = new ArrayList<>(),
                wishes = new ArrayList<>(), resetRequests = new ArrayList<>();
        final Map<String, List<JsonObject>> stickers = new HashMap<>();
        long lastActive;
        Account(JsonObject user) { this.user = user; for (String k : LIB_KINDS) lib.put(k, new LinkedHashMap<>()); }
    }

    private final class Req {
        final String method; final Matcher m; final Map<String, String> q; final byte[] raw; final HttpExchange ex;
        Account acc; String token; JsonObject body;
        Req(HttpExchange ex, Matcher m, byte[] raw) {
            this.ex = ex; this.method = ex.getRequestMethod(); this.m = m; this.raw = raw;
            this.q = form(ex.getRequestURI().getRawQuery());
        }
        String path(int i) { return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8); }
        JsonObject body() {
            if (body == null) {
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (ct.startsWith("application/x-www-form-urlencoded")) {
                    body = new JsonObject();
                    form(s).forEach(body::addProperty);
                } else body = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
            }
            return body;
        }
        int qi(String k, int def) { String v = q.get(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim()); }
        JsonArray list(String key) { JsonElement e = body().get(key); return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray(); }
    }

    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>(); // by user id
    private final Map<String, Account> sessions = new HashMap<>(); // by token
    private final Map<Integer, JsonObject[]> variants = new HashMap<>(); // variant id → {prize, variant}
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Account> orderOwner = new HashMap<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>(); // by charge id
    private final List<JsonObject> paymentLogs = new ArrayList<>();
    private final Map<String, JsonObject> unlocks = new LinkedHashMap<>();
    private final Map<String, Raw> images = new HashMap<>();
    private final Map<String, String> googleCodes = new HashMap<>(); // used code → access token
    private final Map<String, String> googleTokens = new HashMap<>(); // access token → client id
    private long clock;
    private int ids = 1000;
    private volatile boolean reachable = true;

    private StandInServer(int port) throws IOException {
        seed = loadSeed();
        long t = now();
        for (String list : CATALOGUES.values())
            for (JsonElement e : seed.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("created_at")) o.addProperty("created_at", t);
                if (!o.has("updated_at")) o.addProperty("updated_at", t);
            }
        for (JsonElement p : seed.getAsJsonArray("prizes"))
            for (JsonElement v : p.getAsJsonObject().getAsJsonArray("variants"))
                variants.put(v.getAsJsonObject().get("id").getAsInt(), new JsonObject[]{p.getAsJsonObject(), v.getAsJsonObject()});
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    // ------------------------------------------------------------------ public API

    public static StandInServer start(int port) {
        try { return new StandInServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The API base as ApiCallInterface's relative paths expect it. */
    public String baseUrl() { return host() + API; }

    /** Address of the Google token exchange (system property testahel.google.token.url). */
    public String googleTokenUrl() { return host() + "/oauth2/v4/token"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** The user with this e-mail as the profile endpoint shows it (no token), or null. */
    public synchronized JsonObject user(String email) {
        Account a = byEmail(email);
        return a == null ? null : a.user.deepCopy();
    }

    /** The user's rows of a kind: "children", "behaviors", "skills", "goals" or "rewards". */
    public synchronized JsonArray items(String email, String kind) {
        JsonArray out = new JsonArray();
        Account a = byEmail(email);
        if (a != null) a.lib.get(kind).values().forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    public synchronized JsonArray children(String email) { return items(email, "children"); }

    public synchronized JsonObject cart(String email) { Account a = byEmail(email); return a == null ? null : cartJson(a, null); }

    public synchronized JsonArray orders(String email) {
        JsonArray out = new JsonArray();
        Account a = byEmail(email);
        for (JsonObject o : orders.values()) if (orderOwner.get(o.get("id").getAsString()) == a) out.add(o.deepCopy());
        return out;
    }

    /** Stickers given to a child, in the order they were attached. */
    public synchronized JsonArray stickers(String email, String childUid) {
        JsonArray out = new JsonArray();
        Account a = byEmail(email);
        if (a != null) a.stickers.getOrDefault(childUid, List.of()).forEach(s -> out.add(s.deepCopy()));
        return out;
    }

    /** The devices the user's sessions registered, as the server stores them. */
    public synchronized JsonArray devices(String email) {
        JsonArray out = new JsonArray();
        Account a = byEmail(email);
        if (a != null) a.devices.values().forEach(d -> out.add(d.deepCopy()));
        return out;
    }

    /** The user's last-active time (epoch seconds) as last reported, 0 if never. */
    public synchronized long lastActive(String email) { Account a = byEmail(email); return a == null ? 0 : a.lastActive; }

    /** How many password resets the user has asked for. */
    public synchronized int resetRequests(String email) { Account a = byEmail(email); return a == null ? 0 : a.resetRequests.size(); }

    /** How many open sessions (tokens) the user has. */
    public synchronized int sessions(String email) {
        Account a = byEmail(email);
        return (int) sessions.values().stream().filter(s -> s == a).count();
    }

    /** The user's recorded payment results (POST transaction) and payment logs (POST transactionlog). */
    public synchronized JsonArray transactions(String email) {
        JsonArray out = new JsonArray();
        Account a = byEmail(email);
        for (JsonObject t : transactions.values()) if (a != null && a.user.get("id").getAsString().equals(str(t, "user_id"))) out.add(t.deepCopy());
        return out;
    }

    public synchronized JsonArray paymentLogs(String email) {
        JsonArray out = new JsonArray();
        Account a = byEmail(email);
        for (JsonObject l : paymentLogs) if (a != null && a.user.get("id").getAsString().equals(str(l, "user_id"))) out.add(l.deepCopy());
        return out;
    }

    /** Test set-up: the order as the gateway's paid callback leaves it (stock taken, codes made, status set). */
    public synchronized void markPaid(String email, int orderId) { pay(byEmail(email), order(byEmail(email), orderId)); }

    /** Test set-up: while false, every request is dropped unanswered, as when the device has no connection. */
    public void setReachable(boolean reachable) { this.reachable = reachable; }

    /** Stock of a prize variant, or -1 when unknown. */
    public synchronized int stock(int variantId) {
        JsonObject[] pv = variants.get(variantId);
        return pv == null ? -1 : pv[1].get("quantity").getAsInt();
    }

    public synchronized void setStock(int variantId, int quantity) { variant(variantId)[1].addProperty("quantity", quantity); }

    /** A partner retailer joins the Wala Plus programme: listed after the others. */
    public synchronized void addRetailer(JsonObject retailer) { seed.getAsJsonArray("retailers").add(retailer.deepCopy()); }

    /** A wish a child makes in the child app: lands on the parent's wish list with a notification. */
    public synchronized JsonObject addWish(String email, String childUid, int variantId, String message) {
        Account a = byEmail(email);
        JsonObject child = a.lib.get("children").get(childUid);
        JsonObject[] pv = variant(variantId);
        JsonObject w = new JsonObject();
        w.addProperty("id", ++ids);
        w.addProperty("product_id", pv[0].get("id").getAsInt());
        w.addProperty("variant_id", variantId);
        w.add("product_name_en", pv[0].get("name_en"));
        w.add("product_name_ar", pv[0].get("name_ar"));
        w.add("product_image", firstImage(pv[0]));
        w.add("variant_name_en", pv[1].get("name_en"));
        w.add("variant_name_ar", pv[1].get("name_ar"));
        w.addProperty("variant_price", money(pv[1].get("price").getAsDouble()));
        w.addProperty("date", time());
        w.add("child_name", child.get("name"));
        w.addProperty("message", message);
        a.wishes.add(0, w);
        JsonObject payload = new JsonObject();
        payload.addProperty("type", "whislist");
        payload.add("product_id", w.get("product_id"));
        payload.addProperty("variant_id", variantId);
        payload.add("name", w.get("product_name_en"));
        payload.add("image", w.get("product_image"));
        notify(a, payload, child.get("name").getAsString() + " wished for " + pv[0].get("name_en").getAsString(),
                child.get("name").getAsString() + " تمنى " + pv[0].get("name_ar").getAsString(), message, message);
        return w.deepCopy();
    }

    /** A message the back office sends a parent (payload type "home", "marketplace", ...): lands in the notification list. */
    public synchronized void addNotification(String email, JsonObject payload, String title, String body) {
        notify(byEmail(email), payload, title, title, body, body);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // accounts
        on("GET", "about", false, r -> data(seed.get("about")));
        on("GET", "announcements", true, r -> data(seed.get("announcement")));
        on("POST", "users/signup", false, this::signUp);
        on("POST", "sessions/login", false, this::login);
        on("POST", "users/social_login", false, this::socialLogin);
        on("POST", "users/forget", false, r -> {
            Account a = byEmail(str(r.body(), "email"));
            if (a == null) throw fail(422, "email", "We can't find a user with that e-mail address.");
            JsonObject req = new JsonObject();
            req.addProperty("token", token());
            req.addProperty("created_at", time());
            a.resetRequests.add(req);
            return message("We have e-mailed your password reset link!");
        });
        on("PUT", "users/update", true, this::updateUser);
        on("GET", "users/profile", true, r -> data(userView(r.acc, r.token)));
        on("POST", "sessions/logout", true, r -> {
            sessions.remove(r.token);
            String uuid = str(r.body(), "uuid");
            if (uuid != null) r.acc.devices.remove(uuid);
            return message("Logged out successfully");
        });
        on("PUT", "users/reset", true, r -> {
            String p = str(r.body(), "password");
            if (p == null || p.length() < 6) throw fail(422, "password", "The password must be at least 6 characters.");
            r.acc.password = p;
            return message("Password changed successfully");
        });
        on("PUT", "devices/update", true, r -> {
            if (str(r.body(), "uuid") == null) throw fail(422, "uuid", "The uuid field is required.");
            device(r.acc, r.body());
            return message("Device updated");
        });
        on("PUT", "users/lastactive", true, r -> {
            r.acc.lastActive = r.body().has("last_active") ? r.body().get("last_active").getAsLong() : time();
            return message("Last active saved");
        });
        // behaviours, skills, goals, rewards, children: paged sync, upsert and soft delete by uid
        for (String kind : LIB_KINDS) {
            on("GET", kind, true, r -> page(r, sortedByUpdate(r.acc.lib.get(kind).values()), true));
            on("POST", kind, true, r -> {
                for (JsonElement e : r.list(kind)) upsert(r.acc, kind, e.getAsJsonObject());
                return message("Saved");
            });
            on("DELETE", kind, true, r -> {
                for (JsonElement e : r.list(kind)) {
                    JsonObject o = r.acc.lib.get(kind).get(e.getAsString());
                    if (o != null && num(o, "is_active", 1) != 0) { o.addProperty("is_active", 0); o.addProperty("updated_at", now()); }
                }
                return message("Deleted");
            });
        }
        on("POST", "children/attachBehaviors/{id}", true, r -> attach(r, "behaviors"));
        on("POST", "children/attachSkills/{id}", true, r -> attach(r, "skills"));
        on("POST", "children/attachgoals/{id}", true, r -> attach(r, "goals"));
        on("DELETE", "children/detachBehaviors/{id}", true, r -> detach(r, "behaviors"));
        on("DELETE", "children/detachSkills/{id}", true, r -> detach(r, "skills"));
        on("DELETE", "children/detachGoals/{id}", true, r -> detach(r, "goals"));
        on("POST", "rewards/attachChildren/{id}", true, r -> {
            for (JsonElement e : r.list("children")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject child = child(r.acc, str(item, "child_uid"));
                if (link(r.acc, child, "rewards", item, r.path(1))) touch(child);
            }
            return message("Reward assigned");
        });
        on("POST", "children/reset/{id}", true, r -> { reset(child(r.acc, r.path(1))); return message("Child data reset"); });
        on("POST", "children/attachImage/{id}", true, this::attachImage);
        on("POST", "children/attachCredentials/{id}", true, r -> {
            JsonObject c = child(r.acc, r.path(1));
            if (!c.has("login_id")) c.addProperty("login_id", uniqueLoginId());
            c.addProperty("password", String.format("%06d", random.nextInt(1_000_000)));
            touch(c);
            return data(c);
        });
        on("POST", "children/attachSticker/{id}", true, r -> {
            JsonObject c = child(r.acc, r.path(1));
            List<JsonObject> given = r.acc.stickers.computeIfAbsent(c.get("uid").getAsString(), k -> new ArrayList<>());
            for (JsonElement e : r.list("stickers")) {
                JsonObject s = e.getAsJsonObject();
                int id = num(s, "sticker_id", -1);
                if (find(seed.getAsJsonArray("stickers"), "id", String.valueOf(id)) == null)
                    throw fail(422, "sticker_id", "The selected sticker is invalid.");
                given.removeIf(g -> g.get("uid").equals(s.get("uid")));
                JsonObject g = new JsonObject();
                g.add("uid", s.get("uid"));
                g.addProperty("sticker_id", id);
                g.addProperty("assigned_at", s.has("assigned_at") ? s.get("assigned_at").getAsLong() : time());
                given.add(g);
            }
            return message("Sticker sent");
        });
        // catalogues
        CATALOGUES.forEach((path, list) -> on("GET", path, true, r -> page(r, objects(seed.getAsJsonArray(list)), true)));
        on("GET", "stickers", true, r -> page(r, objects(seed.getAsJsonArray("stickers")), false));
        on("GET", "users/notification", true, r -> page(r, r.acc.notifications, false));
        on("GET", "MostUsedActivities", true, r -> page(r, mostUsed(), false));
        // marketplace
        on("GET", "prizes", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : objects(seed.getAsJsonArray("prizes")))
                if (matches(p, "merchant_id", r.q.get("merchant_id")) && matches(p, "category_id", r.q.get("category_id"))) out.add(prizeView(p));
            return page(r, out, false);
        });
        on("GET", "prizes/show", true, r -> {
            JsonObject p = find(seed.getAsJsonArray("prizes"), "id", r.q.get("product_id"));
            if (p == null) throw fail(400, null, "Product not found");
            return data(prizeView(p));
        });
        on("GET", "FeatureProducts", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(seed.getAsJsonArray("prizes"))) {
                if (!p.get("featured").getAsBoolean()) continue;
                JsonObject v = soldView(p);
                v.remove("quantity"); // only the best-seller list carries a sold count
                out.add(v);
            }
            return data(out);
        });
        on("GET", "MostSoldProducts", true, r -> {
            List<JsonObject> sold = new ArrayList<>();
            for (JsonObject p : objects(seed.getAsJsonArray("prizes"))) if (soldCount(p) > 0) sold.add(soldView(p));
            sold.sort(Comparator.comparingInt((JsonObject o) -> o.get("quantity").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            sold.forEach(out::add);
            return data(out);
        });
        on("GET", "prize/categories", true, r -> page(r, filterView(seed.getAsJsonArray("categories")), false));
        on("GET", "prize/merchants", true, r -> page(r, filterView(seed.getAsJsonArray("merchants")), false));
        on("GET", "wishlist/parent", true, r -> page(r, r.acc.wishes, false));
        on("GET", "wishlist/{id}", true, r -> {
            for (JsonObject w : r.acc.wishes) if (w.get("id").getAsString().equals(r.path(1))) return data(w);
            throw fail(404, null, "Wish not found");
        });
        // cart and orders
        on("GET", "cart", true, r -> cartJson(r.acc, null));
        on("GET", "count/cart", true, r -> cartJson(r.acc, null));
        on("POST", "cart", true, this::updateCart);
        on("DELETE", "cart/delete", true, r -> { r.acc.cart.remove(num(r.body(), "variant_id", -1)); return cartJson(r.acc, null); });
        on("GET", "check/cart", true, r -> check(r.acc.cart));
        on("GET", "shipping-addresses", true, r -> data(array(r.acc.addresses)));
        on("POST", "order", true, this::createOrder);
        on("POST", "check/order", true, r -> {
            JsonObject o = order(r.acc, num(r.body(), "order_id", -1));
            if (!payable(o)) throw fail(422, null, "This order can no longer be paid.");
            LinkedHashMap<Integer, Integer> lines = new LinkedHashMap<>();
            for (JsonObject l : objects(o.getAsJsonArray("lines"))) lines.put(l.get("variant_id").getAsInt(), l.get("quantity").getAsInt());
            JsonObject checked = check(lines);
            return checked.has("error") ? message(checked.get("message").getAsString()) : checked; // no data: the app's refusal
        });
        on("GET", "orders", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            String status = r.q.get("order_status");
            for (JsonObject o : orders.values())
                if (orderOwner.get(o.get("id").getAsString()) == r.acc && (status == null || o.get("status").getAsString().equals(status))) out.add(0, orderView(o));
            return page(r, out, false);
        });
        on("GET", "orders/isRead", true, r -> {
            boolean allRead = true;
            for (JsonObject o : orders.values()) if (orderOwner.get(o.get("id").getAsString()) == r.acc && o.get("isRead").getAsInt() == 0) allRead = false;
            JsonObject res = new JsonObject();
            res.addProperty("isRead", allRead);
            res.add("error", new JsonArray());
            return res;
        });
        on("GET", "order/status", true, r -> data(seed.get("order_statuses")));
        on("GET", "order", true, r -> {
            JsonObject o = orders.get(r.qi("order_id", -1));
            if (o == null || orderOwner.get(o.get("id").getAsString()) != r.acc) throw fail(400, null, "Order not found");
            o.addProperty("isRead", 1);
            return data(orderDetails(o));
        });
        on("GET", "order/redeem", true, r -> {
            JsonObject o = order(r.acc, r.qi("order_id", -1));
            if (o.get("status").getAsInt() != 4) throw fail(422, null, "The codes of this order are not ready yet.");
            return data(o.get("codes"));
        });
        on("DELETE", "destroy/order", true, r -> {
            JsonObject o = order(r.acc, r.qi("order_id", -1));
            if (!payable(o) || merchant(o.get("merchant_id").getAsInt()).get("is_integrated").getAsInt() != 1)
                throw fail(422, null, "This order cannot be cancelled.");
            o.addProperty("status", 5);
            return message("Order cancelled");
        });
        on("POST", "transaction", true, this::transaction);
        on("POST", "transactionlog", true, r -> {
            JsonObject log = r.body().deepCopy();
            r.q.forEach(log::addProperty);
            log.addProperty("user_id", r.acc.user.get("id").getAsString());
            log.addProperty("logged_at", time());
            paymentLogs.add(log);
            return message("Log saved");
        });
        // partner retailers
        on("GET", "walaplus/retailers", true, r -> {
            List<JsonObject> all = objects(seed.getAsJsonArray("retailers"));
            int per = Math.max(1, r.qi("per_page", 20)), page = Math.max(1, r.qi("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
                JsonObject v = localized(all.get(i), r.q.get("language"));
                v.remove("locations");
                v.remove("offers");
                list.add(v);
            }
            JsonObject res = walaplus();
            res.addProperty("page", page);
            res.addProperty("per_page", per);
            res.addProperty("pages_count", Math.max(1, (all.size() + per - 1) / per));
            res.add("retailers", list);
            return res;
        });
        on("GET", "walaplus/retailer", true, r -> {
            JsonObject found = find(seed.getAsJsonArray("retailers"), "id", r.q.get("retailer_id"));
            if (found == null) throw fail(422, null, "Retailer not found");
            JsonObject v = localized(found, r.q.get("language"));
            JsonObject res = walaplus();
            res.add("locations", v.remove("locations"));
            res.add("offers", v.remove("offers"));
            res.add("retailer", array(List.of(v)));
            return res;
        });
        on("GET", "walaplus/unlock", true, r -> {
            JsonObject offer = null, retailer = null;
            for (JsonObject rt : objects(seed.getAsJsonArray("retailers"))) {
                JsonObject o = find(rt.getAsJsonArray("offers"), "id", r.q.get("offer_id"));
                if (o != null) { offer = localized(o, r.q.get("language")); retailer = localized(rt, r.q.get("language")); }
            }
            if (offer == null) throw fail(422, null, "Offer not found");
            String code = token().substring(0, 8).toUpperCase();
            JsonObject u = new JsonObject();
            u.addProperty("code", code);
            u.addProperty("user_reference", r.q.getOrDefault("user_reference", r.acc.user.get("id").getAsString()));
            u.add("offer_id", offer.get("id"));
            u.add("title", offer.get("title"));
            u.add("retailer", retailer.get("name"));
            unlocks.put(code, u);
            JsonObject res = walaplus();
            res.addProperty("transaction_url", host() + "/walaplus/redeem/" + code);
            return res;
        });
        // served outside the API path
        onRaw("GET", "/walaplus/redeem/{code}", r -> {
            JsonObject u = unlocks.get(r.path(1));
            if (u == null) throw fail(404, null, "Unknown code");
            String html = "<html><body><h1>" + u.get("retailer").getAsString() + "</h1><p>" + u.get("title").getAsString()
                    + "</p><p>Code: <b>" + u.get("code").getAsString() + "</b></p></body></html>";
            return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        onRaw("GET", "/images/{name}", r -> images.computeIfAbsent(r.path(1), n -> new Raw(png(n), "image/png")));
        onRaw("POST", "/oauth2/v4/token", this::googleToken);
    }

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(API + path.replaceAll("\\{\\w+}", "([^/]+)")), auth, h));
    }

    /** Paths here hold only letters, '/', '_' and {placeholders}, so they need no quoting. */
    private void onRaw(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), false, h));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (!reachable) { ex.close(); return; }
        try {
            Object res;
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) { res = dispatch(ex, raw); }
            if (res instanceof Raw r) { out = r.bytes(); type = r.type(); }
            else out = gson.toJson(absolute((JsonElement) res)).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            code = f.code;
            out = gson.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            code = 422;
            out = gson.toJson(fail(422, null, "Malformed request: " + e.getMessage()).body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = gson.toJson(fail(500, null, e.toString()).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object dispatch(HttpExchange ex, byte[] raw) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        boolean known = false;
        for (Route rt : routes) {
            Matcher m = rt.path().matcher(path);
            if (!m.matches()) continue;
            known = true;
            if (!rt.method().equals(ex.getRequestMethod())) continue;
            Req r = new Req(ex, m, raw);
            if (rt.auth()) {
                String h = ex.getRequestHeaders().getFirst("Authorization");
                r.token = h == null ? null : h.replaceFirst("(?i)^Bearer\\s+", "").trim();
                r.acc = r.token == null ? null : sessions.get(r.token);
                if (r.acc == null) throw fail(401, null, "Unauthenticated.");
            }
            Map<String, Long> before = r.acc == null ? null : changeTimes(r.acc);
            Object res = rt.handler().handle(r);
            if (before != null) changeTimes(r.acc).forEach((kind, t) -> { if (t > before.get(kind)) signal(r.acc, kind, t); });
            return res;
        }
        throw fail(known ? 405 : 404, null, known ? "Method not allowed" : "Not found");
    }

    /** The newest sync marker of each kind of a family's data, named as the app's SyncModel names them. */
    private static Map<String, Long> changeTimes(Account a) {
        Map<String, Long> times = new HashMap<>();
        for (String kind : LIB_KINDS)
            times.put(kind, a.lib.get(kind).values().stream().mapToLong(o -> o.get("updated_at").getAsLong()).max().orElse(0));
        times.put("profile", a.user.has("updated_at") ? a.user.get("updated_at").getAsLong() : 0);
        return times;
    }

    /**
     * The change signal: writes the time of a change under parents/<parent id>/<kind> in the Firebase Realtime
     * Database of this JVM, where the app's MainActivity listens and runs a partial sync. Run alone, with no app
     * (and so no database) beside it, the server writes nothing.
     */
    private static void signal(Account a, String kind, long time) {
        try {
            Class<?> db = Class.forName("com.google.firebase.database.FirebaseDatabase", true, StandInServer.class.getClassLoader());
            Object ref = db.getMethod("getReference", String.class).invoke(db.getMethod("getInstance").invoke(null),
                    "parents/" + a.user.get("id").getAsString() + "/" + kind);
            ref.getClass().getMethod("setValue", Object.class).invoke(ref, time);
        } catch (ClassNotFoundException alone) {
            // no app in this JVM
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Seed image paths ("/images/…") become addresses on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/images/"))
            return new JsonPrimitive(host() + e.getAsString());
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(absolute(x))); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue()))); return o; }
        return e;
    }

    private String host() { return "http://127.0.0.1:" + port(); }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/server/seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/standin/server/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }

    // ------------------------------------------------------------------ small JSON helpers

    private static Fail fail(int code, String field, String msg) {
        JsonObject b = new JsonObject();
        if (field != null) { JsonObject errs = new JsonObject(); errs.addProperty(field, msg); b.add("errors", errs); }
        b.addProperty("error", msg);
        return new Fail(code, b);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String k, int def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsInt();
    }

    private static JsonObject data(JsonElement e) { JsonObject o = new JsonObject(); o.add("data", e); return o; }

    private static JsonObject message(String msg) { JsonObject o = new JsonObject(); o.addProperty("message", msg); return o; }

    private static List<JsonObject> objects(JsonArray a) { List<JsonObject> l = new ArrayList<>(); a.forEach(e -> l.add(e.getAsJsonObject())); return l; }

    private static JsonArray array(Collection<JsonObject> c) { JsonArray a = new JsonArray(); c.forEach(a::add); return a; }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value != null && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static boolean matches(JsonObject o, String key, String wanted) { return wanted == null || o.get(key).getAsString().equals(wanted); }

    private static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }

    /** The sync marker (updated_at): rises on every call, so a row changed later is always "after" an earlier one. */
    private synchronized long now() { clock = Math.max(clock + 1, time()); return clock; }

    /** The real time (epoch seconds), for creation, assignment and other event times. */
    private static long time() { return System.currentTimeMillis() / 1000; }

    private static double round(double money) { return java.math.BigDecimal.valueOf(money).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue(); }

    private String token() { byte[] b = new byte[20]; random.nextBytes(b); return HexFormat.of().formatHex(b); }

    /** One page: {"data", "links", "meta"}; with sync, only rows changed after the "after" query value. */
    private static JsonObject page(Req r, Collection<JsonObject> items, boolean sync) {
        long after = sync && r.q.containsKey("after") ? Long.parseLong(r.q.get("after")) : Long.MIN_VALUE;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) if (!sync || o.get("updated_at").getAsLong() > after) list.add(o);
        int size = Math.max(1, r.qi("size", 20)), page = Math.max(1, r.qi("page", 1));
        int last = Math.max(1, (list.size() + size - 1) / size);
        JsonObject meta = new JsonObject(), links = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", size);
        meta.addProperty("total", list.size());
        if (page > 1) links.addProperty("prev", "?page=" + (page - 1));
        if (page < last) links.addProperty("next", "?page=" + (page + 1));
        JsonObject res = data(array(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
        res.add("links", links);
        res.add("meta", meta);
        return res;
    }

    private static List<JsonObject> sortedByUpdate(Collection<JsonObject> c) {
        List<JsonObject> l = new ArrayList<>(c);
        l.sort(Comparator.comparingLong(o -> o.get("updated_at").getAsLong()));
        return l;
    }

    // ------------------------------------------------------------------ accounts

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (email != null && email.equalsIgnoreCase(str(a.user, "email"))) return a;
        return null;
    }

    private JsonObject userView(Account a, String token) {
        JsonObject u = a.user.deepCopy();
        u.addProperty("token", token);
        return u;
    }

    private JsonObject device(Account a, JsonObject req) {
        String uuid = str(req, "uuid");
        if (uuid == null) return null;
        JsonObject d = a.devices.computeIfAbsent(uuid, k -> new JsonObject());
        d.addProperty("uuid", uuid);
        for (String k : new String[]{"type", "platform", "fcm_token", "lang"}) if (str(req, k) != null) d.addProperty(k, str(req, k));
        d.addProperty("updated_at", now());
        return d;
    }

    private JsonObject session(Account a, JsonObject req) {
        String token = token();
        sessions.put(token, a);
        JsonObject res = new JsonObject();
        res.add("user", userView(a, token));
        JsonObject d = device(a, req);
        if (d != null) res.add("device", d);
        return res;
    }

    private Account newAccount(String name, String email) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(++ids));
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("created_at", time());
        Account a = new Account(u);
        accounts.put(u.get("id").getAsString(), a);
        return a;
    }

    private Object signUp(Req r) {
        JsonObject b = r.body();
        JsonObject errs = new JsonObject();
        String name = str(b, "name"), email = str(b, "email"), password = str(b, "password");
        if (name == null) errs.addProperty("name", "The name field is required.");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errs.addProperty("email", "The email must be a valid email address.");
        else if (byEmail(email) != null) errs.addProperty("email", "The email has already been taken.");
        if (password == null || password.length() < 6) errs.addProperty("password", "The password must be at least 6 characters.");
        if (errs.size() > 0) throw invalid(errs);
        Account a = newAccount(name, email);
        a.password = password;
        for (String k : new String[]{"phone", "relation", "sex"}) if (str(b, k) != null) a.user.addProperty(k, str(b, k));
        return session(a, b);
    }

    private static Fail invalid(JsonObject errs) {
        JsonObject body = new JsonObject();
        body.add("errors", errs);
        body.addProperty("error", errs.entrySet().iterator().next().getValue().getAsString());
        return new Fail(422, body);
    }

    private Object login(Req r) {
        JsonObject b = r.body();
        if (str(b, "email") == null) throw fail(422, "email", "The email field is required.");
        if (str(b, "password") == null) throw fail(422, "password", "The password field is required.");
        Account a = byEmail(str(b, "email"));
        if (a == null || a.password == null || !a.password.equals(str(b, "password")))
            throw fail(401, "email", "These credentials do not match our records.");
        return session(a, b);
    }

    private Object socialLogin(Req r) {
        Map<String, String> q = r.q;
        String accessToken = q.get("social_id"), email = q.get("email");
        if (accessToken == null || !googleTokens.containsKey(accessToken)) throw fail(401, null, "The social token is invalid.");
        if (email == null || email.isEmpty()) throw fail(422, "email", "The email field is required.");
        Account a = byEmail(email);
        if (a == null) a = newAccount(q.getOrDefault("name", email), email);
        a.user.addProperty("social_provider", q.getOrDefault("social_provider", "google"));
        JsonObject dev = new JsonObject();
        q.forEach(dev::addProperty);
        return session(a, dev);
    }

    private Object updateUser(Req r) {
        JsonObject b = r.body(), u = r.acc.user;
        String email = str(b, "email");
        if (email != null) {
            Account other = byEmail(email);
            if (other != null && other != r.acc) throw fail(422, "email", "The email has already been taken.");
            u.addProperty("email", email);
        }
        if (str(b, "name") != null) u.addProperty("name", str(b, "name"));
        for (String k : new String[]{"phone", "relation", "sex"}) if (b.has(k)) u.addProperty(k, b.get(k).isJsonNull() ? "" : b.get(k).getAsString());
        u.addProperty("updated_at", now());
        device(r.acc, b);
        return data(userView(r.acc, r.token));
    }

    private Object googleToken(Req r) {
        JsonObject b = r.body();
        if (!"authorization_code".equals(str(b, "grant_type"))) throw oauth("unsupported_grant_type");
        String code = str(b, "code"), client = str(b, "client_id");
        if (code == null || client == null) throw oauth("invalid_request");
        // Any code not seen before is exchanged, unlike Google's endpoint, which only accepts
        // codes it issued itself. A repeated code gets invalid_grant in both.
        if (googleCodes.containsKey(code)) throw oauth("invalid_grant");
        String access = "ya29." + token();
        googleCodes.put(code, access);
        googleTokens.put(access, client);
        JsonObject res = new JsonObject();
        res.addProperty("access_token", access);
        // The token is announced to expire in 3599 seconds, but socialLogin accepts it for as long
        // as this server runs. Google's access tokens stop working once that time is up.
        res.addProperty("expires_in", 3599);
        // The scope is fixed and no id_token is sent. Google's reply names the scopes actually
        // granted and includes an id_token when openid was among them.
        res.addProperty("scope", "openid email profile");
        res.addProperty("token_type", "Bearer");
        return res;
    }

    /**
     * Errors carry only the error code here. Google's endpoint also sends an error_description.
     */
    private static Fail oauth(String error) { JsonObject o = new JsonObject(); o.addProperty("error", error); return new Fail(400, o); }

    // ------------------------------------------------------------------ behaviours, skills, goals, rewards, children

    private void upsert(Account a, String kind, JsonObject item) {
        String uid = str(item, "uid");
        if (uid == null) throw fail(422, "name", "The uid field is required.");
        boolean child = kind.equals("children");
        if (str(item, "name") == null && str(item, "name_en") == null && str(item, "name_ar") == null)
            throw fail(422, "name", "The name field is required.");
        JsonObject o = a.lib.get(kind).get(uid);
        JsonObject before = o == null ? null : o.deepCopy();
        if (o == null) {
            o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("is_active", 1);
            if (child) {
                o.addProperty("current_patch_number", 1);
                o.addProperty("score", 0);
                for (String k : new String[]{"behaviors", "rewards", "patches", "Goals", "skills"}) o.add(k, new JsonArray());
            }
        }
        for (String f : FIELDS.get(kind)) if (item.has(f) && !item.get(f).isJsonNull()) o.add(f, item.get(f));
        if (!o.equals(before)) {
            if (before == null) o.addProperty("created_at", time());
            o.addProperty("updated_at", now());
            a.lib.get(kind).put(uid, o);
        }
    }

    private JsonObject child(Account a, String uid) {
        JsonObject c = uid == null ? null : a.lib.get("children").get(uid);
        if (c == null) throw fail(422, "name", "The selected child is invalid.");
        return c;
    }

    private Object attach(Req r, String kind) {
        JsonObject child = child(r.acc, r.path(1));
        boolean changed = false;
        for (JsonElement e : r.list(kind)) {
            JsonObject item = e.getAsJsonObject();
            changed |= link(r.acc, child, kind, item, str(item, LINKS.get(kind)[1] + "_uid"));
        }
        if (changed) touch(child);
        return message("Attached");
    }

    /** Upserts one link of a child to a behaviour/skill/goal/reward; the points and names come from the item. */
    private boolean link(Account a, JsonObject child, String kind, JsonObject item, String refUid) {
        String listKey = LINKS.get(kind)[0], ref = LINKS.get(kind)[1], uid = str(item, "uid");
        JsonObject target = refUid == null ? null : a.lib.get(kind).get(refUid);
        if (target == null) throw fail(422, "name", "The selected " + ref + " is invalid.");
        if (uid == null) throw fail(422, "name", "The uid field is required.");
        JsonArray list = child.getAsJsonArray(listKey);
        JsonObject l = find(list, "uid", uid);
        JsonObject before = l == null ? null : l.deepCopy();
        if (l == null) { l = new JsonObject(); l.addProperty("uid", uid); list.add(l); }
        l.addProperty(ref + "_uid", refUid);
        l.add(ref + "_name_en", target.get("name_en"));
        l.add(ref + "_name_ar", target.get("name_ar"));
        int points = num(target, "points", 0);
        boolean negative = kind.equals("rewards") || (kind.equals("behaviors") && "bad".equals(str(target, "type")));
        l.addProperty("relation_points", negative ? -points : points);
        l.addProperty("is_active", 1);
        l.addProperty("patch_number", num(item, "patch_number", child.get("current_patch_number").getAsInt()));
        if (!l.has("assigned_at") || item.has("assigned_at"))
            l.addProperty("assigned_at", item.has("assigned_at") ? item.get("assigned_at").getAsLong() : time());
        switch (kind) {
            case "behaviors" -> {
                l.add("behavior_type", target.get("type"));
                if (target.has("category_id")) l.add("category_id", target.get("category_id"));
            }
            case "skills" -> l.add("color", target.get("color"));
            case "goals" -> { l.add("color", target.get("color")); l.addProperty("percentage", num(item, "percentage", num(l, "percentage", 0))); }
            default -> { l.add("icon", target.get("icon")); l.add("child_uid", child.get("uid")); }
        }
        if (l.equals(before)) return false;
        if (before == null) l.addProperty("created_at", time());
        l.addProperty("updated_at", now());
        return true;
    }

    private Object detach(Req r, String kind) {
        JsonObject child = child(r.acc, r.path(1));
        String listKey = LINKS.get(kind)[0];
        boolean changed = false;
        for (JsonElement e : r.list(kind)) {
            JsonObject l = find(child.getAsJsonArray(listKey), "uid", str(e.getAsJsonObject(), "uid"));
            if (l != null && num(l, "is_active", 1) != 0) { l.addProperty("is_active", 0); l.addProperty("updated_at", now()); changed = true; }
        }
        if (changed) touch(child);
        return message("Detached");
    }

    /** Recomputes the child's score for its current patch and marks it changed. */
    private void touch(JsonObject child) {
        int cur = child.get("current_patch_number").getAsInt(), score = 0;
        for (String k : new String[]{"behaviors", "skills", "Goals", "rewards"})
            for (JsonObject l : objects(child.getAsJsonArray(k)))
                if (num(l, "is_active", 0) == 1 && num(l, "patch_number", 1) == cur && (!k.equals("Goals") || num(l, "percentage", 0) == 100))
                    score += num(l, "relation_points", 0);
        child.addProperty("score", score);
        child.addProperty("updated_at", now());
    }

    private int countActive(JsonObject child, String key, int patch) {
        int n = 0;
        for (JsonObject l : objects(child.getAsJsonArray(key))) if (num(l, "is_active", 0) == 1 && num(l, "patch_number", 1) == patch) n++;
        return n;
    }

    /** Closes the current patch (period) of a child and starts the next one. */
    private void reset(JsonObject child) {
        int cur = child.get("current_patch_number").getAsInt();
        touch(child);
        JsonArray patches = child.getAsJsonArray("patches");
        long t = time();
        JsonObject p = new JsonObject();
        p.addProperty("id", ++ids);
        p.addProperty("behaviors_count", countActive(child, "behaviors", cur));
        p.addProperty("rewards_count", countActive(child, "rewards", cur));
        p.addProperty("score", child.get("score").getAsInt());
        p.addProperty("patch_number", cur);
        p.addProperty("started_at", patches.isEmpty() ? child.get("created_at").getAsLong()
                : patches.get(patches.size() - 1).getAsJsonObject().get("ended_at").getAsLong());
        p.addProperty("ended_at", t);
        p.addProperty("created_at", t);
        p.addProperty("updated_at", now());
        patches.add(p);
        child.addProperty("current_patch_number", cur + 1);
        touch(child);
    }

    private String uniqueLoginId() {
        while (true) {
            String id = String.valueOf(100000 + random.nextInt(900000));
            boolean used = false;
            for (Account a : accounts.values()) for (JsonObject c : a.lib.get("children").values()) used |= id.equals(str(c, "login_id"));
            if (!used) return id;
        }
    }

    private Object attachImage(Req r) {
        JsonObject c = child(r.acc, r.path(1));
        String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) throw fail(422, null, "The image field is required.");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.raw;
        for (int start = indexOf(body, delim, 0); start >= 0; ) {
            int next = indexOf(body, delim, start + delim.length);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, Math.max(0, headEnd - start), StandardCharsets.ISO_8859_1);
            if (headEnd > 0 && headEnd < next && head.contains("name=\"image\"")) {
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher pt = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                String ext = fn.find() && fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : ".jpg";
                byte[] img = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                if (img.length == 0) break;
                String name = "child-" + c.get("uid").getAsString().replaceAll("[^A-Za-z0-9_-]", "") + "-" + (++ids) + ext;
                images.put(name, new Raw(img, pt.find() ? pt.group(1) : "image/jpeg"));
                c.addProperty("image_url", "/images/" + name);
                touch(c);
                return data(c);
            }
            start = next;
        }
        throw fail(422, null, "The image field is required.");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Behaviours, skills and goals that parents give most, counted over all children. */
    private List<JsonObject> mostUsed() {
        Map<String, JsonObject> agg = new LinkedHashMap<>();
        for (Account a : accounts.values())
            for (JsonObject c : a.lib.get("children").values())
                for (String kind : new String[]{"behaviors", "skills", "goals"})
                    for (JsonObject l : objects(c.getAsJsonArray(LINKS.get(kind)[0]))) {
                        String ref = LINKS.get(kind)[1];
                        String type = kind.equals("skills") ? "skill" : kind.equals("goals") ? "goal"
                                : "bad".equals(str(l, "behavior_type")) ? "bad behavior" : "good behavior";
                        JsonObject m = agg.computeIfAbsent(type + "|" + str(l, ref + "_name_en") + "|" + str(l, ref + "_name_ar"), k -> {
                            JsonObject n = new JsonObject();
                            n.add("name_en", l.get(ref + "_name_en"));
                            n.add("name_ar", l.get(ref + "_name_ar"));
                            n.addProperty("type", type);
                            n.addProperty("is_active", 1);
                            if (l.has("category_id")) n.add("category_id", l.get("category_id"));
                            n.add("created_at", l.get("created_at"));
                            n.addProperty("use_count", 0);
                            return n;
                        });
                        m.addProperty("use_count", m.get("use_count").getAsInt() + 1);
                        m.addProperty("updated_at", Math.max(num(m, "updated_at", 0), l.get("updated_at").getAsLong()));
                    }
        List<JsonObject> out = new ArrayList<>(agg.values());
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("use_count").getAsInt()).reversed());
        return out;
    }

    private void notify(Account a, JsonObject payload, String titleEn, String titleAr, String bodyEn, String bodyAr) {
        JsonObject n = new JsonObject();
        n.add("type", payload.get("type"));
        n.add("payload", payload);
        n.addProperty("title_en", titleEn);
        n.addProperty("title_ar", titleAr);
        n.addProperty("body_en", bodyEn);
        n.addProperty("body_ar", bodyAr);
        n.addProperty("is_active", 1);
        n.addProperty("created_at", time());
        a.notifications.add(0, n);
    }

    // ------------------------------------------------------------------ marketplace

    private JsonObject[] variant(int id) {
        JsonObject[] pv = variants.get(id);
        if (pv == null) throw fail(422, null, "The selected variant is invalid.");
        return pv;
    }

    private JsonObject merchant(int id) { return find(seed.getAsJsonArray("merchants"), "id", String.valueOf(id)); }

    private static JsonElement firstImage(JsonObject prize) {
        JsonArray imgs = prize.getAsJsonArray("images");
        return imgs.isEmpty() ? new JsonPrimitive("/images/prize-" + prize.get("id").getAsString() + ".png") : imgs.get(0).getAsJsonObject().get("destination");
    }

    private JsonObject prizeView(JsonObject p) {
        JsonObject v = p.deepCopy();
        double min = Double.MAX_VALUE;
        for (JsonElement e : p.getAsJsonArray("variants")) min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
        v.addProperty("price", min == Double.MAX_VALUE ? 0 : min);
        v.add("merchant_name", merchant(p.get("merchant_id").getAsInt()).get("name_en"));
        return v;
    }

    private int soldCount(JsonObject prize) {
        int n = 0;
        for (JsonObject o : orders.values())
            if (o.get("status").getAsInt() == 3 || o.get("status").getAsInt() == 4)
                for (JsonObject l : objects(o.getAsJsonArray("lines"))) if (l.get("product_id").equals(prize.get("id"))) n += l.get("quantity").getAsInt();
        return n;
    }

    private JsonObject soldView(JsonObject p) {
        JsonObject v = new JsonObject();
        v.add("product_id", p.get("id"));
        v.add("name_en", p.get("name_en"));
        v.add("name_ar", p.get("name_ar"));
        v.add("price", prizeView(p).get("price"));
        v.add("product_image", firstImage(p));
        v.addProperty("quantity", soldCount(p));
        return v;
    }

    private static List<JsonObject> filterView(JsonArray src) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(src)) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "name_en", "name_ar", "image"}) v.add(k, o.get(k));
            v.add("name", o.get("name_en"));
            out.add(v);
        }
        return out;
    }

    private JsonObject cartJson(Account a, String message) {
        JsonArray lines = new JsonArray();
        int count = 0;
        for (Map.Entry<Integer, Integer> e : a.cart.entrySet()) {
            JsonObject[] pv = variant(e.getKey());
            JsonObject l = new JsonObject();
            l.add("product_name_en", pv[0].get("name_en"));
            l.add("product_name_ar", pv[0].get("name_ar"));
            l.add("product_images", pv[0].get("images"));
            l.addProperty("quantity", e.getValue());
            l.add("merchant_id", pv[0].get("merchant_id"));
            l.add("merchant_name", merchant(pv[0].get("merchant_id").getAsInt()).get("name_en"));
            l.add("product_variant", pv[1]);
            lines.add(l);
            count += e.getValue();
        }
        JsonObject res = data(lines);
        res.add("error", new JsonArray());
        res.addProperty("numperOfProduct", count);
        if (message != null) res.addProperty("message", message);
        return res;
    }

    private Object updateCart(Req r) {
        JsonObject b = r.body();
        int vid = num(b, "variant_id", -1), qty = num(b, "quantity", 1);
        JsonObject[] pv = variant(vid);
        if (qty <= 0) { r.acc.cart.remove(vid); return cartJson(r.acc, null); }
        int stock = pv[1].get("quantity").getAsInt();
        if (qty > stock) throw fail(422, null, "Only " + stock + " left in stock.");
        int merchant = pv[0].get("merchant_id").getAsInt();
        boolean other = false;
        for (int v : r.acc.cart.keySet()) other |= variant(v)[0].get("merchant_id").getAsInt() != merchant;
        if (other) {
            if (!(b.has("continue") && b.get("continue").getAsBoolean()))
                return cartJson(r.acc, "Your cart holds products of another merchant. Empty it and add this product?");
            r.acc.cart.clear();
        }
        r.acc.cart.put(vid, qty);
        return cartJson(r.acc, null);
    }

    /** Stock check and totals of cart lines (variant id → quantity). */
    private JsonObject check(Map<Integer, Integer> lines) {
        JsonArray errors = new JsonArray();
        double total = 0;
        boolean physical = false;
        for (Map.Entry<Integer, Integer> e : lines.entrySet()) {
            JsonObject[] pv = variant(e.getKey());
            int stock = pv[1].get("quantity").getAsInt();
            if (e.getValue() > stock) {
                JsonObject err = new JsonObject();
                err.addProperty("id", e.getKey());
                err.addProperty("quantity", stock);
                err.addProperty("message", "Only " + stock + " of " + pv[0].get("name_en").getAsString() + " left in stock.");
                errors.add(err);
            }
            total += pv[1].get("price").getAsDouble() * e.getValue();
            physical |= !pv[0].get("digital").getAsBoolean();
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_price", money(total));
        d.add("tax_value", seed.get("tax_percent"));
        d.addProperty("including_physical", physical);
        JsonObject res = data(d);
        res.addProperty("message", errors.isEmpty() ? "Available" : "Some products are not available in the requested quantity.");
        if (!errors.isEmpty()) res.add("error", errors); // the app reads a missing error list as "all available"
        return res;
    }

    private Object createOrder(Req r) {
        JsonObject b = r.body();
        Account a = r.acc;
        if (a.cart.isEmpty()) throw fail(422, null, "Your cart is empty.");
        JsonObject checked = check(a.cart);
        if (checked.has("error")) {
            JsonObject res = message(checked.get("message").getAsString());
            res.add("error", checked.get("error"));
            return res;
        }
        boolean physical = checked.getAsJsonObject("data").get("including_physical").getAsBoolean();
        JsonObject address = null;
        double shipping = 0;
        if (physical) {
            int addressId = num(b, "shipping_address_id", -1);
            for (JsonObject s : a.addresses) if (s.get("id").getAsInt() == addressId) address = s;
            if (address == null) {
                JsonObject city = find(seed.getAsJsonArray("cities"), "id", str(b, "city_id"));
                if (str(b, "address") == null) throw fail(422, "address", "The address field is required.");
                if (city == null) throw fail(422, "address", "The selected city is invalid.");
                address = new JsonObject();
                address.addProperty("id", ++ids);
                address.addProperty("address", str(b, "address"));
                address.add("city_id", city.get("id"));
                address.add("city_en", city.get("name_en"));
                address.add("city_ar", city.get("name_ar"));
                a.addresses.add(address);
            }
            shipping = find(seed.getAsJsonArray("cities"), "id", address.get("city_id").getAsString()).get("cost").getAsDouble();
        }
        JsonArray lines = new JsonArray();
        double subtotal = 0;
        int merchantId = 0;
        boolean digital = false;
        for (Map.Entry<Integer, Integer> e : a.cart.entrySet()) {
            JsonObject[] pv = variant(e.getKey());
            double unit = pv[1].get("price").getAsDouble();
            JsonObject l = new JsonObject();
            l.add("product_id", pv[0].get("id"));
            l.addProperty("variant_id", e.getKey());
            l.addProperty("name_en", pv[0].get("name_en").getAsString() + " - " + pv[1].get("name_en").getAsString());
            l.addProperty("name_ar", pv[0].get("name_ar").getAsString() + " - " + pv[1].get("name_ar").getAsString());
            l.addProperty("net_price", unit);
            l.addProperty("quantity", e.getValue());
            l.addProperty("price", unit);
            l.add("product_image", firstImage(pv[0]));
            l.add("digital", pv[0].get("digital"));
            lines.add(l);
            subtotal += unit * e.getValue();
            merchantId = pv[0].get("merchant_id").getAsInt();
            digital |= pv[0].get("digital").getAsBoolean();
        }
        double tax = round((subtotal + shipping) * seed.get("tax_percent").getAsDouble() / 100.0);
        JsonObject o = new JsonObject();
        int id = ++ids;
        o.addProperty("id", id);
        o.addProperty("order_number", "TS" + id);
        o.addProperty("merchant_id", merchantId);
        o.addProperty("status", 1);
        o.addProperty("isRead", 1);
        o.addProperty("order_date", time());
        o.add("lines", lines);
        o.addProperty("subtotal", subtotal);
        o.addProperty("shipping_cost", shipping);
        o.addProperty("tax", tax);
        o.addProperty("total", round(subtotal + shipping + tax));
        o.addProperty("including_physical", physical);
        o.addProperty("including_digital", digital);
        if (address != null) o.add("shipping_address", address);
        for (String k : new String[]{"name", "email", "country_code", "phone_number"}) if (str(b, k) != null) o.addProperty(k, str(b, k));
        o.add("codes", new JsonArray());
        orders.put(id, o);
        orderOwner.put(String.valueOf(id), a);
        a.cart.clear();
        JsonObject d = new JsonObject();
        d.addProperty("order_id", id);
        d.addProperty("order_number", "TS" + id);
        d.addProperty("total_price", money(o.get("total").getAsDouble()));
        JsonObject res = data(d);
        res.addProperty("message", "Order created");
        res.add("error", new JsonArray());
        return res;
    }

    private JsonObject order(Account a, int id) {
        JsonObject o = orders.get(id);
        if (o == null || orderOwner.get(String.valueOf(id)) != a) throw fail(422, null, "Order not found");
        return o;
    }

    private static boolean payable(JsonObject o) { int s = o.get("status").getAsInt(); return s == 1 || s == 2; }

    private JsonObject statusOf(JsonObject o) { return find(seed.getAsJsonArray("order_statuses"), "id", o.get("status").getAsString()); }

    private JsonObject orderView(JsonObject o) {
        JsonObject m = merchant(o.get("merchant_id").getAsInt()), v = new JsonObject();
        v.add("id", o.get("id"));
        v.add("order_number", o.get("order_number"));
        v.addProperty("order_status_code", o.get("status").getAsString());
        v.add("order_status_name_en", statusOf(o).get("name_en"));
        v.add("order_status_name_ar", statusOf(o).get("name_ar"));
        v.add("merchant_name", m.get("name_en"));
        v.add("merchant_image", m.get("image"));
        v.add("total_tax", o.get("tax"));
        v.add("total_price", o.get("total"));
        v.add("order_date", o.get("order_date"));
        v.add("isRead", o.get("isRead"));
        v.add("including_Digital", o.get("including_digital"));
        v.add("is_integration", m.get("is_integrated"));
        return v;
    }

    private JsonObject orderDetails(JsonObject o) {
        JsonObject m = merchant(o.get("merchant_id").getAsInt()), v = orderView(o);
        v.add("merchant_is_integrated", m.get("is_integrated"));
        v.add("merchant_active", m.get("active"));
        v.add("including_physical", o.get("including_physical"));
        JsonObject ship = o.has("shipping_address") ? o.getAsJsonObject("shipping_address").deepCopy() : new JsonObject();
        for (String k : new String[]{"email", "country_code", "phone_number"}) if (o.has(k)) ship.add(k, o.get(k));
        v.add("shipping_address", ship);
        if (o.has("bill_number")) { v.add("bill_number", o.get("bill_number")); v.add("bill_date", o.get("bill_date")); }
        JsonArray products = new JsonArray();
        for (JsonObject l : objects(o.getAsJsonArray("lines"))) {
            JsonObject p = l.deepCopy();
            p.remove("digital");
            products.add(p);
        }
        v.add("products", products);
        v.addProperty("order_total_price", money(o.get("total").getAsDouble()));
        v.addProperty("order_total_taxes", money(o.get("tax").getAsDouble()));
        v.addProperty("shipping_cost", money(o.get("shipping_cost").getAsDouble()));
        return v;
    }

    /** Records a payment result: gateway "moyasar" reports a paid charge, any other a failed one. */
    private Object transaction(Req r) {
        JsonObject b = r.body();
        String charge = str(b, "charge_id");
        if (charge != null && transactions.containsKey(charge)) return message(transactions.get(charge).get("message").getAsString());
        JsonObject o = order(r.acc, num(b, "order_id", -1));
        if (!payable(o)) throw fail(422, null, "This order is already closed.");
        boolean paid = "moyasar".equals(str(b, "payment_getway"));
        String msg;
        if (paid) {
            pay(r.acc, o);
            msg = "Payment completed";
        } else {
            o.addProperty("status", 2);
            msg = "Payment failed";
        }
        o.addProperty("isRead", 0);
        JsonObject t = b.deepCopy();
        t.addProperty("message", msg);
        t.addProperty("user_id", r.acc.user.get("id").getAsString());
        t.addProperty("created_at", time());
        if (charge != null) transactions.put(charge, t);
        return message(msg);
    }

    /** A paid order: stock taken, activation codes for the digital lines of an integrated merchant, invoice, status. */
    private void pay(Account acc, JsonObject o) {
        boolean integrated = merchant(o.get("merchant_id").getAsInt()).get("is_integrated").getAsInt() == 1;
        JsonArray codes = new JsonArray();
        boolean allDigital = true;
        for (JsonObject l : objects(o.getAsJsonArray("lines"))) {
            JsonObject[] pv = variant(l.get("variant_id").getAsInt());
            int q = l.get("quantity").getAsInt();
            pv[1].addProperty("quantity", Math.max(0, pv[1].get("quantity").getAsInt() - q));
            allDigital &= l.get("digital").getAsBoolean();
            if (l.get("digital").getAsBoolean() && integrated)
                for (int i = 0; i < q; i++) {
                    JsonObject c = new JsonObject();
                    c.add("name_en", l.get("name_en"));
                    c.add("name_ar", l.get("name_ar"));
                    c.addProperty("code", token().substring(0, 16).toUpperCase());
                    c.addProperty("pin", String.format("%04d", random.nextInt(10000)));
                    c.add("price", l.get("net_price"));
                    c.add("product_image", l.get("product_image"));
                    c.add("how_to_use", pv[0].has("how_to_use_en") ? pv[0].get("how_to_use_en") : new JsonPrimitive(""));
                    c.addProperty("expire_date", java.time.LocalDate.now().plusYears(1).toString());
                    c.addProperty("barcode", 1);
                    c.add("order_number", o.get("order_number"));
                    codes.add(c);
                }
        }
        o.add("codes", codes);
        o.addProperty("status", allDigital && integrated ? 4 : 3);
        o.addProperty("bill_number", "INV-" + o.get("id").getAsString());
        o.addProperty("bill_date", time());
        JsonObject payload = new JsonObject();
        payload.addProperty("type", o.get("status").getAsInt() == 4 ? "redeem" : "marketplace");
        payload.add("order_id", o.get("id"));
        payload.add("name", o.get("order_number"));
        notify(acc, payload, "Order " + o.get("order_number").getAsString() + " is paid",
                "تم دفع الطلب " + o.get("order_number").getAsString(), statusOf(o).get("name_en").getAsString(), statusOf(o).get("name_ar").getAsString());
    }

    // ------------------------------------------------------------------ partner retailers

    private static JsonObject walaplus() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("success", "true");
        return o;
    }

    /** A copy where each "x_en"/"x_ar" pair also gives "x" in the asked language. */
    private static JsonObject localized(JsonObject src, String lang) {
        String suffix = "ar".equals(lang) ? "_ar" : "_en";
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                v.getAsJsonArray().forEach(x -> a.add(x.isJsonObject() ? localized(x.getAsJsonObject(), lang) : x));
                v = a;
            }
            o.add(e.getKey(), v);
        }
        for (Map.Entry<String, JsonElement> e : src.entrySet())
            if (e.getKey().endsWith(suffix)) o.add(e.getKey().substring(0, e.getKey().length() - 3), e.getValue());
        return o;
    }

    // ------------------------------------------------------------------ images

    /** A 16×16 PNG in one colour taken from the name. */
    private static byte[] png(String name) {
        int rgb = name.hashCode() | 0x404040;
        try {
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                rows.write(0);
                for (int x = 0; x < 16; x++) { rows.write(rgb >> 16); rows.write(rgb >> 8); rows.write(rgb); }
            }
            Deflater d = new Deflater();
            d.setInput(rows.toByteArray());
            d.finish();
            byte[] buf = new byte[4096];
            int n = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
