/*
 * Builds the configuration document for one device. Its table of contents lists references to the
 * device's companion documents in a fixed order. Each reference comes from createDocRef, given the
 * project, the device name and a suffix. The suffixes actionpack and codemapping match the
 * extensions that the action pack and code mapping builders append to their file names.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.dsv.config.DSVConfig;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

public class DSVConfigDocBuilder extends AbstractDSVDocBuilder {

	/**
	 * Single instance created on first use; the private constructor leaves getInstance as the way
	 * other classes obtain it.
	 */
	private static DSVConfigDocBuilder instance;

	private DSVConfigDocBuilder() {
		
	}
	
	public static DSVConfigDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVConfigDocBuilder();
		}
		
		return instance;
	}
	
	public SSPDocumentType buildDSVConfig(IPasProject pasProject, PilzDevice pilzDevice, ISystemEntity systemEntity) {
		// Unlike the companion documents, this name gets no extension appended.
		String fileName = getDocName(pasProject, pilzDevice.getDeviceName());

		SSPDocumentType docType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.config.v1",
				fileName,
				"0.1",
				"ssp.platform.sw_domain::pst.document.content.v1",
				1, 1, 1);

		SSPDocumentContentAnyType docMainNode = docType.getDocumentContent().getDocumentContentAny();

		com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory();
		
		DocListTypeDC toc = objectFactory.createDocListTypeDC();
		
		// The same Fsst.ST name is set on both the table of contents and the root element below.
		toc.setFsst(Fsst.ST.getName());
		// Fourteen document references are added, and the order of these calls is the order they
		// appear in the table of contents.
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "drttable"));
		
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "eventlogassign"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "prioritylist"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "scopelist"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "responsibilitylist"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "location"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "text_de"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "text_en"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "text_dev"));
		
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "messageassign"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "actionpack"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "lns"));
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "codemapping"));
		
		toc.getTDocumentID().add(createDocRef(pasProject, objectFactory, pilzDevice.getDeviceName(), "parametermapping"));
		
		// The root is constructed directly, while the ddl object factory above is used for the
		// table of contents and passed to each createDocRef call.
		DSVConfig dsvConfigRoot = new DSVConfig();
		dsvConfigRoot.setFsst(Fsst.ST.getName());
		dsvConfigRoot.setTableOfContent(toc);
		
		docMainNode.setAny(dsvConfigRoot);
		
		return docType;
	}
}
