/*
 * Wraps a non-null byte array as a Glide Resource. get hands back the same array and getSize
 * reports its length.
 */
package app.fetch;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayFetcher implements Resource<byte[]>
{
    public final byte[] data;

    public ByteArrayFetcher(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }


    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return this.data;
    }

    /**
     * Nothing is released here, so the array stays readable after recycle.
     */
    @Override
    public void recycle() {

    }

    @Override
    public int getSize() {
        return data.length;
    }
}
