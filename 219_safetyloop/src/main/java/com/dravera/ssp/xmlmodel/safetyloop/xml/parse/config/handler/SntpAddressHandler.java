/*
 * Watches start elements for the CommonConfig tSNTPClient_IPv4Address path and stores that
 * element's text in the shared model's common config. Every element, matched or not, returns
 * Continue.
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
 * Handler to parse the {@code Configuration}s {@code IPv4 address} of SNTP
 * client. Focused
 * Elements:
 * <ul>
 * <li>{@code Document/DocumentContent/DocumentContentAny/SSPDMCONFIG/CommonConfig/tSNTPClient_IPv4Address}</li>
 *
 * </ul> <br>
 */
public class SntpAddressHandler extends ElementHandler {

    /**
     * Full path from Document; the address is read only at this exact location.
     */
    private static final VarargStringPath sntpIpv4AddressPath = new VarargStringPath("Document", "DocumentContent",
	    "DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tSNTPClient_IPv4Address");

    private Node model;

    public SntpAddressHandler(Node model) {
	this.model = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader r, StringPathView path) throws XMLStreamException {
	// The text is stored as-is, without parsing or checks on its format. getElementText leaves the
	// reader on the end tag and throws XMLStreamException if the element has child elements. A
	// repeated element overwrites the earlier value.
	if (path.matches(sntpIpv4AddressPath)) {
	    model.getConfiguration().getCommonConfig().setSntpClientIpv4Address(r.getElementText());
	}

	return ParseResult.Continue;
    }
}
