<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("doLogIn")}
    <#elseif section = "form">
        <form id="kc-otp-login-form" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="otp">${msg("loginOtpOneTime")}</label>
                <input id="otp" name="otp" type="text" autofocus autocomplete="one-time-code" inputmode="numeric">
            </div>
            <div class="form-actions">
                <button id="kc-login" name="login" type="submit">${msg("doLogIn")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
