/*
 * Edit policy for divergent and convergent branch elements that never yields a delete command and,
 * when the inherited policy returns nothing, turns a request of type
 * "ChangeDivergentConvergentTypeRequest" into a command that switches the host model's branch
 * type.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.editPolicy;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.ChangeDivergentConvergentTypeCommand;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;

public class SFCDivergentConvergentComponentEditPolicy extends SFCWithConnectionsComponentEditPolicy
{
    @Override
    protected Command getDeleteCommand(GroupRequest request_p)
    {
        // Returning null leaves GEF with no command for delete requests, so these elements cannot
        // be deleted through this policy.
        return null;
    }
    
    @Override
    public Command getCommand(Request request_p)
    {
        // The inherited creation and insertion handling takes precedence; the type-change request
        // is checked only when the parent produced no command.
        Command command = super.getCommand(request_p);
        if(command == null)
        {
            Object model = getHost().getModel();
            Object type = request_p.getType();
            if("ChangeDivergentConvergentTypeRequest".equals(type))
            {
                command = new ChangeDivergentConvergentTypeCommand(model);
            }
        }
        
        return command;
    }
}
