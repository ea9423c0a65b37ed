package org.ow2.dragon.service.wsdl.importreport;

import org.ow2.dragon.api.service.wsdl.WSDLServiceException;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;

/**
 * Outcome of a WSDL parse: the parsed description, or the error that stopped it.
 */
public class WSDLImportReport {

	private AbsItfDescription result;

	private WSDLServiceException error;

	public AbsItfDescription getResult() {
		return result;
	}

	public void setResult(AbsItfDescription result) {
		this.result = result;
	}

	public WSDLServiceException getError() {
		return error;
	}

	public void setError(WSDLServiceException error) {
		this.error = error;
	}
}
