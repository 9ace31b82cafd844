/*
 * Registers JacksonXmlBindYAMLProvider with the Arc container as a singleton bean. The constructor
 * loads the types the bean can be injected as. create builds a fresh provider and fills its
 * _providers field from a Providers reference, which it gets through the supplier passed to the
 * constructor. get returns the single instance kept by the active Singleton context, which calls
 * create only when it has no instance yet. The supplier is read on each creation, not at
 * construction, and the bean also serves as its own Supplier.
 */
package com.fasterxml.jackson.jakarta.rs.yaml;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;
import jakarta.ws.rs.ext.Providers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/*
 * Bean implementation for {@link JacksonXmlBindYAMLProvider}.
 */
public class JacksonXmlBindYAMLProvider_Bean implements InjectableBean, Supplier {

    /**
     * Fixed at construction, so an injection point typed as any of these matches this bean: the
     * provider class, MessageBodyWriter<Object>, MessageBodyReader<Object>, Object, Versioned, or
     * ProviderBase with four YAML type arguments.
     */
    private final Set<Type> types;

    /**
     * Must yield an InjectableReferenceProvider for Providers; doCreate casts the result to that
     * type and fails with ClassCastException otherwise.
     */
    private final Supplier providersSupplier;

    public JacksonXmlBindYAMLProvider_Bean(Supplier providersSupplier) {
        try {
            // Classes are loaded through the thread context loader with initialization off (second
            // argument false), so building the type set runs no static initializers.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.providersSupplier = providersSupplier;
            Type[] beanTypes = new Type[] {
                    Class.forName("com.fasterxml.jackson.jakarta.rs.yaml.JacksonXmlBindYAMLProvider", false, classLoader),
                    new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.MessageBodyWriter", false, classLoader),
                            new Type[] { Object.class }, null),
                    new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.MessageBodyReader", false, classLoader),
                            new Type[] { Object.class }, null),
                    Object.class,
                    Class.forName("com.fasterxml.jackson.core.Versioned", false, classLoader),
                    new ParameterizedTypeImpl(Class.forName("com.fasterxml.jackson.jakarta.rs.base.ProviderBase", false, classLoader),
                            new Type[] {
                                    Class.forName("com.fasterxml.jackson.jakarta.rs.yaml.JacksonYAMLProvider", false, classLoader),
                                    Class.forName("com.fasterxml.jackson.dataformat.yaml.YAMLMapper", false, classLoader),
                                    Class.forName("com.fasterxml.jackson.jakarta.rs.yaml.YAMLEndpointConfig", false, classLoader),
                                    Class.forName("com.fasterxml.jackson.jakarta.rs.yaml.YAMLMapperConfigurator", false, classLoader) },
                            null) };
            types = Sets.of(beanTypes);
        } catch (Throwable thrown) {
            // rethrow$ throws the original throwable unwrapped, for example a
            // ClassNotFoundException from a missing class, although the constructor declares no
            // checked exceptions; the throw keyword here only satisfies the compiler.
            throw rethrow$(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares only this string, so any InjectableBean reporting the same identifier
        // counts as equal to this one.
        return "9cYT2uhJ1jcXnUCSXvitko4d_DA";
    }

    @Override
    public Object get() {
        // The Supplier view yields this bean object, not a provider instance.
        return this;
    }

    /**
     * Uses the no-arg constructor and then assigns _providers directly; the Providers reference is
     * obtained in a child of the given context, so its dependent lifecycle is tied to this
     * provider.
     */
    private JacksonXmlBindYAMLProvider doCreate(CreationalContext context) {
        JacksonXmlBindYAMLProvider provider = new JacksonXmlBindYAMLProvider();
        try {
            InjectableReferenceProvider injected = (InjectableReferenceProvider) providersSupplier.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(injected, context);
            provider._providers = (Providers) injected.get(childContext);
        }
        catch (RuntimeException e) {
            // A runtime failure while resolving Providers is wrapped with a message naming the
            // injection point; the partly built provider is dropped.
            throw new RuntimeException("Error injecting jakarta.ws.rs.ext.Providers com.fasterxml.jackson.jakarta.rs.yaml.JacksonYAMLProvider._providers", e);
        }
        return provider;
    }

    /**
     * Runtime exceptions and errors propagate unchanged; only checked exceptions get wrapped in
     * CreationException.
     */
    @Override
    public JacksonXmlBindYAMLProvider create(CreationalContext context) {
        JacksonXmlBindYAMLProvider instance;
        try {
            instance = doCreate(context);
        }
        catch (RuntimeException | Error e) {
            throw e;
        }
        catch (Exception e) {
            throw new CreationException(e);
        }
        return instance;
    }

    /**
     * The passed context is ignored; a fresh CreationalContextImpl bound to this bean goes to the
     * active Singleton context, which creates the instance on first request and returns the same
     * object afterwards.
     */
    @Override
    public JacksonXmlBindYAMLProvider get(CreationalContext context) {
        Context activeContext = Arc.container().getActiveContext(Singleton.class);
        Object instance = activeContext.get(this, new CreationalContextImpl(this));
        return (JacksonXmlBindYAMLProvider) instance;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return JacksonXmlBindYAMLProvider.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof InjectableBean) {
            return "9cYT2uhJ1jcXnUCSXvitko4d_DA".equals(((InjectableBean) o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps all instances of this class hashing alike, in line with equals
        // comparing only the identifier.
        return -1240882832;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
