/*
 * Application subclass that turns on multidex, sets up an analytics SDK at startup and holds
 * process-wide state: a cached native ad and a timestamp that other code reads and writes through
 * the accessors.
 */
package com.dorvivel.climb.racing;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.facebook.ads.NativeAd;
import com.umeng.commonsdk.UMConfigure;

public class CarApplication extends MultiDexApplication {

    private static CarApplication instance = null;
    private static final String appKey = "xxxxx000000";
    public static CarApplication getInstance() {
        if (instance == null) {
            instance = new CarApplication();
        }
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files. It runs after super so that the base context is already
        // attached.
        MultiDex.install(this);
    }
    //广告缓存Facebook的数据
    public NativeAd fbNativeAd;
    public NativeAd getFbNativeAd() {
        return this.fbNativeAd;
    }
    public void setFbNativeAd(NativeAd nativeAd) {
        this.fbNativeAd = nativeAd;
    }
    public long Timee=0;
    public long getTimee() {
        return this.Timee;
    }
    public void setTimee(long currTime) {
        this.Timee = currTime;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the instance the framework created, so getInstance returns it after startup.
        instance = this;
        UMConfigure.init(this, 1, "YOUR_UMENG_APP_KEY");
        UMConfigure.setLogEnabled(true);
    }
}
