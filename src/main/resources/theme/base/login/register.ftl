<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("registerTitle")}
    <#elseif section = "form">
        <form id="kc-register-form" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="firstName">${msg("firstName")}</label>
                <input id="firstName" name="firstName" type="text" value="${login.firstName!""}" autocomplete="given-name">
            </div>
            <div class="form-group">
                <label for="lastName">${msg("lastName")}</label>
                <input id="lastName" name="lastName" type="text" value="${login.lastName!""}" autocomplete="family-name">
            </div>
            <div class="form-group">
                <label for="email">${msg("email")}</label>
                <input id="email" name="email" type="text" value="${login.email!""}" autocomplete="email">
            </div>
            <#if !realm.registrationEmailAsUsername>
            <div class="form-group">
                <label for="username">${msg("username")}</label>
                <input id="username" name="username" type="text" value="${login.username!""}" autocomplete="username">
            </div>
            </#if>
            <div class="form-group">
                <label for="password">${msg("password")}</label>
                <input id="password" name="password" type="password" autocomplete="new-password">
            </div>
            <div class="form-group">
                <label for="password-confirm">${msg("passwordConfirm")}</label>
                <input id="password-confirm" name="password-confirm" type="password" autocomplete="new-password">
            </div>
            <div class="form-actions">
                <button id="kc-register" type="submit">${msg("doRegister")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
