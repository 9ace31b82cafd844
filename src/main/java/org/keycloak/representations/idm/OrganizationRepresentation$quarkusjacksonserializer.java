/*
 * Writes an OrganizationRepresentation as a single JSON object, reading each property through its
 * getter and emitting it only when the inclusion rule decoded from the provider accepts the value.
 * Properties go out in a fixed order, alias through redirectUrl, with key names taken from the
 * SerializedStrings$quarkusjacksonserializer constants that the other serializers here also use.
 * Strings and the boolean are written directly, while maps, sets and lists go through writePOJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrganizationRepresentation$quarkusjacksonserializer extends StdSerializer {

    public OrganizationRepresentation$quarkusjacksonserializer() {
        super(OrganizationRepresentation.class);
    }

    @Override
    public void serialize(final Object o, final JsonGenerator gen, final SerializerProvider provider) throws IOException {
        final OrganizationRepresentation value = (OrganizationRepresentation) o;
        // The rule is decoded once per call, so every property of this object is tested against
        // the same inclusion setting.
        final JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        // Every field write below assumes this open object, and the writeEndObject at the end must
        // stay paired with it.
        gen.writeStartObject();
        final String alias = value.getAlias();
        if (serializationInclude.shouldSerialize(alias)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.alias);
            gen.writeString(alias);
        }
        final Map attributes = value.getAttributes();
        if (serializationInclude.shouldSerialize(attributes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
            // writePOJO passes the map to Jackson's regular value writing, so the nested lists are
            // written without code in this class.
            gen.writePOJO(attributes);
        }
        final String description = value.getDescription();
        if (serializationInclude.shouldSerialize(description)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
            gen.writeString(description);
        }
        final Set domains = value.getDomains();
        if (serializationInclude.shouldSerialize(domains)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.domains);
            gen.writePOJO(domains);
        }
        final boolean enabled = value.isEnabled();
        // The primitive is boxed for the check and can never be null, so whether false is left out
        // depends only on the decoded rule.
        if (serializationInclude.shouldSerialize(enabled)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
            gen.writeBoolean(enabled);
        }
        final String id = value.getId();
        if (serializationInclude.shouldSerialize(id)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }
        final List identityProviders = value.getIdentityProviders();
        if (serializationInclude.shouldSerialize(identityProviders)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProviders);
            // The nested identity providers and members, like the domains set, are written by
            // Jackson rather than by this method.
            gen.writePOJO(identityProviders);
        }
        final List members = value.getMembers();
        if (serializationInclude.shouldSerialize(members)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.members);
            gen.writePOJO(members);
        }
        final String name = value.getName();
        if (serializationInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }
        final String redirectUrl = value.getRedirectUrl();
        if (serializationInclude.shouldSerialize(redirectUrl)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.redirectUrl);
            gen.writeString(redirectUrl);
        }
        gen.writeEndObject();
    }
}
