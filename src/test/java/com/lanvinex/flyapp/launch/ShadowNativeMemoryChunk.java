package com.lanvinex.flyapp.launch;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * The host has no native memory for Fresco's pools: NativeMemoryChunk's native calls keep each chunk in a Java
 * array here, found by its "address" (the chunk's start plus an offset, as the chunk computes it).
 * robolectric.properties names this shadow for every run, beside ShadowSoLoader.
 */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> chunks = new TreeMap<>();
    private static long next = 1L << 32;

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 16L;
        chunks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        chunks.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunks.floorEntry(address);
        System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunks.floorEntry(address);
        System.arraycopy(array, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long destination, long source, int count) {
        Map.Entry<Long, byte[]> to = chunks.floorEntry(destination);
        Map.Entry<Long, byte[]> from = chunks.floorEntry(source);
        System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (destination - to.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> chunk = chunks.floorEntry(address);
        return chunk.getValue()[(int) (address - chunk.getKey())];
    }
}
