/*
 * Lazy-loading proxy for RealmEntity: it subclasses the entity and sends its overridden getters
 * and setters, the enhancement read/write accessors, toString, clone, equals, hashCode,
 * writeReplace and getHibernateLazyInitializer to one interceptor. A static initializer resolves a
 * reflective Method for each of these once. Each override packs its arguments into an Object array
 * and passes them with that Method and a typed stub to intercept$, which calls Hibernate's
 * dispatcher and rethrows failures unwrapped. The ManagedEntity and dirty-tracking methods bypass
 * the interceptor and use the proxy's own inherited state.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Implements HibernateProxy, whose writeReplace and getHibernateLazyInitializer are routed below,
 * and ProxyConfiguration, which supplies the $$_hibernate_set_interceptor hook that fills the
 * interceptor field.
 */
public class RealmEntity$HibernateProxy extends RealmEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Every intercepted call in this class uses this field. It is null from construction until
     * $$_hibernate_set_interceptor assigns it, and it is read again on each call, so replacing it
     * redirects all later calls.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Reflective handles, each assigned once in the static initializer. Each override passes its
     * own handle as the Method argument of intercept$, so that argument alone identifies which
     * member was called.
     */
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    /**
     * Property handles come in pairs, get/set or is/set for booleans, one pair per overridden
     * property. Each setter handle is resolved with the exact parameter type of its override, so
     * these lookups must change whenever RealmEntity's signatures change.
     */
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method getNameMethod;
    private static final Method setNameMethod;
    /**
     * Boolean properties use the is prefix in their getter handle names, matching the RealmEntity
     * getters they are looked up by.
     */
    private static final Method isEnabledMethod;
    private static final Method setEnabledMethod;
    private static final Method getSslRequiredMethod;
    private static final Method setSslRequiredMethod;
    private static final Method isRegistrationAllowedMethod;
    private static final Method setRegistrationAllowedMethod;
    private static final Method isRegistrationEmailAsUsernameMethod;
    private static final Method setRegistrationEmailAsUsernameMethod;
    private static final Method isRememberMeMethod;
    private static final Method setRememberMeMethod;
    private static final Method isVerifyEmailMethod;
    private static final Method setVerifyEmailMethod;
    private static final Method isLoginWithEmailAllowedMethod;
    private static final Method setLoginWithEmailAllowedMethod;
    private static final Method isDuplicateEmailsAllowedMethod;
    private static final Method setDuplicateEmailsAllowedMethod;
    private static final Method isResetPasswordAllowedMethod;
    private static final Method setResetPasswordAllowedMethod;
    private static final Method isEditUsernameAllowedMethod;
    private static final Method setEditUsernameAllowedMethod;
    private static final Method isRevokeRefreshTokenMethod;
    private static final Method setRevokeRefreshTokenMethod;
    private static final Method getRefreshTokenMaxReuseMethod;
    private static final Method setRefreshTokenMaxReuseMethod;
    /**
     * notBefore and the lifespan and timeout properties that follow are all int. Their getters use
     * the Integer 0 stub and unbox the result.
     */
    private static final Method getNotBeforeMethod;
    private static final Method setNotBeforeMethod;
    private static final Method getAccessTokenLifespanMethod;
    private static final Method setAccessTokenLifespanMethod;
    private static final Method getAccessTokenLifespanForImplicitFlowMethod;
    private static final Method setAccessTokenLifespanForImplicitFlowMethod;
    private static final Method getAccessCodeLifespanMethod;
    private static final Method setAccessCodeLifespanMethod;
    private static final Method getAccessCodeLifespanUserActionMethod;
    private static final Method setAccessCodeLifespanUserActionMethod;
    private static final Method getAccessCodeLifespanLoginMethod;
    private static final Method setAccessCodeLifespanLoginMethod;
    private static final Method getSsoSessionIdleTimeoutMethod;
    private static final Method setSsoSessionIdleTimeoutMethod;
    private static final Method getSsoSessionMaxLifespanMethod;
    private static final Method setSsoSessionMaxLifespanMethod;
    private static final Method getOfflineSessionIdleTimeoutMethod;
    private static final Method setOfflineSessionIdleTimeoutMethod;
    /**
     * passwordPolicy and the theme properties are Strings. Their getters use a null stub and cast
     * without unboxing.
     */
    private static final Method getPasswordPolicyMethod;
    private static final Method setPasswordPolicyMethod;
    private static final Method getLoginThemeMethod;
    private static final Method setLoginThemeMethod;
    private static final Method getAccountThemeMethod;
    private static final Method setAccountThemeMethod;
    private static final Method getAdminThemeMethod;
    private static final Method setAdminThemeMethod;
    private static final Method getEmailThemeMethod;
    private static final Method setEmailThemeMethod;
    private static final Method isEventsEnabledMethod;
    private static final Method setEventsEnabledMethod;
    /**
     * eventsExpiration is the only long property here. Its handles are resolved with long.class,
     * and its getter needs a Long stub.
     */
    private static final Method getEventsExpirationMethod;
    private static final Method setEventsExpirationMethod;
    private static final Method isAdminEventsEnabledMethod;
    private static final Method setAdminEventsEnabledMethod;
    private static final Method isAdminEventsDetailsEnabledMethod;
    private static final Method setAdminEventsDetailsEnabledMethod;
    private static final Method isInternationalizationEnabledMethod;
    private static final Method setInternationalizationEnabledMethod;
    private static final Method getDefaultLocaleMethod;
    private static final Method setDefaultLocaleMethod;
    private static final Method isAllowUserManagedAccessMethod;
    private static final Method setAllowUserManagedAccessMethod;
    private static final Method getMasterAdminClientMethod;
    private static final Method setMasterAdminClientMethod;
    private static final Method getDefaultRoleIdMethod;
    private static final Method setDefaultRoleIdMethod;
    private static final Method getBrowserFlowMethod;
    private static final Method setBrowserFlowMethod;
    private static final Method getRegistrationFlowMethod;
    private static final Method setRegistrationFlowMethod;
    private static final Method getDirectGrantFlowMethod;
    private static final Method setDirectGrantFlowMethod;
    private static final Method getResetCredentialsFlowMethod;
    private static final Method setResetCredentialsFlowMethod;
    private static final Method getClientAuthenticationFlowMethod;
    private static final Method setClientAuthenticationFlowMethod;
    private static final Method getDockerAuthenticationFlowMethod;
    private static final Method setDockerAuthenticationFlowMethod;
    private static final Method getFirstBrokerLoginFlowMethod;
    private static final Method setFirstBrokerLoginFlowMethod;
    /**
     * Collection- and map-valued properties. Their setters are resolved with the declared
     * interface types Collection, Set or Map, which must equal RealmEntity's parameter types
     * exactly for the lookup to succeed.
     */
    private static final Method getAttributesMethod;
    private static final Method setAttributesMethod;
    private static final Method getRequiredCredentialsMethod;
    private static final Method setRequiredCredentialsMethod;
    private static final Method getSupportedLocalesMethod;
    private static final Method setSupportedLocalesMethod;
    private static final Method getEventsListenersMethod;
    private static final Method setEventsListenersMethod;
    private static final Method getEnabledEventTypesMethod;
    private static final Method setEnabledEventTypesMethod;
    private static final Method getDefaultGroupIdsMethod;
    private static final Method setDefaultGroupIdsMethod;
    private static final Method getSmtpConfigMethod;
    private static final Method setSmtpConfigMethod;
    /**
     * Looked up through RealmEntity. getMethod also finds equals and hashCode when they are only
     * inherited from Object, because it searches public methods of superclasses.
     */
    private static final Method equalsMethod;
    private static final Method hashCodeMethod;
    /**
     * Handles for the entity's $$_hibernate_read_ and $$_hibernate_write_ field accessors, one
     * pair per property above. getMethod finds only public methods, so RealmEntity must declare
     * these as public.
     */
    private static final Method readIdMethod;
    private static final Method writeIdMethod;
    private static final Method readNameMethod;
    private static final Method writeNameMethod;
    private static final Method readEnabledMethod;
    private static final Method writeEnabledMethod;
    private static final Method readSslRequiredMethod;
    private static final Method writeSslRequiredMethod;
    private static final Method readRegistrationAllowedMethod;
    private static final Method writeRegistrationAllowedMethod;
    private static final Method readRegistrationEmailAsUsernameMethod;
    private static final Method writeRegistrationEmailAsUsernameMethod;
    private static final Method readRememberMeMethod;
    private static final Method writeRememberMeMethod;
    private static final Method readVerifyEmailMethod;
    private static final Method writeVerifyEmailMethod;
    private static final Method readLoginWithEmailAllowedMethod;
    private static final Method writeLoginWithEmailAllowedMethod;
    private static final Method readDuplicateEmailsAllowedMethod;
    private static final Method writeDuplicateEmailsAllowedMethod;
    private static final Method readResetPasswordAllowedMethod;
    private static final Method writeResetPasswordAllowedMethod;
    private static final Method readEditUsernameAllowedMethod;
    private static final Method writeEditUsernameAllowedMethod;
    private static final Method readRevokeRefreshTokenMethod;
    private static final Method writeRevokeRefreshTokenMethod;
    private static final Method readRefreshTokenMaxReuseMethod;
    private static final Method writeRefreshTokenMaxReuseMethod;
    private static final Method readNotBeforeMethod;
    private static final Method writeNotBeforeMethod;
    private static final Method readAccessTokenLifespanMethod;
    private static final Method writeAccessTokenLifespanMethod;
    private static final Method readAccessTokenLifespanForImplicitFlowMethod;
    private static final Method writeAccessTokenLifespanForImplicitFlowMethod;
    private static final Method readAccessCodeLifespanMethod;
    private static final Method writeAccessCodeLifespanMethod;
    private static final Method readAccessCodeLifespanUserActionMethod;
    private static final Method writeAccessCodeLifespanUserActionMethod;
    private static final Method readAccessCodeLifespanLoginMethod;
    private static final Method writeAccessCodeLifespanLoginMethod;
    private static final Method readSsoSessionIdleTimeoutMethod;
    private static final Method writeSsoSessionIdleTimeoutMethod;
    private static final Method readSsoSessionMaxLifespanMethod;
    private static final Method writeSsoSessionMaxLifespanMethod;
    private static final Method readOfflineSessionIdleTimeoutMethod;
    private static final Method writeOfflineSessionIdleTimeoutMethod;
    private static final Method readPasswordPolicyMethod;
    private static final Method writePasswordPolicyMethod;
    private static final Method readLoginThemeMethod;
    private static final Method writeLoginThemeMethod;
    private static final Method readAccountThemeMethod;
    private static final Method writeAccountThemeMethod;
    private static final Method readAdminThemeMethod;
    private static final Method writeAdminThemeMethod;
    private static final Method readEmailThemeMethod;
    private static final Method writeEmailThemeMethod;
    private static final Method readEventsEnabledMethod;
    private static final Method writeEventsEnabledMethod;
    /**
     * The eventsExpiration accessor pair uses long, like its getter and setter.
     */
    private static final Method readEventsExpirationMethod;
    private static final Method writeEventsExpirationMethod;
    private static final Method readAdminEventsEnabledMethod;
    private static final Method writeAdminEventsEnabledMethod;
    private static final Method readAdminEventsDetailsEnabledMethod;
    private static final Method writeAdminEventsDetailsEnabledMethod;
    private static final Method readInternationalizationEnabledMethod;
    private static final Method writeInternationalizationEnabledMethod;
    private static final Method readDefaultLocaleMethod;
    private static final Method writeDefaultLocaleMethod;
    private static final Method readAllowUserManagedAccessMethod;
    private static final Method writeAllowUserManagedAccessMethod;
    private static final Method readMasterAdminClientMethod;
    private static final Method writeMasterAdminClientMethod;
    private static final Method readDefaultRoleIdMethod;
    private static final Method writeDefaultRoleIdMethod;
    private static final Method readBrowserFlowMethod;
    private static final Method writeBrowserFlowMethod;
    private static final Method readRegistrationFlowMethod;
    private static final Method writeRegistrationFlowMethod;
    private static final Method readDirectGrantFlowMethod;
    private static final Method writeDirectGrantFlowMethod;
    private static final Method readResetCredentialsFlowMethod;
    private static final Method writeResetCredentialsFlowMethod;
    private static final Method readClientAuthenticationFlowMethod;
    private static final Method writeClientAuthenticationFlowMethod;
    private static final Method readDockerAuthenticationFlowMethod;
    private static final Method writeDockerAuthenticationFlowMethod;
    private static final Method readFirstBrokerLoginFlowMethod;
    private static final Method writeFirstBrokerLoginFlowMethod;
    /**
     * Collection field accessors. Their write handles use the same Collection, Set and Map
     * parameter types as the matching setters.
     */
    private static final Method readAttributesMethod;
    private static final Method writeAttributesMethod;
    private static final Method readRequiredCredentialsMethod;
    private static final Method writeRequiredCredentialsMethod;
    private static final Method readSupportedLocalesMethod;
    private static final Method writeSupportedLocalesMethod;
    private static final Method readEventsListenersMethod;
    private static final Method writeEventsListenersMethod;
    private static final Method readEnabledEventTypesMethod;
    private static final Method writeEnabledEventTypesMethod;
    private static final Method readDefaultGroupIdsMethod;
    private static final Method writeDefaultGroupIdsMethod;
    private static final Method readSmtpConfigMethod;
    private static final Method writeSmtpConfigMethod;
    /**
     * These two are resolved on the HibernateProxy interface rather than on RealmEntity, because
     * they belong to the proxy contract.
     */
    private static final Method writeReplaceMethod;
    private static final Method getLazyInitializerMethod;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone is protected, so cloneMethod had to be resolved with getDeclaredMethod. The
        // call passes an empty argument array and returns whatever comes back from intercept$,
        // with a null stub.
        return intercept$(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // toString is intercepted too, so printing or logging the proxy goes through the
        // interceptor like a data access. The result must be a String or null for the cast to
        // succeed.
        return (String) intercept$(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getId() {
        // Getter pattern: an empty argument array, a stub that fits the return type, and a cast of
        // the Object result. For String properties the stub is null and no unboxing happens.
        return (String) intercept$(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setId(String id) {
        // Setter pattern: the single argument is wrapped in a one-element array and the returned
        // Object is discarded. The null stub does not matter because nothing is read back.
        intercept$(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String getName() {
        return (String) intercept$(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setName(String name) {
        intercept$(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public boolean isEnabled() {
        // The cast to Boolean is followed by unboxing, so the result must be a non-null Boolean; a
        // null throws NullPointerException. The stub is false, a non-null value of the right
        // wrapper type.
        return (Boolean) intercept$(this, isEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setEnabled(boolean enabled) {
        // The primitive is autoboxed into the array: setEnabled(true) passes new
        // Object[]{Boolean.TRUE}, so the interceptor receives the wrapper, not a boolean.
        intercept$(this, setEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
    }

    public String getSslRequired() {
        // sslRequired is a String property, so it follows the null-stub getter pattern with no
        // unboxing.
        return (String) intercept$(this, getSslRequiredMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setSslRequired(String sslRequired) {
        intercept$(this, setSslRequiredMethod, new Object[]{sslRequired}, null, $$_hibernate_interceptor);
    }

    public boolean isRegistrationAllowed() {
        // Each boolean getter repeats the false-stub pattern of isEnabled, with only the Method
        // handle changed.
        return (Boolean) intercept$(this, isRegistrationAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setRegistrationAllowed(boolean registrationAllowed) {
        intercept$(this, setRegistrationAllowedMethod, new Object[]{registrationAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean isRegistrationEmailAsUsername() {
        return (Boolean) intercept$(this, isRegistrationEmailAsUsernameMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setRegistrationEmailAsUsername(boolean registrationEmailAsUsername) {
        intercept$(this, setRegistrationEmailAsUsernameMethod, new Object[]{registrationEmailAsUsername}, null, $$_hibernate_interceptor);
    }

    public boolean isRememberMe() {
        return (Boolean) intercept$(this, isRememberMeMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setRememberMe(boolean rememberMe) {
        intercept$(this, setRememberMeMethod, new Object[]{rememberMe}, null, $$_hibernate_interceptor);
    }

    public boolean isVerifyEmail() {
        return (Boolean) intercept$(this, isVerifyEmailMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setVerifyEmail(boolean verifyEmail) {
        intercept$(this, setVerifyEmailMethod, new Object[]{verifyEmail}, null, $$_hibernate_interceptor);
    }

    public boolean isLoginWithEmailAllowed() {
        return (Boolean) intercept$(this, isLoginWithEmailAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setLoginWithEmailAllowed(boolean loginWithEmailAllowed) {
        intercept$(this, setLoginWithEmailAllowedMethod, new Object[]{loginWithEmailAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean isDuplicateEmailsAllowed() {
        return (Boolean) intercept$(this, isDuplicateEmailsAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setDuplicateEmailsAllowed(boolean duplicateEmailsAllowed) {
        intercept$(this, setDuplicateEmailsAllowedMethod, new Object[]{duplicateEmailsAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean isResetPasswordAllowed() {
        return (Boolean) intercept$(this, isResetPasswordAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setResetPasswordAllowed(boolean resetPasswordAllowed) {
        intercept$(this, setResetPasswordAllowedMethod, new Object[]{resetPasswordAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean isEditUsernameAllowed() {
        return (Boolean) intercept$(this, isEditUsernameAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setEditUsernameAllowed(boolean editUsernameAllowed) {
        intercept$(this, setEditUsernameAllowedMethod, new Object[]{editUsernameAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean isRevokeRefreshToken() {
        return (Boolean) intercept$(this, isRevokeRefreshTokenMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setRevokeRefreshToken(boolean revokeRefreshToken) {
        intercept$(this, setRevokeRefreshTokenMethod, new Object[]{revokeRefreshToken}, null, $$_hibernate_interceptor);
    }

    public int getRefreshTokenMaxReuse() {
        // int getters cast to Integer and then unbox. The stub is Integer 0, but a null result
        // would still throw on unboxing.
        return (Integer) intercept$(this, getRefreshTokenMaxReuseMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setRefreshTokenMaxReuse(int refreshTokenMaxReuse) {
        intercept$(this, setRefreshTokenMaxReuseMethod, new Object[]{refreshTokenMaxReuse}, null, $$_hibernate_interceptor);
    }

    public int getNotBefore() {
        // notBefore uses the same Integer-cast, 0-stub pattern as the other int getters.
        return (Integer) intercept$(this, getNotBeforeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setNotBefore(int notBefore) {
        intercept$(this, setNotBeforeMethod, new Object[]{notBefore}, null, $$_hibernate_interceptor);
    }

    public int getAccessTokenLifespan() {
        return (Integer) intercept$(this, getAccessTokenLifespanMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setAccessTokenLifespan(int accessTokenLifespan) {
        intercept$(this, setAccessTokenLifespanMethod, new Object[]{accessTokenLifespan}, null, $$_hibernate_interceptor);
    }

    public int getAccessTokenLifespanForImplicitFlow() {
        return (Integer) intercept$(this, getAccessTokenLifespanForImplicitFlowMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setAccessTokenLifespanForImplicitFlow(int accessTokenLifespanForImplicitFlow) {
        intercept$(this, setAccessTokenLifespanForImplicitFlowMethod, new Object[]{accessTokenLifespanForImplicitFlow}, null, $$_hibernate_interceptor);
    }

    public int getAccessCodeLifespan() {
        return (Integer) intercept$(this, getAccessCodeLifespanMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setAccessCodeLifespan(int accessCodeLifespan) {
        intercept$(this, setAccessCodeLifespanMethod, new Object[]{accessCodeLifespan}, null, $$_hibernate_interceptor);
    }

    public int getAccessCodeLifespanUserAction() {
        return (Integer) intercept$(this, getAccessCodeLifespanUserActionMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setAccessCodeLifespanUserAction(int accessCodeLifespanUserAction) {
        intercept$(this, setAccessCodeLifespanUserActionMethod, new Object[]{accessCodeLifespanUserAction}, null, $$_hibernate_interceptor);
    }

    public int getAccessCodeLifespanLogin() {
        return (Integer) intercept$(this, getAccessCodeLifespanLoginMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setAccessCodeLifespanLogin(int accessCodeLifespanLogin) {
        intercept$(this, setAccessCodeLifespanLoginMethod, new Object[]{accessCodeLifespanLogin}, null, $$_hibernate_interceptor);
    }

    public int getSsoSessionIdleTimeout() {
        // The session timeout and lifespan getters up to getOfflineSessionIdleTimeout all follow
        // the int pattern. Only the handle differs between them.
        return (Integer) intercept$(this, getSsoSessionIdleTimeoutMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setSsoSessionIdleTimeout(int ssoSessionIdleTimeout) {
        intercept$(this, setSsoSessionIdleTimeoutMethod, new Object[]{ssoSessionIdleTimeout}, null, $$_hibernate_interceptor);
    }

    public int getSsoSessionMaxLifespan() {
        return (Integer) intercept$(this, getSsoSessionMaxLifespanMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setSsoSessionMaxLifespan(int ssoSessionMaxLifespan) {
        intercept$(this, setSsoSessionMaxLifespanMethod, new Object[]{ssoSessionMaxLifespan}, null, $$_hibernate_interceptor);
    }

    public int getOfflineSessionIdleTimeout() {
        return (Integer) intercept$(this, getOfflineSessionIdleTimeoutMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void setOfflineSessionIdleTimeout(int offlineSessionIdleTimeout) {
        intercept$(this, setOfflineSessionIdleTimeoutMethod, new Object[]{offlineSessionIdleTimeout}, null, $$_hibernate_interceptor);
    }

    public String getPasswordPolicy() {
        // String getter with a null stub; a null result passes through unchanged.
        return (String) intercept$(this, getPasswordPolicyMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setPasswordPolicy(String passwordPolicy) {
        intercept$(this, setPasswordPolicyMethod, new Object[]{passwordPolicy}, null, $$_hibernate_interceptor);
    }

    public String getLoginTheme() {
        return (String) intercept$(this, getLoginThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setLoginTheme(String loginTheme) {
        intercept$(this, setLoginThemeMethod, new Object[]{loginTheme}, null, $$_hibernate_interceptor);
    }

    public String getAccountTheme() {
        return (String) intercept$(this, getAccountThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAccountTheme(String accountTheme) {
        intercept$(this, setAccountThemeMethod, new Object[]{accountTheme}, null, $$_hibernate_interceptor);
    }

    public String getAdminTheme() {
        return (String) intercept$(this, getAdminThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAdminTheme(String adminTheme) {
        intercept$(this, setAdminThemeMethod, new Object[]{adminTheme}, null, $$_hibernate_interceptor);
    }

    public String getEmailTheme() {
        return (String) intercept$(this, getEmailThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setEmailTheme(String emailTheme) {
        intercept$(this, setEmailThemeMethod, new Object[]{emailTheme}, null, $$_hibernate_interceptor);
    }

    public boolean isEventsEnabled() {
        // events flag: a Boolean result is cast and unboxed, with a false stub.
        return (Boolean) intercept$(this, isEventsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setEventsEnabled(boolean eventsEnabled) {
        intercept$(this, setEventsEnabledMethod, new Object[]{eventsEnabled}, null, $$_hibernate_interceptor);
    }

    public long getEventsExpiration() {
        // The stub must be 0L, not 0: a plain 0 boxes to Integer and the (Long) cast would throw
        // ClassCastException. In every getter, the boxed type of the stub follows the return type.
        return (Long) intercept$(this, getEventsExpirationMethod, new Object[0], 0L, $$_hibernate_interceptor);
    }

    public void setEventsExpiration(long eventsExpiration) {
        // The long argument boxes to Long, which corresponds to the long.class parameter used when
        // setEventsExpirationMethod was resolved.
        intercept$(this, setEventsExpirationMethod, new Object[]{eventsExpiration}, null, $$_hibernate_interceptor);
    }

    public boolean isAdminEventsEnabled() {
        return (Boolean) intercept$(this, isAdminEventsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAdminEventsEnabled(boolean adminEventsEnabled) {
        intercept$(this, setAdminEventsEnabledMethod, new Object[]{adminEventsEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean isAdminEventsDetailsEnabled() {
        return (Boolean) intercept$(this, isAdminEventsDetailsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAdminEventsDetailsEnabled(boolean adminEventsDetailsEnabled) {
        intercept$(this, setAdminEventsDetailsEnabledMethod, new Object[]{adminEventsDetailsEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean isInternationalizationEnabled() {
        return (Boolean) intercept$(this, isInternationalizationEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setInternationalizationEnabled(boolean internationalizationEnabled) {
        intercept$(this, setInternationalizationEnabledMethod, new Object[]{internationalizationEnabled}, null, $$_hibernate_interceptor);
    }

    public String getDefaultLocale() {
        return (String) intercept$(this, getDefaultLocaleMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDefaultLocale(String defaultLocale) {
        intercept$(this, setDefaultLocaleMethod, new Object[]{defaultLocale}, null, $$_hibernate_interceptor);
    }

    public boolean isAllowUserManagedAccess() {
        // Boolean getter with a false stub, like the other is-prefixed accessors.
        return (Boolean) intercept$(this, isAllowUserManagedAccessMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void setAllowUserManagedAccess(boolean allowUserManagedAccess) {
        intercept$(this, setAllowUserManagedAccessMethod, new Object[]{allowUserManagedAccess}, null, $$_hibernate_interceptor);
    }

    public String getMasterAdminClient() {
        return (String) intercept$(this, getMasterAdminClientMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setMasterAdminClient(String masterAdminClient) {
        intercept$(this, setMasterAdminClientMethod, new Object[]{masterAdminClient}, null, $$_hibernate_interceptor);
    }

    public String getDefaultRoleId() {
        return (String) intercept$(this, getDefaultRoleIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDefaultRoleId(String defaultRoleId) {
        intercept$(this, setDefaultRoleIdMethod, new Object[]{defaultRoleId}, null, $$_hibernate_interceptor);
    }

    public String getBrowserFlow() {
        // The flow properties from here to firstBrokerLoginFlow are Strings, passed through with
        // null stubs and no unboxing.
        return (String) intercept$(this, getBrowserFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setBrowserFlow(String browserFlow) {
        intercept$(this, setBrowserFlowMethod, new Object[]{browserFlow}, null, $$_hibernate_interceptor);
    }

    public String getRegistrationFlow() {
        return (String) intercept$(this, getRegistrationFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRegistrationFlow(String registrationFlow) {
        intercept$(this, setRegistrationFlowMethod, new Object[]{registrationFlow}, null, $$_hibernate_interceptor);
    }

    public String getDirectGrantFlow() {
        return (String) intercept$(this, getDirectGrantFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDirectGrantFlow(String directGrantFlow) {
        intercept$(this, setDirectGrantFlowMethod, new Object[]{directGrantFlow}, null, $$_hibernate_interceptor);
    }

    public String getResetCredentialsFlow() {
        return (String) intercept$(this, getResetCredentialsFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResetCredentialsFlow(String resetCredentialsFlow) {
        intercept$(this, setResetCredentialsFlowMethod, new Object[]{resetCredentialsFlow}, null, $$_hibernate_interceptor);
    }

    public String getClientAuthenticationFlow() {
        return (String) intercept$(this, getClientAuthenticationFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setClientAuthenticationFlow(String clientAuthenticationFlow) {
        intercept$(this, setClientAuthenticationFlowMethod, new Object[]{clientAuthenticationFlow}, null, $$_hibernate_interceptor);
    }

    public String getDockerAuthenticationFlow() {
        return (String) intercept$(this, getDockerAuthenticationFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDockerAuthenticationFlow(String dockerAuthenticationFlow) {
        intercept$(this, setDockerAuthenticationFlowMethod, new Object[]{dockerAuthenticationFlow}, null, $$_hibernate_interceptor);
    }

    public String getFirstBrokerLoginFlow() {
        return (String) intercept$(this, getFirstBrokerLoginFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setFirstBrokerLoginFlow(String firstBrokerLoginFlow) {
        intercept$(this, setFirstBrokerLoginFlowMethod, new Object[]{firstBrokerLoginFlow}, null, $$_hibernate_interceptor);
    }

    public Collection<RealmAttributeEntity> getAttributes() {
        // Unchecked cast: the Object result becomes Collection<RealmAttributeEntity> without any
        // check of its element types, so a wrong element type only shows up when an element is
        // used. This class neither wraps nor copies the collection the interceptor returns.
        return (Collection<RealmAttributeEntity>) intercept$(this, getAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setAttributes(Collection<RealmAttributeEntity> attributes) {
        // The collection reference is passed through as the only argument, unchanged.
        intercept$(this, setAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
    }

    public Collection<RequiredCredentialEntity> getRequiredCredentials() {
        return (Collection<RequiredCredentialEntity>) intercept$(this, getRequiredCredentialsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setRequiredCredentials(Collection<RequiredCredentialEntity> requiredCredentials) {
        intercept$(this, setRequiredCredentialsMethod, new Object[]{requiredCredentials}, null, $$_hibernate_interceptor);
    }

    public Set<String> getSupportedLocales() {
        // Same unchecked cast as getAttributes, this time to Set<String>.
        return (Set<String>) intercept$(this, getSupportedLocalesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setSupportedLocales(Set<String> supportedLocales) {
        intercept$(this, setSupportedLocalesMethod, new Object[]{supportedLocales}, null, $$_hibernate_interceptor);
    }

    public Set<String> getEventsListeners() {
        return (Set<String>) intercept$(this, getEventsListenersMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setEventsListeners(Set<String> eventsListeners) {
        intercept$(this, setEventsListenersMethod, new Object[]{eventsListeners}, null, $$_hibernate_interceptor);
    }

    public Set<String> getEnabledEventTypes() {
        return (Set<String>) intercept$(this, getEnabledEventTypesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setEnabledEventTypes(Set<String> enabledEventTypes) {
        intercept$(this, setEnabledEventTypesMethod, new Object[]{enabledEventTypes}, null, $$_hibernate_interceptor);
    }

    public Set<String> getDefaultGroupIds() {
        return (Set<String>) intercept$(this, getDefaultGroupIdsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setDefaultGroupIds(Set<String> defaultGroupIds) {
        intercept$(this, setDefaultGroupIdsMethod, new Object[]{defaultGroupIds}, null, $$_hibernate_interceptor);
    }

    public Map<String, String> getSmtpConfig() {
        // For the map-valued property, Map<String, String> is only asserted by the cast; keys and
        // values are not checked here.
        return (Map<String, String>) intercept$(this, getSmtpConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setSmtpConfig(Map<String, String> smtpConfig) {
        intercept$(this, setSmtpConfigMethod, new Object[]{smtpConfig}, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is decided through the interceptor, using RealmEntity's equals handle with the
        // other object as the argument. The false stub gives the unboxing cast a value if the stub
        // is returned, and only this proxy's interceptor is consulted, never the other object's.
        return (Boolean) intercept$(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Storing the proxy in a hashed collection calls this method, so hashing also goes through
        // the interceptor, with Integer 0 as the stub.
        return (Integer) intercept$(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here to $$_hibernate_removeDirtyFields, every method calls super directly and none
        // is intercepted. They read and write the enhancement state that the proxy object itself
        // inherits.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        // The entry is stored on the proxy's own inherited state; the interceptor is not
        // consulted.
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        // The previous and next links of the managed-entity chain are also held on this object
        // through super.
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity(next);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        // The tracker flag and the instance id below also stay on the proxy's inherited state.
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        super.$$_hibernate_setInstanceId(instanceId);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // Sets the entry, the neighbours and the instance id in one call through super, and
        // returns the EntityEntry that super returns.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This PersistentAttributeInterceptor is a different object from the
        // ProxyConfiguration.Interceptor in $$_hibernate_interceptor. These two methods go to
        // super and never touch that field.
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // The setters in this class do not call trackChange; they only hand their value to the
        // interceptor. A change recorded here goes to the proxy's own tracker.
        super.$$_hibernate_trackChange(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        // Reports the dirty attribute names held by the proxy object's inherited tracker.
        return super.$$_hibernate_getDirtyAttributes();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        // Clears only the dirty names recorded on this proxy object.
        super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Suspending or resuming affects this object's inherited tracking only.
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // Returns the collection tracker that super holds for this object.
        return super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        // Fills the given DirtyTracker through super; the proxy adds no names of its own.
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        // Delegates to super with the given LazyAttributeLoadingInterceptor. The proxy's own
        // interceptor field plays no part.
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    public String $$_hibernate_read_id() {
        // Unlike the ManagedEntity methods above, the field-level read and write accessors are
        // intercepted, using the handles for RealmEntity's $$_hibernate_read_ and
        // $$_hibernate_write_ methods. Field access through them is therefore routed the same way
        // as the public getters and setters.
        return (String) intercept$(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        // Write accessors follow the setter pattern: a one-element argument array, with the result
        // ignored.
        intercept$(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) intercept$(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String name) {
        intercept$(this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_enabled() {
        // Primitive read accessors keep the same stubs as their getters: false for booleans, 0 for
        // ints and 0L for the long field.
        return (Boolean) intercept$(this, readEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_enabled(boolean enabled) {
        intercept$(this, writeEnabledMethod, new Object[]{enabled}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_sslRequired() {
        return (String) intercept$(this, readSslRequiredMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_sslRequired(String sslRequired) {
        intercept$(this, writeSslRequiredMethod, new Object[]{sslRequired}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_registrationAllowed() {
        return (Boolean) intercept$(this, readRegistrationAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_registrationAllowed(boolean registrationAllowed) {
        intercept$(this, writeRegistrationAllowedMethod, new Object[]{registrationAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_registrationEmailAsUsername() {
        return (Boolean) intercept$(this, readRegistrationEmailAsUsernameMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_registrationEmailAsUsername(boolean registrationEmailAsUsername) {
        intercept$(this, writeRegistrationEmailAsUsernameMethod, new Object[]{registrationEmailAsUsername}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_rememberMe() {
        return (Boolean) intercept$(this, readRememberMeMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_rememberMe(boolean rememberMe) {
        intercept$(this, writeRememberMeMethod, new Object[]{rememberMe}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_verifyEmail() {
        return (Boolean) intercept$(this, readVerifyEmailMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_verifyEmail(boolean verifyEmail) {
        intercept$(this, writeVerifyEmailMethod, new Object[]{verifyEmail}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_loginWithEmailAllowed() {
        return (Boolean) intercept$(this, readLoginWithEmailAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_loginWithEmailAllowed(boolean loginWithEmailAllowed) {
        intercept$(this, writeLoginWithEmailAllowedMethod, new Object[]{loginWithEmailAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_duplicateEmailsAllowed() {
        return (Boolean) intercept$(this, readDuplicateEmailsAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_duplicateEmailsAllowed(boolean duplicateEmailsAllowed) {
        intercept$(this, writeDuplicateEmailsAllowedMethod, new Object[]{duplicateEmailsAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_resetPasswordAllowed() {
        return (Boolean) intercept$(this, readResetPasswordAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resetPasswordAllowed(boolean resetPasswordAllowed) {
        intercept$(this, writeResetPasswordAllowedMethod, new Object[]{resetPasswordAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_editUsernameAllowed() {
        return (Boolean) intercept$(this, readEditUsernameAllowedMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_editUsernameAllowed(boolean editUsernameAllowed) {
        intercept$(this, writeEditUsernameAllowedMethod, new Object[]{editUsernameAllowed}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_revokeRefreshToken() {
        return (Boolean) intercept$(this, readRevokeRefreshTokenMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_revokeRefreshToken(boolean revokeRefreshToken) {
        intercept$(this, writeRevokeRefreshTokenMethod, new Object[]{revokeRefreshToken}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_refreshTokenMaxReuse() {
        // int read accessor: Integer cast and unboxing, 0 stub.
        return (Integer) intercept$(this, readRefreshTokenMaxReuseMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_refreshTokenMaxReuse(int refreshTokenMaxReuse) {
        intercept$(this, writeRefreshTokenMaxReuseMethod, new Object[]{refreshTokenMaxReuse}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_notBefore() {
        return (Integer) intercept$(this, readNotBeforeMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_notBefore(int notBefore) {
        intercept$(this, writeNotBeforeMethod, new Object[]{notBefore}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_accessTokenLifespan() {
        return (Integer) intercept$(this, readAccessTokenLifespanMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_accessTokenLifespan(int accessTokenLifespan) {
        intercept$(this, writeAccessTokenLifespanMethod, new Object[]{accessTokenLifespan}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_accessTokenLifespanForImplicitFlow() {
        return (Integer) intercept$(this, readAccessTokenLifespanForImplicitFlowMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_accessTokenLifespanForImplicitFlow(int accessTokenLifespanForImplicitFlow) {
        intercept$(this, writeAccessTokenLifespanForImplicitFlowMethod, new Object[]{accessTokenLifespanForImplicitFlow}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_accessCodeLifespan() {
        return (Integer) intercept$(this, readAccessCodeLifespanMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_accessCodeLifespan(int accessCodeLifespan) {
        intercept$(this, writeAccessCodeLifespanMethod, new Object[]{accessCodeLifespan}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_accessCodeLifespanUserAction() {
        return (Integer) intercept$(this, readAccessCodeLifespanUserActionMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_accessCodeLifespanUserAction(int accessCodeLifespanUserAction) {
        intercept$(this, writeAccessCodeLifespanUserActionMethod, new Object[]{accessCodeLifespanUserAction}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_accessCodeLifespanLogin() {
        return (Integer) intercept$(this, readAccessCodeLifespanLoginMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_accessCodeLifespanLogin(int accessCodeLifespanLogin) {
        intercept$(this, writeAccessCodeLifespanLoginMethod, new Object[]{accessCodeLifespanLogin}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_ssoSessionIdleTimeout() {
        return (Integer) intercept$(this, readSsoSessionIdleTimeoutMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_ssoSessionIdleTimeout(int ssoSessionIdleTimeout) {
        intercept$(this, writeSsoSessionIdleTimeoutMethod, new Object[]{ssoSessionIdleTimeout}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_ssoSessionMaxLifespan() {
        return (Integer) intercept$(this, readSsoSessionMaxLifespanMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_ssoSessionMaxLifespan(int ssoSessionMaxLifespan) {
        intercept$(this, writeSsoSessionMaxLifespanMethod, new Object[]{ssoSessionMaxLifespan}, null, $$_hibernate_interceptor);
    }

    public int $$_hibernate_read_offlineSessionIdleTimeout() {
        return (Integer) intercept$(this, readOfflineSessionIdleTimeoutMethod, new Object[0], 0, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_offlineSessionIdleTimeout(int offlineSessionIdleTimeout) {
        intercept$(this, writeOfflineSessionIdleTimeoutMethod, new Object[]{offlineSessionIdleTimeout}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_passwordPolicy() {
        return (String) intercept$(this, readPasswordPolicyMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_passwordPolicy(String passwordPolicy) {
        intercept$(this, writePasswordPolicyMethod, new Object[]{passwordPolicy}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_loginTheme() {
        return (String) intercept$(this, readLoginThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_loginTheme(String loginTheme) {
        intercept$(this, writeLoginThemeMethod, new Object[]{loginTheme}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_accountTheme() {
        return (String) intercept$(this, readAccountThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_accountTheme(String accountTheme) {
        intercept$(this, writeAccountThemeMethod, new Object[]{accountTheme}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_adminTheme() {
        return (String) intercept$(this, readAdminThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_adminTheme(String adminTheme) {
        intercept$(this, writeAdminThemeMethod, new Object[]{adminTheme}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_emailTheme() {
        return (String) intercept$(this, readEmailThemeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_emailTheme(String emailTheme) {
        intercept$(this, writeEmailThemeMethod, new Object[]{emailTheme}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_eventsEnabled() {
        return (Boolean) intercept$(this, readEventsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_eventsEnabled(boolean eventsEnabled) {
        intercept$(this, writeEventsEnabledMethod, new Object[]{eventsEnabled}, null, $$_hibernate_interceptor);
    }

    public long $$_hibernate_read_eventsExpiration() {
        // Takes the 0L stub for the same Long-cast reason as getEventsExpiration.
        return (Long) intercept$(this, readEventsExpirationMethod, new Object[0], 0L, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_eventsExpiration(long eventsExpiration) {
        intercept$(this, writeEventsExpirationMethod, new Object[]{eventsExpiration}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_adminEventsEnabled() {
        return (Boolean) intercept$(this, readAdminEventsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_adminEventsEnabled(boolean adminEventsEnabled) {
        intercept$(this, writeAdminEventsEnabledMethod, new Object[]{adminEventsEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_adminEventsDetailsEnabled() {
        return (Boolean) intercept$(this, readAdminEventsDetailsEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_adminEventsDetailsEnabled(boolean adminEventsDetailsEnabled) {
        intercept$(this, writeAdminEventsDetailsEnabledMethod, new Object[]{adminEventsDetailsEnabled}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_internationalizationEnabled() {
        return (Boolean) intercept$(this, readInternationalizationEnabledMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_internationalizationEnabled(boolean internationalizationEnabled) {
        intercept$(this, writeInternationalizationEnabledMethod, new Object[]{internationalizationEnabled}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_defaultLocale() {
        return (String) intercept$(this, readDefaultLocaleMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_defaultLocale(String defaultLocale) {
        intercept$(this, writeDefaultLocaleMethod, new Object[]{defaultLocale}, null, $$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_allowUserManagedAccess() {
        return (Boolean) intercept$(this, readAllowUserManagedAccessMethod, new Object[0], false, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_allowUserManagedAccess(boolean allowUserManagedAccess) {
        intercept$(this, writeAllowUserManagedAccessMethod, new Object[]{allowUserManagedAccess}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_masterAdminClient() {
        return (String) intercept$(this, readMasterAdminClientMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_masterAdminClient(String masterAdminClient) {
        intercept$(this, writeMasterAdminClientMethod, new Object[]{masterAdminClient}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_defaultRoleId() {
        return (String) intercept$(this, readDefaultRoleIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_defaultRoleId(String defaultRoleId) {
        intercept$(this, writeDefaultRoleIdMethod, new Object[]{defaultRoleId}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_browserFlow() {
        return (String) intercept$(this, readBrowserFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_browserFlow(String browserFlow) {
        intercept$(this, writeBrowserFlowMethod, new Object[]{browserFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_registrationFlow() {
        return (String) intercept$(this, readRegistrationFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_registrationFlow(String registrationFlow) {
        intercept$(this, writeRegistrationFlowMethod, new Object[]{registrationFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_directGrantFlow() {
        return (String) intercept$(this, readDirectGrantFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_directGrantFlow(String directGrantFlow) {
        intercept$(this, writeDirectGrantFlowMethod, new Object[]{directGrantFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_resetCredentialsFlow() {
        return (String) intercept$(this, readResetCredentialsFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resetCredentialsFlow(String resetCredentialsFlow) {
        intercept$(this, writeResetCredentialsFlowMethod, new Object[]{resetCredentialsFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientAuthenticationFlow() {
        return (String) intercept$(this, readClientAuthenticationFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientAuthenticationFlow(String clientAuthenticationFlow) {
        intercept$(this, writeClientAuthenticationFlowMethod, new Object[]{clientAuthenticationFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_dockerAuthenticationFlow() {
        return (String) intercept$(this, readDockerAuthenticationFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_dockerAuthenticationFlow(String dockerAuthenticationFlow) {
        intercept$(this, writeDockerAuthenticationFlowMethod, new Object[]{dockerAuthenticationFlow}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_firstBrokerLoginFlow() {
        return (String) intercept$(this, readFirstBrokerLoginFlowMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_firstBrokerLoginFlow(String firstBrokerLoginFlow) {
        intercept$(this, writeFirstBrokerLoginFlowMethod, new Object[]{firstBrokerLoginFlow}, null, $$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_attributes() {
        // The collection field accessors use raw types, so the cast checks only that the result is
        // a Collection, and callers receive an unparameterised type.
        return (Collection) intercept$(this, readAttributesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_attributes(Collection attributes) {
        // The raw Collection parameter matches the Collection.class lookup behind
        // writeAttributesMethod.
        intercept$(this, writeAttributesMethod, new Object[]{attributes}, null, $$_hibernate_interceptor);
    }

    public Collection $$_hibernate_read_requiredCredentials() {
        return (Collection) intercept$(this, readRequiredCredentialsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_requiredCredentials(Collection requiredCredentials) {
        intercept$(this, writeRequiredCredentialsMethod, new Object[]{requiredCredentials}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_supportedLocales() {
        return (Set) intercept$(this, readSupportedLocalesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_supportedLocales(Set supportedLocales) {
        intercept$(this, writeSupportedLocalesMethod, new Object[]{supportedLocales}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_eventsListeners() {
        return (Set) intercept$(this, readEventsListenersMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_eventsListeners(Set eventsListeners) {
        intercept$(this, writeEventsListenersMethod, new Object[]{eventsListeners}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_enabledEventTypes() {
        return (Set) intercept$(this, readEnabledEventTypesMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_enabledEventTypes(Set enabledEventTypes) {
        intercept$(this, writeEnabledEventTypesMethod, new Object[]{enabledEventTypes}, null, $$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_defaultGroupIds() {
        return (Set) intercept$(this, readDefaultGroupIdsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_defaultGroupIds(Set defaultGroupIds) {
        intercept$(this, writeDefaultGroupIdsMethod, new Object[]{defaultGroupIds}, null, $$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_smtpConfig() {
        // Raw Map result; neither key nor value types are checked.
        return (Map) intercept$(this, readSmtpConfigMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_smtpConfig(Map smtpConfig) {
        intercept$(this, writeSmtpConfigMethod, new Object[]{smtpConfig}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // HibernateProxy extends Serializable, so Java serialization calls writeReplace and writes
        // the returned object in place of the proxy. That replacement is whatever the interceptor
        // returns for the HibernateProxy.writeReplace handle.
        return intercept$(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // The result is cast to LazyInitializer, so the interceptor must return one or null.
        return (LazyInitializer) intercept$(this, getLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // Plain assignment: later intercepted calls use the new interceptor, and passing null puts
        // the field back to its initial state.
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Shared path for every intercepted member: self is the proxy, m names the member called, args
     * holds its arguments (an empty array when there are none), stub is the typed default, and i
     * is the interceptor field as read at the call.
     */
    private static Object intercept$(Object self, Method m, Object[] args, Object stub, ProxyConfiguration.Interceptor i) {
        try {
            // Hibernate's InterceptorDispatcher may return the stub in place of an interceptor
            // result. This is why each caller chooses a stub whose boxed type fits its own cast.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, m, args, stub, i);
        } catch (Throwable t) {
            // The original throwable is rethrown unwrapped, so a checked exception from the
            // interceptor escapes from getters that declare none; callers do not get it wrapped in
            // a RuntimeException.
            throw rethrow$(t);
        }
    }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow$(...)".
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the throwable leaves unchanged.
        throw (T) thrown;
    }

    static {
        // Runs once, when the class is initialised. Every final handle can be assigned inside one
        // try because the catch ends in a throw, so the compiler sees no path that leaves a field
        // unassigned.
        try {
            // Object.clone is protected, and getMethod returns only public members, so clone needs
            // getDeclaredMethod.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            // Taken from Object, so the handle names Object.toString even when RealmEntity
            // overrides it.
            toStringMethod = Object.class.getMethod("toString");
            // Lookups go through RealmEntity.class rather than this subclass, so each handle names
            // the entity's member, not the override in this proxy.
            getIdMethod = RealmEntity.class.getMethod("getId");
            setIdMethod = RealmEntity.class.getMethod("setId", String.class);
            getNameMethod = RealmEntity.class.getMethod("getName");
            setNameMethod = RealmEntity.class.getMethod("setName", String.class);
            isEnabledMethod = RealmEntity.class.getMethod("isEnabled");
            // A primitive parameter must be given by its primitive class: boolean.class matches
            // setEnabled(boolean), while Boolean.class would not match and would throw
            // NoSuchMethodException.
            setEnabledMethod = RealmEntity.class.getMethod("setEnabled", boolean.class);
            getSslRequiredMethod = RealmEntity.class.getMethod("getSslRequired");
            setSslRequiredMethod = RealmEntity.class.getMethod("setSslRequired", String.class);
            isRegistrationAllowedMethod = RealmEntity.class.getMethod("isRegistrationAllowed");
            setRegistrationAllowedMethod = RealmEntity.class.getMethod("setRegistrationAllowed", boolean.class);
            isRegistrationEmailAsUsernameMethod = RealmEntity.class.getMethod("isRegistrationEmailAsUsername");
            setRegistrationEmailAsUsernameMethod = RealmEntity.class.getMethod("setRegistrationEmailAsUsername", boolean.class);
            isRememberMeMethod = RealmEntity.class.getMethod("isRememberMe");
            setRememberMeMethod = RealmEntity.class.getMethod("setRememberMe", boolean.class);
            isVerifyEmailMethod = RealmEntity.class.getMethod("isVerifyEmail");
            setVerifyEmailMethod = RealmEntity.class.getMethod("setVerifyEmail", boolean.class);
            isLoginWithEmailAllowedMethod = RealmEntity.class.getMethod("isLoginWithEmailAllowed");
            setLoginWithEmailAllowedMethod = RealmEntity.class.getMethod("setLoginWithEmailAllowed", boolean.class);
            isDuplicateEmailsAllowedMethod = RealmEntity.class.getMethod("isDuplicateEmailsAllowed");
            setDuplicateEmailsAllowedMethod = RealmEntity.class.getMethod("setDuplicateEmailsAllowed", boolean.class);
            isResetPasswordAllowedMethod = RealmEntity.class.getMethod("isResetPasswordAllowed");
            setResetPasswordAllowedMethod = RealmEntity.class.getMethod("setResetPasswordAllowed", boolean.class);
            isEditUsernameAllowedMethod = RealmEntity.class.getMethod("isEditUsernameAllowed");
            setEditUsernameAllowedMethod = RealmEntity.class.getMethod("setEditUsernameAllowed", boolean.class);
            isRevokeRefreshTokenMethod = RealmEntity.class.getMethod("isRevokeRefreshToken");
            setRevokeRefreshTokenMethod = RealmEntity.class.getMethod("setRevokeRefreshToken", boolean.class);
            getRefreshTokenMaxReuseMethod = RealmEntity.class.getMethod("getRefreshTokenMaxReuse");
            setRefreshTokenMaxReuseMethod = RealmEntity.class.getMethod("setRefreshTokenMaxReuse", int.class);
            getNotBeforeMethod = RealmEntity.class.getMethod("getNotBefore");
            setNotBeforeMethod = RealmEntity.class.getMethod("setNotBefore", int.class);
            getAccessTokenLifespanMethod = RealmEntity.class.getMethod("getAccessTokenLifespan");
            setAccessTokenLifespanMethod = RealmEntity.class.getMethod("setAccessTokenLifespan", int.class);
            getAccessTokenLifespanForImplicitFlowMethod = RealmEntity.class.getMethod("getAccessTokenLifespanForImplicitFlow");
            setAccessTokenLifespanForImplicitFlowMethod = RealmEntity.class.getMethod("setAccessTokenLifespanForImplicitFlow", int.class);
            getAccessCodeLifespanMethod = RealmEntity.class.getMethod("getAccessCodeLifespan");
            setAccessCodeLifespanMethod = RealmEntity.class.getMethod("setAccessCodeLifespan", int.class);
            getAccessCodeLifespanUserActionMethod = RealmEntity.class.getMethod("getAccessCodeLifespanUserAction");
            setAccessCodeLifespanUserActionMethod = RealmEntity.class.getMethod("setAccessCodeLifespanUserAction", int.class);
            getAccessCodeLifespanLoginMethod = RealmEntity.class.getMethod("getAccessCodeLifespanLogin");
            setAccessCodeLifespanLoginMethod = RealmEntity.class.getMethod("setAccessCodeLifespanLogin", int.class);
            getSsoSessionIdleTimeoutMethod = RealmEntity.class.getMethod("getSsoSessionIdleTimeout");
            setSsoSessionIdleTimeoutMethod = RealmEntity.class.getMethod("setSsoSessionIdleTimeout", int.class);
            getSsoSessionMaxLifespanMethod = RealmEntity.class.getMethod("getSsoSessionMaxLifespan");
            setSsoSessionMaxLifespanMethod = RealmEntity.class.getMethod("setSsoSessionMaxLifespan", int.class);
            getOfflineSessionIdleTimeoutMethod = RealmEntity.class.getMethod("getOfflineSessionIdleTimeout");
            setOfflineSessionIdleTimeoutMethod = RealmEntity.class.getMethod("setOfflineSessionIdleTimeout", int.class);
            getPasswordPolicyMethod = RealmEntity.class.getMethod("getPasswordPolicy");
            setPasswordPolicyMethod = RealmEntity.class.getMethod("setPasswordPolicy", String.class);
            getLoginThemeMethod = RealmEntity.class.getMethod("getLoginTheme");
            setLoginThemeMethod = RealmEntity.class.getMethod("setLoginTheme", String.class);
            getAccountThemeMethod = RealmEntity.class.getMethod("getAccountTheme");
            setAccountThemeMethod = RealmEntity.class.getMethod("setAccountTheme", String.class);
            getAdminThemeMethod = RealmEntity.class.getMethod("getAdminTheme");
            setAdminThemeMethod = RealmEntity.class.getMethod("setAdminTheme", String.class);
            getEmailThemeMethod = RealmEntity.class.getMethod("getEmailTheme");
            setEmailThemeMethod = RealmEntity.class.getMethod("setEmailTheme", String.class);
            isEventsEnabledMethod = RealmEntity.class.getMethod("isEventsEnabled");
            setEventsEnabledMethod = RealmEntity.class.getMethod("setEventsEnabled", boolean.class);
            getEventsExpirationMethod = RealmEntity.class.getMethod("getEventsExpiration");
            // long.class matches setEventsExpiration(long); if the entity declares another
            // parameter type, this lookup fails.
            setEventsExpirationMethod = RealmEntity.class.getMethod("setEventsExpiration", long.class);
            isAdminEventsEnabledMethod = RealmEntity.class.getMethod("isAdminEventsEnabled");
            setAdminEventsEnabledMethod = RealmEntity.class.getMethod("setAdminEventsEnabled", boolean.class);
            isAdminEventsDetailsEnabledMethod = RealmEntity.class.getMethod("isAdminEventsDetailsEnabled");
            setAdminEventsDetailsEnabledMethod = RealmEntity.class.getMethod("setAdminEventsDetailsEnabled", boolean.class);
            isInternationalizationEnabledMethod = RealmEntity.class.getMethod("isInternationalizationEnabled");
            setInternationalizationEnabledMethod = RealmEntity.class.getMethod("setInternationalizationEnabled", boolean.class);
            getDefaultLocaleMethod = RealmEntity.class.getMethod("getDefaultLocale");
            setDefaultLocaleMethod = RealmEntity.class.getMethod("setDefaultLocale", String.class);
            isAllowUserManagedAccessMethod = RealmEntity.class.getMethod("isAllowUserManagedAccess");
            setAllowUserManagedAccessMethod = RealmEntity.class.getMethod("setAllowUserManagedAccess", boolean.class);
            getMasterAdminClientMethod = RealmEntity.class.getMethod("getMasterAdminClient");
            setMasterAdminClientMethod = RealmEntity.class.getMethod("setMasterAdminClient", String.class);
            getDefaultRoleIdMethod = RealmEntity.class.getMethod("getDefaultRoleId");
            setDefaultRoleIdMethod = RealmEntity.class.getMethod("setDefaultRoleId", String.class);
            getBrowserFlowMethod = RealmEntity.class.getMethod("getBrowserFlow");
            setBrowserFlowMethod = RealmEntity.class.getMethod("setBrowserFlow", String.class);
            getRegistrationFlowMethod = RealmEntity.class.getMethod("getRegistrationFlow");
            setRegistrationFlowMethod = RealmEntity.class.getMethod("setRegistrationFlow", String.class);
            getDirectGrantFlowMethod = RealmEntity.class.getMethod("getDirectGrantFlow");
            setDirectGrantFlowMethod = RealmEntity.class.getMethod("setDirectGrantFlow", String.class);
            getResetCredentialsFlowMethod = RealmEntity.class.getMethod("getResetCredentialsFlow");
            setResetCredentialsFlowMethod = RealmEntity.class.getMethod("setResetCredentialsFlow", String.class);
            getClientAuthenticationFlowMethod = RealmEntity.class.getMethod("getClientAuthenticationFlow");
            setClientAuthenticationFlowMethod = RealmEntity.class.getMethod("setClientAuthenticationFlow", String.class);
            getDockerAuthenticationFlowMethod = RealmEntity.class.getMethod("getDockerAuthenticationFlow");
            setDockerAuthenticationFlowMethod = RealmEntity.class.getMethod("setDockerAuthenticationFlow", String.class);
            getFirstBrokerLoginFlowMethod = RealmEntity.class.getMethod("getFirstBrokerLoginFlow");
            setFirstBrokerLoginFlowMethod = RealmEntity.class.getMethod("setFirstBrokerLoginFlow", String.class);
            getAttributesMethod = RealmEntity.class.getMethod("getAttributes");
            // Collection.class must equal the declared parameter type exactly, because getMethod
            // does no widening; a setter declared with a List or Set parameter would not be found.
            setAttributesMethod = RealmEntity.class.getMethod("setAttributes", Collection.class);
            getRequiredCredentialsMethod = RealmEntity.class.getMethod("getRequiredCredentials");
            setRequiredCredentialsMethod = RealmEntity.class.getMethod("setRequiredCredentials", Collection.class);
            getSupportedLocalesMethod = RealmEntity.class.getMethod("getSupportedLocales");
            setSupportedLocalesMethod = RealmEntity.class.getMethod("setSupportedLocales", Set.class);
            getEventsListenersMethod = RealmEntity.class.getMethod("getEventsListeners");
            setEventsListenersMethod = RealmEntity.class.getMethod("setEventsListeners", Set.class);
            getEnabledEventTypesMethod = RealmEntity.class.getMethod("getEnabledEventTypes");
            setEnabledEventTypesMethod = RealmEntity.class.getMethod("setEnabledEventTypes", Set.class);
            getDefaultGroupIdsMethod = RealmEntity.class.getMethod("getDefaultGroupIds");
            setDefaultGroupIdsMethod = RealmEntity.class.getMethod("setDefaultGroupIds", Set.class);
            getSmtpConfigMethod = RealmEntity.class.getMethod("getSmtpConfig");
            setSmtpConfigMethod = RealmEntity.class.getMethod("setSmtpConfig", Map.class);
            // If RealmEntity declares no equals of its own, this still returns the public
            // Object.equals it inherits.
            equalsMethod = RealmEntity.class.getMethod("equals", Object.class);
            hashCodeMethod = RealmEntity.class.getMethod("hashCode");
            // The enhancement accessors must exist on RealmEntity as public methods. For an entity
            // class without them, each lookup from here on would throw and the proxy class would
            // fail to initialise.
            readIdMethod = RealmEntity.class.getMethod("$$_hibernate_read_id");
            writeIdMethod = RealmEntity.class.getMethod("$$_hibernate_write_id", String.class);
            readNameMethod = RealmEntity.class.getMethod("$$_hibernate_read_name");
            writeNameMethod = RealmEntity.class.getMethod("$$_hibernate_write_name", String.class);
            readEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_read_enabled");
            writeEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_write_enabled", boolean.class);
            readSslRequiredMethod = RealmEntity.class.getMethod("$$_hibernate_read_sslRequired");
            writeSslRequiredMethod = RealmEntity.class.getMethod("$$_hibernate_write_sslRequired", String.class);
            readRegistrationAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_read_registrationAllowed");
            writeRegistrationAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_write_registrationAllowed", boolean.class);
            readRegistrationEmailAsUsernameMethod = RealmEntity.class.getMethod("$$_hibernate_read_registrationEmailAsUsername");
            writeRegistrationEmailAsUsernameMethod = RealmEntity.class.getMethod("$$_hibernate_write_registrationEmailAsUsername", boolean.class);
            readRememberMeMethod = RealmEntity.class.getMethod("$$_hibernate_read_rememberMe");
            writeRememberMeMethod = RealmEntity.class.getMethod("$$_hibernate_write_rememberMe", boolean.class);
            readVerifyEmailMethod = RealmEntity.class.getMethod("$$_hibernate_read_verifyEmail");
            writeVerifyEmailMethod = RealmEntity.class.getMethod("$$_hibernate_write_verifyEmail", boolean.class);
            readLoginWithEmailAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_read_loginWithEmailAllowed");
            writeLoginWithEmailAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_write_loginWithEmailAllowed", boolean.class);
            readDuplicateEmailsAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_read_duplicateEmailsAllowed");
            writeDuplicateEmailsAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_write_duplicateEmailsAllowed", boolean.class);
            readResetPasswordAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_read_resetPasswordAllowed");
            writeResetPasswordAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_write_resetPasswordAllowed", boolean.class);
            readEditUsernameAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_read_editUsernameAllowed");
            writeEditUsernameAllowedMethod = RealmEntity.class.getMethod("$$_hibernate_write_editUsernameAllowed", boolean.class);
            readRevokeRefreshTokenMethod = RealmEntity.class.getMethod("$$_hibernate_read_revokeRefreshToken");
            writeRevokeRefreshTokenMethod = RealmEntity.class.getMethod("$$_hibernate_write_revokeRefreshToken", boolean.class);
            readRefreshTokenMaxReuseMethod = RealmEntity.class.getMethod("$$_hibernate_read_refreshTokenMaxReuse");
            writeRefreshTokenMaxReuseMethod = RealmEntity.class.getMethod("$$_hibernate_write_refreshTokenMaxReuse", int.class);
            readNotBeforeMethod = RealmEntity.class.getMethod("$$_hibernate_read_notBefore");
            writeNotBeforeMethod = RealmEntity.class.getMethod("$$_hibernate_write_notBefore", int.class);
            readAccessTokenLifespanMethod = RealmEntity.class.getMethod("$$_hibernate_read_accessTokenLifespan");
            writeAccessTokenLifespanMethod = RealmEntity.class.getMethod("$$_hibernate_write_accessTokenLifespan", int.class);
            readAccessTokenLifespanForImplicitFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_accessTokenLifespanForImplicitFlow");
            writeAccessTokenLifespanForImplicitFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_accessTokenLifespanForImplicitFlow", int.class);
            readAccessCodeLifespanMethod = RealmEntity.class.getMethod("$$_hibernate_read_accessCodeLifespan");
            writeAccessCodeLifespanMethod = RealmEntity.class.getMethod("$$_hibernate_write_accessCodeLifespan", int.class);
            readAccessCodeLifespanUserActionMethod = RealmEntity.class.getMethod("$$_hibernate_read_accessCodeLifespanUserAction");
            writeAccessCodeLifespanUserActionMethod = RealmEntity.class.getMethod("$$_hibernate_write_accessCodeLifespanUserAction", int.class);
            readAccessCodeLifespanLoginMethod = RealmEntity.class.getMethod("$$_hibernate_read_accessCodeLifespanLogin");
            writeAccessCodeLifespanLoginMethod = RealmEntity.class.getMethod("$$_hibernate_write_accessCodeLifespanLogin", int.class);
            readSsoSessionIdleTimeoutMethod = RealmEntity.class.getMethod("$$_hibernate_read_ssoSessionIdleTimeout");
            writeSsoSessionIdleTimeoutMethod = RealmEntity.class.getMethod("$$_hibernate_write_ssoSessionIdleTimeout", int.class);
            readSsoSessionMaxLifespanMethod = RealmEntity.class.getMethod("$$_hibernate_read_ssoSessionMaxLifespan");
            writeSsoSessionMaxLifespanMethod = RealmEntity.class.getMethod("$$_hibernate_write_ssoSessionMaxLifespan", int.class);
            readOfflineSessionIdleTimeoutMethod = RealmEntity.class.getMethod("$$_hibernate_read_offlineSessionIdleTimeout");
            writeOfflineSessionIdleTimeoutMethod = RealmEntity.class.getMethod("$$_hibernate_write_offlineSessionIdleTimeout", int.class);
            readPasswordPolicyMethod = RealmEntity.class.getMethod("$$_hibernate_read_passwordPolicy");
            writePasswordPolicyMethod = RealmEntity.class.getMethod("$$_hibernate_write_passwordPolicy", String.class);
            readLoginThemeMethod = RealmEntity.class.getMethod("$$_hibernate_read_loginTheme");
            writeLoginThemeMethod = RealmEntity.class.getMethod("$$_hibernate_write_loginTheme", String.class);
            readAccountThemeMethod = RealmEntity.class.getMethod("$$_hibernate_read_accountTheme");
            writeAccountThemeMethod = RealmEntity.class.getMethod("$$_hibernate_write_accountTheme", String.class);
            readAdminThemeMethod = RealmEntity.class.getMethod("$$_hibernate_read_adminTheme");
            writeAdminThemeMethod = RealmEntity.class.getMethod("$$_hibernate_write_adminTheme", String.class);
            readEmailThemeMethod = RealmEntity.class.getMethod("$$_hibernate_read_emailTheme");
            writeEmailThemeMethod = RealmEntity.class.getMethod("$$_hibernate_write_emailTheme", String.class);
            readEventsEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_read_eventsEnabled");
            writeEventsEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_write_eventsEnabled", boolean.class);
            readEventsExpirationMethod = RealmEntity.class.getMethod("$$_hibernate_read_eventsExpiration");
            writeEventsExpirationMethod = RealmEntity.class.getMethod("$$_hibernate_write_eventsExpiration", long.class);
            readAdminEventsEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_read_adminEventsEnabled");
            writeAdminEventsEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_write_adminEventsEnabled", boolean.class);
            readAdminEventsDetailsEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_read_adminEventsDetailsEnabled");
            writeAdminEventsDetailsEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_write_adminEventsDetailsEnabled", boolean.class);
            readInternationalizationEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_read_internationalizationEnabled");
            writeInternationalizationEnabledMethod = RealmEntity.class.getMethod("$$_hibernate_write_internationalizationEnabled", boolean.class);
            readDefaultLocaleMethod = RealmEntity.class.getMethod("$$_hibernate_read_defaultLocale");
            writeDefaultLocaleMethod = RealmEntity.class.getMethod("$$_hibernate_write_defaultLocale", String.class);
            readAllowUserManagedAccessMethod = RealmEntity.class.getMethod("$$_hibernate_read_allowUserManagedAccess");
            writeAllowUserManagedAccessMethod = RealmEntity.class.getMethod("$$_hibernate_write_allowUserManagedAccess", boolean.class);
            readMasterAdminClientMethod = RealmEntity.class.getMethod("$$_hibernate_read_masterAdminClient");
            writeMasterAdminClientMethod = RealmEntity.class.getMethod("$$_hibernate_write_masterAdminClient", String.class);
            readDefaultRoleIdMethod = RealmEntity.class.getMethod("$$_hibernate_read_defaultRoleId");
            writeDefaultRoleIdMethod = RealmEntity.class.getMethod("$$_hibernate_write_defaultRoleId", String.class);
            readBrowserFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_browserFlow");
            writeBrowserFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_browserFlow", String.class);
            readRegistrationFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_registrationFlow");
            writeRegistrationFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_registrationFlow", String.class);
            readDirectGrantFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_directGrantFlow");
            writeDirectGrantFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_directGrantFlow", String.class);
            readResetCredentialsFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_resetCredentialsFlow");
            writeResetCredentialsFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_resetCredentialsFlow", String.class);
            readClientAuthenticationFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_clientAuthenticationFlow");
            writeClientAuthenticationFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_clientAuthenticationFlow", String.class);
            readDockerAuthenticationFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_dockerAuthenticationFlow");
            writeDockerAuthenticationFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_dockerAuthenticationFlow", String.class);
            readFirstBrokerLoginFlowMethod = RealmEntity.class.getMethod("$$_hibernate_read_firstBrokerLoginFlow");
            writeFirstBrokerLoginFlowMethod = RealmEntity.class.getMethod("$$_hibernate_write_firstBrokerLoginFlow", String.class);
            readAttributesMethod = RealmEntity.class.getMethod("$$_hibernate_read_attributes");
            writeAttributesMethod = RealmEntity.class.getMethod("$$_hibernate_write_attributes", Collection.class);
            readRequiredCredentialsMethod = RealmEntity.class.getMethod("$$_hibernate_read_requiredCredentials");
            writeRequiredCredentialsMethod = RealmEntity.class.getMethod("$$_hibernate_write_requiredCredentials", Collection.class);
            readSupportedLocalesMethod = RealmEntity.class.getMethod("$$_hibernate_read_supportedLocales");
            writeSupportedLocalesMethod = RealmEntity.class.getMethod("$$_hibernate_write_supportedLocales", Set.class);
            readEventsListenersMethod = RealmEntity.class.getMethod("$$_hibernate_read_eventsListeners");
            writeEventsListenersMethod = RealmEntity.class.getMethod("$$_hibernate_write_eventsListeners", Set.class);
            readEnabledEventTypesMethod = RealmEntity.class.getMethod("$$_hibernate_read_enabledEventTypes");
            writeEnabledEventTypesMethod = RealmEntity.class.getMethod("$$_hibernate_write_enabledEventTypes", Set.class);
            readDefaultGroupIdsMethod = RealmEntity.class.getMethod("$$_hibernate_read_defaultGroupIds");
            writeDefaultGroupIdsMethod = RealmEntity.class.getMethod("$$_hibernate_write_defaultGroupIds", Set.class);
            readSmtpConfigMethod = RealmEntity.class.getMethod("$$_hibernate_read_smtpConfig");
            writeSmtpConfigMethod = RealmEntity.class.getMethod("$$_hibernate_write_smtpConfig", Map.class);
            // Resolved on the interface, so the handle is the HibernateProxy declaration rather
            // than any implementing method.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable thrown) {
            // A NoSuchMethodException or SecurityException from any lookup above leaves here
            // unwrapped. Because it is thrown from a static initializer, the JVM reports it as
            // ExceptionInInitializerError, and any later use of the class fails.
            throw rethrow$(thrown);
        }
    }
}
