/*
 * Gson fills the given class by field name, so a field missing from the file keeps its default,
 * such as 0 for an int.
 */
package com.sysaria.sdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class SZSDKHelper {

    private static final String THIRD_CONFIG = "sz_third_config.json";

    /**
     * Reads the channel's config from the app's assets into the given class. Null when the file
     * is missing or not JSON.
     */
    public static <T> T getThirdConfig(Context context, Class<T> clazz) {
        // try-with-resources closes the asset stream even when parsing fails; UTF-8 is named so
        // the platform charset doesn't matter, and empty text gives null from Gson.
        try (Reader reader = new InputStreamReader(context.getAssets().open(THIRD_CONFIG), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, clazz);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
