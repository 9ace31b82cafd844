/*
 * Turns a JSON object into an OIDCClientRepresentation by reading the whole object into a tree,
 * walking its fields once and calling the matching setter for each recognised name. Each
 * multi-word property is accepted in two spellings, snake_case and camelCase, and both feed the
 * same setter, so either form of a payload fills the same object. Scalars are converted with
 * JsonNode's asText, asInt and asBoolean, while lists and the key set are handed to the
 * DeserializationContext for typed conversion. JSON nulls and unknown names are skipped, so the
 * matching fields keep their defaults.
 */
package org.keycloak.representations.oidc;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.keycloak.jose.jwk.JSONWebKeySet;

/**
 * Extends Jackson's StdDeserializer without a type parameter, so deserialize is declared to return
 * Object, and callers receive the representation only through that raw type.
 */
public class OIDCClientRepresentation$quarkusjacksondeserializer extends StdDeserializer {
/**
 * Passes OIDCClientRepresentation.class to the base class, which is the type this deserializer
 * reports to Jackson as the one it handles.
 */
public OIDCClientRepresentation$quarkusjacksondeserializer() {    super(OIDCClientRepresentation.class);}
/**
 * Reads the current JSON value in one pass and returns a fresh OIDCClientRepresentation; any
 * conversion error from the codec or the context propagates as an IOException or JacksonException,
 * and no partial object is returned.
 */
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // readTree consumes the full value into memory first, so fields can be visited freely
    // afterwards. If the value is an array or a scalar instead of an object, fields() yields
    // nothing, and an empty representation comes back.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    // Created before any field is read, so a property absent from the JSON keeps whatever default
    // the representation's constructor sets.
    OIDCClientRepresentation ret = new OIDCClientRepresentation();
    // Iterates name/value pairs in the order the object node holds them, which for a parsed object
    // is the order they appeared in the input; a later pair that reaches the same setter
    // overwrites the value set by an earlier one.
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // An explicit JSON null is skipped rather than passed to the setter, so {"client_name":
        // null} leaves clientName unset instead of clearing it.
        if (!value.isNull()) {
            String property = next.getKey();
            // Switching on the String hash picks a single candidate case quickly, and the equals
            // test inside each case then confirms the exact name, because two different strings
            // can share a hash. A name with no matching case, or a collision that fails equals,
            // falls through without a default branch and is ignored.
            switch (property.hashCode()) {
                case 1646705722:
                    if ("backchannel_logout_session_required".equals(property)) {
                        // asBoolean converts leniently: a JSON true gives true, the text "true"
                        // also gives true, and a non-zero number gives true. Anything else that
                        // cannot be converted gives false rather than an error.
                        ret.setBackchannelLogoutSessionRequired((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 906368794:
                    if ("backchannel_logout_uri".equals(property)) {
                        // asText returns the textual form of any scalar, so a number such as 42
                        // arrives as the string "42" rather than failing.
                        ret.setBackchannelLogoutUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -1904089585:
                    if ("client_id".equals(property)) {
                        ret.setClientId((value != null) ? value.asText() : null);
                    }
                    break;
                case 93082647:
                    if ("client_id_issued_at".equals(property)) {
                        // asInt converts leniently: 1700 stays 1700, the text "1700" parses to
                        // 1700, a fractional number such as 1.9 truncates to 1, and text that is
                        // not a number gives 0. A number beyond the int range is narrowed by a
                        // plain cast.
                        ret.setClientIdIssuedAt((value != null) ? value.asInt() : null);
                    }
                    break;
                case -173873537:
                    if ("client_name".equals(property)) {
                        ret.setClientName((value != null) ? value.asText() : null);
                    }
                    break;
                case 557813156:
                    if ("client_secret".equals(property)) {
                        // The secret is copied as text exactly as received; no trimming or checks
                        // happen here.
                        ret.setClientSecret((value != null) ? value.asText() : null);
                    }
                    break;
                case -965761383:
                    if ("client_secret_expires_at".equals(property)) {
                        // Uses the same lenient asInt conversion as client_id_issued_at, so a JSON
                        // 0 and a non-numeric string both end up as 0.
                        ret.setClientSecretExpiresAt((value != null) ? value.asInt() : null);
                    }
                    break;
                case 1102777080:
                    if ("client_uri".equals(property)) {
                        ret.setClientUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -567451565:
                    if ("contacts".equals(property)) {
                        // Array-valued properties go through the context with an ArrayList<String>
                        // type built by the type factory, so element conversion follows the
                        // mapper's own rules and configuration, including whether a lone string is
                        // accepted as a one-element list. A value that cannot become that list
                        // throws and ends the whole call.
                        List<String> contacts = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setContacts(contacts);
                    }
                    break;
                case -1205199761:
                    if ("default_acr_values".equals(property)) {
                        List<String> defaultAcrValues = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setDefaultAcrValues(defaultAcrValues);
                    }
                    break;
                case 841131942:
                    if ("default_max_age".equals(property)) {
                        // Follows the same asInt path, so "300" as text and 300 as a number both
                        // set 300.
                        ret.setDefaultMaxAge((value != null) ? value.asInt() : null);
                    }
                    break;
                case -1432929608:
                    if ("frontchannel_logout_session_required".equals(property)) {
                        // Follows the same asBoolean rules as the backchannel flag, so a string
                        // other than "true" yields false.
                        ret.setFrontchannelLogoutSessionRequired((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 225698780:
                    if ("frontchannel_logout_uri".equals(property)) {
                        ret.setFrontchannelLogoutUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 577910678:
                    if ("grant_types".equals(property)) {
                        List<String> grantTypes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setGrantTypes(grantTypes);
                    }
                    break;
                case 2019023075:
                    if ("id_token_encrypted_response_alg".equals(property)) {
                        // Algorithm names are stored as raw strings, and nothing here checks them
                        // against any supported list, so an unknown name passes through.
                        ret.setIdTokenEncryptedResponseAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case 2019026977:
                    if ("id_token_encrypted_response_enc".equals(property)) {
                        ret.setIdTokenEncryptedResponseEnc((value != null) ? value.asText() : null);
                    }
                    break;
                case 1659377527:
                    if ("id_token_signed_response_alg".equals(property)) {
                        ret.setIdTokenSignedResponseAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case 70642032:
                    if ("initiate_login_uri".equals(property)) {
                        ret.setInitiateLoginUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 3275637:
                    if ("jwks".equals(property)) {
                        // The key set is the only property converted to a non-list object. It goes
                        // through the context as a whole, so its shape is checked by whatever
                        // deserializer Jackson resolves for JSONWebKeySet, and a failure there
                        // propagates out.
                        JSONWebKeySet jwks = (JSONWebKeySet) ctxt.readTreeAsValue(value, JSONWebKeySet.class);
                        ret.setJwks(jwks);
                    }
                    break;
                case 1465527714:
                    if ("jwks_uri".equals(property)) {
                        ret.setJwksUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 2027875544:
                    if ("logo_uri".equals(property)) {
                        ret.setLogoUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 1593880799:
                    if ("policy_uri".equals(property)) {
                        ret.setPolicyUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -2097690796:
                    if ("post_logout_redirect_uris".equals(property)) {
                        List<String> postLogoutRedirectUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setPostLogoutRedirectUris(postLogoutRedirectUris);
                    }
                    break;
                case -576638198:
                    if ("redirect_uris".equals(property)) {
                        List<String> redirectUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        // Keeps element order and duplicates as given, because the target is an
                        // ArrayList.
                        ret.setRedirectUris(redirectUris);
                    }
                    break;
                case 610888996:
                    if ("registration_access_token".equals(property)) {
                        ret.setRegistrationAccessToken((value != null) ? value.asText() : null);
                    }
                    break;
                case -1602946498:
                    if ("registration_client_uri".equals(property)) {
                        ret.setRegistrationClientUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 849941010:
                    if ("request_object_signing_alg".equals(property)) {
                        ret.setRequestObjectSigningAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case 1303310391:
                    if ("request_uris".equals(property)) {
                        List<String> requestUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setRequestUris(requestUris);
                    }
                    break;
                case -875513686:
                    if ("require_auth_time".equals(property)) {
                        ret.setRequireAuthTime((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 440720123:
                    if ("response_types".equals(property)) {
                        List<String> responseTypes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setResponseTypes(responseTypes);
                    }
                    break;
                case 109264468:
                    if ("scope".equals(property)) {
                        // scope is read as one string and is not split, so "openid email" is
                        // stored with its space intact.
                        ret.setScope((value != null) ? value.asText() : null);
                    }
                    break;
                case -2006727985:
                    if ("sector_identifier_uri".equals(property)) {
                        ret.setSectorIdentifierUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -1509339539:
                    if ("subject_type".equals(property)) {
                        ret.setSubjectType((value != null) ? value.asText() : null);
                    }
                    break;
                case -1980101068:
                    if ("token_endpoint_auth_method".equals(property)) {
                        ret.setTokenEndpointAuthMethod((value != null) ? value.asText() : null);
                    }
                    break;
                case -290635281:
                    if ("token_endpoint_auth_signing_alg".equals(property)) {
                        ret.setTokenEndpointAuthSigningAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case -1136768507:
                    if ("tos_uri".equals(property)) {
                        ret.setTosUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -1797921125:
                    if ("userinfo_signed_response_alg".equals(property)) {
                        ret.setUserinfoSignedResponseAlg((value != null) ? value.asText() : null);
                    }
                    break;
                // From here the same properties repeat under camelCase names, and each one is
                // routed to the setter its snake_case twin uses; if a payload carries both forms,
                // the one appearing later in the object wins. Single-word names such as contacts,
                // jwks and scope appear only once above because both spellings are the same.
                case -2126442353:
                    if ("backchannelLogoutSessionRequired".equals(property)) {
                        ret.setBackchannelLogoutSessionRequired((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 1509998758:
                    if ("backchannelLogoutUri".equals(property)) {
                        ret.setBackchannelLogoutUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 908408390:
                    if ("clientId".equals(property)) {
                        ret.setClientId((value != null) ? value.asText() : null);
                    }
                    break;
                case 1757769892:
                    if ("clientIdIssuedAt".equals(property)) {
                        ret.setClientIdIssuedAt((value != null) ? value.asInt() : null);
                    }
                    break;
                case 1102251254:
                    if ("clientName".equals(property)) {
                        ret.setClientName((value != null) ? value.asText() : null);
                    }
                    break;
                case -1446909349:
                    if ("clientSecret".equals(property)) {
                        ret.setClientSecret((value != null) ? value.asText() : null);
                    }
                    break;
                case 1027366508:
                    // As with its snake_case twin, a number beyond the int range is narrowed by a
                    // cast in asInt, and non-numeric text becomes 0.
                    if ("clientSecretExpiresAt".equals(property)) {
                        ret.setClientSecretExpiresAt((value != null) ? value.asInt() : null);
                    }
                    break;
                case -1904098911:
                    if ("clientUri".equals(property)) {
                        ret.setClientUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -322430831:
                    if ("defaultAcrValues".equals(property)) {
                        // The camelCase list properties use the same ArrayList<String> conversion
                        // as their snake_case forms, so the two spellings convert identically.
                        List<String> defaultAcrValues = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setDefaultAcrValues(defaultAcrValues);
                    }
                    break;
                case 784596636:
                    if ("defaultMaxAge".equals(property)) {
                        ret.setDefaultMaxAge((value != null) ? value.asInt() : null);
                    }
                    break;
                case -936422703:
                    if ("frontchannelLogoutSessionRequired".equals(property)) {
                        ret.setFrontchannelLogoutSessionRequired((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 1621022184:
                    if ("frontchannelLogoutUri".equals(property)) {
                        ret.setFrontchannelLogoutUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 839907517:
                    if ("grantTypes".equals(property)) {
                        List<String> grantTypes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setGrantTypes(grantTypes);
                    }
                    break;
                case 1339315189:
                    if ("idTokenEncryptedResponseAlg".equals(property)) {
                        ret.setIdTokenEncryptedResponseAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case 1339319091:
                    if ("idTokenEncryptedResponseEnc".equals(property)) {
                        ret.setIdTokenEncryptedResponseEnc((value != null) ? value.asText() : null);
                    }
                    break;
                case 719168225:
                    if ("idTokenSignedResponseAlg".equals(property)) {
                        ret.setIdTokenSignedResponseAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case 396953340:
                    if ("initiateLoginUri".equals(property)) {
                        ret.setInitiateLoginUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -1199660617:
                    if ("jwksUri".equals(property)) {
                        ret.setJwksUri((value != null) ? value.asText() : null);
                    }
                    break;
                case 342500289:
                    if ("logoUri".equals(property)) {
                        ret.setLogoUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -225688870:
                    if ("policyUri".equals(property)) {
                        ret.setPolicyUri((value != null) ? value.asText() : null);
                    }
                    break;
                // Replaces, and does not merge with, any list already set from
                // post_logout_redirect_uris earlier in the same object.
                case 750444013:
                    if ("postLogoutRedirectUris".equals(property)) {
                        List<String> postLogoutRedirectUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setPostLogoutRedirectUris(postLogoutRedirectUris);
                    }
                    break;
                case 950929027:
                    if ("redirectUris".equals(property)) {
                        List<String> redirectUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setRedirectUris(redirectUris);
                    }
                    break;
                case 1126110332:
                    if ("registrationAccessToken".equals(property)) {
                        ret.setRegistrationAccessToken((value != null) ? value.asText() : null);
                    }
                    break;
                case 828881128:
                    if ("registrationClientUri".equals(property)) {
                        ret.setRegistrationClientUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -558000219:
                    if ("requestObjectSigningAlg".equals(property)) {
                        ret.setRequestObjectSigningAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case 1150119862:
                    if ("requestUris".equals(property)) {
                        List<String> requestUris = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setRequestUris(requestUris);
                    }
                    break;
                case -1627995878:
                    // Shares setRequireAuthTime with require_auth_time, so it gets the same
                    // lenient boolean handling.
                    if ("requireAuthTime".equals(property)) {
                        ret.setRequireAuthTime((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 1666766008:
                    if ("responseTypes".equals(property)) {
                        List<String> responseTypes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setResponseTypes(responseTypes);
                    }
                    break;
                case 895320637:
                    if ("sectorIdentifierUri".equals(property)) {
                        ret.setSectorIdentifierUri((value != null) ? value.asText() : null);
                    }
                    break;
                case -603200890:
                    if ("subjectType".equals(property)) {
                        ret.setSubjectType((value != null) ? value.asText() : null);
                    }
                    break;
                case 1967245815:
                    if ("tokenEndpointAuthMethod".equals(property)) {
                        ret.setTokenEndpointAuthMethod((value != null) ? value.asText() : null);
                    }
                    break;
                case 51257453:
                    if ("tokenEndpointAuthSigningAlg".equals(property)) {
                        ret.setTokenEndpointAuthSigningAlg((value != null) ? value.asText() : null);
                    }
                    break;
                case -867963660:
                    if ("tosUri".equals(property)) {
                        ret.setTosUri((value != null) ? value.asText() : null);
                    }
                    break;
                // This is the last name the switch recognises; any input name that matches no
                // case, such as an unrecognised extension field, is dropped without error.
                case 2020206310:
                    if ("userinfoSignedResponseAlg".equals(property)) {
                        ret.setUserinfoSignedResponseAlg((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    // Returned whether or not any property matched, so an empty or wholly unrecognised object
    // yields a representation holding only default values.
    return ret;
}
}
