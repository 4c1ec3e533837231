// Stand-in for the Facebook share SDK, which cannot be had here: the share goes to the system.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
