/*
 * Lets the user set an avatar by picking a local image or taking a photo, then cropping it to a
 * 300x300 square. showPickDialog starts request 0 or 1 on the host activity, which must pass its
 * onActivityResult arguments to handleResult. That starts the crop as request 2, and
 * handleCropData saves the returned bitmap as a JPEG and shows it in the ImageView. The camera
 * photo and the saved avatar share one file in external storage.
 */
package com.torvetor.app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class AvatarPicker
{

	private static final String[] options = { "选择本地图片", "手机拍照" };
	private ImageView imageView;
	Activity activity;
	
	public AvatarPicker(Activity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	private void handleCropData(Intent data)
	{
		Bundle extras = data.getExtras();
		if (extras != null)
		{
			Bitmap bitmap = extras.getParcelable("data");
			saveAvatar(bitmap);
			imageView.setImageBitmap(bitmap);
		}
	}

	private void saveAvatar(Bitmap bitmap)
	{
		ByteArrayOutputStream baos = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try
		{
			baos = new ByteArrayOutputStream();
			int options = 100;
			// Quality starts at 100 and drops by 10 per pass while the size in whole KB is above
			// 50; with integer division, 52223 bytes counts as 50 KB and stops the loop, and 52224
			// counts as 51 and compresses again.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// 循环判断如果压缩后图片是否大于50kb,大于继续压缩
			while (baos.toByteArray().length / 1024 > 50)
			{
				// 重置baos即清空baos
				baos.reset();
				// 每次都减少10
				options -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			byte buffer[] = baos.toByteArray();
			
			// java.io.File normalizes the doubled slash, so this names the same user_data_head.jpg
			// that the camera writes and handleResult deletes.
			File file = new File(Environment.getExternalStorageDirectory(), "//user_data_head.jpg");
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buffer);
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (baos != null)
				try
				{
					baos.close();
				} catch (Exception e)
				{
				}
			if (bos != null)
				try
				{
					bos.close();
				} catch (Exception e)
				{
				}
			if (fos != null)
				try
				{
					fos.close();
				} catch (Exception e)
				{
				}
		}

	}

	public void showPickDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				Intent intent;
				switch (whichButton)
				{
				case 0:
					intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					intent.setType("image/*");
					activity.startActivityForResult(intent, 0);
					break;
				case 1:
					intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "user_data_head.jpg")));
					activity.startActivityForResult(intent, 1);
					break;
				}

			}
		});
		builder.setNegativeButton("取消", new DialogDismissListener());
		builder.show();
	}

	public void handleResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled result of any request deletes the shared file, whether it holds a fresh
		// photo or an earlier saved avatar.
		if(resultCode==Activity.RESULT_CANCELED){
			File file= new File(Environment.getExternalStorageDirectory()+"/user_data_head.jpg");
			if(file.exists()){
				file.delete();
			}
		} else {
		switch (requestCode){
		case 0:
			// The picker returns the chosen image as the result Intent's data Uri.
			Uri uri=data.getData();
			cropImage(uri);
			break;
		case 1:
			// The camera wrote its photo to the file given in EXTRA_OUTPUT, so the crop reads that
			// file rather than anything in data.
			File file= new File(Environment.getExternalStorageDirectory()+"/user_data_head.jpg");
			Logger.debug("拍照照片url: "+ Environment.getExternalStorageDirectory()+"/user_data_head.jpg");
			cropImage(Uri.fromFile(file));
			break;
		case 2:
			if (data!= null)
				handleCropData(data);
			break;
		}
		}
	}
	public void cropImage(Uri uri){
		Intent intent= new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// return-data asks the crop activity to return the bitmap inline in the result extras
		// under "data", which is what handleCropData reads.
		intent.putExtra("return-data", true);
		intent.putExtra("orientation", "portrait");

		intent.putExtra("noFaceDetection", true);
		activity.startActivityForResult(intent, 2);
	}

	public void deleteTempFile(){
		File file = new File(Environment.getExternalStorageDirectory(), "//user_data_head.jpg");
		if(file.exists()){
			boolean flag = file.delete();
			if(flag == false){
				Log.d("photo", "删除文件失败");
			}
		}
	}
}
