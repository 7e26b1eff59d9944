/*
 * createSSPDocumentType wraps a single block of defaults. createAnalogueDefaults walks the
 * standard runtime modules that have channels, and createChannel converts each channel's status,
 * input, control and output lists. createUnion copies each value into its standard type, mirroring
 * the failsafe document builder with the standard helpers.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeChannel;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.RIOMBUSSTCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STChannelDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STDataUnion;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STDefaultValues;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STModuleDefault;
import java.util.List;

/**
 * The module bus's standard configuration (rio.mbus.st.config): the defaults of the standard
 * analogue modules' channels.
 */
public class RioConfigMbusStDocBuilder {

	public SSPDocumentType createSSPDocumentType(String documentType, IOSystemEntity ioSystemEntity, String systemName,
			String documentVersion) {
		SSPDocumentType document = RioDocumentValues.createDocument(documentType,
				HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity, RioDocumentValues.kind(documentType)),
				documentVersion);
		RIOMBUSSTCONTENT content = new RIOMBUSSTCONTENT();
		// The content and every nested entry are marked standard, unlike the address and parameter
		// documents, which mark theirs failsafe.
		content.setFsst(DocumentUtils.ST);
		content.setTAnalogueDefaults(createAnalogueDefaults(ioSystemEntity));
		document.getDocumentContent().getDocumentContentAny().setAny(content);
		return document;
	}

	/** The channel's defaults: status, input, control and output data. */
	private STChannelDefault createChannel(IORuntimeChannel channel) {
		STChannelDefault result = new STChannelDefault();
		result.setFsst(DocumentUtils.ST);
		addUnions(result.getAtStatus(), channel.getStatus());
		addUnions(result.getAtPII(), channel.getPii());
		addUnions(result.getAtControl(), channel.getControl());
		addUnions(result.getAtPIO(), channel.getPio());
		return result;
	}

	/**
	 * Entries keep the order of the source list, so each entry's number stays next to its
	 * position.
	 */
	private void addUnions(List<STDataUnion> target, List<AnalogueDataUnion> values) {
		for (AnalogueDataUnion value : values) {
			target.add(createUnion(value));
		}
	}

	/** A value of the union: its number and the one member that was set. */
	private STDataUnion createUnion(AnalogueDataUnion value) {
		// A member is copied only if it was set on the source, so an entry with none set carries
		// just its number.
		STDataUnion result = new STDataUnion();
		result.setFsst(DocumentUtils.ST);
		result.setU8NoOfData(RioDocumentValues.u8st(value.getU8NoOfData()));
		if (value.isSetU8Data()) {
			result.setU8Data(RioDocumentValues.u8st(value.getU8Data()));
		}
		if (value.isSetU16Data()) {
			result.setU16Data(RioDocumentValues.u16st(value.getU16Data()));
		}
		if (value.isSetU32Data()) {
			result.setU32Data(RioDocumentValues.u32st(value.getU32Data()));
		}
		if (value.isSetS8Data()) {
			INT8SST data = new INT8SST();
			// The signed values are narrowed by cast, which keeps only their low 8 or 16 bits.
			data.setValue((byte) value.getS8Data());
			data.setFsst(DocumentUtils.ST);
			result.setS8Data(data);
		}
		if (value.isSetS16Data()) {
			INT16SST data = new INT16SST();
			data.setValue((short) value.getS16Data());
			data.setFsst(DocumentUtils.ST);
			result.setS16Data(data);
		}
		if (value.isSetS32Data()) {
			INT32SST data = new INT32SST();
			data.setValue(value.getS32Data());
			data.setFsst(DocumentUtils.ST);
			result.setS32Data(data);
		}
		return result;
	}

	/** The defaults of the entity's analogue modules of this kind, in slot order. */
	private STDefaultValues createAnalogueDefaults(IOSystemEntity ioSystemEntity) {
		STDefaultValues defaults = new STDefaultValues();
		defaults.setFsst(DocumentUtils.ST);
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			// Standard modules without channels are left out. Channels exist on analogue and FCU
			// modules, so a standard FCU module with I/O points is included.
			if (module.getFsst() != Fsst.ST || module.getChannels().isEmpty()) {
				continue;
			}
			STModuleDefault moduleDefault = new STModuleDefault();
			moduleDefault.setFsst(DocumentUtils.ST);
			moduleDefault.setU16ModuleNumber(RioDocumentValues.u16st(module.getModuleNumber()));
			for (IORuntimeChannel channel : module.getChannels()) {
				moduleDefault.getAtChannel().add(createChannel(channel));
			}
			defaults.getAtModule().add(moduleDefault);
		}
		return defaults;
	}
}
