/*
 * Checked exception carrying a message plus the name of the offending project; the name starts as
 * an empty string but the constructor overwrites it with whatever it receives, null included.
 */
package com.dravera.pas.motion.common.logic.exception;

public class InvalidProjectModelException extends Exception {

    private static final long serialVersionUID = 7394429571170380327L;

    private String invalidProjectName = ""; //$NON-NLS-1$

    public InvalidProjectModelException(String message, String invalidProjectName) {
        super(message);
        this.invalidProjectName = invalidProjectName;
    }

    /**
     * @return the invalidProjectName
     */
    public String getInvalidProjectName() {
        return this.invalidProjectName;
    }
}
