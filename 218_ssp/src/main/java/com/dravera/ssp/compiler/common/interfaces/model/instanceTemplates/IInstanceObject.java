package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.io.Serializable;
import java.util.List;

/**
 * Represents a variable of a PLC open declaration header.
 *
 */
public interface IInstanceObject extends IBaseElement, Serializable, Comparable<IInstanceObject> {

	/**
	 * Returns the number of elements for this object (more than one in case of an array declaration).
	 * 
	 * @return the number of elements for this object
	 */
	IRange[] getCount();
	
	/**
	 * Returns the number of elements of array objects.
	 * 
	 * @return the number of elements
	 */
	int getNumberOfElements();
	
	/**
	 * Sets a new element name.
	 * 
	 * @param elementName the new element name
	 */
	void setElementName(String elementName);
	
	/**
	 * Returns the storage class of the object.
	 * 
	 * @return the storage class of the object
	 */
	StorageClassEnum getStorageClass();
	
	/**
	 * Returns the symbol class of the object.
	 * 
	 * @return the symbol class of the object
	 */
	SymbolClassEnum getSymbolClass();
	
	/**
	 * Returns the edge class of the object.
	 * 
	 * @return the edge class of the object
	 */
	EdgeClassEnum getEdgeClass();
	
	/**
	 * Returns the location of the object within the I/O map.
	 * 
	 * @return the location of the object within the I/O map
	 */
	LocationTypeEnum getIOLocationClass();
	
	/**
	 * Returns the type object that provides information about the object's type.
	 * 
	 * @return the type object that provides information about the object's type
	 */
	ETypeData getTypeEnum();
	
	/**
	 * Returns additional information about the object's tagging.
	 * 
	 * @return additional information about the object's tagging
	 */
	List<ExtensionType> getExtensionParameters();
	
	/**
	 * Returns the name of the extended object.
	 * 
	 * @return the name of the extended object
	 */
	String getExtensionOf();
	
	/**
	 * Sets Channel A only.
	 */
	void setChannelAonly();
	
	/**
	 * Returns the name of the variable that the object references.
	 * 
	 * @return the name of the variable that the object references
	 */
	String getReferenceName();
	
	/**
	 * Determines whether this object is a leaf.
	 * 
	 * @return {@code true} if this object is a leaf, {@code false} otherwise
	 */
	boolean isLeaf();
	
	/**
	 * Determines whether this object is fail-safe.
	 * 
	 * @return {@code true} if this object is fail-safe, {@code false} otherwise
	 */
	boolean isFailsafe();
	
	/**
	 * Accepts a data type list walker object.
	 * 
	 * @param w the data type list walker object
	 */
	<T extends IBaseTemplate> void acceptWalker(IInstanceTemplateListWalker<T> w);

	/**
	 * Accepts an LNS instance template walker.
	 * 
	 * @param w the walker
	 */
	<T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> w);

	/**
	 * Read-side counterpart of setChannelAonly, which takes no argument, so the flag is only ever
	 * turned on through this interface.
	 */
	boolean isChannelAonly();
 
	/**
	 * Returns the name of the variable without the name of the POU or POU instance.
	 */
	String getShortElementName();

	/**
	 * Changes only the short name; the pure element name stays as it was.
	 */
	void setShortElementName(String shortElementName);

	/**
	 * @param compObj static light-weight data type check.
	 * @return true if same type.
	 */
	boolean compareContent(IInstanceObject compObj);
	
	/**
	 * Returns the instance-path of the element.
	 * 
	 * @return the instance-path
	 */
	String getInstancePath();
	
	/**
	 * Sets the instance-path.
	 */
	void setInstancePath(String instancePath);
	
	/**
	 * Returns the normalized name of the element, with POU-instance and POU-instancePath removed from full element-name.
	 * Note: Alter an already set elementName doesn't alter this name.
	 */
	String getPureElementName();
	
	/**
	 * Determines whether this element is an I/O object.
	 * 
	 * @return {@code true} if this element is an I/O object, {@code false} otherwise
	 */
	boolean isIoObject();
	
	/**
	 * Determines whether this element is a global symbol.
	 * 
	 * @return {@code true} if this element is a global symbol, {@code false} otherwise
	 */
	public boolean isGlobalSymbol();

	/**
	 * Returns {@code true} if this elements reference name contains a linkage to an existing LNS-file-node.
	 */
	boolean isLnsNodeLinked();

    /**
     * True if this is an linage node, so the following element shouldn't be a linage node.
     */
    void setLnsNodeLink();
}
