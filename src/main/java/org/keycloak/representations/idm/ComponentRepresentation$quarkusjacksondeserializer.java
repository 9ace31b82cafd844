/*
 * Builds a ComponentRepresentation from JSON by first reading the whole input into a tree, then
 * walking its top-level fields and calling the matching setter for each known key. String
 * properties take the node's text, while the deserialization context converts config into a
 * MultivaluedHashMap. Keys are matched exactly and case-sensitively, and any other key is ignored.
 * A property missing from the input keeps the value a new ComponentRepresentation starts with.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.keycloak.common.util.MultivaluedHashMap;

public class ComponentRepresentation$quarkusjacksondeserializer extends StdDeserializer<ComponentRepresentation> {

    public ComponentRepresentation$quarkusjacksondeserializer() {
            super(ComponentRepresentation.class);
        }

    @Override
    public ComponentRepresentation deserialize(JsonParser parser, DeserializationContext deserializationContext) throws IOException, JacksonException {
        // Reading the full tree consumes the whole value from the parser; the cast below assumes
        // the codec produces Jackson JsonNode trees.
        TreeNode tree = parser.getCodec().readTree(parser);

                        ComponentRepresentation object = new ComponentRepresentation();

                        // For input that is not an object, such as an array or a scalar, fields()
                        // yields no entries, so the method returns an object on which no setter
                        // was called.
                        Iterator<Map.Entry<String, JsonNode>> fields = ((JsonNode) tree).fields();
                        while (fields.hasNext()) {
                            Map.Entry<String, JsonNode> ent = fields.next();
                            JsonNode node = ent.getValue();
                            // An explicit JSON null leaves the property untouched instead of
                            // setting it to null, so "name": null has the same effect as leaving
                            // name out.
                            if(node.isNull()) {
                                continue;
                                }

                            switch(ent.getKey()) {
                            case "config": {
                            // The raw MultivaluedHashMap class carries no key or value types, so
                            // the shape of the contents is whatever Jackson infers for that class.
                            MultivaluedHashMap config = deserializationContext.readTreeAsValue(node, MultivaluedHashMap.class);
                            object.setConfig(config);
                            break;
                            }
                            case "id": {
                            // asText also accepts non-string nodes: the number 42 becomes "42" and
                            // true becomes "true", so a mistyped id raises no type error.
                            String id = node != null ? node.asText() : null;
                            object.setId(id);
                            break;
                            }
                            case "name": {
                            String name = node != null ? node.asText() : null;
                            object.setName(name);
                            break;
                            }
                            case "parentId": {
                            String parentId = node != null ? node.asText() : null;
                            object.setParentId(parentId);
                            break;
                            }
                            case "providerId": {
                            String providerId = node != null ? node.asText() : null;
                            object.setProviderId(providerId);
                            break;
                            }
                            case "providerType": {
                            String providerType = node != null ? node.asText() : null;
                            object.setProviderType(providerType);
                            break;
                            }
                            case "subType": {
                            String subType = node != null ? node.asText() : null;
                            object.setSubType(subType);
                            break;
                            }
                            }
                        }

                        // The object is returned even if no key matched; nothing checks that any
                        // property was present.
                        return object;
        }
}
