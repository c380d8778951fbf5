package com.torvetor.app.common;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	final AvatarPicker picker;
	
	DialogDismissListener(AvatarPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only dismisses; the picker reference is kept but not used here.
		dialog.dismiss();
	}
}
