/*
 * Reads the JSON input into a Jackson tree and fills a new AuthenticationExecutionRepresentation
 * from it. It walks the tree's fields once, converting each recognised key's value with Jackson's
 * lenient as* methods and passing it to the matching setter. Keys outside the switch and keys
 * holding JSON null are ignored, leaving those fields at their constructor defaults.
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

public class AuthenticationExecutionRepresentation$quarkusjacksondeserializer
extends StdDeserializer {
public AuthenticationExecutionRepresentation$quarkusjacksondeserializer() {
super(AuthenticationExecutionRepresentation.class);
}
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
// The tree lets keys arrive in any order. Input that is not a JSON object yields no fields and
// produces an empty representation.
JsonNode tree = p.getCodec().readTree(p);
AuthenticationExecutionRepresentation obj = new AuthenticationExecutionRepresentation();
Iterator<Map.Entry<String,JsonNode>> iterator = tree.fields();
while (iterator.hasNext()) {
    Map.Entry<String, JsonNode> entry = iterator.next();
    JsonNode child = entry.getValue();
    // Explicit JSON nulls never reach a setter.
    if (child.isNull())
        continue;
    switch (entry.getKey()) {
        case "flowId":
            obj.setFlowId(child != null ? child.asText() : null);
            break;
        case "id":
            // asText on a non-text node returns its text form, so a number 12 becomes "12".
            obj.setId(child != null ? child.asText() : null);
            break;
        case "parentFlow":
            obj.setParentFlow(child != null ? child.asText() : null);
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
            // Numeric text such as "7" parses to 7, and text that is not a number gives 0.
            obj.setPriority(child != null ? child.asInt() : null);
            break;
        case "requirement":
            obj.setRequirement(child != null ? child.asText() : null);
            break;
    }
}
// By now only setters for present, non-null, recognised keys have run.
return obj;
}
}
