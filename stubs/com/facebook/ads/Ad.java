// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

public interface Ad {
}
