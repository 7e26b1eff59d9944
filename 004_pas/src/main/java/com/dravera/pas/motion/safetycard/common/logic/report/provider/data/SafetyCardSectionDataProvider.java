/*
 * Supplies a report section with the safety card's name, version and order number, keyed by their
 * localized labels. The card is fixed at construction, but each call to createPartContents reads
 * its information again, so the rows reflect the card's state when the report is built.
 */
package com.dravera.pas.motion.safetycard.common.logic.report.provider.data;

import com.dravera.pas.motion.common.logic.report.provider.IReportSectionDataProvider;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A SafetyCardSectionDataProvider provides the name, version and order number of a safety card.
 * 
 */
public class SafetyCardSectionDataProvider implements IReportSectionDataProvider {

  private SafetyCard _safetycard = null;

  /**
   * Creates a provider for the given safety card.
   * 
   * @throws ParseException
   */
  public SafetyCardSectionDataProvider(SafetyCard safetycard) throws ParseException {
    _safetycard = safetycard;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<String, String> createPartContents() {
    // A LinkedHashMap keeps insertion order, so the rows appear as name, version, then order
    // number. A null card yields an empty map.
    Map<String, String> parameters = new LinkedHashMap<String, String>();
    if (_safetycard != null) {
      parameters.put(Messages.SafetyCard_Name, _safetycard.getInformation().getName());
      parameters.put(Messages.SafetyCard_Version, _safetycard.getInformation().getVersion());
      parameters.put(Messages.SafetyCard_OrderNumber, _safetycard.getInformation().getOrderNumber());
    }
    return parameters;
  }

}
