/*
 * Builds a UserRepresentation from JSON by first reading the whole current value into a JsonNode
 * tree, then walking its top-level fields and calling the matching setter for each recognised key.
 * Keys holding maps or collections are bound through the context with an explicitly built JavaType
 * that names the concrete container. Scalar keys are coerced straight from the node. A field that
 * is missing, set to JSON null, or under an unrecognised key leaves the new instance untouched, so
 * it keeps whatever its no-argument constructor set. The switch matches exact, case-sensitive
 * string literals.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Map;

public class UserRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public UserRepresentation$quarkusjacksondeserializer() {
        // Passing UserRepresentation as the handled type lets the context select this deserializer
        // for that class.
        super(UserRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser jp, DeserializationContext ctx) throws IOException, JacksonException {
        // Reading a tree consumes the entire object from the parser up front, so the loop below
        // works on buffered nodes and the order of fields in the input makes no difference to the
        // result.
        var treeNode = (JsonNode) jp.getCodec().readTree(jp);
        var instance = new UserRepresentation();
        // fields() returns an Iterator, and the method reference wraps it as an Iterable so the
        // enhanced for loop can visit each name and value pair once.
        for (var jnode : ((Iterable<Map.Entry<String, JsonNode>>) treeNode::fields)) {
            var value = jnode.getValue();
            // JSON nulls are skipped before the switch, so a null never reaches a setter and never
            // clears a value; with {"origin": null}, origin keeps whatever the constructor left.
            if (value.isNull()) {
                continue;
            }
            var key = jnode.getKey();
            // Each case ends in continue, which jumps straight to the next field instead of
            // falling through into the following case.
            switch (key) {
                case "access":
                 {
                    // The type pins a HashMap of String keys to Boolean values, so {"view": true}
                    // becomes a HashMap mapping view to Boolean.TRUE, and a non-boolean value is
                    // handed to the context's coercion rules.
                    instance.setAccess(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructMapType(java.util.HashMap.class, java.lang.String.class, java.lang.Boolean.class)
                            )
                    );
                    continue;
                 }

                // The map's value type is a raw List, so list elements have no declared type and
                // are bound as untyped values; for example, JSON strings in the lists become
                // String objects.
                case "applicationRoles":
                 {
                    // parsed and applied to the representation
                    instance.setApplicationRoles(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructMapType(java.util.HashMap.class, java.lang.String.class, java.util.List.class)
                            )
                    );
                    continue;
                 }

                case "clientConsents":
                 {
                    // Elements are bound one by one as UserConsentRepresentation into an
                    // ArrayList, so each element is parsed by whatever deserializer the context
                    // finds for that class.
                    instance.setClientConsents(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, org.keycloak.representations.idm.UserConsentRepresentation.class)
                            )
                    );
                    continue;
                 }

                case "clientRoles":
                 {
                    instance.setClientRoles(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructMapType(java.util.HashMap.class, java.lang.String.class, java.util.List.class)
                            )
                    );
                    continue;
                 }

                case "createdTimestamp":
                 {
                    // asLong coerces rather than validates: 1700 gives 1700, the text "42" gives
                    // 42, and text that is not a number gives 0 instead of raising an error.
                    instance.setCreatedTimestamp(
                            value != null ? value.asLong() : null
                    );
                    continue;
                 }

                case "credentials":
                 {
                    instance.setCredentials(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, org.keycloak.representations.idm.CredentialRepresentation.class)
                            )
                    );
                    continue;
                 }

                case "disableableCredentialTypes":
                 {
                    // A HashSet collapses repeats, so ["otp","otp"] is stored as one element, and
                    // the set's iteration order need not match the input order.
                    instance.setDisableableCredentialTypes(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.HashSet.class, java.lang.String.class)
                            )
                    );
                    continue;
                 }

                case "federatedIdentities":
                 {
                    instance.setFederatedIdentities(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, org.keycloak.representations.idm.FederatedIdentityRepresentation.class)
                            )
                    );
                    continue;
                 }

                case "federationLink":
                 {
                    // asText returns the node's text form, so the number 5 becomes "5", and an
                    // object or array becomes an empty string instead of failing.
                    instance.setFederationLink(
                            value != null ? value.asText() : null
                    );
                    continue;
                 }

                case "groups":
                 {
                    instance.setGroups(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, java.lang.String.class)
                            )
                    );
                    continue;
                 }

                case "notBefore":
                 {
                    // asInt coerces the way asLong does above, and a fractional number is
                    // truncated, so 3.9 becomes 3.
                    instance.setNotBefore(
                            value != null ? value.asInt() : null
                    );
                    continue;
                 }

                case "origin":
                 {
                    instance.setOrigin(
                            value != null ? value.asText() : null
                    );
                    continue;
                 }

                case "realmRoles":
                 {
                    instance.setRealmRoles(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, java.lang.String.class)
                            )
                    );
                    continue;
                 }

                case "requiredActions":
                 {
                    instance.setRequiredActions(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, java.lang.String.class)
                            )
                    );
                    continue;
                 }

                case "self":
                 {
                    instance.setSelf(
                            value != null ? value.asText() : null
                    );
                    continue;
                 }

                case "serviceAccountClientId":
                 {
                    instance.setServiceAccountClientId(
                            value != null ? value.asText() : null
                    );
                    continue;
                 }

                case "socialLinks":
                 {
                    instance.setSocialLinks(
                            ctx.readTreeAsValue(value,
                                    (JavaType) ctx.getTypeFactory().constructCollectionType(java.util.ArrayList.class, org.keycloak.representations.idm.SocialLinkRepresentation.class)
                            )
                    );
                    continue;
                 }

                // Keys with no case, misspelled ones included, are dropped silently; this code
                // never raises an unknown-property error, whatever the context's settings.
                default:
            }
        }

        // An empty object, or a JSON value with no fields, yields a fresh instance with nothing
        // set, so the result is never null here.
        return (UserRepresentation) instance;
    }
}
