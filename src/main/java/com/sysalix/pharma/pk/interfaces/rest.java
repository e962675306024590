/*
 * Retrofit API: a GET for the featured list and a POST of a SurveyModel body, each sending an
 * X-Auth-Token header and delivering its result asynchronously to a Callback.
 */
package com.sysalix.pharma.pk.interfaces;

import com.sysalix.pharma.pk.models.Featured;
import com.sysalix.pharma.pk.models.SurveyModel;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface rest {
	@GET("/fav")
	public void getFav(@Header("X-Auth-Token") String header, Callback<List<Featured>> favs);

	@POST("/survey")
	public void submit(@Header("X-Auth-Token") String bytes,@Body SurveyModel survey,Callback<String> res);
}
