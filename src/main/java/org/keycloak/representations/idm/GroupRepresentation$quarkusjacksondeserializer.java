/*
 * Builds a GroupRepresentation from a JSON object by reading it into a Jackson tree and
 * dispatching each non-null field on its name. Plain fields are coerced with asText or asLong. The
 * maps and lists are bound with readTreeAsValue against types built from the context's
 * TypeFactory, so Jackson's regular deserializers handle their contents. subGroups is bound as a
 * list of GroupRepresentation, so each nested group goes back through whatever deserializer is
 * registered for that type, rebuilding the group tree recursively.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public GroupRepresentation$quarkusjacksondeserializer() {    super(GroupRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // The whole object is buffered first, so nested subGroups are already parsed into nodes before
    // they are bound again below.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    GroupRepresentation ret = new GroupRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // Nulls are skipped, so "subGroups": null leaves the list as the constructor set it
        // instead of assigning null.
        if (!value.isNull()) {
            String property = next.getKey();
            switch (property.hashCode()) {
                case 405645655:
                    if ("attributes".equals(property)) {
                        // The map's value type is a raw List, so list elements keep their JSON
                        // kinds: a string arrives as a String, and a number such as 5 arrives as
                        // an Integer.
                        Map<java.lang.String, java.util.List<java.lang.String>> attributes = (Map<java.lang.String, java.util.List<java.lang.String>>) ctxt.readTreeAsValue(
                                value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, List.class));
                        ret.setAttributes(attributes);
                    }
                    break;
                case 1175162725:
                    if ("parentId".equals(property)) {
                        ret.setParentId((value != null) ? value.asText() : null);
                    }
                    break;
                case -731065292:
                    if ("subGroups".equals(property)) {
                        // Binding to ArrayList of GroupRepresentation sends every child group
                        // through the deserializer registered for GroupRepresentation, one level
                        // of recursion per nesting level.
                        List<org.keycloak.representations.idm.GroupRepresentation> subGroups = (List<org.keycloak.representations.idm.GroupRepresentation>) ctxt.readTreeAsValue(
                                value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, GroupRepresentation.class));
                        ret.setSubGroups(subGroups);
                    }
                    break;
                case -185839182:
                    if ("clientRoles".equals(property)) {
                        Map<java.lang.String, java.util.List<java.lang.String>> clientRoles = (Map<java.lang.String, java.util.List<java.lang.String>>) ctxt.readTreeAsValue(
                                value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, List.class));
                        ret.setClientRoles(clientRoles);
                    }
                    break;
                case -1724546052:
                    if ("description".equals(property)) {
                        ret.setDescription((value != null) ? value.asText() : null);
                    }
                    break;
                case 3355:
                    if ("id".equals(property)) {
                        ret.setId((value != null) ? value.asText() : null);
                    }
                    break;
                case -1423461020:
                    if ("access".equals(property)) {
                        // Entries are bound by Jackson's standard Boolean rules. A value it cannot
                        // coerce makes readTreeAsValue throw, which aborts deserialization of the
                        // whole group.
                        Map<java.lang.String, java.lang.Boolean> access = (Map<java.lang.String, java.lang.Boolean>) ctxt.readTreeAsValue(
                                value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, Boolean.class));
                        ret.setAccess(access);
                    }
                    break;
                case 3373707:
                    if ("name".equals(property)) {
                        ret.setName((value != null) ? value.asText() : null);
                    }
                    break;
                case -1277229714:
                    if ("realmRoles".equals(property)) {
                        List<java.lang.String> realmRoles = (List<java.lang.String>) ctxt.readTreeAsValue(value,
                                ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setRealmRoles(realmRoles);
                    }
                    break;
                case 1783589936:
                    if ("subGroupCount".equals(property)) {
                        // asLong coerces numbers and numeric text, so 3 and "3" both give 3, while
                        // other text gives 0.
                        ret.setSubGroupCount((value != null) ? value.asLong() : null);
                    }
                    break;
                case 3433509:
                    if ("path".equals(property)) {
                        ret.setPath((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
