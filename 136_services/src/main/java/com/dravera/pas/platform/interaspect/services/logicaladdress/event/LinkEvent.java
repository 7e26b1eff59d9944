/*
 * Base event that adds a required link domain to a project event; subclasses add the payload.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public abstract class LinkEvent extends PasEvent
{

  /**
   * Set at construction, where a null domain is rejected with IllegalArgumentException before the
   * field is assigned.
   */
  private Link.Domain domain;

  public LinkEvent(String type, IPasProject project, Link.Domain domain)
  {
    super(type, project);
    if (domain == null)
    {
      throw new IllegalArgumentException("The domain of an event cannot be null");
    }
    this.domain = domain;
  }

  public Link.Domain getDomain()
  {
    return domain;
  }

  public void setDomain(Link.Domain domain)
  {
    this.domain = domain;
  }

}
