/*
 * Holds one source text together with its element id and the parser type that reads it. All three
 * fields are final. Sources creates one for each text added, keyed by id and parser.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

/**
 * One source text of {@link Sources}: the id of the element it belongs to, the parser that reads
 * it and the text.
 */
public class SourceContainer {
	private final String _id;
	private final ParserType _parserType;
	private final String _source;

	public SourceContainer(String id, ParserType parserType, String source) {
		_id = id;
		_parserType = parserType;
		_source = source;
	}

	public String getId() {
		return _id;
	}

	public ParserType getParserType() {
		return _parserType;
	}

	public String getSource() {
		return _source;
	}
}
