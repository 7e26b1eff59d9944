/*
 * Supplies the on-demand array behaviour of the PROFINET aspect. Array elements are index proxies
 * that ArrayIndexVarProxiesFactory builds from the array variable and an index. Element names join
 * the array's display or interface name with the bracketed index. Flattening appends one proxy per
 * index, and the array variable serves as its own proxy array.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collections;
import java.util.List;

/**
 * The elements of the array data points of PROFINET modules: made on demand as index proxies of
 * the array, named by the array's name and the index ("InputData[3]"). A platform object, as the
 * proxies' reference to their on-demand array takes one.
 */
public class ProfinetOnDemandArray extends PBaseObjectImpl implements IOnDemandArray {

	@Override
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy proxy) {
		// Asks the factory again for the proxy of the array at the proxy's index, rather than
		// returning the proxy passed in.
		return ArrayIndexVarProxiesFactory.getArrayProxyForIndex(proxy.getArrayVar(), proxy.getElementIndex());
	}

	@Override
	public String getArrayElementName(ArrayIndexVarProxy proxy) {
		// Example: display name InputData and index 3 give InputData[3].
		return proxy.getArrayVar().getDisplayName() + "[" + proxy.getElementIndex() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public int getAspectID() {
		return AspectId.PROFINET_ASPECT_ID;
	}

	@Override
	public String getArrayElementInterfaceName(ArrayIndexVarProxy proxy) {
		// An array without an interface name gives elements without one, so null is passed on
		// instead of a text like null[3].
		String arrayName = proxy.getArrayVar().getInterfaceName();
		return arrayName == null ? null : arrayName + "[" + proxy.getElementIndex() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable editableVar) {
		// The variable passed in is returned unchanged, because the editable array is its own
		// proxy array.
		return editableVar;
	}

	/**
	 * PROFINET array elements are never stored, so none was connected before.
	 */
	@Override
	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable editableVar) {
		return Collections.emptyList();
	}

	@Override
	public void flattenAbstractVariable(List<IMAbstractVariable> indexList, IMAbstractVariable arrayVar) {
		// Appends to the caller's list rather than replacing its contents. The false flag is
		// handed to the factory as given.
		indexList.addAll(ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(arrayVar, false));
	}
}
