package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList.Prio;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList.Prio.TextRef;

import java.util.List;

/**
 * Builds the diagnostic server priority list document
 */
public class DSVPriorityListDocBuilder extends AbstractDSVDocBuilder {

	private static DSVPriorityListDocBuilder instance;

	private DSVPriorityListDocBuilder() {
	}

	public static DSVPriorityListDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVPriorityListDocBuilder();
		}
		return instance;
	}

	/**
	 * Creates the {@link SSPDocumentType} for the priority list of a device
	 * 
	 * @param prj
	 * @param logicalDevice
	 * @param entity
	 * @return {@link SSPDocumentType} containing the document
	 */
	public SSPDocumentType buildDSVPriorityListDoc(IPasProject prj, PilzDevice logicalDevice, ISystemEntity entity) {

		// create a new document
		SSPDocumentType dsvPrioListDocument = DocumentUtils.createNewDocument(  // create a new empty document
								"ssp.platform.sw_domain::pst.document.v1", // pst namespace
								"ssp.platform.sw_domain::pst.document.header.v1", // pst header type
								"ssp.platform.sw_domain::dsv.priority.list.v1", // namespace of the document producer
								getDocName(prj, logicalDevice.getDeviceName()) + ".prioritylist", // document name
								"0.1", // document version
								"ssp.platform.sw_domain::pst.document.content.v1", // document content type
								0, // format version major
								0, // format version minor
								1); // format version patch

		// get the content of the document
		SSPDocumentContentAnyType documentContentAny = dsvPrioListDocument.getDocumentContent()
				.getDocumentContentAny();

		DSVPrioList dsvPrioList = new DSVPrioList();
		
		// fill the priorities into the list
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) prj.getModel().getChild(DiagnosticAspectImpl.class);
		// One priority entry per list item, in the list order; an empty list gives an empty
		// priority list.
		List<PSRListItem> priorities = diagAspect.getPriorities();
		for (PSRListItem psrListItem : priorities) {
			Prio prio = new Prio();
			TextRef textRef = new TextRef();
			// some number are special
			switch (psrListItem.getNumber()) {
			case 3: {
				prio.setId("PRIO1");
				textRef.setIdref("PRIO_TXT1");
				break;
			}
			case 8: {
				prio.setId("PRIO2");
				textRef.setIdref("PRIO_TXT2");
				break;
			}
			case 13: {
				prio.setId("PRIO3");
				textRef.setIdref("PRIO_TXT3");
				break;
			}
			default: {
				prio.setId("PRIO_UD" + psrListItem.getNumber());
				textRef.setIdref("PRIO_TXT_UD" + psrListItem.getNumber());
			}
			}
			
			prio.setTextRef(textRef);
			// The code always carries the raw item number, even when the id was renamed above.
			prio.setCode(psrListItem.getNumber());
			dsvPrioList.getPrio().add(prio);
		}

		// set the content
		documentContentAny.setAny(dsvPrioList);
		return dsvPrioListDocument;
	}

}
