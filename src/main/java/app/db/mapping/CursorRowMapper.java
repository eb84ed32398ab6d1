/*
 * Turns the current row of a SqlCursor into one object. It reads 104 columns by position into an
 * array, converting each to the type rowFactory expects, then hands the array to rowFactory.
 * Column i lands in row[i], so the array order is the factory's argument order. The type sequence
 * matches EntityRowBinder, where parameter n has the type this mapper gives column n - 1.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.FunctionN;

public final class CursorRowMapper extends Lambda<Object> implements Function1<SqlCursor, Object> {
    /**
     * Receives the 104 converted values as its arguments; whatever it returns is what invoke
     * returns.
     */
    public final FunctionN rowFactory;

    public CursorRowMapper(FunctionN rowFactory) {
        // Declares arity 1 to the Kotlin Lambda base, matching the single SqlCursor argument of
        // invoke.
        super(1);
        this.rowFactory = rowFactory;
    }

    // Reads all 104 columns; 0/1 integers become booleans, longs become ints and doubles become floats where needed.
    @Override
    public Object invoke(SqlCursor cursor) {
        // Sized for columns 0 through 103. Adding a column means growing this array, adding a read
        // and making rowFactory take the extra argument.
        Object[] row = new Object[104];
        // This is only a second name for cursor. The getX calls read fields of the current row by
        // index and do not move the cursor, so their order here does not matter to the cursor.
        SqlCursor androidCursor = cursor;
        String column0 = androidCursor.getString(0);
        // Columns 0 and 1 are the only ones checked. checkNotNull throws a NullPointerException
        // when the cursor returned null, so a row with SQL NULL there fails here instead of
        // reaching the factory. Every other column passes null through.
        Intrinsics.checkNotNull(column0);
        row[0] = column0;
        String column1 = androidCursor.getString(1);
        Intrinsics.checkNotNull(column1);
        row[1] = column1;
        // Columns are read by index, not by name, so the query feeding this cursor must list its
        // columns in exactly this order. Two swapped string columns would load without any error.
        row[2] = androidCursor.getString(2);
        row[3] = androidCursor.getString(3);
        row[4] = androidCursor.getString(4);
        row[5] = androidCursor.getString(5);
        row[6] = androidCursor.getString(6);
        row[7] = androidCursor.getString(7);
        row[8] = androidCursor.getString(8);
        row[9] = androidCursor.getString(9);
        Long column10 = androidCursor.getLong(10);
        // Only exactly 1 maps to true. A stored 0 gives false, and so would 2 or -1; SQL NULL
        // stays null rather than becoming false.
        row[10] = column10 != null ? Boolean.valueOf(column10.longValue() == 1L) : null;
        // Plain long columns like this one go into the array as the Long the cursor returned, null
        // included.
        row[11] = androidCursor.getLong(11);
        row[12] = androidCursor.getString(12);
        row[13] = androidCursor.getString(13);
        row[14] = androidCursor.getString(14);
        row[15] = androidCursor.getString(15);
        row[16] = androidCursor.getLong(16);
        Long column17 = androidCursor.getLong(17);
        row[17] = column17 != null ? Boolean.valueOf(column17.longValue() == 1L) : null;
        row[18] = androidCursor.getLong(18);
        row[19] = androidCursor.getLong(19);
        row[20] = androidCursor.getLong(20);
        Long column21 = androidCursor.getLong(21);
        row[21] = column21 != null ? Boolean.valueOf(column21.longValue() == 1L) : null;
        row[22] = androidCursor.getString(22);
        Long column23 = androidCursor.getLong(23);
        row[23] = column23 != null ? Boolean.valueOf(column23.longValue() == 1L) : null;
        Long column24 = androidCursor.getLong(24);
        // The cast keeps only the low 32 bits, so values outside the int range wrap: 4294967297
        // becomes 1, and 2147483648 becomes -2147483648.
        row[24] = column24 != null ? Integer.valueOf((int) column24.longValue()) : null;
        row[25] = androidCursor.getString(25);
        row[26] = androidCursor.getLong(26);
        row[27] = androidCursor.getString(27);
        Double column28 = androidCursor.getDouble(28);
        // Narrowing to float rounds to about seven significant digits: a stored 0.1 becomes 0.1f,
        // whose exact value is 0.100000001490116..., and 1e39 becomes Infinity.
        row[28] = column28 != null ? Float.valueOf((float) column28.doubleValue()) : null;
        Double column29 = androidCursor.getDouble(29);
        row[29] = column29 != null ? Float.valueOf((float) column29.doubleValue()) : null;
        Long column30 = androidCursor.getLong(30);
        row[30] = column30 != null ? Boolean.valueOf(column30.longValue() == 1L) : null;
        row[31] = androidCursor.getString(31);
        row[32] = androidCursor.getString(32);
        Long column33 = androidCursor.getLong(33);
        row[33] = column33 != null ? Boolean.valueOf(column33.longValue() == 1L) : null;
        row[34] = androidCursor.getLong(34);
        Double column35 = androidCursor.getDouble(35);
        row[35] = column35 != null ? Float.valueOf((float) column35.doubleValue()) : null;
        row[36] = androidCursor.getLong(36);
        row[37] = androidCursor.getLong(37);
        row[38] = androidCursor.getLong(38);
        row[39] = androidCursor.getLong(39);
        row[40] = androidCursor.getString(40);
        Long column41 = androidCursor.getLong(41);
        row[41] = column41 != null ? Boolean.valueOf(column41.longValue() == 1L) : null;
        Long column42 = androidCursor.getLong(42);
        row[42] = column42 != null ? Boolean.valueOf(column42.longValue() == 1L) : null;
        Long column43 = androidCursor.getLong(43);
        row[43] = column43 != null ? Boolean.valueOf(column43.longValue() == 1L) : null;
        Long column44 = androidCursor.getLong(44);
        row[44] = column44 != null ? Boolean.valueOf(column44.longValue() == 1L) : null;
        Long column45 = androidCursor.getLong(45);
        row[45] = column45 != null ? Boolean.valueOf(column45.longValue() == 1L) : null;
        Long column46 = androidCursor.getLong(46);
        row[46] = column46 != null ? Boolean.valueOf(column46.longValue() == 1L) : null;
        Long column47 = androidCursor.getLong(47);
        row[47] = column47 != null ? Boolean.valueOf(column47.longValue() == 1L) : null;
        Long column48 = androidCursor.getLong(48);
        row[48] = column48 != null ? Boolean.valueOf(column48.longValue() == 1L) : null;
        Long column49 = androidCursor.getLong(49);
        row[49] = column49 != null ? Boolean.valueOf(column49.longValue() == 1L) : null;
        row[50] = androidCursor.getString(50);
        row[51] = androidCursor.getString(51);
        row[52] = androidCursor.getString(52);
        row[53] = androidCursor.getString(53);
        row[54] = androidCursor.getString(54);
        Long column55 = androidCursor.getLong(55);
        row[55] = column55 != null ? Boolean.valueOf(column55.longValue() == 1L) : null;
        row[56] = androidCursor.getString(56);
        row[57] = androidCursor.getLong(57);
        Long column58 = androidCursor.getLong(58);
        row[58] = column58 != null ? Boolean.valueOf(column58.longValue() == 1L) : null;
        Long column59 = androidCursor.getLong(59);
        row[59] = column59 != null ? Integer.valueOf((int) column59.longValue()) : null;
        row[60] = androidCursor.getString(60);
        row[61] = androidCursor.getString(61);
        Long column62 = androidCursor.getLong(62);
        row[62] = column62 != null ? Integer.valueOf((int) column62.longValue()) : null;
        Long column63 = androidCursor.getLong(63);
        row[63] = column63 != null ? Integer.valueOf((int) column63.longValue()) : null;
        row[64] = androidCursor.getLong(64);
        Long column65 = androidCursor.getLong(65);
        row[65] = column65 != null ? Integer.valueOf((int) column65.longValue()) : null;
        row[66] = androidCursor.getString(66);
        row[67] = androidCursor.getLong(67);
        row[68] = androidCursor.getLong(68);
        Long column69 = androidCursor.getLong(69);
        row[69] = column69 != null ? Integer.valueOf((int) column69.longValue()) : null;
        row[70] = androidCursor.getLong(70);
        row[71] = androidCursor.getLong(71);
        row[72] = androidCursor.getString(72);
        row[73] = androidCursor.getString(73);
        row[74] = androidCursor.getString(74);
        row[75] = androidCursor.getString(75);
        row[76] = androidCursor.getString(76);
        Long column77 = androidCursor.getLong(77);
        row[77] = column77 != null ? Integer.valueOf((int) column77.longValue()) : null;
        Long column78 = androidCursor.getLong(78);
        row[78] = column78 != null ? Integer.valueOf((int) column78.longValue()) : null;
        Long column79 = androidCursor.getLong(79);
        row[79] = column79 != null ? Integer.valueOf((int) column79.longValue()) : null;
        Long column80 = androidCursor.getLong(80);
        row[80] = column80 != null ? Integer.valueOf((int) column80.longValue()) : null;
        Long column81 = androidCursor.getLong(81);
        row[81] = column81 != null ? Integer.valueOf((int) column81.longValue()) : null;
        Long column82 = androidCursor.getLong(82);
        row[82] = column82 != null ? Integer.valueOf((int) column82.longValue()) : null;
        Long column83 = androidCursor.getLong(83);
        row[83] = column83 != null ? Integer.valueOf((int) column83.longValue()) : null;
        row[84] = androidCursor.getString(84);
        Long column85 = androidCursor.getLong(85);
        row[85] = column85 != null ? Integer.valueOf((int) column85.longValue()) : null;
        row[86] = androidCursor.getString(86);
        row[87] = androidCursor.getString(87);
        row[88] = androidCursor.getLong(88);
        row[89] = androidCursor.getLong(89);
        Long column90 = androidCursor.getLong(90);
        row[90] = column90 != null ? Boolean.valueOf(column90.longValue() == 1L) : null;
        Long column91 = androidCursor.getLong(91);
        row[91] = column91 != null ? Boolean.valueOf(column91.longValue() == 1L) : null;
        row[92] = androidCursor.getString(92);
        row[93] = androidCursor.getString(93);
        row[94] = androidCursor.getString(94);
        row[95] = androidCursor.getString(95);
        row[96] = androidCursor.getString(96);
        row[97] = androidCursor.getLong(97);
        // Column 98 is the only double kept at full precision; it goes in as the Double the cursor
        // returned.
        row[98] = androidCursor.getDouble(98);
        row[99] = androidCursor.getString(99);
        Long column100 = androidCursor.getLong(100);
        row[100] = column100 != null ? Boolean.valueOf(column100.longValue() == 1L) : null;
        row[101] = androidCursor.getLong(101);
        row[102] = androidCursor.getLong(102);
        // The last column, 103, is narrowed to int like column 24. A column added after it would
        // take index 104 and need a larger array.
        Long column103 = androidCursor.getLong(103);
        row[103] = column103 != null ? Integer.valueOf((int) column103.longValue()) : null;
        // FunctionN.invoke takes a varargs array, so row supplies the arguments in column order.
        return rowFactory.invoke(row);
    }
}
