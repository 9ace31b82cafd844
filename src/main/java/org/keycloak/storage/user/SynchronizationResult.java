/*
 * Mutable tally of one sync run: callers raise a counter by reading it and setting it plus one,
 * and they set a human-readable status at the end.
 */
package org.keycloak.storage.user;

public class SynchronizationResult {

    private boolean ignored;
    /**
     * The counters start at zero and the status at null until a caller sets them. The flag above
     * is read through ignored() rather than a getter named isIgnored.
     */
    private int added;
    private int updated;
    private int removed;
    private int failed;
    private String status;

    public boolean ignored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
    }

    public int getUpdated() {
        return updated;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }

    public int getRemoved() {
        return removed;
    }

    public void setRemoved(int removed) {
        this.removed = removed;
    }

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
