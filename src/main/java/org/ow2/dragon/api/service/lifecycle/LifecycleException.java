package org.ow2.dragon.api.service.lifecycle;

/**
 * Raised when a lifecycle, step, checkpoint or lifecycle service request breaks a rule or names
 * nothing stored.
 */
public class LifecycleException extends Exception {

    private static final long serialVersionUID = 1L;

    public LifecycleException(String message) {
        super(message);
    }
}
