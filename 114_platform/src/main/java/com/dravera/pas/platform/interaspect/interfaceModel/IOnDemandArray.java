/*
 * Resolves array elements on request: turns an ArrayIndexVarProxy into its element variable,
 * element name and interface name, and maps an editable variable to its proxy array variable and
 * previously connected indexes.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import java.util.List;

/**
 * The function definition that all OnDemandArrays need to implement
 */
public interface IOnDemandArray {
	IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy proxy);
	String getArrayElementName(ArrayIndexVarProxy proxy);
	int getAspectID();
	String getArrayElementInterfaceName(ArrayIndexVarProxy proxy);
	IMAbstractVariable getProxyArrayVar(IMAbstractVariable editableVar);
	List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable editableVar);
	void flattenAbstractVariable(List<IMAbstractVariable> indexList, IMAbstractVariable arrayVar);
}
