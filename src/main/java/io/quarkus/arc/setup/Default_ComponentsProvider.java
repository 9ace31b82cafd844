/*
 * Builds the whole container registry in one call: the beans, observers, custom context,
 * interceptor-binding names and qualifier names are instantiated here and returned as a single
 * Components value. A bean that others depend on is created first and held in a local, then
 * wrapped in FixedValueSupplier so that each dependent receives that same object through a
 * Supplier. ConfigStaticInitCheckInterceptor_Bean shows such a supplier being read back as an
 * InjectableReferenceProvider when the interceptor is created. Declaration order therefore follows
 * the dependency graph. Framework beans and observers come first, then the org.keycloak group,
 * then the two name sets and the final Components.
 */
package io.quarkus.arc.setup;

import com.fasterxml.jackson.jakarta.rs.yaml.JacksonXmlBindYAMLProvider_Bean;
import com.fasterxml.jackson.jakarta.rs.yaml.JacksonYAMLProvider_Bean;

import io.agroal.api.AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_Bean;
import io.agroal.api.AgroalDataSource_Observer_Synthetic_ubUSlEqLpURmYJpwHA_2ZVmKrbQ;
import io.netty.channel.EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport_D4I55AtoU7isGDx1xOAy09Tf9_I_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSources_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_LXEnRPEqn9DKJq0ksrsgN4XBx9o_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_XIPT34oouGIKNOYkHbsojaxeNrc_Synthetic_Bean;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.generator.Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean;
import io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler_Bean;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor_Bean;
import io.quarkus.arc.runtime.ConfigStaticInitValues_Bean;
import io.quarkus.arc.runtime.ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU;
import io.quarkus.datasource.runtime.DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_QUI4QBkp40K2c2H2HhSDP3p4Qz0_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_WrovSCL0p_fOaEOMbBHPB6jb_jM_Synthetic_Bean;
import io.quarkus.hibernate.orm.runtime.JPAConfig_19Kx8rhpA7EMyb5Z8JN2JqFG1ww_Synthetic_Bean;
import io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder_Bean;
import io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder_Bean;
import io.quarkus.hibernate.orm.runtime.TransactionSessions_Bean;
import io.quarkus.hibernate.orm.runtime.cdi.QuarkusArcBeanContainer_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper_Bean;
import io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper_Bean;
import io.quarkus.hibernate.validator.runtime.locale.ResteasyReactiveLocaleResolver_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.ConfigurationCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean;
import io.quarkus.jackson.runtime.JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean;
import io.quarkus.jackson.runtime.VertxHybridPoolObjectMapperCustomizer_Bean;
import io.quarkus.jdbc.h2.runtime.H2AgroalConnectionConfigurer_Bean;
import io.quarkus.jdbc.mariadb.runtime.MariaDBAgroalConnectionConfigurer_Bean;
import io.quarkus.jdbc.mssql.runtime.MsSQLAgroalConnectionConfigurer_Bean;
import io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer_Bean;
import io.quarkus.jdbc.oracle.runtime.OracleAgroalConnectionConfigurer_Bean;
import io.quarkus.jdbc.oracle.runtime.RollbackOnConnectionClosePoolInterceptor_Bean;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_Bean;
import io.quarkus.narayana.jta.RequestScopedTransaction_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_qapO3c7zCpnoFWv_CWEfUJIoED4_Bean;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean;
import io.quarkus.narayana.jta.runtime.context.TransactionContext;
import io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.GeneratedSerializersRegister_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader_Bean;
import io.quarkus.resteasy.reactive.server.runtime.QuarkusContextProducers_Bean;
import io.quarkus.resteasy.reactive.server.runtime.QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_Bean;
import io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8_Bean;
import io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper_Bean;
import io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07_Bean;
import io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder_UserDefinedRuntimeFilters_fkSpLK6uGbRUu_X79ELbgYSIxlQ_Synthetic_Bean;
import io.quarkus.tls.TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean;
import io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Bean;
import io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_Zfz34fPj7emiL2kcpwNmuVZMeq0_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean;
import io.smallrye.context.jta.context.propagation.JtaContextProvider_LifecycleManager_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.HealthRegistries_Bean;
import io.vertx.core.Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean;

import jakarta.persistence.PersistenceUnitUtil_6f6VGJv873nZCyTwymSDIUoF4so_Synthetic_Bean;
import jakarta.persistence.metamodel.Metamodel_xvU_U9t5pCmMT9u9G0TVgawPVd4_Synthetic_Bean;
import jakarta.validation.Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.openapi.OASFilter_YbJYPyf5yqdqHW1If7i6CG4Gey8_Synthetic_Bean;
import org.hibernate.Cache_mvMvMGhkw309l1fG3SotDfRJ2O8_Synthetic_Bean;
import org.hibernate.SessionFactory_h09mFmiY_KAsX_IQMynvtRNeLg0_Synthetic_Bean;
import org.hibernate.Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_Bean;
import org.hibernate.StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_Bean;
import org.hibernate.query.criteria.HibernateCriteriaBuilder__fdUCKR90GPw2posYJh29QXGz2U_Synthetic_Bean;
import org.hibernate.relational.SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_Bean;
import org.hibernate.validator.HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean;
import org.jboss.resteasy.reactive.server.injection.ContextProducers_Bean;
import org.jboss.resteasy.reactive.server.injection.ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean;
import org.jboss.resteasy.reactive.server.injection.ContextProducers_ProducerMethod_uriInfo_LhPIxmZHFcGo50FiGi9PStr8B5U_Bean;

import org.keycloak.admin.api.AdminRootV2_Bean;
import org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource_Bean;
import org.keycloak.organization.admin.resource.OrganizationMemberResource_Bean;
import org.keycloak.organization.admin.resource.OrganizationResource_Bean;
import org.keycloak.organization.admin.resource.OrganizationsResource_Bean;
import org.keycloak.quarkus.runtime.KeycloakMain_Bean;
import org.keycloak.quarkus.runtime.integration.cdi.KeycloakBeanProducer_Bean;
import org.keycloak.quarkus.runtime.integration.cdi.KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_Bean;
import org.keycloak.quarkus.runtime.integration.jaxrs.CloseSessionFilter_Bean;
import org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication_Bean;
import org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication_Observer_onShutdownEvent_kh2Kg7izOIKzbBTLWejLQbvYbZQ;
import org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication_Observer_onStartupEvent_VUhusbW4xizn9A5dimKJUcfvjHs;
import org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusObjectMapperResolver_Bean;
import org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusObjectMapperResolver_ProducerMethod_getObjectMapper_tjuKonrAEbQejKWs_8hloNQ1J74_Bean;
import org.keycloak.quarkus.runtime.logging.KeycloakLogFilter_KeycloakConsoleLogFilter_Bean;
import org.keycloak.quarkus.runtime.logging.KeycloakLogFilter_KeycloakFileLogFilter_Bean;
import org.keycloak.quarkus.runtime.logging.KeycloakLogFilter_KeycloakSyslogLogFilter_Bean;
import org.keycloak.quarkus.runtime.services.health.KeycloakClusterReadyHealthCheckProducer_Bean;
import org.keycloak.quarkus.runtime.services.health.KeycloakClusterReadyHealthCheckProducer_ProducerMethod_createHealthCheck_pmCCVtVgkhK9ctZdOkrXi9y1o30_Bean;
import org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource_Bean;
import org.keycloak.services.error.KcUnrecognizedPropertyExceptionHandler_Bean;
import org.keycloak.services.error.KeycloakErrorHandler_Bean;
import org.keycloak.services.error.KeycloakMismatchedInputExceptionHandler_Bean;
import org.keycloak.services.error.ValidationExceptionHandler_Bean;
import org.keycloak.services.filters.InvalidQueryParameterFilter_Bean;
import org.keycloak.services.filters.KeycloakSecurityHeadersFilter_Bean;
import org.keycloak.services.resources.RealmsResource_Bean;
import org.keycloak.services.resources.ServerMetadataResource_Bean;
import org.keycloak.services.resources.ThemeResource_Bean;
import org.keycloak.services.resources.WelcomeResource_Bean;
import org.keycloak.services.resources.admin.AdminRoot_Bean;
import org.keycloak.services.util.ObjectMapperResolver_Bean;

/**
 * Holds no state: each getComponents call constructs a fresh set of bean and observer objects and
 * fresh collections, none shared with an earlier call.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // vertxProducer declares producer methods, so three producer-method beans (mutiny Vert.x,
        // event bus, mutiny event bus) and one observer take it; all four receive this same
        // object.
        InjectableBean<?> vertxProducer = new VertxProducer_Bean();
        // The core Vert.x bean feeds the mutiny Vert.x bean, the event-bus bean and the async
        // health-check factory, so it must exist before all three.
        InjectableBean<?> vertx = new Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean();
        // Like every producer-method bean here that takes two suppliers, this one takes the
        // declaring bean first and the bean it produces from second; mutinyVertx is in turn the
        // dependency of the mutiny event-bus bean added later.
        InjectableBean<?> mutinyVertx = new VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean(
                new FixedValueSupplier<>(vertxProducer), new FixedValueSupplier<>(vertx));
        // Must be built before the interceptor bean, because
        // ConfigStaticInitCheckInterceptor_Bean.doCreate reads this supplier, casts it to
        // InjectableReferenceProvider and calls get on it to fill the interceptor's configValues
        // field.
        InjectableBean<?> configStaticInitValues = new ConfigStaticInitValues_Bean();
        InjectableBean<?> configStaticInitCheckInterceptor = new ConfigStaticInitCheckInterceptor_Bean(
                new FixedValueSupplier<>(configStaticInitValues));
        // The config producer takes the interceptor bean, giving the chain values, interceptor,
        // producer, config method bean; each link names the previous local, so these lines cannot
        // be reordered without a compile error.
        InjectableBean<?> configProducer = new ConfigProducer_Bean(new FixedValueSupplier<>(configStaticInitCheckInterceptor));
        // config is later one of the three dependencies of OpenApiDocumentService_Bean.
        InjectableBean<?> config = new ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean(
                new FixedValueSupplier<>(configProducer));
        // A single declaring bean for four producer-method beans; each of them gets its own
        // FixedValueSupplier, but all four wrap this one object.
        InjectableBean<?> narayanaJtaProducers = new NarayanaJtaProducers_Bean();
        // userTransaction has one consumer in this method, RequestScopedTransaction_Bean.
        InjectableBean<?> userTransaction = new NarayanaJtaProducers_ProducerMethod_userTransaction_7zPXeUWVelZ_AzCmqVtVVw94OtA_Bean(
                new FixedValueSupplier<>(narayanaJtaProducers));
        // transactionManager is consumed twice: by DataSources_Bean and by
        // RequestScopedTransaction_Bean.
        InjectableBean<?> transactionManager = new NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean(
                new FixedValueSupplier<>(narayanaJtaProducers));
        // The recovery registry and the synchronization registry below go only to
        // DataSources_Bean.
        InjectableBean<?> xaResourceRecoveryRegistry = new NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_qapO3c7zCpnoFWv_CWEfUJIoED4_Bean(
                new FixedValueSupplier<>(narayanaJtaProducers));
        InjectableBean<?> transactionSynchronizationRegistry = new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean(
                new FixedValueSupplier<>(narayanaJtaProducers));
        // These six beans take no suppliers and are handed to DataSources_Bean together with three
        // of the transaction beans above; transactionManagerConfiguration also goes to
        // RequestScopedTransaction_Bean.
        InjectableBean<?> transactionManagerConfiguration = new TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean();
        InjectableBean<?> dataSourcesBuildTimeConfig = new DataSourcesBuildTimeConfig_QUI4QBkp40K2c2H2HhSDP3p4Qz0_Synthetic_Bean();
        InjectableBean<?> dataSourcesRuntimeConfig = new DataSourcesRuntimeConfig_WrovSCL0p_fOaEOMbBHPB6jb_jM_Synthetic_Bean();
        InjectableBean<?> dataSourcesJdbcBuildTimeConfig = new DataSourcesJdbcBuildTimeConfig_LXEnRPEqn9DKJq0ksrsgN4XBx9o_Synthetic_Bean();
        InjectableBean<?> dataSourcesJdbcRuntimeConfig = new DataSourcesJdbcRuntimeConfig_XIPT34oouGIKNOYkHbsojaxeNrc_Synthetic_Bean();
        InjectableBean<?> agroalDataSourceSupport = new AgroalDataSourceSupport_D4I55AtoU7isGDx1xOAy09Tf9_I_Synthetic_Bean();
        // Nine suppliers passed by position, so the argument order is part of the wiring; the
        // AgroalDataSource synthetic bean added later reaches all of this only through the
        // dataSources supplier.
        InjectableBean<?> dataSources = new DataSources_Bean(new FixedValueSupplier<>(dataSourcesBuildTimeConfig),
                new FixedValueSupplier<>(dataSourcesRuntimeConfig), new FixedValueSupplier<>(dataSourcesJdbcBuildTimeConfig),
                new FixedValueSupplier<>(dataSourcesJdbcRuntimeConfig), new FixedValueSupplier<>(transactionManagerConfiguration),
                new FixedValueSupplier<>(transactionManager), new FixedValueSupplier<>(xaResourceRecoveryRegistry),
                new FixedValueSupplier<>(transactionSynchronizationRegistry), new FixedValueSupplier<>(agroalDataSourceSupport));
        // jpaConfig backs both the transaction-sessions bean and the SessionFactory bean built
        // next.
        InjectableBean<?> jpaConfig = new JPAConfig_19Kx8rhpA7EMyb5Z8JN2JqFG1ww_Synthetic_Bean();
        // transactionSessions feeds both the Session and the StatelessSession synthetic beans
        // added later.
        InjectableBean<?> transactionSessions = new TransactionSessions_Bean(new FixedValueSupplier<>(jpaConfig));
        // sessionFactory is shared by five later beans: criteria builder, metamodel, schema
        // manager, cache and persistence-unit util, each wrapping it in its own supplier.
        InjectableBean<?> sessionFactory = new SessionFactory_h09mFmiY_KAsX_IQMynvtRNeLg0_Synthetic_Bean(new FixedValueSupplier<>(jpaConfig));
        // Used only as the source of the Validator synthetic bean.
        InjectableBean<?> hibernateValidatorFactory = new HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean();
        // oasFilter and userDefinedRuntimeFilters, plus config, are the three inputs of
        // OpenApiDocumentService_Bean.
        InjectableBean<?> oasFilter = new OASFilter_YbJYPyf5yqdqHW1If7i6CG4Gey8_Synthetic_Bean();
        InjectableBean<?> userDefinedRuntimeFilters = new OpenApiRecorder_UserDefinedRuntimeFilters_fkSpLK6uGbRUu_X79ELbgYSIxlQ_Synthetic_Bean();
        // Both Jackson beans here go to ConfigurationCustomizer_Bean, build-time config first.
        InjectableBean<?> jacksonBuildTimeConfig = new JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean();
        InjectableBean<?> jacksonSupport = new JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean();
        // Declaring bean for the ObjectMapper producer-method bean added later.
        InjectableBean<?> objectMapperProducer = new ObjectMapperProducer_Bean();
        InjectableBean<?> quarkusContextProducers = new QuarkusContextProducers_Bean();
        // providers is a producer-method bean that four Jackson body reader, writer and YAML
        // provider beans take as their dependency, so it is held in a local even though it is
        // itself a produced value.
        InjectableBean<?> providers = new QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_Bean(
                new FixedValueSupplier<>(quarkusContextProducers));
        // Declaring bean for the headers and uriInfo producer-method beans.
        InjectableBean<?> contextProducers = new ContextProducers_Bean();
        InjectableBean<?> currentVertxRequest = new CurrentVertxRequest_Bean();
        // routingContext is produced from currentVertxRequest and is then the second input of the
        // current-request producer method; currentVertxRequest also feeds the locale resolver.
        InjectableBean<?> routingContext = new CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean(
                new FixedValueSupplier<>(currentVertxRequest));
        // Declaring bean paired with routingContext for the getCurrentRequest producer-method
        // bean.
        InjectableBean<?> currentRequestProducer = new CurrentRequestProducer_Bean();
        // Takes the core Vert.x bean and is itself the dependency of SmallRyeHealthReporter_Bean.
        InjectableBean<?> quarkusAsyncHealthCheckFactory = new QuarkusAsyncHealthCheckFactory_Bean(new FixedValueSupplier<>(vertx));
        // Declaring bean for the getAllThreadContext producer-method bean.
        InjectableBean<?> smallRyeContextPropagationProvider = new SmallRyeContextPropagationProvider_Bean();
        // Each of these three mapper beans is wrapped by a matching ExceptionMapper$ bean added at
        // the end of the framework list.
        InjectableBean<?> authenticationFailedExceptionMapper = new AuthenticationFailedExceptionMapper_Bean();
        InjectableBean<?> unauthorizedExceptionMapper = new UnauthorizedExceptionMapper_Bean();
        InjectableBean<?> nativeInvalidDefinitionExceptionMapper = new NativeInvalidDefinitionExceptionMapper_Bean();
        // Declaring bean for the onCertificateUpdate observer, so it is needed as a local for the
        // observer list as well as the bean list.
        InjectableBean<?> httpCertificateUpdateEventListener = new HttpCertificateUpdateEventListener_Bean();

        // List.of gives an immutable list that rejects nulls; copying it into an ArrayList is what
        // allows the add and addAll calls below. It holds the forty locals above in declaration
        // order, and a local left out here would still reach its dependents but would not be in
        // the returned bean list.
        List<InjectableBean<?>> beans = new ArrayList<>(List.of(vertxProducer, vertx, mutinyVertx, configStaticInitValues,
                configStaticInitCheckInterceptor, configProducer, config, narayanaJtaProducers, userTransaction, transactionManager,
                xaResourceRecoveryRegistry, transactionSynchronizationRegistry, transactionManagerConfiguration,
                dataSourcesBuildTimeConfig, dataSourcesRuntimeConfig, dataSourcesJdbcBuildTimeConfig, dataSourcesJdbcRuntimeConfig,
                agroalDataSourceSupport, dataSources, jpaConfig, transactionSessions, sessionFactory, hibernateValidatorFactory,
                oasFilter, userDefinedRuntimeFilters, jacksonBuildTimeConfig, jacksonSupport, objectMapperProducer,
                quarkusContextProducers, providers, contextProducers, currentVertxRequest, routingContext, currentRequestProducer,
                quarkusAsyncHealthCheckFactory, smallRyeContextPropagationProvider, authenticationFailedExceptionMapper,
                unauthorizedExceptionMapper, nativeInvalidDefinitionExceptionMapper, httpCertificateUpdateEventListener));
        // From here beans are built inline, because no constructor in this method takes them; list
        // position carries no wiring, since dependencies are bound through suppliers at
        // construction.
        beans.add(new VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean(new FixedValueSupplier<>(vertxProducer),
                new FixedValueSupplier<>(vertx)));
        // Uses mutinyVertx rather than the core Vert.x bean, unlike the plain event-bus bean just
        // above.
        beans.add(new VertxProducer_ProducerMethod_mutinyEventBus_Zfz34fPj7emiL2kcpwNmuVZMeq0_Bean(new FixedValueSupplier<>(vertxProducer),
                new FixedValueSupplier<>(mutinyVertx)));
        // The synthetic and handler beans from here through
        // DefaultAsyncObserverExceptionHandler_Bean take no suppliers.
        beans.add(new EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean());
        beans.add(new EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean());
        beans.add(new TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean());
        beans.add(new BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean());
        beans.add(new SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean());
        beans.add(new DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean());
        beans.add(new Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean());
        beans.add(new DefaultAsyncObserverExceptionHandler_Bean());
        // The sole consumer of dataSources, and through it of the nine config and transaction
        // beans wired into DataSources_Bean.
        beans.add(new AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_Bean(new FixedValueSupplier<>(dataSources)));
        beans.add(new DataSourceHealthCheck_Bean());
        // One connection-configurer bean per database driver, plus the Oracle pool interceptor;
        // none takes dependencies, so their relative order is free.
        beans.add(new H2AgroalConnectionConfigurer_Bean());
        beans.add(new MariaDBAgroalConnectionConfigurer_Bean());
        beans.add(new MsSQLAgroalConnectionConfigurer_Bean());
        beans.add(new MySQLAgroalConnectionConfigurer_Bean());
        beans.add(new OracleAgroalConnectionConfigurer_Bean());
        beans.add(new RollbackOnConnectionClosePoolInterceptor_Bean());
        beans.add(new PostgreSQLAgroalConnectionConfigurer_Bean());
        // Three suppliers: user transaction, transaction manager, then its configuration, all
        // built for the data source wiring above.
        beans.add(new RequestScopedTransaction_Bean(new FixedValueSupplier<>(userTransaction), new FixedValueSupplier<>(transactionManager),
                new FixedValueSupplier<>(transactionManagerConfiguration)));
        beans.add(new JtaContextProvider_LifecycleManager_Bean());
        // The two request-scoped holder beans take no suppliers, unlike the Session beans next,
        // which draw on transactionSessions.
        beans.add(new RequestScopedSessionHolder_Bean());
        beans.add(new RequestScopedStatelessSessionHolder_Bean());
        beans.add(new Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_Bean(new FixedValueSupplier<>(transactionSessions)));
        beans.add(new StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_Bean(new FixedValueSupplier<>(transactionSessions)));
        beans.add(new HibernateCriteriaBuilder__fdUCKR90GPw2posYJh29QXGz2U_Synthetic_Bean(new FixedValueSupplier<>(sessionFactory)));
        beans.add(new Metamodel_xvU_U9t5pCmMT9u9G0TVgawPVd4_Synthetic_Bean(new FixedValueSupplier<>(sessionFactory)));
        beans.add(new SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_Bean(new FixedValueSupplier<>(sessionFactory)));
        beans.add(new Cache_mvMvMGhkw309l1fG3SotDfRJ2O8_Synthetic_Bean(new FixedValueSupplier<>(sessionFactory)));
        beans.add(new PersistenceUnitUtil_6f6VGJv873nZCyTwymSDIUoF4so_Synthetic_Bean(new FixedValueSupplier<>(sessionFactory)));
        beans.add(new QuarkusArcBeanContainer_Bean());
        // Validator is derived from the validator-factory bean created earlier.
        beans.add(new Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean(new FixedValueSupplier<>(hibernateValidatorFactory)));
        beans.add(new LocaleResolversWrapper_Bean());
        // The locale resolver reads currentVertxRequest, the same bean behind routingContext.
        beans.add(new ResteasyReactiveLocaleResolver_Bean(new FixedValueSupplier<>(currentVertxRequest)));
        beans.add(new ResteasyReactiveViolationExceptionMapper_Bean());
        // Supplier order is filter, user-defined runtime filters, then config from the chain at
        // the start of the method.
        beans.add(new OpenApiDocumentService_Bean(new FixedValueSupplier<>(oasFilter), new FixedValueSupplier<>(userDefinedRuntimeFilters),
                new FixedValueSupplier<>(config)));
        beans.add(new ConfigurationCustomizer_Bean(new FixedValueSupplier<>(jacksonBuildTimeConfig), new FixedValueSupplier<>(jacksonSupport)));
        beans.add(new ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean(new FixedValueSupplier<>(objectMapperProducer)));
        beans.add(new VertxHybridPoolObjectMapperCustomizer_Bean());
        beans.add(new RegisterSerializersAndDeserializersCustomizer_Bean());
        // The two YAML providers and the two fully featured body reader and writer beans share the
        // providers bean; the basic reader and writer after them take nothing.
        beans.add(new JacksonYAMLProvider_Bean(new FixedValueSupplier<>(providers)));
        beans.add(new JacksonXmlBindYAMLProvider_Bean(new FixedValueSupplier<>(providers)));
        beans.add(new FullyFeaturedServerJacksonMessageBodyReader_Bean(new FixedValueSupplier<>(providers)));
        beans.add(new FullyFeaturedServerJacksonMessageBodyWriter_Bean(new FixedValueSupplier<>(providers)));
        beans.add(new ServerJacksonMessageBodyReader_Bean());
        beans.add(new BasicServerJacksonMessageBodyWriter_Bean());
        beans.add(new GeneratedSerializersRegister_Bean());
        // headers and uriInfo both come from the one contextProducers bean.
        beans.add(new ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean(new FixedValueSupplier<>(contextProducers)));
        beans.add(new ContextProducers_ProducerMethod_uriInfo_LhPIxmZHFcGo50FiGi9PStr8B5U_Bean(new FixedValueSupplier<>(contextProducers)));
        // Depends on a two-step chain, currentVertxRequest to routingContext to this bean, with
        // currentRequestProducer as the declaring bean.
        beans.add(new CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean(
                new FixedValueSupplier<>(currentRequestProducer), new FixedValueSupplier<>(routingContext)));
        // The health reporter takes the async health-check factory, which in turn holds the core
        // Vert.x bean.
        beans.add(new SmallRyeHealthReporter_Bean(new FixedValueSupplier<>(quarkusAsyncHealthCheckFactory)));
        beans.add(new HealthRegistries_Bean());
        beans.add(new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean(
                new FixedValueSupplier<>(smallRyeContextPropagationProvider)));
        // Each ExceptionMapper$ bean wraps the mapper bean of the same name built near the start.
        beans.add(new AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8_Bean(
                new FixedValueSupplier<>(authenticationFailedExceptionMapper)));
        beans.add(new UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07_Bean(
                new FixedValueSupplier<>(unauthorizedExceptionMapper)));
        beans.add(new NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c_Bean(
                new FixedValueSupplier<>(nativeInvalidDefinitionExceptionMapper)));

        // Observers are kept in their own mutable list: four framework observers now, then two
        // Keycloak observers once the Keycloak beans exist.
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        observers.add(new VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw(new FixedValueSupplier<>(vertxProducer)));
        observers.add(new HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM(
                new FixedValueSupplier<>(httpCertificateUpdateEventListener)));
        // The onStart observer shares the configStaticInitValues bean that also feeds the
        // interceptor chain.
        observers.add(new ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU(new FixedValueSupplier<>(configStaticInitValues)));
        // The only observer here built without a supplier.
        observers.add(new AgroalDataSource_Observer_Synthetic_ubUSlEqLpURmYJpwHA_2ZVmKrbQ());

        // the org.keycloak beans and observers (shared/design/boot.md §6.3)
        InjectableBean<?> keycloakBeanProducer = new KeycloakBeanProducer_Bean();
        // keycloakSession is a producer-method bean on keycloakBeanProducer and the dependency of
        // nine Keycloak beans below, which is why it is held in a local; the raw Supplier cast
        // leaves the wrapped bean unchanged.
        InjectableBean<?> keycloakSession = new KeycloakBeanProducer_ProducerMethod_getKeycloakSession_XoSEUTXOsE3bpqXlGMAykCiECUM_Bean(
                (Supplier) new FixedValueSupplier<>(keycloakBeanProducer));
        // Held as a local because the startup and shutdown observers added after the bean list
        // both wrap it.
        InjectableBean<?> quarkusKeycloakApplication = new QuarkusKeycloakApplication_Bean();
        // Declaring bean for its getObjectMapper producer-method bean, which is built inline in
        // the list below.
        InjectableBean<?> quarkusObjectMapperResolver = new QuarkusObjectMapperResolver_Bean();
        // Declaring bean for the createHealthCheck producer-method bean at the end of the list
        // below.
        InjectableBean<?> keycloakClusterReadyHealthCheckProducer = new KeycloakClusterReadyHealthCheckProducer_Bean();
        // The Keycloak beans are appended in one addAll, so they follow every framework bean in
        // the returned list; the four organization resource beans take no supplier, unlike the
        // other resource beans, which take keycloakSession.
        beans.addAll(List.<InjectableBean<?>>of(new KeycloakMain_Bean(), keycloakBeanProducer, keycloakSession, new CloseSessionFilter_Bean(),
                quarkusKeycloakApplication, quarkusObjectMapperResolver,
                new QuarkusObjectMapperResolver_ProducerMethod_getObjectMapper_tjuKonrAEbQejKWs_8hloNQ1J74_Bean(
                        new FixedValueSupplier<>(quarkusObjectMapperResolver)),
                new ObjectMapperResolver_Bean(), new KeycloakErrorHandler_Bean(), new ValidationExceptionHandler_Bean(),
                new KcUnrecognizedPropertyExceptionHandler_Bean(new FixedValueSupplier<>(keycloakSession)),
                new KeycloakMismatchedInputExceptionHandler_Bean(new FixedValueSupplier<>(keycloakSession)),
                new InvalidQueryParameterFilter_Bean(), new KeycloakSecurityHeadersFilter_Bean(),
                new KeycloakLogFilter_KeycloakConsoleLogFilter_Bean(), new KeycloakLogFilter_KeycloakFileLogFilter_Bean(),
                new KeycloakLogFilter_KeycloakSyslogLogFilter_Bean(),
                new RealmsResource_Bean(new FixedValueSupplier<>(keycloakSession)), new AdminRoot_Bean(new FixedValueSupplier<>(keycloakSession)),
                new AdminRootV2_Bean(new FixedValueSupplier<>(keycloakSession)), new ThemeResource_Bean(new FixedValueSupplier<>(keycloakSession)),
                new WelcomeResource_Bean(new FixedValueSupplier<>(keycloakSession)),
                new ServerMetadataResource_Bean(new FixedValueSupplier<>(keycloakSession)),
                new DebugHostnameSettingsResource_Bean(new FixedValueSupplier<>(keycloakSession)), new OrganizationsResource_Bean(),
                new OrganizationResource_Bean(), new OrganizationMemberResource_Bean(), new OrganizationIdentityProvidersResource_Bean(),
                keycloakClusterReadyHealthCheckProducer,
                new KeycloakClusterReadyHealthCheckProducer_ProducerMethod_createHealthCheck_pmCCVtVgkhK9ctZdOkrXi9y1o30_Bean(
                        new FixedValueSupplier<>(keycloakClusterReadyHealthCheckProducer))));
        // Both lifecycle observers wrap the same quarkusKeycloakApplication object that is also in
        // the bean list.
        observers.add(new QuarkusKeycloakApplication_Observer_onStartupEvent_VUhusbW4xizn9A5dimKJUcfvjHs(
                new FixedValueSupplier<>(quarkusKeycloakApplication)));
        observers.add(new QuarkusKeycloakApplication_Observer_onShutdownEvent_kh2Kg7izOIKzbBTLWejLQbvYbZQ(
                new FixedValueSupplier<>(quarkusKeycloakApplication)));

        // Interceptor-binding annotation names, matched as strings;
        // io.quarkus.arc.runtime.ConfigStaticInitCheck is the binding that
        // ConfigStaticInitCheckInterceptor_Bean reports through its annotation literal. Set.of
        // throws IllegalArgumentException on a duplicate and NullPointerException on a null
        // element, so a repeated name makes this method fail.
        Set<String> interceptorBindings = Set.of("io.quarkus.vertx.SafeVertxContext",
                "io.quarkus.hibernate.validator.runtime.interceptor.MethodValidated",
                "jakarta.enterprise.context.control.ActivateRequestContext", "io.quarkus.arc.Lock",
                "io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated", "io.smallrye.context.api.CurrentThreadContext",
                "jakarta.transaction.Transactional", "io.quarkus.arc.runtime.ConfigStaticInitCheck");
        // Qualifier annotation names, under the same Set.of duplicate and null rules;
        // io.quarkus.agroal.runtime.JdbcDriver here is the qualifier whose runtime instances are
        // JdbcDriver_ArcAnnotationLiteral objects.
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
                "jakarta.enterprise.inject.Intercepted", "jakarta.enterprise.inject.Decorated", "jakarta.inject.Named",
                "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
                "jakarta.enterprise.context.Destroyed", "io.quarkus.arc.All", "io.quarkus.arc.impl.Identified",
                "io.quarkus.arc.log.LoggerName", "io.smallrye.common.annotation.Identifier",
                "org.eclipse.microprofile.config.inject.ConfigProperty", "org.eclipse.microprofile.config.inject.ConfigProperties",
                "org.eclipse.microprofile.health.Liveness", "org.eclipse.microprofile.health.Readiness",
                "org.eclipse.microprofile.health.Startup", "io.smallrye.health.api.Wellness", "io.smallrye.health.api.HealthGroup",
                "io.smallrye.context.api.NamedInstance", "io.quarkus.agroal.DataSource", "io.quarkus.agroal.runtime.JdbcDriver",
                "io.quarkus.hibernate.orm.PersistenceUnit", "io.quarkus.hibernate.orm.PersistenceUnitExtension",
                "io.quarkus.hibernate.orm.JsonFormat", "io.quarkus.hibernate.orm.XmlFormat", "io.quarkus.netty.MainEventLoopGroup",
                "io.quarkus.netty.BossEventLoopGroup", "io.quarkus.runtime.annotations.CommandLineArguments",
                "io.quarkus.virtual.threads.VirtualThreads");
        // The bean and observer ArrayLists are passed as they are; TransactionContext is the one
        // custom context, followed by the two name sets, and every other argument is an empty
        // Map.of() or a supplier of an empty List.of().
        return new Components(beans, observers, List.of(new TransactionContext()), interceptorBindings, Map.of(),
                new FixedValueSupplier<>(List.of()), Map.of(), qualifiers, Map.of());
    }
}
