// Stand-in for net.gotev:uploadservice 4.x (not served here): what observes an upload.
package net.gotev.uploadservice.observer.request;

public interface RequestObserverDelegate {
    void onSuccess(String serverResponse);

    void onError(String error);
}
