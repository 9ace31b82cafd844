/*
 * Writes a ClientTemplateRepresentation as one JSON object through Jackson's streaming generator.
 * Each property is read through its getter and written as a name/value pair only when the
 * inclusion rule, decoded at the start of serialize, allows that value. Strings are written as
 * JSON strings, maps and lists are passed to Jackson's object writing, and Boolean wrappers become
 * JSON booleans after a null check. Keys come out in the fixed order of the statements: the six
 * non-Boolean properties first, then the Boolean flags. Key names come from the constants in
 * SerializedStrings$quarkusjacksonserializer, which the other serializers here also use.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own, so a single instance can be reused across calls; all per-call state
 * lives in the generator and the decoded inclusion rule.
 */
public class ClientTemplateRepresentation$quarkusjacksonserializer extends StdSerializer<ClientTemplateRepresentation> {

    public ClientTemplateRepresentation$quarkusjacksonserializer() {
            super(ClientTemplateRepresentation.class);
        }

    @Override
    public void serialize(ClientTemplateRepresentation object, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // Decoded once per call from the object and the provider's settings, then checked for
        // every property, so a change of inclusion policy reaches all fields at once.
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(object, serializers);
                            // Every write between here and writeEndObject lands inside this
                            // object; if a write throws IOException, the object is left unclosed
                            // in the generator.
                            gen.writeStartObject();

                    Map<String, String> attributes = object.getAttributes();
        if(serializationInclude.shouldSerialize(attributes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
            // writePOJO passes the map to the generator's codec, so Jackson's own serializers
            // write the keys and values, not this class.
            gen.writePOJO(attributes);
        }

                    String description = object.getDescription();
        if(serializationInclude.shouldSerialize(description)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
            gen.writeString(description);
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

                    String protocol = object.getProtocol();
        if(serializationInclude.shouldSerialize(protocol)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocol);
            gen.writeString(protocol);
        }

                    List<ProtocolMapperRepresentation> protocolMappers = object.getProtocolMappers();
        if(serializationInclude.shouldSerialize(protocolMappers)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
            // Jackson looks up the serializer for each ProtocolMapperRepresentation in the list,
            // so that element type controls the shape of each array entry.
            gen.writePOJO(protocolMappers);
        }

                    Boolean bearerOnly = object.isBearerOnly();
        if(serializationInclude.shouldSerialize(bearerOnly)) {
                // This null check is needed even when the inclusion rule lets nulls through,
                // because the cast below unboxes and unboxing null throws NullPointerException. A
                // null flag is therefore always omitted and never written as JSON null, unlike a
                // null String above, whose fate depends only on the rule.
                if (bearerOnly != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.bearerOnly);
                        // Example: if isBearerOnly() returns Boolean.TRUE and the rule allows it,
                        // the output gains the key held by the bearerOnly constant with the value
                        // true.
                        gen.writeBoolean((boolean) bearerOnly);
                            }
        }

                    Boolean consentRequired = object.isConsentRequired();
        if(serializationInclude.shouldSerialize(consentRequired)) {
                if (consentRequired != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.consentRequired);
                        gen.writeBoolean((boolean) consentRequired);
                            }
        }

                    Boolean directAccessGrantsEnabled = object.isDirectAccessGrantsEnabled();
        if(serializationInclude.shouldSerialize(directAccessGrantsEnabled)) {
                if (directAccessGrantsEnabled != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.directAccessGrantsEnabled);
                        gen.writeBoolean((boolean) directAccessGrantsEnabled);
                            }
        }

                    Boolean frontchannelLogout = object.isFrontchannelLogout();
        if(serializationInclude.shouldSerialize(frontchannelLogout)) {
                if (frontchannelLogout != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.frontchannelLogout);
                        gen.writeBoolean((boolean) frontchannelLogout);
                            }
        }

                    Boolean fullScopeAllowed = object.isFullScopeAllowed();
        if(serializationInclude.shouldSerialize(fullScopeAllowed)) {
                if (fullScopeAllowed != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.fullScopeAllowed);
                        gen.writeBoolean((boolean) fullScopeAllowed);
                            }
        }

                    Boolean implicitFlowEnabled = object.isImplicitFlowEnabled();
        if(serializationInclude.shouldSerialize(implicitFlowEnabled)) {
                if (implicitFlowEnabled != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.implicitFlowEnabled);
                        gen.writeBoolean((boolean) implicitFlowEnabled);
                            }
        }

                    Boolean publicClient = object.isPublicClient();
        if(serializationInclude.shouldSerialize(publicClient)) {
                if (publicClient != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicClient);
                        gen.writeBoolean((boolean) publicClient);
                            }
        }

                    Boolean serviceAccountsEnabled = object.isServiceAccountsEnabled();
        if(serializationInclude.shouldSerialize(serviceAccountsEnabled)) {
                if (serviceAccountsEnabled != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountsEnabled);
                        gen.writeBoolean((boolean) serviceAccountsEnabled);
                            }
        }

                    Boolean standardFlowEnabled = object.isStandardFlowEnabled();
        if(serializationInclude.shouldSerialize(standardFlowEnabled)) {
                if (standardFlowEnabled != null) {
                            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.standardFlowEnabled);
                        gen.writeBoolean((boolean) standardFlowEnabled);
                            }
        }

                            // Closes the object opened at the start; a new property must be added
                            // above this line to stay inside it.
                            gen.writeEndObject();
        }
}
