/*
 * Stands for one indexed element of an array variable, holding the array variable, the element
 * index, a connected flag and the IOnDemandArray whose methods take this proxy.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

public interface ArrayIndexVarProxy extends IMVariable {
	IMAbstractVariable getArrayVar();
	void setArrayVar(IMAbstractVariable arg0);
	boolean isConnected();
	void setConnected(boolean arg0);
	int getElementIndex();
	void setElementIndex(int arg0);
	IOnDemandArray getOnDemandArray();
	void setOnDemandArray(IOnDemandArray arg0);
	IMAbstractVariable getConnectableElement();
	IMAbstractVariable getIfExists();
}
