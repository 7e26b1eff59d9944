/*
 * Adds one more input parameter to an extensible function call in a ladder rung. execute resolves
 * the project, its AST controller and the current POU. It asks ExtensibleFunctionUtility for the
 * next free parameter name and adds an input socket with a prime object under that name. Each
 * PrimeInput feeding the new socket is registered in the call symbol's resource through the
 * project's transactional editing domain, and then the block visibility provider shows the
 * instance. If no name is returned, nothing changes.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.ExtensibleFunctionUtility;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class AddExtensibleInputCommand implements ICommand, IAffected
{
   /**
    * The host edit part is used only to find the MainEditPart after the change.
    */
   private CallSymbol _callSymbolNode;
   private LadderNodeEditPart _host;

   public AddExtensibleInputCommand( CallSymbol callSymbolNode, LadderNodeEditPart host )
   {
      _callSymbolNode = callSymbolNode;
      _host = host;
   }

   @Override
   public void execute()
   {
      IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject( _callSymbolNode );
      AstController astCtrl = AstControllerFactory.getInstance().getAstController( project.getModel() );
      POU currentPOU = LadderUtility.getPou();
      ExtensibleFunctionUtility extUtil = new ExtensibleFunctionUtility( _callSymbolNode, currentPOU, astCtrl );

      // null means no further parameter name is available; the command then makes no change.
      String extensibleInputName = extUtil.determineNextAvailableInputParamName();
      if ( extensibleInputName != null )
      {
         LadderCreationFactory.addInputSocketWithPrimeObject( _callSymbolNode, extensibleInputName );
         int numInputSockets = _callSymbolNode.getInputSockets().size();
         // The socket just added is taken to be the last in the list.
         InputSocket inputSocket = (InputSocket) _callSymbolNode.getInputSockets().get( numInputSockets - 1 );
         for ( OutputSocket os : inputSocket.getOutputs() )
         {
            // Only outputs whose parent is a PrimeInput get registered in the resource.
            if ( os.getParent() instanceof PrimeInput )
            {
               PrimeInput pi = (PrimeInput) os.getParent();
               // Places the prime input in the same resource as the call symbol, through the
               // project's transactional editing domain.
               LadderModelUtils.addEObjectToResource( ((EObject) _callSymbolNode).eResource(),
                                                      project.getTransactionalEditingDomain(), pi );
            }
         }
         MainEditPart mainEditPart = ConnectionUtils.findMainEditPart( _host );
         // If no MainEditPart or no visibility provider is found, the model change stands without
         // the display step.
         if ( mainEditPart != null && mainEditPart.getBlockVisibilityProvider() != null )
         {
            mainEditPart.getBlockVisibilityProvider().showInstance( _callSymbolNode.getId() );
         }
      }
   }

   @Override
   public Rung getAffectedRung()
   {
      return LadderModelUtil.getRung( _callSymbolNode );
   }

   @Override
   public List<Object> getAffectedObjects()
   {
      List<Object> objects = new ArrayList<Object>();
      objects.add( _callSymbolNode );
      return objects;
   }

   @Override
   public List<Object> getNewObjects()
   {
      // Callers get null here, not an empty list, so they must check before iterating.
      return null;
   }
}
