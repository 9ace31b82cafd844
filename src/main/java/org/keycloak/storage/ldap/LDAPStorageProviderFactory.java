/*
 * Produces LDAP user storage providers and describes their settings. A static block builds the
 * shared property list once through add. The factory returns that list as its configuration
 * metadata, and validateConfiguration walks it to reject blank required values before checking the
 * URL scheme, filter syntax, bind DN and Kerberos fields. When a provider component is created,
 * onCreate attaches a fixed set of attribute mappers as child components, deriving their read-only
 * and always-read flags from the edit mode. The factory holds no per-instance state, and init,
 * postInit and close are empty.
 */
package org.keycloak.storage.ldap;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.storage.UserStorageProviderFactory;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

/**
 * User federation with an LDAP directory (Active Directory, Red Hat Directory Server, OpenLDAP...).
 */
public class LDAPStorageProviderFactory implements UserStorageProviderFactory<LDAPStorageProvider> {

    /**
     * Filled once by the static block below, in declaration order. getConfigMetadata hands out
     * this same list, and validateConfiguration iterates it to find the required entries.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The argument after the type is the default ("other" here), and every further string
        // becomes one of the selectable options.
        add("vendor", "Vendor", "LDAP vendor (provider).", ProviderConfigProperty.LIST_TYPE, "other",
                "ad", "rhds", "tivoli", "edirectory", "other");
        // Seven properties in this list are marked required, and validateConfiguration rejects a
        // blank or missing value for each of them.
        add("connectionUrl", "Connection URL", "Connection URL to the LDAP server, such as ldaps://ldap.example.org:636.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("startTls", "Enable StartTLS", "Secure the connection with StartTLS.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("useTruststoreSpi", "Use Truststore SPI", "Whether the configured truststore is used for LDAPS and StartTLS.",
                ProviderConfigProperty.LIST_TYPE, "always", "always", "never");
        add("connectionPooling", "Connection pooling", "Pool the LDAP connections.", ProviderConfigProperty.BOOLEAN_TYPE, true);
        add("connectionTimeout", "Connection timeout", "Connection timeout in milliseconds.", ProviderConfigProperty.STRING_TYPE, null);
        add("connectionTrace", "Connection trace", "Trace the LDAP connections in the log.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("authType", "Bind type", "How the server binds to LDAP: none (anonymous) or simple (bind DN and credential).",
                ProviderConfigProperty.LIST_TYPE, "simple", "none", "simple");
        add("bindDn", "Bind DN", "DN of the administrator used to query LDAP.", ProviderConfigProperty.STRING_TYPE, null);
        // setSecret is chained onto the same instance that add already stored in the list, so the
        // stored property is the one marked secret.
        add("bindCredential", "Bind credentials", "Password of the bind DN.", ProviderConfigProperty.PASSWORD, null).setSecret(true);
        // Has no default. onCreate reads this value to decide the read-only and always-read flags
        // of the default mappers.
        add("editMode", "Edit mode", "READ_ONLY: LDAP is never written; WRITABLE: changes are written back to LDAP; "
                + "UNSYNCED: changes are stored locally only.", ProviderConfigProperty.LIST_TYPE, null,
                "READ_ONLY", "WRITABLE", "UNSYNCED").setRequired(true);
        add("usersDn", "Users DN", "DN under which the users are, such as ou=users,dc=example,dc=org.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("usernameLDAPAttribute", "Username LDAP attribute", "LDAP attribute mapped to the username, such as uid or sAMAccountName.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("rdnLDAPAttribute", "RDN LDAP attribute", "LDAP attribute used as RDN of user entries.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("uuidLDAPAttribute", "UUID LDAP attribute", "LDAP attribute holding a unique, immutable id of the entry, such as entryUUID or objectGUID.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("userObjectClasses", "User object classes", "Comma-separated object classes of user entries.",
                ProviderConfigProperty.STRING_TYPE, null).setRequired(true);
        add("customUserSearchFilter", "User LDAP filter", "Extra filter for user queries, enclosed in parentheses.",
                ProviderConfigProperty.STRING_TYPE, null);
        add("searchScope", "Search scope", "1: only the entries directly under the users DN; 2: the whole subtree.",
                ProviderConfigProperty.LIST_TYPE, "1", "1", "2");
        add("readTimeout", "Read timeout", "Read timeout in milliseconds.", ProviderConfigProperty.STRING_TYPE, null);
        add("pagination", "Pagination", "The server supports paged results.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("importEnabled", "Import users", "Import LDAP users into the local database.", ProviderConfigProperty.BOOLEAN_TYPE, true);
        add("syncRegistrations", "Sync Registrations", "Create users registered in the realm in LDAP.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        // Numeric settings are kept as strings. Both sync periods default to -1.
        add("batchSizeForSync", "Batch size", "Number of users imported in one transaction.", ProviderConfigProperty.STRING_TYPE, "1000");
        add("fullSyncPeriod", "Full sync period", "Period of the full synchronization in seconds; -1 disables it.",
                ProviderConfigProperty.STRING_TYPE, "-1");
        add("changedSyncPeriod", "Changed users sync period", "Period of the synchronization of changed users in seconds; -1 disables it.",
                ProviderConfigProperty.STRING_TYPE, "-1");
        // When this is "true", validateConfiguration also demands a kerberosRealm, serverPrincipal
        // and keyTab.
        add("allowKerberosAuthentication", "Allow Kerberos authentication", "Authenticate users with SPNEGO/Kerberos tokens.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("kerberosRealm", "Kerberos realm", "Name of the Kerberos realm, such as EXAMPLE.ORG.", ProviderConfigProperty.STRING_TYPE, null);
        add("serverPrincipal", "Server principal", "Service principal of the server, such as HTTP/host.example.org@EXAMPLE.ORG.",
                ProviderConfigProperty.STRING_TYPE, null);
        add("keyTab", "Key tab", "Path of the keytab file holding the server principal credentials.", ProviderConfigProperty.STRING_TYPE, null);
        add("krbPrincipalAttribute", "Kerberos principal attribute", "LDAP attribute holding the Kerberos principal of the user.",
                ProviderConfigProperty.STRING_TYPE, null);
        add("debug", "Debug", "Log Kerberos debug output.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("useKerberosForPasswordAuthentication", "Use Kerberos for password authentication",
                "Check passwords against the Kerberos server instead of LDAP.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("validatePasswordPolicy", "Validate password policy", "Check the realm password policy before updating an LDAP password.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        add("trustEmail", "Trust email", "Mark emails imported from LDAP as verified.", ProviderConfigProperty.BOOLEAN_TYPE, false);
    }

    /**
     * Creates the property and attaches options only when at least one is passed. It then appends
     * the property to CONFIG_PROPERTIES and returns it so callers can chain setRequired or
     * setSecret.
     */
    private static ProviderConfigProperty add(String name, String label, String helpText, String type, Object defaultValue,
            String... options) {
        ProviderConfigProperty property = new ProviderConfigProperty(name, label, helpText, type, defaultValue);
        if (options.length > 0) {
            property.setOptions(List.of(options));
        }
        CONFIG_PROPERTIES.add(property);
        return property;
    }

    @Override
    public LDAPStorageProvider create(KeycloakSession session, ComponentModel model) {
        // Builds a new provider for each call, bound to the given session and component model.
        return new LDAPStorageProvider(session, model);
    }

    /**
     * Adds the default mappers of a new LDAP provider: username, first name, last name, e-mail, creation and modify
     * dates (and the account controls on Active Directory); they are read-only unless the edit mode is WRITABLE.
     */
    @Override
    public void onCreate(KeycloakSession session, RealmModel realm, ComponentModel model) {
        // editMode may be null when the model lacks it. Each comparison below puts the literal
        // first, so null takes the non-WRITABLE, non-UNSYNCED path instead of throwing.
        String editMode = model.get("editMode");
        // Only WRITABLE yields "false". READ_ONLY, UNSYNCED or a missing value all yield "true".
        String readOnly = String.valueOf(!"WRITABLE".equals(editMode));
        // Only UNSYNCED yields "false", so a locally stored value wins there. READ_ONLY, WRITABLE
        // or a missing value yield "true".
        String alwaysReadValueFromLdap = String.valueOf(!"UNSYNCED".equals(editMode));
        boolean activeDirectory = "ad".equals(model.get("vendor"));
        String usernameAttribute = model.get("usernameLDAPAttribute");
        // The || binds before ?:, so the first name maps to givenName when the vendor is "ad" or
        // the username attribute is cn, and to cn otherwise. Example: vendor "other" with username
        // uid gives cn, and username CN gives givenName because the check ignores case.
        String firstNameAttribute = activeDirectory || "cn".equalsIgnoreCase(usernameAttribute) ? "givenName" : "cn";
        // Username and email pass "false" for always-read in every edit mode. Username is marked
        // mandatory in LDAP, email is not.
        addMapper(realm, model, "username", "user-attribute-ldap-mapper", "user.model.attribute", UserModel.USERNAME,
                "ldap.attribute", usernameAttribute, "read.only", readOnly, "always.read.value.from.ldap", "false",
                "is.mandatory.in.ldap", "true");
        addMapper(realm, model, "first name", "user-attribute-ldap-mapper", "user.model.attribute", UserModel.FIRST_NAME,
                "ldap.attribute", firstNameAttribute, "read.only", readOnly, "always.read.value.from.ldap", alwaysReadValueFromLdap,
                "is.mandatory.in.ldap", "true");
        addMapper(realm, model, "last name", "user-attribute-ldap-mapper", "user.model.attribute", UserModel.LAST_NAME,
                "ldap.attribute", "sn", "read.only", readOnly, "always.read.value.from.ldap", alwaysReadValueFromLdap,
                "is.mandatory.in.ldap", "true");
        addMapper(realm, model, "email", "user-attribute-ldap-mapper", "user.model.attribute", UserModel.EMAIL,
                "ldap.attribute", "mail", "read.only", readOnly, "always.read.value.from.ldap", "false",
                "is.mandatory.in.ldap", "false");
        // Both timestamp mappers are read-only and always read from LDAP, whatever the edit mode.
        addMapper(realm, model, "creation date", "user-attribute-ldap-mapper", "user.model.attribute", "createTimestamp",
                "ldap.attribute", "createTimestamp", "read.only", "true", "always.read.value.from.ldap", "true",
                "is.mandatory.in.ldap", "false");
        addMapper(realm, model, "modify date", "user-attribute-ldap-mapper", "user.model.attribute", "modifyTimestamp",
                "ldap.attribute", "modifyTimestamp", "read.only", "true", "always.read.value.from.ldap", "true",
                "is.mandatory.in.ldap", "false");
        // Only the "ad" vendor gets the account control mapper, and it is created with no config
        // entries.
        if (activeDirectory) {
            addMapper(realm, model, "MSAD account controls", "msad-user-account-control-mapper");
        }
    }

    /**
     * config holds alternating keys and values. With an odd count, the last key reads config[i +
     * 1] past the end and throws ArrayIndexOutOfBoundsException. Each mapper becomes a child of
     * the provider component through its parent id and is typed by the LDAPStorageMapper class
     * name.
     */
    private static void addMapper(RealmModel realm, ComponentModel parent, String name, String providerId, String... config) {
        ComponentModel mapper = new ComponentModel();
        mapper.setName(name);
        mapper.setProviderId(providerId);
        mapper.setProviderType(LDAPStorageMapper.class.getName());
        mapper.setParentId(parent.getId());
        for (int i = 0; i < config.length; i += 2) {
            mapper.put(config[i], config[i + 1]);
        }
        realm.importComponentModel(mapper);
    }

    @Override
    public String getHelpText() {
        return "LDAP";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Returns the shared static list itself, not a copy.
        return CONFIG_PROPERTIES;
    }

    @Override
    public void validateConfiguration(KeycloakSession session, RealmModel realm, ComponentModel model)
            throws ComponentValidationException {
        // Checks run in list order and stop at the first failure, so one call reports only one
        // message.
        for (ProviderConfigProperty property : CONFIG_PROPERTIES) {
            if (property.isRequired() && isBlank(model.get(property.getName()))) {
                throw new ComponentValidationException(property.getLabel() + " is required");
            }
        }
        String url = model.get("connectionUrl").trim().toLowerCase();
        if (!url.startsWith("ldap://") && !url.startsWith("ldaps://")) {
            throw new ComponentValidationException("Connection URL must start with ldap:// or ldaps://");
        }
        String filter = model.get("customUserSearchFilter");
        // A blank filter is allowed. Otherwise the trimmed text must open and close with
        // parentheses: "(uid=*)" passes and "uid=*" fails.
        if (!isBlank(filter) && !(filter.trim().startsWith("(") && filter.trim().endsWith(")"))) {
            throw new ComponentValidationException("User LDAP filter must start with ( and end with )");
        }
        // Any bind type other than exactly "none", including an unset one, needs a bind DN.
        if (!"none".equals(model.get("authType")) && isBlank(model.get("bindDn"))) {
            throw new ComponentValidationException("Bind DN is required with simple bind type");
        }
        // parseBoolean turns a missing flag into false, so the Kerberos fields are checked only
        // when the flag reads "true", in any letter case.
        if (Boolean.parseBoolean(model.get("allowKerberosAuthentication"))
                && (isBlank(model.get("kerberosRealm")) || isBlank(model.get("serverPrincipal")) || isBlank(model.get("keyTab")))) {
            throw new ComponentValidationException("Kerberos realm, server principal and key tab are required for Kerberos authentication");
        }
    }

    private static boolean isBlank(String value) {
        // A whitespace-only value counts as blank, the same as null or empty.
        return value == null || value.trim().isEmpty();
    }

    /**
     * The factory keeps no global configuration, so this and the two lifecycle methods below do
     * nothing.
     */
    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "ldap";
    }
}
