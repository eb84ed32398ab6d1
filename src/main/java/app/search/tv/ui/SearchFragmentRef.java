/*
 * Holds a SearchFragment so it can be passed where a Renderable is expected.
 */
package app.search.tv.ui;

import app.sport.view.Renderable;

public final class SearchFragmentRef implements Renderable {
    public final SearchFragment fragment;

    public SearchFragmentRef(final SearchFragment fragment) {
        this.fragment = fragment;
    }
}
