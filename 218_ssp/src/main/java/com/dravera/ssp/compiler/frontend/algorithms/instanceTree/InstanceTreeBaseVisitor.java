/*
 * Supplies a do-nothing visitor for the instance tree, plus a problem list that subclasses fill
 * while a walker calls them. Every begin and end hook returns WORKING, so a walker that honours
 * these results enters all children and runs every end hook. Subclasses override only the hooks
 * they need and report problems through the protected helpers; the caller reads them back with
 * getErrors or hasErrors after the walk.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.ArrayList;
import java.util.List;

public class InstanceTreeBaseVisitor implements IInstanceTreeVisitor
{

    /**
     * Collects problems across every node visited. Only clearErrors empties it, so reusing one
     * instance for a second walk keeps the problems from the first walk.
     */
    private final List<IProblem> problems = new ArrayList<>();

    public InstanceTreeBaseVisitor()
    {
        super();
    }

    @Override
    public VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode configuration)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnConfigurationNodeEnd(ConfigurationNode configuration)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeBegin(TaskNode task)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeEnd(TaskNode task)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeBegin(ResourceNode resource)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeEnd(ResourceNode resource)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeBegin(PouNode pou)
    {
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeEnd(PouNode pou)
    {
        return VisitorStateEnum.WORKING;
    }

    /**
     * @return The list of errors as compile errors without line and position information.
     */
    public List<IProblem> getErrors()
    {
        // Returns the internal list itself, not a copy, so later additions or a clearErrors call
        // show through it.
        return problems;
    }

    public boolean hasErrors()
    {
        return !problems.isEmpty();
    }

    protected void addError(EProblemType type, String errorText)
    {
        Problem problem = new Problem();
        problem.setErrorText(errorText);
        problem.setProblemType(type);
        problem.addTraceLog(1);
        problems.add(problem);
    }

    protected void addCompilerError(InternalCompilerException exception)
    {
        Problem problem = new Problem();
        problem.setErrorText(exception.getMessage());
        // Unlike addError, this adds no trace log entry, and the problem type comes from the
        // exception rather than from the caller.
        problem.setProblemType(exception.getProblemType());
        problems.add(problem);
    }

    protected void clearErrors()
    {
        problems.clear();
    }

}
