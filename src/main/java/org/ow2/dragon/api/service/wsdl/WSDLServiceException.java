package org.ow2.dragon.api.service.wsdl;

/**
 * Raised when a WSDL can't be imported.
 */
public class WSDLServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public WSDLServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
