package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.crossReference.DeploymentLinkObject;
import com.dravera.pas.platform.deployment2.logic.crossReference.IDeploymentCrossReferenceDataProvider;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.ArrayList;
import java.util.List;

/**
 * POU data subcategory for Cross Reference
 */
public class IEC1131POUCrossReferenceResultData implements ICrossReferenceResultData, IDeploymentCrossReferenceDataProvider
{
  private static String CROSS_REFERENCES_DEPLOYMENTS = Messages.Deployment_Editor_PROJECT_TREE_LABEL;
  /**
   * Project getter
   */
  public IPasProject getProject()
  {
    return _project;
  }

  private IPasProject _project;
  CrossReferenceBean _bean;

  /**
   * Constructor
   * @param bean Cross reference bean
   */
  public IEC1131POUCrossReferenceResultData(CrossReferenceBean bean)
  {
    _bean = bean;
    _project = _bean.getProject();
  }

  /**
   * Gets Cross reference request details
   */
  @Override
  public CrossReferenceBean getCrossReferenceRequestDetails()
  {
    return _bean;
  }

  /**
   * Gets name - Returns the deployments label
   */
  @Override
  public String getName()
  {
    return CROSS_REFERENCES_DEPLOYMENTS;
  }

  @Override
  public boolean hasContents()
  {
    // Stops at the first entry, so checking for contents does not build the whole list.
    return !getContents(true).isEmpty();
  }
  
  @Override
  public List<Object> getContents()
  {
    return getContents(false);
  }
  
  private List<Object> getContents(boolean stopAtFirst)
  {
    Link target = _bean.getTargetLink();
    // Drops the first character of the link text and takes the rest as the POU name; an empty link
    // text makes substring throw.
    String pouName = target.toString().substring(1, target.toString().length());
    Program p = ProjectNavigation.getPOUByName(pouName);
    List<Object> objs = new ArrayList<Object>();
    IPotentialInstances potInstsService = (IPotentialInstances)PASServicePlugin.getPASService(IPotentialInstances.class
            .getName());
    // A null result means the name is not a POU, and an empty list is returned.
    if (p != null) // Check that p is a POU
    {
      // The potential instances service is assumed to be registered; it is called without a null
      // check.
      List<Link> links = potInstsService.getPotentialInstances(p.getLink(), getProject());
      for (Link link : links)
      {
        // IEC 1131 instances appear only when deployed, while links from other domains are always
        // listed.
        if (link.getDomain().equals(Link.Domain.IEC1131))
        {
          // only instances that are deployed are listed
          Link headLink = getDeployedLink(getProject(), link);
          if (headLink != null)
          {
            objs.add(new DeploymentLinkObject(link, headLink));
            // With stopAtFirst the first accepted entry returns at once, so hasContents sees at
            // most one.
            if(stopAtFirst)
              return objs;
          }
        }
        else
        {
          objs.add(link);
          if(stopAtFirst)
            return objs;
        }
      }
      return objs;
    }
    return objs;
  }

  /**
   * @param project the project
   * @param link the IEC1131 instance link
   * @return the deployed head link, or null if the link has no interface or is not deployed
   */
  public static Link getDeployedLink(IPasProject project, Link link)
  {
    // the head link consists of the first two segments of the instance link
    IMInterface iface = LinkResolverService.getInstance().resolve(project, link).getInterface();
    // A link that resolves to no interface cannot be deployed.
    if (iface == null)
    {
      return null;
    }
    // The head link keeps just the first two segments, for example A.B.C gives A.B, and deployment
    // is checked on that.
    Link headLink = new LinkBuilder(link.getHead()).add(link.removeHead().getHead()).toLink();
    if (DeploymentUtilities.isDeployed(project, headLink))
    {
      return headLink;
    }
    return null;
  }
}
