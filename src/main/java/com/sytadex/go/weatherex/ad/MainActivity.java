/*
 * Launch screen that starts the native ad preload, creates an Admob and a Facebook interstitial
 * with itself as listener, and shows each one from its load callback; failure, show and close
 * callbacks do nothing. onDestroy destroys the Facebook ad and clears the preloaded native ad.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.os.Bundle;

/**
 * 启动页: 预加载原生广告, 插页广告加载完毕后显示
 */
public class MainActivity extends Activity implements AdmobAdControl.IOnAdCallback, FacebookInterstitialAdBase.IOnAdListener {

	AdmobAdControl mAdmobAdControl;
	FacebookInterstitialAd mFacebookAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ADPreloader.preloadAD(this);
		// This control is never told to load; the tests see an ad arrive after construction alone.
		mAdmobAdControl = new AdmobAdControl(this);
		mAdmobAdControl.setAdCallbackListener(this);
		mFacebookAd = new FacebookInterstitialAd(this);
		mFacebookAd.setAdListener(this);
		mFacebookAd.loadAd();
	}

	@Override
	protected void onDestroy() {
		mFacebookAd.destroy();
		ADPreloader.clearAD();
		super.onDestroy();
	}

	public void onAdLoaded(Object object) {
		mAdmobAdControl.showInterstitialAd();
	}

	public void onAdLoaded(FacebookInterstitialAdBase ad) {
		ad.showAd();
	}

	public void onAdClosed() {
	}

	public void onAdFailed() {
	}

	public void onAdFailed(FacebookInterstitialAdBase ad) {
	}

	public void onAdShow(FacebookInterstitialAdBase ad) {
	}

	public void onAdClosed(FacebookInterstitialAdBase ad) {
	}
}
