package callbacks;

import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController;

import org.json.JSONObject;

public class RecoverPasswordTokenCallback extends TokenCallback {
    public RecoverPasswordTokenCallback(UserController userController, String deviceId, String newPassword, String oldPassword, String oldPasswordLabel, String tesserino, CoreResponseListener<JSONObject> parsedResponse) {
        error = parsedResponse::onError;
        request = token -> ((APICtrl) userController.rest).recoverPassword(parsedResponse, oldPasswordLabel, token, "it.qualebex.sondriotoday", userController.sdkVersion, "7.4", deviceId, tesserino, newPassword, oldPassword);
    }
}
