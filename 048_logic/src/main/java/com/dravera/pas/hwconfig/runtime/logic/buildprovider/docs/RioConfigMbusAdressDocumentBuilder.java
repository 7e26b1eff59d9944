/*
 * createSSPDocumentTypeMixed builds the header through RioDocumentValues. It then lists the module
 * number of every runtime module in the entity's order and takes both cycle times from the entity
 * through RioDocumentValues.cycleTime.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;

/**
 * The module bus's address configuration (rio.mbus.adr.config): the module numbers the module bus
 * expects, slot after slot, and the failsafe and standard cycle times. Its content mixes a
 * failsafe part and a standard part.
 */
public class RioConfigMbusAdressDocumentBuilder {

	public SSPDocumentType createSSPDocumentTypeMixed(String documentType, IOSystemEntity ioSystemEntity,
			String systemName, String documentVersion) {
		SSPDocumentType document = RioDocumentValues.createDocument(documentType,
				HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity, RioDocumentValues.kind(documentType)),
				documentVersion);
		RIOMBUSADRESSCONTENT content = new RIOMBUSADRESSCONTENT();
		content.setFsst(DocumentUtils.FS);
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			// No filter by kind is applied, so standard and failsafe modules alike give one entry
			// each.
			content.getAu16ReferenceModuleNumber().add(RioDocumentValues.u16fs(module.getModuleNumber()));
		}
		// Each cycle time goes through its own kind's helper, although the content as a whole is
		// marked failsafe.
		content.setU32FSCycleTime(RioDocumentValues.u32fs(RioDocumentValues.cycleTime(ioSystemEntity, Fsst.FS)));
		content.setU32STCycleTime(RioDocumentValues.u32st(RioDocumentValues.cycleTime(ioSystemEntity, Fsst.ST)));
		document.getDocumentContent().getDocumentContentAny().setAny(content);
		return document;
	}
}
