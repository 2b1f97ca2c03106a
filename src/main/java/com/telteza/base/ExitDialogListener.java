/*
 * Dialog click handler that dismisses the dialog and then ends the whole process through
 * BEApplication.terminateProcess, whichever button was pressed.
 */
package com.telteza.base;

import android.content.DialogInterface;

import com.telteza.BEApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
   final UserStatusDialogTask task;

   ExitDialogListener(UserStatusDialogTask task) {
      this.task = task;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      BEApplication.terminateProcess();
   }
}
