/*
 * Looks up a resource id by type and name in the context's package; getIdentifier returns 0 when
 * nothing matches.
 */
package com.pridevio.sdk.utils;

import android.content.Context;

public class MappingDerUtil {
    public static int getResource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
