package org.keycloak.provider;

/**
 * Turns an exception of a store into one that the services understand, or returns null if it knows none.
 */
public interface ExceptionConverter extends Provider, ProviderFactory<ExceptionConverter> {

    Throwable convert(Throwable e);
}
