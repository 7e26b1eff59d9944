package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The texts an update of the AST brings ({@link AstController#update(Sources)}), in the order
 * added. A POU may come as two texts: its declarations (parser VAR) and its code (ST, IL, LD or
 * SFC), under its id or under its id with the suffix of the section
 * (<code>id_VAR_SECTION</code>, <code>id_CODE_SECTION</code>). A text added again under the same
 * id and parser replaces the earlier one.
 */
public class Sources {
	private final Map<String, SourceContainer> _sources = new LinkedHashMap<String, SourceContainer>();

	/**
	 * Adds a text; a null text is left out.
	 */
	public void addSource(String id, ParserType type, String source) {
		if (id != null && type != null && source != null) {
			_sources.put(id + "\u0000" + type.name(), new SourceContainer(id, type, source));
		}
	}

	/**
	 * The texts themselves: clearing the collection empties the sources (as the rename does once
	 * they are synced).
	 */
	public Collection<SourceContainer> getAllSources() {
		return _sources.values();
	}

	public boolean isEmpty() {
		return _sources.isEmpty();
	}
}
