/*
 * Checked exception carrying a message and, in its second form, the underlying cause, so callers
 * must catch or declare it when mail creation fails.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.email;

/**
 * Thrown when an email with the parts list cannot be created or handed to the mail program.
 */
public class MailException extends Exception {

    private static final long serialVersionUID = 1L;

    public MailException(String message) {
        super(message);
    }

    public MailException(String message, Throwable cause) {
        super(message, cause);
    }
}
