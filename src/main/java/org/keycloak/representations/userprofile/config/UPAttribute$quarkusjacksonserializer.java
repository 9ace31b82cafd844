/*
 * Writes a UPAttribute as one JSON object by reading each property through its getter and emitting
 * it under a shared key from SerializedStrings$quarkusjacksonserializer. An inclusion policy,
 * decoded once per call from the object and the provider, decides property by property whether a
 * value is written. Strings and the boolean are written directly, while the maps and the nested
 * permissions, required and selector objects go to writePOJO, which hands them to the generator's
 * codec and so to whatever serializer is registered for them.
 */
package org.keycloak.representations.userprofile.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Map;

/**
 * Extends the raw StdSerializer, so serialize receives an Object and casts it, and anything other
 * than a UPAttribute throws ClassCastException before any output.
 */
public class UPAttribute$quarkusjacksonserializer extends StdSerializer {

    public UPAttribute$quarkusjacksonserializer() {
        super(UPAttribute.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider) throws IOException {
        UPAttribute value = (UPAttribute) o;
        SerializationInclude include = SerializationInclude.decode(o, provider);

        // Properties follow in alphabetical key order, annotations through validations, so the
        // output order is set by this sequence of blocks, not by the class's field order.
        gen.writeStartObject();

        Map annotations = value.getAnnotations();
        // Each key is written only inside its check, right before its value, so an excluded
        // property produces neither key nor value and the generator never holds a field name
        // without a value.
        if (include.shouldSerialize(annotations)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.annotations);
            gen.writePOJO(annotations);
        }

        String defaultValue = value.getDefaultValue();
        if (include.shouldSerialize(defaultValue)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultValue);
            gen.writeString(defaultValue);
        }

        String displayName = value.getDisplayName();
        if (include.shouldSerialize(displayName)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayName);
            gen.writeString(displayName);
        }

        String group = value.getGroup();
        if (include.shouldSerialize(group)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.group);
            gen.writeString(group);
        }

        boolean multivalued = value.isMultivalued();
        // The primitive is boxed to Boolean for the check, so whether a false value is written is
        // decided by the decoded policy, not by this code.
        if (include.shouldSerialize(multivalued)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.multivalued);
            gen.writeBoolean(multivalued);
        }

        String name = value.getName();
        if (include.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }

        UPAttributePermissions permissions = value.getPermissions();
        if (include.shouldSerialize(permissions)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.permissions);
            gen.writePOJO(permissions);
        }

        UPAttributeRequired required = value.getRequired();
        if (include.shouldSerialize(required)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.required);
            gen.writePOJO(required);
        }

        UPAttributeSelector selector = value.getSelector();
        if (include.shouldSerialize(selector)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.selector);
            gen.writePOJO(selector);
        }

        Map validations = value.getValidations();
        if (include.shouldSerialize(validations)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.validations);
            gen.writePOJO(validations);
        }
        gen.writeEndObject();
    }
}
