/*
 * Models the registered claims of a JSON Web Token as a Jackson bean and keeps every other claim
 * in a map. Known claim names bind to their typed properties. Any unknown JSON name goes through
 * the any-setter into otherClaims, and the any-getter writes those entries back out as top-level
 * claims, so unknown claims survive a read followed by a write.
 */
package org.keycloak.representations;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JsonWebToken {

    private String id;
    /**
     * exp, nbf and iat are unannotated Longs, so they serialize under their own names and stay
     * null when absent.
     */
    private Long exp;
    private Long nbf;
    private Long iat;
    private String issuer;
    /**
     * Held as a String array even when there is a single audience.
     */
    private String[] audience;
    private String subject;
    private String type;
    private String issuedFor;
    /**
     * Created with the object so the any-setter never meets a null map; it is protected, so
     * subclasses use the same map.
     */
    protected Map<String, Object> otherClaims = new HashMap<>();

    @JsonProperty("jti")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getExp() {
        return exp;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public Long getNbf() {
        return nbf;
    }

    public void setNbf(Long nbf) {
        this.nbf = nbf;
    }

    public Long getIat() {
        return iat;
    }

    public void setIat(Long iat) {
        this.iat = iat;
    }

    @JsonProperty("iss")
    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    @JsonProperty("aud")
    public String[] getAudience() {
        return audience;
    }

    public void setAudience(String[] audience) {
        this.audience = audience;
    }

    @JsonProperty("sub")
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @JsonProperty("typ")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("azp")
    public String getIssuedFor() {
        return issuedFor;
    }

    public void setIssuedFor(String issuedFor) {
        this.issuedFor = issuedFor;
    }

    /**
     * The claims of the token that have no property of their own (e.g. those of custom protocol mappers).
     */
    @JsonAnyGetter
    public Map<String, Object> getOtherClaims() {
        return otherClaims;
    }

    @JsonAnySetter
    public void setOtherClaims(String name, Object value) {
        // A name that arrives twice keeps only the later value, because put replaces the earlier
        // one.
        otherClaims.put(name, value);
    }
}
