/*
 * Registers a singleton bean of LocaleResolversWrapper named locale-resolver-wrapper, with the
 * Default, Any and Named qualifiers, exposed as the wrapper class, as Object and as
 * LocaleResolver. The constructor builds a single InstanceProvider for Instance<LocaleResolver>
 * with the default injection-point qualifiers and holds it in a FixedValueSupplier, so every
 * creation reuses the same provider. When the Singleton context needs an instance, create calls
 * doCreate, which constructs the wrapper and fills its resolvers field from that provider before
 * returning it.
 */
package io.quarkus.hibernate.validator.runtime.locale;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Named_ArcAnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class LocaleResolversWrapper_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;
    private final Supplier injectProviderSupplier1;

    public LocaleResolversWrapper_Bean() {
        try {
            ClassLoader classLoader0 = Thread.currentThread().getContextClassLoader();
            Set requiredQualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // The required type is built as the parameterized type Instance<LocaleResolver>, so
            // the provider serves a lookup handle for resolvers rather than one resolver.
            ParameterizedTypeImpl requiredType1 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver", false, Thread.currentThread().getContextClassLoader())}, (Type)null);
            InstanceProvider provider1 = new InstanceProvider(requiredType1, requiredQualifiers1, null, Set.of(), null, -1, false);
            // FixedValueSupplier hands back this same provider on each get, so doCreate never
            // builds a new one.
            this.injectProviderSupplier1 = new FixedValueSupplier(provider1);

            this.types = Sets.of(new Object[]{Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper", false, classLoader0), Object.class, Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver", false, classLoader0)});
            // Any is always present, and Default sits beside Named here; without Default, plain
            // unqualified injection points could not resolve this bean.
            this.qualifiers = Sets.of(new Object[]{Default.Literal.INSTANCE, Any.Literal.INSTANCE, new Named_ArcAnnotationLiteral("locale-resolver-wrapper")});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "hhNqRO1XX9g7aSHNNzg4e0_gASY";
    }

    public Object get() {
        return this;
    }

    private LocaleResolversWrapper doCreate(CreationalContext creationalContext) {
        try {
            LocaleResolversWrapper instance = new LocaleResolversWrapper();
            try {
                InjectableReferenceProvider field1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                // A child creational context ties the injected Instance, and anything it creates
                // as dependent, to the wrapper's own creational context, so they are destroyed
                // together.
                instance.resolvers = (Instance)field1.get(CreationalContextImpl.child(field1, creationalContext));
                return instance;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<org.hibernate.validator.spi.messageinterpolation.LocaleResolver> io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper.resolvers", e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public LocaleResolversWrapper create(CreationalContext creationalContext) {
        try {
            return (LocaleResolversWrapper)doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                // Runtime exceptions pass through as they are; only checked ones become
                // CreationException.
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public LocaleResolversWrapper get(CreationalContext creationalContext) {
        // The given context is not used; the singleton context receives a fresh one bound to this
        // bean and returns the single shared wrapper.
        return (LocaleResolversWrapper)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return LocaleResolversWrapper.class;
    }

    public String getName() {
        // Must stay equal to the Named qualifier value set in the constructor, or name-based
        // lookup and qualifier matching would disagree.
        return "locale-resolver-wrapper";
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            // Equality depends only on the identifier reported by the other InjectableBean.
            return !(o instanceof InjectableBean) ? false : "hhNqRO1XX9g7aSHNNzg4e0_gASY".equals(((InjectableBean)o).getIdentifier());
        }
    }

    public int hashCode() {
        return -1299256021;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }
}
