/*
 * Adapts AuthenticationFailedExceptionMapper to the asynchronous exception mapper interface, so a
 * request that raises AuthenticationFailedException gets its response from the injected delegate.
 * asyncResponse casts the request context to ResteasyReactiveRequestContext and unwraps the Vert.x
 * RoutingContext from it. It passes that and the exception to the delegate, then hands the
 * delegate's result and context to AsyncExceptionMappingUtil.handleUniResponse.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

@jakarta.inject.Singleton
@io.quarkus.arc.Unremovable
public class AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8
        implements
        org.jboss.resteasy.reactive.server.spi.ResteasyReactiveAsyncExceptionMapper<io.quarkus.security.AuthenticationFailedException> {
    private final io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper delegate;

    @jakarta.inject.Inject
    public AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8(
            io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void asyncResponse(io.quarkus.security.AuthenticationFailedException exception,
            org.jboss.resteasy.reactive.server.spi.AsyncExceptionMapperContext context) {
        // The cast expects the server to supply a ResteasyReactiveRequestContext; any other type
        // fails here with ClassCastException.
        var requestContext = (org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext) context
                .serverRequestContext();
        var response = delegate.handle(requestContext.unwrap(io.vertx.ext.web.RoutingContext.class), exception);
        org.jboss.resteasy.reactive.server.exceptionmappers.AsyncExceptionMappingUtil.handleUniResponse(response, context);
    }
}
