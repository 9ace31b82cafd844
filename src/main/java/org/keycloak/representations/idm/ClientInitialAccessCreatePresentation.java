/*
 * Input shape for creating client initial access, holding an expiration, a count and a list of web
 * origins, all optional.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientInitialAccessCreatePresentation {

    /**
     * Expiration and count are boxed Integers, so a value left out stays null instead of turning
     * into 0.
     */
    private Integer expiration;
    private Integer count;
    private List<String> webOrigins;

    public Integer getExpiration() {
        return expiration;
    }

    public void setExpiration(Integer expiration) {
        this.expiration = expiration;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<String> getWebOrigins() {
        return webOrigins;
    }

    public void setWebOrigins(List<String> webOrigins) {
        this.webOrigins = webOrigins;
    }
}
