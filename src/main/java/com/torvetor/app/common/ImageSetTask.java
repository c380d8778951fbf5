/*
 * Runnable that puts a downloaded bitmap into its ImageView and hides the progress bar if one was
 * given; it touches views, so it must run on the UI thread.
 */
package com.torvetor.app.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ImageSetTask implements Runnable
{
	private ImageView imageView;
	private Bitmap bitmap;
	private ProgressBar progressBar;
	
	public ImageSetTask(ImageView imageView, Bitmap bitmap, ProgressBar progressBar)
	{
		this.imageView = imageView;
		this.bitmap = bitmap;
		this.progressBar = progressBar;
	}
	
	@Override
	public void run()
	{
		imageView.setImageBitmap(bitmap);
		if(progressBar != null)
			progressBar.setVisibility(View.GONE);
	}
}
