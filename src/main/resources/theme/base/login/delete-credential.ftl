<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("deleteCredentialTitle", credentialLabel)}
    <#elseif section = "form">
        <form id="kc-delete-credential-form" action="${url.loginAction}" method="post">
            <p class="instruction">${msg("deleteCredentialMessage", credentialLabel)}</p>
            <div class="form-actions">
                <button id="kc-accept" type="submit">${msg("doConfirmDelete")}</button>
                <button id="kc-decline" name="cancel-aia" value="true" type="submit">${msg("doCancel")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
