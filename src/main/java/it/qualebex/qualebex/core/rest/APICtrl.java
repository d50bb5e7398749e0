package it.qualebex.qualebex.core.rest;

import android.content.Context;

import it.qualebex.network.CoreController;
import it.qualebex.network.rest.CoreResponseListener;

import org.json.JSONObject;

public class APICtrl extends CoreController {
    private static final String COMMON = "token app sdk version device_id ";

    public APICtrl(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    public void getUserData(String sessionToken, CoreResponseListener<JSONObject> listener) {
        post("user", listener, "session_token", sessionToken);
    }

    public void check(String token, String endPoint, String app, String sdk, String version, String deviceId, String action, String email, String prefissoNucleo, String deviceType, CoreResponseListener<JSONObject> listener) {
        post(endPoint + "/" + action, listener, COMMON + "email prefisso_nucleo device_type", token, app, sdk, version, deviceId, email, prefissoNucleo, deviceType);
    }

    public void start(String token, String endPoint, String app, String sdk, String version, String deviceId, String email, String prefissoNucleo, CoreResponseListener<JSONObject> listener) {
        check(token, endPoint, app, sdk, version, deviceId, "start", email, prefissoNucleo, null, listener);
    }

    public void deleteUser(String token, String app, String sdk, String version, String deviceId, String sessionToken, String userId, String password, CoreResponseListener<JSONObject> listener) {
        post("delete", listener, COMMON + "session_token user_id password", token, app, sdk, version, deviceId, sessionToken, userId, password);
    }

    public void signIn(String token, String app, String sdk, String version, String deviceId, String email, String password, String deviceType, CoreResponseListener<JSONObject> listener) {
        post("signin", listener, COMMON + "email password device_type", token, app, sdk, version, deviceId, email, password, deviceType);
    }

    public void signUp(CoreResponseListener<JSONObject> listener, String... values) {
        post("signup", listener, COMMON + "email name surname password nickname password2 phone city province privacy birthdate", values);
    }

    public void signUpWithOAuth(CoreResponseListener<JSONObject> listener, String... values) {
        post("signup", listener, "token app sdk version type email password name surname city province access_token tesserino phone", values);
    }

    public void recoverPassword(CoreResponseListener<JSONObject> listener, String oldPasswordLabel, String... values) {
        post("recover_password", listener, COMMON + "tesserino password " + oldPasswordLabel, values);
    }
}
