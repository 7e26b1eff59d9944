/*
 * Walker contract for the instance tree, with one traverse method for each node kind:
 * configuration, task, resource and POU nodes. An IInstanceTree receives such a walker through
 * acceptWalker, so these four methods are the hooks for each kind of node.
 */
package com.dravera.ssp.compiler.frontend.interfaces.instanceTree;

import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * Basis-Interface fuer einen Tree-Walker, der im Rahmen des Ast-Walker-Patterns seinen <i>accept</i>-Dienst anbietet.
 * 
 */
public interface IInstanceTreeBaseWalker {
	public void traverseConfigurationNode(ConfigurationNode configurationNode);

	public void traverseTaskNode(TaskNode taskNode);

	public void traverseResourceNode(ResourceNode resourceNode);

	public void traversePouNode(PouNode pouNode);
}
