/*
 * Turns a list of ContentLanguage values into one display string. Each value's ordinal picks a
 * short-name string resource, that text is read through ResourceDataManager, and the texts are
 * joined with a separator resource. Values whose ordinal falls outside 0 to 61 add nothing. The
 * class keeps no state, so calls are independent and need no set order.
 */
package app.feature.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.sdk.domain.entity.ContentLanguage;

import kotlin.collections.CollectionsKt;

import tv.fenvinor.androidtv.R;

import app.core.resources.ResourceManager;

/**
 * Declared abstract and holding only a static method, so it acts as a namespace and no instance is
 * needed to call languagesToText.
 */
public abstract class LanguageTexts {

    /**
     * Разделяет языки вертикальной палкой
     */
    public static String languagesToText(List<? extends ContentLanguage> languages, ResourceManager resources) {
        // Collects resolved texts in input order; duplicates are kept, so a language listed twice
        // appears twice in the output.
        Collection<String> texts = new ArrayList<>();
        // A null list throws NullPointerException here, and a null element throws on its ordinal()
        // call below; an empty list skips the loop and yields an empty string.
        for (ContentLanguage language : languages) {
            // Reset for each language and left null when no resource matches, which is how unknown
            // ordinals are dropped further down.
            String text = null;
            // short text resource of the language, by its ordinal
            Integer resolvedTextRes;
            // Matching depends on ContentLanguage's declaration order, not on constant names, so
            // inserting or reordering constants in that enum silently shifts every label after the
            // change; for example, ordinal 3 always gets global_eng_lang, whichever constant sits
            // at position 3.
            switch (language.ordinal()) {
                // Ordinals 0 through 61 form a gap-free run, each mapped to its own distinct
                // resource.
                case 0:
                    resolvedTextRes = R.string.global_rus_lang;
                    break;
                case 1:
                    resolvedTextRes = R.string.global_kaz_lang;
                    break;
                case 2:
                    resolvedTextRes = R.string.global_ukr_lang;
                    break;
                case 3:
                    resolvedTextRes = R.string.global_eng_lang;
                    break;
                case 4:
                    resolvedTextRes = R.string.global_arm_lang;
                    break;
                case 5:
                    resolvedTextRes = R.string.global_bul_lang;
                    break;
                case 6:
                    resolvedTextRes = R.string.global_hun_lang;
                    break;
                case 7:
                    resolvedTextRes = R.string.global_gre_lang;
                    break;
                case 8:
                    resolvedTextRes = R.string.global_dan_lang;
                    break;
                case 9:
                    resolvedTextRes = R.string.global_gle_lang;
                    break;
                case 10:
                    resolvedTextRes = R.string.global_lav_lang;
                    break;
                case 11:
                    resolvedTextRes = R.string.global_lit_lang;
                    break;
                case 12:
                    resolvedTextRes = R.string.global_mlt_lang;
                    break;
                case 13:
                    resolvedTextRes = R.string.global_nld_lang;
                    break;
                case 14:
                    resolvedTextRes = R.string.global_pol_lang;
                    break;
                case 15:
                    resolvedTextRes = R.string.global_rum_lang;
                    break;
                case 16:
                    resolvedTextRes = R.string.global_slo_lang;
                    break;
                case 17:
                    resolvedTextRes = R.string.global_slv_lang;
                    break;
                case 18:
                    resolvedTextRes = R.string.global_fin_lang;
                    break;
                case 19:
                    resolvedTextRes = R.string.global_hrv_lang;
                    break;
                case 20:
                    resolvedTextRes = R.string.global_cze_lang;
                    break;
                case 21:
                    resolvedTextRes = R.string.global_est_lang;
                    break;
                case 22:
                    resolvedTextRes = R.string.global_aze_lang;
                    break;
                case 23:
                    resolvedTextRes = R.string.global_bel_lang;
                    break;
                case 24:
                    resolvedTextRes = R.string.global_kat_lang;
                    break;
                case 25:
                    resolvedTextRes = R.string.global_kir_lang;
                    break;
                case 26:
                    resolvedTextRes = R.string.global_mol_lang;
                    break;
                case 27:
                    resolvedTextRes = R.string.global_tgk_lang;
                    break;
                case 28:
                    resolvedTextRes = R.string.global_tuk_lang;
                    break;
                case 29:
                    resolvedTextRes = R.string.global_uzb_lang;
                    break;
                case 30:
                    resolvedTextRes = R.string.global_abq_lang;
                    break;
                case 31:
                    resolvedTextRes = R.string.global_ady_lang;
                    break;
                case 32:
                    resolvedTextRes = R.string.global_alt_lang;
                    break;
                case 33:
                    resolvedTextRes = R.string.global_bak_lang;
                    break;
                case 34:
                    resolvedTextRes = R.string.global_bua_lang;
                    break;
                case 35:
                    resolvedTextRes = R.string.global_inh_lang;
                    break;
                case 36:
                    resolvedTextRes = R.string.global_kbd_lang;
                    break;
                case 37:
                    resolvedTextRes = R.string.global_xal_lang;
                    break;
                case 38:
                    resolvedTextRes = R.string.global_krc_lang;
                    break;
                case 39:
                    resolvedTextRes = R.string.global_kom_lang;
                    break;
                case 40:
                    resolvedTextRes = R.string.global_crh_lang;
                    break;
                case 41:
                    resolvedTextRes = R.string.global_chm_lang;
                    break;
                case 42:
                    resolvedTextRes = R.string.global_mdf_lang;
                    break;
                case 43:
                    resolvedTextRes = R.string.global_nog_lang;
                    break;
                case 44:
                    resolvedTextRes = R.string.global_oss_lang;
                    break;
                case 45:
                    resolvedTextRes = R.string.global_tat_lang;
                    break;
                case 46:
                    resolvedTextRes = R.string.global_tyv_lang;
                    break;
                case 47:
                    resolvedTextRes = R.string.global_udm_lang;
                    break;
                case 48:
                    resolvedTextRes = R.string.global_kjh_lang;
                    break;
                case 49:
                    resolvedTextRes = R.string.global_che_lang;
                    break;
                case 50:
                    resolvedTextRes = R.string.global_chv_lang;
                    break;
                case 51:
                    resolvedTextRes = R.string.global_myv_lang;
                    break;
                case 52:
                    resolvedTextRes = R.string.global_sah_lang;
                    break;
                case 53:
                    resolvedTextRes = R.string.global_tur_lang;
                    break;
                case 54:
                    resolvedTextRes = R.string.global_nor_lang;
                    break;
                case 55:
                    resolvedTextRes = R.string.global_fre_lang;
                    break;
                case 56:
                    resolvedTextRes = R.string.global_ger_lang;
                    break;
                case 57:
                    resolvedTextRes = R.string.global_ita_lang;
                    break;
                case 58:
                    resolvedTextRes = R.string.global_spa_lang;
                    break;
                case 59:
                    resolvedTextRes = R.string.global_jpn_lang;
                    break;
                case 60:
                    resolvedTextRes = R.string.global_int_lang;
                    break;
                case 61:
                    resolvedTextRes = R.string.global_swe_lang;
                    break;
                // Any ordinal of 62 or higher lands here, so a constant added at the end of the
                // enum is left out of the text instead of raising an error.
                default:
                    resolvedTextRes = null;
                    break;
            }
            // The boxed Integer lets null mean that no resource matched without reserving a
            // sentinel id; intValue() unboxes it only after this check.
            if (resolvedTextRes != null) {
                // The cast requires the ResourceManager passed in to be a ResourceDataManager at
                // runtime; any other implementation throws ClassCastException here, and with an
                // empty list the same cast in the join call below still throws.
                text = ((ResourceDataManager) resources).getString(resolvedTextRes.intValue());
            }
            // Only non-null texts reach the join, so languages left without text add no empty
            // entry and no doubled separator.
            if (text != null) {
                texts.add(text);
            }
        }
        // Kotlin's joinToString is called with every argument explicit: the separator resource, an
        // empty prefix and postfix, a limit of -1 meaning no limit (so the "..." truncation marker
        // is never added), and a null transform that appends each string as it is. Example:
        // ordinals 0, 99 and 3 give the global_rus_lang text, then the separator, then the
        // global_eng_lang text, with 99 dropped.
        return CollectionsKt.joinToString(
                texts,
                ((ResourceDataManager) resources).getString(R.string.global_vertical_bar_separator),
                "",
                "",
                -1,
                "...",
                null
        );
    }
}
