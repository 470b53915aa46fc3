/*
 * RxJava subscriber that ignores items and completion and only logs the error message with tag
 * "ES".
 */
package app.data;

import rx.Subscriber;

import app.util.LogUtil;

public class LoggingSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error("ES", e.getMessage());
    }

}
