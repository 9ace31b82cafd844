/*
 * Builds a MemberRepresentation from JSON. It first reads the whole value into a JsonNode tree,
 * then walks the tree's fields and calls the matching setter for each known name. Scalars are
 * converted directly with asText, asInt or asLong. Lists, sets, maps and the enum go through
 * ctxt.readTreeAsValue with a type built from the type factory, so element types such as
 * CredentialRepresentation use their own deserializers. JSON nulls and unknown names are skipped,
 * which leaves those properties as the no-argument constructor set them.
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemberRepresentation$quarkusjacksondeserializer extends StdDeserializer{
  public MemberRepresentation$quarkusjacksondeserializer() {
    super(MemberRepresentation.class);
  }

  public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // readTree consumes the entire current value, so the parser ends up past it and all later work
    // uses only the in-memory tree.
    JsonNode node = p.getCodec().readTree(p);
    MemberRepresentation instance = new MemberRepresentation();
    // If the root is not a JSON object, fields() yields nothing and an empty instance is returned;
    // for example, a top-level array gives a bare MemberRepresentation.
    Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
    while (fields.hasNext()) {
      Map.Entry<String, JsonNode> entry = fields.next();
      JsonNode value = (JsonNode) entry.getValue();
      // An explicit JSON null is skipped rather than passed to a setter, so {"origin": null}
      // leaves origin unchanged.
      if (value.isNull()) {
        continue;
      }
      Object key = entry.getKey();
      switch (((String) key)) {
      case "access": {
        // The map type is built at runtime because Map<String, Boolean> has no class literal.
        // readTreeAsValue then converts each value to Boolean.
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, Boolean.class));
        instance.setAccess((Map<String, Boolean>) actual);
        break;
      }
      case "origin": {
        Object actual;
        if (value != null) {
          // asText also accepts non-string scalars: a JSON number 42 becomes the string "42".
          actual = value.asText();
        } else {
          actual = null;
        }
        instance.setOrigin((String) actual);
        break;
      }
      case "applicationRoles": {
        // The value type is a raw List, so list elements are read with Jackson's untyped handling;
        // ["a", 1] gives a list holding the String "a" and an Integer 1.
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, List.class));
        instance.setApplicationRoles((Map<String, List<String>>) actual);
        break;
      }
      case "credentials": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, CredentialRepresentation.class));
        instance.setCredentials((List<CredentialRepresentation>) actual);
        break;
      }
      case "socialLinks": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, SocialLinkRepresentation.class));
        instance.setSocialLinks((List<SocialLinkRepresentation>) actual);
        break;
      }
      case "requiredActions": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
        instance.setRequiredActions((List<String>) actual);
        break;
      }
      case "disableableCredentialTypes": {
        // A HashSet drops repeated entries, so ["otp", "otp"] becomes a one-element set whose
        // iteration order need not match the input.
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(HashSet.class, String.class));
        instance.setDisableableCredentialTypes((Set<String>) actual);
        break;
      }
      case "clientConsents": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, UserConsentRepresentation.class));
        instance.setClientConsents((List<UserConsentRepresentation>) actual);
        break;
      }
      case "notBefore": {
        Object actual;
        if (value != null) {
          // asInt truncates a fractional number, so 1.9 gives 1. Text that is not a number gives
          // 0.
          actual = value.asInt();
        } else {
          actual = null;
        }
        instance.setNotBefore((Integer) actual);
        break;
      }
      case "groups": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
        instance.setGroups((List<String>) actual);
        break;
      }
      case "realmRoles": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
        instance.setRealmRoles((List<String>) actual);
        break;
      }
      case "clientRoles": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, List.class));
        instance.setClientRoles((Map<String, List<String>>) actual);
        break;
      }
      case "federatedIdentities": {
        Object actual = ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, FederatedIdentityRepresentation.class));
        instance.setFederatedIdentities((List<FederatedIdentityRepresentation>) actual);
        break;
      }
      case "federationLink": {
        Object actual;
        if (value != null) {
          actual = value.asText();
        } else {
          actual = null;
        }
        instance.setFederationLink((String) actual);
        break;
      }
      case "createdTimestamp": {
        Object actual;
        if (value != null) {
          // asLong follows the same rules as asInt above, but keeps the full 64-bit range, which
          // suits a millisecond timestamp.
          actual = value.asLong();
        } else {
          actual = null;
        }
        instance.setCreatedTimestamp((Long) actual);
        break;
      }
      case "self": {
        Object actual;
        if (value != null) {
          actual = value.asText();
        } else {
          actual = null;
        }
        instance.setSelf((String) actual);
        break;
      }
      case "serviceAccountClientId": {
        Object actual;
        if (value != null) {
          actual = value.asText();
        } else {
          actual = null;
        }
        instance.setServiceAccountClientId((String) actual);
        break;
      }
      case "membershipType": {
        // The enum is read through the context, so an unrecognised name gets Jackson's usual enum
        // handling instead of being skipped here.
        Object actual = ctxt.readTreeAsValue(value, MembershipType.class);
        instance.setMembershipType((MembershipType) actual);
        break;
      }
      default: // Unknown properties are ignored
        break;
      }
    }

    // The instance is returned even when no member matched; {} gives an object holding only
    // constructor defaults.
    return instance;
  }

}
