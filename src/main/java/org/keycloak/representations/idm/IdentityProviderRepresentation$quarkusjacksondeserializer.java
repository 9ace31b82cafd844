/*
 * Builds an IdentityProviderRepresentation from a JSON object by reading it fully into a tree,
 * creating an empty instance and applying each known field through its setter. Text properties use
 * asText and flags use asBoolean. config and types are bound through the deserialization context
 * into a HashMap of strings and an ArrayList of strings. Fields whose value is JSON null are
 * passed over without error, as are keys the switch does not list, which leaves those properties
 * as the no-argument constructor set them. Because the whole tree is built first, the order of
 * fields in the input does not change which setters run.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IdentityProviderRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public IdentityProviderRepresentation$quarkusjacksondeserializer() {
        super(IdentityProviderRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        // readTree consumes the whole object from the parser, leaving it on the closing token as
        // Jackson expects when a deserializer returns.
        JsonNode node = p.getCodec().readTree(p);
        IdentityProviderRepresentation result = new IdentityProviderRepresentation();
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> current = it.next();
            JsonNode currentValue = current.getValue();
            // JSON nulls leave the property at its default
            if (currentValue.isNull()) {
                continue;
            }
            // There is no default branch, so a misspelt or unknown key is dropped without
            // complaint rather than rejected.
            switch (current.getKey()) {
                            case "postBrokerLoginFlowAlias":
                    {

                    result.setPostBrokerLoginFlowAlias(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "enabled":
                    {

                    // asBoolean gives true for a true literal, for the text "true" and for
                    // non-zero numbers, and false for anything else, so a value of "yes" or 0 sets
                    // enabled to false.
                    result.setEnabled(currentValue != null ? currentValue.asBoolean() : false);
                }
                break;
                            case "internalId":
                    {

                    result.setInternalId(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "hideOnLogin":
                    {

                    // The wrapper flags stay null when their key is absent or null, and the
                    // serializer then leaves them out of its output.
                    result.setHideOnLogin(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                            case "config":
                    {

                    // An array or other value that is not a JSON object cannot bind to a map of
                    // strings and makes Jackson throw, so the whole result is abandoned.
                    result.setConfig(ctxt.readTreeAsValue(currentValue, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, String.class)));
                }
                break;
                            case "trustEmail":
                    {

                    result.setTrustEmail(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                            case "updateProfileFirstLoginMode":
                    {

                    result.setUpdateProfileFirstLoginMode(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "organizationId":
                    {

                    result.setOrganizationId(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "authenticateByDefault":
                    {

                    result.setAuthenticateByDefault(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                            case "alias":
                    {

                    result.setAlias(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "types":
                    {

                    // Each array element is bound to a String in a new ArrayList; a value that is
                    // not an array is handled by the context's collection rules, which may throw.
                    result.setTypes(ctxt.readTreeAsValue(currentValue, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class)));
                }
                break;
                            case "updateProfileFirstLogin":
                    {

                    result.setUpdateProfileFirstLogin(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                            case "providerId":
                    {

                    result.setProviderId(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "firstBrokerLoginFlowAlias":
                    {

                    result.setFirstBrokerLoginFlowAlias(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "storeToken":
                    {

                    result.setStoreToken(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                            case "linkOnly":
                    {

                    result.setLinkOnly(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                            case "displayName":
                    {

                    result.setDisplayName(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "addReadTokenRoleOnCreate":
                    {

                    result.setAddReadTokenRoleOnCreate(currentValue != null ? currentValue.asBoolean() : null);
                }
                break;
                    }
        }
        return result;
    }
}
