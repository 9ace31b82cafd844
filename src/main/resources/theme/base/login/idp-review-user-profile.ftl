<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("loginIdpReviewProfileTitle")}
    <#elseif section = "form">
        <form id="kc-idp-review-profile-form" action="${url.loginAction}" method="post">
            <#if editUsernameAllowed>
            <div class="form-group">
                <label for="username">${msg("username")}</label>
                <input id="username" name="username" type="text" value="${login.username!(user.username!"")}" autocomplete="username">
            </div>
            </#if>
            <div class="form-group">
                <label for="email">${msg("email")}</label>
                <input id="email" name="email" type="text" value="${login.email!(user.email!"")}" autocomplete="email">
            </div>
            <div class="form-group">
                <label for="firstName">${msg("firstName")}</label>
                <input id="firstName" name="firstName" type="text" value="${login.firstName!(user.firstName!"")}" autocomplete="given-name">
            </div>
            <div class="form-group">
                <label for="lastName">${msg("lastName")}</label>
                <input id="lastName" name="lastName" type="text" value="${login.lastName!(user.lastName!"")}" autocomplete="family-name">
            </div>
            <div class="form-actions">
                <button id="kc-submit" type="submit">${msg("doSubmit")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
