/*
 * Adapts the RxJava Observer to two subclass hooks: each emitted item goes to onNexter and an
 * error goes to onErrorer. Subscription and completion are ignored, so the Disposable is never
 * kept.
 */
package com.example.chinaconsultation.MVP.M;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class getObserver implements Observer {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object s) {
        onNexter(s);
    }

    @Override
    public void onError(Throwable e) {
        onErrorer(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onErrorer(Throwable e);

    protected abstract void onNexter(Object o);
}
