/*
 * Deferred factory that keeps a flag and a count fixed at construction and, on each invoke, passes
 * them to ContentItemMapper.create, returning its result.
 */
package app.ui.factory;

import app.sport.mapper.ContentItemMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagCountProvider extends Lambda<Object> implements Function0<Object> {
    public final int count;
    public final boolean flag;

    public FlagCountProvider(boolean z, int i) {
        super(0);
        this.flag = z;
        this.count = i;
    }

    @Override // Function0
    public Object invoke() {
        return ContentItemMapper.create(this.flag, this.count);
    }
}
