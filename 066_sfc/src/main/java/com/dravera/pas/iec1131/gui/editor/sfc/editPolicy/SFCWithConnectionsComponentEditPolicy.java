/*
 * Translates GEF requests on SFC nodes into model commands. getCommand first asks
 * ComponentEditPolicy, which routes delete requests to getDeleteCommand, and only when that yields
 * null does it dispatch on the request type string: child creation for Step, Transition or Jump,
 * step-transition pairs, default alternative or parallel sequences, and insertion of a new
 * sequence. For a Divergent host the target branch is read from the request's extended data under
 * "keys.sfc.base.handler.selected.branch", so those requests must carry that key. Every creation
 * command receives the POU taken from the SFCEditor that owns the viewer's edit domain.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.editPolicy;

import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.CreateNewDefaultSequencesCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.CreateNewSequenceCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.CreateStepTransitionCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.CreateWithConnectionsElementCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.DeleteWithConnectionsCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;

public class SFCWithConnectionsComponentEditPolicy extends ComponentEditPolicy {

   
    public SFCWithConnectionsComponentEditPolicy()
    {
        super();
    }

    public Command getCommand(Request request_p)
    {
        Command command = super.getCommand(request_p);
        // The host model is read once and shared by all request branches below.
        Object model = getHost().getModel();

        if(command == null)
        {
           
            // "create child" is the type string GEF uses for creation requests, which is why the
            // request can be cast to CreateRequest.
            if("create child".equals(request_p.getType()))
            {
                final CreateRequest createRequest = (CreateRequest)request_p;
                // Only editparts having the model type WithConnections 
                // are allowed to create a child. Convergents and
                // divergents are also included.
                if(model instanceof WithConnections 
                        || model instanceof Convergent 
                        || model instanceof Divergent)
                {
                    
                    // allowed new object types.
                    final Object changeType = createRequest.getNewObjectType();
                    // The check compares Class objects by identity, so only these three exact
                    // classes are accepted; any other new object type leaves the command null.
                    if(changeType == Step.class 
                            || changeType == Transition.class
                            || changeType == Jump.class)
                    {
                        // The new object is cast to WithConnections, so the creation factory must
                        // produce an instance of that type.
                        final WithConnections newNode = (WithConnections)createRequest.getNewObject();
                        if(model instanceof Divergent)
                        {
                            // get selected branch index from request. 
                            final int selectedBranchIndex = (Integer)createRequest.getExtendedData().get("keys.sfc.base.handler.selected.branch");
                            // The branch index is unboxed from the extended data, so the request
                            // must contain the key with an Integer value; the command uses it to
                            // choose which output branch of the divergent receives the new node.
                            command = new CreateWithConnectionsElementCommand((Divergent)model, 
                                                                              newNode, 
                                                                              selectedBranchIndex, 
                                                                              getPou());
                        }
                        else
                        {
                            // Non-divergent hosts are handled as IWithMultipleConnections without
                            // any branch index.
                            command = new CreateWithConnectionsElementCommand((IWithMultipleConnections)model, 
                                                                              newNode, 
                                                                              getPou());
                        }
                    }
                }
            }
            else if ("CreateStepTransitionRequest".equals(request_p.getType()))
            {
                // Divergent hosts need the selected branch to know where the step-transition pair
                // goes; other hosts are cast to IWithMultipleConnections.
                if(model instanceof Divergent)
                {
                    final int selectedBranchIndex = (Integer)request_p.getExtendedData().get("keys.sfc.base.handler.selected.branch");
                    command = new CreateStepTransitionCommand((Divergent)model,
                                                              selectedBranchIndex,
                                                              getPou());
                }
                else
                {
                    command = new CreateStepTransitionCommand((IWithMultipleConnections)model,
                                                              getPou());
                }
            }
            else if ("CreateAlternativeSequencesRequest".equals(request_p.getType()))
            {
                // Alternative and parallel sequence creation follow the same pattern and differ
                // only in the BranchType passed to the command.
                if(model instanceof Divergent)
                {
                    final int selectedBranchIndex = (Integer)request_p.getExtendedData().get("keys.sfc.base.handler.selected.branch");
                    command = new CreateNewDefaultSequencesCommand((Divergent)model,
                                                                   selectedBranchIndex,
                                                                   BranchType.ALTERNATIVE,
                                                                   getPou());
                }
                else
                {
                    command = new CreateNewDefaultSequencesCommand((IWithMultipleConnections)model,
                                                                   BranchType.ALTERNATIVE,
                                                                   getPou());
                }
            }
            else if ("CreateParallelSequencesRequest".equals(request_p.getType()))
            {
                // Identical to the alternative case above except that BranchType.PARALLEL is
                // passed.
                if(model instanceof Divergent)
                {
                    final int selectedBranchIndex = (Integer)request_p.getExtendedData().get("keys.sfc.base.handler.selected.branch");
                    command = new CreateNewDefaultSequencesCommand((Divergent)model,
                                                                   selectedBranchIndex,
                                                                   BranchType.PARALLEL,
                                                                   getPou());
                }
                else
                {
                    command = new CreateNewDefaultSequencesCommand((IWithMultipleConnections)model,
                                                                   BranchType.PARALLEL,
                                                                   getPou());
                }
            }
            else if ("InsertNewSequencesRequest".equals(request_p.getType()))
            {
                // Unlike the other requests, the branch index is read for every host type, so even
                // non-divergent hosts must receive the key in their extended data.
                final int selectedBranchIndex = (Integer)request_p.getExtendedData().get("keys.sfc.base.handler.selected.branch");
                command = new CreateNewSequenceCommand((IWithMultipleConnections)model,
                                                       selectedBranchIndex,
                                                       getPou());
            }
        }
        
        
       
        // Null is returned when no request type matched, which GEF treats as a request this policy
        // cannot execute.
        return command;
    }

    /**
     * Walks from the host edit part to its viewer's edit domain and then to the editor part; this
     * requires a DefaultEditDomain whose editor part is an SFCEditor, otherwise the casts fail.
     */
    private POU getPou()
    {
        final EditPart part = getHost();
        final SFCEditor _sfcEditor = (SFCEditor)((DefaultEditDomain)part.getViewer().getEditDomain()).getEditorPart();
        final POU pou = _sfcEditor.getPou();
        return pou;
    }

    
    /**
     * Called by ComponentEditPolicy for delete requests; a DeleteWithConnectionsCommand is
     * produced only when SFCUIUtilities permits modification of the model and the model is a
     * WithConnections, and null in every other case disables deletion.
     */
    protected Command getDeleteCommand(GroupRequest request_p)
    {
        Object model = getHost().getModel();
        
        if(SFCUIUtilities.isModificationAllowed(model))
        {
            if(model instanceof WithConnections)
            {
                WithConnections withConn = (WithConnections)model;
                return new DeleteWithConnectionsCommand(withConn);
            }
        }
        
        return null;
    }
	
    
    
	
}
