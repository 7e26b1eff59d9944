package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;

import java.util.Comparator;
import java.util.List;

/**
 * Represents a PLC open type.
 */
public interface IInitializerTemplate extends IBaseTemplate {
	
	/**
	 * Initializer objects in their current order, which sortByList and sort can change.
	 */
	List<IInitializerObject> getInitializerObjects();

	/**
	 * @param name of an initializer object
	 * @return an initializer object with the given name
	 */
	IInitializerObject getInitializerObjectByName(String name);

	/**
	 * Reorders the initializer objects by the given name order and reports success as a boolean.
	 */
	boolean sortByList(List<String> sortOrder);

	/**
	 * Reorders the initializer objects in place with the given comparator.
	 */
	void sort(Comparator<IInitializerObject> initializerPackTemplateElementComparator);
}
