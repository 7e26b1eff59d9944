/*
 * Compiler exception for the frontend that carries a message and, optionally, a list of IProblem
 * entries. Each constructor logs the creation at trace level.
 */
package com.dravera.ssp.compiler.common.errors;

import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Exception for frontend module
 *
 */
public class FrontendControllerException extends CompilerException {

    private static final long serialVersionUID = 4970701700713261491L;

    private static final Logger logger = Logger.getLogger(FrontendControllerException.class);

    /**
     * Starts as null so that both constructors share the lazy creation path in getErrors; a list
     * passed in is kept by reference.
     */
    private List<IProblem> errors = null;

    public FrontendControllerException(String msg) {
        super(msg);
        this.logConstruction();
    }

    public FrontendControllerException(String msg, List<IProblem> errors) {
        super(msg);
        this.errors = errors;
        this.logConstruction();
    }

    public List<IProblem> getErrors() {
        // A null list, from the message-only constructor or from a null argument, becomes an empty
        // mutable list that later calls also return.
        if (errors == null) {
            errors = new ArrayList<>();
        }
        return errors;
    }

    private void logConstruction() {
        if (logger.isTraceEnabled()) {
            // Runs only when trace is enabled, so the stack trace is not read in normal runs.
            String className = this.getStackTrace()[0].getClassName();
            int lineNumber = this.getStackTrace()[0].getLineNumber();
            String methodName = this.getStackTrace()[0].getMethodName();

            String logMessage =
                    String.format("%s.%s():%d - new FrontendControllerException: %s", className,
                            methodName, lineNumber, this.getMessage());

            // Writes a line such as "Parser.parse():42 - new FrontendControllerException: msg";
            // the null Throwable suppresses a stack dump.
            logger.trace(logMessage, null);
        }
    }
}
