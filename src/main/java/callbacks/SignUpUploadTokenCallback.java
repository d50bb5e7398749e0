package callbacks;

import androidx.lifecycle.LifecycleOwner;

import it.qualebex.qualebex.dataControllers.UserController;

import java.util.HashMap;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

public class SignUpUploadTokenCallback extends TokenCallback {
    public SignUpUploadTokenCallback(UserController userController, LifecycleOwner lifecycleOwner, String deviceId, HashMap<String, String> parameters, RequestObserverDelegate requestObserverDelegate) {
        error = requestObserverDelegate::onError;
        request = token -> {
            MultipartUploadRequest upload = new MultipartUploadRequest(userController.context, userController.rest.baseUrl + "signup").addParameter("token", token)
                    .addParameter("app", "it.qualebex.sondriotoday").addParameter("sdk", userController.sdkVersion).addParameter("version", "7.4").addParameter("device_id", deviceId);
            parameters.forEach(upload::addParameter);
            upload.subscribe(userController.context, lifecycleOwner, requestObserverDelegate);
        };
    }
}
