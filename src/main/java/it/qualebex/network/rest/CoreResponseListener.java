package it.qualebex.network.rest;

public interface CoreResponseListener<T> {
    void onResponse(T response);

    void onError(String error);
}
