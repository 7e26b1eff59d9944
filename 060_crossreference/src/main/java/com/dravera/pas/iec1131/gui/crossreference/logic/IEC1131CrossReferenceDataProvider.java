/*
 * Decides which result categories to offer for a cross-reference request. Variable results are
 * added when the IEC1131 domain applies, and POU deployment results when the DEPLOYMENT domain
 * applies; both also require a target domain of IEC1131, MULTI or none.
 */
package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Cross reference data provider.
 */
public class IEC1131CrossReferenceDataProvider implements ICrossReferenceDataService
{
  /**
   * Creates Cross reference data provider for given argument.
   * @param paramBean Cross Reference Bean
   * @return List of ICrossReferenceResultData objects
   */
  public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean)
  {
    List<Link.Domain> providers = paramBean.getApplicableDomains();
    Link.Domain targetDomain = paramBean.getTargetDomain();
    List<ICrossReferenceResultData> objs = new ArrayList<ICrossReferenceResultData>();
    // A null or empty domain list means no filter, so both categories pass this check.
    if (providers == null || providers.isEmpty() || providers.contains(Link.Domain.IEC1131))
    {
      // A null target domain is treated like MULTI and accepted.
      if (targetDomain == Link.Domain.IEC1131 || targetDomain == Link.Domain.MULTI || targetDomain == null)
      {
        objs.add(new IEC1131VariableCrossReferenceResultData(paramBean));
      }
    }
    // This check is independent of the first, so both results can be added, variables first. For
    // example, the domains [DEPLOYMENT] with target IEC1131 yield only the POU result.
    if(providers == null || providers.isEmpty() || providers.contains(Link.Domain.DEPLOYMENT))
    {
      if (targetDomain == Link.Domain.IEC1131 || targetDomain == Link.Domain.MULTI || targetDomain == null)
      {
        objs.add(new IEC1131POUCrossReferenceResultData(paramBean));
      }
    }
    // The list can be empty, for example when the target domain is outside the three accepted
    // values.
    return objs;
  }
}
