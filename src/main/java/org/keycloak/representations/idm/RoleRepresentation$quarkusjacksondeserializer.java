/*
 * Reads a JSON object into a new RoleRepresentation by buffering it as a JsonNode tree and
 * matching each key against the role's properties. JSON nulls are skipped so their setters are not
 * called, and unrecognised keys fall through the switch without error. Scalars are converted with
 * the tree node's asText and asBoolean, which coerce mismatched JSON types rather than reject
 * them. The nested composites object and the attributes map are bound through the deserialization
 * context.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoleRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public RoleRepresentation$quarkusjacksondeserializer() {
        super(RoleRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser __parser, DeserializationContext __ctx)
            throws IOException, JacksonException {
        JsonNode __tree = __parser.getCodec().readTree(__parser);

        RoleRepresentation __result = new RoleRepresentation();
        Iterator<Map.Entry<String, JsonNode>> __fieldsIter = __tree.fields();
        while (__fieldsIter.hasNext()) {
            Map.Entry<String, JsonNode> __field = __fieldsIter.next();
            JsonNode __propertyTree = __field.getValue();
            if (__propertyTree.isNull()) {
                continue; // null values are skipped
            }
            String __fieldName = __field.getKey();
            switch (__fieldName) {
                case "clientRole": //property: 'clientRole'
                    // asBoolean yields true for JSON true and for the string "true", and false for
                    // a value it cannot read as a boolean. clientRole is therefore always set to a
                    // non-null Boolean when the key is present with a non-null value.
                    Boolean __clientRoleValue = __propertyTree.asBoolean();
                    __result.setClientRole(__clientRoleValue);
                    break;

                case "containerId": //property: 'containerId'
                    // asText converts non-string values to text, so a JSON number 42 is stored as
                    // "42".
                    String __containerIdValue = __propertyTree.asText();
                    __result.setContainerId(__containerIdValue);
                    break;

                case "description": //property: 'description'
                    String __descriptionValue = __propertyTree.asText();
                    __result.setDescription(__descriptionValue);
                    break;

                case "composite": //property: 'composite'
                    boolean __compositeValue = __propertyTree.asBoolean();
                    __result.setComposite(__compositeValue);
                    break;

                case "composites": //property: 'composites'
                    // Nested composites go back through the context, which applies whichever
                    // deserializer it resolves for RoleRepresentation.Composites.
                    RoleRepresentation.Composites __compositesValue = __ctx.readTreeAsValue(__propertyTree, RoleRepresentation.Composites.class);
                    __result.setComposites(__compositesValue);
                    break;

                case "id": //property: 'id'
                    String __idValue = __propertyTree.asText();
                    __result.setId(__idValue);
                    break;

                case "name": //property: 'name'
                    String __nameValue = __propertyTree.asText();
                    __result.setName(__nameValue);
                    break;

                case "attributes": //property: 'attributes'
                    // attributes becomes a HashMap from each attribute name to a raw List of its
                    // values.
                    JavaType __attributesType = __ctx.getTypeFactory().constructMapType(HashMap.class, String.class, List.class);
                    Map<String, List<String>> __attributesValue = __ctx.readTreeAsValue(__propertyTree, __attributesType);
                    __result.setAttributes(__attributesValue);
                    break;

            }
        }
        return __result;
    }
}
