/*
 * Backend exception that pairs an error text with an instruction number. These default to an empty
 * string and 0, and both can be changed later through setters. The constructors funnel into the
 * two-argument form, which sets the message, stores both fields and logs the creation. At trace
 * level the exception itself is passed to log4j, so its stack trace is printed; at debug level
 * only the one-line message is written.
 */
package com.dravera.ssp.compiler.common.errors;

import org.apache.log4j.Logger;

/**
 * Exception for backend module
 *
 */
public class InternalCompilerBackendException extends CompilerException {
    private static final long serialVersionUID = -1289746862456703373L;
    private static final Logger logger = Logger
            .getLogger(InternalCompilerBackendException.class);

    /**
     * Starts equal to the message given to super, but setErrorText changes only this field, so
     * getMessage keeps the original text.
     */
    private String errorText = "";
    private long instructionNumber = 0;

    public InternalCompilerBackendException() {
        // Delegates with an empty text and instruction 0, so getMessage returns an empty string
        // rather than null.
        this("", 0L);
    }

    public InternalCompilerBackendException(String _errorText) {
        this(_errorText, 0L);
        this.logConstruction();
    }

    /**
     * The number is stored as given; 0 is also what the shorter constructors use when no number is
     * known.
     */
    public InternalCompilerBackendException(String _errorText, long instructionNumber) {
        super(_errorText);
        this.errorText = _errorText;
        this.instructionNumber = instructionNumber;
        this.logConstruction();
    }

    public String getErrorText() {
        return this.errorText;
    }

    public long getInstructionNumber() {
        return this.instructionNumber;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setInstructionNumber(long instructionNumber) {
        this.instructionNumber = instructionNumber;
    }

    private void logConstruction() {
        String className = this.getStackTrace()[0].getClassName();
        int lineNumber = this.getStackTrace()[0].getLineNumber();
        String methodName = this.getStackTrace()[0].getMethodName();
        // Trace takes precedence over debug: with trace on, a full stack is logged; with only
        // debug on, null is passed and just the line appears.
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("%s.%s():%d - new InternalCompilerBackendException: %s",
                    className, methodName, lineNumber, this.getMessage()), this);
        } else if (logger.isDebugEnabled()) {
            logger.debug(String.format("%s.%s():%d - new InternalCompilerBackendException: %s",
                    className, methodName, lineNumber, this.getMessage()), null);
        }
    }
}
