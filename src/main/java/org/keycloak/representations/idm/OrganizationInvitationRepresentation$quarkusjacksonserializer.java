/*
 * Writes an OrganizationInvitationRepresentation as one JSON object, emitting email, expiresAt,
 * firstName, id, inviteLink, lastName, organizationId, sentDate and status in that order. Each
 * value is read once through its getter and written only if the inclusion policy decoded from the
 * object and the provider accepts it. Strings go through writeString, the two int properties
 * through writeNumber, and the status enum through writePOJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class OrganizationInvitationRepresentation$quarkusjacksonserializer extends StdSerializer {

    public OrganizationInvitationRepresentation$quarkusjacksonserializer() {
        super(OrganizationInvitationRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider)
            throws IOException {
        OrganizationInvitationRepresentation value = (OrganizationInvitationRepresentation) o;
        JacksonMapperUtil.SerializationInclude classInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        gen.writeStartObject();
        String email = value.getEmail();
        if (classInclude.shouldSerialize(email)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.email);
            gen.writeString(email);
        }
        // expiresAt is a primitive int, so it cannot be null and needs no guard. Whatever the
        // getter returns, e.g. 3600, is written as a bare JSON number.
        int expiresAt = value.getExpiresAt();
        if (classInclude.shouldSerialize(expiresAt)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.expiresAt);
            gen.writeNumber(expiresAt);
        }
        String firstName = value.getFirstName();
        if (classInclude.shouldSerialize(firstName)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.firstName);
            gen.writeString(firstName);
        }
        String id = value.getId();
        if (classInclude.shouldSerialize(id)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }
        String inviteLink = value.getInviteLink();
        if (classInclude.shouldSerialize(inviteLink)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.inviteLink);
            gen.writeString(inviteLink);
        }
        String lastName = value.getLastName();
        if (classInclude.shouldSerialize(lastName)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.lastName);
            gen.writeString(lastName);
        }
        String organizationId = value.getOrganizationId();
        if (classInclude.shouldSerialize(organizationId)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.organizationId);
            gen.writeString(organizationId);
        }
        // sentDate follows the same rule as expiresAt, so a value of 0 is still written as 0
        // unless the policy rejects it.
        int sentDate = value.getSentDate();
        if (classInclude.shouldSerialize(sentDate)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.sentDate);
            gen.writeNumber(sentDate);
        }
        OrganizationInvitationRepresentation.Status status = value.getStatus();
        // status goes through writePOJO, so its JSON form is whatever the codec uses for that
        // enum, by default the constant's name. A null status is written as JSON null if the
        // policy admits it.
        if (classInclude.shouldSerialize(status)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.status);
            gen.writePOJO(status);
        }
        // Pairs with writeStartObject above and closes the invitation object in the generator.
        gen.writeEndObject();
    }

}
