package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.util.ArrayDeque;

/** Used to create/re-fill a "fully" extended PIT-Tree (as opposed to the degenerated version of the PIT-Tree). */
public class ITPITreeArrayExtender extends ITVisitor {

  // -------------------------------------------------------------------------

  // --- Protected members ---

  /**
   * This stack automatically keeps track of the current parent inside the tree hierarchy.
   */
  protected ArrayDeque<IEC1131InstanceTreeNode> _parentStack = new ArrayDeque<> ();
  /** Inner node that is used as root while create or re-filling is done */
  protected IITNode _rootNode = null;

  /** Number of element per group */
  private static final int NUM_PER_GRP = 100;
  /** undefined name if the array has no name */
  private static final String UNDEFINED = "";

  // -------------------------------------------------------------------------

  // --- Constructor --

  /**
   * Constructor (used when creating the PIT-Tree from scratch).
   *
   * @param nodeForExtension - The object that we shall extend.
   */
  public ITPITreeArrayExtender (IEC1131InstanceTreeNode nodeForExtension) {
    // Throws IllegalArgumentException if the node already has children or does not wrap an
    // IITNode.
    reset (nodeForExtension);
  }

  // -------------------------------------------------------------------------


  // ------------------------------------------------------------------------------

  /**
   * Used to reset the visitor when reusing or re-filling an already made up PIT.
   *
   * @param nodeForExtension - The node that we shall extend.
   */
  public void reset (IEC1131InstanceTreeNode nodeForExtension) {
    if (nodeForExtension.getChildren () != null && !nodeForExtension.getChildren ().isEmpty ()) {
      throw new IllegalArgumentException (
          "The specified node already has children PIT nodes => no need to extend it again/create duplicate children!");
    }
    final Object innerNode= nodeForExtension.getNode ();
    if (innerNode instanceof IITNode) {
      _rootNode= (IITNode) innerNode;
      _parentStack.clear ();
      // The PIT node being extended is the bottom of the parent stack, so every new node hangs
      // below it.
      _parentStack.push (nodeForExtension);
    } else {
      throw new IllegalArgumentException (
          "The PIT node specified in the constructor/reset method did not have an inner node which was an instance of IITNode.");
    }
    // Array elements must be visited one by one, or no element or group nodes would be created.
    super.setVisitArrayElems (true);
  }


  // ------------------------------------------------------------------------------

  /**
   * Reimplemented superclass method.
   *
   * @param instNode_p - The node of interest.
   */
  @Override
  public void inInstTreeNode (IITNode instNode_p) {
    // Note that we use an extended version of the node.
    if (!instNode_p.equals (_rootNode)) {
      if (instNode_p instanceof ITArrayNode) {
        // Elements past index 10000 get no node of their own; the closing callback then stops the
        // array walk.
        if (shouldProcessArrayElement ((ITArrayNode) instNode_p)) {
          // Note that the group node will also be added in the below-used call.
          final IEC1131InstanceTreeNode currentPitNode= new IEC1131InstanceTreeArrayNode (instNode_p,
              ((ITArrayNode) instNode_p).getArrayIndexPosition ());
          attachElementToGroup ((AArrayType) instNode_p.getASTNode (), currentPitNode, (ITArrayNode) instNode_p);
        }
      } else {
        // A normal inner node, just add it.
        final IEC1131InstanceTreeNode currentPitNode= new IEC1131InstanceTreeNode (instNode_p);
        if (!_parentStack.isEmpty ()) {
          _parentStack.peek ().addChild (currentPitNode);
        }
        _parentStack.push (currentPitNode);
      }
    }
  }


  // ------------------------------------------------------------------------------

  /**
   * Reimplemented superclass method
   *
   * @param instNode_p - The node of interest.
   */
  @Override
  public void outInstTreeNode (IITNode instNode_p) {
    // Note that we use an extended version of the node.
    if (!instNode_p.equals (_rootNode)) {
      if (instNode_p instanceof ITArrayNode) {
        if (shouldProcessArrayElement ((ITArrayNode) instNode_p)) {
          // Pops the element; the group above is popped only after the last element of its block
          // of 100 or of the array.
          _parentStack.pop ();
          if (_parentStack.peek()instanceof IEC1131ArrayGroupTreeNode) {
            final int absoluteCurrentIndex= ((ITArrayNode) instNode_p).getAbsoluteCurrentIndex ().intValue ();
            int arraySize;
            try {
              // An array size that does not fit in an int is clamped, so the last-index test
              // cannot fire for it.
              arraySize= ((ITArrayNode) instNode_p).getAbsoluteArraySize ().intValueExact ();
            } catch (ArithmeticException e) {
              // Possible case when array size > max int value possible
              arraySize= Integer.MAX_VALUE;
            }
            // Can we pop out of the array-group node above?
            if ((absoluteCurrentIndex == arraySize - 1) || ((absoluteCurrentIndex + 1) % NUM_PER_GRP) == 0) {
              _parentStack.pop ();
            }
          }
        } else {
          stopVisitingArrayNow ();
        }
      } else {
        // A normal inner node, just pop it.
        _parentStack.pop ();
      }
    }
  }


  // ------------------------------------------------------------------------------

  /**
   * Reimplemented superclass method, must only handle the case where we add a child to the root node (which is not otherwise allowed as
   * create-version).
   *
   * @param instNode_p - The node of interest.
   */
  @Override
  public void caseInstTreeNode (IITNode instNode_p) {
    // We only need this method when the _rootNode does NOT have any children => only overridden due to this.
    if ((_parentStack.peek ().getNode ().equals (_rootNode)) && !isArrayNodeWithLimitReached (instNode_p)) {
      super.caseInstTreeNode (instNode_p);
    }
  }


  // ------------------------------------------------------------------------------

  /**
   * Reimplemented superclass method, must only handle the case where we add a child to the root node (which is not otherwise allowed as
   * create-version).
   *
   * @param itArrayNode - The node of interest.
   */
  @Override
  public void caseArrayInstTreeNode (ITArrayNode itArrayNode) {
    // We only call super version when the _rootNode does NOT have any children => only overridden due to this.
    if (_rootNode.equals(itArrayNode)) {
      inInstTreeNode(itArrayNode);
      caseInstTreeNode(itArrayNode);
      outInstTreeNode(itArrayNode);
    } else {
      super.caseArrayInstTreeNode(itArrayNode);
    }
  }


  // -------------------------------------------------------------------------


  /**
   * Attaches a newly created array group.
   * Please note that in case the array is accessed in a non regarded way (meaning that a specific Array Index has been declared on type level),
   * no groups will be created!
   * <br>Attention: All PIT/PCT nodes above 10000 Elements will be ignored!
   *
   * @param arrayType - array-type to attach
   * @param currentPitNode - node to attached
   * @param instNode_p - array-node
   */
  private void attachElementToGroup (final AArrayType arrayType, final IEC1131InstanceTreeNode currentPitNode,
      final ITArrayNode instNode_p) {
    final int absoluteCurrentIndex= instNode_p.getAbsoluteCurrentIndex ().intValue ();
    //Only up to 10000 elements we will create a group for ourselves
    if (absoluteCurrentIndex <= 10000) {
      final String typeName= getTypeNameForArray (arrayType);
      final IEC1131ArrayGroupTreeNode groupNode;
      // Index 10000 becomes a single last group covering 10000 to 10000, and the walk of the array
      // stops there.
      if (absoluteCurrentIndex == 10000) {
        groupNode= new IEC1131ArrayGroupTreeNode (currentPitNode, typeName, absoluteCurrentIndex,
            10000);
        _parentStack.peek ().addChild (groupNode);
        _parentStack.push (groupNode);
        stopVisitingArrayNow ();
      } else {
        int absoluteArraySize;
        try {
          absoluteArraySize= instNode_p.getAbsoluteArraySize ().intValueExact ();
        } catch (ArithmeticException e) {
          // Possible case when array size > max int value possible
          absoluteArraySize= Integer.MAX_VALUE;
        }
        // A new group starts at every multiple of 100, but only in arrays with more than 100
        // elements; smaller arrays attach their elements directly.
        if ((absoluteCurrentIndex % NUM_PER_GRP == 0) && (absoluteArraySize > NUM_PER_GRP)) {
          int upper= absoluteCurrentIndex + NUM_PER_GRP - 1;
          // Example: in an array of 250, the group at index 200 is cut to end at 249 instead of
          // 299.
          if (absoluteCurrentIndex + NUM_PER_GRP > absoluteArraySize - 1) {
            upper= absoluteArraySize - 1;
          }
          groupNode= new IEC1131ArrayGroupTreeNode (currentPitNode, typeName, absoluteCurrentIndex, upper);
          _parentStack.peek ().addChild (groupNode);
          _parentStack.push (groupNode);
        }
        _parentStack.peek ().addChild (currentPitNode);
        _parentStack.push(currentPitNode);
      }
    } else {
      _parentStack.push (currentPitNode);
    }
  }


  /**
   * Some arrays can have giant size, like dim(anyInt).
   * To avoid out of memory issues, don't traverse into elements with index above 10000.
   *
   * @param arrayNode - node which will be checked
   * @return {@code true} if ArryElement should be processed (visitor should go into deeper level)
   */
  private boolean shouldProcessArrayElement (final ITArrayNode arrayNode) {
    // intValue silently truncates an index too large for an int, so such an index can look small.
    final int absoluteCurrentIndex= arrayNode.getAbsoluteCurrentIndex ().intValue ();
    if (absoluteCurrentIndex <= 10000) {
      return true;
    } else {
      return false;
    }
  }


  /**
   * Calculates the type name for the array-type. The method tries to find the most accurate and helpful array type name:
   *<br/>- First it tries to get the type of the array-object directly. If found, it uses that.
   *<br/>- In case the array was created by using a specified type, it gets the type reference and takes the name of that type.
   *<br/>- Finally we take undefined which is currently simply represented by an empty String.
   *
   * @param arrayType the array type to analyse
   * @return the type name or in case no type could be determined "" will be returned
   */
  private String getTypeNameForArray (final AArrayType arrayType) {
    if (arrayType.getType () != null) {
      return arrayType.getType ().getTypeName ();
    } else {
      // Used when the type name cannot be found, so the group label then carries no type.
      String typeName= ITPITreeArrayExtender.UNDEFINED;
      final PArraySpecInit arraySpecInit= arrayType.getArraySpecInit ();
      if (arraySpecInit != null) {
        final PArraySpecification specification= arraySpecInit.getSpecification ();
        if (specification instanceof AUsertypeArraySpecification) {
          final PTypeReference specType= ((AUsertypeArraySpecification) specification).getType ();
          if (specType != null) {
            typeName= specType.getName ().getText ();
          }
        }
      }
      return typeName;
    }
  }

  // -------------------------------------------------------------------------------
}
