package it.qualebex.qualebex.dataModels;

import org.json.JSONObject;

public class UserModel {
    public final String id, tesserino, email, type, token;

    public UserModel(JSONObject json, String token, String tesserino, String email) {
        id = json.optString("id");
        this.tesserino = json.optString("tesserino", tesserino);
        this.email = json.optString("email", email);
        type = json.optString("type");
        this.token = json.optString("token", token);
    }
}
