/*
 * Adapts a Facebook Audience Network interstitial to FacebookInterstitialAdBase. configAd builds
 * the ad from the facebook_id resource and attaches a listener. That listener forwards failure,
 * load, display and dismissal to the inherited mListener, passing this wrapper. loadAd,
 * isAdLoaded, showAd and destroy delegate to mAd, so configAd must have run before any of them.
 */
package com.sytadex.go.weatherex.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sytadex.go.weatherex.systemwidgetskin.Note.R;

/**
 * 基于Facebook的插页广告
 * 
 */
public class FacebookInterstitialAd extends FacebookInterstitialAdBase {
	
	private InterstitialAd mAd;

	FacebookInterstitialAd(Activity act) {
		super(act);
	}

	@Override
	protected String getAdId() {
		return getString(R.string.facebook_id); 
	}

	@Override
	protected void configAd(Context context) {
		mAd = new InterstitialAd(context, getAdId());
		
		//插页广告监听器
		mAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				/*
				 * 加载失败后的处理
				 */
				if (mListener != null) {
					// Listeners receive this wrapper rather than the SDK Ad, so they can work with
					// the base type whichever network served it.
					mListener.onAdFailed(FacebookInterstitialAd.this);
				}
			}

			/*
			 * 广告加载成功
			 */
			@Override
			public void onAdLoaded(Ad ad) {

				if (mListener != null) {
					mListener.onAdLoaded(FacebookInterstitialAd.this);
				}
			}

			// Clicks are not forwarded to mListener.
			@Override
			public void onAdClicked(Ad ad) {
			}

			/*
			 * 插页广告显示后的动作
			 */
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				if (mListener != null) {
					mListener.onAdShow(FacebookInterstitialAd.this);
				}
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				/*
				 * 插页关闭后的监听
				 */
				if (mListener != null) {
					mListener.onAdClosed(FacebookInterstitialAd.this);
				}
			}
			
		});
		
	}

	@Override
	public void loadAd() {
		mAd.loadAd();
	}

	@Override
	public boolean isAdLoaded() {
		return mAd.isAdLoaded();
	}

	@Override
	public boolean isValid() {
		// GINGERBREAD is API level 9, so the ad is reported usable only on that level or higher.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	@Override
	public void showAd() {
		mAd.show();
	}

	@Override
	public void destroy() {
		mAd.destroy();
	}

}
