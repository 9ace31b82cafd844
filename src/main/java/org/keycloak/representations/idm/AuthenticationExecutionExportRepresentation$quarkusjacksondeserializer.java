/*
 * Reads the whole JSON input into a Jackson tree and builds an
 * AuthenticationExecutionExportRepresentation from it. It walks the tree's fields once and passes
 * each recognised key's value, converted with Jackson's lenient as* methods, to the matching
 * setter. Unknown keys and keys holding JSON null are skipped, so those fields keep whatever the
 * no-argument constructor gave them.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class AuthenticationExecutionExportRepresentation$quarkusjacksondeserializer
extends StdDeserializer {
public AuthenticationExecutionExportRepresentation$quarkusjacksondeserializer() {
super(AuthenticationExecutionExportRepresentation.class);
}
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
// Buffering a tree first lets the keys arrive in any order. For input that is not a JSON object,
// fields() yields no entries, so an empty representation is returned.
JsonNode tree = p.getCodec().readTree(p);
AuthenticationExecutionExportRepresentation obj = new AuthenticationExecutionExportRepresentation();
Iterator<Map.Entry<String,JsonNode>> iterator = tree.fields();
while (iterator.hasNext()) {
    Map.Entry<String, JsonNode> entry = iterator.next();
    JsonNode child = entry.getValue();
    // Explicit nulls stop here, so no setter below is ever handed a null node.
    if (child.isNull())
        continue;
    switch (entry.getKey()) {
        case "flowAlias":
            obj.setFlowAlias(child != null ? child.asText() : null);
            break;
        case "userSetupAllowed":
            // asBoolean is lenient: true, the text "true" or a non-zero number give true, and
            // anything else gives false.
            obj.setUserSetupAllowed(child != null ? child.asBoolean() : false);
            break;
        case "authenticator":
            obj.setAuthenticator(child != null ? child.asText() : null);
            break;
        case "authenticatorConfig":
            obj.setAuthenticatorConfig(child != null ? child.asText() : null);
            break;
        case "autheticatorFlow":
            obj.setAutheticatorFlow(child != null ? child.asBoolean() : false);
            break;
        case "authenticatorFlow":
            obj.setAuthenticatorFlow(child != null ? child.asBoolean() : false);
            break;
        case "priority":
            // asInt parses numeric text, so "7" gives 7, while text that is not a number gives 0.
            obj.setPriority(child != null ? child.asInt() : null);
            break;
        case "requirement":
            obj.setRequirement(child != null ? child.asText() : null);
            break;
    }
}
return obj;
}
}
