/*
 * Describes the application-scoped TransactionSynchronizationRegistry made by
 * NarayanaJtaProducers.transactionSynchronizationRegistry(). Callers of get receive one lazily
 * created client proxy rather than the registry. The proxy is given this bean's identifier and
 * reaches the real instance through the application context, which comes from create. create
 * borrows a host instance in its own creational context, calls the producer method, rejects a null
 * result, then destroys the host. The bean's types are TransactionSynchronizationRegistry and
 * Object.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.transaction.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy;
import jakarta.transaction.TransactionSynchronizationRegistry;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean implements InjectableBean,Supplier {
    private final Set types;
	/**
	 * Volatile so that a proxy built by one thread is fully seen by others; racing threads may
	 * each build one, but all resolve the same bean by identifier.
	 */
	private volatile NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy proxy;
	private final Supplier declaringProviderSupplier;
	/**
	 * Reads the field once into a local so that the null check and the return see the same value.
	 */
	private NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy proxy() {
	NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			proxy = new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_ClientProxy("lmEKIG6swx5tqVnzBfhCqyhD0w0"
			);
			this.proxy = proxy;
		}
		return proxy;
	}
	public NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_bBrh9sABV2TvKl0YN2UrqpBUvbU_Bean(
	Supplier declaringProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			this.types = Sets.of(Class.forName("jakarta.transaction.TransactionSynchronizationRegistry", false, cl),Object.class);
} catch (Throwable t) {
		throw rethrow$(t);
}
	}
	@Override
	public String getIdentifier() {
		return "lmEKIG6swx5tqVnzBfhCqyhD0w0";
	}
	@Override
	public Object get(){
	return this;
	}
	private TransactionSynchronizationRegistry doCreate(
			CreationalContext creationalContext) {
		// A fresh context owned by this bean holds the borrowed host instance, so destroying the
		// host later releases its dependents without touching the caller's context.
		CreationalContextImpl ctx1 = new CreationalContextImpl(this);
			InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier
					.get();
			Object instance = declaringProvider.get(ctx1);
			TransactionSynchronizationRegistry result = ((io.quarkus.narayana.jta.runtime.NarayanaJtaProducers)instance).transactionSynchronizationRegistry();
			// A normal-scoped bean needs a non-null object for its proxy to forward to, so a null
			// result becomes IllegalProductException, thrown before the host is destroyed.
			if (result == null) throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.transactionSynchronizationRegistry()");
			((InjectableBean) declaringProvider).destroy(instance, ctx1);
			return result; 	}
		@Override
	public TransactionSynchronizationRegistry create(CreationalContext creationalContext){
	// Runtime exceptions pass through unchanged; checked ones become CreationException.
	try { return doCreate(creationalContext);} catch (Exception e) {if (e instanceof RuntimeException) {throw e;} else {throw new CreationException(e);}}}
	@Override
	public TransactionSynchronizationRegistry get(CreationalContext creationalContext){
	// Returns the shared proxy and ignores the passed context; the real registry is created on the
	// first call made through the proxy.
	return (TransactionSynchronizationRegistry)proxy();}
	public Set getTypes(){
	return types; }
	public Class getScope(){
	// ApplicationScoped is a normal scope, which is why get returns a proxy and doCreate rejects
	// null.
	return ApplicationScoped.class; }
	public InjectableBean getDeclaringBean(){
	return (InjectableBean)declaringProviderSupplier.get(); }
	public Class getBeanClass(){
	// getBeanClass names the declaring class, while getImplementationClass names the produced
	// registry type.
	return io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.class; }
	public Class getImplementationClass(){
	return TransactionSynchronizationRegistry.class; }
	public Kind getKind(){
	return InjectableBean.Kind.PRODUCER_METHOD; }
	public boolean isSuppressed() {
	return false; }
	@Override
	public boolean equals(Object other) {
	        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof InjectableBean)) return false;
        // Equality depends only on the identifier string, whatever the class of the other bean.
        return "lmEKIG6swx5tqVnzBfhCqyhD0w0".equals(((InjectableBean)other).getIdentifier());}
	@Override
	public int hashCode() {
	// A fixed value, so every instance of this class hashes alike, consistent with
	// identifier-based equality.
	return 1165658931; }
	@Override
	public String toString() {
	return Beans.toString(this); }
	// Rethrows any throwable unchanged without having to declare it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	throw (T) thrown; }
	
}
