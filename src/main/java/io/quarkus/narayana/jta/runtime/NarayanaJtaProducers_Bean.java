/*
 * Describes NarayanaJtaProducers to the container as a bean with no injected members and no scope
 * declared here. create calls the no-argument constructor, and get makes a fresh instance on every
 * call. The producer-method beans below cast their declaring provider's instance to this class,
 * call one producer method on it, then destroy it.
 */
package io.quarkus.narayana.jta.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class NarayanaJtaProducers_Bean implements InjectableBean,Supplier {
    private final Set types;
	public NarayanaJtaProducers_Bean(
	 ) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			// These are the types injection points can match: Object and NarayanaJtaProducers, the
			// latter loaded without initialization.
			this.types = Sets.of(Object.class,Class.forName("io.quarkus.narayana.jta.runtime.NarayanaJtaProducers", false, cl));
} catch (Throwable t) {
		// Throws the caught throwable itself, so a missing class surfaces as
		// ClassNotFoundException without being declared.
		throw rethrow$(t);
}
	}
	@Override
	public String getIdentifier() {
		return "SOYpzBcoriFO7iRRNVTq1bygrMA";
	}
	@Override
	public Object get(){
	return this;
	}
	private NarayanaJtaProducers doCreate(
			CreationalContext creationalContext) {
	return new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers();}
	@Override
	public NarayanaJtaProducers create(CreationalContext creationalContext){
	// Runtime exceptions pass through unchanged; checked ones are wrapped in CreationException.
	try { return doCreate(creationalContext);} catch (Exception e) {if (e instanceof RuntimeException) {throw e;} else {throw new CreationException(e);}}}
	@Override
	public NarayanaJtaProducers get(CreationalContext creationalContext){
	// Every call creates a new instance. It is added to the parent context only when the given
	// context already holds dependent instances; otherwise it is returned without that step.
	NarayanaJtaProducers result = create(creationalContext);
			if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
			CreationalContextImpl.addDependencyToParent(this, result, creationalContext);
			}
			return result;}
	public Set getTypes(){
	return types; }
	public Class getBeanClass(){
	return io.quarkus.narayana.jta.runtime.NarayanaJtaProducers.class; }
	public boolean isSuppressed() {
	return false; }
	@Override
	public boolean equals(Object other) {
	        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof InjectableBean)) return false;
        // Equality depends only on the identifier string, not on the class of the other bean.
        return "SOYpzBcoriFO7iRRNVTq1bygrMA".equals(((InjectableBean)other).getIdentifier());}
	@Override
	public int hashCode() {
	return 566363849; }
	@Override
	public String toString() {
	return Beans.toString(this); }
	// Rethrows any throwable unchanged without having to declare it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	throw (T) thrown; }
	
}
