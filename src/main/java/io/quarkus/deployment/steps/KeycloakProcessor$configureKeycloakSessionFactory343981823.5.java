package io.quarkus.deployment.steps;

public class KeycloakProcessor$configureKeycloakSessionFactory343981823
        implements io.quarkus.runtime.StartupTask {

    // Registers the provider factories of each SPI, the default provider of each provider type
    // and the classpath themes, then hands them to the recorder.
    public void deploy_4(io.quarkus.runtime.StartupContext context, Object[] insertedFields) {
        try {
            java.util.Map accountResourceFactories = new java.util.HashMap();
            java.lang.Class accountConsoleFactoryClass = java.lang.Class.forName("org.keycloak.services.resources.account.AccountConsoleFactory", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            accountResourceFactories.put("default", accountConsoleFactoryClass);
            java.util.HashMap accountResourceProviders = (java.util.HashMap) insertedFields[4];
            java.lang.Class accountResourceProviderClass = java.lang.Class.forName("org.keycloak.services.resource.AccountResourceProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            accountResourceProviders.put(accountResourceProviderClass, accountResourceFactories);
            java.util.HashMap factoriesBySpi = (java.util.HashMap) insertedFields[0];
            org.keycloak.services.resource.AccountResourceSpi accountResourceSpi = (org.keycloak.services.resource.AccountResourceSpi) insertedFields[5];
            factoriesBySpi.put(accountResourceSpi, (java.util.HashMap) accountResourceProviders);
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
            java.util.HashMap allFactories = (java.util.HashMap) insertedFields[0];
            java.util.HashMap defaultProviders = new java.util.HashMap();
            java.lang.Class emailTemplateProviderType = java.lang.Class.forName("org.keycloak.email.EmailTemplateProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(emailTemplateProviderType, "freemarker");
            java.lang.Class accountResourceProviderType = java.lang.Class.forName("org.keycloak.services.resource.AccountResourceProvider",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(accountResourceProviderType, "default");
            java.lang.Class httpClientProviderType = java.lang.Class.forName("org.keycloak.connections.httpclient.HttpClientProvider",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(httpClientProviderType, "default");
            java.lang.Class groupProviderType = java.lang.Class.forName("org.keycloak.models.GroupProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(groupProviderType, "jpa");
            java.lang.Class clientScopeProviderType = java.lang.Class.forName("org.keycloak.models.ClientScopeProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(clientScopeProviderType, "jpa");
            java.lang.Class hostnameProviderType = java.lang.Class.forName("org.keycloak.urls.HostnameProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(hostnameProviderType, "v2");
            java.lang.Class liquibaseConnectionProviderType = java.lang.Class.forName(
                    "org.keycloak.connections.jpa.updater.liquibase.conn.LiquibaseConnectionProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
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
            defaultProviders.put(exceptionConverterType, "jpa");
            java.lang.Class formAuthenticatorType = java.lang.Class.forName("org.keycloak.authentication.FormAuthenticator", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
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
            defaultProviders.put(cibaLoginUserResolverType, "default-ciba-login-user-resolver");
            java.lang.Class jpaConnectionProviderType = java.lang.Class
                    .forName("org.keycloak.connections.jpa.JpaConnectionProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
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
            defaultProviders.put(infinispanConnectionProviderType, "quarkus");
            java.lang.Class datastoreProviderType = java.lang.Class.forName("org.keycloak.storage.DatastoreProvider", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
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
            defaultProviders.put(passwordHashProviderType, "argon2");
            java.lang.Class userSessionPersisterProviderType = java.lang.Class
                    .forName("org.keycloak.models.session.UserSessionPersisterProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userSessionPersisterProviderType, "jpa");
            java.lang.Class bruteForceProtectorType = java.lang.Class
                    .forName("org.keycloak.services.managers.BruteForceProtector", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(bruteForceProtectorType, "default-brute-force-detector");
            java.lang.Class userLoginFailureProviderType = java.lang.Class
                    .forName("org.keycloak.models.UserLoginFailureProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
            defaultProviders.put(userLoginFailureProviderType, "infinispan");
            java.lang.Class authorizationRequestParserProviderType = java.lang.Class
                    .forName("org.keycloak.protocol.oidc.rar.AuthorizationRequestParserProvider", true,
                            java.lang.Thread.currentThread().getContextClassLoader());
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
            java.util.HashMap preConfiguredProviders = new java.util.HashMap();
            java.util.ArrayList themes = new java.util.ArrayList(3);
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation baseThemes = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation();
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation baseTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] baseTypes = new java.lang.String[4];
            baseTypes[0] = "admin";
            baseTypes[1] = "account";
            baseTypes[2] = "login";
            baseTypes[3] = "email";
            baseTheme.setTypes(baseTypes);
            baseTheme.setName("base");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakTypes = new java.lang.String[4];
            keycloakTypes[0] = "login";
            keycloakTypes[1] = "common";
            keycloakTypes[2] = "email";
            keycloakTypes[3] = "welcome";
            keycloakTheme.setTypes(keycloakTypes);
            keycloakTheme.setName("keycloak");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakV2LoginTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakV2LoginTypes = new java.lang.String[1];
            keycloakV2LoginTypes[0] = "login";
            keycloakV2LoginTheme.setTypes(keycloakV2LoginTypes);
            keycloakV2LoginTheme.setName("keycloak.v2");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation customLoginTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] customLoginTypes = new java.lang.String[1];
            customLoginTypes[0] = "login";
            customLoginTheme.setTypes(customLoginTypes);
            customLoginTheme.setName("olvid");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[] baseThemeArray = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[4];
            baseThemeArray[0] = baseTheme;
            baseThemeArray[1] = keycloakTheme;
            baseThemeArray[2] = keycloakV2LoginTheme;
            baseThemeArray[3] = customLoginTheme;
            baseThemes.setThemes(baseThemeArray);
            java.util.Collection themeCollection = (java.util.Collection) themes;
            themeCollection.add(baseThemes);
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
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation adminThemes = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemesRepresentation();
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation keycloakV2AdminTheme = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation();
            java.lang.String[] keycloakV2AdminTypes = new java.lang.String[1];
            keycloakV2AdminTypes[0] = "admin";
            keycloakV2AdminTheme.setTypes(keycloakV2AdminTypes);
            keycloakV2AdminTheme.setName("keycloak.v2");
            org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[] adminThemeArray = new org.keycloak.theme.ClasspathThemeProviderFactory.ThemeRepresentation[1];
            adminThemeArray[0] = keycloakV2AdminTheme;
            adminThemes.setThemes(adminThemeArray);
            themeCollection.add(adminThemes);
            ((org.keycloak.quarkus.runtime.KeycloakRecorder) insertedFields[6]).configSessionFactory((java.util.Map) allFactories, (java.util.Map) defaultProviders, (java.util.Map) preConfiguredProviders, (java.util.List) themes, false);
        } catch (java.lang.Throwable t) {
            throw rethrow$(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[7];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
