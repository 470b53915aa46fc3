package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

import ia.n_2;
import ia.u627_2;

import ja.d_2;

public interface StateService {


    @n_2("s/u2")
    d_2<ResultProto.Result> uploadState(@u627_2 StateParams params);

    @Keep
    class StateParams {
        public  String pu;
        public  int pp;
    }
}
