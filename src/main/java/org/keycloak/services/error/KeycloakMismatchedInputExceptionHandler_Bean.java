/*
 * Tells the Arc container how to build and look up the one KeycloakMismatchedInputExceptionHandler
 * instance. The constructor stores a supplier for the KeycloakSession provider and loads the
 * bean's types by name. A request goes through get to the active Singleton context, which calls
 * create when no instance exists. create runs doCreate, which constructs the handler and sets its
 * session field from that provider.
 */
package org.keycloak.services.error;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

import org.keycloak.models.KeycloakSession;

public class KeycloakMismatchedInputExceptionHandler_Bean implements InjectableBean, Supplier {
  /**
   * Supplies the InjectableReferenceProvider for KeycloakSession; it is only consulted inside
   * doCreate, so the session is looked up when the handler is built.
   */
  private final Supplier sessionProviderSupplier;

  private final Set types;

  public KeycloakMismatchedInputExceptionHandler_Bean(Supplier sessionProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.sessionProviderSupplier = sessionProviderSupplier;
      // The classes load without being initialized; ExceptionMapper<MismatchedInputException>, the
      // handler class and Object are the types the container can match to this bean.
      this.types = Sets.of(new ParameterizedTypeImpl(Class.forName("jakarta.ws.rs.ext.ExceptionMapper", false, contextClassLoader), new Type[] {Class.forName("com.fasterxml.jackson.databind.exc.MismatchedInputException", false, contextClassLoader)}, null), Class.forName("org.keycloak.services.error.KeycloakMismatchedInputExceptionHandler", false, contextClassLoader), Object.class);
    }
    catch (Throwable e) {
      // rethrow never returns; throw here only satisfies the compiler, and a loading failure such
      // as ClassNotFoundException leaves unwrapped.
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "AmdRL0xhgsa7qSGa5AlxUsOzbck";
  }

  public Object get() {
    return this;
  }

  private KeycloakMismatchedInputExceptionHandler doCreate(final CreationalContext creationalContext) {
    KeycloakMismatchedInputExceptionHandler instance = new KeycloakMismatchedInputExceptionHandler();
    try {
      Supplier sessionSupplier = sessionProviderSupplier;

      InjectableReferenceProvider <?> reference = (InjectableReferenceProvider <?>) sessionSupplier.get();
      // Making the session's context a child of the handler's places objects created for the
      // session under the handler.
      CreationalContextImpl ctx = CreationalContextImpl.child(reference, creationalContext);
      Object injectableReference = reference.get(ctx);
      instance.session = (KeycloakSession) injectableReference;
    }
    catch (RuntimeException e) {
      // Only unchecked exceptions are caught; they are rethrown with a message that names the
      // session field, and the original stays as the cause.
      throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.error.KeycloakMismatchedInputExceptionHandler.session", e);
    }
    return instance;
  }

  public KeycloakMismatchedInputExceptionHandler create(final CreationalContext creationalContext) {
    try {
      return doCreate(creationalContext);
    }
    catch (Exception e) {
      // Unchecked failures are rethrown as they are; any other Exception becomes the cause of a
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException )e;
      }
      throw new CreationException(e);
    }
  }

  public KeycloakMismatchedInputExceptionHandler get(CreationalContext creationalContext) {
    // The argument is ignored; a new context for this bean goes to the Singleton context, which
    // returns its stored handler or builds one through create.
    return (KeycloakMismatchedInputExceptionHandler)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return KeycloakMismatchedInputExceptionHandler.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Any InjectableBean whose identifier matches is equal, regardless of its class.
    if (o instanceof InjectableBean) {
      InjectableBean other = (InjectableBean)o;
      return ("AmdRL0xhgsa7qSGa5AlxUsOzbck").equals(other.getIdentifier());
    }
    return false;
  }

  public int hashCode() {
    return 1855478077;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Lets checked exceptions pass through without being declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
