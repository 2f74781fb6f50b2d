package com.dalsabex.utils;

import android.content.Context;

/**
 * Finds the app's resources by name, so the SDK needs no R class of the game's.
 */
public class ResourceUtils {

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }

    private static int getResId(Context context, String name, String type) {
        // Looks in the app's own package and gives 0 when no resource of that name and type
        // exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
