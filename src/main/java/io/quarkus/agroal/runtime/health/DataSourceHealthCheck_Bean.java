/*
 * Registers an application-scoped DataSourceHealthCheck with the container and builds it on
 * demand. The constructor resolves the bean types and two suppliers of Instance providers by class
 * name, using the thread context class loader. create runs doCreate, which constructs the check,
 * injects both Instance fields through those providers and then calls init. get(CreationalContext)
 * never returns the real instance. It returns a client proxy, created lazily, that finds this bean
 * again by its identifier. Equality between beans rests only on that identifier string.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class DataSourceHealthCheck_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Filled lazily by proxy(); volatile so a proxy written by one thread is visible to others.
     */
    private volatile DataSourceHealthCheck_ClientProxy proxy;
    private final Supplier agroalSupportSupplier;
    private final Supplier dataSourceSupportSupplier;

    /**
     * Two racing threads may each build a proxy, and the last write wins; both look up the same
     * bean by the same identifier.
     */
    private DataSourceHealthCheck_ClientProxy proxy() {
        DataSourceHealthCheck_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DataSourceHealthCheck_ClientProxy("dIbFc2oo0IZH7N8jxZdBChtbYyQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    public DataSourceHealthCheck_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Each supplier always hands back the same InstanceProvider, for Instance of the named
            // support type with default qualifiers. Passing false to Class.forName loads the class
            // without running its static initializers.
            agroalSupportSupplier = (Supplier) new FixedValueSupplier(new InstanceProvider((Type)new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.quarkus.agroal.runtime.AgroalDataSourceSupport", false, Thread.currentThread().getContextClassLoader())}, null), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            dataSourceSupportSupplier = (Supplier) new FixedValueSupplier(new InstanceProvider((Type)new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("io.quarkus.datasource.runtime.DataSourceSupport", false, Thread.currentThread().getContextClassLoader())}, null), Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // Only these three types match this bean: the check class, the MicroProfile
            // HealthCheck interface and Object.
            types = Sets.of(Class.forName("io.quarkus.agroal.runtime.health.DataSourceHealthCheck", false, contextClassLoader), Class.forName("org.eclipse.microprofile.health.HealthCheck", false, contextClassLoader), Object.class);
        } catch (Throwable throwable) {
            // A ClassNotFoundException or any other failure escapes unchanged through rethrow$,
            // without being wrapped.
            throw rethrow$(throwable);
        }
    }

    public String getIdentifier() {
        return "dIbFc2oo0IZH7N8jxZdBChtbYyQ";
    }

    public Object get() {
        return (Object) this;
    }

    /**
     * Both fields must be set before init runs, because init is called last on the fully injected
     * object.
     */
    private DataSourceHealthCheck doCreate(CreationalContext creationalContext) {
        try {
            DataSourceHealthCheck instance = new DataSourceHealthCheck();
            try {
                InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) this.agroalSupportSupplier.get();
                // The child context records the provider's result as a dependent of
                // creationalContext rather than of a fresh context.
                instance.agroalDataSourceSupport = (Instance) referenceProvider.get(CreationalContextImpl.child(referenceProvider, creationalContext));
            } catch (RuntimeException e) {
                // Wraps the failure in a message naming the exact field and keeps the original as
                // the cause.
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.agroal.runtime.AgroalDataSourceSupport> io.quarkus.agroal.runtime.health.DataSourceHealthCheck.agroalDataSourceSupport", e);
            }
            try {
                InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) this.dataSourceSupportSupplier.get();
                instance.dataSourceSupport = (Instance) referenceProvider.get(CreationalContextImpl.child(referenceProvider, creationalContext));
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.datasource.runtime.DataSourceSupport> io.quarkus.agroal.runtime.health.DataSourceHealthCheck.dataSourceSupport", e);
            }
            instance.init();
            return instance;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Runtime exceptions pass through as they are, and checked exceptions become
     * CreationException. The outer catch rethrows everything else, such as errors, unchanged.
     */
    public DataSourceHealthCheck create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (RuntimeException runtimeException) {
                throw runtimeException;
            } catch (Exception exception) {
                throw new CreationException(exception);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Ignores the creational context and returns the shared proxy, which resolves the real
     * instance from the application context when one of its methods is called.
     */
    public DataSourceHealthCheck get(CreationalContext creationalContext) {
        return (DataSourceHealthCheck) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DataSourceHealthCheck.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * A bean of any class counts as equal if it reports the same identifier.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            if (obj instanceof InjectableBean) {
                return "dIbFc2oo0IZH7N8jxZdBChtbYyQ".equals(((InjectableBean) obj).getIdentifier());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // A fixed value, so every instance of this class has the same hash.
        return 548069814;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original object is thrown. The RuntimeException
        // return type is never produced; it only lets callers write throw rethrow$(...) so the
        // branch visibly ends.
        throw (T) thrown;
    }
}
