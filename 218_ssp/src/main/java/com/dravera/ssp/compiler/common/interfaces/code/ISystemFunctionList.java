/*
 * Serializable, list-like container of system function entries in the same shape as
 * IConstantResolveList. It offers single and bulk add from another such list, clear, indexed get
 * and remove, size, and the entries as a List.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;
import java.util.List;

public interface ISystemFunctionList extends Serializable {

	boolean add(ISystemFunctionEntry entry);

	boolean addAll(ISystemFunctionList list);

	void clear();

	ISystemFunctionEntry get(int index);

	boolean isEmpty();

	ISystemFunctionEntry remove(int index);

	List<ISystemFunctionEntry> getSystemFunctionList();

	int size();

}
