/*
 * Holds one LDAP entry in memory: DN, RDN attribute name, unique id, object classes and a
 * multi-valued attribute map. The map is a TreeMap ordered by String.CASE_INSENSITIVE_ORDER, so
 * "mail" and "MAIL" reach the same entry.
 */
package org.keycloak.storage.ldap.idm.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An LDAP entry: its DN, the attribute of its RDN, its unique id and its attributes (names compared without case).
 */
public class LDAPObject {

    private String uuid;
    private String dn;
    private String rdnAttributeName;
    private final List<String> objectClasses = new ArrayList<>();
    private final Map<String, List<String>> attributes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public String getRdnAttributeName() {
        return rdnAttributeName;
    }

    public void setRdnAttributeName(String rdnAttributeName) {
        this.rdnAttributeName = rdnAttributeName;
    }

    public List<String> getObjectClasses() {
        return objectClasses;
    }

    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    public String getAttributeAsString(String name) {
        List<String> values = attributes.get(name);
        // Returns only the first value, or null when the attribute is absent or has no values.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> getAttributeAsList(String name) {
        // An absent attribute gives an immutable empty list. A present one returns the stored list
        // itself, so changes to it alter this object.
        return attributes.getOrDefault(name, List.of());
    }

    public void setSingleAttribute(String name, String value) {
        // A null value stores an empty list, so the attribute stays present with no values.
        setAttribute(name, value == null ? List.of() : List.of(value));
    }

    public void setAttribute(String name, List<String> values) {
        // Copies the given values, so later changes to the caller's list do not reach this object.
        attributes.put(name, new ArrayList<>(values));
    }
}
