/*
 * Parses a binary block that holds a production table followed by a consumption table, then
 * cross-checks the two. readContent first compares the block's declared length with the root size,
 * then readMainBlock reads both tables through the shared IReader cursor, filling the row maps,
 * the row lists and productionDataLength, and finally runs validate over that state. Every nested
 * record (table, row, span table, element group) starts with a uint32 length, ends with an align
 * call, and has the bytes consumed measured against that length. Each check throws
 * SafetyloopException on the first mismatch, so parsing stops there.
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
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Reads the production and consumption table configuration
 */
public class BinaryReader extends BaseBinReader {

    /**
     * The logger is looked up under LoggerConfig's class, so trace output follows that logger's
     * configuration rather than one named for this reader.
     */
    private static Logger logger = Logger.getLogger(LoggerConfig.class);
    /**
     * Rows are keyed by the hex string of their row name and kept in read order; a repeated name
     * replaces the earlier map entry, while productionRows keeps both, so the map-based checks and
     * the list-based checks can see different row sets.
     */
    private LinkedHashMap productionRowMap = new LinkedHashMap();
    private LinkedHashMap consumptionRowMap = new LinkedHashMap();
     /**
      * The list holds every row in file order, including repeated names, and the offset, index and
      * span checks walk this order.
      */
     private  List productionRows = new ArrayList();
    private  List consumptionRows= new ArrayList();
    /**
     * The declared total of all production row sizes, read in readMainBlock and compared in
     * checkProductionLength.
     */
    private long productionDataLength;

    /**
     * Constructor for BinaryReader
     *
     * @param reader The reader object
     * @throws SafetyloopException An exception object
     */
    public BinaryReader(IReader reader) throws SafetyloopException {
        super(reader);
    }

    /**
     * Reads the binary content
     *
     * @throws SafetyloopException An exception object
     */
    @Override
    public void readContent() throws SafetyloopException {
        // Check block size
         this.checkContentLength();


        this.readMainBlock();


        logger.trace("ende gelaende\n\n");
    }

    /**
     * Reads the content/binary length
     *
     * @throws SafetyloopException An exception object
     */
    private void checkContentLength() throws SafetyloopException {
        // readBytes is the root size minus the bytes that came before this length field (the index
        // after the read, minus the INT32U size), so the declared length must cover the field
        // itself up to the end of the root. Example: root size 200 with the field starting at
        // index 20 requires a value of 180.
        long contentLength = this.reader.readUInt32();
        long readBytes = super.getRootInfo().getSize() - (this.reader.getIndex() - DataType.INT32U.getSize());

        if (contentLength != readBytes) {
            throw new SafetyloopException("read content length: " + contentLength
                    + " differ from real length: " + readBytes + "!");
        }
        logger.trace(contentLength);
    }

    private void readMainBlock() throws SafetyloopException {

        // The main block's id and its total length are read only to advance the cursor; the
        // production data length is kept for validate.
        reader.readId();
        long mainTableLength =  reader.readUInt32();
        productionDataLength = reader.readUInt32();

        // The stream holds the production table before the consumption table, and validate must
        // run only after both lists and maps are filled.
        readProductionTable();
        readConsumptionTable();

        validate();
        reader.align(this.getAlignment());


    }

    private void readProductionTable() throws SafetyloopException {
        // The start is taken before the length field, so the table length counts its own length
        // field, the id, the type, the row count, all rows and the trailing padding.
        int startOfTable = this.reader.getIndex();
        long tableLength = this.reader.readUInt32();
        String id = BinaryCodec.toHexString(reader.readId());
        long type = this.reader.readUInt32();
        // The fourth uint32 of the table header is the number of production rows that follow.
        long lengthConsumptionData = this.reader.readUInt32();
        logger.trace("Number of Production Rows = "+ lengthConsumptionData);
        for(int i=0;i< lengthConsumptionData;i++)
        {
            readProductionRow();
        }
        // Padding is skipped before the end index is taken, so the declared table length must
        // include it.
        reader.align(this.getAlignment());
        int endOfTable = this.reader.getIndex();


        if(endOfTable - startOfTable != tableLength)
        {
            throw new SafetyloopException("Error: readProductionTableConfig wrong size");

        }

    }


    /**
     * Same layout and size rule as the production table, but each entry is a consumption row with
     * spans and element groups.
     */
    private void readConsumptionTable() throws SafetyloopException {
        int startOfTable = this.reader.getIndex();
        long tableLength = this.reader.readUInt32();
        String id = BinaryCodec.toHexString(reader.readId());
        long type = this.reader.readUInt32();
        long lengthConsumptionData = this.reader.readUInt32();
        logger.trace("Number of Consumption Rows = "+ lengthConsumptionData);
        for(int i=0;i< lengthConsumptionData;i++)
        {
            readConsumptionRow();
        }
        reader.align(this.getAlignment());
        int endOfTable = this.reader.getIndex();


        if(endOfTable - startOfTable != tableLength)
        {
            throw new SafetyloopException("Error: readConsumptionTableConfig wrong size");

        }

    }

    /**
     * A production row is read as length, id, type, row name, six uint32 fields, a link count, the
     * links, then padding, and its end must match the declared length.
     */
    private void readProductionRow() throws SafetyloopException {
        RowConfig productionRow = new RowConfig(this);

        int startOfProdRow = reader.getIndex();

           long prodRowLength = reader.readUInt32();


        String id = BinaryCodec.toHexString(reader.readId());
        long type = this.reader.readUInt32();

        String rowName = BinaryCodec.toHexString(reader.readId());

        productionRow.name = rowName;
        productionRow.offset =  this.reader.readUInt32();
        productionRow.size =  this.reader.readUInt32();
        productionRow.elementOffset =  this.reader.readUInt32();
        productionRow.index =  this.reader.readUInt32();
        productionRow.flags =  this.reader.readUInt32();
        productionRow.baseId =  this.reader.readUInt32();

        // The row is stored in the map before its links are read, but links are added to the same
        // object, so the map entry still sees them.
        productionRowMap.put(rowName, productionRow);


        long numberOfLinks = reader.readUInt32();
        Link prodRowLink;


        for(int i=0;i< numberOfLinks;i++)
        {

            // Each link is exactly three uint32 values (length, index, offset), so its length
            // field must be 12; any other value throws before index or offset is read.
            prodRowLink = new Link(this);
            long linkLength = this.reader.readUInt32();
            if(linkLength != 12) {
                throw new SafetyloopException("Error: readProductionTableConfigRow.linkedConsumption wrong size");
            }
            prodRowLink.index = this.reader.readUInt32();
            prodRowLink.offset = this.reader.readUInt32();
            productionRow.links.add(prodRowLink);
        }

        productionRows.add(productionRow);
        reader.align(this.getAlignment());
        int endOfProdRow = reader.getIndex();


        // The row length spans from its own length field through the alignment padding.
        if(endOfProdRow - startOfProdRow != prodRowLength)
        {
            throw new SafetyloopException("Error: readProductionTableConfigRow wrong size");

        }




    }

    /**
     * A consumption row is read as length, id, type, row name, offset, size, rowCount, baseId, a
     * span count and a column count, followed by the span table and then one element group per
     * column.
     */
    private void readConsumptionRow() throws SafetyloopException {
        TableConfig consumptionRow =  new TableConfig(this);
        int startOfConsRow = reader.getIndex();

        long prodRowLength = reader.readUInt32();


        String id = BinaryCodec.toHexString(reader.readId());
        long type = this.reader.readUInt32();

        String rowName = BinaryCodec.toHexString(reader.readId());

        consumptionRow.name = rowName;
        consumptionRow.offset =  this.reader.readUInt32();
        consumptionRow.size =  this.reader.readUInt32();
        consumptionRow.rowCount =  this.reader.readUInt32();
        consumptionRow.baseId =  this.reader.readUInt32();

        consumptionRowMap.put(rowName, consumptionRow);

        long numberOfSpans = reader.readUInt32();
        // Both counts come before either list, because the span table and the element groups
        // follow the row header back to back.
        long numberOfColumns = reader.readUInt32();

       // Spans land in the row's elements list, which checkLinkOffsets later counts per table;
       // element groups go to the groups list.
       readSpans(numberOfSpans,consumptionRow.elements);

        for(int i=0;i< numberOfColumns;i++)
        {
            readElementGroup(consumptionRow.groups);
        }



        consumptionRows.add(consumptionRow);
        reader.align(this.getAlignment());
        int endOfConsRow = reader.getIndex();


        if(endOfConsRow - startOfConsRow != prodRowLength)
        {
            throw new SafetyloopException("Error: readProductionTableConfigRow wrong size");

        }

    }


    /**
     * The span table has its own length prefix covering all spans plus the padding after them;
     * with zero spans it still holds the length field and any padding.
     */
    private void readSpans(long numberOfSpans, ArrayList spanContainer) throws SafetyloopException {
        int startOfProdLinkedRowTable = reader.getIndex();

        long prodLinkedRowTableLength = reader.readUInt32();


        for(int i=0;i< numberOfSpans;i++) {
            readSpan(spanContainer);
        }

        reader.align(this.getAlignment());
        int endOfProdLinkedRowTable = reader.getIndex();


        if(endOfProdLinkedRowTable - startOfProdLinkedRowTable != prodLinkedRowTableLength)
        {
            throw new SafetyloopException("Error: readLinkedProductionTableConfigRows wrong size");

        }

    }


    /**
     * An element group holds length, kind, a type field, count, offset, index and a child count,
     * then a default value section, then the child headers.
     */
    private void readElementGroup(ArrayList elementContainer) throws SafetyloopException {
        ElementGroup elementGroup = new ElementGroup(this);

        int startOfElement = reader.getIndex();

        long elementLength = reader.readUInt32();

        elementGroup.kind = reader.readUInt32();
        // This field is handed to TypeCode in readDefaultValue, where its byte length decides how
        // many bytes the default value takes.
        elementGroup.length = reader.readUInt32();
        elementGroup.count = reader.readUInt32();
        elementGroup.offset = reader.readUInt32();
        elementGroup.index = reader.readUInt32();
        long nrOfChildren = reader.readUInt32();

        // The default value section sits between the group header and the children in the stream,
        // so it must be read before any child header.
        readDefaultValue(elementGroup);


        Header tmpHeader;
        for(int i=0;i< nrOfChildren;i++) {
            tmpHeader = new Header(this);
            readProductionElement(tmpHeader);
            elementGroup.children.add(tmpHeader);
        }

        elementContainer.add(elementGroup);

        reader.align(this.getAlignment());
        int endOfElement = reader.getIndex();


        if(endOfElement - startOfElement != elementLength)
        {
            throw new SafetyloopException("Error: readConsumptionElement wrong size");

        }





    }

    /**
     * A span is a fixed 12 bytes (length, index, offset); each span is aligned on its own, and the
     * enclosing span table size then covers that padding too.
     */
    private void readSpan(ArrayList spanContainer) throws SafetyloopException {
        Span span = new Span(this);

        long linkedProdRowLength = reader.readUInt32();

        if(linkedProdRowLength != 12) {
            throw new SafetyloopException("Error: readLinkedProductionTableConfig wrong size");
        }

        span.index = reader.readUInt32();
        span.offset = reader.readUInt32();

        spanContainer.add(span);
        reader.align(this.getAlignment());



    }

    /**
     * A child header is nine uint32 values (length, five header fields and three offset fields
     * from readProductionElementOffsets), so its length field must be 36.
     */
    private void readProductionElement(Header header) throws SafetyloopException {
        long dunno = reader.readUInt32();
        if(dunno != 36) {
            throw new SafetyloopException("Error: readProductionElement wrong size");
        }

        header.index= reader.readUInt32();
        header.offset= reader.readUInt32();
        header.length= reader.readUInt32();
        header.count= reader.readUInt32();
        header.flags= reader.readUInt32();
        this.readProductionElementOffsets(header);



        reader.align(this.getAlignment());

    }

    /**
     * The section starts with one uint32 that is read and dropped and a presence flag, which is
     * stored as invalidityReaction whatever its value; only a flag of 1 makes a value follow.
     */
    private void readDefaultValue(ElementGroup element) throws SafetyloopException {
        long dunno = reader.readUInt32();
        long defaultValuePresent = reader.readUInt32();



        element.defaultValue.invalidityReaction = defaultValuePresent;

        // TypeCode is built from the group's length field; its byte length picks the read width,
        // e.g. 2 reads a uint16 and 4 a uint32, and any width other than 1, 2, 4 or 8 throws.
        TypeCode code = new TypeCode(element.length);
        if( 1 == defaultValuePresent ) {
            // The size of the element type decides how the default value is read
            switch ((int) code.getByteLength()) {
                case 1:
                    element.defaultValue.value = BigInteger.valueOf(reader.readUInt8());
                    break;

                case 2:
                    element.defaultValue.value = BigInteger.valueOf(reader.readUInt16());
                    break;
                case 4:
                    element.defaultValue.value = BigInteger.valueOf(reader.readUInt32());
                    break;

                case 8:
                    // For an 8-byte width, only type code 15 is read as an unsigned big integer;
                    // any other 8-byte type throws.
                    if ((code.getType() == 15L)) {
                        element.defaultValue.value = reader.readUnsignedBigInteger();
                    } else {
                        throw new SafetyloopException("Error: cannot store DefaultValue");
                    }
                    break;

                default:
                    throw new SafetyloopException("Error: cannot serialize default value 1");

            }
        }
        // Alignment runs whether or not a value was read, so 1- or 2-byte values are padded up to
        // the alignment before the children start.
        reader.align(this.getAlignment());

    }



    /**
     * These three values are read inside readProductionElement, so they count toward its fixed 36
     * bytes.
     */
    private void readProductionElementOffsets(Header header) throws SafetyloopException {
        header.offsets.safetyKind = reader.readUInt32();
        header.offsets.validBit = reader.readUInt32();
        header.offsets.validMask = reader.readUInt32();

    }



    /**
     * The rows are first handed to ProdConsTableWriter together with the reader, then the checks
     * run in a fixed order and the first failing one throws.
     */
    private void validate() throws SafetyloopException {
        ProdConsTableWriter vProdConsTableWriter= new ProdConsTableWriter(productionRows ,consumptionRows );
        vProdConsTableWriter.write(reader);
        //check sums etc
        this.checkProductionLength();
        this.checkProductionOffsets();
        this.checkLinkOffsets();
        this.checkSpanIndices();
        this.checkBaseIds();

    }

    /**
     * For each span of each consumption table, the loop walks the production rows adding up their
     * sizes; span.index must equal the start of some row, and span.offset must equal that row's
     * position. Example: row sizes 8, 4 and 16 give starts 0, 8 and 12, so index 8 needs offset 1.
     * An index of 28 (past the last row) or any index when there are no production rows is never
     * found and throws.
     */
    private void checkSpanIndices() throws SafetyloopException {
        long prodInxOffset = 0;
        long prodInxPrev = 0;
        long prodInxNew = 0;

        for (Iterator iterator = consumptionRows.iterator(); iterator.hasNext();)
        {
            TableConfig consumptionTable = (TableConfig) iterator.next();
            for (Iterator iterator2 = consumptionTable.elements.iterator(); iterator2.hasNext();)
            {
                Span consumptionRow = (Span)iterator2.next();
                prodInxNew = 0;
                prodInxPrev = 0;
                prodInxOffset = 0;
                boolean found = false;
                for (Iterator iterator3 = productionRows.iterator(); iterator3.hasNext();)
                {
                    RowConfig productionRow = (RowConfig) iterator3.next();

                    if(consumptionRow.index == prodInxOffset)
                    {
                        found = true;
                        if(consumptionRow.offset != prodInxNew)
                        {
                            throw new SafetyloopException("Error: IndexProductionInDataExchange invalid");
                        }
                        break;
                    }
                    prodInxOffset += productionRow.size;
                    prodInxNew++;
                }
                if(!found) {
                    throw new SafetyloopException("Error: u32OffsetProductionInDataExchange invalid");
                }
            }
        }



    }
    /**
     * Each link's index names a consumption table, and its offset must equal the total number of
     * spans in all tables before it. Example: tables with 2, 3 and 1 spans and link index 2 need
     * offset 5. An index equal to the table count passes the bound test and must then equal the
     * span total of all tables.
     */
    private void checkLinkOffsets() throws SafetyloopException {

        long consInxNew = 0;
        for (Iterator iterator = productionRows.iterator(); iterator.hasNext();)
        {
            RowConfig productionRow = (RowConfig) iterator.next();

            for (Iterator iterator2 = productionRow.links.iterator(); iterator2.hasNext();)
            {
                Link consumptionLink = (Link)iterator2.next();

                consInxNew = 0;
                if(consumptionLink.index > consumptionRows.size()){
                    throw new SafetyloopException("Error: u32IndexConsumptionInDataExchange invalid at "+ productionRow.name);
                }

                for(int i=0;i<consumptionLink.index;i++)
                {

                    consInxNew+=((TableConfig)consumptionRows.get(i)).elements.size();
                }

                if(consInxNew != consumptionLink.offset ){
                    throw new SafetyloopException("Error: u32OffsetConsumptionInDataExchange "+ consumptionLink.offset +" invalid at " + productionRow.name +" Index "+consumptionLink.index);
                }

            }


        }

    }



    /**
     * Slots run from 0 to the number of distinct row names in both maps, so every baseId must be
     * at most that total and appear only once across both maps. Example: 2 consumption and 3
     * production rows give a total of 5, allowing ids 0 to 5. The bound test comes first in each
     * condition, so an id above the total never reaches the array.
     */
    private void checkBaseIds() throws SafetyloopException {
        RowConfig dummyProd								 = new RowConfig(this);
        TableConfig dummyConsRow				 = new TableConfig(this);
        int     u32TotalNumberOfIccSockets = consumptionRowMap.size()+ productionRowMap.size();
        int len = u32TotalNumberOfIccSockets+1;
        int v = 0;
        int[]   vIccBaseId = new int[len];
        for(v = 0; v <= u32TotalNumberOfIccSockets ; ++v)
        {

            vIccBaseId[v] = 0;
        }

        long vBaseId  =  0;
        long consId  =  0;
        Set keys;
        keys = consumptionRowMap.keySet();        // obtain a set-view of the keys
        for( Iterator i = keys.iterator(); i.hasNext(); ) { // obtain an Iterator for Collection
            vBaseId = ((TableConfig) consumptionRowMap.get(i.next())).baseId;


            // A slot counts as taken by storing 1, so every id, 0 too, may appear once across
            // both maps.
            if( vBaseId  <= u32TotalNumberOfIccSockets && 0 == vIccBaseId[(int)vBaseId])
            {
                vIccBaseId[(int)vBaseId] = 1;
            }
            else
            {
                throw new SafetyloopException("Error: IccBaseID not allowed");
            }
        }

        long prodId  =  0;
        keys = productionRowMap.keySet();        // obtain a set-view of the keys
        for( Iterator i = keys.iterator(); i.hasNext(); ) { // obtain an Iterator for Collection
            vBaseId = ((RowConfig) productionRowMap.get(i.next())).baseId;


            if( vBaseId  <= u32TotalNumberOfIccSockets && 0 == vIccBaseId[(int)vBaseId])
            {
                vIccBaseId[(int)vBaseId] = 1;
            }
            else
            {
                throw new SafetyloopException("Error: IccBaseID not allowed");
            }
        }


    }



    /**
     * Sizes are summed over the map, so a repeated row name counts once. Example: sizes 8, 4 and
     * 16 require a declared length of 28. With no production rows the check is skipped, so any
     * declared length passes.
     */
    private void checkProductionLength() throws SafetyloopException {

        RowConfig dummyRowProd = new RowConfig(this);
        RowConfig dummy1RowProd;
        long SizeProd = 0;
        Set keys;
        if( productionRowMap.size() > 0 )
        {
            keys = productionRowMap.keySet();        // obtain a set-view of the keys
            for( Iterator i = keys.iterator(); i.hasNext(); ) { // obtain an Iterator for Collection
                dummy1RowProd = (RowConfig) productionRowMap.get(i.next());
                SizeProd = SizeProd + dummy1RowProd.size;
            }
            if(productionDataLength != SizeProd)
            {
                throw new SafetyloopException("Error: LengthOfAllProductionData wrong");
            }
        }
    }



    /**
     * Rows in list order must have elementOffset equal to the sum of all earlier sizes and index
     * equal to their position. Example: sizes 8, 4 and 16 need offsets 0, 8 and 12 and indices 0,
     * 1 and 2.
     */
    private void checkProductionOffsets() throws SafetyloopException {
        long          offset = 0;
        long          index  = 0;

        for (Iterator iterator = productionRows.iterator(); iterator.hasNext();)
        {
            RowConfig productionRow = (RowConfig) iterator.next();

            if( productionRow.elementOffset != offset)
            {
                throw new SafetyloopException("Error: wrong offset at "+ productionRow.name);
            }

            if ( productionRow.index != index)
            {
                throw new SafetyloopException("Error: wrong index at "  + productionRow.name);
            }

            offset += productionRow.size;

            index++;
        }

    }



}
