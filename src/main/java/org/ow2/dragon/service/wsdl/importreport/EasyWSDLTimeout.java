/*
 * Parses a WSDL source with an EasyWSDL reader as the timed command of AbstractTimeout and packs
 * either the parsed description or the failure into a WSDLImportReport. The constructor stores the
 * reader and source and puts empty maps in place of null import maps, so read is handed non-null
 * maps.
 */
package org.ow2.dragon.service.wsdl.importreport;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.ow2.dragon.api.service.wsdl.WSDLServiceException;
import org.ow2.dragon.util.AbstractTimeout;
import org.ow2.easywsdl.schema.api.absItf.AbsItfSchema;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.xml.sax.InputSource;

/**
 * During import wsdl service, easyWSDL may take a long time to parse the wsdl.
 * The time treatment is limited using AbstractTimeout class.
 * 
 */
public class EasyWSDLTimeout extends AbstractTimeout<WSDLImportReport> {

	private Logger logger = Logger.getLogger(this.getClass());
	private WSDLReader reader;
	InputSource wsdlSource;
	Map<URI, AbsItfDescription> importedWsdls;
	Map<URI, AbsItfSchema> importedSchemas;
	
	
	@Override
	protected WSDLImportReport command() {
		WSDLImportReport result = new WSDLImportReport();
		// Throwable is caught, not just Exception, so any failure inside the parser becomes a
		// report error instead of escaping command.
		try {
			result.setResult(reader.read(wsdlSource, importedWsdls, importedSchemas));
		} catch (Throwable e) {
			result.setError(new WSDLServiceException("Can't parse wsdl content. Check the wsdl validity.", e));
		}
		return result;
	}

	public EasyWSDLTimeout(WSDLReader reader, InputSource wsdlSource, Map<URI, AbsItfDescription> importedWsdls, Map<URI, AbsItfSchema> importedSchemas){
		this.reader = reader;
		this.wsdlSource = wsdlSource;
		// A null map becomes a fresh empty HashMap, known to no caller.
		if(importedSchemas != null){
			this.importedSchemas = importedSchemas;
		} else {
			this.importedSchemas = new HashMap<URI, AbsItfSchema>();
		}
		if (importedWsdls != null) {
			this.importedWsdls = importedWsdls;
		} else {
			this.importedWsdls = new HashMap<URI, AbsItfDescription>();
		}
	}

	/**
	 * Timeout needs no cleanup here, so the result is left untouched.
	 */
	@Override
	protected void commandTimeOut(WSDLImportReport result) {
		// nothing to do
	}

}
