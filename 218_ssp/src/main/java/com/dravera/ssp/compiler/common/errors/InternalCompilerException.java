package com.dravera.ssp.compiler.common.errors;

import com.dravera.ssp.compiler.constants.EProblemType;

import org.apache.log4j.Logger;

/**
 * Unchecked exception carrying an EProblemType; the message constructors default it to
 * INTERNAL_ERROR.
 */
public class InternalCompilerException extends RuntimeException
{
    private static final long serialVersionUID = -5175705653493234776L;
    private static final Logger logger = Logger
            .getLogger(InternalCompilerException.class);

    /**
     * Left null by the no-argument constructor, which also writes no log entry.
     */
    private EProblemType problemType;

    /**
     * Constructs a InternalCompilerException with no detail message.
     */
    public InternalCompilerException()
    {
    }

    /**
     * Constructs a InternalCompilerException with the specified detail message.
     * 
     * @param msg
     *            the detail message
     */
    public InternalCompilerException(String msg)
    {
        super(msg);
        problemType = EProblemType.INTERNAL_ERROR;
        this.addTraceLog();
    }

    /**
     * Constructs a InternalCompilerException with the specified detail message.
     *
     * @param msg
     *            the detail message
     * @param index
     *            select stacktrace line for logging
     */
    public InternalCompilerException(String msg, int index)
    {
        super(msg);
        this.problemType = EProblemType.INTERNAL_ERROR;
        this.logStackTrace(index);
    }

    /**
     * Constructs a InternalCompilerException with the specified detail message
     * and problemtype.
     * 
     * @param msg
     *            the detail message
     * @param problemType
     *            the problemtype
     */
    public InternalCompilerException(String msg, EProblemType problemType)
    {
        super(msg);
        this.problemType = problemType;
        this.addTraceLog();
    }

    public EProblemType getProblemType()
    {
        return problemType;
    }

    /**
     * Public, so it can be called again later to log frame 0 once more.
     */
    public void addTraceLog()
    {
        this.logStackTrace(0);
    }

    private void logStackTrace(int index)
    {
        if (logger.isTraceEnabled())
        {
            // The frame index is not range checked; it is used only when trace is enabled.
            String className = this.getStackTrace()[index].getClassName();
            int lineNumber = this.getStackTrace()[index].getLineNumber();
            String methodName = this.getStackTrace()[index].getMethodName();

            String logMessage = String
                    .format("%s.%s():%d - new InternalCompilerException: [%s]: %s",
                            className, methodName, lineNumber,
                            this.problemType, this.getMessage());

            logger.trace(logMessage, null);
        }
    }
}
