<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("updatePasswordTitle")}
    <#elseif section = "form">
        <form id="kc-passwd-update-form" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="password-new">${msg("passwordNew")}</label>
                <input id="password-new" name="password-new" type="password" autofocus autocomplete="new-password">
            </div>
            <div class="form-group">
                <label for="password-confirm">${msg("passwordConfirm")}</label>
                <input id="password-confirm" name="password-confirm" type="password" autocomplete="new-password">
            </div>
            <div class="form-actions">
                <button id="kc-submit" type="submit">${msg("doSubmit")}</button>
                <#if isAppInitiatedAction?? && isAppInitiatedAction>
                <button id="kc-cancel" name="cancel-aia" value="true" type="submit">${msg("doCancel")}</button>
                </#if>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
