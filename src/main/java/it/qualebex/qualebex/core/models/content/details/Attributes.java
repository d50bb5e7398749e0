package it.qualebex.qualebex.core.models.content.details;

import org.json.JSONArray;

import java.util.HashMap;

public class Attributes {
    private final HashMap<String, String> values = new HashMap<>();

    public Attributes(JSONArray attributes) {
        for (int i = 0; i < attributes.length(); i++) {
            values.put(attributes.optJSONObject(i).optString("name"), attributes.optJSONObject(i).optString("value"));
        }
    }

    public boolean hasName(String name) {
        return values.containsKey(name);
    }

    public String getStringByName(String name) {
        return values.get(name);
    }
}
