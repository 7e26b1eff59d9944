package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AAstBaseVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.Objects;

import org.apache.log4j.Logger;

/**
 * Objects of this class are used to describe warnings or errors, which occur during the semantic analysis. A
 * {@link IAstProblem} can be attached to an {@link IAstNode} to inform the encompassing environment about the problem.
 *
 */
public class Problem implements IAstProblem
{
    /**
     * serialVersionUID is used related to the Java interface {@link Serializable}. The variable must be declared final.
     */
    private static final long serialVersionUID = -4966431947003116445L;

    // constants
    // ---------
    private static final Logger logger = Logger.getLogger(Problem.class);

    // members
    // -------

    /**
     * Contains a reference to its parent node. If it can not be set it has the value null;
     */
    private IAstNode parentNode = null;

    /**
     * Contains a resource id. Usage not clear.
     */
    private int resourceID;

    /**
     * Problem Type of this Problem
     */
    private EProblemType problemType;

    /**
     * Contains the severity of the Problem.
     */
    private int severity;

    /**
     * Contains an id of the Problem.
     */
    private String id;

    private String name;

    /**
     * Contains an error description, which accompanies the problem. This is used to provide information about the
     * occurred problem to the user of the compiler.
     */
    private String errorText;

    /**
     * Contains a help text, which accompanies the problem.
     */
    private String helpText;

    /**
     * Source location of the problem.
     */
    private ISourceLocation location = null;


    /**
     * Constructor.
     *
     */
    public Problem()
    {
        // A problem built without a node starts as UNKNOWN_PROBLEM with zero severity and empty
        // texts, so getters never return null until a setter stores null.
        this.problemType = EProblemType.UNKNOWN_PROBLEM;
        this.severity = 0;
        this.resourceID = 0;
        this.id = "";
        this.name = "";
        this.errorText = "";
        this.helpText = "";
    }

    /**
     * Constructor creates a new problem corresponding to an {@link IType} node.
     *
     * @param node An arbitrary type node, which contains the problem.
     * @param problemType An enumerator describing the problem type.
     * @param instantErrorText An error message, which explains the occured problem to the user.
     */
    public Problem(IType node, EProblemType problemType, String instantErrorText)
    {
        // The node must not be null, since its location is read at once; the cast to IAstNode
        // throws ClassCastException if the type node does not also implement it.
        this.location = node.getLocation();
        this.problemType = problemType;
        this.errorText = instantErrorText;
        this.parentNode = (IAstNode)node;

        // Fields not given here get the same defaults as the no-argument constructor, so equals
        // compares empty strings rather than nulls.
        this.severity = 0;
        this.resourceID = 0;
        this.id = "";
        this.helpText = "";
        this.name = "";
    }

    @Override
    public ISourceLocation getLocation()
    {
        return this.location;
    }

    /**
     * Getter routine, see the member {@link #errorText}
     *
     * @return The stored error text.
     */
    @Override
    public String getErrorText()
    {
        return errorText;
    }

    /**
     * Setter routine, see the member {@link #errorText}
     *
     * @param errorText The new error text, which is stored.
     */
    public void setErrorText(final String errorText)
    {
        this.errorText = errorText;
    }

    /**
     * Getter routine, see the member {@link #helpText}
     *
     * @return The stored help text.
     */
    public String getHelpText()
    {
        return helpText;
    }

    /**
     * Setter routine, see the member {@link #helpText}
     *
     * @param helpText The new help text, which is stored.
     */
    public void setHelpText(final String helpText)
    {
        this.helpText = helpText;
    }

    /**
     * Getter routine, see the member {@link #id}.
     *
     * @return The stored id of the problem.
     */
    public String getId()
    {
        return id;
    }

    /**
     * Setter routine, see the member {@link #id}.
     *
     * @param id The new id of the problem, which is stored.
     */
    public void setId(final String id)
    {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name)
    {
        this.name = name;
    }

    @Override
    public EProblemType getProblemType()
    {
        return this.problemType;
    }

    /**
     * @param problemType the problemType to set
     */
    public void setProblemType(final EProblemType problemType)
    {
        this.problemType = problemType;
    }

    /**
     * Getter routine, see the member {@link #resourceID}.
     *
     * @return The stored resource id of the problem.
     */
    public int getResourceID()
    {
        return resourceID;
    }

    /**
     * Setter routine, see the member {@link #resourceID}.
     *
     * @param resourceID The new resource id of the problem, which is stored.
     */
    public void setResourceID(final int resourceID)
    {
        this.resourceID = resourceID;
    }

    /**
     * Getter routine, see the member {@link #severity}.
     *
     * @return The stored severity of the problem.
     */
    public int getSeverity()
    {
        return severity;
    }

    /**
     * Setter routine, see the member {@link #severity}.
     *
     * @param severity The new severity of the problem, which is stored.
     */
    public void setSeverity(final int severity)
    {
        this.severity = severity;
    }

    /**
     * this method logs the stack trace when a new problem is created
     *
     */
    public void addTraceLog()
    {
        addTraceLog(1);
    }

    /**
     * this method logs the stack trace when a new problem is created.
     * Here you can set the stack depth, where the correct problem position is.
     *
     * @param i on which stack level the problem happens
     */
    public void addTraceLog(int i)
    {
        // Building the caller text throws and inspects an exception, so it only runs when debug or
        // trace logging is on.
        if (logger.isDebugEnabled() || logger.isTraceEnabled())
        {
            String strCaller;
            String clsCaller;
            int lineNr;

            try
            {
                // The exception is thrown only to capture the current stack; it is caught at once
                // and never leaves this method.
                throw new Exception("Throw exception to get parent class");
            }
            catch (Exception ex)
            {
                // Index 0 is this method, so i+1 is the caller of addTraceLog(int); with the
                // default i = 1 that is the code which called addTraceLog().
                clsCaller = ex.getStackTrace()[i+1].getClassName();
                // Calls made through the shared node base or base visitor are skipped one more
                // frame, so the log names the concrete class that raised the problem.
                if (clsCaller.equals(AAstNode.class.getName()) || clsCaller.equals(AAstBaseVisitor.class.getName()))
                {
                    // A stack shallower than i+2 frames makes these reads throw
                    // ArrayIndexOutOfBoundsException.
                    clsCaller = ex.getStackTrace()[i+2].getClassName();
                    lineNr = ex.getStackTrace()[i + 2].getLineNumber();
                    strCaller = ex.getStackTrace()[i + 2].getMethodName();
                }
                else
                {
                    lineNr = ex.getStackTrace()[i + 1].getLineNumber();
                    strCaller = ex.getStackTrace()[i + 1].getMethodName();
                }

                // The bracketed problem type is left out of the message while it is still
                // UNKNOWN_PROBLEM.
                if (this.problemType == EProblemType.UNKNOWN_PROBLEM)
                {
                    if (this.location == null)
                    {
                        strCaller = String.format("%s.%s():%d - new Problem: %s", clsCaller, strCaller, lineNr, this.errorText);
                    }
                    else
                    {
                        strCaller = String.format("%s.%s():%d - new Problem: %s %s", clsCaller, strCaller, lineNr, this.errorText, this.location.toString());
                    }
                }
                else
                {
                    if (this.location == null)
                    {
                        strCaller = String.format("%s.%s():%d - new Problem: [%s] %s", clsCaller, strCaller, lineNr, this.problemType, this.errorText);
                    }
                    else
                    {
                        strCaller = String.format("%s.%s():%d - new Problem: [%s] %s %s", clsCaller, strCaller, lineNr, this.problemType, this.errorText, this.location.toString());
                    }
                }

                // The message is written at trace level even when only debug is enabled, so it may
                // be dropped by the logger in that case.
                logger.trace(strCaller, null);
            }
        }
    }

    /**
     * Creates a description of the class' instance for debugging purposes. This function was intended to get an
     * easily readable textual form of an object as it is common for descriptions of nodes in the abstract syntax tree.
     * See also {@link Object#toString()}.
     */
    @Override
    public String toString()
    {
        String result = "[Problem]\n"
                      + this.getClass().toString() + "\n";
        result = result + "Problem Type: " + this.problemType + "\n";
        result = result + "ID: " + this.id + "\n";
        result = result + "Resource ID: " + this.resourceID + "\n";
        result = result + "Severity: " + this.severity + "\n";
        result = result + "Problem Name: \"" + this.name + "\"\n";
        result = result + "Error Text: \"" + this.errorText + "\"\n";
        result = result + "Help Text: \"" + this.helpText + "\"\n";
        if (this.parentNode != null)
        {
            result = result + "Parent node location:\n";
            // This assigns the interface result to SourceLocation, so getLocation on IAstNode must
            // return SourceLocation or a subtype.
            SourceLocation parentSourceLocation = this.parentNode.getLocation();
            if (parentSourceLocation != null)
            {
                result = result + parentSourceLocation.toString() + "\n";
            }
            else
            {
                // No newline follows here, so the next heading is appended on the same line.
                result = result + "[No source location available]";
            }
        }
        if (this.location != null)
        {
            result = result + "Problem node location:\n";
            result = result + this.getLocation().toString();
        }
        else
        {
            result = result + "[No source location available]";
        }

        return result;

    }

    @Override
    public void setParentNode(final IAstNode node)
    {
        this.parentNode = node;

    }

    @Override
    public void setLocation(final ISourceLocation instantLocation)
    {
        this.location = instantLocation;
    }

    /**
     * Routine to get the problem errorText together with its source location.
     * @return The generated problem errorText including the errorText stored in {@link #errorText}.
     */
    public String getProblemError()
    {
        String result = null;
        if(this.location != null)
        {
            // Only the start line and column are reported, for example "line 12:5 in file
            // 'main.st' overflow"; the end of the range is not shown.
            result = String.format("line %d:%d in file '%s' %s",
                                   location.getStartLine(),
                                   location.getStartColumn(),
                                   location.getFileName(),
                                   this.errorText);
        }
        else
        {
            result = "unknown location: "
                   + this.errorText;
        }

        return result;
    }

    /**
     * This overload is chosen only when the static argument type is Problem; collections call
     * equals(Object) below.
     */
    public boolean equals(Problem other)
    {
        boolean result = false;

        if (other != null)
        {
            // The parent node is compared with its own equals, so two problems are equal only when
            // their parent nodes are equal as well as all other fields.
            result = Objects.equals(this.parentNode, other.parentNode)
                  && this.resourceID == other.resourceID
                  && this.problemType == other.problemType
                  && this.severity == other.severity
                  && Objects.equals(this.id, other.id)
                  && Objects.equals(this.name, other.name)
                  && Objects.equals(this.errorText, other.errorText)
                  && Objects.equals(this.helpText, other.helpText)
                  && Objects.equals(this.location, other.location);
        }

        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean result = false;

        // Requiring the exact same class keeps equality symmetric between Problem and any
        // subclass.
        if (other != null && other.getClass() == this.getClass())
        {
            result = this.equals((Problem)other);
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.parentNode, this.resourceID, this.problemType, this.severity, this.id,
                            this.name, this.errorText, this.helpText, this.location);
    }
}
