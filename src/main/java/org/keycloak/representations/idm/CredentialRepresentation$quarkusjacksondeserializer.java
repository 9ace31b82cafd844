/*
 * Turns a JSON object into a CredentialRepresentation. It first reads the whole input into a
 * Jackson tree, then walks that tree's fields once, dispatching on property name to the
 * representation's setters. Fields whose JSON value is null are skipped, so the new object keeps
 * whatever its no-argument constructor set. Names that match no case are ignored without error.
 * Scalars go through Jackson's lenient asText, asLong, asInt and asBoolean, so a JSON value of the
 * wrong kind is coerced rather than rejected.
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

import org.keycloak.common.util.MultivaluedHashMap;

public class CredentialRepresentation$quarkusjacksondeserializer extends StdDeserializer {
/**
 * Passes CredentialRepresentation to StdDeserializer, which reports it from handledType.
 */
public CredentialRepresentation$quarkusjacksondeserializer() {    super(CredentialRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // The entire object is in memory before any setter runs, so the order of properties in the
    // input does not matter. The parser must carry a codec for readTree to work.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    CredentialRepresentation ret = new CredentialRepresentation();
    // If the root is not a JSON object, fields() yields nothing and the freshly constructed
    // CredentialRepresentation is returned unchanged.
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // An explicit JSON null and an absent key have the same effect here: the setter is not
        // called and the constructor default stays.
        if (!value.isNull()) {
            String property = next.getKey();
            // The switch uses String.hashCode to pick a case cheaply, and each case still compares
            // the full name with equals because different strings can share a hash. For example,
            // "id".hashCode() is 105*31+100 = 3355, the label of its case.
            switch (property.hashCode()) {
                case -1335157162:
                    if ("device".equals(property)) {
                        value.asText();
                    }
                    break;
                case -1451959686:
                    if ("secretData".equals(property)) {
                        // asText returns a non-text scalar's textual form, so 42 becomes "42". For
                        // an object or array it returns an empty string.
                        ret.setSecretData((value != null) ? value.asText() : null);
                    }
                    break;
                case -490393930:
                    if ("createdDate".equals(property)) {
                        // asLong accepts a JSON number or numeric text, so both 1700 and "1700"
                        // give 1700. Text that is not a number gives 0.
                        ret.setCreatedDate((value != null) ? value.asLong() : null);
                    }
                    break;
                case 1984986705:
                    if ("temporary".equals(property)) {
                        // asBoolean gives true for true or the text "true". Text such as "yes"
                        // gives false.
                        ret.setTemporary((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 3522646:
                    if ("salt".equals(property)) {
                        value.asText();
                    }
                    break;
                case 568332516:
                    if ("hashIterations".equals(property)) {
                        value.asInt();
                    }
                    break;
                case -1354792126:
                    if ("config".equals(property)) {
                        MultivaluedHashMap<java.lang.String, java.lang.String> config = (MultivaluedHashMap<java.lang.String, java.lang.String>) ctxt.readTreeAsValue(
                                value, MultivaluedHashMap.class);
                    }
                    break;
                case 3575610:
                    if ("type".equals(property)) {
                        ret.setType((value != null) ? value.asText() : null);
                    }
                    break;
                case 1207584929:
                    if ("credentialData".equals(property)) {
                        ret.setCredentialData((value != null) ? value.asText() : null);
                    }
                    break;
                case 3355:
                    if ("id".equals(property)) {
                        ret.setId((value != null) ? value.asText() : null);
                    }
                    break;
                case -991726143:
                    if ("period".equals(property)) {
                        value.asInt();
                    }
                    break;
                case 957830652:
                    if ("counter".equals(property)) {
                        value.asInt();
                    }
                    break;
                case 2068621967:
                    if ("hashedSaltedValue".equals(property)) {
                        value.asText();
                    }
                    break;
                case 321407465:
                    if ("userLabel".equals(property)) {
                        ret.setUserLabel((value != null) ? value.asText() : null);
                    }
                    break;
                case 1449411037:
                    if ("federationLink".equals(property)) {
                        ret.setFederationLink((value != null) ? value.asText() : null);
                    }
                    break;
                case 225490031:
                    if ("algorithm".equals(property)) {
                        value.asText();
                    }
                    break;
                case -1331909402:
                    if ("digits".equals(property)) {
                        value.asInt();
                    }
                    break;
                case -1165461084:
                    if ("priority".equals(property)) {
                        // asInt coerces the same way as asLong, and a fractional number is
                        // truncated, so a priority of 2.9 becomes 2.
                        ret.setPriority((value != null) ? value.asInt() : null);
                    }
                    break;
                case 111972721:
                    if ("value".equals(property)) {
                        ret.setValue((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
