/*
 * Adapts UnauthorizedExceptionMapper to the asynchronous exception mapper interface, so an
 * UnauthorizedException raised during a request is answered by the injected delegate.
 * asyncResponse casts the request context to ResteasyReactiveRequestContext and unwraps its Vert.x
 * RoutingContext. It passes only that routing context to the delegate, then forwards the
 * delegate's result and context to AsyncExceptionMappingUtil.handleUniResponse.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

@jakarta.inject.Singleton
@io.quarkus.arc.Unremovable
public class UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07
        implements org.jboss.resteasy.reactive.server.spi.ResteasyReactiveAsyncExceptionMapper<io.quarkus.security.UnauthorizedException> {
    private final io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper delegate;

    @jakarta.inject.Inject
    public UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07(
            io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void asyncResponse(io.quarkus.security.UnauthorizedException exception,
            org.jboss.resteasy.reactive.server.spi.AsyncExceptionMapperContext context) {
        // A request context of any other type makes this cast throw ClassCastException.
        var requestContext = (org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext) context
                .serverRequestContext();
        // The exception itself is not passed on, so the delegate sees only the routing context.
        var response = delegate.handle(requestContext.unwrap(io.vertx.ext.web.RoutingContext.class));
        org.jboss.resteasy.reactive.server.exceptionmappers.AsyncExceptionMappingUtil.handleUniResponse(response, context);
    }
}
