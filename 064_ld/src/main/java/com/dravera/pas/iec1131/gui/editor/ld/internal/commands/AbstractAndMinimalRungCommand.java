/*
 * Inserts new elements in series with a group of existing elements, working on whole collections
 * on each side. execute sends BEFORE to handleAndBefore, which does nothing unless a subclass
 * overrides it, and AFTER to handleAndAfter. handleAndAfter moves the group's outputs to the new
 * sources and links the group to the new targets. The collection form of connect links every
 * source with every target. The single form adds the reverse link only when the subclass's
 * connectBack allows it.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class AbstractAndMinimalRungCommand implements ICommand, IAffected
{
   /**
    * Protected so that a subclass overriding handleAndBefore can rewire these collections itself.
    */
   protected final Collection<?> _andThese;
   protected final Collection<?> _newSources;
   protected final Collection< ? > _newTargets;
   private final AndDirection _andDirection;

   /**
    *
    * @param andThese
    * @param newTargets
    * @param newSources defines the output of the new element
    * @param direction
    */
   public AbstractAndMinimalRungCommand( Collection< ? > andThese, Collection< ? > newTargets, Collection< ? > newSources, AndDirection direction )
   {
      _andThese = andThese;
      _newTargets = newTargets;
      _newSources = newSources;
      _andDirection = direction;
   }

   @Override
   public final void execute()
   {
      // There is no default branch, so any other direction leaves the model unchanged.
      switch ( _andDirection )
      {
         case BEFORE:
         {
            handleAndBefore();
           
            break;
         }
         case AFTER:
         {
            handleAndAfter();
            break;
         }
      }
   }

   /**
    * Empty by default: a BEFORE command changes nothing unless a subclass supplies this.
    */
   protected void handleAndBefore()
   {
      // no default behaviour
   }

   protected void handleAndAfter()
   {
      // The outputs of the first existing element stand for the whole group. They are copied
      // before disconnecting, so the old links can be re-made to the new sources.
      Collection andOutputsTmp = new ArrayList( getOutputs( _andThese ) );
      disconnectAllOutputs( _andThese );
      // Full cross product: two existing elements and one new target give two links. Each new
      // source then links to each former output.
      connect( _andThese, _newTargets );
      connect( _newSources, andOutputsTmp);
   }

   private Collection< ? > getOutputs( Collection< ? > orThis )
   {
      // An empty group yields no outputs, so handleAndAfter then makes no connections.
      if ( orThis.isEmpty() )
      {
         return Collections.emptyList();
      }
      Object first = orThis.iterator().next();
      return getOutputs( first );
   }

   /**
    * Nests source over target; an empty side produces no links.
    */
   protected void connect( Collection< ? > source, Collection< ? > target )
   {
      for ( Object s : source )
      {
         for ( Object t : target )
         {
            connect( s,t) ;
         }
      }
   }
   
   /**
    * may be overridden to connect "back" too
    * 
    * @param source
    * @param target
    */
   protected void connect( Object source, Object target )
   {
      connectSourceToTarget( source, target );
      if ( connectBack() )
      {
         connectTargetToSource( target, source );
      }
   }

   private void disconnectAllOutputs( Collection< ? > andThis )
   {
      for ( Object o : andThis )
      {
         disconnectAllOutputs( o );
      }
   }

   protected abstract void disconnectAllOutputs( Object element );

   protected abstract void connectTargetToSource( Object target, Object source );

   protected abstract void connectSourceToTarget( Object source, Object target );

   protected abstract Collection<?> getOutputs( Object element );

   protected abstract boolean connectBack();

   @Override
   public List<Object> getAffectedObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.addAll( _andThese );
      return objects;
   }

   @Override
   public Rung getAffectedRung()
   {
      // Uses the first element only. An empty collection makes iterator().next() throw
      // NoSuchElementException, and a non-INode gives a null rung.
      Object object = _andThese.iterator().next();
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
      // Sources are added before targets.
      LadderUtility.addIfNotAlreadyInList( objects, _newSources );
      LadderUtility.addIfNotAlreadyInList( objects, _newTargets );
      return objects;
   }
}
