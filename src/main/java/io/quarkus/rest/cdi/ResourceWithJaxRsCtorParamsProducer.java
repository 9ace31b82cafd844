/*
 * A singleton CDI bean with private helpers that each read one request parameter as a String: a
 * header, query, matrix or cookie parameter by name, or a path parameter by index. Each helper
 * takes the request from CurrentRequestManager.get(), builds a new extractor for that kind of
 * parameter and casts its result to String. Because nothing is kept between calls, the one shared
 * instance holds no state for any request.
 */
package io.quarkus.rest.cdi;

import jakarta.inject.Singleton;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.core.parameters.CookieParamExtractor;
import org.jboss.resteasy.reactive.server.core.parameters.HeaderParamExtractor;
import org.jboss.resteasy.reactive.server.core.parameters.MatrixParamExtractor;
import org.jboss.resteasy.reactive.server.core.parameters.PathParamExtractor;
import org.jboss.resteasy.reactive.server.core.parameters.QueryParamExtractor;

@Singleton
public class ResourceWithJaxRsCtorParamsProducer {

    private ResteasyReactiveRequestContext getContext() {
        return CurrentRequestManager.get();
    }

    private String getHeaderParam(String param) {
        ResteasyReactiveRequestContext context = getContext();

        // A new extractor is built on each call, so the bean never stores a parameter name or a
        // request.
        HeaderParamExtractor headerParamExtractor = new HeaderParamExtractor(param, true);

        return (String) headerParamExtractor.extractParameter(context);
    }

    private String getQueryParam(String param) {
        ResteasyReactiveRequestContext context = getContext();

        QueryParamExtractor queryParamExtractor = new QueryParamExtractor(param, true, false, null);

        return (String) queryParamExtractor.extractParameter(context);
    }

    private String getPathParam(int index) {
        ResteasyReactiveRequestContext context = getContext();

        // A path parameter is chosen by its index, not by its name, so the caller must know where
        // it sits among the matched parameters.
        PathParamExtractor pathParamExtractor = new PathParamExtractor(index, false, true);

        return (String) pathParamExtractor.extractParameter(context);
    }

    private String getMatrixParam(String param) {
        ResteasyReactiveRequestContext context = getContext();

        MatrixParamExtractor matrixParamExtractor = new MatrixParamExtractor(param, true, false);

        return (String) matrixParamExtractor.extractParameter(context);
    }

    private String getCookieParam(String param) {
        ResteasyReactiveRequestContext context = getContext();

        // The second argument is null, which fits the String cast below that returns the raw
        // cookie value.
        CookieParamExtractor cookieParamExtractor = new CookieParamExtractor(param, null);

        return (String) cookieParamExtractor.extractParameter(context);
    }
}
