/*
 * Collects the results of a runtime configuration pass: a task configuration table, production and
 * consumption template lists, their flat counterparts, and the problems found. Most setters store
 * the given object by reference, and the getters return it unchanged. The IInstanceTemplateList
 * overloads are the exception: they copy the elements into a heap template list held here.
 * Problems accumulate across addError and addErrors calls, and isOk reports whether any were
 * recorded.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;

import java.util.ArrayList;
import java.util.Collection;

public class RuntimeConfiguration implements IRuntimeConfiguration {

	private static final long serialVersionUID = -3099026821210839539L;
	ITaskConfigurationTable taskConfigurationTable = null;
	TemplateList<IInstanceTemplate> productionList = null;
	TemplateList<IInstanceTemplate> consumptionList = null;

	TemplateList<? extends IInstanceTemplate> flatConsumptionList = null;
	TemplateList<? extends IInstanceTemplate> flatProductionList = null;
	
	/**
	 * Created lazily by the first addError or addErrors call, so it stays null until a problem is
	 * reported; getErrors and isOk both treat null as having no problems.
	 */
	private ArrayList<IProblem> errors;
	
	
	/**
	 * Appends every problem of the collection in its iteration order; an empty collection still
	 * creates the list but adds nothing, so isOk stays true.
	 */
	public void addErrors(Collection<IProblem> errors) {
		if (this.errors == null)
			this.errors = new ArrayList<IProblem>(1);
		this.errors.addAll(errors);
	}
	
	public void addError(IProblem error) {
		if (this.errors == null)
			this.errors = new ArrayList<IProblem>(1);
		this.errors.add(error);
	}
	
	public IInstanceTemplateList<IInstanceTemplate> getConsumptionList() {
		return consumptionList;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes on either side are
	 * visible to both.
	 */
	public void setConsumptionList(
			TemplateList<IInstanceTemplate> consumptionList) {
		this.consumptionList = consumptionList;
	}

	public IInstanceTemplateList<IInstanceTemplate> getProductionList() {
		return productionList;
	}

	public void setProductionList(TemplateList<IInstanceTemplate> productionList) {
		this.productionList = productionList;
	}

	public ITaskConfigurationTable getTaskConfigurationTable() {
		return taskConfigurationTable;
	}

	/**
	 * With nothing recorded, each call returns a new empty list, so adding to it does not reach
	 * this object; otherwise the internal list itself is returned.
	 */
	public ArrayList<IProblem> getErrors() {
		if (this.errors == null) {
			return new ArrayList<IProblem>(0);
		}
		else {
			return this.errors;
		}
	}
	
	/**
	 * True when no problem was ever added, including when addErrors only ever received empty
	 * collections.
	 */
	public boolean isOk() {
		if(this.errors == null)
			return true;
		else
			return this.errors.isEmpty();
	}

	public void setTaskConfiguration(ITaskConfigurationTable taskConfigurationTable) {
		this.taskConfigurationTable = taskConfigurationTable;
		
	}

	public void setFlatConsumptionList(
			TemplateList<? extends IInstanceTemplate> list) {
		this.flatConsumptionList = list;
		
	}
	
	public TemplateList<? extends IInstanceTemplate> getFlatConsumptionList() {
		return this.flatConsumptionList;
	}

	public void setFlatProductionList(
			TemplateList<? extends IInstanceTemplate> list) {
		this.flatProductionList = list;
	}

	public TemplateList<? extends IInstanceTemplate> getFlatProductionList() {
		return this.flatProductionList;
	}


	/**
	 * Copies each element of the given list into a heap template list held here, creating it on
	 * first use and clearing it before every copy, so repeated calls replace the contents rather
	 * than append to them. If the held list was stored by the TemplateList overload, it is the
	 * caller's object, and clearing it empties that list too.
	 */
	public void setProductionList(IInstanceTemplateList<IInstanceTemplate> productionList) {
		if(this.productionList == null) {
			this.productionList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		} else {
			this.productionList.clear();
		}
		for(IInstanceTemplate instanceTemplate : productionList.getElements())
			this.productionList.add(instanceTemplate);
	}
	
	/**
	 * Same create-or-clear-then-copy scheme as the production overload, applied to the consumption
	 * list.
	 */
	public void setConsumptionList(IInstanceTemplateList<IInstanceTemplate> consumptionList) {
		if(this.consumptionList== null) {
			this.consumptionList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		} else {
			this.consumptionList.clear();
		}
		for(IInstanceTemplate instanceTemplate : consumptionList.getElements())
			this.consumptionList.add(instanceTemplate);
	}

}
