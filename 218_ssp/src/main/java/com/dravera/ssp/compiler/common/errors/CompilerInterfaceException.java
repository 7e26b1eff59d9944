package com.dravera.ssp.compiler.common.errors;

import org.apache.log4j.Logger;

/**
 *  A generic compiler exception
 */
public class CompilerInterfaceException extends RuntimeException {

    private static final long serialVersionUID = -4763153455392916994L;
    
    private static final Logger logger = Logger
            .getLogger(CompilerInterfaceException.class);

    /**
     * Constructs a CompilerInterfaceException with no detail message.
     */
    public CompilerInterfaceException() {
        this.logConstruction();
    }

    /**
     * Constructs a CompilerInterfaceException with the specified detail message.
     *
     * @param message the detail message
     */
    public CompilerInterfaceException(String message) {
        super(message);
        this.logConstruction();
    }

    /**
     * Constructs a CompilerInterfaceException with the specified cause.
     *
     * @param cause the cause
     */
    public CompilerInterfaceException(Throwable cause) {
        super(cause);
        this.logConstruction();
    }

    /**
     * Constructs a CompilerInterfaceException with the specified detail message
     * and cause.
     *
     * @param message the detail message
     * @param cause   the cause
     */
    public CompilerInterfaceException(String message, Throwable cause) {
        super(message, cause);
        this.logConstruction();
    }

    /**
     * Only does work at trace level, so creating this exception costs no stack walk otherwise.
     */
    private void logConstruction() {
        if (logger.isTraceEnabled()) {
            // Frame 0 of the fill-in stack trace is the method that constructed the exception.
            String className = this.getStackTrace()[0].getClassName();
            int lineNumber = this.getStackTrace()[0].getLineNumber();
            String methodName = this.getStackTrace()[0].getMethodName();

            // The message may be null for the no-argument and cause-only constructors;
            // String.format then prints "null".
            String logMessage =
                    String.format("%s.%s():%d - new CompilerInterfaceException: %s", className,
                            methodName, lineNumber, this.getMessage());

            logger.trace(logMessage, null);
        }
    }
}
