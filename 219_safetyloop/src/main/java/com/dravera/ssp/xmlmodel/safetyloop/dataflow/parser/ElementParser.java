/*
 * Fills the consumption and production elements of a DataflowBlock from a streaming XML read, one
 * start tag at a time. handleStartElement compares the current tag path with fixed paths under
 * DATAFLOWBLOCK. An Element start tag creates a new element and appends it to the most recent
 * Consumption or Production. Each child tag's text is then trimmed and stored on the most recently
 * appended element. The Consumption and Production objects must already be in the block's lists,
 * as ListParser adds them, because this parser only ever reads the last entry of each list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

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
 * Element parser of production/consumption valid elements 
 * 
 * 
 */
public class ElementParser extends ElementHandler {

	/**
	 * Each path lists tag names from the DATAFLOWBLOCK root down, so a match means the reader sits
	 * on exactly that nesting. The same child names under ProductionList are kept apart by their
	 * own paths below.
	 */
	private static final VarargStringPath consumptionElementPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element");

	private static final VarargStringPath consumptionElementIndexPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "Index");

	private static final VarargStringPath consumptionElementTypePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "Type");

	private static final VarargStringPath consumptionElementNamePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "Name");

	private static final VarargStringPath consumptionElementOffsetPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "Offset");

	private static final VarargStringPath consumptionElementBitOffsetPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "BitOffset");

	private static final VarargStringPath consumptionElementSizePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "Size");

	private static final VarargStringPath consumptionElementInvalidityReactionPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "InvalidityReaction");

	private static final VarargStringPath consumptionElementDefaultValuePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements",
			"Element", "DefaultValue");

	private static final VarargStringPath productionElementPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element");

	private static final VarargStringPath productionElementIndexPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "Index");

	private static final VarargStringPath productionElementTypePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "Type");

	private static final VarargStringPath productionElementNamePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "Name");

	private static final VarargStringPath productionElementOffsetPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "Offset");

	private static final VarargStringPath productionElementBitOffsetPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "BitOffset");

	private static final VarargStringPath productionElementSizePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "Size");

	private static final VarargStringPath productionElementValidBitPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements",
			"Element", "ValidBit");

	/**
	 * This is the target block; this class only appends to and edits the lists it holds and never
	 * replaces it.
	 */
	private DataflowBlock dataFlow;

	/**
	 * Constructor of production/consumption Element parser
	 *
	 * Stores results to intermediate dataflow object
	 * 
	 * @param df dataflow object, which is used to store parsed data
	 */
	public ElementParser(DataflowBlock df) {

		dataFlow = df;
	}

	/**
	 * Parses the Consumption/Production Elements
	 * 
	 * @param reader XMLStreamReader
	 * @param view current position in the xml tree
	 * 
	 * @return parse result successfully read
	 * @exception XMLStreamException
	 */
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView view)
			throws XMLStreamException {

		// Only one branch runs per start tag. Tags that match none of the paths, including the
		// Consumption and ListOfElements containers, are left untouched.
		if (view.matches(consumptionElementPath)) {
			// create new element
			ConsumptionElement consElement = new ConsumptionElement();

			// add fsst
			String fsstAttribut = reader.getAttributeValue(null, "fsst").trim();
			// getAttributeValue returns null when fsst is absent, so the trim above throws
			// NullPointerException for an Element without that attribute.
			consElement.setFsst(fsstAttribut);

			// preset index and invalidity reaction
			consElement.setIndex("");
			// Index and InvalidityReaction start as empty strings, so a consumption element
			// lacking those child tags still carries a non-null value. The production branch
			// presets nothing, so its unset fields keep whatever ProductionElement starts with.
			consElement.setInvalidityReaction("");
			// add element to list
			currentConsumption().getElements().add(consElement);

		} else if (view.matches(consumptionElementIndexPath)) {
			// getElementText reads the text-only content and leaves the reader on this child's end
			// tag, so the child is fully consumed here. It throws XMLStreamException if the child
			// contains nested elements.
			currentConsumptionElement().setIndex(reader.getElementText().trim());

		} else if (view.matches(consumptionElementTypePath)) {
			currentConsumptionElement().setType(reader.getElementText().trim());

		} else if (view.matches(consumptionElementNamePath)) {
			currentConsumptionElement().setName(reader.getElementText().trim());

		} else if (view.matches(consumptionElementOffsetPath)) {
			currentConsumptionElement().setOffset(reader.getElementText().trim());

		} else if (view.matches(consumptionElementBitOffsetPath)) {
			currentConsumptionElement().setBitOffset(reader.getElementText().trim());

		} else if (view.matches(consumptionElementSizePath)) {
			currentConsumptionElement().setSize(reader.getElementText().trim());

		} else if (view.matches(consumptionElementInvalidityReactionPath)) {
			currentConsumptionElement().setInvalidityReaction(
					reader.getElementText().trim());

		} else if (view.matches(consumptionElementDefaultValuePath)) {
			currentConsumptionElement().setDefaultValue(
					reader.getElementText().trim());

		} else if (view.matches(productionElementPath)) {

			ProductionElement prodElement = new ProductionElement();

			// add fsst
			String fsstAttribut = reader.getAttributeValue(null, "fsst").trim();
			prodElement.setFsst(fsstAttribut);

			// Appends to whichever Production was added last; if the productions list is empty,
			// currentProduction throws IndexOutOfBoundsException.
			currentProduction().getElements().add(prodElement);
		} else if (view.matches(productionElementIndexPath)) {
			currentProductionElement().setIndex(reader.getElementText().trim());

		} else if (view.matches(productionElementTypePath)) {
			currentProductionElement().setType(reader.getElementText().trim());

		} else if (view.matches(productionElementNamePath)) {
			currentProductionElement().setName(reader.getElementText().trim());

		} else if (view.matches(productionElementOffsetPath)) {
			currentProductionElement().setOffset(reader.getElementText().trim());

		} else if (view.matches(productionElementBitOffsetPath)) {
			currentProductionElement()
					.setBitOffset(reader.getElementText().trim());

		} else if (view.matches(productionElementSizePath)) {
			currentProductionElement().setSize(reader.getElementText().trim());

		} else if (view.matches(productionElementValidBitPath)) {
			// ValidBit exists only for production elements, just as DefaultValue and
			// InvalidityReaction exist only for consumption elements.
			currentProductionElement().setValidBit(reader.getElementText().trim());
		}

		// Continue is returned for every tag, matched or not, so this handler never ends the
		// traversal itself.
		return ParseResult.Continue;

	}

	/**
	 * Returns the current Consumption instance from the list
	 * 
	 * @return current Consumption instance
	 */
	private Consumption currentConsumption() {
		// Assumes at least one Consumption exists: on an empty list, size - 1 is -1 and get throws
		// IndexOutOfBoundsException.
		int size = dataFlow.getConsumptions().size();
		return (Consumption) dataFlow.getConsumptions().get(size - 1);
	}

	/**
	 * Gives the current ConsumptionElement instance in the List of the
	 * dataflow-object
	 * 
	 * @return current ConsumptionElement
	 */
	private ConsumptionElement currentConsumptionElement() {
		// Example: with three elements in the last Consumption, size is 3 and index 2 is returned,
		// which is the element appended by the most recent Element start tag. currentConsumption
		// is called twice, but both calls return the same last entry.
		int size = currentConsumption().getElements().size();
		return (ConsumptionElement) currentConsumption().getElements().get(size - 1);
	}

	/**
	 * Give the current production instance in the list of the current
	 * dataflow-object
	 * 
	 * @return current Production instance
	 */
	private Production currentProduction() {
		// Uses the same last-entry rule as currentConsumption, applied to the productions list.
		int size = dataFlow.getProductions().size();
		return (Production) dataFlow.getProductions().get(size - 1);
	}

	/**
	 * Give the current ProductionElement instance in the list of the current
	 * production instance
	 * 
	 * @return current Production element
	 */
	private ProductionElement currentProductionElement() {
		int size = currentProduction().getElements().size();
		// The cast matches what handleStartElement adds, since it only ever appends
		// ProductionElement objects to a Production's list.
		return (ProductionElement) currentProduction().getElements().get(size - 1);
	}

}
