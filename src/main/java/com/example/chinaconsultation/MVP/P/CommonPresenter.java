package com.example.chinaconsultation.MVP.P;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.V.IView;

/**
 * Hands requests to the model and their replies to the attached view.
 */
public class CommonPresenter {
    private IView mView;
    private IModel mModel;

    public void attach(IView view, IModel model) {
        mView = view;
        mModel = model;
    }

    /**
     * params[0] is the full URL, params[1] the form map. The view gets onSuccess(code, body, type).
     */
    public void postData(final int code, int type, Object... params) {
        mModel.postData(new IView() {
            @Override
            public void onSuccess(int t, Object... result) {
                // The model's result array is passed on whole, so the view still finds the body at
                // result[0] and the type at result[1]; the model's own code t is dropped in favour
                // of the caller's code.
                mView.onSuccess(code, result);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }
        }, type, params);
    }
}
