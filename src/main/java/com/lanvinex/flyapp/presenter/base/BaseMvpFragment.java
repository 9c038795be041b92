/*
 * Fragment form of the MVP base. onCreate takes the host activity as the context and fills the
 * presenter (index 0) and model (index 1) through ArgumentResolver before calling initPresenter.
 * onDestroy detaches the presenter.
 */
package com.lanvinex.flyapp.presenter.base;

import android.content.Context;
import android.os.Bundle;

import com.lanvinex.flyapp.fragment.base.BaseFragment;

public abstract class BaseMvpFragment<T extends BasePresenter, E extends MvpModel> extends BaseFragment {

    public Context mContext;

    public T mPresenter;

    public E mModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the host activity, which is attached by the time onCreate runs.
        mContext = getActivity();
        mPresenter = ArgumentResolver.instantiate(this, 0);
        mModel = ArgumentResolver.instantiate(this, 1);
        // initPresenter runs only after mPresenter and mModel are assigned.
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initPresenter();
}
