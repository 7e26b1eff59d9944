/*
 * Holds the results of a runtime instance pass: the instance tree, the global data templates, a
 * task variable container and a list of problems. Producers fill it through the setter and add
 * methods, and readers use the interface getters; isOk reports whether any problem has been added.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;

import java.util.ArrayList;
import java.util.Collection;

public class RuntimeInstanceInformation implements IRuntimeInstanceInformation {

	/**
	 * Package-private and null until setInstanceTree is called.
	 */
	IInstanceTree instanceTree = null;
	/**
	 * getErrors returns this list itself, so callers that change it also change what isOk reports.
	 */
	private final ArrayList<IProblem> errors;
	private final TemplateList<IInstanceTemplate> globalDataTemplates; 
	
	private TaskVariableContainer taskVariableContainer;
	
	public RuntimeInstanceInformation()
	{
		this.errors = new ArrayList<IProblem>();
		// The list object is final and is filled only through addAllGlobalDataTemplates.
		this.globalDataTemplates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		// Starts as an empty container, so the getter returns non-null unless null is set
		// explicitly.
		this.taskVariableContainer = new TaskVariableContainer();
	}
	
	@Override
	public IInstanceTree getInstanceTree()
	{
		return instanceTree;
	}
	
	public void setInstanceTree(IInstanceTree tree)
	{
		instanceTree = tree;
	}

	@Override
	public ArrayList<IProblem> getErrors()
	{
		return errors;
	}

	@Override
	public boolean isOk()
	{
		return errors.size() == 0;
	}

	public void addError(IProblem error) {
		// Null problems are dropped, so they cannot make isOk return false.
		if (error != null) {
			this.errors.add(error);
		}
	}
	
	public void addAllErrors(Collection<IProblem> errors) {
		// Unlike addError, the elements are added as given, and any null among them counts against
		// isOk.
		this.errors.addAll(errors);
	}

	@Override
	public IInstanceTemplateList<IInstanceTemplate> getGlobalDataTemplates() {
		return globalDataTemplates;
	}

	public void addAllGlobalDataTemplates(TemplateList<IInstanceTemplate> templateList) {
		// Merges into the list created in the constructor, so references obtained earlier from
		// getGlobalDataTemplates see the merged templates.
		globalDataTemplates.mergeWithList(templateList);
	}

	@Override
	public TaskVariableContainer getTaskVariableContainer() {
		return taskVariableContainer;
	}
	
	public void setTaskVariableContainer(TaskVariableContainer taskVariableContainer) {
		this.taskVariableContainer = taskVariableContainer;
	}
}
