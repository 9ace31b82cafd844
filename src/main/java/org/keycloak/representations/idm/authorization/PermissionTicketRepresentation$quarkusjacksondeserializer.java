/*
 * Reads a PermissionTicketRepresentation from JSON. The whole value is loaded as a tree, and each
 * non-null member is routed by name to its setter: nine members are copied as text through asText
 * and "granted" is read through asBoolean. Unknown names are skipped, and any field whose member
 * is absent or null keeps what the no-argument constructor gave it. The order of members in the
 * input does not matter.
 */
package org.keycloak.representations.idm.authorization;

public class PermissionTicketRepresentation$quarkusjacksondeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer
{

    public PermissionTicketRepresentation$quarkusjacksondeserializer() {super(org.keycloak.representations.idm.authorization.PermissionTicketRepresentation.class);
    }

    public java.lang.Object deserialize(com.fasterxml.jackson.core.JsonParser p, com.fasterxml.jackson.databind.DeserializationContext ctxt)
            throws java.io.IOException, com.fasterxml.jackson.core.JacksonException {
        // The parser is read to the end of the value up front, so every member is then read from
        // the tree rather than from the token stream.
        com.fasterxml.jackson.databind.JsonNode t = p.getCodec().readTree(p);
        org.keycloak.representations.idm.authorization.PermissionTicketRepresentation representation = new org.keycloak.representations.idm.authorization.PermissionTicketRepresentation();
        for (java.util.Iterator<java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode>> it = t.fields(); it.hasNext(); ) {
            java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode> tree = it.next();
            com.fasterxml.jackson.databind.JsonNode node = (com.fasterxml.jackson.databind.JsonNode) tree.getValue();
            // A JSON null is skipped rather than passed to the setter, so {"owner":null} leaves
            // owner at its constructed value.
            if (node.isNull()) {
            continue;
            }
            String key = (String)tree.getKey();
            // The switch branches on String.hashCode of the name, and each case then checks the
            // exact name with equals. For example "id" hashes to 105*31+100 = 3355, the first
            // case.
            switch (key.hashCode()) {
            case 3355:
            	if ("id".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	// asText turns any scalar into its text, so {"id":42} sets the id to "42" and does
            	// not fail.
            	value = node.asText();
            } 
            representation.setId(value);
            break;
            }
            // This break is reached only when a different name shares the hash; nothing is set for
            // it.
            break;
            case 109264468:
            	if ("scope".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setScope(value);
            break;
            }
            break;
            case 2071519999:
            	if ("scopeName".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setScopeName(value);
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
            case 280295099:
            	if ("granted".equals(key)) {
            boolean value = false;	if (node != null) {
            	// asBoolean gives true for JSON true, and Jackson also reads the string "true" and
            	// a non-zero integer such as 1 as true; other values give false.
            	value = node.asBoolean();
            } 
            representation.setGranted(value);
            break;
            }
            break;
            case -341064690:
            	if ("resource".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setResource(value);
            break;
            }
            break;
            case 17453022:
            	if ("ownerName".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setOwnerName(value);
            break;
            }
            break;
            case -384566343:
            	if ("resourceName".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setResourceName(value);
            break;
            }
            break;
            case 1915840551:
            	if ("requesterName".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setRequesterName(value);
            break;
            }
            break;
            case 693933948:
            	if ("requester".equals(key)) {
            java.lang.String value = null;	if (node != null) {
            	value = node.asText();
            } 
            representation.setRequester(value);
            break;
            }
            break;
            default:
            break;
            }
        }
        // The same instance is filled in place throughout the loop and returned once all members
        // are processed.
        return representation;
    }

}
