package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.ETypeData;

/**
 * Element of an initializer template; a leaf holds a single value, otherwise it groups nested
 * initializers, with a range for array indices.
 */
public interface IInitializerObject extends IBaseElement {

	/**
	 * The range for multi-dimensional arrays.
	 * 
	 * @return a range object describing the min and the max value for an index
	 */
	IRange getRange();

	/**
	 * Sets the range object for multi dimensional structures.
	 * 
	 * @param range a range object describing the maximum or the minimum value
	 */
	void setRange(IRange range);

	/**
	 * Sets the name of the current element within a template.
	 */
	void setElementName(String elementName);

	/**
	 * Returns the type of the initializer that determines how to represent the initializer.
	 * 
	 * @return the type of the initializer
	 */
	ETypeData getTypeEnum();

	/**
	 * Returns the name of a referenced variable.
	 * 
	 * @return the name of a referenced variable
	 */
	String getReferenceName();

	/**
	 * Determines whether this element is a leaf. A leaf can variable that is initialized with a string value (for
	 * example words, integers, etc.).
	 * 
	 * @return {@code true} if this element is a leaf, {@code false} otherwise
	 */
	boolean isLeaf();

	/**
	 * Returns the value of the initializer as Java object.
	 * 
	 * @return the value of the initializer as Java object
	 */
	Number getValueObject();

	/**
	 * Returns the value of the initializer as string.
	 * 
	 * @return the value of the initializer as string
	 */
	String getValue();

	/**
	 * Accepts a data type list walker object.
	 * 
	 * @param w the data type list walker object
	 */
	<T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> w);

	/**
	 * Returns a clone from the InitializerObject
	 */
	IInitializerObject clone();
}
