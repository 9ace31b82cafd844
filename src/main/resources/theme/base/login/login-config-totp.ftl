<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("loginTotpTitle")}
    <#elseif section = "form">
        <ol id="kc-totp-settings">
            <li>${msg("loginTotpStep1")}</li>
            <li>${msg("loginTotpManualStep")} <span id="kc-totp-secret-key">${totp.totpSecretEncoded}</span>
                <a id="kc-totp-uri" href="${totp.otpauthUri}">${msg("loginTotpScanBarcode")}</a>
                <br>${msg("loginTotpPolicy", totp.digits, totp.period)}</li>
            <li>${msg("loginTotpStep3")}</li>
        </ol>
        <form id="kc-totp-settings-form" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="totp">${msg("authenticatorCode")}</label>
                <input id="totp" name="totp" type="text" autocomplete="off" inputmode="numeric">
            </div>
            <div class="form-group">
                <label for="userLabel">${msg("loginTotpDeviceName")}</label>
                <input id="userLabel" name="userLabel" type="text" autocomplete="off">
            </div>
            <div class="form-actions">
                <button id="saveTOTPBtn" type="submit">${msg("doSubmit")}</button>
                <#if isAppInitiatedAction?? && isAppInitiatedAction>
                <button id="cancelTOTPBtn" name="cancel-aia" value="true" type="submit">${msg("doCancel")}</button>
                </#if>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
