/*
 * Builds at startup the catalogue of Keycloak provider factories and hands it to
 * KeycloakRecorder.configSessionFactory. deploy runs deploy_0 to deploy_4 in order over one
 * seven-element array: deploy_0 creates the top-level map and the recorder, and each later step
 * adds SPIs to that map and leaves objects for the next step in agreed slots. The map keys each
 * SPI object to a map from provider interface to a map from provider id to factory class. deploy_4
 * adds a default provider id per provider type and three groups of classpath themes.
 */
package io.quarkus.runner.recorded;

import java.util.HashMap;
import org.keycloak.authentication.ClientAuthenticatorSpi;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerSpi;
import org.keycloak.authentication.otp.OTPApplicationSpi;
import org.keycloak.broker.provider.IdentityProviderMapperSpi;
import org.keycloak.connections.jpa.updater.JpaUpdaterSpi;
import org.keycloak.encoding.ResourceEncodingSpi;
import org.keycloak.events.EventStoreSpi;
import org.keycloak.headers.SecurityHeadersSpi;
import org.keycloak.models.ClientScopeSpi;
import org.keycloak.models.DeploymentStateSpi;
import org.keycloak.models.UserSessionSpi;
import org.keycloak.policy.PasswordPolicyManagerSpi;
import org.keycloak.policy.PasswordPolicySpi;
import org.keycloak.protocol.ProtocolMapperSpi;
import org.keycloak.protocol.oidc.TokenIntrospectionSpi;
import org.keycloak.protocol.saml.ArtifactResolverSpi;
import org.keycloak.provider.ExceptionConverterSpi;
import org.keycloak.quarkus.runtime.KeycloakRecorder;
import org.keycloak.services.clientpolicy.ClientPolicyManagerSpi;
import org.keycloak.services.clientpolicy.condition.ClientPolicyConditionSpi;
import org.keycloak.services.managers.RealmManagerSpi;
import org.keycloak.sessions.AuthenticationSessionSpi;
import org.keycloak.sessions.StickySessionEncoderSpi;
import org.keycloak.theme.ThemeSelectorSpi;
import org.keycloak.theme.ThemeSpi;
import org.keycloak.theme.freemarker.FreeMarkerSPI;
import org.keycloak.validation.ClientValidationSPI;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.Map;
import org.keycloak.authentication.FormActionSpi;
import org.keycloak.broker.provider.IdentityProviderSpi;
import org.keycloak.connections.jpa.JpaConnectionSpi;
import org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionSpi;
import org.keycloak.credential.CredentialSpi;
import org.keycloak.crypto.ClientSignatureVerifierSpi;
import org.keycloak.events.EventListenerSpi;
import org.keycloak.models.ClientSpi;
import org.keycloak.models.RoleSpi;
import org.keycloak.models.UserSpi;
import org.keycloak.models.cache.CachePublicKeyProviderSpi;
import org.keycloak.models.cache.CacheUserProviderSpi;
import org.keycloak.models.session.UserSessionPersisterSpi;
import org.keycloak.protocol.oidc.ext.OIDCExtSPI;
import org.keycloak.protocol.oidc.grants.OAuth2GrantTypeSpi;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelSpi;
import org.keycloak.scripting.ScriptingSpi;
import org.keycloak.securityprofile.SecurityProfileSpi;
import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorSpi;
import org.keycloak.services.resources.admin.ext.AdminRealmResourceSpi;
import org.keycloak.storage.DatastoreSpi;
import org.keycloak.storage.federated.UserFederatedStorageProviderSpi;
import org.keycloak.theme.ThemeResourceSpi;
import org.keycloak.userprofile.UserProfileSpi;
import org.keycloak.authentication.FormAuthenticatorSpi;
import org.keycloak.authentication.RequiredActionSpi;
import org.keycloak.broker.social.SocialProviderSpi;
import org.keycloak.cluster.ClusterSpi;
import org.keycloak.connections.infinispan.InfinispanConnectionSpi;
import org.keycloak.cookie.CookieSpi;
import org.keycloak.crypto.ContentEncryptionSpi;
import org.keycloak.deployment.DeployedConfigurationsSpi;
import org.keycloak.email.EmailTemplateSpi;
import org.keycloak.exportimport.ClientDescriptionConverterSpi;
import org.keycloak.exportimport.ImportSpi;
import org.keycloak.forms.login.LoginFormsSpi;
import org.keycloak.keys.PublicKeyStorageSpi;
import org.keycloak.locale.LocaleSelectorSPI;
import org.keycloak.models.GroupSpi;
import org.keycloak.models.RealmSpi;
import org.keycloak.models.UserLoginFailureSpi;
import org.keycloak.protocol.LoginProtocolSpi;
import org.keycloak.protocol.oidc.TokenExchangeSpi;
import org.keycloak.protocol.oidc.rar.AuthorizationRequestParserSpi;
import org.keycloak.services.clientregistration.ClientRegistrationSpi;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicySpi;
import org.keycloak.services.cors.CorsSpi;
import org.keycloak.services.managers.BruteForceProtectorSpi;
import org.keycloak.services.resource.RealmResourceSPI;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapperSpi;
import org.keycloak.urls.HostnameSpi;
import org.keycloak.authentication.AuthenticatorSpi;
import org.keycloak.authorization.policy.provider.PolicySpi;
import org.keycloak.component.ComponentFactorySpi;
import org.keycloak.connections.httpclient.HttpClientSpi;
import org.keycloak.credential.hash.PasswordHashSpi;
import org.keycloak.crypto.CekManagementSpi;
import org.keycloak.crypto.SignatureSpi;
import org.keycloak.executors.ExecutorsSpi;
import org.keycloak.exportimport.ExportSpi;
import org.keycloak.keys.KeySpi;
import org.keycloak.locale.LocaleUpdaterSPI;
import org.keycloak.models.SingleUseObjectSpi;
import org.keycloak.models.cache.CacheRealmProviderSpi;
import org.keycloak.protocol.ClientInstallationSpi;
import org.keycloak.services.resource.AccountResourceSpi;
import org.keycloak.services.x509.X509ClientCertificateLookupSpi;
import org.keycloak.timer.TimerSpi;
import org.keycloak.transaction.TransactionManagerLookupSpi;
import org.keycloak.validate.ValidatorSPI;
import org.keycloak.wellknown.WellKnownSpi;

/**
 * The slots array is the only state the five steps share: slot 0 holds the SPI map, 1 the
 * ProtocolMapperSpi, 2 the ClientSignatureVerifierSpi, 3 the ContentEncryptionSpi, 4 the account
 * resource provider map, 5 the AccountResourceSpi and 6 the recorder. Each slot is written by one
 * step and read by a later one.
 */
public class KeycloakProcessor$configureKeycloakSessionFactory343981823 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is recorded on the context before any of the five steps does work.
        context.setCurrentBuildStepName("KeycloakProcessor.configureKeycloakSessionFactory");
        // One array is made here and passed to every step; a new array per step would lose the SPI
        // map and the objects handed forward.
        Object[] slots = $quarkus$createArray();
        // The five calls must keep this order. deploy_1 uses slots 0 and 1, which only deploy_0
        // fills; deploy_2 reads slot 2 from deploy_1; deploy_3 reads slot 3 from deploy_2;
        // deploy_4 reads slots 4, 5 and 6. Run early, a step finds slot 0 still null, and its
        // first put throws a NullPointerException.
        deploy_0(context, slots);
        deploy_1(context, slots);
        deploy_2(context, slots);
        deploy_3(context, slots);
        deploy_4(context, slots);
    }

    /**
     * Creates the recorder and the top-level SPI map, registers the first group of SPIs into it,
     * and leaves a ProtocolMapperSpi without factories for deploy_1 to complete.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // One try covers the whole step, so the first class that cannot be loaded stops it, and
        // the SPIs after that class are never added.
        try {
            // The recorder is only parked in slot 6 here; configSessionFactory is not called until
            // the end of deploy_4, after the map is complete.
            KeycloakRecorder recorder = new KeycloakRecorder();
            // slot2 is the top-level map that every later step adds to; it is keyed by SPI
            // objects, and each value is that SPI's map from provider interface to id-to-factory
            // map.
            java.util.HashMap slot2 = new HashMap();
            // ClientValidationSPI shows the nesting that each SPI block in this file follows. An
            // inner map of provider id to factory class (slot5) goes into a middle map of provider
            // interface to inner map (slot4), and slot2 keys the SPI object to that middle map.
            // Traced: slot5 holds "default" to DefaultClientValidationProviderFactory, slot4 holds
            // ClientValidationProvider to slot5, and slot2 gains the SPI to slot4. deploy_4 later
            // names "default" as the default for ClientValidationProvider, which points at this
            // class.
            ClientValidationSPI slot3 = new org.keycloak.validation.ClientValidationSPI();
            // Each SPI block builds its own middle and inner maps; no map object is shared between
            // two SPIs.
            java.util.HashMap slot4 = new HashMap();
            java.util.HashMap slot5 = new HashMap();
            // With initialize=true the factory class is loaded and its static initialisers run
            // now, at startup. A missing class or a failing initialiser stops this step at this
            // line and reaches the caller through rethrow$.
            java.lang.Class slot6 = Class.forName("org.keycloak.validation.DefaultClientValidationProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot5).put("default", slot6);
            // Keys of the middle map are Class objects, which compare by identity. A lookup must
            // therefore use the same class from the same loader; the same name loaded through
            // another class loader would not match.
            java.lang.Class slot7 = Class.forName("org.keycloak.validation.ClientValidationProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot4).put(slot7, slot5);
            ((java.util.Map) slot2).put(slot3, slot4);
            // EventStoreSpi gets one factory, under the id "jpa". deploy_4 names "jpa" as the
            // default for EventStoreProvider, so that id and this key must stay spelled alike for
            // the default to resolve to this class.
            EventStoreSpi slot8 = new org.keycloak.events.EventStoreSpi();
            java.util.HashMap slot9 = new HashMap();
            java.util.HashMap slot10 = new HashMap();
            java.lang.Class slot11 = Class.forName("org.keycloak.events.jpa.JpaEventStoreProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot10).put("jpa", slot11);
            java.lang.Class slot12 = Class.forName("org.keycloak.events.EventStoreProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot9).put(slot12, slot10);
            ((java.util.Map) slot2).put(slot8, slot9);
            // ClientScopeSpi registers only "jpa"; deploy_4 sets "jpa" as the ClientScopeProvider
            // default, which matches this single entry.
            ClientScopeSpi slot13 = new org.keycloak.models.ClientScopeSpi();
            java.util.HashMap slot14 = new HashMap();
            java.util.HashMap slot15 = new HashMap();
            java.lang.Class slot16 = Class.forName("org.keycloak.models.jpa.JpaClientScopeProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot15).put("jpa", slot16);
            java.lang.Class slot17 = Class.forName("org.keycloak.models.ClientScopeProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot14).put(slot17, slot15);
            ((java.util.Map) slot2).put(slot13, slot14);
            // One Infinispan-backed factory is registered under "infinispan", and deploy_4 makes
            // "infinispan" the AuthenticationSessionProvider default. Renaming only one of the two
            // would leave the default naming an id with no factory.
            AuthenticationSessionSpi slot18 = new org.keycloak.sessions.AuthenticationSessionSpi();
            java.util.HashMap slot19 = new HashMap();
            java.util.HashMap slot20 = new HashMap();
            java.lang.Class slot21 = Class.forName(
                    "org.keycloak.models.sessions.infinispan.InfinispanAuthenticationSessionProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot20).put("infinispan", slot21);
            java.lang.Class slot22 = Class.forName("org.keycloak.sessions.AuthenticationSessionProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot19).put(slot22, slot20);
            ((java.util.Map) slot2).put(slot18, slot19);
            // ThemeSpi puts two ids, "folder" and "jar", into the same inner map slot25 before
            // that map is attached, so both sit under the one ThemeProvider key. deploy_4 names no
            // default for ThemeProvider.
            ThemeSpi slot23 = new org.keycloak.theme.ThemeSpi();
            java.util.HashMap slot24 = new HashMap();
            java.util.HashMap slot25 = new HashMap();
            java.lang.Class slot26 = Class.forName("org.keycloak.quarkus.runtime.themes.QuarkusFolderThemeProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot25).put("folder", slot26);
            // A second put into slot25 adds beside the first rather than replacing it, because the
            // ids differ; a repeated id would make HashMap.put replace the earlier class without
            // any error.
            java.lang.Class slot27 = Class.forName("org.keycloak.quarkus.runtime.themes.QuarkusJarThemeProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot25).put("jar", slot27);
            // The interface is resolved only after both factories are in slot25; the map object is
            // the same either way, so the order of these calls does not change the result.
            java.lang.Class slot28 = Class.forName("org.keycloak.theme.ThemeProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot24).put(slot28, slot25);
            ((java.util.Map) slot2).put(slot23, slot24);
            // SecurityHeadersSpi has a single factory under "default", and deploy_4 names
            // "default" as the SecurityHeadersProvider default.
            SecurityHeadersSpi slot29 = new org.keycloak.headers.SecurityHeadersSpi();
            java.util.HashMap slot30 = new HashMap();
            java.util.HashMap slot31 = new HashMap();
            java.lang.Class slot32 = Class.forName("org.keycloak.headers.DefaultSecurityHeadersProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot31).put("default", slot32);
            java.lang.Class slot33 = Class.forName("org.keycloak.headers.SecurityHeadersProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot30).put(slot33, slot31);
            ((java.util.Map) slot2).put(slot29, slot30);
            // ClientAuthenticatorSpi maps four client authentication ids: "client-jwt",
            // "client-secret", "client-x509" and "client-secret-jwt". deploy_4 names no default
            // for ClientAuthenticator. slot36 is a HashMap, so the order of insertion here gives
            // no order among the four ids.
            ClientAuthenticatorSpi slot34 = new org.keycloak.authentication.ClientAuthenticatorSpi();
            java.util.HashMap slot35 = new HashMap();
            java.util.HashMap slot36 = new HashMap();
            java.lang.Class slot37 = Class.forName("org.keycloak.authentication.authenticators.client.JWTClientAuthenticator",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot36).put("client-jwt", slot37);
            // Ids and class names need not match: "client-secret" is served by
            // ClientIdAndSecretAuthenticator, and lookups go by the id string alone.
            java.lang.Class slot38 = Class.forName(
                    "org.keycloak.authentication.authenticators.client.ClientIdAndSecretAuthenticator", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot36).put("client-secret", slot38);
            java.lang.Class slot39 = Class.forName("org.keycloak.authentication.authenticators.client.X509ClientAuthenticator",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot36).put("client-x509", slot39);
            java.lang.Class slot40 = Class.forName(
                    "org.keycloak.authentication.authenticators.client.JWTClientSecretAuthenticator", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot36).put("client-secret-jwt", slot40);
            java.lang.Class slot41 = Class.forName("org.keycloak.authentication.ClientAuthenticator", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot35).put(slot41, slot36);
            ((java.util.Map) slot2).put(slot34, slot35);
            // IdentityProviderMapperSpi holds the largest inner map in this step: slot44 receives
            // 26 mapper ids, slot45 through slot70, all under the one IdentityProviderMapper key.
            // deploy_4 names no default for this interface. Adding a mapper means choosing an id
            // not yet in slot44, since a repeated id silently replaces the earlier class.
            IdentityProviderMapperSpi slot42 = new org.keycloak.broker.provider.IdentityProviderMapperSpi();
            java.util.HashMap slot43 = new HashMap();
            java.util.HashMap slot44 = new HashMap();
            // SAML mapper ids carry a "saml-" prefix and OIDC ones "oidc-", so
            // "saml-username-idp-mapper" and "oidc-username-idp-mapper" can name two different
            // UsernameTemplateMapper classes in one map.
            java.lang.Class slot45 = Class.forName("org.keycloak.broker.saml.mappers.UsernameTemplateMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-username-idp-mapper", slot45);
            java.lang.Class slot46 = Class.forName("org.keycloak.broker.saml.mappers.XPathAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-xpath-attribute-idp-mapper", slot46);
            // Mappers from the social provider packages share this inner map with the SAML and
            // OIDC mappers; they are told apart only by their ids.
            java.lang.Class slot47 = Class.forName("org.keycloak.social.github.GitHubUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("github-user-attribute-mapper", slot47);
            java.lang.Class slot48 = Class.forName("org.keycloak.broker.saml.mappers.UserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-user-attribute-idp-mapper", slot48);
            java.lang.Class slot49 = Class.forName("org.keycloak.broker.oidc.mappers.ClaimToUserSessionNoteMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-user-session-note-idp-mapper", slot49);
            java.lang.Class slot50 = Class.forName("org.keycloak.broker.saml.mappers.AttributeToRoleMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-role-idp-mapper", slot50);
            java.lang.Class slot51 = Class.forName("org.keycloak.social.instagram.InstagramUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("instagram-user-attribute-mapper", slot51);
            java.lang.Class slot52 = Class.forName("org.keycloak.broker.oidc.mappers.AdvancedClaimToGroupMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-advanced-group-idp-mapper", slot52);
            java.lang.Class slot53 = Class.forName("org.keycloak.broker.oidc.mappers.UserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-user-attribute-idp-mapper", slot53);
            java.lang.Class slot54 = Class.forName("org.keycloak.broker.saml.mappers.AdvancedAttributeToGroupMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-advanced-group-idp-mapper", slot54);
            java.lang.Class slot55 = Class.forName("org.keycloak.broker.saml.mappers.AdvancedAttributeToRoleMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-advanced-role-idp-mapper", slot55);
            java.lang.Class slot56 = Class.forName(
                    "org.keycloak.social.stackoverflow.StackoverflowUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("stackoverflow-user-attribute-mapper", slot56);
            // The hardcoded mappers come from the broker.provider package rather than a protocol
            // package, and their ids do not all share one prefix: compare
            // "hardcoded-user-session-attribute-idp-mapper" with "oidc-hardcoded-role-idp-mapper".
            java.lang.Class slot57 = Class.forName(
                    "org.keycloak.broker.provider.HardcodedUserSessionAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("hardcoded-user-session-attribute-idp-mapper", slot57);
            java.lang.Class slot58 = Class.forName("org.keycloak.broker.oidc.mappers.AdvancedClaimToRoleMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-advanced-role-idp-mapper", slot58);
            java.lang.Class slot59 = Class.forName("org.keycloak.social.paypal.PayPalUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("paypal-user-attribute-mapper", slot59);
            java.lang.Class slot60 = Class.forName("org.keycloak.social.openshift.OpenshiftV4AttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("openshift-v4-user-attribute-mapper", slot60);
            java.lang.Class slot61 = Class.forName("org.keycloak.social.linkedin.LinkedInUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("linkedin-user-attribute-mapper", slot61);
            java.lang.Class slot62 = Class.forName("org.keycloak.broker.oidc.mappers.ClaimToRoleMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-role-idp-mapper", slot62);
            java.lang.Class slot63 = Class.forName("org.keycloak.social.google.GoogleUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("google-user-attribute-mapper", slot63);
            java.lang.Class slot64 = Class.forName("org.keycloak.social.microsoft.MicrosoftUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("microsoft-user-attribute-mapper", slot64);
            java.lang.Class slot65 = Class.forName(
                    "org.keycloak.broker.oidc.mappers.ExternalKeycloakRoleToRoleMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("keycloak-oidc-role-to-role-idp-mapper", slot65);
            java.lang.Class slot66 = Class.forName("org.keycloak.broker.provider.HardcodedRoleMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-hardcoded-role-idp-mapper", slot66);
            java.lang.Class slot67 = Class.forName("org.keycloak.social.facebook.FacebookUserAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("facebook-user-attribute-mapper", slot67);
            java.lang.Class slot68 = Class.forName("org.keycloak.broker.provider.HardcodedGroupMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-hardcoded-group-idp-mapper", slot68);
            java.lang.Class slot69 = Class.forName("org.keycloak.broker.provider.HardcodedAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("hardcoded-attribute-idp-mapper", slot69);
            java.lang.Class slot70 = Class.forName("org.keycloak.broker.oidc.mappers.UsernameTemplateMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("oidc-username-idp-mapper", slot70);
            // The middle map gets one key, IdentityProviderMapper, whose value is the whole
            // 26-entry map in slot44.
            java.lang.Class slot71 = Class.forName("org.keycloak.broker.provider.IdentityProviderMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot43).put(slot71, slot44);
            ((java.util.Map) slot2).put(slot42, slot43);
            // TokenIntrospectionSpi maps three ids, "access_token", "refresh_token" and
            // "requesting_party_token". Two factories come from the OIDC package and one from the
            // authorization package. deploy_4 names no default for TokenIntrospectionProvider.
            TokenIntrospectionSpi slot72 = new org.keycloak.protocol.oidc.TokenIntrospectionSpi();
            java.util.HashMap slot73 = new HashMap();
            java.util.HashMap slot74 = new HashMap();
            java.lang.Class slot75 = Class.forName("org.keycloak.protocol.oidc.AccessTokenIntrospectionProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot74).put("access_token", slot75);
            java.lang.Class slot76 = Class.forName(
                    "org.keycloak.protocol.oidc.RefreshTokenIntrospectionProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot74).put("refresh_token", slot76);
            // Although it lives in the authorization package, this factory joins the same inner
            // map slot74 and is found by its id like the other two.
            java.lang.Class slot77 = Class.forName(
                    "org.keycloak.authorization.protection.introspect.RPTIntrospectionProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot74).put("requesting_party_token", slot77);
            java.lang.Class slot78 = Class.forName("org.keycloak.protocol.oidc.TokenIntrospectionProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot73).put(slot78, slot74);
            ((java.util.Map) slot2).put(slot72, slot73);
            // JpaUpdaterSpi has one factory, under "quarkus", taken from the Quarkus runtime
            // package; deploy_4 sets "quarkus" as the JpaUpdaterProvider default.
            JpaUpdaterSpi slot79 = new org.keycloak.connections.jpa.updater.JpaUpdaterSpi();
            java.util.HashMap slot80 = new HashMap();
            java.util.HashMap slot81 = new HashMap();
            java.lang.Class slot82 = Class.forName("org.keycloak.quarkus.runtime.storage.legacy.liquibase.QuarkusJpaUpdaterProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot81).put("quarkus", slot82);
            java.lang.Class slot83 = Class.forName("org.keycloak.connections.jpa.updater.JpaUpdaterProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot80).put(slot83, slot81);
            ((java.util.Map) slot2).put(slot79, slot80);
            // ClientPolicyConditionSpi maps nine condition ids, slot87 through slot95, under
            // ClientPolicyConditionProvider. deploy_4 names no default for this interface, so all
            // nine sit side by side.
            ClientPolicyConditionSpi slot84 = new org.keycloak.services.clientpolicy.condition.ClientPolicyConditionSpi();
            java.util.HashMap slot85 = new HashMap();
            java.util.HashMap slot86 = new HashMap();
            java.lang.Class slot87 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientScopesConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-scopes", slot87);
            java.lang.Class slot88 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientUpdaterSourceRolesConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-updater-source-roles", slot88);
            java.lang.Class slot89 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientUpdaterSourceGroupsConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-updater-source-groups", slot89);
            java.lang.Class slot90 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientAccessTypeConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-access-type", slot90);
            // The id "client-type" is served by ClientProtocolConditionFactory; lookups use the
            // id, so renaming the class would not change which id reaches it.
            java.lang.Class slot91 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientProtocolConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-type", slot91);
            java.lang.Class slot92 = Class.forName("org.keycloak.services.clientpolicy.condition.AnyClientConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("any-client", slot92);
            java.lang.Class slot93 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientUpdaterContextConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-updater-context", slot93);
            java.lang.Class slot94 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientUpdaterSourceHostsConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-updater-source-host", slot94);
            java.lang.Class slot95 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientRolesConditionFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot86).put("client-roles", slot95);
            java.lang.Class slot96 = Class.forName("org.keycloak.services.clientpolicy.condition.ClientPolicyConditionProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot85).put(slot96, slot86);
            ((java.util.Map) slot2).put(slot84, slot85);
            // ClientPolicyManagerSpi has one factory under "default", and deploy_4 names "default"
            // as the ClientPolicyManager default.
            ClientPolicyManagerSpi slot97 = new org.keycloak.services.clientpolicy.ClientPolicyManagerSpi();
            java.util.HashMap slot98 = new HashMap();
            java.util.HashMap slot99 = new HashMap();
            java.lang.Class slot100 = Class.forName("org.keycloak.services.clientpolicy.DefaultClientPolicyManagerFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot99).put("default", slot100);
            java.lang.Class slot101 = Class.forName("org.keycloak.services.clientpolicy.ClientPolicyManager", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot98).put(slot101, slot99);
            ((java.util.Map) slot2).put(slot97, slot98);
            // ResourceEncodingSpi has one factory, "gzip"; deploy_4 names "gzip" as the
            // ResourceEncodingProvider default.
            ResourceEncodingSpi slot102 = new org.keycloak.encoding.ResourceEncodingSpi();
            java.util.HashMap slot103 = new HashMap();
            java.util.HashMap slot104 = new HashMap();
            java.lang.Class slot105 = Class.forName("org.keycloak.encoding.GzipResourceEncodingProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot104).put("gzip", slot105);
            java.lang.Class slot106 = Class.forName("org.keycloak.encoding.ResourceEncodingProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot103).put(slot106, slot104);
            ((java.util.Map) slot2).put(slot102, slot103);
            // DeploymentStateSpi has one factory, "jpa"; deploy_4 names "jpa" as the
            // DeploymentStateProvider default.
            DeploymentStateSpi slot107 = new org.keycloak.models.DeploymentStateSpi();
            java.util.HashMap slot108 = new HashMap();
            java.util.HashMap slot109 = new HashMap();
            java.lang.Class slot110 = Class.forName("org.keycloak.models.jpa.JpaDeploymentStateProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot109).put("jpa", slot110);
            java.lang.Class slot111 = Class.forName("org.keycloak.models.DeploymentStateProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot108).put(slot111, slot109);
            ((java.util.Map) slot2).put(slot107, slot108);
            // ArtifactResolverSpi has one factory, "default"; deploy_4 names "default" as the
            // ArtifactResolver default, keyed on the same ArtifactResolver class.
            ArtifactResolverSpi slot112 = new org.keycloak.protocol.saml.ArtifactResolverSpi();
            java.util.HashMap slot113 = new HashMap();
            java.util.HashMap slot114 = new HashMap();
            java.lang.Class slot115 = Class.forName("org.keycloak.protocol.saml.DefaultSamlArtifactResolverFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot114).put("default", slot115);
            java.lang.Class slot116 = Class.forName("org.keycloak.protocol.saml.ArtifactResolver", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot113).put(slot116, slot114);
            ((java.util.Map) slot2).put(slot112, slot113);
            // In RealmManagerSpi the middle-map key is RealmManagerProviderFactory itself, the
            // same class as the factory. slot120 and slot121 load it twice, and both calls return
            // the one Class object from the same loader.
            RealmManagerSpi slot117 = new org.keycloak.services.managers.RealmManagerSpi();
            java.util.HashMap slot118 = new HashMap();
            java.util.HashMap slot119 = new HashMap();
            java.lang.Class slot120 = Class.forName("org.keycloak.services.managers.RealmManagerProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot119).put("default", slot120);
            // deploy_4 keys its "default" entry on this same RealmManagerProviderFactory class, so
            // the default lookup and this middle-map key agree.
            java.lang.Class slot121 = Class.forName("org.keycloak.services.managers.RealmManagerProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot118).put(slot121, slot119);
            ((java.util.Map) slot2).put(slot117, slot118);
            // ExceptionConverterSpi maps "jpa" to JpaExceptionConverter from the JPA connections
            // package; deploy_4 names "jpa" as the ExceptionConverter default.
            ExceptionConverterSpi slot122 = new org.keycloak.provider.ExceptionConverterSpi();
            java.util.HashMap slot123 = new HashMap();
            java.util.HashMap slot124 = new HashMap();
            java.lang.Class slot125 = Class.forName("org.keycloak.connections.jpa.JpaExceptionConverter", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot124).put("jpa", slot125);
            java.lang.Class slot126 = Class.forName("org.keycloak.provider.ExceptionConverter", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot123).put(slot126, slot124);
            ((java.util.Map) slot2).put(slot122, slot123);
            // ActionTokenHandlerSpi maps six handler ids, slot130 through slot135. deploy_4 names
            // no default for ActionTokenHandler. The ids differ in style, all lower-case with
            // hyphens except "ORGIVT", and String keys in a HashMap match case-sensitively, so
            // each must be looked up exactly as written.
            ActionTokenHandlerSpi slot127 = new org.keycloak.authentication.actiontoken.ActionTokenHandlerSpi();
            java.util.HashMap slot128 = new HashMap();
            java.util.HashMap slot129 = new HashMap();
            java.lang.Class slot130 = Class.forName(
                    "org.keycloak.authentication.actiontoken.verifyemail.VerifyEmailActionTokenHandler", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("verify-email", slot130);
            // The invite handler comes from its own package but joins the same inner map slot129
            // as the other five.
            java.lang.Class slot131 = Class
                    .forName(
                            "org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionTokenHandler",
                            true,
                            Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("ORGIVT", slot131);
            java.lang.Class slot132 = Class.forName(
                    "org.keycloak.authentication.actiontoken.execactions.ExecuteActionsActionTokenHandler",
                    true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("execute-actions", slot132);
            java.lang.Class slot133 = Class.forName(
                    "org.keycloak.authentication.actiontoken.resetcred.ResetCredentialsActionTokenHandler", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("reset-credentials", slot133);
            java.lang.Class slot134 = Class.forName(
                    "org.keycloak.authentication.actiontoken.updateemail.UpdateEmailActionTokenHandler", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("update-email", slot134);
            java.lang.Class slot135 = Class.forName(
                    "org.keycloak.authentication.actiontoken.idpverifyemail.IdpVerifyAccountLinkActionTokenHandler",
                    true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("idp-verify-account-via-email", slot135);
            java.lang.Class slot136 = Class.forName("org.keycloak.authentication.actiontoken.ActionTokenHandler",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot128).put(slot136, slot129);
            ((java.util.Map) slot2).put(slot127, slot128);
            // UserSessionSpi has one factory under "infinispan"; deploy_4 makes "infinispan" the
            // UserSessionProvider default.
            UserSessionSpi slot137 = new org.keycloak.models.UserSessionSpi();
            java.util.HashMap slot138 = new HashMap();
            java.util.HashMap slot139 = new HashMap();
            java.lang.Class slot140 = Class.forName(
                    "org.keycloak.models.sessions.infinispan.InfinispanUserSessionProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot139).put("infinispan", slot140);
            java.lang.Class slot141 = Class.forName("org.keycloak.models.UserSessionProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot138).put(slot141, slot139);
            ((java.util.Map) slot2).put(slot137, slot138);
            // ThemeSelectorSpi has one factory, "default"; deploy_4 names "default" as the
            // ThemeSelectorProvider default.
            ThemeSelectorSpi slot142 = new org.keycloak.theme.ThemeSelectorSpi();
            java.util.HashMap slot143 = new HashMap();
            java.util.HashMap slot144 = new HashMap();
            java.lang.Class slot145 = Class.forName("org.keycloak.theme.DefaultThemeSelectorProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot144).put("default", slot145);
            java.lang.Class slot146 = Class.forName("org.keycloak.theme.ThemeSelectorProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot143).put(slot146, slot144);
            ((java.util.Map) slot2).put(slot142, slot143);
            // PasswordPolicySpi maps 16 policy ids, slot150 through slot165, written in camel case
            // such as "hashIterations" and "maxAuthAge". deploy_4 names no default for
            // PasswordPolicyProvider.
            PasswordPolicySpi slot147 = new org.keycloak.policy.PasswordPolicySpi();
            java.util.HashMap slot148 = new HashMap();
            java.util.HashMap slot149 = new HashMap();
            java.lang.Class slot150 = Class.forName("org.keycloak.policy.ForceExpiredPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("forceExpiredPasswordChange", slot150);
            java.lang.Class slot151 = Class.forName("org.keycloak.policy.HashIterationsPasswordPolicyProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("hashIterations", slot151);
            java.lang.Class slot152 = Class.forName("org.keycloak.policy.HistoryPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("passwordHistory", slot152);
            // "passwordBlacklist" is served by a class from the Quarkus runtime package rather
            // than the policy package. The id is unchanged, so code that asks for
            // "passwordBlacklist" receives this class.
            java.lang.Class slot153 = Class.forName(
                    "org.keycloak.quarkus.runtime.policy.QuarkusBlacklistPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("passwordBlacklist", slot153);
            java.lang.Class slot154 = Class.forName("org.keycloak.policy.RegexPatternsPasswordPolicyProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("regexPattern", slot154);
            java.lang.Class slot155 = Class.forName("org.keycloak.policy.LengthPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("length", slot155);
            java.lang.Class slot156 = Class.forName("org.keycloak.policy.NotUsernamePasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("notUsername", slot156);
            java.lang.Class slot157 = Class.forName("org.keycloak.policy.NotEmailPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("notEmail", slot157);
            java.lang.Class slot158 = Class.forName("org.keycloak.policy.NotContainsUsernamePasswordPolicyProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("notContainsUsername", slot158);
            java.lang.Class slot159 = Class.forName("org.keycloak.policy.SpecialCharsPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("specialChars", slot159);
            java.lang.Class slot160 = Class.forName("org.keycloak.policy.UpperCasePasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("upperCase", slot160);
            java.lang.Class slot161 = Class.forName("org.keycloak.policy.LowerCasePasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("lowerCase", slot161);
            java.lang.Class slot162 = Class.forName("org.keycloak.policy.DigitsPasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("digits", slot162);
            java.lang.Class slot163 = Class.forName("org.keycloak.policy.MaxAuthAgePasswordPolicyProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("maxAuthAge", slot163);
            java.lang.Class slot164 = Class.forName("org.keycloak.policy.HashAlgorithmPasswordPolicyProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("hashAlgorithm", slot164);
            // "maxLength" here and "length" above are separate ids; "length" also appears as a
            // validator id in deploy_3, and the two never meet because each provider type has its
            // own inner map.
            java.lang.Class slot165 = Class.forName("org.keycloak.policy.MaximumLengthPasswordPolicyProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("maxLength", slot165);
            java.lang.Class slot166 = Class.forName("org.keycloak.policy.PasswordPolicyProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot148).put(slot166, slot149);
            ((java.util.Map) slot2).put(slot147, slot148);
            // FreeMarkerSPI has one factory, "default"; deploy_4 names "default" as the
            // FreeMarkerProvider default.
            FreeMarkerSPI slot167 = new org.keycloak.theme.freemarker.FreeMarkerSPI();
            java.util.HashMap slot168 = new HashMap();
            java.util.HashMap slot169 = new HashMap();
            java.lang.Class slot170 = Class.forName("org.keycloak.theme.freemarker.DefaultFreeMarkerProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot169).put("default", slot170);
            java.lang.Class slot171 = Class.forName("org.keycloak.theme.freemarker.FreeMarkerProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot168).put(slot171, slot169);
            ((java.util.Map) slot2).put(slot167, slot168);
            // OTPApplicationSpi maps three OTP application ids to their providers; deploy_4 names
            // no default for OTPApplicationProvider.
            OTPApplicationSpi slot172 = new org.keycloak.authentication.otp.OTPApplicationSpi();
            java.util.HashMap slot173 = new HashMap();
            java.util.HashMap slot174 = new HashMap();
            java.lang.Class slot175 = Class.forName("org.keycloak.authentication.otp.MicrosoftAuthenticatorOTPProvider",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot174).put("microsoft-authenticator", slot175);
            java.lang.Class slot176 = Class.forName("org.keycloak.authentication.otp.GoogleAuthenticatorProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot174).put("google", slot176);
            java.lang.Class slot177 = Class.forName("org.keycloak.authentication.otp.FreeOTPProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot174).put("freeotp", slot177);
            java.lang.Class slot178 = Class.forName("org.keycloak.authentication.otp.OTPApplicationProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot173).put(slot178, slot174);
            ((java.util.Map) slot2).put(slot172, slot173);
            // HashSpi maps the three ids "SHA-384", "SHA-256" and "SHA-512", each to its own
            // factory class; deploy_4 names no default for HashProvider.
            org.keycloak.crypto.HashSpi slot179 = new org.keycloak.crypto.HashSpi();
            java.util.HashMap slot180 = new HashMap();
            java.util.HashMap slot181 = new HashMap();
            java.lang.Class slot182 = Class.forName("org.keycloak.crypto.SHA384HashProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot181).put("SHA-384", slot182);
            java.lang.Class slot183 = Class.forName("org.keycloak.crypto.SHA256HashProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot181).put("SHA-256", slot183);
            java.lang.Class slot184 = Class.forName("org.keycloak.crypto.SHA512HashProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot181).put("SHA-512", slot184);
            java.lang.Class slot185 = Class.forName("org.keycloak.crypto.HashProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot180).put(slot185, slot181);
            ((java.util.Map) slot2).put(slot179, slot180);
            // PasswordPolicyManagerSpi has one factory, "default"; deploy_4 names "default" as the
            // PasswordPolicyManagerProvider default.
            PasswordPolicyManagerSpi slot186 = new org.keycloak.policy.PasswordPolicyManagerSpi();
            java.util.HashMap slot187 = new HashMap();
            java.util.HashMap slot188 = new HashMap();
            java.lang.Class slot189 = Class.forName("org.keycloak.policy.DefaultPasswordPolicyManagerProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot188).put("default", slot189);
            java.lang.Class slot190 = Class.forName("org.keycloak.policy.PasswordPolicyManagerProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot187).put(slot190, slot188);
            ((java.util.Map) slot2).put(slot186, slot187);
            // StickySessionEncoderSpi has one factory under "infinispan"; deploy_4 makes
            // "infinispan" the StickySessionEncoderProvider default.
            StickySessionEncoderSpi slot191 = new org.keycloak.sessions.StickySessionEncoderSpi();
            java.util.HashMap slot192 = new HashMap();
            java.util.HashMap slot193 = new HashMap();
            java.lang.Class slot194 = Class.forName(
                    "org.keycloak.models.sessions.infinispan.InfinispanStickySessionEncoderProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot193).put("infinispan", slot194);
            java.lang.Class slot195 = Class.forName("org.keycloak.sessions.StickySessionEncoderProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot192).put(slot195, slot193);
            ((java.util.Map) slot2).put(slot191, slot192);
            // ProtocolMapperSpi is only created here. Its factories are registered in deploy_1,
            // which reads this object from slot 1 and pairs it with its provider map.
            ProtocolMapperSpi slot196 = new org.keycloak.protocol.ProtocolMapperSpi();
            // slots[0] receives the map itself, not a copy, so every later step adds to this same
            // object.
            slots[0] = slot2;
            slots[1] = slot196;
            // The recorder waits in slot 6 until deploy_4 calls configSessionFactory on it.
            slots[6] = recorder;
        } catch (Throwable t) {
            // The catch takes any Throwable, ClassNotFoundException from forName included, and
            // rethrow$ passes it on unchanged; deploy_0 declares no checked exceptions.
            throw rethrow$(t);
        }
    }

  /**
   * Adds the ProtocolMapper entry, using the SPI object left in slot 1, plus a further group of
   * SPIs to the map in slot 0, which here is named parameters. It ends by leaving a new
   * ClientSignatureVerifierSpi in slot 2 for deploy_2.
   */
  public void deploy_1(StartupContext context, Object[] parameters) {
    // One try covers the step, so the first class that fails to load stops it before the later
    // SPIs are added.
    try {
      // For each SPI: provider interface -> (provider id -> factory class)
      HashMap providers = new HashMap();
      // factories collects the 34 protocol mapper ids below, for OIDC, SAML and one container
      // registry protocol, all under the ProtocolMapper key.
      HashMap factories = new HashMap();
      // Ids carry the protocol as a prefix, which keeps mappers of different protocols apart in
      // this one inner map. For example "oidc-role-name-mapper" and "saml-role-name-mapper" each
      // map a RoleNameMapper, but from different packages.
      factories.put(
          "oidc-claims-param-token-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.ClaimsParameterTokenMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-usermodel-realm-role-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.UserRealmRoleMappingMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-user-attribute-nameid-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.UserAttributeNameIdMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-claims-param-value-idtoken-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.ClaimsParameterWithValueIdTokenMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-usersessionmodel-note-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.UserSessionNoteMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-sub-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.SubMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-address-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.AddressMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-audience-resolve-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.SAMLAudienceResolveProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-usermodel-client-role-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.UserClientRoleMappingMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-user-session-note-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.UserSessionNoteStatementMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      // Here "oidc-role-name-mapper" names the OIDC RoleNameMapper; its SAML namesake is added
      // later under "saml-role-name-mapper", and the two keys differ only in the prefix.
      factories.put(
          "oidc-role-name-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.RoleNameMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-usermodel-property-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.UserPropertyMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-acr-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.AcrProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-audience-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.SAMLAudienceProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-group-membership-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.GroupMembershipMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "docker-v2-allow-all-mapper",
          Class.forName(
              "org.keycloak.protocol.docker.mapper.AllowAllDockerProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      // The OIDC id is "oidc-hardcoded-role-mapper" while the SAML one further down is
      // "saml-hardcode-role-mapper"; lookups must use each spelling exactly as written.
      factories.put(
          "oidc-hardcoded-role-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.HardcodedRole",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-nonce-backwards-compatible-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.NonceBackwardsCompatibleMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-hardcoded-claim-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.HardcodedClaim",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-sha256-pairwise-sub-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.SHA256PairwiseSubMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-role-name-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.RoleNameMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-amr-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.AmrProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-user-property-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.UserPropertyAttributeStatementMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-role-list-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.RoleListMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-full-name-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.FullNameMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-allowed-origins-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.AllowedWebOriginsProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-audience-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.AudienceProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-session-state-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.SessionStateMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-usermodel-attribute-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.UserAttributeMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-hardcode-attribute-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.HardcodedAttributeMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-group-membership-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.GroupMembershipMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-user-attribute-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.UserAttributeStatementMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-hardcode-role-mapper",
          Class.forName(
              "org.keycloak.protocol.saml.mappers.HardcodedRole",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc-audience-resolve-mapper",
          Class.forName(
              "org.keycloak.protocol.oidc.mappers.AudienceResolveProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()));
      // The middle map is keyed by ProtocolMapper and then attached to the SPI object that
      // deploy_0 left in slot 1. The cast only checks the slot's type; a null slot would be stored
      // as a null key, which HashMap allows.
      providers.put(
          Class.forName(
              "org.keycloak.protocol.ProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          (ProtocolMapperSpi) parameters[1], providers);
      // providers and factories are pointed at new maps for each SPI rather than cleared. The maps
      // already stored in slot 0 keep their contents, because only the local references change.
      providers = new HashMap();
      factories = new HashMap();
      // AuthenticationChannelSpi has the single id "ciba-http-auth-channel", and deploy_4 names
      // that same id as the AuthenticationChannelProvider default.
      factories.put(
          "ciba-http-auth-channel",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.channel.HttpAuthenticationChannelProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new AuthenticationChannelSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // AdminRealmResourceSpi maps seven admin endpoint ids, such as "clear-realm-cache" and
      // "user-storage". deploy_4 names no default for AdminRealmResourceProvider.
      factories.put(
          "clear-realm-cache",
          Class.forName(
              "org.keycloak.services.resources.admin.ClearRealmCacheRealmAdminProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "clear-user-cache",
          Class.forName(
              "org.keycloak.services.resources.admin.ClearUserCacheRealmAdminProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "ldap-server-capabilities",
          Class.forName(
              "org.keycloak.services.resources.admin.LdapServerCapabilitiesRealmAdminProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      // "testLDAPConnection" is written in camel case, unlike the hyphenated ids beside it; String
      // keys match case-sensitively, so it must be requested exactly so.
      factories.put(
          "testLDAPConnection",
          Class.forName(
              "org.keycloak.services.resources.admin.TestLdapConnectionRealmAdminProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "user-storage",
          Class.forName(
              "org.keycloak.services.resources.admin.UserStorageProviderRealmAdminProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      // "ui-ext" is served by AdminExtProvider from the admin UI package rather than from the
      // admin resources package.
      factories.put(
          "ui-ext",
          Class.forName(
              "org.keycloak.admin.ui.rest.AdminExtProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "clear-keys-cache",
          Class.forName(
              "org.keycloak.services.resources.admin.ClearKeysCacheRealmAdminProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.services.resources.admin.ext.AdminRealmResourceProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new AdminRealmResourceSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // CacheUserProviderSpi maps "default" to the Infinispan user cache factory under the
      // UserCache key, and deploy_4 names "default" as the UserCache default.
      factories.put(
          "default",
          Class.forName(
              "org.keycloak.models.cache.infinispan.InfinispanUserCacheProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.models.cache.UserCache",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new CacheUserProviderSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // CachePublicKeyProviderSpi has one factory, "infinispan"; deploy_4 names "infinispan" as
      // the CachePublicKeyProvider default.
      factories.put(
          "infinispan",
          Class.forName(
              "org.keycloak.keys.infinispan.InfinispanCachePublicKeyProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.models.cache.CachePublicKeyProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new CachePublicKeyProviderSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // EventListenerSpi maps two listener ids, a logging listener and "email". deploy_4 names no
      // default for EventListenerProvider, so both remain available by id.
      factories.put(
          "jboss-logging",
          Class.forName(
              "org.keycloak.events.log.JBossLoggingEventListenerProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "email",
          Class.forName(
              "org.keycloak.events.email.EmailEventListenerProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.events.EventListenerProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new EventListenerSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // UserProfileSpi has the single id "declarative-user-profile", which deploy_4 names as the
      // UserProfileProvider default.
      factories.put(
          "declarative-user-profile",
          Class.forName(
              "org.keycloak.userprofile.DeclarativeUserProfileProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.userprofile.UserProfileProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new UserProfileSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // ClientPolicyExecutorSpi maps 29 executor ids, the largest inner map in this step. Three
      // come from the CIBA client policy package and the rest from the services client policy
      // package. deploy_4 names no default for ClientPolicyExecutorProvider.
      factories.put(
          "secure-signature-algorithm-signed-jwt",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureSigningAlgorithmForSignedJwtExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "full-scope-disabled",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.FullScopeDisabledExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "confidential-client",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.ConfidentialClientAcceptExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-request-object",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureRequestObjectExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-client-authenticator",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureClientAuthenticatorExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "registration-access-token-rotation-disabled",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.RegistrationAccessTokenRotationDisabledExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-redirect-uris-enforcer",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureRedirectUrisEnforcerExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-response-type",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureResponseTypeExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      // "consent-required" is also an id in deploy_2, under ClientRegistrationPolicy. The two do
      // not clash, because each provider interface has its own inner map.
      factories.put(
          "consent-required",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.ConsentRequiredExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "suppress-refresh-token-rotation",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SuppressRefreshTokenRotationExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-client-uris",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureClientUrisExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-signature-algorithm",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureSigningAlgorithmExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-avoid-redirect",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SamlAvoidRedirectBindingExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-par-content",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureParContentsExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-session",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureSessionEnforceExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      // This executor comes from the CIBA package, but it is stored in the same factories map as
      // the others and found only by its id.
      factories.put(
          "secure-ciba-session",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor.SecureCibaSessionEnforceExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "pkce-enforcer",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.PKCEEnforcerExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-signature-enforcer",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SamlSignatureEnforcerExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "reject-request",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.RejectRequestExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-ciba-signed-authn-req",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor.SecureCibaSignedAuthenticationRequestExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "holder-of-key-enforcer",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.HolderOfKeyEnforcerExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-ciba-req-sig-algorithm",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor.SecureCibaAuthenticationRequestSigningAlgorithmExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "use-lightweight-access-token",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.UseLightweightAccessTokenExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "reject-ropc-grant",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.RejectResourceOwnerPasswordCredentialsGrantExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "dpop-bind-enforcer",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.DPoPBindEnforcerExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "intent-client-bind-checker",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.IntentClientBindCheckExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "reject-implicit-grant",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.RejectImplicitGrantExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "saml-secure-client-uris",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SamlSecureClientUrisExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "secure-logout",
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.SecureLogoutExecutorFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new ClientPolicyExecutorSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // OAuth2GrantTypeSpi maps seven grant types, keyed by their OAuth grant_type values, with no
      // default in deploy_4. URN ids are used whole, so
      // "urn:ietf:params:oauth:grant-type:device_code" leads to DeviceGrantTypeFactory, and a
      // shortened form would match nothing.
      factories.put(
          "refresh_token",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.RefreshTokenGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "client_credentials",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ClientCredentialsGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "password",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ResourceOwnerPasswordCredentialsGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      // The URN keys contain colons; as plain String keys in a HashMap they need no escaping.
      factories.put(
          "urn:ietf:params:oauth:grant-type:device_code",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.device.DeviceGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "authorization_code",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.AuthorizationCodeGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "urn:openid:params:grant-type:ciba",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.CibaGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "urn:ietf:params:oauth:grant-type:uma-ticket",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.PermissionGrantTypeFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.protocol.oidc.grants.OAuth2GrantType",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new OAuth2GrantTypeSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // ThemeResourceSpi has one factory, "flat-classpath", from the Quarkus runtime themes
      // package; deploy_4 names no default for ThemeResourceProvider.
      factories.put(
          "flat-classpath",
          Class.forName(
              "org.keycloak.quarkus.runtime.themes.FlatClasspathThemeResourceProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.theme.ThemeResourceProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new ThemeResourceSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // UserSessionPersisterSpi maps "jpa" and "disabled". deploy_4 names "jpa" as the
      // UserSessionPersisterProvider default, so "disabled" is registered but is not the default.
      factories.put(
          "jpa",
          Class.forName(
              "org.keycloak.models.jpa.session.JpaUserSessionPersisterProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      // The "disabled" entry points at a provider class, not a class named as a factory; the map
      // takes any Class value without checking its kind.
      factories.put(
          "disabled",
          Class.forName(
              "org.keycloak.models.session.DisabledUserSessionPersisterProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.models.session.UserSessionPersisterProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new UserSessionPersisterSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // DatastoreSpi has one factory, "legacy"; deploy_4 names "legacy" as the DatastoreProvider
      // default.
      factories.put(
          "legacy",
          Class.forName(
              "org.keycloak.storage.datastore.DefaultDatastoreProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.storage.DatastoreProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new DatastoreSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // UserFederatedStorageProviderSpi has one factory, "jpa"; deploy_4 names "jpa" as the
      // UserFederatedStorageProvider default.
      factories.put(
          "jpa",
          Class.forName(
              "org.keycloak.storage.jpa.JpaUserFederatedStorageProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.storage.federated.UserFederatedStorageProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new UserFederatedStorageProviderSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // LiquibaseConnectionSpi maps "quarkus" to a class from the Quarkus runtime package;
      // deploy_4 names "quarkus" as the LiquibaseConnectionProvider default.
      factories.put(
          "quarkus",
          Class.forName(
              "org.keycloak.quarkus.runtime.storage.legacy.liquibase.QuarkusLiquibaseConnectionProvider",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new LiquibaseConnectionSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // OIDCExtSPI maps two endpoint ids, "par" and "ciba", to their root endpoint classes;
      // deploy_4 names no default for OIDCExtProvider.
      factories.put(
          "par",
          Class.forName(
              "org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "ciba",
          Class.forName(
              "org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.protocol.oidc.ext.OIDCExtProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new OIDCExtSPI(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // SecurityProfileSpi has one factory, "default"; deploy_4 names "default" as the
      // SecurityProfileProvider default.
      factories.put(
          "default",
          Class.forName(
              "org.keycloak.services.securityprofile.DefaultSecurityProfileProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.securityprofile.SecurityProfileProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new SecurityProfileSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // IdentityProviderSpi maps "saml", "oidc" and "keycloak-oidc", with no default in deploy_4.
      // The social identity providers are kept separately, under SocialProviderSpi in deploy_2.
      factories.put(
          "saml",
          Class.forName(
              "org.keycloak.broker.saml.SAMLIdentityProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "oidc",
          Class.forName(
              "org.keycloak.broker.oidc.OIDCIdentityProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "keycloak-oidc",
          Class.forName(
              "org.keycloak.broker.oidc.KeycloakOIDCIdentityProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.broker.provider.IdentityProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new IdentityProviderSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // JpaConnectionSpi maps "quarkus" to the Quarkus JPA connection factory, and deploy_4 names
      // "quarkus" as the JpaConnectionProvider default.
      factories.put(
          "quarkus",
          Class.forName(
              "org.keycloak.quarkus.runtime.storage.legacy.database.QuarkusJpaConnectionProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.connections.jpa.JpaConnectionProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new JpaConnectionSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // CredentialSpi maps four credential ids, for WebAuthn, WebAuthn passwordless, OTP and
      // password; deploy_4 names no default for CredentialProvider.
      factories.put(
          "keycloak-webauthn",
          Class.forName(
              "org.keycloak.credential.WebAuthnCredentialProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "keycloak-otp",
          Class.forName(
              "org.keycloak.credential.OTPCredentialProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "keycloak-password",
          Class.forName(
              "org.keycloak.credential.PasswordCredentialProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "keycloak-webauthn-passwordless",
          Class.forName(
              "org.keycloak.credential.WebAuthnPasswordlessCredentialProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.credential.CredentialProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new CredentialSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // UserSpi has one factory, "jpa"; deploy_4 names "jpa" as the UserProvider default.
      factories.put(
          "jpa",
          Class.forName(
              "org.keycloak.models.jpa.JpaUserProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.models.UserProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new UserSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // FormActionSpi maps five registration form actions with no default. The matching
      // FormAuthenticator, "registration-page-form", is registered in deploy_2, where it is made
      // the default.
      factories.put(
          "registration-recaptcha-enterprise",
          Class.forName(
              "org.keycloak.authentication.forms.RegistrationRecaptchaEnterprise",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "registration-recaptcha-action",
          Class.forName(
              "org.keycloak.authentication.forms.RegistrationRecaptcha",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "registration-user-creation",
          Class.forName(
              "org.keycloak.authentication.forms.RegistrationUserCreation",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "registration-password-action",
          Class.forName(
              "org.keycloak.authentication.forms.RegistrationPassword",
              true,
              Thread.currentThread().getContextClassLoader()));
      factories.put(
          "registration-terms-and-conditions",
          Class.forName(
              "org.keycloak.authentication.forms.RegistrationTermsAndConditions",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.authentication.FormAction",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new FormActionSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // ClientSpi has one factory, "jpa"; deploy_4 names "jpa" as the ClientProvider default.
      factories.put(
          "jpa",
          Class.forName(
              "org.keycloak.models.jpa.JpaClientProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.models.ClientProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new ClientSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // RoleSpi has one factory, "jpa"; deploy_4 names "jpa" as the RoleProvider default.
      factories.put(
          "jpa",
          Class.forName(
              "org.keycloak.models.jpa.JpaRoleProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.models.RoleProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new RoleSpi(), providers);
      providers = new HashMap();
      factories = new HashMap();
      // ScriptingSpi has one factory, "default"; deploy_4 names "default" as the ScriptingProvider
      // default.
      factories.put(
          "default",
          Class.forName(
              "org.keycloak.scripting.DefaultScriptingProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
      providers.put(
          Class.forName(
              "org.keycloak.scripting.ScriptingProvider",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          new ScriptingSpi(), providers);
      // The SPI object for signature verifiers is made here but registered in deploy_2, which
      // reads it from slot 2.
      parameters[2] = new ClientSignatureVerifierSpi();
    } catch (Throwable thrown) {
      // Any throwable, ClassNotFoundException included, leaves deploy_1 unchanged through
      // rethrow$.
      throw rethrow$(thrown);
    }
  }

    /**
     * Reads the SPI map from results[0] and the ClientSignatureVerifierSpi from results[2] and
     * registers a further group of SPIs. It ends by leaving a new ContentEncryptionSpi in
     * results[3] for deploy_3.
     */
    public void deploy_2(StartupContext context, Object[] results) {
        // One try covers the step, so a class that fails to load stops it before the later SPIs
        // are added.
        try {
            // The generic types here only describe the nesting; generics are erased at runtime, so
            // these maps are plain HashMaps like those of deploy_0 and deploy_1.
            Map<Class<?>, Map<String, Class<?>>> providerTmp3379818 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap0 = new HashMap<>();
            // Thirteen ids named after JWS algorithm identifiers each map to their own verifier
            // factory; for example "RS256" leads to RS256ClientSignatureVerifierProviderFactory.
            // The same thirteen ids appear again under SignatureProvider in deploy_3, in a
            // separate inner map, so they do not clash.
            providerFactoryMap0.put("PS384", Class.forName("org.keycloak.crypto.PS384ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("RS384", Class.forName("org.keycloak.crypto.RS384ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("EdDSA", Class.forName("org.keycloak.crypto.EdDSAClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("ES384", Class.forName("org.keycloak.crypto.ES384ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("HS256", Class.forName("org.keycloak.crypto.HS256ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("HS512", Class.forName("org.keycloak.crypto.HS512ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("ES256", Class.forName("org.keycloak.crypto.ES256ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("RS256", Class.forName("org.keycloak.crypto.RS256ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("HS384", Class.forName("org.keycloak.crypto.HS384ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("ES512", Class.forName("org.keycloak.crypto.ES512ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("PS256", Class.forName("org.keycloak.crypto.PS256ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("PS512", Class.forName("org.keycloak.crypto.PS512ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap0.put("RS512", Class.forName("org.keycloak.crypto.RS512ClientSignatureVerifierProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            // The middle map gets the single key ClientSignatureVerifierProvider; deploy_4 names
            // no default for it.
            providerTmp3379818.put(Class.forName("org.keycloak.crypto.ClientSignatureVerifierProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap0);
            // spiMap is the same map object that deploy_0 stored in slot 0. The cast is unchecked,
            // so it only fails with ClassCastException if slot 0 holds something other than a
            // HashMap.
            HashMap<Object, Object> spiMap = (HashMap<Object, Object>) results[0];
            // The key is the SPI object deploy_1 left in slot 2, so that object and this provider
            // map are paired here.
            spiMap.put((ClientSignatureVerifierSpi) results[2], providerTmp3379818);
            Map<Class<?>, Map<String, Class<?>>> providerTmp2714512935 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap1 = new HashMap<>();
            // LocaleSelectorSPI has one factory, "default"; deploy_4 names "default" as the
            // LocaleSelectorProvider default.
            providerFactoryMap1.put("default", Class.forName("org.keycloak.locale.DefaultLocaleSelectorProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp2714512935.put(Class.forName("org.keycloak.locale.LocaleSelectorProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap1);
            spiMap.put( new LocaleSelectorSPI(), providerTmp2714512935);
            Map<Class<?>, Map<String, Class<?>>> providerTmp62400316 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap2 = new HashMap<>();
            // TokenExchangeSpi has one factory, "default"; deploy_4 names "default" as the
            // TokenExchangeProvider default.
            providerFactoryMap2.put("default", Class.forName("org.keycloak.protocol.oidc.DefaultTokenExchangeProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp62400316.put(Class.forName("org.keycloak.protocol.oidc.TokenExchangeProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap2);
            spiMap.put( new TokenExchangeSpi(), providerTmp62400316);
            Map<Class<?>, Map<String, Class<?>>> providerTmp361307994 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap3 = new HashMap<>();
            // CorsSpi's middle key is the Cors interface, not a class named as a provider;
            // deploy_4 keys its "default" entry on the same Cors class.
            providerFactoryMap3.put("default", Class.forName("org.keycloak.services.cors.DefaultCorsFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp361307994.put(Class.forName("org.keycloak.services.cors.Cors", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap3);
            spiMap.put( new CorsSpi(), providerTmp361307994);
            Map<Class<?>, Map<String, Class<?>>> providerTmp1554497033 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap4 = new HashMap<>();
            // ImportSpi maps "singleFile" and "dir". ExportSpi in deploy_3 uses the same two ids
            // for its export factories, in a separate inner map. deploy_4 names no default for
            // ImportProvider.
            providerFactoryMap4.put("singleFile", Class.forName("org.keycloak.exportimport.singlefile.SingleFileImportProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap4.put("dir", Class.forName("org.keycloak.exportimport.dir.DirImportProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp1554497033.put(Class.forName("org.keycloak.exportimport.ImportProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap4);
            spiMap.put( new ImportSpi(), providerTmp1554497033);
            Map<Class<?>, Map<String, Class<?>>> providerTmp1741532655 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap5 = new HashMap<>();
            // ClientRegistrationSpi maps four ids: "default", "install", "saml2-entity-descriptor"
            // and "openid-connect". deploy_4 names "default" as the ClientRegistrationProvider
            // default, which picks DefaultClientRegistrationProviderFactory.
            providerFactoryMap5.put("default", Class.forName("org.keycloak.services.clientregistration.DefaultClientRegistrationProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap5.put("install", Class.forName("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap5.put("saml2-entity-descriptor", Class.forName("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap5.put("openid-connect", Class.forName("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp1741532655.put(Class.forName("org.keycloak.services.clientregistration.ClientRegistrationProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap5);
            spiMap.put( new ClientRegistrationSpi(), providerTmp1741532655);
            Map<Class<?>, Map<String, Class<?>>> providerTmp3300700125 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap6 = new HashMap<>();
            // LDAPStorageMapperSpi maps eleven LDAP mapper ids, including two for directory
            // account control, with no default in deploy_4.
            providerFactoryMap6.put("msad-user-account-control-mapper", Class.forName("org.keycloak.storage.ldap.mappers.msad.MSADUserAccountControlStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("msad-lds-user-account-control-mapper", Class.forName("org.keycloak.storage.ldap.mappers.msadlds.MSADLDSUserAccountControlStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("group-ldap-mapper", Class.forName("org.keycloak.storage.ldap.mappers.membership.group.GroupLDAPStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("user-attribute-ldap-mapper", Class.forName("org.keycloak.storage.ldap.mappers.UserAttributeLDAPStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("role-ldap-mapper", Class.forName("org.keycloak.storage.ldap.mappers.membership.role.RoleLDAPStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("hardcoded-attribute-mapper", Class.forName("org.keycloak.storage.ldap.mappers.HardcodedAttributeMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("hardcoded-ldap-role-mapper", Class.forName("org.keycloak.storage.ldap.mappers.HardcodedLDAPRoleStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("certificate-ldap-mapper", Class.forName("org.keycloak.storage.ldap.mappers.CertificateLDAPStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("full-name-ldap-mapper", Class.forName("org.keycloak.storage.ldap.mappers.FullNameLDAPStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("hardcoded-ldap-group-mapper", Class.forName("org.keycloak.storage.ldap.mappers.HardcodedLDAPGroupStorageMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap6.put("hardcoded-ldap-attribute-mapper", Class.forName("org.keycloak.storage.ldap.mappers.HardcodedLDAPAttributeMapperFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp3300700125.put(Class.forName("org.keycloak.storage.ldap.mappers.LDAPStorageMapper", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap6);
            spiMap.put( new LDAPStorageMapperSpi(), providerTmp3300700125);
            Map<Class<?>, Map<String, Class<?>>> providerTmp2111608776 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap7 = new HashMap<>();
            // FormAuthenticatorSpi has the single id "registration-page-form", and deploy_4 makes
            // it the FormAuthenticator default.
            providerFactoryMap7.put("registration-page-form", Class.forName("org.keycloak.authentication.forms.RegistrationPage", true, Thread.currentThread().getContextClassLoader()));
            providerTmp2111608776.put(Class.forName("org.keycloak.authentication.FormAuthenticator", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap7);
            spiMap.put( new FormAuthenticatorSpi(), providerTmp2111608776);
            Map<Class<?>, Map<String, Class<?>>> providerTmp3778328677 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap8 = new HashMap<>();
            // InfinispanConnectionSpi maps both "default" and "quarkus". deploy_4 names "quarkus"
            // as the InfinispanConnectionProvider default, so the id spelled "default" here is not
            // the default; QuarkusInfinispanConnectionFactory is.
            providerFactoryMap8.put("default", Class.forName("org.keycloak.connections.infinispan.DefaultInfinispanConnectionProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap8.put("quarkus", Class.forName("org.keycloak.quarkus.runtime.storage.legacy.infinispan.QuarkusInfinispanConnectionFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp3778328677.put(Class.forName("org.keycloak.connections.infinispan.InfinispanConnectionProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap8);
            spiMap.put( new InfinispanConnectionSpi(), providerTmp3778328677);
            Map<Class<?>, Map<String, Class<?>>> providerTmp1088893983 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap9 = new HashMap<>();
            // ClientRegistrationPolicySpi maps seven policy ids, such as "trusted-hosts" and
            // "max-clients"; deploy_4 names no default for ClientRegistrationPolicy.
            providerFactoryMap9.put("allowed-client-templates", Class.forName("org.keycloak.services.clientregistration.policy.impl.ClientScopesClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap9.put("client-disabled", Class.forName("org.keycloak.services.clientregistration.policy.impl.ClientDisabledClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap9.put("scope", Class.forName("org.keycloak.services.clientregistration.policy.impl.ScopeClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap9.put("max-clients", Class.forName("org.keycloak.services.clientregistration.policy.impl.MaxClientsClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap9.put("allowed-protocol-mappers", Class.forName("org.keycloak.services.clientregistration.policy.impl.ProtocolMappersClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap9.put("trusted-hosts", Class.forName("org.keycloak.services.clientregistration.policy.impl.TrustedHostClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            // "consent-required" also names an executor in deploy_1; the two do not collide
            // because they sit under different provider interfaces.
            providerFactoryMap9.put("consent-required", Class.forName("org.keycloak.services.clientregistration.policy.impl.ConsentRequiredClientRegistrationPolicyFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp1088893983.put(Class.forName("org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap9);
            spiMap.put( new ClientRegistrationPolicySpi(), providerTmp1088893983);
            Map<Class<?>, Map<String, Class<?>>> providerTmp537123392 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap10 = new HashMap<>();
            // PublicKeyStorageSpi has one factory, "infinispan"; deploy_4 names "infinispan" as
            // the PublicKeyStorageProvider default.
            providerFactoryMap10.put("infinispan", Class.forName("org.keycloak.keys.infinispan.InfinispanPublicKeyStorageProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp537123392.put(Class.forName("org.keycloak.keys.PublicKeyStorageProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap10);
            spiMap.put( new PublicKeyStorageSpi(), providerTmp537123392);
            Map<Class<?>, Map<String, Class<?>>> providerTmp1023503282 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap11 = new HashMap<>();
            // LoginProtocolSpi maps "saml" and "openid-connect", with no default in deploy_4.
            // "openid-connect" also appears as an id under ClientRegistrationProvider and
            // ClientDescriptionConverter, each in its own inner map.
            providerFactoryMap11.put("saml", Class.forName("org.keycloak.protocol.saml.SamlProtocolFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap11.put("openid-connect", Class.forName("org.keycloak.protocol.oidc.OIDCLoginProtocolFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp1023503282.put(Class.forName("org.keycloak.protocol.LoginProtocol", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap11);
            spiMap.put( new LoginProtocolSpi(), providerTmp1023503282);
            Map<Class<?>, Map<String, Class<?>>> providerTmp3261148109 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap12 = new HashMap<>();
            // RealmResourceSPI has one factory, "device", and deploy_4 names "device" as the
            // RealmResourceProvider default.
            providerFactoryMap12.put("device", Class.forName("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpointFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp3261148109.put(Class.forName("org.keycloak.services.resource.RealmResourceProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap12);
            spiMap.put( new RealmResourceSPI(), providerTmp3261148109);
            Map<Class<?>, Map<String, Class<?>>> providerTmp19818711 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap13 = new HashMap<>();
            // DeployedConfigurationsSpi has one factory, "default"; deploy_4 names "default" as
            // the DeployedConfigurationsProvider default.
            providerFactoryMap13.put("default", Class.forName("org.keycloak.deployment.DefaultDeployedConfigurationsProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp19818711.put(Class.forName("org.keycloak.deployment.DeployedConfigurationsProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap13);
            spiMap.put( new DeployedConfigurationsSpi(), providerTmp19818711);
            Map<Class<?>, Map<String, Class<?>>> providerTmp4705774 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap14 = new HashMap<>();
            // RealmSpi has one factory, "jpa"; deploy_4 names "jpa" as the RealmProvider default.
            providerFactoryMap14.put("jpa", Class.forName("org.keycloak.models.jpa.JpaRealmProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp4705774.put(Class.forName("org.keycloak.models.RealmProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap14);
            spiMap.put( new RealmSpi(), providerTmp4705774);
            Map<Class<?>, Map<String, Class<?>>> providerTmp374029659 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap15 = new HashMap<>();
            // ClusterSpi has one factory, "infinispan"; deploy_4 names "infinispan" as the
            // ClusterProvider default.
            providerFactoryMap15.put("infinispan", Class.forName("org.keycloak.cluster.infinispan.InfinispanClusterProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp374029659.put(Class.forName("org.keycloak.cluster.ClusterProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap15);
            spiMap.put( new ClusterSpi(), providerTmp374029659);
            Map<Class<?>, Map<String, Class<?>>> providerTmp105345 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap16 = new HashMap<>();
            // GroupSpi has one factory, "jpa"; deploy_4 names "jpa" as the GroupProvider default.
            providerFactoryMap16.put("jpa", Class.forName("org.keycloak.models.jpa.JpaGroupProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp105345.put(Class.forName("org.keycloak.models.GroupProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap16);
            spiMap.put( new GroupSpi(), providerTmp105345);
            Map<Class<?>, Map<String, Class<?>>> providerTmp3365521 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap17 = new HashMap<>();
            // LoginFormsSpi has one factory, "freemarker"; deploy_4 names "freemarker" as the
            // LoginFormsProvider default.
            providerFactoryMap17.put("freemarker", Class.forName("org.keycloak.forms.login.freemarker.FreeMarkerLoginFormsProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp3365521.put(Class.forName("org.keycloak.forms.login.LoginFormsProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap17);
            spiMap.put( new LoginFormsSpi(), providerTmp3365521);
            Map<Class<?>, Map<String, Class<?>>> providerTmp619508687 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap18 = new HashMap<>();
            // EmailTemplateSpi has one factory, "freemarker"; deploy_4 names "freemarker" as the
            // EmailTemplateProvider default.
            providerFactoryMap18.put("freemarker", Class.forName("org.keycloak.email.freemarker.FreeMarkerEmailTemplateProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp619508687.put(Class.forName("org.keycloak.email.EmailTemplateProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap18);
            spiMap.put( new EmailTemplateSpi(), providerTmp619508687);
            Map<Class<?>, Map<String, Class<?>>> providerTmp1006207391 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap19 = new HashMap<>();
            // UserLoginFailureSpi has one factory, "infinispan"; deploy_4 names "infinispan" as
            // the UserLoginFailureProvider default.
            providerFactoryMap19.put("infinispan", Class.forName("org.keycloak.models.sessions.infinispan.InfinispanUserLoginFailureProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp1006207391.put(Class.forName("org.keycloak.models.UserLoginFailureProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap19);
            spiMap.put( new UserLoginFailureSpi(), providerTmp1006207391);
            Map<Class<?>, Map<String, Class<?>>> providerTmp1760177224 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap20 = new HashMap<>();
            // ClientDescriptionConverterSpi maps three ids, taken from the export-import, SAML and
            // OIDC packages; deploy_4 names no default for ClientDescriptionConverter.
            providerFactoryMap20.put("keycloak", Class.forName("org.keycloak.exportimport.KeycloakClientDescriptionConverter", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap20.put("saml2-entity-descriptor", Class.forName("org.keycloak.protocol.saml.EntityDescriptorDescriptionConverter", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap20.put("openid-connect", Class.forName("org.keycloak.protocol.oidc.OIDCClientDescriptionConverterFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp1760177224.put(Class.forName("org.keycloak.exportimport.ClientDescriptionConverter", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap20);
            spiMap.put( new ClientDescriptionConverterSpi(), providerTmp1760177224);
            Map<Class<?>, Map<String, Class<?>>> providerTmp3433405 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap21 = new HashMap<>();
            // CookieSpi has one factory, "default"; deploy_4 names "default" as the CookieProvider
            // default.
            providerFactoryMap21.put("default", Class.forName("org.keycloak.cookie.DefaultCookieProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp3433405.put(Class.forName("org.keycloak.cookie.CookieProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap21);
            spiMap.put( new CookieSpi(), providerTmp3433405);
            Map<Class<?>, Map<String, Class<?>>> providerTmp15323199 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap22 = new HashMap<>();
            // BruteForceProtectorSpi's only id is "default-brute-force-detector", not "default".
            // deploy_4 uses that full id, so a default of "default" would match nothing here.
            providerFactoryMap22.put("default-brute-force-detector", Class.forName("org.keycloak.services.managers.DefaultBruteForceProtectorFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp15323199.put(Class.forName("org.keycloak.services.managers.BruteForceProtector", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap22);
            spiMap.put( new BruteForceProtectorSpi(), providerTmp15323199);
            Map<Class<?>, Map<String, Class<?>>> providerTmp11224218 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap23 = new HashMap<>();
            // RequiredActionSpi maps eleven required-action ids that mix upper case, such as
            // "CONFIGURE_TOTP", with lower case, such as "delete_account". HashMap lookups are
            // case-sensitive, so each is found only as written. deploy_4 names no default for
            // RequiredActionProvider.
            providerFactoryMap23.put("update_user_locale", Class.forName("org.keycloak.authentication.requiredactions.UpdateUserLocaleAction", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("TERMS_AND_CONDITIONS", Class.forName("org.keycloak.authentication.requiredactions.TermsAndConditions", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("delete_account", Class.forName("org.keycloak.authentication.requiredactions.DeleteAccount", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("CONFIGURE_TOTP", Class.forName("org.keycloak.authentication.requiredactions.UpdateTotp", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("VERIFY_EMAIL", Class.forName("org.keycloak.authentication.requiredactions.VerifyEmail", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("webauthn-register-passwordless", Class.forName("org.keycloak.authentication.requiredactions.WebAuthnPasswordlessRegisterFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("webauthn-register", Class.forName("org.keycloak.authentication.requiredactions.WebAuthnRegisterFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("VERIFY_PROFILE", Class.forName("org.keycloak.authentication.requiredactions.VerifyUserProfile", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("delete_credential", Class.forName("org.keycloak.authentication.requiredactions.DeleteCredentialAction", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("UPDATE_PASSWORD", Class.forName("org.keycloak.authentication.requiredactions.UpdatePassword", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap23.put("UPDATE_PROFILE", Class.forName("org.keycloak.authentication.requiredactions.UpdateProfile", true, Thread.currentThread().getContextClassLoader()));
            providerTmp11224218.put(Class.forName("org.keycloak.authentication.RequiredActionProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap23);
            spiMap.put( new RequiredActionSpi(), providerTmp11224218);
            Map<Class<?>, Map<String, Class<?>>> providerTmp3354062 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap24 = new HashMap<>();
            // HostnameSpi has one factory, "v2", from the url package, while the provider
            // interface comes from the urls package; deploy_4 names "v2" as the HostnameProvider
            // default.
            providerFactoryMap24.put("v2", Class.forName("org.keycloak.url.HostnameV2ProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp3354062.put(Class.forName("org.keycloak.urls.HostnameProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap24);
            spiMap.put( new HostnameSpi(), providerTmp3354062);
            Map<Class<?>, Map<String, Class<?>>> providerTmp493707967 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap25 = new HashMap<>();
            // SocialProviderSpi maps thirteen social identity provider ids, each to its own
            // factory, with no default in deploy_4.
            providerFactoryMap25.put("github", Class.forName("org.keycloak.social.github.GitHubIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("facebook", Class.forName("org.keycloak.social.facebook.FacebookIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("google", Class.forName("org.keycloak.social.google.GoogleIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("instagram", Class.forName("org.keycloak.social.instagram.InstagramIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("microsoft", Class.forName("org.keycloak.social.microsoft.MicrosoftIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("bitbucket", Class.forName("org.keycloak.social.bitbucket.BitbucketIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("linkedin-openid-connect", Class.forName("org.keycloak.social.linkedin.LinkedInOIDCIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("twitter", Class.forName("org.keycloak.social.twitter.TwitterIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("openshift-v4", Class.forName("org.keycloak.social.openshift.OpenshiftV4IdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("openshift-v3", Class.forName("org.keycloak.social.openshift.OpenshiftV3IdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("gitlab", Class.forName("org.keycloak.social.gitlab.GitLabIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("paypal", Class.forName("org.keycloak.social.paypal.PayPalIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerFactoryMap25.put("stackoverflow", Class.forName("org.keycloak.social.stackoverflow.StackoverflowIdentityProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp493707967.put(Class.forName("org.keycloak.broker.social.SocialIdentityProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap25);
            spiMap.put( new SocialProviderSpi(), providerTmp493707967);
            Map<Class<?>, Map<String, Class<?>>> providerTmp2056746320 = new HashMap<>();
            Map<String, Class<?>> providerFactoryMap26 = new HashMap<>();
            // AuthorizationRequestParserSpi has one factory, "client-scope"; deploy_4 names
            // "client-scope" as the AuthorizationRequestParserProvider default.
            providerFactoryMap26.put("client-scope", Class.forName("org.keycloak.protocol.oidc.rar.parsers.ClientScopeAuthorizationRequestParserProviderFactory", true, Thread.currentThread().getContextClassLoader()));
            providerTmp2056746320.put(Class.forName("org.keycloak.protocol.oidc.rar.AuthorizationRequestParserProvider", true, Thread.currentThread().getContextClassLoader()), providerFactoryMap26);
            spiMap.put( new AuthorizationRequestParserSpi(), providerTmp2056746320);
            // The ContentEncryptionSpi is made here but registered in deploy_3, which reads it
            // from results[3].
            results[3] = new ContentEncryptionSpi();
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves deploy_2 unchanged through rethrow$.
            throw rethrow$(t);
        }
    }

    /**
     * Registers the provider factory classes of a group of SPIs into the map held at spiData[0].
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void deploy_3(StartupContext context, Object[] spiData) {
        // One try covers the step; the first class that fails to load stops it before the later
        // SPI blocks run.
        try {
            {
                // The content encryption block maps six ids that use JWE content encryption names,
                // "A256GCM" to "A256CBC-HS512", each to its own factory. Unlike the later blocks
                // here it makes no SPI object of its own but uses the one from spiData[3].
                // deploy_4 names no default for ContentEncryptionProvider.
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("A256GCM",
                    Class.forName("org.keycloak.crypto.Aes256GcmContentEncryptionProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("A192GCM",
                    Class.forName("org.keycloak.crypto.Aes192GcmContentEncryptionProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("A128GCM",
                    Class.forName("org.keycloak.crypto.Aes128GcmContentEncryptionProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("A128CBC-HS256",
                    Class.forName("org.keycloak.crypto.Aes128CbcHmacSha256ContentEncryptionProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("A192CBC-HS384",
                    Class.forName("org.keycloak.crypto.Aes192CbcHmacSha384ContentEncryptionProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("A256CBC-HS512",
                    Class.forName("org.keycloak.crypto.Aes256CbcHmacSha512ContentEncryptionProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                // The middle map gets the single key ContentEncryptionProvider, and slot 0 then
                // pairs it with the SPI object deploy_2 made.
                spiProviders.put(Class.forName("org.keycloak.crypto.ContentEncryptionProvider", true,
                        Thread.currentThread().getContextClassLoader()), spiFactories);
                ((HashMap) spiData[0]).put(
                        /*keycloak spi*/((ContentEncryptionSpi) spiData[3]),
                        spiProviders);
            }
            {
                // From here on each block declares spi, spiProviders and spiFactories inside its
                // own braces, so every SPI gets fresh maps and no map leaks into the next block.
                // AuthenticatorSpi maps 37 authenticator ids under Authenticator, with no default
                // in deploy_4.
                AuthenticatorSpi spi = new AuthenticatorSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("auth-cookie",
                    Class.forName("org.keycloak.authentication.authenticators.browser.CookieAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("organization",
                    Class.forName("org.keycloak.organization.authentication.authenticators.browser.OrganizationAuthenticatorFactory",
                            true, Thread.currentThread().getContextClassLoader()));
                spiFactories.put("reset-credentials-choose-user",
                    Class.forName("org.keycloak.authentication.authenticators.resetcred.ResetCredentialChooseUser", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("webauthn-authenticator",
                    Class.forName("org.keycloak.authentication.authenticators.browser.WebAuthnAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("direct-grant-validate-password",
                    Class.forName("org.keycloak.authentication.authenticators.directgrant.ValidatePassword", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-spnego",
                    Class.forName("org.keycloak.authentication.authenticators.browser.SpnegoAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                // Ids with the "idp-" prefix and the broker authenticators share this map with the
                // browser, direct-grant and reset-credential authenticators; they are told apart
                // only by id.
                spiFactories.put("idp-confirm-override-link",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpConfirmOverrideLinkAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("reset-password",
                    Class.forName("org.keycloak.authentication.authenticators.resetcred.ResetPassword", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("direct-grant-auth-x509-username",
                    Class.forName("org.keycloak.authentication.authenticators.x509.ValidateX509CertificateUsernameFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-password-form",
                    Class.forName("org.keycloak.authentication.authenticators.browser.PasswordFormFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("docker-http-basic-authenticator",
                    Class.forName("org.keycloak.protocol.docker.DockerAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-username-password-form",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpUsernamePasswordFormFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("allow-access-authenticator",
                    Class.forName("org.keycloak.authentication.authenticators.access.AllowAccessAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-email-verification",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpEmailVerificationAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-auto-link",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpAutoLinkAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-x509-client-username-form",
                    Class.forName("org.keycloak.authentication.authenticators.x509.X509ClientCertificateAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                // The "conditional-" ids come from the conditional package; like the others they
                // are plain keys of this one inner map.
                spiFactories.put("conditional-user-role",
                    Class.forName("org.keycloak.authentication.authenticators.conditional.ConditionalRoleAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("deny-access-authenticator",
                    Class.forName("org.keycloak.authentication.authenticators.access.DenyAccessAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("identity-provider-redirector",
                    Class.forName("org.keycloak.authentication.authenticators.browser.IdentityProviderAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("reset-otp",
                    Class.forName("org.keycloak.authentication.authenticators.resetcred.ResetOTP", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("direct-grant-validate-username",
                    Class.forName("org.keycloak.authentication.authenticators.directgrant.ValidateUsername", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("conditional-user-configured",
                    Class.forName("org.keycloak.authentication.authenticators.conditional.ConditionalUserConfiguredAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("webauthn-authenticator-passwordless",
                    Class.forName("org.keycloak.authentication.authenticators.browser.WebAuthnPasswordlessAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-review-profile",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpReviewProfileAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-conditional-otp-form",
                    Class.forName("org.keycloak.authentication.authenticators.browser.ConditionalOtpFormAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-confirm-link",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpConfirmLinkAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-username-password-form",
                    Class.forName("org.keycloak.authentication.authenticators.browser.UsernamePasswordFormFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("user-session-limits",
                    Class.forName("org.keycloak.authentication.authenticators.sessionlimits.UserSessionLimitsAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("reset-credential-email",
                    Class.forName("org.keycloak.authentication.authenticators.resetcred.ResetCredentialEmail", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("conditional-user-attribute",
                    Class.forName("org.keycloak.authentication.authenticators.conditional.ConditionalUserAttributeValueFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-username-form",
                    Class.forName("org.keycloak.authentication.authenticators.browser.UsernameFormFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-detect-existing-broker-user",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpDetectExistingBrokerUserAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("http-basic-authenticator",
                    Class.forName("org.keycloak.protocol.saml.profile.ecp.authenticator.HttpBasicAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("conditional-level-of-authentication",
                    Class.forName("org.keycloak.authentication.authenticators.conditional.ConditionalLoaAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("auth-otp-form",
                    Class.forName("org.keycloak.authentication.authenticators.browser.OTPFormAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("direct-grant-validate-otp",
                    Class.forName("org.keycloak.authentication.authenticators.directgrant.ValidateOTP", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("idp-create-user-if-unique",
                    Class.forName("org.keycloak.authentication.authenticators.broker.IdpCreateUserIfUniqueAuthenticatorFactory",
                            true,
                            Thread.currentThread().getContextClassLoader()));
                // The whole 37-entry map becomes the value for the single Authenticator key.
                spiProviders.put(
                        Class.forName("org.keycloak.authentication.Authenticator", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // ExecutorsSpi has one factory, "default"; deploy_4 names "default" as the
                // ExecutorsProvider default.
                ExecutorsSpi spi = new ExecutorsSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("default",
                    Class.forName("org.keycloak.executors.DefaultExecutorsProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.executors.ExecutorsProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // CacheRealmProviderSpi has one factory, "default", backed by Infinispan; deploy_4
                // names "default" as the CacheRealmProvider default.
                CacheRealmProviderSpi spi = new CacheRealmProviderSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("default",
                    Class.forName("org.keycloak.models.cache.infinispan.InfinispanCacheRealmProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.models.cache.CacheRealmProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // SingleUseObjectSpi has one factory, "infinispan"; deploy_4 names "infinispan" as
                // the SingleUseObjectProvider default.
                SingleUseObjectSpi spi = new SingleUseObjectSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("infinispan",
                    Class.forName("org.keycloak.models.sessions.infinispan.InfinispanSingleUseObjectProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.models.SingleUseObjectProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // CekManagementSpi maps three JWE key management names, "RSA-OAEP", "RSA-OAEP-256"
                // and "RSA1_5", with no default in deploy_4.
                CekManagementSpi spi = new CekManagementSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("RSA-OAEP",
                    Class.forName("org.keycloak.crypto.RsaesOaepCekManagementProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("RSA-OAEP-256",
                    Class.forName("org.keycloak.crypto.RsaesOaep256CekManagementProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("RSA1_5",
                    Class.forName("org.keycloak.crypto.RsaesPkcs1CekManagementProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.crypto.CekManagementProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // ExportSpi uses the same ids as ImportSpi in deploy_2, "singleFile" and "dir",
                // but under ExportProvider, so they do not collide. deploy_4 names no default for
                // ExportProvider.
                ExportSpi spi = new ExportSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("singleFile",
                    Class.forName("org.keycloak.exportimport.singlefile.SingleFileExportProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("dir",
                    Class.forName("org.keycloak.exportimport.dir.DirExportProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.exportimport.ExportProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // ClientInstallationSpi maps eleven client installation formats for OIDC, SAML and
                // a container registry protocol; deploy_4 names no default for
                // ClientInstallationProvider.
                ClientInstallationSpi spi = new ClientInstallationSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("docker-v2-variable-override",
                    Class.forName("org.keycloak.protocol.docker.installation.DockerVariableOverrideInstallationProvider", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("keycloak-oidc-jboss-subsystem",
                    Class.forName("org.keycloak.protocol.oidc.installation.KeycloakOIDCJbossSubsystemClientInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("keycloak-oidc-jboss-subsystem-cli",
                    Class.forName("org.keycloak.protocol.oidc.installation.KeycloakOIDCJbossSubsystemClientCliInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("keycloak-saml",
                    Class.forName("org.keycloak.protocol.saml.installation.KeycloakSamlClientInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("keycloak-saml-subsystem-cli",
                    Class.forName("org.keycloak.protocol.saml.installation.KeycloakSamlSubsystemCliInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("saml-sp-descriptor",
                    Class.forName("org.keycloak.protocol.saml.installation.SamlSPDescriptorClientInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("docker-v2-registry-config-file",
                    Class.forName("org.keycloak.protocol.docker.installation.DockerRegistryConfigFileInstallationProvider", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("keycloak-saml-subsystem",
                    Class.forName("org.keycloak.protocol.saml.installation.KeycloakSamlSubsystemInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("keycloak-oidc-keycloak-json",
                    Class.forName("org.keycloak.protocol.oidc.installation.KeycloakOIDCClientInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("docker-v2-compose-yaml",
                    Class.forName("org.keycloak.protocol.docker.installation.DockerComposeYamlInstallationProvider", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("mod-auth-mellon",
                    Class.forName("org.keycloak.protocol.saml.installation.ModAuthMellonClientInstallation", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.protocol.ClientInstallationProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // TimerSpi has one factory, "basic"; deploy_4 names "basic" as the TimerProvider
                // default.
                TimerSpi spi = new TimerSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("basic",
                    Class.forName("org.keycloak.timer.basic.BasicTimerProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.timer.TimerProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // X509ClientCertificateLookupSpi maps five ids, "default", three for different
                // proxy styles, and "quarkus". deploy_4 picks "quarkus" as the default, so
                // VertxClientCertificateLookupFactory is chosen over the one under the id
                // "default".
                X509ClientCertificateLookupSpi spi = new X509ClientCertificateLookupSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("default",
                    Class.forName("org.keycloak.services.x509.DefaultClientCertificateLookupFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("apache",
                    Class.forName("org.keycloak.services.x509.ApacheProxySslClientCertificateLookupFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("nginx",
                    Class.forName("org.keycloak.services.x509.NginxProxySslClientCertificateLookupFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                // The "quarkus" entry comes from the Quarkus runtime web integration package; it
                // is the only lookup here outside the services x509 package.
                spiFactories.put("quarkus",
                    Class.forName("org.keycloak.quarkus.runtime.integration.web.VertxClientCertificateLookupFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("haproxy",
                    Class.forName("org.keycloak.services.x509.HaProxySslClientCertificateLookupFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.services.x509.X509ClientCertificateLookup", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // SignatureSpi maps the same thirteen algorithm ids as the verifier map in
                // deploy_2, here to signature provider factories. The two maps sit under different
                // provider interfaces, and deploy_4 names no default for SignatureProvider.
                SignatureSpi spi = new SignatureSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("PS384",
                    Class.forName("org.keycloak.crypto.PS384SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("RS384",
                    Class.forName("org.keycloak.crypto.RS384SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("EdDSA",
                    Class.forName("org.keycloak.crypto.EdDSASignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("ES384",
                    Class.forName("org.keycloak.crypto.ES384SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("HS256",
                    Class.forName("org.keycloak.crypto.HS256SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("HS512",
                    Class.forName("org.keycloak.crypto.HS512SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("ES256",
                    Class.forName("org.keycloak.crypto.ES256SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("RS256",
                    Class.forName("org.keycloak.crypto.RS256SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("HS384",
                    Class.forName("org.keycloak.crypto.HS384SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("ES512",
                    Class.forName("org.keycloak.crypto.ES512SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("PS256",
                    Class.forName("org.keycloak.crypto.PS256SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("PS512",
                    Class.forName("org.keycloak.crypto.PS512SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("RS512",
                    Class.forName("org.keycloak.crypto.RS512SignatureProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.crypto.SignatureProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // ComponentFactorySpi has one factory, "default"; deploy_4 names "default" as the
                // ComponentFactoryProvider default.
                ComponentFactorySpi spi = new ComponentFactorySpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("default",
                    Class.forName("org.keycloak.services.DefaultComponentFactoryProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.component.ComponentFactoryProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // TransactionManagerLookupSpi's middle key is JtaTransactionManagerLookup, and its
                // only id is "quarkus". deploy_4 keys its "quarkus" default on that same class.
                TransactionManagerLookupSpi spi = new TransactionManagerLookupSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("quarkus",
                    Class.forName("org.keycloak.quarkus.runtime.transaction.QuarkusJtaTransactionManagerLookup", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.transaction.JtaTransactionManagerLookup", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // KeySpi maps nine key provider ids, imported and generated RSA, AES, HMAC, ECDSA,
                // EdDSA and a Java keystore; deploy_4 names no default for KeyProvider.
                KeySpi spi = new KeySpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("rsa",
                    Class.forName("org.keycloak.keys.ImportedRsaKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("rsa-generated",
                    Class.forName("org.keycloak.keys.GeneratedRsaKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("java-keystore",
                    Class.forName("org.keycloak.keys.JavaKeystoreKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("rsa-enc-generated",
                    Class.forName("org.keycloak.keys.GeneratedRsaEncKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("aes-generated",
                    Class.forName("org.keycloak.keys.GeneratedAesKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("ecdsa-generated",
                    Class.forName("org.keycloak.keys.GeneratedEcdsaKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("rsa-enc",
                    Class.forName("org.keycloak.keys.ImportedRsaEncKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("hmac-generated",
                    Class.forName("org.keycloak.keys.GeneratedHmacKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("eddsa-generated",
                    Class.forName("org.keycloak.keys.GeneratedEddsaKeyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.keys.KeyProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // ValidatorSPI maps 28 validator ids: general validators from the validate
                // package, and "up-" prefixed or other user profile validators from the
                // userprofile package. deploy_4 names no default for Validator.
                ValidatorSPI spi = new ValidatorSPI();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("pattern",
                    Class.forName("org.keycloak.validate.validators.PatternValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-readonly-attribute-unchanged",
                    Class.forName("org.keycloak.userprofile.validator.ReadOnlyAttributeUnchangedValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("integer",
                    Class.forName("org.keycloak.validate.validators.IntegerValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-brokering-federated-username-has-value",
                    Class.forName("org.keycloak.userprofile.validator.BrokeringFederatedUsernameHasValueValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-attribute-required-by-metadata-value",
                    Class.forName("org.keycloak.userprofile.validator.AttributeRequiredByMetadataValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-registration-email-as-username-email-value",
                    Class.forName("org.keycloak.userprofile.validator.RegistrationEmailAsUsernameEmailValueValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("username-prohibited-characters",
                    Class.forName("org.keycloak.userprofile.validator.UsernameProhibitedCharactersValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-blank-attribute-value",
                    Class.forName("org.keycloak.userprofile.validator.BlankAttributeValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("options",
                    Class.forName("org.keycloak.validate.validators.OptionsValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-username-has-value",
                    Class.forName("org.keycloak.userprofile.validator.UsernameHasValueValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-email-exists-as-username",
                    Class.forName("org.keycloak.userprofile.validator.EmailExistsAsUsernameValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                // "email" is also a listener id in deploy_1, under EventListenerProvider; each
                // interface has its own inner map, so the two never collide.
                spiFactories.put("email",
                    Class.forName("org.keycloak.validate.validators.EmailValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-registration-email-as-username-username-value",
                    Class.forName("org.keycloak.userprofile.validator.RegistrationEmailAsUsernameUsernameValueValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("person-name-prohibited-characters",
                    Class.forName("org.keycloak.userprofile.validator.PersonNameProhibitedCharactersValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-duplicate-username",
                    Class.forName("org.keycloak.userprofile.validator.DuplicateUsernameValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("not-blank",
                    Class.forName("org.keycloak.validate.validators.NotBlankValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("double",
                    Class.forName("org.keycloak.validate.validators.DoubleValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("multivalued",
                    Class.forName("org.keycloak.userprofile.validator.MultiValueValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                // "length" also appears as a password policy id in deploy_0; lookups here always
                // go through the Validator key first.
                spiFactories.put("length",
                    Class.forName("org.keycloak.validate.validators.LengthValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-immutable-attribute",
                    Class.forName("org.keycloak.userprofile.validator.ImmutableAttributeValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-registration-username-exists",
                    Class.forName("org.keycloak.userprofile.validator.RegistrationUsernameExistsValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-duplicate-email",
                    Class.forName("org.keycloak.userprofile.validator.DuplicateEmailValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("uri",
                    Class.forName("org.keycloak.validate.validators.UriValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("iso-date",
                    Class.forName("org.keycloak.validate.validators.IsoDateValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-username-mutation",
                    Class.forName("org.keycloak.userprofile.validator.UsernameMutationValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("not-empty",
                    Class.forName("org.keycloak.validate.validators.NotEmptyValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("up-username-not-idn-homograph",
                    Class.forName("org.keycloak.userprofile.validator.UsernameIDNHomographValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("local-date",
                    Class.forName("org.keycloak.validate.validators.LocalDateValidator", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.validate.Validator", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // WellKnownSpi maps three well-known document ids, "openid-configuration",
                // "oauth-authorization-server" and "uma2-configuration", with no default in
                // deploy_4.
                WellKnownSpi spi = new WellKnownSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("openid-configuration",
                    Class.forName("org.keycloak.protocol.oidc.OIDCWellKnownProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("oauth-authorization-server",
                    Class.forName("org.keycloak.protocol.oauth2.OAuth2WellKnownProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("uma2-configuration",
                    Class.forName("org.keycloak.authorization.config.UmaWellKnownProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.wellknown.WellKnownProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // HttpClientSpi has one factory, "default"; deploy_4 names "default" as the
                // HttpClientProvider default.
                HttpClientSpi spi = new HttpClientSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("default",
                    Class.forName("org.keycloak.connections.httpclient.DefaultHttpClientFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.connections.httpclient.HttpClientProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // LocaleUpdaterSPI has one factory, "default"; deploy_4 names "default" as the
                // LocaleUpdaterProvider default.
                LocaleUpdaterSPI spi = new LocaleUpdaterSPI();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("default",
                    Class.forName("org.keycloak.locale.DefaultLocaleUpdaterProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.locale.LocaleUpdaterProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // PasswordHashSpi maps four hashing ids. deploy_4 picks "argon2" as the
                // PasswordHashProvider default, so Argon2PasswordHashProviderFactory from the
                // crypto.hash package is chosen over the three PBKDF2 factories from the
                // credential.hash package.
                PasswordHashSpi spi = new PasswordHashSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("argon2",
                    Class.forName("org.keycloak.crypto.hash.Argon2PasswordHashProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("pbkdf2",
                    Class.forName("org.keycloak.credential.hash.Pbkdf2PasswordHashProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("pbkdf2-sha512",
                    Class.forName("org.keycloak.credential.hash.Pbkdf2Sha512PasswordHashProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("pbkdf2-sha256",
                    Class.forName("org.keycloak.credential.hash.Pbkdf2Sha256PasswordHashProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.credential.hash.PasswordHashProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // PolicySpi maps twelve authorization policy ids, from "regex" to "aggregate",
                // each from its own package; deploy_4 names no default for PolicyProvider.
                PolicySpi spi = new PolicySpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("regex",
                    Class.forName("org.keycloak.authorization.policy.provider.regex.RegexPolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("role",
                    Class.forName("org.keycloak.authorization.policy.provider.role.RolePolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("resource",
                    Class.forName("org.keycloak.authorization.policy.provider.permission.ResourcePolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("scope",
                    Class.forName("org.keycloak.authorization.policy.provider.permission.ScopePolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("uma",
                    Class.forName("org.keycloak.authorization.policy.provider.permission.UMAPolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("client",
                    Class.forName("org.keycloak.authorization.policy.provider.client.ClientPolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("js",
                    Class.forName("org.keycloak.authorization.policy.provider.js.JSPolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("time",
                    Class.forName("org.keycloak.authorization.policy.provider.time.TimePolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("user",
                    Class.forName("org.keycloak.authorization.policy.provider.user.UserPolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("client-scope",
                    Class.forName("org.keycloak.authorization.policy.provider.clientscope.ClientScopePolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("group",
                    Class.forName("org.keycloak.authorization.policy.provider.group.GroupPolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiFactories.put("aggregate",
                    Class.forName("org.keycloak.authorization.policy.provider.aggregated.AggregatePolicyProviderFactory", true,
                            Thread.currentThread().getContextClassLoader()));
                spiProviders.put(
                        Class.forName("org.keycloak.authorization.policy.provider.PolicyProvider", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
                // This block registers nothing. It leaves an empty provider map in slot 4 and the
                // SPI object in slot 5, and deploy_4 fills that map and attaches it, so the
                // account resource block is split across the two steps.
                AccountResourceSpi spi = new AccountResourceSpi();
                spiData[4] = new HashMap();
                spiData[5] = spi;
            }
        } catch (Throwable thrown) {
            // Any throwable leaves deploy_3 unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    // Registers the provider factories of each SPI, the default provider of each provider type
    // and the classpath themes, then hands them to the recorder.
    public void deploy_4(io.quarkus.runtime.StartupContext context, Object[] insertedFields) {
        // One try covers the step; a class that fails to load stops it before configSessionFactory
        // is reached, so the recorder never receives a partial catalogue from this task.
        try {
            // The account resource inner map gets the single id "default", which deploy_4 also
            // names below as the AccountResourceProvider default.
            java.util.Map accountResourceFactories = new java.util.HashMap();
            java.lang.Class accountConsoleFactoryClass = java.lang.Class.forName("org.keycloak.services.resources.account.AccountConsoleFactory", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            accountResourceFactories.put("default", accountConsoleFactoryClass);
            // The provider map comes from slot 4, created empty by deploy_3; it is filled here and
            // only then put into slot 0 under the SPI object from slot 5.
            java.util.HashMap accountResourceProviders = (java.util.HashMap) insertedFields[4];
            java.lang.Class accountResourceProviderClass = java.lang.Class.forName("org.keycloak.services.resource.AccountResourceProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            accountResourceProviders.put(accountResourceProviderClass, accountResourceFactories);
            // factoriesBySpi is the same map object that deploy_0 stored in slot 0; allFactories
            // further down is a third reference to it.
            java.util.HashMap factoriesBySpi = (java.util.HashMap) insertedFields[0];
            org.keycloak.services.resource.AccountResourceSpi accountResourceSpi = (org.keycloak.services.resource.AccountResourceSpi) insertedFields[5];
            factoriesBySpi.put(accountResourceSpi, (java.util.HashMap) accountResourceProviders);
            // AuthorizationSpi maps "authorization" to DefaultAuthorizationProviderFactory, and
            // the defaults below name "authorization" for AuthorizationProvider.
            org.keycloak.authorization.AuthorizationSpi authorizationSpi = new org.keycloak.authorization.AuthorizationSpi();
            java.util.HashMap authorizationProviders = new java.util.HashMap();
            java.util.HashMap authorizationFactories = new java.util.HashMap();
            java.lang.Class defaultAuthorizationFactoryClass = java.lang.Class.forName("org.keycloak.authorization.DefaultAuthorizationProviderFactory", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            authorizationFactories.put("authorization", defaultAuthorizationFactoryClass);
            java.lang.Class authorizationProviderClass = java.lang.Class.forName("org.keycloak.authorization.AuthorizationProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            authorizationProviders.put(authorizationProviderClass, authorizationFactories);
            ((java.util.HashMap) insertedFields[0]).put(authorizationSpi, (java.util.HashMap) authorizationProviders);
            // DBLockSpi maps "jpa" to the Liquibase lock factory, and the defaults below name
            // "jpa" for DBLockProvider.
            org.keycloak.models.dblock.DBLockSpi dbLockSpi = new org.keycloak.models.dblock.DBLockSpi();
            java.util.HashMap dbLockProviders = new java.util.HashMap();
            java.util.HashMap dbLockFactories = new java.util.HashMap();
            java.lang.Class liquibaseDbLockFactoryClass = java.lang.Class
                    .forName("org.keycloak.connections.jpa.updater.liquibase.lock.LiquibaseDBLockProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            dbLockFactories.put("jpa", liquibaseDbLockFactoryClass);
            java.lang.Class dbLockProviderClass = java.lang.Class.forName("org.keycloak.models.dblock.DBLockProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            dbLockProviders.put(dbLockProviderClass, dbLockFactories);
            ((java.util.HashMap) insertedFields[0]).put(dbLockSpi, (java.util.HashMap) dbLockProviders);
            // DeviceRepresentationSpi uses the camel-case id "deviceRepresentation", and the
            // defaults below repeat it exactly for DeviceRepresentationProvider.
            org.keycloak.device.DeviceRepresentationSpi deviceRepresentationSpi = new org.keycloak.device.DeviceRepresentationSpi();
            java.util.HashMap deviceRepresentationProviders = new java.util.HashMap();
            java.util.HashMap deviceRepresentationFactories = new java.util.HashMap();
            java.lang.Class deviceRepresentationFactoryClass = java.lang.Class
                    .forName("org.keycloak.device.DeviceRepresentationProviderFactoryImpl", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            deviceRepresentationFactories.put("deviceRepresentation", deviceRepresentationFactoryClass);
            java.lang.Class deviceRepresentationProviderClass = java.lang.Class
                    .forName("org.keycloak.device.DeviceRepresentationProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            deviceRepresentationProviders.put(deviceRepresentationProviderClass, deviceRepresentationFactories);
            ((java.util.HashMap) insertedFields[0]).put(deviceRepresentationSpi, (java.util.HashMap) deviceRepresentationProviders);
            // MigrationSpi has one factory, "default", from the services package; the defaults
            // below name "default" for MigrationProvider.
            org.keycloak.migration.MigrationSpi migrationSpi = new org.keycloak.migration.MigrationSpi();
            java.util.HashMap migrationProviders = new java.util.HashMap();
            java.util.HashMap migrationFactories = new java.util.HashMap();
            java.lang.Class defaultMigrationFactoryClass = java.lang.Class.forName("org.keycloak.services.migration.DefaultMigrationProviderFactory",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            migrationFactories.put("default", defaultMigrationFactoryClass);
            java.lang.Class migrationProviderClass = java.lang.Class.forName("org.keycloak.migration.MigrationProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            migrationProviders.put(migrationProviderClass, migrationFactories);
            ((java.util.HashMap) insertedFields[0]).put(migrationSpi, (java.util.HashMap) migrationProviders);
            // EmailSenderSpi has one factory, "default"; the defaults below name "default" for
            // EmailSenderProvider.
            org.keycloak.email.EmailSenderSpi emailSenderSpi = new org.keycloak.email.EmailSenderSpi();
            java.util.HashMap emailSenderProviders = new java.util.HashMap();
            java.util.HashMap emailSenderFactories = new java.util.HashMap();
            java.lang.Class defaultEmailSenderFactoryClass = java.lang.Class
                    .forName("org.keycloak.email.DefaultEmailSenderProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            emailSenderFactories.put("default", defaultEmailSenderFactoryClass);
            java.lang.Class emailSenderProviderClass = java.lang.Class.forName("org.keycloak.email.EmailSenderProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            emailSenderProviders.put(emailSenderProviderClass, emailSenderFactories);
            ((java.util.HashMap) insertedFields[0]).put(emailSenderSpi, (java.util.HashMap) emailSenderProviders);
            // CachedStoreFactorySpi maps "default" to an Infinispan-backed factory; the defaults
            // below name "default" for CachedStoreFactoryProvider.
            org.keycloak.models.cache.authorization.CachedStoreFactorySpi cachedStoreFactorySpi = new org.keycloak.models.cache.authorization.CachedStoreFactorySpi();
            java.util.HashMap cachedStoreFactoryProviders = new java.util.HashMap();
            java.util.HashMap cachedStoreFactoryFactories = new java.util.HashMap();
            java.lang.Class infinispanCacheStoreFactoryClass = java.lang.Class
                    .forName("org.keycloak.models.cache.infinispan.authorization.InfinispanCacheStoreFactoryProviderFactory",
                            true, java.lang.Thread.currentThread().getContextClassLoader());
            cachedStoreFactoryFactories.put("default", infinispanCacheStoreFactoryClass);
            java.lang.Class cachedStoreFactoryProviderClass = java.lang.Class
                    .forName("org.keycloak.models.cache.authorization.CachedStoreFactoryProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            cachedStoreFactoryProviders.put(cachedStoreFactoryProviderClass, cachedStoreFactoryFactories);
            ((java.util.HashMap) insertedFields[0]).put(cachedStoreFactorySpi, (java.util.HashMap) cachedStoreFactoryProviders);
            // OAuth2DeviceUserCodeSpi has one factory, "default"; the defaults below name
            // "default" for OAuth2DeviceUserCodeProvider.
            org.keycloak.models.OAuth2DeviceUserCodeSpi deviceUserCodeSpi = new org.keycloak.models.OAuth2DeviceUserCodeSpi();
            java.util.HashMap deviceUserCodeProviders = new java.util.HashMap();
            java.util.HashMap deviceUserCodeFactories = new java.util.HashMap();
            java.lang.Class defaultDeviceUserCodeFactoryClass = java.lang.Class
                    .forName("org.keycloak.models.DefaultOAuth2DeviceUserCodeProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            deviceUserCodeFactories.put("default", defaultDeviceUserCodeFactoryClass);
            java.lang.Class deviceUserCodeProviderClass = java.lang.Class
                    .forName("org.keycloak.models.OAuth2DeviceUserCodeProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            deviceUserCodeProviders.put(deviceUserCodeProviderClass, deviceUserCodeFactories);
            ((java.util.HashMap) insertedFields[0]).put(deviceUserCodeSpi, (java.util.HashMap) deviceUserCodeProviders);
            // CIBALoginUserResolverSpi uses the full id "default-ciba-login-user-resolver", and
            // the defaults below repeat that id for CIBALoginUserResolver.
            org.keycloak.protocol.oidc.grants.ciba.resolvers.CIBALoginUserResolverSpi cibaLoginUserResolverSpi = new org.keycloak.protocol.oidc.grants.ciba.resolvers.CIBALoginUserResolverSpi();
            java.util.HashMap cibaResolverProviders = new java.util.HashMap();
            java.util.HashMap cibaResolverFactories = new java.util.HashMap();
            java.lang.Class defaultCibaResolverFactoryClass = java.lang.Class.forName(
                    "org.keycloak.protocol.oidc.grants.ciba.resolvers.DefaultCIBALoginUserResolverFactory", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            cibaResolverFactories.put("default-ciba-login-user-resolver", defaultCibaResolverFactoryClass);
            java.lang.Class cibaResolverClass = java.lang.Class
                    .forName("org.keycloak.protocol.oidc.grants.ciba.resolvers.CIBALoginUserResolver", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            cibaResolverProviders.put(cibaResolverClass, cibaResolverFactories);
            ((java.util.HashMap) insertedFields[0]).put(cibaLoginUserResolverSpi, (java.util.HashMap) cibaResolverProviders);
            // TruststoreSpi has one factory, "file"; the defaults below name "file" for
            // TruststoreProvider.
            org.keycloak.truststore.TruststoreSpi truststoreSpi = new org.keycloak.truststore.TruststoreSpi();
            java.util.HashMap truststoreProviders = new java.util.HashMap();
            java.util.HashMap truststoreFactories = new java.util.HashMap();
            java.lang.Class fileTruststoreFactoryClass = java.lang.Class
                    .forName("org.keycloak.truststore.FileTruststoreProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            truststoreFactories.put("file", fileTruststoreFactoryClass);
            java.lang.Class truststoreProviderClass = java.lang.Class.forName("org.keycloak.truststore.TruststoreProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            truststoreProviders.put(truststoreProviderClass, truststoreFactories);
            ((java.util.HashMap) insertedFields[0]).put(truststoreSpi, (java.util.HashMap) truststoreProviders);
            // StoreFactorySpi maps "jpa" to the JPA authorization store factory; the defaults
            // below name "jpa" for StoreFactory.
            org.keycloak.authorization.store.StoreFactorySpi storeFactorySpi = new org.keycloak.authorization.store.StoreFactorySpi();
            java.util.HashMap storeFactoryProviders = new java.util.HashMap();
            java.util.HashMap storeFactoryFactories = new java.util.HashMap();
            java.lang.Class jpaStoreFactoryClass = java.lang.Class
                    .forName("org.keycloak.authorization.jpa.store.JPAAuthorizationStoreFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            storeFactoryFactories.put("jpa", jpaStoreFactoryClass);
            java.lang.Class storeFactoryClass = java.lang.Class.forName("org.keycloak.authorization.store.StoreFactory", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            storeFactoryProviders.put(storeFactoryClass, storeFactoryFactories);
            ((java.util.HashMap) insertedFields[0]).put(storeFactorySpi, (java.util.HashMap) storeFactoryProviders);
            // UserStorageProviderSpi maps "ldap" and "kerberos" under UserStorageProvider; the
            // defaults below name no default for that interface.
            org.keycloak.storage.UserStorageProviderSpi userStorageProviderSpi = new org.keycloak.storage.UserStorageProviderSpi();
            java.util.HashMap userStorageProviders = new java.util.HashMap();
            java.util.HashMap userStorageFactories = new java.util.HashMap();
            java.lang.Class ldapFactoryClass = java.lang.Class
                    .forName("org.keycloak.storage.ldap.LDAPStorageProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            userStorageFactories.put("ldap", ldapFactoryClass);
            java.lang.Class kerberosFactoryClass = java.lang.Class
                    .forName("org.keycloak.federation.kerberos.KerberosFederationProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            userStorageFactories.put("kerberos", kerberosFactoryClass);
            java.lang.Class userStorageProviderClass = java.lang.Class
                    .forName("org.keycloak.storage.UserStorageProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            userStorageProviders.put(userStorageProviderClass, userStorageFactories);
            ((java.util.HashMap) insertedFields[0]).put(userStorageProviderSpi,
                    (java.util.HashMap) userStorageProviders);
            // No SPI is added after this point, so the map passed to the recorder holds every
            // entry the five steps put in slot 0.
            java.util.HashMap allFactories = (java.util.HashMap) insertedFields[0];
            // defaultProviders is keyed by provider interface Class, not by SPI object, and each
            // value is a provider id. The id is looked for in that interface's inner map; traced,
            // HostnameProvider maps to "v2", and "v2" in deploy_2's HostnameProvider map leads to
            // HostnameV2ProviderFactory.
            java.util.HashMap defaultProviders = new java.util.HashMap();
            java.lang.Class emailTemplateProviderType = java.lang.Class.forName("org.keycloak.email.EmailTemplateProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // EmailTemplateProvider's default "freemarker" matches its single entry in deploy_2.
            defaultProviders.put(emailTemplateProviderType, "freemarker");
            java.lang.Class accountResourceProviderType = java.lang.Class.forName("org.keycloak.services.resource.AccountResourceProvider",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(accountResourceProviderType, "default");
            java.lang.Class httpClientProviderType = java.lang.Class.forName("org.keycloak.connections.httpclient.HttpClientProvider",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(httpClientProviderType, "default");
            java.lang.Class groupProviderType = java.lang.Class.forName("org.keycloak.models.GroupProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // GroupProvider and the next line's ClientScopeProvider both default to "jpa", each
            // matching the single "jpa" entry of its own SPI.
            defaultProviders.put(groupProviderType, "jpa");
            java.lang.Class clientScopeProviderType = java.lang.Class.forName("org.keycloak.models.ClientScopeProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clientScopeProviderType, "jpa");
            java.lang.Class hostnameProviderType = java.lang.Class.forName("org.keycloak.urls.HostnameProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // Among the hostname factories deploy_2 registered only "v2", so this default and that
            // key must change together.
            defaultProviders.put(hostnameProviderType, "v2");
            java.lang.Class liquibaseConnectionProviderType = java.lang.Class.forName(
                    "org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // "quarkus" picks QuarkusLiquibaseConnectionProvider, the only entry deploy_1
            // registered under this interface.
            defaultProviders.put(liquibaseConnectionProviderType, "quarkus");
            java.lang.Class userProviderType = java.lang.Class.forName("org.keycloak.models.UserProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userProviderType, "jpa");
            java.lang.Class userCacheType = java.lang.Class.forName("org.keycloak.models.cache.UserCache", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userCacheType, "default");
            java.lang.Class cookieProviderType = java.lang.Class.forName("org.keycloak.cookie.CookieProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(cookieProviderType, "default");
            java.lang.Class authorizationProviderType = java.lang.Class.forName("org.keycloak.authorization.AuthorizationProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // The default id is the word "authorization", registered earlier in this step; it
            // matches DefaultAuthorizationProviderFactory.
            defaultProviders.put(authorizationProviderType, "authorization");
            java.lang.Class publicKeyStorageProviderType = java.lang.Class
                    .forName("org.keycloak.keys.PublicKeyStorageProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(publicKeyStorageProviderType, "infinispan");
            java.lang.Class cachedStoreFactoryProviderType = java.lang.Class
                    .forName("org.keycloak.models.cache.authorization.CachedStoreFactoryProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(cachedStoreFactoryProviderType, "default");
            java.lang.Class deploymentStateProviderType = java.lang.Class.forName("org.keycloak.models.DeploymentStateProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(deploymentStateProviderType, "jpa");
            java.lang.Class clusterProviderType = java.lang.Class.forName("org.keycloak.cluster.ClusterProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clusterProviderType, "infinispan");
            java.lang.Class freeMarkerProviderType = java.lang.Class
                    .forName("org.keycloak.theme.freemarker.FreeMarkerProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(freeMarkerProviderType, "default");
            java.lang.Class exceptionConverterType = java.lang.Class.forName("org.keycloak.provider.ExceptionConverter", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // ExceptionConverter defaults to "jpa", which deploy_0 mapped to
            // JpaExceptionConverter.
            defaultProviders.put(exceptionConverterType, "jpa");
            java.lang.Class formAuthenticatorType = java.lang.Class.forName("org.keycloak.authentication.FormAuthenticator", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // FormAuthenticator defaults to "registration-page-form", the only id deploy_2
            // registered for it.
            defaultProviders.put(formAuthenticatorType, "registration-page-form");
            java.lang.Class localeUpdaterProviderType = java.lang.Class.forName("org.keycloak.locale.LocaleUpdaterProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(localeUpdaterProviderType, "default");
            java.lang.Class scriptingProviderType = java.lang.Class.forName("org.keycloak.scripting.ScriptingProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(scriptingProviderType, "default");
            java.lang.Class securityProfileProviderType = java.lang.Class
                    .forName("org.keycloak.securityprofile.SecurityProfileProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(securityProfileProviderType, "default");
            java.lang.Class authenticationChannelProviderType = java.lang.Class
                    .forName("org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // This default repeats the full id "ciba-http-auth-channel" from deploy_1, not a
            // shorter form.
            defaultProviders.put(authenticationChannelProviderType, "ciba-http-auth-channel");
            java.lang.Class singleUseObjectProviderType = java.lang.Class.forName("org.keycloak.models.SingleUseObjectProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(singleUseObjectProviderType, "infinispan");
            java.lang.Class dbLockProviderType = java.lang.Class.forName("org.keycloak.models.dblock.DBLockProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(dbLockProviderType, "jpa");
            java.lang.Class cibaLoginUserResolverType = java.lang.Class
                    .forName("org.keycloak.protocol.oidc.grants.ciba.resolvers.CIBALoginUserResolver", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // The CIBA resolver default uses the same long id as its registration earlier in this
            // step.
            defaultProviders.put(cibaLoginUserResolverType, "default-ciba-login-user-resolver");
            java.lang.Class jpaConnectionProviderType = java.lang.Class
                    .forName("org.keycloak.connections.jpa.JpaConnectionProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // JpaConnectionProvider defaults to "quarkus", the Quarkus JPA connection factory from
            // deploy_1.
            defaultProviders.put(jpaConnectionProviderType, "quarkus");
            java.lang.Class localeSelectorProviderType = java.lang.Class.forName("org.keycloak.locale.LocaleSelectorProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(localeSelectorProviderType, "default");
            java.lang.Class migrationProviderType = java.lang.Class.forName("org.keycloak.migration.MigrationProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(migrationProviderType, "default");
            java.lang.Class jtaTransactionManagerLookupType = java.lang.Class
                    .forName("org.keycloak.transaction.JtaTransactionManagerLookup", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(jtaTransactionManagerLookupType, "quarkus");
            java.lang.Class deviceRepresentationProviderType = java.lang.Class
                    .forName("org.keycloak.device.DeviceRepresentationProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(deviceRepresentationProviderType, "deviceRepresentation");
            java.lang.Class executorsProviderType = java.lang.Class.forName("org.keycloak.executors.ExecutorsProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(executorsProviderType, "default");
            java.lang.Class passwordPolicyManagerProviderType = java.lang.Class
                    .forName("org.keycloak.policy.PasswordPolicyManagerProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(passwordPolicyManagerProviderType, "default");
            java.lang.Class cachePublicKeyProviderType = java.lang.Class.forName("org.keycloak.models.cache.CachePublicKeyProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(cachePublicKeyProviderType, "infinispan");
            java.lang.Class componentFactoryProviderType = java.lang.Class
                    .forName("org.keycloak.component.ComponentFactoryProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(componentFactoryProviderType, "default");
            java.lang.Class realmManagerProviderFactoryType = java.lang.Class
                    .forName("org.keycloak.services.managers.RealmManagerProviderFactory", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // This default is keyed on RealmManagerProviderFactory, the same class deploy_0 used
            // as the middle-map key, so the two line up even though that class is also the
            // factory.
            defaultProviders.put(realmManagerProviderFactoryType, "default");
            java.lang.Class clientRegistrationProviderType = java.lang.Class
                    .forName("org.keycloak.services.clientregistration.ClientRegistrationProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clientRegistrationProviderType, "default");
            java.lang.Class userProfileProviderType = java.lang.Class.forName("org.keycloak.userprofile.UserProfileProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userProfileProviderType, "declarative-user-profile");
            java.lang.Class artifactResolverType = java.lang.Class.forName("org.keycloak.protocol.saml.ArtifactResolver", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(artifactResolverType, "default");
            java.lang.Class realmResourceProviderType = java.lang.Class
                    .forName("org.keycloak.services.resource.RealmResourceProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // RealmResourceProvider defaults to "device", the only id deploy_2 registered for it.
            defaultProviders.put(realmResourceProviderType, "device");
            java.lang.Class deployedConfigurationsProviderType = java.lang.Class
                    .forName("org.keycloak.deployment.DeployedConfigurationsProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(deployedConfigurationsProviderType, "default");
            java.lang.Class themeSelectorProviderType = java.lang.Class.forName("org.keycloak.theme.ThemeSelectorProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(themeSelectorProviderType, "default");
            java.lang.Class corsType = java.lang.Class.forName("org.keycloak.services.cors.Cors", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(corsType, "default");
            java.lang.Class roleProviderType = java.lang.Class.forName("org.keycloak.models.RoleProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(roleProviderType, "jpa");
            java.lang.Class clientProviderType = java.lang.Class.forName("org.keycloak.models.ClientProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clientProviderType, "jpa");
            java.lang.Class timerProviderType = java.lang.Class.forName("org.keycloak.timer.TimerProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // TimerProvider defaults to "basic", matching BasicTimerProviderFactory from deploy_3.
            defaultProviders.put(timerProviderType, "basic");
            java.lang.Class tokenExchangeProviderType = java.lang.Class
                    .forName("org.keycloak.protocol.oidc.TokenExchangeProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(tokenExchangeProviderType, "default");
            java.lang.Class truststoreProviderType = java.lang.Class.forName("org.keycloak.truststore.TruststoreProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(truststoreProviderType, "file");
            java.lang.Class infinispanConnectionProviderType = java.lang.Class
                    .forName("org.keycloak.connections.infinispan.InfinispanConnectionProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // Of the two ids deploy_2 registered, "default" and "quarkus", this picks "quarkus".
            defaultProviders.put(infinispanConnectionProviderType, "quarkus");
            java.lang.Class datastoreProviderType = java.lang.Class.forName("org.keycloak.storage.DatastoreProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            // DatastoreProvider defaults to "legacy", the only id deploy_1 registered for it.
            defaultProviders.put(datastoreProviderType, "legacy");
            java.lang.Class loginFormsProviderType = java.lang.Class.forName("org.keycloak.forms.login.LoginFormsProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(loginFormsProviderType, "freemarker");
            java.lang.Class userFederatedStorageProviderType = java.lang.Class
                    .forName("org.keycloak.storage.federated.UserFederatedStorageProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userFederatedStorageProviderType, "jpa");
            java.lang.Class eventStoreProviderType = java.lang.Class.forName("org.keycloak.events.EventStoreProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(eventStoreProviderType, "jpa");
            java.lang.Class clientValidationProviderType = java.lang.Class.forName("org.keycloak.validation.ClientValidationProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clientValidationProviderType, "default");
            java.lang.Class x509ClientCertificateLookupType = java.lang.Class
                    .forName("org.keycloak.services.x509.X509ClientCertificateLookup", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // Of the five ids deploy_3 registered for certificate lookup, this picks "quarkus",
            // the Vert.x-based lookup.
            defaultProviders.put(x509ClientCertificateLookupType, "quarkus");
            java.lang.Class cacheRealmProviderType = java.lang.Class.forName("org.keycloak.models.cache.CacheRealmProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(cacheRealmProviderType, "default");
            java.lang.Class jpaUpdaterProviderType = java.lang.Class.forName("org.keycloak.connections.jpa.updater.JpaUpdaterProvider",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(jpaUpdaterProviderType, "quarkus");
            java.lang.Class emailSenderProviderType = java.lang.Class.forName("org.keycloak.email.EmailSenderProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(emailSenderProviderType, "default");
            java.lang.Class storeFactoryType = java.lang.Class.forName("org.keycloak.authorization.store.StoreFactory", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(storeFactoryType, "jpa");
            java.lang.Class passwordHashProviderType = java.lang.Class
                    .forName("org.keycloak.credential.hash.PasswordHashProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // Of the four hashing ids from deploy_3, this picks "argon2".
            defaultProviders.put(passwordHashProviderType, "argon2");
            java.lang.Class userSessionPersisterProviderType = java.lang.Class
                    .forName("org.keycloak.models.session.UserSessionPersisterProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // Of "jpa" and "disabled" from deploy_1, this picks "jpa".
            defaultProviders.put(userSessionPersisterProviderType, "jpa");
            java.lang.Class bruteForceProtectorType = java.lang.Class
                    .forName("org.keycloak.services.managers.BruteForceProtector", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // The default repeats the full id "default-brute-force-detector", which is what
            // deploy_2 registered.
            defaultProviders.put(bruteForceProtectorType, "default-brute-force-detector");
            java.lang.Class userLoginFailureProviderType = java.lang.Class
                    .forName("org.keycloak.models.UserLoginFailureProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userLoginFailureProviderType, "infinispan");
            java.lang.Class authorizationRequestParserProviderType = java.lang.Class
                    .forName("org.keycloak.protocol.oidc.rar.AuthorizationRequestParserProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // AuthorizationRequestParserProvider defaults to "client-scope", its only entry from
            // deploy_2.
            defaultProviders.put(authorizationRequestParserProviderType, "client-scope");
            java.lang.Class userSessionProviderType = java.lang.Class.forName("org.keycloak.models.UserSessionProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userSessionProviderType, "infinispan");
            java.lang.Class clientPolicyManagerType = java.lang.Class.forName("org.keycloak.services.clientpolicy.ClientPolicyManager",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clientPolicyManagerType, "default");
            java.lang.Class authenticationSessionProviderType = java.lang.Class
                    .forName("org.keycloak.sessions.AuthenticationSessionProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(authenticationSessionProviderType, "infinispan");
            java.lang.Class stickySessionEncoderProviderType = java.lang.Class
                    .forName("org.keycloak.sessions.StickySessionEncoderProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(stickySessionEncoderProviderType, "infinispan");
            java.lang.Class resourceEncodingProviderType = java.lang.Class
                    .forName("org.keycloak.encoding.ResourceEncodingProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            // ResourceEncodingProvider defaults to "gzip", matching deploy_0.
            defaultProviders.put(resourceEncodingProviderType, "gzip");
            java.lang.Class realmProviderType = java.lang.Class.forName("org.keycloak.models.RealmProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(realmProviderType, "jpa");
            java.lang.Class securityHeadersProviderType = java.lang.Class
                    .forName("org.keycloak.headers.SecurityHeadersProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(securityHeadersProviderType, "default");
            java.lang.Class deviceUserCodeProviderType = java.lang.Class
                    .forName("org.keycloak.models.OAuth2DeviceUserCodeProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(deviceUserCodeProviderType, "default");
            // The pre-configured provider map is new and stays empty; it is passed to the recorder
            // as it is.
            java.util.HashMap preConfiguredProviders = new java.util.HashMap();
            // The list is sized for three theme groups, and exactly three are added below: the
            // base group, the account group and the admin group.
            java.util.ArrayList themes = new java.util.ArrayList(3);
            // The first group holds four theme entries, collected in a four-element array further
            // down.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation baseThemes = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation();
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation baseTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            // The base theme lists four types: admin, account, login and email.
            java.lang.String[] baseTypes = new java.lang.String[4];
            baseTypes[0] = "admin";
            baseTypes[1] = "account";
            baseTypes[2] = "login";
            baseTypes[3] = "email";
            baseTheme.setTypes(baseTypes);
            baseTheme.setName("base");
            // The second entry is named "keycloak" and lists the login, common, email and welcome
            // types.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakTypes = new java.lang.String[4];
            keycloakTypes[0] = "login";
            keycloakTypes[1] = "common";
            keycloakTypes[2] = "email";
            keycloakTypes[3] = "welcome";
            keycloakTheme.setTypes(keycloakTypes);
            keycloakTheme.setName("keycloak");
            // "keycloak.v2" is registered here for login only; the same name comes back in the
            // admin group with the admin type.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakV2LoginTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakV2LoginTypes = new java.lang.String[1];
            keycloakV2LoginTypes[0] = "login";
            keycloakV2LoginTheme.setTypes(keycloakV2LoginTypes);
            keycloakV2LoginTheme.setName("keycloak.v2");
            // The fourth entry is a custom login theme, named as given and limited to the login
            // type.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation customLoginTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] customLoginTypes = new java.lang.String[1];
            customLoginTypes[0] = "login";
            customLoginTheme.setTypes(customLoginTypes);
            customLoginTheme.setName("olvid");
            // The array length must equal the number of entries set; an unset slot would stay null
            // inside the group.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[] baseThemeArray = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[4];
            baseThemeArray[0] = baseTheme;
            baseThemeArray[1] = keycloakTheme;
            baseThemeArray[2] = keycloakV2LoginTheme;
            baseThemeArray[3] = customLoginTheme;
            // The group gets its array only after all four entries are filled in, so it never
            // holds a partly built array.
            baseThemes.setThemes(baseThemeArray);
            // themeCollection and themes are the same list, so adding through the collection grows
            // the list passed to the recorder.
            java.util.Collection themeCollection = (java.util.Collection) themes;
            themeCollection.add(baseThemes);
            // The second group holds a single theme, "keycloak.v3", for the account type only.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation accountThemes = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation();
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakV3Theme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakV3Types = new java.lang.String[1];
            keycloakV3Types[0] = "account";
            keycloakV3Theme.setTypes(keycloakV3Types);
            keycloakV3Theme.setName("keycloak.v3");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[] accountThemeArray = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[1];
            accountThemeArray[0] = keycloakV3Theme;
            accountThemes.setThemes(accountThemeArray);
            themeCollection.add(accountThemes);
            // The third group holds "keycloak.v2" for the admin type; it is a separate entry from
            // the login "keycloak.v2" in the base group.
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation adminThemes = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation();
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakV2AdminTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakV2AdminTypes = new java.lang.String[1];
            keycloakV2AdminTypes[0] = "admin";
            keycloakV2AdminTheme.setTypes(keycloakV2AdminTypes);
            keycloakV2AdminTheme.setName("keycloak.v2");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[] adminThemeArray = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[1];
            adminThemeArray[0] = keycloakV2AdminTheme;
            adminThemes.setThemes(adminThemeArray);
            // After this third add the list is complete, and the recorder from slot 6 receives the
            // SPI map, the defaults, the empty pre-configured map, the theme list and false as its
            // last argument.
            themeCollection.add(adminThemes);
            ((org.keycloak.quarkus.runtime.KeycloakRecorder) insertedFields[6]).configSessionFactory((java.util.Map) allFactories, (java.util.Map) defaultProviders, (java.util.Map) preConfiguredProviders, (java.util.List) themes, false);
        } catch (java.lang.Throwable t) {
            // Any throwable, including a failure inside configSessionFactory, leaves deploy_4
            // unchanged through rethrow$.
            throw rethrow$(t);
        }
    }

    /**
     * Seven slots cover indices 0 to 6, one for each value the steps hand on; a smaller array
     * would make the write to slot 6 in deploy_0 throw ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[7];
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, is thrown unchanged. The
     * RuntimeException return type lets each catch block write throw rethrow$(t), which Java
     * accepts as the end of that path.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
