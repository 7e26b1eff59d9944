/*
 * Copies the text of SSPIDMD5 elements from seven locations into the shared Node model. One SEList
 * id is appended to the seConfigDocIds list. Two group ids go into the last Module in the module
 * list, which SafetyEntityGroupHandler appends when the enclosing tSEGroup starts, so that handler
 * must see tSEGroup before this one sees its children. The four CommonConfig ids are set through
 * setters on the common config. Every element returns Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.device.model.Node;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Remain necessary information about {@code Safety Entity} and {@code
 * SafetyEntityConfig}. <br>
 */
public class SafetyEntityFieldHandler extends ElementHandler {

	/**
	 * The SEList and the Eb/Db paths pass through SSPCHID before SSPIDMD5, but the group paths do
	 * not.
	 */
	private static final VarargStringPath seConfigDocIdIdmd5Path = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEList", "tSEConfigDocId", "SSPCHID", "SSPIDMD5" );
	private static final VarargStringPath seGroupIdIdmd5Path = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEGroupList", "tSEGroup", "tSEGroupId", "SSPIDMD5" );
	private static final VarargStringPath systemEntityIdIdmd5Path = new VarargStringPath( "Document",
			"DocumentContent", "DocumentContentAny", "SSPDMCONFIG", "SEGroupList", "tSEGroup", "tSystemEntityId",
			"SSPIDMD5" );
	private static final VarargStringPath ebConfigDocIdChidIdmd5Path = new VarargStringPath( "Document",
			"DocumentContent", "DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tEbConfigDocId", "SSPCHID",
			"SSPIDMD5" );
	private static final VarargStringPath dbConfigDocIdChidIdmd5Path = new VarargStringPath( "Document",
			"DocumentContent", "DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tDbConfigDocId", "SSPCHID",
			"SSPIDMD5" );
	private static final VarargStringPath bootUpEntityGroupIdIdmd5Path = new VarargStringPath( "Document",
			"DocumentContent", "DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tBootUpEntityGroupId",
			"SSPIDMD5" );
	private static final VarargStringPath communicationEntityGroupIdIdmd5Path = new VarargStringPath( "Document",
			"DocumentContent", "DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tCommunicationEntityGroupId",
			"SSPIDMD5" );
	/**
	 * Shared model that receives the values; other handlers built on the same Node write into the
	 * same configuration.
	 */
	private Node model;


	public SafetyEntityFieldHandler( Node model ) {
		this.model = model;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader e, StringPathView path ) throws XMLStreamException {
		// Only the first matching branch runs. getElementText consumes the text and leaves the
		// reader on the element's end tag, and it throws XMLStreamException if SSPIDMD5 holds a
		// child element.
		if ( path.matches( seConfigDocIdIdmd5Path ) ) {
			model.getConfiguration().getSeConfigDocIds().add( e.getElementText() );
		}
		else if ( path.matches( seGroupIdIdmd5Path ) ) {
			// A setter, so a second tSEGroupId in the same group overwrites the first.
			model.getConfiguration().getModules().getLast().setModuleName( e.getElementText() );
		}
		else if ( path.matches( systemEntityIdIdmd5Path ) ) {
			// Unlike the group name, entries accumulate: each tSystemEntityId in a group adds one
			// string to that group's module.
			model.getConfiguration().getModules().getLast().getEntries().add( e.getElementText() );
		}
		else if ( path.matches( ebConfigDocIdChidIdmd5Path ) ) {
			// The four CommonConfig ids are set, not added, so a later occurrence replaces an
			// earlier value.
			model.getConfiguration().getCommonConfig().setEbConfigDocId( e.getElementText() );
		}
		else if ( path.matches( dbConfigDocIdChidIdmd5Path ) ) {
			model.getConfiguration().getCommonConfig().setDbConfigDocId( e.getElementText() );
		}
		else if ( path.matches( bootUpEntityGroupIdIdmd5Path ) ) {
			model.getConfiguration().getCommonConfig().setBootUpEntityGroupId( e.getElementText() );
		}
		else if ( path.matches( communicationEntityGroupIdIdmd5Path ) ) {
			model.getConfiguration().getCommonConfig().setCommunicationEntityGroupId( e.getElementText() );
		}
		// This handler never prunes; excluding elements is left to the filters.
		return ParseResult.Continue;
	}
}
