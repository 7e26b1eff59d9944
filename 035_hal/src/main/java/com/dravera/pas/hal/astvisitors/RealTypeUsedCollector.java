package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Helper class to get all POUs with used real type on interface or used ddts.
 * Use <code>isRealUsedOnTree()</code> to check whether anywhere in the
 * code-tree a real is used or not. use
 * <code>getRealsUsedOnTree()</code> to get a map, that list the POU and a list
 * of used real output-parameters that returned from matching visitior.<br>
 * Update / change the root-node with <code>reset(PElem, boolean)</code>
 * method.
 */
public class RealTypeUsedCollector
{
   /**
    * Created lazily on the first hit; stays null when no dependent uses a real.
    */
   private HashMap<PElem, ArrayList<TextNode>> _elemToRealMap = null;
   private java.util.Set<PElem> _dependents = null;
   private PElem _root = null;
   private DependentPOUandDDTCollector _depCollector = null;
   private boolean _includeLibPOUs = false;

   /**
    * Construct visitor with root-node and including library-POUs.
    *
    * @param elem
    * @param includeLibPOUs
    */
   public RealTypeUsedCollector(PElem elem, boolean includeLibPOUs)
   {
      _root = elem;
      _includeLibPOUs = includeLibPOUs;
   }

   /**
    * Method to evaluate (alle pou) whether a real is used on the (node-) tree or
    * not.
    */
   public boolean isRealUsedOnTree()
   {
      // Dependents are computed once and cached until reset().
      if (_dependents == null)
      {
         // If dependents are not there build them
         getDependents();
      }

      // The true argument presumably makes the finder stop at the first hit; it is shared across
      // elements without a reset because any non-null list already returns true.
      RealTypeFinder finder = new RealTypeFinder(true);
      for (PElem elem : _dependents)
      {
         elem.apply(finder);
         // A non-null list means a real was found; absence is signalled by null, not by an empty
         // list.
         if (finder.getRealFoundList() != null)
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Custom setter for depndend pou and ddt collector.
    *
    * @param collector
    */
   public void setDependentPOUsCollector(DependentPOUandDDTCollector collector)
   {
      // Takes effect only until dependents are computed; reset() drops it again.
      _depCollector = collector;
   }

   /*
    * Internal shared method to get all dependend pous of root.
    */
   private void getDependents()
   {
      if (_depCollector == null)
      {
         _depCollector = new DependentPOUandDDTCollector();
      }
      // The root is included among the dependents as well as its POUs and DDTs.
      _dependents = _depCollector.getDependentPOUandDDTs(true, _root, _includeLibPOUs);
   }

   /**
    * Method to reset root and reseting the hashsets / lists.
    *
    * @param elem
    * @param includeLibPOUs
    */
   public void reset(PElem elem, boolean includeLibPOUs)
   {
      // Both cache and collector are dropped so the next query rebuilds them for the new root.
      _dependents = null;
      _depCollector = null;
      if (_elemToRealMap != null)
      {
         _elemToRealMap.clear();
      }

      _root = elem;
      _includeLibPOUs = includeLibPOUs;
   }

   /**
    * Method to return the list with all real-using pous and their out-parameters
    * (inout and ouptuts).
    */
   public HashMap<PElem, ArrayList<TextNode>> getRealsUsedOnTree()
   {

      if (_dependents == null)
      {
         // If dependents are not there build them
         getDependents();
      }

      RealTypeFinder finder = new RealTypeFinder(false);
      for (PElem elem : _dependents)
      {
         // The finder is reused across elements, so its results must be cleared before each one.
         finder.reset();
         elem.apply(finder);
         if (finder.getRealFoundList() != null)
         {
            addToMap(elem, finder.getRealFoundList());
         }
      }

      // May return null when no dependent uses a real; the map is kept and cleared by reset().
      return _elemToRealMap;
   }

   private void addToMap(PElem elem, ArrayList<TextNode> list)
   {
      if (_elemToRealMap == null)
      {
         _elemToRealMap = new HashMap<>();
      }
      if (list != null)
      {
         // A copy is stored, so the finder's next reset does not empty this entry.
         _elemToRealMap.put(elem, new ArrayList<>(list));
      }
   }
}
