// Stand-in for the ticketing back end the maker's SDK talks to: an in-process store loaded from a JSON file
// (stubs/backend.json unless the system property "tallato.backend" names another file). Each feature keeps its
// data under its own top-level key of the root object; SDK calls read it and change it where the call changes
// server state. Tests call Backend.reload() for a fresh copy of the file.
package co.tallato.sdk.backend;

import co.tallato.sdk.SDKException;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Backend {

    /** System property naming the store file to load instead of stubs/backend.json. */
    public static final String FILE_PROPERTY = "tallato.backend";
    private static final String DEFAULT_FILE = "stubs/backend.json";

    private static Backend current;

    private final JsonObject root;
    private final Gson gson = new Gson();

    private Backend(JsonObject root) {
        this.root = root;
    }

    /** The store, loaded on first use. */
    public static synchronized Backend get() {
        if (current == null) {
            current = new Backend(load());
        }
        return current;
    }

    /** Throws away every change and loads the store file again. */
    public static synchronized Backend reload() {
        current = new Backend(load());
        return current;
    }

    private static JsonObject load() {
        String path = System.getProperty(FILE_PROPERTY);
        File file = new File(path != null ? path : DEFAULT_FILE);
        try (InputStream in = file.exists() ? new FileInputStream(file)
                : Backend.class.getClassLoader().getResourceAsStream("backend.json")) {
            if (in == null) {
                throw new IllegalStateException("Back-end store not found: " + file.getAbsolutePath());
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Back-end store unreadable: " + file.getAbsolutePath(), e);
        }
    }

    // ---- generic access: each feature reads and changes its own top-level key ----

    public synchronized JsonObject root() {
        return root;
    }

    /** The array under key (created empty when the file has none). */
    public synchronized JsonArray array(String key) {
        if (!root.has(key) || !root.get(key).isJsonArray()) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /** The object under key (created empty when the file has none). */
    public synchronized JsonObject object(String key) {
        if (!root.has(key) || !root.get(key).isJsonObject()) {
            root.add(key, new JsonObject());
        }
        return root.getAsJsonObject(key);
    }

    /** The first object of the array under key whose field equals value, or null. */
    public synchronized JsonObject find(String key, String field, String value) {
        for (JsonElement element : array(key)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** Converts store JSON into an SDK model class. */
    public <T> T as(JsonElement element, Class<T> type) {
        return gson.fromJson(element, type);
    }

    /** Converts the array under key into a list of an SDK model class. */
    public synchronized <T> List<T> list(String key, Class<T> type) {
        return gson.fromJson(array(key), TypeToken.getParameterized(List.class, type).getType());
    }

    /** Converts an SDK model object into store JSON. */
    public JsonElement toJson(Object value) {
        return gson.toJsonTree(value);
    }

    /** The error a back-end call fails with. */
    public static SDKException error(int code, String message) {
        return new SDKException(code, message);
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : null;
    }

    // ---- clients, users and tokens ----

    /**
     * The OAuth password grant: params carry client_id, "email" or "username", and "password". Returns a new
     * token bound to the user (kept under "tokens": token -> user uuid).
     */
    public synchronized String issueToken(Map<String, String> params) {
        String clientId = params.get("client_id");
        boolean knownClient = false;
        for (JsonElement client : array("clients")) {
            knownClient |= client.getAsString().equals(clientId);
        }
        if (!knownClient) {
            throw error(401, "This app is not allowed to sign in.");
        }
        String login = params.get("email") != null ? params.get("email") : params.get("username");
        String password = params.get("password");
        if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
            throw error(400, "Enter your email or username and your password.");
        }
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean sameLogin = login.trim().equalsIgnoreCase(text(user, "email"))
                    || login.trim().equals(text(user, "username"));
            if (sameLogin && password.equals(text(user, "password"))) {
                String token = UUID.randomUUID().toString();
                object("tokens").addProperty(token, text(user, "uuid"));
                return token;
            }
        }
        throw error(400, "The email, username or password is incorrect.");
    }

    /** The user a token was issued to, or null for an unknown token. */
    public synchronized JsonObject userForToken(String token) {
        if (token == null || !object("tokens").has(token)) {
            return null;
        }
        return find("users", "uuid", object("tokens").get(token).getAsString());
    }

    /** The user a token was issued to; an unknown token fails with 401. */
    public synchronized JsonObject requireUser(String token) {
        JsonObject user = userForToken(token);
        if (user == null) {
            throw error(401, "Your session has ended. Please sign in again.");
        }
        return user;
    }

    /** Ends the session a token opened. */
    public synchronized void revokeToken(String token) {
        if (token != null) {
            object("tokens").remove(token);
        }
    }

    // Data and calls of later issues go below, each block commented with its issue.

    // issue 6
    /**
     * A Braintree client token for the signed-in user: Base64 of a JSON object naming the merchant and environment
     * of the "braintree" key, the user as customer, and a fresh authorization fingerprint.
     */
    public synchronized String braintreeClientToken(String token) {
        JsonObject user = requireUser(token);
        JsonObject braintree = object("braintree");
        JsonObject clientToken = new JsonObject();
        clientToken.addProperty("version", 2);
        clientToken.addProperty("merchantId", text(braintree, "merchantId"));
        clientToken.addProperty("environment", text(braintree, "environment"));
        clientToken.addProperty("customerId", text(user, "uuid"));
        clientToken.addProperty("authorizationFingerprint", UUID.randomUUID().toString());
        return java.util.Base64.getEncoder().encodeToString(clientToken.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Vaults the PayPal account a Braintree nonce stands for, for the token's user, under "payPalAccounts" (fields
     * user_uuid, token, email; Braintree tells no e-mail here, so it is the user's). Returns the stored entry.
     */
    public synchronized JsonObject addPayPalAccount(String token, String nonce) {
        JsonObject user = requireUser(token);
        if (nonce == null || nonce.isEmpty()) {
            throw error(422, "The PayPal authorization is missing. Please try again.");
        }
        JsonObject account = new JsonObject();
        account.addProperty("user_uuid", text(user, "uuid"));
        account.addProperty("token", UUID.randomUUID().toString());
        account.addProperty("email", text(user, "email"));
        array("payPalAccounts").add(account);
        return account;
    }

    /** The PayPal accounts stored for the token's user. */
    public synchronized JsonArray payPalAccounts(String token) {
        String userUuid = text(requireUser(token), "uuid");
        JsonArray accounts = new JsonArray();
        for (JsonElement element : array("payPalAccounts")) {
            if (userUuid.equals(text(element.getAsJsonObject(), "user_uuid"))) {
                accounts.add(element);
            }
        }
        return accounts;
    }

    // issue 9: notifications (key "notifications": uuid, user_uuid, title, message, created_at ISO-8601, read)

    /** The notifications of the token's user, newest first. */
    public synchronized List<co.tallato.sdk.model.notification.Notification> notifications(String token) {
        String userUuid = text(requireUser(token), "uuid");
        List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement element : array("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (userUuid.equals(text(notification, "user_uuid"))) {
                mine.add(notification);
            }
        }
        mine.sort(java.util.Comparator.comparing(
                (JsonObject notification) -> java.time.Instant.parse(text(notification, "created_at"))).reversed());
        List<co.tallato.sdk.model.notification.Notification> result = new java.util.ArrayList<>();
        for (JsonObject notification : mine) {
            result.add(as(notification, co.tallato.sdk.model.notification.Notification.class));
        }
        return result;
    }

    /** Marks one of the token's user's notifications read; answers it as it now is. */
    public synchronized co.tallato.sdk.model.notification.Notification markNotificationRead(String token,
                                                                                          String notificationUuid) {
        String userUuid = text(requireUser(token), "uuid");
        JsonObject notification = find("notifications", "uuid", notificationUuid);
        if (notification == null || !userUuid.equals(text(notification, "user_uuid"))) {
            throw error(404, "This notification is no longer available.");
        }
        notification.addProperty("read", true);
        return as(notification, co.tallato.sdk.model.notification.Notification.class);
    }

    // issue 11: passes ("passes": uuid, user_uuid, name, status, duration_minutes, earliest_pass_use_end,
    // expires_at; times in UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'")

    /** The user's passes, each with its status as of now. */
    public synchronized java.util.List<co.tallato.sdk.Pass> passesOf(String token) {
        String userUuid = text(requireUser(token), "uuid");
        java.util.Date now = new java.util.Date();
        java.util.List<co.tallato.sdk.Pass> passes = new java.util.ArrayList<>();
        for (JsonElement element : array("passes")) {
            JsonObject pass = element.getAsJsonObject();
            if (userUuid.equals(text(pass, "user_uuid"))) {
                settlePassStatus(pass, now);
                passes.add(as(pass, co.tallato.sdk.Pass.class));
            }
        }
        return passes;
    }

    /**
     * Puts the user's usable passes of the given ids in use (all or none): each gets an end time of now plus its
     * duration_minutes (none without a duration: unlimited rides). Unknown or other users' passes fail with
     * 404, passes that are not usable with 400.
     */
    public synchronized java.util.List<co.tallato.sdk.Pass> activatePasses(String token, java.util.List<String> passUuids) {
        String userUuid = text(requireUser(token), "uuid");
        java.util.Date now = new java.util.Date();
        java.util.List<JsonObject> toActivate = new java.util.ArrayList<>();
        for (String passUuid : passUuids) {
            JsonObject pass = find("passes", "uuid", passUuid);
            if (pass == null || !userUuid.equals(text(pass, "user_uuid"))) {
                throw error(404, "This ticket was not found.");
            }
            settlePassStatus(pass, now);
            if (!co.tallato.sdk.Pass.USABLE.equals(text(pass, "status"))) {
                throw error(400, "\"" + text(pass, "name") + "\" can no longer be activated.");
            }
            toActivate.add(pass);
        }
        java.util.List<co.tallato.sdk.Pass> activated = new java.util.ArrayList<>();
        for (JsonObject pass : toActivate) {
            pass.addProperty("status", co.tallato.sdk.Pass.USING);
            if (pass.has("duration_minutes") && !pass.get("duration_minutes").isJsonNull()) {
                long end = now.getTime() + pass.get("duration_minutes").getAsLong() * 60_000L;
                pass.addProperty("earliest_pass_use_end", co.tallato.sdk.Pass.format().format(new java.util.Date(end)));
            }
            activated.add(as(pass, co.tallato.sdk.Pass.class));
        }
        return activated;
    }

    /** A pass in use past its end becomes USED; a usable pass past its expiry becomes EXPIRED. */
    private void settlePassStatus(JsonObject pass, java.util.Date now) {
        String status = text(pass, "status");
        java.util.Calendar end = co.tallato.sdk.Pass.calendar(text(pass, "earliest_pass_use_end"));
        java.util.Calendar expiry = co.tallato.sdk.Pass.calendar(text(pass, "expires_at"));
        if (co.tallato.sdk.Pass.USING.equals(status) && end != null && !end.getTime().after(now)) {
            pass.addProperty("status", co.tallato.sdk.Pass.USED);
        } else if (co.tallato.sdk.Pass.USABLE.equals(status) && expiry != null && !expiry.getTime().after(now)) {
            pass.addProperty("status", co.tallato.sdk.Pass.EXPIRED);
        }
    }
}
