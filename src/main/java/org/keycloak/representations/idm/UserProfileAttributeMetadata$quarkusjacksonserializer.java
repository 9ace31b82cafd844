/*
 * Turns a UserProfileAttributeMetadata into one JSON object by reading nine getters in a fixed
 * order and writing each one as a named field. A field is written only if the inclusion rule
 * accepts its value, and that rule is worked out once per call from the instance and the
 * serializer provider, so one decision governs every field. Strings and booleans are written
 * directly. Annotations and validators go through writePOJO, which hands them to whatever
 * serializer the provider finds for their runtime type. Key names come from shared constants, so
 * renaming a JSON key means changing those constants.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class UserProfileAttributeMetadata$quarkusjacksonserializer extends StdSerializer {
    /**
     * Passing UserProfileAttributeMetadata as the handled type lets the provider pick this
     * serializer for that class.
     */
    public UserProfileAttributeMetadata$quarkusjacksonserializer() {
        super(UserProfileAttributeMetadata.class);
    }

    @Override
    public void serialize(Object obj, JsonGenerator jgen, SerializerProvider prov) throws IOException {
        var instance = (UserProfileAttributeMetadata) obj;
        // This is computed before writeStartObject so one decision covers all nine fields; a value
        // the rule rejects leaves its key out entirely instead of writing it as JSON null.
        var inclusion = JacksonMapperUtil.SerializationInclude.decode(instance, prov);
        jgen.writeStartObject();
        {
            var value = instance.getAnnotations();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.annotations);
                // writePOJO defers to the provider's serializer for the runtime type of the
                // annotations value, so its nested content follows the mapper's own configuration
                // rather than anything coded here.
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getDefaultValue();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultValue);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.getDisplayName();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayName);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.getGroup();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.group);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.isMultivalued();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.multivalued);
                // The three flags use writeBoolean, so they come out as bare JSON true or false,
                // not as strings.
                jgen.writeBoolean(value);
            }
        }
        {
            var value = instance.getName();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.isReadOnly();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.readOnly);
                jgen.writeBoolean(value);
            }
        }
        {
            var value = instance.isRequired();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.required);
                jgen.writeBoolean(value);
            }
        }
        {
            var value = instance.getValidators();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.validators);
                jgen.writePOJO(value);
            }
        }
        // Closes the object opened above; every field block must run between the two calls, since
        // writing a field name outside an open object makes the generator throw.
        jgen.writeEndObject();
    }
}
