/*
 * Filters tree elements for the variable-watch selection, used both as a JFace ViewerFilter and as
 * an IPITFilter, with both select methods sharing one rule. It hides variables whose declaration
 * context is IN_OUT_VAR or TEMP_VAR. It also hides array group nodes whose upper range or index is
 * 10000 or more. Elements that are not instance tree nodes always pass.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class WatchableVariableFilter extends ViewerFilter implements IPITFilter{
 
  /**
   * One context getter is reused for every element, and reset before each apply so the previous
   * element's context does not carry over.
   */
  private VarContextGetter _vcg = new VarContextGetter();
  
  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    return select(parentElement, element);
  }

  public boolean select(Object parentElement, Object element) {
    if(element instanceof IPlatformInstanceTreeNode){
      IPlatformInstanceTreeNode pitNode = (IPlatformInstanceTreeNode)element;
      if(pitNode.getNode() instanceof ITNode){
        //in/out Parameter or temp var?
        if(((ITNode)pitNode.getNode()).getASTNode() instanceof PVariable){
          _vcg.reset();
          ((ITNode)pitNode.getNode()).getASTNode().parent().apply(_vcg);
          if(_vcg.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR) || 
              _vcg.getVariableContext().equals(VarContextGetter.VariableContext.TEMP_VAR)){
            return false;
          }
        }
      }
      
      // The watch service is looked up on every call for a tree node.
      IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
      
      //more than 10000 arraycells?
      if((element instanceof IEC1131ArrayGroupTreeNode) || service.isArrayGroupNode(pitNode)){
        // Stays 0 for a group node that is neither an IEC1131ArrayGroupTreeNode nor wraps an
        // ArrayRangeWrapper, so such a node passes.
        int upperRange = 0;
        
        if((element instanceof IEC1131ArrayGroupTreeNode)){
          upperRange = ((IEC1131ArrayGroupTreeNode)element).getUpperRange();
        }else if(pitNode.getNode() instanceof ArrayRangeWrapper){
          upperRange = ((ArrayRangeWrapper)pitNode.getNode()).getUpperIndex();
        }
                      
        
        // Only the upper bound is compared, whatever the lower bound: 9999 passes and 10000 is
        // hidden.
        if(upperRange >= 10000){
          return false;
        }
      }
      
      }
      return true;
  }

}
