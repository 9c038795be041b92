/*
 * Marker interface with no methods, for view types.
 */
package com.lanvinex.flyapp.presenter.base;

public interface MvpView {

}
