package app.domain.download;

/**
 * Место сохранения файла.
 */
public enum StorageLocation {
    /**
     * На sd-карте.
     */
    SD_CARD,

    /**
     * На внутренней памяти устройства.
     */
    DEVICE_MEMORY
}
