/*
 * Writes a UserRepresentation as a JSON object of up to seventeen fields in a fixed order, reading
 * each one through its getter. One inclusion rule, worked out once per call from the instance and
 * the serializer provider, decides for every field whether it appears at all. Maps and collections
 * go through writePOJO so the provider serializes their contents. Strings go through writeString,
 * and the two numeric fields through writeNumber. Key names come from shared constants, so the
 * JSON names are set there and not in this class.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class UserRepresentation$quarkusjacksonserializer extends StdSerializer {
    public UserRepresentation$quarkusjacksonserializer() {
        // Passing UserRepresentation as the handled type lets the provider choose this serializer
        // for that class.
        super(UserRepresentation.class);
    }

    @Override
    public void serialize(Object obj, JsonGenerator jgen, SerializerProvider prov) throws IOException {
        var instance = (UserRepresentation) obj;
        // This is decided before the object is opened so that one rule covers all seventeen
        // fields; a rejected value means its key is not written at all, not even as null.
        var inclusion = JacksonMapperUtil.SerializationInclude.decode(instance, prov);
        jgen.writeStartObject();
        {
            var value = instance.getAccess();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.access);
                // The access map is handed to the provider's serializer, so its keys and values
                // are written by the mapper's map handling rather than here.
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getApplicationRoles();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.applicationRoles);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getClientConsents();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientConsents);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getClientRoles();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientRoles);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getCreatedTimestamp();
            // Unlike the string and object fields, the numeric fields also require a non-null
            // value, so a missing timestamp is never written, even as JSON null, whatever the
            // inclusion rule would allow.
            if (inclusion.shouldSerialize(value) && value != null) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.createdTimestamp);
                jgen.writeNumber(value);
            }
        }
        {
            var value = instance.getCredentials();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.credentials);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getDisableableCredentialTypes();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.disableableCredentialTypes);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getFederatedIdentities();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federatedIdentities);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getFederationLink();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federationLink);
                // Strings pass through writeString, which quotes and escapes them for JSON.
                jgen.writeString(value);
            }
        }
        {
            var value = instance.getGroups();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.groups);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getNotBefore();
            // This follows the same rule as createdTimestamp: when notBefore is null the key is
            // left out, so it never appears as null in the output.
            if (inclusion.shouldSerialize(value) && value != null) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.notBefore);
                jgen.writeNumber(value);
            }
        }
        {
            var value = instance.getOrigin();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.origin);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.getRealmRoles();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmRoles);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getRequiredActions();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.requiredActions);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getSelf();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.self);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.getServiceAccountClientId();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountClientId);
                jgen.writeString(value);
            }
        }
        {
            var value = instance.getSocialLinks();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.socialLinks);
                jgen.writePOJO(value);
            }
        }
        // Closes the object opened by writeStartObject; any new field block must be placed before
        // this call, or the generator throws for a field name written outside an object.
        jgen.writeEndObject();
    }
}
