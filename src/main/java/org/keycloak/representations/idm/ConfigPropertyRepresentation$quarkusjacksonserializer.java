/*
 * Writes a ConfigPropertyRepresentation as a JSON object of nine properties in a fixed order, each
 * written only when the inclusion rule decoded from the object and provider allows it. Text
 * properties use writeString, and defaultValue and options are passed to Jackson's object writing.
 * The three flags are primitive booleans and are written directly, with no null handling.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ConfigPropertyRepresentation$quarkusjacksonserializer extends StdSerializer<ConfigPropertyRepresentation> {

    public ConfigPropertyRepresentation$quarkusjacksonserializer() {
            super(ConfigPropertyRepresentation.class);
        }

    @Override
    public void serialize(ConfigPropertyRepresentation object, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(object, serializers);
                            gen.writeStartObject();

                    Object defaultValue = object.getDefaultValue();
        if(serializationInclude.shouldSerialize(defaultValue)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultValue);
            // defaultValue is typed Object, so its JSON shape follows its runtime type: an Integer
            // 5 is written as the number 5, and a String as a JSON string.
            gen.writePOJO(defaultValue);
        }

                    String helpText = object.getHelpText();
        if(serializationInclude.shouldSerialize(helpText)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.helpText);
            gen.writeString(helpText);
        }

                    String label = object.getLabel();
        if(serializationInclude.shouldSerialize(label)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.label);
            gen.writeString(label);
        }

                    String name = object.getName();
        if(serializationInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }

                    List<String> options = object.getOptions();
        if(serializationInclude.shouldSerialize(options)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.options);
            // When written, options becomes a JSON array of strings in the list's own order.
            gen.writePOJO(options);
        }

                    boolean readOnly = object.isReadOnly();
        // readOnly is a primitive, so it is boxed for shouldSerialize and can never be null;
        // whether false is left out depends only on the decoded rule.
        if(serializationInclude.shouldSerialize(readOnly)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.readOnly);
            // No null check is needed before writeBoolean here, unlike the Boolean wrappers in the
            // other serializers of this package, because a primitive cannot be null.
            gen.writeBoolean(readOnly);
        }

                    boolean required = object.isRequired();
        if(serializationInclude.shouldSerialize(required)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.required);
            gen.writeBoolean(required);
        }

                    boolean secret = object.isSecret();
        if(serializationInclude.shouldSerialize(secret)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.secret);
            gen.writeBoolean(secret);
        }

                    String type = object.getType();
        if(serializationInclude.shouldSerialize(type)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
            gen.writeString(type);
        }

                            // Ends the object after type; a property placed after this line would
                            // be written outside the object.
                            gen.writeEndObject();
        }
}
