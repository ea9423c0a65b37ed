// Stand-in for the WSDL library's parsed description, which no registry we use serves: only what
// the readers of a parse result use.
package org.ow2.easywsdl.wsdl.api.abstractItf;

public interface AbsItfDescription {

	String getTargetNamespace();
}
