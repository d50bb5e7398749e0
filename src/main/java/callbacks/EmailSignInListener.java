package callbacks;

import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;

public class EmailSignInListener extends UserDataListener {
    public EmailSignInListener(UserController userController, CoreResponseListener<UserModel> response, UserModel[] userModel, String email, CoreResponseListener<?> error) {
        super(response, error, userModel, null, null, email);
    }
}
