/*
 * Collects one function reference for every POU instance whose type is a function, recording the
 * instance path it is called from. The resource, task and POU begin hooks push name segments onto
 * a path stack, and the matching end hooks pop them, so the stack spells the path to the node
 * being visited. The task hook also records the current task number. setTemplates must be called
 * before the walk, because each POU's type is looked up there; getFunctionReferences is read after
 * the walk.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.FunctionReference;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class is a visitor to the instance tree that visits all functions that will later be referenced in
 * the configuration.
 */
public class FunctionRefBuilder extends InstanceTreeBaseVisitor
{

    public static final Logger logger = Logger.getLogger(FunctionRefBuilder.class);

    /**
     * Each entry holds the name segments that one node contributes. push adds at the head, so the
     * outermost entry sits at the tail.
     */
    private final LinkedList<List<String>> pathStack = new LinkedList<List<String>>();
    private IInstanceTemplateList<IInstanceTemplate> templates = null;
    private final LinkedList<IFunctionReference> references = new LinkedList<IFunctionReference>();
    /**
     * -1 means no task is open; any reference found while it is -1 carries that value.
     */
    private int taskNumber = -1;

    /**
     * Return the generated references.
     * 
     * @return The list of {@link IFunctionReference}s sorted by their referenced instance name
     */
    public Collection<IFunctionReference> getFunctionReferences()
    {
        // Sorts the internal list in place, case-insensitively by referenced instance name, and
        // returns that list rather than a copy.
        Collections.sort(this.references, new FunctionReferenceComparator());
        return this.references;
    }

    /**
     * Sets the list of templates
     * 
     * @param templates The instance templates used to look up the POU types
     */
    public void setTemplates(IInstanceTemplateList<IInstanceTemplate> templates)
    {
        this.templates = templates;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeBegin(TaskNode task)
    {
        Vector<String> vector = new Vector<String>();
        vector.add(task.getNodeName());
        // Kept until actOnTaskNodeEnd resets it to -1, so every function found below this task
        // gets this number.
        taskNumber = task.getTaskNumber();
        pathStack.push(vector);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeEnd(TaskNode task)
    {
        pathStack.pop();
        taskNumber = -1;
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeBegin(ResourceNode resource)
    {
        Vector<String> vector = new Vector<String>();
        vector.add(resource.getNodeName());
        this.pathStack.push(vector);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnResourceNodeEnd(ResourceNode resource)
    {
        pathStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeBegin(PouNode pou)
    {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        String typeName = pou.getTypeName();
        // If templates is null, this line throws NullPointerException. A type missing from the
        // templates is treated as a non-function.
        IInstanceTemplate intstTemplate = templates.getInstanceTemplateByName(typeName);
        if (intstTemplate != null && intstTemplate.getPouType() == PouTypeEnum.FUNCTION)
        {
            // NO_TRAVERSAL keeps the walker out of the function's children. The walker still calls
            // actOnPouNodeEnd, which pops the entry pushed below.
            vse = VisitorStateEnum.NO_TRAVERSAL;
            // This is called before the POU's own name is pushed, so the recorded path is the
            // caller's path, not the function instance's path.
            addFunctionReference(typeName);
        }
        // The name is pushed for function and non-function POUs alike, so the unconditional pop in
        // actOnPouNodeEnd always has a matching entry.
        pathStack.push(pou.getInstanceName());
        return vse;
    }

    @Override
    public VisitorStateEnum actOnPouNodeEnd(PouNode pou)
    {
        pathStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /**
     * A new String representing the current path.
     * 
     * @return The current instance path.
     */
    private String currentPath()
    {
        StringBuilder builder = new StringBuilder();
        // Walking from the tail gives outermost-first order; e.g. entries pushed as [R], [T], [a,
        // b] yield "R.T.a.b".
        Iterator<List<String>> descendingIterator = this.pathStack.descendingIterator();
        while (descendingIterator.hasNext())
        {
            List<String> string = descendingIterator.next();
            for (String string2 : string)
            {
                builder.append(string2).append(".");
            }
        }
        // Drops the trailing dot; an empty stack yields an empty string.
        if (builder.length() > 0)
        {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Adds a reference to the current function.
     * 
     * @param functionName The name of the referenced function
     */
    private void addFunctionReference(String functionName)
    {
        FunctionReference functionReference = new FunctionReference();
        String instanceName = currentPath();
        // For example, path "R.T.main" and function "ADD" give the referenced instance
        // "R.T.main.ADD__instance__" and the local name "ADD__instance__".
        String refInstancePath = instanceName + "." + functionName + "__instance__";
        functionReference.setInstanceName(instanceName);
        functionReference.setLocalName(functionName + "__instance__");
        functionReference.setReferencedInstance(refInstancePath);
        functionReference.setFunctionRefName(functionName);
        functionReference.setTaskNumber(this.taskNumber);
        references.add(functionReference);
    }
}
