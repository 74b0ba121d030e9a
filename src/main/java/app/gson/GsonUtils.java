package app.gson;

/**
 * JSON helpers over GsonHolder's Gson.
 */
public final class GsonUtils {
    private GsonUtils() {
    }

    public static String toJson(Object src) {
        return GsonHolder.getGson().toJson(src);
    }
}
