// Stand-in for the Facebook share SDK, which cannot be had here: the share goes to the system.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
