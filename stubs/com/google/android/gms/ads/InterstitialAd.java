// Stand-in for Google Mobile Ads' InterstitialAd: a load answers on the main looper, loaded when the
// device has an active network, else with error 2 (network); a shown ad opens, then closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	/**
	 * Ignores the ID; Google Mobile Ads keeps it and needs it set before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		NetworkInfo info = mContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		boolean online = info != null && info.isConnected();
		mHandler.post(() -> {
			mLoaded = online;
			if (online) {
				mListener.onAdLoaded();
			} else {
				mListener.onAdFailedToLoad(2);
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mListener.onAdOpened();
			mHandler.post(mListener::onAdClosed);
		}
	}
}
