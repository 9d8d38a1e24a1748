// Stand-in for Facebook Audience Network's InterstitialAd: a shown ad closes at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

	/**
	 * placementId is ignored here; Audience Network requests ads for it.
	 */
	public InterstitialAd(Context context, String placementId) {
		super(context);
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		load();
	}

	public boolean isAdLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			InterstitialAdListener listener = (InterstitialAdListener) mListener;
			listener.onInterstitialDisplayed(this);
			post(() -> listener.onInterstitialDismissed(this));
		}
	}
}
