/*
 * Model contract: fetch or post data, tagged by an int type, reporting to an IView.
 */
package com.example.chinaconsultation.MVP.M;

import com.example.chinaconsultation.MVP.V.IView;

public interface IModel<T> {
    void getData(IView iView, int type, T... params);
    void postData(IView iView, int type, T... params);
}
