/*
 * Reads a PolicyRepresentation from JSON. The value is loaded as a tree, and each non-null member
 * is dispatched by name: id, description, owner, name and resourceType are copied as text. config,
 * policies and resources are converted through the DeserializationContext into a HashMap of
 * strings and HashSets of strings. decisionStrategy and logic are read as their enum types.
 * Unknown names are skipped, so those fields keep their constructed values.
 */
package org.keycloak.representations.idm.authorization;

public class PolicyRepresentation$quarkusjacksondeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer
{

    public PolicyRepresentation$quarkusjacksondeserializer() {super(org.keycloak.representations.idm.authorization.PolicyRepresentation.class);
    }

    public java.lang.Object deserialize(com.fasterxml.jackson.core.JsonParser p, com.fasterxml.jackson.databind.DeserializationContext ctxt)
            throws java.io.IOException, com.fasterxml.jackson.core.JacksonException {
        com.fasterxml.jackson.databind.JsonNode t = p.getCodec().readTree(p);
        org.keycloak.representations.idm.authorization.PolicyRepresentation representation = new org.keycloak.representations.idm.authorization.PolicyRepresentation();
        for (java.util.Iterator<java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode>> it = t.fields(); it.hasNext(); ) {
            java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode> tree = it.next();
            com.fasterxml.jackson.databind.JsonNode node = (com.fasterxml.jackson.databind.JsonNode) tree.getValue();
            if (node.isNull()) {
            continue;
            }
            String key = (String)tree.getKey();
            // Cases match on the hash of the name and then confirm it with equals, so a colliding
            // name sets nothing.
            switch (key.hashCode()) {
            case 3355:
            	if ("id".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setId(value);
            break;
            }
            break;
            case -1354792126:
            	if ("config".equals(key)) {
            // config must be an object of name to text. Jackson's string deserializer takes a
            // scalar such as 5 or true as "5" or "true".
            java.util.Map value = ctxt.readTreeAsValue(node, ctxt.getTypeFactory()
                    .constructMapType(java.util.HashMap.class, java.lang.String.class, java.lang.String.class));
            representation.setConfig(value);
            break;
            }
            break;
            case -1724546052:
            	if ("description".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setDescription(value);
            break;
            }
            break;
            case 1397922671:
            	if ("decisionStrategy".equals(key)) {
            // The enum is read by Jackson's enum handling, so with default settings a text that
            // names no DecisionStrategy constant raises an exception and stops the whole read.
            org.keycloak.representations.idm.authorization.DecisionStrategy value = ctxt.readTreeAsValue(node, org.keycloak.representations.idm.authorization.DecisionStrategy.class);
            representation.setDecisionStrategy(value);
            break;
            }
            break;
            case 106164915:
            	if ("owner".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setOwner(value);
            break;
            }
            break;
            case 3373707:
            	if ("name".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setName(value);
            break;
            }
            break;
            case -384364440:
            	if ("resourceType".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setResourceType(value);
            break;
            }
            break;
            case 103149406:
            	if ("logic".equals(key)) {
            // Logic goes through the same enum path as decisionStrategy, with the same failure on
            // an unknown name.
            org.keycloak.representations.idm.authorization.Logic value = ctxt.readTreeAsValue(node, org.keycloak.representations.idm.authorization.Logic.class);
            representation.setLogic(value);
            break;
            }
            break;
            case 546894160:
            	if ("policies".equals(key)) {
            // A HashSet drops repeats and does not keep order, so ["a","a","b"] ends as two ids in
            // no set order.
            java.util.Set value = ctxt.readTreeAsValue(node, ctxt.getTypeFactory()
                    .constructCollectionType(java.util.HashSet.class, java.lang.String.class));
            representation.setPolicies(value);
            break;
            }
            break;
            case -1983070683:
            	if ("resources".equals(key)) {
            // Here resources are plain strings collected into a set, unlike the
            // ResourceRepresentation list read for PolicyEvaluationRequest.
            java.util.Set value = ctxt.readTreeAsValue(node, ctxt.getTypeFactory()
                    .constructCollectionType(java.util.HashSet.class, java.lang.String.class));
            representation.setResources(value);
            break;
            }
            break;
            default:
            break;
            }
        }
        // Members absent from the input, or given as null, leave the constructed defaults
        // untouched.
        return representation;
    }

}
