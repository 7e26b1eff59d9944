/*
 * Serializable, list-like container of constant resolve rows. It offers single and bulk add from
 * another such list, clear, indexed get and remove, size, and the rows returned as a List.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;
import java.util.List;

public interface IConstantResolveList extends Serializable {

	boolean add(IConstantResolveRow row);

	boolean addAll(IConstantResolveList list);

	void clear();

	IConstantResolveRow get(int index);

	boolean isEmpty();

	IConstantResolveRow remove(int index);

	List<IConstantResolveRow> getConstantResolveList();

	int size();

}
