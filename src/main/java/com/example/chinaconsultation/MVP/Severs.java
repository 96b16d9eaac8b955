/*
 * Retrofit service whose calls take the full URL at call time. post sends the given headers and
 * form-encoded fields; get sends no body. Both emit the response as a String Observable.
 */
package com.example.chinaconsultation.MVP;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Severs {

    @FormUrlEncoded
    @POST
     Observable<String> post(@HeaderMap Map<String, Object> headers, @Url String url, @FieldMap Map<String, Object> map);

    @GET
   Observable<String> get(@Url String url);

}
