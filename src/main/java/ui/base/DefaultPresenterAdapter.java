/*
 * PresenterAdapter subclass whose no-argument constructor builds a new Presenter, while the other
 * constructor passes a given Presenter to the superclass.
 */
package ui.base;

import presenter.Presenter;

import adapter.PresenterAdapter;

public class DefaultPresenterAdapter extends PresenterAdapter {
    public DefaultPresenterAdapter() {
        this(new Presenter());
    }

    public DefaultPresenterAdapter(Presenter presenter) {
        super(presenter);
    }
}
