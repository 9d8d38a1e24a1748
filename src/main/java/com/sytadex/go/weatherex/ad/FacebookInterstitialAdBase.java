/*
 * Base for an interstitial ad wrapper that keeps the activity, passes events to one listener and
 * leaves loading, showing and cleanup to subclasses; MainActivity sets the listener, calls loadAd,
 * shows from onAdLoaded and destroys on exit.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.content.Context;

/**
 * 插页广告基类
 */
public abstract class FacebookInterstitialAdBase {

	protected Activity mActivity;
	protected IOnAdListener mListener;

	public FacebookInterstitialAdBase(Activity act) {
		mActivity = act;
		// Runs from this constructor, before subclass field initializers, so overrides must not
		// read subclass fields.
		configAd(act);
	}

	protected String getString(int resId) {
		return mActivity.getString(resId);
	}

	public void setAdListener(IOnAdListener listener) {
		mListener = listener;
	}

	protected abstract String getAdId();
	protected abstract void configAd(Context context);
	public abstract void loadAd();
	public abstract boolean isAdLoaded();
	public abstract boolean isValid();
	public abstract void showAd();
	public abstract void destroy();

	/** 回调 */
	public interface IOnAdListener {

		public void onAdLoaded(FacebookInterstitialAdBase ad);
		public void onAdFailed(FacebookInterstitialAdBase ad);
		public void onAdShow(FacebookInterstitialAdBase ad);
		public void onAdClosed(FacebookInterstitialAdBase ad);

	}
}
