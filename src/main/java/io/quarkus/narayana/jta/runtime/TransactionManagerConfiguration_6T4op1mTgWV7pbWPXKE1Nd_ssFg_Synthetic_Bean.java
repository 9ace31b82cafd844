/*
 * Registers the transaction-manager configuration as a synthetic CDI bean whose instance is built
 * by a config-mapping creator. The constructor resolves the bean types and a creation parameter
 * map once. On each request, get(CreationalContext) calls create, which calls doCreate; doCreate
 * gathers an injection point, wraps it with the parameters in a synthetic creational context and
 * passes that context to createSynthetic. Bean identity rests on a fixed identifier string.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ConfigMappingCreator;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean implements InjectableBean,
        Supplier {
    /**
     * Exposed types: Object and the configuration interface, resolved through the context class
     * loader.
     */
    private final Set types;
    /**
     * Holds the injection point provider; doCreate reads it once for each created instance.
     */
    private final Supplier injectionPointSupplier;
    /**
     * Creation parameters: the config prefix and the mapping type, handed to the creator through
     * the synthetic context.
     */
    private final Map params;

    public TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
            this.injectionPointSupplier = (Supplier) (new FixedValueSupplier(injectionPointProvider));
            // Passing false to Class.forName loads the interface without running its static
            // initialisers.
            this.types = Sets.of(new Object[]{Object.class, Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false, classLoader)});
            Map params = new HashMap();
            params.put("prefix", "quarkus.transaction-manager");
            params.put("type", Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false, Thread.currentThread().getContextClassLoader()));
            this.params = params;
        } catch (Throwable e) {
            // Checked failures, such as ClassNotFoundException, leave the constructor unwrapped.
            throw rethrowUnchecked(e);
        }
    }

    public String getIdentifier() {
        return "6T4op1mTgWV7pbWPXKE1Nd_ssFg";
    }

    /**
     * As a Supplier, the bean yields itself.
     */
    public Object get() {
        return this;
    }

    private TransactionManagerConfiguration doCreate(CreationalContext context) {
        try {
            Map injectedReferences = new HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            try {
                // The injection point is stored under its type with null qualifiers; the synthetic
                // context gives references back by that key.
                Class injectionPointType = Class.forName("jakarta.enterprise.inject.spi.InjectionPoint", false, classLoader);
                SyntheticCreationalContextImpl.TypeAndQualifiers typeAndQualifiers = new SyntheticCreationalContextImpl.TypeAndQualifiers(injectionPointType, (Annotation[]) null);
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectionPointSupplier.get();
                // A child context ties the injection point's dependents to the caller's context.
                CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
                Object injectionPoint = provider.get(childContext);
                injectedReferences.put(typeAndQualifiers, injectionPoint);
            } catch (RuntimeException e) {
                // This wrapper lies outside the catch at 74, so the outer catch rethrows it
                // without a CreationException.
                throw new RuntimeException("Error injecting synthetic injection point of bean: 6T4op1mTgWV7pbWPXKE1Nd_ssFg", e);
            }

            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(context, this.params, injectedReferences);

            try {
                return createSynthetic(syntheticContext);
            } catch (Exception e) {
                // Builds the message "Error creating synthetic bean [<identifier>]: " plus the
                // cause's toString, and keeps the cause attached.
                StringBuilder builder = new StringBuilder();
                builder.append("Error creating synthetic bean [");
                builder.append("6T4op1mTgWV7pbWPXKE1Nd_ssFg");
                builder.append("]: ");
                builder.append(e.toString());
                String message = builder.toString();
                throw new CreationException(message, e);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    private TransactionManagerConfiguration createSynthetic(SyntheticCreationalContext context) {
        ConfigMappingCreator creator = new ConfigMappingCreator();
        return (TransactionManagerConfiguration) creator.create(context);
    }

    /**
     * Runtime exceptions pass through unchanged. Other exceptions become a CreationException.
     * Errors reach the outer catch and are rethrown as they are.
     */
    public TransactionManagerConfiguration create(CreationalContext context) {
        try {
            try {
                return this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public TransactionManagerConfiguration get(CreationalContext context) {
        TransactionManagerConfiguration configuration = this.create(context);
        // The cast requires a CreationalContextImpl; any other context type fails with
        // ClassCastException.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return configuration;
        } else {
            // The instance is recorded with the parent context only when creation left dependent
            // instances to clean up.
            CreationalContextImpl.addDependencyToParent(this, configuration, context);
            return configuration;
        }
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return TransactionManagerConfiguration.class;
    }

    public Class getImplementationClass() {
        return TransactionManagerConfiguration.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality accepts any InjectableBean, of any class, that reports the same identifier.
            return "6T4op1mTgWV7pbWPXKE1Nd_ssFg".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    /**
     * A fixed hash code, so every instance of this class hashes alike.
     */
    public int hashCode() {
        return 617447790;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable as is, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw, and the method never returns
        // normally.
        throw (T) thrown;
    }
}
