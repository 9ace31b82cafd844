/*
 * Rebuilds the REST endpoint model at startup from values that other tasks stored in the startup
 * context. readKeys walks a numeric range of proxykey entries, keeps bean factories, invoker
 * suppliers and disabled-checks, and derives the class names to index. index reads those classes
 * and the provider classes into a Jandex index, scans it for interceptors, exception mappers and
 * context resolvers, and runs a ServerEndpointIndexer whose factory, disabled and invoker
 * callbacks read the maps that readKeys filled. Callers read the package-private result fields
 * only after index returns.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ArcBeanFactory;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;

import jakarta.ws.rs.core.MediaType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.MethodInfo;
import org.jboss.jandex.Type;
import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.common.ResteasyReactiveConfig;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptors;
import org.jboss.resteasy.reactive.common.model.ResourceMethod;
import org.jboss.resteasy.reactive.common.processor.AdditionalReaders;
import org.jboss.resteasy.reactive.common.processor.AdditionalWriters;
import org.jboss.resteasy.reactive.common.processor.HashUtil;
import org.jboss.resteasy.reactive.common.processor.JandexUtil;
import org.jboss.resteasy.reactive.common.processor.scanning.ApplicationScanningResult;
import org.jboss.resteasy.reactive.common.processor.scanning.ResourceScanningResult;
import org.jboss.resteasy.reactive.common.processor.scanning.ResteasyReactiveInterceptorScanner;
import org.jboss.resteasy.reactive.common.processor.scanning.ResteasyReactiveScanner;
import org.jboss.resteasy.reactive.server.core.ExceptionMapping;
import org.jboss.resteasy.reactive.server.model.ContextResolvers;
import org.jboss.resteasy.reactive.server.processor.ReflectionEndpointInvokerFactory;
import org.jboss.resteasy.reactive.server.processor.ServerEndpointIndexer;
import org.jboss.resteasy.reactive.server.processor.scanning.AsyncReturnTypeScanner;
import org.jboss.resteasy.reactive.server.processor.scanning.CacheControlScanner;
import org.jboss.resteasy.reactive.server.processor.scanning.ResponseHeaderMethodScanner;
import org.jboss.resteasy.reactive.server.processor.scanning.ResponseStatusMethodScanner;
import org.jboss.resteasy.reactive.server.processor.scanning.ResteasyReactiveContextResolverScanner;
import org.jboss.resteasy.reactive.server.processor.scanning.ResteasyReactiveExceptionMappingScanner;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Builds at startup the endpoint metadata the Quarkus build records in setupDeployment: the resource classes and the
 * invoker suppliers are the values setupEndpoints stored, the model comes from the build-time indexer run on the JVM.
 */
final class RestDeploymentIndexer {

    private static final Logger LOGGER = Logger.getLogger(RestDeploymentIndexer.class);
    /**
     * Infix of an invoker class name: the declaring class name comes before it, and the method
     * name and a hash come after it.
     */
    private static final String INVOKER = "$quarkusrestinvoker$";
    /**
     * Return types that get application/json as the default produces type in the anonymous indexer
     * below. They are compared by raw name, so List<String> matches java.util.List.
     */
    private static final Set<DotName> JSON_JAVA_TYPES = Set.of(DotName.createSimple("java.util.Collection"),
            DotName.createSimple("java.util.List"), DotName.createSimple("java.util.Set"),
            DotName.createSimple("java.util.Map"));
    /**
     * Vert.x request, response and routing context types, registered with the endpoint indexer as
     * context types.
     */
    private static final List<DotName> CONTEXT_TYPES = List.of(DotName.createSimple("io.vertx.core.http.HttpServerRequest"),
            DotName.createSimple("io.vertx.core.http.HttpServerResponse"),
            DotName.createSimple("io.vertx.ext.web.RoutingContext"));

    /**
     * Root resource classes, meaning classes that the resource scan reported; filled by index.
     */
    final List<ResourceClass> resourceClasses = new ArrayList<>();
    /**
     * Classes from the keyed range that are neither scanned root resources nor path interfaces;
     * filled by index.
     */
    final List<ResourceClass> locatableResourceClasses = new ArrayList<>();
    /**
     * Filled by the endpoint indexer while index runs; setupDeployment later turns their entries
     * into registered readers and writers.
     */
    final AdditionalReaders readers = new AdditionalReaders();
    final AdditionalWriters writers = new AdditionalWriters();
    /**
     * A TreeSet keeps the debug lines for unmatched invoker names sorted and free of duplicates.
     */
    final Set<String> unknownInvokers = new TreeSet<>();
    /**
     * Null until index assigns this field and the next two.
     */
    ResourceInterceptors interceptors;
    ExceptionMapping exceptionMapping;
    ContextResolvers contextResolvers;

    private final StartupContext context;
    private final ResteasyReactiveRecorder recorder;
    private final BeanContainer beanContainer;
    /**
     * Keyed by the class name parsed from each ArcBeanFactory's toString. The LinkedHashMap keeps
     * the order of the keys.
     */
    private final Map<String, BeanFactory<Object>> factories = new LinkedHashMap<>();
    /**
     * Keyed by the invoker class name read from the supplier; for a repeated name, only the first
     * supplier seen is kept.
     */
    private final Map<String, Supplier<EndpointInvoker>> invokers = new HashMap<>();
    /**
     * Disabled-check suppliers, each keyed by the factory class that precedes it in the key range.
     */
    private final Map<String, Supplier<Boolean>> disabled = new HashMap<>();

    RestDeploymentIndexer(StartupContext context, ResteasyReactiveRecorder recorder, BeanContainer beanContainer) {
        this.context = context;
        this.recorder = recorder;
        this.beanContainer = beanContainer;
    }

    /**
     * Indexes the classes of the factories and invokers stored under keys {@code firstKey..lastKey} plus the given
     * providers, scans the providers, then builds the root and locatable resource classes.
     */
    RestDeploymentIndexer index(int firstKey, int lastKey, List<String> providers) throws Exception {
        // This has to come first: it fills factories, invokers and disabled, which the builder
        // callbacks below read.
        Set<String> types = readKeys(firstKey, lastKey);
        Indexer indexer = new Indexer();
        for (String name : types) {
            indexClass(indexer, name);
        }
        for (String name : providers) {
            indexClass(indexer, name);
        }
        // Application-class scanning uses base directly, while the other scanners and the endpoint
        // indexer work on the calculating view that wraps it.
        Index base = indexer.complete();
        IndexView index = JandexUtil.createCalculatingIndex(base);
        ApplicationScanningResult application = ResteasyReactiveScanner.scanForApplicationClass(base, Set.of());
        // Provider factories are resolved by class name through the recorder and the bean
        // container, never through the factories map.
        Function<String, BeanFactory<?>> providerFactory = name -> recorder.factory(name, beanContainer);
        interceptors = ResteasyReactiveInterceptorScanner.createResourceInterceptors(index, application, providerFactory);
        exceptionMapping = ResteasyReactiveExceptionMappingScanner.createExceptionMappers(index, application, providerFactory);
        contextResolvers = ResteasyReactiveContextResolverScanner.createContextResolvers(index, application, providerFactory);

        ResourceScanningResult scan = ResteasyReactiveScanner.scanResources(index, new HashMap<>(), new HashMap<>());
        // For the factory creator, a class that readKeys saw as an ArcBeanFactory gets that stored
        // factory; any other class gets one from the recorder. The isDisabled creator returns null
        // for classes without a recorded check, and invokers come from invoker(). The
        // ResteasyReactiveConfig values here are the same ones setupDeployment passes to
        // DeploymentInfo.
        ServerEndpointIndexer.Builder builder = new ServerEndpointIndexer.Builder()
                .setIndex(index)
                .setScannedResourcePaths(scan.getScannedResourcePaths())
                .setHttpAnnotationToMethod(scan.getHttpAnnotationToMethod())
                .setApplicationScanningResult(application)
                .setDefaultBlocking(application.getBlockingDefault())
                .setConfig(new ResteasyReactiveConfig(10240, 128, 8191, true, true))
                .setRemovesTrailingSlash(true)
                .setAdditionalReaders(readers)
                .setAdditionalWriters(writers)
                .setInjectableBeans(new HashMap<>())
                .setClassLevelExceptionMappers(new HashMap<>())
                .addContextTypes(CONTEXT_TYPES)
                .setFactoryCreator(name -> factories.containsKey(name) ? factories.get(name) : recorder.factory(name, beanContainer))
                .setIsDisabledCreator(classInfo -> disabled.get(classInfo.name().toString()))
                .setEndpointInvokerFactory(this::invoker)
                .addMethodScanner(new AsyncReturnTypeScanner())
                .addMethodScanner(new CacheControlScanner())
                .addMethodScanner(new ResponseStatusMethodScanner())
                .addMethodScanner(new ResponseHeaderMethodScanner());
        // the JSON default of quarkus-rest-jackson; the application index of the Keycloak build holds no resource type
        ServerEndpointIndexer endpoints = new ServerEndpointIndexer(builder) {
            // Carries the HTTP method from setupApplyDefaults to applyAdditionalDefaults, so it
            // relies on the base class calling the first before the second for each method.
            private DotName httpMethod;

            @Override
            protected void setupApplyDefaults(Type returnType, DotName httpMethod) {
                this.httpMethod = httpMethod;
            }

            @Override
            protected String[] applyAdditionalDefaults(Type returnType) {
                // For example, a method with an HTTP method that returns List<String>, with
                // default produces enabled, gets application/json. An array or primitive return
                // type, or a null httpMethod, falls through to the base defaults.
                if (config.isDefaultProduces() && httpMethod != null && JSON_JAVA_TYPES.contains(returnType.name())
                        && (returnType.kind() == Type.Kind.CLASS || returnType.kind() == Type.Kind.PARAMETERIZED_TYPE)) {
                    return new String[] { MediaType.APPLICATION_JSON };
                }
                return super.applyAdditionalDefaults(returnType);
            }
        };
        // This loop uses the same types set in insertion order: factory classes first, then the
        // declaring classes of invokers.
        for (String name : types) {
            DotName dotName = DotName.createSimple(name);
            // Scanned root resources go to resourceClasses, and other classes go to
            // locatableResourceClasses. Path interfaces are skipped entirely. When createEndpoints
            // returns empty, nothing is added.
            if (scan.getScannedResources().containsKey(dotName)) {
                endpoints.createEndpoints(index.getClassByName(dotName), true).ifPresent(resourceClasses::add);
            } else if (!scan.getPathInterfaces().containsKey(dotName)) {
                endpoints.createEndpoints(index.getClassByName(dotName), false).ifPresent(locatableResourceClasses::add);
            }
        }
        // A method whose computed invoker name matched no stored supplier is still served through
        // reflection; these lines only report such methods at debug level.
        for (String unknown : unknownInvokers) {
            LOGGER.debugf("No registered invoker name matches %s: the method is served through a reflection invoker", unknown);
        }
        return this;
    }

    /**
     * Walks keys firstKey to lastKey inclusive. An ArcBeanFactory value starts a new class, whose
     * name is the toString text between the first '[' and the last character; for example, X[a.B]
     * gives a.B. A Supplier that holds a captured invoker name adds that invoker and its declaring
     * class. A Supplier without one becomes the disabled-check of the latest factory class. Null
     * or other values are ignored. The result is the factory classes followed by the invoker
     * declaring classes, without duplicates.
     */
    @SuppressWarnings("unchecked")
    private Set<String> readKeys(int firstKey, int lastKey) throws ReflectiveOperationException {
        Set<String> types = new LinkedHashSet<>();
        Set<String> declaringTypes = new LinkedHashSet<>();
        String current = null;
        for (int key = firstKey; key <= lastKey; key++) {
            Object value = context.getValue("proxykey" + key);
            if (value instanceof ArcBeanFactory) {
                String factory = value.toString();
                current = factory.substring(factory.indexOf('[') + 1, factory.length() - 1);
                factories.put(current, (BeanFactory<Object>) value);
                types.add(current);
            } else if (value instanceof Supplier) {
                String invoker = invokerClassName(value);
                if (invoker == null) {
                    disabled.put(current, (Supplier<Boolean>) value);
                } else {
                    invokers.putIfAbsent(invoker, (Supplier<EndpointInvoker>) value);
                    // The declaring class is the text before the first infix; for example,
                    // a.B$quarkusrestinvoker$get_h gives a.B.
                    declaringTypes.add(invoker.substring(0, invoker.indexOf(INVOKER)));
                }
            }
        }
        types.addAll(declaringTypes);
        return types;
    }

    // ResteasyReactiveRecorder.invoker(name) returns a supplier that keeps the name in its captured field
    private static String invokerClassName(Object supplier) throws ReflectiveOperationException {
        // Returns null for a supplier class without that field, and readKeys treats such a
        // supplier as a disabled-check.
        for (Field field : supplier.getClass().getDeclaredFields()) {
            if (field.getName().equals("val$invokerClassName")) {
                // The field holding the captured value is not accessible from here, so access is
                // opened before the value is read.
                field.setAccessible(true);
                return (String) field.get(supplier);
            }
        }
        return null;
    }

    /**
     * Reads the .class resource for a binary name through the context class loader; for example,
     * a.B$C becomes a/B$C.class. A missing resource stops indexing with an IllegalStateException.
     */
    private static void indexClass(Indexer indexer, String name) throws IOException {
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new IllegalStateException("No class file for " + name);
            }
            indexer.index(in);
        }
    }

    // the name QuarkusInvokerFactory gives the invoker class of a method
    private Supplier<EndpointInvoker> invoker(ResourceMethod method, ClassInfo currentClass, MethodInfo info) {
        // The hash input joins the method's signature, HTTP method, path, and consumes and
        // produces arrays. Changing any of these, such as adding a produces type, yields a
        // different hash and so a different name.
        String id = info.toString() + method.getHttpMethod() + method.getPath()
                + Arrays.toString(method.getConsumes()) + Arrays.toString(method.getProduces());
        // If this name differs from the stored invoker names, the lookup misses and the reflection
        // fallback below is used.
        String name = currentClass.name() + INVOKER + method.getName() + "_" + HashUtil.sha1(id);
        Supplier<EndpointInvoker> invoker = invokers.get(name);
        if (invoker == null) {
            unknownInvokers.add(name + " <- " + id);
            // The fallback keeps the endpoint working without a stored supplier; the miss is
            // recorded above so that index can log it.
            return new ReflectionEndpointInvokerFactory().create(method, currentClass, info);
        }
        return invoker;
    }
}
