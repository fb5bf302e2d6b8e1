/*
 * Requests one interstitial in onCreate and lives only for it: the listener shows the ad the
 * moment it has loaded and finishes the activity once the ad is closed, returning to the caller.
 */
package mns.phototo.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** "More themes": shows the interstitial ad once it is ready and goes back when it closes. */
public class AdViewInterstitialActivity_ptv extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        // Set before loadAd, so a load that reports at once still reaches onAdLoaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
