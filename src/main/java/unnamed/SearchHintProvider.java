/*
 * Lazily fetches one of two SearchFragment strings from its resources. Id 0 gives the search line
 * description and id 1 the voice placeholder, each read again on every invoke; other ids throw
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.search.tv.ui.SearchFragment;
import tv.fenvinor.androidtv.R;

public final class SearchHintProvider extends Lambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Must be a SearchFragment attached to a context when invoke runs, since getResources needs
     * one.
     */
    public final Object owner;

    public SearchHintProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        if (i == 0) {
            return ((SearchFragment) this.owner).getResources().getString(R.string.search_line_description);
        }
        if (i == 1) {
            return ((SearchFragment) this.owner).getResources().getString(R.string.search_voice_placeholder);
        }
        throw null;
    }
}
