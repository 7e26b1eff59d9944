/*
 * Fills a DataflowBlock with consumption and production entries read from a block's data broker
 * part. Each entry's time comes either from its own GraceTime or DefaultValidTime element, or from
 * the TCT part's entry with the same MD5 ID. Start events create entries, skipping those whose
 * fsst is "st" in any letter case, and write child values into the most recently added entry; TCT
 * start events store times in two maps under the last TCT MD5 ID read. End events settle the
 * times: an entry without its own time takes the TCT time if it is already known and an empty
 * string otherwise, and the end of a TCT time element back-fills entries still holding an empty
 * string for that ID. Because of this back-fill, the TCT part may come before or after the data
 * broker part. A production valid time of "0" ends the parse with SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.handler;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import java.util.HashMap;
import java.util.Objects;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DataInterfaceHandler extends ElementHandler {

    private static final VarargStringPath CONSUMPTION_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption");

    private static final VarargStringPath CONSUMPTION_ID_NAME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDName");

    private static final VarargStringPath CONSUMPTION_ID_ALGORITHM_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDAlgorithm");

    private static final VarargStringPath CONSUMPTION_ID_MD5_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDMD5");

    private static final VarargStringPath CONSUMPTION_LENGTH_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "Length");

    private static final VarargStringPath CONSUMPTION_GRACE_TIME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ConsumptionList", "Consumption", "GraceTime");

    private static final VarargStringPath PRODUCTION_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ProductionList", "Production");

    private static final VarargStringPath PRODUCTION_ID_NAME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ProductionList", "Production", "tProduction_ID", "SSPIDName");

    private static final VarargStringPath PRODUCTION_ID_ALGORITHM_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB", "ProductionList", "Production", "tProduction_ID", "SSPIDAlgorithm");

    private static final VarargStringPath PRODUCTION_ID_MD5_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ProductionList", "Production", "tProduction_ID", "SSPIDMD5");

    private static final VarargStringPath PRODUCTION_LENGTH_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACEDB", "ProductionList", "Production", "Length");

    private static final VarargStringPath PRODUCTION_DEFAULT_VALID_TIME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB", "ProductionList", "Production", "DefaultValidTime");

    private static final VarargStringPath TCT_CONSUMPTION_ID_MD5_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACETCT", "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", "tDataItem_ID", "tConsumption_ID", "SSPIDMD5");

    private static final VarargStringPath TCT_CONSUMPTION_GRACE_TIME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACETCT", "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", "tDataItem_ID", "GraceTime");

    private static final VarargStringPath TCT_PRODUCTION_ID_MD5_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK", "SSPDATAINTERFACETCT", "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", "tDataItem_ID", "tProduction_ID", "SSPIDMD5");

    private static final VarargStringPath TCT_PRODUCTION_DEFAULT_VALID_TIME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACETCT", "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", "tDataItem_ID", "DefaultValidTime");

    /**
     * Target of the parse; entries are appended in document order, and the last one is the entry
     * that child elements update.
     */
    private DataflowBlock config;

    /**
     * TCT times keyed by MD5 ID string, holding String values: graceTimes for consumptions and
     * validTimes for productions. They let entries that end later look up a time, and also feed
     * the back-fill of entries that ended earlier.
     */
    private HashMap graceTimes;
    private HashMap validTimes;

    /**
     * Last TCT MD5 ID read, used as the map key for the time element that follows it; the ID
     * element must come before the time element within the same tDataItem_ID, otherwise the time
     * is stored under the previous ID, or under null if no ID was read yet.
     */
    private String consumptionId;
    private String productionId;

    /**
     * Set for an "st" entry, whose end event is still delivered although it was never added.
     */
    private boolean skippedEntry;

    public DataInterfaceHandler(DataflowBlock config) {
        this.config = config;
        this.graceTimes = new HashMap();
        this.validTimes = new HashMap();
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView view) throws XMLStreamException {
        ParseResult result = ParseResult.Continue;
        if (view.matches(CONSUMPTION_PATH)) {
            // The fsst attribute must be present, since toLowerCase is called on it.
            String attributeValue = reader.getAttributeValue(null, "fsst");
            // entries with fsst "st" are not traversed
            skippedEntry = "st".compareTo(attributeValue.toLowerCase()) == 0;
            if (skippedEntry) {
                result = ParseResult.NO_TRAVERSAL;
            } else {
                // Created with a null validity time; a GraceTime child replaces it, and null at
                // the entry's end means that no such child was present.
                Consumption consumption = new Consumption();
                consumption.setFsst(attributeValue);
                config.getConsumptions().add(consumption);
            }
        } else if (view.matches(CONSUMPTION_ID_NAME_PATH)) {
            // getElementText reads the element's text content and moves the reader to the
            // element's end tag.
            currentConsumption().setIdName(reader.getElementText().trim());
        } else if (view.matches(CONSUMPTION_ID_ALGORITHM_PATH)) {
            currentConsumption().setIdAlgorithm(reader.getElementText().trim());
        } else if (view.matches(CONSUMPTION_ID_MD5_PATH)) {
            // The MD5 value is the entry's ID, which is later matched against the TCT MD5 IDs.
            currentConsumption().setID(reader.getElementText().trim());
        } else if (view.matches(CONSUMPTION_LENGTH_PATH)) {
            currentConsumption().setListLength(reader.getElementText().trim());
        } else if (view.matches(PRODUCTION_PATH)) {
            // Production fsst is trimmed, so " ST " is also skipped.
            String productionFsst = reader.getAttributeValue(null, "fsst").trim();
            skippedEntry = "st".compareTo(productionFsst.toLowerCase()) == 0;
            if (skippedEntry) {
                result = ParseResult.NO_TRAVERSAL;
            } else {
                Production production = new Production();
                production.setFsst(productionFsst);
                config.getProductions().add(production);
            }
        } else if (view.matches(PRODUCTION_ID_NAME_PATH)) {
            currentProduction().setIdName(reader.getElementText().trim());
        } else if (view.matches(PRODUCTION_ID_ALGORITHM_PATH)) {
            currentProduction().setIdAlgorithm(reader.getElementText().trim());
        } else if (view.matches(PRODUCTION_ID_MD5_PATH)) {
            currentProduction().setID(reader.getElementText().trim());
        } else if (view.matches(PRODUCTION_LENGTH_PATH)) {
            currentProduction().setListLength(reader.getElementText().trim());
        } else if (view.matches(TCT_CONSUMPTION_ID_MD5_PATH)) {
            // Only remembered here; the TCT GraceTime element that follows it is stored under this
            // ID.
            consumptionId = reader.getElementText().trim();
        } else if (view.matches(TCT_CONSUMPTION_GRACE_TIME_PATH)) {
            // A repeated ID overwrites the earlier time in the map.
            graceTimes.put(consumptionId, reader.getElementText().trim());
        } else if (view.matches(CONSUMPTION_GRACE_TIME_PATH)) {
            currentConsumption().setValidityTime(reader.getElementText().trim());
        } else if (view.matches(TCT_PRODUCTION_ID_MD5_PATH)) {
            productionId = reader.getElementText().trim();
        } else if (view.matches(TCT_PRODUCTION_DEFAULT_VALID_TIME_PATH)) {
            // Stored without the "0" check; the check runs when this value is given to a
            // production, either at that production's end or during the back-fill below.
            validTimes.put(productionId, reader.getElementText().trim());
        } else if (view.matches(PRODUCTION_DEFAULT_VALID_TIME_PATH)) {
            currentProduction().setValidityTime(reader.getElementText().trim());
        }
        return result;
    }

    @Override
    public ParseResult handleEndElement(XMLStreamReader reader, StringPathView view) throws XMLStreamException, SafetyloopException {
        // skippedEntry still holds the value set at this entry's start, because consumption and
        // production entries do not nest.
        if (view.matches(CONSUMPTION_PATH) && !skippedEntry) {
            Consumption consumption = currentConsumption();
            // If the TCT part comes later in the block, an empty string is stored here and the TCT
            // time is filled in when it is read.
            if (consumption.getValidityTime() == null) {
                // For example, if the TCT part was read first and mapped ID "a1" to "50", a
                // consumption with ID "a1" and no GraceTime gets "50" here; if the TCT part was
                // not read yet, it gets "".
                consumption.setValidityTime(lookupGraceTime(consumption.getID()));
            }
        } else if (view.matches(PRODUCTION_PATH) && !skippedEntry) {
            Production production = currentProduction();
            String id = production.getID();
            String validTime = production.getValidityTime();
            // Falls back to the TCT time for the same ID; if none is known yet the result is an
            // empty string, which passes the check below and is filled in when the TCT time is read.
            if (validTime == null) {
                validTime = lookupValidTime(id);

            }
            // Applies both to an explicit DefaultValidTime of "0" and to a TCT value of "0"; an
            // empty result is not "0", so it passes and is stored as pending.
            if (validTime.compareTo("0") == 0) {
                throw new SafetyloopException("Default valid time was set to:\n" + validTime + "\nin production\n" + id);
            }
            // Always non-null after this point, because the lookup returns "" rather than null.
            production.setValidityTime(validTime);
        } else if (view.matches(TCT_CONSUMPTION_GRACE_TIME_PATH)) {
            // The TCT part usually follows the data broker part: consumptions of this ID that got no
            // time when they ended take the TCT time now.
            for (int i = 0; i < config.getConsumptions().size(); i++) {
                Consumption consumption = (Consumption) config.getConsumptions().get(i);
                if ("".equals(consumption.getValidityTime()) && Objects.equals(consumptionId, consumption.getID())) {
                    consumption.setValidityTime(lookupGraceTime(consumptionId));
                }
            }
        } else if (view.matches(TCT_PRODUCTION_DEFAULT_VALID_TIME_PATH)) {
            // Same back-fill for productions. It applies the "0" check that the production's own
            // end skipped, because that end only saw an empty string, so a TCT DefaultValidTime of
            // "0" for a pending production throws here.
            for (int i = 0; i < config.getProductions().size(); i++) {
                Production production = (Production) config.getProductions().get(i);
                if ("".equals(production.getValidityTime()) && Objects.equals(productionId, production.getID())) {
                    String validTime = lookupValidTime(productionId);
                    if (validTime.compareTo("0") == 0) {
                        throw new SafetyloopException("Default valid time was set to:\n" + validTime + "\nin production\n" + productionId);
                    }
                    production.setValidityTime(validTime);
                }
            }
        }
        return ParseResult.Continue;
    }

    private Consumption currentConsumption() {
        // Throws IndexOutOfBoundsException if no Consumption was added yet.
        int index = config.getConsumptions().size() - 1;
        return (Consumption) config.getConsumptions().get(index);
    }

    private Production currentProduction() {
        // Same last-added rule as currentConsumption, so Production child elements update the
        // entry created by the latest non-skipped Production start.
        int index = config.getProductions().size() - 1;
        return (Production) config.getProductions().get(index);
    }

    /**
     * Never returns null: "" marks a time that is still unknown, and the back-fill loops look for
     * exactly that value.
     */
    private String lookupGraceTime(String id) {
        String graceTime = (String) graceTimes.get(id);
        if (graceTime != null) {
            return graceTime;
        }
        return "";
    }

    /**
     * Same contract as lookupGraceTime, but reads validTimes, which holds the production times
     * from the TCT part.
     */
    private String lookupValidTime(String id) {
        String validTime = (String) validTimes.get(id);
        if (validTime != null) {
            return validTime;
        }
        return "";
    }

}
