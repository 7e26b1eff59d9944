package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.Collection;

/**
 * Frontend output holding templates of one kind, looked up by name, where a name is expected to
 * appear at most once.
 */
public interface IInstanceTemplateList<T extends IBaseTemplate> extends IFrontendOutput {

	/**
	 * Which kind of templates this list holds.
	 */
	ETemplateListType getListType();

	/**
	 * Looks up a template by name; the parameter name does not limit which names can be looked up.
	 */
	T getInstanceTemplateByName(String undefinedStruct);

	/**
	 * Merges this list with the given list. Adds instances in the given list which does not exists in this list.
	 */
	void mergeWithList(IInstanceTemplateList<T> list);

	/**
	 * Updates a template with a loaded element.
	 * Checks if a template with the same name exists in this list.
	 * If true, replace the element with the current param element.
	 * If false, the current param element will add.
	 * 
	 * @return reference to the existing template or to the param-template.
	 */
	T updateTemplate(T instanceTemplate);

	/**
	 * Whether the list holds no templates.
	 */
	boolean isEmpty();

	/**
	 * Collection view of the held templates.
	 */
	Collection<T> getElements();

	/**
	 * Passes the walker over the templates of this list.
	 */
	void acceptWalker(IInstanceTemplateListWalker<T> w);

	/**
	 * LNS walker counterpart of the overload above.
	 */
	void acceptWalker(ILnsInstanceTemplateWalker<T> w);

	/**
	 * Cleans all elements.
	 */
	void clear();

    /**
     * Records a problem against this list as a frontend output.
     */
    void addError(IProblem error);
}
