package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.HashMap;
import java.util.Map;

import org.keycloak.authentication.AuthenticatorSpi;
import org.keycloak.authorization.policy.provider.PolicySpi;
import org.keycloak.component.ComponentFactorySpi;
import org.keycloak.connections.httpclient.HttpClientSpi;
import org.keycloak.credential.hash.PasswordHashSpi;
import org.keycloak.crypto.CekManagementSpi;
import org.keycloak.crypto.ContentEncryptionSpi;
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

public class KeycloakProcessor$configureKeycloakSessionFactory343981823 implements StartupTask {

    /**
     * Registers the provider factory classes of a group of SPIs into the map held at spiData[0].
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void deploy_3(StartupContext context, Object[] spiData) {
        try {
            {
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
                spiProviders.put(Class.forName("org.keycloak.crypto.ContentEncryptionProvider", true,
                        Thread.currentThread().getContextClassLoader()), spiFactories);
                ((HashMap) spiData[0]).put(
                        /*keycloak spi*/((ContentEncryptionSpi) spiData[3]),
                        spiProviders);
            }
            {
                AuthenticatorSpi spi = new AuthenticatorSpi();
                Map spiProviders = new HashMap();
                Map spiFactories = new HashMap();
                spiFactories.put("auth-cookie",
                    Class.forName("org.keycloak.authentication.authenticators.browser.CookieAuthenticatorFactory", true,
                            Thread.currentThread().getContextClassLoader()));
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
                spiProviders.put(
                        Class.forName("org.keycloak.authentication.Authenticator", true,
                                Thread.currentThread().getContextClassLoader()),
                        spiFactories);
                ((HashMap) spiData[0]).put(
                        spi,
                        spiProviders);
            }
            {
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
                AccountResourceSpi spi = new AccountResourceSpi();
                spiData[4] = new HashMap();
                spiData[5] = spi;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
