/*
 * Registers SchemaManager as an application-scoped synthetic bean in the ArC container. Its types
 * and qualifiers are fixed in the constructor. get(CreationalContext) hands out one shared client
 * proxy and never a real instance. create() builds the real instance: it resolves the injected
 * SessionFactory through injectProviderSupplier1, packs it with the empty params into a
 * SyntheticCreationalContextImpl, and applies the provider function stored in
 * ArcRecorder.syntheticBeanProviders under a fixed key. That function must be recorded before the
 * first creation, or creation fails with a CreationException.
 */
package org.hibernate.relational;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.PersistenceUnit_ArcAnnotationLiteral;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Named_ArcAnnotationLiteral;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used by the container to match injection points, loaded by name through the
     * context class loader.
     */
    private final Set types;
    /**
     * An injection point may select this bean by any of these qualifiers, including the
     * persistence unit or the name of that same unit.
     */
    private final Set qualifiers;
    /**
     * Yields the InjectableReferenceProvider for the SessionFactory. The constructor only stores
     * it; get() is called on each creation.
     */
    private final Supplier injectProviderSupplier1;
    private final Map params;
    /**
     * Volatile so that a proxy stored by one thread is visible to others.
     */
    private volatile SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_ClientProxy proxy;

    /**
     * Builds the proxy lazily on first use. The field is read once into v so that the null check
     * and the return see the same value.
     */
    private SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_ClientProxy proxy() {
        SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_ClientProxy v = proxy;
        if (v == null) {
            // The proxy looks this bean up in the container by identifier, so the string passed
            // must equal getIdentifier().
            v = new SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_ClientProxy("0TcxCtwFnwKxXQh393ipwU6naWA");
            proxy = v;
        }
        return v;
    }

    public SchemaManager_0TcxCtwFnwKxXQh393ipwU6naWA_Synthetic_Bean(Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // With initialize false, forName loads the classes without running their static
            // initializers. Any failure is thrown on unchanged through rethrow.
            this.types = Sets.of(Class.forName("jakarta.persistence.SchemaManager", false, classLoader), Object.class, Class.forName("org.hibernate.relational.SchemaManager", false, classLoader));
        } catch (Throwable e) {
            throw rethrow(e);
        }
        this.qualifiers = Sets.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE, new PersistenceUnit_ArcAnnotationLiteral("keycloak-default"), new Named_ArcAnnotationLiteral("keycloak-default"));
        // No build-time parameters are handed to the provider function.
        this.params = Collections.emptyMap();
    }

    public String getIdentifier() {
        return "0TcxCtwFnwKxXQh393ipwU6naWA";
    }

    @Override
    public Object get() {
        // The Supplier view returns the bean itself, not an instance; instances come from
        // create().
        return this;
    }

    private SchemaManager doCreate(CreationalContext creationalContext) {
        Map ip = new HashMap<>();
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Key under which the provider function finds the injected reference: the
            // SessionFactory type with the @Default qualifier.
            SyntheticCreationalContextImpl.TypeAndQualifiers tq = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                    Class.forName("org.hibernate.SessionFactory", false, classLoader), new Annotation[] { Default.Literal.INSTANCE });
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // A child creational context ties the dependents of the SessionFactory reference to
            // this bean's context.
            ip.put(tq, provider.get(CreationalContextImpl.child(provider, creationalContext)));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: 0TcxCtwFnwKxXQh393ipwU6naWA", e);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        SyntheticCreationalContextImpl<SchemaManager> syntheticCreationalContext = new SyntheticCreationalContextImpl<>(creationalContext, params, ip);
        SchemaManager instance;
        try {
            instance = createSynthetic(syntheticCreationalContext);
        } catch (Exception e) {
            // Any exception from the provider function becomes a CreationException whose message
            // includes the cause's text.
            throw new CreationException("Error creating synthetic bean [0TcxCtwFnwKxXQh393ipwU6naWA]: " + e, e);
        }
        // The proxy forwards every call to this instance, so a normal-scoped bean must not produce
        // null.
        if (instance == null) {
            throw new CreationException("Null contextual instance was produced by a normal scoped synthetic bean: " + this);
        }
        return instance;
    }

    private SchemaManager createSynthetic(SyntheticCreationalContext creationalContext) {
        // The map is filled when the runtime recording runs. Until then the lookup returns null.
        Function<SyntheticCreationalContext<SchemaManager>, SchemaManager> provider = (Function) ArcRecorder.syntheticBeanProviders
                .get("org_hibernate_relational_SchemaManager_fb0cca459db0a9dbbf15f9fc4fe4612ae8ce8bbb");
        if (provider == null) {
            throw new CreationException("Synthetic bean instance for org.hibernate.relational.SchemaManager not initialized yet: org_hibernate_relational_SchemaManager_fb0cca459db0a9dbbf15f9fc4fe4612ae8ce8bbb\n"
                    + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
                    + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return provider.apply(creationalContext);
    }

    @Override
    public SchemaManager create(CreationalContext creationalContext) {
        try {
            // doCreate can throw a checked ClassNotFoundException through rethrow without
            // declaring it. Such an exception is wrapped in a CreationException, while runtime
            // exceptions are rethrown as they are.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public SchemaManager get(CreationalContext creationalContext) {
        // Returns the proxy. The real instance is created through the application context on the
        // proxy's first delegated call.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return SchemaManager.class;
    }

    public Class getImplementationClass() {
        return SchemaManager.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        // Equality goes by identifier alone, so any InjectableBean reporting the same identifier
        // is equal to this one.
        return this == other || other instanceof InjectableBean && "0TcxCtwFnwKxXQh393ipwU6naWA".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1335625601;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
