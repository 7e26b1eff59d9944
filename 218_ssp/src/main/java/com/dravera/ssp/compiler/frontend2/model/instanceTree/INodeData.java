package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * This interface specifies the class for the data that will be stored in the nodes of the tree structure.
 * The data can be anything that is an object, but some attributes are necessary, so the interface will be implemented to have
 * them.
 * 
 * 
 */
public interface INodeData extends Cloneable {

	/**
	 * Creates and returns a copy of the current object of the class.
	 * @return Clone of this instance.
	 * @throws CloneNotSupportedException
	 */
	INodeData clone() throws CloneNotSupportedException;

	/**
	 * Returns the name of the SSP or IEC typename (e. g. My_programType)
	 * @return	The typename.
	 */
	String getTypeName();
	
}
