/*
 * A factory type for DBLockProvider that also receives the lock recheck and wait timeout values
 * through setTimeouts.
 */
package org.keycloak.models.dblock;

import org.keycloak.provider.ProviderFactory;

public interface DBLockProviderFactory extends ProviderFactory<DBLockProvider> {

    void setTimeouts(long lockRecheckTimeMillis, long lockWaitTimeoutMillis);
}
