/*
 * Builds the REST server deployment at startup. RestDeploymentIndexer turns the factories and
 * invoker suppliers under proxykey176 to proxykey1002, plus the listed providers, into resource
 * classes, interceptors, exception mappers and context resolvers. This task then adds fixed
 * exception mappers, blocking predicates, unwrapped exceptions and extra readers and writers, and
 * assembles a DeploymentInfo. The deployment, initial handler, handler and failure handler are
 * stored under proxykey1073, 1080, 1074 and 1075. It needs the bean container at proxykey170 and
 * the serialisers at proxykey1004 from earlier tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler;
import io.quarkus.runtime.BlockingOperationNotAllowedException;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.resteasy.reactive.common.ResteasyReactiveConfig;
import org.jboss.resteasy.reactive.common.core.BlockingNotAllowedException;
import org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.common.processor.AdditionalReaderWriter;
import org.jboss.resteasy.reactive.server.core.Deployment;
import org.jboss.resteasy.reactive.server.core.DeploymentInfo;
import org.jboss.resteasy.reactive.server.core.ExceptionMapping;
import org.jboss.resteasy.reactive.server.core.ServerSerialisers;
import org.jboss.resteasy.reactive.server.handlers.RestInitialHandler;
import org.jboss.resteasy.reactive.server.model.DynamicFeatures;
import org.jboss.resteasy.reactive.server.model.Features;
import org.jboss.resteasy.reactive.server.model.ParamConverterProviders;

public class ResteasyReactiveProcessor$setupDeployment944680882 implements StartupTask {

    /**
     * Provider classes that are indexed together with the keyed classes, so their filters,
     * exception mappers and context resolvers reach the scanners.
     */
    private static final List<String> PROVIDERS = List.of(
            "org.keycloak.services.filters.InvalidQueryParameterFilter",
            "org.keycloak.services.filters.KeycloakSecurityHeadersFilter",
            "org.keycloak.quarkus.runtime.integration.jaxrs.CloseSessionFilter",
            "org.keycloak.services.error.KeycloakErrorHandler",
            "org.keycloak.services.error.ValidationExceptionHandler",
            "org.keycloak.services.error.KcUnrecognizedPropertyExceptionHandler",
            "org.keycloak.services.error.KeycloakMismatchedInputExceptionHandler",
            "org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusObjectMapperResolver",
            "org.keycloak.services.util.ObjectMapperResolver");

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        try {
            ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
            // Both values have to be in the context already; a value of the wrong type fails at
            // these casts.
            BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey170");
            ServerSerialisers serialisers = (ServerSerialisers) context.getValue("proxykey1004");
            // Keys 176 to 1002 inclusive are read; classes stored outside that range are not
            // indexed.
            RestDeploymentIndexer indexer = new RestDeploymentIndexer(context, recorder, beanContainer).index(176, 1002, PROVIDERS);

            // The indexer's mapping is extended in place, so the scanned mappers and the mappers
            // added here end up in one ExceptionMapping.
            ExceptionMapping exceptionMapping = indexer.exceptionMapping;
            // Exception types are given as class name strings, so no exception class is loaded
            // here. Priorities 5001 and 5100 are passed to the mapper as given.
            addMapper(exceptionMapping, "io.quarkus.security.UnauthorizedException",
                    "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07", 5001, recorder, beanContainer);
            addMapper(exceptionMapping, "io.quarkus.security.ForbiddenException",
                    "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper", 5001, recorder, beanContainer);
            addMapper(exceptionMapping, "com.fasterxml.jackson.databind.exc.MismatchedInputException",
                    "io.quarkus.resteasy.reactive.jackson.runtime.mappers.BuiltinMismatchedInputExceptionMapper", 5100, recorder, beanContainer);
            addMapper(exceptionMapping, "com.fasterxml.jackson.databind.exc.InvalidDefinitionException",
                    "io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c", 5100, recorder, beanContainer);
            addMapper(exceptionMapping, "jakarta.validation.ValidationException",
                    "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper", 5001, recorder, beanContainer);
            addMapper(exceptionMapping, "io.quarkus.security.AuthenticationFailedException",
                    "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8", 5001, recorder, beanContainer);
            addMapper(exceptionMapping, "io.quarkus.security.AuthenticationRedirectException",
                    "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper", 5001, recorder, beanContainer);
            addMapper(exceptionMapping, "io.quarkus.security.AuthenticationCompletionException",
                    "io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper", 5001, recorder, beanContainer);
            exceptionMapping.getBlockingProblemPredicates().add(new ExceptionMapping.ExceptionTypePredicate(BlockingOperationNotAllowedException.class));
            exceptionMapping.getBlockingProblemPredicates().add(new ExceptionMapping.ExceptionTypePredicate(BlockingNotAllowedException.class));
            exceptionMapping.addUnwrappedException("jakarta.transaction.RollbackException");
            exceptionMapping.addUnwrappedException("io.quarkus.arc.ArcUndeclaredThrowableException");
            exceptionMapping.addUnwrappedException("jakarta.persistence.PersistenceException");

            // The endpoint indexer filled readers and writers during index, so these loops have to
            // follow it. Each entry becomes one reader or writer with a single media type.
            for (AdditionalReaderWriter.Entry entry : indexer.readers.get()) {
                ResourceReader reader = new ResourceReader();
                reader.setFactory(recorder.factory(entry.getHandlerClass(), beanContainer));
                reader.setMediaTypeStrings(List.of(entry.getMediaType()));
                // Only readers receive the entry's constraint; the writers below are registered
                // without one.
                reader.setConstraint(entry.getConstraint());
                recorder.registerReader(serialisers, entry.getEntityClass(), reader);
            }
            for (AdditionalReaderWriter.Entry entry : indexer.writers.get()) {
                ResourceWriter writer = new ResourceWriter();
                writer.setFactory(recorder.factory(entry.getHandlerClass(), beanContainer));
                writer.setMediaTypeStrings(List.of(entry.getMediaType()));
                recorder.registerWriter(serialisers, entry.getEntityClass(), writer);
            }
            // Interceptors are sorted before the request filters are validated and before they go
            // into DeploymentInfo.
            indexer.interceptors.sort();
            indexer.interceptors.getContainerRequestFilters().validateThreadModel();

            // Loaded with initialisation through the context class loader, the same loader that
            // RestDeploymentIndexer reads class files from. A missing class ends in the
            // RuntimeException below.
            Class application = Class.forName("org.keycloak.quarkus.runtime.integration.jaxrs.QuarkusKeycloakApplication", true,
                    Thread.currentThread().getContextClassLoader());
            // Uses the same ResteasyReactiveConfig values as RestDeploymentIndexer's builder.
            // Features, dynamic features and param converter providers start empty.
            DeploymentInfo info = new DeploymentInfo()
                    .setInterceptors(indexer.interceptors)
                    .setResteasyReactiveConfig(new ResteasyReactiveConfig(10240, 128, 8191, true, true))
                    .setExceptionMapping(exceptionMapping)
                    .setCtxResolvers(indexer.contextResolvers)
                    .setFeatures(new Features())
                    .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                    .setApplicationSupplier(recorder.handleApplication(application, true))
                    .setFactoryCreator(recorder.factoryCreator(beanContainer))
                    .setDynamicFeatures(new DynamicFeatures())
                    .setSerialisers(serialisers)
                    .setApplicationPath("/")
                    .setGlobalHandlerCustomizers(List.of(new SecurityContextOverrideHandler.Customizer()))
                    .setResourceClasses(indexer.resourceClasses)
                    .setDevelopmentMode(false)
                    .setLocatableResourceClasses(indexer.locatableResourceClasses)
                    .setParamConverterProviders(new ParamConverterProviders());

            VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
            // Created at path / in NORMAL launch mode, with the init factory resolved by class
            // name through the recorder and the bean container.
            RuntimeValue<Deployment> deployment = recorder.createDeployment("/", info, beanContainer,
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), httpBuildTimeConfig, null,
                    recorder.factory("io.quarkus.rest.runtime.__QuarkusInit", beanContainer), LaunchMode.NORMAL, false);
            // The auth failure handler and runtime configuration tasks read proxykey1073, so this
            // put has to come before they run.
            context.putValue("proxykey1073", deployment);
            // The handler and the failure handler both wrap this one initial handler, which is
            // created once and shared.
            RuntimeValue<RestInitialHandler> restInitialHandler = recorder.restInitialHandler(deployment);
            context.putValue("proxykey1080", restInitialHandler);
            context.putValue("proxykey1074", recorder.handler(restInitialHandler));
            context.putValue("proxykey1075", recorder.failureHandler(restInitialHandler, true, true, true, true));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one mapper whose factory resolves className through the recorder and the bean
     * container, and registers it under the exception type name with the given priority.
     */
    private static void addMapper(ExceptionMapping exceptionMapping, String exception, String className, int priority,
            ResteasyReactiveRecorder recorder, BeanContainer beanContainer) {
        ResourceExceptionMapper mapper = new ResourceExceptionMapper();
        mapper.setClassName(className);
        mapper.setFactory(recorder.factory(className, beanContainer));
        mapper.setPriority(priority);
        exceptionMapping.addExceptionMapper(exception, mapper);
    }

    public Object[] $quarkus$createArray() {
        // The array is empty; deploy_0 never reads its array argument.
        return new Object[0];
    }
}
