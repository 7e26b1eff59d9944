/*
 * Emits production and consumption table configuration through an IReader, passing each value with
 * a type and a label to its read method, and checks identification constants along the way. write
 * runs in a fixed order: all production rows, then each consumption table header while it collects
 * production-name lists and element maps into a DependencyMaps, then the dependency list, the
 * mapping list and finally every consumption element with its linked production elements.
 * Production rows are looked up by list position in write and registerProdElement, but by their
 * index field in findProductionName. A constant mismatch throws SafetyloopException after that
 * row's earlier values were already passed.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ProdConsTableWriter {
	/**
	 * The constructor replaces these empty lists with its arguments, held by reference.
	 */
	private List productionRows = new ArrayList();
	private List consumptionRows = new ArrayList();
	/**
	 * Filled by the collection loop in write and read by writeDependencies and writeMappings, so
	 * those two must run after that loop.
	 */
	private DependencyMaps maps = new DependencyMaps(this);

	public ProdConsTableWriter(List productionRows, List consumptionRows) {
		this.productionRows = productionRows;
		this.consumptionRows = consumptionRows;
	}

	public void write(IReader writer) throws SafetyloopException {
		RowConfig row;
		for (Iterator i = productionRows.iterator(); i.hasNext();) {
			row = (RowConfig) i.next();
			writer.read(DataType.SSP_ID, row.name, "prodTableConfigRow.sspID");
			writer.read(DataType.INT32U, row.flags,"prodTableConfigRow.lDefaultValidTime");
			writer.read(DataType.INT32U, row.size,	"prodTableConfigRow.lDataLengthInBytes");
			// The check follows the three values, so a bad row's fields are already emitted when
			// the exception is thrown.
			if (row.offset != 0xABCDDCBAL) {
				throw new SafetyloopException(
						"Error: ProductionTableConfigRow IdentificationCRC not 0xABCDDCBA ");
			}
		}
		TableConfig table;
		for (Iterator i = consumptionRows.iterator(); i.hasNext();) {
			table = (TableConfig) i.next();
			ArrayList prodNames = new ArrayList();
			ArrayList consNames = new ArrayList();
			LinkedHashMap elementMap = new LinkedHashMap();
			writer.read(DataType.SSP_ID, table.name,
					"consTableConfigRow.sspID");
			// Only the low 16 bits are emitted as the length, e.g. size 0x80000010 emits 16; bit
			// 31 is tested separately below.
			writer.read(DataType.INT32U, 0x0000FFFFL & table.size, "consTableConfigRow.lDataLengthInBytes");
			writer.read(DataType.INT32U, table.rowCount, "consTableConfigRow.lGraceTime");
			if (table.offset != 0xDCBAABCDL) {
				throw new SafetyloopException(
						"Error: ConsumptionTableConfigRow IdentificationCRC not 0xDCBAABCD ");
			}
			String fsst = "st";
			// Any set bit from 31 up to 62 selects "fs". For example, size 0x80000010 gives "fs"
			// and size 0x10 gives "st".
			if ((table.size & 0xFFFFFFFF80000000L) > 0) {
				fsst = "fs";
			}
			writer.read(ValueKind.STRING, fsst, "cons " + table.name + " fsst");
			ElementGroup element;
			Span span;
			for (Iterator j = table.groups.iterator(); j.hasNext();) {
				element = (ElementGroup) j.next();
				// The key is a bit address: byte offset times 8 plus the position of the lowest
				// set bit of count. For example, offset 3 with count 0x04 gives 26. Groups with
				// the same key overwrite each other in this map.
				elementMap.put(element.offset * 8L
						+ countTrailingZeros(element.count), element);
				Header header;
				for (Iterator k = element.children.iterator(); k.hasNext();) {
					header = (Header) k.next();
					// header.offset is used as a position in productionRows, so an out-of-range
					// value throws IndexOutOfBoundsException. Repeated names are kept in
					// consNames.
					consNames.add(((RowConfig) productionRows
							.get((int) header.offset)).name);
					registerProdElement(header);
				}
			}

			for (Iterator l = table.elements.iterator(); l.hasNext();) {
				span = (Span) l.next();
				// span.offset is also a list position, with the same out-of-range failure.
				prodNames.add(((RowConfig) productionRows
						.get((int) span.offset)).name);
			}

			// add Mapping
			if ((prodNames.size()) > 0)
				maps.consProdDependencies.put(table.name, prodNames);
			// Empty lists are not stored, so tables without links are skipped by writeDependencies
			// and writeMappings; elementMap is stored even when empty.
			if ((consNames.size()) > 0)
				maps.consMappings.put(table.name, consNames);
			maps.consElementMaps.put(table.name, elementMap);
		}

		// write dependencies
		writeDependencies(writer);
		// write Mapping
		writeMappings(writer);

		// write Consumption Elements
		writeConsumptionElements(writer);
	}

	private void writeDependencies(IReader writer) throws SafetyloopException {
		// Emits each consumption ID followed by all its production IDs, in the order the tables
		// were first stored.
		for (Iterator i = maps.consProdDependencies.keySet().iterator(); i.hasNext();) {
			String consSSPID = (String) i.next();
			writer.read( DataType.SSP_ID, consSSPID,"CONSUMPTIONPRODUCTIONDEPENENCYLIST:consSSPID");
			for (Iterator j = ((ArrayList) maps.consProdDependencies.get( consSSPID)).iterator(); j.hasNext();) {
				String prodSSPID = (String) j.next();
				writer.read(DataType.SSP_ID, prodSSPID, "CONSUMPTIONPRODUCTIONDEPENENCYLIST:prodSSPID");
			}
		}
	}

	private void writeMappings(IReader writer) throws SafetyloopException {
		for (Iterator i = maps.consMappings.keySet().iterator(); i.hasNext();) {
			String consSSPID = (String) i.next();
			writer.read(DataType.SSP_ID, consSSPID,"CONSUMPTIONMAPPINGLIST:consSSPID");
			for (Iterator j = ((ArrayList) maps.consMappings.get(consSSPID)).iterator(); j.hasNext();) {
				String prodSSPID = (String) j.next();
				writer.read(DataType.SSP_ID, prodSSPID,"CONSUMPTIONMAPPINGLIST:prodSSPID");
			}
		}
	}

	private void writeConsumptionElements(IReader writer) throws SafetyloopException {
		// Walks consumptionRows again rather than the maps, so every group is emitted whether or
		// not it had links.
		for (Iterator i = consumptionRows.iterator(); i.hasNext();) {
			TableConfig config = (TableConfig) i.next();
			for (Iterator j = config.groups.iterator(); j.hasNext();) {
				ElementGroup element = (ElementGroup) j.next();
				String name = config.name;
				writer.read(DataType.SSP_ID, name,"ConsumptionMapping ConsumptionId");
				writer.read(DataType.INT32U, element.offset, "cons " + name + " Offset");
				writer.read(DataType.INT32U, 0x0000FFFFL & element.length, "cons " + name + " Size");
				writer.read(DataType.INT32U, countTrailingZeros(element.count), "cons " + name + " BitOffset");
				writer.read(DataType.INT32U, element.defaultValue.invalidityReaction, "cons " + name + " InvalidityReaction");
				
				writer.read(ValueKind.STRING, defaultValueText(element),
						"DefaultValue");

				String fsst = "st";
				if (2L == element.kind) {
					fsst = "fs";
				}
				writer.read(ValueKind.STRING, fsst, "cons " + name + " fsst");

				// Checked after the element's fields were emitted; a nonzero index aborts the
				// whole write.
				if (0 != element.index) {
					throw new SafetyloopException(
							"Error: ConsumptionElement ConsumeOnChange not 0 ");
				}

				for (Iterator k = element.children.iterator(); k.hasNext();) {
					Header header = (Header) k.next();
					// Resolved by matching row.index, not list position, and yields an empty
					// string if no row matches.
					String prodName = findProductionName(header.offset);
					writer.read(ValueKind.STRING, prodName,"production SSPID " + prodName);
					writer.read(DataType.INT32U, header.flags,"prod " + prodName + " Offset");
					writer.read(DataType.INT32U, 0x0000FFFFL & header.length, "prod " + prodName + " Size");
					writer.read(DataType.INT32U, countTrailingZeros(header.count),"prod " + prodName + " BitOffset");
					// A validBit of -1 is emitted as -1; any other value is emitted unchanged.
					long validBit = -1L;
					if (header.offsets.validBit != -1) {
						validBit = header.offsets.validBit;
					}
					
					String validFsst = "st";
					if (2L == header.offsets.safetyKind) {
						validFsst = "fs";
					}
										
					writer.read(ValueKind.STRING, validFsst,"prod " + prodName + " lValidBit" + header.offsets.safetyKind);
					writer.read(DataType.INT32U, validBit,"prod " + prodName + " lValidBit" + header.offsets.validBit);
					writer.read(DataType.INT32U, countTrailingZeros(header.offsets.validMask),"prod " + prodName + " lValidBit" + header.offsets.validMask);
				}
			}
		}
	}

	/**
	 * Returns the position of the lowest set bit, e.g. 0x08 gives 3. Zero and negative inputs give
	 * 0, and the positive guard keeps the loop from spinning on zero.
	 */
	private long countTrailingZeros(long flagByte) {
		long count = 0;
		if (flagByte > 0) {
			while ((flagByte & 1) == 0) {
				count++;
				flagByte = flagByte >> 1;
			}
		}
		return count;
	}

	private void registerProdElement(Header header) {
		LinkedHashMap elementMap;
		String prodName = ((RowConfig) productionRows
				.get((int) header.offset)).name;
		// Each production name gets one map, created on first use, that holds one header per bit
		// address.
		if (null == maps.prodElementMaps.get(prodName)) {
			elementMap = new LinkedHashMap();
		} else {
			elementMap = (LinkedHashMap) maps.prodElementMaps
					.get(prodName);
		}

		// Bit address is flags times 8 plus the lowest set bit of count. For example, flags 2 with
		// count 0x10 gives 20.
		long key = header.flags * 8L + countTrailingZeros(header.count);

		// On a repeated bit address the first header stays in the map and its revision goes up by
		// one; the new header is not stored.
		if (null != elementMap.get(key)) {
			// es wird ein FlagByte mehrfach verwendet
			Header existingHeader = (Header) elementMap.get(key);
			existingHeader.revision++;
			header = existingHeader;
		}
		elementMap.put(key, header);
		// Putting the map back registers a newly created map; for an existing one it replaces the
		// entry with itself.
		maps.prodElementMaps.put(prodName, elementMap);
	}

	private String findProductionName(long nr) {
		String prodName = "";
		for (Iterator i = productionRows.iterator(); i.hasNext();) {
			RowConfig row = (RowConfig) i.next();
			if (row.index == nr) {
				prodName = row.name;
				break;
			}
		}
		return prodName;
	}

	private String defaultValueText(ElementGroup element) {
		String s = String.valueOf(element.defaultValue.value);
		return s;
	}
}
