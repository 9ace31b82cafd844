/*
 * Adapts a NativeInvalidDefinitionExceptionMapper singleton to the ResteasyReactiveExceptionMapper
 * contract. A throwable that comes with a ServerRequestContext is cast to
 * InvalidDefinitionException, and the resource info of the matched request target is resolved. The
 * exception and that resource info are then handed to the delegate. The context-free toResponse
 * overloads always end in an IllegalStateException, so callers must use the overloads that take a
 * context.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.mappers;

import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;

import io.quarkus.arc.Unremovable;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.SimpleResourceInfo;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.mapping.RuntimeResource;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveExceptionMapper;
import org.jboss.resteasy.reactive.server.spi.ServerRequestContext;

@Singleton
@Unremovable
public class NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c implements ResteasyReactiveExceptionMapper {
   private final NativeInvalidDefinitionExceptionMapper delegate;

   @Inject
   public NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c(NativeInvalidDefinitionExceptionMapper delegate) {
      this.delegate = delegate;
   }

   /**
    * Reached from toResponse(Throwable) and always throws, because the delegate's toResponse needs
    * a SimpleResourceInfo that can only be derived from a request context.
    */
   public Response toResponse(InvalidDefinitionException e) {
      throw new IllegalStateException("This should never be called");
   }

   public Response toResponse(Throwable e) {
      return this.toResponse((InvalidDefinitionException)e);
   }

   /**
    * The cast selects the InvalidDefinitionException overload below at compile time, so a
    * throwable of any other type fails here with ClassCastException before the delegate is
    * reached.
    */
   public Response toResponse(Throwable e, ServerRequestContext context) {
      return this.toResponse((InvalidDefinitionException)e, context);
   }

   public Response toResponse(InvalidDefinitionException e, ServerRequestContext context) {
      // The server context is expected to be the ResteasyReactiveRequestContext implementation,
      // since getTarget is only available there.
      ResteasyReactiveRequestContext requestContext = (ResteasyReactiveRequestContext)context;
      NativeInvalidDefinitionExceptionMapper delegate = this.delegate;
      SimpleResourceInfo resourceInfo;
      // When no resource method was matched, getTarget is null and the shared NullValues instance
      // is passed instead, so this branch never hands the delegate a null resource info.
      if (requestContext.getTarget() != null) {
         resourceInfo = ((RuntimeResource)requestContext.getTarget()).getSimplifiedResourceInfo();
      } else {
         resourceInfo = SimpleResourceInfo.NullValues.INSTANCE;
      }

      return delegate.toResponse(e, resourceInfo);
   }
}
