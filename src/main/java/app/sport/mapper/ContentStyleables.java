/*
 * Holds four fixed int tables, cardAttrs, collectionAttrs, rowAttrs and tileAttrs, as public
 * static fields; the abstract class only groups them and declares no methods.
 */
package app.sport.mapper;

public abstract class ContentStyleables {
    public static final int[] cardAttrs = {2130969145, 2130969147, 2130969148, 2130969149};
    public static final int[] collectionAttrs = {2130969114, 2130969475, 2130969477, 2130969479, 2130969482, 2130969483, 2130969486, 2130969673};
    public static final int[] rowAttrs = {2130968680, 2130968681, 2130969116, 2130969120, 2130969134, 2130969137, 2130969141};
    public static final int[] tileAttrs = {2130968680, 2130968681, 2130969116, 2130969118, 2130969134, 2130969137, 2130969141, 2130969142};
}
