/*
 * Ignores every dialog click; any closing is left to the dialog itself.
 */
package com.torvetor.app.activity.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
