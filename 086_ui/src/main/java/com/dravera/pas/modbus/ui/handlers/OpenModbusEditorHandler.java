package com.dravera.pas.modbus.ui.handlers;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.actions.OpenModbusEditorAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The handler responsible for opening the Modbus editor for a network from the IP Connections subtree Node.
 * 
 *
 */

public class OpenModbusEditorHandler implements IHandler
{

    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(OpenModbusEditorHandler.class);
    }

    public OpenModbusEditorHandler()
    {
    }

    /**
     * Handles opening the IP Connections Editor
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening IP Connections Editor");

        try
        {
            if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
            {
                TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);

                // The element is checked as a child side of a reference but cast to
                // ModbusConfiguration, so other element types cause a ClassCastException, which
                // the catch below logs.
                if (FrameworkPackage.eINSTANCE.getChildSideOfReference().isInstance(selection.getFirstElement()))
                {
                    OpenModbusEditorAction.openModbusFormEditor((ModbusConfiguration) selection.getFirstElement(), true);
                }
            }
            return null;
        }
        catch (Exception e)
        {
            // Every failure is logged instead of thrown, so the command always returns null.
            ExceptionLogger.logException(e);
        }
        return null;
    }

    /**
     * Method from the super interface (IHandler) that needs to be overriden.
     * 
     */
    @Override
    public void addHandlerListener(IHandlerListener handlerListener)
    {
    }

    /**
     * Method from the super interface (IHandler) that needs to be overriden.
     * 
     */
    @Override
    public void dispose()
    {
    }

    /**
     * Method from the super interface (IHandler) that needs to be overriden.
     * 
     */
    @Override
    public boolean isEnabled()
    {
        // Always enabled and handled; whether anything opens depends only on the selection inside
        // execute.
        return true;
    }

    /**
     * Method from the super interface (IHandler) that needs to be overriden.
     * 
     */
    @Override
    public boolean isHandled()
    {
        return true;
    }

    /**
     * Method from the super interface (IHandler) that needs to be overriden.
     * 
     */
    @Override
    public void removeHandlerListener(IHandlerListener handlerListener)
    {
    }

}
