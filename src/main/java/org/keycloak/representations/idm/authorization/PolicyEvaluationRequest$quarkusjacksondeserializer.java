/*
 * Reads a PolicyEvaluationRequest from JSON by loading the value as a tree and sending each
 * non-null member, by name, to a setter. userId, resourceType and clientId are copied as text, and
 * entitlements is read through asBoolean. roleIds, resources and context are handed back to the
 * DeserializationContext with a built type, giving an ArrayList of strings, an ArrayList of
 * ResourceRepresentation and a HashMap whose values are maps. Unknown names are skipped.
 */
package org.keycloak.representations.idm.authorization;

public class PolicyEvaluationRequest$quarkusjacksondeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer
{

    public PolicyEvaluationRequest$quarkusjacksondeserializer() {super(org.keycloak.representations.idm.authorization.PolicyEvaluationRequest.class);
    }

    public java.lang.Object deserialize(com.fasterxml.jackson.core.JsonParser p, com.fasterxml.jackson.databind.DeserializationContext ctxt)
            throws java.io.IOException, com.fasterxml.jackson.core.JacksonException {
        com.fasterxml.jackson.databind.JsonNode t = p.getCodec().readTree(p);
        org.keycloak.representations.idm.authorization.PolicyEvaluationRequest request = new org.keycloak.representations.idm.authorization.PolicyEvaluationRequest();
        for (java.util.Iterator<java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode>> it = t.fields(); it.hasNext(); ) {
            java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode> tree = it.next();
            com.fasterxml.jackson.databind.JsonNode node = (com.fasterxml.jackson.databind.JsonNode) tree.getValue();
            // Null members are dropped here, so the collection conversions below never see a JSON
            // null at the top level.
            if (node.isNull()) {
            continue;
            }
            String key = (String)tree.getKey();
            switch (key.hashCode()) {
            case 1376862818:
            	if ("roleIds".equals(key)) {
            // readTreeAsValue converts the subtree to an ArrayList of String through Jackson's own
            // deserializers, so a value that cannot become a string list is reported as an
            // exception from the context instead of being skipped.
            java.util.List value = ctxt.readTreeAsValue(node, ctxt.getTypeFactory()
                    .constructCollectionType(java.util.ArrayList.class, java.lang.String.class));
            request.setRoleIds(value);
            break;
            }
            break;
            case -836030906:
            	if ("userId".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            request.setUserId(value);
            break;
            }
            break;
            case -1983070683:
            	if ("resources".equals(key)) {
            // Each array element becomes a ResourceRepresentation through the deserializer the
            // context resolves for that class, so these are full objects, not the plain id strings
            // that policies and resources hold in PolicyRepresentation.
            java.util.List value = ctxt.readTreeAsValue(node, ctxt.getTypeFactory()
                    .constructCollectionType(java.util.ArrayList.class, org.keycloak.representations.idm.authorization.ResourceRepresentation.class));
            request.setResources(value);
            break;
            }
            break;
            case 951530927:
            	if ("context".equals(key)) {
            // Only the outer level is typed: keys are strings and each value must read as a Map,
            // whose own contents stay untyped. For example {"attrs":{"k":["v"]}} gives "attrs"
            // mapped to a map holding "k" with a List.
            java.util.Map value = ctxt.readTreeAsValue(node, ctxt.getTypeFactory()
                    .constructMapType(java.util.HashMap.class, java.lang.String.class, java.util.Map.class));
            request.setContext(value);
            break;
            }
            break;
            case -1704576794:
            	if ("entitlements".equals(key)) {
            boolean value = false;	if (node != null) {
            	// Here "entitlements":"true" or 1 also yields true, since asBoolean accepts those
            	// forms.
            	value = node.asBoolean();
            } 
            request.setEntitlements(value);
            break;
            }
            break;
            case -384364440:
            	if ("resourceType".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            request.setResourceType(value);
            break;
            }
            break;
            case 908408390:
            	if ("clientId".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            request.setClientId(value);
            break;
            }
            break;
            default:
            break;
            }
        }
        return request;
    }

}
