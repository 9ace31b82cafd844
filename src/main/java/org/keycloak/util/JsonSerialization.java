/*
 * Wraps one shared, static Jackson ObjectMapper for reading and writing JSON. Writes leave out
 * null properties. Reads ignore unknown properties and accept a single value where an array is
 * expected. A mix-in routes the audience of JsonWebToken through StringOrArraySerializer. Every
 * helper delegates to that same mapper, so changes to its settings reach every caller.
 */
package org.keycloak.util;

import java.io.IOException;
import java.io.InputStream;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.keycloak.representations.JsonWebToken;

/**
 * The JSON mapping of tokens and documents: null values left out, unknown properties ignored, the JWT "aud" claim
 * written as a string when it holds one audience and as an array otherwise (RFC 7519 section 4.1.3).
 */
public class JsonSerialization {

    /**
     * Public and mutable, so reconfiguring it changes every helper below.
     * ACCEPT_SINGLE_VALUE_AS_ARRAY lets an "aud" written as one string read back into a String[]
     * audience, matching the serializer's output.
     */
    public static final ObjectMapper mapper = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
            .addMixIn(JsonWebToken.class, JsonWebTokenMixIn.class);

    public static byte[] writeValueAsBytes(Object obj) throws IOException {
        return mapper.writeValueAsBytes(obj);
    }

    public static String writeValueAsString(Object obj) throws IOException {
        return mapper.writeValueAsString(obj);
    }

    public static <T> T readValue(byte[] bytes, Class<T> type) throws IOException {
        return mapper.readValue(bytes, type);
    }

    public static <T> T readValue(String string, Class<T> type) throws IOException {
        return mapper.readValue(string, type);
    }

    public static <T> T readValue(InputStream stream, Class<T> type) throws IOException {
        return mapper.readValue(stream, type);
    }

    public static ObjectNode createObjectNode() {
        return mapper.createObjectNode();
    }

    /**
     * Attaches the serializer to JsonWebToken's getAudience without changing that class.
     */
    abstract static class JsonWebTokenMixIn {

        @JsonSerialize(using = StringOrArraySerializer.class)
        abstract String[] getAudience();
    }

    static class StringOrArraySerializer extends JsonSerializer<String[]> {

        @Override
        public void serialize(String[] value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            // {"a"} is written as "a", while {"a","b"} and an empty array are written as arrays. A
            // null audience is left out by NON_NULL before it reaches this serializer.
            if (value.length == 1) {
                gen.writeString(value[0]);
            } else {
                gen.writeArray(value, 0, value.length);
            }
        }
    }
}
