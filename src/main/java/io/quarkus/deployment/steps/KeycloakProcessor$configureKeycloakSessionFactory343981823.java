package io.quarkus.deployment.steps;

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

public class KeycloakProcessor$configureKeycloakSessionFactory343981823 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("KeycloakProcessor.configureKeycloakSessionFactory");
        Object[] slots = $quarkus$createArray();
        deploy_0(context, slots);
        deploy_1(context, slots);
        deploy_2(context, slots);
        deploy_3(context, slots);
        deploy_4(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        try {
            KeycloakRecorder recorder = new KeycloakRecorder();
            java.util.HashMap slot2 = new HashMap();
            ClientValidationSPI slot3 = new org.keycloak.validation.ClientValidationSPI();
            java.util.HashMap slot4 = new HashMap();
            java.util.HashMap slot5 = new HashMap();
            java.lang.Class slot6 = Class.forName("org.keycloak.validation.DefaultClientValidationProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot5).put("default", slot6);
            java.lang.Class slot7 = Class.forName("org.keycloak.validation.ClientValidationProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot4).put(slot7, slot5);
            ((java.util.Map) slot2).put(slot3, slot4);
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
            ThemeSpi slot23 = new org.keycloak.theme.ThemeSpi();
            java.util.HashMap slot24 = new HashMap();
            java.util.HashMap slot25 = new HashMap();
            java.lang.Class slot26 = Class.forName("org.keycloak.quarkus.runtime.themes.QuarkusFolderThemeProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot25).put("folder", slot26);
            java.lang.Class slot27 = Class.forName("org.keycloak.quarkus.runtime.themes.QuarkusJarThemeProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot25).put("jar", slot27);
            java.lang.Class slot28 = Class.forName("org.keycloak.theme.ThemeProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot24).put(slot28, slot25);
            ((java.util.Map) slot2).put(slot23, slot24);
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
            ClientAuthenticatorSpi slot34 = new org.keycloak.authentication.ClientAuthenticatorSpi();
            java.util.HashMap slot35 = new HashMap();
            java.util.HashMap slot36 = new HashMap();
            java.lang.Class slot37 = Class.forName("org.keycloak.authentication.authenticators.client.JWTClientAuthenticator",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot36).put("client-jwt", slot37);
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
            IdentityProviderMapperSpi slot42 = new org.keycloak.broker.provider.IdentityProviderMapperSpi();
            java.util.HashMap slot43 = new HashMap();
            java.util.HashMap slot44 = new HashMap();
            java.lang.Class slot45 = Class.forName("org.keycloak.broker.saml.mappers.UsernameTemplateMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-username-idp-mapper", slot45);
            java.lang.Class slot46 = Class.forName("org.keycloak.broker.saml.mappers.XPathAttributeMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot44).put("saml-xpath-attribute-idp-mapper", slot46);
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
            java.lang.Class slot71 = Class.forName("org.keycloak.broker.provider.IdentityProviderMapper", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot43).put(slot71, slot44);
            ((java.util.Map) slot2).put(slot42, slot43);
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
            java.lang.Class slot77 = Class.forName(
                    "org.keycloak.authorization.protection.introspect.RPTIntrospectionProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot74).put("requesting_party_token", slot77);
            java.lang.Class slot78 = Class.forName("org.keycloak.protocol.oidc.TokenIntrospectionProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot73).put(slot78, slot74);
            ((java.util.Map) slot2).put(slot72, slot73);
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
            RealmManagerSpi slot117 = new org.keycloak.services.managers.RealmManagerSpi();
            java.util.HashMap slot118 = new HashMap();
            java.util.HashMap slot119 = new HashMap();
            java.lang.Class slot120 = Class.forName("org.keycloak.services.managers.RealmManagerProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot119).put("default", slot120);
            java.lang.Class slot121 = Class.forName("org.keycloak.services.managers.RealmManagerProviderFactory", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot118).put(slot121, slot119);
            ((java.util.Map) slot2).put(slot117, slot118);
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
            ActionTokenHandlerSpi slot127 = new org.keycloak.authentication.actiontoken.ActionTokenHandlerSpi();
            java.util.HashMap slot128 = new HashMap();
            java.util.HashMap slot129 = new HashMap();
            java.lang.Class slot130 = Class.forName(
                    "org.keycloak.authentication.actiontoken.verifyemail.VerifyEmailActionTokenHandler", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot129).put("verify-email", slot130);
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
            java.lang.Class slot165 = Class.forName("org.keycloak.policy.MaximumLengthPasswordPolicyProviderFactory",
                    true, Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot149).put("maxLength", slot165);
            java.lang.Class slot166 = Class.forName("org.keycloak.policy.PasswordPolicyProvider", true,
                    Thread.currentThread().getContextClassLoader());
            ((java.util.Map) slot148).put(slot166, slot149);
            ((java.util.Map) slot2).put(slot147, slot148);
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
            ProtocolMapperSpi slot196 = new org.keycloak.protocol.ProtocolMapperSpi();
            slots[0] = slot2;
            slots[1] = slot196;
            slots[6] = recorder;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }
}
