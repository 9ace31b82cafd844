/*
 * encryptElement generates the data key and wraps it for the recipient. It then moves the element
 * into a new wrapper, encrypts it there and restores the original element in the document.
 * decryptElementInDocument reverses this with the matching private key. Both turn any failure of
 * the cryptography or the DOM into an unchecked exception.
 */
package org.keycloak.saml.processing.core.util;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.xml.security.encryption.EncryptedData;
import org.apache.xml.security.encryption.EncryptedKey;
import org.apache.xml.security.encryption.XMLCipher;
import org.apache.xml.security.keys.KeyInfo;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML encryption of SAML elements (an assertion into an EncryptedAssertion) with Apache Santuario: the element with
 * AES-128-CBC under a fresh key, that key with RSA-OAEP under the recipient's public key.
 */
public final class XMLEncryptionUtil {

    static {
        // Santuario must be initialised before XMLCipher is used; this block does it once when the
        // class loads.
        org.apache.xml.security.Init.init();
    }

    private XMLEncryptionUtil() {
    }

    /** The wrapper element (e.g. saml:EncryptedAssertion) holding the encrypted element; not yet in the document. */
    public static Element encryptElement(Element element, PublicKey publicKey, String wrapperName, String wrapperNs) {
        try {
            Document document = element.getOwnerDocument();
            // A fresh 128-bit AES key is made on each call, so no two encrypted elements share a
            // data key.
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey secretKey = generator.generateKey();
            XMLCipher keyCipher = XMLCipher.getInstance(XMLCipher.RSA_OAEP);
            keyCipher.init(XMLCipher.WRAP_MODE, publicKey);
            // The AES key is wrapped with RSA-OAEP under the public key; the resulting
            // EncryptedKey is later put into the EncryptedData's KeyInfo so the recipient can
            // unwrap it.
            EncryptedKey encryptedKey = keyCipher.encryptKey(document, secretKey);

            Element wrapper = document.createElementNS(wrapperNs, wrapperName);
            // The element needs a parent; for a document root this is null, and the call ends in
            // the IllegalStateException below.
            Node parent = element.getParentNode();
            parent.replaceChild(wrapper, element);
            // Moving the element into the wrapper makes doFinal put the EncryptedData inside the
            // wrapper instead of in the element's own place.
            wrapper.appendChild(element);
            XMLCipher cipher = XMLCipher.getInstance(XMLCipher.AES_128);
            cipher.init(XMLCipher.ENCRYPT_MODE, secretKey);
            EncryptedData encryptedData = cipher.getEncryptedData();
            KeyInfo keyInfo = new KeyInfo(document);
            keyInfo.add(encryptedKey);
            encryptedData.setKeyInfo(keyInfo);
            // false replaces the whole element, not just its content, with the xenc:EncryptedData.
            cipher.doFinal(document, element, false);
            // The detached plaintext element goes back where the wrapper stood, so the document
            // looks as before. The returned wrapper, holding only the EncryptedData, is left
            // unattached.
            parent.replaceChild(element, wrapper);
            return wrapper;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to encrypt the SAML element", e);
        }
    }

    /** The element decrypted from the xenc:EncryptedData inside the wrapper, with the recipient's private key. */
    public static Element decryptElementInDocument(Element wrapper, PrivateKey privateKey) {
        try {
            Element encryptedData = DocumentUtil.getElement(wrapper, JBossSAMLURIConstants.XMLENC_NSURI, "EncryptedData");
            XMLCipher cipher = XMLCipher.getInstance();
            // No key is given for the data itself; it is unwrapped from the EncryptedKey in
            // KeyInfo, using the private key set as the key-encryption key.
            cipher.init(XMLCipher.DECRYPT_MODE, null);
            cipher.setKEK((Key) privateKey);
            // doFinal replaces the EncryptedData in place with the decrypted element and returns
            // the owner document.
            Document document = cipher.doFinal(wrapper.getOwnerDocument(), encryptedData);
            // When the EncryptedData was a direct child, the wrapper's first element child is now
            // the decrypted element; otherwise the document's root is returned.
            for (Node child = wrapper.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) {
                    return (Element) child;
                }
            }
            return document.getDocumentElement();
        } catch (Exception e) {
            // Failures here surface as IllegalArgumentException, while encryption failures surface
            // as IllegalStateException.
            throw new IllegalArgumentException("Failed to decrypt the SAML element", e);
        }
    }
}
