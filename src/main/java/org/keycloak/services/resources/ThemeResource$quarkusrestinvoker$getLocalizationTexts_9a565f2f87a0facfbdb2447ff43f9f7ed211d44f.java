/*
 * Calls ThemeResource.getLocalizationTexts on an untyped target with five positional parameters.
 * The IOException it declares passes out of invoke, which declares no checked exception, via
 * rethrow$.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ThemeResource$quarkusrestinvoker$getLocalizationTexts_9a565f2f87a0facfbdb2447ff43f9f7ed211d44f implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        try {
            // Slots 0 to 3 are cast to String. Slot 4 is cast to Boolean and unboxed to the
            // boolean parameter, so a null there throws NullPointerException.
            return ((ThemeResource)target).getLocalizationTexts(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]), ((java.lang.Boolean)parameters[4]));
        } catch (java.lang.Throwable thrown) {
            // T is inferred as an unchecked type at this call, so the compiler accepts the throw,
            // and the original throwable propagates unwrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @java.lang.SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails here. The method never returns
        // normally; its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
