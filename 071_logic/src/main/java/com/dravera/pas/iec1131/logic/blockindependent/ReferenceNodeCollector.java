/*
 * Walks an IEC 61131 syntax tree and collects the nodes whose identifier matches a given name,
 * ignoring case. Matches come from a function's return variable and the references sharing its id,
 * variable section names, structure and array type names, type references, function references,
 * and function nodes in ladder diagrams. For a ladder-diagram function node, the parameter of its
 * last call output is also checked. Callers construct it with the name, apply it to a tree and
 * read getReferences.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

public class ReferenceNodeCollector extends DepthFirstAdapter
{
   /** Name to find the references for **/
   private final String _name;
   /** Collected referencing nodes **/
   private final Set<TextNode> _references = new LinkedHashSet<>();

   /**
    * Constructor with the name whose references have to be collected.
    * @param name_p name to be searched for
    */
   public ReferenceNodeCollector(final String name_p)
   {
      _name = name_p;
   }

   /**
    * Returns the collected nodes referencing the searched name.
    * @return the collected referencing nodes
    */
   public Collection<TextNode> getReferences()
   {
      // Returns the collector's own set, so a second traversal with the same instance adds to the
      // earlier results.
      return _references;
   }

   public void caseAFunctionVarSection(AFunctionVarSection node)
   {
      PVariable retVariable = node.getReturnVariable();
      if (retVariable != null)
      {
         if (retVariable.getVarNames() != null && !retVariable.getVarNames().isEmpty())
         {
            // Only the first name of the return variable is compared; it is cast to an identifier
            // token.
            final TTkIdentifier funcName = (TTkIdentifier) retVariable.getVarNames().get(0);
            if (funcName.getText().equalsIgnoreCase(_name))
            {
               _references.add((TextNode) retVariable.getVarNames().get(0));

               // References carrying the return variable's id are collected with the name, so they
               // follow a rename of the function.
               final String funcId = retVariable.getId();

               for (PVariableReference ref : retVariable.getVariableRef())
               {
                  if (ref.getId().equals(funcId))
                  {
                     _references.add(ref);
                  }
               }
            }
         }
      }

      // Children are visited after the check, so matches inside the section come after the return
      // variable's name.
      super.caseAFunctionVarSection(node);
   }

   public void caseAVarSection(AVarSection node)
   {
      if (node.getName() != null)
      {
         if (node.getName().getText().equalsIgnoreCase(_name))
         {
            _references.add(node.getName());
         }
      }
      
      // The section's own name is added before anything found in its body.
      super.caseAVarSection(node);
   }
   
   public void caseAStructureType(AStructureType node)
   {
      // The traversal runs first, so matches nested in the structure precede the structure's own
      // name in the set.
      super.caseAStructureType(node);
      
      if (node.getName() != null && node.getName().getText().equalsIgnoreCase(_name))
      {
         _references.add(node.getName());
      }
   }
   
   public void caseAArrayType(AArrayType node)
   {
      // As with structures, nested matches are collected before the array type's name.
      super.caseAArrayType(node);
      
      if (node.getName() != null && node.getName().getText().equalsIgnoreCase(_name))
      {
         _references.add(node.getName());
      }
   }
   
   /**
    * Does not call super, so nothing below a function reference is visited; only the reference
    * itself can be added.
    */
   public void caseAFunctionRef(AFunctionRef node) 
   {
      if (node.getFunctionName() != null && node.getFunctionName().getText().equalsIgnoreCase(_name))
      {
         _references.add(node);
      }
   }
   
   public void caseATypeReference(ATypeReference node)
   {
      // Children are visited first, then the type reference node itself is added when its name
      // matches.
      super.caseATypeReference(node);
      
      if (node.getName() != null && node.getName().getText().equalsIgnoreCase(_name))
      {
         ((Set) _references).add(node);
      }
   }
   
   /**
    * Does not call super, so nothing below a ladder-diagram function node is visited; at most the
    * function reference and one parameter's value are added.
    */
   public void caseAFuncLDNode(AFuncLDNode node)
   {
      PIdable idable = node.getIdable();
      if (idable instanceof AFuncRefIdable)
      {
         PFunctionRef funcRef = ((AFuncRefIdable) idable).getFunctionRef();
         if (funcRef != null)
         {
            if (funcRef.getFunctionName().getText().equalsIgnoreCase(_name))
            {
               ((Set) _references).add(funcRef);
               
               // also search for call outputs, which belong to this function
               LinkedList<POutput> outputs = node.getOutputs();
               if (outputs != null && !outputs.isEmpty())
               {
                  // Only the last output is examined; for outputs o1, o2 and o3 only o3 is
                  // checked.
                  POutput o = outputs.get(outputs.size()-1);
                  if (o instanceof ACallOutput)
                  {
                     ACallOutput aco = (ACallOutput) o;
                     PLDParamAssignment p = aco.getLDParamAssignment();
                     if (p != null)
                     {
                        PVariable pVar = p.getPouParameterVarDecl();
                        if (pVar != null)
                        {
                           if (pVar.getVarNames() != null && !pVar.getVarNames().isEmpty())
                           {
                              String paramName = ((TTkIdentifier) pVar.getVarNames().get(0)).getText();
                              // The parameter name is compared with the same searched name; on a
                              // match, the value assigned to that parameter is added.
                              if (paramName.equalsIgnoreCase(_name))
                              {
                                 _references.add(p.getIdable());
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
