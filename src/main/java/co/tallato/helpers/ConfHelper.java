package co.tallato.helpers;

import android.app.Application;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.sdk.model.config.SupportedPaymentType;
import co.tallato.sdk.schedules.ScheduleItem;

/**
 * The app configuration: one JSON asset (configuration.json); each getter reads one key.
 */
@Singleton
public class ConfHelper {

    static final String CONFIGURATION_ASSET = "configuration.json";

    final JsonObject config;

    @Inject
    public ConfHelper(Application application) {
        try (Reader reader = new InputStreamReader(application.getAssets().open(CONFIGURATION_ASSET),
                StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + CONFIGURATION_ASSET, e);
        }
    }

    /** The array under key, each item read into the given class. */
    private <T> List<T> list(String key, Class<T> type) {
        return new Gson().fromJson(config.getAsJsonArray(key), TypeToken.getParameterized(List.class, type).getType());
    }

    public String clientId() {
        return config.get("clientId").getAsString();
    }

    /** The navigation menu entries, key to title, in configuration order. */
    public Map<String, String> getNavigationMenu() {
        Map<String, String> menu = new LinkedHashMap<>();
        for (JsonElement item : config.getAsJsonArray("navigationMenu")) {
            menu.put(item.getAsJsonObject().get("key").getAsString(), item.getAsJsonObject().get("title").getAsString());
        }
        return menu;
    }

    /** The analytics platforms to send events to, by name, with their settings. */
    public JsonObject getAnalyticsPlatforms() {
        return config.getAsJsonObject("analytics");
    }

    /** An amount in minor units (cents) in major units, by the currency's decimal places. */
    public double getConfigurationPurchaseOptionsCurrency(int amount) {
        return amount / Math.pow(10, config.getAsJsonObject("purchaseOptionsCurrency").get("decimals").getAsInt());
    }

    /** An amount in minor units, formatted with the currency symbol, e.g. 1250 as "$12.50". */
    public String getConfigurationPurchaseOptionsCurrencySymbol(int amount) {
        JsonObject currency = config.getAsJsonObject("purchaseOptionsCurrency");
        int decimals = currency.get("decimals").getAsInt();
        return currency.get("symbol").getAsString()
                + String.format(Locale.US, "%." + decimals + "f", getConfigurationPurchaseOptionsCurrency(amount));
    }

    public String getConfigurationPurchaseOptionsCurrencyCode() {
        return config.getAsJsonObject("purchaseOptionsCurrency").get("code").getAsString();
    }

    /** The sign-in form (formly fields). */
    public List<Formly> signInFormly() {
        return list("signInFormly", Formly.class);
    }

    /** The payment types the app accepts, in configuration order. */
    public List<SupportedPaymentType> getSupportedPaymentTypes() {
        return list("supportedPaymentTypes", SupportedPaymentType.class);
    }

    /** Whether payment methods go through the back end's V2 payment-method calls. */
    public boolean isV2PaymentMethodsEnabled() {
        return config.get("v2PaymentMethodsEnabled").getAsBoolean();
    }

    private int color(String key) {
        return Color.parseColor(config.get(key).getAsString());
    }

    public int getAccentThemeAccentColor() {
        return color("accentThemeAccentColor");
    }

    public int getAccentThemeSecondaryTextColor() {
        return color("accentThemeSecondaryTextColor");
    }

    public int getBackgroundThemePrimaryTextColor() {
        return color("backgroundThemePrimaryTextColor");
    }

    public int getDataThemeAccentColor() {
        return color("dataThemeAccentColor");
    }

    public int getDataThemeBackgroundColor() {
        return color("dataThemeBackgroundColor");
    }

    public int getDataThemePrimaryTextColor() {
        return color("dataThemePrimaryTextColor");
    }

    /** Whether the screen of the given key shows the info menu item. */
    public boolean isInfoIconEnabledFor(String screenKey) {
        for (JsonElement key : config.getAsJsonArray("infoIconScreens")) {
            if (key.getAsString().equals(screenKey)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the link-card screens say "physical card" rather than "existing card". */
    public boolean getUseLinkPhysicalCardString() {
        return config.get("useLinkPhysicalCardString").getAsBoolean();
    }

    /** Whether a card nickname must be given to link a card. */
    public boolean isFareMediumNickNameFieldMandatory() {
        return config.get("fareMediumNickNameFieldMandatory").getAsBoolean();
    }

    public int getCollectionThemePrimaryTextColor() {
        return color("collectionThemePrimaryTextColor");
    }

    public int getCollectionThemeSecondaryTextColor() {
        return color("collectionThemeSecondaryTextColor");
    }

    public int getCollectionThemeAccentColor() {
        return color("collectionThemeAccentColor");
    }

    /** The format dates are shown in, e.g. "MM/dd/yyyy". */
    public SimpleDateFormat getDateDisplayFormat() {
        return new SimpleDateFormat(config.get("dateDisplayFormat").getAsString(), Locale.US);
    }

    /** The format times of day are shown in, e.g. "h:mm a". */
    public SimpleDateFormat getTimeDisplayFormat() {
        return new SimpleDateFormat(config.get("timeDisplayFormat").getAsString(), Locale.US);
    }

    /** True when the organization's origin/destination stops are shown by their long names (else short names). */
    public Boolean isDisplayLongNameForOd(String organizationUuid) {
        for (JsonElement uuid : config.getAsJsonArray("displayLongNameForOd")) {
            if (uuid.getAsString().equals(organizationUuid)) return true;
        }
        return false;
    }

    public int getBackgroundThemeBackgroundColor() {
        return color("backgroundThemeBackgroundColor");
    }
    /** The columns of the schedules list. */
    public List<ScheduleItem> getScheduleItems() {
        return list("scheduleItems", ScheduleItem.class);
    }

    public int getAccentThemeBacgroundColor() {
        return color("accentThemeBackgroundColor");
    }

    public int getBackgroundThemeAccentColor() {
        return color("backgroundThemeAccentColor");
    }

    public int getCollectionThemeBackgroundColor() {
        return color("collectionThemeBackgroundColor");
    }

    /** Whether the app shows notifications (the tickets screen's bell and unread count). */
    public boolean isNotificationEnabled() {
        return config.get("notificationEnabled").getAsBoolean();
    }

    /** The header (action bar) colours: text, secondary text (e.g. the unread badge's) and accent. */
    public int getHeaderThemePrimaryTextColor() {
        return color("headerThemePrimaryTextColor");
    }

    public int getHeaderThemeSecondaryTextColor() {
        return color("headerThemeSecondaryTextColor");
    }

    public int getHeaderThemeAccentColor() {
        return color("headerThemeAccentColor");
    }

    /** Whether the Elerts safety reporting is on in the app. */
    public boolean isElertSdkEnabled() {
        return config.get("elertSdkEnabled").getAsBoolean();
    }

    /** Whether the tickets screen shows the Elerts report button. */
    public boolean isElertSdkEnabledOnTicketsScreen() {
        return config.get("elertSdkEnabledOnTicketsScreen").getAsBoolean();
    }

    public boolean getEnableNFCReaderMode() {
        return config.get("enableNFCReaderMode").getAsBoolean();
    }

    public boolean isHostCardEmulationEnabled() {
        return config.get("hostCardEmulationEnabled").getAsBoolean();
    }

    /** The title of the navigation-menu entry of the given key, or null when the menu has none. */
    public String getNavigationMenuScreenTitleFromTheConfig(String key) {
        return getNavigationMenu().get(key);
    }

    /** The organization's fare-medium configurations; empty when the tickets screen shows passes. */
    public List<JsonObject> getOrganizationFareMediumConfigs() {
        List<JsonObject> configs = new ArrayList<>();
        for (JsonElement item : config.getAsJsonArray("organizationFareMediumConfigs")) {
            configs.add(item.getAsJsonObject());
        }
        return configs;
    }
}
