/*
 * Exposes the result of KeycloakClusterReadyHealthCheckProducer.createHealthCheck to ArC as a
 * dependent bean of type AsyncHealthCheck with the Readiness and Any qualifiers. Each get makes a
 * new health check: create obtains the declaring bean from the supplier given at construction,
 * asks it for a reference, unwraps the client proxy to the contextual instance and calls the
 * producer method. get then attaches the result to the caller's creational context when that
 * context tracks dependents.
 */
package org.keycloak.quarkus.runtime.services.health;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.health.api.AsyncHealthCheck;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.Readiness_ArcAnnotationLiteral;

/**
 * The bean encapsulating the {@link io.smallrye.health.api.AsyncHealthCheck} producer method bean <code>createHealthCheck</code>.
 * 
 * It is a <em>dependent</em> bean.
 */
public class KeycloakClusterReadyHealthCheckProducer_ProducerMethod_createHealthCheck_pmCCVtVgkhK9ctZdOkrXi9y1o30_Bean implements InjectableBean, Supplier {

    /**
     * Bean types: AsyncHealthCheck and Object.
     */
    private final Set types;

    /**
     * Readiness marks the result as a readiness check for MicroProfile Health; Any is the
     * qualifier every bean carries.
     */
    private final Set qualifiers;

    /**
     * Read on each call, not at construction, so the declaring bean is only looked up when needed.
     */
    private final Supplier declaringProviderSupplier;

    public KeycloakClusterReadyHealthCheckProducer_ProducerMethod_createHealthCheck_pmCCVtVgkhK9ctZdOkrXi9y1o30_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.types = Sets.of(Object.class, Class.forName("io.smallrye.health.api.AsyncHealthCheck", false, cl));
            this.qualifiers = Sets.of(Readiness_ArcAnnotationLiteral.INSTANCE, Any.Literal.INSTANCE);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Uses the same supplier as create; its value must be an InjectableBean or the cast fails.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return KeycloakClusterReadyHealthCheckProducer.class;
    }

    @Override
    public Class getImplementationClass() {
        // The declared return type of the producer method, not whatever concrete class it returns.
        return AsyncHealthCheck.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public String getIdentifier() {
        return "trxPLuz1cJvxqiAksk-Av50yFTc";
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public AsyncHealthCheck create(CreationalContext creationalContext) {
        try {

            // Declaring bean and a creational context for obtaining its instance
            InjectableBean target = (InjectableBean)declaringProviderSupplier.get();
            // Fresh creational context owned by this producer-method bean, used only to request
            // the declaring bean's reference.
            CreationalContextImpl<?> targetCreationalContext = new CreationalContextImpl<>(this);

            // Invoke the producer method on the bean instance
            return ((KeycloakClusterReadyHealthCheckProducer)((ClientProxy)((InjectableReferenceProvider)target).get(targetCreationalContext)).arc_contextualInstance()).createHealthCheck();

        } catch (Exception e) {
            // RuntimeExceptions from the producer method pass through unchanged; checked ones are
            // wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public AsyncHealthCheck get(CreationalContext creationalContext) {
        // Every call creates a new health check; as a dependent bean it keeps no shared instance.
        AsyncHealthCheck instance = create(creationalContext);
        // Assumes the container passes a CreationalContextImpl, otherwise the cast fails.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            // Bean has no dependent objects associated with the current context
            return instance;
        }
        // Register a new dependent instance
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        // Once registered, the instance belongs to the parent context and is destroyed together
        // with its other dependents.
        return instance;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof InjectableBean) {
            // Equal to any InjectableBean carrying this identifier.
            return Objects.equals(((InjectableBean) obj).getIdentifier(), "trxPLuz1cJvxqiAksk-Av50yFTc");
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals comparing identifiers.
        return -495245120;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Rethrows t unchanged, checked or not; the return type only lets callers write throw
        // rethrow(t).
        throw (T) t;
    }

}
