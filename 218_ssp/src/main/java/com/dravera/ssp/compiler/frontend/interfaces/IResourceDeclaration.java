/*
 * Describes a named resource that collects program and task configurations. Tasks can be looked up
 * by name, and an IAstWalker can visit the resource.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.Collection;
import java.util.LinkedList;

public interface IResourceDeclaration {
    /** @param configuration PROGRAM configuration	 */
    public void addProgramConfiguration(IProgramConfiguration configuration);

    /** @param configuration TASK configuration	 */
    public void addTaskConfiguration(ITaskConfiguration configuration);

    /** @return resource name	 */
    public String getName();

    /**
     * Program configurations come back as a LinkedList, an ordered list, while task configurations
     * are only promised as a Collection.
     */
    public LinkedList<IProgramConfiguration> getProgramConfigurations();

    public Collection<ITaskConfiguration> getTaskConfigurations();

    public void setName(String name);

    /**
     * @return resource type name
     */
    public String getResourceTypeName();

    /**
     * Finds a task configuration by its task name string.
     */
    public ITaskConfiguration lookupTask(String taskname);

    public void acceptWalker(IAstWalker walker);

}
