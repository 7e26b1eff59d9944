/*
 * Event that carries the list of links whose objects changed, for one project and link domain; the
 * constructor requires the list.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Event for signaling that some objects have changed.
 */
public class ObjectsChangedEvent extends LinkEvent
{

  private List<Link> targets;

  public ObjectsChangedEvent(String type, IPasProject project, Link.Domain domain, List<Link> targets)
  {
    super(type, project, domain);
    if (targets == null)
    {
      throw new IllegalArgumentException("targets cannot be null");
    }
    // The caller's list is stored as it is, not copied, so later changes to it show through
    // getTargets.
    this.targets = targets;
  }

  public List<Link> getTargets()
  {
    return targets;
  }

  public void setTargets(List<Link> targets)
  {
    this.targets = targets;
  }
}
