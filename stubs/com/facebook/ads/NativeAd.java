// Stand-in for Facebook Audience Network's NativeAd: there is no image to fetch here.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class NativeAd extends Ad {

	public enum MediaCacheFlag { ALL }

	public static class Image {
	}

	public NativeAd(Context context, String placementId) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(MediaCacheFlag flag) {
		load();
	}

	public Image getAdIcon() {
		return new Image();
	}

	/**
	 * View stays untouched; Audience Network shows the image there.
	 */
	public static void downloadAndDisplayImage(Image image, ImageView view) {
	}
}
