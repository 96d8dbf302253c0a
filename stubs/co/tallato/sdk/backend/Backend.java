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

    /** The error a back-end call fails with. */
    public static SDKException error(int code, String message) {
        return new SDKException(code, message);
    }

    /** A field's text, or null when the item lacks it or it is null. */
    public static String text(JsonObject item, String field) {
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

    // Orders. "orders" holds every user's orders (uuid, user_uuid, reference_number, time_purchased in UTC
    // as "yyyy-MM-ddTHH:mm:ssZ", subtotal/discount/total in minor units, payments, order_items). The back end refuses
    // order calls by the state of the session: a user's "device_status" "lost_or_stolen" (50011) or
    // "session_expired" true (50020), a store "minimum_sdk_version" above SDK_VERSION (10000), a store "server_time"
    // (the back end's clock; the machine clock when absent) more than five minutes from the device clock (50030).

    /** The version of the SDK stand-in, which the back end compares with its "minimum_sdk_version". */
    public static final int SDK_VERSION = 1;
    private static final long MAX_CLOCK_SKEW_MILLIS = 5 * 60 * 1000L;

    /**
     * Page {@code page} (from 1) of the user's orders, {@code perPage} a page, sorted by the order field sortBy
     * ("ASC" or "DESC"): the page's orders, the user's order count, the count of orders on this page, and the
     * pagination (next is null on the last page and past it).
     */
    public synchronized co.tallato.sdk.model.common.Data ordersPage(JsonObject user, int page, int perPage,
                                                                     String sortBy, String order) {
        checkSession(user);
        List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonElement element : array("orders")) {
            if (text(user, "uuid").equals(text(element.getAsJsonObject(), "user_uuid"))) {
                orders.add(element.getAsJsonObject());
            }
        }
        java.util.Comparator<JsonObject> bySort = java.util.Comparator.comparing(item -> text(item, sortBy),
                java.util.Comparator.nullsFirst(java.util.Comparator.<String>naturalOrder()));
        orders.sort("DESC".equalsIgnoreCase(order) ? bySort.reversed() : bySort);
        int from = (int) Math.min((long) (page - 1) * perPage, orders.size());
        int to = Math.min(from + perPage, orders.size());
        List<co.tallato.sdk.model.common.Order> pageOrders = new java.util.ArrayList<>();
        for (JsonObject item : orders.subList(from, to)) {
            pageOrders.add(as(item, co.tallato.sdk.model.common.Order.class));
        }
        Integer next = to < orders.size() ? page + 1 : null;
        return new co.tallato.sdk.model.common.Data(pageOrders, orders.size(), pageOrders.size(),
                new co.tallato.sdk.model.common.Data.Pagination(page, next));
    }

    private void checkSession(JsonObject user) {
        if ("lost_or_stolen".equals(text(user, "device_status"))) {
            throw error(50011, "This device was reported lost or stolen.");
        }
        if (user.has("session_expired") && user.get("session_expired").getAsBoolean()) {
            throw error(50020, "Your session has expired. Please sign in again.");
        }
        if (root.has("minimum_sdk_version") && root.get("minimum_sdk_version").getAsInt() > SDK_VERSION) {
            throw error(10000, "Please update the app to continue.");
        }
        String serverTime = text(root, "server_time");
        if (serverTime != null && Math.abs(co.tallato.sdk.Api.ApiUtility.getCalendarFromS(serverTime).getTimeInMillis()
                - System.currentTimeMillis()) > MAX_CLOCK_SKEW_MILLIS) {
            throw error(co.tallato.sdk.network_impl.BMNetwork.DEVICE_TIME_ERROR, "Your device's clock is wrong.");
        }
    }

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

    /**
     * Stores a card for the token's user under "cards" (fields user_uuid, uuid, last_four, expiration, nickname):
     * of the number only its last four digits, and never the CVV.
     */
    public synchronized void addCard(String token, String number, String expiration, String nickname) {
        JsonObject user = requireUser(token);
        JsonObject card = new JsonObject();
        card.addProperty("user_uuid", text(user, "uuid"));
        card.addProperty("uuid", UUID.randomUUID().toString());
        card.addProperty("last_four", number.substring(Math.max(0, number.length() - 4)));
        card.addProperty("expiration", expiration);
        card.addProperty("nickname", nickname);
        array("cards").add(card);
    }

    // Notifications (key "notifications": uuid, user_uuid, title, message, created_at ISO-8601, read)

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

    // "fare_categories": [{id, name}]; "fare_media": [{uuid, user_uuid (null = not linked), nickname,
    // printed_card_number, security_code, category_id, virtual, contents: {fares: [{name}], stored_value}}].

    /** A fare medium as its owner sees it: without its security code, owner and contents. */
    private static JsonObject fareMediumView(JsonObject medium) {
        JsonObject view = medium.deepCopy();
        view.remove("security_code");
        view.remove("user_uuid");
        view.remove("contents");
        return view;
    }

    public synchronized JsonArray fareMediaCategories(String token) {
        requireUser(token);
        return array("fare_categories").deepCopy();
    }

    /** Adds a virtual fare medium of a known category, with the nickname, to the user. */
    public synchronized JsonObject createVirtualFareMedium(String token, String categoryId, String nickname) {
        JsonObject user = requireUser(token);
        if (categoryId == null || find("fare_categories", "id", categoryId) == null) {
            throw error(400, "Choose a fare category for the new card.");
        }
        JsonObject medium = new JsonObject();
        medium.addProperty("uuid", UUID.randomUUID().toString());
        medium.addProperty("user_uuid", text(user, "uuid"));
        medium.addProperty("nickname", nickname);
        medium.addProperty("printed_card_number", String.format(java.util.Locale.US, "7000%08d", array("fare_media").size() + 1));
        medium.addProperty("category_id", categoryId);
        medium.addProperty("virtual", true);
        JsonObject contents = new JsonObject();
        contents.add("fares", new JsonArray());
        contents.addProperty("stored_value", "0");
        medium.add("contents", contents);
        array("fare_media").add(medium);
        return fareMediumView(medium);
    }

    /**
     * Links the card whose printed number (spaces aside) and security code match to the user, under the
     * nickname when one is given. A card already linked to an account is refused.
     */
    public synchronized JsonObject linkFareMedium(String token, String cardNumber, String nickname, String securityCode) {
        JsonObject user = requireUser(token);
        String number = cardNumber == null ? "" : cardNumber.replace(" ", "");
        for (JsonElement element : array("fare_media")) {
            JsonObject medium = element.getAsJsonObject();
            String printed = text(medium, "printed_card_number");
            if (printed == null || !printed.replace(" ", "").equals(number)
                    || securityCode == null || !securityCode.equals(text(medium, "security_code"))) {
                continue;
            }
            String owner = text(medium, "user_uuid");
            if (owner != null) {
                throw error(409, owner.equals(text(user, "uuid"))
                        ? "This card is already linked to your account."
                        : "This card is linked to another account.");
            }
            medium.addProperty("user_uuid", text(user, "uuid"));
            if (nickname != null && !nickname.trim().isEmpty()) {
                medium.addProperty("nickname", nickname.trim());
            }
            return fareMediumView(medium);
        }
        throw error(404, "No card matches this card number and security code.");
    }

    public synchronized JsonArray fareMedia(String token) {
        String owner = text(requireUser(token), "uuid");
        JsonArray media = new JsonArray();
        for (JsonElement element : array("fare_media")) {
            if (owner.equals(text(element.getAsJsonObject(), "user_uuid"))) {
                media.add(fareMediumView(element.getAsJsonObject()));
            }
        }
        return media;
    }

    public synchronized JsonObject fareMediumContents(String token, String uuid) {
        String owner = text(requireUser(token), "uuid");
        JsonObject medium = find("fare_media", "uuid", uuid);
        if (medium == null || !owner.equals(text(medium, "user_uuid"))) {
            throw error(404, "This card is not linked to your account.");
        }
        return medium.getAsJsonObject("contents").deepCopy();
    }
    // The store. "store_filters" holds the filter entities (uuid, name, type, displayName,
    // placeholderText, values [{uuid, value}], optional "requires": the uuid of the entity that must be chosen
    // first); "store_products" the products (uuid, name, salePrice, origin, destination, shortDescription,
    // longDescription, fareId, and "filters": filter uuid or product key such as "gtfs_origin_stop_id" -> value).
    // A product matches an applied filter when its "filters" maps the filter's uuid to the applied value uuid.

    /**
     * The filter entities that still apply given the filters chosen so far: an entity shows when it requires
     * no entity or the one it requires has a value chosen; it offers the values some product has among those
     * matching the filters chosen above it (entities earlier in the store, and product keys such as
     * "gtfs_origin_stop_id"), and is left out when it offers none. A chosen entity carries its
     * choice under "appliedFilters"; the others carry none. A chosen value the entity does not have (any
     * more) fails with 400.
     */
    public synchronized JsonArray storeFilters(List<co.tallato.sdk.post_body.AppliedFilter> applied) {
        JsonArray answer = new JsonArray();
        java.util.List<String> entityUuids = new java.util.ArrayList<>();
        for (JsonElement element : array("store_filters")) {
            entityUuids.add(text(element.getAsJsonObject(), "uuid"));
        }
        for (int i = 0; i < entityUuids.size(); i++) {
            JsonObject entity = array("store_filters").get(i).getAsJsonObject();
            String uuid = entityUuids.get(i);
            // this entity's own choice and those of the entities after it narrow nothing here
            java.util.Set<String> below = new java.util.HashSet<>(entityUuids.subList(i, entityUuids.size()));
            String requires = text(entity, "requires");
            if (requires != null && chosenStoreValue(applied, requires) == null) {
                continue;
            }
            String chosen = chosenStoreValue(applied, uuid);
            JsonObject chosenValue = null;
            JsonArray offered = new JsonArray();
            for (JsonElement valueElement : entity.getAsJsonArray("values")) {
                JsonObject value = valueElement.getAsJsonObject();
                String valueUuid = text(value, "uuid");
                if (valueUuid.equals(chosen)) {
                    chosenValue = value;
                }
                for (JsonElement product : array("store_products")) {
                    if (storeProductMatches(product.getAsJsonObject(), applied, below)
                            && valueUuid.equals(text(storeProductFilters(product.getAsJsonObject()), uuid))) {
                        offered.add(value);
                        break;
                    }
                }
            }
            if (chosen != null && chosenValue == null) {
                throw error(400, "That choice is no longer offered. Please choose again.");
            }
            if (offered.size() == 0) {
                continue;
            }
            JsonObject result = entity.deepCopy();
            result.remove("requires");
            result.add("values", offered);
            if (chosenValue != null && offered.contains(chosenValue)) {
                JsonObject appliedFilter = new JsonObject();
                appliedFilter.addProperty("filterUuid", uuid);
                appliedFilter.addProperty("uuid", chosen);
                appliedFilter.addProperty("value", text(chosenValue, "value"));
                appliedFilter.addProperty("type", text(entity, "type"));
                appliedFilter.addProperty("filterValue", text(entity, "name"));
                JsonArray appliedFilters = new JsonArray();
                appliedFilters.add(appliedFilter);
                result.add("appliedFilters", appliedFilters);
            }
            answer.add(result);
        }
        return answer;
    }

    /**
     * The products of the store: the one with productUuid when given, else those with fareId when given,
     * else those matching every applied filter.
     */
    public synchronized JsonArray storeProducts(List<co.tallato.sdk.post_body.AppliedFilter> applied,
                                                String productUuid, String fareId) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : array("store_products")) {
            JsonObject product = element.getAsJsonObject();
            boolean wanted;
            if (productUuid != null && !productUuid.isEmpty()) {
                wanted = productUuid.equals(text(product, "uuid"));
            } else if (fareId != null && !fareId.isEmpty()) {
                wanted = fareId.equals(text(product, "fareId"));
            } else {
                wanted = storeProductMatches(product, applied, java.util.Collections.emptySet());
            }
            if (wanted) {
                answer.add(product);
            }
        }
        return answer;
    }

    private static String chosenStoreValue(List<co.tallato.sdk.post_body.AppliedFilter> applied, String filterUuid) {
        if (applied != null) {
            for (co.tallato.sdk.post_body.AppliedFilter filter : applied) {
                if (filterUuid.equals(filter.getFilterUuid())) {
                    return filter.getUuid();
                }
            }
        }
        return null;
    }

    private static JsonObject storeProductFilters(JsonObject product) {
        return product.has("filters") ? product.getAsJsonObject("filters") : new JsonObject();
    }

    /** True when the product has every applied filter's value, except those of the filters named in ignored. */
    private static boolean storeProductMatches(JsonObject product, List<co.tallato.sdk.post_body.AppliedFilter> applied,
                                               java.util.Set<String> ignored) {
        if (applied == null) {
            return true;
        }
        JsonObject filters = storeProductFilters(product);
        for (co.tallato.sdk.post_body.AppliedFilter filter : applied) {
            if (!ignored.contains(filter.getFilterUuid()) && !filter.getUuid().equals(text(filters, filter.getFilterUuid()))) {
                return false;
            }
        }
        return true;
    }

    // Passes ("passes": uuid, user_uuid, name, status, duration_minutes, earliest_pass_use_end,
    // expires_at; times in UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'")

    /** The user's passes, each with its status as of now. */
    public synchronized java.util.List<co.tallato.sdk.Pass> passesOf(String token) {
        JsonObject user = requireUser(token);
        checkSession(user);
        String userUuid = text(user, "uuid");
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
        JsonObject user = requireUser(token);
        checkSession(user);
        String userUuid = text(user, "uuid");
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
