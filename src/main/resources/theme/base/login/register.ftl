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
            <#if termsAcceptanceRequired??>
            <div class="form-group">
                <div id="kc-terms-text">${msg("termsText")}</div>
                <label><input id="termsAccepted" name="termsAccepted" type="checkbox"> ${msg("acceptTerms")}</label>
            </div>
            </#if>
            <#if recaptchaRequired?? && (recaptchaVisible!false)>
            <div class="form-group">
                <div class="g-recaptcha" data-size="compact" data-sitekey="${recaptchaSiteKey}" data-action="${recaptchaAction}"></div>
            </div>
            <script src="${recaptchaScript}" async defer></script>
            </#if>
            <div class="form-actions">
                <#if recaptchaRequired?? && !(recaptchaVisible!false)>
                <script src="${recaptchaScript}"></script>
                <script>function onSubmitRecaptcha(token) { document.getElementById("kc-register-form").requestSubmit(); }</script>
                <button id="kc-register" class="g-recaptcha" data-sitekey="${recaptchaSiteKey}" data-callback="onSubmitRecaptcha" data-action="${recaptchaAction}" type="submit">${msg("doRegister")}</button>
                <#else>
                <button id="kc-register" type="submit">${msg("doRegister")}</button>
                </#if>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
