/*
 * Wraps one AdMob interstitial, with this object as its SDK listener. The constructor creates the
 * ad from the admob_id resource and immediately requests one. SDK callbacks update
 * mIsShowingInterstitialAd and forward to the optional IOnAdCallback. showInterstitialAd shows the
 * ad only when it is loaded and loading is not cancelled, and reports whether it did.
 */
package com.sytadex.go.weatherex.ad;

import android.content.Context;
import android.view.View;

import com.sytadex.go.weatherex.systemwidgetskin.Note.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdControl extends AdListener{

	public static final String US = "us";
	private Context mApplicationContext;
	private InterstitialAd mInterstitialAd;
	private IOnAdCallback mAdCallback;
	private boolean mIsShowingInterstitialAd;
	private View mView;
	private static AdmobAdControl sAdmobAdControl;
	private boolean mIsCancelLoadingAd = false;
	
	public AdmobAdControl(Context context) {
		mApplicationContext = context.getApplicationContext();
		initInterstitialAd();
	}

	private void initInterstitialAd() {
		// The null check means a repeat call reuses the existing ad and only issues a new request.
		if (mInterstitialAd == null) {
			mInterstitialAd = new InterstitialAd(mApplicationContext);
			mInterstitialAd.setAdUnitId(mApplicationContext
					.getString(R.string.admob_id));

		} 

		requestNewInterstitial();
	}

	private void loadInterstitialAd() {
        mInterstitialAd.setAdListener(this);
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void requestNewInterstitial() {
		
		// While cancelled, no request is made and nothing retries later. Calling
		// setCancelLoadingAd(false) alone does not start a load.
		if (mIsCancelLoadingAd) {
			return;
		}
		// The listener is set before each load so that load, failure and close callbacks reach
		// this object.
		mInterstitialAd.setAdListener(this);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		mInterstitialAd.loadAd(adRequest);

	}
	

	/** 显示全屏广告 */
	public boolean showInterstitialAd() {

		// Returns false right after construction until the SDK reports the ad loaded, and also
		// while loading is cancelled.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded() && !mIsCancelLoadingAd) {
			mInterstitialAd.show();
			mIsShowingInterstitialAd = true;
			LogUtil.i("lky", "AdmobAdControl showInterstitialAd is not null");
			return true;
		}else {
			LogUtil.i("lky", "AdmobAdControl showInterstitialAd is null");
			return false;
		}
	}

	@Override
	public void onAdClosed() {

		mIsShowingInterstitialAd = false;
		if (mAdCallback != null) {
			mAdCallback.onAdClosed();
		}
	}

	@Override
	public void onAdLoaded() {

		super.onAdLoaded();
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			
			mIsShowingInterstitialAd = true;
			if (mAdCallback != null) {
				// The loaded InterstitialAd itself is handed to the callback, typed as Object.
				mAdCallback.onAdLoaded(mInterstitialAd);
			}
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

		super.onAdFailedToLoad(errorCode);
		mIsShowingInterstitialAd = false;
		if (mAdCallback != null) {
			mAdCallback.onAdFailed();
		}
	}

	@Override
	public void onAdOpened() {

		super.onAdOpened();

	}

	@Override
	public void onAdLeftApplication() {

		super.onAdLeftApplication();
	}
	
	public boolean hasAd() {
		// Unlike showInterstitialAd, this ignores the cancel flag. It can therefore be true while
		// showInterstitialAd returns false.
		return mInterstitialAd != null && mInterstitialAd.isLoaded();
	}
	
	public void setAdCallbackListener(IOnAdCallback listener) {
		mAdCallback = listener;
	}
	
	/** 临时取消加载广告 */
	public void setCancelLoadingAd(boolean isCancel) {
		// Affects both requestNewInterstitial and showInterstitialAd.
		mIsCancelLoadingAd = isCancel;
	}

	/** 回调 */
	public interface IOnAdCallback {

		public void onAdClosed();
		public void onAdFailed();
		public void onAdLoaded(Object object);

	}
}
