/*
 * Builds the Profibus DP slave configuration document from a runtime configuration.
 * createProfibusIO stores the configuration in a field. It reads the parent device's order number
 * and release cycle, looks up the document converter version and insists that it is "0.2". It then
 * creates an empty document and has buildConfigContent fill in the cycle time, endianness, module
 * list and diagnosis flags. buildConfigContent reads only the stored field, so it must run after
 * that field is set. Each call to createProfibusIO replaces the configuration left by the previous
 * call.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.runtime.buildprovider.util.DeviceInfoAccessor;
import com.dravera.pas.profibus.runtime.buildprovider.util.ProfibusDDFUtils;
import com.dravera.pas.profibus.runtime.buildprovider.util.ProfibusRuntimeGeneralUtil;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.RIODPSLAVECONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TDIAGNOSISACTIVATION;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSDIAGNOSISCONFIG;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TMODULECONFIG;

/**
 * Builds the Profibus DP slave configuration document for a runtime configuration.
 */
public class ProfibusIOXMLDocumentBuilder {
	/** The ObjectFactory */
	private final ObjectFactory objectFactory = new ObjectFactory();

	/** The name space root for this this document type */
	private static final String rioNamespace = "ssp.platform.sw_domain::rio.dpslave.config"; //$NON-NLS-1$

	/** The runtime configuration that we are processing */
	private ProfibusRuntimeConfiguration configuration;

	/**
	 * The root API method for creating XML profibus documents.
	 *
	 * @param project
	 *            the project
	 * @param configuration
	 *            the runtime configuration
	 *
	 * @return the created document
	 */
	public SSPDocumentType createProfibusIO(IPasProject project, ProfibusRuntimeConfiguration configuration) {
		// Must be assigned before buildConfigContent runs at the end of this method, because the
		// content builder reads the configuration only through this field.
		this.configuration = configuration;

		PilzDevice device = configuration.getParentDevice();
		DeviceInfoAccessor infoAccessor = new DeviceInfoAccessor(device);

		String orderNumber = infoAccessor.getOrderNo();
		int releaseCycle = infoAccessor.getReleaseCycleNumber();
		// The converter version is looked up by device order number, release cycle, entity name
		// and this document's namespace. The same string is later used as the document version.
		String documentConverterVersion = ProfibusDDFUtils.getDocumentConverterVersion(orderNumber,
				releaseCycle, configuration.getEntityName(), rioNamespace);

		// Only converter version 0.2 is supported
		ProfibusRuntimeGeneralUtil.assertStrict(documentConverterVersion.compareTo("0.2") == 0, "Expected version of 0.2"); // $NON-NLS-1$ $NON-NLS-2$

		// The document name is lower-cased, so a configuration named "Slave_A" yields "slave_a".
		// The document, header and content namespaces are fixed strings.
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.header.v1", rioNamespace, //$NON-NLS-1$
				ProfibusDomainLogic.getDocumentName(project, configuration).toLowerCase(),
				documentConverterVersion, "ssp.platform.sw_domain::pst.document.content.v1"); //$NON-NLS-1$

		buildConfigContent(doc.getDocumentContent().getDocumentContentAny());

		return doc;
	}

	/**
	 * Evaluates and builds the content
	 *
	 * @param documentContentAny
	 *            the document content that receives the configuration
	 */
	private void buildConfigContent(SSPDocumentContentAnyType documentContentAny) {
		// The content object is attached to the document before its children are filled. The
		// document holds a reference to it, so the setters called later still end up in the
		// output.
		final RIODPSLAVECONFIGCONTENT riodpslaveconfigcontent = this.objectFactory.createRIODPSLAVECONFIGCONTENT();

		riodpslaveconfigcontent.setFsst(DocumentUtils.ST);
		documentContentAny.setAny(riodpslaveconfigcontent);

		final TFBUSDPCONFIG tfbusDPconfig = this.objectFactory.createTFBUSDPCONFIG();
		tfbusDPconfig.setFsst(DocumentUtils.ST);
		StringDC tDPConfigByteOrder = null;
		String byteOrderString = null;

		// Maps the byte-swap flag to the endianness text: true gives "big" and false gives
		// "little".
		if (this.configuration.isByteSwap()) {
			byteOrderString = "big";
		}
		else {
			byteOrderString = "little";
		}

		tfbusDPconfig.setSFbusEndianess(BasicTypeFactory.getInstance().createStringDC(DocumentUtils.ST, byteOrderString));

		final INT32UST cycleTime = this.objectFactory.createINT32UST();
		cycleTime.setFsst(DocumentUtils.ST);
		// Only the first task's cycle time is written. The configuration must therefore have at
		// least one task, or get(0) throws IndexOutOfBoundsException.
		cycleTime.setValue(this.configuration.getTasks().get(0).getCycleTime());
		riodpslaveconfigcontent.setU32CycleTime(cycleTime);
		riodpslaveconfigcontent.setTFbusDPConfig(tfbusDPconfig);

		final TFBUSASSEMBLY tFbusAssembly = this.objectFactory.createTFBUSASSEMBLY();
		tFbusAssembly.setFsst(DocumentUtils.ST);

		// One module entry is added per runtime module, in list order. If there are no modules, an
		// empty assembly is still attached.
		for (final ProfibusRuntimeModule element : this.configuration.getModules()) {

			final TMODULECONFIG tModuleConfig = this.objectFactory.createTMODULECONFIG();
			tModuleConfig.setFsst(DocumentUtils.ST);
			final StringDC sGSDName = this.objectFactory.createStringDC();
			// The master module name goes into the GSD-name field, and the slave module name goes
			// into the other name field.
			sGSDName.setValue(element.getMasterModuleName());
			sGSDName.setFsst(DocumentUtils.ST);
			tModuleConfig.setSGSDName(sGSDName);
			final StringDC sPSS4000Name = this.objectFactory.createStringDC();
			sPSS4000Name.setValue(element.getSlaveModuleName());
			sPSS4000Name.setFsst(DocumentUtils.ST);
			tModuleConfig.setSPSS4000Name(sPSS4000Name);
			final INT8UST u8Octet1 = this.objectFactory.createINT8UST();
			final INT8UST u8Octet2 = this.objectFactory.createINT8UST();
			final INT8UST u8Octet3 = this.objectFactory.createINT8UST();
			u8Octet1.setFsst(DocumentUtils.ST);
			u8Octet2.setFsst(DocumentUtils.ST);
			u8Octet3.setFsst(DocumentUtils.ST);
			// Each octet is narrowed to short, the type the INT8UST value setter accepts.
			u8Octet1.setValue((short) element.getOctet1());
			u8Octet2.setValue((short) element.getOctet2());
			u8Octet3.setValue((short) element.getOctet3());
			tModuleConfig.setU8Octet1(u8Octet1);
			tModuleConfig.setU8Octet2(u8Octet2);
			tModuleConfig.setU8Octet3(u8Octet3);
			tFbusAssembly.getTModuleConfig().add(tModuleConfig);
		}
		riodpslaveconfigcontent.setTFbusAssembly(tFbusAssembly);

		// Each diagnosis flag is copied one-to-one from the configuration's diagnostics into its
		// own TBOOLEAN. Every element, like all the others in this document, is stamped with
		// DocumentUtils.ST.
		final TFBUSDIAGNOSISCONFIG tFbusDiagnosisConfig = this.objectFactory.createTFBUSDIAGNOSISCONFIG();
		tFbusDiagnosisConfig.setFsst(DocumentUtils.ST);
		final TDIAGNOSISACTIVATION tDiagnosisActivation = this.objectFactory.createTDIAGNOSISACTIVATION();
		tDiagnosisActivation.setFsst(DocumentUtils.ST);
		tFbusDiagnosisConfig.setTDiagnosisActivation(tDiagnosisActivation);
		final TBOOLEAN boDeviceError = this.objectFactory.createTBOOLEAN();
		boDeviceError.setFsst(DocumentUtils.ST);
		boDeviceError.setValue(this.configuration.getDiagnostics().isDeviceError());
		tDiagnosisActivation.setBoDeviceError(boDeviceError);
		final TBOOLEAN boDeviceWarning = this.objectFactory.createTBOOLEAN();
		boDeviceWarning.setFsst(DocumentUtils.ST);
		boDeviceWarning.setValue(this.configuration.getDiagnostics().isDeviceWarning());
		tDiagnosisActivation.setBoDeviceWarning(boDeviceWarning);
		final TBOOLEAN boFsForcingActive = this.objectFactory.createTBOOLEAN();
		boFsForcingActive.setFsst(DocumentUtils.ST);
		boFsForcingActive.setValue(this.configuration.getDiagnostics().isFsForceingActive());
		tDiagnosisActivation.setBoFsForcingActive(boFsForcingActive);
		final TBOOLEAN boFsSnpError = this.objectFactory.createTBOOLEAN();
		boFsSnpError.setFsst(DocumentUtils.ST);
		boFsSnpError.setValue(this.configuration.getDiagnostics().isFsSnpError());
		tDiagnosisActivation.setBoFsSnpError(boFsSnpError);
		final TBOOLEAN boInvalidData = this.objectFactory.createTBOOLEAN();
		boInvalidData.setFsst(DocumentUtils.ST);
		boInvalidData.setValue(this.configuration.getDiagnostics().isInvalidData());
		tDiagnosisActivation.setBoInvalidData(boInvalidData);
		final TBOOLEAN boModulbusError = this.objectFactory.createTBOOLEAN();
		boModulbusError.setFsst(DocumentUtils.ST);
		boModulbusError.setValue(this.configuration.getDiagnostics().isModulbusError());
		tDiagnosisActivation.setBoModulbusError(boModulbusError);
		final TBOOLEAN boSnpRtflError = this.objectFactory.createTBOOLEAN();
		boSnpRtflError.setFsst(DocumentUtils.ST);
		boSnpRtflError.setValue(false); // this not yet supported.
		tDiagnosisActivation.setBoSnpRtflError(boSnpRtflError);
		final TBOOLEAN boStForcingActive = this.objectFactory.createTBOOLEAN();
		boStForcingActive.setFsst(DocumentUtils.ST);
		boStForcingActive.setValue(this.configuration.getDiagnostics().isStForcingActive());
		tDiagnosisActivation.setBoStForcingActive(boStForcingActive);
		final TBOOLEAN boStSnpError = this.objectFactory.createTBOOLEAN();
		boStSnpError.setFsst(DocumentUtils.ST);
		boStSnpError.setValue(this.configuration.getDiagnostics().isStSnpError());
		tDiagnosisActivation.setBoStSnpError(boStSnpError);

		// The diagnosis block is attached last, after all of its flags have been set.
		riodpslaveconfigcontent.setTFbusDiagnosisConfig(tFbusDiagnosisConfig);
		riodpslaveconfigcontent.setTFbusDPConfig(tfbusDPconfig);
	}
}
