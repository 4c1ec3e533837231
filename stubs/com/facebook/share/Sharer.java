// Stand-in for the Facebook share SDK, which cannot be had here: the share goes to the system.
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}
