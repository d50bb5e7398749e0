package it.qualebex.qualebex.core.controllers;

import android.content.Context;

import it.qualebex.network.CoreController;
import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.network.uielements.VolleyUi;
import it.qualebex.qualebex.R;
import it.qualebex.qualebex.core.rest.APICtrl;

import org.json.JSONObject;

public class UICtrl {
    public final CoreController rest;
    private final Context uiContext;

    public UICtrl(VolleyUi volleyUi) {
        uiContext = volleyUi.getContext();
        rest = new APICtrl(uiContext, uiContext.getString(R.string.base_url));
    }

    public String getToken() {
        return GuestSessionCtrl.getPreferences(uiContext).getString("token", null);
    }

    public void getToken(CoreResponseListener<String> callback) {
        if (getToken() != null) callback.onResponse(getToken());
        else rest.post("guest", new CoreResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                GuestSessionCtrl.getPreferences(uiContext).edit().putString("token", response.optString("token")).apply();
                callback.onResponse(getToken());
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        }, "device_id", GuestSessionCtrl.getDeviceId(uiContext));
    }
}
