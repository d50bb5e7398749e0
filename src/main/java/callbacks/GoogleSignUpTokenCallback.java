package callbacks;

import it.qualebex.network.CoreController;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity.SignUpType;

public class GoogleSignUpTokenCallback extends FacebookSignUpTokenCallback {
    public GoogleSignUpTokenCallback(UserController userController, String email, String password, String firstName, String lastName, String city, String province,
                                     String accessToken, String codTessera, String phoneNumber, CoreController.ParsedResponse<UserModel> response) {
        super(userController, email, password, firstName, lastName, city, province, accessToken, codTessera, phoneNumber, response);
        signUpType = SignUpType.GOOGLE;
    }
}
