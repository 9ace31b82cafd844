<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("emailForgotTitle")}
    <#elseif section = "form">
        <form id="kc-reset-password-form" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="username"><#if !realm.loginWithEmailAllowed>${msg("username")}<#elseif !realm.registrationEmailAsUsername>${msg("usernameOrEmail")}<#else>${msg("email")}</#if></label>
                <input id="username" name="username" type="text" value="${login.username!""}" autofocus autocomplete="username">
            </div>
            <p class="instruction">${msg("emailInstruction")}</p>
            <div class="form-actions">
                <button id="kc-submit" type="submit">${msg("doSubmit")}</button>
            </div>
        </form>
        <div id="kc-back-to-login"><a href="${url.loginUrl}">${msg("backToLogin")?no_esc}</a></div>
    </#if>
</@layout.registrationLayout>
