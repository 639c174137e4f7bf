/*
 * Gives the app one shared Volley queue and one image loader, both made on first request and then
 * reused.
 */
package com.elneren.futwager.sevices;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application object. It holds the one Volley request queue that the app's calls share, and
 * the one ImageLoader that the screens and adapters share for NetworkImageViews.
 */
public class AppController extends Application {

	private static AppController mInstance;

	private RequestQueue mRequestQueue;

	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until the framework has run this onCreate.
		mInstance = this;
	}

	public static synchronized AppController getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			// LruCache counts entries here because sizeOf is not overridden, so it holds at most
			// 20 bitmaps; putting a 21st evicts the least recently used one.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
			mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}
}
