/*
 * Resolves PASCONNECT-domain links against the variables held by the project's
 * PASconnectDataHandler and turns them into display text. resolve first rejects projects that are
 * not PASconnect sub-projects and, unless the link is a dummy link, projects with no variables,
 * returning a LinkResult carrying a message. Otherwise it matches the link to a variable, and that
 * match may be null. getDisplayableFormat applies similar checks before choosing the text.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is an implementation of {@link ILinkResolver} for PASconnect projects.
 */
public class PASconnectLinkResolver implements ILinkResolver {

  private static Logger logger = PlatformCorePlugin.getLogger(PASconnectLinkResolver.class);

  @Override
  public LinkResult resolve(IPasProject project, Link link) {
    if (!PASconnectUtils.isPASconnectSubProject(project)) {
      return new LinkResult(link, null, Messages.PASconnectMappings_ValidSubProjectOnly);
    } else if (getPASConnectVariables(project).isEmpty() && !PASconnectUtils.isDummyPasConnectLink(link)) {
      return new LinkResult(link, null, Messages.PASconnectMappings_CannotParseFile);
    }
    return new LinkResult(link, resolveLinkToPASconnectVar(project, link));
  }

  public PASconnectDomainObject resolveLinkToPASconnectVar(IPasProject project, Link link) {
    // Matching happens only with location info or when the version string is literally equal to
    // "1.2.*"; otherwise null is returned and resolve wraps it in the LinkResult.
    if (PASconnectUtils.isPASconnectLocationInfo(project) || "1.2.*".equals(PASconnectUtils.getPASconnectVersion(project))) { //$NON-NLS-1$
      PASconnectDomainObject variableObject = matchLinkToVariable(project, link);
      return variableObject;
    }
    return null;
  }

  /**
   * This method resolves the variable object from link.
   *
   * @param project
   * @param link
   * @return variable.
   */
  private PASconnectDomainObject matchLinkToVariable(IPasProject project, Link link) {
    // Returns the first matching variable; the link's head segment is dropped before each
    // comparison.
    for (PASconnectDomainObject variable : getPASConnectVariables(project)) {
      // Compound links are compared as Link objects against the runtime logical address, while
      // simple links compare the remaining text with the execution namespace.
      if (link.isCompound()) {
        Link varSegment = new Link(variable.getRuntimeLogicalAddress());
        if (varSegment.equals(link.removeHead()))
          return variable;
      } else {
        Link execNameSpace = link.removeHead();
        if (execNameSpace.toString().equals(variable.getExecNamespace()))
          return variable;
      }
    }
    return null;
  }

  /**
   * Method to fetch the details of PASconnect variables.
   *
   * @param project
   *          current Project
   * @return PASconnectVariables
   */
  private List<PASconnectDomainObject> getPASConnectVariables(IPasProject project) {
    // Fetched from the per-project handler on every call; PASconnectPostBuildListener resets that
    // handler's cache after a build.
    return PASconnectDataHandler.getInstance(project).getPASconnectVariables();
  }

  @Override
  public List<LinkResult> resolve(IPasProject project, List<Link> links) {
    List<LinkResult> list = new ArrayList<LinkResult>();
    // One result per input link, kept in the same order.
    for (Link link : links) {
      list.add(resolve(project, link));
    }
    return list;
  }

  @Override
  public Link.Domain getDomain() {
    return Link.Domain.PASCONNECT;
  }

  @Override
  public String getDisplayableFormat(IPasProject project, DisplayFormat format, Link link) {
    // Checks run in order: dummy link, no location info, no variables (raw link text), then a
    // matched variable; an unmatched link logs an error and returns the same message as text.
    if (PASconnectUtils.isDummyPasConnectLink(link))
      return Messages.PASconnect_LocationInformation;
    else if (!PASconnectUtils.isPASconnectLocationInfo(project)) {
      return Messages.PASconnect_LocationInformation_Mapped;
    } else if (getPASConnectVariables(project).isEmpty()) {
      return link.toString();
    } else {
      PASconnectDomainObject var = matchLinkToVariable(project, link);
      if (var == null) {
        logger.error("Could not resolve object to its PASConnect file, is this an active project?"); //$NON-NLS-1$
        return "Could not resolve object to its PASConnect file, is this an active project?"; //$NON-NLS-1$
      } else {
        // USER_PRG returns the full user-program name; every other format returns the display
        // format.
        switch (format) {
        case USER_PRG:
          return var.getUserPrgNamespace();
        default:
          return var.getDisplayFormat();
        }
      }
    }
  }

  @Override
  public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
    // Returns null for any input.
    return null;
  }

}
