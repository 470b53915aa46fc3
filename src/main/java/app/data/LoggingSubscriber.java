package app.data;

import ja.j_2;

import app.util.LogUtil;

/**
 * Drops every item and the completion signal; errors are only logged by their message.
 */
public class LoggingSubscriber<T> extends j_2<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error("ES", e.getMessage());
    }

}
