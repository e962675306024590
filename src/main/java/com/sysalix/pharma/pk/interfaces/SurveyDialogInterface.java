/*
 * Callbacks a host activity implements to receive a survey dialog's positive and negative clicks.
 */
package com.sysalix.pharma.pk.interfaces;

import android.app.DialogFragment;
import android.view.View;

public interface SurveyDialogInterface {
	public void onPositiveClick(DialogFragment dialog, View view);
	public void onNegativeClick(DialogFragment dialog, View view);
}
