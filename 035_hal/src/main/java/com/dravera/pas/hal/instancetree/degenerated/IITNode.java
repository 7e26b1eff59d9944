package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.displayer.IITTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Interface for the ITNode and its specialised nodes.
 * 
 */
public interface IITNode {

  /**
   * Returns the list with the childs which belongs to the node it self.
   * @return the child nodes
   */
  public List<IITNode> getChildren();

  public Node getASTNode();

  public String getNodeName();


  public String getDataType(IITTypeDisplayer filter);

  public String getDataType();

  public void addChild(IITNode child);

  public void removeChild(IITNode child);

  public void addParent(IITNode parent);

  public Collection<IITNode> getParents();

  public void apply(ITVisitor itVisitor);

  public void applyUp(ITVisitor itVisitor);

  public void apply(ITNodeAnalysisAdapter itNodeAnalysisAdapter);
  
  public List<Link> getLinks();
  /**
   * Derives this node's link from the link of its parent.
   */
  public Link getLinkFromParentLink(Link parentLogicalAddressLink);
  
  // central link functions
  public Link buildInstanceTypePartOfLink();
  /**
   * With an empty parent the links start at this node.
   */
  public List<Link> getLinks(Optional<Link> parentLink);
}
