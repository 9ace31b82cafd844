/*
 * Describes RequestScopedTransaction to the Arc container as a request-scoped bean. It holds the
 * bean's types and hands out one lazily built client proxy as its reference. It builds real
 * instances from three collaborators: the constructor takes suppliers for the UserTransaction and
 * TransactionManager providers, and wraps a CurrentInjectionPointProvider for the configuration,
 * which is the constructor's third parameter (index 2). create resolves all three in child
 * creational contexts and calls the constructor. destroy unwraps the proxy, calls the instance's
 * own destroy, then releases the context, logging any failure instead of throwing it.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.transaction.TransactionManager;
import jakarta.transaction.UserTransaction;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class RequestScopedTransaction_Bean implements InjectableBean,Supplier {
    private final Set types;
	/**
	 * Volatile so that a proxy built by one thread is fully seen by others. Two racing threads may
	 * each build one and the last write wins; both proxies resolve the same bean by identifier.
	 */
	private volatile RequestScopedTransaction_ClientProxy proxy;
	private final Supplier userTransactionProviderSupplier;
	private final Supplier transactionManagerProviderSupplier;
	private final Supplier configurationProviderSupplier;
	/**
	 * Reads the field once into a local so that the null check and the return see the same value.
	 */
	private RequestScopedTransaction_ClientProxy proxy() {
	RequestScopedTransaction_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			proxy = new RequestScopedTransaction_ClientProxy("Eal2KzLEQkBmS8kZbPK6P5s6A0k"
			);
			this.proxy = proxy;
		}
		return proxy;
	}
	public RequestScopedTransaction_Bean(
			Supplier userTransactionProviderSupplier, Supplier transactionManagerProviderSupplier, Supplier  injectionPointSupplier) {
			try {
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.userTransactionProviderSupplier = userTransactionProviderSupplier;
			this.transactionManagerProviderSupplier = transactionManagerProviderSupplier;
			// The configuration parameter's injection point carries only the default qualifiers
			// and no stereotypes.
			Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
			Set stereotypes = Collections.emptySet();
			// The injection point is described as parameter index 2 of the constructor found by
			// its three parameter types, so the configuration provider sees it as the current
			// injection point. FixedValueSupplier hands back this same provider on every get.
			// Class.forName with false loads the class without initializing it.
			this.configurationProviderSupplier =(Supplier ) new FixedValueSupplier(new CurrentInjectionPointProvider(this, injectionPointSupplier, Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", false, cl), qualifiers, stereotypes, Reflections.findConstructor(RequestScopedTransaction.class,UserTransaction.class,TransactionManager.class,TransactionManagerConfiguration.class), 2, false));
			this.types = Sets.of(Class.forName("io.quarkus.narayana.jta.RequestScopedTransaction", false, cl),Object.class);
		} catch (Throwable t) {
			// rethrow$ throws the caught throwable itself (for example a ClassNotFoundException),
			// so the constructor need not declare checked exceptions; its return value is never
			// reached.
			throw rethrow$(t);
		};
		}
	@Override
	public String getIdentifier() {
		return "Eal2KzLEQkBmS8kZbPK6P5s6A0k";
	}
	@Override
	public Object get(){
	// Returns the bean itself, so the bean can act as the Supplier of its own provider.
	return this;
	}
	private void doDestroy(RequestScopedTransaction instance,CreationalContext ctx) {
			((RequestScopedTransaction)ClientProxy.unwrap(instance)).destroy();
			ctx.release();
	}
	public void destroy(RequestScopedTransaction instance,CreationalContext ctx){
	// Any failure during destruction is logged and swallowed, so the caller never sees it. The
	// stack trace is logged only when debug is enabled; otherwise only the throwable's toString
	// follows the message.
	try { doDestroy(instance,ctx);} catch (Throwable t) {
			Logger log = UncaughtExceptions.LOGGER;
			if(log.isDebugEnabled()) {
			log.error("Error occurred while destroying instance of CLASS bean [types=[io.quarkus.narayana.jta.RequestScopedTransaction, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.narayana.jta.RequestScopedTransaction]", t);
			} else {
			StringBuilder builder = new StringBuilder();
			builder.append("Error occurred while destroying instance of CLASS bean [types=[io.quarkus.narayana.jta.RequestScopedTransaction, java.lang.Object], qualifiers=[@Any, @Default], target=io.quarkus.narayana.jta.RequestScopedTransaction]");
			builder.append(": ");
			builder.append(t);
			log.error(builder.toString());
	}}}
	/**
	 * Untyped overload; an argument that is not a RequestScopedTransaction fails here with
	 * ClassCastException, before the logging try block.
	 */
	public void destroy(Object instance,CreationalContext ctx){
	destroy((RequestScopedTransaction)instance,ctx);
	}
	/**
	 * Each dependency is fetched through its provider with a child of the given context, so
	 * anything dependent made for it is released with this instance. The order (user transaction,
	 * transaction manager, configuration) matches the constructor's parameters.
	 */
	private RequestScopedTransaction doCreate(CreationalContext creationalContext) {
			InjectableReferenceProvider declaringProvider1 = (InjectableReferenceProvider) userTransactionProviderSupplier
					.get();
			InjectableReferenceProvider declaringProvider2 = (InjectableReferenceProvider) transactionManagerProviderSupplier
					.get();
			InjectableReferenceProvider declaringProvider3 = (InjectableReferenceProvider) configurationProviderSupplier
					.get();
			UserTransaction userTransaction = (UserTransaction) declaringProvider1.get(CreationalContextImpl.child(declaringProvider1,  creationalContext));
			TransactionManager transactionManager2 = (TransactionManager) declaringProvider2.get(CreationalContextImpl.child(declaringProvider2,  creationalContext));
			TransactionManagerConfiguration transactionManagerConfiguration3 = (TransactionManagerConfiguration) declaringProvider3.get(CreationalContextImpl.child(declaringProvider3,  creationalContext));
			return new RequestScopedTransaction(userTransaction,transactionManager2,transactionManagerConfiguration3);
	}
		@Override
	public RequestScopedTransaction create(CreationalContext creationalContext){
	// Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
	try { return doCreate(creationalContext);} catch (Exception e) {if (e instanceof RuntimeException) {throw e;} else {throw new CreationException(e);}}}
	@Override
	public RequestScopedTransaction get(CreationalContext creationalContext){
	// Returns the shared client proxy, never a new instance; the passed context is ignored, and
	// the real instance is reached per request when the proxy delegates.
	return (RequestScopedTransaction)proxy();}
	public Set getTypes(){
	return types; }
	public Class getScope(){
	return RequestScoped.class; }
	public Class getBeanClass(){
	return RequestScopedTransaction.class; }
	public boolean isSuppressed() {
	return false; }
	@Override
	public boolean equals(Object other) {
	        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof InjectableBean)) return false;
        // Equality depends only on the identifier, so any InjectableBean reporting the same
        // identifier counts as equal whatever its class.
        return "Eal2KzLEQkBmS8kZbPK6P5s6A0k".equals(((InjectableBean)other).getIdentifier());}
	@Override
	public int hashCode() {
	// A fixed value, so every instance of this class hashes alike, consistent with
	// identifier-based equality.
	return -1028609224; }
	@Override
	public String toString() {
	return Beans.toString(this); }
	// Rethrows any throwable unchanged without having to declare it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	throw (T) thrown; }
	
}
