/*
 * Acts as a whitelist over start elements: the result starts as NO_TRAVERSAL and becomes Continue
 * only when the current path matches one of nine fixed SSPDMCONFIG paths. The listed paths cover
 * SSPDMCONFIG itself, its CommonConfig, SEGroupList and SEList containers, and the Eb/Db config
 * ids, group ids, system entity ids and SE config ids beneath them. The handler keeps no state, so
 * one instance can be reused across documents.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Allows only the listed SSPDMCONFIG elements to be traversed; every other
 * element is skipped. <br>
 */
public class SafetyEntityPathGate extends ElementHandler {

	/**
	 * Each constant is a full root-anchored path. Containers are listed alongside the id elements
	 * under them, and each gets its own entry.
	 */
	private static final VarargStringPath sspdmConfigPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG" );
	private static final VarargStringPath commonConfigPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig" );
	private static final VarargStringPath ebConfigDocIdPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tEbConfigDocId" );
	private static final VarargStringPath dbConfigDocIdPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tDbConfigDocId" );
	private static final VarargStringPath seGroupListPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEGroupList" );
	private static final VarargStringPath seGroupIdPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEGroupList", "tSEGroup", "tSEGroupId" );
	private static final VarargStringPath systemEntityIdPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEGroupList", "tSEGroup", "tSystemEntityId" );
	private static final VarargStringPath seListPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEList" );
	private static final VarargStringPath seConfigDocIdPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEList", "tSEConfigDocId" );


	@Override
	public ParseResult handleStartElement( XMLStreamReader e, StringPathView path ) throws XMLStreamException {
		// The default is NO_TRAVERSAL, so a path added to the model elsewhere must also be added
		// to the list below to get Continue from this handler.
		ParseResult result = ParseResult.NO_TRAVERSAL;

		// Example: Document/.../SSPDMCONFIG/SEList gives Continue, while an SSPDMCONFIG child not
		// listed here, such as CommonConfig/tDeviceCycleTime, keeps NO_TRAVERSAL.
		if ( path.matches( sspdmConfigPath )
				|| path.matches( commonConfigPath )
				|| path.matches( ebConfigDocIdPath )
				|| path.matches( dbConfigDocIdPath )
				|| path.matches( seGroupListPath )
				|| path.matches( seGroupIdPath )
				|| path.matches( systemEntityIdPath )
				|| path.matches( seListPath )
				|| path.matches( seConfigDocIdPath )
				)
			result = ParseResult.Continue;

		return result;
	}
}
