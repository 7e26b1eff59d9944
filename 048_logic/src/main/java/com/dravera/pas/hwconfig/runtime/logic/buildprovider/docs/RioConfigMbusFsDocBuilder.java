/*
 * createSSPDocumentType makes one pass over the failsafe runtime modules. It sums their sizes and
 * turns each module's numbered output tests and input clocks into document entries.
 * createAnalogueDefaults then makes a second pass for channel defaults through createChannel,
 * addUnions and createUnion. Every value passes through the failsafe helpers of RioDocumentValues,
 * and standard modules add only to the module count.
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
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSChannelDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSDataUnion;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSDefaultValues;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSModuleDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.InputClockPulseList;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.OutputTests;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.RIOMBUSFSCONTENT;
import java.util.List;

/**
 * The module bus's failsafe configuration (rio.mbus.fs.config): the sizes of the failsafe process
 * image, the failsafe cycle time, the number of modules, the tests of the failsafe outputs, the
 * clocks of the failsafe inputs and the defaults of the failsafe analogue modules' channels.
 */
public class RioConfigMbusFsDocBuilder {

	public SSPDocumentType createSSPDocumentType(String documentType, IOSystemEntity ioSystemEntity, String systemName,
			String documentVersion) {
		SSPDocumentType document = RioDocumentValues.createDocument(documentType,
				HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity, RioDocumentValues.kind(documentType)),
				documentVersion);
		RIOMBUSFSCONTENT content = new RIOMBUSFSCONTENT();
		content.setFsst(DocumentUtils.FS);

		int outputBits = 0;
		int inputBits = 0;
		int analogueOutputBytes = 0;
		int analogueInputBytes = 0;
		int pvmProduceBytes = 0;
		OutputTests outputTests = new OutputTests();
		outputTests.setFsst(DocumentUtils.FS);
		InputClockPulseList clockPulses = new InputClockPulseList();
		clockPulses.setFsst(DocumentUtils.FS);
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			// Standard modules are skipped, so their sizes never enter this document.
			if (module.getFsst() != Fsst.FS) {
				continue;
			}
			outputBits += module.getDigitalOutputBits();
			inputBits += module.getDigitalInputBits();
			analogueOutputBytes += module.getAnalogueOutputBytes();
			// A PVM module's analogue input bytes count as PVM produce bytes instead of analogue
			// input bytes; its analogue output bytes still count as analogue output.
			if (module.isPvm()) {
				pvmProduceBytes += module.getAnalogueInputBytes();
			} else {
				analogueInputBytes += module.getAnalogueInputBytes();
			}
			// Only failsafe digital modules carry tests and clocks, so analogue modules add none.
			// The numbers are those HardwareRuntimeBuilder gave, running on across modules.
			for (Output output : module.getOutputs()) {
				com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Output test = new com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Output();
				test.setFsst(DocumentUtils.FS);
				test.setU8NoOfOutput(RioDocumentValues.u8fs(output.getNoOfOutput()));
				test.setBoDeactivationTest(RioDocumentValues.boolfs(output.isDeactivationTest()));
				test.setBoActivationTest(RioDocumentValues.boolfs(output.isActivationTest()));
				outputTests.getTOutput().add(test);
			}
			for (Input input : module.getInputs()) {
				com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Input clock = new com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Input();
				clock.setFsst(DocumentUtils.FS);
				clock.setU8NoOfInput(RioDocumentValues.u8fs(input.getNoOfInput()));
				clock.setU8Clock(RioDocumentValues.u8fs(input.getClock()));
				clockPulses.getTInput().add(clock);
			}
		}
		// Digital bits are rounded up to whole bytes: 9 bits give 2 bytes, 8 give 1, and 0 give 0.
		content.setU8NoOutputBytes(RioDocumentValues.u8fs((outputBits + 7) / 8));
		content.setU8NoInputBytes(RioDocumentValues.u8fs((inputBits + 7) / 8));
		content.setU16NoAnalogueOutputBytes(RioDocumentValues.u16fs(analogueOutputBytes));
		content.setU16NoAnalogueInputBytes(RioDocumentValues.u16fs(analogueInputBytes));
		content.setU16NoPvmProduceBytes(RioDocumentValues.u16fs(pvmProduceBytes));
		content.setU32FSCycleTime(RioDocumentValues.u32fs(RioDocumentValues.cycleTime(ioSystemEntity, Fsst.FS)));
		// no release or error LED of the device is given to the module bus
		content.setOperateReleaseLED(RioDocumentValues.u8fs(0));
		content.setIndicateReleaseLED(RioDocumentValues.u8fs(0));
		content.setIndicateErrorLEDInput(RioDocumentValues.u8fs(0));
		// This takes the size of the whole module list, so standard modules are counted too.
		content.setU8NoModules(RioDocumentValues.u8fs(ioSystemEntity.getModules().size()));
		content.setTOutputTests(outputTests);
		content.setTInputClockPulse(clockPulses);
		content.setTAnalogueDefaults(createAnalogueDefaults(ioSystemEntity));
		document.getDocumentContent().getDocumentContentAny().setAny(content);
		return document;
	}

	/** The channel's defaults: status, input, control and output data. */
	private FSChannelDefault createChannel(IORuntimeChannel channel) {
		FSChannelDefault result = new FSChannelDefault();
		result.setFsst(DocumentUtils.FS);
		addUnions(result.getAtStatus(), channel.getStatus());
		addUnions(result.getAtPII(), channel.getPii());
		addUnions(result.getAtControl(), channel.getControl());
		addUnions(result.getAtPIO(), channel.getPio());
		return result;
	}

	private void addUnions(List<FSDataUnion> target, List<AnalogueDataUnion> values) {
		for (AnalogueDataUnion value : values) {
			target.add(createUnion(value));
		}
	}

	/** A value of the union: its number and the one member that was set. */
	private FSDataUnion createUnion(AnalogueDataUnion value) {
		// A member is copied only if it was set on the source. An entry initialised for one
		// datatype therefore carries just that member, and an entry with none set carries its
		// number alone.
		FSDataUnion result = new FSDataUnion();
		result.setFsst(DocumentUtils.FS);
		result.setU8NoOfData(RioDocumentValues.u8fs(value.getU8NoOfData()));
		if (value.isSetU8Data()) {
			result.setU8Data(RioDocumentValues.u8fs(value.getU8Data()));
		}
		if (value.isSetU16Data()) {
			result.setU16Data(RioDocumentValues.u16fs(value.getU16Data()));
		}
		if (value.isSetU32Data()) {
			result.setU32Data(RioDocumentValues.u32fs(value.getU32Data()));
		}
		if (value.isSetS8Data()) {
			INT8SFS data = new INT8SFS();
			// The signed values are narrowed by cast, which keeps only their low 8 or 16 bits.
			data.setValue((byte) value.getS8Data());
			data.setFsst(DocumentUtils.FS);
			result.setS8Data(data);
		}
		if (value.isSetS16Data()) {
			INT16SFS data = new INT16SFS();
			data.setValue((short) value.getS16Data());
			data.setFsst(DocumentUtils.FS);
			result.setS16Data(data);
		}
		if (value.isSetS32Data()) {
			INT32SFS data = new INT32SFS();
			data.setValue(value.getS32Data());
			data.setFsst(DocumentUtils.FS);
			result.setS32Data(data);
		}
		return result;
	}

	/** The defaults of the entity's analogue modules of this kind, in slot order. */
	private FSDefaultValues createAnalogueDefaults(IOSystemEntity ioSystemEntity) {
		// Only failsafe modules with channels get an entry. HardwareRuntimeBuilder gives channels
		// to both analogue and FCU modules, so failsafe FCU modules appear here too, each with its
		// channels in order.
		FSDefaultValues defaults = new FSDefaultValues();
		defaults.setFsst(DocumentUtils.FS);
		for (IORuntimeModule module : ioSystemEntity.getModules()) {
			if (module.getFsst() != Fsst.FS || module.getChannels().isEmpty()) {
				continue;
			}
			FSModuleDefault moduleDefault = new FSModuleDefault();
			moduleDefault.setFsst(DocumentUtils.FS);
			moduleDefault.setU16ModuleNumber(RioDocumentValues.u16fs(module.getModuleNumber()));
			for (IORuntimeChannel channel : module.getChannels()) {
				moduleDefault.getAtChannel().add(createChannel(channel));
			}
			defaults.getAtModule().add(moduleDefault);
		}
		return defaults;
	}
}
