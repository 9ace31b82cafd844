/*
 * Adapts the getWelcomePage endpoint: invoke casts the target to WelcomeResource, calls
 * getWelcomePage with no arguments and returns its result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WelcomeResource$quarkusrestinvoker$getWelcomePage_88e9d8d2443c979657fafa960095f3dcca00c556  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        try {
            return ((WelcomeResource)target).getWelcomePage();
        } catch (java.lang.Throwable thrown) {
            // Any throwable from getWelcomePage, checked or not, leaves invoke as it is, neither
            // wrapped nor declared.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @java.lang.SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
