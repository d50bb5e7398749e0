package callbacks;

import it.qualebex.network.CoreController;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;

public class UserDataParsedListener extends UserDataListener {
    public UserDataParsedListener(UserController userController, String token, String tesserino, CoreController.ParsedResponse<UserModel> response) {
        super(token, tesserino, response);
    }
}
