/*
 * Registers the application-scoped ConfigProducer bean with the ArC container by reporting its
 * identifier, types and scope, building intercepted instances and handing out a client proxy in
 * place of the instance. create builds a ConfigProducer_Subclass that is given the interceptor
 * from the supplied provider. get always returns one lazily built ConfigProducer_ClientProxy,
 * which later finds the real instance through the container. Equality rests on the identifier
 * string alone.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/*
 * SmallRye-Config: io.smallrye.config.inject.ConfigProducer
 */
public class ConfigProducer_Bean implements InjectableBean, Supplier {

	/**
	 * Kept volatile so that a proxy written by one thread is seen fully built by other threads.
	 */
	private volatile ConfigProducer_ClientProxy proxy;

	private ConfigProducer_ClientProxy proxy() {
		// There is no lock, so two threads racing here may each build a proxy and the last write
		// wins; both proxies name the same bean identifier.
		ConfigProducer_ClientProxy v = proxy;
		if (v == null) {
			v = new ConfigProducer_ClientProxy("iZGYwDBf1UldOm0SA3hiOVDTbQo");
			proxy = v;
		}
		return v;
	}

	private final Set types;

	private final Supplier interceptorProviderSupplier;

	public ConfigProducer_Bean(Supplier interceptorProviderSupplier) {
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			this.interceptorProviderSupplier = interceptorProviderSupplier;
			// The false argument loads the class without running its static initializer; any
			// failure, such as ClassNotFoundException, is thrown unchanged through rethrow.
			types = Sets.of(Class.forName("io.smallrye.config.inject.ConfigProducer", false, loader), Object.class);
		} catch (Throwable t) { throw rethrow(t); }
	}

	public String getIdentifier() {
		return "iZGYwDBf1UldOm0SA3hiOVDTbQo";
	}

	public Object get() {
		return this;
	}

	private ConfigProducer doCreate(CreationalContext creationalContext) {
		// The interceptor is fetched again from the provider on every creation, not cached.
		InjectableInterceptor interceptorInstance = (InjectableInterceptor) interceptorProviderSupplier.get();
		ConfigProducer instance = new ConfigProducer_Subclass(creationalContext, interceptorInstance);
		((ConfigProducer_Subclass)instance).arc$markConstructed();
		return instance;
	}

	public ConfigProducer create(CreationalContext creationalContext) {
		try {
			return doCreate(creationalContext);
		} catch (Exception e) {
			// Runtime exceptions pass through as they are, and checked ones are wrapped in
			// CreationException.
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			else
				throw new CreationException(e);
		}
	}

	public ConfigProducer get(CreationalContext creationalContext) {
		// The creational context is ignored, because callers get the shared proxy and never a new
		// instance.
		return proxy();
	}

	public Set getTypes() {
		return types;
	}

	public Class getScope() {
		return ApplicationScoped.class;
	}

	public java.lang.Class getBeanClass() {
		return ConfigProducer.class;
	}

	public boolean isSuppressed() {
		return false;
	}

	public boolean equals(Object o) {
		// Any InjectableBean that reports the same identifier counts as equal, even if it is not
		// this class.
		return this == o ? true : o != null ? o instanceof InjectableBean ? "iZGYwDBf1UldOm0SA3hiOVDTbQo".equals(((InjectableBean)o).getIdentifier()) : false : false;
	}

	public int hashCode() {
		return 1319345157;
	}

	public String toString() {
		return Beans.toString(this);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// T is inferred as RuntimeException at the call site and the cast is erased, so the
		// original throwable escapes as it is.
		throw (T) t;
	}
}
