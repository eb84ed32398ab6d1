package bytestring;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A collection of unused segments, kept in buckets chosen by the id of the current thread.
 */
public final class v {

    public static final v d = new v();

    /**
     * A sentinel segment to indicate that a bucket's list is currently being taken.
     */
    public static final u a;

    /**
     * The number of buckets, a power of two.
     */
    public static final int b;

    public static final AtomicReference<u>[] c;

    static {
        a = new u(new byte[0], 0, 0, false, false);
        // Rounds 2n-1 down to a power of two so indices can be masked; 4 processors give 7, hence
        // 4 buckets.
        int bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        b = bucketCount;
        AtomicReference[] buckets = new AtomicReference[bucketCount];
        for (int i = 0; i < bucketCount; i++) {
            buckets[i] = new AtomicReference<>();
        }
        c = buckets;
    }

    /**
     * Pops a segment off the pool, or returns a new segment if the pool is empty.
     */
    public static final u b() {
        // Masking with b-1 is a valid modulo only because b is a power of two.
        final int bucketIndex = (int) (Thread.currentThread().getId() & (b - 1L));
        AtomicReference<u> bucket = c[bucketIndex];

        // Swapping in the sentinel claims the bucket, so a concurrent take or push backs off.
        u first = bucket.getAndSet(a);
        if (first == a) {
            return new u(); // Another take is in progress.
        }
        if (first == null) {
            // The sentinel must be cleared, or this bucket would stay claimed.
            bucket.set(null);
            return new u();
        }

        // Restoring the tail also releases the claim; c is reset because it held the bucket's
        // running total.
        bucket.set(first.f);
        first.f = null;
        first.c = 0;
        return first;
    }

    public static final void a(u segment) {
        // Only a segment linked to nothing may be pooled.
        if (!(segment.f == null && segment.g == null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.d) return;

        int bucketIndex = (int) (Thread.currentThread().getId() & (b - 1L));
        AtomicReference<u> bucket = c[bucketIndex];

        u first = bucket.get();
        if (first == a) return; // A take is currently in progress.
        int firstByteCount = first != null ? first.c : 0;
        if (firstByteCount >= 65536) return; // Pool is full.
        segment.f = first;
        segment.b = 0;
        // The head's c holds the bucket total, so at 8192 per segment a bucket caps at eight
        // (65536).
        segment.c = firstByteCount + 8192;
        // A lost race drops the segment instead of retrying.
        if (!bucket.compareAndSet(first, segment)) {
            segment.f = null;
        }
    }
}
