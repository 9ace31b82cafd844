/*
 * Plain bean for one granted scope, with an id, a name and a display text; the tree-based
 * deserializer in this package fills it and the field-by-field serializer writes it.
 */
package org.keycloak.representations.account;

public class ConsentScopeRepresentation {

    private String id;
    private String name;
    private String displayText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
}
