/*
 * Turns a JSON object into an AuthenticationFlowRepresentation for Jackson. deserialize first
 * buffers the whole object as a tree through the parser's codec. It then creates an empty
 * representation and walks the tree's fields once, calling the matching setter for each known key.
 * Scalar properties are coerced from their node with asText or asBoolean. authenticationExecutions
 * is handed back to the DeserializationContext, so its elements are built by whatever deserializer
 * is registered for AuthenticationExecutionExportRepresentation.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class AuthenticationFlowRepresentation$quarkusjacksondeserializer
    extends StdDeserializer
{
    public AuthenticationFlowRepresentation$quarkusjacksondeserializer() {
        super(AuthenticationFlowRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser,
            DeserializationContext deserializationContext)
        throws IOException, JacksonException {
        ObjectCodec oc = jsonParser.getCodec();
        // Reading the whole value into a tree first lets the keys arrive in any order, since the
        // switch below does not depend on the order of the stream.
        JsonNode tree = oc.readTree(jsonParser);
        AuthenticationFlowRepresentation object = new AuthenticationFlowRepresentation();
        Iterator<Map.Entry<String,JsonNode>> fieldsIt = tree.fields();
        while(fieldsIt.hasNext()) {
            Map.Entry<String,JsonNode> current = fieldsIt.next();
            JsonNode jsonNode = current.getValue();
            // A JSON null skips the setter, so the property keeps whatever the no-argument
            // constructor gave it; an explicit null and an absent key end up the same.
            if(jsonNode.isNull()) {
                continue;
            }
            switch(current.getKey()) {
            case "description": {
                // asText turns a non-text scalar into its text form, so "description": 5 stores
                // "5" rather than failing.
                object.setDescription(
                        jsonNode == null ? null : jsonNode.asText()
                );
                break;
            }
            case "authenticationExecutions": {
                // The target type is built as an ArrayList of
                // AuthenticationExecutionExportRepresentation, so each array element is converted
                // by the deserializer the context finds for that element type.
                object.setAuthenticationExecutions(
                        deserializationContext.readTreeAsValue(
                                jsonNode
                                , deserializationContext.getTypeFactory()
                                    .constructCollectionType(ArrayList.class, AuthenticationExecutionExportRepresentation.class)
                                )
                );
                break;
            }
            case "providerId": {
                object.setProviderId(
                        jsonNode == null ? null : jsonNode.asText()
                );
                break;
            }
            case "id": {
                object.setId(
                        jsonNode == null ? null : jsonNode.asText()
                );
                break;
            }
            case "builtIn": {
                // asBoolean accepts more than JSON booleans: the text "true" or a non-zero number
                // gives true, and anything it cannot read gives false, so "builtIn": "yes" stores
                // false.
                object.setBuiltIn(
                        jsonNode == null ? false : jsonNode.asBoolean()
                );
                break;
            }
            case "topLevel": {
                object.setTopLevel(
                        jsonNode == null ? false : jsonNode.asBoolean()
                );
                break;
            }
            case "alias": {
                object.setAlias(
                        jsonNode == null ? null : jsonNode.asText()
                );
                break;
            }
            default: {
                // unknown properties are ignored
                break;
            }

            }
        }
        return object;
    }
}
