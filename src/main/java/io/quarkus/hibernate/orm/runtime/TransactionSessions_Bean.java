/*
 * Describes to the ArC container an application-scoped CLASS bean for TransactionSessions that
 * fills three of its fields when the bean is created. The provider for JPAConfig comes in through
 * the constructor. The two Instance handles, for RequestScopedSessionHolder and
 * RequestScopedStatelessSessionHolder with the default qualifiers, are built once in the
 * constructor. create runs doCreate, which builds the object and injects the fields in a fixed
 * order, each one under a child of the caller's creational context. get returns one shared client
 * proxy rather than the instance.
 */
package io.quarkus.hibernate.orm.runtime;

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

public class TransactionSessions_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Supplies the provider of JPAConfig. It is handed in by the caller, not built by this bean.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Each of these two fixed suppliers returns the same InstanceProvider every time, built once
     * in the constructor.
     */
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private volatile TransactionSessions_ClientProxy proxy;

    private TransactionSessions_ClientProxy proxy() {
        TransactionSessions_ClientProxy v = proxy;
        if (v == null) {
            v = new TransactionSessions_ClientProxy("OGnS72sY2hCDPu48RLof_NH5_zE");
            proxy = v;
        }
        return v;
    }

    public TransactionSessions_Bean(Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The raw Instance class, used as the owner type of the two parameterized Instance
            // types below.
            Type instanceType = Class.forName("jakarta.enterprise.inject.Instance", false, classLoader);
            // Instance<RequestScopedSessionHolder> with the default qualifiers.
            this.injectProviderSupplier2 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(instanceType, new Type[] {
                            Class.forName("io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder", false, classLoader) }, null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // Instance<RequestScopedStatelessSessionHolder> with the default qualifiers.
            this.injectProviderSupplier3 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(instanceType, new Type[] {
                            Class.forName("io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder", false, classLoader) }, null),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, null, Set.of(), null, -1, false));
            // Bean types. Class.forName with initialize set to false loads TransactionSessions
            // without running its static initialisers.
            this.types = Sets.of(Object.class, Class.forName("io.quarkus.hibernate.orm.runtime.TransactionSessions", false, classLoader));
        } catch (Throwable e) {
            // Reached only on failure. The throw lets the compiler treat every final field as
            // assigned, and rethrow passes the original throwable through unchanged.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "OGnS72sY2hCDPu48RLof_NH5_zE";
    }

    @Override
    public Object get() {
        return this;
    }

    private TransactionSessions doCreate(CreationalContext creationalContext) {
        // Fields are set directly after construction, so the TransactionSessions constructor runs
        // before any of the three fields is filled.
        TransactionSessions instance = new TransactionSessions();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // Each lookup uses a child of the caller's creational context, built for that
            // provider.
            instance.jpaConfig = (JPAConfig) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.quarkus.hibernate.orm.runtime.JPAConfig io.quarkus.hibernate.orm.runtime.TransactionSessions.jpaConfig", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
            // An Instance handle is injected here, not a holder, so this step does not resolve a
            // request-scoped holder.
            instance.requestScopedSession = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder> io.quarkus.hibernate.orm.runtime.TransactionSessions.requestScopedSession", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier3.get();
            // The same pattern as above, for the stateless holder's Instance handle. This field is
            // filled last.
            instance.requestScopedStatelessSession = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder> io.quarkus.hibernate.orm.runtime.TransactionSessions.requestScopedStatelessSession", e);
        }
        return instance;
    }

    public TransactionSessions create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public TransactionSessions get(CreationalContext creationalContext) {
        // Callers receive the shared proxy, and the creational context is ignored. The instance
        // itself comes only from create.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return TransactionSessions.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        // Equality depends only on the identifier. The constant hashCode stays consistent with it.
        return this == other || other instanceof InjectableBean && "OGnS72sY2hCDPu48RLof_NH5_zE".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -1467963617;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
