/*
 * Describes the singleton TransactionManager made by NarayanaJtaProducers.transactionManager().
 * get asks the active Singleton context for the instance, and that context calls create when it
 * holds none yet. create borrows a NarayanaJtaProducers instance from the declaring provider in a
 * fresh creational context, calls the producer method, and destroys the borrowed instance at once.
 * The bean's types are TransactionManager and Object.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;
import jakarta.transaction.TransactionManager;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean implements InjectableBean,Supplier {
    private final Set types;
	/**
	 * Yields the declaring bean's provider; used both to obtain the host instance in doCreate and
	 * as the result of getDeclaringBean.
	 */
	private final Supplier declaringProviderSupplier;
	public NarayanaJtaProducers_ProducerMethod_transactionManager_Os6a0HTynkqxcHcQ_YQRuvEP3gk_Bean(
	Supplier declaringProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			this.types = Sets.of(Class.forName("jakarta.transaction.TransactionManager", false, cl),Object.class);
} catch (Throwable t) {
		throw rethrow$(t);
}
	}
	@Override
	public String getIdentifier() {
		return "XZn1aFYD-9DumRnDI9f7_3MlpDg";
	}
	@Override
	public Object get(){
	return this;
	}
	private TransactionManager doCreate(
			CreationalContext creationalContext) {
	// A new context owned by this bean is used instead of the passed one, so the borrowed host and
	// its dependents are released by the destroy call below rather than kept alongside the result.
	CreationalContextImpl ctx1 = new CreationalContextImpl(this);
			InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier
					.get();
			Object instance = declaringProvider.get(ctx1);
			// The result is returned as is, with no null check.
			TransactionManager result = ((io.quarkus.narayana.jta.runtime.NarayanaJtaProducers)instance).transactionManager();
			 ((InjectableBean) declaringProvider).destroy(instance, ctx1);
			return result;}
	@Override
	public TransactionManager create(CreationalContext creationalContext){
	// Runtime exceptions pass through unchanged; checked ones become CreationException.
	try { return doCreate(creationalContext);} catch (Exception e) {if (e instanceof RuntimeException) {throw e;} else {throw new CreationException(e);}}}
	@Override
	public TransactionManager get(CreationalContext creationalContext){
	ArcContainer container = Arc.container();
			Context context = container.getActiveContext(Singleton.class);
				// A new creational context is passed on each call; the Singleton context uses it
				// when it must create the instance.
				return (TransactionManager) context.get(this, new CreationalContextImpl(this));}
	public Set getTypes(){
	return types; }
	public Class getScope(){
	return Singleton.class; }
	public InjectableBean getDeclaringBean(){
	return (InjectableBean)declaringProviderSupplier.get(); }
	public Class getBeanClass(){
	// getBeanClass names the declaring class, while getImplementationClass names the produced
	// TransactionManager type.
	return io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.class; }
	public Class getImplementationClass(){
	return TransactionManager.class; }
	public Kind getKind(){
	return InjectableBean.Kind.PRODUCER_METHOD; }
	public boolean isSuppressed() {
	return false; }
	@Override
	public boolean equals(Object other) {
	        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof InjectableBean)) return false;
        // Equality depends only on the identifier string.
        return "XZn1aFYD-9DumRnDI9f7_3MlpDg".equals(((InjectableBean)other).getIdentifier());}
	@Override
	public int hashCode() {
	return -14597166; }
	@Override
	public String toString() {
	return Beans.toString(this); }
	// Rethrows any throwable unchanged without having to declare it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	throw (T) thrown; }
	
}
