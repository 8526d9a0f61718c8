// Stand-in for the StartApp SDK (see README): no ad service, it never shows or fills an ad.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    public enum Gender {
        FEMALE
    }

    /**
     * Ignores the age here, unlike the SDK.
     */
    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }
}
