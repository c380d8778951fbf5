/*
 * A bare Dialog subclass that adds nothing beyond the platform constructor.
 */
package com.torvetor.app.widget;

import android.app.Dialog;
import android.content.Context;

public class ContacDialog extends Dialog {

	public ContacDialog(Context context) {
		super(context);
	}
}
