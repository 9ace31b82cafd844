package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.HashMap;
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
import org.keycloak.protocol.ProtocolMapperSpi;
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

public class KeycloakProcessor$configureKeycloakSessionFactory343981823 implements StartupTask {

  public void deploy_1(StartupContext context, Object[] parameters) {
    try {
      // For each SPI: provider interface -> (provider id -> factory class)
      HashMap providers = new HashMap();
      HashMap factories = new HashMap();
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
      providers.put(
          Class.forName(
              "org.keycloak.protocol.ProtocolMapper",
              true,
              Thread.currentThread().getContextClassLoader()),
          factories);
      ((Map) parameters[0]).put(
          (ProtocolMapperSpi) parameters[1], providers);
      providers = new HashMap();
      factories = new HashMap();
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
      factories.put(
          "jpa",
          Class.forName(
              "org.keycloak.models.jpa.session.JpaUserSessionPersisterProviderFactory",
              true,
              Thread.currentThread().getContextClassLoader()));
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
      parameters[2] = new ClientSignatureVerifierSpi();
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }
}
