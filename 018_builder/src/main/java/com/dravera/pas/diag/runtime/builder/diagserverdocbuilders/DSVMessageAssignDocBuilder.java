/*
 * Builds the message assignment document for a device. It first copies every system message parsed
 * from the database. It then adds one message per enabled diagnostic instance that has a message
 * SSP id, deriving that message's text, priority, scope, action pack and location references from
 * the instance's diagnostic information. Texts are mapped to ids through textIdMap, which may gain
 * new entries here. A missing short text raises an error marker and marks the build failed, yet
 * the loop goes on so that every such diagnostic is reported.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.DiagnosticBuildCommon;
import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;
import com.dravera.ssp.xmlmodel.dsv.message.assign.ObjectFactory;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.resources.IMarker;

public class DSVMessageAssignDocBuilder extends AbstractDSVLocationInfoDocBuilder {

	private static DSVMessageAssignDocBuilder instance = null;

	private DSVMessageAssignDocBuilder() {
	}

	public static DSVMessageAssignDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVMessageAssignDocBuilder();
		}
		return instance;
	}

	/**
	 * sspIdToActionPackIdMap is keyed by the same hex SSP id strings read from the diagnostic
	 * information. It must not be null, since it is queried for every added message.
	 */
	public SSPDocumentType buildDSVMessageAssign(IPasProject sourceProject, PilzDevice device,
			ISystemEntity systemModel, Map<String, String> sspIdToActionPackIdMap) {

		final String docName = getDocName(sourceProject, device.getDeviceName()) + ".messageassign";
		final String docVersion = "0.1";

		SSPDocumentType SSPDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.message.assign.v1",
				docName,
				docVersion,
				"ssp.platform.sw_domain::pst.document.content.v1",
				1, 1, 1);

		final SSPDocumentContentAnyType anyContent = SSPDocument.getDocumentContent().getDocumentContentAny();

		final ObjectFactory factory = new ObjectFactory();

		final DSVMessageAssign messageAssign = factory.createDSVMessageAssign();

		// Parse and copy the system message assignments to the final instance document
		final DSVMessageAssign systemMessageAssign = DiagnosticBuildCommon.getDatabaseController()
				.parseSysMessageAssign();

		// Copies each system message field by field. Unlike the event log builder, a present scope
		// reference is copied here even if its idref is empty.
		for (DSVMessageAssign.Message systemMessage : systemMessageAssign.getMessage()) {

			final DSVMessageAssign.Message assignMessage = factory.createDSVMessageAssignMessage();

			final DSVMessageAssign.Message.MetaData metaData = factory.createDSVMessageAssignMessageMetaData();

			final DSVMessageAssign.Message.MetaData.TextRef textRef = factory
					.createDSVMessageAssignMessageMetaDataTextRef();

			textRef.setIdref(systemMessage.getMetaData().getTextRef().getIdref());
			metaData.setTextRef(textRef);

			final DSVMessageAssign.Message.MetaData.PrioRef prioRef = factory
					.createDSVMessageAssignMessageMetaDataPrioRef();
			prioRef.setIdref(systemMessage.getMetaData().getPrioRef().getIdref());
			metaData.setPrioRef(prioRef);

			if (systemMessage.getMetaData().getScopeRef() != null) {
				final DSVMessageAssign.Message.MetaData.ScopeRef scopeRef = factory
						.createDSVMessageAssignMessageMetaDataScopeRef();
				scopeRef.setIdref(systemMessage.getMetaData().getScopeRef().getIdref());
				metaData.setScopeRef(scopeRef);
			}

			if (systemMessage.getMetaData().getLocation() != null) {
				metaData.setLocation(systemMessage.getMetaData().getLocation());
			}

			// An action pack reference is copied only when the system message has one.
			if (systemMessage.getMetaData().getActionPackRef() != null) {

				final DSVMessageAssign.Message.MetaData.ActionPackRef actionPackRef = factory
						.createDSVMessageAssignMessageMetaDataActionPackRef();

				actionPackRef.setIdref(systemMessage.getMetaData().getActionPackRef().getIdref());

				metaData.setActionPackRef(actionPackRef);
			}

			// The id bytes come from the system message, while Fsst is always set to ST.
			final SSPTSSPIDDC sspIdMd5 = factory.createSSPTSSPIDDC();

			sspIdMd5.setValue(systemMessage.getSSPIDMD5().getValue());
			sspIdMd5.setFsst(Fsst.ST.getName());
			assignMessage.setSSPIDMD5(sspIdMd5);

			assignMessage.setMetaData(metaData);

			messageAssign.getMessage().add(assignMessage);

		}

		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) sourceProject.getModel()
				.getChild(DiagnosticAspectImpl.class);

		for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {

			Collection<DiagnosticTreeInstanceWrapper> wrapperList = DiagnosticTreeInstanceUtils.getInstance()
					.getBuildCache().get(diagItem);

			// Items with no build cache entry, disabled instances and instances without a message
			// SSP id add no message.
			if (wrapperList == null) {
				continue;
			}

			for (DiagnosticTreeInstanceWrapper wrapper : wrapperList) {

				if (!wrapper.isEnabled()) {
					continue;
				}

				DiagnosticInfoDeciderConfig config = wrapper.getDiagInstanceModelObject();

				String sspId = config.getDiagnosticInformation().getMessageSSPID();
				if (sspId == null || sspId.isEmpty()) {
					continue;
				}

				DSVMessageAssign.Message assignMessage = factory.createDSVMessageAssignMessage();
				DSVMessageAssign.Message.MetaData metaData = factory.createDSVMessageAssignMessageMetaData();

				DSVMessageAssign.Message.MetaData.TextRef textRef = factory
						.createDSVMessageAssignMessageMetaDataTextRef();
				String diagShortText = config.getDiagnosticInformation().getShortText();
				// Skips this instance after flagging the failure; later instances are still
				// processed and can raise their own markers.
				if (diagShortText.isEmpty()) {
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
							"No Text Entered in Diagnostic " + diagItem.getName(), -1, BuildManager.isBuildRunning());
					BuildManager.setHasBuildFailed();
					continue;
				}
				String textRefId = null;
				// A text seen before reuses its id. A new text starting with MSG_PFB is used as
				// its own id and is not stored. Any other new text gets T_ plus the current map
				// size: with 5 entries the id is T_5 and the map grows to 6, so the next new text
				// gets T_6.
				if (textIdMap.containsKey(diagShortText)) {
					textRefId = textIdMap.get(diagShortText).getId();
				} else {
					if (diagShortText.startsWith("MSG_PFB")) {
						textRefId = diagShortText;
					} else {
						textRefId = "T_" + textIdMap.size();
						textIdMap.put(diagShortText, new Id2TextMap(textRefId, diagShortText));
					}
				}
				textRef.setIdref(textRefId);
				metaData.setTextRef(textRef);

				DSVMessageAssign.Message.MetaData.PrioRef prioRef = new DSVMessageAssign.Message.MetaData.PrioRef();
				PSRListItem prio = config.getDiagnosticInformation().getPriority();
				// Priority numbers 3, 8 and 13 map to PRIO1, PRIO2 and PRIO3. Any other number n
				// becomes PRIO_UD followed by n, so 5 gives PRIO_UD5.
				switch (prio.getNumber()) {
				case 3:
					prioRef.setIdref("PRIO1");
					break;
				case 8:
					prioRef.setIdref("PRIO2");
					break;
				case 13:
					prioRef.setIdref("PRIO3");
					break;
				default:
					prioRef.setIdref("PRIO_UD" + prio.getNumber());
					break;
				}
				metaData.setPrioRef(prioRef);

				DSVMessageAssign.Message.MetaData.ScopeRef scopeRef = factory
						.createDSVMessageAssignMessageMetaDataScopeRef();
				PSRListItem scope = config.getDiagnosticInformation().getScope();
				// The scope id is SCOP followed by the scope number, so 2 gives SCOP2; unlike
				// priority, there are no special cases.
				scopeRef.setIdref("SCOP" + scope.getNumber());
				metaData.setScopeRef(scopeRef);

				SSPTSSPIDDC sspIdMd5 = factory.createSSPTSSPIDDC();
				// Here the id bytes come from the instance's hex SSP id string rather than from a
				// parsed system message.
				sspIdMd5.setValue(DiagnosticBuildCommon.hexStringToByteArray(sspId));
				sspIdMd5.setFsst(Fsst.ST.getName());
				assignMessage.setSSPIDMD5(sspIdMd5);

				// set action pack reference
				if (sspIdToActionPackIdMap.get(sspId) != null) {
					DSVMessageAssign.Message.MetaData.ActionPackRef actionRef = factory
							.createDSVMessageAssignMessageMetaDataActionPackRef();
					actionRef.setIdref(sspIdToActionPackIdMap.get(sspId));
					metaData.setActionPackRef(actionRef);
				}

				// set location reference
				DSVMessageAssign.Message.MetaData.Location metaDataLocation = factory
						.createDSVMessageAssignMessageMetaDataLocation();

				DSVMessageAssign.Message.MetaData.Location.LocationRef locRef = factory
						.createDSVMessageAssignMessageMetaDataLocationLocationRef();

				// LOC_ plus the SSP id is the id the location builder gives this instance's main
				// location; the key passes through lookupLocationId before it is used.
				locRef.setIdref(lookupLocationId("LOC_" + sspId));
				metaDataLocation.setLocationRef(locRef);
				metaData.setLocation(metaDataLocation);

				assignMessage.setMetaData(metaData);

				messageAssign.getMessage().add(assignMessage);
			}
		}

		// System messages and instance messages end up in this one content object, with the system
		// messages first.
		anyContent.setAny(messageAssign);
		return SSPDocument;
	}

}
