/*
 * Shows a network image in an ImageView, serving it from an in-memory cache when a live bitmap is
 * there and otherwise downloading it on a new thread.
 */
package com.torvetor.app.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ImageLoader
{
	/**
	 * An 8 MiB budget measured in bitmap bytes; a 300x300 RGB_565 bitmap uses 600 x 300 = 180,000
	 * of them.
	 */
	static BitmapLruCache cache = new BitmapLruCache(8 * 1024 * 1024);
	
	public static void display(String url, ImageView image, Handler handler, ProgressBar progress)
	{
		Bitmap bit = cache.get(url);
		if(bit != null && !bit.isRecycled())
		{
			image.setImageBitmap(bit);
			if(progress != null)
				progress.setVisibility(View.GONE);
		} else if(bit != null && !bit.isRecycled())
		{
			image.setImageBitmap(bit);
			cache.put("url", bit);
			if(progress != null)
				progress.setVisibility(View.GONE);
		} else
		{
			downloadImage(url, image, handler, progress);
		}
	}
	
	public static void downloadImage(String url, ImageView image, Handler handler, ProgressBar progress)
	{
		new Thread(new ImageDownloadTask(url, handler, image, progress)).start();
	}
}
