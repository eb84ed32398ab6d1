package app.player.resources;

/**
 * Five public int arrays of fixed values, with no methods. The values in each array are in
 * ascending order, and LIST_ATTRS has 25 entries while EXTENDED_LIST_ATTRS has 33. The two overlap
 * heavily, and the single value in TITLE_ATTRS also appears in EXTENDED_LIST_ATTRS.
 */
public abstract class PlayerStyleableAttrs {
    public static final int[] TITLE_ATTRS = {2130969423};
    public static final int[] LABEL_ATTRS = {2130968848};
    public static final int[] FRAME_ATTRS = {2130968971, 2130969217, 2130969462, 2130969463};
    public static final int[] LIST_ATTRS = {2130968612, 2130968613, 2130968663, 2130968664, 2130968712, 2130968829, 2130968964,
            2130969392, 2130969393, 2130969421, 2130969429, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
            2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969494, 2130969632, 2130969656, 2130969674};
    public static final int[] EXTENDED_LIST_ATTRS = {2130968612, 2130968613, 2130968646, 2130968664, 2130968712, 2130968829, 2130968876,
            2130968964, 2130969076, 2130969077, 2130969144, 2130969392, 2130969393, 2130969394, 2130969421, 2130969423,
            2130969429, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969487, 2130969492, 2130969494,
            2130969498, 2130969547, 2130969632, 2130969656, 2130969674, 2130969678, 2130969679, 2130969680};
    public static final int[] ITEM_ATTRS = {2130968648, 2130968915, 2130969104};
}
