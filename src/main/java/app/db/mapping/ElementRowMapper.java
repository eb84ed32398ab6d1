/*
 * Turns the cursor's current row into one object by reading 110 columns by position into an Object
 * array, converting stored integers and reals to the types the factory expects, then handing the
 * whole array to the supplied vararg factory. Column i always lands in slot i, so the factory's
 * parameter order must match the query's select order exactly. The eight leading columns are
 * required and fail fast when null; every other column passes null through unchanged. The cursor
 * must already be on a row, because this mapper never moves it.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.FunctionN;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class ElementRowMapper
  extends Lambda<Object>
  implements Function1<SqlCursor, Object>
{
  /**
   * Called once per invoke with the filled 110-element array as its arguments.
   */
  public final FunctionN factory;

  public ElementRowMapper(FunctionN factory)
  {
    super(1);
    this.factory = factory;
  }
  
  @Override
  public final Object invoke(SqlCursor c)
  {
    FunctionN rowFactory = factory;
    // Sized to the 110 columns read below; every index from 0 to 109 is assigned exactly once
    // before the factory call.
    Object[] row = new Object[110];
    SqlCursor androidCursor = c;
    String column0 = androidCursor.getString(0);
    // Columns 0 to 7 are required: checkNotNull throws a NullPointerException here instead of
    // passing null to the factory.
    Intrinsics.checkNotNull(column0);
    row[0] = column0;
    String column1 = androidCursor.getString(1);
    Intrinsics.checkNotNull(column1);
    row[1] = column1;
    String column2 = androidCursor.getString(2);
    Intrinsics.checkNotNull(column2);
    row[2] = column2;
    String column3 = androidCursor.getString(3);
    Intrinsics.checkNotNull(column3);
    row[3] = column3;
    String column4 = androidCursor.getString(4);
    Intrinsics.checkNotNull(column4);
    row[4] = column4;
    // Column 5 is the only required integer column, and it stays a boxed Long rather than being
    // narrowed.
    Long column5 = androidCursor.getLong(5);
    Intrinsics.checkNotNull(column5);
    row[5] = column5;
    String column6 = androidCursor.getString(6);
    Intrinsics.checkNotNull(column6);
    row[6] = column6;
    String column7 = androidCursor.getString(7);
    Intrinsics.checkNotNull(column7);
    row[7] = column7;
    // From column 8 on, plain strings and longs go in as read, with SQL NULL arriving as null.
    row[8] = androidCursor.getString(8);
    row[9] = androidCursor.getString(9);
    row[10] = androidCursor.getString(10);
    row[11] = androidCursor.getString(11);
    row[12] = androidCursor.getString(12);
    row[13] = androidCursor.getString(13);
    row[14] = androidCursor.getString(14);
    row[15] = androidCursor.getString(15);
    // Boolean columns (16, 23, 27, 29, 36, 39, 47 to 55, 61, 64, 96, 97, 106) are stored as
    // integers and decoded by the same rule.
    Long column16 = androidCursor.getLong(16);
    Boolean value16;
    if (column16 != null) {
      // Only exactly 1 becomes true, so 0 gives false and so do other values such as 2 or -1; NULL
      // stays null rather than defaulting to false.
      value16 = Boolean.valueOf(column16.longValue() == 1L);
    } else {
      value16 = null;
    }
    row[16] = value16;
    // Plain Long columns such as this one keep all 64 bits.
    row[17] = androidCursor.getLong(17);
    row[18] = androidCursor.getString(18);
    row[19] = androidCursor.getString(19);
    row[20] = androidCursor.getString(20);
    row[21] = androidCursor.getString(21);
    row[22] = androidCursor.getLong(22);
    Long column23 = androidCursor.getLong(23);
    Boolean value23;
    if (column23 != null) {
      value23 = Boolean.valueOf(column23.longValue() == 1L);
    } else {
      value23 = null;
    }
    row[23] = value23;
    row[24] = androidCursor.getLong(24);
    row[25] = androidCursor.getLong(25);
    row[26] = androidCursor.getLong(26);
    Long column27 = androidCursor.getLong(27);
    Boolean value27;
    if (column27 != null) {
      value27 = Boolean.valueOf(column27.longValue() == 1L);
    } else {
      value27 = null;
    }
    row[27] = value27;
    row[28] = androidCursor.getString(28);
    Long column29 = androidCursor.getLong(29);
    Boolean value29;
    if (column29 != null) {
      value29 = Boolean.valueOf(column29.longValue() == 1L);
    } else {
      value29 = null;
    }
    row[29] = value29;
    // Integer columns (30, 65, 68, 69, 71, 75, 83 to 89, 91, 109) are narrowed from Long the same
    // way.
    Long column30 = androidCursor.getLong(30);
    Integer value30;
    if (column30 != null) {
      // The int cast keeps only the low 32 bits: 5 stays 5, but 4294967297 becomes 1 and
      // 2147483648 becomes -2147483648, with no overflow error.
      value30 = Integer.valueOf((int)column30.longValue());
    } else {
      value30 = null;
    }
    row[30] = value30;
    row[31] = androidCursor.getString(31);
    row[32] = androidCursor.getLong(32);
    row[33] = androidCursor.getString(33);
    // Columns 34, 35 and 41 are read as Double and narrowed to Float.
    Double column34 = androidCursor.getDouble(34);
    Float value34;
    if (column34 != null) {
      // Narrowing loses precision, so 0.1 becomes about 0.100000001, and values beyond the Float
      // range become infinity.
      value34 = Float.valueOf((float)column34.doubleValue());
    } else {
      value34 = null;
    }
    row[34] = value34;
    Double column35 = androidCursor.getDouble(35);
    Float value35;
    if (column35 != null) {
      value35 = Float.valueOf((float)column35.doubleValue());
    } else {
      value35 = null;
    }
    row[35] = value35;
    Long column36 = androidCursor.getLong(36);
    Boolean value36;
    if (column36 != null) {
      value36 = Boolean.valueOf(column36.longValue() == 1L);
    } else {
      value36 = null;
    }
    row[36] = value36;
    row[37] = androidCursor.getString(37);
    row[38] = androidCursor.getString(38);
    Long column39 = androidCursor.getLong(39);
    Boolean value39;
    if (column39 != null) {
      value39 = Boolean.valueOf(column39.longValue() == 1L);
    } else {
      value39 = null;
    }
    row[39] = value39;
    row[40] = androidCursor.getLong(40);
    Double column41 = androidCursor.getDouble(41);
    Float value41;
    if (column41 != null) {
      value41 = Float.valueOf((float)column41.doubleValue());
    } else {
      value41 = null;
    }
    row[41] = value41;
    row[42] = androidCursor.getLong(42);
    row[43] = androidCursor.getLong(43);
    row[44] = androidCursor.getLong(44);
    row[45] = androidCursor.getLong(45);
    row[46] = androidCursor.getString(46);
    // Columns 47 through 55 form a run of nine booleans decoded with the same 1-means-true rule.
    Long column47 = androidCursor.getLong(47);
    Boolean value47;
    if (column47 != null) {
      value47 = Boolean.valueOf(column47.longValue() == 1L);
    } else {
      value47 = null;
    }
    row[47] = value47;
    Long column48 = androidCursor.getLong(48);
    Boolean value48;
    if (column48 != null) {
      value48 = Boolean.valueOf(column48.longValue() == 1L);
    } else {
      value48 = null;
    }
    row[48] = value48;
    Long column49 = androidCursor.getLong(49);
    Boolean value49;
    if (column49 != null) {
      value49 = Boolean.valueOf(column49.longValue() == 1L);
    } else {
      value49 = null;
    }
    row[49] = value49;
    Long column50 = androidCursor.getLong(50);
    Boolean value50;
    if (column50 != null) {
      value50 = Boolean.valueOf(column50.longValue() == 1L);
    } else {
      value50 = null;
    }
    row[50] = value50;
    Long column51 = androidCursor.getLong(51);
    Boolean value51;
    if (column51 != null) {
      value51 = Boolean.valueOf(column51.longValue() == 1L);
    } else {
      value51 = null;
    }
    row[51] = value51;
    Long column52 = androidCursor.getLong(52);
    Boolean value52;
    if (column52 != null) {
      value52 = Boolean.valueOf(column52.longValue() == 1L);
    } else {
      value52 = null;
    }
    row[52] = value52;
    Long column53 = androidCursor.getLong(53);
    Boolean value53;
    if (column53 != null) {
      value53 = Boolean.valueOf(column53.longValue() == 1L);
    } else {
      value53 = null;
    }
    row[53] = value53;
    Long column54 = androidCursor.getLong(54);
    Boolean value54;
    if (column54 != null) {
      value54 = Boolean.valueOf(column54.longValue() == 1L);
    } else {
      value54 = null;
    }
    row[54] = value54;
    Long column55 = androidCursor.getLong(55);
    Boolean value55;
    if (column55 != null) {
      value55 = Boolean.valueOf(column55.longValue() == 1L);
    } else {
      value55 = null;
    }
    row[55] = value55;
    row[56] = androidCursor.getString(56);
    row[57] = androidCursor.getString(57);
    row[58] = androidCursor.getString(58);
    row[59] = androidCursor.getString(59);
    row[60] = androidCursor.getString(60);
    Long column61 = androidCursor.getLong(61);
    Boolean value61;
    if (column61 != null) {
      value61 = Boolean.valueOf(column61.longValue() == 1L);
    } else {
      value61 = null;
    }
    row[61] = value61;
    row[62] = androidCursor.getString(62);
    row[63] = androidCursor.getLong(63);
    Long column64 = androidCursor.getLong(64);
    Boolean value64;
    if (column64 != null) {
      value64 = Boolean.valueOf(column64.longValue() == 1L);
    } else {
      value64 = null;
    }
    row[64] = value64;
    Long column65 = androidCursor.getLong(65);
    Integer value65;
    if (column65 != null) {
      value65 = Integer.valueOf((int)column65.longValue());
    } else {
      value65 = null;
    }
    row[65] = value65;
    row[66] = androidCursor.getString(66);
    row[67] = androidCursor.getString(67);
    Long column68 = androidCursor.getLong(68);
    Integer value68;
    if (column68 != null) {
      value68 = Integer.valueOf((int)column68.longValue());
    } else {
      value68 = null;
    }
    row[68] = value68;
    Long column69 = androidCursor.getLong(69);
    Integer value69;
    if (column69 != null) {
      value69 = Integer.valueOf((int)column69.longValue());
    } else {
      value69 = null;
    }
    row[69] = value69;
    // Unlike its neighbours 69 and 71, column 70 is not narrowed, so the factory sees a Long in
    // this slot.
    row[70] = androidCursor.getLong(70);
    Long column71 = androidCursor.getLong(71);
    Integer value71;
    if (column71 != null) {
      value71 = Integer.valueOf((int)column71.longValue());
    } else {
      value71 = null;
    }
    row[71] = value71;
    row[72] = androidCursor.getString(72);
    row[73] = androidCursor.getLong(73);
    row[74] = androidCursor.getLong(74);
    Long column75 = androidCursor.getLong(75);
    Integer value75;
    if (column75 != null) {
      value75 = Integer.valueOf((int)column75.longValue());
    } else {
      value75 = null;
    }
    row[75] = value75;
    row[76] = androidCursor.getLong(76);
    row[77] = androidCursor.getLong(77);
    row[78] = androidCursor.getString(78);
    row[79] = androidCursor.getString(79);
    row[80] = androidCursor.getString(80);
    row[81] = androidCursor.getString(81);
    row[82] = androidCursor.getString(82);
    Long column83 = androidCursor.getLong(83);
    Integer value83;
    if (column83 != null) {
      value83 = Integer.valueOf((int)column83.longValue());
    } else {
      value83 = null;
    }
    row[83] = value83;
    Long column84 = androidCursor.getLong(84);
    Integer value84;
    if (column84 != null) {
      value84 = Integer.valueOf((int)column84.longValue());
    } else {
      value84 = null;
    }
    row[84] = value84;
    Long column85 = androidCursor.getLong(85);
    Integer value85;
    if (column85 != null) {
      value85 = Integer.valueOf((int)column85.longValue());
    } else {
      value85 = null;
    }
    row[85] = value85;
    Long column86 = androidCursor.getLong(86);
    Integer value86;
    if (column86 != null) {
      value86 = Integer.valueOf((int)column86.longValue());
    } else {
      value86 = null;
    }
    row[86] = value86;
    Long column87 = androidCursor.getLong(87);
    Integer value87;
    if (column87 != null) {
      value87 = Integer.valueOf((int)column87.longValue());
    } else {
      value87 = null;
    }
    row[87] = value87;
    Long column88 = androidCursor.getLong(88);
    Integer value88;
    if (column88 != null) {
      value88 = Integer.valueOf((int)column88.longValue());
    } else {
      value88 = null;
    }
    row[88] = value88;
    Long column89 = androidCursor.getLong(89);
    Integer value89;
    if (column89 != null) {
      value89 = Integer.valueOf((int)column89.longValue());
    } else {
      value89 = null;
    }
    row[89] = value89;
    row[90] = androidCursor.getString(90);
    Long column91 = androidCursor.getLong(91);
    Integer value91;
    if (column91 != null) {
      value91 = Integer.valueOf((int)column91.longValue());
    } else {
      value91 = null;
    }
    row[91] = value91;
    row[92] = androidCursor.getString(92);
    row[93] = androidCursor.getString(93);
    row[94] = androidCursor.getLong(94);
    row[95] = androidCursor.getLong(95);
    Long column96 = androidCursor.getLong(96);
    Boolean value96;
    if (column96 != null) {
      value96 = Boolean.valueOf(column96.longValue() == 1L);
    } else {
      value96 = null;
    }
    row[96] = value96;
    Long column97 = androidCursor.getLong(97);
    Boolean value97;
    if (column97 != null) {
      value97 = Boolean.valueOf(column97.longValue() == 1L);
    } else {
      value97 = null;
    }
    row[97] = value97;
    row[98] = androidCursor.getString(98);
    row[99] = androidCursor.getString(99);
    row[100] = androidCursor.getString(100);
    row[101] = androidCursor.getString(101);
    row[102] = androidCursor.getString(102);
    row[103] = androidCursor.getLong(103);
    // Column 104 is the only real column kept as Double, not narrowed to Float as 34, 35 and 41
    // are.
    row[104] = androidCursor.getDouble(104);
    row[105] = androidCursor.getString(105);
    Long column106 = androidCursor.getLong(106);
    Boolean value106;
    if (column106 != null) {
      value106 = Boolean.valueOf(column106.longValue() == 1L);
    } else {
      value106 = null;
    }
    row[106] = value106;
    row[107] = androidCursor.getLong(107);
    row[108] = androidCursor.getLong(108);
    // This last column sits at index row.length - 1, so adding a column means growing the array
    // and changing the factory together.
    Long column109 = androidCursor.getLong(109);
    Integer value109;
    if (column109 != null) {
      value109 = Integer.valueOf((int)column109.longValue());
    } else {
      value109 = null;
    }
    row[109] = value109;
    // The array becomes the factory's argument list, so the element at index k binds to the
    // factory's (k+1)-th parameter.
    return rowFactory.invoke(row);
  }
}
