/*
 * Wraps a SharedPreferences store for survey answers, creating one editor in the constructor that
 * both write methods reuse and commit synchronously. changeToModel copies six stored answers into
 * a SurveyModel, and getPref logs the same six values. Absent keys read back as the literal string
 * "null", not a Java null.
 */
package com.sysalix.pharma.pk.datastructures;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.sysalix.pharma.pk.models.SurveyModel;

public class SurveyPreference {
	public SharedPreferences sp;
	SharedPreferences.Editor editor;

 public SurveyPreference(SharedPreferences pSP) {
	this.sp =pSP;
	editor = sp.edit();
}


	public SurveyModel changeToModel() {
		SurveyModel model = new SurveyModel();
		// Key case differs between entries ("phone" but "Gender"), so writers must use these exact
		// spellings.
		model.phone = sp.getString("phone","null");
		model.email = sp.getString("email","null");
		model.gender = sp.getString("Gender","null");
		model.profession = sp.getString("Profession","null");
		model.province = sp.getString("Province","null");
		model.specialization = sp.getString("Specialization","null");
		return model;
	}

	public void setRadioPreference(String name) {
		editor.putString(name,"null");
		editor.commit();
		}

	public void setContact( final Context ctx) {
		editor.putString("phone","null");
		editor.putString("survey","yes");
		editor.commit();
		getPref();

		}

	public String getPref() {
		Log.e("preferences",sp.getString("Gender","null") + sp.getString("Profession","null") +
		sp.getString("Specialization","null") +sp.getString("Province","null") +
		sp.getString("email","null")+ sp.getString("phone","null"));
		return "";
}

}
