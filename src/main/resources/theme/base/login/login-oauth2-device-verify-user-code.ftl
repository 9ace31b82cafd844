<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("oauth2DeviceVerificationTitle")}
    <#elseif section = "form">
        <form id="kc-user-verify-device-user-code-form" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="device-user-code">${msg("verifyOAuth2DeviceUserCode")}</label>
                <input id="device-user-code" name="device_user_code" type="text" autocomplete="off" autofocus>
            </div>
            <div class="form-actions">
                <button id="kc-submit" type="submit">${msg("doSubmit")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
