package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Class BinaryBuffer defines a {@link ByteSource} implementation using an internal {@link List}.
 * 
 * 
 */
public class BinaryBuffer implements ByteSource {

	/** The entries. */
	private List entries = new ArrayList();
	
	/** {@inheritDoc} */
	@Override
	public void add(TypedValue entry) {
		// Insertion order is kept, and duplicates are accepted.
		entries.add(entry);
	}

	/** {@inheritDoc} */
	@Override
	public void addAll(Collection entries) {
		this.entries.addAll(entries);
	}

	/** {@inheritDoc} */
	@Override
	public List getList() {
		// Returns the internal list itself, so changes made by the caller show up in this buffer.
		return entries;
	}
}
