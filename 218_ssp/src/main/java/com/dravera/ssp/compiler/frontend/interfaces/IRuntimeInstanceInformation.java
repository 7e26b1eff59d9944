package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;

import java.util.ArrayList;

/**
 * Result of instance generation: the instance tree, the static data templates, the task variables
 * and the errors found.
 */
public interface IRuntimeInstanceInformation {
    /**
     * @return Tree consisting of instances.
     * The root node of instance tree.
     */
    public IInstanceTree getInstanceTree();
    /**
     * <p>static allocated part of instance memory.</p>
     * Global variables, copy of N-functions,
     * persistent local and temp variables and function-inputs.
     * @return instance data container
     */
    public IInstanceTemplateList<IInstanceTemplate> getGlobalDataTemplates();

    /**
     * Container holding the variables per task.
     */
    public TaskVariableContainer getTaskVariableContainer();

    /** return list of compiler errors. */
    public ArrayList<IProblem> getErrors();

    /** @return errorCount == 0 */
    public boolean isOk();
}
