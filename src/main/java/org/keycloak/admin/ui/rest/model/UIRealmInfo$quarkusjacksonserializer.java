/*
 * Writes a UIRealmInfo as a JSON object that holds its one userProfileProvidersEnabled flag.
 * serialize casts the value and decodes the provider's inclusion setting once. It writes the
 * boolean field only if that setting accepts the value. When the field is left out, the output is
 * the empty object {}.
 */
package org.keycloak.admin.ui.rest.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class UIRealmInfo$quarkusjacksonserializer extends StdSerializer {
public UIRealmInfo$quarkusjacksonserializer() {    super(UIRealmInfo.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    UIRealmInfo _loadedValue = (UIRealmInfo) value;
    // Decoded once per call; each field below asks this setting before it is written.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    boolean userProfileProvidersEnabled = _loadedValue.isUserProfileProvidersEnabled();
    if (_defaultInclusion.shouldSerialize(userProfileProvidersEnabled)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.userProfileProvidersEnabled);
        jgen.writeBoolean(userProfileProvidersEnabled);
    }
    jgen.writeEndObject();
}
}
