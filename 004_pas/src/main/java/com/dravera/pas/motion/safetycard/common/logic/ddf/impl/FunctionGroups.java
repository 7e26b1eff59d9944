package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IAxisRelatedElement;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Enumerator;

/**
 * The class FunctionGroups hosts a list of {@link FunctionGroup}s.
 * For a given safety function type, the class get all related {@link FunctionGroup}s
 * in which the given safety function type is hosted
 *
 */
public class FunctionGroups
{
   /**
    *  The list of all available {@link FunctionGroup}s
    */
   private List<FunctionGroup> _functionGroupList;

   /**
    * Create new instance
    *
    * @param functionGroupList
    *        A list of {@link FunctionGroup}s.
    */
   public FunctionGroups(List<FunctionGroup> functionGroupList)
   {
      _functionGroupList = functionGroupList;
   }


   /**
    * Check if the a given type of safety function can be assigned to an axis
    *
    * @param safetyCard
    * @param safetyFunctionType
    * @param sfAxis
    * @return <code>true</code> if the functions is allowed;
    *         <code>false</code> otherwise.
    */
   public boolean isAxisAssignmentValid(SafetyCard safetyCard, SafetyFunctionType safetyFunctionType, int sfAxis)
   {
      // Only functions implementing IAxisRelatedElement on sfAxis are counted here; functions
      // without an axis are ignored, unlike in isCreationAllowed.
      EList<Function> functions = safetyCard.getFunctionsContainer().getFunctions();

      //collect all functions defined on that axis (sfAxis)
      BasicEList<Function> list = new BasicEList<>();
      for (Function function : functions)
      {
         //function is of type axis related element
         if (function instanceof IAxisRelatedElement)
         {

            IAxisRelatedElement axisElement = (IAxisRelatedElement) function;

            int axisID = axisElement.getAxisID();
            if(axisID == sfAxis)
            {
               list.add(function);
            }
         }
      }

      // Counts are keyed by the type name from getName(), so the group weight maps must use the
      // same names.
      Map<String, Integer> numberOfFunction = getFunctionOccurenceMap(list);

      // The type is looked up by its literal here while the counts are keyed by name, so the two
      // must match for a group to apply.
      boolean valid = numberOfFunctionsIsValid(numberOfFunction, safetyFunctionType.getLiteral());
      return valid;

   }

   /**
    * Check if the given number of safety functions on the axis is valid.
    *
    * @param numberOfSfPerType
    *       A Map of number of safety functions per type.
    * @param safetyFunction
    *        The name of the new safety function.
    * @return
    *       <code>true</code> if it is valid, <code>false</code> otherwise.
    */
   public boolean numberOfFunctionsIsValid(Map<String, Integer> numberOfSfPerType,
         String safetyFunction)
   {
      boolean result = false;
      // A group only constrains the result when it lists the type being checked; groups that do
      // not list it pass automatically, and an empty group list yields true.
      result = _functionGroupList.stream().allMatch(p->!p.contains(safetyFunction) ||
            p.isNumberOfOccurencesAllowed(numberOfSfPerType));
      return result;
   }

   /**
    * Get a list of all {@link FunctionGroup}s which contains
    * the given function.
    *
    * @param functionTypeName
    *
    * @return
    *   All related {@link FunctionGroup}s
    */
   public List<FunctionGroup> getAllRelatedFunctionGroups(String functionTypeName)
   {
      List<FunctionGroup> relatedFunctionGroups = _functionGroupList.stream().filter(fg->fg.contains(functionTypeName)).toList();
      return relatedFunctionGroups;
   }

   public Set<String> getAllRelatedFunctionTypesFromAllGroups(String functionTypeName)
   {
      Set<String> result = new HashSet<>();
      List<FunctionGroup> relatedGroups = getAllRelatedFunctionGroups(functionTypeName);
      for (FunctionGroup group : relatedGroups)
      {
         // Gives direct access to the group's key set; the keys are copied into result, so
         // changing result does not change the group.
         Set<String> list = group._weightMap.keySet();
         result.addAll(list);
      }
      return result;
   }

   /**
    * Check if the creation of the pattern is allowed
    *
    * @param safetycard
    * @param sfPattern
    * @param axisIDChecked
    * @return {@code true} if the creation of the pattern is allowed,
    *    {@code  false} otherwise.
    */
   public boolean isCreationAllowed(SafetyCard safetycard,
                                    String sfPattern,
                                    int axisIDChecked)
   {

      EList<Function> functions = safetycard.getFunctionsContainer().getFunctions();

      //collect all functions defined on that axis (axisIDChecked)
      BasicEList<Function> list = new BasicEList<>();
      for (Function function : functions)
      {
         if (function instanceof IAxisRelatedElement)
         {
            IAxisRelatedElement axisElement = (IAxisRelatedElement) function;

            int axisID = axisElement.getAxisID();
            if(axisID == axisIDChecked)
            {
               list.add(function);
            }
         }
         else
         {
            //functions which are not axis specific are always counted
            list.add(function);
         }
      }
      //create a map of the occurrences per function type
      Map<String, Integer> numberOfFunction = getFunctionOccurenceMap(list);

      // The map is freshly built, so the increment done by the overload does not leak into the
      // card model.
      return isCreationAllowed(numberOfFunction, sfPattern);
   }

   /**
    * Return a map containing all the occurrences of
    * safety functions.
    * @param list
    * @return
    */
   public static Map<String, Integer> getFunctionOccurenceMap(List<Function> list)
   {
      Map<String, Integer> numberOfFunction = new HashMap<>();
      for(Function f : list)
      {
         Enumerator functiontype = null;
         if(f instanceof SafetyFunction)
         {
            functiontype = ((SafetyFunction) f).getSafetyFunctionType();
         }
         else if(f instanceof LogicalFunction)
         {
            functiontype = ((LogicalFunction) f).getLogicalFunctionType();
         }
         // A function that is neither a SafetyFunction nor a LogicalFunction leaves functiontype
         // null and throws a NullPointerException here.
         String name = functiontype.getName();
         int integer = getIntFromMap(numberOfFunction, name);
         // Example: two functions of the same type give count 2 for that name.
         numberOfFunction.put(name, integer + 1);
      }
      return numberOfFunction;
   }

   /**
    * Check if the given safety function can be added.
    *
    * @param numberOfSfPerType
    *        A Map of number of safety functions per type.
    * @param safetyFunction
    *        The name of the new safety function.
    * @return <code>true</code> if this safety function can be added to the selection,
    *         <code>false</code> otherwise.
    */
   public boolean isCreationAllowed(Map<String, Integer> numberOfSfPerType, String safetyFunction)
   {
      boolean result = false;
      int integer = getIntFromMap(numberOfSfPerType, safetyFunction);
      // Mutates the caller's map by counting the prospective new function, so calling twice on the
      // same map counts it twice.
      numberOfSfPerType.put(safetyFunction, integer + 1);
      // Creation is allowed only if every group listing the new type stays within its max weight
      // with the new function included.
      result = _functionGroupList.stream().allMatch(p->!p.contains(safetyFunction) ||
                     p.isNumberOfOccurencesAllowed(numberOfSfPerType));
      return result;
   }

   private static int getIntFromMap(Map<String, Integer> numberOfSfPerType, String name)
   {
      Integer integer = numberOfSfPerType.get(name);
      if(integer==null)
      {
         integer = 0;
      }
      return integer;
   }
   /**
    * This class represents on of the nodes in the XML file
    *
    */
   public static class FunctionGroup
   {

      /**
       * The maximum weight that is allowed for the safety functions in this group.
       */
      private float _maxWeight = 0f;

      /**
       * The weights per safety function. It is map which maps a safety function name
       * to its weight.
       */
      private Map<String, Float> _weightMap;

      /**
       * @param max
       *        The maximum weight that is allowed for the safety functions in this
       *        group.
       * @param weightMap
       *        The weights per safety function. It is map which maps a safety function name
       *        to its weight.
       */
      public FunctionGroup(float max, Map<String, Float> weightMap)
      {
         _maxWeight = max;
         _weightMap = weightMap;
      }

      /**
       * Check if a given unique mapping of function names to their occurences is allowed.
       *
       * @param safetyFunctionOccurences
       *        A unique mapping of function names to their occurences
       *
       * @return <code>true</code> if the mapping is allowed, <code>false</code> otherwise.
       */
      public boolean isNumberOfOccurencesAllowed(Map<String, Integer> safetyFunctionOccurences)
      {
         boolean result = true;
         float runningTotal = 0;
         // Types in the count map but absent from this group are ignored; only listed types add
         // weight.
         for (Entry<String, Float> entry : _weightMap.entrySet())
         {
            Integer number = safetyFunctionOccurences.get(entry.getKey());
            if(number == null)
            {
               continue;
            }
            // Example: weights 0.5 and 1.0 with counts 2 and 1 give a total of 2.0, allowed only
            // if max weight is at least 2.0.
            runningTotal = runningTotal + entry.getValue() * number;
            //Optimization: stop as soon as we reached a value which is bigger than max
            if(runningTotal > _maxWeight)
            {
               result = false;
               break;
            }
         }

         return result;
      }

      /**
       * This method checks if the given function Id is contained in the group.
       *
       * @param functionId
       *    the function ID to check
       * @return <code>true</code> if it contains the function,
       *    <code>false</code> otherwise.
       */
      public boolean contains(String functionId)
      {
         return _weightMap.containsKey(functionId);
      }

   }
}
