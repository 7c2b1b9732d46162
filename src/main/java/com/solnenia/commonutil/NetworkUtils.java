/*
 * Reports whether the active network is connected and names its transport. It also opens the
 * system network settings. isConnected reads the active network's NetworkInfo. getNetworkType
 * calls isConnected first, then reads NetworkCapabilities from API 23 or the NetworkInfo type
 * below it.
 */
package com.solnenia.commonutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * State of the active network (needs ACCESS_NETWORK_STATE) and a shortcut to the system settings.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = manager(context);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = manager(context);
        // No connection returns "NONE" before any transport check.
        if (cm == null || !isConnected(context)) {
            return "NONE";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Capabilities can be null when there is no active network at this point, which also
            // gives "NONE".
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return "NONE";
            }
            // The checks run in order, so a network with both the Wi-Fi and cellular transports is
            // reported as "WIFI".
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "WIFI";
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return "MOBILE";
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return "ETHERNET";
            }
            return "OTHER";
        }
        // Below API 23 the legacy connection type is mapped to the same four names.
        NetworkInfo info = cm.getActiveNetworkInfo();
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            default:
                return "OTHER";
        }
    }

    /** Opens the wireless settings screen, or the general settings when that one is missing. */
    public static void openNetworkSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // A device without the wireless settings screen opens the general settings. If that
            // screen is missing too, the exception reaches the caller.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static ConnectivityManager manager(Context context) {
        // The connectivity service is looked up through the application context.
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
