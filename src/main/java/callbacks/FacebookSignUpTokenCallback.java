package callbacks;

import it.qualebex.network.CoreController;
import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity.SignUpType;

public class FacebookSignUpTokenCallback extends TokenCallback {
    protected SignUpType signUpType = SignUpType.FACEBOOK;

    public FacebookSignUpTokenCallback(UserController userController, String email, String password, String firstName, String lastName, String city, String province,
                                       String accessToken, String codTessera, String phoneNumber, CoreController.ParsedResponse<UserModel> response) {
        error = response::onError;
        request = token -> ((APICtrl) userController.rest).signUpWithOAuth(new EmailSignInListener(userController, response, new UserModel[1], email, response), token, "it.qualebex.sondriotoday",
                userController.sdkVersion, "7.4", userController.getSignUpType(signUpType), email, password, firstName, lastName, city, province, accessToken, codTessera, phoneNumber);
    }
}
