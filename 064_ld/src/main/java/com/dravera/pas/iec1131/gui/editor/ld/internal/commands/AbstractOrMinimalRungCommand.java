/*
 * Adds a new branch in parallel with an existing one, where both branches are lists of elements.
 * execute links inputs first and outputs second. Neighbours are taken from the first element of
 * each existing list, and the insert position from its last element. The list overloads fan out
 * each link. A list of targets gets increasing indexes, so new elements fill consecutive slots; a
 * list of sources reuses one index, since each source has its own list.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractOrMinimalRungCommand implements ICommand, IAffected
{
   private final List<?> _orThisInputs;
   private final List<?> _orThisOutputs;
   private final List<?> _newInputs;
   private final List<?> _newOutputs;
 

   public AbstractOrMinimalRungCommand( List<?> orThisInputs, List<?> orThisOutputs, List<?> newInputs, List<?> newOutputs )
   {
      _orThisInputs = orThisInputs;
      _orThisOutputs = orThisOutputs;
      _newInputs = newInputs;
      _newOutputs = newOutputs;
   }

   @Override
   public void execute()
   {
      connectInputs( _orThisInputs, _newInputs );
      connectOutputs( _orThisOutputs, _newOutputs );
   }

   /**
    * Example: a neighbour's outputs [A, last, B] give idx 1. The list overload pre-increments, so
    * new inputs N1 and N2 go to slots 2 and 3, right after last.
    */
   private void connectInputs( List<?> orThisInputs, List<?> newInputs )
   {
      List<?> inputs = getInputs( orThisInputs );
      Object last = getLastOne( orThisInputs );
      int idx;
      for ( Object in : inputs )
      {
         // No +1 here, because the list overload increments before each link. If last is missing,
         // -1 starts the new elements at slot 0.
         idx = getOutputs( in ).indexOf( last );

         connectSourceToTarget( in, newInputs, idx );
 
         if ( connectBack() )
         {
            // The size comes from the first new element's inputs, and every new element gets its
            // reverse link at that index.
            int lastElement = getInputs( newInputs ).size();
            connectTargetToSource( newInputs, in, lastElement );
         }
      }
   }

   private void connectOutputs( List<?> orThisOutputs, List<?> newOutputs )
   {
      List<?> outputs = getOutputs( orThisOutputs );
      Object last = getLastOne( orThisOutputs );
      int idx;
      for ( Object out : outputs )
      {
         idx = getInputs( out ).indexOf( last );
         // Output side mirrors the input side: new outputs take consecutive slots right after last
         // in each successor's input list.
         connectTargetToSource( out, newOutputs, idx );
         if ( connectBack() )
         {
            int lastElement = getOutputs( newOutputs ).size();
            connectSourceToTarget( newOutputs, out, lastElement );
         }
      }
   }

   /**
    * An empty list gives get(-1), which throws IndexOutOfBoundsException.
    */
   private Object getLastOne( List<?> orThisInputs )
   {
      return orThisInputs.get( orThisInputs.size() - 1 );
   }

   /**
    * The first element's inputs represent the whole list; an empty list gives no inputs and so no
    * links.
    */
   private List<?> getInputs( List<?> orThis )
   {
      if ( orThis.isEmpty() )
      {
         return Collections.emptyList();
      }
      Object first = orThis.get( 0 );
      return getInputs( first );
   }

   private List<?> getOutputs( List<?> orThis )
   {
      if ( orThis.isEmpty() )
      {
         return Collections.emptyList();
      }
      Object first = orThis.get( 0 );
      return getOutputs( first );
   }

   protected abstract List getOutputs( Object element );

   protected abstract List getInputs( Object element );

   protected abstract void connectSourceToTarget( Object source, Object target, int index );

   protected abstract void connectTargetToSource( Object target, Object source, int index );

   /**
    * Increments before each call, so the first target lands at index + 1.
    */
   protected void connectSourceToTarget( Object source, List< ? > target, int index )
   {
      for ( Object t : target )
      {
         index++;
         connectSourceToTarget( source, t, index );
      }
   }

   protected void connectTargetToSource( Object target, List< ? > source, int index )
   {
      for ( Object s : source )
      {
         index++;
         connectTargetToSource( target, s, index );
      }
   }

   /**
    * Every source uses the same index, because each is a separate element with its own target
    * list.
    */
   protected void connectSourceToTarget( List< ? > source, Object target, int index )
   {
      for ( Object s : source )
      {
         connectSourceToTarget( s, target, index );
      }
   }

   protected void connectTargetToSource( List< ? > target, Object source, int index )
   {
      for ( Object t : target )
      {
         connectTargetToSource( t, source, index );
      }
   }

   protected abstract boolean connectBack();

   @Override
   public List<Object> getAffectedObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.addAll( _orThisInputs );
      objects.addAll( _orThisOutputs );
      return objects;
   }

   @Override
   public Rung getAffectedRung()
   {
      // An empty list throws NoSuchElementException, and a non-INode first element gives a null
      // rung.
      Object object = _orThisInputs.iterator().next();
      if ( object instanceof INode )
      {
         return LadderModelUtil.getRung( (INode) object );
      }
      return null;
   }

   @Override
   public List<Object> getNewObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      LadderUtility.addIfNotAlreadyInList( objects, _newInputs );
      LadderUtility.addIfNotAlreadyInList( objects, _newOutputs );
      return objects;
   }
}
