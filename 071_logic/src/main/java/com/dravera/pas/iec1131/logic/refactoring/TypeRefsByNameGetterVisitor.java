/*
 * Walks a parsed IEC 61131 AST depth-first and groups, per section, the identifier nodes whose
 * text matches any of the given names, ignoring case. _currentSection follows the section being
 * visited, and each match is appended to that section's list. Sections are entered at code, type
 * and function variable sections, and at the variable section of function block and program POUs.
 * Matches come from structure and array type names, type references, function references, function
 * block and program names, and a function's return variable together with its references. Sections
 * without a match keep an empty list in the result.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**Based on the given type names this class will search the AST for all POUs which make use of the given types
 * 
 *
 */
public class TypeRefsByNameGetterVisitor extends DepthFirstAdapter
{    
    /**
     * Maps each visited section to its matching nodes, in visiting order. The match cases rely on
     * a section having been entered so that its list exists.
     */
    private Map<PSection,ArrayList<TextNode>> _pousRefs = new HashMap<>();
    private Set<String> _typeNames;
    private PSection _currentSection;
    
    
    public TypeRefsByNameGetterVisitor(Set<String> subPOUList)
	{
    	_typeNames = subPOUList;
	}

    @Override
    public void caseACodeSection(ACodeSection node)
    {
        _currentSection= node;
        // An existing list is kept here because the function-variable-section case may already
        // have added return-variable references into this code section before it is visited.
        if(!_pousRefs.containsKey(_currentSection))
        {
            ArrayList<TextNode> refs = new ArrayList<>();
            _pousRefs.put(_currentSection, refs);
        }
        super.caseACodeSection(node);
       
    }
    @Override
    public void caseATypeSection(ATypeSection node)
    {
        _currentSection= node;
        // Unlike code sections, a type section always starts with a fresh list.
        ArrayList<TextNode> refs = new ArrayList<>();
        _pousRefs.put(_currentSection, refs);
        super.caseATypeSection(node);
    }

    @Override
    public void caseAStructureType(AStructureType node)
    {
    	// The match ignores case, so a structure named myType matches the name MYTYPE in the set.
    	if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(node.getName().getText())))
        {
            _pousRefs.get(_currentSection).add(node.getName());
        }
        super.caseAStructureType(node);

    }
    @Override
    public void caseAArrayType(AArrayType node)
    {
    	// Unnamed array types have no name to match, but their element type is visited as for named ones.
    	if(node.getName() != null)
    	{
    		if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(node.getName().getText())))
            {
                _pousRefs.get(_currentSection).add(node.getName());
            }
    	}
        super.caseAArrayType(node);
    	
    }
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        // Function block and program POUs file their own name and their declarations under their
        // variable section.
        _currentSection= node.getVarSection();
        ArrayList<TextNode> refs = new ArrayList<>();
        _pousRefs.put(_currentSection, refs);
        if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(node.getName().getText())))
        {
            _pousRefs.get(_currentSection).add(node.getName());
        }
        super.caseAFunctionblockPou(node);
    }
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        _currentSection= node.getVarSection();
        ArrayList<TextNode> refs = new ArrayList<>();
        _pousRefs.put(_currentSection, refs);
        if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(node.getName().getText())))
        {
            _pousRefs.get(_currentSection).add(node.getName());
        }
        super.caseAProgramPou(node);
    }
    @Override
    public void caseATypeReference(ATypeReference node)
    {
        // super is not called, so the children of a type reference are not traversed.
        if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(node.getName().getText())))
        {
            _pousRefs.get(_currentSection).add(node.getName());
        }
    }
    
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        _currentSection= node;
        ArrayList<TextNode> refs = new ArrayList<>();
        _pousRefs.put(_currentSection, refs);
        // Children are visited first. The return-variable check then runs after any nested matches
        // have been recorded.
        super.caseAFunctionVarSection(node);
        
        //Check for functionName and search the var refs for functionNames in the code section
       if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(((TTkIdentifier)node.getReturnVariable().getVarNames().get(0)).getText())))
       {
           _pousRefs.get(_currentSection).add((TextNode)node.getReturnVariable().getVarNames().get(0));
           //add the vars in the code section
           for(PVariableReference ref :node.getReturnVariable().getVariableRef())
           {
               // Only references inside the same containing element as this function are added.
               // Each one goes under the section that holds it, and a list is created for that
               // section if needed.
               if(Utilities.getContainingElem(node).equals(Utilities.getContainingElem(ref)))
               {
                  PSection containingSection = Utilities.reverseUpToPSection(ref);
                  if(!_pousRefs.containsKey(containingSection))
                  {
                      ArrayList<TextNode> containingRefs = new ArrayList<>();
                      _pousRefs.put(containingSection, containingRefs);
                  }
                  _pousRefs.get(containingSection).add(ref);
               }
           }
       }
       
    }
    
    @Override
    public void caseAFunctionRef(AFunctionRef node)
    {
        if(_typeNames.stream().anyMatch(e-> e.equalsIgnoreCase(node.getFunctionName().getText())))
        {
            // super is not called here either, so nodes below a function reference are not
            // visited.
            _pousRefs.get(_currentSection).add(node.getFunctionName());
        }
    }
    
    public Map<PSection,ArrayList<TextNode>> getPOUsRefs()
    {
        return _pousRefs;
    }



}
