// Stand-in for Facebook Audience Network's Ad: a load answers on the main looper, loaded when the
// device has an active network, else with an error.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class Ad {

	protected AdListener mListener;
	protected boolean mLoaded;
	private final Context mContext;
	private boolean mDestroyed;

	Ad(Context context) {
		mContext = context;
	}

	void load() {
		NetworkInfo info = mContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		boolean online = info != null && info.isConnected();
		post(() -> {
			mLoaded = online;
			if (online) {
				mListener.onAdLoaded(this);
			} else {
				mListener.onError(this, new AdError());
			}
		});
	}

	void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!mDestroyed) {
				callback.run();
			}
		});
	}

	/**
	 * Only sets a flag that drops pending callbacks; Audience Network also releases the ad.
	 */
	public void destroy() {
		mDestroyed = true;
	}
}
