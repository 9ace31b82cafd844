/*
 * Describes ConfigStaticInitCheckInterceptor to the container and builds its instances. The
 * constructor fixes the bean types and a single binding, ConfigStaticInitCheck. create builds the
 * interceptor and injects configValues from the supplied provider, and get also registers the new
 * instance with its parent creational context. intercept forwards around-invoke calls to the
 * instance's aroundInvoke. Equality rests on a fixed identifier string.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigStaticInitCheckInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    private final Set bindings;
    private final Supplier injectProviderSupplier1;

    public ConfigStaticInitCheckInterceptor_Bean(Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loads the class with initialize=false so that resolving the type runs no static
            // initializer; any failure leaves unwrapped through rethrow.
            this.types = Sets.of(Class.forName("io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor", false, classLoader), Object.class);
        } catch (Throwable e) {
            throw rethrow(e);
        }
        Set bindings = new HashSet();
        bindings.add(ConfigStaticInitCheck_ArcAnnotationLiteral.INSTANCE);
        this.bindings = bindings;
    }

    public String getIdentifier() {
        return "n_nlcnbOE2DR3HKFMS-iFTk3T2U";
    }

    @Override
    public Object get() {
        // As a Supplier the bean yields itself, so it can be passed wherever a supplier of this
        // bean is expected.
        return this;
    }

    private ConfigStaticInitCheckInterceptor doCreate(CreationalContext creationalContext) {
        ConfigStaticInitCheckInterceptor instance = new ConfigStaticInitCheckInterceptor();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // The child creational context ties the injected ConfigStaticInitValues instance to
            // this interceptor's context; any RuntimeException is rewrapped with a message naming
            // the injected field.
            instance.configValues = (ConfigStaticInitValues) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.quarkus.arc.runtime.ConfigStaticInitValues io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor.configValues", e);
        }
        return instance;
    }

    public ConfigStaticInitCheckInterceptor create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public ConfigStaticInitCheckInterceptor get(CreationalContext creationalContext) {
        ConfigStaticInitCheckInterceptor instance = create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return ConfigStaticInitCheckInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    /**
     * Only around-invoke is supported; intercept returns null for any other type, which this
     * method already rules out.
     */
    public boolean intercepts(InterceptionType type) {
        return InterceptionType.AROUND_INVOKE.equals(type);
    }

    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return ((ConfigStaticInitCheckInterceptor) instance).aroundInvoke(ctx);
        }
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public boolean equals(Object other) {
        // Equal to any InjectableBean that reports the same identifier, so equality does not
        // depend on object identity; the constant hashCode keeps such equal beans hashing alike.
        return this == other || other instanceof InjectableBean && "n_nlcnbOE2DR3HKFMS-iFTk3T2U".equals(((InjectableBean) other).getIdentifier());
    }

    public int hashCode() {
        return -677678451;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged while the
        // signature claims RuntimeException, which lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
