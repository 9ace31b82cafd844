<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("doLogIn")}
    <#elseif section = "form">
        <form id="kc-x509-login-info" action="${url.loginAction}" method="post">
            <div class="form-group">
                <label for="certificate_subjectDN">${msg("clientCertificate")}</label>
                <#if x509.formData.subjectDN??>
                <label id="certificate_subjectDN">${(x509.formData.subjectDN!"")}</label>
                <#else>
                <label id="certificate_subjectDN">${msg("noCertificate")}</label>
                </#if>
            </div>
            <#if x509.formData.isUserEnabled??>
            <div class="form-group">
                <label for="username">${msg("doX509Login")}</label>
                <label id="username">${(x509.formData.username!'')}</label>
            </div>
            </#if>
            <div class="form-actions">
                <button id="kc-login" name="login" type="submit">${msg("doContinue")}</button>
                <#if x509.formData.isUserEnabled??>
                <button id="kc-cancel" name="cancel" type="submit">${msg("doIgnore")}</button>
                </#if>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
