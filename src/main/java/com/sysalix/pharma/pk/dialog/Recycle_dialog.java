package com.sysalix.pharma.pk.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.sysalix.pharma.pk.R;

/**
 * Asks which favourites to clear. Its view holds BrandCheckBox and DrugCheckBox, and both buttons
 * hand the dialog and that view to the host.
 */
public class Recycle_dialog extends ParentDialog {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = getActivity().getLayoutInflater().inflate(R.layout.recycle_dialog, null);
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.fav_clear_title)
				.setView(view)
				.setPositiveButton(R.string.fav_clear, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mListener.onPositiveClick(Recycle_dialog.this, view);
					}
				})
				.setNegativeButton(R.string.fav_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mListener.onNegativeClick(Recycle_dialog.this, view);
					}
				})
				.create();
	}
}
