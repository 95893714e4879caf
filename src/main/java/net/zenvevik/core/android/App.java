/*
 * Reads facts about the app's own package from PackageManager: granted permissions, manifest
 * meta-data, version name and version code. Each package lookup goes through
 * getPackageInfo(context, flags), which names the package by context.getPackageName().
 */
package net.zenvevik.core.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class App {

    public static boolean hasPermissions(final Context context, final String... permissions) {
        // Every listed permission must be granted. The first denied one returns false at once, and
        // an empty list returns true.
        for (String permission : permissions)
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;

        return true;
    }

    public static String getApplicationMetaData(Context context, String key) {
        ApplicationInfo appInfo = getPackageInfo(context, PackageManager.GET_META_DATA).applicationInfo;
        if (appInfo.metaData != null) {
            return appInfo.metaData.getString(key);
        }

        return null;
    }

    public static PackageInfo getPackageInfo(final Context context) {
        // Requests activities, receivers, services, signatures, meta-data and permissions together
        // in one query.
        return getPackageInfo(context, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                | PackageManager.GET_SERVICES | PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA
                | PackageManager.GET_PERMISSIONS);
    }

    public static PackageInfo getPackageInfo(final Context context, int flags) {
        try {
            final PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked lookup failure into an unchecked one, so callers need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    public static String getVersionName(final Context context) {
        return getPackageInfo(context, 0).versionName;
    }

    public static int getVersionCode(final Context context) {
        return getPackageInfo(context, 0).versionCode;
    }
}
