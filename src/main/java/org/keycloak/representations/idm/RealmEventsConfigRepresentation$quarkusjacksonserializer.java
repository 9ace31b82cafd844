/*
 * Writes a RealmEventsConfigRepresentation as one JSON object of event settings, reading each
 * through its getter and writing it only when the inclusion rule decoded from the provider accepts
 * it. Lists are passed to writePOJO. The boxed Long and Boolean values need a separate null check
 * before they are written as numbers or booleans.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class RealmEventsConfigRepresentation$quarkusjacksonserializer extends StdSerializer {

    public RealmEventsConfigRepresentation$quarkusjacksonserializer() {
        super(RealmEventsConfigRepresentation.class);
    }

    @Override
    public void serialize(final Object o, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException {
        final RealmEventsConfigRepresentation value = (RealmEventsConfigRepresentation) o;
        final JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        gen.writeStartObject();
        final List enabledEventTypes = value.getEnabledEventTypes();
        // The list is handed to writePOJO, so Jackson's regular value writing produces its
        // elements.
        if (serializationInclude.shouldSerialize(enabledEventTypes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabledEventTypes);
            gen.writePOJO(enabledEventTypes);
        }
        final boolean eventsEnabled = value.isEventsEnabled();
        // eventsEnabled is a primitive, so unlike the boxed values below it needs no null guard.
        if (serializationInclude.shouldSerialize(eventsEnabled)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.eventsEnabled);
            gen.writeBoolean(eventsEnabled);
        }
        final Long eventsExpiration = value.getEventsExpiration();
        // The extra null check is needed because writeNumber takes this Long unboxed; a null that
        // passed the inclusion rule would throw NullPointerException instead of being written.
        if (serializationInclude.shouldSerialize(eventsExpiration) && eventsExpiration != null) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.eventsExpiration);
            gen.writeNumber(eventsExpiration);
        }
        final List eventsListeners = value.getEventsListeners();
        if (serializationInclude.shouldSerialize(eventsListeners)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.eventsListeners);
            gen.writePOJO(eventsListeners);
        }
        final Boolean adminEventsDetailsEnabled = value.isAdminEventsDetailsEnabled();
        // The same guard applies to this Boolean: writeBoolean unboxes it, so a null is left out
        // even when the inclusion rule would keep nulls.
        if (serializationInclude.shouldSerialize(adminEventsDetailsEnabled) && adminEventsDetailsEnabled != null) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.adminEventsDetailsEnabled);
            gen.writeBoolean(adminEventsDetailsEnabled);
        }
        final Boolean adminEventsEnabled = value.isAdminEventsEnabled();
        if (serializationInclude.shouldSerialize(adminEventsEnabled) && adminEventsEnabled != null) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.adminEventsEnabled);
            gen.writeBoolean(adminEventsEnabled);
        }
        gen.writeEndObject();
    }
}
