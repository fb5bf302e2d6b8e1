package mns.phototo.video;

/**
 * Ad ids and links shared across the app.
 */
public class MNS_Const_ptv {

	//change this id according to your app

	//Facebook Interstitial Id
     public static String FB_INTERSTITIAL_AD_PUB_ID = "YOUR_FB_INTERSTITIAL_AD_ID";
     //Facebook Native Ad Id
     public static String FB_NATIVE_PUB_ID = "YOUR_FB_NATIVE_AD_ID";
     //Facebook Banner Ad Id
     public static String FB_BANNER_PUB_ID = "YOUR_FB_BANNER_AD_ID";

	  public static String SHARE_APP = "https://play.google.com/store/apps/developer?id=Example+Studio";

	
	 public static String THEMES_BY = "<http://studio.example/privacy-policy.html'>Themes by Example Studio</a>";
	 public static String PRIVACY_POLICY1 = "<http://studio.example/privacy-policy.html'>Ads by Example Studio</a>";
	 public static String PRIVACY_POLICY2 = "http://studio.example/privacy-policy.html";

	  /**
	   * Read by FirstActivity_ptv. If false, no native or interstitial ad is loaded there.
	   */
	  public static boolean isActive_adMob=true;
}
