/*
 * Builds one shared Retrofit service and runs GET and POST requests through it, returning each
 * reply body to an IView as a string. getData and postData both build the call and pass it to
 * deliver. deliver runs the request on an I/O thread and reports back on the main thread. The
 * request type passed in travels with the reply, so a view that handles several requests in one
 * callback can tell the replies apart.
 */
package com.example.chinaconsultation.MVP.model;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.M.getObserver;
import com.example.chinaconsultation.MVP.Severs;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.utils.MyApp;
import com.example.chinaconsultation.utils.SharedUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Talks to the server through Retrofit; every call names its full URL. Replies reach the view as
 * onSuccess(type, body, type) on the main thread.
 */
public class TestIModel implements IModel<Object> {
    /**
     * Static, so every instance shares it; it stays null until the first request builds it.
     */
    private static Severs severs;

    private static Severs severs() {
        if (severs == null) {
            // The scalars converter returns reply bodies as plain strings, which is why deliver
            // takes Observable<String>. The RxJava2 adapter lets the service methods return
            // Observables.
            severs = new Retrofit.Builder()
                    .baseUrl("http://content.service.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(Severs.class);
        }
        return severs;
    }

    /**
     * params[0] is the URL.
     */
    @Override
    public void getData(IView iView, int type, Object... params) {
        deliver(severs().get((String) params[0]), iView, type);
    }

    /**
     * params[0] is the URL, params[1] the form map; the saved login token goes along as header "token".
     */
    @Override
    public void postData(IView iView, int type, Object... params) {
        Map<String, Object> headers = new HashMap<>();
        // Read from the saved "zidong" settings on every post, so a token saved after login goes
        // out with the next request.
        headers.put("token", SharedUtils.getValue(MyApp.getContext(), "zidong", "token", ""));
        deliver(severs().post(headers, (String) params[0], (Map<String, Object>) params[1]), iView, type);
    }

    private void deliver(Observable<String> call, final IView iView, final int type) {
        // The request runs on an I/O thread, and observeOn moves both callbacks to the main thread
        // so views can be changed inside them.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new getObserver() {
                    @Override
                    protected void onErrorer(Throwable e) {
                        iView.onError(e);
                    }

                    @Override
                    protected void onNexter(Object s) {
                        // type is passed twice: once as the code argument and once as result[1],
                        // next to the body in result[0]. CommonPresenter then replaces the code
                        // with its own.
                        iView.onSuccess(type, s, type);
                    }
                });
    }
}
