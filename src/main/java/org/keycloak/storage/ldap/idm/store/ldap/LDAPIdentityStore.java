/*
 * Runs the LDAP reads and writes of one user storage provider over JNDI, taking URLs, bind data,
 * DNs and flags from the provider's ComponentModel. Each search or write opens its own context
 * through createContext and closes it in a finally block, so no connection is held between calls.
 * Searches build a filter, page through results when pagination is on, and turn each SearchResult
 * into an LDAPObject through toObject, which also converts binary GUIDs to text. Writes go through
 * withContext, which wraps NamingException in ModelException; validatePassword instead binds as
 * the user and maps any failure to false.
 */
package org.keycloak.storage.ldap.idm.store.ldap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ModelException;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * The LDAP operations of an LDAP user storage through JNDI: searches (paged when the provider says the server
 * pages), binds to check passwords, and writes of entries.
 */
public class LDAPIdentityStore {

    /**
     * JNDI is told to return this attribute as bytes; toObject and searchUserByUuid convert
     * between those 16 bytes and the textual UUID.
     */
    private static final String OBJECT_GUID = "objectGUID";

    private final ComponentModel model;

    public LDAPIdentityStore(ComponentModel model) {
        this.model = model;
    }

    public ComponentModel getModel() {
        return model;
    }

    public String getUsersDn() {
        return model.get("usersDn");
    }

    public String getUsernameLdapAttribute() {
        return model.get("usernameLDAPAttribute");
    }

    public String getRdnLdapAttribute() {
        return model.get("rdnLDAPAttribute");
    }

    public String getUuidLdapAttribute() {
        return model.get("uuidLDAPAttribute");
    }

    public List<String> getUserObjectClasses() {
        // Splits the comma-separated value, trims each part and drops empty ones, so " person,
        // ,inetOrgPerson" gives [person, inetOrgPerson].
        return Arrays.stream(model.get("userObjectClasses").split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }

    public boolean isActiveDirectory() {
        return "ad".equals(model.get("vendor"));
    }

    /**
     * The context bound as the provider's bind DN, or anonymously with bind type none.
     */
    public LdapContext createContext() throws NamingException {
        // Bind type "none" drops both bind DN and credential, so the context binds anonymously.
        boolean anonymous = "none".equals(model.get("authType"));
        // startTls is on only for "true" in any letter case, while pooling stays on unless the
        // value is exactly "false", so a missing pooling setting means pooled connections.
        return createContext(model.get("connectionUrl"), anonymous ? null : model.get("bindDn"),
                anonymous ? null : model.get("bindCredential"), Boolean.parseBoolean(model.get("startTls")),
                model.get("connectionTimeout"), model.get("readTimeout"), !"false".equals(model.get("connectionPooling")));
    }

    /**
     * A context bound with the given DN and password (anonymous without a DN), after StartTLS when asked.
     */
    public static LdapContext createContext(String url, String bindDn, String bindCredential, boolean startTls,
            String connectionTimeout, String readTimeout, boolean pooling) throws NamingException {
        Hashtable<String, Object> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url.trim());
        // Makes JNDI hand objectGUID values back as byte[], which toObject turns into UUID text.
        env.put("java.naming.ldap.attributes.binary", OBJECT_GUID);
        // Missing or blank timeouts are left out so the provider's defaults apply; values are
        // passed as millisecond text.
        if (connectionTimeout != null && !connectionTimeout.isBlank()) {
            env.put("com.sun.jndi.ldap.connect.timeout", connectionTimeout.trim());
        }
        if (readTimeout != null && !readTimeout.isBlank()) {
            env.put("com.sun.jndi.ldap.read.timeout", readTimeout.trim());
        }
        if (startTls) {
            // The first connection opens without credentials, so nothing is sent before TLS is in
            // place; the bind DN and password are added only after negotiate succeeds.
            env.put(Context.SECURITY_AUTHENTICATION, "none");
            LdapContext ctx = new InitialLdapContext(env, null);
            try {
                // negotiate upgrades the open connection with the default SSL socket factory; its
                // IOException becomes a NamingException with the cause kept, so callers handle one
                // exception type.
                StartTlsResponse tls = (StartTlsResponse) ctx.extendedOperation(new StartTlsRequest());
                tls.negotiate();
            } catch (IOException e) {
                ctx.close();
                throw (NamingException) new NamingException("StartTLS failed: " + e.getMessage()).initCause(e);
            }
            if (bindDn != null) {
                try {
                    // With a bind DN, the simple-bind settings are added to the environment and
                    // reconnect(null) binds again over the secured connection; without one the
                    // context stays anonymous.
                    ctx.addToEnvironment(Context.SECURITY_AUTHENTICATION, "simple");
                    ctx.addToEnvironment(Context.SECURITY_PRINCIPAL, bindDn);
                    ctx.addToEnvironment(Context.SECURITY_CREDENTIALS, bindCredential == null ? "" : bindCredential);
                    ctx.reconnect(null);
                } catch (NamingException e) {
                    // A failed bind closes the open TLS connection before rethrowing, so it is not
                    // leaked.
                    close(ctx);
                    throw e;
                }
            }
            return ctx;
        }
        // Only the plain path sets the pool property; the StartTLS branch has already returned.
        env.put("com.sun.jndi.ldap.connect.pool", String.valueOf(pooling));
        if (bindDn == null) {
            env.put(Context.SECURITY_AUTHENTICATION, "none");
        } else {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, bindDn);
            env.put(Context.SECURITY_CREDENTIALS, bindCredential == null ? "" : bindCredential);
        }
        return new InitialLdapContext(env, null);
    }

    /**
     * The users under the users DN that have the user object classes and match the custom filter and the condition.
     */
    public List<LDAPObject> searchUsers(String condition) {
        // Builds an AND of one objectclass term per user object class, the trimmed custom filter,
        // then the condition: classes person,inetOrgPerson with (uid=jdoe) give
        // (&(objectclass=person)(objectclass=inetOrgPerson)(uid=jdoe)).
        StringBuilder filter = new StringBuilder("(&");
        getUserObjectClasses().forEach(c -> filter.append("(objectclass=").append(c).append(")"));
        String custom = model.get("customUserSearchFilter");
        if (custom != null && !custom.isBlank()) {
            filter.append(custom.trim());
        }
        // The condition is appended as is, so callers escape values in it, as searchUserByUuid
        // does with escapeValue.
        if (condition != null) {
            filter.append(condition);
        }
        // Only the stored value "2" selects a subtree search; anything else, a missing value
        // included, searches one level below the users DN.
        int scope = "2".equals(model.get("searchScope")) ? SearchControls.SUBTREE_SCOPE : SearchControls.ONELEVEL_SCOPE;
        return search(getUsersDn(), filter.append(")").toString(), scope);
    }

    public LDAPObject searchUser(String condition) {
        List<LDAPObject> users = searchUsers(condition);
        // Takes the first entry in the order the server sent them, or null when nothing matched.
        return users.isEmpty() ? null : users.get(0);
    }

    public LDAPObject searchUserByUuid(String uuid) {
        // An objectGUID UUID attribute, in any letter case, is searched in binary form, since the
        // directory holds the GUID as bytes.
        if (OBJECT_GUID.equalsIgnoreCase(getUuidLdapAttribute())) {
            StringBuilder escaped = new StringBuilder();
            for (byte b : guidBytes(uuid)) {
                // Each byte becomes a \xx escape; b & 0xff keeps negative bytes from
                // sign-extending, so byte -1 is written as \ff.
                escaped.append(String.format("\\%02x", b & 0xff));
            }
            return searchUser("(" + OBJECT_GUID + "=" + escaped + ")");
        }
        return searchUser("(" + getUuidLdapAttribute() + "=" + escapeValue(uuid) + ")");
    }

    public List<LDAPObject> search(String baseDn, String filter, int scope) {
        List<LDAPObject> result = new ArrayList<>();
        SearchControls controls = new SearchControls();
        controls.setSearchScope(scope);
        // "*" asks for all user attributes and "+" for operational ones, such as identifiers the
        // server assigns.
        controls.setReturningAttributes(new String[] { "*", "+", OBJECT_GUID });
        boolean paged = Boolean.parseBoolean(model.get("pagination"));
        LdapContext ctx = null;
        try {
            ctx = createContext();
            byte[] cookie = null;
            do {
                // Sends a critical paged-results control for pages of up to 1000 entries, first
                // with a null cookie, then with the cookie the server returned; critical makes a
                // server that can't page fail the search.
                if (paged) {
                    ctx.setRequestControls(new Control[] { new PagedResultsControl(1000, cookie, Control.CRITICAL) });
                }
                NamingEnumeration<SearchResult> entries = ctx.search(baseDn, filter, controls);
                while (entries.hasMore()) {
                    result.add(toObject(entries.next()));
                }
                // Cleared before reading the response so that a missing response control, or the
                // empty cookie sent after the last page, ends the loop instead of repeating a
                // page.
                cookie = null;
                Control[] response = paged ? ctx.getResponseControls() : null;
                if (response != null) {
                    for (Control control : response) {
                        if (control instanceof PagedResultsResponseControl) {
                            cookie = ((PagedResultsResponseControl) control).getCookie();
                        }
                    }
                }
            } while (cookie != null && cookie.length > 0);
        } catch (NamingException | IOException e) {
            // IOException comes from building the PagedResultsControl; both failures become a
            // ModelException naming the base DN.
            throw new ModelException("LDAP search under " + baseDn + " failed: " + e.getMessage(), e);
        } finally {
            close(ctx);
        }
        return result;
    }

    private LDAPObject toObject(SearchResult entry) throws NamingException {
        LDAPObject object = new LDAPObject();
        object.setDn(entry.getNameInNamespace());
        NamingEnumeration<? extends Attribute> attributes = entry.getAttributes().getAll();
        while (attributes.hasMore()) {
            Attribute attribute = attributes.next();
            List<String> values = new ArrayList<>();
            NamingEnumeration<?> all = attribute.getAll();
            while (all.hasMore()) {
                Object value = all.next();
                // Any byte[] value goes through guidString: 16 bytes become GUID text, other
                // lengths Base64.
                values.add(value instanceof byte[] bytes ? guidString(bytes) : String.valueOf(value));
            }
            object.setAttribute(attribute.getID(), values);
        }
        object.getObjectClasses().addAll(object.getAttributeAsList("objectClass"));
        // Splits on commas not preceded by a backslash, so "cn=Doe\, John,ou=People" keeps
        // "cn=Doe\, John" and gives RDN attribute "cn".
        String rdn = object.getDn().split("(?<!\\\\),")[0];
        object.setRdnAttributeName(rdn.substring(0, rdn.indexOf('=')).trim());
        object.setUuid(object.getAttributeAsString(getUuidLdapAttribute()));
        return object;
    }

    /**
     * Whether the password binds as the entry's DN.
     */
    public boolean validatePassword(LDAPObject user, String password) {
        // Null or empty passwords fail before any bind, since a simple bind with an empty password
        // is an unauthenticated bind that servers may accept.
        if (password == null || password.isEmpty()) {
            return false;
        }
        try {
            // Binds as the user's DN without pooling, so the user's connection is not kept, and
            // closes it at once; a successful bind is the whole check.
            close(createContext(model.get("connectionUrl"), user.getDn(), password, Boolean.parseBoolean(model.get("startTls")),
                    model.get("connectionTimeout"), model.get("readTimeout"), false));
            return true;
        } catch (NamingException e) {
            // Any NamingException, an unreachable server as well as wrong credentials, reads as a
            // wrong password.
            return false;
        }
    }

    public void add(LDAPObject object) {
        // true makes attribute IDs case-insensitive, so "objectclass" and "objectClass" name one
        // attribute.
        BasicAttributes attributes = new BasicAttributes(true);
        BasicAttribute objectClass = new BasicAttribute("objectClass");
        object.getObjectClasses().forEach(objectClass::add);
        attributes.put(objectClass);
        object.getAttributes().forEach((name, values) -> {
            // objectClass was built from the object-class list above, and attributes without
            // values are left out since LDAP rejects them.
            if (!values.isEmpty() && !name.equalsIgnoreCase("objectClass")) {
                BasicAttribute attribute = new BasicAttribute(name);
                values.forEach(attribute::add);
                attributes.put(attribute);
            }
        });
        withContext(ctx -> ctx.createSubcontext(object.getDn(), attributes).close(), "add " + object.getDn());
        // Reads the new entry back with a base-object search so the UUID the server assigned is
        // set on the caller's object.
        LDAPObject created = search(object.getDn(), "(objectclass=*)", SearchControls.OBJECT_SCOPE).get(0);
        object.setUuid(created.getUuid());
    }

    public void addValue(String dn, String name, String value) {
        ModificationItem item = new ModificationItem(DirContext.ADD_ATTRIBUTE, new BasicAttribute(name, value));
        withContext(ctx -> ctx.modifyAttributes(dn, new ModificationItem[] { item }), "update " + dn);
    }

    /**
     * Replaces the values of the attribute of the entry (no values: the attribute is removed).
     */
    public void update(String dn, String name, List<String> values) {
        BasicAttribute attribute = new BasicAttribute(name);
        values.forEach(attribute::add);
        ModificationItem item = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, attribute);
        withContext(ctx -> ctx.modifyAttributes(dn, new ModificationItem[] { item }), "update " + dn);
    }

    public void remove(String dn) {
        // Deletes that one entry; LDAP servers refuse to delete an entry that still has children.
        withContext(ctx -> ctx.destroySubcontext(dn), "remove " + dn);
    }

    /**
     * Sets the password: {@code unicodePwd} (the quoted password in UTF-16LE) on Active Directory, {@code userPassword}
     * elsewhere.
     */
    public void updatePassword(LDAPObject user, String password) {
        // The value "secret" is sent as the 16 UTF-16LE bytes of its 8 quoted characters.
        BasicAttribute attribute = isActiveDirectory()
                ? new BasicAttribute("unicodePwd", ("\"" + password + "\"").getBytes(java.nio.charset.StandardCharsets.UTF_16LE))
                : new BasicAttribute("userPassword", password);
        ModificationItem item = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, attribute);
        withContext(ctx -> ctx.modifyAttributes(user.getDn(), new ModificationItem[] { item }), "update the password of " + user.getDn());
    }

    private interface ContextTask {
        void run(LdapContext ctx) throws NamingException;
    }

    /**
     * Opens a context, runs the task and closes the context in finally; a NamingException becomes
     * a ModelException such as "Could not remove cn=x,dc=ex in LDAP: ...".
     */
    private void withContext(ContextTask task, String what) {
        LdapContext ctx = null;
        try {
            ctx = createContext();
            task.run(ctx);
        } catch (NamingException e) {
            throw new ModelException("Could not " + what + " in LDAP: " + e.getMessage(), e);
        } finally {
            close(ctx);
        }
    }

    /**
     * Null-safe so callers can close in finally even when createContext threw; errors on closing
     * are dropped.
     */
    public static void close(Context ctx) {
        if (ctx != null) {
            try {
                ctx.close();
            } catch (NamingException ignored) {
                // the connection is gone already
            }
        }
    }

    /**
     * The value escaped for an LDAP filter (RFC 4515).
     */
    public static String escapeValue(String value) {
        // Escapes special characters as backslash plus two hex digits, so "a*(b)" becomes
        // "a\2a\28b\29"; other characters, non-ASCII ones included, pass unchanged.
        StringBuilder escaped = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\' -> escaped.append("\\5c");
                case '*' -> escaped.append("\\2a");
                case '(' -> escaped.append("\\28");
                case ')' -> escaped.append("\\29");
                case '\0' -> escaped.append("\\00");
                default -> escaped.append(c);
            }
        }
        return escaped.toString();
    }

    // Active Directory's objectGUID as the string form of the GUID (its first three fields little-endian)
    private static String guidString(byte[] bytes) {
        // Values that aren't 16 bytes are returned as Base64.
        if (bytes.length != 16) {
            return java.util.Base64.getEncoder().encodeToString(bytes);
        }
        // Works on a copy; the swaps reverse the four-byte field and both two-byte fields, so
        // bytes 01 02 03 04 05 06 07 08 09... give 04030201-0605-0807-09...
        byte[] b = bytes.clone();
        swap(b, 0, 3);
        swap(b, 1, 2);
        swap(b, 4, 5);
        swap(b, 6, 7);
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(b);
        return new UUID(buffer.getLong(), buffer.getLong()).toString();
    }

    private static byte[] guidBytes(String guid) {
        UUID uuid = UUID.fromString(guid);
        byte[] b = java.nio.ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        // The same swaps as guidString; each undoes itself, so guidBytes returns the bytes
        // guidString started from.
        swap(b, 0, 3);
        swap(b, 1, 2);
        swap(b, 4, 5);
        swap(b, 6, 7);
        return b;
    }

    private static void swap(byte[] b, int i, int j) {
        byte t = b[i];
        b[i] = b[j];
        b[j] = t;
    }
}
