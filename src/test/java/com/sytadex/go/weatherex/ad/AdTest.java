/*
 * Robolectric tests for the ad classes over the stubbed SDKs, which answer on the main looper and
 * fail without an active network. The test is itself the listener for both callback interfaces,
 * appending each event to mLog and keeping the last ad in mAd, while idle or runOneTask choose
 * which queued answers run.
 */
package com.sytadex.go.weatherex.ad;

import static com.sytadex.go.weatherex.ad.ADPreloader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdTest implements AdmobAdControl.IOnAdCallback, FacebookInterstitialAdBase.IOnAdListener {

	private Context mContext = RuntimeEnvironment.getApplication();
	private ConnectivityManager mConnectivity = mContext.getSystemService(ConnectivityManager.class);
	/**
	 * Captured while the default network is up, so preload(true) can restore it after
	 * preload(false).
	 */
	private NetworkInfo mNetwork = mConnectivity.getActiveNetworkInfo();
	private ShadowLooper mLooper = shadowOf(Looper.getMainLooper());
	private String mLog = "";
	private Object mAd;

	public void onAdClosed() { mLog += "closed "; }
	public void onAdFailed() { mLog += "failed "; }
	public void onAdLoaded(Object ad) { mLog += "loaded "; mAd = ad; }
	/**
	 * Facebook callbacks reuse the Admob ones, so both write the same words to mLog.
	 */
	public void onAdLoaded(FacebookInterstitialAdBase ad) { onAdLoaded((Object) ad); }
	public void onAdFailed(FacebookInterstitialAdBase ad) { onAdFailed(); mAd = ad; }
	public void onAdShow(FacebookInterstitialAdBase ad) { mLog += "show "; }
	public void onAdClosed(FacebookInterstitialAdBase ad) { onAdClosed(); mAd = ad; }

	private void preload(boolean online) {
		shadowOf(mConnectivity).setActiveNetworkInfo(online ? mNetwork : null);
		preloadAD(mContext);
	}

	private FacebookInterstitialAd facebookAd() {
		return new FacebookInterstitialAd(Robolectric.buildActivity(Activity.class).get());
	}

	@Test
	public void appStartShowsAdsAndDestroyClears() {
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		// idle delivers every load queued by onCreate; each interstitial is shown as soon as it
		// loads, so neither still holds an ad.
		mLooper.idle();
		assertEquals(FB_NATIVE_AD_STATE_LOADED, sFBNativeAdState);
		assertFalse(app.get().mAdmobAdControl.hasAd() || app.get().mFacebookAd.isAdLoaded());
		assertEquals("AdmobAdControl showInterstitialAd is not null", ShadowLog.getLogsForTag("lky").get(0).msg);
		app.destroy();
		assertEquals(FB_NATIVE_AD_STATE_INIT, sFBNativeAdState);
	}

	@Test
	public void preloadIgnoresReplacedAdsAndClearResets() {
		preload(false);
		preload(true);
		// Runs only the offline error, which must be ignored because a newer ad replaced it, so
		// the state stays INIT.
		mLooper.runOneTask();
		assertEquals(FB_NATIVE_AD_STATE_INIT, sFBNativeAdState);
		mLooper.idle();
		assertEquals(FB_NATIVE_AD_STATE_LOADED, sFBNativeAdState);
		preload(true);
		preload(false);
		// Runs the online answer of the replaced ad; ignoring it keeps the earlier LOADED state.
		mLooper.runOneTask();
		assertEquals(FB_NATIVE_AD_STATE_LOADED, sFBNativeAdState);
		// A second clear must be harmless.
		clearAD();
		clearAD();
		assertNull(sFBNativeAd);
		assertEquals(FB_NATIVE_AD_STATE_INIT, sFBNativeAdState);
	}

	@Test
	public void admobLoadsShowsAndCloses() {
		AdmobAdControl control = new AdmobAdControl(mContext);
		control.setAdCallbackListener(this);
		assertFalse(control.showInterstitialAd());
		mLooper.idle();
		assertTrue(control.hasAd());
		// While loading is cancelled, show refuses even a ready ad.
		control.setCancelLoadingAd(true);
		assertFalse(control.showInterstitialAd());
		control.setCancelLoadingAd(false);
		assertTrue(control.showInterstitialAd());
		assertFalse(control.hasAd());
		mLooper.idle();
		assertEquals("loaded closed ", mLog);
		assertNotNull(mAd);
	}

	@Test
	public void facebookInterstitialLoadsShowsAndCloses() {
		FacebookInterstitialAd ad = facebookAd();
		ad.setAdListener(this);
		ad.loadAd();
		mLooper.idle();
		assertTrue(ad.isValid() && ad.isAdLoaded());
		ad.showAd();
		// The dismissal is posted, so it reaches mLog only after the next idle.
		assertFalse(ad.isAdLoaded());
		mLooper.idle();
		assertEquals("loaded show closed ", mLog);
		assertSame(ad, mAd);
		ad.destroy();
	}

	@Test
	public void noNetworkFailsEachAdAndNoListenerBreaksNothing() {
		preload(false);
		new AdmobAdControl(mContext).setAdCallbackListener(this);
		// This control and the second Facebook ad have no listener and must fail quietly, leaving
		// exactly two failures in mLog.
		new AdmobAdControl(mContext);
		FacebookInterstitialAd ad = facebookAd();
		ad.setAdListener(this);
		ad.loadAd();
		facebookAd().loadAd();
		mLooper.idle();
		assertEquals(FB_NATIVE_AD_STATE_ERROR, sFBNativeAdState);
		assertEquals("failed failed ", mLog);
		assertSame(ad, mAd);
		// Resets the static preloader state so later tests start at INIT.
		clearAD();
	}
}
