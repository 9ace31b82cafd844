<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("deleteAccountConfirm")}
    <#elseif section = "form">
        <form id="kc-deleteaccount-form" action="${url.loginAction}" method="post">
            <p class="instruction">${msg("irreversibleAction")}</p>
            <p>${msg("deletingImplies")}</p>
            <ul>
                <li>${msg("loggingOutImmediately")}</li>
                <li>${msg("errasingData")}</li>
            </ul>
            <p class="delete-account-text">${msg("finalDeletionConfirmation")}</p>
            <div class="form-actions">
                <button id="kc-submit" type="submit">${msg("doConfirmDelete")}</button>
                <#if isAppInitiatedAction?? && isAppInitiatedAction>
                <button id="kc-cancel" name="cancel-aia" value="true" type="submit">${msg("doCancel")}</button>
                </#if>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
