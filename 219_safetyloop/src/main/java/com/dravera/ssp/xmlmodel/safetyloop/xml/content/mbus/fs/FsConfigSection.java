/*
 * Reads the FS section of an Mbus document into a RioMbusModel and flattens it into an ordered
 * list of typed values. getDocumentTree creates the model lazily. fillHandlers registers shared
 * handlers, grouped by value width plus LED and structure handlers, and each of them writes into
 * that model. collectEntries then appends, after the base entries, the byte counts, the FS cycle
 * time, the LED settings and the module count. Next come the activation and clock test bitmaps
 * packed eight per byte, and finally the analogue defaults per module and channel. The order in
 * which entries are added is the order they are emitted.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.fs;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent.AnalogueValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent.Int32ContentHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent.Int8ContentHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent.LedStatusHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent.ModuleTreeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueChannel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueModule;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueValue;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.InputClockPulse;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.OutputTests;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.RioMbusModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FsConfigSection extends AbstractDocumentReader
{

    /**
     * Created by getDocumentTree on first use and shared by every handler made in fillHandlers and
     * by collectEntries.
     */
    private RioMbusModel config;

    @Override
    protected DocumentModel getDocumentTree()
    {
        if (this.config == null)
        {
            this.config = new RioMbusModel();
        }
        return this.config;
    }

    @Override
    protected void fillHandlers(Map inMap)
    {
        // Int8: u8NoOutputBytes, u8NoInputBytes, u8NoOfOutput, u8NoOfInput, u8Clock,
        // u8NoOfData, u8Data, s8Data, u8NoModules

        Int8ContentHandler int8Handler = new Int8ContentHandler(config);
        // Every handler is built from config as it stands, so getDocumentTree must have created it
        // first. One handler instance serves all the element names mapped to it.
        inMap.put("u8NoOutputBytes", int8Handler);
        inMap.put("u8NoInputBytes", int8Handler);
        inMap.put("u8NoOfOutput", int8Handler);
        inMap.put("u8NoOfInput", int8Handler);
        inMap.put("u8Clock", int8Handler);
        inMap.put("u8NoOfData", int8Handler);
        inMap.put("u8Data", int8Handler);
        inMap.put("s8Data", int8Handler);
        inMap.put("u8NoModules", int8Handler);

        // Int16: u16NoAnalogueOutputBytes, u16NoAnalogueInputBytes,
        // u16NoPvmProduceBytes, u16ModuleNumber, u16Data, s16Data

        AnalogueValueHandler anaHandler = new AnalogueValueHandler(config);
        inMap.put("u16NoAnalogueOutputBytes", anaHandler);
        inMap.put("u16NoAnalogueInputBytes", anaHandler);
        inMap.put("u16NoPvmProduceBytes", anaHandler);
        inMap.put("u16ModuleNumber", anaHandler);
        inMap.put("u16Data", anaHandler);
        inMap.put("s16Data", anaHandler);

        // Int32: u32FSCycleTime, u32Data, s32Data

        Int32ContentHandler int32Handler = new Int32ContentHandler(config);
        inMap.put("u32FSCycleTime", int32Handler);
        inMap.put("u32Data", int32Handler);
        inMap.put("s32Data", int32Handler);

        // LED-States

        LedStatusHandler ledHandler = new LedStatusHandler(config);
        inMap.put("OperateReleaseLED", ledHandler);
        inMap.put("IndicateReleaseLED", ledHandler);
        inMap.put("IndicateErrorLEDInput", ledHandler);
        inMap.put("boDeactivationTest", ledHandler);
        inMap.put("boActivationTest", ledHandler);

        // Structures

        // Output tests, Output, Input clock pulse, Input , Analoque Defaults, Module
        // atModule, atChannel, atStatus, atPII, atControl, atPIO,

        ModuleTreeHandler treeHandler = new ModuleTreeHandler(config);
        inMap.put("RIO_MBUS_FS_CONTENT", treeHandler);
        inMap.put("tOutputTests", treeHandler);
        inMap.put("tOutput", treeHandler);
        inMap.put("tInputClockPulse", treeHandler);
        inMap.put("tInput", treeHandler);
        inMap.put("tAnalogueDefaults", treeHandler);
        inMap.put("atModule", treeHandler);
        inMap.put("atChannel", treeHandler);
        inMap.put("atStatus", treeHandler);
        inMap.put("atPII", treeHandler);
        inMap.put("atControl", treeHandler);
        inMap.put("atPIO", treeHandler);
    }

    @Override
    protected List collectEntries()
    {
        // This is the same object as the config field. super.collectEntries runs first, so the
        // base entries lead the list.
        RioMbusModel config = (RioMbusModel) this.getDocumentTree();
        List result = super.collectEntries();

        // Digital + Analog tags
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getDigitalOutputBytes(),
                        "NbrFsDigitalOutputBytes"));
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getDigitalInputBytes(),
                        "NbrFsDigitalInputBytes"));
        result.add(ValueFactory.create(ValueType.INT16U, config.getDetails().getAnalogOutputBytes(),
                        "NbrFsAnalogOutputBytes"));
        result.add(ValueFactory.create(ValueType.INT16U, config.getDetails().getAnalogInputBytes(),
                        "NbrFsAnalogInputBytes"));
        result.add(ValueFactory.create(ValueType.INT16U, config.getDetails().getPvmProduceBytes(),
                        "NbrPvmProduceBytes"));

        // timing parameter
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getFsCycleTime() / 1000L, "FsCycleTime"));

        // LEDs
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getOpReleaseLed(), "OpReleaseLed"));
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getIndReleaseLed(), "IndReleaseLed"));
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getIndErrorLed(), "IndErrorLed"));

        // Test patterns
        result.add(ValueFactory.create(ValueType.INT8U, config.getDetails().getFsModuleCount(), "NbrFsModules"));
        // Both helpers append to and return the same list, so the reassignment keeps the same
        // object. Activation bytes come before clock bytes.
        result = this.addActivationTests(result);
        result = this.addClockTests(result);

        // Default values
        int moduleCount = config.getDetails().getModules().size();
        // This count comes from the modules list, while NbrFsModules above comes from
        // getFsModuleCount; the two are separate values.
        result.add(ValueFactory.create(ValueType.INT16U, moduleCount, "NbrDefaultModules"));
        for (AnalogueModule analogModule : (LinkedList<AnalogueModule>) config.getDetails().getModules())
        {
            // getCount supplies the value written as ModuleId and also decides the default order
            // in collectDefaults.
            int moduleId = analogModule.getCount();

            result.add(ValueFactory.create(ValueType.INT16U, moduleId, "ModuleId"));
            int channelCount = analogModule.getItems().size();
            result.add(ValueFactory.create(ValueType.INT8U, channelCount, "NbrChannels"));
            for (AnalogueChannel channel : (Iterable<AnalogueChannel>) analogModule.getItems())
            {
                // Each channel's four default lists, flattened in an order that depends on the
                // module id.
                List defaultList = this.collectDefaults(channel, moduleId);
                for (AnalogueValue curAnalog : (List<AnalogueValue>) defaultList)
                {
                    // Values of any type other than INT8U, INT16U or INT32U are skipped, so
                    // NbrChannels counts channels, not written defaults.
                    if (curAnalog.getType() == ValueType.INT8U)
                        result.add(ValueFactory.create(ValueType.INT8U, curAnalog.getData(), "DefaultByte"));
                    else if (curAnalog.getType() == ValueType.INT16U)
                        result.add(ValueFactory.create(ValueType.INT16U, curAnalog.getData(), "DefaultWord"));
                    else if (curAnalog.getType() == ValueType.INT32U)
                        result.add(ValueFactory.create(ValueType.INT32U, curAnalog.getData(), "DefaultDouble"));
                }
            }
        }

        return result;
    }

    /**
     * Concatenates the channel's alpha, beta, gamma and delta lists. For module ids 0x0f22 and
     * 0x0f23 the order is beta, alpha, delta, gamma instead, so for those modules the first two
     * lists swap places and so do the last two.
     */
    private List collectDefaults(AnalogueChannel inChannel, int inModuleId)
    {
        List result = new ArrayList();
        if (inModuleId == 0x0f22 || inModuleId == 0x0f23)
        {
            result.addAll(this.copyItems(inChannel.getBetaList()));
            result.addAll(this.copyItems(inChannel.getAlphaList()));
            result.addAll(this.copyItems(inChannel.getDeltaList()));
            result.addAll(this.copyItems(inChannel.getGammaList()));
        }
        else
        {
            result.addAll(this.copyItems(inChannel.getAlphaList()));
            result.addAll(this.copyItems(inChannel.getBetaList()));
            result.addAll(this.copyItems(inChannel.getGammaList()));
            result.addAll(this.copyItems(inChannel.getDeltaList()));
        }

        return result; // List<AnalogueValue>
    }

    /**
     * Copies references into a new ArrayList; the AnalogueValue objects themselves are shared, not
     * cloned.
     */
    private Collection copyItems(List inSource)
    {
        List result = new ArrayList();

        for (AnalogueValue value : (List<AnalogueValue>) inSource)
        {
            result.add(value);
        }

        return result;
    }

    /**
     * Packs one bit per activation test, least significant bit first, eight tests per byte. flagB
     * fills the ActivationTestByte values and flagA fills the DeactivationTestByte values. Each
     * byte list is preceded by its byte count.
     */
    private List addActivationTests(List inBuffer)
    {
        int activationCount = this.config.getDetails().getActivationTests().size();
        int byteSize = 0;
        // Rounds up to whole bytes: 10 tests give 10 / 8 + 1 = 2, 16 tests give 2, and 0 give 0.
        // This matches the number of bytes produced below.
        if (activationCount % 8 == 0)
        {
            byteSize = activationCount / 8;
        }
        else
        {
            byteSize = (activationCount / 8) + 1;
        }

        int curPosition = 0;
        ArrayList listA = new ArrayList();
        ArrayList listB = new ArrayList();
        int testA = 0;
        int testB = 0;
        for (OutputTests curTest : (LinkedList<OutputTests>) this.config.getDetails().getActivationTests())
        {
            if (curTest.isFlagB())
            {
                testA |= 1 << curPosition;
            }
            else
            {
                // The byte is reset to 0 after each flush, so a false flag leaves its bit at 0.
                testA &= ~(1 << curPosition);
            }
            if (curTest.isFlagA())
            {
                testB |= 1 << curPosition;
            }
            else
            {
                testB &= ~(1 << curPosition);
            }
            curPosition++;

            // After the eighth test the byte is stored and the bit position restarts at 0.
            if (curPosition >= 8)
            {
                listA.add(testA);
                listB.add(testB);
                curPosition = 0;
                testA = 0;
                testB = 0;
            }
        }

        // Stores a partly filled last byte: with 10 tests the final byte holds bits 0 and 1 only.
        if (curPosition > 0)
        {
            listA.add(testA);
            listB.add(testB);
        }

        // With no tests both sizes are written as 0 and no bytes follow.
        inBuffer.add(ValueFactory.create(ValueType.INT8U, byteSize, "ActivationTestSize"));
        for (Integer value : (ArrayList<Integer>) listA)
        {
            inBuffer.add(ValueFactory.create(ValueType.INT8U, value.intValue(), "ActivationTestByte"));
        }
        inBuffer.add(ValueFactory.create(ValueType.INT8U, byteSize, "DeactivationTestSize"));
        for (Integer value : (ArrayList<Integer>) listB)
        {
            inBuffer.add(ValueFactory.create(ValueType.INT8U, value.intValue(), "DeactivationTestByte"));
        }

        return inBuffer;
    }

    /**
     * Packs clock tests the same way, eight per byte with the least significant bit first,
     * choosing the bitmap by getSecond.
     */
    private List addClockTests(List inBuffer)
    {
        int clockTestCount = this.config.getDetails().getClockTests().size();
        int byteSize = 0;
        if (clockTestCount % 8 == 0)
        {
            byteSize = clockTestCount / 8;
        }
        else
        {
            byteSize = (clockTestCount / 8) + 1;
        }
        ArrayList clock0 = new ArrayList();
        ArrayList clock1 = new ArrayList();
        int curPos = 0;
        int test0 = 0;
        int test1 = 0;
        for (InputClockPulse curTest : (LinkedList<InputClockPulse>) this.config.getDetails().getClockTests())
        {
            // getSecond 0 sets the bit in clock0, 1 sets it in clock1, and any other value leaves
            // both bits clear. For seconds 0, 1, 2 this gives clock0 = 1 and clock1 = 2.
            if (curTest.getSecond() == 0)
            {
                test0 |= 1 << curPos;
                test1 &= ~(1 << curPos);
            }
            else
            {
                if (curTest.getSecond() == 1)
                {
                    test0 &= ~(1 << curPos);
                    test1 |= 1 << curPos;
                }
                else
                {
                    test0 &= ~(1 << curPos);
                    test1 &= ~(1 << curPos);
                }
            }
            curPos++;
            if (curPos >= 8)
            {
                clock0.add(test0);
                clock1.add(test1);
                test0 = 0;
                test1 = 0;
                curPos = 0;
            }
        }
        // The partial last byte is stored as above, so each list holds byteSize values.
        if (curPos > 0)
        {
            clock0.add(test0);
            clock1.add(test1);
        }

        // Clock0's size and bytes come before Clock1's, and each size equals the rounded-up byte
        // count.
        inBuffer.add(ValueFactory.create(ValueType.INT8U, byteSize, "Clock0TestSize"));
        for (Integer value : (ArrayList<Integer>) clock0)
        {
            inBuffer.add(ValueFactory.create(ValueType.INT8U, value.intValue(), "Clock0TestByte"));
        }
        inBuffer.add(ValueFactory.create(ValueType.INT8U, byteSize, "Clock1TestSize"));
        for (Integer value : (ArrayList<Integer>) clock1)
        {
            inBuffer.add(ValueFactory.create(ValueType.INT8U, value.intValue(), "Clock1TestByte"));
        }

        return inBuffer;
    }

}
