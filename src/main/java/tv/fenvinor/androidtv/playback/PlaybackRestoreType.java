package tv.fenvinor.androidtv.playback;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Этот тип показывает каким образом продолжить воспроизведение видео: с места остановки
 * (CONTINUE), вопрос спрашивать с места остановки или с начала (ASK) или с начала (FROM_BEGINNING)
 */
public enum PlaybackRestoreType implements Parcelable {
    CONTINUE(0),// Если (CONTINUE), то всегда продолжаем просмотр с места остановки
    ASK(1),// Если (ASK), то всегда спрашиваем, а продолжить или начать заново
    FROM_BEGINNING(2),// Если (FROM_BEGINNING), то продолжать ничего не спрашиваем и всегда запускаем с начала
    ;

    final private int value;
    PlaybackRestoreType(int value){ this.value=value; }
    public int getValue() { return value; }

    private static final SparseArray valuesByCode = new SparseArray();

    static {
        for (PlaybackRestoreType type : values()) {
            valuesByCode.put(type.value, type);
        }
    }

    /**
     * This looks up by the explicit value, not the ordinal. An unknown value returns null.
     */
    public static PlaybackRestoreType fromValue(int value){
        return (PlaybackRestoreType)valuesByCode.get(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parceling uses ordinal(), while fromValue uses value. The two coincide only while the
        // constants stay in the order 0, 1, 2.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PlaybackRestoreType createFromParcel(Parcel in) {
            // This reads the ordinal back as an index into values(). An out-of-range integer
            // throws ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public PlaybackRestoreType[] newArray(int size) {
            return new PlaybackRestoreType[size];
        }
    };
}
