<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("webauthn-login-title")}
    <#elseif section = "form">
        <form id="webauth" action="${url.loginAction}" method="post">
            <input type="hidden" id="clientDataJSON" name="clientDataJSON">
            <input type="hidden" id="authenticatorData" name="authenticatorData">
            <input type="hidden" id="signature" name="signature">
            <input type="hidden" id="credentialId" name="credentialId">
            <input type="hidden" id="userHandle" name="userHandle">
            <input type="hidden" id="error" name="error">
        </form>
        <#if authenticators?has_content>
        <p>${msg("webauthn-available-authenticators")}</p>
        <ul id="kc-webauthn-authenticators">
            <#list authenticators as authenticator>
            <li class="kc-webauthn-authenticator" data-credential-id="${authenticator.credentialId}" data-transports="${authenticator.transports}">${authenticator.label}</li>
            </#list>
        </ul>
        </#if>
        <div id="kc-webauthn-settings" data-challenge="${challenge}" data-rp-id="${rpId}" data-user-verification="${userVerification}"
             data-timeout="${createTimeout}" data-user-identified="${isUserIdentified}"></div>
        <div class="form-actions">
            <button id="authenticateWebAuthnButton" type="button" onclick="authenticateWebAuthn()">${msg("webauthn-doAuthenticate")}</button>
        </div>
        <script>
            function toBase64url(buffer) {
                return btoa(String.fromCharCode(...new Uint8Array(buffer))).replace(/\+/g, "-").replace(/\//g, "_").replace(/=+$/, "");
            }
            function fromBase64url(value) {
                return Uint8Array.from(atob(value.replace(/-/g, "+").replace(/_/g, "/")), c => c.charCodeAt(0));
            }
            function authenticateWebAuthn() {
                const s = document.getElementById("kc-webauthn-settings").dataset;
                const form = document.getElementById("webauth");
                const publicKey = {challenge: fromBase64url(s.challenge), rpId: s.rpId};
                if (s.userIdentified === "true") {
                    publicKey.allowCredentials = Array.from(document.querySelectorAll(".kc-webauthn-authenticator"), a => {
                        const descriptor = {type: "public-key", id: fromBase64url(a.dataset.credentialId)};
                        if (a.dataset.transports) descriptor.transports = a.dataset.transports.split(",");
                        return descriptor;
                    });
                }
                if (s.userVerification !== "not specified") publicKey.userVerification = s.userVerification;
                if (Number(s.timeout) > 0) publicKey.timeout = Number(s.timeout) * 1000;
                navigator.credentials.get({publicKey}).then(credential => {
                    form.clientDataJSON.value = toBase64url(credential.response.clientDataJSON);
                    form.authenticatorData.value = toBase64url(credential.response.authenticatorData);
                    form.signature.value = toBase64url(credential.response.signature);
                    form.credentialId.value = toBase64url(credential.rawId);
                    if (credential.response.userHandle) form.userHandle.value = toBase64url(credential.response.userHandle);
                    form.submit();
                }).catch(err => {
                    form.error.value = err;
                    form.submit();
                });
            }
        </script>
    </#if>
</@layout.registrationLayout>
