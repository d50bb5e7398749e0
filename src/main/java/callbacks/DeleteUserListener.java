package callbacks;

import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;

public class DeleteUserListener extends UserDataListener {
    public DeleteUserListener(UserController userController, CoreResponseListener<UserModel> response, CoreResponseListener<?> error) {
        super(response, error, new UserModel[1], null, null, null);
    }
}
