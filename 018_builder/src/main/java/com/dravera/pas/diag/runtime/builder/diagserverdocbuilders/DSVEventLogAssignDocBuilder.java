/*
 * Builds the event log assignment document for a device. It creates an empty SSP document named
 * after the project and device with the .eventlogassign suffix. It then copies every log event
 * parsed from the system database into a fresh DSVEventLogAssign and stores that as the document's
 * content. Each copied event keeps the source text and priority references, the optional scope and
 * location, and the SSP id value, with the id stamped as Fsst.ST. The builder is used through its
 * lazily created single instance.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.DiagnosticBuildCommon;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

public class DSVEventLogAssignDocBuilder extends AbstractDSVDocBuilder {

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static DSVEventLogAssignDocBuilder instance = null;

	private DSVEventLogAssignDocBuilder() {
	}

	public static DSVEventLogAssignDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVEventLogAssignDocBuilder();
		}
		return instance;
	}

	public SSPDocumentType buildDSVEventLogAssignDoc(IPasProject project, PilzDevice device,
			ISystemEntity systemModel) {

		final String docName = getDocName(project, device.getDeviceName()) + ".eventlogassign";

		final String docVersion = "0.1";

		SSPDocumentType SSPDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.eventlog.assign.v1",
				docName,
				docVersion,
				"ssp.platform.sw_domain::pst.document.content.v1",
				1, 1, 1);

		SSPDocumentContentAnyType anyContent = SSPDocument.getDocumentContent().getDocumentContentAny();

		ObjectFactory factory = new ObjectFactory();

		DSVEventLogAssign eventLogAssign = new DSVEventLogAssign();

		// Parse and copy the system log assignments to the final instance document
		DSVEventLogAssign systemLogAssign = DiagnosticBuildCommon.getDatabaseController().parseSysLogAssign();

		// Each system event yields one new event, in the same order; an empty system list leaves
		// the content with no events.
		for (DSVEventLogAssign.LogEvent sysLogEvent : systemLogAssign.getLogEvent()) {

			DSVEventLogAssign.LogEvent eventLogEvent = new DSVEventLogAssign.LogEvent();

			DSVEventLogAssign.LogEvent.MetaData metaData = new DSVEventLogAssign.LogEvent.MetaData();

			DSVEventLogAssign.LogEvent.MetaData.TextRef textRef = new DSVEventLogAssign.LogEvent.MetaData.TextRef();
			textRef.setIdref(sysLogEvent.getMetaData().getTextRef().getIdref());
			metaData.setTextRef(textRef);

			DSVEventLogAssign.LogEvent.MetaData.PrioRef prioRef = new DSVEventLogAssign.LogEvent.MetaData.PrioRef();
			prioRef.setIdref(sysLogEvent.getMetaData().getPrioRef().getIdref());
			metaData.setPrioRef(prioRef);

			// The scope reference is copied only when it exists and its idref is non-empty, so an
			// event with a blank scope gets no scope element at all.
			if (sysLogEvent.getMetaData().getScopeRef() != null
					&& !sysLogEvent.getMetaData().getScopeRef().getIdref().isEmpty()) {

				DSVEventLogAssign.LogEvent.MetaData.ScopeRef scopeRef = new DSVEventLogAssign.LogEvent.MetaData.ScopeRef();
				scopeRef.setIdref(sysLogEvent.getMetaData().getScopeRef().getIdref());
				metaData.setScopeRef(scopeRef);
			}

			if (sysLogEvent.getMetaData().getLocation() != null) {
				metaData.setLocation(sysLogEvent.getMetaData().getLocation());
			}

			// Only the id bytes are taken from the source event; the Fsst field is always set to
			// ST, whatever the source carried.
			SSPTSSPIDDC sspIdMd5 = factory.createSSPTSSPIDDC();
			sspIdMd5.setValue(sysLogEvent.getSSPIDMD5().getValue());
			sspIdMd5.setFsst(Fsst.ST.getName());
			eventLogEvent.setSSPIDMD5(sspIdMd5);

			eventLogEvent.setMetaData(metaData);

			eventLogAssign.getLogEvent().add(eventLogEvent);

		}

		// The assembled event list becomes the any-content of the document created above.
		anyContent.setAny(eventLogAssign);
		return SSPDocument;
	}
}
