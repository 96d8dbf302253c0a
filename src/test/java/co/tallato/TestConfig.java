package co.tallato;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import co.tallato.helpers.ConfHelper;

/** The app's live configuration (the ConfHelper of the component), for tests that change a key. */
public final class TestConfig {

    private TestConfig() {
    }

    public static JsonObject get() {
        try {
            Field field = ConfHelper.class.getDeclaredField("config");
            field.setAccessible(true);
            return (JsonObject) field.get(CustomerMobileApp.Companion.getComponent().confHelper());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
