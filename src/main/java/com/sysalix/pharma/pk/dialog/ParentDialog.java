package com.sysalix.pharma.pk.dialog;

import android.app.Activity;
import android.app.DialogFragment;

import com.sysalix.pharma.pk.interfaces.SurveyDialogInterface;

/**
 * Base class for dialogs that report clicks to their host activity. mListener stays null until
 * onAttach runs, and attaching to an activity that does not implement SurveyDialogInterface throws
 * ClassCastException.
 */
public class ParentDialog  extends DialogFragment {
	// Use this instance of the interface to deliver action events
	SurveyDialogInterface mListener;

	// Override the Fragment.onAttach() method to instantiate the SurveyDialogInterface
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the SurveyDialogInterface so we can send events to the host
			mListener = (SurveyDialogInterface) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ "must implement noticce listener");

		}
	}

}
