package com.dravera.pas.platform.interaspect.services.logicaladdress.impl;

import com.dravera.pas.platform.interaspect.services.logicaladdress.DeploymentProviderService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkPreparer;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.LinkedList;
import java.util.List;

/**
 * This class extends CachedMappingRegistry with the ability to maintain lists of mappings
 */
public class MappingRegistryImpl extends CachedMappingRegistry
{
  private final List<Mapping> mappings = new LinkedList<Mapping>();
  private final List<AgreeMapping> agreeMappings = new LinkedList<AgreeMapping>();
  /** optional link preparer which can be used to prepare links before creating a new mapping */
  private final ILinkPreparer preparer;

  public MappingRegistryImpl(IPasProject project)
  {
    super(project);
    preparer = null;
  }

  /**
   * c'tor for initializing the MappingRegistry with existing mappings and agree mappings. <em>Only valid mappings are added.</em>
   * 
   * @param mappings
   *          incoming mappings
   * @param agreeMappings
   *          incoming agree mappings
   * @param project
   *          the project
   * @param preparer
   *          optional link preparer
   * 
   * @see #isValid(BaseMapping)
   */
  public MappingRegistryImpl(List<Mapping> mappings, List<AgreeMapping> agreeMappings, IPasProject project, ILinkPreparer preparer)
  {
    super(project);
    this.preparer = preparer;
    // init goes through the overridden create methods, so stored mappings are new objects rather
    // than the passed ones.
    init(mappings, agreeMappings);
  }

  // ************************************************************* //
  // ***** PUBLIC METHODS **************************************** //
  // ************************************************************* //

  @Override
  public Mapping createMapping(Link one, Link two)
  {
    // Links are prepared before the base class caches them, so the caches and the list hold the
    // prepared links.
    Mapping ret = super.createMapping(prepareLink(one), prepareLink(two));
    mappings.add(ret);
    return ret;
  }

  @Override
  public AgreeMapping createAgreeMapping(Link fsOut, Link safe, Link standard)
  {
    AgreeMapping ret = super.createAgreeMapping(prepareLink(fsOut), prepareLink(safe), prepareLink(standard));
    agreeMappings.add(ret);
    return ret;
  }

  @Override
  public void deleteMapping(BaseMapping baseMapping)
  {
    super.deleteMapping(baseMapping);

    if (baseMapping instanceof Mapping)
    {
      // The mapping is removed by equals, which removes only the first matching entry.
      mappings.remove(baseMapping);
    }
    else if (baseMapping instanceof AgreeMapping)
    {
      agreeMappings.remove((baseMapping));
    }
  }

  @Override
  public List<Mapping> getMappings()
  {
    // This returns the live internal list, so changes made by the caller bypass the connection
    // caches.
    return mappings;
  }

  @Override
  public List<AgreeMapping> getAgreeMappings()
  {
    return agreeMappings;
  }

  // ************************************************************* //
  // ***** PRIVATE METHODS *************************************** //
  // ************************************************************* //

  private void init(List<Mapping> mappings, List<AgreeMapping> agreeMappings)
  {
    for (Mapping mapping : mappings)
    {
      if (isValid(mapping))
      {
        // Only the links are reused, and each mapping is rebuilt with prepared links and
        // registered in the caches.
        createMapping(mapping.getOne(), mapping.getTwo());
      }
    }
    for (AgreeMapping agreeMapping : agreeMappings)
    {
      if (isValid(agreeMapping))
      {
        createAgreeMapping(agreeMapping.getFsOut(), agreeMapping.getSafe(), agreeMapping.getStandard());
      }
    }
  }

  /**
   * Use the preparer if there is one or return the original link otherwise.
   * 
   * @param link
   *          the link to prepare
   * @return the prepared link
   */
  private Link prepareLink(Link link)
  {
    if (preparer != null)
    {
      return preparer.prepare(link);
    }
    return link;
  }

  /**
   * A mapping is valid if it has no marker errors, is no dummy mapping and all of its IEC 1131 and multi links are deployed.
   * 
   * @see MappingMarkerUtil#isInError(IPasProject, BaseMapping)
   * @see PASconnectUtils#isDummyMapping(IPasProject, BaseMapping)
   */
  private boolean isValid(BaseMapping bm)
  {
    // The checks run in order: marker errors, then dummy mappings, then deployment of IEC 1131 and
    // multi links. Links in any other domain are not checked for deployment.
    if (!MappingMarkerUtil.isInError(project, bm))
    {
      if (!PASconnectUtils.isDummyMapping(project, bm))
      {
        for (Link link : bm.getLinks())
        {
          if (link.getDomain() == Link.Domain.IEC1131 || link.getDomain() == Link.Domain.MULTI)
          {
            /* logical links must be deployed */
            if (!DeploymentProviderService.getInstance().isDeployed(project, this, link))
            {
              return false;
            }
          }
        }
        return true;
      }
    }
    return false;
  }
}
