/*
 * Checks that a failsafe defaults block has exactly the layout this parser expects, reading it
 * from the shared IReader in a fixed order and throwing SafetyloopException at the first mismatch.
 * readContent first compares the declared block length with the remaining root size.
 * validateConfigs then walks the config records; each starts with a word id that must equal one of
 * the constant ids before its payload is read. Values are read with a label and not kept, except
 * counts and sizes, which are parsed back from their string form to drive loops. Every read
 * advances the same reader position, so the call order is the format.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class FsDefaultsValidator extends BaseBinReader {
    /**
     * Expected record ids, consumed by validateConfigs in the order 2, 16, optional 18, 5, 7, 8,
     * 10, 11, 12, 13, 14, not in numeric order.
     */
    private final long cfgIdFsIoSizes = 2;
    private final long cfgIdFsCycleTime = 5;
    private final long cfgIdLeds = 7;
    private final long cfgIdFsModuleCount = 8;
    private final long cfgIdActivationTest = 10;
    private final long cfgIdDeactivationTest = 11;
    private final long cfgIdClock0Test = 12;
    private final long cfgIdClock1Test = 13;
    private final long cfgIdDefaultModules = 14;
    private final long cfgIdAnalogSizes = 16;
    private final long cfgIdPvmProduce = 18;


    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public FsDefaultsValidator(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        // The length check must come first because it reads the length dword at the current
        // position, and the config records begin right after it.
        readContentLength();
        validateConfigs();
        log.trace("end safetyloop validation\n\n");
    }

    private void readContentLength() throws SafetyloopException {
        // start is the position of the length dword itself, so realLength counts from that dword
        // to the end of the root.
        long start = reader.getIndex();
        long length = reader.readDword();
        long realLength = super.getRootInfo().getSize() - start;
        // The declared length is rounded up to a multiple of four before comparing: 13 becomes (13
        // + 3) / 4 * 4 = 16, so realLength must be 16, while 16 stays 16.
        if ((length + 3) / 4 * 4 != realLength) {
            throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + " !");
        }
        log.trace(length);
    }

    private void validateConfigs() throws SafetyloopException {
        // Each step reads an id word and then its payload; if one step throws, the later steps
        // never run.
        readFsIoSizes();
        readAnalogSizes();
        readCycleTimeConfig();
        readLedConfig();
        readFsModuleCount();
        readActivationTestSizes();
        readClockTestSizes();
        readDefaultModules();
    }

    private void readFsIoSizes() throws SafetyloopException {
        // The id word is consumed before the check, so on a mismatch the reader has already moved
        // past it; the other records follow the same pattern.
        long cfgId = reader.readWord();
        if (cfgId != cfgIdFsIoSizes) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdFsIoSizes);
        // Output bytes come before input bytes.
        reader.readValue(DataType.INT8U, "NbrFsDigitalOutputBytes");
        reader.readValue(DataType.INT8U, "NbrFsDigitalInputBytes");
    }

    private void readAnalogSizes() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId != cfgIdAnalogSizes) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdAnalogSizes);
        // The analog sizes are read as INT16U, unlike the INT8U digital sizes in record 2.
        reader.readValue(DataType.INT16U, "NbrFsAnalogOutputBytes");
        reader.readValue(DataType.INT16U, "NbrFsAnalogInputBytes");
    }

    private void readCycleTimeConfig() throws SafetyloopException {
        // the PVM produce size is optional and precedes the cycle time
        long cfgId = reader.readWord();
        // If id 18 is present, its size value is read and the next word becomes the id to check,
        // so both 18 then 5 and plain 5 pass; a second 18 fails as not 5.
        if (cfgId == cfgIdPvmProduce) {
            reader.readValue(DataType.INT16U, "NbrPvmProduceBytes");
            cfgId = reader.readWord();
        }
        if (cfgId != cfgIdFsCycleTime)
            throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdFsCycleTime);
        reader.readValue(DataType.INT8U, "FsCycleTime");
    }

    private void readLedConfig() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId != cfgIdLeds) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdLeds);
        reader.readValue(DataType.INT8U, "OpReleaseLed");
        reader.readValue(DataType.INT8U, "IndReleaseLed");
        reader.readValue(DataType.INT8U, "IndErrorLed");
    }

    private void readFsModuleCount() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId != cfgIdFsModuleCount) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdFsModuleCount);
        reader.readValue(DataType.INT8U, "NbrFsModules");
    }

    private void readActivationTestSizes() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId != cfgIdActivationTest) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdActivationTest);
        // The size value is parsed back to an int and that many TestByte values follow; the
        // deactivation record with id 11 must come directly after them.
        readTestBytes(reader.readValue(DataType.INT8U, "ActivationTestSize").getValue());
        cfgId = reader.readWord();
        if (cfgId != cfgIdDeactivationTest) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdDeactivationTest);
        readTestBytes(reader.readValue(DataType.INT8U, "DeactivationTestSize").getValue());
    }

    private void readClockTestSizes() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId != cfgIdClock0Test) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdClock0Test);
        // Clock 0 (id 12) and clock 1 (id 13) use the same size-then-bytes layout and must appear
        // back to back.
        readTestBytes(reader.readValue(DataType.INT8U, "Clock0TestSize").getValue());
        cfgId = reader.readWord();
        if (cfgId != cfgIdClock1Test) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdClock1Test);
        readTestBytes(reader.readValue(DataType.INT8U, "Clock1TestSize").getValue());
    }

    private void readTestBytes(String sizeStr) throws SafetyloopException {
        // Integer.parseInt throws NumberFormatException, not SafetyloopException, if the value
        // string is not a decimal number; size 0 reads no bytes, size 5 reads five TestByte
        // values.
        int size = Integer.parseInt(sizeStr);
        for (int i = 0; i < size; i++) {
            reader.readValue(DataType.INT8U, "TestByte");
        }
    }

    private void readDefaultModules() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId != cfgIdDefaultModules) throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdDefaultModules);
        // start is taken before the length dword, so the length covers that dword, the module
        // count and all module records: with start 100 and length 40 the reader must end at 140.
        int start = reader.getIndex();
        long length = reader.readDword();
        log.trace(length);
        // With zero modules, only the length check below runs.
        int moduleCount = Integer.parseInt(reader.readValue(DataType.INT16U, "NbrDefaultModules").getValue());
        for (int i = 0; i < moduleCount; i++) {
            readModuleDefaults();
        }
        // Both too little and too much module data fail here, but only after all modules have been
        // read.
        if (reader.getIndex() != start + length) {
            throw new SafetyloopException("wrong length for defaults!");
        }

    }

    private void readModuleDefaults() throws SafetyloopException {
        // Module id and channel count are read before the length dword, so they lie outside the
        // span checked at the end of this method.
        int moduleId = Integer.parseInt(reader.readValue(DataType.INT16U, "ModuleId").getValue());
        int channelCount = Integer.parseInt(reader.readValue(DataType.INT8U, "NbrChannels").getValue());
        int start = reader.getIndex();
        long length = reader.readDword();
        log.trace(length);
        // The module id is tested once per channel, so a module with zero channels reads nothing
        // and its id is never tested; with one or more channels an unsupported id throws on the
        // first channel.
        for (int i = 0; i < channelCount; i++) {
            // Case labels are hex, but the exception message prints the id in decimal: 0xB00
            // appears as 2816.
            switch (moduleId) {
                case 0xB00: // ai
                case 0xB10:
                    readAiDefaults();
                    break;
                case 0xB01: // ai with extended process image
                case 0xB11:
                    readAiExtendedDefaults();
                    break;
                case 0xF01: // pvm
                case 0xF11:
                    readPvmDefaults();
                    break;
                case 0xF20: // ei
                    readEiDefaults();
                    break;
                case 0xF22: // fau
                case 0xF23:
                    readFauDefaults();
                    break;
                case 0xF24: // eicv
                    readEicvDefaults();
                    break;
                default:
                    throw new SafetyloopException("ModuleId " + moduleId + " not supported in MBUS_FS safetyloop!");
            }
        }
        // As in readDefaultModules, start is taken before the length dword: start 50 with length
        // 20 requires the reader at 70 after all channels.
        if (reader.getIndex() != start + length) {
            throw new SafetyloopException("wrong length for moduleid " + moduleId + " channel defaults!");
        }
    }

    //    Status (8-bit)
    private void readAiDefaults() throws SafetyloopException {
        // Per channel: a status byte then one INT16U process value; the extended variant below
        // adds a third INT16U test value.
        reader.readValue(DataType.INT8U, "AI-Default:Status0:Byte");
        reader.readValue(DataType.INT16U, "AI-Default:Pii0:Word");
    }

    private void readAiExtendedDefaults() throws SafetyloopException {
        reader.readValue(DataType.INT8U, "AI (extended process image) Default:Status0:Byte");
        reader.readValue(DataType.INT16U, "AI (extended process image) Default:Pii0:Word");
        reader.readValue(DataType.INT16U, "AI (extended process image) Default:TestValue:Word");
    }

    private void readPvmDefaults() throws SafetyloopException {
        // Per PVM channel the field order, including where the INT8U fields sit between the INT16U
        // ones, must match the stream exactly, since only the module length check at the end
        // catches a misalignment.
        reader.readValue(DataType.INT8U, "PVM-Default:Status0:Byte");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii0:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii1:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii2:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii3:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii4:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii5:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii6:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii7:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii8:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii9:Word");
        reader.readValue(DataType.INT8U, "PVM-Default:Pii10:Byte");
        reader.readValue(DataType.INT8U, "PVM-Default:Pii11:Byte");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii12:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Pii13:Word");
        reader.readValue(DataType.INT8U, "PVM-Default:Pii14:Byte");
        reader.readValue(DataType.INT8U, "PVM-Default:Control0:Byte");
        reader.readValue(DataType.INT8U, "PVM-Default:Control1:Byte");
        reader.readValue(DataType.INT8U, "PVM-Default:Control2:Byte");
        reader.readValue(DataType.INT16U, "PVM-Default:Control3:Word");
        reader.readValue(DataType.INT16U, "PVM-Default:Control4:Word");
    }

    private void readFauDefaults() throws SafetyloopException {
        // Every FAU field is INT8U: four status, one process input, two control and two process
        // output values per channel.
        reader.readValue(DataType.INT8U, "FAU-Default:Status0:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Status1:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Status2:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Status3:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Pii0:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Control0:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Control1:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Pio0:Byte");
        reader.readValue(DataType.INT8U, "FAU-Default:Pio1:Byte");
    }

    private void readEiDefaults() throws SafetyloopException {
        // EI layout: two status bytes, an INT16U process value, two control bytes, two INT16U
        // control values and a process output byte.
        reader.readValue(DataType.INT8U, "EI-Default:Status0:Byte");
        reader.readValue(DataType.INT8U, "EI-Default:Status1:Byte");
        reader.readValue(DataType.INT16U, "EI-Default:Pii0:Word");
        reader.readValue(DataType.INT8U, "EI-Default:Control0:Byte");
        reader.readValue(DataType.INT8U, "EI-Default:Control1:Byte");
        reader.readValue(DataType.INT16U, "EI-Default:Control2:Word");
        reader.readValue(DataType.INT16U, "EI-Default:Control3:Word");
        reader.readValue(DataType.INT8U, "EI-Default:Pio0:Byte");
    }

    private void readEicvDefaults() throws SafetyloopException {
        // Same layout as EI except for the extra INT32U Pii1 right after Pii0.
        reader.readValue(DataType.INT8U, "EICV-Default:Status0:Byte");
        reader.readValue(DataType.INT8U, "EICV-Default:Status1:Byte");
        reader.readValue(DataType.INT16U, "EICV-Default:Pii0:Word");
        reader.readValue(DataType.INT32U, "EICV-Default:Pii1:Double");
        reader.readValue(DataType.INT8U, "EICV-Default:Control0:Byte");
        reader.readValue(DataType.INT8U, "EICV-Default:Control1:Byte");
        reader.readValue(DataType.INT16U, "EICV-Default:Control2:Word");
        reader.readValue(DataType.INT16U, "EICV-Default:Control3:Word");
        reader.readValue(DataType.INT8U, "EICV-Default:Pio0:Byte");
    }
}
