<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("loginAccountTitle")}
    <#elseif section = "form">
        <form id="kc-form-login" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="username"><#if !realm.loginWithEmailAllowed>${msg("username")}<#elseif !realm.registrationEmailAsUsername>${msg("usernameOrEmail")}<#else>${msg("email")}</#if></label>
                <input id="username" name="username" type="text" value="${login.username!""}" autofocus autocomplete="username">
            </div>
            <div class="form-group">
                <label for="password">${msg("password")}</label>
                <input id="password" name="password" type="password" autocomplete="current-password">
            </div>
            <#if realm.rememberMe>
            <div class="form-group">
                <label><input id="rememberMe" name="rememberMe" type="checkbox"<#if login.rememberMe??> checked</#if>> ${msg("rememberMe")}</label>
            </div>
            </#if>
            <#if realm.resetPasswordAllowed && url.loginResetCredentialsUrl??>
            <div id="kc-form-options"><a href="${url.loginResetCredentialsUrl}">${msg("doForgotPassword")}</a></div>
            </#if>
            <div class="form-actions">
                <button id="kc-login" name="login" type="submit">${msg("doLogIn")}</button>
            </div>
        </form>
        <#if social?? && social.providers?has_content>
        <div id="kc-social-providers">
            <p>${msg("identityProviderLoginLabel")}</p>
            <ul>
                <#list social.providers as p>
                <li><a id="social-${p.alias}" href="${p.loginUrl}">${p.displayName!}</a></li>
                </#list>
            </ul>
        </div>
        </#if>
        <#if realm.registrationAllowed && url.registrationUrl??>
        <div id="kc-registration">${msg("noAccount")} <a href="${url.registrationUrl}">${msg("doRegister")}</a></div>
        </#if>
    </#if>
</@layout.registrationLayout>
