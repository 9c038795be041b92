/*
 * Base activity for screens built from a presenter and a model. On creation it keeps itself as the
 * context and fills the presenter and model through ArgumentResolver.instantiate, with index 0 for
 * the presenter and 1 for the model, before it calls initView. On destroy it detaches the
 * presenter.
 */
package com.lanvinex.flyapp.presenter.base;

import android.content.Context;
import android.os.Bundle;

import com.lanvinex.flyapp.activity.base.BaseUMActivity;

public abstract class BaseMvpActivity<T extends BasePresenter, E extends MvpModel>
        extends BaseUMActivity {

    public Context context;

    public T presenter;

    public E model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        presenter = ArgumentResolver.instantiate(this, 0);
        model = ArgumentResolver.instantiate(this, 1);
        // initView runs only after presenter and model are assigned, so subclasses can use both
        // fields there.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing when no presenter was assigned.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initView();
}
