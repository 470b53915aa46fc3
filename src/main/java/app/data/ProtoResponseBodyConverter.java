/*
 * Parses a response body into a protobuf message with the given parser, using an extension
 * registry only when one was supplied.
 */
package app.data;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ProtoResponseBodyConverter<T extends MessageLite> implements Converter<ResponseBody, T> {

    private final Parser<T> parser;
    private final ExtensionRegistryLite extensionRegistry;

    ProtoResponseBodyConverter(Parser<T> parser, ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return extensionRegistry == null ? parser.parseFrom(value.byteStream())
                    : parser.parseFrom(value.byteStream(), extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Malformed protobuf data surfaces as an unchecked exception rather than an
            // IOException.
            throw new RuntimeException(e);
        } finally {
            // The body is closed in all cases, after a successful parse or on failure, releasing
            // the underlying connection.
            value.close();
        }
    }
}
