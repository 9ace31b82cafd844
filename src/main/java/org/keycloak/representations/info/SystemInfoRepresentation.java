/*
 * Flat holder of descriptive strings about the running server, its JVM, its operating system and
 * its user environment, plus one numeric uptime. Every value is set from outside and read back
 * unchanged, with no parsing, formatting or validation here. All string fields start null, and
 * uptimeMillis starts at 0.
 */
package org.keycloak.representations.info;

public class SystemInfoRepresentation {

    private String version;
    /**
     * Server time is kept as text, so its format is whatever the caller wrote, and it cannot be
     * compared as a time without parsing.
     */
    private String serverTime;
    /**
     * The text uptime and uptimeMillis are separate fields, and nothing keeps them in step, so
     * setting one does not change the other.
     */
    private String uptime;
    /**
     * A primitive long, so a value that was never set reads as 0 rather than null; a two-hour
     * uptime, for example, would be stored as 7200000.
     */
    private long uptimeMillis;
    /**
     * The Java and OS fields are independent strings, each copied in by its own setter with no
     * grouping or cross-check.
     */
    private String javaVersion;
    private String javaVendor;
    private String javaVm;
    private String javaVmVersion;
    private String javaRuntime;
    private String javaHome;
    private String osName;
    private String osArchitecture;
    private String osVersion;
    /**
     * The file encoding is stored as a name string, not a Charset, so an unknown name is accepted
     * as it is.
     */
    private String fileEncoding;
    private String userName;
    private String userDir;
    /**
     * Timezone and locale are plain strings as well, so no ZoneId or Locale lookup happens when
     * they are set.
     */
    private String userTimezone;
    private String userLocale;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public void setUptimeMillis(long uptimeMillis) {
        this.uptimeMillis = uptimeMillis;
    }

    public String getJavaVersion() {
        return javaVersion;
    }

    public void setJavaVersion(String javaVersion) {
        this.javaVersion = javaVersion;
    }

    public String getJavaVendor() {
        return javaVendor;
    }

    public void setJavaVendor(String javaVendor) {
        this.javaVendor = javaVendor;
    }

    public String getJavaVm() {
        return javaVm;
    }

    public void setJavaVm(String javaVm) {
        this.javaVm = javaVm;
    }

    public String getJavaVmVersion() {
        return javaVmVersion;
    }

    public void setJavaVmVersion(String javaVmVersion) {
        this.javaVmVersion = javaVmVersion;
    }

    public String getJavaRuntime() {
        return javaRuntime;
    }

    public void setJavaRuntime(String javaRuntime) {
        this.javaRuntime = javaRuntime;
    }

    public String getJavaHome() {
        return javaHome;
    }

    public void setJavaHome(String javaHome) {
        this.javaHome = javaHome;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsArchitecture() {
        return osArchitecture;
    }

    public void setOsArchitecture(String osArchitecture) {
        this.osArchitecture = osArchitecture;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getFileEncoding() {
        return fileEncoding;
    }

    public void setFileEncoding(String fileEncoding) {
        this.fileEncoding = fileEncoding;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDir() {
        return userDir;
    }

    public void setUserDir(String userDir) {
        this.userDir = userDir;
    }

    public String getUserTimezone() {
        return userTimezone;
    }

    public void setUserTimezone(String userTimezone) {
        this.userTimezone = userTimezone;
    }

    public String getUserLocale() {
        return userLocale;
    }

    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }
}
