package com.lanvinex.flyapp.presenter.base;

import android.content.Context;

/**
 * Holds the view, model and context for a presenter. attach stores the view and model before
 * calling init, so init can rely on both being set.
 */
public abstract class BasePresenter<E, T> {

    public T view;

    public E model;

    public Context context;

    public void attach(T view, E model) {
        this.view = view;
        this.model = model;
        init();
    }

    public void detach(){

    }

    public abstract void init();
}
