/*
 * Turns a JSON object into an IdentityProviderMapperRepresentation by first reading the whole
 * object into a tree and then walking its fields one at a time. Each recognised key is handed to
 * the matching setter. The string properties take the node's text form, while config is bound
 * through the context into a HashMap of String to String. JSON nulls and unrecognised keys are
 * passed over, so those properties keep whatever the no-argument constructor gave them.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IdentityProviderMapperRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public IdentityProviderMapperRepresentation$quarkusjacksondeserializer() {
        // Passes the target class to the base class, which reports it as the handled type.
        super(IdentityProviderMapperRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        // Buffering the object as a tree lets its fields arrive in any order; the tree holds one
        // value per key, so each setter below runs at most once.
        JsonNode node = p.getCodec().readTree(p);
        IdentityProviderMapperRepresentation result = new IdentityProviderMapperRepresentation();
        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> current = it.next();
            JsonNode currentValue = current.getValue();
            // JSON nulls leave the property at its default
            if (currentValue.isNull()) {
                continue;
            }
            // With no default branch, a key not listed here is dropped silently rather than
            // rejected.
            switch (current.getKey()) {
                            case "identityProviderMapper":
                    {

                    // asText renders non-text scalars in text form, so a number 5 arrives as "5"
                    // rather than failing.
                    result.setIdentityProviderMapper(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "config":
                    {

                    // Binding goes through the context so the map uses the same configuration as
                    // the rest of the read; an array, for example, cannot become a map of strings
                    // and makes Jackson throw, so no result is returned.
                    result.setConfig(ctxt.readTreeAsValue(currentValue, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, String.class)));
                }
                break;
                            case "identityProviderAlias":
                    {

                    result.setIdentityProviderAlias(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "id":
                    {

                    result.setId(currentValue != null ? currentValue.asText() : null);
                }
                break;
                            case "name":
                    {

                    result.setName(currentValue != null ? currentValue.asText() : null);
                }
                break;
                    }
        }
        return result;
    }
}
