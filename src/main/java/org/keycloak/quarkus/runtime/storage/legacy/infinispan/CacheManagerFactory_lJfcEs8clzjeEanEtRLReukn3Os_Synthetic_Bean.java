/*
 * Describes an application-scoped synthetic CacheManagerFactory bean to the ArC container. The
 * instance itself comes from a Function registered in ArcRecorder.syntheticBeanProviders under a
 * fixed key: create calls doCreate, which wraps the creational context with empty params and
 * references, then createSynthetic applies that Function. Injection points instead receive a
 * single client proxy from get(CreationalContext), built lazily, which resolves the real instance
 * when called. Failures become CreationException or are rethrown unchecked.
 */
package org.keycloak.quarkus.runtime.storage.legacy.infinispan;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_Bean
        implements
        InjectableBean,
        Supplier {

    /**
     * Bean types exposed for resolution: Object and CacheManagerFactory.
     */
    private final Set types;
    /**
     * Cached client proxy; volatile so a proxy set by one thread is visible to others.
     */
    private volatile CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_ClientProxy proxy;
    private final Map params;

    /**
     * Builds the proxy on first call and reuses it afterwards.
     */
    private CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_ClientProxy proxy() {
        CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_ClientProxy v = this.proxy;
        if (v == null) {
            v = new CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_ClientProxy("lJfcEs8clzjeEanEtRLReukn3Os");
            this.proxy = v;
        }
        return v;
    }

    public CacheManagerFactory_lJfcEs8clzjeEanEtRLReukn3Os_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // CacheManagerFactory is loaded by name without initialization through the context
            // class loader; a load failure is rethrown from the constructor.
            this.types = Sets.of(new Object[] { java.lang.Object.class, Class.forName(
                    "org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory", false, classLoader) });
            // No parameters are configured, so the synthetic context receives an empty map.
            this.params = Collections.emptyMap();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getIdentifier() {
        return "lJfcEs8clzjeEanEtRLReukn3Os";
    }

    /**
     * Returns the bean descriptor itself, not a CacheManagerFactory instance.
     */
    public Object get() {
        return this;
    }

    /**
     * Turns the provider result into the instance or a CreationException; a null result is
     * rejected because the bean is normal scoped.
     */
    private CacheManagerFactory doCreate(CreationalContext creationalContext) {
        try {
            Map references = Collections.emptyMap();
            Map params = this.params;
            SyntheticCreationalContextImpl syntheticContext = new SyntheticCreationalContextImpl(creationalContext, params, references);
            CacheManagerFactory instance;

            try {
                instance = this.createSynthetic(syntheticContext);
            } catch (Exception e) {
                // The message holds the bean identifier and the cause's toString, with the cause
                // attached.
                String message = "Error creating synthetic bean [";
                message = message + "lJfcEs8clzjeEanEtRLReukn3Os";
                message = message + "]: ";
                message = message + e.toString();
                throw new CreationException(message, e);
            }

            if (instance != null) {
                return instance;
            } else {
                String message = "Null contextual instance was produced by a normal scoped synthetic bean: ";
                message = message + this.toString();
                throw new CreationException(message);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private CacheManagerFactory createSynthetic(SyntheticCreationalContext context) {
        try {
            // The key must match the one the provider Function was registered under; a missing
            // entry means it has not been registered yet.
            Function provider = (Function) ArcRecorder.syntheticBeanProviders
                    .get("org_keycloak_quarkus_runtime_storage_legacy_infinispan_CacheManagerFactory_8edadefd29d708e52aa98e01d72c29a42a4a7652");
            if (provider != null) {
                return (CacheManagerFactory) provider.apply(context);
            } else {
                throw new CreationException("Synthetic bean instance for org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory not initialized yet: org_keycloak_quarkus_runtime_storage_legacy_infinispan_CacheManagerFactory_8edadefd29d708e52aa98e01d72c29a42a4a7652\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checked exceptions from doCreate are wrapped in CreationException, while RuntimeExceptions
     * pass through unchanged.
     */
    public CacheManagerFactory create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                } else {
                    throw new CreationException(e);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The creational context is ignored; every caller gets the same proxy.
     */
    public CacheManagerFactory get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return CacheManagerFactory.class;
    }

    public Class getImplementationClass() {
        return CacheManagerFactory.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    /**
     * Beans are equal when they are the same object or share this bean's identifier.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "lJfcEs8clzjeEanEtRLReukn3Os".equals(((InjectableBean) other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * A fixed constant, kept consistent with equals since equal beans share an identifier.
     */
    public int hashCode() {
        return 2049650672;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
