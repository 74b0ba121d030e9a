package app.fetch;

import c9.x_2;

import androidx.annotation.NonNull;

import w9.l_2;

/**
 * Holds one array for its whole life; get returns that same reference, so callers share it.
 */
public class ByteArrayFetcher implements x_2<byte[]>
{
    public final byte[] data;

    public ByteArrayFetcher(byte[] data) {
        this.data = l_2.e(data);
    }


    @NonNull
    @Override
    public Class<byte[]> a() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public void recycle() {

    }

    /**
     * Size is the array length in bytes. recycle has nothing to release.
     */
    @Override
    public int getSize() {
        return data.length;
    }
}
