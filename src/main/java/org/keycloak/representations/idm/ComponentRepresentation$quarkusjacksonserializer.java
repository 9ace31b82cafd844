/*
 * Writes a ComponentRepresentation as a JSON object and is the writing side of the deserializer
 * for the same type. It emits config, id, name, parentId, providerId, providerType and subType in
 * that order, the same seven properties that deserializer sets. Each is written only when the
 * inclusion rule decoded at the start allows its value.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.common.util.MultivaluedHashMap;

public class ComponentRepresentation$quarkusjacksonserializer extends StdSerializer<ComponentRepresentation> {

    public ComponentRepresentation$quarkusjacksonserializer() {
            super(ComponentRepresentation.class);
        }

    @Override
    public void serialize(ComponentRepresentation object, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // One decoded rule governs all seven properties. If it lets nulls through, a null property
        // is written as JSON null, which the deserializer then skips, so that property stays unset
        // after a round trip.
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(object, serializers);
                            gen.writeStartObject();

                    MultivaluedHashMap<String, String> config = object.getConfig();
        if(serializationInclude.shouldSerialize(config)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
            // Passed to writePOJO, so the layout of the multimap is whatever Jackson's serializer
            // for MultivaluedHashMap produces, not something decided here.
            gen.writePOJO(config);
        }

                    String id = object.getId();
        if(serializationInclude.shouldSerialize(id)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }

                    String name = object.getName();
        if(serializationInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }

                    String parentId = object.getParentId();
        if(serializationInclude.shouldSerialize(parentId)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.parentId);
            gen.writeString(parentId);
        }

                    String providerId = object.getProviderId();
        if(serializationInclude.shouldSerialize(providerId)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerId);
            gen.writeString(providerId);
        }

                    String providerType = object.getProviderType();
        if(serializationInclude.shouldSerialize(providerType)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerType);
            gen.writeString(providerType);
        }

                    String subType = object.getSubType();
        if(serializationInclude.shouldSerialize(subType)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.subType);
            gen.writeString(subType);
        }

                            // Closes the object; this method does not flush the generator, so
                            // flushing is left to the caller.
                            gen.writeEndObject();
        }
}
