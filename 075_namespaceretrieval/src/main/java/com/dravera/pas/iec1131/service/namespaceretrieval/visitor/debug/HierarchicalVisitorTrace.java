/*
 * Traces a walk over the LNS instance tree to standard output. Each Begin callback prints its own
 * method name and the node's instance object name, then adds one tab to a shared padding string.
 * Each End callback removes one tab first and then prints its method name alone, so an exit line
 * lines up with its entry line. Every callback then passes the node to the matching ALnsVisitor
 * method and returns that result, so tracing never changes how the traversal proceeds. The stream
 * constructor can send all of this output to a given OutputStream instead.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval.visitor.debug;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.IllegalFormatException;
import java.util.List;

/**
 * The padding string is the only depth state, so the indentation stays correct only while the
 * traversal calls each End after its matching Begin.
 */
public class HierarchicalVisitorTrace extends ALnsVisitor
{

    /**
     * Used to generate visible indent levels.
     * Grows with the instance tree.
     */
    private String _padding = "";

    public HierarchicalVisitorTrace()
    {
        super();
    }

    /**
     * System.setOut replaces the standard output of the whole JVM, so every later System.out print
     * in the process goes to fo, not only this tracer's lines.
     */
    public HierarchicalVisitorTrace(OutputStream fo)
    {
        this();
        System.setOut(new PrintStream(fo));
    }

    /**
     * <pre>
     * Adds a tabulator ("...afterNode() {...\t...}")
     * to visually hint the instance-tree hierarchy.
     * The padding length corresponds to the instance depth.
     * </pre>
     */
    private void incrementPadding()
    {
        try
        {
            // Each Begin adds one tab, so at depth three the padding is three tabs.
            this._padding = this._padding + "\t";
        }
        catch (Exception aE)
        {
            // A failure here is printed to standard error and not rethrown, so a padding problem
            // does not stop the visit.
            aE.printStackTrace();
        }
    }

    private void decrementPadding()
    {
        try
        {
            // The empty check keeps an End that has no matching Begin from calling substring with
            // an end index of -1, so the padding stops at zero tabs instead of throwing.
            if (!this._padding.isEmpty())
            {
                this._padding = this._padding.substring(0, this._padding.length() - 1);
            }
        }
        catch (Exception aE)
        {
            aE.printStackTrace();
        }
    }

    /**
     * Prints the message to standard out.
     * Takes the caller method name from the stack trace.
     * The message format may contain '%s' where the caller name is displayed
     * <pre>
     * e.g.: 'caller message %s with a parameter\n ...'
     * </pre>
     */
    private void visitNodeBegin(String selfMessage)
    {
        // Frame 0 is getStackTrace and frame 1 is this helper, so index 2 is the visit method that
        // called it, e.g. visitPouNodeBegin; calling this helper through another helper would
        // shift the frame and print the wrong name.
        String caller = Thread.currentThread().getStackTrace()[2].getMethodName();
        try
        {
            // The %s in the message takes the caller name; at depth one the message "\t%s\tMain_0"
            // prints as "\tvisitPouNodeBegin\tMain_0".
            System.out.println(String.format(selfMessage, caller));
        }
        catch (IllegalFormatException ife)
        {
            // Reached when the node name itself contains a format sign such as a lone %; the line
            // is then printed with the literal %s and without the caller name.
            System.err.println(ife.getMessage());
            System.out.println(selfMessage + " [raw]");
            // The message is not a valid format, so it is printed unformatted
        }
        // Padding grows only after printing, so this node's line is indented at the parent's depth
        // and its children are one tab deeper.
        this.incrementPadding();
    }

    /**
     * Same as for visitNodeBegin(String selfMessage)
     */
    private void visitNodeEnd()
    {
        // NOTE: Begin and end statement must be at the same stacktrace[x]
        // position in their own local caller method
        this.decrementPadding();
        // The padding was shrunk just before this, so the exit line gets the same indentation as
        // the entry line; index 2 again names the visit method, which requires both helpers to be
        // called directly from it.
        String caller = Thread.currentThread().getStackTrace()[2].getMethodName();
        System.out.println("" + this._padding + caller);
    }

    /**
     * Visits a <code>LnsGlobalVariableNode</code>.
     * Prints the method and node name to standard out.
     * 
     * @param aNode the visited node
     * @return <code>VisitorStateEnum</code>
     */
    public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode aNode)
    {
        // The padding is placed twice, before the %s and between it and the node name, so the name
        // column is also pushed right with depth.
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        // Returning the base result leaves the decision on whether to go deeper to ALnsVisitor.
        return super.visitGlobalVariableBegin(aNode);
    }

    public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitGlobalVariableClassBegin(aNode);
    }

    public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode aNode)
    {
        // The exit line shows only the method name; the node name appears only on the entry line.
        this.visitNodeEnd();
        return super.visitGlobalVariableClassEnd(aNode);
    }

    public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode aNode)
    {
        this.visitNodeEnd();
        return super.visitGlobalVariableEnd(aNode);
    }

    public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitIOVariableBegin(aNode);
    }

    public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode aNode)
    {
        this.visitNodeEnd();
        return super.visitIOVariableEnd(aNode);
    }

    public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitLocalVariableBegin(aNode);
    }

    public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode aNode)
    {
        this.visitNodeEnd();
        return super.visitLocalVariableEnd(aNode);
    }

    public VisitorStateEnum visitPouNodeBegin(LnsPouNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitPouNodeBegin(aNode);
    }

    public VisitorStateEnum visitPouNodeEnd(LnsPouNode aNode)
    {
        this.visitNodeEnd();
        return super.visitPouNodeEnd(aNode);
    }

    public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitPseudoPouNodeBegin(aNode);
    }

    public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode aNode)
    {
        this.visitNodeEnd();
        return super.visitPseudoPouNodeEnd(aNode);
    }

    public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitPseudoTaskNodeBegin(aNode);
    }

    public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode aNode)
    {
        this.visitNodeEnd();
        return super.visitPseudoTaskNodeEnd(aNode);
    }

    public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode aNode)
    {
        this.visitNodeBegin("" + this._padding + "%s" + this._padding + aNode.getInstanceObjectName());
        return super.visitResourceClassNodeBegin(aNode);
    }

    public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode aNode)
    {
        this.decrementPadding();
        // The stack is read directly in this method, so index 1 is this method itself, unlike the
        // index 2 used inside the helpers.
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller);
        return super.visitResourceClassNodeEnd(aNode);
    }

    public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode aNode)
    {
        // Inline form of visitNodeBegin: the line is joined with + instead of formatted, so a % in
        // the node name is printed as it is and cannot raise a format error.
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller + this._padding + aNode.getInstanceObjectName());
        // As in visitNodeBegin, the padding grows after the print so that child nodes are indented
        // one tab deeper.
        this.incrementPadding();
        return super.visitResourceNodeBegin(aNode);
    }

    public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode aNode)
    {
        // Same order as visitNodeEnd: shrink first so the exit line matches this resource's entry
        // line.
        this.decrementPadding();
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller);
        return super.visitResourceNodeEnd(aNode);
    }

    public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode aNode)
    {
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller + this._padding + aNode.getInstanceObjectName());
        // Task class nodes indent their contents just as resources do, so a task class inside a
        // resource is printed two tabs in.
        this.incrementPadding();
        return super.visitTaskClassBegin(aNode);
    }

    public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode aNode)
    {
        this.decrementPadding();
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller);
        return super.visitTaskClassEnd(aNode);
    }

    public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode aNode)
    {
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller + this._padding + aNode.getInstanceObjectName());
        // Each task node adds its own level beneath the enclosing task class.
        this.incrementPadding();
        return super.visitTaskNodeBegin(aNode);
    }

    public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode aNode)
    {
        this.decrementPadding();
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller);
        return super.visitTaskNodeEnd(aNode);
    }

    public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode aNode)
    {
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller + this._padding + aNode.getInstanceObjectName());
        // A system variable also opens one level, although the visit may not descend below it.
        this.incrementPadding();
        return super.visitSystemVariableBegin(aNode);
    }

    public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode aNode)
    {
        this.decrementPadding();
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        // Shrinking before printing keeps this exit line at the depth of the matching
        // visitSystemVariableBegin line.
        System.out.println("" + this._padding + caller);
        return super.visitSystemVariableEnd(aNode);
    }

    public VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode aNode)
    {
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller + this._padding + aNode.getInstanceObjectName());
        this.incrementPadding();
        return super.visitTaskProcessingTimeClassBegin(aNode);
    }

    public VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode aNode)
    {
        this.decrementPadding();
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller);
        return super.visitTaskProcessingTimeClassEnd(aNode);
    }

    public VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode aNode)
    {
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller + this._padding + aNode.getInstanceObjectName());
        // As in every Begin callback, the increment happens after the print.
        this.incrementPadding();
        return super.visitTaskStateClassBegin(aNode);
    }

    public VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode aNode)
    {
        // If a Begin call was skipped, this shrink is absorbed by the empty check in
        // decrementPadding instead of failing.
        this.decrementPadding();
        String caller = Thread.currentThread().getStackTrace()[1].getMethodName();
        System.out.println("" + this._padding + caller);
        return super.visitTaskStateClassEnd(aNode);
    }

    /**
     * This methods returns a list of all errors which had been occurred while
     * visiting
     * the AST.
     * 
     * @return A list of exceptions.
     */
    public List<Exception> getErrors()
    {
        // Delegates to ALnsVisitor, which keeps the list; the padding helpers print their
        // exceptions instead of adding them to it.
        return super.getErrors();
    }

} // HierarchicalVisitorTrace
