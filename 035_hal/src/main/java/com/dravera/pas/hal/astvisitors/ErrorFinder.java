package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.HashSet;

/**
 * Finds nodes with a certain error code on given AST. Code of interest has to
 * be set in conctructor. By using <code>{@link #getNodeWithError()}</code> the
 * collected nodes could be accessed. The returned collection is
 * <code>null</code> if no node with the code of interest was found.
 *
 */
public class ErrorFinder extends DepthFirstAdapter
{
   /**
    * Stays null until the first match, so callers can tell "nothing found" from an empty result.
    */
   private Collection<TextNode> _nodesWithError;
   private ErrorCodes _codeOfInterest;

   /**
    * Constructor to create object to collect code of interest
    */
   public ErrorFinder(ErrorCodes codes)
   {
      _codeOfInterest = codes;
   }

   /**
    * Returns the nodes containing an error with the code of interest.
    *
    * @return the found nodes, or <code>null</code> if no such node was found
    */
   public Collection<TextNode> getNodeWithError()
   {
      return _nodesWithError;
   }

   @Override
   public void defaultIn(Node node)
   {
      // The superclass hook runs first for every node, including nodes that are skipped below.
      super.defaultIn(node);
      // skip nodes without error
      if (!(node instanceof TextNode))
      {
         return;
      }

      TextNode textNode = (TextNode)node;
      if (textNode.getErrors() == null)
      {
         return;
      }

      // The raw double cast is needed because getErrors() is not typed as a set of TextError; any
      // other element type fails here at runtime.
      for (TextError error : (HashSet<TextError>)(HashSet)textNode.getErrors())
      {
         // Error codes are compared as strings, so the enum's toString() must match the stored
         // code exactly.
         if (_codeOfInterest.toString().equals(error.getErrorCode()))
         {
            if (_nodesWithError == null)
            {
               _nodesWithError = new HashSet<TextNode>();
            }
            // A node with several matching errors is added once, because the set ignores
            // duplicates.
            _nodesWithError.add(textNode);
         }
      }
   }
}
