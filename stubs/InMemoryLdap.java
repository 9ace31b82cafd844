/*
 * Not part of the server: a small LDAP server for trying the LDAP user federation by hand. It runs UnboundID's
 * in-memory directory (the library the tests use) on port 10389 (or the first argument) with the base
 * dc=example,dc=org, the bind DN cn=admin,dc=example,dc=org / admin-secret, the users uid=jbrown and uid=asmith
 * under ou=people (passwords jbrown-pw and asmith-pw) and the group cn=admins under ou=groups. Run it with:
 *
 *   java -cp ~/.m2/repository/com/unboundid/unboundid-ldapsdk/7.0.6/unboundid-ldapsdk-7.0.6.jar stubs/InMemoryLdap.java
 *
 * Ctrl-C stops it; the directory lives in memory only.
 */
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

public class InMemoryLdap {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10389;
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        config.addAdditionalBindCredentials("cn=admin,dc=example,dc=org", "admin-secret");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", port));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.add("dn: dc=example,dc=org", "objectClass: domain", "dc: example");
        server.add("dn: ou=people,dc=example,dc=org", "objectClass: organizationalUnit", "ou: people");
        server.add("dn: ou=groups,dc=example,dc=org", "objectClass: organizationalUnit", "ou: groups");
        server.add("dn: uid=jbrown,ou=people,dc=example,dc=org", "objectClass: inetOrgPerson", "uid: jbrown", "cn: James",
                "sn: Brown", "mail: jbrown@example.org", "userPassword: jbrown-pw");
        server.add("dn: uid=asmith,ou=people,dc=example,dc=org", "objectClass: inetOrgPerson", "uid: asmith", "cn: Anna",
                "sn: Smith", "mail: asmith@example.org", "userPassword: asmith-pw");
        server.add("dn: cn=admins,ou=groups,dc=example,dc=org", "objectClass: groupOfNames", "cn: admins",
                "member: uid=jbrown,ou=people,dc=example,dc=org");
        server.startListening();
        System.out.println("LDAP server listening on ldap://localhost:" + port + " (base dc=example,dc=org)");
        Thread.currentThread().join();
    }
}
