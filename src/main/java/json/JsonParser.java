package json;

import com.google.gson.Gson;

/**
 * The app's one Gson, and reading a class from its JSON text.
 */
public final class JsonParser {

    public static final Gson gson = new Gson();

    public static final Gson GSON = gson;

    public static final Gson INSTANCE = gson;

    public static final Gson converter = gson;

    private JsonParser() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public static <T> T parse(Class<T> type, String json) {
        return fromJson(type, json);
    }
}
