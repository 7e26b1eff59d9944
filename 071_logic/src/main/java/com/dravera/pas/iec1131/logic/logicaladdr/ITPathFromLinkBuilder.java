package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/*********************************************************************************
 * Builds the ITPath from a 'Link'.
 * The matching of the Link to the IITree is based on the textual names of
 * the instance elements of a 'Link', i.e. a compare is done
 * on the textual names e.g. a1, B1 to the textual name of
 * the ASTNodes e.g.
 *<P>
 *                    B1
 *                     |
 *                     |
 *       b             b
 *       |             |
 *       |      =>     |    =>   not matching
 *     a1.b2           a1...
 **********************************************************************************/
public class ITPathFromLinkBuilder
{

  /**
   * Per-position link elements, with any leading global variable name stripped, so position i is
   * compared against the i-th node of the path.
   */
  private final Link[] elements;
  /**
   * The unstripped link, because LogicUtils.getPath is given the full link rather than the
   * stripped elements.
   */
  private final Link link;
  private final AstController _astCntrl;
  /**
   * Count of leading path nodes that matched; after a failed match it points at the link element
   * that did not match.
   */
  private int index;
  private final List<IITNode> itPath = new LinkedList<IITNode>();
  /**
   * Set only when names matched but the declared type differed, so a name mismatch leaves it null.
   */
  private IITNode typeMismatchNode;

  /******************************************************************************
   * Constructor.
   *
   * @param astCntrl_p controller to access the AST.
   * @param link  to build the ITPath from
   ******************************************************************************/
  public ITPathFromLinkBuilder(AstController astCntrl_p, Link link)
  {
    this.link = link;

    Link localLink = link;

    // get rid of any 'top' global variable name as this is not
    // to be included using the instance tree
    if (LogicUtils.isLinkToGlobalVar(link))
    {
      // Removing the head keeps the element array aligned with the path nodes, which do not
      // include the global variable name.
      localLink = link.removeHead();
    }

    // get individual link elements
    this.elements = localLink.getElements();

    this._astCntrl = astCntrl_p;
  }


  /******************************************************************************
   * Gets a list of instance tree nodes.
   *
   * @return    calculated instance tree, null if matching could
   *            not be done.
   ******************************************************************************/
  public List<IITNode> getITPath()
  {
    // get the instance tree path for the link
    final Collection<IITNode> nodeList =
        LogicUtils.getPath(link, _astCntrl);


    // if there is no node list then it is not a valid link.
    if (nodeList == null)
    {
      return null;
    }

    // Reset so a second call starts comparing from the first element again; itPath itself is not
    // cleared here.
    index = 0;

    Iterator<IITNode> it = nodeList.iterator();
    while (it.hasNext())
    {
      IITNode itNode = it.next();

      // Matching stops at the first mismatch; later nodes are not inspected even if they would
      // match.
      if (!matches(itNode))
      {
        break;
      }
      // add keeps itPath and index in step, so index always equals the number of nodes collected.
      add(itNode);
    }

    // make sure we finished correctly and we have a node in the tree (there should be one)
    if ((index < elements.length) || (itPath.isEmpty()))
    {
      // Fails when some link element stayed unmatched or nothing matched at all; a path longer
      // than the link is accepted because extra nodes fail the range check in matches and end the
      // loop.
      return null;
    }

    // A fresh copy is returned so callers cannot alter the internal path.
    return new ArrayList<IITNode>(itPath);
  }


  /******************************************************************************
  * Adds to the IT Path.
  ******************************************************************************/
  private void add(IITNode itNode)
  {
    itPath.add(itNode);
    index++;
  }


  /******************************************************************************
   * Determines whether the reason for not matching was a type mismatch.
   *
   * @return    true if there was a type mismatch.
   ******************************************************************************/
  public boolean isTypeMismatch()
  {
    if (this.typeMismatchNode != null)
    {
      return true;
    }

    return false;
  }


  /******************************************************************************
   * Get the expected (derived from the link) type used in matching.
   *
   * @return expected type.
   ******************************************************************************/
  public String getExpectedType()
  {
    // Only meaningful after getITPath; when every element matched there is no expected type and
    // null is returned.
    if (index < elements.length)
    {
      return elements[index].getType();
    }

    return null;
  }


  /******************************************************************************
   * Get the actual (derived from the tree) type used in matching.
   *
   * @return actual type.
   ******************************************************************************/
  public String getActualType()
  {
    if (typeMismatchNode == null)
    {
      return null;
    }

    // Reports the node's data type, not the type found by the NameAndTypeGetter visitor that
    // caused the mismatch.
    return typeMismatchNode.getDataType();
  }


  /******************************************************************************
   * Checks whether the supplied instance tree node matches the expected link
   * element at the same index. i.e. indexes of each should match, i.e. the
   * element at index 3 of the link should match the node at index 3 of the
   * node list.
   *<br>
   * @param itNode instance tree node to match against
   *<br>
   * @return whether the instance tree node matches the expected link element
   *         at the specified index.
   ******************************************************************************/
  private boolean matches(IITNode itNode)
  {
    return matches(itNode, index);
  }


  /******************************************************************************
   * Checks whether the supplied instance tree node matches the expected link
   * element at the specified index.
   *<br>
   * @param itNode instance tree node to match against
   * @param index the index of the link element and the node of the node list to match
   *
   *<br>
   * @return whether the instance tree node matches the expected link element
   *         at the specified index.
   ******************************************************************************/
  private boolean matches(IITNode itNode, int index)
  {
    // Guards against nodes beyond the link length, which ends matching in getITPath.
    if ((index < 0) || (index >= elements.length))
    {
      return false;
    }

    final Node node = itNode.getASTNode();

    // if no AST node then do not attempt any more matching
    if (node == null)
    {
      return false;
    }

     // check if an error in last node
    if ( (index == elements.length-1 ) && (node instanceof TextNode))
    {
      if (Utilities.containsErrorOfSeverity((TextNode)node, ErrorCodes.Severity.ERROR))
      {
       return false;
      }
    }

    // check if node belongs to TEMP or IO variable section
    Node sectionNode = node.parent();
    // Variables declared in TEMP or IO sections never match a link, whatever their name.
    if (sectionNode instanceof ATempVariables
        || sectionNode instanceof AIOVariables )
    {

      return false;
    }

    // check for name equality (case insensitive)
    final Link element = elements[index];
    final String instance = element.getInstance();
    final String nodeName = itNode.getNodeName();
    // Names compare case-insensitively, so a1 matches A1.
    if (!instance.equalsIgnoreCase(nodeName))
    {
      return false;
    }


    String linkEleType = element.getType();
    // check type equality
    String arrayDataType = null;

    // The array type string is converted for the link only when the data type text contains ARRAY;
    // otherwise arrayDataType stays null.
    if ( itNode.getDataType().contains("ARRAY") )
    {
      arrayDataType = DatatypeUtilities.getArrayTypeStringForLink(itNode.getDataType());
    }

      // special processing for array
    if (sectionNode instanceof AArrayTypeDecl )
    {
      //links have instances, so if type corresponds to the name of the type:
      if (linkEleType.isEmpty() || linkEleType.equalsIgnoreCase(itNode.getNodeName()))
      {
        return true;
      }
    }
    else if (arrayDataType != null && arrayDataType.equalsIgnoreCase(linkEleType))
    // array elements are reference by type, no need to traverse type of a array element
    {
      return true;
    }
    else if (linkEleType.isEmpty())
    {
       // some element of an array, so type does not need to define as well
      return true;
    }
    // for normal datatypes
    // without this check, it can not match (because DATE_AND_TIME does not equals to DATE or TOD)
    else  if (linkEleType.equalsIgnoreCase(itNode.getDataType()))
    {
      return true;
    }

    // compare against the type declared at the AST node
    Node definitionNode = node;

    // Last fallback: compare against the type the visitor reads from the AST node itself.
    NameAndTypeGetter visitor = new NameAndTypeGetter();
    definitionNode.apply(visitor);

    if (!linkEleType.equalsIgnoreCase(visitor.getType()))
    {
      // store structural type, for error message purposes.
      typeMismatchNode = itNode;
      // A type mismatch also ends matching, so getExpectedType then returns this element's type.
      return false;
    }
    return true;
  }

}
