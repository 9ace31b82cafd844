<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("logoutConfirmTitle")}
    <#elseif section = "form">
        <div id="kc-logout-confirm" class="content-area">
            <p class="instruction">${msg("logoutConfirmHeader")}</p>
            <form class="form-actions" action="${url.logoutConfirmAction}" method="POST">
                <input type="hidden" name="session_code" value="${logoutConfirm.code}">
                <input type="hidden" name="client_id" value="${logoutConfirm.clientId}">
                <input type="hidden" name="tab_id" value="${logoutConfirm.tabId}">
                <div class="form-actions">
                    <button id="kc-logout" name="confirmLogout" type="submit">${msg("doLogout")}</button>
                </div>
            </form>
        </div>
    </#if>
</@layout.registrationLayout>
