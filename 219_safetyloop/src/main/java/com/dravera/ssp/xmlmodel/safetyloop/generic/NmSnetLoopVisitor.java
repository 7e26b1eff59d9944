/*
 * Turns a safety-network configuration XML tree into a flat, ordered list of typed values, one per
 * call to addEntry or addNumericEntry. readConfig drives the pass. It emits header and common
 * settings, parses the optional dataflow block into model objects through the visit methods, and
 * lays out receive and transmit packets against two running byte counters, one for production
 * memory and one for consumption memory. Layout fills each packet's mapping list, which later
 * steps write out, so the call order in readConfig fixes both the memory offsets and the output
 * sequence. The visit methods share one cursor, currentElement, which each caller sets before
 * calling accept.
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

public class NmSnetLoopVisitor
implements ElementVisitor
{
	/**
	 * Selects how addMappingOffsets lists byte offsets: 0 lists each field's bytes from highest to
	 * lowest, 1 lists them from lowest to highest, and any other value lists none while sizes
	 * still advance.
	 */
	private int mappingMode;
	/**
	 * Written into the output as a decimal string under the chid label.
	 */
	private int channel;
	
	/**
	 * Root of the XML tree passed to translate; readConfig and readCommon navigate from it.
	 */
	private Element document;
	
	/**
	 * The DATAFLOWBLOCK element, or null when the configuration has none; visitDataflow reads its
	 * consumption and production lists.
	 */
	private Element dataFlowBlock;
	/**
	 * Cursor the visit methods read from; each caller points it at the element before calling
	 * accept on the matching model object.
	 */
	private Element currentElement;
	
	/**
	 * Output list; entries appear in exactly the order the add methods are called.
	 */
	private Vector results;

	/**
	 * Receive packets in document order, null until at least one is declared; this order matches
	 * their layout in production memory.
	 */
	private Vector rxPackets;
	/**
	 * Transmit packets: the SHB producer first when present, then the declared transmit packets in
	 * document order.
	 */
	private Vector txPackets;

	private Vector shbConsumers;

	private NmSnetLoopVisitor$ShbProducer shbProducer;

	private Vector shbResponses;

	private NmSnetLoopVisitor$Common common;

	private DataflowBlock configContent;

	/**
	 * Running byte offset into production memory; each laid-out receive packet takes the current
	 * value as its memOffset and advances it by its size.
	 */
	private long productionMemSize;

	/**
	 * Same for consumption memory, which holds the SHB producer's nine bytes first and then the
	 * transmit packets.
	 */
	private long consumptionMemSize;

	/**
	 * Number of BOOL fields seen in the current packet; typeSize uses it to pack eight BOOLs into
	 * one byte, so it is reset at the start of each packet.
	 */
	private long boolBitCount;

	public NmSnetLoopVisitor(int mappingMode, int channel)
	{
		this.mappingMode = mappingMode;
		this.channel = channel;
	}
	
    /**
     * Clears results before each run, so one visitor can translate several documents in turn; the
     * returned list is the same object the add methods fill.
     */
    public List translate(Element document) throws SafetyloopException
    {
    	this.document = document;
    	    	
        results = new Vector();

        NmSnetConfig config = new NmSnetConfig();
        config.accept(this);
        
        return results;
    }

    public void readConfig(NmSnetConfig config) throws SafetyloopException
	{
    	// JDOM getChild returns null for a missing element, so the chained calls here and below
    	// require the fixed path down to SSP_NM_CONFIG_SNET and SSP_NM_COMMON_CONFIGURATION.
    	Element documentContent = document.getChild("DocumentContent");
    	Element configSnet = documentContent.getChild("DocumentContentAny").getChild("SSP_NM_CONFIG_SNET");
    	Element common = configSnet.getChild("SSP_NM_COMMON_CONFIGURATION");
    	Element fsConfig = configSnet.getChild("SSP_NM_FS_CONFIGURATION");

    	Element comInterface = null;
    	Element configDataflow = null;
    	Element spdo = null;
    	Element rxSpdoList = null;
    	Element txSpdoList = null;
    	Element shbs = null;
    	Element shbConsumerList = null;
    	Element shbProducer = null;
    	Element shbResponseList = null;
    	// Everything below SSP_NM_FS_CONFIGURATION is optional; each missing part stays null, and
    	// the matching step later emits nothing for it.
    	if(fsConfig != null)
    	{
            comInterface = fsConfig.getChild("SSP_NM_FS_COM_FRAMEWORK_INTERFACE");
            if(comInterface != null) configDataflow = comInterface.getChild("DATAFLOWBLOCK");
            
            spdo = fsConfig.getChild("SSP_NM_FS_SPDO_CONFIGURATION");
            if(spdo != null)
            {
                rxSpdoList = spdo.getChild("FS_RX_SPDOlist");
                txSpdoList = spdo.getChild("FS_TX_SPDOlist");
            }
            
            shbs = fsConfig.getChild("SSP_NM_FS_SHEARTBEAT_CONFIGURATION");
            if(shbs != null)
            {
                shbConsumerList = shbs.getChild("FS_SHBConsumerList");
                shbProducer = shbs.getChild("FS_SHBProducerConfiguration");
                shbResponseList = shbs.getChild("FS_SHBExpectedResponseList");
            }
    	}
    	
        // Header block IDs and versions come first; versions go through Long.parseLong, so
        // non-numeric text throws NumberFormatException.
        addEntry(ValueType.SSP_ID, document.getChild("DocumentRootInfo").getChild("BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentRootInfo");
        addNumericEntry(ValueType.INT32U, Long.parseLong(document.getChild("DocumentRootInfo").getChild("BlockVersion").getTextTrim()), "DocumentRootInfo");
        addEntry(ValueType.SSP_ID, document.getChild("DocumentHeader").getChild("DocumentHeaderBlockInfo").getChild("BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentHeaderInfo");
        addNumericEntry(ValueType.INT32U, Long.parseLong(document.getChild("DocumentHeader").getChild("DocumentHeaderBlockInfo").getChild("BlockVersion").getTextTrim()), "DocumentHeaderInfo");

        addEntry(ValueType.SSP_ID, document.getChild("DocumentHeader").getChild("DocumentType").getChild("SSPIDMD5").getTextTrim(), "DocumentTypeID");
        // The emitted document name is the source name with _trans appended, e.g. Loop1 becomes
        // Loop1_trans.
        addEntry(ValueType.STRING, document.getChild("DocumentHeader").getChild("DocumentName").getTextTrim()+"_trans", "DocumentName");
        
        addEntry(ValueType.SSP_ID, documentContent.getChild("DocumentContentRootInfo").getChild("BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentRootInf");
        addNumericEntry(ValueType.INT32U, Long.parseLong(documentContent.getChild("DocumentContentRootInfo").getChild("BlockVersion").getTextTrim()), "DocumentRootInf");
        
        addEntry(ValueType.STRING, "fs", "fsst");
        
        addEntry(ValueType.STRING, Long.toString(channel), "chid");
        
    	// Offsets and packet lists are reset here, after the header entries, so a second translate
    	// on the same visitor lays memory out from zero again.
    	productionMemSize = 0;
    	consumptionMemSize = 0;
    	rxPackets = null;
    	txPackets = null;
    	configContent = null;
    	
    	// Must run before any packet is built, because the timeout and receive threshold values
    	// below read this.common.
    	readCommon(common, fsConfig, comInterface, shbs);
    	
    	// The dataflow model has to exist before addRxPackets and addTxPackets, because
    	// layoutPacket looks up each packet's production or consumption in configContent; without
    	// it, packets get no offsets, sizes or mappings.
    	dataFlowBlock = configDataflow;
        if(dataFlowBlock != null)
        {
        	configContent = new DataflowBlock();
        	visitDataflow(configContent);
        }

        // The order rx, SHB producer, tx fixes the memory layout: the producer takes the next nine
        // consumption bytes and transmit packets follow it. Mapping entries can only be emitted
        // after all three steps have filled their mapping lists, and they are emitted only when an
        // FS configuration exists.
        addRxPackets(rxSpdoList);
        addShbProducer(shbProducer);
        addTxPackets(txSpdoList);
        if(fsConfig != null) emitMappingEntries();
        
        // SHB consumers and expected responses only emit table rows; they take no memory and add
        // no mappings.
        addShbConsumers(shbConsumerList);
        addShbResponses(shbResponseList);
    
        // Totals are emitted only with a dataflow block; they equal the end offsets left by the
        // layout steps above.
        if(dataFlowBlock != null)
        {
	        addNumericEntry(ValueType.INT32U, productionMemSize, "production mem size");
	        addNumericEntry(ValueType.INT32U, consumptionMemSize, "consumption mem size");
        }
        
        // Per-packet details come last and read the packets built above.
        emitPacketEntries();        
	}
    
    /**
     * The parameter common is the XML element, and this.common is the settings object built from
     * it. Without an FS configuration, safe ID, timeout tolerance and receive threshold stay 0,
     * the project ID stays empty, and only the base cycle time is emitted.
     */
    private void readCommon(Element common, Element fsConfig, Element comInterface, Element shbs)
    {
        this.common = new NmSnetLoopVisitor$Common(this);

        this.common.baseCycleTime = Long.parseLong(common.getChild("u32BaseCycleTime").getTextTrim());
        if(fsConfig != null)
        {
	        this.common.safeId = Long.parseLong(fsConfig.getChild("SSP_NM_FS_u16SafeID").getTextTrim());
	        
	        if(comInterface != null)
	        {
	        	this.common.timeoutTolerance = Long.parseLong(comInterface.getChild("u32TimeOutTolerance").getTextTrim());
	        	// The threshold counts the first send plus the configured resends, e.g. 2 resends
	        	// give 3; the SHB tables emit this value minus one.
	        	this.common.receiveThreshold = Long.parseLong(comInterface.getChild("u32NumberOfResends").getTextTrim()) + 1;
	        }
	        
	        this.common.projectId = fsConfig.getChild("SSP_NM_FS_tProject_ID").getChild("SSPIDMD5").getTextTrim();
        }

        addNumericEntry(ValueType.INT32U, this.common.baseCycleTime, "Base cycle time");

        if(fsConfig != null)
        {
            addNumericEntry(ValueType.INT16U, this.common.safeId, "SID");
            addEntry(ValueType.SSP_ID, this.common.projectId, "ProjectID");
        }
    }
    
    /**
     * Builds receive packets only when the declared count is positive; the count is only a gate,
     * and the actual number comes from the RXSPDO children. Each packet is laid out in production
     * memory as it is read, so offsets follow document order.
     */
    private void addRxPackets(Element rxSpdoList)
    {
        if(rxSpdoList != null && Long.parseLong(rxSpdoList.getChild("u16NumberRXSPDOs").getTextTrim()) > 0)
        {
        	rxPackets = new Vector();
        	for(Iterator i = rxSpdoList.getChildren("RXSPDO").iterator(); i.hasNext(); )
        	{
        		Element rxSpdo = (Element)i.next();
        		NmSnetLoopVisitor$RxPacketConfig config = new NmSnetLoopVisitor$RxPacketConfig(this);
        		config.packetNumber = Long.parseLong(rxSpdo.getChild("u16SPDONumber").getTextTrim());
        		config.pid = Long.parseLong(rxSpdo.getChild("u32PID").getTextTrim());
        		
        		// The u16ProducerSid value is kept in cycleTime and emitted under the sid label.
        		config.cycleTime = Long.parseLong(rxSpdo.getChild("u16ProducerSid").getTextTrim());
        		// Timeout scales the configured cycle count by the base cycle time and the
        		// tolerance percentage, multiplying before the integer division, e.g. 10 * 5 *
        		// (100 + 20) / 100 = 60.
        		config.timeout = Long.parseLong(rxSpdo.getChild("u16Timeout").getTextTrim()) * this.common.baseCycleTime * (100 + this.common.timeoutTolerance) / 100;

        		config.id = rxSpdo.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim();
        		// config.id must be set first, since layout finds the matching production by that
        		// ID.
        		layoutPacket(config, "prod");
        		
        		config.label = rxSpdo.getChild("tSenderConsumption").getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim();
        		config.name = rxSpdo.getChild("tIPv4Address").getTextTrim();
        		
    			rxPackets.add(config);
        	}
    		
    		// A copy is sorted, so this table is in comparator order while rxPackets keeps
    		// document order, which the mapping and packet detail entries use to match the memory
    		// layout.
    		Vector sortedRxPackets = (Vector)rxPackets.clone();
    		Collections.sort(sortedRxPackets, new NmSnetLoopVisitor$PacketComparator(this));
    		
    		for(Iterator i = sortedRxPackets.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$RxPacketConfig config = (NmSnetLoopVisitor$RxPacketConfig)i.next();
    			addNumericEntry(ValueType.INT16U, config.packetNumber, "packet number");
    			addNumericEntry(ValueType.INT32U, config.pid, "pid");
    			// Every table row writes is cdcl as false.
    			addNumericEntry(ValueType.TBOOL, 0, "is cdcl");
    			addNumericEntry(ValueType.INT16U, config.cycleTime, "sid");
    			addNumericEntry(ValueType.INT8U, this.common.receiveThreshold, "number of receivethreshold");
    			addNumericEntry(ValueType.INT32U, config.timeout, "timeout");
    			addNumericEntry(ValueType.INT8U, config.mappedBytes, "number of mapped bytes");
    			addNumericEntry(ValueType.INT16U, config.memOffset, "index in rx mapping work table");
    		}
        }        	
    }
    
    /**
     * txPackets may already hold the SHB producer, so the list is created only if absent and
     * transmit packets are appended after it. The table then covers every transmit entry, producer
     * included, in list order without sorting.
     */
    private void addTxPackets(Element txSpdoList)
    {
    	if(txSpdoList != null && Long.parseLong(txSpdoList.getChild("u16NumberTXSPDOs").getTextTrim()) > 0)
        {
    		if(txPackets == null) txPackets = new Vector();
    		
        	for(Iterator i = txSpdoList.getChildren("TXSPDO").iterator(); i.hasNext(); )
        	{
        		Element txSpdo = (Element)i.next();
        		NmSnetLoopVisitor$TxPacketConfig config = new NmSnetLoopVisitor$TxPacketConfig(this);
        		config.packetNumber = Long.parseLong(txSpdo.getChild("u16SPDONumber").getTextTrim());
        		config.pid = Long.parseLong(txSpdo.getChild("u32PID").getTextTrim());
        		
        		config.sendTime = Long.parseLong(txSpdo.getChild("u16CycleMultiplier").getTextTrim());
        		// sendCount starts at 0 and is emitted as the offset column.
        		config.sendCount = 0;
        		
        		config.id = txSpdo.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim();
    			layoutPacket(config, "cons");
    			
    			txPackets.add(config);
        	}
        }
    	
    	if(txPackets != null)
        {
    		for(Iterator i = txPackets.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$TxPacketConfig config = (NmSnetLoopVisitor$TxPacketConfig)i.next();
        		
        		addNumericEntry(ValueType.INT16U, config.packetNumber, "packet number");
	    		// The low three bytes of pid are written big-endian as header bytes, e.g. pid
	    		// 0x123456 gives 0x12, 0x34, 0x56; higher bits are dropped.
	    		addNumericEntry(ValueType.INT8U, (config.pid >> 16) & 0xff, "packet header");
	    		addNumericEntry(ValueType.INT8U, (config.pid >> 8) & 0xff, "packet header");
	    		addNumericEntry(ValueType.INT8U, config.pid & 0xff, "packet header");
	    		// The fourth header byte is derived from the mapped size, e.g. 10 mapped bytes
	    		// give (10 + 2 + 1 + 4) * 2 + 4 = 38.
	    		addNumericEntry(ValueType.INT8U, (config.mappedBytes + 2 + 1 + 4) * 2 + 4, "packet header");
    			addNumericEntry(ValueType.TBOOL, 0, "is cdcl");
    			addNumericEntry(ValueType.INT16U, config.sendTime, "multiplier");
    			addNumericEntry(ValueType.INT16U, config.sendCount, "offset");
    			addNumericEntry(ValueType.INT16U, config.memOffset, "index in tx mapping work table");
    			addNumericEntry(ValueType.INT8U, config.mappedBytes, "number of mapped bytes");
        	}
        }
    	
    }
    
    /**
     * Reads SHB consumers, sorts them in place with PacketComparator, then makes two passes in
     * that order: first the receive-style rows, then one response pid per consumer. The count
     * element only gates the block.
     */
    private void addShbConsumers(Element shbConsumerList)
    {
    	if(shbConsumerList != null && Long.parseLong(shbConsumerList.getChild("u32NumberOfElements").getTextTrim()) > 0)
        {
    		shbConsumers = new Vector();
    		
        	for(Iterator i = shbConsumerList.getChildren("FS_SHBConsumer").iterator(); i.hasNext(); )
        	{
        		Element shbConsumer = (Element)i.next();
        		NmSnetLoopVisitor$ShbConsumer config = new NmSnetLoopVisitor$ShbConsumer(this);
        		config.packetNumber = Long.parseLong(shbConsumer.getChild("u16SHBPacketNumber").getTextTrim());
        		config.pid = Long.parseLong(shbConsumer.getChild("u32SHBPid").getTextTrim());
        		
        		config.cycleTime = Long.parseLong(shbConsumer.getChild("u16ProducerSid").getTextTrim());
        		// Same timeout formula as for receive packets: cycles times base cycle time times
        		// (100 + tolerance) / 100.
        		config.timeout = Long.parseLong(shbConsumer.getChild("u16Timeout").getTextTrim()) * this.common.baseCycleTime * (100 + this.common.timeoutTolerance) / 100;
        		
        		// The u32ResponsePid value is stored in deadline and written in the second pass as
        		// the response pid.
        		config.deadline = Long.parseLong(shbConsumer.getChild("u32ResponsePid").getTextTrim());
        		
        		shbConsumers.add(config);
        	}
    		
    		Collections.sort(shbConsumers, new NmSnetLoopVisitor$PacketComparator(this));
    		for(Iterator i = shbConsumers.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$ShbConsumer config = (NmSnetLoopVisitor$ShbConsumer)i.next();

        		addNumericEntry(ValueType.INT16U, config.packetNumber, "packet number");
        		addNumericEntry(ValueType.INT32U, config.pid, "pid");
    			addNumericEntry(ValueType.TBOOL, 0, "is cdcl");
    			addNumericEntry(ValueType.INT16U, config.cycleTime, "sid");
    			// Emits the configured resend count, since receiveThreshold already has one added.
    			addNumericEntry(ValueType.INT8U, this.common.receiveThreshold - 1, "number of receivethreshold");
    			addNumericEntry(ValueType.INT32U, config.timeout, "timeout");
        	}

    		for(Iterator i = shbConsumers.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$ShbConsumer config = (NmSnetLoopVisitor$ShbConsumer)i.next();
        		addNumericEntry(ValueType.INT32U, config.deadline, "shb send response pid");
        	}
        }
    }
    
    /**
     * Places the SHB producer at the current consumption offset, before any transmit packet, and
     * gives it nine one-byte slots. Its packet number is 0, so emitPacketEntries skips it, while
     * the tx table and the mappings still include it.
     */
    private void addShbProducer(Element shbProducer)
    {
    	if(shbProducer != null)
        {
    		if(txPackets == null) txPackets = new Vector();
    		
    		this.shbProducer = new NmSnetLoopVisitor$ShbProducer(this);
    		
    		this.shbProducer.packetNumber = 0; // Konstante
    		
    		this.shbProducer.pid = Long.parseLong(shbProducer.getChild("u32Pid").getTextTrim());
    		
    		this.shbProducer.sendTime = Long.parseLong(shbProducer.getChild("u16CycleMultiplier").getTextTrim());
    		this.shbProducer.sendCount = 0;
    		
    		this.shbProducer.memOffset = consumptionMemSize;
    		boolBitCount = 0;
    		// The first slot records the value 0xffffffff instead of an offset yet still counts
    		// one byte; in mapping mode 0 or 1 the other eight slots map single offsets, e.g.
    		// starting at 0 the list is 0xffffffff, 1, 2, through 8, and consumption memory grows
    		// to 9.
    		for(int i = 0; i < 9; i++)
    		{
    			if(i == 0) addMappingOffsets(0xffffffffL, this.shbProducer, consumptionMemSize);
    			else addMappingOffsets(1, this.shbProducer, consumptionMemSize);
    			consumptionMemSize += 1;
    			this.shbProducer.mappedBytes += 1;
    		}

    		txPackets.add(this.shbProducer);
        }
    }

    private void addShbResponses(Element shbResponseList)
    {
    	if(shbResponseList != null && Long.parseLong(shbResponseList.getChild("u32NumberOfElements").getTextTrim()) > 0)
        {
    		shbResponses = new Vector();
    		
        	for(Iterator i = shbResponseList.getChildren("FS_SHBExpectedResponse").iterator(); i.hasNext(); )
        	{
        		Element shbResponse = (Element)i.next();
        		NmSnetLoopVisitor$ShbExpectedResponse config = new NmSnetLoopVisitor$ShbExpectedResponse(this);
        		config.packetNumber = Long.parseLong(shbResponse.getChild("u16SHBPacketNumber").getTextTrim());
        		config.pid = Long.parseLong(shbResponse.getChild("u32ResponsePID").getTextTrim());
        		
        		config.cycleTime = Long.parseLong(shbResponse.getChild("u16ResponseSenderSid").getTextTrim());
        		config.responseCode = Long.parseLong(shbResponse.getChild("u32MaximumDelay").getTextTrim());
        		
        		shbResponses.add(config);
        	}
    		
    		Collections.sort(shbResponses, new NmSnetLoopVisitor$PacketComparator(this));
    		for(Iterator i = shbResponses.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$ShbExpectedResponse config = (NmSnetLoopVisitor$ShbExpectedResponse)i.next();

        		addNumericEntry(ValueType.INT16U, config.packetNumber, "packet number");
        		addNumericEntry(ValueType.INT32U, config.pid, "pid");
    			addNumericEntry(ValueType.TBOOL, 0, "is cdcl");
    			addNumericEntry(ValueType.INT16U, config.cycleTime, "sid");
    			addNumericEntry(ValueType.INT8U, this.common.receiveThreshold - 1, "number of receivethreshold");
    			addNumericEntry(ValueType.INT32U, 0, "timeout");
    			addNumericEntry(ValueType.INT32U, config.responseCode, "maximum delay");
        	}
        }
    }
    
    /**
     * Writes detail entries in list order, which is document order for receive packets, while for
     * transmit packets the list starts with the SHB producer.
     */
    private void emitPacketEntries()
    {
    	if(rxPackets != null)
        {
        	for(Iterator i = rxPackets.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$RxPacketConfig config = (NmSnetLoopVisitor$RxPacketConfig)i.next();
    			addNumericEntry(ValueType.INT16U, config.packetNumber, "packet number");
    			addEntry(ValueType.SSP_ID, config.id, "Production ID");
    			addNumericEntry(ValueType.INT32U, config.pid, "pid");
    			addNumericEntry(ValueType.INT32U, config.memOffset, "mem offset");
    			addNumericEntry(ValueType.INT32U, config.mappedBytes, "mem size");
    			addEntry(ValueType.SSP_ID, config.label, "sender consumption ID");
    			addEntry(ValueType.IPv4address, config.name, "ip address");
    			addNumericEntry(ValueType.INT16U, config.cycleTime, "sid");
        	}
        }    	

    	if(txPackets != null)
        {
    		for(Iterator i = txPackets.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$TxPacketConfig config = (NmSnetLoopVisitor$TxPacketConfig)i.next();
        		// Skips entries with packet number 0, which leaves out the SHB producer set up in
        		// addShbProducer.
        		if(config.packetNumber > 0)
        		{
	    			addNumericEntry(ValueType.INT16U, config.packetNumber, "packet number");
	    			addEntry(ValueType.SSP_ID, config.id, "consumption id");
	    			addNumericEntry(ValueType.INT32U, config.memOffset, "mem offset");
	    			addNumericEntry(ValueType.INT32U, config.mappedBytes, "mem size");
        		}
        	}
        }    	
    }
    
    /**
     * Writes every receive mapping, then 0xfffffffe, then every transmit mapping including the SHB
     * producer's, then 0xfffffffe again; both 0xfffffffe values are written even when a list is
     * null or empty.
     */
    private void emitMappingEntries()
    {
    	if(rxPackets != null)
        {
	    	for(Iterator i = rxPackets.iterator(); i.hasNext(); )
			{
				NmSnetLoopVisitor$RxPacketConfig config = (NmSnetLoopVisitor$RxPacketConfig)i.next();
				for(Iterator j = config.mappings.iterator(); j.hasNext(); )
				{
					Long value = (Long)j.next();
					addNumericEntry(ValueType.INT32U, value, "mapping");
				}
			}
        }
    	
    	addNumericEntry(ValueType.INT32U, 0xfffffffeL, "mapping");

    	if(txPackets != null)
        {
    		for(Iterator i = txPackets.iterator(); i.hasNext(); )
        	{
        		NmSnetLoopVisitor$TxPacketConfig config = (NmSnetLoopVisitor$TxPacketConfig)i.next();
	    		for(Iterator j = config.mappings.iterator(); j.hasNext(); )
				{
					Long value = (Long)j.next();
					addNumericEntry(ValueType.INT32U, (long)value, "mapping");
				}
        	}
        }
    	
    	addNumericEntry(ValueType.INT32U, 0xfffffffeL, "mapping");
    	
    }
    
    /**
     * Finds the production (prod) or consumption (cons) whose ID equals the packet's id and lays
     * it out at the current offset of that memory: two leading bytes, then each element sized by
     * typeSize. E.g. at offset 0, a DINT and two BOOLs take bytes 0-1, 2-5 and 6, giving
     * mappedBytes 7 and a new offset of 7. Without a match, the packet keeps offset and size 0 and
     * has no mappings; any other direction string does nothing.
     */
    private void layoutPacket(NmSnetLoopVisitor$PacketBase rxPacket, String dataDirection)
    {
    	long totalByte = 0;
		// BOOL packing restarts for every packet, so BOOLs never share a byte across packets.
		boolBitCount = 0;
		if(configContent != null)
		{
			long size = 0;
			
			if(dataDirection.equals("prod"))
			{
				for(Iterator i = configContent.getProductions().iterator(); i.hasNext(); )
				{
					Production production = (Production)i.next();
					// Each match is laid out again, so with duplicate IDs memory grows for every
					// copy, mappings accumulate, and the last copy sets memOffset and mappedBytes.
					if(production.getID().equals(rxPacket.id))
					{
						rxPacket.memOffset = productionMemSize;
						// The two leading bytes are mapped like a 2-byte field.
						addMappingOffsets(2, rxPacket, productionMemSize);
						productionMemSize += 2;
						totalByte += 2;
						for(Iterator j = production.getElements().iterator(); j.hasNext(); )
						{
							ProductionElement productionElement = (ProductionElement)j.next();
							
							size = addMappingOffsets(typeSize(productionElement.getType()), rxPacket, productionMemSize);
							productionMemSize += size;
							totalByte += size;
						}
						rxPacket.mappedBytes = totalByte;
					}
				}
			}
			else if(dataDirection.equals("cons"))
			{
				for(Iterator i = configContent.getConsumptions().iterator(); i.hasNext(); )
				{
					Consumption consumption = (Consumption)i.next();
					if(consumption.getID().equals(rxPacket.id))
					{
						rxPacket.memOffset = consumptionMemSize;
						addMappingOffsets(2, rxPacket, consumptionMemSize);
						consumptionMemSize += 2;
						totalByte += 2;
						for(Iterator j = consumption.getElements().iterator(); j.hasNext(); )
						{
							ConsumptionElement consumptionElement = (ConsumptionElement)j.next();

							size = addMappingOffsets(typeSize(consumptionElement.getType()), rxPacket, consumptionMemSize);
							consumptionMemSize += size;
							totalByte += size;
						}
						rxPacket.mappedBytes = totalByte;
					}
				}
			}
		}
    }
    
    /**
     * Appends the byte offsets of one field to the packet's mappings and returns the bytes it
     * occupies. E.g. size 4 at offset 10 adds 13, 12, 11, 10 in mode 0 and 10, 11, 12, 13 in mode
     * 1. A size of 0xffffffff is stored as-is and counts as 1 byte; size 0, as for packed BOOLs
     * and unknown types, adds nothing.
     */
    private long addMappingOffsets(long typeSize, NmSnetLoopVisitor$PacketBase packet, long offset)
    {
    	if(typeSize == 0xffffffffL)
    	{
    		packet.mappings.add(typeSize);
    		typeSize = 1;
    	}
    	else if(mappingMode == 0)
    	{
	    	for(long pos = typeSize; pos > 0; pos--)
	    	{
	    		long nativeOffset = offset + pos - 1;
	    		packet.mappings.add(nativeOffset);
	    	}
    	}
    	else if(mappingMode == 1)
    	{
	    	for(long pos = 0; pos < typeSize; pos++)
	    	{
	    		long nativeOffset = offset + pos;
	    		packet.mappings.add(nativeOffset);
	    	}
    	}
    	
    	return typeSize;
    }
    
    /**
     * Maps a type name to its byte size; names are matched case-sensitively, and unknown ones give
     * 0, so such fields take no memory and no mappings.
     */
    private long typeSize(String originalType)
	{
		long result = 0;
		
		if(originalType.equals("SINT"))  result = 1;
		else if(originalType.equals("INT"))   result = 2;
		else if(originalType.equals("DINT"))  result = 4;
		else if(originalType.equals("LINT"))  result = 8;
		else if(originalType.equals("USINT")) result = 1;
		else if(originalType.equals("UINT"))  result = 2;
		else if(originalType.equals("UDINT")) result = 4;
		else if(originalType.equals("ULINT")) result = 8;
		else if(originalType.equals("FIXED")) result = 4;
		else if(originalType.equals("LFIXED")) result = 8;
		else if(originalType.equals("REAL"))  result = 4;
		else if(originalType.equals("LREAL"))  result = 8;
		else if(originalType.equals("BOOL"))
		{
			// Only the first of every eight BOOLs opens a new byte: counts 0 and 8 give 1, counts
			// 1 to 7 give 0, so nine BOOLs take two bytes.
			if((boolBitCount % 8) == 0) result = 1;
			else result = 0;
			boolBitCount  = boolBitCount + 1;
		}
		else if(originalType.equals("BYTE"))  result = 1;
    	else if(originalType.equals("WORD"))  result = 2;
    	else if(originalType.equals("DWORD")) result = 4;
    	else if(originalType.equals("LWORD")) result = 8;
		else if(originalType.equals("DATE"))  result = 8;
		else if(originalType.equals("TIME"))  result = 8;
		else if(originalType.equals("DATE_AND_TIME")) result = 8;
		else if(originalType.equals("TIME_OF_DAY")) result = 8;

		return result;
	}

	/**
	 * Reads the element currentElement points at; Index, Type, Name and the fsst attribute are
	 * required, while a missing InvalidityReaction or DefaultValue becomes an empty string.
	 */
	@Override
	public void visitConsumptionElement(ConsumptionElement consumptionElement)
    {
    	consumptionElement.setIndex(currentElement.getChild("Index").getTextTrim());
    	consumptionElement.setType(currentElement.getChild("Type").getTextTrim());
    	consumptionElement.setName(currentElement.getChild("Name").getTextTrim());
    	consumptionElement.setFsst(currentElement.getAttributeValue("fsst").trim());

    	String invalidityReaction = "";
    	Element element = currentElement.getChild("InvalidityReaction");
    	if(element != null) invalidityReaction = element.getTextTrim();
    	consumptionElement.setInvalidityReaction(invalidityReaction);

    	String defaultValue = "";
    	element = currentElement.getChild("DefaultValue");
    	if(element != null) defaultValue = element.getTextTrim();
    	consumptionElement.setDefaultValue(defaultValue);
    }
	
    /**
     * Same as for consumption elements, except that ValidBit is required and no field is optional.
     */
    @Override
    public void visitProductionElement(ProductionElement productionElement)
    {
    	productionElement.setIndex(currentElement.getChild("Index").getTextTrim());
    	productionElement.setType(currentElement.getChild("Type").getTextTrim());
    	productionElement.setName(currentElement.getChild("Name").getTextTrim());
    	productionElement.setValidBit(currentElement.getChild("ValidBit").getTextTrim());
    	productionElement.setFsst(currentElement.getAttributeValue("fsst").trim());
    }
    
	/**
	 * Reads ID and fsst from currentElement, then moves the cursor over each ListOfElements child
	 * to fill the elements, restoring it afterwards so the caller still sees the consumption's
	 * element.
	 */
	@Override
	public void visitConsumption(Consumption consumption) throws SafetyloopException
	{
		consumption.setIdName(currentElement.getChild("tConsumption_ID").getChild("SSPIDName").getTextTrim());
		consumption.setID(currentElement.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim());
		
		consumption.setFsst(currentElement.getAttributeValue("fsst").trim());
		
		List elements = currentElement.getChild("ListOfElements").getChildren();
		Element callerElement = currentElement;
		for(Iterator i = elements.iterator(); i.hasNext(); )
		{
			currentElement = (Element)i.next();
			ConsumptionElement consumptionElement = new ConsumptionElement();
			consumptionElement.accept(this);
			
			consumption.getElements().add(consumptionElement);
		}
		currentElement = callerElement;
	}
	
	/**
	 * Mirrors visitConsumption for productions, reading tProduction_ID.
	 */
	@Override
	public void visitProduction(Production production) throws SafetyloopException
    {
		production.setIdName(currentElement.getChild("tProduction_ID").getChild("SSPIDName").getTextTrim());
		production.setID(currentElement.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim());

		production.setFsst(currentElement.getAttributeValue("fsst").trim());

		List elements = currentElement.getChild("ListOfElements").getChildren();
		Element callerElement = currentElement;
		for(Iterator j = elements.iterator(); j.hasNext(); )
		{
			currentElement = (Element)j.next();
			ProductionElement productionElement = new ProductionElement();
			productionElement.accept(this);
			
			production.getElements().add(productionElement);
		}
		currentElement = callerElement;
    }

	/**
	 * Builds consumptions first, then productions, each from its list under the DATAFLOWBLOCK
	 * element; either list may be missing. Entries whose fsst attribute is st in any letter case
	 * are skipped, and every entry must carry that attribute.
	 */
	@Override
	public void visitDataflow(DataflowBlock dataflow) throws SafetyloopException
    {
    	Element consumptionList = dataFlowBlock.getChild("ConsumptionList");
    	Element productionList = dataFlowBlock.getChild("ProductionList");
    	
    	if(consumptionList != null)
    	{
        	List consumptions = dataflow.getConsumptions();
        	for(Iterator i = consumptionList.getChildren().iterator(); i.hasNext(); )
        	{
        		Element element = (Element)i.next();
        		if("st".compareTo(element.getAttributeValue("fsst").toLowerCase()) == 0)
        		{
        			continue;
        		}
        		
        		// The cursor must point at this entry before accept, because visitConsumption
        		// reads from it.
        		currentElement = element;
        		
        		Consumption consumption = new Consumption();
        		consumption.accept(this);
        		
        		consumptions.add(consumption);
        	}
    	}
    	
    	if(productionList != null)
    	{
        	List productions = dataflow.getProductions();
        	for(Iterator i = productionList.getChildren().iterator(); i.hasNext(); )
        	{
        		Element element = (Element)i.next();
        		if("st".compareTo(element.getAttributeValue("fsst").toLowerCase()) == 0)
        		{
        			continue;
        		}
        		
        		// Same reason as for consumptions: visitProduction reads from the cursor.
        		currentElement = element;
        		
        		Production production = new Production();
        		production.accept(this);
        		
        		productions.add(production);
        	}
    	}
    }
	
	/**
	 * Packs the first four address bytes big-endian into a long, e.g. bytes 1, 2, 3, 4 give
	 * 0x01020304; any exception during lookup or reading gives 0.
	 */
	long resolveIpv4(String name)
	{
		long ipAddress = 0;
		
		try
		{
			InetAddress i = InetAddress.getByName(name);
			ipAddress += (long)(i.getAddress()[3] & 0xff);
			ipAddress += ((long)(i.getAddress()[2] & 0xff)) << 8;
			ipAddress += ((long)(i.getAddress()[1] & 0xff)) << 16;
			ipAddress += ((long)(i.getAddress()[0] & 0xff)) << 24;

		}
		catch(Exception e)
		{
			ipAddress = 0;
		}
		
		return ipAddress;
	}
		
    /**
     * String-typed variant that looks up the ValueType by name before creating the value.
     */
    @Deprecated
    void addTextEntry(String type, String string, String description)
    {
        TypedValue value = ValueFactory.create(ValueType.valueOf(type), string, description);
        results.add(value);
    }
    
    /**
     * Formats the number as decimal text and delegates to addTextEntry.
     */
    @Deprecated
    void addNumberEntry(String type, long number, String description)
    {
    	addTextEntry(type, Long.toString(number), description);
    }

    /**
     * Appends one value to results; the sequence of calls to this method and addNumericEntry is
     * the output format.
     */
    void addEntry(ValueType type, String string, String description)
    {
        TypedValue value = ValueFactory.create(type, string, description);
        results.add(value);
    }
    
    /**
     * Numeric counterpart of addEntry, used for every integer and boolean entry in this class.
     */
    void addNumericEntry(ValueType type, long number, String description)
    {
        TypedValue value = ValueFactory.create(type, number, description);
        results.add(value);
    }
}
