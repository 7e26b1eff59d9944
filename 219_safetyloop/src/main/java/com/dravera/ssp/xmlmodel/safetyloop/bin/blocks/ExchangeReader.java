/*
 * Parses a length-prefixed binary block of production and consumption table configuration into
 * ProductionTable and ConsumptionTable objects, then checks the tables against each other.
 * readContent checks the declared length, then readBody walks the stream in a fixed order:
 * production rows with their consumption links, then consumption rows with their linked production
 * records and elements, each element carrying a default value and production elements.
 * Variable-size sections start with their own length word and end by aligning and comparing the
 * bytes consumed against it. Fixed records check a size word instead. After parsing, validate runs
 * the cross-table checks on the stored rows, and every failure throws SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class ExchangeReader extends BaseBinReader {
	/**
	 * Tables keyed by name in insertion order. A repeated name replaces the earlier entry, so
	 * these maps can hold fewer tables than the row lists. checkBaseIds and checkProductionLength
	 * iterate them.
	 */
	private LinkedHashMap productionsByName = new LinkedHashMap();
	private LinkedHashMap consumptionsByName = new LinkedHashMap();
	/**
	 * Tables in stream order. Position in these lists is what checkProductionOffsets and the two
	 * exchange checks compare indexes and offsets against.
	 */
	private List productionRows = new ArrayList();
	private List consumptionRows = new ArrayList();
	/**
	 * Declared total of all production table sizes, read in readBody and compared in
	 * checkProductionLength.
	 */
	private long productionDataLength;

	private static Logger log = Logger.getLogger(LoggerConfig.class);

	public ExchangeReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		// The length check must run first, because it measures from the position right after the
		// length word.
		readContentLength();
		readBody();

		log.trace("ende gelaende\n\n");
	}

	private void readContentLength() throws SafetyloopException {
		long length = reader.readUInt32();
		// The expected length runs from the start of the length word to the end of the root size.
		// With a 4-byte INT32U, a root size of 100 and an index of 8 after the read give 96.
		long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
		if (length != realLength)
			throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength
					+ "!");
		log.trace(length);
	}

	private void readBody() throws SafetyloopException {
		// This value and the next word are consumed without being kept, only to advance the
		// stream.
		reader.readBytes();

		reader.readUInt32();

		// length of all production data
		productionDataLength = reader.readUInt32();

		// Production rows precede consumption rows in the stream, and validate needs both lists
		// filled, so this order is fixed.
		readProductionTableConfig();

		readConsumptionTableConfig();

		validate();
		
		reader.align(getAlignment());
	}

	private void readProductionTableConfig() throws SafetyloopException {
		// start and u32Length bracket the section. The length counts its own length word plus any
		// alignment padding, so after aligning, index minus start must equal it: a 4-byte length
		// word, 20 content bytes and 4 padding bytes make 28.
		int start = reader.getIndex();
		long u32Length = reader.readUInt32();

		reader.readBytes();

		reader.readUInt32();

		// Each row reader adds its table to both productionRows and productionsByName.
		long u32NrOfProductionRow = reader.readUInt32();
		log.trace("Number of Production Rows = " + u32NrOfProductionRow);
		// for each row
		for (int i = 0; i < u32NrOfProductionRow; i++) {
			readProductionTableConfigRow();
		}
		reader.align(getAlignment());
		
		if (reader.getIndex() - start != u32Length)
			throw new SafetyloopException("Error: readProductionTableConfig wrong size");
	}

	private void readConsumptionTableConfig() throws SafetyloopException {
		// Uses the same bracketing as the production section: the consumed bytes, padding
		// included, must equal the declared length.
		int start = reader.getIndex();
		long u32Length = reader.readUInt32();

		reader.readBytes();
		
		reader.readUInt32();

		long u32NrOfConsumptionRow = reader.readUInt32();
		log.trace("Number of Consumption Rows = " + u32NrOfConsumptionRow);
		// for each row
		for (int i = 0; i < u32NrOfConsumptionRow; i++) {
			readConsumptionTableConfigRow();
		}
		reader.align(getAlignment());
		
		if (reader.getIndex() - start != u32Length)
			throw new SafetyloopException("Error: readConsumptionTableConfig wrong size");
	}

	private void readProductionTableConfigRow() throws SafetyloopException {
		// Fields are read in the fixed stream order below. The table enters productionsByName
		// before its links are read, and enters productionRows only after them.
		ProductionTable type = new ProductionTable(this);
		int start = reader.getIndex();
		long u32Length = reader.readUInt32();

		reader.readBytes();

		reader.readUInt32();

		// name of prod. Table
		type.name=BinaryCodec.decodeString(reader.readBytes());

		// offset
		type.offset=reader.readUInt32();
		

		// size
		type.size=reader.readUInt32();
		

		// ElementOffset
		type.elementOffset=reader.readUInt32();
		

		// Index
		type.index=reader.readUInt32();
		

		// Flags
		type.flags=reader.readUInt32();
		

		// IccBaseId
		type.baseId=reader.readUInt32();
		productionsByName.put(type.name, type);

		long u32NrOfLinkedConsRow = reader.readUInt32();
		// for each row
		for (int i = 0; i < u32NrOfLinkedConsRow; i++) {
			ConsumptionLink link=new ConsumptionLink(this);
			
			// Each link record is a size word that must be 12, then index and offset: three 32-bit
			// words, with no alignment between links.
			if (12 != reader.readUInt32())
				throw new SafetyloopException("Error: readProductionTableConfigRow.linkedConsumption wrong size");

			// index in cons.Table
			link.index=reader.readUInt32();

			// offset to first Element.
			link.offset=reader.readUInt32();
			
			type.links.add(link);
		}
		productionRows.add(type);

		reader.align(getAlignment());
				
		if (reader.getIndex() - start != u32Length)
			throw new SafetyloopException("Error: readProductionTableConfigRow wrong size");
	}

	private void readConsumptionTableConfigRow() throws SafetyloopException {
		// Follows the production row pattern, but with rowCount in place of elementOffset, index
		// and flags, and two counts read together before their blocks.
		ConsumptionTable type = new ConsumptionTable(this); 
		int start = reader.getIndex();
		long u32Length = reader.readUInt32();

		reader.readBytes();

		reader.readUInt32();

		// name of cons. Table
		type.name=BinaryCodec.decodeString(reader.readBytes());

		// offset
		type.offset=reader.readUInt32();

		// size
		type.size=reader.readUInt32();

		// nr of rows
		type.rowCount=reader.readUInt32();

		// IccBaseId
		type.baseId=reader.readUInt32();

		consumptionsByName.put(type.name, type);
		
		// Both counts precede both blocks, so they must be read before the linked production block
		// starts.
		long u32NrOfLinkedProdElem = reader.readUInt32();
		long u32NrOfConsumptionElement = reader.readUInt32();

		//linked Production-Elements
		readLinkedProductionRows(u32NrOfLinkedProdElem,type.elements);
			
		//elements.
		for (int i = 0; i < u32NrOfConsumptionElement; i++) {
			readConsumptionElement(type.groups);
		}
		consumptionRows.add(type);
		reader.align(getAlignment());
		
		if (reader.getIndex() - start != u32Length)
			throw new SafetyloopException("Error: readProductionTableConfigRow wrong size");
	}

	private void readLinkedProductionRows(long u32NrOfLinkedProdElem, ArrayList list) throws SafetyloopException {
		// The linked production records sit in a block with its own length word, checked after
		// alignment like the other sections. For example, 2 records of 12 bytes plus the length
		// word give 28 before any padding.
		int start = reader.getIndex();
		long u32Length = reader.readUInt32();

		// for each link
		for (int i = 0; i < u32NrOfLinkedProdElem; i++) {
			readLinkedProductionRow(list);
		}
		reader.align(getAlignment());
	
		if (reader.getIndex() - start != u32Length)
			throw new SafetyloopException("Error: readLinkedProductionTableConfigRows wrong size");
	}

	private void readConsumptionElement(ArrayList list) throws SafetyloopException {
		ConsumptionElement elem=new ConsumptionElement(this);
		
		int start = reader.getIndex();
		long u32Length = reader.readUInt32();
		// The header words come before the default, because readConsumptionDefault builds its
		// TypeCode from typeInfo.
		elem.kind=reader.readUInt32();
		elem.typeInfo = reader.readUInt32();
		elem.length = reader.readUInt32();
		elem.offset = reader.readUInt32();
		elem.elementIndex = reader.readUInt32();
		long u32NrOfLinkedProdElem = reader.readUInt32();
		readConsumptionDefault(elem);

		// The count of linked production elements was read before the default, but the elements
		// themselves follow it in the stream.
		for (int j = 0; j < u32NrOfLinkedProdElem; j++) {
			ProductionElement prodElem=new ProductionElement(this);
			readProductionElement(prodElem);
			elem.children.add(prodElem);
		}
		
		list.add(elem);
		reader.align(getAlignment());
		
		if (reader.getIndex() - start != u32Length)
			throw new SafetyloopException("Error: readConsumptionElement wrong size");
	}

	private void readLinkedProductionRow(ArrayList list) throws SafetyloopException {
		ProductionLink link = new ProductionLink(this);
		
		// A fixed 12-byte record: size word, index and offset. Unlike consumption links, each one
		// is followed by an alignment step.
		if (12 != reader.readUInt32())
			throw new SafetyloopException("Error: readLinkedProductionTableConfig wrong size");
		link.index=reader.readUInt32();
		link.offset=reader.readUInt32();
		list.add(link);
		reader.align(getAlignment());
	}

	private void readProductionElement(ProductionElement elem) throws SafetyloopException {
		
		// 40 matches the ten 32-bit words this method reads: the size word, five fields, three
		// offsets and elementIndex.
		if (40 != reader.readUInt32())
			throw new SafetyloopException("Error: readProductionElement wrong size");
		
			elem.index = reader.readUInt32();
			elem.offset = reader.readUInt32();
			elem.typeInfo = reader.readUInt32();
			elem.length = reader.readUInt32();
			elem.flags = reader.readUInt32();
	
			readProductionElementOffsets(elem);
			elem.elementIndex = reader.readUInt32();

			reader.align(getAlignment());
	}

	private void readConsumptionDefault(ConsumptionElement elem) throws SafetyloopException {
		reader.readUInt32(); //skip kind
		
		// The second word is kept as invalidityReaction. A value follows only when it equals 1;
		// otherwise value stays at the zero set by ConsumptionDefault.
		long byteLength = reader.readUInt32();
		elem.defaultValue.invalidityReaction = byteLength;
	
		TypeCode tc=new TypeCode(elem.typeInfo);
		
		// The value's width comes from the low 16 bits of typeInfo. For example, typeInfo
		// 0x00050004 gives byte length 4, so a 32-bit value is read; widths other than 8, 4, 2 and
		// 1 throw.
		if (1 == byteLength) {
			switch ((int)tc.getByteLength()) {
			case 8:
				elem.defaultValue.value = reader.readUnsignedBigInteger();
				break;
			case 4:
				elem.defaultValue.value = BigInteger.valueOf(reader.readUInt32());
				break;
			case 2:
				elem.defaultValue.value = BigInteger.valueOf(reader.readUInt16());
				break;
			case 1:
				elem.defaultValue.value = BigInteger.valueOf(reader.readUInt8());
				break;
			default:
				throw new SafetyloopException("Error: cannot serialize default value with byte length "
						+ tc.getByteLength());
			}
		}
		reader.align(getAlignment());		
	}

	private void readProductionElementOffsets(ProductionElement elem) throws SafetyloopException {
		// get info from offsets
		elem.offsets.safetyKind=reader.readUInt32();
		elem.offsets.validBit=reader.readUInt32();
		elem.offsets.validMask=reader.readUInt32();
	}

	private void validate() throws SafetyloopException {
		// check values
		ProdConsTableWriterV2 writer = new ProdConsTableWriterV2(productionRows,consumptionRows);
		writer.write(reader);
		
		checkProductionLength();
		checkProductionOffsets();
		checkConsumptionExchange();
		checkProductionExchange();
		checkBaseIds();
	}

	private void checkProductionExchange() throws SafetyloopException {
		long u32OffsetProductionInDataExchange=0;
		long offsetProductionInDataExchange=0;
		long indexProductionInDataExchangez=0;
		
		// For each ProductionLink, walk productionRows summing sizes until the running sum equals
		// the link's index; the link's offset must then equal that table's position. With sizes 16
		// and 8, the sums are 0 and 16, so index 16 needs offset 1, and an index that never
		// matches, such as 10, throws.
		for (Iterator iterator = consumptionRows.iterator(); iterator.hasNext();) {
			ConsumptionTable element = (ConsumptionTable) iterator.next();
			for (Iterator iterator2 = element.elements.iterator(); iterator2.hasNext();) {
				ProductionLink element2 = (ProductionLink) iterator2.next();
				
				offsetProductionInDataExchange=0;
				boolean found=false;
				indexProductionInDataExchangez=0;
				for (Iterator iterator3 = productionRows.iterator(); iterator3.hasNext();) {
					ProductionTable element3 = (ProductionTable) iterator3.next();	

					if(element2.index != offsetProductionInDataExchange)
					{
						offsetProductionInDataExchange+=element3.size;
						indexProductionInDataExchangez++;
						continue;
					}
					found = true; //index gefunden
					if(element2.offset != indexProductionInDataExchangez)
					{
						throw new SafetyloopException("Error: IndexProductionInDataExchange invalid");
					}
					break;
				}
				if(false == found)
				{
					throw new SafetyloopException("Error: u32OffsetProductionInDataExchange invalid");
				}
			}
		}		
	}

	private void checkConsumptionExchange() throws SafetyloopException {
		long u32OffsetConsumptionInDataExchange=0;
		long u32IndexConsumptionInDataExchange=0;
		
		// Each ConsumptionLink's offset must equal the total number of ProductionLink entries in
		// the consumption tables before its index. With tables of 2 and 3 entries, index 2
		// requires offset 5 and index 0 requires 0.
		for (Iterator iterator = productionRows.iterator(); iterator.hasNext();) {
			ProductionTable element = (ProductionTable) iterator.next();
			for (Iterator iterator2 = element.links.iterator(); iterator2.hasNext();) {
				ConsumptionLink element2 = (ConsumptionLink) iterator2.next();
				u32OffsetConsumptionInDataExchange=0;
				// An index equal to the row count passes this test, and the loop then sums every
				// table.
				if(element2.index>consumptionRows.size())
				{
					throw new SafetyloopException("Error: u32IndexConsumptionInDataExchange invalid at "+element.name);						
				}
				
				//Offset des Consumption Tables raussuchen
				for(int i=0;i<element2.index;i++)
				{
					ConsumptionTable consTable=(ConsumptionTable) consumptionRows.get(i);
					u32OffsetConsumptionInDataExchange+=consTable.elements.size();
				}

				if(u32OffsetConsumptionInDataExchange!=element2.offset)
				{
					throw new SafetyloopException("Error: u32OffsetConsumptionInDataExchange "+element2.offset+" invalid at "+element.name+" Index "+element2.index);						
				}
			}
		}
	}
	
	private void checkBaseIds() throws SafetyloopException {
		// Base ids must be unique across both maps and lie in 0 through the combined table count,
		// so field has one slot per allowed id. For example, two consumption tables and one
		// production table allow ids 0 to 3, each used once.
		int u8BaseCount = consumptionsByName.size() + productionsByName.size(); 
		int[] field = new int[u8BaseCount+1];
		ProductionTable productionTable;                 				//pruefen, ob fuer jede Tabelle gueltige Prod-ID eingetragen wurde
		ConsumptionTable consumptionTable;           				// pruefen, ob fuer jede Tabelle gueltige Prod-ID eingetragen wurde
		
		for (int i = 0; i <= u8BaseCount; i++) 
		{
			field[i] = 0;
		}
		
		for (Iterator iterator = consumptionsByName.keySet().iterator(); iterator.hasNext();) 
		{
			String key = (String)iterator.next();
			consumptionTable = (ConsumptionTable)consumptionsByName.get(key);
			// The array marks each taken id with 1, so an id of 0 also registers as taken.
			if(consumptionTable.baseId > u8BaseCount || 0 != field[(int)consumptionTable.baseId])
			{
				throw new SafetyloopException("Error: IccBaseID not allowed");
			}
			else
			{
				field[(int)consumptionTable.baseId] = 1;
			}
		}
		
		for (Iterator iterator = productionsByName.keySet().iterator(); iterator.hasNext();) 
		{
			String key = (String)iterator.next();
			productionTable = (ProductionTable)productionsByName.get(key);
			// Production ids share the same field, so an id already taken by a consumption table
			// throws here.
			if(productionTable.baseId > u8BaseCount || 0 != field[(int)productionTable.baseId])
			{
				throw new SafetyloopException("Error: IccBaseID not allowed");
			}
			else
			{
				field[(int)productionTable.baseId] = 1;
			}
		}
	}
	
	private void checkProductionLength() throws SafetyloopException {
		long lengthOfAllProductionData = 0;
		
		// With no production tables, the declared length goes unchecked and any value passes.
		if(productionsByName.size()>0)
		{
			// Sums over the map, not productionRows, so a table hidden by a repeated name is left
			// out of the total.
			for (Iterator iterator = productionsByName.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				ProductionTable productionTable=(ProductionTable)productionsByName.get(key);
				lengthOfAllProductionData+=productionTable.size;
				
			}
			
			if(productionDataLength!=lengthOfAllProductionData)
			{
				throw new SafetyloopException("Error: LengthOfAllProductionData wrong");
			}
		}
	}

	private void checkProductionOffsets() throws SafetyloopException {
		// Each production row's elementOffset must equal the sum of the sizes before it, and its
		// index must equal its position. Sizes 16 and 8 require elementOffsets 0 and 16 and
		// indexes 0 and 1.
		long offset=0;
		int index=0;
		for (Iterator iterator = productionRows.iterator();	iterator.hasNext();) 
		{
			ProductionTable element = (ProductionTable) iterator.next();
			
			if(element.elementOffset!=offset)
			{
				throw new SafetyloopException("Error: wrong offset at "+element.name);
			}
			
			if(element.index!=index)
			{
				throw new SafetyloopException("Error: wrong index at "+element.name);
			}
			offset+=element.size;
			index++;			
		}
		
	}
}
