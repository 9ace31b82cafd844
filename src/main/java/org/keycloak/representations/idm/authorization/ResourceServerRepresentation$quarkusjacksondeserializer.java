/*
 * Builds a ResourceServerRepresentation from JSON by reading the whole object into a tree first
 * and then walking its fields one by one. Each key is narrowed by hash code and confirmed with an
 * exact string match before the matching setter runs, so a key that only shares a hash falls
 * through. Strings and the boolean are taken straight from the node. Enums, the schema and the
 * three lists are handed to the context's own deserializers. Keys whose value is JSON null, and
 * keys not listed, are skipped, leaving those fields at their defaults.
 */
package org.keycloak.representations.idm.authorization;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResourceServerRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public ResourceServerRepresentation$quarkusjacksondeserializer() {    super(ResourceServerRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // Reading the full tree up front lets the loop accept keys in whatever order the document
    // uses.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    ResourceServerRepresentation ret = new ResourceServerRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // A JSON null is skipped rather than set. So {"name":null} leaves name null, and
        // {"allowRemoteResourceManagement":null} leaves the flag false.
        if (!value.isNull()) {
            String property = next.getKey();
            // Matching is case-sensitive and there is no default branch, so a key such as
            // "ClientId" reaches no setter and is silently ignored.
            switch (property.hashCode()) {
                case -892532160:
                    if ("allowRemoteResourceManagement".equals(property)) {
                        // asBoolean coerces rather than failing: the number 1 or the text "true"
                        // read as true, while an object reads as false.
                        ret.setAllowRemoteResourceManagement((value != null) ? value.asBoolean() : false);
                    }
                    break;
                case 1117389690:
                    if ("authorizationSchema".equals(property)) {
                        // The nested object is converted by the context's deserializer for
                        // AuthorizationSchema, so that type's own rules and errors apply here.
                        AuthorizationSchema authorizationSchema = (AuthorizationSchema) ctxt.readTreeAsValue(value, AuthorizationSchema.class);
                        ret.setAuthorizationSchema(authorizationSchema);
                    }
                    break;
                case 908408390:
                    if ("clientId".equals(property)) {
                        // asText also coerces, so a number such as 42 is stored as the string
                        // "42".
                        ret.setClientId((value != null) ? value.asText() : null);
                    }
                    break;
                case 1397922671:
                    if ("decisionStrategy".equals(property)) {
                        // Under default settings the enum is matched by constant name, such as
                        // "UNANIMOUS", and an unknown name makes Jackson raise an error.
                        DecisionStrategy decisionStrategy = (DecisionStrategy) ctxt.readTreeAsValue(value, DecisionStrategy.class);
                        ret.setDecisionStrategy(decisionStrategy);
                    }
                    break;
                case 3355:
                    if ("id".equals(property)) {
                        ret.setId((value != null) ? value.asText() : null);
                    }
                    break;
                case 3373707:
                    if ("name".equals(property)) {
                        ret.setName((value != null) ? value.asText() : null);
                    }
                    break;
                case 546894160:
                    if ("policies".equals(property)) {
                        // The constructed type makes every element deserialize as
                        // PolicyRepresentation and the result an ArrayList; an empty JSON array
                        // gives an empty list, not null.
                        List<PolicyRepresentation> policies = (List<PolicyRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, PolicyRepresentation.class));
                        ret.setPolicies(policies);
                    }
                    break;
                case -364074383:
                    if ("policyEnforcementMode".equals(property)) {
                        PolicyEnforcementMode policyEnforcementMode = (PolicyEnforcementMode) ctxt.readTreeAsValue(value, PolicyEnforcementMode.class);
                        ret.setPolicyEnforcementMode(policyEnforcementMode);
                    }
                    break;
                case -1983070683:
                    if ("resources".equals(property)) {
                        List<ResourceRepresentation> resources = (List<ResourceRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, ResourceRepresentation.class));
                        ret.setResources(resources);
                    }
                    break;
                case -907768673:
                    if ("scopes".equals(property)) {
                        List<ScopeRepresentation> scopes = (List<ScopeRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, ScopeRepresentation.class));
                        ret.setScopes(scopes);
                    }
                    break;
            }
        }
    }
    // No validation runs after the loop, so an empty object {} returns an instance with every
    // field at its default.
    return ret;
}
}
