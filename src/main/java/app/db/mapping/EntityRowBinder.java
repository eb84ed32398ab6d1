/*
 * Holds the 104 values of one row and, when invoked with a prepared statement, binds them to
 * parameters 1 through 104 in a fixed order. The values are captured by the constructor, so the
 * same binder binds the same row each time it runs. Constructor argument k is bound at parameter
 * k. The Java types follow the sequence CursorRowMapper reads from column k - 1, widening here the
 * booleans, ints and floats that mapper narrows.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class EntityRowBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    /**
     * text01 to text10 go to parameters 1 to 10 as strings. A null here is handed to bindString as
     * given with no check, although CursorRowMapper rejects null in the columns behind parameters
     * 1 and 2.
     */
    public final String text01;
    public final String text02;
    public final String text03;
    public final String text04;
    public final String text05;
    public final String text06;
    public final String text07;
    public final String text08;
    public final String text09;
    public final String text10;
    /**
     * Boolean fields such as flag01 are nullable and become 1, 0 or null when bound, so all three
     * states survive a round trip through CursorRowMapper.
     */
    public final Boolean flag01;
    /**
     * Long fields such as number01 are passed to bindLong untouched.
     */
    public final Long number01;
    /**
     * text11 to text14 feed parameters 13 to 16. Because flag01 and number01 sit in between, the
     * numbers in field names count within each type and do not give positions.
     */
    public final String text11;
    public final String text12;
    public final String text13;
    public final String text14;
    /**
     * number02 to number05, with flag02 and flag03 among them, fill parameters 17 to 22.
     */
    public final Long number02;
    public final Boolean flag02;
    public final Long number03;
    public final Long number04;
    public final Long number05;
    public final Boolean flag03;
    public final String text15;
    public final Boolean flag04;
    /**
     * count01 and the other Integer fields widen to long when bound. Every int fits, so nothing is
     * lost, and CursorRowMapper's cast back to int returns the same number.
     */
    public final Integer count01;
    public final String text16;
    public final Long number06;
    public final String text17;
    /**
     * ratio01 to ratio03 are floats bound as doubles. Widening is exact, so the float that
     * CursorRowMapper narrows back equals the one stored here.
     */
    public final Float ratio01;
    public final Float ratio02;
    public final Boolean flag05;
    public final String text18;
    public final String text19;
    public final Boolean flag06;
    public final Long number07;
    public final Float ratio03;
    public final Long number08;
    public final Long number09;
    public final Long number10;
    public final Long number11;
    public final String text20;
    public final Boolean flag07;
    public final Boolean flag08;
    public final Boolean flag09;
    public final Boolean flag10;
    public final Boolean flag11;
    public final Boolean flag12;
    public final Boolean flag13;
    public final Boolean flag14;
    public final Boolean flag15;
    /**
     * text21 to text25 feed parameters 51 to 55, right after the run of nine flags.
     */
    public final String text21;
    public final String text22;
    public final String text23;
    public final String text24;
    public final String text25;
    public final Boolean flag16;
    public final String text26;
    public final Long number12;
    public final Boolean flag17;
    public final Integer count02;
    public final String text27;
    public final String text28;
    public final Integer count03;
    public final Integer count04;
    /**
     * number13 interrupts the counts, so parameter 65 binds a Long as is while parameters 63, 64
     * and 66 widen Integers.
     */
    public final Long number13;
    public final Integer count05;
    public final String text29;
    public final Long number14;
    public final Long number15;
    public final Integer count06;
    public final Long number16;
    public final Long number17;
    public final String text30;
    public final String text31;
    public final String text32;
    public final String text33;
    public final String text34;
    /**
     * count07 to count13 are seven consecutive Integer fields bound to parameters 78 to 84.
     */
    public final Integer count07;
    public final Integer count08;
    public final Integer count09;
    public final Integer count10;
    public final Integer count11;
    public final Integer count12;
    public final Integer count13;
    public final String text35;
    public final Integer count14;
    public final String text36;
    public final String text37;
    public final Long number18;
    public final Long number19;
    public final Boolean flag18;
    public final Boolean flag19;
    /**
     * text38 to text42 go to parameters 93 to 97.
     */
    public final String text38;
    public final String text39;
    public final String text40;
    public final String text41;
    public final String text42;
    public final Long number20;
    /**
     * measure01 is the only Double field and the only value bound as a double without conversion.
     */
    public final Double measure01;
    public final String text43;
    /**
     * flag20 is the last Boolean and is bound at parameter 101.
     */
    public final Boolean flag20;
    public final Long number21;
    public final Long number22;
    /**
     * count15 is the last field and feeds parameter 104.
     */
    public final Integer count15;

    /**
     * Only stores each argument in the field of the same name; nothing is validated or converted,
     * and every argument may be null. The argument order is the binding order, so two swapped
     * arguments of the same type would compile and be bound to each other's parameters.
     */
    public EntityRowBinder(String text01, String text02, String text03, String text04, String text05,
            String text06, String text07, String text08, String text09, String text10, Boolean flag01,
            Long number01, String text11, String text12, String text13, String text14, Long number02,
            Boolean flag02, Long number03, Long number04, Long number05, Boolean flag03, String text15,
            Boolean flag04, Integer count01, String text16, Long number06, String text17, Float ratio01,
            Float ratio02, Boolean flag05, String text18, String text19, Boolean flag06, Long number07,
            Float ratio03, Long number08, Long number09, Long number10, Long number11, String text20,
            Boolean flag07, Boolean flag08, Boolean flag09, Boolean flag10, Boolean flag11, Boolean flag12,
            Boolean flag13, Boolean flag14, Boolean flag15, String text21, String text22, String text23,
            String text24, String text25, Boolean flag16, String text26, Long number12, Boolean flag17,
            Integer count02, String text27, String text28, Integer count03, Integer count04, Long number13,
            Integer count05, String text29, Long number14, Long number15, Integer count06, Long number16,
            Long number17, String text30, String text31, String text32, String text33, String text34,
            Integer count07, Integer count08, Integer count09, Integer count10, Integer count11,
            Integer count12, Integer count13, String text35, Integer count14, String text36, String text37,
            Long number18, Long number19, Boolean flag18, Boolean flag19, String text38, String text39,
            String text40, String text41, String text42, Long number20, Double measure01, String text43,
            Boolean flag20, Long number21, Long number22, Integer count15) {
        // Arity 1 matches the single SqlPreparedStatement argument of invoke.
        super(1);
        this.text01 = text01;
        this.text02 = text02;
        this.text03 = text03;
        this.text04 = text04;
        this.text05 = text05;
        this.text06 = text06;
        this.text07 = text07;
        this.text08 = text08;
        this.text09 = text09;
        this.text10 = text10;
        this.flag01 = flag01;
        this.number01 = number01;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.number02 = number02;
        this.flag02 = flag02;
        this.number03 = number03;
        this.number04 = number04;
        this.number05 = number05;
        this.flag03 = flag03;
        this.text15 = text15;
        this.flag04 = flag04;
        this.count01 = count01;
        this.text16 = text16;
        this.number06 = number06;
        this.text17 = text17;
        this.ratio01 = ratio01;
        this.ratio02 = ratio02;
        this.flag05 = flag05;
        this.text18 = text18;
        this.text19 = text19;
        this.flag06 = flag06;
        this.number07 = number07;
        this.ratio03 = ratio03;
        this.number08 = number08;
        this.number09 = number09;
        this.number10 = number10;
        this.number11 = number11;
        this.text20 = text20;
        this.flag07 = flag07;
        this.flag08 = flag08;
        this.flag09 = flag09;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.text25 = text25;
        this.flag16 = flag16;
        this.text26 = text26;
        this.number12 = number12;
        this.flag17 = flag17;
        this.count02 = count02;
        this.text27 = text27;
        this.text28 = text28;
        this.count03 = count03;
        this.count04 = count04;
        this.number13 = number13;
        this.count05 = count05;
        this.text29 = text29;
        this.number14 = number14;
        this.number15 = number15;
        this.count06 = count06;
        this.number16 = number16;
        this.number17 = number17;
        this.text30 = text30;
        this.text31 = text31;
        this.text32 = text32;
        this.text33 = text33;
        this.text34 = text34;
        this.count07 = count07;
        this.count08 = count08;
        this.count09 = count09;
        this.count10 = count10;
        this.count11 = count11;
        this.count12 = count12;
        this.count13 = count13;
        this.text35 = text35;
        this.count14 = count14;
        this.text36 = text36;
        this.text37 = text37;
        this.number18 = number18;
        this.number19 = number19;
        this.flag18 = flag18;
        this.flag19 = flag19;
        this.text38 = text38;
        this.text39 = text39;
        this.text40 = text40;
        this.text41 = text41;
        this.text42 = text42;
        this.number20 = number20;
        this.measure01 = measure01;
        this.text43 = text43;
        this.flag20 = flag20;
        this.number21 = number21;
        this.number22 = number22;
        this.count15 = count15;
    }

    // Booleans are bound as 0/1, ints as longs and floats as doubles.
    @Override
    public Unit invoke(SqlPreparedStatement sink) {
        // Parameter indexes start at 1, one above the matching CursorRowMapper column index, so
        // text01 here is column 0 there.
        sink.bindString(1, text01);
        sink.bindString(2, text02);
        sink.bindString(3, text03);
        sink.bindString(4, text04);
        sink.bindString(5, text05);
        sink.bindString(6, text06);
        sink.bindString(7, text07);
        sink.bindString(8, text08);
        sink.bindString(9, this.text09);
        sink.bindString(10, text10);
        // true binds 1 and false binds 0, which CursorRowMapper reads back as true and false. null
        // skips the conversion and reaches bindLong as null.
        sink.bindLong(11, flag01 != null ? Long.valueOf(flag01 ? 1L : 0L) : null);
        sink.bindLong(12, number01);
        sink.bindString(13, text11);
        sink.bindString(14, text12);
        sink.bindString(15, text13);
        sink.bindString(16, text14);
        sink.bindLong(17, number02);
        sink.bindLong(18, flag02 != null ? Long.valueOf(flag02 ? 1L : 0L) : null);
        sink.bindLong(19, number03);
        sink.bindLong(20, number04);
        sink.bindLong(21, number05);
        sink.bindLong(22, flag03 != null ? Long.valueOf(flag03 ? 1L : 0L) : null);
        sink.bindString(23, text15);
        sink.bindLong(24, flag04 != null ? Long.valueOf(flag04 ? 1L : 0L) : null);
        // intValue followed by Long.valueOf widens the int: 42 binds as 42L, and -1 binds as -1L.
        sink.bindLong(25, count01 != null ? Long.valueOf(count01.intValue()) : null);
        sink.bindString(26, text16);
        sink.bindLong(27, number06);
        sink.bindString(28, text17);
        // The float is widened, not parsed, so 0.1f binds as 0.10000000149011612, the float's
        // exact value, rather than 0.1.
        sink.bindDouble(29, ratio01 != null ? Double.valueOf(ratio01.floatValue()) : null);
        sink.bindDouble(30, ratio02 != null ? Double.valueOf(ratio02.floatValue()) : null);
        sink.bindLong(31, flag05 != null ? Long.valueOf(flag05 ? 1L : 0L) : null);
        sink.bindString(32, text18);
        sink.bindString(33, text19);
        sink.bindLong(34, flag06 != null ? Long.valueOf(flag06 ? 1L : 0L) : null);
        sink.bindLong(35, number07);
        // Parameter 36 gets ratio03 the same way; it is read back from column 35.
        sink.bindDouble(36, ratio03 != null ? Double.valueOf(ratio03.floatValue()) : null);
        sink.bindLong(37, number08);
        sink.bindLong(38, number09);
        sink.bindLong(39, number10);
        sink.bindLong(40, number11);
        sink.bindString(41, text20);
        // Parameters 42 to 50 are a run of nine booleans, flag07 through flag15, each converted
        // the same way.
        sink.bindLong(42, flag07 != null ? Long.valueOf(flag07 ? 1L : 0L) : null);
        sink.bindLong(43, flag08 != null ? Long.valueOf(flag08 ? 1L : 0L) : null);
        sink.bindLong(44, flag09 != null ? Long.valueOf(flag09 ? 1L : 0L) : null);
        sink.bindLong(45, flag10 != null ? Long.valueOf(flag10 ? 1L : 0L) : null);
        sink.bindLong(46, flag11 != null ? Long.valueOf(flag11 ? 1L : 0L) : null);
        sink.bindLong(47, flag12 != null ? Long.valueOf(flag12 ? 1L : 0L) : null);
        sink.bindLong(48, flag13 != null ? Long.valueOf(flag13 ? 1L : 0L) : null);
        sink.bindLong(49, flag14 != null ? Long.valueOf(flag14 ? 1L : 0L) : null);
        sink.bindLong(50, flag15 != null ? Long.valueOf(flag15 ? 1L : 0L) : null);
        sink.bindString(51, text21);
        sink.bindString(52, text22);
        sink.bindString(53, text23);
        sink.bindString(54, text24);
        sink.bindString(55, text25);
        sink.bindLong(56, flag16 != null ? Long.valueOf(flag16 ? 1L : 0L) : null);
        sink.bindString(57, text26);
        sink.bindLong(58, number12);
        sink.bindLong(59, flag17 != null ? Long.valueOf(flag17 ? 1L : 0L) : null);
        sink.bindLong(60, count02 != null ? Long.valueOf(count02.intValue()) : null);
        sink.bindString(61, text27);
        sink.bindString(62, text28);
        sink.bindLong(63, count03 != null ? Long.valueOf(count03.intValue()) : null);
        sink.bindLong(64, count04 != null ? Long.valueOf(count04.intValue()) : null);
        sink.bindLong(65, number13);
        sink.bindLong(66, count05 != null ? Long.valueOf(count05.intValue()) : null);
        sink.bindString(67, text29);
        sink.bindLong(68, number14);
        sink.bindLong(69, number15);
        sink.bindLong(70, count06 != null ? Long.valueOf(count06.intValue()) : null);
        sink.bindLong(71, number16);
        sink.bindLong(72, number17);
        sink.bindString(73, text30);
        sink.bindString(74, text31);
        sink.bindString(75, text32);
        sink.bindString(76, text33);
        sink.bindString(77, text34);
        sink.bindLong(78, count07 != null ? Long.valueOf(count07.intValue()) : null);
        sink.bindLong(79, count08 != null ? Long.valueOf(count08.intValue()) : null);
        sink.bindLong(80, count09 != null ? Long.valueOf(count09.intValue()) : null);
        sink.bindLong(81, count10 != null ? Long.valueOf(count10.intValue()) : null);
        sink.bindLong(82, count11 != null ? Long.valueOf(count11.intValue()) : null);
        sink.bindLong(83, count12 != null ? Long.valueOf(count12.intValue()) : null);
        sink.bindLong(84, count13 != null ? Long.valueOf(count13.intValue()) : null);
        sink.bindString(85, text35);
        sink.bindLong(86, count14 != null ? Long.valueOf(count14.intValue()) : null);
        sink.bindString(87, text36);
        sink.bindString(88, text37);
        // number18 and number19 at parameters 89 and 90 are plain Longs, unlike the Integer counts
        // before them.
        sink.bindLong(89, number18);
        sink.bindLong(90, number19);
        sink.bindLong(91, flag18 != null ? Long.valueOf(flag18 ? 1L : 0L) : null);
        sink.bindLong(92, flag19 != null ? Long.valueOf(flag19 ? 1L : 0L) : null);
        sink.bindString(93, text38);
        sink.bindString(94, text39);
        sink.bindString(95, text40);
        sink.bindString(96, text41);
        sink.bindString(97, text42);
        sink.bindLong(98, number20);
        // measure01 is passed to bindDouble unchanged, null included.
        sink.bindDouble(99, measure01);
        sink.bindString(100, this.text43);
        sink.bindLong(101, flag20 != null ? Long.valueOf(flag20 ? 1L : 0L) : null);
        sink.bindLong(102, this.number21);
        sink.bindLong(103, number22);
        // This last bind, at parameter 104, matches the size of CursorRowMapper's array.
        sink.bindLong(104, count15 != null ? Long.valueOf(count15.intValue()) : null);
        // Returns Unit because the binder runs only for its effect on sink; it binds values and
        // does not execute the statement.
        return Unit.INSTANCE;
    }
}
