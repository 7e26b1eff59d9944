/*
 * Inserts a new element in series with an existing one, either before or after it, by rewiring
 * connections through abstract hooks that subclasses implement for their own kind of element.
 * execute chooses the path from the direction. AFTER hands the existing element's outputs to the
 * new element. BEFORE hands over its inputs, with a separate path when the existing node shares
 * its feeding output with parallel siblings. Every link is made by connect, which always calls
 * both directional hooks. The IAffected methods report the existing element and the new source and
 * target.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public abstract class AbstractAndCommand implements ICommand, IAffected
{
   /**
    * The existing element that the new one is put in series with; execute handles an INode, or a
    * ProxySocket whose parent ProxyNode wraps the model node.
    */
   private final Object _andThis;
   private final Object _newSource;
   private final Object _newTarget;
   /**
    * Read only by execute; a direction other than BEFORE or AFTER makes execute do nothing.
    */
   private AndDirection _direction;

   /**
    *
    * @param andThis
    * @param newTarget defines the input
    * @param newSource defines the output of the new element
    * @param direction
    */
   public AbstractAndCommand( Object andThis, Object newTarget, Object newSource, AndDirection direction )
   {
      _andThis = andThis;
      _newTarget = newTarget;
      _newSource = newSource;
      _direction = direction;
   }

   @Override
   public final void execute()
   {
      switch ( _direction )
      {
         case BEFORE:
         {
            // Copied before any rewiring, so the old inputs stay available after
            // disconnectAllInputs, whatever list getInputs returns.
            List andInputs = new ArrayList( getInputs( _andThis ) );

            INode node = null;
            // For a ProxySocket, the model node is reached through its parent ProxyNode's model.
            if ( _andThis instanceof ProxySocket )
            {
               ProxyNode n = (ProxyNode) ((ProxySocket) _andThis).getParent();
               node = (INode) n.getModel();
            } else if ( _andThis instanceof INode )
            {
               node = (INode) _andThis;
            }
            // Outputs that feed the node's first input socket; the node needs at least one input
            // socket here.
            EList<OutputSocket> outputs = node.getInputSockets().get( 0 ).getOutputs();
            // If the first feeding output drives more than one input, this node shares its
            // predecessor with parallel siblings, and all of them must be rewired; otherwise only
            // this element's inputs move.
            if ( !outputs.isEmpty() && outputs.get( 0 ).getInputs().size() > 1 )
            {
               handleMultipleOutputCase( node, andInputs );
            } else
            {
               // After this, the chain reads: each former input to _newSource, and _newTarget into
               // _andThis.
               disconnectAllInputs( _andThis );
               connect( _newTarget, _andThis );
               for ( Object in : andInputs )
               {
                  // connect old element input with new element output
                  connect( in, _newSource );
               }
            }

            break;
         }
         case AFTER:
         {
            // AFTER: the copy keeps the old outputs for re-linking, and the chain becomes _andThis
            // to _newTarget, and _newSource to each former output.
            List andOutputs = new ArrayList( getOutputs( _andThis ) );
            disconnectAllOutputs( _andThis );
            connect( _andThis, _newTarget );

            for ( Object out : andOutputs )
            {
               connect( _newSource, out );
            }
            break;
         }
         default:
            // do nothing
      }
   }

   /**
    * Collects every element fed by the shared output in list order, disconnects all of their
    * inputs, and reconnects them. Each old input goes to every sibling except the one at
    * inputIndex, which gets _newSource instead. Example: siblings A, B, C with inputIndex 1 give
    * links from each old input to A, _newSource and C, while _newTarget feeds _andThis.
    */
   private void handleMultipleOutputCase( INode node, List andInputs )
   {
      // Stays -1 if _andThis is neither type; then no position matches, and every old input goes
      // to all siblings.
      int inputIndex = -1;
      boolean proxy = false;
      List<Object> orderedObjects = new ArrayList<Object>();
      if ( _andThis instanceof ProxySocket )
      {
         proxy = true;
         ProxyNode n = (ProxyNode) ((ProxySocket) _andThis).getParent();
         inputIndex = LadderModelUtil.getOutputPositionfor( (INode) n.getModel() );
      } else if ( _andThis instanceof INode )
      {
         inputIndex = LadderModelUtil.getOutputPositionfor( (INode) _andThis );
         // Only the INode branch replaces node; for a ProxySocket the node passed in from execute
         // is used.
         node = (INode) _andThis;
      }

      // If the shared output drives only one input, orderedObjects stays empty and nothing below
      // changes the model.
      if ( node.getInputSockets().get( 0 ).getOutputs().get( 0 ).getInputs().size() > 1 )
      {
         if ( proxy )
         {
            ProxyNode n = (ProxyNode) ((ProxySocket) _andThis).getParent();
            // In proxy mode, siblings are found in the proxy graph: the socket linked to the
            // parent's first input, then each of its connected sockets whose model is an
            // InputSocket.
            ProxySocket left = (ProxySocket) n.getInputSockets().get( 0 ).getConnectedSockets().get( 0 );
            for ( Object o : left.getConnectedSockets() )
            {
               ProxySocket sock = (ProxySocket) o;
               if ( sock.getModel() instanceof InputSocket )
               {
                  orderedObjects.add( sock );
               }
            }
         } else
         {
            // In model mode, siblings are the parents of all inputs fed by the shared output.
            for ( Object o : node.getInputSockets().get( 0 ).getOutputs().get( 0 ).getInputs() )
            {
               InputSocket object = (InputSocket) o;
               orderedObjects.add( object.getParent() );
            }
         }
      }
      if ( orderedObjects.isEmpty() == false )
      {
         for ( Object o : orderedObjects )
         {
            disconnectAllInputs( o );
         }

         connect( _newTarget, _andThis );
         for ( Object in : andInputs )
         {
            for ( Object o : orderedObjects )
            {
               // indexOf returns the first match, so a repeated sibling gets the position of its
               // first occurrence.
               int pos = orderedObjects.indexOf( o );
               if ( pos != inputIndex )
               {
                  // connect all other inputs with the old element
                  connect( in, o );
               } else
               {
                  // connect old element input with next element output
                  connect( in, _newSource );
               }
            }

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
      connectTargetToSource( target, source );
   }

   protected abstract List getOutputs( Object element );

   protected abstract List getInputs( Object element );

   protected abstract void disconnectAllOutputs( Object element );

   protected abstract void disconnectAllInputs( Object element );

   protected abstract void connectTargetToSource( Object target, Object source );

   protected abstract void connectSourceToTarget( Object source, Object target );

   @Override
   public Rung getAffectedRung()
   {
      // _andThis is cast to INode here.
      return LadderModelUtil.getRung( (INode) _andThis );
   }

   @Override
   public List<Object> getAffectedObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.add( _andThis );
      return objects;
   }

   @Override
   public List<Object> getNewObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.add( _newSource );
      // _newTarget is added only if it differs from _newSource by equals, so one element that is
      // both is listed once.
      if ( objects.contains( _newTarget ) == false )
      {
         objects.add( _newTarget );
      }
      return objects;
   }
}
