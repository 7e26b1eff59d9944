/*
 * Reads four numeric CommonConfig values, the device cycle time and three SNTP settings, into the
 * shared Node model's common config. Each matching start element has its whole text parsed as a
 * long by readLong and passed to the matching setter. Only the first matching path in the chain is
 * handled, a later duplicate overwrites an earlier value, and every element returns Continue.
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
 * Handler to parse the {@code Configuration}s {@code timing value}.
 * Focused Elements:
 * <ul>
 * <li>{@code Document/DocumentContent/DocumentContentAny/SSPDMCONFIG/CommonConfig/tDeviceCycleTime}</li>
 * <li>{@code Document/DocumentContent/DocumentContentAny/SSPDMCONFIG/CommonConfig/u32SNTPClient_ClientIsEnabled}</li>
 * <li>{@code Document/DocumentContent/DocumentContentAny/SSPDMCONFIG/CommonConfig/u32SNTPClient_Port}</li>
 * <li>{@code Document/DocumentContent/DocumentContentAny/SSPDMCONFIG/CommonConfig/u32SNTPServer_ServerIsEnabled}</li>
 *
 * </ul> <br>
 */
public class TimingValueHandler extends ElementHandler {

	/**
	 * Full paths from Document; the four leaf names differ only in their last step under
	 * CommonConfig.
	 */
	private static final VarargStringPath deviceCycleTimePath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tDeviceCycleTime" );
	private static final VarargStringPath sntpClientEnabledPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "u32SNTPClient_ClientIsEnabled" );
	private static final VarargStringPath sntpClientPortPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "u32SNTPClient_Port" );
	private static final VarargStringPath sntpServerEnabledPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "u32SNTPServer_ServerIsEnabled" );

	private Node model;


	public TimingValueHandler( Node model ) {
		this.model = model;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader r, StringPathView path ) throws XMLStreamException {
		// Parsing is done before the setter runs, so a malformed value throws before the model is
		// touched, and the setter is never called with a partial value.
		if ( path.matches( deviceCycleTimePath ) ) {
			long value = readLong( r );
			model.getConfiguration().getCommonConfig().setDeviceCycleTime( value );
		}
		else if ( path.matches( sntpClientEnabledPath ) ) {
			long value = readLong( r );
			model.getConfiguration().getCommonConfig().setSntpClientEnabled( value );
		}
		else if ( path.matches( sntpClientPortPath ) ) {
			long value = readLong( r );
			model.getConfiguration().getCommonConfig().setSntpClientPort( value );
		}
		else if ( path.matches( sntpServerEnabledPath ) ) {
			long value = readLong( r );
			model.getConfiguration().getCommonConfig().setSntpServerEnabled( value );
		}

		// Continue is returned for matched and unmatched elements alike; this handler only records
		// values and leaves pruning to other handlers.
		return ParseResult.Continue;
	}

	/**
	 * Long.parseLong takes the whole element text, so "20" gives 20L, while " 20 " with
	 * surrounding whitespace or an empty element throws NumberFormatException. A long holds values
	 * above the int range, such as 4294967295. getElementText moves the reader to the end tag.
	 */
	private long readLong( XMLStreamReader r ) throws XMLStreamException {
		return Long.parseLong( r.getElementText() );
	}
}
