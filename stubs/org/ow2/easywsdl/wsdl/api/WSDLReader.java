// Stand-in for the WSDL library's reader contract, which no registry we use serves: the one read
// that EasyWSDLTimeout calls. XmlWSDLReader is the working implementation.
package org.ow2.easywsdl.wsdl.api;

import java.net.URI;
import java.util.Map;

import org.ow2.easywsdl.schema.api.absItf.AbsItfSchema;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.xml.sax.InputSource;

public interface WSDLReader {

	AbsItfDescription read(InputSource source, Map<URI, AbsItfDescription> importedWsdls,
			Map<URI, AbsItfSchema> importedSchemas) throws Exception;
}
