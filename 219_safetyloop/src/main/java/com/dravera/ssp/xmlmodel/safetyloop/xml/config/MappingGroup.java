/*
 * Holds one mapping entry's offset and bit offset as text, parsed only when groups are sorted,
 * together with the typed values that entry adds to the reader's result.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import java.util.ArrayList;
import java.util.List;

final class MappingGroup
{
	private String offset;

	String bitOffset;

	private List items;
	final SspConfigXmlReader reader;

	public MappingGroup(SspConfigXmlReader p_reader, String p_offset,
			String p_bitOffset) {
		this.reader = p_reader;
		this.offset = p_offset;
		this.bitOffset = p_bitOffset;
	}

	public String getOffset() {
		return this.offset;
	}

	public String getBitOffset() {
		return this.bitOffset;
	}

	/**
	 * Creates the list on first call and hands out the same list afterwards, which callers fill
	 * directly.
	 */
	public List getItems() {
		if (this.items == null) {
			this.items = new ArrayList();
		}
		return this.items;
	}
}
