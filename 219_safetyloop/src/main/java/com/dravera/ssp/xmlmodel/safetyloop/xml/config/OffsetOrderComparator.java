/*
 * Orders MappingGroup objects by offset and then by bit offset, both parsed as decimal longs on
 * every comparison; flushGroups uses it to lay out the entries of each ID. Example: groups (4,3),
 * (8,0), (4,1) sort to (4,1), (4,3), (8,0).
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import java.util.Comparator;

final class OffsetOrderComparator implements Comparator
{
	final SspConfigXmlReader reader;

	OffsetOrderComparator(SspConfigXmlReader p_reader) {
		this.reader = p_reader;
	}

	public int compareEntries(MappingGroup left, MappingGroup right)
	{
		// Null or non-decimal offset text throws NumberFormatException out of the whole sort.
		long leftOffset = Long.parseLong(left.getOffset());
		long leftBitOffset = Long.parseLong(left.bitOffset);
		long rightOffset = Long.parseLong(right.getOffset());
		long rightBitOffset = Long.parseLong(right.getBitOffset());

		// The long difference is zero only when both offsets are equal, so the bit offset decides
		// the order only in that case.
		if (leftOffset - rightOffset == 0) {
			return compareLongs(leftBitOffset, rightBitOffset);
		}
		return compareLongs(leftOffset, rightOffset);
	}

	/**
	 * Returns -1, 0 or 1 explicitly, so no subtraction result has to fit in an int.
	 */
	public int compareLongs(long left, long right) {
		if (left < right) {
			return -1;
		}
		if (left == right) {
			return 0;
		}
		return 1;
	}

	@Override
	public int compare(Object p_oLeft, Object p_oRight)
	{
		MappingGroup leftEntry = (MappingGroup) p_oLeft;
		MappingGroup rightEntry = (MappingGroup) p_oRight;

		return compareEntries(leftEntry, rightEntry);
	}
}
