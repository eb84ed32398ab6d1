/*
 * Stores a random UUID in a file and reads the file back as text. Both methods hold the same
 * static lock, so within this class a read never overlaps a write from another thread. writeUuid
 * replaces the file contents with a fresh UUID on each call. readUuid returns whatever bytes the
 * file holds, decoded as UTF-8.
 */
package app.apm.repository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import timber.log.Timber;

public final class FileIdStorage {
    public static final FileIdStorage INSTANCE = new FileIdStorage();
    public static final Object lock = new Object();
    public static String uuid = null;

    public final String readUuid(File file) throws IOException {
        String result;
        synchronized (lock) {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                // The whole file is read into one array sized from its length, so an empty file
                // yields an empty string.
                byte[] bytes = new byte[(int) randomAccessFile.length()];
                randomAccessFile.readFully(bytes);
                result = new String(bytes, Charsets.UTF_8);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(randomAccessFile, th);
                }
            }
            // On the success path the file is closed without a pending cause.
            CloseableKt.closeFinally(randomAccessFile, null);
        }
        return result;
    }

    public final void writeUuid(File file) throws IOException {
        synchronized (lock) {
            FileOutputStream fileOutputStream = null;
            try {
                // Opening with FileOutputStream truncates any existing content, so afterwards the
                // file holds only the new 36-character UUID.
                fileOutputStream = new FileOutputStream(file);
                String uuid2 = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid2, "UUID.randomUUID().toString()");
                byte[] bytes = uuid2.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                fileOutputStream.write(bytes);
            } finally {
                if (fileOutputStream != null) {
                    // A failure while closing is only logged.
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        Timber.tag("Acme.CONTROLLER").e(e);
                    }
                }
            }
        }
    }
}
