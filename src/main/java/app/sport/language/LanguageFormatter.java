/*
 * Builds a display string of content languages from string resources, or returns null when there
 * is no list or the list is empty.
 */
package app.sport.language;

import java.util.ArrayList;
import java.util.List;

import app.core.resources.ResourceManager;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.sdk.domain.entity.ContentLanguage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import tv.fenvinor.androidtv.R;

public abstract class LanguageFormatter {
    public static final String joinLanguages(List<? extends ContentLanguage> list, ResourceManager resources) {
        String string;
        Intrinsics.checkNotNullParameter(resources, "resources");
        String str = null;
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                // Each language becomes one resource string chosen by enum ordinal: 0 gives
                // global_rus_lang, 3 gives global_eng_lang, 60 gives global_int_lang, and any
                // other ordinal gives global_empty_line.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (ContentLanguage contentLanguage : list) {
                    int i = contentLanguage.ordinal();
                    if (i == 0) {
                        string = ((ResourceDataManager) resources).getString(R.string.global_rus_lang);
                    } else if (i == 3) {
                        string = ((ResourceDataManager) resources).getString(R.string.global_eng_lang);
                    } else if (i != 60) {
                        string = ((ResourceDataManager) resources).getString(R.string.global_empty_line);
                    } else {
                        string = ((ResourceDataManager) resources).getString(R.string.global_int_lang);
                    }
                    arrayList.add(string);
                }
                ArrayList arrayList2 = new ArrayList();
                // Only strings of nonzero length are kept, so an unmatched language drops out
                // whenever its resource string is empty.
                for (Object next : arrayList) {
                    if (((String) next).length() > 0) {
                        arrayList2.add(next);
                    }
                }
                // The strings are joined with the separator resource, with no prefix, postfix or
                // limit, so the "..." truncation never applies. For ordinals [0, 3], the result is
                // the two labels with one separator between them. A list whose strings are all
                // dropped gives an empty string, not null.
                str = CollectionsKt.joinToString(arrayList2, ((ResourceDataManager) resources).getString(R.string.global_lang_separator), "", "", -1, "...", null);
            }
        }
        return str;
    }
}
