package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Production/Consumption attributes parser
 * reads the basic subtags of production/consumption to intermediate
 * dataflow object
 * 
 * 
 */
public class ListParser extends ElementHandler {

	private static final VarargStringPath consumptionPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption");

	private static final VarargStringPath consumptionIdNamePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "tConsumption_ID",
			"SSPIDName");

	private static final VarargStringPath consumptionIdAlgorithmPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "tConsumption_ID",
			"SSPIDAlgorithm");

	private static final VarargStringPath consumptionIdMd5Path = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "tConsumption_ID",
			"SSPIDMD5");

	private static final VarargStringPath consumptionLengthPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "Length");

	private static final VarargStringPath consumptionGraceTimePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "GraceTime");

	private static final VarargStringPath productionPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production");
	private static final VarargStringPath productionIdNamePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "tProduction_ID",
			"SSPIDName");
	private static final VarargStringPath productionIdAlgorithmPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "tProduction_ID",
			"SSPIDAlgorithm");
	private static final VarargStringPath productionIdMd5Path = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "tProduction_ID",
			"SSPIDMD5");
	private static final VarargStringPath productionLengthPath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "Length");
	private static final VarargStringPath productionDefaultValidTimePath = new VarargStringPath(
			"DATAFLOWBLOCK", "ProductionList", "Production", "DefaultValidTime");

	private DataflowBlock dataFlow;

	/**
	 * Constructor for the parser of production/consumption/intermediate
	 * dataflow-objects
	 * 
	 * @param df dataflow object, which is used to store parsed data
	 */
	public ListParser(DataflowBlock df) {

		dataFlow = df;
	}

	/**
	 * Parses the given path (view) to set all in the xml stored basic subtags of
	 * production/consumption.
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

		// Continue is returned for every path except an ST Consumption or Production, which
		// returns NO_TRAVERSAL.
		ParseResult result = ParseResult.Continue;
		if (view.matches(consumptionPath)) {

			// if tag consumption fsst='ST' traversal is stopped
			String fsst = reader.getAttributeValue(null, "fsst").trim();
			// Case-insensitive after trim; any other fsst value, including an empty one, creates a
			// Consumption.
			if ("st".compareTo(fsst.toLowerCase()) == 0) {
				// No Consumption is added for an ST entry, so its subtags must be skipped;
				// otherwise currentConsumption would write into the previous entry.
				result = ParseResult.NO_TRAVERSAL;
			} else {

				// create new consumption list object at intermediate
				// dataflowobject
				Consumption consumption = new Consumption();
				consumption.setFsst(fsst);
				// preset validity string and add to dataflow
				// instance
				consumption.setValidityTime("");
				// Subtags after this are written to the last list entry, so this add must happen
				// before any child tag is handled.
				dataFlow.getConsumptions().add(consumption);
			}
		} else if (view.matches(consumptionIdNamePath)) {
			// Child tags reach the entry created by the last Consumption tag; with none added,
			// currentConsumption throws IndexOutOfBoundsException.
			currentConsumption().setIdName(reader.getElementText().trim());

		} else if (view.matches(consumptionIdAlgorithmPath)) {
			currentConsumption().setIdAlgorithm(reader.getElementText().trim());
		} else if (view.matches(consumptionIdMd5Path)) {
			currentConsumption().setID(reader.getElementText().trim());
		} else if (view.matches(consumptionLengthPath)) {
			currentConsumption().setListLength(reader.getElementText().trim());
		} else if (view.matches(consumptionGraceTimePath)) {
			currentConsumption().setValidityTime(reader.getElementText().trim());
		} else if (view.matches(productionPath)) {
			// if tag production fsst='ST' traversal is stopped
			String fsst = reader.getAttributeValue(null, "fsst").trim();
			// Same rule as for Consumption: ST stops traversal and adds nothing.
			if ("st".compareTo(fsst.toLowerCase()) == 0) {

				result = ParseResult.NO_TRAVERSAL;
			} else {

				// create new production list object at intermediate
				// dataflowobject
				Production production = new Production();
				production.setFsst(fsst);
				// preset validity string and add to dataflow instance
				production.setValidityTime("");
				// Must precede child handling, since currentProduction always takes the last list
				// entry.
				dataFlow.getProductions().add(production);
			}
		} else if (view.matches(productionIdNamePath)) {
			currentProduction().setIdName(reader.getElementText().trim());
		} else if (view.matches(productionIdAlgorithmPath)) {
			currentProduction().setIdAlgorithm(reader.getElementText().trim());
		} else if (view.matches(productionIdMd5Path)) {
			currentProduction().setID(reader.getElementText().trim());
		} else if (view.matches(productionLengthPath)) {
			currentProduction().setListLength(reader.getElementText().trim());
		} else if (view.matches(productionDefaultValidTimePath)) {
			// DefaultValidTime fills the same validity field that GraceTime fills for
			// consumptions.
			currentProduction().setValidityTime(reader.getElementText().trim());
		}
		return result;
	}

	/**
	 * Gives the last Consumption instance in the List of the parent-dataflow
	 * object
	 * 
	 * @return current Consumption instance
	 */
	private Consumption currentConsumption() {

		int size = dataFlow.getConsumptions().size();
		// An empty list gives get(-1) and an IndexOutOfBoundsException, so this is only valid
		// after an entry was added.
		return (Consumption) dataFlow.getConsumptions().get(size - 1);
	}

	/**
	 * Gives the actual production instance in the List of the parent-dataflow
	 * object
	 * 
	 * @return current production instance
	 */
	private Production currentProduction() {

		int size = dataFlow.getProductions().size();
		// As with consumptions, calling this before any Production was added throws
		// IndexOutOfBoundsException.
		return (Production) dataFlow.getProductions().get(size - 1);
	}

}
