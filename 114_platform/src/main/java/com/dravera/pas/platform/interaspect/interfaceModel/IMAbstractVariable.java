/*
 * Variable of the interface model, with a datatype, input and output flags, a path string,
 * extensions and a tree of sub-variables with a parent link; the array proxy and IOnDemandArray
 * work on this type.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;

import org.eclipse.emf.common.util.EList;

public interface IMAbstractVariable extends IMInterface {
	AIfaceDataType getDatatype();
	void setDatatype(AIfaceDataType arg0);
	boolean isInput();
	void setInput(boolean arg0);
	boolean isOutput();
	void setOutput(boolean arg0);
	String getPath();
	void setPath(String arg0);
	EList<IMAbstractVariable> getExtensions();
	EList<IMAbstractVariable> getSubVariables();
	IMAbstractVariable getVariableParent();
	void setVariableParent(IMAbstractVariable arg0);
	boolean isComplexVariable();
	boolean isPartOfComplexVariable();
}
