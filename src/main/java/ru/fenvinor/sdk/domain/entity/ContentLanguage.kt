/*
 * Defines the audio-track languages the player can carry, each bound by @SerialName to a lowercase
 * three-letter code (for example "eng" for ENG), plus NONE ("none") and UNKNOWN, which has no
 * @SerialName and so keeps its entry name "UNKNOWN" in serialized form. Because the enum carries a
 * plain @Serializable, the generated serializer is used by default. The two nested objects apply
 * only where a property or list explicitly selects them. UnknownDefaultSerializer wraps the
 * generated serializer with UNKNOWN as its fallback value, and SafeSerializer reuses that object
 * for lists of languages.
 */
package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.enums.EnumListFallbackSerializer
import serialization.enums.EnumWithFallbackSerializer

/**
 * Сущность языка аудио дорожки
 */
@Serializable
enum class ContentLanguage {
    /**
     * Русский
     */
    @SerialName("rus")
    RUS,

    /**
     * Казахский
     */
    @SerialName("kaz")
    KAZ,

    /**
     * Украинский
     */
    @SerialName("ukr")
    UKR,

    /**
     * Английский
     */
    @SerialName("eng")
    ENG,

    /**
     * Армянский
     */
    @SerialName("arm")
    ARM,

    /**
     * Болгарский
     */
    @SerialName("bul")
    BUL,

    /**
     * Венгерский
     */
    @SerialName("hun")
    HUN,

    /**
     * Греческий
     */
    @SerialName("gre")
    GRE,

    /**
     * Датский
     */
    @SerialName("dan")
    DAN,

    /**
     * Ирландский
     */
    @SerialName("gle")
    GLE,

    /**
     * Латвийский
     */
    @SerialName("lav")
    LAV,

    /**
     * Литовский
     */
    @SerialName("lit")
    LIT,

    /**
     * Мальтийский
     */
    @SerialName("mlt")
    MLT,

    /**
     * Нидерландский
     */
    @SerialName("nld")
    NLD,

    /**
     * Польский
     */
    @SerialName("pol")
    POL,

    /**
     * Румынский
     */
    @SerialName("rum")
    RUM,

    /**
     * Словацкий
     */
    @SerialName("slo")
    SLO,

    /**
     * Словенский
     */
    @SerialName("slv")
    SLV,

    /**
     * Финский
     */
    @SerialName("fin")
    FIN,

    /**
     * Хорватский
     */
    @SerialName("hrv")
    HRV,

    /**
     * Чешский
     */
    @SerialName("cze")
    CZE,

    /**
     * Эстонский
     */
    @SerialName("est")
    EST,

    /**
     * Азербайджанский
     */
    @SerialName("aze")
    AZE,

    /**
     * Белорусский
     */
    @SerialName("bel")
    BEL,

    /**
     * Грузинский
     */
    @SerialName("kat")
    KAT,

    /**
     * Киргизский
     */
    @SerialName("kir")
    KIR,

    /**
     * Молдавский
     */
    @SerialName("mol")
    MOL,

    /**
     * Таджикский
     */
    @SerialName("tgk")
    TGK,

    /**
     * Туркменский
     */
    @SerialName("tuk")
    TUK,

    /**
     * Узбекский(Узбекистан)
     */
    @SerialName("uzb")
    UZB,

    /**
     * Абазинский
     */
    @SerialName("abq")
    ABQ,

    /**
     * Адыгейский
     */
    @SerialName("ady")
    ADY,

    /**
     * Алтайский
     */
    @SerialName("alt")
    ALT,

    /**
     * Башкирский
     */
    @SerialName("bak")
    BAK,

    /**
     * Бурятский
     */
    @SerialName("bua")
    BUA,

    /**
     * Ингушетский
     */
    @SerialName("inh")
    INH,

    /**
     * Кабардино-балкарский
     */
    @SerialName("kbd")
    KBD,

    /**
     * Калмыцкий
     */
    @SerialName("xal")
    XAL,

    /**
     * Карачаево-балкарский
     */
    @SerialName("krc")
    KRC,

    /**
     * Коми
     */
    @SerialName("kom")
    KOM,

    /**
     * Крымский
     */
    @SerialName("crh")
    CRH,

    /**
     * Марийский
     */
    @SerialName("chm")
    CHM,

    /**
     * Мокшанский
     */
    @SerialName("mdf")
    MDF,

    /**
     * Ногайский
     */
    @SerialName("nog")
    NOG,

    /**
     * Осетинский
     */
    @SerialName("oss")
    OSS,

    /**
     * Татарский
     */
    @SerialName("tat")
    TAT,

    /**
     * Тувинский
     */
    @SerialName("tyv")
    TYV,

    /**
     * Удмуртский
     */
    @SerialName("udm")
    UDM,

    /**
     * Хакасский
     */
    @SerialName("kjh")
    KJH,

    /**
     * Чеченский
     */
    @SerialName("che")
    CHE,

    /**
     * Чувашский
     */
    @SerialName("chv")
    CHV,

    /**
     * Эрзянский
     */
    @SerialName("myv")
    MYV,

    /**
     * Якутский
     */
    @SerialName("sah")
    SAH,

    /**
     * Турецкий
     */
    @SerialName("tur")
    TUR,

    /**
     * Норвежский
     */
    @SerialName("nor")
    NOR,

    /**
     * Французский
     */
    @SerialName("fre")
    FRE,

    /**
     *  Немецкий
     */
    @SerialName("ger")
    GER,

    /**
     * Итальянский
     */
    @SerialName("ita")
    ITA,

    /**
     * Испанский
     */
    @SerialName("spa")
    SPA,

    /**
     * Японский
     */
    @SerialName("jpn")
    JPN,

    /**
     * Интернациональный
     */
    @SerialName("int")
    INT,

    /**
     * Шведский
     */
    @SerialName("swe")
    SWE,

    /**
     * Без языка
     */
    @SerialName("none")
    NONE,

    /**
     * UNKNOWN language
     */
    UNKNOWN,
    /**
     * The semicolon closes the entry list, and Kotlin requires it because the enum body goes on to
     * declare members. Without it the nested objects below would not compile. The trailing comma
     * after UNKNOWN is legal before it.
     */
    ;

    object UnknownDefaultSerializer : EnumWithFallbackSerializer<ContentLanguage>(
        ContentLanguage.serializer(),
        fallbackValue = UNKNOWN,
    )

    /**
     * Builds the list-level serializer on top of UnknownDefaultSerializer, passed as
     * fallbackSerializer, so both serializers share one enum mapping and one fallback value. A
     * change to either the codes or the fallback therefore reaches single values and lists alike.
     */
    object SafeSerializer : EnumListFallbackSerializer<ContentLanguage>(
        fallbackSerializer = UnknownDefaultSerializer
    )
}
