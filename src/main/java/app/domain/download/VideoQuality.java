/*
 * Three quality levels, SD through FULL_HD, as plain constants.
 */
package app.domain.download;

/**
 * Качество видео.
 */
public enum VideoQuality {
    SD,

    HD,

    FULL_HD
}
