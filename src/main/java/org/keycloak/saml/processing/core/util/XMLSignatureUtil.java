/*
 * sign builds a signature whose single reference is the element's ID, applies the enveloped and
 * canonicalization transforms, and inserts the signature after the Issuer. validate accepts an
 * element only when it has exactly one such signature child, that signature's one reference names
 * the element's own ID, and some given key verifies it. Before checking, validate registers every
 * ID attribute in the document so the reference can be resolved. Both methods use one shared DOM
 * signature factory.
 */
package org.keycloak.saml.processing.core.util;

import java.security.Key;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import org.keycloak.saml.SignatureAlgorithm;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.saml.common.util.DocumentUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Enveloped XML signatures of SAML elements (the document's root, an assertion) with the JDK's XML DSig: the
 * ds:Signature goes right after the element's Issuer, its Reference is the element's ID.
 */
public final class XMLSignatureUtil {

    private static final XMLSignatureFactory FACTORY = XMLSignatureFactory.getInstance("DOM");

    private XMLSignatureUtil() {
    }

    public static void sign(Element element, PrivateKey key, X509Certificate certificate, String keyName,
            SignatureAlgorithm algorithm, String canonicalization) {
        try {
            // Registers ID as the element's ID attribute so the "#ID" reference resolves while
            // signing; an element without an ID attribute makes this throw, which ends in the
            // IllegalStateException below.
            element.setIdAttribute("ID", true);
            // The enveloped transform drops the signature itself before digesting; the content is
            // then canonicalized with the same method used for SignedInfo.
            Transform enveloped = FACTORY.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null);
            Transform c14n = FACTORY.newTransform(canonicalization, (TransformParameterSpec) null);
            // The digest follows the algorithm: RSA_SHA256 digests with the SHA-256 URI, while
            // RSA_SHA1 and DSA_SHA1 use SHA-1.
            Reference reference = FACTORY.newReference("#" + element.getAttribute("ID"),
                    FACTORY.newDigestMethod(algorithm.getXmlSignatureDigestMethod(), null), List.of(enveloped, c14n), null, null);
            SignedInfo signedInfo = FACTORY.newSignedInfo(
                    FACTORY.newCanonicalizationMethod(canonicalization, (C14NMethodParameterSpec) null),
                    FACTORY.newSignatureMethod(algorithm.getXmlSignatureMethod(), null), Collections.singletonList(reference));
            KeyInfoFactory keyInfoFactory = FACTORY.getKeyInfoFactory();
            List<javax.xml.crypto.XMLStructure> keyInfoContent = new ArrayList<>();
            // KeyInfo lists the key name first, then the certificate; with neither, the signature
            // carries no KeyInfo.
            if (keyName != null) {
                keyInfoContent.add(keyInfoFactory.newKeyName(keyName));
            }
            if (certificate != null) {
                keyInfoContent.add(keyInfoFactory.newX509Data(List.of(certificate)));
            }
            KeyInfo keyInfo = keyInfoContent.isEmpty() ? null : keyInfoFactory.newKeyInfo(keyInfoContent);
            Element issuer = DocumentUtil.getChildren(element, JBossSAMLURIConstants.ASSERTION_NSURI, "Issuer").stream()
                    .findFirst().orElse(null);
            // The signature is inserted before the node that follows Issuer, which places it right
            // after Issuer; without an Issuer it goes before the first child. If that node is
            // null, because Issuer is the last child or the element is empty, the signature is
            // appended at the end.
            Node next = issuer != null ? issuer.getNextSibling() : element.getFirstChild();
            DOMSignContext context = next != null ? new DOMSignContext(key, element, next) : new DOMSignContext(key, element);
            // Signature elements are written with the ds prefix.
            context.setDefaultNamespacePrefix("ds");
            FACTORY.newXMLSignature(signedInfo, keyInfo).sign(context);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to sign the SAML document", e);
        }
    }

    /** Whether the element carries an enveloped signature of itself (a direct ds:Signature child). */
    public static boolean isSigned(Element element) {
        // This checks presence only; the signature itself is verified by validate.
        return !DocumentUtil.getChildren(element, JBossSAMLURIConstants.XMLDSIG_NSURI, "Signature").isEmpty();
    }

    /**
     * Whether the element's own enveloped signature, whose reference is the element's ID, verifies with one of the
     * keys.
     */
    public static boolean validate(Element element, List<? extends Key> keys) {
        List<Element> signatures = DocumentUtil.getChildren(element, JBossSAMLURIConstants.XMLDSIG_NSURI, "Signature");
        // Zero or several signature children, or no ID to match, fail at once without trying any
        // key.
        if (signatures.size() != 1 || !element.hasAttribute("ID")) {
            return false;
        }
        // Marks every ID attribute in the whole document as a DOM ID, so the reference can be
        // resolved by ID even when the parser registered none.
        markIds(element.getOwnerDocument().getDocumentElement());
        for (Key key : keys) {
            try {
                // Each key gets its own context; an exception from unmarshalling or validation
                // just moves on to the next key.
                DOMValidateContext context = new DOMValidateContext(key, signatures.get(0));
                XMLSignature signature = FACTORY.unmarshalXMLSignature(context);
                List<?> references = signature.getSignedInfo().getReferences();
                // The reference must be this element's own ID, so a signature covering some other
                // element of the document does not count for this one. The check does not depend
                // on the key, so a mismatch ends the search.
                if (references.size() != 1 || !("#" + element.getAttribute("ID")).equals(((Reference) references.get(0)).getURI())) {
                    return false;
                }
                // A false result tries the next key; for example, with keys [old, new] and a
                // signature made by new, old fails and new returns true.
                if (signature.validate(context)) {
                    return true;
                }
            } catch (Exception e) {
                // try the next key
            }
        }
        // An empty key list, or no key that verifies, gives false.
        return false;
    }

    /**
     * Walks all descendant elements depth-first; the recursion goes as deep as the document's
     * nesting.
     */
    private static void markIds(Element element) {
        if (element.hasAttribute("ID")) {
            element.setIdAttribute("ID", true);
        }
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                markIds((Element) children.item(i));
            }
        }
    }

    /**
     * Exclusive canonicalization without comments; callers can pass it to sign as the
     * canonicalization argument.
     */
    public static String defaultCanonicalization() {
        return CanonicalizationMethod.EXCLUSIVE;
    }
}
