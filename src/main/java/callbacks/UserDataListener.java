package callbacks;

import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.qualebex.dataModels.UserModel;

import org.json.JSONObject;

public class UserDataListener implements CoreResponseListener<JSONObject> {
    private final CoreResponseListener<UserModel> response;
    private final CoreResponseListener<?> error;
    private final UserModel[] userModel;
    private final String[] given;

    public UserDataListener(String token, String tesserino, CoreResponseListener<UserModel> parsedResponse) {
        this(parsedResponse, parsedResponse, new UserModel[1], token, tesserino, null);
    }

    UserDataListener(CoreResponseListener<UserModel> response, CoreResponseListener<?> error, UserModel[] userModel, String... given) {
        this.response = response;
        this.error = error;
        this.userModel = userModel;
        this.given = given;
    }

    @Override
    public void onResponse(JSONObject json) {
        userModel[0] = new UserModel(json, given[0], given[1], given[2]);
        response.onResponse(userModel[0]);
    }

    @Override
    public void onError(String error) {
        this.error.onError(error);
    }
}
