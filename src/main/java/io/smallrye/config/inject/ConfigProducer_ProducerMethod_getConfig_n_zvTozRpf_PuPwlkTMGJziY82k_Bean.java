/*
 * Exposes the SmallRyeConfig returned by ConfigProducer.getConfig() as a producer-method bean of
 * types Serializable, Config, SmallRyeConfig and Object. create resolves the declaring
 * ConfigProducer through the supplied provider, unwraps its client proxy to the contextual
 * instance and calls getConfig on it. get calls create on every request and attaches the result to
 * the caller's creational context only when that context already holds dependent instances. The
 * same supplier serves as reference provider and as declaring bean, so what it returns must be
 * both.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

/*
 * SmallRye-Config: io.smallrye.config.inject.ConfigProducer#getConfig
 */
public class ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean implements InjectableBean, Supplier {

	private final Set types;

	/**
	 * Yields an object cast both to InjectableReferenceProvider in doCreate and to InjectableBean
	 * in getDeclaringBean.
	 */
	private final Supplier declaringProviderSupplier;

	public ConfigProducer_ProducerMethod_getConfig_n_zvTozRpf_PuPwlkTMGJziY82k_Bean(Supplier declaringProviderSupplier) {
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			// Types are loaded through the context class loader without initialization; a missing
			// class is thrown unchanged through rethrow.
			types = Sets.of(Serializable.class, Class.forName("org.eclipse.microprofile.config.Config", false, loader), Class.forName("io.smallrye.config.SmallRyeConfig", false, loader), Object.class);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public String getIdentifier() {
		return "Cpbmp8PpqVZ-9gJT2ESlyl9KDC8";
	}

	public Object get() {
		return this;
	}

	private SmallRyeConfig doCreate(CreationalContext creationalContext) {
		// A fresh context owned by this bean is used to resolve the declaring bean, and the
		// caller's context is not passed along.
		CreationalContextImpl ctx1 = new CreationalContextImpl(this);
		// The provider returns the client proxy; unwrapping it with arc_contextualInstance means
		// getConfig runs on the real ConfigProducer instead of through the proxy.
		return ((ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
				.get(ctx1)).arc_contextualInstance()).getConfig();
	}

	public SmallRyeConfig create(CreationalContext creationalContext) {
		try {
			return doCreate(creationalContext);
		} catch (Exception e) {
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			else
				throw new CreationException(e);
		}
	}

	public SmallRyeConfig get(CreationalContext creationalContext) {
		// No caching here: each request calls create, which runs getConfig again.
		SmallRyeConfig instance = create(creationalContext);
		// The cast requires a CreationalContextImpl; any other CreationalContext implementation
		// throws ClassCastException.
		if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
			return instance;
		}
		// Links the instance to the parent context so it is handled together with the parent's
		// other dependents.
		CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
		return instance;
	}

	public Set getTypes() {
		return types;
	}

	public InjectableBean getDeclaringBean() {
		return (InjectableBean) declaringProviderSupplier.get();
	}

	public java.lang.Class getBeanClass() {
		return ConfigProducer.class;
	}

	public Class getImplementationClass() {
		// Differs from getBeanClass: the bean is declared on ConfigProducer but the produced
		// object is a SmallRyeConfig.
		return SmallRyeConfig.class;
	}

	public InjectableBean.Kind getKind() {
		return InjectableBean.Kind.PRODUCER_METHOD;
	}

	public boolean isSuppressed() {
		return false;
	}

	public boolean equals(Object o) {
		// Equality compares only the identifier, the same rule the ConfigProducer bean uses with
		// its own identifier.
		return this == o ? true
				: o != null
						? o instanceof InjectableBean ? "Cpbmp8PpqVZ-9gJT2ESlyl9KDC8".equals(((InjectableBean) o).getIdentifier())
								: false
						: false;
	}

	public int hashCode() {
		return -1679910920;
	}

	public String toString() {
		return Beans.toString(this);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The returned RuntimeException type lets callers write throw rethrow(t), which lets the
		// constructor's final fields count as definitely assigned.
		throw (T) t;
	}
}
