package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dsv.config.drttable.DSVTableDRT;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

import java.util.List;

/**
 * Builds the diagnostic server DRT table document
 */
public class DSVTableDRTDocBuilder extends AbstractDSVDocBuilder {

	private static DSVTableDRTDocBuilder instance;

	private DSVTableDRTDocBuilder() {
	}

	public static DSVTableDRTDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVTableDRTDocBuilder();
		}
		return instance;
	}

	/**
	 * Creates the {@link SSPDocumentType} for the DRT table of a device
	 * 
	 * @param prj
	 * @param logicalDevice
	 * @param entity the diagnostic server entity providing the DRT ids
	 * @return {@link SSPDocumentType} containing the document
	 */
	public SSPDocumentType buildDSVTableDrtDoc(IPasProject prj, PilzDevice logicalDevice, ISystemEntity entity) {

		// create a new document
		SSPDocumentType dsvTableDrtDocument = DocumentUtils.createNewDocument(  // create a new empty document
								"ssp.platform.sw_domain::pst.document.v1", // pst namespace
								"ssp.platform.sw_domain::pst.document.header.v1", // pst header type
								"ssp.platform.sw_domain::dsv.config.tabledrt.v1", // namespace of the document producer
								getDocName(prj, logicalDevice.getDeviceName()) + "." + "drttable", // document name
								"0.1", // document version
								"ssp.platform.sw_domain::pst.document.content.v1", // document content type
								1, // format version major
								1, // format version minor
								1); // format version patch

		// get the content of the document
		SSPDocumentContentAnyType documentContentAny = dsvTableDrtDocument.getDocumentContent()
				.getDocumentContentAny();

		ObjectFactory objectFactory = new ObjectFactory();

		DSVTableDRT dsvTableDrt = new DSVTableDRT();

		// The cast requires callers to pass the diagnostic server entity; any other ISystemEntity
		// throws ClassCastException.
		DiagnosticServerEntity diagnosticServerEntity = (DiagnosticServerEntity) entity;
		List<String> deviceDRTid = diagnosticServerEntity.getDeviceDRTid();
		// One DRT entry per id string, written in list order.
		for (String string : deviceDRTid) {
			SSPIDTypeDC sspo = objectFactory.createSSPIDTypeDC();
			StringDC sspoString = objectFactory.createStringDC();
			sspoString.setValue(string);
			sspoString.setFsst(Fsst.ST.getName());
			sspo.setSSPIDName(sspoString);

			// The algorithm is marked BY_NAME because the stored MD5 below is derived from the
			// name string alone.
			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC = objectFactory.createSSPIDAlgorithmTypeDC();
			sspIDAlgorithmTypeDC.setFsst(Fsst.ST.getName());
			sspIDAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			sspo.setSSPIDAlgorithm(sspIDAlgorithmTypeDC);

			SSPTSSPIDDC tsspId = objectFactory.createSSPTSSPIDDC();
			// The MD5 is taken from the value just stored in the name, so name and hash always
			// describe the same string.
			tsspId.setValue(DocumentUtils.getMD5(sspoString.getValue()));
			tsspId.setFsst(Fsst.ST.getName());
			sspo.setSSPIDMD5(tsspId);

			dsvTableDrt.getDRT().add(sspo);
		}

		documentContentAny.setAny(dsvTableDrt);
		return dsvTableDrtDocument;
	}

}
