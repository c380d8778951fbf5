/*
 * Background job started by ImageLoader that fetches one URL over HTTP, decodes it into a Bitmap,
 * stores it in ImageLoader's shared cache under the URL, and posts an ImageSetTask to the given
 * Handler to show it. When the request fails or the data does not decode, nothing is posted, so
 * the view and progress bar stay as they were.
 */
package com.torvetor.app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ImageDownloadTask implements Runnable
{
	private final String url;
	private final Handler handler;
	private final ImageView imageView;
	private final ProgressBar progressBar;
	
	ImageDownloadTask(String url, Handler handler, ImageView imageView, ProgressBar progressBar)
	{
		this.url = url;
		this.handler = handler;
		this.imageView = imageView;
		this.progressBar = progressBar;
	}
	
	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			URL u = new URL(url);
			connection = (HttpURLConnection) u.openConnection();
			// Both timeouts are 10 s, so a stalled server ends in an IOException caught below.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			
			// One device model, matched by Build.MODEL, decodes as ARGB_8888; all others use
			// RGB_565, which takes half the bytes per pixel.
			if(Build.MODEL.equals("HUAWEI U9510E"))
				options.inPreferredConfig = Bitmap.Config.ARGB_8888; 
			else
				options.inPreferredConfig = Bitmap.Config.RGB_565;
			
			options.inPurgeable = true;
			options.inInputShareable = true;
			
			Bitmap bmp = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if(bmp != null)
			{
				ImageLoader.cache.put(url, bmp);
				
				handler.post(new ImageSetTask(imageView, bmp, progressBar));
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
