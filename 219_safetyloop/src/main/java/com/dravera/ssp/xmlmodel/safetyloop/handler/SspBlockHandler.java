/*
 * Fills the consumption and production elements of a DataflowBlock while a streaming XML reader
 * walks an SSP block document. On each start tag the handler compares the reader's current path
 * with fixed paths. An Element tag appends a new element to the last Consumption or Production in
 * the block, and each child tag reads its text into the most recently appended element. On each
 * closing Element tag it checks that the required fields were read. All lookups go through the
 * last entry of each list, so a Consumption or Production entry must already exist when its
 * Elements are seen.
 */
package com.dravera.ssp.xmlmodel.safetyloop.handler;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Registered by SspFileParser for the Element tag and its child tag names, sharing the block that
 * DataInterfaceHandler also receives.
 */
public class SspBlockHandler extends ElementHandler
{
   /**
    * Path from the document root to a consumption Element; each consumption path below extends it
    * by one tag name, the child whose text that branch stores.
    */
   private static final VarargStringPath consumptionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                "ConsumptionList", "Consumption", "ListOfElements", "Element");

   private final static VarargStringPath consumptionIndexPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                     "ConsumptionList", "Consumption", "ListOfElements", "Element", "Index");

   private final static VarargStringPath consumptionTypePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                    "ConsumptionList", "Consumption", "ListOfElements", "Element", "Type");

   private final static VarargStringPath consumptionNamePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK",
                                                                                    "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Name");

   private final static VarargStringPath consumptionOffsetPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK",
                                                                                      "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Offset");

   private final static VarargStringPath consumptionBitOffsetPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK",
                                                                                         "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "ListOfElements", "Element", "BitOffset");

   private final static VarargStringPath consumptionSizePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK",
                                                                                    "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Size");

   private final static VarargStringPath consumptionInvalidityReactionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK",
                                                                                                  "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "ListOfElements", "Element",
                                                                                                  "InvalidityReaction");

   private final static VarargStringPath consumptionDefaultValuePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK",
                                                                                            "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "ListOfElements", "Element",
                                                                                            "DefaultValue");

   /**
    * Production paths mirror the consumption ones, with ValidBit in place of InvalidityReaction
    * and DefaultValue.
    */
   private final static VarargStringPath productionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                               "ProductionList", "Production", "ListOfElements", "Element");

   private final static VarargStringPath productionIndexPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                    "ProductionList", "Production", "ListOfElements", "Element", "Index");

   private final static VarargStringPath productionTypePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                   "ProductionList", "Production", "ListOfElements", "Element", "Type");

   private final static VarargStringPath productionNamePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                   "ProductionList", "Production", "ListOfElements", "Element", "Name");
   
   private final static VarargStringPath productionValidBitPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                   "ProductionList", "Production", "ListOfElements", "Element", "ValidBit");

   private final static VarargStringPath productionOffsetPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                     "ProductionList", "Production", "ListOfElements", "Element", "Offset");

   private final static VarargStringPath productionBitOffsetPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                        "ProductionList", "Production", "ListOfElements", "Element", "BitOffset");

   private final static VarargStringPath productionSizePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB",
                                                                                   "ProductionList", "Production", "ListOfElements", "Element", "Size");

   /**
    * Block being filled; the same instance SspFileParser later returns to its caller.
    */
   private DataflowBlock document;
   
   public SspBlockHandler( DataflowBlock document )
   {
      this.document = document;
   }
   
   /**
    * At most one branch runs per tag, and tags outside these paths are ignored; every path returns
    * Continue, so this handler never stops the parse.
    */
   @Override
   public ParseResult handleStartElement( XMLStreamReader parser, StringPathView path ) throws XMLStreamException
   {
      if (path.matches(consumptionPath))
      {
         ConsumptionElement newElement = new ConsumptionElement();
         // Expects an fsst attribute on each consumption Element; its value is trimmed before it
         // is stored.
         newElement.setFsst(parser.getAttributeValue(null, "fsst").trim());
         // Defaults so a consumption element with no InvalidityReaction or DefaultValue child
         // still holds "0" and an empty string; a later child tag overwrites them.
         newElement.setInvalidityReaction("0");
         newElement.setDefaultValue("");
         // Goes to the last Consumption, so the element belongs to whichever consumption block was
         // appended most recently.
         currentBlock().getElements().add(newElement);
      }
      else if (path.matches(consumptionIndexPath))
      {
         // getElementText reads the tag's whole text content and leaves the reader on its end tag;
         // the value is trimmed, so " 12 " is stored as the string "12".
         currentConsumption().setIndex(parser.getElementText().trim());
      }
      else if (path.matches(consumptionTypePath))
      {
         currentConsumption().setType(parser.getElementText().trim());
      }
      else if (path.matches(consumptionNamePath))
      {
         currentConsumption().setName(parser.getElementText().trim());
      }
      else if (path.matches(consumptionOffsetPath))
      {
         currentConsumption().setOffset(parser.getElementText().trim());
      }
      else if (path.matches(consumptionBitOffsetPath))
      {
         currentConsumption().setBitOffset(parser.getElementText().trim());
      }
      else if (path.matches(consumptionSizePath))
      {
         currentConsumption().setSize(parser.getElementText().trim());
      }
      else if (path.matches(consumptionInvalidityReactionPath))
      {
         // Replaces the "0" default set when the Element started.
         currentConsumption().setInvalidityReaction(parser.getElementText().trim());
      }
      else if (path.matches(consumptionDefaultValuePath))
      {
         currentConsumption().setDefaultValue(parser.getElementText().trim());
      }
      else if (path.matches(productionPath))
      {
         ProductionElement newElement = new ProductionElement();
         // Production elements get no defaults, unlike consumption elements, so fields absent from
         // the document stay unset.
         newElement.setFsst(parser.getAttributeValue(null, "fsst").trim());
         currentProductionBlock().getElements().add(newElement);
      }
      else if (path.matches(productionIndexPath))
      {
         currentProduction().setIndex(parser.getElementText().trim());
      }
      else if (path.matches(productionTypePath))
      {
         currentProduction().setType(parser.getElementText().trim());
      }
      else if (path.matches(productionNamePath))
      {
         currentProduction().setName(parser.getElementText().trim());
      }
      else if (path.matches(productionValidBitPath))
      {
         // ValidBit exists only on production elements; there is no consumption counterpart.
         currentProduction().setValidBit(parser.getElementText().trim());
      }
      else if (path.matches(productionOffsetPath))
      {
         currentProduction().setOffset(parser.getElementText().trim());
      }
      else if (path.matches(productionBitOffsetPath))
      {
         currentProduction().setBitOffset(parser.getElementText().trim());
      }
      else if (path.matches(productionSizePath))
      {
         currentProduction().setSize(parser.getElementText().trim());
      }

      return ParseResult.Continue;
   }

   /**
    * Runs when an Element closes, after all its child tags have been read, so a missing field can
    * be detected here and not earlier.
    */
   @Override
   public ParseResult handleEndElement( XMLStreamReader parser, StringPathView path ) throws XMLStreamException, SafetyloopException
   {
      if (path.matches(consumptionPath))
      {
         ConsumptionElement element = currentConsumption();
         // A consumption element must carry BitOffset and Size; a null value counts as missing and
         // stops the parse with the element's name in the message.
         if (element.getBitOffset() == null)
         {
            throw new SafetyloopException("Missing BitOffset for element:\n" + element.getName());
         }
         if (element.getSize() == null)
         {
            throw new SafetyloopException("Missing Size for element:\n" + element.getName());
         }
      }
      else if (path.matches(productionPath))
      {
         // A production element must carry Offset, BitOffset and Size, each checked in that order,
         // so only the first missing one is reported.
         ProductionElement element = currentProduction();
         if (element.getOffset() == null)
         {
            throw new SafetyloopException("Missing Offset for element:\n" + element.getName());
         }
         if (element.getBitOffset() == null)
         {
            throw new SafetyloopException("Missing BitOffset for element:\n" + element.getName());
         }
         if (element.getSize() == null)
         {
            throw new SafetyloopException("Missing Size for element:\n" + element.getName());
         }
      }

      // Closing tags other than Element need no check here.
      return ParseResult.Continue;
   }
   
   /**
    * Returns the last Consumption in the document; with an empty list the index would be -1.
    */
   private Consumption currentBlock()
   {
      int index = document.getConsumptions().size() - 1;
      return (Consumption) document.getConsumptions().get(index);
   }
   
   /**
    * Returns the last element of the current Consumption, i.e. the one appended by the latest
    * Element start tag.
    */
   private ConsumptionElement currentConsumption()
   {
      int index = currentBlock().getElements().size() - 1;
      return (ConsumptionElement) currentBlock().getElements().get(index);
   }
   
   /**
    * Production counterpart of currentBlock, using the document's production list.
    */
   private Production currentProductionBlock()
   {
      int index = document.getProductions().size() - 1;
      return (Production) document.getProductions().get(index);
   }
   
   /**
    * Returns the element appended by the latest production Element start tag; child values land
    * there.
    */
   private ProductionElement currentProduction()
   {
      int index = currentProductionBlock().getElements().size() - 1;
      return (ProductionElement) currentProductionBlock().getElements().get(index);
   }
}
