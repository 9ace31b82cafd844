<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("doLogIn")}
    <#elseif section = "form">
        <form id="kc-form-login" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="password">${msg("password")}</label>
                <input id="password" name="password" type="password" autofocus autocomplete="current-password">
            </div>
            <#if realm.resetPasswordAllowed && url.loginResetCredentialsUrl??>
            <div id="kc-form-options"><a href="${url.loginResetCredentialsUrl}">${msg("doForgotPassword")}</a></div>
            </#if>
            <div class="form-actions">
                <button id="kc-login" name="login" type="submit">${msg("doLogIn")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
