/*
 * Maps a query parameter name to a pair of that name and its value in the captured URL.
 */
package app.network.urls;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

public final class QueryParameterMapper extends Lambda<Pair<? extends String,? extends String>> implements Function1<String, Pair<? extends String, ? extends String>> {
    public final HttpUrl $this_getParametersMap;

    public QueryParameterMapper(HttpUrl httpUrl) {
        super(1);
        this.$this_getParametersMap = httpUrl;
    }

    @Override // kotlin.jvm.functions.Function1
    public Pair<? extends String, ? extends String> invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        // OkHttp's queryParameter returns the first value for a repeated name and null when the
        // name is absent, so the pair's second part may be null.
        return new Pair<>(str, this.$this_getParametersMap.queryParameter(str));
    }
}
