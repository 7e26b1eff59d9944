/*
 * Walks outward from a type reference to find every element that uses a data type, directly or
 * through enclosing types. Reaching a type reference climbs to its containing type. Reaching a
 * type declaration or POU records its containing element, then applies the visitor again to that
 * type's reference nodes and to those of any enclosing structure. Usages and visited types are
 * kept in two hash sets, so repeats collapse, and reset lets one instance be reused for another
 * target.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class DDTRootAtCollector extends AnalysisAdapter
{
    private final Collection<PElem> _usages = new HashSet<PElem>();
    private TextNode _nodeAppliedTo=null;
    private final Collection<IType> _typesOnPath = new HashSet<IType> ();
    
    
    public DDTRootAtCollector(TextNode nodeAppliedTo)
    {
        _nodeAppliedTo=nodeAppliedTo;
    }
    
    /**
     * When the reference sits inside a type, that type is visited unless it carries
     * RECURSION_ERROR, so a type flagged as recursive is not walked again. The referenced type is
     * added to the path after that visit. A reference outside any type counts as a usage by its
     * containing element.
     */
    @Override
    public void caseATypeReference(ATypeReference node)
    {
        IType parentType=Utilities.getContainingType(node);
        if (parentType!=null)
        {
            if (!Utilities.hasErrorOfType(parentType.getNode(), ErrorCodes.RECURSION_ERROR))
            {
                parentType.getNode().apply(this);
                _typesOnPath.add(node.getType()) ;
            }
        }
        else{
            _usages.add(Utilities.getContainingElem(node.getNode()));
        }
    }
	
    @Override
    public void caseAProgramPou(AProgramPou node){
  
        addRefUsage(node);
    }
    
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        addRefUsage(node);
    }
    
    /**
     * Functions are recorded as usages but not walked any further.
     */
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        _usages.add(node);
    }
	
    @Override
    public void caseAUserType(AUserType node)
    {
        addRefUsage(node);
    }
    
    /**
     * The target node itself is not recorded as a usage, only as a type on the path. Each node
     * from getTypeRef() is then visited. When the node lies inside a structure, that structure's
     * references are visited too, so uses of the enclosing structure are collected as well.
     */
    private void addRefUsage(IType node){
        if (node.getNode()!=_nodeAppliedTo){   
            	_usages.add(Utilities.getContainingElem((node.getNode()) ));
            }
         _typesOnPath.add(node);
        node.getTypeRef().stream().map(e->e.getNode()).forEach(n->n.apply(this));
        AStructureType sType = Utilities.ReverseUpToStuct(node.getNode());
        if (sType!=null)
        {
          sType.getTypeRef().stream().map(e->e.getNode()).forEach(n->n.apply(this));
        }
    }
    
    @Override
    public void caseAArrayType(AArrayType node)
    {
        addRefUsage(node);
    }
    
    @Override
    public void caseAStructureType(AStructureType node)
    {
        addRefUsage(node);
    }
    
    /**
     * Both getters return read-only views of the live sets, so their contents change after a later
     * apply or reset.
     */
    public Collection<PElem>  getUsages(){
       return Collections.unmodifiableCollection(_usages);
    }

  public Collection<IType> getTypesOnPath()
  {
    return Collections.unmodifiableCollection(_typesOnPath);
  }

  public void reset(TextNode target)
  {
    _nodeAppliedTo=target;
    _typesOnPath.clear();
    _usages.clear();
    
  }

}
