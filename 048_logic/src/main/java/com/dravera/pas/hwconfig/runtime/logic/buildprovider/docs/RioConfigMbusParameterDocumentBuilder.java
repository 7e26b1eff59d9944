/*
 * createSSPDocumentType adds one ModuleParameters entry per analogue or FCU runtime module of
 * either kind, in the entity's module order. Under each entry it adds one Channel per runtime
 * channel, and no channel values are copied, only the kind marker.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeChannel;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Channel;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ModuleParameters;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.RIOMBUSPARAMETERCONTENT;

/**
 * The module bus's parameter configuration (rio.mbus.parameter.config): an entry per analogue and
 * FCU module with its slot, its module number and its channels.
 */
public class RioConfigMbusParameterDocumentBuilder {

	public SSPDocumentType createSSPDocumentType(String documentType, IOSystemEntity ioSystemEntity, String systemName,
			String documentVersion) {
		SSPDocumentType document = RioDocumentValues.createDocument(documentType,
				HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity, RioDocumentValues.kind(documentType)),
				documentVersion);
		RIOMBUSPARAMETERCONTENT content = new RIOMBUSPARAMETERCONTENT();
		content.setFsst(DocumentUtils.FS);
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			// Digital modules are left out, while an analogue module without I/O points still gets
			// an entry with no channels.
			if (!module.isAnalogue() && !module.isFcu()) {
				continue;
			}
			ModuleParameters parameters = new ModuleParameters();
			parameters.setFsst(DocumentUtils.FS);
			// Slot and module number use the u16dc helper with the failsafe marker for every
			// module, standard ones included.
			parameters.setU16SlotNumber(RioDocumentValues.u16dc(module.getSlotNumber(), DocumentUtils.FS));
			parameters.setU16ModuleNumber(RioDocumentValues.u16dc(module.getModuleNumber(), DocumentUtils.FS));
			for (IORuntimeChannel channel : module.getChannels()) {
				Channel parameterChannel = new Channel();
				parameterChannel.setFsst(DocumentUtils.FS);
				parameters.getAtChannel().add(parameterChannel);
			}
			content.getAtAnalogueModules().add(parameters);
		}
		document.getDocumentContent().getDocumentContentAny().setAny(content);
		return document;
	}
}
