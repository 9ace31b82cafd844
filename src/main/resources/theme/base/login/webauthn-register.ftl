<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("webauthn-registration-title")}
    <#elseif section = "form">
        <form id="register" action="${url.loginAction}" method="post">
            <input type="hidden" id="clientDataJSON" name="clientDataJSON">
            <input type="hidden" id="attestationObject" name="attestationObject">
            <input type="hidden" id="publicKeyCredentialId" name="publicKeyCredentialId">
            <input type="hidden" id="authenticatorLabel" name="authenticatorLabel">
            <input type="hidden" id="transports" name="transports">
            <input type="hidden" id="error" name="error">
        </form>
        <div id="kc-webauthn-settings" data-challenge="${challenge}" data-userid="${userid}" data-username="${username}"
             data-signature-algorithms="${signatureAlgorithms}" data-rp-entity-name="${rpEntityName}" data-rp-id="${rpId}"
             data-attestation="${attestationConveyancePreference}" data-attachment="${authenticatorAttachment}"
             data-resident-key="${requireResidentKey}" data-user-verification="${userVerificationRequirement}"
             data-timeout="${createTimeout}" data-exclude="${excludeCredentialIds}"
             data-label="${msg("webauthn-registration-init-label")}" data-label-prompt="${msg("webauthn-registration-init-label-prompt")}"></div>
        <div class="form-actions">
            <button id="registerWebAuthn" type="button" onclick="registerWebAuthn()">${msg("doRegisterSecurityKey")}</button>
        </div>
        <script>
            function toBase64url(buffer) {
                return btoa(String.fromCharCode(...new Uint8Array(buffer))).replace(/\+/g, "-").replace(/\//g, "_").replace(/=+$/, "");
            }
            function fromBase64url(value) {
                return Uint8Array.from(atob(value.replace(/-/g, "+").replace(/_/g, "/")), c => c.charCodeAt(0));
            }
            function registerWebAuthn() {
                const s = document.getElementById("kc-webauthn-settings").dataset;
                const form = document.getElementById("register");
                const selection = {};
                if (s.attachment !== "not specified") selection.authenticatorAttachment = s.attachment;
                if (s.residentKey === "Yes") { selection.requireResidentKey = true; selection.residentKey = "required"; }
                if (s.residentKey === "No") { selection.requireResidentKey = false; selection.residentKey = "discouraged"; }
                if (s.userVerification !== "not specified") selection.userVerification = s.userVerification;
                const publicKey = {
                    challenge: fromBase64url(s.challenge),
                    rp: {name: s.rpEntityName, id: s.rpId},
                    user: {id: fromBase64url(s.userid), name: s.username, displayName: s.username},
                    pubKeyCredParams: s.signatureAlgorithms.split(",").filter(a => a).map(a => ({type: "public-key", alg: Number(a)})),
                    authenticatorSelection: selection,
                    excludeCredentials: s.exclude.split(",").filter(id => id).map(id => ({type: "public-key", id: fromBase64url(id)}))
                };
                if (s.attestation !== "not specified") publicKey.attestation = s.attestation;
                if (Number(s.timeout) > 0) publicKey.timeout = Number(s.timeout) * 1000;
                navigator.credentials.create({publicKey}).then(credential => {
                    form.clientDataJSON.value = toBase64url(credential.response.clientDataJSON);
                    form.attestationObject.value = toBase64url(credential.response.attestationObject);
                    form.publicKeyCredentialId.value = toBase64url(credential.rawId);
                    if (typeof credential.response.getTransports === "function") {
                        form.transports.value = credential.response.getTransports().join(",");
                    }
                    form.authenticatorLabel.value = window.prompt(s.labelPrompt, s.label) || s.label;
                    form.submit();
                }).catch(err => {
                    form.error.value = err;
                    form.submit();
                });
            }
        </script>
    </#if>
</@layout.registrationLayout>
