/*
 * Bean holding a processor count as a long; it reads 0 until set.
 */
package org.keycloak.representations.info;

public class CpuInfoRepresentation {

    private long processorCount;

    public long getProcessorCount() {
        return processorCount;
    }

    public void setProcessorCount(long processorCount) {
        this.processorCount = processorCount;
    }
}
