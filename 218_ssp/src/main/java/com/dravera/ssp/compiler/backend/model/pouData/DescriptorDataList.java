/*
 * Keeps a POU's data descriptor entries in order and checks each appended entry against the one
 * before it so entries do not overlap. ARRAY_BEGIN and ARRAY_END entries bracket the members of an
 * array, whose offsets restart at 0.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.List;

public class DescriptorDataList implements IBackendDescriptorDataList {

	private static final long serialVersionUID = -3705594852796063280L;
	private final List<IBackendDescriptorEntry> entries = new ArrayList<IBackendDescriptorEntry>();

	@Override
	public IBackendDescriptorEntry get(final int i) {
		// An index at or past the end yields null instead of throwing; a negative index still
		// reaches List.get and throws IndexOutOfBoundsException.
		if (this.entries.size() > i) {
			return this.entries.get(i);
		}
		return null;
	}

	@Override
	public int size() {
		return this.entries.size();
	}

	/**
	 * Returns false and leaves the list unchanged when the entry would overlap. After a last entry
	 * at offset 8 with size 4, an entry at offset 10 is refused and one at 12 is accepted; the
	 * first entry of an empty list is always accepted.
	 */
	public boolean add(final IBackendDescriptorEntry entry) {
		final int size = this.entries.size();

		if (size > 0) {
			final IBackendDescriptorEntry lastItem = this.entries
					.get(size - 1);
			final long lastItemOffset = lastItem.getOffset();
			final long lastItemDataSize = lastItem.getDataSize();

			if (lastItem.getTypeEnum() == ETypeData.ARRAY_BEGIN.getIdentifier()) {
				// the first entry after an array begin must start at offset 0
				if (entry.getOffset() != 0) {
					return false;
				}
			} else if (entry.getTypeEnum() != ETypeData.ARRAY_END
					.getIdentifier()) {
				if (lastItem.getTypeEnum() == ETypeData.ARRAY_END
						.getIdentifier()) {
					if (entry.getOffset() < lastItemOffset + lastItemDataSize) {
						return false;
					}
				} else {
					if (entry.getOffset() < lastItemOffset + lastItemDataSize) {
						return false;
					}
				}
			}
		}

		return this.entries.add(entry);
	}

	@Override
	public boolean addAll(final IBackendDescriptorDataList list) {
		if (list == null) {
			return true;
		}

		final int size = this.entries.size();

		// Only the first incoming entry is checked against the current last entry; the rest are
		// appended as they are, and a null or empty list is a no-op that returns true.
		if (size > 0 && list.size() > 0) {
			final IBackendDescriptorEntry lastItem = this.entries
					.get(size - 1);
			final long lastItemOffset = lastItem.getOffset();
			final long lastItemDataSize = lastItem.getDataSize();

			if (list.get(0).getOffset() < lastItemOffset + lastItemDataSize) {
				return false;
			}
		}

		if (list.size() > 0) {
			return this.entries.addAll(list.getAll());
		} else {
			return true;
		}
	}

	@Override
	public List<IBackendDescriptorEntry> getAll() {
		return entries;
	}

	@Override
	public String toString() {
		return entries.toString();
	}

	/**
	 * Counts every entry except ACCUMULATOR ones.
	 */
	public int getComparableSize() {
		int comparableSize = 0;

		for (final IBackendDescriptorEntry entry : entries) {
			if (entry.getTypeEnum() != ETypeData.ACCUMULATOR.getIdentifier()) {
				comparableSize++;
			}
		}

		return comparableSize;
	}
}
