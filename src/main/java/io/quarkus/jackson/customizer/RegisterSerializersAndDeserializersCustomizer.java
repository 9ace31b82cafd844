/*
 * Registers JSON support on a Jackson ObjectMapper. A module named VertxTypes maps the Vert.x
 * JsonArray and JsonObject types to their serializers and deserializers, and the Java time, JDK 8
 * and parameter-names modules are registered after it.
 */
package io.quarkus.jackson.customizer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import io.quarkus.jackson.ObjectMapperCustomizer;
import io.quarkus.vertx.runtime.jackson.JsonArrayDeserializer;
import io.quarkus.vertx.runtime.jackson.JsonArraySerializer;
import io.quarkus.vertx.runtime.jackson.JsonObjectDeserializer;
import io.quarkus.vertx.runtime.jackson.JsonObjectSerializer;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import jakarta.inject.Singleton;

@Singleton
public class RegisterSerializersAndDeserializersCustomizer implements ObjectMapperCustomizer {

    @Override
    public void customize(ObjectMapper objectMapper) {

        // Each Vert.x type gets both a serializer and a deserializer, so writing and reading go
        // through the same module.
        SimpleModule module = new SimpleModule("VertxTypes");
        module.addSerializer(JsonArray.class, new JsonArraySerializer());
        module.addDeserializer(JsonArray.class, new JsonArrayDeserializer());
        module.addSerializer(JsonObject.class, new JsonObjectSerializer());
        module.addDeserializer(JsonObject.class, new JsonObjectDeserializer());

        objectMapper.registerModule(module);
        objectMapper.registerModule(new JavaTimeModule());
        objectMapper.registerModule(new Jdk8Module());
        objectMapper.registerModule(new ParameterNamesModule());
    }

    @Override
    public int priority() {
        // The value is 100 above Integer.MIN_VALUE, near the bottom of the int range; how that
        // ranks this customizer against others rests on how ObjectMapperCustomizer compares
        // priorities.
        return Integer.MIN_VALUE + 100;
    }
}
