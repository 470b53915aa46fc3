package app.data;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import s6.u_2;

final class GsonRequestBodyConverter<T> implements ga.e_2<T, RequestBody> {
    /**
     * The declared charset matches the UTF-8 writer below, so the header agrees with the bytes
     * sent.
     */
    private static final MediaType MEDIA_TYPE = MediaType.b("application/json; charset=UTF-8");
    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    private final s6.e_2 gson;
    private final u_2<T> typeAdapter;

    GsonRequestBodyConverter(s6.e_2 gson, u_2<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        l9.b_2 buffer = new l9.b_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.h0(), UTF_8);
        y6.b_2 jsonWriter = gson.o(writer);
        typeAdapter.c(jsonWriter, value);
        // Closing before reading the buffer makes any text still held by the character writer
        // reach it.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.k0());
    }
}
