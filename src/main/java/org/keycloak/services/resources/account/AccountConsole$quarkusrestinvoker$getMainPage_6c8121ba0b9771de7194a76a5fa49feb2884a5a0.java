/*
 * Adapts the getMainPage endpoint: invoke casts the target to AccountConsole, passes parameters[0]
 * as a String and returns the page result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountConsole$quarkusrestinvoker$getMainPage_6c8121ba0b9771de7194a76a5fa49feb2884a5a0  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        try {
            // A non-String first parameter fails with ClassCastException, which is rethrown like
            // any other failure.
            return ((AccountConsole)target).getMainPage(((java.lang.String)parameters[0]));
        } catch (java.lang.Throwable thrown) {
            // Every throwable, checked ones included, passes out of invoke unwrapped and
            // undeclared.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @java.lang.SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
