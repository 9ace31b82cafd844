/*
 * Registers an AgroalDataSource with the Arc container as an application-scoped synthetic bean,
 * injectable as javax.sql.DataSource, AgroalDataSource or Object. Injection points receive a
 * shared client proxy from get. create makes the real data source: it first asks a supplier
 * registered in ArcRecorder whether the bean is active, then resolves the DataSources dependency
 * and passes it, with empty params, to a provider function registered under the same key. Both
 * registered entries must be present before create runs, or it throws CreationException. destroy
 * closes the instance as an AutoCloseable and logs failures instead of throwing.
 */
package io.agroal.api;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.BeanDestroyer;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/*
 * Bean implementation for SYNTHETIC bean.
 */
public class AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set<Type> types;

    /**
     * Volatile so a proxy written by one thread is seen fully constructed by others.
     */
    private volatile AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_ClientProxy proxy;

    private AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_ClientProxy proxy() {
        // Reads the field once into a local, so the null check and the return use the same value.
        AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // unsynchronized lazy init: concurrent callers may each create a proxy, the last one written wins
            this.proxy = proxy = new AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_ClientProxy("83v3mgZs1bc75ou7lAXNtJCAcLA");
        }
        return proxy;
    }

    /**
     * Must yield an InjectableReferenceProvider for DataSources; it is called on every create.
     */
    private final Supplier providersSupplier;

    /**
     * Shared by the synthetic creational context and the destroyer; it is always the immutable
     * empty map set in the constructor.
     */
    private final Map params;

    public AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_Bean(Supplier providersSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.providersSupplier = providersSupplier;
            Type[] beanTypes = new Type[] {
                    Class.forName("javax.sql.DataSource", false, classLoader),
                    Class.forName("io.agroal.api.AgroalDataSource", false, classLoader),
                    Object.class };
            types = Sets.of(beanTypes);
            params = Collections.emptyMap();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String getIdentifier() {
        return "83v3mgZs1bc75ou7lAXNtJCAcLA";
    }

    public Object get() {
        return this;
    }

    /**
     * Hands the instance to the AutoCloseable destroyer together with params; failures propagate
     * to destroy.
     */
    private void doDestroy(AgroalDataSource source, CreationalContext context) {
        ((BeanDestroyer) new BeanDestroyer.AutoCloseableDestroyer()).destroy(source, context, params);
    }

    public void destroy(AgroalDataSource source, CreationalContext context) {
        // Any Throwable from closing is caught and logged, so destroy never propagates it to the
        // container.
        try {
            doDestroy(source, context);
        } catch (Throwable e) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug enabled, the exception is passed to the logger so its stack trace is
            // printed; otherwise only its toString is appended to the message, keeping the entry
            // to one line.
            if (logger.isDebugEnabled()) {
                logger.error("Error occurred while destroying instance of SYNTHETIC bean [types=[io.agroal.api.AgroalDataSource, java.lang.Object, javax.sql.DataSource], qualifiers=[@Any, @jakarta.enterprise.inject.Default], target=n/a]", e);
            } else {
                logger.error("Error occurred while destroying instance of SYNTHETIC bean [types=[io.agroal.api.AgroalDataSource, java.lang.Object, javax.sql.DataSource], qualifiers=[@Any, @jakarta.enterprise.inject.Default], target=n/a]" + ": " + e);
            }
        }
    }

    @Override
    public void destroy(Object instance, CreationalContext context) {
        // Container entry point; the cast assumes the instance came from create on this bean.
        destroy((AgroalDataSource) instance, context);
    }

    /**
     * Order matters: the active check runs first, so an inactive bean fails with
     * InactiveBeanException before any dependency is resolved or the provider function is called.
     */
    private AgroalDataSource doCreate(CreationalContext context) {
        try {
            AgroalDataSource source;
            ActiveResult active = checkActive();
            if (active.value()) {
                HashMap injectedReferences = new HashMap();
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                try {
                    Class dataSourcesClass = Class.forName("io.quarkus.agroal.runtime.DataSources", false, classLoader);
                    // The dependency is stored under its type with null qualifiers, which is how
                    // the synthetic context exposes it to the provider function.
                    SyntheticCreationalContextImpl.TypeAndQualifiers key = new SyntheticCreationalContextImpl.TypeAndQualifiers(dataSourcesClass, null);
                    InjectableReferenceProvider injected = (InjectableReferenceProvider) providersSupplier.get();
                    // The child context ties the lifecycle of the DataSources reference to the
                    // creational context of this instance.
                    CreationalContextImpl childContext = CreationalContextImpl.child(injected, context);
                    injectedReferences.put(key, injected.get(childContext));
                } catch (RuntimeException e) {
                    // A runtime failure while resolving DataSources is wrapped with this bean's
                    // identifier for diagnosis.
                    throw new RuntimeException("Error injecting synthetic injection point of bean: 83v3mgZs1bc75ou7lAXNtJCAcLA", e);
                }
                SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, params, injectedReferences);
                try {
                    // Any exception from the provider function is wrapped in CreationException,
                    // with the cause's toString in the message.
                    source = createSynthetic(syntheticContext);
                } catch (Exception e) {
                    throw new CreationException("Error creating synthetic bean [" + "83v3mgZs1bc75ou7lAXNtJCAcLA" + "]: " + e.toString(), e);
                }
                // An application-scoped bean is normal scoped, so null is rejected: the proxy
                // needs a real instance to delegate to.
                if (source == null) {
                    throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this.toString());
                }
            } else {
                // For reason R with one cause C, the message reads "Bean is not active: <bean>",
                // then "Reason: R", then "Cause: C", then the hints below, each on its own line.
                StringBuilder message = new StringBuilder().append("Bean is not active: ").append(this.toString()).append("\nReason: ").append(active.inactiveReason());
                // Walks the cause chain until inactiveCause returns null, adding one line per
                // level.
                for (ActiveResult cause = active.inactiveCause(); cause != null; cause = cause.inactiveCause()) {
                    message.append("\nCause: ").append(cause.inactiveReason());
                }
                message.append("\nTo avoid this exception while keeping the bean inactive:").append(
                        "\n\t- Configure all extensions consuming this bean as inactive as well, if they allow it, e.g. 'quarkus.someextension.active=false'").append(
                                "\n\t- Make sure that custom code only accesses this bean if it is active");
                throw new InactiveBeanException(message.toString());
            }
            return source;
        } catch (Throwable thrown) {
            // The outer catch lets checked exceptions from any step escape unwrapped through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    private AgroalDataSource createSynthetic(SyntheticCreationalContext context) {
        // Static lookup by a fixed key; a null entry means the provider has not been recorded yet,
        // which the message links to accessing the bean during STATIC_INIT.
        Function instanceProvider = (Function) ArcRecorder.syntheticBeanProviders.get("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680");
        if (instanceProvider == null) {
            throw new CreationException(
                    "Synthetic bean instance for io.agroal.api.AgroalDataSource not initialized yet: io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return (AgroalDataSource) instanceProvider.apply(context);
    }

    public ActiveResult checkActive() {
        // Same key as createSynthetic; a missing supplier fails the same way, and since doCreate
        // calls this first, this error is the one a caller sees first.
        Supplier checkActive = (Supplier) ArcRecorder.syntheticBeanCheckActive.get("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680");
        if (checkActive == null) {
            throw new CreationException(
                    "ActiveResult of synthetic bean for io.agroal.api.AgroalDataSource not initialized yet: io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return (ActiveResult) checkActive.get();
    }

    /**
     * Runtime exceptions and errors propagate as they are; checked exceptions are wrapped in
     * CreationException.
     */
    public AgroalDataSource create(CreationalContext context) {
        AgroalDataSource instance;
        try {
            instance = doCreate(context);
        }
        catch (RuntimeException | Error e) {
            throw e;
        }
        catch (Exception e) {
            throw new CreationException(e);
        }
        return instance;
    }

    public AgroalDataSource get(CreationalContext context) {
        // Returns the shared client proxy, not a created instance; the context argument is unused.
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return AgroalDataSource.class;
    }

    @Override
    public Class<?> getImplementationClass() {
        return AgroalDataSource.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof InjectableBean) {
            return "83v3mgZs1bc75ou7lAXNtJCAcLA".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A constant hash shared by all instances, in line with equals comparing only the
        // identifier.
        return -1530104371;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
