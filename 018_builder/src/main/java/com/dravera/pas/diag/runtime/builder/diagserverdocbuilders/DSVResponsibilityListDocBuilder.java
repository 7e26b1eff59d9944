package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList.Responsibility;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList.Responsibility.TextRef;

import java.util.List;

/**
 * Builds the diagnostic server responsibility list document
 */
public class DSVResponsibilityListDocBuilder extends AbstractDSVDocBuilder {

	private static DSVResponsibilityListDocBuilder instance;

	private DSVResponsibilityListDocBuilder() {
	}

	public static DSVResponsibilityListDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVResponsibilityListDocBuilder();
		}
		return instance;
	}

	/**
	 * Creates the {@link SSPDocumentType} for the responsibility list of a device
	 * 
	 * @param prj
	 * @param logicalDevice
	 * @param entity
	 * @return {@link SSPDocumentType} containing the document
	 */
	public SSPDocumentType buildDSVResponsibilityListDoc(IPasProject prj, PilzDevice logicalDevice, ISystemEntity entity) {

		// create a new document
		SSPDocumentType dsvResponsibilityListDocument = DocumentUtils.createNewDocument(  // create a new empty document
								"ssp.platform.sw_domain::pst.document.v1", // pst namespace
								"ssp.platform.sw_domain::pst.document.header.v1", // pst header type
								"ssp.platform.sw_domain::dsv.responsibility.list.v1", // namespace of the document producer
								getDocName(prj, logicalDevice.getDeviceName()) + ".responsibilitylist", // document name
								"0.1", // document version
								"ssp.platform.sw_domain::pst.document.content.v1", // document content type
								0, // format version major
								0, // format version minor
								1); // format version patch

		// get the content of the document
		SSPDocumentContentAnyType documentContentAny = dsvResponsibilityListDocument.getDocumentContent()
				.getDocumentContentAny();

		DSVResponsibilityList responsibilityList = new DSVResponsibilityList();
		
		// fill the responsibilities into the list
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) prj.getModel().getChild(DiagnosticAspectImpl.class);
		List<PSRListItem> responsibilities = diagAspect.getResponsibilities();
		for (PSRListItem psrListItem : responsibilities) {
			Responsibility responsibility = new Responsibility();
			TextRef textRef = new TextRef();
			// some number are special
			if(psrListItem.getNumber()==7|| psrListItem.getNumber()==8){
				responsibility.setId("RESP" + (psrListItem.getNumber() -1));
				textRef.setIdref("RESP_TXT" + (psrListItem.getNumber() -1));
			}
			else if(psrListItem.getNumber()==6){
				responsibility.setId("RESP6A");
				textRef.setIdref("RESP_TXT6A");
			}
			else{
				// All other numbers keep their own value, e.g. 4 becomes "RESP4" and "RESP_TXT4".
				responsibility.setId("RESP" + (psrListItem.getNumber()));
				textRef.setIdref("RESP_TXT" + (psrListItem.getNumber()));
			}
			
			responsibility.setTextRef(textRef);
			// The code is the unshifted item number, so number 7 has id "RESP6" but code 7.
			responsibility.setCode(psrListItem.getNumber());
			responsibilityList.getResponsibility().add(responsibility);
		}

		// set the content
		documentContentAny.setAny(responsibilityList);
		return dsvResponsibilityListDocument;
	}

}
