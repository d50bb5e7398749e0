package callbacks;

import it.qualebex.network.rest.CoreResponseListener;

import java.util.function.Consumer;

public class TokenCallback implements CoreResponseListener<String> {
    protected Consumer<String> request, error;

    @Override
    public void onResponse(String token) {
        request.accept(token);
    }

    @Override
    public void onError(String error) {
        this.error.accept(error);
    }
}
