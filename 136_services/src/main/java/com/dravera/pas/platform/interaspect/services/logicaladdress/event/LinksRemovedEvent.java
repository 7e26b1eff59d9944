/*
 * Carries the links removed from one domain of a project, alongside the type, project and domain
 * kept by LinkEvent.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Event for signaling that links to objects have been removed.
 */
public class LinksRemovedEvent extends LinkEvent
{

  private List<Link> links;

  public LinksRemovedEvent(String type, IPasProject project, Link.Domain domain, List<Link> links)
  {
    super(type, project, domain);
    // Only the constructor checks for null; setLinks stores whatever it is given.
    if (links == null)
    {
      throw new IllegalArgumentException("links cannot be null");
    }
    this.links = links;
  }

  /**
   * Returns the very list given to the constructor or setter, so the event and its sender share
   * one list.
   */
  public List<Link> getLinks()
  {
    return links;
  }

  public void setLinks(List<Link> links)
  {
    this.links = links;
  }
}
