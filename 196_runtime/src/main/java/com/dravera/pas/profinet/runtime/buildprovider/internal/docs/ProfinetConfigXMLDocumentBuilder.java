/*
 * Builds the Profinet device configuration document. It is a standard SSP document whose header is
 * named and versioned from the runtime configuration and its parent device, and whose content is
 * one PNIO device config element. createProfinetConfigDoc creates the envelope. populateContent
 * then attaches the config element and fills it in two steps: diagnosis settings, then the module
 * assembly list. The top-level config element is marked with the FS value from DocumentUtils, and
 * every nested element is marked ST.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal.docs;

import java.util.List;

import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeModule;
import com.dravera.pas.profinet.runtime.nogen.model.util.DeviceInfoAccessor;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetRTNamingUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.RIOPNIODEVICECONFIG;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.TAssemblyList;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.TDiagnosis;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.TModuleConfig;

public class ProfinetConfigXMLDocumentBuilder {
	
	/**
	 * Creates the config element types; the StringDC wrappers for module names are instead created
	 * directly with new.
	 */
	private ObjectFactory factory = new ObjectFactory();
	/**
	 * Written into each diagnosis alarm to show whether the matching diagnostics flag is set.
	 */
	private static final String onValue = "on";
	private static final String offValue = "off";

	public SSPDocumentType createProfinetConfigDoc(final String objectPrefix, final ProfinetRuntimeConfiguration profinetRuntimeConfig) {

		// Wraps the parent device to supply the order number and release cycle number for the
		// version lookup.
		DeviceInfoAccessor deviceInfo = new DeviceInfoAccessor(profinetRuntimeConfig.getParentDevice());
		// The document name is lowercased. The version is looked up from the order number, release
		// cycle, entity name and the same document type passed as the third argument.
		SSPDocumentType newDocument = DocumentUtils.createNewDocument(
			"ssp.platform.sw_domain::pst.document.v1",
			"ssp.platform.sw_domain::pst.document.header.v1",
			"ssp.platform.sw_domain::rio.pnd.config",
			ProfinetRTNamingUtils.getProfinetConfigDocumentName(objectPrefix, profinetRuntimeConfig).toLowerCase(),
			ProfinetDDFUtils.getDocumentVersion(deviceInfo.getOrderNo(), deviceInfo.getReleaseCycleNumber(), profinetRuntimeConfig.getEntityName(), "ssp.platform.sw_domain::rio.pnd.config"),
			"ssp.platform.sw_domain::pst.document.content.v1"
		);
		// Filling comes after creation because the content is attached into the new document's own
		// content holder.
		populateContent(newDocument.getDocumentContent().getDocumentContentAny(), profinetRuntimeConfig);

		return newDocument;
	}

	private void populateContent(final SSPDocumentContentAnyType newDocumentContent, final ProfinetRuntimeConfiguration profinetRuntimeConfig) {

		RIOPNIODEVICECONFIG pnioDeviceConfig = factory.createRIOPNIODEVICECONFIG();
		newDocumentContent.setAny(pnioDeviceConfig);
		// Only this top-level element is marked FS; diagnosis, assembly list and module entries
		// below are marked ST.
		pnioDeviceConfig.setFsst(DocumentUtils.FS);

		addDiagnosis(pnioDeviceConfig, profinetRuntimeConfig);
		addAssemblyList(pnioDeviceConfig, profinetRuntimeConfig);
	}
	
	private void addDiagnosis(final RIOPNIODEVICECONFIG pnioDeviceConfig, final ProfinetRuntimeConfiguration profinetRuntimeConfig) {

		TDiagnosis diagnosis = factory.createTDiagnosis();
		diagnosis.setFsst(DocumentUtils.ST);

		String diagnosisConfigIdName = "SSP_PROFINET_DEVICE_DIAGNOSIS".toLowerCase();
		// The config ID uses the by-name algorithm with the lowercased name and its MD5 from
		// DocumentUtils, so the same name always yields the same ID.
		diagnosis.setTConfigId(DocumentUtils.createSSPIDTypeDC(diagnosisConfigIdName, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(diagnosisConfigIdName), DocumentUtils.ST));

		// All seven alarm wrappers are created first, because the lines below reach each one
		// through its getter to set the marker and value.
		diagnosis.setSAlarmDiagOrange(factory.createStringDC());
		diagnosis.setSAlarmDiagRed(factory.createStringDC());
		diagnosis.setSAlarmMbusRed(factory.createStringDC());
		diagnosis.setSAlarmFsforceYellow(factory.createStringDC());
		diagnosis.setSAlarmFssnpRed(factory.createStringDC());
		diagnosis.setSAlarmStforceYellow(factory.createStringDC());
		diagnosis.setSAlarmStsnpRed(factory.createStringDC());

		diagnosis.getSAlarmDiagOrange().setFsst(DocumentUtils.ST);
		diagnosis.getSAlarmDiagRed().setFsst(DocumentUtils.ST);
		diagnosis.getSAlarmMbusRed().setFsst(DocumentUtils.ST);
		diagnosis.getSAlarmFsforceYellow().setFsst(DocumentUtils.ST);
		diagnosis.getSAlarmFssnpRed().setFsst(DocumentUtils.ST);
		diagnosis.getSAlarmStforceYellow().setFsst(DocumentUtils.ST);
		diagnosis.getSAlarmStsnpRed().setFsst(DocumentUtils.ST);

		// Each diagnostics flag maps one to one onto an alarm: true writes "on" and false writes
		// "off". For example, a device warning sets the orange diagnosis alarm to "on".
		String deviceWarning = profinetRuntimeConfig.getDiagnostics().isDeviceWarning() ? onValue : offValue;
		diagnosis.getSAlarmDiagOrange().setValue(deviceWarning);
		String deviceError = profinetRuntimeConfig.getDiagnostics().isDeviceError() ? onValue : offValue;
		diagnosis.getSAlarmDiagRed().setValue(deviceError);
		String moduleError = profinetRuntimeConfig.getDiagnostics().isModulbusError() ? onValue : offValue;
		diagnosis.getSAlarmMbusRed().setValue(moduleError);
		String fsForcingActive = profinetRuntimeConfig.getDiagnostics().isFsForcingActive() ? onValue : offValue;
		diagnosis.getSAlarmFsforceYellow().setValue(fsForcingActive);
		String fsSnpError = profinetRuntimeConfig.getDiagnostics().isFsSnpError() ? onValue : offValue;
		diagnosis.getSAlarmFssnpRed().setValue(fsSnpError);
		String stForcingActive = profinetRuntimeConfig.getDiagnostics().isStForcingActive() ? onValue : offValue;
		diagnosis.getSAlarmStforceYellow().setValue(stForcingActive);
		String stSnpError = profinetRuntimeConfig.getDiagnostics().isStSnpError() ? onValue : offValue;
		diagnosis.getSAlarmStsnpRed().setValue(stSnpError);

		pnioDeviceConfig.setDiagnosis(diagnosis);
	}
	
	private void addAssemblyList(final RIOPNIODEVICECONFIG pnioDeviceConfig, final ProfinetRuntimeConfiguration profinetRuntimeConfig) {

		TAssemblyList assemblyList = factory.createTAssemblyList();
		assemblyList.setFsst(DocumentUtils.ST);

		String assemblyListConfigId = "SSP_PROFINET_DEVICE_ASSEMBLY".toLowerCase();
		assemblyList.setTConfigId(DocumentUtils.createSSPIDTypeDC(assemblyListConfigId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(assemblyListConfigId), DocumentUtils.ST));
		// Attached before the loop because the loop adds modules through
		// pnioDeviceConfig.getAssemblyList().
		pnioDeviceConfig.setAssemblyList(assemblyList);

		TModuleConfig moduleConfig = factory.createTModuleConfig();
		moduleConfig.setFsst(DocumentUtils.ST);

		List<ProfinetRuntimeModule> profinetModuleList = profinetRuntimeConfig.getModuleList();

		// Adds one module config per runtime module, in list order; an empty module list leaves
		// the assembly list with no module configs.
		for (ProfinetRuntimeModule profinetModule : profinetModuleList) {
			
			moduleConfig = factory.createTModuleConfig();
			moduleConfig.setFsst(DocumentUtils.ST);
			// Added to the list first and filled afterwards; the list holds this same object, so
			// the values set below appear in the document.
			pnioDeviceConfig.getAssemblyList().getModuleConfig().add(moduleConfig);
			
			moduleConfig.setSPss4000Name(new StringDC());
			moduleConfig.getSPss4000Name().setFsst(DocumentUtils.ST);
			moduleConfig.getSPss4000Name().setValue(profinetModule.getName());

			// The module's name is written as is, and both the GSDML name and the 16-bit module ID
			// are looked up from that same name through ProfinetStaticDataUtils.
			String gsdmlName = ProfinetStaticDataUtils.getMasterName(profinetModule.getName());
			moduleConfig.setSGSDMLName(new StringDC());
			moduleConfig.getSGSDMLName().setFsst(DocumentUtils.ST);
			moduleConfig.getSGSDMLName().setValue(gsdmlName);
			
			INT16UST moduleId = new INT16UST();
			moduleId.setFsst(DocumentUtils.ST);
			moduleId.setValue(ProfinetStaticDataUtils.getModuleId(profinetModule.getName()));
			moduleConfig.setU16ModuleId(moduleId);

		}
	}
}
