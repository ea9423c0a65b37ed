package org.ow2.dragon.api.service.administration;

/**
 * Raised by user related requests.
 */
public class UserException extends Exception {

    private static final long serialVersionUID = 1L;
}
