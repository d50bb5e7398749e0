package it.qualebex.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.*;

import it.qualebex.network.rest.CoreResponseListener;

import java.util.*;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreController {
    public final String baseUrl;
    private final RequestQueue queue;

    public CoreController(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        queue = Volley.newRequestQueue(context);
    }

    public void post(String path, CoreResponseListener<JSONObject> listener, String names, String... values) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < values.length; i++) if (values[i] != null) params.put(names.split(" ")[i], values[i]);
        queue.add(new StringRequest(Request.Method.POST, baseUrl + path, body -> {
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("error")) listener.onError(json.getString("error"));
                else listener.onResponse(json);
            } catch (JSONException e) {
                listener.onError(e.getMessage());
            }
        }, error -> listener.onError(String.valueOf(error))) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    public interface ParsedResponse<T> extends CoreResponseListener<T> {
    }
}
