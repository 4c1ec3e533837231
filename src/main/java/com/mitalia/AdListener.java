package com.mitalia;

/**
 * Implemented by the game: told how a request made through AdManager.showAd ended.
 */
public interface AdListener {
    void AdSucceed();

    void AdFailed();
}
