/*
 * Downloads an update package to a File while showing a non-cancelable horizontal progress dialog,
 * then hands the file to the system package installer and closes the launch activity. The library
 * calls onStart first, and that is where the dialog is created. onLoading, onFailure and onSuccess
 * all use the dialog afterwards, so none of them can run before onStart.
 */
package com.torvetor.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;

import java.io.File;

class ApkDownloadCallBack extends RequestCallBack<File> {
	private ProgressDialog progressDialog;
	final LunchActivity lunchActivity;
	ApkDownloadCallBack(LunchActivity activity) {
		lunchActivity = activity;
	}

	/**
	 * Opens the downloaded file with the package-archive MIME type so the system installer handles
	 * it, then exits the launch activity.
	 */
	private void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		lunchActivity.startActivity(intent);
		lunchActivity.exit();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		progressDialog.dismiss();
		Logger.debug("error "+msg);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		Logger.debug(total+"....."+current);
		// Percentage of bytes received, e.g. 512 of 2048 gives 25. Both the first callback
		// (current 0) and the last one (current equals total) set the bar to 0.
		int progress = (current != total && current != 0)
				? (int) (((float) current / total) * 100) : 0;
		progressDialog.setProgress(progress);
	}

	@Override
	public void onStart() {
		super.onStart();
		progressDialog = new ProgressDialog(lunchActivity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("下载中...");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(100);
		progressDialog.show();
	}

	@Override
	public void onSuccess(ResponseInfo<File> resp) {
		progressDialog.dismiss();
		installApk(new File(resp.result.getPath()));
	}
}
