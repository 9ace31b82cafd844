/*
 * Turns a RealmRepresentation into one JSON object by driving Jackson's streaming JsonGenerator
 * directly. serialize decodes an inclusion policy once, then reads each property through its
 * getter. When the policy accepts the value, it writes a prebuilt field name followed by the
 * value. Strings, numbers and Booleans go to the matching scalar write method, while lists, sets,
 * maps and nested representation objects go to writePOJO for the generator's codec to expand. Keys
 * appear in a fixed sequence: the get-style properties in ascending name order, then the two
 * OAuth2 device values, then the is-style Boolean flags in ascending name order. No state is kept
 * between calls.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.keycloak.common.util.MultivaluedHashMap;

/**
 * Extends the raw StdSerializer, so serialize is declared with an Object parameter rather than a
 * RealmRepresentation one, and the cast inside it is what binds this serializer to its type.
 */
public class RealmRepresentation$quarkusjacksonserializer extends StdSerializer {

    /**
     * Takes no arguments and holds no fields, so every call to serialize depends only on its
     * arguments and one instance can serve any number of calls.
     */
    public RealmRepresentation$quarkusjacksonserializer() {
        // Registers RealmRepresentation.class as the handled type that StdSerializer reports to
        // Jackson when it chooses a serializer for a value.
        super(RealmRepresentation.class);
    }

    /**
     * Writes exactly one JSON object per call. It opens the object, runs a fixed series of guarded
     * blocks, one per property, and closes the object. Every block reads its getter once into a
     * local, asks the decoded policy whether that value should appear, and only then writes the
     * key and the value. Adding a property means adding a block in the matching position, with a
     * key constant, the right value-writing call, and a null guard if the getter returns a boxed
     * number or Boolean.
     */
    @Override
    public void serialize(Object object, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // The cast throws ClassCastException if Jackson hands over anything that is not a
        // RealmRepresentation; nothing has been written to the generator at that point, so a wrong
        // type leaves the output untouched.
        RealmRepresentation value = (RealmRepresentation) object;
        // Decoded once per call from the value being written and the provider; the same policy
        // object then answers every shouldSerialize question below, so all properties of one realm
        // follow one inclusion rule.
        SerializationInclude jsonInclude = SerializationInclude.decode(value, provider);
        // Opens the object that the closing writeEndObject call finishes. Any IOException thrown
        // by a block in between leaves the method early, with the object still open in the
        // generator.
        gen.writeStartObject();

        // Integer getters can return null. The value is read once here, and that same reference is
        // both tested and written, so the getter runs only once for each property.
        Integer accessCodeLifespan = value.getAccessCodeLifespan();
        // The extra null test is needed because writeNumber takes a primitive here, and passing a
        // null Integer would throw NullPointerException on unboxing. With accessCodeLifespan at
        // 60, both tests pass and the key is followed by 60. With null, the block is skipped
        // whatever the policy says.
        if (jsonInclude.shouldSerialize(accessCodeLifespan) && accessCodeLifespan != null) {
            // The cast picks the writeFieldName(SerializableString) overload, so the key text
            // comes from a shared constant. The name and the value must stay inside the same if:
            // writing a name with no value after it would leave the generator expecting a value.
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.accessCodeLifespan);
            // Unboxes to int, so the number is written in plain integer form, for example 300,
            // never as a decimal.
            gen.writeNumber(accessCodeLifespan);
        }
        // The value for each property comes only from its own getter, so what appears under a key
        // is whatever that getter returns at the moment of serialization.
        Integer accessCodeLifespanLogin = value.getAccessCodeLifespanLogin();
        if (jsonInclude.shouldSerialize(accessCodeLifespanLogin) && accessCodeLifespanLogin != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.accessCodeLifespanLogin);
            gen.writeNumber(accessCodeLifespanLogin);
        }
        // Same guarded pattern as the blocks before it: a null lifespan drops the key entirely,
        // while a zero passes the null test and reaches the generator if the policy accepts it.
        Integer accessCodeLifespanUserAction = value.getAccessCodeLifespanUserAction();
        if (jsonInclude.shouldSerialize(accessCodeLifespanUserAction) && accessCodeLifespanUserAction != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.accessCodeLifespanUserAction);
            gen.writeNumber(accessCodeLifespanUserAction);
        }
        // A negative or very large Integer is written as returned; this serializer does no range
        // checking, so bounds are up to whoever set the value.
        Integer accessTokenLifespan = value.getAccessTokenLifespan();
        if (jsonInclude.shouldSerialize(accessTokenLifespan) && accessTokenLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.accessTokenLifespan);
            gen.writeNumber(accessTokenLifespan);
        }
        // Reads the implicit-flow lifespan separately from the plain access-token lifespan above,
        // so each gets its own key and its own null test.
        Integer accessTokenLifespanForImplicitFlow = value.getAccessTokenLifespanForImplicitFlow();
        if (jsonInclude.shouldSerialize(accessTokenLifespanForImplicitFlow) && accessTokenLifespanForImplicitFlow != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.accessTokenLifespanForImplicitFlow);
            gen.writeNumber(accessTokenLifespanForImplicitFlow);
        }
        // Unlike numbers and Booleans, String values have no separate null test, because
        // writeString accepts an object reference and nothing is unboxed. Whether a null theme
        // appears is decided only by shouldSerialize.
        String accountTheme = value.getAccountTheme();
        if (jsonInclude.shouldSerialize(accountTheme)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.accountTheme);
            // writeString escapes the text as the JSON rules need, so theme names containing
            // quotes or control characters still produce valid output.
            gen.writeString(accountTheme);
        }
        // Two action-token lifespans follow one after the other, each with its own null guard, so
        // one can be present while the other is absent.
        Integer actionTokenGeneratedByAdminLifespan = value.getActionTokenGeneratedByAdminLifespan();
        if (jsonInclude.shouldSerialize(actionTokenGeneratedByAdminLifespan) && actionTokenGeneratedByAdminLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.actionTokenGeneratedByAdminLifespan);
            gen.writeNumber(actionTokenGeneratedByAdminLifespan);
        }
        Integer actionTokenGeneratedByUserLifespan = value.getActionTokenGeneratedByUserLifespan();
        if (jsonInclude.shouldSerialize(actionTokenGeneratedByUserLifespan) && actionTokenGeneratedByUserLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.actionTokenGeneratedByUserLifespan);
            gen.writeNumber(actionTokenGeneratedByUserLifespan);
        }
        // A nested ClientRepresentation is not expanded here. writePOJO passes it to the
        // generator's codec, so the generator must have an ObjectCodec attached, or this call
        // fails when the value is written.
        ClientRepresentation adminPermissionsClient = value.getAdminPermissionsClient();
        if (jsonInclude.shouldSerialize(adminPermissionsClient)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.adminPermissionsClient);
            // Because writePOJO goes back through the codec, any custom serializer registered for
            // ClientRepresentation applies to this nested object as well.
            gen.writePOJO(adminPermissionsClient);
        }
        String adminTheme = value.getAdminTheme();
        if (jsonInclude.shouldSerialize(adminTheme)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.adminTheme);
            gen.writeString(adminTheme);
        }
        // A raw Map is passed as it stands. The codec decides how its keys and values are written,
        // so the key order inside this nested object follows the map's own iteration order.
        Map applicationScopeMappings = value.getApplicationScopeMappings();
        if (jsonInclude.shouldSerialize(applicationScopeMappings)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.applicationScopeMappings);
            gen.writePOJO(applicationScopeMappings);
        }
        // Lists go through writePOJO too and become JSON arrays through the codec. An empty list
        // becomes an empty array unless the decoded policy drops empty values.
        List applications = value.getApplications();
        if (jsonInclude.shouldSerialize(applications)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.applications);
            gen.writePOJO(applications);
        }
        // The attributes map follows the same path as the other maps: one key here, with the whole
        // map written as a nested object beneath it.
        Map attributes = value.getAttributes();
        if (jsonInclude.shouldSerialize(attributes)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.attributes);
            gen.writePOJO(attributes);
        }
        // The elements of authentication flow lists are serialized by the codec, so this class
        // never needs to know their element type. The raw List type carries none.
        List authenticationFlows = value.getAuthenticationFlows();
        if (jsonInclude.shouldSerialize(authenticationFlows)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticationFlows);
            gen.writePOJO(authenticationFlows);
        }
        List authenticatorConfig = value.getAuthenticatorConfig();
        if (jsonInclude.shouldSerialize(authenticatorConfig)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticatorConfig);
            gen.writePOJO(authenticatorConfig);
        }
        // Each flow binding is a String property. Null flow names are dropped or kept according to
        // the policy alone, as with every other String property.
        String browserFlow = value.getBrowserFlow();
        if (jsonInclude.shouldSerialize(browserFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.browserFlow);
            gen.writeString(browserFlow);
        }
        // The header map appears as a single nested object under its key; its entries are not
        // copied into the realm object itself.
        Map browserSecurityHeaders = value.getBrowserSecurityHeaders();
        if (jsonInclude.shouldSerialize(browserSecurityHeaders)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.browserSecurityHeaders);
            gen.writePOJO(browserSecurityHeaders);
        }
        // The nested strategy type is handed to writePOJO rather than being converted to text
        // here, so its JSON form is whatever the codec produces for that type.
        RealmRepresentation.BruteForceStrategy bruteForceStrategy = value.getBruteForceStrategy();
        if (jsonInclude.shouldSerialize(bruteForceStrategy)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.bruteForceStrategy);
            gen.writePOJO(bruteForceStrategy);
        }
        // Certificate text is written as one JSON string. Line breaks inside it are escaped by
        // writeString, so they cannot break the surrounding JSON.
        String certificate = value.getCertificate();
        if (jsonInclude.shouldSerialize(certificate)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.certificate);
            gen.writeString(certificate);
        }
        // Flow names are plain strings. Reordering these blocks would change the key order in the
        // output but not its meaning for a JSON reader that looks keys up by name.
        String clientAuthenticationFlow = value.getClientAuthenticationFlow();
        if (jsonInclude.shouldSerialize(clientAuthenticationFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientAuthenticationFlow);
            gen.writeString(clientAuthenticationFlow);
        }
        // Client-level offline session timeouts use the same Integer guard: a value of 0 is
        // written as 0, and null is skipped.
        Integer clientOfflineSessionIdleTimeout = value.getClientOfflineSessionIdleTimeout();
        if (jsonInclude.shouldSerialize(clientOfflineSessionIdleTimeout) && clientOfflineSessionIdleTimeout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientOfflineSessionIdleTimeout);
            gen.writeNumber(clientOfflineSessionIdleTimeout);
        }
        Integer clientOfflineSessionMaxLifespan = value.getClientOfflineSessionMaxLifespan();
        if (jsonInclude.shouldSerialize(clientOfflineSessionMaxLifespan) && clientOfflineSessionMaxLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientOfflineSessionMaxLifespan);
            gen.writeNumber(clientOfflineSessionMaxLifespan);
        }
        // A map of client scope mappings goes through the codec as one nested object, so its inner
        // structure is not checked or reshaped by this class.
        Map clientScopeMappings = value.getClientScopeMappings();
        if (jsonInclude.shouldSerialize(clientScopeMappings)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientScopeMappings);
            gen.writePOJO(clientScopeMappings);
        }
        // The client scope list becomes a JSON array. Each element is serialized by the codec
        // according to its runtime type.
        List clientScopes = value.getClientScopes();
        if (jsonInclude.shouldSerialize(clientScopes)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientScopes);
            gen.writePOJO(clientScopes);
        }
        // Client session timeouts mirror the client offline timeouts above. Each of the four
        // Integer fields is tested on its own, so any combination of present and absent keys can
        // occur.
        Integer clientSessionIdleTimeout = value.getClientSessionIdleTimeout();
        if (jsonInclude.shouldSerialize(clientSessionIdleTimeout) && clientSessionIdleTimeout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientSessionIdleTimeout);
            gen.writeNumber(clientSessionIdleTimeout);
        }
        Integer clientSessionMaxLifespan = value.getClientSessionMaxLifespan();
        if (jsonInclude.shouldSerialize(clientSessionMaxLifespan) && clientSessionMaxLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientSessionMaxLifespan);
            gen.writeNumber(clientSessionMaxLifespan);
        }
        // Both clientTemplates and clients are emitted when present, and in that order, because
        // each has its own getter and its own block.
        List clientTemplates = value.getClientTemplates();
        if (jsonInclude.shouldSerialize(clientTemplates)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientTemplates);
            gen.writePOJO(clientTemplates);
        }
        List clients = value.getClients();
        if (jsonInclude.shouldSerialize(clients)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clients);
            gen.writePOJO(clients);
        }
        // The code secret is another plain String property with no special handling in this
        // serializer. It appears whenever shouldSerialize accepts it.
        String codeSecret = value.getCodeSecret();
        if (jsonInclude.shouldSerialize(codeSecret)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.codeSecret);
            gen.writeString(codeSecret);
        }
        // MultivaluedHashMap from the common util package is written through writePOJO, so its
        // nested shape is whatever the codec produces for that class.
        MultivaluedHashMap components = value.getComponents();
        if (jsonInclude.shouldSerialize(components)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.components);
            gen.writePOJO(components);
        }
        // The default client scope lists are separate properties, so each gets its own array, and
        // one can be present while the other is missing.
        List defaultDefaultClientScopes = value.getDefaultDefaultClientScopes();
        if (jsonInclude.shouldSerialize(defaultDefaultClientScopes)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultDefaultClientScopes);
            gen.writePOJO(defaultDefaultClientScopes);
        }
        List defaultGroups = value.getDefaultGroups();
        if (jsonInclude.shouldSerialize(defaultGroups)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultGroups);
            gen.writePOJO(defaultGroups);
        }
        // The locale is a plain String. No check against the supported locales set written later
        // is made here.
        String defaultLocale = value.getDefaultLocale();
        if (jsonInclude.shouldSerialize(defaultLocale)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultLocale);
            gen.writeString(defaultLocale);
        }
        List defaultOptionalClientScopes = value.getDefaultOptionalClientScopes();
        if (jsonInclude.shouldSerialize(defaultOptionalClientScopes)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultOptionalClientScopes);
            gen.writePOJO(defaultOptionalClientScopes);
        }
        // defaultRole is a single nested RoleRepresentation, while defaultRoles just below it is a
        // list. Both are written independently when the policy allows.
        RoleRepresentation defaultRole = value.getDefaultRole();
        if (jsonInclude.shouldSerialize(defaultRole)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultRole);
            gen.writePOJO(defaultRole);
        }
        List defaultRoles = value.getDefaultRoles();
        if (jsonInclude.shouldSerialize(defaultRoles)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultRoles);
            gen.writePOJO(defaultRoles);
        }
        // The signature algorithm name is written as returned, with no normalization of case or
        // format.
        String defaultSignatureAlgorithm = value.getDefaultSignatureAlgorithm();
        if (jsonInclude.shouldSerialize(defaultSignatureAlgorithm)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultSignatureAlgorithm);
            gen.writeString(defaultSignatureAlgorithm);
        }
        String directGrantFlow = value.getDirectGrantFlow();
        if (jsonInclude.shouldSerialize(directGrantFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.directGrantFlow);
            gen.writeString(directGrantFlow);
        }
        // displayName and displayNameHtml are separate strings. The HTML variant is written as
        // ordinary JSON string text, with markup characters escaped only as far as JSON requires.
        String displayName = value.getDisplayName();
        if (jsonInclude.shouldSerialize(displayName)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.displayName);
            gen.writeString(displayName);
        }
        String displayNameHtml = value.getDisplayNameHtml();
        if (jsonInclude.shouldSerialize(displayNameHtml)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.displayNameHtml);
            gen.writeString(displayNameHtml);
        }
        // Same String pattern as the other flow bindings: one getter call, one policy check, and
        // then the key and the value.
        String dockerAuthenticationFlow = value.getDockerAuthenticationFlow();
        if (jsonInclude.shouldSerialize(dockerAuthenticationFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.dockerAuthenticationFlow);
            gen.writeString(dockerAuthenticationFlow);
        }
        String emailTheme = value.getEmailTheme();
        if (jsonInclude.shouldSerialize(emailTheme)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.emailTheme);
            gen.writeString(emailTheme);
        }
        // The enabled event types list is written through writePOJO, so its element type never has
        // to be known here.
        List enabledEventTypes = value.getEnabledEventTypes();
        if (jsonInclude.shouldSerialize(enabledEventTypes)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.enabledEventTypes);
            gen.writePOJO(enabledEventTypes);
        }
        // The only Long-typed values in this serializer are eventsExpiration and
        // quickLoginCheckMilliSeconds. writeNumber then takes the long overload, so values beyond
        // the int range, such as 3000000000, are written exactly. The null guard is needed for the
        // same unboxing reason as with Integer.
        Long eventsExpiration = value.getEventsExpiration();
        if (jsonInclude.shouldSerialize(eventsExpiration) && eventsExpiration != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.eventsExpiration);
            gen.writeNumber(eventsExpiration);
        }
        // Event listener names are a list property, even though each entry is a name. The codec
        // turns the list into an array of whatever the elements serialize to.
        List eventsListeners = value.getEventsListeners();
        if (jsonInclude.shouldSerialize(eventsListeners)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.eventsListeners);
            gen.writePOJO(eventsListeners);
        }
        // failureFactor is one of several Integer settings that follow, each with its own guard,
        // so a partly filled configuration produces only the keys that are set.
        Integer failureFactor = value.getFailureFactor();
        if (jsonInclude.shouldSerialize(failureFactor) && failureFactor != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.failureFactor);
            gen.writeNumber(failureFactor);
        }
        // The federated users list becomes a nested array. Large lists are streamed by the codec
        // into the same generator rather than built up here.
        List federatedUsers = value.getFederatedUsers();
        if (jsonInclude.shouldSerialize(federatedUsers)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.federatedUsers);
            gen.writePOJO(federatedUsers);
        }
        String firstBrokerLoginFlow = value.getFirstBrokerLoginFlow();
        if (jsonInclude.shouldSerialize(firstBrokerLoginFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.firstBrokerLoginFlow);
            gen.writeString(firstBrokerLoginFlow);
        }
        // Groups are written as one array under a single key, with no flattening of any nesting
        // inside each group.
        List groups = value.getGroups();
        if (jsonInclude.shouldSerialize(groups)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.groups);
            gen.writePOJO(groups);
        }
        // The realm id is an ordinary String property. It is not required, so a null id is handled
        // like any other null String.
        String id = value.getId();
        if (jsonInclude.shouldSerialize(id)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }
        // The two identity provider properties are separate lists and become separate arrays under
        // separate keys.
        List identityProviderMappers = value.getIdentityProviderMappers();
        if (jsonInclude.shouldSerialize(identityProviderMappers)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.identityProviderMappers);
            gen.writePOJO(identityProviderMappers);
        }
        List identityProviders = value.getIdentityProviders();
        if (jsonInclude.shouldSerialize(identityProviders)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.identityProviders);
            gen.writePOJO(identityProviders);
        }
        // A plain String property, written as returned and subject only to the policy check.
        String keycloakVersion = value.getKeycloakVersion();
        if (jsonInclude.shouldSerialize(keycloakVersion)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.keycloakVersion);
            gen.writeString(keycloakVersion);
        }
        // The localization texts map is written as one nested object, in the iteration order of
        // the map returned by the getter.
        Map localizationTexts = value.getLocalizationTexts();
        if (jsonInclude.shouldSerialize(localizationTexts)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.localizationTexts);
            gen.writePOJO(localizationTexts);
        }
        String loginTheme = value.getLoginTheme();
        if (jsonInclude.shouldSerialize(loginTheme)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.loginTheme);
            gen.writeString(loginTheme);
        }
        // These Integer wait and lockout settings are each written only when non-null. A realm
        // with only maxFailureWaitSeconds set, for example to 900, emits that one key and none of
        // its neighbours.
        Integer maxDeltaTimeSeconds = value.getMaxDeltaTimeSeconds();
        if (jsonInclude.shouldSerialize(maxDeltaTimeSeconds) && maxDeltaTimeSeconds != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.maxDeltaTimeSeconds);
            gen.writeNumber(maxDeltaTimeSeconds);
        }
        Integer maxFailureWaitSeconds = value.getMaxFailureWaitSeconds();
        if (jsonInclude.shouldSerialize(maxFailureWaitSeconds) && maxFailureWaitSeconds != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.maxFailureWaitSeconds);
            gen.writeNumber(maxFailureWaitSeconds);
        }
        Integer maxTemporaryLockouts = value.getMaxTemporaryLockouts();
        if (jsonInclude.shouldSerialize(maxTemporaryLockouts) && maxTemporaryLockouts != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.maxTemporaryLockouts);
            gen.writeNumber(maxTemporaryLockouts);
        }
        Integer minimumQuickLoginWaitSeconds = value.getMinimumQuickLoginWaitSeconds();
        if (jsonInclude.shouldSerialize(minimumQuickLoginWaitSeconds) && minimumQuickLoginWaitSeconds != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.minimumQuickLoginWaitSeconds);
            gen.writeNumber(minimumQuickLoginWaitSeconds);
        }
        // notBefore is an Integer, so it goes through writeNumber(int) like the others and is
        // written as a plain number.
        Integer notBefore = value.getNotBefore();
        if (jsonInclude.shouldSerialize(notBefore) && notBefore != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.notBefore);
            gen.writeNumber(notBefore);
        }
        // oauthClients sits between notBefore and the offline session values in this ascending
        // name order.
        List oauthClients = value.getOauthClients();
        if (jsonInclude.shouldSerialize(oauthClients)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.oauthClients);
            gen.writePOJO(oauthClients);
        }
        // The offline session Integer values follow, and the Boolean flag that goes with them
        // comes after them by name.
        Integer offlineSessionIdleTimeout = value.getOfflineSessionIdleTimeout();
        if (jsonInclude.shouldSerialize(offlineSessionIdleTimeout) && offlineSessionIdleTimeout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.offlineSessionIdleTimeout);
            gen.writeNumber(offlineSessionIdleTimeout);
        }
        Integer offlineSessionMaxLifespan = value.getOfflineSessionMaxLifespan();
        if (jsonInclude.shouldSerialize(offlineSessionMaxLifespan) && offlineSessionMaxLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.offlineSessionMaxLifespan);
            gen.writeNumber(offlineSessionMaxLifespan);
        }
        // The first Boolean here. writeBoolean takes a primitive, so the null test again guards
        // against unboxing failure. With true or false, both values pass the null test and are
        // written as JSON literals when the policy accepts them; with null, the key is omitted.
        Boolean offlineSessionMaxLifespanEnabled = value.getOfflineSessionMaxLifespanEnabled();
        if (jsonInclude.shouldSerialize(offlineSessionMaxLifespanEnabled) && offlineSessionMaxLifespanEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.offlineSessionMaxLifespanEnabled);
            gen.writeBoolean(offlineSessionMaxLifespanEnabled);
        }
        // The organizations list is written through the codec. The organizationsEnabled flag is
        // written much later, in the is-style section, so the two keys are not next to each other
        // in the output.
        List organizations = value.getOrganizations();
        if (jsonInclude.shouldSerialize(organizations)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.organizations);
            gen.writePOJO(organizations);
        }
        // The OTP settings are split by type: the String algorithm and type use writeString, the
        // Integer digits, counter, look-ahead and period use writeNumber, and the reusable flag
        // comes later among the Boolean flags.
        String otpPolicyAlgorithm = value.getOtpPolicyAlgorithm();
        if (jsonInclude.shouldSerialize(otpPolicyAlgorithm)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyAlgorithm);
            gen.writeString(otpPolicyAlgorithm);
        }
        // With six digits set, the key is followed by the number 6. A null digit count drops the
        // key instead of writing null.
        Integer otpPolicyDigits = value.getOtpPolicyDigits();
        if (jsonInclude.shouldSerialize(otpPolicyDigits) && otpPolicyDigits != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyDigits);
            gen.writeNumber(otpPolicyDigits);
        }
        Integer otpPolicyInitialCounter = value.getOtpPolicyInitialCounter();
        if (jsonInclude.shouldSerialize(otpPolicyInitialCounter) && otpPolicyInitialCounter != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyInitialCounter);
            gen.writeNumber(otpPolicyInitialCounter);
        }
        Integer otpPolicyLookAheadWindow = value.getOtpPolicyLookAheadWindow();
        if (jsonInclude.shouldSerialize(otpPolicyLookAheadWindow) && otpPolicyLookAheadWindow != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyLookAheadWindow);
            gen.writeNumber(otpPolicyLookAheadWindow);
        }
        // The OTP period is an Integer written as a bare number, with no unit attached in the
        // JSON.
        Integer otpPolicyPeriod = value.getOtpPolicyPeriod();
        if (jsonInclude.shouldSerialize(otpPolicyPeriod) && otpPolicyPeriod != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyPeriod);
            gen.writeNumber(otpPolicyPeriod);
        }
        String otpPolicyType = value.getOtpPolicyType();
        if (jsonInclude.shouldSerialize(otpPolicyType)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyType);
            gen.writeString(otpPolicyType);
        }
        // The supported OTP applications list becomes a JSON array of whatever the codec writes
        // for each element.
        List otpSupportedApplications = value.getOtpSupportedApplications();
        if (jsonInclude.shouldSerialize(otpSupportedApplications)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpSupportedApplications);
            gen.writePOJO(otpSupportedApplications);
        }
        // The password policy is a single String, written as one opaque value and not split into
        // parts here.
        String passwordPolicy = value.getPasswordPolicy();
        if (jsonInclude.shouldSerialize(passwordPolicy)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.passwordPolicy);
            gen.writeString(passwordPolicy);
        }
        // The private and public key values are plain Strings, written as returned whenever the
        // policy accepts them. This class does not change or hide them.
        String privateKey = value.getPrivateKey();
        if (jsonInclude.shouldSerialize(privateKey)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.privateKey);
            gen.writeString(privateKey);
        }
        // Protocol mappers are written as one nested array. Each mapper is serialized by the
        // codec, not by this class.
        List protocolMappers = value.getProtocolMappers();
        if (jsonInclude.shouldSerialize(protocolMappers)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.protocolMappers);
            gen.writePOJO(protocolMappers);
        }
        String publicKey = value.getPublicKey();
        if (jsonInclude.shouldSerialize(publicKey)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.publicKey);
            gen.writeString(publicKey);
        }
        // The second Long property; writeNumber(long) keeps millisecond values above the int range
        // exact.
        Long quickLoginCheckMilliSeconds = value.getQuickLoginCheckMilliSeconds();
        if (jsonInclude.shouldSerialize(quickLoginCheckMilliSeconds) && quickLoginCheckMilliSeconds != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.quickLoginCheckMilliSeconds);
            gen.writeNumber(quickLoginCheckMilliSeconds);
        }
        // The realm name is written as an ordinary String key, in its ascending name position, not
        // first in the object.
        String realm = value.getRealm();
        if (jsonInclude.shouldSerialize(realm)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.realm);
            gen.writeString(realm);
        }
        // refreshTokenMaxReuse follows the Integer pattern: 0 is written as 0, and null is
        // skipped.
        Integer refreshTokenMaxReuse = value.getRefreshTokenMaxReuse();
        if (jsonInclude.shouldSerialize(refreshTokenMaxReuse) && refreshTokenMaxReuse != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.refreshTokenMaxReuse);
            gen.writeNumber(refreshTokenMaxReuse);
        }
        String registrationFlow = value.getRegistrationFlow();
        if (jsonInclude.shouldSerialize(registrationFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.registrationFlow);
            gen.writeString(registrationFlow);
        }
        List requiredActions = value.getRequiredActions();
        if (jsonInclude.shouldSerialize(requiredActions)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requiredActions);
            gen.writePOJO(requiredActions);
        }
        // A Set is written through writePOJO as a JSON array. The order of its elements follows
        // the set's iteration order, which may differ between runs for unordered sets.
        Set requiredCredentials = value.getRequiredCredentials();
        if (jsonInclude.shouldSerialize(requiredCredentials)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requiredCredentials);
            gen.writePOJO(requiredCredentials);
        }
        String resetCredentialsFlow = value.getResetCredentialsFlow();
        if (jsonInclude.shouldSerialize(resetCredentialsFlow)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.resetCredentialsFlow);
            gen.writeString(resetCredentialsFlow);
        }
        // revokeRefreshToken is read through a get-style getter despite being a Boolean, which is
        // why it appears in the ascending get-style sequence and not among the is-style flags at
        // the end.
        Boolean revokeRefreshToken = value.getRevokeRefreshToken();
        if (jsonInclude.shouldSerialize(revokeRefreshToken) && revokeRefreshToken != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.revokeRefreshToken);
            gen.writeBoolean(revokeRefreshToken);
        }
        // The roles value is a single RolesRepresentation object, so it becomes one nested JSON
        // object rather than an array.
        RolesRepresentation roles = value.getRoles();
        if (jsonInclude.shouldSerialize(roles)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.roles);
            gen.writePOJO(roles);
        }
        List scopeMappings = value.getScopeMappings();
        if (jsonInclude.shouldSerialize(scopeMappings)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.scopeMappings);
            gen.writePOJO(scopeMappings);
        }
        // The SMTP settings map becomes one nested object. Any values inside it are written by the
        // codec exactly as they are stored in the map.
        Map smtpServer = value.getSmtpServer();
        if (jsonInclude.shouldSerialize(smtpServer)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.smtpServer);
            gen.writePOJO(smtpServer);
        }
        Map socialProviders = value.getSocialProviders();
        if (jsonInclude.shouldSerialize(socialProviders)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.socialProviders);
            gen.writePOJO(socialProviders);
        }
        // sslRequired is a String here, not a Boolean, so whatever text the getter returns is
        // written as a JSON string.
        String sslRequired = value.getSslRequired();
        if (jsonInclude.shouldSerialize(sslRequired)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.sslRequired);
            gen.writeString(sslRequired);
        }
        // Four SSO session Integer values follow, each with its own null guard. A remember-me
        // value can be present without its base value and the other way round.
        Integer ssoSessionIdleTimeout = value.getSsoSessionIdleTimeout();
        if (jsonInclude.shouldSerialize(ssoSessionIdleTimeout) && ssoSessionIdleTimeout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.ssoSessionIdleTimeout);
            gen.writeNumber(ssoSessionIdleTimeout);
        }
        Integer ssoSessionIdleTimeoutRememberMe = value.getSsoSessionIdleTimeoutRememberMe();
        if (jsonInclude.shouldSerialize(ssoSessionIdleTimeoutRememberMe) && ssoSessionIdleTimeoutRememberMe != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.ssoSessionIdleTimeoutRememberMe);
            gen.writeNumber(ssoSessionIdleTimeoutRememberMe);
        }
        Integer ssoSessionMaxLifespan = value.getSsoSessionMaxLifespan();
        if (jsonInclude.shouldSerialize(ssoSessionMaxLifespan) && ssoSessionMaxLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.ssoSessionMaxLifespan);
            gen.writeNumber(ssoSessionMaxLifespan);
        }
        Integer ssoSessionMaxLifespanRememberMe = value.getSsoSessionMaxLifespanRememberMe();
        if (jsonInclude.shouldSerialize(ssoSessionMaxLifespanRememberMe) && ssoSessionMaxLifespanRememberMe != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.ssoSessionMaxLifespanRememberMe);
            gen.writeNumber(ssoSessionMaxLifespanRememberMe);
        }
        // supportedLocales is a Set written as an array, so duplicates cannot appear in it, but
        // the element order follows the set's iteration order.
        Set supportedLocales = value.getSupportedLocales();
        if (jsonInclude.shouldSerialize(supportedLocales)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.supportedLocales);
            gen.writePOJO(supportedLocales);
        }
        // The user federation mapper and provider lists each go through the codec as separate
        // arrays.
        List userFederationMappers = value.getUserFederationMappers();
        if (jsonInclude.shouldSerialize(userFederationMappers)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userFederationMappers);
            gen.writePOJO(userFederationMappers);
        }
        List userFederationProviders = value.getUserFederationProviders();
        if (jsonInclude.shouldSerialize(userFederationProviders)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userFederationProviders);
            gen.writePOJO(userFederationProviders);
        }
        // The users list can be the largest nested value in the object. It is streamed through the
        // same generator by the codec, so its size only affects output length and time.
        List users = value.getUsers();
        if (jsonInclude.shouldSerialize(users)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.users);
            gen.writePOJO(users);
        }
        // waitIncrementSeconds closes the brute-force Integer settings, with the same null guard.
        Integer waitIncrementSeconds = value.getWaitIncrementSeconds();
        if (jsonInclude.shouldSerialize(waitIncrementSeconds) && waitIncrementSeconds != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.waitIncrementSeconds);
            gen.writeNumber(waitIncrementSeconds);
        }
        // The WebAuthn policy values come in two parallel groups, the plain one and the
        // passwordless one, mixed together here because of ascending name order.
        List webAuthnPolicyAcceptableAaguids = value.getWebAuthnPolicyAcceptableAaguids();
        if (jsonInclude.shouldSerialize(webAuthnPolicyAcceptableAaguids)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyAcceptableAaguids);
            gen.writePOJO(webAuthnPolicyAcceptableAaguids);
        }
        String webAuthnPolicyAttestationConveyancePreference = value.getWebAuthnPolicyAttestationConveyancePreference();
        if (jsonInclude.shouldSerialize(webAuthnPolicyAttestationConveyancePreference)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyAttestationConveyancePreference);
            gen.writeString(webAuthnPolicyAttestationConveyancePreference);
        }
        String webAuthnPolicyAuthenticatorAttachment = value.getWebAuthnPolicyAuthenticatorAttachment();
        if (jsonInclude.shouldSerialize(webAuthnPolicyAuthenticatorAttachment)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyAuthenticatorAttachment);
            gen.writeString(webAuthnPolicyAuthenticatorAttachment);
        }
        // A WebAuthn create timeout is an Integer with the usual null guard; 0 is still written
        // when the policy accepts it.
        Integer webAuthnPolicyCreateTimeout = value.getWebAuthnPolicyCreateTimeout();
        if (jsonInclude.shouldSerialize(webAuthnPolicyCreateTimeout) && webAuthnPolicyCreateTimeout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyCreateTimeout);
            gen.writeNumber(webAuthnPolicyCreateTimeout);
        }
        // Extra origins lists become JSON arrays. The plain and passwordless lists are written
        // independently, so either can be absent.
        List webAuthnPolicyExtraOrigins = value.getWebAuthnPolicyExtraOrigins();
        if (jsonInclude.shouldSerialize(webAuthnPolicyExtraOrigins)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyExtraOrigins);
            gen.writePOJO(webAuthnPolicyExtraOrigins);
        }
        List webAuthnPolicyPasswordlessAcceptableAaguids = value.getWebAuthnPolicyPasswordlessAcceptableAaguids();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessAcceptableAaguids)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessAcceptableAaguids);
            gen.writePOJO(webAuthnPolicyPasswordlessAcceptableAaguids);
        }
        String webAuthnPolicyPasswordlessAttestationConveyancePreference = value.getWebAuthnPolicyPasswordlessAttestationConveyancePreference();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessAttestationConveyancePreference)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessAttestationConveyancePreference);
            gen.writeString(webAuthnPolicyPasswordlessAttestationConveyancePreference);
        }
        String webAuthnPolicyPasswordlessAuthenticatorAttachment = value.getWebAuthnPolicyPasswordlessAuthenticatorAttachment();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessAuthenticatorAttachment)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessAuthenticatorAttachment);
            gen.writeString(webAuthnPolicyPasswordlessAuthenticatorAttachment);
        }
        Integer webAuthnPolicyPasswordlessCreateTimeout = value.getWebAuthnPolicyPasswordlessCreateTimeout();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessCreateTimeout) && webAuthnPolicyPasswordlessCreateTimeout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessCreateTimeout);
            gen.writeNumber(webAuthnPolicyPasswordlessCreateTimeout);
        }
        List webAuthnPolicyPasswordlessExtraOrigins = value.getWebAuthnPolicyPasswordlessExtraOrigins();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessExtraOrigins)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessExtraOrigins);
            gen.writePOJO(webAuthnPolicyPasswordlessExtraOrigins);
        }
        // A Boolean read through a get-style getter. It is written in its ascending name position
        // among the get-style properties, not in the is-style section at the end.
        Boolean webAuthnPolicyPasswordlessPasskeysEnabled = value.getWebAuthnPolicyPasswordlessPasskeysEnabled();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessPasskeysEnabled) && webAuthnPolicyPasswordlessPasskeysEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessPasskeysEnabled);
            gen.writeBoolean(webAuthnPolicyPasswordlessPasskeysEnabled);
        }
        String webAuthnPolicyPasswordlessRequireResidentKey = value.getWebAuthnPolicyPasswordlessRequireResidentKey();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessRequireResidentKey)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessRequireResidentKey);
            gen.writeString(webAuthnPolicyPasswordlessRequireResidentKey);
        }
        String webAuthnPolicyPasswordlessRpEntityName = value.getWebAuthnPolicyPasswordlessRpEntityName();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessRpEntityName)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessRpEntityName);
            gen.writeString(webAuthnPolicyPasswordlessRpEntityName);
        }
        String webAuthnPolicyPasswordlessRpId = value.getWebAuthnPolicyPasswordlessRpId();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessRpId)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessRpId);
            gen.writeString(webAuthnPolicyPasswordlessRpId);
        }
        // Signature algorithm lists use writePOJO, so each element's JSON form comes from the
        // codec.
        List webAuthnPolicyPasswordlessSignatureAlgorithms = value.getWebAuthnPolicyPasswordlessSignatureAlgorithms();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessSignatureAlgorithms)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessSignatureAlgorithms);
            gen.writePOJO(webAuthnPolicyPasswordlessSignatureAlgorithms);
        }
        String webAuthnPolicyPasswordlessUserVerificationRequirement = value.getWebAuthnPolicyPasswordlessUserVerificationRequirement();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessUserVerificationRequirement)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessUserVerificationRequirement);
            gen.writeString(webAuthnPolicyPasswordlessUserVerificationRequirement);
        }
        // The non-passwordless WebAuthn Strings follow the passwordless ones because
        // "Passwordless" sorts before "RequireResidentKey", "RpEntityName" and "RpId".
        String webAuthnPolicyRequireResidentKey = value.getWebAuthnPolicyRequireResidentKey();
        if (jsonInclude.shouldSerialize(webAuthnPolicyRequireResidentKey)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyRequireResidentKey);
            gen.writeString(webAuthnPolicyRequireResidentKey);
        }
        String webAuthnPolicyRpEntityName = value.getWebAuthnPolicyRpEntityName();
        if (jsonInclude.shouldSerialize(webAuthnPolicyRpEntityName)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyRpEntityName);
            gen.writeString(webAuthnPolicyRpEntityName);
        }
        String webAuthnPolicyRpId = value.getWebAuthnPolicyRpId();
        if (jsonInclude.shouldSerialize(webAuthnPolicyRpId)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyRpId);
            gen.writeString(webAuthnPolicyRpId);
        }
        List webAuthnPolicySignatureAlgorithms = value.getWebAuthnPolicySignatureAlgorithms();
        if (jsonInclude.shouldSerialize(webAuthnPolicySignatureAlgorithms)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicySignatureAlgorithms);
            gen.writePOJO(webAuthnPolicySignatureAlgorithms);
        }
        // The last get-style String property before the two OAuth2 device values.
        String webAuthnPolicyUserVerificationRequirement = value.getWebAuthnPolicyUserVerificationRequirement();
        if (jsonInclude.shouldSerialize(webAuthnPolicyUserVerificationRequirement)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyUserVerificationRequirement);
            gen.writeString(webAuthnPolicyUserVerificationRequirement);
        }
        // The local variable starts with a capital O, but the key constant is spelled
        // oAuth2DeviceCodeLifespan, so renaming either side must be done with care. Both OAuth2
        // values come after all other get-style properties, outside the ascending name order.
        Integer OAuth2DeviceCodeLifespan = value.getOAuth2DeviceCodeLifespan();
        if (jsonInclude.shouldSerialize(OAuth2DeviceCodeLifespan) && OAuth2DeviceCodeLifespan != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.oAuth2DeviceCodeLifespan);
            gen.writeNumber(OAuth2DeviceCodeLifespan);
        }
        // The polling interval follows the same Integer guard: for example, 5 is written as 5, and
        // null omits the key.
        Integer OAuth2DevicePollingInterval = value.getOAuth2DevicePollingInterval();
        if (jsonInclude.shouldSerialize(OAuth2DevicePollingInterval) && OAuth2DevicePollingInterval != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.oAuth2DevicePollingInterval);
            gen.writeNumber(OAuth2DevicePollingInterval);
        }
        // From here on every property is a Boolean read through an is-style getter, written in
        // ascending name order. Each still needs the null guard, because a boxed Boolean can be
        // null and writeBoolean would fail to unbox it.
        Boolean adminEventsDetailsEnabled = value.isAdminEventsDetailsEnabled();
        if (jsonInclude.shouldSerialize(adminEventsDetailsEnabled) && adminEventsDetailsEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.adminEventsDetailsEnabled);
            gen.writeBoolean(adminEventsDetailsEnabled);
        }
        Boolean adminEventsEnabled = value.isAdminEventsEnabled();
        if (jsonInclude.shouldSerialize(adminEventsEnabled) && adminEventsEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.adminEventsEnabled);
            gen.writeBoolean(adminEventsEnabled);
        }
        // adminPermissionsEnabled is a separate flag from the adminPermissionsClient object
        // written earlier. The two are independent keys, far apart in the output.
        Boolean adminPermissionsEnabled = value.isAdminPermissionsEnabled();
        if (jsonInclude.shouldSerialize(adminPermissionsEnabled) && adminPermissionsEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.adminPermissionsEnabled);
            gen.writeBoolean(adminPermissionsEnabled);
        }
        // The brute-force flag is written here, separately from the strategy and the Integer
        // limits written earlier under their own keys.
        Boolean bruteForceProtected = value.isBruteForceProtected();
        if (jsonInclude.shouldSerialize(bruteForceProtected) && bruteForceProtected != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.bruteForceProtected);
            gen.writeBoolean(bruteForceProtected);
        }
        Boolean duplicateEmailsAllowed = value.isDuplicateEmailsAllowed();
        if (jsonInclude.shouldSerialize(duplicateEmailsAllowed) && duplicateEmailsAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.duplicateEmailsAllowed);
            gen.writeBoolean(duplicateEmailsAllowed);
        }
        Boolean editUsernameAllowed = value.isEditUsernameAllowed();
        if (jsonInclude.shouldSerialize(editUsernameAllowed) && editUsernameAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.editUsernameAllowed);
            gen.writeBoolean(editUsernameAllowed);
        }
        // enabled is an ordinary flag with no special position: it follows its ascending name
        // order between editUsernameAllowed and eventsEnabled.
        Boolean enabled = value.isEnabled();
        if (jsonInclude.shouldSerialize(enabled) && enabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.enabled);
            gen.writeBoolean(enabled);
        }
        Boolean eventsEnabled = value.isEventsEnabled();
        if (jsonInclude.shouldSerialize(eventsEnabled) && eventsEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.eventsEnabled);
            gen.writeBoolean(eventsEnabled);
        }
        Boolean internationalizationEnabled = value.isInternationalizationEnabled();
        if (jsonInclude.shouldSerialize(internationalizationEnabled) && internationalizationEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.internationalizationEnabled);
            gen.writeBoolean(internationalizationEnabled);
        }
        Boolean loginWithEmailAllowed = value.isLoginWithEmailAllowed();
        if (jsonInclude.shouldSerialize(loginWithEmailAllowed) && loginWithEmailAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.loginWithEmailAllowed);
            gen.writeBoolean(loginWithEmailAllowed);
        }
        // organizationsEnabled is written even when the organizations list was omitted earlier,
        // since each is checked on its own.
        Boolean organizationsEnabled = value.isOrganizationsEnabled();
        if (jsonInclude.shouldSerialize(organizationsEnabled) && organizationsEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.organizationsEnabled);
            gen.writeBoolean(organizationsEnabled);
        }
        Boolean otpPolicyCodeReusable = value.isOtpPolicyCodeReusable();
        if (jsonInclude.shouldSerialize(otpPolicyCodeReusable) && otpPolicyCodeReusable != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.otpPolicyCodeReusable);
            gen.writeBoolean(otpPolicyCodeReusable);
        }
        Boolean passwordCredentialGrantAllowed = value.isPasswordCredentialGrantAllowed();
        if (jsonInclude.shouldSerialize(passwordCredentialGrantAllowed) && passwordCredentialGrantAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.passwordCredentialGrantAllowed);
            gen.writeBoolean(passwordCredentialGrantAllowed);
        }
        // A false flag is neither null nor skipped by the null guard, so false values are kept in
        // the output unless shouldSerialize rejects them.
        Boolean permanentLockout = value.isPermanentLockout();
        if (jsonInclude.shouldSerialize(permanentLockout) && permanentLockout != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.permanentLockout);
            gen.writeBoolean(permanentLockout);
        }
        Boolean registrationAllowed = value.isRegistrationAllowed();
        if (jsonInclude.shouldSerialize(registrationAllowed) && registrationAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.registrationAllowed);
            gen.writeBoolean(registrationAllowed);
        }
        Boolean registrationEmailAsUsername = value.isRegistrationEmailAsUsername();
        if (jsonInclude.shouldSerialize(registrationEmailAsUsername) && registrationEmailAsUsername != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.registrationEmailAsUsername);
            gen.writeBoolean(registrationEmailAsUsername);
        }
        Boolean rememberMe = value.isRememberMe();
        if (jsonInclude.shouldSerialize(rememberMe) && rememberMe != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.rememberMe);
            gen.writeBoolean(rememberMe);
        }
        Boolean resetPasswordAllowed = value.isResetPasswordAllowed();
        if (jsonInclude.shouldSerialize(resetPasswordAllowed) && resetPasswordAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.resetPasswordAllowed);
            gen.writeBoolean(resetPasswordAllowed);
        }
        // social and updateProfileOnInitialSocialLogin are independent Booleans that simply follow
        // each other here by name.
        Boolean social = value.isSocial();
        if (jsonInclude.shouldSerialize(social) && social != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.social);
            gen.writeBoolean(social);
        }
        Boolean updateProfileOnInitialSocialLogin = value.isUpdateProfileOnInitialSocialLogin();
        if (jsonInclude.shouldSerialize(updateProfileOnInitialSocialLogin) && updateProfileOnInitialSocialLogin != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.updateProfileOnInitialSocialLogin);
            gen.writeBoolean(updateProfileOnInitialSocialLogin);
        }
        Boolean userManagedAccessAllowed = value.isUserManagedAccessAllowed();
        if (jsonInclude.shouldSerialize(userManagedAccessAllowed) && userManagedAccessAllowed != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userManagedAccessAllowed);
            gen.writeBoolean(userManagedAccessAllowed);
        }
        Boolean verifiableCredentialsEnabled = value.isVerifiableCredentialsEnabled();
        if (jsonInclude.shouldSerialize(verifiableCredentialsEnabled) && verifiableCredentialsEnabled != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.verifiableCredentialsEnabled);
            gen.writeBoolean(verifiableCredentialsEnabled);
        }
        // verifyEmail sorts after verifiableCredentialsEnabled, because "verifia" comes before
        // "verify", and this block keeps that order.
        Boolean verifyEmail = value.isVerifyEmail();
        if (jsonInclude.shouldSerialize(verifyEmail) && verifyEmail != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.verifyEmail);
            gen.writeBoolean(verifyEmail);
        }
        // The two WebAuthn avoid-same-authenticator flags are the last keys written. The plain
        // flag comes before the passwordless one by name.
        Boolean webAuthnPolicyAvoidSameAuthenticatorRegister = value.isWebAuthnPolicyAvoidSameAuthenticatorRegister();
        if (jsonInclude.shouldSerialize(webAuthnPolicyAvoidSameAuthenticatorRegister) && webAuthnPolicyAvoidSameAuthenticatorRegister != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyAvoidSameAuthenticatorRegister);
            gen.writeBoolean(webAuthnPolicyAvoidSameAuthenticatorRegister);
        }
        Boolean webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister = value.isWebAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister();
        if (jsonInclude.shouldSerialize(webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister) && webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister != null) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister);
            gen.writeBoolean(webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister);
        }

        // Closes the object opened at the start. Because every block sits between these two calls,
        // a realm whose properties are all skipped still produces an empty object, {}.
        gen.writeEndObject();
    }

}
