/*
 * Serializes Retrofit request bodies as JSON through Gson and parses response bodies as protobuf
 * messages. Request conversion is offered for every type. Response conversion is offered only when
 * the declared type is a concrete class assignable to MessageLite; otherwise null is returned and
 * Retrofit tries its other converter factories. The message's parser is looked up by reflection on
 * the class.
 */
package app.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonProtoConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonProtoConverterFactory(Gson gson) {
        this.gson = gson;
    }
    public static GsonProtoConverterFactory create(Gson gson) {
        return new GsonProtoConverterFactory(Objects.requireNonNull(gson, "gson == null"));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Never returns null, so this factory claims every request body type and serializes it
        // with the configured Gson.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Parameterized or wildcard types are declined because only plain classes can be checked
        // against MessageLite.
        if (!(type instanceof Class)) {
            return null;
        }

        Class<MessageLite> c = MessageLite.class;
        Class<?> cls = (Class<?>) type;
        if (!c.isAssignableFrom(cls)) {
            return null;
        }

        // Find a protobuf message parser either by calling the "parser()" static method or by finding the "PARSER" field.
        Parser<MessageLite> parser = null;
        try {
            @SuppressWarnings("JavaReflectionMemberAccess")
                    Method parserGetter = cls.getDeclaredMethod("parser");
            //noinspection unchecked
            parser = (Parser<MessageLite>) parserGetter.invoke(null);
        } catch (InvocationTargetException e) {
            // The parser() method exists but threw, so its cause is rethrown unchecked instead of
            // falling back to the field.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException oldVarLite) {
            // Falls back to a static PARSER field when no accessible parser() method is declared;
            // if neither exists, the error names the class.
            try {
                java.lang.reflect.Field parserField = cls.getDeclaredField("PARSER");
                //noinspection unchecked
                parser = (Parser<MessageLite>) parserField.get(null);
            } catch (NoSuchFieldException | IllegalAccessException varLite) {
                throw new IllegalArgumentException(
                        "Found a protobuf message but " + cls.getName() + " had no parser() method or PARSER field.",
                        varLite);
            }
        }

        // No extension registry is given, so parsing uses the parser's plain parseFrom.
        return new ProtoResponseBodyConverter<>(parser, null);
    }
}
