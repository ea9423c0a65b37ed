// Stand-in for the WSDL library's reader, which no registry we use serves: parses the document as
// namespace-aware XML, accepts a WSDL 1.1 definitions or WSDL 2.0 description root, and returns
// its target namespace. Imports are not followed.
package org.ow2.easywsdl.wsdl;

import java.net.URI;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ow2.easywsdl.schema.api.absItf.AbsItfSchema;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmlWSDLReader implements WSDLReader {

	private static final String WSDL11 = "http://schemas.xmlsoap.org/wsdl/";

	private static final String WSDL20 = "http://www.w3.org/ns/wsdl";

	public AbsItfDescription read(InputSource source, Map<URI, AbsItfDescription> importedWsdls,
			Map<URI, AbsItfSchema> importedSchemas) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(source).getDocumentElement();
		boolean wsdl11 = WSDL11.equals(root.getNamespaceURI()) && "definitions".equals(root.getLocalName());
		boolean wsdl20 = WSDL20.equals(root.getNamespaceURI()) && "description".equals(root.getLocalName());
		if (!wsdl11 && !wsdl20) {
			throw new IllegalArgumentException("Not a WSDL document: root element {" + root.getNamespaceURI() + "}"
					+ root.getLocalName());
		}
		String targetNamespace = root.getAttribute("targetNamespace");
		return () -> targetNamespace;
	}
}
