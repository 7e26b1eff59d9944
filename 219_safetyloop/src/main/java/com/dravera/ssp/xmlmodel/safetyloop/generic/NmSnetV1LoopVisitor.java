/*
 * Turns a JDOM network-configuration document into a flat, ordered list of typed values.
 * collectEntries stores the root, creates a fresh result list and has an NmSnetConfigV1 accept
 * this visitor, which leads to visitConfig. visitConfig writes header IDs and common settings,
 * parses the dataflow block into a DataflowBlock through the visit methods, then writes rx SPDOs,
 * the SHB producer, tx SPDOs, byte mappings, SHB consumers, expected responses, memory sizes and
 * per-packet data entries. Call order matters: computeLayout reads the parsed dataflow and
 * advances shared memory counters, and writeMappings and writeDataEntries reuse the packet lists
 * built earlier. currentElement is a shared cursor that the visit methods move and restore.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ElementVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom2.Element;

/**
 * Visitor that fills both the dataflow model and the result list; one instance keeps its state
 * between calls, and visitConfig resets the layout counters and packet lists at its start.
 */
public class NmSnetV1LoopVisitor implements ElementVisitor {

    /**
     * 0 makes addMapping list byte indices in descending order and 1 in ascending order; with any
     * other value addMapping records no indices, but it still returns the size.
     */
    private int direction;
    private int channel;
    private Element document;
    private Element dataFlowBlock;
    private Element currentElement;
    /**
     * Output of collectEntries; the order in which values are appended is the order of the
     * produced layout.
     */
    private Vector results;

    /**
     * Stays null unless the rx list declares more than zero SPDOs; it keeps document order, which
     * writeMappings and writeDataEntries depend on.
     */
    private Vector rxPackets;
    /**
     * May already contain the SHB producer before the tx SPDOs are appended, because
     * writeShbProducer runs first.
     */
    private Vector txPackets;
    private Vector shbConsumers;
    private ShbProducer shbProducer;
    private Vector shbExpectedResponses;
    private Common common;
    private DataflowBlock dataFlow;
    /**
     * Running total of mapped bytes over matched productions; each rx packet stores the value it
     * sees as its index into the rx mapping work table.
     */
    private long productionOffset;
    /**
     * Next free byte in production memory; unlike productionOffset it also counts the unmapped
     * byte reserved for external packets.
     */
    private long productionMemSize;
    /**
     * Next free byte in consumption memory, shared by the SHB producer and the tx SPDOs in the
     * order they are laid out.
     */
    private long consumptionMemSize;
    /**
     * Counts BOOL elements so that every eight of them share one byte; computeLayout resets it for
     * each packet.
     */
    private long boolBitCount;

    public NmSnetV1LoopVisitor(int multicastDirection, int channelNumber) {
        direction = multicastDirection;
        channel = channelNumber;
    }

    /**
     * Replaces results on every call, so a returned list is not changed by a later call.
     */
    public List collectEntries(Element element) throws SafetyloopException {
        document = element;
        results = new Vector();
        new NmSnetConfigV1().accept(this);
        return results;
    }

    /**
     * Each mandatory block is read with chained getChild calls, so a missing DocumentContent,
     * DocumentContentAny, SSP_NM_CONFIG_SNET or header child ends in a NullPointerException.
     */
    public void visitConfig(NmSnetConfigV1 config) throws SafetyloopException {
        Element documentContent = document.getChild("DocumentContent");
        Element documentContentAny = documentContent.getChild("DocumentContentAny");
        Element ssp_nm_config_snet = documentContentAny.getChild("SSP_NM_CONFIG_SNET");
        Element snetCommon = ssp_nm_config_snet.getChild("SSP_NM_COMMON_CONFIGURATION");
        Element fs = ssp_nm_config_snet.getChild("SSP_NM_FS_CONFIGURATION");

        Element dataflowBlock = null;
        Element framework = null;
        Element reconnect = null;
        Element rxSpdos = null;
        Element txSpdos = null;
        Element externalHeartbeats = null;
        Element shbConsumerList = null;
        Element shbProducerConfig = null;
        Element shbExpectedResponses = null;
        // The FS block is optional; without it every FS-derived element stays null, and the later
        // writers skip their sections.
        if (fs != null) {
            framework = fs.getChild("SSP_NM_FS_COM_FRAMEWORK_INTERFACE");
            if (framework != null) {
                dataflowBlock = framework.getChild("DATAFLOWBLOCK");
            }
            Element spdos = fs.getChild("SSP_NM_FS_SPDO_CONFIGURATION");
            if (spdos != null) {
                rxSpdos = spdos.getChild("FS_RX_SPDOlist");
                txSpdos = spdos.getChild("FS_TX_SPDOlist");
            }
            Element expectedResponses = fs.getChild("SSP_NM_FS_SHEARTBEAT_CONFIGURATION");
            if (expectedResponses != null) {
                shbConsumerList = expectedResponses.getChild("FS_SHBConsumerList");
                shbProducerConfig = expectedResponses.getChild("FS_SHBProducerConfiguration");
                shbExpectedResponses = expectedResponses.getChild("FS_SHBExpectedResponseList");
            }
        }

        // document root info
        addStringEntry(ValueType.SSP_ID,
                       document.getChild("DocumentRootInfo").getChild("BlockID").getChild("SSPIDMD5").
                       getTextTrim(), "DocumentRootInfo");
        // Long.parseLong throws NumberFormatException when the version text is not a plain decimal
        // number.
        addLongEntry(ValueType.INT32U,
                     Long.parseLong(document.getChild("DocumentRootInfo").
                                    getChild("BlockVersion").getTextTrim()), "DocumentRootInfo");
        // document header info
        addStringEntry(ValueType.SSP_ID,
                       document.getChild("DocumentHeader").getChild("DocumentHeaderBlockInfo").getChild(
                               "BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentHeaderInfo");
        addLongEntry(ValueType.INT32U,
                     Long.parseLong(document.getChild("DocumentHeader").getChild("DocumentHeaderBlockInfo").
                                    getChild("BlockVersion").getTextTrim()), "DocumentHeaderInfo");
        addStringEntry(ValueType.SSP_ID,
                       document.getChild("DocumentHeader").getChild("DocumentType").getChild("SSPIDMD5").
                       getTextTrim(), "DocumentTypeID");
        // The document name is written with "_trans" appended, e.g. "Loop" becomes "Loop_trans".
        addStringEntry(ValueType.STRING,
                       document.getChild("DocumentHeader").getChild("DocumentName").getTextTrim() + "_trans",
                       "DocumentName");
        // document content root info
        addStringEntry(ValueType.SSP_ID,
                       documentContent.getChild("DocumentContentRootInfo").getChild(
                               "BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentRootInf");
        addLongEntry(ValueType.INT32U,
                     Long.parseLong(documentContent.getChild("DocumentContentRootInfo").getChild(
                             "BlockVersion").getTextTrim()), "DocumentRootInf");
        // fsst
        addStringEntry(ValueType.STRING, "fs", "fsst");
        // channel id
        addStringEntry(ValueType.STRING, Long.toString(channel), "chid");

        // Resets the layout state so that a second call on the same visitor starts again at memory
        // offset zero.
        productionOffset = 0;
        productionMemSize = 0;
        consumptionMemSize = 0;
        rxPackets = null;
        txPackets = null;
        dataFlow = null;
        // Must run first: later timeouts and receive thresholds read common.startTime,
        // common.ticks and common.count.
        writeCommon(snetCommon, fs, framework);
        writeReconnect(fs);
        writeExternalHeartbeats(shbConsumerList);
        // process the dataflow block
        dataFlowBlock = dataflowBlock;
        // The dataflow has to be parsed before the SPDOs are written, because computeLayout
        // searches it; without a block, computeLayout matches nothing and the packets get no
        // mappings.
        if (dataFlowBlock != null) {
            dataFlow = new DataflowBlock();
            visitDataflow(dataFlow);
        }
        writeRxSpdos(rxSpdos);
        // Runs before writeTxSpdos so the producer comes first in txPackets and takes the first 9
        // bytes of consumption memory after any earlier layout.
        writeShbProducer(shbProducerConfig);
        writeTxSpdos(txSpdos);
        if (fs != null) {
            // Mappings are written only with an FS block, after both packet lists are complete.
            writeMappings();
        }
        writeShbConsumers(shbConsumerList);
        writeShbExpectedResponses(shbExpectedResponses);
        if (dataFlowBlock != null) {
            // The totals are final only here, after every rx and tx layout has advanced the
            // counters.
            addLongEntry(ValueType.INT32U, productionMemSize, "production mem size");
            addLongEntry(ValueType.INT32U, consumptionMemSize, "consumption mem size");
        }
        // Comes last and reuses the offsets and sizes that computeLayout stored on each packet.
        writeDataEntries();
    }

    /**
     * common.startTime takes the base cycle time, common.endTime the protocol version,
     * common.cycleTime the safe ID, common.ticks the timeout tolerance and common.count the resend
     * count plus one; e.g. 2 resends give 3.
     */
    private void writeCommon(Element snetCommon, Element fs, Element framework) {
        common = new Common(this);
        common.startTime = Long.parseLong(snetCommon.getChild("u32BaseCycleTime").getTextTrim());
        common.endTime = Long.parseLong(snetCommon.getChild("u32SnetProtocolVersion").getTextTrim());
        if (fs != null) {
            common.cycleTime = Long.parseLong(fs.getChild("SSP_NM_FS_u16SafeID").getTextTrim());
            if (framework != null) {
                common.ticks = Long.parseLong(framework.getChild("u32TimeOutTolerance").getTextTrim());
                // The added one makes count the total number of transmissions, the first send plus
                // its resends.
                common.count = Long.parseLong(framework.getChild("u32NumberOfResends").getTextTrim()) + 1;
            }
            common.label = fs.getChild("SSP_NM_FS_tProject_ID").getChild("SSPIDMD5").getTextTrim();
        }
        addLongEntry(ValueType.INT32U, common.startTime, "Base cycle time");
        addLongEntry(ValueType.INT32U, common.endTime, "Snet protocol version");
        if (fs != null) {
            addLongEntry(ValueType.INT16U, common.cycleTime, "SID");
            addStringEntry(ValueType.SSP_ID, common.label, "ProjectID");
        }
    }

    /**
     * When the FS block exists, the reconnect configuration is mandatory; if it is missing,
     * getChild returns null and the chained call throws.
     */
    private void writeReconnect(Element fs) {
        long dummy = 0;
        if (fs != null) {
            dummy = Long.parseLong(fs.getChild("SSP_NM_FS_RECONNECT_CONFIGURATION").
                                   getChild("u32Waittime").getTextTrim());
            addLongEntry(ValueType.INT32U, dummy, "Reconnect waittime");
        }
    }

    /**
     * Writes how many consumers have boIsExternal exactly "1", then their packet numbers in
     * document order; for example, flags 1,0,1 on packets 5,6,7 give a count of 2 followed by 5
     * and 7.
     */
    private void writeExternalHeartbeats(Element shbConsumerList) {
        Element fsSHBConsumer = null;
        long externalHeartbeatCount = 0;
        Vector hbtNumbers = new Vector();
        if (shbConsumerList != null) {
            List consumers = shbConsumerList.getChildren("FS_SHBConsumer");
            if (consumers != null) {
                for (Iterator iter = consumers.iterator(); iter.hasNext(); ) {
                    fsSHBConsumer = (Element) iter.next();
                    Element element = fsSHBConsumer.getChild("boIsExternal");
                    boolean boIsExternal = element.getTextTrim().equals("1");
                    element = fsSHBConsumer.getChild("u16SHBPacketNumber");
                    long u16SHBPacketNumber = Long.parseLong(element.getTextTrim());
                    if (boIsExternal == true) {
                        hbtNumbers.add(Long.valueOf(u16SHBPacketNumber));
                        externalHeartbeatCount++;
                    }
                }
                // The count is written even when no consumer is external, giving a single 0.
                addLongEntry(ValueType.INT16U, externalHeartbeatCount, "FsExternalHbtCount");
                for (Long hbt : (Vector<Long>) hbtNumbers) {
                    addLongEntry(ValueType.INT16U, hbt, "FsExternalHbtPacketNo");
                }
            }
        }
    }

    /**
     * The declared count only decides whether the block is processed; the loop then walks every
     * RXSPDO child, whatever that count says.
     */
    private void writeRxSpdos(Element rxSpdos) {
        if ((rxSpdos != null) &&
            (Long.parseLong(rxSpdos.getChild("u16NumberRXSPDOs").getTextTrim()) > 0)) {
            rxPackets = new Vector();
            List spdos = rxSpdos.getChildren("RXSPDO");
            int spdo = 0;
            for (Iterator iter = spdos.iterator(); iter.hasNext(); ) {
                RxPacketConfig item = new RxPacketConfig(this);
                Element element = (Element) iter.next();
                item.timeout = Long.parseLong(element.getChild("u16SPDONumber").getTextTrim()); // packet number
                item.order = Long.parseLong(element.getChild("u32PID").getTextTrim()); // pid
                item.cycleTime2 = Long.parseLong(element.getChild("u16ProducerSid").getTextTrim());
                // The timeout in base cycles is scaled by the cycle time and the tolerance
                // percentage, with integer division: 10 cycles × 1000 × (100+20) / 100 gives
                // 12000.
                item.timeout2 = (Long.parseLong(element.getChild("u16Timeout").getTextTrim()) *
                                 common.startTime *
                                 (100 + common.ticks)) / 100;
                // period holds the boIsExternal value; only the exact value 1 counts as external.
                item.period = Long.parseLong(element.getChild("boIsExternal").getTextTrim());
                boolean isExternal = (item.period == 1);
                // production
                item.name = element.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim();
                // Assigns the packet its offsets into production memory and builds its byte
                // mapping from the matching production.
                computeLayout(item, "prod");
                // consumption
                if (!isExternal) {
                    item.label = element.getChild("tSenderConsumption").getChild("tConsumption_ID").
                                 getChild("SSPIDMD5").getTextTrim();
                }
                // IP
                item.name2 = element.getChild("tIPv4Address").getTextTrim();
                rxPackets.add(item);
            }
            // Only a clone is sorted, so rxPackets keeps document order for the mapping and data
            // sections that must follow the layout order.
            Vector clone = (Vector) rxPackets.clone();
            Collections.sort(clone, new PacketComparator(this));
            for (RxPacketConfig packet : (Vector<RxPacketConfig>) clone) {
                addLongEntry(ValueType.INT16U, packet.timeout, "packet number");
                addLongEntry(ValueType.INT32U, packet.order, "pid");
                // Always false, so every packet gets 0 here.
                boolean isCdcl = false;
                addLongEntry(ValueType.TBOOL, isCdcl ? 1 : 0, "is cdcl");
                addLongEntry(ValueType.INT16U, packet.cycleTime2, "sid");
                addLongEntry(ValueType.INT8U, common.count, "number of receivethreshold");
                addLongEntry(ValueType.INT32U, packet.timeout2, "timeout");
                addLongEntry(ValueType.INT8U, packet.offset, "number of mapped bytes");
                // length holds the productionOffset value that computeLayout recorded for this
                // packet.
                addLongEntry(ValueType.INT16U, packet.length, "index in rx mapping work table");
            }
        }
    }

    /**
     * The table below is written even when there are no tx SPDOs, as long as the SHB producer was
     * added to txPackets.
     */
    private void writeTxSpdos(Element txSpdos) {
        if ((txSpdos != null) &&
            (Long.parseLong(txSpdos.getChild("u16NumberTXSPDOs").getTextTrim()) > 0)) {
            if (txPackets == null) {
                txPackets = new Vector();
            }
            List spdos = txSpdos.getChildren("TXSPDO");
            for (Iterator iter = spdos.iterator(); iter.hasNext(); ) {
                TxPacketConfig item = new TxPacketConfig(this);
                Element element = (Element) iter.next();
                item.timeout = Long.parseLong(element.getChild("u16SPDONumber").getTextTrim()); // packet number
                item.order = Long.parseLong(element.getChild("u32PID").getTextTrim()); // pid
                item.sendTime = Long.parseLong(element.getChild("u16CycleMultiplier").getTextTrim());
                item.sendCount = 0;
                item.period = Long.parseLong(element.getChild("boIsExternal").getTextTrim());
                // consumption
                element = element.getChild("tConsumption_ID").getChild("SSPIDMD5");
                item.name = element.getTextTrim();
                computeLayout(item, "cons");
                txPackets.add(item);
            }
        }
        if (txPackets != null) {
            for (TxPacketConfig packet : (Vector<TxPacketConfig>) txPackets) {
                addLongEntry(ValueType.INT16U, packet.timeout, "packet number");
                // The pid is split into three bytes from high to low, e.g. 0x123456 gives 0x12,
                // 0x34, 0x56; bits above bit 23 are dropped.
                addLongEntry(ValueType.INT8U, (packet.order >> 16) & 255, "packet header");
                addLongEntry(ValueType.INT8U, (packet.order >> 8) & 255, "packet header");
                addLongEntry(ValueType.INT8U, packet.order & 255, "packet header");
                // Derived from the mapped byte count plus 7: 5 mapped bytes give (5+7)*2+4 = 28,
                // and the 9-byte SHB producer gives 36.
                addLongEntry(ValueType.INT8U,
                             ((packet.offset + 2 + 1 + 4) * 2) + 4, "packet header");
                boolean isCdcl = false;
                addLongEntry(ValueType.TBOOL, isCdcl ? 1 : 0, "is cdcl");
                addLongEntry(ValueType.INT16U, packet.sendTime, "multiplier");
                addLongEntry(ValueType.INT16U, packet.sendCount, "offset");
                addLongEntry(ValueType.INT16U, packet.length, "index in tx mapping work table");
                addLongEntry(ValueType.INT8U, packet.offset, "number of mapped bytes");
            }
        }
    }

    /**
     * The list is sorted in place; both output loops then use that same sorted order, so the
     * response pids line up with the table above them.
     */
    private void writeShbConsumers(Element shbConsumerList) {
        Element fsSHBConsumer = null;
        if ((shbConsumerList != null) &&
            (Long.parseLong(shbConsumerList.getChild("u32NumberOfElements").getTextTrim()) > 0)) {
            shbConsumers = new Vector();
            List consumers = shbConsumerList.getChildren("FS_SHBConsumer");
            for (Iterator iter = consumers.iterator(); iter.hasNext(); ) {
                ShbConsumer item = new ShbConsumer(this);
                fsSHBConsumer = (Element) iter.next();
                Element element = fsSHBConsumer.getChild("u16SHBPacketNumber");
                item.timeout = Long.parseLong(element.getTextTrim()); // packet number
                element = fsSHBConsumer.getChild("u32SHBPid");
                item.order = Long.parseLong(element.getTextTrim()); // pid
                element = fsSHBConsumer.getChild("u16ProducerSid");
                item.cycleTime3 = Long.parseLong(element.getTextTrim()); //sid
                element = fsSHBConsumer.getChild("u16Timeout");
                item.timeout3 = (Long.parseLong(element.getTextTrim()) *
                                 common.startTime *
                                 (100 + common.ticks)) / 100;
                element = fsSHBConsumer.getChild("u32ResponsePid");
                item.deadline = Long.parseLong(element.getTextTrim()); // shb send response pid
                shbConsumers.add(item);
            }
            Collections.sort(shbConsumers, new PacketComparator(this));
            for (ShbConsumer shb : (Vector<ShbConsumer>) shbConsumers) {
                addLongEntry(ValueType.INT16U, shb.timeout, "packet number");
                addLongEntry(ValueType.INT32U, shb.order, "pid");
                boolean isCdcl = false;
                addLongEntry(ValueType.TBOOL, isCdcl ? 1 : 0, "is cdcl");
                addLongEntry(ValueType.INT16U, shb.cycleTime3, "sid");
                // Here the threshold is common.count minus one, which is the plain resend count.
                addLongEntry(ValueType.INT8U, common.count - 1, "number of receivethreshold");
                addLongEntry(ValueType.INT32U, shb.timeout3, "timeout");
            }
            for (ShbConsumer shb : (Vector<ShbConsumer>) shbConsumers) {
                addLongEntry(ValueType.INT32U, shb.deadline, "shb send response pid");
            }
        }
    }

    /**
     * Lays out the producer as 9 bytes of consumption memory: first the 0xffffffff marker, which
     * addMapping counts as one byte, then eight single bytes; with consumptionMemSize at 4 and
     * direction 0 the entries are the marker and then 5 through 12, and consumptionMemSize ends at
     * 13.
     */
    private void writeShbProducer(Element shbProducerConfig) {
        if (shbProducerConfig != null) {
            if (txPackets == null) {
                txPackets = new Vector();
            }
            shbProducer = new ShbProducer(this);
            // Packet number 0 makes writeDataEntries skip the producer.
            shbProducer.timeout = 0; // packet number
            shbProducer.order = Long.parseLong(shbProducerConfig.getChild("u32Pid").getTextTrim()); // pid
            shbProducer.sendTime = Long.parseLong(
                    shbProducerConfig.getChild("u16CycleMultiplier").getTextTrim());
            shbProducer.sendCount = 0;
            // Memory start is recorded before the loop advances consumptionMemSize.
            shbProducer.length = consumptionMemSize;
            boolBitCount = 0;
            long dummy = 0;
            for (int i = 0; i < 9; i++) {
                if (i == 0) {
                    dummy = 0xffffffffL;
                    dummy = addMapping(dummy, shbProducer, consumptionMemSize);
                } else {
                    dummy = 1;
                    dummy = addMapping(dummy, shbProducer, consumptionMemSize);
                }
                consumptionMemSize += dummy;
                shbProducer.offset += dummy;
            }
            txPackets.add(shbProducer);
        }
    }

    /**
     * The parameter hides the field of the same name, so the list is stored through
     * this.shbExpectedResponses.
     */
    private void writeShbExpectedResponses(Element shbExpectedResponses) {
        Element fsShbExpectedResp = null;
        if ((shbExpectedResponses != null) &&
            (Long.parseLong(shbExpectedResponses.getChild("u32NumberOfElements").getTextTrim()) > 0)) {
            this.shbExpectedResponses = new Vector();
            List responses = shbExpectedResponses.getChildren("FS_SHBExpectedResponse");
            for (Iterator iter = responses.iterator(); iter.hasNext(); ) {
                ShbExpectedResponse item = new ShbExpectedResponse(this);
                fsShbExpectedResp = (Element) iter.next();
                Element element = fsShbExpectedResp.getChild("u16SHBPacketNumber");
                item.timeout = Long.parseLong(element.getTextTrim()); // packet number
                element = fsShbExpectedResp.getChild("u32ResponsePID");
                item.order = Long.parseLong(element.getTextTrim()); // pid
                element = fsShbExpectedResp.getChild("u16ResponseSenderSid");
                item.cycleTime4 = Long.parseLong(element.getTextTrim());
                element = fsShbExpectedResp.getChild("u32MaximumDelay");
                // responseCode holds the maximum delay read from the document, and it is written
                // last in each row.
                item.responseCode = Long.parseLong(element.getTextTrim());
                this.shbExpectedResponses.add(item);
            }
            Collections.sort(this.shbExpectedResponses, new PacketComparator(this));
            for (ShbExpectedResponse shb : (Vector<ShbExpectedResponse>) this.shbExpectedResponses) {
                addLongEntry(ValueType.INT16U, shb.timeout, "packet number");
                addLongEntry(ValueType.INT32U, shb.order, "pid");
                boolean isCdcl = false;
                addLongEntry(ValueType.TBOOL, isCdcl ? 1 : 0, "is cdcl");
                addLongEntry(ValueType.INT16U, shb.cycleTime4, "sid");
                addLongEntry(ValueType.INT8U, common.count - 1, "number of receivethreshold");
                // The timeout column is always written as 0 for expected responses.
                addLongEntry(ValueType.INT32U, 0, "timeout");
                addLongEntry(ValueType.INT32U, shb.responseCode, "maximum delay");
            }
        }
    }

    /**
     * Writes one block per rx packet in document order, then one per tx packet whose packet number
     * is above zero, which leaves out the SHB producer and any SPDO numbered 0.
     */
    private void writeDataEntries() {
        // Fixed ID written as the sender consumption for rx packets that are not marked period 0.
        String sender = "9bed494de721afca";

        if (rxPackets != null) {
            for (RxPacketConfig packet : (Vector<RxPacketConfig>) rxPackets) {
                addLongEntry(ValueType.INT16U, packet.timeout, "packet number");
                addStringEntry(ValueType.SSP_ID, packet.name, "Production ID");
                addLongEntry(ValueType.TBOOL, packet.period, "is external");
                addLongEntry(ValueType.INT32U, packet.order, "pid");
                // lastSent is the start in production memory, and lastRun is the size including
                // the byte reserved for external packets.
                addLongEntry(ValueType.INT32U, packet.lastSent, "mem offset");
                addLongEntry(ValueType.INT32U, packet.lastRun, "mem size");
                if (packet.period == 0) {
                    addStringEntry(ValueType.SSP_ID, packet.label, "sender consumption ID");
                } else {
                    addStringEntry(ValueType.SSP_ID, sender, "sender consumption ID");
                }
                addStringEntry(ValueType.IPv4address, packet.name2, "ip address");
                addLongEntry(ValueType.INT16U, packet.cycleTime2, "sid");
            }
        }
        if (txPackets != null) {
            for (TxPacketConfig packet : (Vector<TxPacketConfig>) txPackets) {
                if (packet.timeout > 0) {
                    addLongEntry(ValueType.INT16U, packet.timeout, "packet number");
                    addStringEntry(ValueType.SSP_ID, packet.name, "consumption id");
                    addLongEntry(ValueType.TBOOL, packet.period, "is external");
                    // For tx packets, length holds the start in consumption memory and offset
                    // holds the mapped size.
                    addLongEntry(ValueType.INT32U, packet.length, "mem offset");
                    addLongEntry(ValueType.INT32U, packet.offset, "mem size");
                }
            }
        }
    }

    /**
     * Writes the rx byte indices in document order, then a 0xfffffffe terminator, then the tx
     * indices with the SHB producer first when present, then a second terminator; both terminators
     * are written even when a list is null.
     */
    private void writeMappings() {
        long dummy = 0;
        Vector map;
        if (rxPackets != null) {
            for (Iterator iter = rxPackets.iterator(); iter.hasNext(); ) {
                RxPacketConfig spdo = (RxPacketConfig) iter.next();
                map = spdo.entries;
                for (Iterator x = map.iterator(); x.hasNext(); ) {
                    dummy = ((Long) x.next()).longValue();
                    addLongEntry(ValueType.INT32U, dummy, "mapping");
                }
            }
        }
        dummy = 0xfffffffeL;
        addLongEntry(ValueType.INT32U, dummy, "mapping");
        if (txPackets != null) {
            for (Iterator iter = txPackets.iterator(); iter.hasNext(); ) {
                TxPacketConfig tx = (TxPacketConfig)iter.next();
                map = tx.entries;
                for (Iterator x = map.iterator(); x.hasNext(); ) {
                    dummy = ((Long)x.next()).longValue();
                    addLongEntry(ValueType.INT32U, dummy, "mapping");
                }
            }
        }
        dummy = 0xfffffffeL;
        addLongEntry(ValueType.INT32U, dummy, "mapping");
    }

    /**
     * Reads every production or consumption whose ID equals item.name and lays out its elements at
     * the current memory counter, recording the start, the size and the byte mapping on the item.
     * Any BOOL packing from an earlier packet is dropped here, since boolBitCount restarts at 0.
     */
    private void computeLayout(PacketConfig item, String event) {
        List elements = null;
        long size = 0;
        long offset = 0;
        boolBitCount = 0;

        if (dataFlow != null) {
            if (event.equals("prod")) {
                List productions = dataFlow.getProductions();
                for (Iterator iter = productions.iterator(); iter.hasNext(); ) {
                    Production e = (Production) iter.next();
                    // Every matching production is processed, so a duplicated ID lays out the
                    // packet again and overwrites the earlier values.
                    if (e.getID().equals(item.name)) {
                        item.length = productionOffset;
                        item.lastSent = productionMemSize;
                        // build mapping
                        if (0 == item.period) {
                            offset = 2;
                            offset = addMapping(offset, item, productionMemSize);
                            productionMemSize += offset;
                            size += offset;
                        }
                        elements = e.getElements();
                        for (Iterator ex = elements.iterator(); ex.hasNext(); ) {
                            // special case for external packets
                            ProductionElement pe = (ProductionElement) ex.next();
                            // For an external packet, an element whose index is exactly "0"
                            // reserves one byte of memory but gets no mapping and does not add to
                            // size.
                            if ((1 == item.period) &&
                                (0 == pe.getIndex().compareTo("0"))) {
                                productionMemSize += 1;
                                continue;
                            }
                            offset = sizeOfType(pe.getType());
                            offset = addMapping(offset, item, productionMemSize);
                            productionMemSize += offset;
                            size += offset;
                        }
                        item.offset = size;
                        productionOffset += size;
                        item.lastRun = size;
                        // special case for external packets
                        if (1 == item.period) {
                            item.lastRun += 1;
                        }
                    }
                }
            } else if (event.equals("cons")) {
                List consumptions = dataFlow.getConsumptions();
                for (Iterator iter = consumptions.iterator(); iter.hasNext(); ) {
                    Consumption e = (Consumption) iter.next();
                    if (e.getID().equals(item.name)) {
                        // Consumption layouts only record the start and the size; they do not
                        // advance productionOffset and have no external skip.
                        item.length = consumptionMemSize;
                        // build mapping
                        if (0 == item.period) {
                            offset = 2;
                            offset = addMapping(offset, item, consumptionMemSize);
                            consumptionMemSize += offset;
                            size += offset;
                        }
                        elements = e.getElements();
                        for (Iterator ex = elements.iterator(); ex.hasNext(); ) {
                            ConsumptionElement pe = (ConsumptionElement) ex.next();
                            offset = sizeOfType(pe.getType());
                            offset = addMapping(offset, item, consumptionMemSize);
                            consumptionMemSize += offset;
                            size += offset;
                        }
                        item.offset = size;
                    }
                }
            }
        }
    }

    /**
     * Appends the byte indices memOffset to memOffset+offset-1 to the item's entries and returns
     * how many bytes were taken. With offset 4 and memOffset 20, direction 0 gives 23,22,21,20 and
     * direction 1 gives 20,21,22,23. An offset of 0 adds nothing. The 0xffffffff marker is stored
     * itself and counts as one byte.
     */
    private long addMapping(long offset, PacketBase item, long memOffset) {
        if (offset == 0xffffffffL) {
            item.entries.add(Long.valueOf(offset));
            offset = 1;
        } else if (direction == 0) { // descending memory offsets
            for (long u = offset; u > 0; u--) {
                item.entries.add(Long.valueOf(memOffset + u - 1));
            }
        } else if (direction == 1) { // ascending memory offsets
            for (long u = 0; u < offset; u++) {
                item.entries.add(Long.valueOf(memOffset + u));
            }
        }
        return offset;
    }

    /**
     * Returns the byte size of an element type; an unknown type returns 0, so it takes no memory
     * and gets no mapping.
     */
    private long sizeOfType(String type) {
        long dummy = 0;

        if (type.equals("SINT")) {
            dummy = 1;
        } else if (type.equals("INT")) {
            dummy = 2;
        } else if (type.equals("DINT")) {
            dummy = 4;
        } else if (type.equals("LINT")) {
            dummy = 8;
        } else if (type.equals("USINT")) {
            dummy = 1;
        } else if (type.equals("UINT")) {
            dummy = 2;
        } else if (type.equals("UDINT")) {
            dummy = 4;
        } else if (type.equals("ULINT")) {
            dummy = 8;
        } else if (type.equals("FIXED")) {
            dummy = 4;
        } else if (type.equals("LFIXED")) {
            dummy = 8;
        } else if (type.equals("REAL")) {
            dummy = 4;
        } else if (type.equals("LREAL")) {
            dummy = 8;
        } else if (type.equals("BOOL")) {
            // Only the first BOOL of each group of eight takes a byte: the 1st and 9th return 1,
            // and the 2nd to 8th return 0.
            if (boolBitCount % 8 == 0) {
                dummy = 1;
            } else {
                dummy = 0;
            }
            boolBitCount++;
        } else if (type.equals("BYTE")) {
            dummy = 1;
        } else if (type.equals("WORD")) {
            dummy = 2;
        } else if (type.equals("DWORD")) {
            dummy = 4;
        } else if (type.equals("LWORD")) {
            dummy = 8;
        } else if (type.equals("DATE")) {
            dummy = 8;
        } else if (type.equals("TIME")) {
            dummy = 8;
        } else if (type.equals("DATE_AND_TIME")) {
            dummy = 8;
        } else if (type.equals("TIME_OF_DAY")) {
            dummy = 8;
        }
        return dummy;
    }

    /**
     * Reads from currentElement, which visitConsumption points at one list child; Index, Type,
     * Name and the fsst attribute must be present, while InvalidityReaction and DefaultValue fall
     * back to an empty string.
     */
    @Override
    public void visitConsumptionElement(ConsumptionElement element) {
        String basicNote = "";
        element.setIndex(currentElement.getChild("Index").getTextTrim());
        element.setType(currentElement.getChild("Type").getTextTrim());
        element.setName(currentElement.getChild("Name").getTextTrim());
        element.setFsst(currentElement.getAttributeValue("fsst").trim());
        basicNote = "";
        Element invalidityReaction = currentElement.getChild("InvalidityReaction");
        if (invalidityReaction != null) {
            basicNote = invalidityReaction.getTextTrim();
        }
        element.setInvalidityReaction(basicNote);
        basicNote = "";
        Element defaultValue = currentElement.getChild("DefaultValue");
        if (defaultValue != null) {
            basicNote = defaultValue.getTextTrim();
        }
        element.setDefaultValue(basicNote);
    }

    /**
     * Same cursor as the consumption element; here ValidBit is mandatory as well.
     */
    @Override
    public void visitProductionElement(ProductionElement element) {
        element.setIndex(currentElement.getChild("Index").getTextTrim());
        element.setType(currentElement.getChild("Type").getTextTrim());
        element.setName(currentElement.getChild("Name").getTextTrim());
        element.setValidBit(currentElement.getChild("ValidBit").getTextTrim());
        element.setFsst(currentElement.getAttributeValue("fsst").trim());
    }

    /**
     * Saves currentElement and restores it after the loop, so the caller's cursor still points at
     * this consumption; every child of ListOfElements is read, whatever its tag.
     */
    @Override
    public void visitConsumption(Consumption element) throws SafetyloopException {
        Element remember = null;

        element.setIdName(currentElement.getChild("tConsumption_ID").getChild("SSPIDName").
                          getTextTrim());
        element.setID(currentElement.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim());
        element.setFsst(currentElement.getAttributeValue("fsst").trim());
        List elements = currentElement.getChild("ListOfElements").getChildren();
        // Each child visit moves currentElement, so without this saved value the caller would be
        // left pointing at the last list child.
        remember = currentElement;
        for (Iterator iter = elements.iterator(); iter.hasNext(); ) {
            currentElement = (Element) iter.next();
            ConsumptionElement item = new ConsumptionElement();
            item.accept(this);
            element.getElements().add(item);
        }
        currentElement = remember;
    }


    /**
     * Mirrors visitConsumption, using tProduction_ID and building ProductionElements.
     */
    @Override
    public void visitProduction(Production element) throws SafetyloopException {
        Element remember = null;

        element.setIdName(currentElement.getChild("tProduction_ID").getChild("SSPIDName").
                          getTextTrim());
        element.setID(currentElement.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim());
        element.setFsst(currentElement.getAttributeValue("fsst").trim());
        List elements = currentElement.getChild("ListOfElements").getChildren();
        remember = currentElement;
        for (Iterator iter = elements.iterator(); iter.hasNext(); ) {
            currentElement = (Element) iter.next();
            ProductionElement item = new ProductionElement();
            item.accept(this);
            element.getElements().add(item);
        }
        currentElement = remember;
    }

    /**
     * Adds consumptions and then productions from dataFlowBlock to the block, leaving out entries
     * whose fsst attribute is "st" in any letter case; either list may be missing, but a child
     * without an fsst attribute makes toLowerCase throw.
     */
    @Override
    public void visitDataflow(DataflowBlock block) throws SafetyloopException {
        List children = null;
        Element element = null;

        Element source = dataFlowBlock.getChild("ConsumptionList");
        if (source != null) {
            children = block.getConsumptions();
            for (Iterator iter = source.getChildren().iterator(); iter.hasNext(); ) {
                element = (Element) iter.next();
                if ("st".compareTo(element.getAttributeValue("fsst").toLowerCase()) == 0) {
                    // skip elements marked "st"
                } else {
                    currentElement = element;
                    Consumption item = new Consumption();
                    item.accept(this);
                    children.add(item);
                }
            }
        }
        source = dataFlowBlock.getChild("ProductionList");
        if (source != null) {
            children = block.getProductions();
            for (Iterator iter = source.getChildren().iterator(); iter.hasNext(); ) {
                element = (Element) iter.next();
                if ("st".compareTo(element.getAttributeValue("fsst").toLowerCase()) == 0) {
                    // skip elements marked "st"
                } else {
                    currentElement = element;
                    Production item = new Production();
                    item.accept(this);
                    children.add(item);
                }
            }
        }
    }

    long ipToLong(String ip) {
        long dummy = 0;
        try {
            InetAddress addr = InetAddress.getByName(ip);
            dummy = (addr.getAddress()[3] & 0xFF);
            dummy = dummy + ((addr.getAddress()[2] & 0xFFL) << 8);
            dummy = dummy + ((addr.getAddress()[1] & 0xFFL) << 16);
            dummy = dummy + ((addr.getAddress()[0] & 0xFFL) << 24);
        } catch (Exception e) {
            dummy = 0;
        }
        return dummy;
    }

    /**
     * Both add methods append in call order, so the order of calls across this class defines the
     * output layout.
     */
    void addStringEntry(ValueType valuetype, String value, String description) {
        TypedValue entry = ValueFactory.create(valuetype, value, description);
        results.add(entry);
    }

    void addLongEntry(ValueType valuetype, long value, String description) {
        TypedValue entry = ValueFactory.create(valuetype, value, description);
        results.add(entry);
    }
}
