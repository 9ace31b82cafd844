/*
 * Registers a singleton bean of ResteasyReactiveLocaleResolver, exposed as that class, as Object,
 * as AbstractLocaleResolver and as LocaleResolver. The provider for its currentVertxRequest field
 * is not built here but handed to the constructor as a Supplier, whose get result must be an
 * InjectableReferenceProvider. The Singleton context calls create, which calls doCreate to
 * construct the resolver and inject the current request holder before returning it.
 */
package io.quarkus.hibernate.validator.runtime.locale;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ResteasyReactiveLocaleResolver_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;

    public ResteasyReactiveLocaleResolver_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader0 = Thread.currentThread().getContextClassLoader();
            // Stored as given with no null check; a null supplier fails only later, inside
            // doCreate's inner try, where the NullPointerException is wrapped with the
            // field-naming message.
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // The four types are loaded without running static initializers, and any loading
            // failure is rethrown unchecked by the catch below.
            Object properties = new Object[]{Class.forName("io.quarkus.hibernate.validator.runtime.locale.ResteasyReactiveLocaleResolver", false, classLoader0), Object.class, Class.forName("io.quarkus.hibernate.validator.runtime.locale.AbstractLocaleResolver", false, classLoader0), Class.forName("org.hibernate.validator.spi.messageinterpolation.LocaleResolver", false, classLoader0)};
            this.types = Sets.of((Object[])properties);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "4UAXrMEH9Rj2VVscEY2sNb1OGns";
    }

    public Object get() {
        return this;
    }

    private ResteasyReactiveLocaleResolver doCreate(CreationalContext creationalContext) {
        try {
            ResteasyReactiveLocaleResolver instance = new ResteasyReactiveLocaleResolver();
            try {
                // The cast assumes the supplied value is an InjectableReferenceProvider; any other
                // value raises ClassCastException, which is wrapped just like an injection
                // failure.
                InjectableReferenceProvider field1 = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
                // A child creational context makes the injected reference a dependent of this
                // resolver's creation, so it is released along with it.
                instance.currentVertxRequest = (CurrentVertxRequest)field1.get(CreationalContextImpl.child(field1, creationalContext));
                return instance;
            } catch (RuntimeException e) {
                // The message names the field and its type, and the original failure is kept as
                // the cause.
                throw new RuntimeException("Error injecting io.quarkus.vertx.http.runtime.CurrentVertxRequest io.quarkus.hibernate.validator.runtime.locale.ResteasyReactiveLocaleResolver.currentVertxRequest", e);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ResteasyReactiveLocaleResolver create(CreationalContext creationalContext) {
        try {
            return (ResteasyReactiveLocaleResolver)doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, and checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    public ResteasyReactiveLocaleResolver get(CreationalContext creationalContext) {
        // The given context is not used; the singleton context is asked with a fresh context bound
        // to this bean.
        return (ResteasyReactiveLocaleResolver)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ResteasyReactiveLocaleResolver.class;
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
            // Two beans count as equal when they report the same identifier, regardless of their
            // class.
            return !(o instanceof InjectableBean) ? false : "4UAXrMEH9Rj2VVscEY2sNb1OGns".equals(((InjectableBean)o).getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed hash stays the same for the whole life of the bean.
        return 1504188062;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }
}
