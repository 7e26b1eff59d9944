/*
 * Compiler exception that carries a message and, optionally, a list of underlying exceptions. Each
 * constructor stores its state and then calls logConstruction, which writes one trace line only
 * when trace logging is enabled. getErrors returns the stored list, creating an empty one on first
 * use when none was given.
 */
package com.dravera.ssp.compiler.common.errors;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Exception for Backendcontroller 
 *
 */
public class BackendControllerException extends CompilerException
{
    private static final long serialVersionUID = 4280436733263207350L;

    private static final Logger logger = Logger
            .getLogger(BackendControllerException.class);

    /**
     * Holds the reference the caller passed in, not a copy; it stays null after the message-only
     * constructor until getErrors runs.
     */
    private List<Exception> errors;

    public BackendControllerException(String msg)
    {
        super(msg);
        this.logConstruction();
    }

    public BackendControllerException(String msg, List<Exception> errors)
    {
        super(msg);
        this.errors = errors;
        this.logConstruction();
    }

    /**
     * @return the errors
     */
    public List<Exception> getErrors()
    {
        // Replaces null with an empty list so callers can iterate or add without a null check;
        // every later call returns that same list.
        if (errors == null)
        {
            errors = new ArrayList<Exception>();
        }
        return errors;
    }

    /**
     * Log Construction method
     */
    private void logConstruction()
    {
        if (logger.isTraceEnabled())
        {
            // Frame 0 of the trace recorded at construction supplies the class, method and line
            // for the log message.
            String className = this.getStackTrace()[0].getClassName();
            int lineNumber = this.getStackTrace()[0].getLineNumber();
            String methodName = this.getStackTrace()[0].getMethodName();

            String logMessage = String
                    .format("%s.%s():%d - new BackendControllerException: %s",
                            className, methodName, lineNumber, this.getMessage());

            // The null Throwable argument keeps log4j from appending a stack trace, so only the
            // formatted line is written.
            logger.trace(logMessage, null);
        }
    }
}
