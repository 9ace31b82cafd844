package org.keycloak.saml.common.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parsing (namespace aware, without DTDs or external entities) and writing of the DOM documents of SAML messages.
 */
public final class DocumentUtil {

    private DocumentUtil() {
    }

    /**
     * Builds a new factory and builder on every call, so each caller gets its own builder and none
     * is shared between threads.
     */
    public static DocumentBuilder getDocumentBuilder() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Needed so getNamespaceURI and getLocalName return values; without namespace
            // awareness the getElementsByTagNameNS lookups below find nothing.
            factory.setNamespaceAware(true);
            factory.setXIncludeAware(false);
            factory.setExpandEntityReferences(false);
            // With this feature, any DOCTYPE makes parsing fail, so no DTD or entity declared in
            // the document is ever processed.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // External general and parameter entities are also turned off.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            return factory.newDocumentBuilder();
        } catch (Exception e) {
            // Only a parser that rejects one of these settings ends up here; the failure is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static Document createDocument() {
        return getDocumentBuilder().newDocument();
    }

    public static Document getDocument(InputStream stream) {
        try {
            return getDocumentBuilder().parse(stream);
        } catch (Exception e) {
            // Every parse failure, including a rejected DOCTYPE or an I/O error, becomes
            // IllegalArgumentException.
            throw new IllegalArgumentException("Invalid XML document", e);
        }
    }

    public static Document getDocument(String xml) {
        // The string is turned into UTF-8 bytes, so an XML declaration naming a different encoding
        // would make non-ASCII characters decode wrongly.
        return getDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    public static String asString(Node node) {
        try {
            // Uses a new transformer per call; transformers are not shared between threads.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Output starts directly with the node and has no XML declaration.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first descendant (or the element itself) of the namespace and local name; null when none. */
    public static Element getElement(Element parent, String ns, String localName) {
        // ns and localName must not be null, because equals is called on them. The element itself
        // is checked first, because getElementsByTagNameNS searches only below it.
        if (ns.equals(parent.getNamespaceURI()) && localName.equals(parent.getLocalName())) {
            return parent;
        }
        NodeList list = parent.getElementsByTagNameNS(ns, localName);
        // Returns the first match in document order, meaning the first match in a depth-first,
        // pre-order walk.
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    /** The direct children of the namespace and local name. */
    public static List<Element> getChildren(Element parent, String ns, String localName) {
        List<Element> children = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Only direct children are checked; text, comments and deeper descendants are skipped.
            // The result is empty, never null, when nothing matches.
            if (child instanceof Element && ns.equals(child.getNamespaceURI()) && localName.equals(child.getLocalName())) {
                children.add((Element) child);
            }
        }
        return children;
    }

    /** The text of the first descendant of the namespace and local name; null when none. */
    public static String getChildText(Element parent, String ns, String localName) {
        NodeList list = parent.getElementsByTagNameNS(ns, localName);
        // Unlike getElement, this never matches the parent itself. Returns the concatenated text
        // of all descendants of the match, with surrounding whitespace trimmed.
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }
}
