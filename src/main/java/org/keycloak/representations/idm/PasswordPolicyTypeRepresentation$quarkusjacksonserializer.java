/*
 * Writes a PasswordPolicyTypeRepresentation as a flat JSON object of four strings and one boolean,
 * each read through its getter and written only when the inclusion rule decoded from the provider
 * accepts it.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class PasswordPolicyTypeRepresentation$quarkusjacksonserializer extends StdSerializer {

    public PasswordPolicyTypeRepresentation$quarkusjacksonserializer() {
        super(PasswordPolicyTypeRepresentation.class);
    }

    @Override
    public void serialize(final Object o, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException {
        final PasswordPolicyTypeRepresentation value = (PasswordPolicyTypeRepresentation) o;
        // The rule is decoded once from the object and provider and applied to each property in
        // turn, so a change to the provider's inclusion setting affects all five keys alike.
        final JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        gen.writeStartObject();
        final String configType = value.getConfigType();
        // A string that the rule rejects produces no key at all rather than a JSON null, so an
        // absent configType means the rule left it out.
        if (serializationInclude.shouldSerialize(configType)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.configType);
            gen.writeString(configType);
        }
        final String defaultValue = value.getDefaultValue();
        if (serializationInclude.shouldSerialize(defaultValue)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultValue);
            gen.writeString(defaultValue);
        }
        final String displayName = value.getDisplayName();
        if (serializationInclude.shouldSerialize(displayName)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayName);
            gen.writeString(displayName);
        }
        final String id = value.getId();
        if (serializationInclude.shouldSerialize(id)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }
        final boolean multipleSupported = value.isMultipleSupported();
        // multipleSupported is a primitive, so it is boxed for the check, is never null and is
        // written with writeBoolean.
        if (serializationInclude.shouldSerialize(multipleSupported)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.multipleSupported);
            gen.writeBoolean(multipleSupported);
        }
        gen.writeEndObject();
    }
}
