/*
 * Generic view contract whose only method hands the view its presenter of type T.
 */
package com.lanvinex.flyapp.presenter.contract;

public interface PresenterView<T> {

    void setPresenter(T presenter);
}
