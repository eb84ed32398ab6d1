package player.contract;

/**
 * Отличительная метка плеера для каких-либо
 * целей классификаци.
 */
public interface PlayerTag {
}
