/*
 * Describes a singleton Validator bean whose instance comes from a function registered under a
 * fixed key in ArcRecorder.syntheticBeanProviders. get(CreationalContext) goes to the active
 * Singleton context with this bean, and creation runs create and then doCreate. doCreate resolves
 * the one injection point, a HibernateValidatorFactory with a Named qualifier, through the
 * supplied provider. It hands that point, with empty parameters, to the registered function. The
 * function must be registered before the first creation, or creation fails with an explanatory
 * error.
 */
package jakarta.validation;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Named_ArcAnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Map params;

    /**
     * The supplier must yield an InjectableReferenceProvider for the factory injection point, and
     * it is read only when an instance is created.
     */
    public Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean(Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loads Validator by name through the context class loader without initializing it, so
            // the bean is offered as Validator and Object.
            this.types = Sets.of(Class.forName("jakarta.validation.Validator", false, classLoader), Object.class);
        } catch (Throwable e) {
            // Written as a throw so the compiler sees this branch end and accepts the final field
            // types as assigned.
            throw rethrow(e);
        }
        this.params = Collections.emptyMap();
    }

    public String getIdentifier() {
        return "lR-bp3eonyKI_Z4IkJo4BfDuBmA";
    }

    /**
     * Returns the bean itself, so it can be passed wherever a Supplier of the bean is expected.
     */
    @Override
    public Object get() {
        return this;
    }

    private Validator doCreate(CreationalContext creationalContext) {
        Map ip = new HashMap<>();
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            SyntheticCreationalContextImpl.TypeAndQualifiers tq = new SyntheticCreationalContextImpl.TypeAndQualifiers(
                    Class.forName("org.hibernate.validator.HibernateValidatorFactory", false, classLoader), new Annotation[] { new Named_ArcAnnotationLiteral("quarkus-hibernate-validator-factory") });
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // A child creational context ties the factory reference to this bean's creation. The
            // key pairs the type with its qualifier so the function can find the reference.
            ip.put(tq, provider.get(CreationalContextImpl.child(provider, creationalContext)));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting synthetic injection point of bean: lR-bp3eonyKI_Z4IkJo4BfDuBmA", e);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        SyntheticCreationalContextImpl<Validator> syntheticCreationalContext = new SyntheticCreationalContextImpl<>(creationalContext, params, ip);
        Validator instance;
        try {
            instance = createSynthetic(syntheticCreationalContext);
        } catch (Exception e) {
            // Exceptions from the function, including the CreationException for a missing
            // provider, are wrapped again here with the bean identifier in the message.
            throw new CreationException("Error creating synthetic bean [lR-bp3eonyKI_Z4IkJo4BfDuBmA]: " + e, e);
        }
        return instance;
    }

    private Validator createSynthetic(SyntheticCreationalContext creationalContext) {
        Function<SyntheticCreationalContext<Validator>, Validator> provider = (Function) ArcRecorder.syntheticBeanProviders
                .get("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62");
        if (provider == null) {
            throw new CreationException("Synthetic bean instance for jakarta.validation.Validator not initialized yet: jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62\n"
                    + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
                    + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return provider.apply(creationalContext);
    }

    @Override
    public Validator create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass unchanged, while checked ones become a CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Validator get(CreationalContext creationalContext) {
        // The passed context is ignored. The singleton context returns the existing instance or
        // creates one with a fresh context for this bean.
        return (Validator) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return Validator.class;
    }

    public Class getImplementationClass() {
        return Validator.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        // Equality rests on the identifier string, so any bean reporting the same identifier is
        // equal, and the fixed hash stays consistent with that.
        return this == other || other instanceof InjectableBean && "lR-bp3eonyKI_Z4IkJo4BfDuBmA".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return 1468768572;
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
