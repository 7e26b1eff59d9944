/*
 * Creates Element entries for productions and consumptions and lays out their Modbus offsets.
 * Callers add one element per address, reorder and renumber them with sortAndIndexElements, may
 * append a shared valid bit to a production, and then assign offsets by walking the list in its
 * current order, so that order decides each offset. BOOL elements are packed as bit positions,
 * while other types set no offset of their own.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.runtime.utils.ModbusRuntimeDatatypeUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

public class ModbusBuilderPopulateElements {

	protected static Logger getLogger(){
		return PlatformCorePlugin.getLogger(ModbusBuilderPopulateElements.class);
    }
	
	
	/**
	 * Used as the element count by addElement and addConsumptionElement; nothing in this class
	 * changes it from 0.
	 */
	private static int defaultElementCount = 0;

	/**
	 * Does nothing when the production has no elements. Otherwise the BOOL element is appended
	 * last and every existing element links to it as its valid bit. The valid bit itself gets no
	 * such link, which is how the offset methods tell it apart.
	 */
	protected void addValidBitElement(Production prod, String elementName) {

		if (!prod.getElements().isEmpty()) {

			Element valBit = ModelFactory.eINSTANCE.createElement();
			valBit.setElementName(elementName);
			valBit.setType("BOOL");
			valBit.setFsst(Fsst.ST);
			valBit.setDefinesOffset(true);
			// If sortAndIndexElements has already numbered the others 0..n-1, this makes the valid
			// bit n.
			valBit.setIndex(prod.getElements().size());
			valBit.setParentDataFlowNode(prod);
			setValidBitAddress(prod.getElements().get(0), valBit);

			for (Element element : prod.getElements()) {
				element.setValidBit(valBit);
			}

			prod.getElements().add(valBit);
		}
	}

	protected void addElement(Production prod, String elementName, String logicalAddress, AIfaceDataType type) {
		addElementWithCount(prod, elementName, logicalAddress, type, defaultElementCount);
	}
	
	protected void addElementWithCount(Production prod, String elementName, String logicalAddress, AIfaceDataType type, int elementCount) {

		Element element = ModelFactory.eINSTANCE.createElement();
		element.setElementName(elementName);
		element.setLogicalAddress(logicalAddress);
		element.setFsst(Fsst.ST);
		// Productions store the short type string, whereas consumptions use the full string form.
		element.setType(DatatypeUtilities.getStringForDatatype(type));
		element.setInvalidityReaction(InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);
		element.setNumberOfElements(elementCount);

		prod.getElements().add(element);
		
		element.setDefinesOffset(ModbusRuntimeDatatypeUtilities.areEqualTypes(type,"BOOL"));
		element.setParentDataFlowNode(prod);
		
	}

	
	protected void addConsumptionElement(Consumption cons, String elementName, String logicalAddress, AIfaceDataType type, InvalidityReaction invalidityReaction) {
		addConsumptionElementWithCount(cons, elementName, logicalAddress, type, invalidityReaction, defaultElementCount);
	}
	
	protected void addConsumptionElementWithCount(Consumption cons, String elementName, String logicalAddress, AIfaceDataType type, InvalidityReaction invalidityReaction, int elementCount) {

		Element element = ModelFactory.eINSTANCE.createElement();
		element.setParentDataFlowNode(cons);
		element.setElementName(elementName);
		element.setLogicalAddress(logicalAddress);
		element.setFsst(Fsst.ST);
		element.setType(DatatypeUtilities.getFullStringForDataType(type));
		element.setNumberOfElements(elementCount);

		cons.getElements().add(element);
		element.setInvalidityReaction(invalidityReaction);
		element.setDefinesOffset(ModbusRuntimeDatatypeUtilities.areEqualTypes(type,"BOOL"));
		
	}

	/**
	 * Indices are overwritten to match the comparator order; elements added after this call keep
	 * whatever index they were given.
	 */
	protected void sortAndIndexElements(EList<Element> elementList) {
		ECollections.sort(elementList, new ModbusAddressComparator());
		for (int i = 0; i < elementList.size(); i++) {
			elementList.get(i).setIndex(i);
		}
	}

	/**
	 * The valid bit's address reuses the given element's link, shortened with removeTail until at
	 * most four elements remain, and then extended with a "valid" segment of class "VALIDBIT".
	 */
	private void setValidBitAddress(Element element, Element valBit) {

		Link linkBuilder = new Link(element.getLogicalAddress());
		
		while(linkBuilder.getElements().length > 4){
			
			linkBuilder = linkBuilder.removeTail();
		}
		
		LinkBuilder valLinkBuilder = new LinkBuilder(linkBuilder);
		valLinkBuilder.add("valid", "VALIDBIT");
		
		getLogger().trace("--------------------------------------------------------------");
		getLogger().trace("Valid bit element address - " + valBit.getElementName());
		getLogger().trace("Valid bit logical address - " + valLinkBuilder.toString());

		valBit.setLogicalAddress(valLinkBuilder.toString());
	}
	
	/**
	 * The type is given once, so all data elements are laid out alike. Example with ten BOOL data
	 * elements plus a valid bit: eight get offset 0 with bits 0 to 7, two get offset 1 with bits 0
	 * and 1, and the valid bit gets offset 1 bit 2. For non-BOOL data only the running offset
	 * moves, by numberOfBytes per element; with three elements of 2 bytes each, the valid bit
	 * lands at offset 6 bit 0.
	 */
	protected void assignProductionOffsets(Production prod, AIfaceDataType dataType) {
		
		int byteOffset = 0;
		int modbusOffset = 0;
		boolean isBool = ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType,"BOOL");
		int bytesPerElement = ModbusRuntimeDatatypeUtilities.numberOfBytes(dataType);
		
		for (Element element : prod.getElements()) {
			if (element.getValidBit() != null) {

				if (isBool) {
					element.setBitoffset(byteOffset % 8);
					element.setOffset(modbusOffset);
					byteOffset += 1;

					if (byteOffset % 8 == 0)
						modbusOffset += 1;

					continue;
				}

				// if not Bool
				if (byteOffset % 8 != 0) {
					// A partly filled unit is closed so that the next value starts on a fresh
					// offset.
					modbusOffset += 1;
					byteOffset = 0;
				}

				modbusOffset += bytesPerElement;
				continue;
			}

			element.setBitoffset(byteOffset % 8);
			element.setOffset(modbusOffset);
			byteOffset += 1;

			if (byteOffset % 8 == 0) {
				modbusOffset += 1;
			}
		}
	}

	/**
	 * Only elements without a valid bit receive this fixed offset and bit offset 0. In a
	 * production built with addValidBitElement, that is just the valid bit.
	 */
	protected void applyOffset(Production prod, int offset){
		for (Element element : prod.getElements()) {
			if (element.getValidBit() == null){
				element.setBitoffset(0);
				element.setOffset(offset);
			}
		}		
	}
	
	/**
	 * There is no valid bit here. BOOL elements are packed as in assignProductionOffsets, so nine
	 * BOOLs get offset 0 bits 0 to 7 and offset 1 bit 0. Non-BOOL elements are marked as not
	 * defining an offset and receive no offset values.
	 */
	protected void assignConsumptionOffsets(Consumption cons, AIfaceDataType dataType) {
		
		int byteOffset = 0;
		int modbusOffset = 0;
		boolean isBool = ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType,"BOOL");
		
		for (Element element : cons.getElements()) {

			if (isBool) {
				element.setDefinesOffset(true);
				element.setBitoffset(byteOffset % 8);
				element.setOffset(modbusOffset);
				byteOffset += 1;

				if (byteOffset % 8 == 0)
					modbusOffset += 1;

			} else {

				element.setDefinesOffset(false);

				// if not Bool
				if (byteOffset % 8 != 0) {
					modbusOffset += 1;
					byteOffset = 0;
				}
			}
			
			// Skips the String.format work unless trace logging is on.
			if (getLogger().isTraceEnabled()) {
				if (element.isDefinesOffset()) {
					getLogger().trace(String.format("Element: (%s) -> offset= %s", element.getLogicalAddress(),element.getOffset()));
					getLogger().trace(String.format("Element: (%s) -> bitoffset= %s", element.getLogicalAddress(),element.getBitoffset()));

				} else {
					getLogger().trace(String.format("Element: (%s) -> isDefinesOffset=false", element.getLogicalAddress()));
				}
			}
		}
	}
}
