/*
 * Builds an OrganizationRepresentation from a JSON object. It buffers the whole object as a tree,
 * then walks its fields in input order and sends each known key to the matching setter, or to
 * addDomain for domains. Unknown keys are passed over without error. Nested maps and collections
 * are handed back to the deserialization context, so Jackson reads their element types in the
 * usual way.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrganizationRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public OrganizationRepresentation$quarkusjacksondeserializer() {
        super(OrganizationRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        ObjectCodec codec = p.getCodec();
        // Reading the full tree first takes the whole object from the parser in one step, so the
        // loop below can look at fields without tracking parser tokens.
        JsonNode node = codec.readTree(p);
        OrganizationRepresentation result = new OrganizationRepresentation();
        Iterator<Map.Entry<String,JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String,JsonNode> currentEntry = it.next();
            JsonNode jsonNode = currentEntry.getValue();
            // A key given as JSON null is skipped, so {"name": null} never calls setName and the
            // name stays as the new instance had it.
            if (jsonNode.isNull()) {
                continue;
            }

            switch (currentEntry.getKey()) {
                case "alias": {
                    // asText turns a number into its text, so "alias": 42 becomes "42", while an
                    // object or array value gives an empty string.
                    String alias = jsonNode != null ? jsonNode.asText() : null;
                    result.setAlias(alias);
                    break;
                }
                case "attributes": {
                    // Only the String keys are fixed here; the raw List class leaves element types
                    // open, so ["a", 1] is read as a String and an Integer.
                    Map<String, List<String>> attributes = ctxt.readTreeAsValue(jsonNode, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, List.class));
                    result.setAttributes(attributes);
                    break;
                }
                case "description": {
                    String description = jsonNode != null ? jsonNode.asText() : null;
                    result.setDescription(description);
                    break;
                }
                case "domains": {
                    TypeFactory factory = ctxt.getTypeFactory();
                    // The set is not installed as a whole: each element is added through
                    // addDomain, in the HashSet's iteration order rather than the JSON array
                    // order.
                    Set<OrganizationDomainRepresentation> domains = ctxt.readTreeAsValue(jsonNode, factory.constructCollectionType(HashSet.class, OrganizationDomainRepresentation.class));
                    if (domains != null) {
                        domains.forEach(result::addDomain);
                    }
                    break;
                }
                case "enabled": {
                    // asBoolean is true for true, for the text "true" and for a non-zero number,
                    // so "enabled": "yes" reads as false.
                    boolean enabled = jsonNode != null ? jsonNode.asBoolean() : false;
                    result.setEnabled(enabled);
                    break;
                }
                case "id": {
                    String id = jsonNode != null ? jsonNode.asText() : null;
                    result.setId(id);
                    break;
                }
                case "identityProviders": {
                    TypeFactory factory = ctxt.getTypeFactory();
                    List<IdentityProviderRepresentation> identityProviders = ctxt.readTreeAsValue(jsonNode, factory.constructCollectionType(ArrayList.class, IdentityProviderRepresentation.class));
                    result.setIdentityProviders(identityProviders);
                    break;
                }
                case "members": {
                    TypeFactory factory = ctxt.getTypeFactory();
                    List<MemberRepresentation> members = ctxt.readTreeAsValue(jsonNode, factory.constructCollectionType(ArrayList.class, MemberRepresentation.class));
                    result.setMembers(members);
                    break;
                }
                case "name": {
                    String name = jsonNode != null ? jsonNode.asText() : null;
                    result.setName(name);
                    break;
                }
                case "redirectUrl": {
                    String redirectUrl = jsonNode != null ? jsonNode.asText() : null;
                    result.setRedirectUrl(redirectUrl);
                    break;
                }
            }
        }
        return result;
    }
}
