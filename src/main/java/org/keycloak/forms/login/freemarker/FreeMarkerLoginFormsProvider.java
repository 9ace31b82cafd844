package org.keycloak.forms.login.freemarker;

import org.keycloak.forms.login.LoginFormsProvider;

public class FreeMarkerLoginFormsProvider implements LoginFormsProvider {

    @Override
    public void close() {
    }
}
