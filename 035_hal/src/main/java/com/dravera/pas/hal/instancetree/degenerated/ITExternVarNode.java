/*
 * Instance tree node for an external variable, whose link is placed under VAR_GLOBAL.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Instance tree node of an external variable; its link points into VAR_GLOBAL.
 */
public class ITExternVarNode extends ITNode {

  public ITExternVarNode(Node node) {
    super(node);
  }

  @Override
  public List<Link> getLinks() {
    // Returns one link: the IEC1131 domain, then a VAR_GLOBAL segment, then this node's own
    // instance-type part.
    LinkBuilder builder = new LinkBuilder();
    builder.addDomain(Domain.IEC1131);
    builder.add("VAR_GLOBAL", "VAR_GLOBAL");
    builder.add(buildInstanceTypePartOfLink());
    return Collections.singletonList(builder.toLink());
  }

}
