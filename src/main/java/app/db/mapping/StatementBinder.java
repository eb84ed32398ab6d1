/*
 * Carries one row's values and writes them into a SqlDelight prepared statement when it is invoked
 * as a one-argument Kotlin function. The constructor only stores its 207 arguments in final
 * fields. All conversion to bindable types is deferred to invoke, which makes one bind call per
 * field in ascending index order and then returns Unit. A primitive boolean sits at each odd index
 * from 1 to 205, and a String, Boolean, Long, Integer, Float or Double value sits at the even
 * index after it. A lone String closes the list at index 207. Because invoke only reads fields,
 * one instance can bind the same row into any number of statements.
 */
package app.db.mapping;

import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one row to a prepared statement. Parameters are bound by their 1-based index in declaration
 * order; booleans are stored as 0/1 and nullable values stay null.
 */
public final class StatementBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    /**
     * Each field's numeric suffix equals the parameter index it is bound to in invoke, so flag1
     * goes to index 1 and text2 to index 2. Keep that match when adding, removing or reordering
     * fields, because the indices in invoke are literals and every later one would have to be
     * renumbered by hand.
     */
    public final boolean flag1;
    /**
     * String fields are handed to bindString exactly as stored, with no trimming or null check, so
     * a null string reaches the statement as null.
     */
    public final String text2;
    public final boolean flag3;
    public final String text4;
    public final boolean flag5;
    public final String text6;
    public final boolean flag7;
    public final String text8;
    public final boolean flag9;
    public final String text10;
    public final boolean flag11;
    public final String text12;
    public final boolean flag13;
    public final String text14;
    public final boolean flag15;
    public final String text16;
    public final boolean flag17;
    public final String text18;
    public final boolean flag19;
    /**
     * Unlike the primitive flags, this boxed Boolean has three states: null, TRUE and FALSE. It is
     * resolved to null, 1 or 0 only when invoke runs.
     */
    public final Boolean value20;
    public final boolean flag21;
    /**
     * Long fields are bound by passing the boxed reference straight through, so they need no null
     * check: nothing is unboxed on their path.
     */
    public final Long value22;
    public final boolean flag23;
    public final String text24;
    public final boolean flag25;
    public final String text26;
    public final boolean flag27;
    public final String text28;
    public final boolean flag29;
    public final String text30;
    public final boolean flag31;
    public final Long value32;
    public final boolean flag33;
    public final Boolean value34;
    public final boolean flag35;
    public final Long value36;
    public final boolean flag37;
    public final Long value38;
    public final boolean flag39;
    public final Long value40;
    public final boolean flag41;
    public final Boolean value42;
    public final boolean flag43;
    public final String text44;
    public final boolean flag45;
    public final Boolean value46;
    public final boolean flag47;
    /**
     * The first of several Integer fields. Each is widened to a long at bind time instead of being
     * stored as a Long.
     */
    public final Integer value48;
    public final boolean flag49;
    public final String text50;
    public final boolean flag51;
    public final Long value52;
    public final boolean flag53;
    public final String text54;
    public final boolean flag55;
    /**
     * One of three Float fields (indices 56, 58 and 70). Each is widened to a double in invoke,
     * because the statement has no float-specific bind call here.
     */
    public final Float value56;
    public final boolean flag57;
    public final Float value58;
    public final boolean flag59;
    public final Boolean value60;
    public final boolean flag61;
    public final String text62;
    public final boolean flag63;
    public final String text64;
    public final boolean flag65;
    public final Boolean value66;
    public final boolean flag67;
    public final Long value68;
    public final boolean flag69;
    public final Float value70;
    public final boolean flag71;
    public final Long value72;
    public final boolean flag73;
    public final Long value74;
    public final boolean flag75;
    public final Long value76;
    public final boolean flag77;
    public final Long value78;
    public final boolean flag79;
    public final String text80;
    public final boolean flag81;
    public final Boolean value82;
    public final boolean flag83;
    public final Boolean value84;
    public final boolean flag85;
    public final Boolean value86;
    public final boolean flag87;
    public final Boolean value88;
    public final boolean flag89;
    public final Boolean value90;
    public final boolean flag91;
    public final Boolean value92;
    public final boolean flag93;
    public final Boolean value94;
    public final boolean flag95;
    public final Boolean value96;
    public final boolean flag97;
    public final Boolean value98;
    public final boolean flag99;
    /**
     * Indices 100 to 108 form a run of five flag-and-String pairs with no conversion on either
     * side apart from the flag's 0/1 mapping.
     */
    public final String text100;
    public final boolean flag101;
    public final String text102;
    public final boolean flag103;
    public final String text104;
    public final boolean flag105;
    public final String text106;
    public final boolean flag107;
    public final String text108;
    public final boolean flag109;
    public final Boolean value110;
    public final boolean flag111;
    public final String text112;
    public final boolean flag113;
    public final Long value114;
    public final boolean flag115;
    public final Boolean value116;
    public final boolean flag117;
    public final Integer value118;
    public final boolean flag119;
    public final String text120;
    public final boolean flag121;
    public final String text122;
    public final boolean flag123;
    public final Integer value124;
    public final boolean flag125;
    public final Integer value126;
    public final boolean flag127;
    public final Long value128;
    public final boolean flag129;
    public final Integer value130;
    public final boolean flag131;
    public final String text132;
    public final boolean flag133;
    public final Long value134;
    public final boolean flag135;
    public final Long value136;
    public final boolean flag137;
    public final Integer value138;
    public final boolean flag139;
    public final Long value140;
    public final boolean flag141;
    public final Long value142;
    public final boolean flag143;
    public final String text144;
    public final boolean flag145;
    public final String text146;
    public final boolean flag147;
    public final String text148;
    public final boolean flag149;
    public final String text150;
    public final boolean flag151;
    public final String text152;
    public final boolean flag153;
    /**
     * Indices 154 to 166 are seven consecutive Integer values, each preceded by its flag. All go
     * through the same null-guarded widening in invoke.
     */
    public final Integer value154;
    public final boolean flag155;
    public final Integer value156;
    public final boolean flag157;
    public final Integer value158;
    public final boolean flag159;
    public final Integer value160;
    public final boolean flag161;
    public final Integer value162;
    public final boolean flag163;
    public final Integer value164;
    public final boolean flag165;
    public final Integer value166;
    public final boolean flag167;
    public final String text168;
    public final boolean flag169;
    public final Integer value170;
    public final boolean flag171;
    public final String text172;
    public final boolean flag173;
    public final String text174;
    public final boolean flag175;
    public final Long value176;
    public final boolean flag177;
    public final Long value178;
    public final boolean flag179;
    public final Boolean value180;
    public final boolean flag181;
    public final Boolean value182;
    public final boolean flag183;
    public final String text184;
    public final boolean flag185;
    public final String text186;
    public final boolean flag187;
    public final String text188;
    public final boolean flag189;
    public final String text190;
    public final boolean flag191;
    public final String text192;
    public final boolean flag193;
    public final Long value194;
    public final boolean flag195;
    /**
     * The only Double field. It is bound as is, without the float-to-double step used at indices
     * 56, 58 and 70.
     */
    public final Double value196;
    public final boolean flag197;
    public final String text198;
    public final boolean flag199;
    public final Boolean value200;
    public final boolean flag201;
    public final Long value202;
    public final boolean flag203;
    public final Long value204;
    public final boolean flag205;
    /**
     * This is the last value with a flag in front of it. Index 205 is the last odd flag.
     */
    public final Integer value206;
    /**
     * The one field that breaks the flag/value alternation: it follows value206 directly and is
     * bound last, at index 207.
     */
    public final String text207;

    /**
     * invoke performs only bind calls, one per field, in strictly increasing index order from 1 to
     * 207. It never executes the statement, so the caller must run it afterwards. The statement
     * must declare its parameters in the same order, or each value lands in the wrong column.
     */
    @Override
    public Unit invoke(SqlPreparedStatement receiver) {
        // Primitive flags are always bound as a non-null 1L for true or 0L for false. For example,
        // flag1 = false binds 0 at index 1.
        receiver.bindLong(1, flag1 ? 1L : 0L);
        // Strings pass through unchanged, whether null or not.
        receiver.bindString(2, text2);
        receiver.bindLong(3, flag3 ? 1L : 0L);
        receiver.bindString(4, text4);
        receiver.bindLong(5, flag5 ? 1L : 0L);
        receiver.bindString(6, text6);
        receiver.bindLong(7, flag7 ? 1L : 0L);
        receiver.bindString(8, text8);
        receiver.bindLong(9, flag9 ? 1L : 0L);
        receiver.bindString(10, text10);
        receiver.bindLong(11, flag11 ? 1L : 0L);
        receiver.bindString(12, text12);
        receiver.bindLong(13, flag13 ? 1L : 0L);
        receiver.bindString(14, text14);
        receiver.bindLong(15, flag15 ? 1L : 0L);
        receiver.bindString(16, text16);
        receiver.bindLong(17, flag17 ? 1L : 0L);
        receiver.bindString(18, text18);
        receiver.bindLong(19, flag19 ? 1L : 0L);
        // The null test must come before the inner ternary, because value20 ? ... unboxes the
        // Boolean and would throw NullPointerException on null. Traced: null binds null, TRUE
        // binds 1L, FALSE binds 0L. Long.valueOf boxes the result so the conditional's type is
        // Long and can also yield null.
        receiver.bindLong(20, value20 != null ? Long.valueOf(value20 ? 1L : 0L) : null);
        receiver.bindLong(21, flag21 ? 1L : 0L);
        // No conversion or unboxing happens here, so a null value22 goes to bindLong unchanged.
        // This differs from the Boolean and Integer positions, which need an explicit guard.
        receiver.bindLong(22, value22);
        receiver.bindLong(23, flag23 ? 1L : 0L);
        receiver.bindString(24, text24);
        receiver.bindLong(25, flag25 ? 1L : 0L);
        receiver.bindString(26, text26);
        receiver.bindLong(27, flag27 ? 1L : 0L);
        receiver.bindString(28, text28);
        receiver.bindLong(29, flag29 ? 1L : 0L);
        receiver.bindString(30, text30);
        receiver.bindLong(31, flag31 ? 1L : 0L);
        receiver.bindLong(32, value32);
        receiver.bindLong(33, flag33 ? 1L : 0L);
        // Same three-state rule as index 20: null stays null, otherwise true becomes 1 and false
        // becomes 0.
        receiver.bindLong(34, value34 != null ? Long.valueOf(value34 ? 1L : 0L) : null);
        receiver.bindLong(35, flag35 ? 1L : 0L);
        receiver.bindLong(36, value36);
        receiver.bindLong(37, flag37 ? 1L : 0L);
        receiver.bindLong(38, value38);
        receiver.bindLong(39, flag39 ? 1L : 0L);
        receiver.bindLong(40, value40);
        receiver.bindLong(41, flag41 ? 1L : 0L);
        receiver.bindLong(42, value42 != null ? Long.valueOf(value42 ? 1L : 0L) : null);
        receiver.bindLong(43, flag43 ? 1L : 0L);
        receiver.bindString(44, text44);
        receiver.bindLong(45, flag45 ? 1L : 0L);
        receiver.bindLong(46, value46 != null ? Long.valueOf(value46 ? 1L : 0L) : null);
        receiver.bindLong(47, flag47 ? 1L : 0L);
        // The guard prevents intValue() from throwing on null. A present Integer is unboxed and
        // widened without loss, so -7 binds as -7L and Integer.MAX_VALUE binds as 2147483647L.
        receiver.bindLong(48, value48 != null ? Long.valueOf(value48.intValue()) : null);
        receiver.bindLong(49, flag49 ? 1L : 0L);
        receiver.bindString(50, text50);
        receiver.bindLong(51, flag51 ? 1L : 0L);
        receiver.bindLong(52, value52);
        receiver.bindLong(53, flag53 ? 1L : 0L);
        receiver.bindString(54, text54);
        receiver.bindLong(55, flag55 ? 1L : 0L);
        // floatValue() unboxes, and the cast to double is exact, so the stored double equals the
        // float's binary value. 1.5f binds as 1.5, while 0.1f binds as 0.10000000149011612 rather
        // than 0.1. A null Float skips the unboxing and binds null.
        receiver.bindDouble(56, value56 != null ? Double.valueOf(value56.floatValue()) : null);
        receiver.bindLong(57, flag57 ? 1L : 0L);
        receiver.bindDouble(58, value58 != null ? Double.valueOf(value58.floatValue()) : null);
        receiver.bindLong(59, flag59 ? 1L : 0L);
        receiver.bindLong(60, value60 != null ? Long.valueOf(value60 ? 1L : 0L) : null);
        receiver.bindLong(61, flag61 ? 1L : 0L);
        receiver.bindString(62, text62);
        receiver.bindLong(63, flag63 ? 1L : 0L);
        receiver.bindString(64, text64);
        receiver.bindLong(65, flag65 ? 1L : 0L);
        receiver.bindLong(66, value66 != null ? Long.valueOf(value66 ? 1L : 0L) : null);
        receiver.bindLong(67, flag67 ? 1L : 0L);
        receiver.bindLong(68, value68);
        receiver.bindLong(69, flag69 ? 1L : 0L);
        // Same float-to-double widening as index 56, guarded against null in the same way.
        receiver.bindDouble(70, value70 != null ? Double.valueOf(value70.floatValue()) : null);
        receiver.bindLong(71, flag71 ? 1L : 0L);
        receiver.bindLong(72, value72);
        receiver.bindLong(73, flag73 ? 1L : 0L);
        receiver.bindLong(74, value74);
        receiver.bindLong(75, flag75 ? 1L : 0L);
        receiver.bindLong(76, value76);
        receiver.bindLong(77, flag77 ? 1L : 0L);
        receiver.bindLong(78, value78);
        receiver.bindLong(79, flag79 ? 1L : 0L);
        receiver.bindString(80, text80);
        receiver.bindLong(81, flag81 ? 1L : 0L);
        // Indices 82 to 98 are nine consecutive nullable Booleans. Each is null-checked before
        // unboxing and bound as null, 1 or 0, separated by flags at the odd indices.
        receiver.bindLong(82, value82 != null ? Long.valueOf(value82 ? 1L : 0L) : null);
        receiver.bindLong(83, flag83 ? 1L : 0L);
        receiver.bindLong(84, value84 != null ? Long.valueOf(value84 ? 1L : 0L) : null);
        receiver.bindLong(85, flag85 ? 1L : 0L);
        receiver.bindLong(86, value86 != null ? Long.valueOf(value86 ? 1L : 0L) : null);
        receiver.bindLong(87, flag87 ? 1L : 0L);
        receiver.bindLong(88, value88 != null ? Long.valueOf(value88 ? 1L : 0L) : null);
        receiver.bindLong(89, flag89 ? 1L : 0L);
        receiver.bindLong(90, value90 != null ? Long.valueOf(value90 ? 1L : 0L) : null);
        receiver.bindLong(91, flag91 ? 1L : 0L);
        receiver.bindLong(92, value92 != null ? Long.valueOf(value92 ? 1L : 0L) : null);
        receiver.bindLong(93, flag93 ? 1L : 0L);
        receiver.bindLong(94, value94 != null ? Long.valueOf(value94 ? 1L : 0L) : null);
        receiver.bindLong(95, flag95 ? 1L : 0L);
        receiver.bindLong(96, value96 != null ? Long.valueOf(value96 ? 1L : 0L) : null);
        receiver.bindLong(97, flag97 ? 1L : 0L);
        receiver.bindLong(98, value98 != null ? Long.valueOf(value98 ? 1L : 0L) : null);
        receiver.bindLong(99, flag99 ? 1L : 0L);
        receiver.bindString(100, text100);
        receiver.bindLong(101, flag101 ? 1L : 0L);
        receiver.bindString(102, text102);
        receiver.bindLong(103, flag103 ? 1L : 0L);
        receiver.bindString(104, text104);
        receiver.bindLong(105, flag105 ? 1L : 0L);
        receiver.bindString(106, text106);
        receiver.bindLong(107, flag107 ? 1L : 0L);
        receiver.bindString(108, text108);
        receiver.bindLong(109, flag109 ? 1L : 0L);
        // Another three-state Boolean. The null check guards the unboxing exactly as at index 20.
        receiver.bindLong(110, value110 != null ? Long.valueOf(value110 ? 1L : 0L) : null);
        receiver.bindLong(111, flag111 ? 1L : 0L);
        receiver.bindString(112, text112);
        receiver.bindLong(113, flag113 ? 1L : 0L);
        receiver.bindLong(114, value114);
        receiver.bindLong(115, flag115 ? 1L : 0L);
        receiver.bindLong(116, value116 != null ? Long.valueOf(value116 ? 1L : 0L) : null);
        receiver.bindLong(117, flag117 ? 1L : 0L);
        // Integer widening, as at index 48. A null Integer binds null, and any other value binds
        // as the same number in a long.
        receiver.bindLong(118, value118 != null ? Long.valueOf(value118.intValue()) : null);
        receiver.bindLong(119, flag119 ? 1L : 0L);
        receiver.bindString(120, text120);
        receiver.bindLong(121, flag121 ? 1L : 0L);
        receiver.bindString(122, text122);
        receiver.bindLong(123, flag123 ? 1L : 0L);
        // Indices 124 and 126 are consecutive Integer positions. Each is guarded separately, so
        // one being null does not affect the other.
        receiver.bindLong(124, value124 != null ? Long.valueOf(value124.intValue()) : null);
        receiver.bindLong(125, flag125 ? 1L : 0L);
        receiver.bindLong(126, value126 != null ? Long.valueOf(value126.intValue()) : null);
        receiver.bindLong(127, flag127 ? 1L : 0L);
        receiver.bindLong(128, value128);
        receiver.bindLong(129, flag129 ? 1L : 0L);
        receiver.bindLong(130, value130 != null ? Long.valueOf(value130.intValue()) : null);
        receiver.bindLong(131, flag131 ? 1L : 0L);
        receiver.bindString(132, text132);
        receiver.bindLong(133, flag133 ? 1L : 0L);
        receiver.bindLong(134, value134);
        receiver.bindLong(135, flag135 ? 1L : 0L);
        receiver.bindLong(136, value136);
        receiver.bindLong(137, flag137 ? 1L : 0L);
        // Integer widening again. The Long positions around it, 134, 136, 140 and 142, pass
        // through unguarded.
        receiver.bindLong(138, value138 != null ? Long.valueOf(value138.intValue()) : null);
        receiver.bindLong(139, flag139 ? 1L : 0L);
        receiver.bindLong(140, value140);
        receiver.bindLong(141, flag141 ? 1L : 0L);
        receiver.bindLong(142, value142);
        receiver.bindLong(143, flag143 ? 1L : 0L);
        receiver.bindString(144, text144);
        receiver.bindLong(145, flag145 ? 1L : 0L);
        receiver.bindString(146, text146);
        receiver.bindLong(147, flag147 ? 1L : 0L);
        receiver.bindString(148, text148);
        receiver.bindLong(149, flag149 ? 1L : 0L);
        receiver.bindString(150, text150);
        receiver.bindLong(151, flag151 ? 1L : 0L);
        receiver.bindString(152, text152);
        receiver.bindLong(153, flag153 ? 1L : 0L);
        // The run from 154 to 166 repeats the Integer pattern seven times. Widening an int to a
        // long cannot overflow, so every non-null value binds as the same number.
        receiver.bindLong(154, value154 != null ? Long.valueOf(value154.intValue()) : null);
        receiver.bindLong(155, flag155 ? 1L : 0L);
        receiver.bindLong(156, value156 != null ? Long.valueOf(value156.intValue()) : null);
        receiver.bindLong(157, flag157 ? 1L : 0L);
        receiver.bindLong(158, value158 != null ? Long.valueOf(value158.intValue()) : null);
        receiver.bindLong(159, flag159 ? 1L : 0L);
        receiver.bindLong(160, value160 != null ? Long.valueOf(value160.intValue()) : null);
        receiver.bindLong(161, flag161 ? 1L : 0L);
        receiver.bindLong(162, value162 != null ? Long.valueOf(value162.intValue()) : null);
        receiver.bindLong(163, flag163 ? 1L : 0L);
        receiver.bindLong(164, value164 != null ? Long.valueOf(value164.intValue()) : null);
        receiver.bindLong(165, flag165 ? 1L : 0L);
        receiver.bindLong(166, value166 != null ? Long.valueOf(value166.intValue()) : null);
        receiver.bindLong(167, flag167 ? 1L : 0L);
        receiver.bindString(168, text168);
        receiver.bindLong(169, flag169 ? 1L : 0L);
        receiver.bindLong(170, value170 != null ? Long.valueOf(value170.intValue()) : null);
        receiver.bindLong(171, flag171 ? 1L : 0L);
        receiver.bindString(172, text172);
        receiver.bindLong(173, flag173 ? 1L : 0L);
        receiver.bindString(174, text174);
        receiver.bindLong(175, flag175 ? 1L : 0L);
        receiver.bindLong(176, value176);
        receiver.bindLong(177, flag177 ? 1L : 0L);
        receiver.bindLong(178, value178);
        receiver.bindLong(179, flag179 ? 1L : 0L);
        // Indices 180 and 182 are the last Boolean pair before index 200. Both follow the
        // null-first, then 1/0 rule.
        receiver.bindLong(180, value180 != null ? Long.valueOf(value180 ? 1L : 0L) : null);
        receiver.bindLong(181, flag181 ? 1L : 0L);
        receiver.bindLong(182, value182 != null ? Long.valueOf(value182 ? 1L : 0L) : null);
        receiver.bindLong(183, flag183 ? 1L : 0L);
        receiver.bindString(184, text184);
        receiver.bindLong(185, flag185 ? 1L : 0L);
        receiver.bindString(186, text186);
        receiver.bindLong(187, flag187 ? 1L : 0L);
        receiver.bindString(188, text188);
        receiver.bindLong(189, flag189 ? 1L : 0L);
        receiver.bindString(190, text190);
        receiver.bindLong(191, flag191 ? 1L : 0L);
        receiver.bindString(192, text192);
        receiver.bindLong(193, flag193 ? 1L : 0L);
        receiver.bindLong(194, value194);
        receiver.bindLong(195, flag195 ? 1L : 0L);
        // The Double is passed straight to bindDouble with no guard or widening. A null reaches
        // the statement as null.
        receiver.bindDouble(196, value196);
        receiver.bindLong(197, flag197 ? 1L : 0L);
        receiver.bindString(198, text198);
        receiver.bindLong(199, flag199 ? 1L : 0L);
        // This is the final nullable Boolean, bound under the same null-first rule as index 20.
        receiver.bindLong(200, value200 != null ? Long.valueOf(value200 ? 1L : 0L) : null);
        receiver.bindLong(201, flag201 ? 1L : 0L);
        receiver.bindLong(202, value202);
        receiver.bindLong(203, flag203 ? 1L : 0L);
        receiver.bindLong(204, value204);
        receiver.bindLong(205, flag205 ? 1L : 0L);
        // The last Integer position. It is guarded and widened like index 48 and written just
        // before the trailing string.
        receiver.bindLong(206, value206 != null ? Long.valueOf(value206.intValue()) : null);
        // The final bind. 207 is the highest index used, so the prepared SQL must declare at least
        // this many parameters in this order.
        receiver.bindString(207, text207);
        // Function1 with a Unit result requires a returned value, and Unit.INSTANCE is the single
        // Unit object, so invoke ends with it after all binds.
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive in the same order as the bind indices. Nothing is validated or converted
     * here, so a bad value only shows its effect when invoke binds it.
     */
    public StatementBinder(boolean flag1, String text2, boolean flag3, String text4, boolean flag5, String text6,
            boolean flag7, String text8, boolean flag9, String text10, boolean flag11, String text12, boolean flag13,
            String text14, boolean flag15, String text16, boolean flag17, String text18, boolean flag19,
            Boolean value20, boolean flag21, Long value22, boolean flag23, String text24, boolean flag25,
            String text26, boolean flag27, String text28, boolean flag29, String text30, boolean flag31,
            Long value32, boolean flag33, Boolean value34, boolean flag35, Long value36, boolean flag37,
            Long value38, boolean flag39, Long value40, boolean flag41, Boolean value42, boolean flag43,
            String text44, boolean flag45, Boolean value46, boolean flag47, Integer value48, boolean flag49,
            String text50, boolean flag51, Long value52, boolean flag53, String text54, boolean flag55,
            Float value56, boolean flag57, Float value58, boolean flag59, Boolean value60, boolean flag61,
            String text62, boolean flag63, String text64, boolean flag65, Boolean value66, boolean flag67,
            Long value68, boolean flag69, Float value70, boolean flag71, Long value72, boolean flag73,
            Long value74, boolean flag75, Long value76, boolean flag77, Long value78, boolean flag79,
            String text80, boolean flag81, Boolean value82, boolean flag83, Boolean value84, boolean flag85,
            Boolean value86, boolean flag87, Boolean value88, boolean flag89, Boolean value90, boolean flag91,
            Boolean value92, boolean flag93, Boolean value94, boolean flag95, Boolean value96, boolean flag97,
            Boolean value98, boolean flag99, String text100, boolean flag101, String text102, boolean flag103,
            String text104, boolean flag105, String text106, boolean flag107, String text108, boolean flag109,
            Boolean value110, boolean flag111, String text112, boolean flag113, Long value114, boolean flag115,
            Boolean value116, boolean flag117, Integer value118, boolean flag119, String text120, boolean flag121,
            String text122, boolean flag123, Integer value124, boolean flag125, Integer value126, boolean flag127,
            Long value128, boolean flag129, Integer value130, boolean flag131, String text132, boolean flag133,
            Long value134, boolean flag135, Long value136, boolean flag137, Integer value138, boolean flag139,
            Long value140, boolean flag141, Long value142, boolean flag143, String text144, boolean flag145,
            String text146, boolean flag147, String text148, boolean flag149, String text150, boolean flag151,
            String text152, boolean flag153, Integer value154, boolean flag155, Integer value156, boolean flag157,
            Integer value158, boolean flag159, Integer value160, boolean flag161, Integer value162, boolean flag163,
            Integer value164, boolean flag165, Integer value166, boolean flag167, String text168, boolean flag169,
            Integer value170, boolean flag171, String text172, boolean flag173, String text174, boolean flag175,
            Long value176, boolean flag177, Long value178, boolean flag179, Boolean value180, boolean flag181,
            Boolean value182, boolean flag183, String text184, boolean flag185, String text186, boolean flag187,
            String text188, boolean flag189, String text190, boolean flag191, String text192, boolean flag193,
            Long value194, boolean flag195, Double value196, boolean flag197, String text198, boolean flag199,
            Boolean value200, boolean flag201, Long value202, boolean flag203, Long value204, boolean flag205,
            Integer value206, String text207) {
        // Lambda's constructor takes the function's arity. 1 matches the single
        // SqlPreparedStatement argument of Function1.
        super(1);
        // Every field is final, so each must be assigned exactly once in this constructor. The
        // assignments follow the same index order as the fields and the bind calls.
        this.flag1 = flag1;
        this.text2 = text2;
        this.flag3 = flag3;
        this.text4 = text4;
        this.flag5 = flag5;
        this.text6 = text6;
        this.flag7 = flag7;
        this.text8 = text8;
        this.flag9 = flag9;
        this.text10 = text10;
        this.flag11 = flag11;
        this.text12 = text12;
        this.flag13 = flag13;
        this.text14 = text14;
        this.flag15 = flag15;
        this.text16 = text16;
        this.flag17 = flag17;
        this.text18 = text18;
        this.flag19 = flag19;
        // The boxed Boolean is stored as is, and null is kept. The three-state resolution to null,
        // 1 or 0 happens in invoke.
        this.value20 = value20;
        this.flag21 = flag21;
        this.value22 = value22;
        this.flag23 = flag23;
        this.text24 = text24;
        this.flag25 = flag25;
        this.text26 = text26;
        this.flag27 = flag27;
        this.text28 = text28;
        this.flag29 = flag29;
        this.text30 = text30;
        this.flag31 = flag31;
        // Long values are stored and later bound by reference, with no copy or conversion at
        // either step.
        this.value32 = value32;
        this.flag33 = flag33;
        this.value34 = value34;
        this.flag35 = flag35;
        this.value36 = value36;
        this.flag37 = flag37;
        this.value38 = value38;
        this.flag39 = flag39;
        this.value40 = value40;
        this.flag41 = flag41;
        this.value42 = value42;
        this.flag43 = flag43;
        this.text44 = text44;
        this.flag45 = flag45;
        this.value46 = value46;
        this.flag47 = flag47;
        // Integer stays an Integer here. The widening to a long is done only at bind time.
        this.value48 = value48;
        this.flag49 = flag49;
        this.text50 = text50;
        this.flag51 = flag51;
        this.value52 = value52;
        this.flag53 = flag53;
        this.text54 = text54;
        this.flag55 = flag55;
        // Float fields are stored as Float. The conversion to double happens at binding, so the
        // stored value keeps float precision.
        this.value56 = value56;
        this.flag57 = flag57;
        this.value58 = value58;
        this.flag59 = flag59;
        this.value60 = value60;
        this.flag61 = flag61;
        this.text62 = text62;
        this.flag63 = flag63;
        this.text64 = text64;
        this.flag65 = flag65;
        this.value66 = value66;
        this.flag67 = flag67;
        this.value68 = value68;
        this.flag69 = flag69;
        this.value70 = value70;
        this.flag71 = flag71;
        this.value72 = value72;
        this.flag73 = flag73;
        this.value74 = value74;
        this.flag75 = flag75;
        this.value76 = value76;
        this.flag77 = flag77;
        this.value78 = value78;
        this.flag79 = flag79;
        this.text80 = text80;
        this.flag81 = flag81;
        // The nine nullable Booleans from 82 to 98 are stored unchanged. Any of them may be null.
        this.value82 = value82;
        this.flag83 = flag83;
        this.value84 = value84;
        this.flag85 = flag85;
        this.value86 = value86;
        this.flag87 = flag87;
        this.value88 = value88;
        this.flag89 = flag89;
        this.value90 = value90;
        this.flag91 = flag91;
        this.value92 = value92;
        this.flag93 = flag93;
        this.value94 = value94;
        this.flag95 = flag95;
        this.value96 = value96;
        this.flag97 = flag97;
        this.value98 = value98;
        this.flag99 = flag99;
        this.text100 = text100;
        this.flag101 = flag101;
        this.text102 = text102;
        this.flag103 = flag103;
        this.text104 = text104;
        this.flag105 = flag105;
        this.text106 = text106;
        this.flag107 = flag107;
        this.text108 = text108;
        this.flag109 = flag109;
        this.value110 = value110;
        this.flag111 = flag111;
        this.text112 = text112;
        this.flag113 = flag113;
        this.value114 = value114;
        this.flag115 = flag115;
        this.value116 = value116;
        this.flag117 = flag117;
        this.value118 = value118;
        this.flag119 = flag119;
        this.text120 = text120;
        this.flag121 = flag121;
        this.text122 = text122;
        this.flag123 = flag123;
        this.value124 = value124;
        this.flag125 = flag125;
        this.value126 = value126;
        this.flag127 = flag127;
        this.value128 = value128;
        this.flag129 = flag129;
        this.value130 = value130;
        this.flag131 = flag131;
        this.text132 = text132;
        this.flag133 = flag133;
        this.value134 = value134;
        this.flag135 = flag135;
        this.value136 = value136;
        this.flag137 = flag137;
        this.value138 = value138;
        this.flag139 = flag139;
        this.value140 = value140;
        this.flag141 = flag141;
        this.value142 = value142;
        this.flag143 = flag143;
        this.text144 = text144;
        this.flag145 = flag145;
        this.text146 = text146;
        this.flag147 = flag147;
        this.text148 = text148;
        this.flag149 = flag149;
        this.text150 = text150;
        this.flag151 = flag151;
        this.text152 = text152;
        this.flag153 = flag153;
        // The seven Integers from 154 to 166 are stored in order, boxed and possibly null.
        this.value154 = value154;
        this.flag155 = flag155;
        this.value156 = value156;
        this.flag157 = flag157;
        this.value158 = value158;
        this.flag159 = flag159;
        this.value160 = value160;
        this.flag161 = flag161;
        this.value162 = value162;
        this.flag163 = flag163;
        this.value164 = value164;
        this.flag165 = flag165;
        this.value166 = value166;
        this.flag167 = flag167;
        this.text168 = text168;
        this.flag169 = flag169;
        this.value170 = value170;
        this.flag171 = flag171;
        this.text172 = text172;
        this.flag173 = flag173;
        this.text174 = text174;
        this.flag175 = flag175;
        this.value176 = value176;
        this.flag177 = flag177;
        this.value178 = value178;
        this.flag179 = flag179;
        this.value180 = value180;
        this.flag181 = flag181;
        this.value182 = value182;
        this.flag183 = flag183;
        this.text184 = text184;
        this.flag185 = flag185;
        this.text186 = text186;
        this.flag187 = flag187;
        this.text188 = text188;
        this.flag189 = flag189;
        this.text190 = text190;
        this.flag191 = flag191;
        this.text192 = text192;
        this.flag193 = flag193;
        this.value194 = value194;
        this.flag195 = flag195;
        // The only Double is stored and later bound without change.
        this.value196 = value196;
        this.flag197 = flag197;
        this.text198 = text198;
        this.flag199 = flag199;
        this.value200 = value200;
        this.flag201 = flag201;
        this.value202 = value202;
        this.flag203 = flag203;
        this.value204 = value204;
        this.flag205 = flag205;
        // value206 is the last paired value. After it the list switches to the unpaired trailing
        // string.
        this.value206 = value206;
        // This is the last assignment, and once it runs the object is fully built. Later calls to
        // invoke read these fields but never change them.
        this.text207 = text207;
    }
}
