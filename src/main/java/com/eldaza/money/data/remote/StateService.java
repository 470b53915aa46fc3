/*
 * Declares one Retrofit POST that uploads a state payload of a string and an int, returning an
 * RxJava result stream.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface StateService {


    @POST("s/u2")
    Observable<ResultProto.Result> uploadState(@Body StateParams params);

    @Keep
    class StateParams {
        public  String pu;
        public  int pp;
    }
}
