/*
 * Preloads one Facebook native ad into static fields, so that later code can find it already
 * loaded. The held ad and its state code are shared statics. preloadAD builds a fresh ad from the
 * facebook_native_id resource and starts loading it. The ad's listener then moves the state from
 * INIT to LOADED or ERROR. clearAD destroys the ad and returns to INIT.
 */
package com.sytadex.go.weatherex.ad;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.sytadex.go.weatherex.systemwidgetskin.Note.R;

/**
 * 提前加载广告
 * 
 */
public class ADPreloader {
	
	/**
	 * State codes for sFBNativeAd: INIT before any load or after clearAD, ERROR after a failed
	 * load, LOADED once the icon download has been started.
	 */
	static final int FB_NATIVE_AD_STATE_INIT = 0;
	static final int FB_NATIVE_AD_STATE_LOADED = 2;
	static final int FB_NATIVE_AD_STATE_ERROR = 1;
	
	static NativeAd sFBNativeAd;
	static int sFBNativeAdState = FB_NATIVE_AD_STATE_INIT;
	
	public static void clearAD(){
		if (sFBNativeAd != null) {
			sFBNativeAd.destroy();
		}
		sFBNativeAd = null;
		sFBNativeAdState = FB_NATIVE_AD_STATE_INIT;
	}
	
	/**
	 * 提前加载广告
	 * @param context
	 */
	public static void preloadAD(Context context){
		preloadFacebookNativeAD(context);
	}
	
	private static void preloadFacebookNativeAD(Context context){
		String nativeAdId = context.getResources().getString(R.string.facebook_native_id);
		// The previous ad is destroyed so that only one native ad is live. Any late callback from
		// it is then dropped by the identity checks in the listener.
		if (sFBNativeAd != null) {
			sFBNativeAd.destroy();
		}
		sFBNativeAd = new NativeAd(context, nativeAdId);
		sFBNativeAd.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				
				// ERROR is set for the held ad only; no retry is made here.
				if (sFBNativeAd != ad) {
					return;
				}
				sFBNativeAdState = FB_NATIVE_AD_STATE_ERROR;
			}

			@Override
			public void onAdLoaded(Ad ad) {
				
				//广告加载完毕后预先缓存icon
				if (sFBNativeAd == null || ad == null || sFBNativeAd != ad) {
		            return;
		        }
				NativeAd.downloadAndDisplayImage(sFBNativeAd.getAdIcon(), null);
				sFBNativeAdState = FB_NATIVE_AD_STATE_LOADED;
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		//加载的广告包含图片
		sFBNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
	}
}
