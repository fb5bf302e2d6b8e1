// Stand-in for Google Mobile Ads' banner view; the app only declares it.
package com.google.android.gms.ads;

/**
 * Not a view here; the library's AdView is a ViewGroup.
 */
public class AdView {
}
