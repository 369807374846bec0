package com.torvato.mvp;

/**
 * Presenter holding its view and its model. attachView sets the view and creates the model, so
 * the model exists before any other presenter method runs; detachView drops the view.
 */
public abstract class MvpPresenter<V, M> {

    protected V view;
    protected M model;

    /**
     * May return null when the presenter needs no model.
     */
    protected abstract M createModel();

    public void attachView(V view) {
        this.view = view;
        this.model = createModel();
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Called from the screen's onStart.
     */
    public void onStart() {
    }

    /**
     * Called from the screen's onStop.
     */
    public void onStop() {
    }
}
