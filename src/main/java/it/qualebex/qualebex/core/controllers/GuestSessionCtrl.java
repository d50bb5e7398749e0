package it.qualebex.qualebex.core.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GuestSessionCtrl {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("guest_session", Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context) {
        if (!getPreferences(context).contains("id")) getPreferences(context).edit().putString("id", UUID.randomUUID().toString()).apply();
        return getPreferences(context).getString("id", null);
    }
}
