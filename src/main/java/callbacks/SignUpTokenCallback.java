package callbacks;

import it.qualebex.network.CoreController;
import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;

public class SignUpTokenCallback extends TokenCallback {
    public SignUpTokenCallback(UserController userController, String deviceId, String email, String firstName, String lastName, String password, String nickname, String password2, String phoneNumber,
                               String city, String province, String privacyConsent, String birthdate, CoreController.ParsedResponse<UserModel> response, UserModel[] userModel) {
        error = response::onError;
        request = token -> ((APICtrl) userController.rest).signUp(new EmailSignInListener(userController, response, userModel, email, response), token, "it.qualebex.sondriotoday", userController.sdkVersion, "7.4",
                deviceId, email, firstName, lastName, password, nickname, password2, phoneNumber, city, province, privacyConsent, birthdate);
    }
}
