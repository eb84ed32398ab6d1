package tv.fenvinor.util;

import android.os.Parcel;

import java.util.HashMap;

/**
 * Reads back the nullable values that the models write with {@link Parcel#writeValue(Object)}:
 * each read takes exactly one value, so a null written stays null and the next read stays in step.
 * Maps go through {@link #writeHashMap} and {@link #readHashMap} as a pair.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    public static String readString(Parcel in) {
        return (String) in.readValue(String.class.getClassLoader());
    }

    public static Integer readInteger(Parcel in) {
        return (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static Long readLong(Parcel in) {
        return (Long) in.readValue(Long.class.getClassLoader());
    }

    public static Boolean readBoolean(Parcel in) {
        return (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static Double readDouble(Parcel in) {
        return (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * A null map is written as a count of -1 and reads back as null; an empty map reads back
     * empty.
     */
    public static void writeHashMap(Parcel dest, HashMap map) {
        dest.writeMap(map);
    }

    public static HashMap readHashMap(Parcel in) {
        return in.readHashMap(ParcelReader.class.getClassLoader());
    }

    /** An unset (null) flag counts as false. */
    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }
}
