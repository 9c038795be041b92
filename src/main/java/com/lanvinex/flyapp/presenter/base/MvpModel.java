/*
 * Marker interface with no methods that bounds the model type of the MVP base activity and
 * fragment.
 */
package com.lanvinex.flyapp.presenter.base;

public interface MvpModel {

}
