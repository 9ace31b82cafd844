/*
 * Declares a dependent-scoped synthetic bean for OASFilter whose instances come from a provider
 * function stored in ArcRecorder.syntheticBeanProviders under a fixed key. The constructor fixes
 * the bean types: Object, plus OASFilter loaded by name. get(CreationalContext) calls create, then
 * doCreate, then createSynthetic, which looks up the provider and applies it to a
 * SyntheticCreationalContextImpl built around the caller's context. Because the provider is read
 * only when an instance is created, the bean can be declared before the provider exists. Creating
 * an instance before then fails with a CreationException.
 */
package org.eclipse.microprofile.openapi;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class OASFilter_YbJYPyf5yqdqHW1If7i6CG4Gey8_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Map params;

    public OASFilter_YbJYPyf5yqdqHW1If7i6CG4Gey8_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers. The thread's
            // context class loader is used, not the loader of this bean class.
            this.types = Sets.of(Object.class, Class.forName("org.eclipse.microprofile.openapi.OASFilter", false, classLoader));
        } catch (Throwable e) {
            // rethrow never returns normally. The leading throw tells the compiler that this
            // branch ends, so the final field types is still definitely assigned.
            throw rethrow(e);
        }
        this.params = Collections.emptyMap();
    }

    public String getIdentifier() {
        return "YbJYPyf5yqdqHW1If7i6CG4Gey8";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The synthetic context combines the caller's creational context with the empty params map and
     * a second empty map. The provider therefore sees no parameters and no injected lookups.
     */
    private OASFilter doCreate(CreationalContext creationalContext) {
        SyntheticCreationalContextImpl<OASFilter> syntheticCreationalContext = new SyntheticCreationalContextImpl<>(creationalContext, params,
                Collections.emptyMap());
        OASFilter instance;
        try {
            instance = createSynthetic(syntheticCreationalContext);
        } catch (Exception e) {
            // Everything thrown in createSynthetic is wrapped here, including its own
            // CreationException for a missing provider. That message then appears as the cause,
            // behind the bean identifier.
            throw new CreationException("Error creating synthetic bean [YbJYPyf5yqdqHW1If7i6CG4Gey8]: " + e, e);
        }
        return instance;
    }

    private OASFilter createSynthetic(SyntheticCreationalContext creationalContext) {
        // The map is read on every creation and nothing is stored, so a provider registered after
        // this bean was built is found by the next creation.
        Function<SyntheticCreationalContext<OASFilter>, OASFilter> provider = (Function) ArcRecorder.syntheticBeanProviders
                .get("org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9");
        if (provider == null) {
            throw new CreationException("Synthetic bean instance for org.eclipse.microprofile.openapi.OASFilter not initialized yet: org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9\n"
                    + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
                    + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return provider.apply(creationalContext);
    }

    @Override
    public OASFilter create(CreationalContext creationalContext) {
        // CreationException is a RuntimeException, so failures from doCreate leave unchanged. Only
        // a checked exception would get a new CreationException around it.
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public OASFilter get(CreationalContext creationalContext) {
        // Each call creates a fresh instance, as the Dependent scope requires. The instance is
        // then recorded with the parent creational context, so its lifetime follows the object it
        // was created for.
        OASFilter instance = create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    /**
     * Dependent scope means no context stores the instance; every get call produces a new one.
     */
    public Class getScope() {
        return Dependent.class;
    }

    public Class getBeanClass() {
        return OASFilter.class;
    }

    public Class getImplementationClass() {
        return OASFilter.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        // Equality goes by identifier, so a different InjectableBean object reporting the same
        // identifier counts as equal. The constant hashCode stays consistent with that.
        return this == other || other instanceof InjectableBean && "YbJYPyf5yqdqHW1If7i6CG4Gey8".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -26866989;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
