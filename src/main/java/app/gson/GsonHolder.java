package app.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's one Gson, with the GsonEnum adapters registered: enums implementing GsonEnum are read
 * and written by their own values.
 */
public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonEnumTypeAdapterFactory(false))
            .registerTypeHierarchyAdapter(GsonEnum.class, new GsonEnumSerializer(false))
            .create();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
