/*
 * Click listener that only dismisses its dialog, used for AvatarPicker's cancel button.
 */
package com.torvetor.app.common;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
