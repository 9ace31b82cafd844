<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("confirmOverrideIdpTitle")}
    <#elseif section = "form">
        <form id="kc-register-form" action="${url.loginAction}" method="post">
            <p id="instruction1">${msg("confirmOverrideIdpMessage", idpDisplayName, oldIdpUsername, newIdpUsername)}</p>
            <div class="form-actions">
                <button type="submit" name="submitAction" id="confirmOverride" value="confirmOverride">${msg("confirmOverrideIdpContinue")}</button>
                <button type="submit" name="submitAction" id="cancel" value="cancel">${msg("doCancel")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
