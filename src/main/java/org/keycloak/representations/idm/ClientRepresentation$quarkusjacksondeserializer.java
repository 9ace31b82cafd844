/*
 * Turns a JSON object into a ClientRepresentation field by field. deserialize first reads the
 * whole object into a tree and creates an empty ClientRepresentation. It then walks the tree's
 * fields once, skips JSON nulls, and sends each remaining key through a switch on its hash code to
 * the matching setter. Scalars are coerced with JsonNode's as-methods. Lists, maps, arrays and
 * nested objects are converted through the DeserializationContext with explicitly built Java
 * types. Keys that match no case are ignored, and the filled object is returned after the loop.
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

import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

/**
 * This extends StdDeserializer without a type argument, so deserialize is declared to return
 * Object.
 */
public class ClientRepresentation$quarkusjacksondeserializer extends StdDeserializer {
/**
 * Passing ClientRepresentation.class to StdDeserializer makes that the type Jackson reports as
 * this deserializer's handled type.
 */
public ClientRepresentation$quarkusjacksondeserializer() {    super(ClientRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // The full tree is read before any setter runs. Malformed JSON therefore fails here, and no
    // partly filled ClientRepresentation is returned.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    ClientRepresentation ret = new ClientRepresentation();
    // Each entry is handled on its own and sets a distinct property, so the order of keys in the
    // input does not change the result.
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // A JSON null is skipped rather than passed on, so the setter is never called and the
        // property keeps the value a new ClientRepresentation starts with. A missing key behaves
        // the same way.
        if (!value.isNull()) {
            String property = next.getKey();
            // The switch dispatches on String.hashCode and then confirms with equals, because
            // different strings can share a hash. A key whose hash hits a case but whose text
            // differs just breaks out and is dropped. For example, "id" hashes to 105*31 + 100 =
            // 3355, the label of the id case. There is no default branch, so an unknown key such
            // as "foo" is ignored without error. A new property needs its exact hashCode as the
            // label. Two properties with equal hashes must share one case with chained equals
            // checks, since duplicate labels do not compile.
            switch (property.hashCode()) {
                case -1423461020:
                    if ("access".equals(property)) {
                        // Maps go through ctxt.readTreeAsValue with a constructed HashMap<String,
                        // Boolean> type, so the context converts each entry under its usual rules.
                        // An entry that cannot become a Boolean makes this call throw, and the
                        // whole deserialize throws with it.
                        Map<String, Boolean> access = (Map<String, Boolean>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, Boolean.class));
                        ret.setAccess(access);
                    }
                    break;
                case -969124960:
                    if ("adminUrl".equals(property)) {
                        // Text properties use asText, which gives the textual form of any scalar,
                        // so the number 42 becomes "42". An object or array given here yields an
                        // empty string rather than an error.
                        ret.setAdminUrl((value != null) ? value.asText() : null);
                    }
                    break;
                case 1148577279:
                    if ("alwaysDisplayInConsole".equals(property)) {
                        // Boolean properties use asBoolean, which never fails on a mismatched
                        // node. The text "true" gives true and a non-zero number gives true.
                        // Anything else, such as "yes", 0 or an object, gives false.
                        ret.setAlwaysDisplayInConsole((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 405645655:
                    if ("attributes".equals(property)) {
                        Map<String, String> attributes = (Map<String, String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
                        ret.setAttributes(attributes);
                    }
                    break;
                case 1987094792:
                    if ("authenticationFlowBindingOverrides".equals(property)) {
                        Map<String, String> authenticationFlowBindingOverrides = (Map<String, String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
                        ret.setAuthenticationFlowBindingOverrides(authenticationFlowBindingOverrides);
                    }
                    break;
                case -1425128630:
                    if ("authorizationServicesEnabled".equals(property)) {
                        ret.setAuthorizationServicesEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -2092992580:
                    if ("authorizationSettings".equals(property)) {
                        // This nested object is bound by whatever deserializer the context has for
                        // ResourceServerRepresentation, so its inner fields follow that type's
                        // rules, not this switch.
                        ResourceServerRepresentation authorizationSettings = (ResourceServerRepresentation) ctxt.readTreeAsValue(value, ResourceServerRepresentation.class);
                        ret.setAuthorizationSettings(authorizationSettings);
                    }
                    break;
                case -332625698:
                    if ("baseUrl".equals(property)) {
                        ret.setBaseUrl((value != null) ? value.asText() : null);
                    }
                    break;
                case -1598357843:
                    if ("bearerOnly".equals(property)) {
                        ret.setBearerOnly((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -41106750:
                    if ("clientAuthenticatorType".equals(property)) {
                        ret.setClientAuthenticatorType((value != null) ? value.asText() : null);
                    }
                    break;
                case 908408390:
                    if ("clientId".equals(property)) {
                        ret.setClientId((value != null) ? value.asText() : null);
                    }
                    break;
                case -1177999003:
                    if ("clientTemplate".equals(property)) {
                        ret.setClientTemplate((value != null) ? value.asText() : null);
                    }
                    break;
                case 1901434329:
                    if ("consentRequired".equals(property)) {
                        ret.setConsentRequired((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -1581385429:
                    if ("defaultClientScopes".equals(property)) {
                        // Lists are rebuilt as an ArrayList of String through the context, and
                        // each element is converted on its own.
                        List<String> defaultClientScopes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setDefaultClientScopes(defaultClientScopes);
                    }
                    break;
                case -662402820:
                    if ("defaultRoles".equals(property)) {
                        // This property is read as a plain String[] rather than a List, to match
                        // the array the setter takes.
                        String[] defaultRoles = (String[]) ctxt.readTreeAsValue(value, String[].class);
                        ret.setDefaultRoles(defaultRoles);
                    }
                    break;
                case -1724546052:
                    if ("description".equals(property)) {
                        ret.setDescription((value != null) ? value.asText() : null);
                    }
                    break;
                case 68023997:
                    if ("directAccessGrantsEnabled".equals(property)) {
                        ret.setDirectAccessGrantsEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -1035592724:
                    if ("directGrantsOnly".equals(property)) {
                        ret.setDirectGrantsOnly((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -1609594047:
                    if ("enabled".equals(property)) {
                        ret.setEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 1244962020:
                    if ("frontchannelLogout".equals(property)) {
                        ret.setFrontchannelLogout((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -540185373:
                    if ("fullScopeAllowed".equals(property)) {
                        ret.setFullScopeAllowed((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 3355:
                    if ("id".equals(property)) {
                        ret.setId((value != null) ? value.asText() : null);
                    }
                    break;
                case 1627323150:
                    if ("implicitFlowEnabled".equals(property)) {
                        ret.setImplicitFlowEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 3373707:
                    if ("name".equals(property)) {
                        ret.setName((value != null) ? value.asText() : null);
                    }
                    break;
                case 1954869331:
                    if ("nodeReRegistrationTimeout".equals(property)) {
                        // Integer properties use asInt. Numeric text is parsed, so "30" gives 30,
                        // and 2.7 gives 2. Non-numeric text, false or a container gives 0, and
                        // true gives 1. A value past the int range held as a long node is narrowed
                        // by a cast and wraps, so 3000000000 becomes -1294967296.
                        ret.setNodeReRegistrationTimeout((value != null) ? value.asInt() : null);
                    }
                    break;
                case 784084018:
                    if ("notBefore".equals(property)) {
                        ret.setNotBefore((value != null) ? value.asInt() : null);
                    }
                    break;
                case -473253942:
                    if ("optionalClientScopes".equals(property)) {
                        List<String> optionalClientScopes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setOptionalClientScopes(optionalClientScopes);
                    }
                    break;
                case -1008619738:
                    if ("origin".equals(property)) {
                        ret.setOrigin((value != null) ? value.asText() : null);
                    }
                    break;
                case -989163880:
                    if ("protocol".equals(property)) {
                        ret.setProtocol((value != null) ? value.asText() : null);
                    }
                    break;
                case -2056193894:
                    if ("protocolMappers".equals(property)) {
                        // Each element becomes a ProtocolMapperRepresentation through the context,
                        // so element fields follow that type's own binding.
                        List<ProtocolMapperRepresentation> protocolMappers = (List<ProtocolMapperRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, ProtocolMapperRepresentation.class));
                        ret.setProtocolMappers(protocolMappers);
                    }
                    break;
                case 68575124:
                    if ("publicClient".equals(property)) {
                        ret.setPublicClient((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 950929027:
                    if ("redirectUris".equals(property)) {
                        List<String> redirectUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setRedirectUris(redirectUris);
                    }
                    break;
                case 571262287:
                    if ("registeredNodes".equals(property)) {
                        // The result is a HashMap<String, Integer>. A node entry whose value the
                        // context cannot coerce to Integer makes the call throw.
                        Map<String, Integer> registeredNodes = (Map<String, Integer>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, Integer.class));
                        ret.setRegisteredNodes(registeredNodes);
                    }
                    break;
                case 1126110332:
                    if ("registrationAccessToken".equals(property)) {
                        ret.setRegistrationAccessToken((value != null) ? value.asText() : null);
                    }
                    break;
                case 1380092205:
                    if ("rootUrl".equals(property)) {
                        ret.setRootUrl((value != null) ? value.asText() : null);
                    }
                    break;
                case -906277200:
                    if ("secret".equals(property)) {
                        ret.setSecret((value != null) ? value.asText() : null);
                    }
                    break;
                case -976459514:
                    if ("serviceAccountsEnabled".equals(property)) {
                        ret.setServiceAccountsEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 894432054:
                    if ("standardFlowEnabled".equals(property)) {
                        ret.setStandardFlowEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -1202729889:
                    if ("surrogateAuthRequired".equals(property)) {
                        ret.setSurrogateAuthRequired((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 3575610:
                    if ("type".equals(property)) {
                        ret.setType((value != null) ? value.asText() : null);
                    }
                    break;
                case -313568829:
                    if ("useTemplateConfig".equals(property)) {
                        ret.setUseTemplateConfig((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -1244263439:
                    if ("useTemplateMappers".equals(property)) {
                        ret.setUseTemplateMappers((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -1242621005:
                    if ("useTemplateScope".equals(property)) {
                        ret.setUseTemplateScope((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case -320644071:
                    if ("webOrigins".equals(property)) {
                        List<String> webOrigins = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setWebOrigins(webOrigins);
                    }
                    break;
            }
        }
    }
    // This is returned even when every key was null or unknown. In that case it is just the newly
    // constructed ClientRepresentation with no setter applied.
    return ret;
}
}
