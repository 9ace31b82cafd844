/*
 * Supplies a singleton-scoped bean of type AgroalDataSourceSupport whose instance comes from a
 * provider function looked up by key in ArcRecorder.syntheticBeanProviders. get(CreationalContext)
 * asks the container's active Singleton context for the instance, passing this bean as the
 * contextual; when that context has no instance yet it calls create, which runs through doCreate
 * and then createSynthetic. The provider must be registered before the first creation, or a
 * CreationException is thrown. Equality rests on a fixed identifier string, so any InjectableBean
 * reporting that identifier compares equal to this one.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class AgroalDataSourceSupport_D4I55AtoU7isGDx1xOAy09Tf9_I_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * Holds Object plus AgroalDataSourceSupport, the latter loaded by name through the thread
     * context class loader without running its static initializer.
     */
    private final Set types;
    /**
     * Always empty; handed to the provider as its parameters.
     */
    private final Map params;

    public AgroalDataSourceSupport_D4I55AtoU7isGDx1xOAy09Tf9_I_Synthetic_Bean() {
        try {
            this.types = Sets.of(Object.class,
                    Class.forName("io.quarkus.agroal.runtime.AgroalDataSourceSupport", false,
                            Thread.currentThread().getContextClassLoader()));
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            // rethrow never returns; the outer throw only tells the compiler this path ends, so
            // the final fields need no assignment here.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "D4I55AtoU7isGDx1xOAy09Tf9_I";
    }

    /**
     * Returns the bean itself, so this object can also serve as a Supplier of its own bean
     * definition.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Wraps the container's creational context together with empty params and injected references,
     * then turns any exception from the provider into a CreationException that names the bean
     * identifier.
     */
    private AgroalDataSourceSupport doCreate(CreationalContext<AgroalDataSourceSupport> creationalContext) {
        Map injectedReferences = Collections.emptyMap();
        Map params = this.params;
        SyntheticCreationalContext<AgroalDataSourceSupport> syntheticCreationalContext = new SyntheticCreationalContextImpl(
                creationalContext,
                params,
                injectedReferences);
        try {
            return createSynthetic(syntheticCreationalContext);
        } catch (Exception e) {
            throw new CreationException("Error creating synthetic bean [" + getIdentifier() + "]: " + e.toString(), e);
        }
    }

    private AgroalDataSourceSupport createSynthetic(SyntheticCreationalContext context) {
        // The provider is looked up on every call rather than cached, so a registration made after
        // this bean was constructed is still found.
        Function func = (Function) ArcRecorder.syntheticBeanProviders.get(
                "io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415");
        if (func != null) {
            return (AgroalDataSourceSupport) func.apply(context);
        }
        // Reached only when no provider is registered under the key yet.
        throw new CreationException(
                "Synthetic bean instance for io.quarkus.agroal.runtime.AgroalDataSourceSupport not initialized yet: io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }

    @Override
    public AgroalDataSourceSupport create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions, including the CreationException from doCreate, pass through
            // unchanged; only checked exceptions get wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public AgroalDataSourceSupport get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // A new CreationalContextImpl is built on each call; the Singleton context uses it only if
        // it must create the instance.
        CreationalContextImpl<AgroalDataSourceSupport> ctx = new CreationalContextImpl<>((Contextual) this);
        return (AgroalDataSourceSupport) ((Context) container.getActiveContext(Singleton.class)).get((Contextual) this,
                (CreationalContext) ctx);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return AgroalDataSourceSupport.class;
    }

    @Override
    public Class getImplementationClass() {
        return AgroalDataSourceSupport.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return obj instanceof InjectableBean ? "D4I55AtoU7isGDx1xOAy09Tf9_I".equals(((InjectableBean) obj).getIdentifier())
                : false;
    }

    @Override
    public int hashCode() {
        // A fixed value, so two instances of this class, which are equal by identifier, also hash
        // alike.
        return 2125533172;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, neither
        // converted nor wrapped.
        throw (T) thrown;
    }
}
