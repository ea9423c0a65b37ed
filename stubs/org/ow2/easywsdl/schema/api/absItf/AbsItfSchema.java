// Stand-in for the WSDL library's schema type, which no registry we use serves: only a type for
// the map of imported schemas.
package org.ow2.easywsdl.schema.api.absItf;

public interface AbsItfSchema {
}
