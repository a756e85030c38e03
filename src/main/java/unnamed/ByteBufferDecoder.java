/*
 * Turns a held BufferSource into a byte-array resource: the source's ByteBuffer goes through
 * ByteBuffers.toBytes and the result is wrapped in a new ByteArrayResource.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferDecoder implements ResourceConverter<BufferSource, byte[]> {

    //region Methods
    @Override
    public ResourceHolder<byte[]> decode(ResourceHolder<BufferSource> source, DecodeOptions options) {
        BufferSource sourceData = source.get();
        ByteBuffer byteBuffer = sourceData.getBuffer();

        return new ByteArrayResource(ByteBuffers.toBytes(byteBuffer));
    }
    //endregion
}
