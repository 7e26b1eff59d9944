/*
 * Adds a new element in parallel with an existing one. Each element feeding the existing input
 * also feeds the new input, and each element fed by the existing output is also fed by the new
 * output. Forward links are inserted just after the existing element's slot in the neighbour's
 * list, so the new branch sits next to the old one. Reverse links are added only when connectBack
 * is true, and then at the end of the new element's list.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractOrCommand implements ICommand, IAffected
{
   /**
    * The input and output ends may be the same element or the two ends of a chain. The constructor
    * takes newOutput before newInput.
    */
   private final Object _orThisInput;
   private final Object _orThisOutput;
   private final Object _newInput;
   private final Object _newOutput;

   public AbstractOrCommand( Object orThisInput, Object orThisOutput, Object newOutput, Object newInput )
   {
      _orThisInput = orThisInput;
      _orThisOutput = orThisOutput;
      _newInput = newInput;
      _newOutput = newOutput;
   }

   @Override
   public final void execute()
   {
    
         int idx;
         List inputs = getInputs( _orThisInput );
         for ( Object in : inputs )
         {
            List outputs = getOutputs( in );
            // Example: a neighbour's outputs [X, orThis, Y] give idx 1, then 2, so the new input
            // lands between orThis and Y. If orThis is missing, -1 becomes 0, the front.
            idx = outputs.indexOf( _orThisInput );
            idx++;
            connectSourceToTarget( in, _newInput, idx );
            if ( connectBack() )
            {
               // The reverse link is appended: its index is the new input's current input count.
               int lastElement = getInputs( _newInput ).size();
               connectTargetToSource( _newInput, in, lastElement );
            }
         }

         // create "Or" Connections afterwards

         for ( Object out : getOutputs( _orThisOutput ) )
         {
            List ins = getInputs( out );
            // Same placement on the output side: right after _orThisOutput in the successor's
            // input list.
            idx = ins.indexOf( _orThisOutput );
            idx++;
            connectTargetToSource( out, _newOutput, idx );
            if ( connectBack() )
            {
               int lastElement = getOutputs( _newOutput ).size();
               connectSourceToTarget( _newOutput, out, lastElement );
            }
         }

   }

   protected abstract boolean connectBack();

   protected abstract List getOutputs( Object element );

   protected abstract List getInputs( Object element );

   /**
    * Links both directions with separate indexes; execute places its links itself and does not use
    * this.
    */
   protected void connect( Object source, Object target, int sourceIndex, int targetIndex )
   {
      connectSourceToTarget( source, target, sourceIndex );
      connectTargetToSource( target, source, targetIndex );
   }

   protected abstract void connectSourceToTarget( Object source, Object target, int index );

   protected abstract void connectTargetToSource( Object target, Object source, int index );

   @Override
   public Rung getAffectedRung()
   {
      // _orThisInput is cast to INode here.
      return LadderModelUtil.getRung( (INode) _orThisInput );
   }

   @Override
   public List<Object> getAffectedObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.add( _orThisInput );
      objects.add( _orThisOutput );
      return objects;
   }

   @Override
   public List<Object> getNewObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.add( _newInput );
      // _newOutput is listed only if not equal to _newInput.
      if ( objects.contains( _newOutput ) == false )
      {
         objects.add( _newOutput );
      }
      return objects;
   }
}
