/*
 * Mutable holder for memory figures that keeps each raw long count next to its own preformatted
 * text. Nothing here computes one from the other or checks that used and free add up to total, so
 * whoever fills it must set both sides consistently.
 */
package org.keycloak.representations.info;

public class MemoryInfoRepresentation {

    private long total;
    private String totalFormated;
    private long used;
    private String usedFormated;
    private long free;
    /**
     * Stored as a whole number rather than derived here, so any rounding happens in the code that
     * sets it; it stays 0 until set.
     */
    private long freePercentage;
    private String freeFormated;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getTotalFormated() {
        return totalFormated;
    }

    public void setTotalFormated(String totalFormated) {
        this.totalFormated = totalFormated;
    }

    public long getUsed() {
        return used;
    }

    public void setUsed(long used) {
        this.used = used;
    }

    public String getUsedFormated() {
        return usedFormated;
    }

    public void setUsedFormated(String usedFormated) {
        this.usedFormated = usedFormated;
    }

    public long getFree() {
        return free;
    }

    public void setFree(long free) {
        this.free = free;
    }

    public long getFreePercentage() {
        return freePercentage;
    }

    public void setFreePercentage(long freePercentage) {
        this.freePercentage = freePercentage;
    }

    public String getFreeFormated() {
        return freeFormated;
    }

    public void setFreeFormated(String freeFormated) {
        this.freeFormated = freeFormated;
    }
}
