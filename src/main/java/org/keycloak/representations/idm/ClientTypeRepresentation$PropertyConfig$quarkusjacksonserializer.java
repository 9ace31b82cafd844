/*
 * Writes a ClientTypeRepresentation.PropertyConfig as a JSON object with at most two keys,
 * applicable and value, each written only when the inclusion rule decoded from the object and
 * provider allows it.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientTypeRepresentation$PropertyConfig$quarkusjacksonserializer extends StdSerializer<ClientTypeRepresentation.PropertyConfig> {

    public ClientTypeRepresentation$PropertyConfig$quarkusjacksonserializer() {
            super(ClientTypeRepresentation.PropertyConfig.class);
        }

    @Override
    public void serialize(ClientTypeRepresentation.PropertyConfig object, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(object, serializers);
                            gen.writeStartObject();

                    Boolean applicable = object.getApplicable();
        if(serializationInclude.shouldSerialize(applicable)) {
                // A null applicable is skipped even if the rule would keep it, because the cast
                // below would unbox null and throw.
                if (applicable != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.applicable);
                        gen.writeBoolean((boolean) applicable);
                            }
        }

                    Object value = object.getValue();
        if(serializationInclude.shouldSerialize(value)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.value);
            // value is typed Object, so its JSON form follows the runtime type Jackson resolves: a
            // String becomes a JSON string and a List a JSON array.
            gen.writePOJO(value);
        }

                            gen.writeEndObject();
        }
}
