/*
 * Home screen of the video maker. On creation it initialises Config and starts a background thread
 * that creates the video folders and copies effect files, asks for storage and camera permissions
 * on newer Android versions, and wires up the toolbar, fonts and buttons. The two main buttons
 * either show an interstitial ad or go straight to the gallery or saved-videos screen. ad_sr
 * records which button was tapped, so the ad's close callback can open the matching screen and
 * then load a fresh ad. The interstitial only gets a unit id and a load request when
 * MNS_Const_ptv.isActive_adMob is true; otherwise it never reports loaded, and taps fall through
 * to the direct start.
 */
package mns.phototo.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import mns.phototo.video.gallery.GalleryActivity;
import mns.phototo.video.system.Config;
import mns.phototo.video.util.FileUtil;

public class FirstActivity_ptv extends AppCompatActivity implements View.OnClickListener
{

    private LinearLayout mBtnSelectImage,mBtnMyVideo;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Toolbar toolbar;
    private Activity activity;
    private Context mContext;
    private int ad_sr;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private ProgressDialog progressDialog;
    public static final String EXTRA_PHOTO_ID_LIST = "photo_id_list";

    /**
     * The navigation icon finishes this activity instead of moving up a hierarchy, so the back
     * arrow behaves like the system back press.
     */
    private void setToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Kids Birthday Video Maker");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Called once during setup and again after every close, because an AdMob interstitial can be
     * shown only once per load.
     */
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        // initalise all config in one space ..
        super.onCreate(savedInstanceState);

        Config.init(this);
        // Folder creation and effect copying run off the main thread so onCreate is not blocked;
        // nothing in this class waits for them to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.createVideoFolders();
                FileUtil.copyVideoEffect();
            }
        }).start();

        mContext = this;
        activity = this;
        // The permission check runs only when SDK_INT is above Lollipop (API 21), so API 22 and
        // later ask at runtime. A missing permission triggers a request here; no result handler is
        // defined in this class.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
        {
            if (!checkPermission()) {
                //permission not granted
                requestPermission();
            }
        }

        setContentView(R.layout.vid_first_activity_mns);
        setToolbar();

        // The more-themes row opens AdViewInterstitialActivity_ptv with CLEAR_TOP, whether or not
        // ads are active.
        LinearLayout ll_morethemes=findViewById(R.id.ll_more_themes);

          ll_morethemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(FirstActivity_ptv.this, AdViewInterstitialActivity_ptv.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        // The font asset is loaded once and applied to both title views.
        Typeface font = Typeface.createFromAsset( activity.getAssets(), "font/SweetSensations.ttf" );

        TextView txt_title = findViewById(R.id.txttitle);

        TextView txt_title2 = findViewById(R.id.txttitle2);

        txt_title.setTypeface(font);
        txt_title2.setTypeface(font);

        // Zero means no button has been chosen yet, so closing an ad in this state finishes the
        // activity.
        ad_sr=0;

        // Created even when ads are off, so onClick can call isLoaded without a null check.
        mInterstitialAd = new InterstitialAd(this);

        if (MNS_Const_ptv.isActive_adMob)
        {
            NativeExpressAdView adView=findViewById(R.id.adNative);

            adView.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {

                }

                // Routes on ad_sr. For example, a tap on create sets 1, the ad shows, and on close
                // GalleryActivity starts with CLEAR_TOP; 2 opens MyVideoActivity_ptv instead.
                @Override
                public void onAdClosed()
                {
                    if (ad_sr==0)
                    {
                        finish();
                    }
                    else if (ad_sr==1)
                    {
                        Intent i = new Intent(FirstActivity_ptv.this, GalleryActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                    else if (ad_sr==2)
                    {
                        Intent i = new Intent(FirstActivity_ptv.this, MyVideoActivity_ptv.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }

                    requestNewInterstitial();
                }
            });

            requestNewInterstitial();
        }

        iniUI();
    }

    /**
     * Attaches both main buttons to this activity's onClick. The progress dialog is built
     * non-cancelable with no title but is not shown here.
     */
    private void iniUI()
    {
        mBtnSelectImage = findViewById(R.id.lin_createvid);
        mBtnMyVideo=findViewById(R.id.lin_mywork);
        mBtnSelectImage.setOnClickListener(this);
        mBtnMyVideo.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(null);
    }

    /**
     * ad_sr is set before show() because the close callback reads it later to choose the target.
     * When no ad is ready, the target starts at once and without the CLEAR_TOP flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_createvid:
               ad_sr=1;
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
                else
                {
                    startActivity(new Intent(this, GalleryActivity.class));
                }

                break;
            case R.id.lin_mywork:
                ad_sr=2;
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
                else
                {
                    startActivity(new Intent(this, MyVideoActivity_ptv.class));
                }


                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns true only if all three permissions are granted; if any one is missing,
     * requestPermission asks for all three together.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
        int result1 = ContextCompat.checkSelfPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE");
        int result2 = ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA");
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, PERMISSION_REQUEST_CODE);
    }
}
