package bytestring;

public abstract class a {

    public static final byte[] a;

    static {
        g.a companion = g.k;
        // Standard alphabet of 26+26+10+2 = 64 symbols; a symbol's position is its digit value.
        a = companion.c("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789+/").i_2;
        // The URL-safe alphabet is built but its result is not kept.
        companion.c("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789-_");
    }
}
