package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns one cursor row into an entity by reading 104 columns into an array and passing it to the
 * row factory.
 */
public final class CursorRowMapper extends Lambda<Object> implements Function1<r3.f.c.i.a, Object> {
    public final t3.u.b.x rowFactory;

    public CursorRowMapper(t3.u.b.x rowFactory) {
        super(1);
        this.rowFactory = rowFactory;
    }

    // Reads all 104 columns; 0/1 integers become booleans, longs become ints and doubles become floats where needed.
    @Override
    public Object invoke(r3.f.c.i.a cursor) {
        // The array size must equal the column count bound by EntityRowBinder; slot i holds column
        // i, which was bound as parameter i plus one.
        Object[] row = new Object[104];
        r3.f.c.h.a androidCursor = (r3.f.c.h.a) cursor;
        String column0 = androidCursor.getString(0);
        // The first two columns are required. A null there fails here with an exception instead of
        // reaching the row factory.
        Intrinsics.checkNotNull(column0);
        row[0] = column0;
        String column1 = androidCursor.getString(1);
        Intrinsics.checkNotNull(column1);
        row[1] = column1;
        row[2] = androidCursor.getString(2);
        row[3] = androidCursor.getString(3);
        row[4] = androidCursor.getString(4);
        row[5] = androidCursor.getString(5);
        row[6] = androidCursor.getString(6);
        row[7] = androidCursor.getString(7);
        row[8] = androidCursor.getString(8);
        row[9] = androidCursor.getString(9);
        Long column10 = androidCursor.c(10);
        // Only exactly 1 reads as true; 0 and any other stored number read as false, and SQL null
        // stays null.
        row[10] = column10 != null ? Boolean.valueOf(column10.longValue() == 1L) : null;
        row[11] = androidCursor.c(11);
        row[12] = androidCursor.getString(12);
        row[13] = androidCursor.getString(13);
        row[14] = androidCursor.getString(14);
        row[15] = androidCursor.getString(15);
        row[16] = androidCursor.c(16);
        Long column17 = androidCursor.c(17);
        row[17] = column17 != null ? Boolean.valueOf(column17.longValue() == 1L) : null;
        row[18] = androidCursor.c(18);
        row[19] = androidCursor.c(19);
        row[20] = androidCursor.c(20);
        Long column21 = androidCursor.c(21);
        row[21] = column21 != null ? Boolean.valueOf(column21.longValue() == 1L) : null;
        row[22] = androidCursor.getString(22);
        Long column23 = androidCursor.c(23);
        row[23] = column23 != null ? Boolean.valueOf(column23.longValue() == 1L) : null;
        Long column24 = androidCursor.c(24);
        // The cast keeps only the low 32 bits, so a stored value above Integer.MAX_VALUE wraps.
        // For example 2147483648 becomes -2147483648.
        row[24] = column24 != null ? Integer.valueOf((int) column24.longValue()) : null;
        row[25] = androidCursor.getString(25);
        row[26] = androidCursor.c(26);
        row[27] = androidCursor.getString(27);
        Double column28 = androidCursor.a(28);
        // Narrowing to float can round. A value that was bound from a Float returns to the same
        // float.
        row[28] = column28 != null ? Float.valueOf((float) column28.doubleValue()) : null;
        Double column29 = androidCursor.a(29);
        row[29] = column29 != null ? Float.valueOf((float) column29.doubleValue()) : null;
        Long column30 = androidCursor.c(30);
        row[30] = column30 != null ? Boolean.valueOf(column30.longValue() == 1L) : null;
        row[31] = androidCursor.getString(31);
        row[32] = androidCursor.getString(32);
        Long column33 = androidCursor.c(33);
        row[33] = column33 != null ? Boolean.valueOf(column33.longValue() == 1L) : null;
        row[34] = androidCursor.c(34);
        Double column35 = androidCursor.a(35);
        row[35] = column35 != null ? Float.valueOf((float) column35.doubleValue()) : null;
        row[36] = androidCursor.c(36);
        row[37] = androidCursor.c(37);
        row[38] = androidCursor.c(38);
        row[39] = androidCursor.c(39);
        row[40] = androidCursor.getString(40);
        Long column41 = androidCursor.c(41);
        row[41] = column41 != null ? Boolean.valueOf(column41.longValue() == 1L) : null;
        Long column42 = androidCursor.c(42);
        row[42] = column42 != null ? Boolean.valueOf(column42.longValue() == 1L) : null;
        Long column43 = androidCursor.c(43);
        row[43] = column43 != null ? Boolean.valueOf(column43.longValue() == 1L) : null;
        Long column44 = androidCursor.c(44);
        row[44] = column44 != null ? Boolean.valueOf(column44.longValue() == 1L) : null;
        Long column45 = androidCursor.c(45);
        row[45] = column45 != null ? Boolean.valueOf(column45.longValue() == 1L) : null;
        Long column46 = androidCursor.c(46);
        row[46] = column46 != null ? Boolean.valueOf(column46.longValue() == 1L) : null;
        Long column47 = androidCursor.c(47);
        row[47] = column47 != null ? Boolean.valueOf(column47.longValue() == 1L) : null;
        Long column48 = androidCursor.c(48);
        row[48] = column48 != null ? Boolean.valueOf(column48.longValue() == 1L) : null;
        Long column49 = androidCursor.c(49);
        row[49] = column49 != null ? Boolean.valueOf(column49.longValue() == 1L) : null;
        row[50] = androidCursor.getString(50);
        row[51] = androidCursor.getString(51);
        row[52] = androidCursor.getString(52);
        row[53] = androidCursor.getString(53);
        row[54] = androidCursor.getString(54);
        Long column55 = androidCursor.c(55);
        row[55] = column55 != null ? Boolean.valueOf(column55.longValue() == 1L) : null;
        row[56] = androidCursor.getString(56);
        row[57] = androidCursor.c(57);
        Long column58 = androidCursor.c(58);
        row[58] = column58 != null ? Boolean.valueOf(column58.longValue() == 1L) : null;
        Long column59 = androidCursor.c(59);
        row[59] = column59 != null ? Integer.valueOf((int) column59.longValue()) : null;
        row[60] = androidCursor.getString(60);
        row[61] = androidCursor.getString(61);
        Long column62 = androidCursor.c(62);
        row[62] = column62 != null ? Integer.valueOf((int) column62.longValue()) : null;
        Long column63 = androidCursor.c(63);
        row[63] = column63 != null ? Integer.valueOf((int) column63.longValue()) : null;
        row[64] = androidCursor.c(64);
        Long column65 = androidCursor.c(65);
        row[65] = column65 != null ? Integer.valueOf((int) column65.longValue()) : null;
        row[66] = androidCursor.getString(66);
        row[67] = androidCursor.c(67);
        row[68] = androidCursor.c(68);
        Long column69 = androidCursor.c(69);
        row[69] = column69 != null ? Integer.valueOf((int) column69.longValue()) : null;
        row[70] = androidCursor.c(70);
        row[71] = androidCursor.c(71);
        row[72] = androidCursor.getString(72);
        row[73] = androidCursor.getString(73);
        row[74] = androidCursor.getString(74);
        row[75] = androidCursor.getString(75);
        row[76] = androidCursor.getString(76);
        Long column77 = androidCursor.c(77);
        row[77] = column77 != null ? Integer.valueOf((int) column77.longValue()) : null;
        Long column78 = androidCursor.c(78);
        row[78] = column78 != null ? Integer.valueOf((int) column78.longValue()) : null;
        Long column79 = androidCursor.c(79);
        row[79] = column79 != null ? Integer.valueOf((int) column79.longValue()) : null;
        Long column80 = androidCursor.c(80);
        row[80] = column80 != null ? Integer.valueOf((int) column80.longValue()) : null;
        Long column81 = androidCursor.c(81);
        row[81] = column81 != null ? Integer.valueOf((int) column81.longValue()) : null;
        Long column82 = androidCursor.c(82);
        row[82] = column82 != null ? Integer.valueOf((int) column82.longValue()) : null;
        Long column83 = androidCursor.c(83);
        row[83] = column83 != null ? Integer.valueOf((int) column83.longValue()) : null;
        row[84] = androidCursor.getString(84);
        Long column85 = androidCursor.c(85);
        row[85] = column85 != null ? Integer.valueOf((int) column85.longValue()) : null;
        row[86] = androidCursor.getString(86);
        row[87] = androidCursor.getString(87);
        row[88] = androidCursor.c(88);
        row[89] = androidCursor.c(89);
        Long column90 = androidCursor.c(90);
        row[90] = column90 != null ? Boolean.valueOf(column90.longValue() == 1L) : null;
        Long column91 = androidCursor.c(91);
        row[91] = column91 != null ? Boolean.valueOf(column91.longValue() == 1L) : null;
        row[92] = androidCursor.getString(92);
        row[93] = androidCursor.getString(93);
        row[94] = androidCursor.getString(94);
        row[95] = androidCursor.getString(95);
        row[96] = androidCursor.getString(96);
        row[97] = androidCursor.c(97);
        // This column is kept as a Double without narrowing, matching the unconverted Double bound
        // at parameter 99.
        row[98] = androidCursor.a(98);
        row[99] = androidCursor.getString(99);
        Long column100 = androidCursor.c(100);
        row[100] = column100 != null ? Boolean.valueOf(column100.longValue() == 1L) : null;
        row[101] = androidCursor.c(101);
        row[102] = androidCursor.c(102);
        Long column103 = androidCursor.c(103);
        row[103] = column103 != null ? Integer.valueOf((int) column103.longValue()) : null;
        // The row factory receives values in column order, so its parameters must follow the same
        // order as the array.
        return rowFactory.n(row);
    }
}
