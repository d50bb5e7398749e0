/*
 * Runs the client side of account requests: email checks, sign-in, sign-up, password recovery,
 * profile fetch and account deletion. Each request goes through the inherited rest object cast to
 * APICtrl. The direct paths put this.getToken() into the request. The sign-up and recovery paths
 * instead pass a callback object to getToken, together with this controller and the arguments, and
 * leave the request to that callback. Most requests carry a device id looked up from
 * GuestSessionCtrl at call time. Results come back only through the listener or response object
 * passed in.
 */
package it.qualebex.qualebex.dataControllers;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import callbacks.DeleteUserListener;
import callbacks.EmailSignInListener;
import callbacks.FacebookSignInListener;
import callbacks.FacebookSignUpTokenCallback;
import callbacks.GoogleSignInListener;
import callbacks.GoogleSignUpTokenCallback;
import callbacks.RecoverPasswordTokenCallback;
import callbacks.SignUpTokenCallback;
import callbacks.SignUpUploadTokenCallback;
import callbacks.UserDataListener;
import callbacks.UserDataParsedListener;

import it.qualebex.qualebex.core.controllers.GuestSessionCtrl;
import it.qualebex.qualebex.core.controllers.UICtrl;
import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity;
import it.qualebex.network.CoreController;
import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.network.uielements.VolleyUi;

import java.util.HashMap;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONObject;

public class UserController extends UICtrl {

    public static String USER_NOT_REGISTERED = "USER_NOT_REGISTERED";
    public static String USER_ALREADY_REGISTERED = "USER_ALREADY_REGISTERED";
    public static String USER_ALREADY_REGISTERED_BY_OAUTH = "USER_ALREADY_REGISTERED_BY_OAUTH";
    public static String INVALID_FIELDS = "INVALID_FIELDS";
    public final Context context;
    public final String sdkVersion;

    /**
     * This overload wraps the callback in a UserDataParsedListener, which also receives this
     * controller, the token and tesserino. The overload below builds a UserDataListener without
     * the controller.
     */
    public void getUserData(@NonNull String token, @NonNull String tesserino, CoreController.ParsedResponse<UserModel> response) {
        ((APICtrl) rest).getUserData(token, new UserDataParsedListener(this, token, tesserino, response));
    }

    public void getUserData(@NonNull String token, @NonNull String tesserino, @NonNull CoreResponseListener<UserModel> parsedResponse) {
        ((APICtrl) rest).getUserData(token, new UserDataListener(token, tesserino, parsedResponse));
    }

    public UserController(VolleyUi volleyUi) {
        super(volleyUi);
        // Cached once as a string, so SDK level 33 becomes "33". The check, start, sign-in and
        // delete requests reuse it.
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        context = volleyUi.getContext();
    }

    /**
     * The endpoint is sent as its string value, so AUTH goes out as "authenticate". It travels
     * together with the literal "check", which start does not send.
     */
    public void check(@NonNull String email, @NonNull UserController.EndPoint endPoint, @NonNull String prefissoNucleo,
                      String deviceType, CoreResponseListener<JSONObject> parsedResponse) {
        // Read on every call rather than cached, so each request carries whatever GuestSessionCtrl
        // returns at that moment.
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        ((APICtrl) this.rest).check(
                this.getToken(), UserController.EndPoint.getValue(endPoint), "it.qualebex.sondriotoday",
                this.sdkVersion, "7.4", deviceId, "check", email, prefissoNucleo, deviceType, parsedResponse);
    }

    public void deleteUser(@NonNull String sessionToken, @NonNull String userId, @NonNull String password, CoreController.ParsedResponse<UserModel> response) {
        // The response object is handed to DeleteUserListener in two argument positions.
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        ((APICtrl) this.rest).deleteUser(this.getToken(),
                "it.qualebex.sondriotoday", this.sdkVersion, "7.4", deviceId, sessionToken, userId, password, new DeleteUserListener(this, response, response));
    }

    /**
     * Maps the sign-up type to its request string. It uses the same "oauth_facebook" and
     * "oauth_google" values that the OAuth sign-in methods send. Any other constant yields an
     * empty string, and a null argument makes the switch throw NullPointerException.
     */
    public String getSignUpType(SignActivity.SignUpType signUpType) {
        switch (signUpType) {
            case FACEBOOK:
                return "oauth_facebook";
            case GOOGLE:
                return "oauth_google";
            case EMAIL:
                return "e_mail";
            case MSISDN:
                return "msisdn";
            default:
                return "";
        }
    }

    public void recoverPassword(@NonNull String newPassword, @NonNull String oldPassword, @NonNull String tesserino, String oldPasswordLabel, CoreResponseListener<JSONObject> parsedResponse) {
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        // Returns at once. The callback receives this controller, the device id and all arguments,
        // and the recovery request is left to it once getToken delivers a token.
        this.getToken(new RecoverPasswordTokenCallback(this, deviceId, newPassword, oldPassword, oldPasswordLabel, tesserino, parsedResponse));
    }

    public void signInWithEmailAndPassword(@NonNull String email, @NonNull String password, @NonNull String deviceType, CoreController.ParsedResponse<UserModel> response) {
        final String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        // An empty two-slot array is handed to EmailSignInListener together with the email. The
        // OAuth sign-ins below use one slot.
        UserModel[] userModel = new UserModel[2];
        ((APICtrl) this.rest).signIn(this.getToken(), "it.qualebex.sondriotoday", this.sdkVersion, "7.4", deviceId, email, password, deviceType, new EmailSignInListener(this, response, userModel, email, response));
    }

    public void signInWithFacebook(@NonNull String accessToken, CoreController.ParsedResponse<UserModel> response) {
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        // Reuses signIn with different arguments. The provider string takes the email position,
        // the access token takes the password position, and the device type is empty.
        UserModel[] userModel = new UserModel[1];
        ((APICtrl) this.rest).signIn(this.getToken(), "it.qualebex.sondriotoday", this.sdkVersion, "7.4", deviceId, "oauth_facebook", accessToken, "", new FacebookSignInListener(this, response, userModel, response));
    }

    public void signInWithGoogle(@NonNull String accessToken, CoreController.ParsedResponse<UserModel> response) {
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        // Same shape as the Facebook sign-in, with "oauth_google" as the provider string and
        // GoogleSignInListener as the listener.
        UserModel[] userModel = new UserModel[1];
        ((APICtrl) this.rest).signIn(this.getToken(), "it.qualebex.sondriotoday", this.sdkVersion, "7.4", deviceId, "oauth_google", accessToken, "", new GoogleSignInListener(this, response, userModel, response));
    }

    public void signUp(@NonNull String email, @NonNull String firstName, String lastName, @NonNull String password, @NonNull String nickname, @NonNull String password2, @NonNull String phoneNumber,
                       @NonNull String city, @NonNull String province, @NonNull String privacyConsent, String birthdate, CoreController.ParsedResponse<UserModel> response) {
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        UserModel[] userModel = new UserModel[1];
        // Returns at once. The sign-up request and the result delivered to response are left to
        // SignUpTokenCallback. lastName and birthdate are the only form fields without @NonNull.
        this.getToken(new SignUpTokenCallback(this, deviceId, email, firstName, lastName, password, nickname, password2, phoneNumber, city, province, privacyConsent, birthdate, response, userModel));
    }

    public void signUpAndUpload(LifecycleOwner lifecycleOwner, HashMap<String, String> parameters, RequestObserverDelegate requestObserverDelegate) {
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        // The parameter map goes to the callback as given, along with the lifecycle owner and
        // observer delegate used for the upload.
        this.getToken(new SignUpUploadTokenCallback(this, lifecycleOwner, deviceId, parameters, requestObserverDelegate));
    }

    public void signupWithFacebook(@NonNull String email, @NonNull String codTessera, @NonNull String password, @NonNull String firstName, @NonNull String lastName, @NonNull String city, @NonNull String province,
                                   @NonNull String accessToken, @Nullable String phoneNumber, CoreController.ParsedResponse<UserModel> response) {
        // Unlike the email sign-up, no device id is looked up here. The callback gets this
        // controller and the form fields, and phoneNumber may be null.
        this.getToken(new FacebookSignUpTokenCallback(this, email, password, firstName, lastName, city, province, accessToken, codTessera, phoneNumber, response));
    }

    public void signupWithGoogle(@NonNull String email, @NonNull String codTessera, @NonNull String password, @NonNull String firstName, @NonNull String lastName, @NonNull String city, @NonNull String province,
                                 @NonNull String accessToken, @Nullable String phoneNumber, CoreController.ParsedResponse<UserModel> response) {
        // Mirrors signupWithFacebook, but the token goes to GoogleSignUpTokenCallback.
        this.getToken(new GoogleSignUpTokenCallback(this, email, password, firstName, lastName, city, province, accessToken, codTessera, phoneNumber, response));
    }

    /**
     * Like check, but without a device type or the "check" literal. The endpoint is again sent as
     * its string value.
     */
    public void start(@NonNull String email, @NonNull UserController.EndPoint endPoint, @NonNull String prefissoNucleo, CoreResponseListener<JSONObject> parsedResponse) {
        String deviceId = GuestSessionCtrl.getDeviceId(this.context);
        ((APICtrl) this.rest).start(
                this.getToken(), UserController.EndPoint.getValue(endPoint), "it.qualebex.sondriotoday",
                this.sdkVersion, "7.4", deviceId, email, prefissoNucleo, parsedResponse);
    }

    /**
     * Each constant carries the fixed string that check and start put into their requests.
     */
    public enum EndPoint {
        AUTH("authenticate"),
        RECOVER("recover");

        private final String value;

        EndPoint(String value) {
            this.value = value;
        }

        /**
         * A static accessor that takes the constant as an argument. Passing null throws
         * NullPointerException.
         */
        public static String getValue(UserController.EndPoint endPoint) {
            return endPoint.value;
        }
    }
}
