package callbacks;

import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;

public class FacebookSignInListener extends UserDataListener {
    public FacebookSignInListener(UserController userController, CoreResponseListener<UserModel> response, UserModel[] userModel, CoreResponseListener<?> error) {
        super(response, error, userModel, null, null, null);
    }
}
