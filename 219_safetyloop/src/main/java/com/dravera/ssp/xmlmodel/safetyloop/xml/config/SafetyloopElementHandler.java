/*
 * Builds a ConfigDocument from a StAX stream through callbacks that each take the reader at the
 * current element and its path, and that all return ParseResult.Continue. A start callback creates
 * the current object (block, item, table, field, group, type definition, value or reference) in a
 * field. Leaf callbacks parse element text into that object, and end callbacks attach it to its
 * parent or to the document. The reads and the end callback for an object need its start callback
 * to have run first, or they throw NullPointerException. handleSspchid sets the index and bumps
 * the counter that later blocks and tables receive.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.BlockItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.ConfigDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Field;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Group;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.MemoryBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Reference;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Table;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.TypeDef;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Value;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class SafetyloopElementHandler {

    /**
     * The single result instance, created in the constructor and filled by every end callback;
     * both getters return this same object.
     */
    private ConfigDocument document;
    private Table table;
    private Field field;
    private MemoryBlock block;
    private BlockItem item;
    private Group group;
    private TypeDef typeDef;
    private Value value;
    private Reference reference;
    /**
     * Set from the chid attribute by handleSspchid and stamped onto every block and table started
     * after it, until the next chid changes it.
     */
    private int blockIndex;
    /**
     * Exists only between startEntityDataBlocks and endEntityDataBlocks. Outside that span it is
     * null, so blocks and tables get a null owner and handleSspchid throws.
     */
    private ConfigCounter counter;

    public SafetyloopElementHandler() {
        this.document = new ConfigDocument();
    }

    public ConfigDocument getDocument() {
        return this.document;
    }

    /**
     * Same instance as getDocument.
     */
    public ConfigDocument getModel() {
        return this.document;
    }

    /**
     * getElementText reads text-only content and leaves the reader on the end tag. It throws
     * XMLStreamException if the element has child elements.
     */
    public ParseResult readRootBlockVersion(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getInfo().setVersion(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult readHeaderBlockVersion(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getHeader().getInfo().setVersion(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult readContentBlockVersion(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getSettings().setVersion(xml.getElementText());
        return ParseResult.Continue;
    }

    /**
     * A missing fsst attribute yields a null label. The block reaches the document only in
     * endConsumption, so a consumption that never ends is dropped.
     */
    public ParseResult startConsumption(XMLStreamReader xml, StringPathView path) {
        block = new MemoryBlock();
        block.setOwner(counter);
        block.setIndex(this.blockIndex);
        block.setLabel(xml.getAttributeValue(null, "fsst"));
        return ParseResult.Continue;
    }

    public ParseResult endConsumption(XMLStreamReader xml, StringPathView path) {
        document.addBlock(block);
        return ParseResult.Continue;
    }

    public ParseResult startConsumptionMapping(XMLStreamReader xml, StringPathView path) {
        group = new Group();
        return ParseResult.Continue;
    }

    public ParseResult endConsumptionMapping(XMLStreamReader xml, StringPathView path) {
        document.addGroup(group);
        return ParseResult.Continue;
    }

    public ParseResult startDependency(XMLStreamReader xml, StringPathView path) {
        reference = new Reference();
        return ParseResult.Continue;
    }

    public ParseResult endDependency(XMLStreamReader xml, StringPathView path) {
        document.addReference(reference);
        return ParseResult.Continue;
    }

    /**
     * Needs a current table from startProduction. Non-numeric or blank text throws
     * NumberFormatException.
     */
    public ParseResult readDefaultValidTime(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        long tableFlags = Long.parseLong(xml.getElementText());
        table.setFlags(tableFlags);
        return ParseResult.Continue;
    }

    public ParseResult startAnyElement(XMLStreamReader xml, StringPathView path) {
        return ParseResult.Continue;
    }

    /**
     * Clears every current object but keeps counter and blockIndex, so those carry over to the
     * next block or table. Any read or end callback that uses a cleared object throws until its
     * start callback runs again.
     */
    public ParseResult endAnyElement(XMLStreamReader xml, StringPathView path) {
        block = null;
        item = null;
        table = null;
        field = null;
		group = null;
		typeDef = null;
		value = null;
        reference = null;
        return ParseResult.Continue;
    }

    public ParseResult readDocumentName(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // Appends a fixed suffix, so a name "Loop1" becomes "Loop1_trans".
        document.getHeader().setTransName(xml.getElementText() + "_trans");
        return ParseResult.Continue;
    }

    public ParseResult startConsumptionElement(XMLStreamReader xml, StringPathView path) {
        item = new BlockItem();
        item.setLabel(xml.getAttributeValue(null, "fsst"));
        return ParseResult.Continue;
    }

    /**
     * Needs the unit set by handleConsumptionType, because unit.equalsIgnoreCase throws on null.
     * Units other than the four named ones keep their default text unchanged.
     */
    public ParseResult endConsumptionElement(XMLStreamReader xml, StringPathView path) {

		String rawValue = item.getDefaultValue();
		String unit = item.getUnit();

		// Floating and fixed point defaults are stored as their raw integer representation
		if (rawValue != null && !rawValue.isEmpty()) {
			// The float is narrowed from the decimal, and its int bits are widened to long. For
			// example, 1.5 gives 0x3FC00000, stored as "1069547520". Negative values give negative
			// numbers.
			if (unit.equalsIgnoreCase("REAL")) {
				BigDecimal decimalValue = new BigDecimal(item.getDefaultValue());
				float floatValue = decimalValue.floatValue();
				long intBits = Float.floatToIntBits(floatValue);
				item.setDefaultValue(String.valueOf(intBits));
			} else if (unit.equalsIgnoreCase("LREAL")) {
				// Uses IEEE double bits. For example, 1.5 gives 0x3FF8000000000000, stored as
				// "4609434218613702656".
				BigDecimal decimalValue = new BigDecimal(item.getDefaultValue());
				double doubleValue = decimalValue.doubleValue();
				long longBits = Double.doubleToLongBits(doubleValue);
				item.setDefaultValue(String.valueOf(longBits));
			} else if (unit.equalsIgnoreCase("FIXED")) {
				BigDecimal decimalValue = new BigDecimal(item.getDefaultValue());
				// Scales by 2^16 and rounds half-to-even. For example, 1.5 becomes 98304, and an
				// exact half step such as 0.5 × 2^-16 becomes 0.5, which rounds to 0.
				BigDecimal result = decimalValue.multiply(new BigDecimal(BigInteger.valueOf(2).pow(16))).setScale(0, RoundingMode.HALF_EVEN);
				// longValue keeps only the low 64 bits of an out-of-range result.
				item.setDefaultValue(String.valueOf(result.toBigInteger().longValue()));
			} else if (unit.equalsIgnoreCase("LFIXED")) {

				BigDecimal decimalValue = new BigDecimal(item.getDefaultValue());
				// Scales by 2^32 without rounding. For example, 0.25 becomes 1073741824.
				BigDecimal result = decimalValue.multiply(new BigDecimal(BigInteger.valueOf(2).pow(32)));

				// Digits past the eighteenth decimal are dropped first (half-down) before the
				// half-to-even integer rounding. A value that is a half step plus a tiny excess
				// past the eighteenth digit is therefore treated as an exact half.
				result = result.setScale(18, RoundingMode.HALF_DOWN);
				result = result.setScale(0, RoundingMode.HALF_EVEN);
				// The full BigInteger is written out, so there is no 64-bit truncation here,
				// unlike FIXED.
				item.setDefaultValue(String.valueOf(result.toBigInteger()));
			}
		} else {
			// The bits of 0.0 are all zero, so the branch below also stores "0". A missing or
			// empty default always ends as "0".
			item.setDefaultValue("0");
			if (unit.equalsIgnoreCase("REAL") || unit.equalsIgnoreCase("LREAL") || unit.equalsIgnoreCase("FIXED") || unit.equalsIgnoreCase("LFIXED")) {
				BigDecimal decimalValue = new BigDecimal("0.0");
				double doubleValue = decimalValue.doubleValue();
				long longBits = Double.doubleToLongBits(doubleValue);
				item.setDefaultValue(String.valueOf(longBits));
			}
		}

        // The item goes into the block opened by startConsumption, which must still be current.
        block.addField(item);
        return ParseResult.Continue;
    }

    public ParseResult startProductionElement(XMLStreamReader xml, StringPathView path) {
        field = new Field();
        field.setLabel(xml.getAttributeValue(null, "fsst"));
        return ParseResult.Continue;
    }

    public ParseResult endProductionElement(XMLStreamReader xml, StringPathView path) {
        // Needs the table opened by startProduction. Parent links among its fields are resolved
        // only in endProduction.
        this.table.addField(field);
        return ParseResult.Continue;
    }

    public ParseResult startEntityDataBlocks(XMLStreamReader xml, StringPathView path) {
        this.counter = new ConfigCounter();
        return ParseResult.Continue;
    }

    public ParseResult endEntityDataBlocks(XMLStreamReader xml, StringPathView path) {
        counter = null;
        return ParseResult.Continue;
    }

    /**
     * The value is stored as the block's offset.
     */
    public ParseResult readGraceTime(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        long offset = Long.parseLong(xml.getElementText());
        block.setOffset(offset);
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionType(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        String unit = xml.getElementText();
        item.setUnit(unit);
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionMappingIndex(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // The TypeDef is added to the current group at once. Later
        // startConsumptionProductionElement calls attach values to it, so this index must come
        // before those elements.
        long key = Long.parseLong(xml.getElementText());
		typeDef = new TypeDef(key);
		group.addEntry(typeDef);
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionElementIndex(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        item.setKey(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionElementOffset(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        item.setOffset(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionElementCount(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        item.setCount(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleProductionElementCount(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        this.field.setCount(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionElementSize(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        item.setSize(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionElementBitOffset(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // Bit offset is stored as the item's step.
        item.setStep(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
	}
	
	public ParseResult handleConsumptionInvalidityReaction(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // The parsed number is stored as the item's repeat.
        item.setRepeat(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionMappingProductionIndex(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        long key = Long.parseLong(xml.getElementText());
		// Needs the value created by startConsumptionProductionElement.
		value.setValue(key);
        return ParseResult.Continue;
    }

    public ParseResult handleProductionElementIndex(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        String key = xml.getElementText();
        this.field.setKey(Long.parseLong(key));
        return ParseResult.Continue;
    }

    public ParseResult handleProductionValidBit(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // The valid bit is stored in bits, which endProduction reads as the key of the parent
        // field.
        this.field.setBits(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleProductionElementOffset(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        this.field.setOffset(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleProductionElementSize(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        this.field.setSize(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleProductionElementBitOffset(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        this.field.setStep(Long.parseLong(xml.getElementText()));
        return ParseResult.Continue;
    }

    public ParseResult handleProductionLength(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        long tableLength = Long.parseLong(xml.getElementText());
        table.setLength(tableLength);
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionLength(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        long blockLength = Long.parseLong(xml.getElementText());
        block.setLength(blockLength);
        return ParseResult.Continue;
    }

    /**
     * Mirrors startConsumption, with the same owner, index and fsst label. The table is added to
     * the document in endProduction.
     */
    public ParseResult startProduction(XMLStreamReader xml, StringPathView path) {
        table = new Table();
        table.setOwner(this.counter);
        table.setIndex(this.blockIndex);
        table.setLabel(xml.getAttributeValue(null, "fsst"));

        return ParseResult.Continue;
    }

    public ParseResult startConsumptionProductionElement(XMLStreamReader xml, StringPathView path) {
		value = new Value();
		
		// Throws if no TypeDef was created in the current group by handleConsumptionMappingIndex.
		typeDef.addItem(value);
        return ParseResult.Continue;
    }

    /**
     * Does nothing, because the value was already attached when it started.
     */
    public ParseResult endConsumptionProductionElement(XMLStreamReader xml, StringPathView path) {

        return ParseResult.Continue;
    }

    public ParseResult endProduction(XMLStreamReader xml, StringPathView path) {
		

		// Runs only once all fields are present, so a field may appear in the XML before its
		// parent. For example, a field whose bits are 3 gets the field found under key 3 as its
		// parent.
		for (long field_key : table.getFields().keySet()) {
			Field field_instance = table.getFields().get(field_key);
			long field_parent = field_instance.getBits();
			// 0xFFFFFFFF marks a field without parent
			if (field_parent != 4294967295L) {
				field_instance.setParent(table.getFields().get(field_parent));
			}

		}
		
        document.addTable(table);
        return ParseResult.Continue;
    }

    /**
     * Each chid element counts once in the current section's counter. A missing or non-integer
     * chid attribute makes Integer.parseInt throw NumberFormatException.
     */
    public ParseResult handleSspchid(XMLStreamReader xml, StringPathView path) {
        counter.setCount(counter.getCount() + 1);
        String chid = xml.getAttributeValue(null, "chid");
        blockIndex = Integer.parseInt(chid);
        return ParseResult.Continue;
    }

    /**
     * These id handlers each copy element text into the document's info, header or settings.
     */
    public ParseResult handleDocumentRootBlockId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getInfo().setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleDocumentHeaderTypeId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getHeader().setName(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleDocumentHeaderBlockId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getHeader().getInfo().setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleDocumentContentRootBlockId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        document.getSettings().setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleProductionId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        table.setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        block.setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleDependencyConsumptionId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        this.reference.setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleDependencyProductionId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // Each call adds one more id, so a dependency can hold several production ids.
        this.reference.addValue(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleMappingConsumptionId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
		this.group.setId(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleMappingProductionId(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
		// Stores the production id as the value's key, while
		// handleConsumptionMappingProductionIndex stores the numeric index as its value.
		this.value.setKey(xml.getElementText());
        return ParseResult.Continue;
    }

    public ParseResult handleConsumptionDefaultValue(XMLStreamReader xml, StringPathView path) throws XMLStreamException {
        // Raw text only; endConsumptionElement converts it according to the unit.
        item.setDefaultValue(xml.getElementText());
        return ParseResult.Continue;
    }

}
