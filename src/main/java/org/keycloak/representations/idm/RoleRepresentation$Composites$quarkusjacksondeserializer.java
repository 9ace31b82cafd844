/*
 * Reads a JSON object into a new RoleRepresentation.Composites. The whole object is first buffered
 * as a JsonNode tree, then its fields are visited in input order. JSON nulls are skipped, so the
 * matching setter is never called and the field keeps whatever the no-argument constructor left.
 * Keys other than realm, client and application fall through the switch and are ignored without
 * error.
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoleRepresentation$Composites$quarkusjacksondeserializer extends StdDeserializer {

    public RoleRepresentation$Composites$quarkusjacksondeserializer() {
        super(RoleRepresentation.Composites.class);
    }

    @Override
    public Object deserialize(JsonParser __parser, DeserializationContext __ctx)
            throws IOException, JacksonException {
        // Reading the full tree consumes the parser up to the end of this object, which lets the
        // fields be handled in any order.
        JsonNode __tree = __parser.getCodec().readTree(__parser);

        RoleRepresentation.Composites __result = new RoleRepresentation.Composites();
        Iterator<Map.Entry<String, JsonNode>> __fieldsIter = __tree.fields();
        while (__fieldsIter.hasNext()) {
            Map.Entry<String, JsonNode> __field = __fieldsIter.next();
            JsonNode __propertyTree = __field.getValue();
            if (__propertyTree.isNull()) {
                continue; // null values are skipped
            }
            String __fieldName = __field.getKey();
            switch (__fieldName) {
                case "realm": //property: 'realm'
                    // realm is bound to a HashSet of strings, so repeated entries collapse:
                    // ["admin","admin","user"] yields a set of two.
                    JavaType __realmType = __ctx.getTypeFactory().constructCollectionType(HashSet.class, String.class);
                    Set<String> __realmValue = __ctx.readTreeAsValue(__propertyTree, __realmType);
                    __result.setRealm(__realmValue);
                    break;

                case "client": //property: 'client'
                    // client maps each key to a raw List, so list elements keep the plain types
                    // Jackson gives JSON values, such as String for JSON strings.
                    JavaType __clientType = __ctx.getTypeFactory().constructMapType(HashMap.class, String.class, List.class);
                    Map<String, List<String>> __clientValue = __ctx.readTreeAsValue(__propertyTree, __clientType);
                    __result.setClient(__clientValue);
                    break;

                case "application": //property: 'application'
                    JavaType __applicationType = __ctx.getTypeFactory().constructMapType(HashMap.class, String.class, List.class);
                    // The value is read but not applied to the result
                    __ctx.readTreeAsValue(__propertyTree, __applicationType);
                    break;

            }
        }
        return __result;
    }
}
