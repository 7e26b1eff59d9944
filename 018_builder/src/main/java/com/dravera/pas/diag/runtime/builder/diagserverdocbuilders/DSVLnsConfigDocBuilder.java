/*
 * Builds the LNS variable access tree document for a device. It creates an SSP document with the
 * .lns suffix and fills its content with what LNSConfigXMLImporter reads from the project. It then
 * writes the config id of the system entity's first LNS service into that content. The content is
 * swapped in before applyConfigId runs, because the id is set on the imported content object
 * itself.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.xmlexport.LNSConfigXMLImporter;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;

public class DSVLnsConfigDocBuilder extends AbstractDSVDocBuilder {

	private static DSVLnsConfigDocBuilder instance = null;

	private DSVLnsConfigDocBuilder() {
	}

	public static DSVLnsConfigDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVLnsConfigDocBuilder();
		}
		return instance;
	}

	public SSPDocumentType buildLNSConfig(IPasProject sourceProject, PilzDevice device, ISystemEntity systemModel) {

		final String docName = getDocName(sourceProject, device.getDeviceName()) + ".lns";
		final String docVersion = "0.3";

		SSPDocumentType newDoc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::lns.varaccess.tree.v1",
				docName,
				docVersion,
				"ssp.platform.sw_domain::pst.document.content.v1",
				1, 1, 1);

		LNSConfigXMLImporter importerReadController = new LNSConfigXMLImporter();
		// Replaces the document's content wholesale rather than adding to the content created with
		// the document.
		SSPDocumentContentAnyType newAnyContent = importerReadController.readXmlFiles(sourceProject);
		newDoc.getDocumentContent().setDocumentContentAny(newAnyContent);

		// Must follow the import, since it casts the imported any-content and sets the LNS config
		// id on it.
		applyConfigId(newAnyContent, systemModel);

		return newDoc;
	}

	/**
	 * Writes the config id of the entity's LNS service (empty if there is none)
	 * into the LNS variable access tree content.
	 */
	private void applyConfigId(SSPDocumentContentAnyType modelAnyContent, ISystemEntity systemModel) {

		ILNSService lnsService = findLnsService(systemModel);

		// Stays empty when the entity has no LNS service, so an id element is still written in
		// that case.
		String configId = "";
		if (lnsService != null) {
			configId = lnsService.getConfigID();
		}

		com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory factory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();

		// Converts the hex config id to bytes and stamps it as Fsst.ST. The imported content must
		// hold an LNSVARACCESSTREECONTENT object, or the cast that follows throws
		// ClassCastException.
		SSPTSSPIDDC sspId = factory.createSSPTSSPIDDC();
		sspId.setValue(MD5Calculator.hexToBytes(configId));
		sspId.setFsst(Fsst.ST.getName());

		((LNSVARACCESSTREECONTENT) modelAnyContent.getAny()).setLNSConfigID(sspId);
	}

	/**
	 * Returns the first LNS service of the entity, or null if there is none.
	 */
	private ILNSService findLnsService(ISystemEntity systemModel) {
		// Services are scanned in the order getServices returns them, so with several LNS services
		// only the first is used.
		for (IRuntimeService service : systemModel.getServices()) {
			if (service instanceof ILNSService) {
				return (ILNSService) service;
			}
		}
		return null;
	}

}
