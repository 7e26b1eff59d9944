/*
 * Wraps a list of constant resolve rows whose backing ArrayList is created only when a row is
 * added or the list is requested. Until then the read methods treat the list as empty: size gives
 * 0, isEmpty gives true, get and remove give null, and clear does nothing.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IConstantResolveList;
import com.dravera.ssp.compiler.common.interfaces.code.IConstantResolveRow;

import java.util.ArrayList;
import java.util.List;

public class ConstantResolveList implements IConstantResolveList {

	private static final long serialVersionUID = 4031238901500920772L;

	private ArrayList<IConstantResolveRow> rows;

	@Override
	public boolean add(IConstantResolveRow row) {
		if (this.rows == null) {
			this.rows = new ArrayList<IConstantResolveRow>();
		}
		this.rows.add(row);
		return true;
	}

	public boolean addAll(IConstantResolveList list) {
		if (this.rows == null) {
			this.rows = new ArrayList<IConstantResolveRow>();
		}
		// Calling getConstantResolveList on the source creates the source's backing list if it had
		// none.
		this.rows.addAll(list.getConstantResolveList());
		return false;
	}

	public void clear() {
		if (this.rows != null) {
			this.rows.clear();
		}
	}

	public IConstantResolveRow get(int index) {
		if (this.rows != null) {
			// Once the backing list exists, an index outside it throws IndexOutOfBoundsException
			// instead of returning null.
			return rows.get(index);
		}

		return null;
	}

	@Override
	public List<IConstantResolveRow> getConstantResolveList() {
		if (this.rows == null) {
			this.rows = new ArrayList<IConstantResolveRow>();
		}
		// Returns the live backing list, so changes made through it show up in size, get and
		// remove.
		return this.rows;
	}

	public boolean isEmpty() {
		if (this.rows == null || this.rows.isEmpty()) {
			return true;
		}
		return false;
	}

	public IConstantResolveRow remove(int index) {
		if (this.rows != null) {
			return this.rows.remove(index);
		}
		return null;
	}

	public int size() {
		if (this.rows != null) {
			return this.rows.size();
		}
		return 0;
	}

}
