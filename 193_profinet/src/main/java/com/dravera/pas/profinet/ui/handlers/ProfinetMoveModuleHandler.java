/*
 * Moves the selected Profinet modules to the position of a target module fixed at construction.
 * execute collects the IProfinetModule items from the evaluation context, takes the configuration
 * containing the first of them, and moves the list only when that configuration's parent link
 * equals the parent link of the target's container. The three state fields are overwritten on
 * every execute. isEnabled and isHandled both report false.
 */
package com.dravera.pas.profinet.ui.handlers;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.expressions.EvaluationContext;

/**
 * {@link IHandler} for moving modules up and down in profinet config ({@link ProfinetConfiguration}).
 */

public class ProfinetMoveModuleHandler implements IHandler {
    private ProfinetConfiguration _currentConfig;
    private ArrayList<IProfinetModule> _moduleList;
    private IProfinetModule _currentTarget;

    public ProfinetMoveModuleHandler(IProfinetModule currentTarget) {
        _currentTarget = currentTarget;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void addHandlerListener(IHandlerListener handlerListener) {
        // intentionally left empty
    }

    @Override
    public void dispose() {
        // intentionally left empty
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The context must hold at least one IProfinetModule. Otherwise get(0) fails with an
        // IndexOutOfBoundsException.
        _moduleList = extractProfinetModuleListFromEvent(event);
        _currentConfig = (ProfinetConfiguration) _moduleList.get(0).eContainer();

        // The target's container is cast to ChildSideOfReference. Comparing the parent links keeps
        // the move to modules that sit under the same parent as the target's configuration.
        if ((_currentConfig != null) && ((Object) _currentConfig.getParentLink()).equals(((ChildSideOfReference) _currentTarget.eContainer()).getParentLink())) {
            // The destination index is the target's current position in this configuration's
            // module list.
            ProfinetEditUtil.moveModules(_currentConfig, _currentConfig.getModules().indexOf(_currentTarget), _moduleList);
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isHandled() {
        return false;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void removeHandlerListener(IHandlerListener handlerListener) {
        // intentionally left empty
    }

    @SuppressWarnings("unchecked")
    private ArrayList<IProfinetModule> extractProfinetModuleListFromEvent(ExecutionEvent event) {
        EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
        // The default variable is assumed to be a List. Items that are not modules are dropped,
        // and the rest keep their selection order.
        List<Object> objects = (List<Object>) evaluationContext.getDefaultVariable();
        ArrayList<IProfinetModule> arrayList = new ArrayList<>();
        for (Object obj : objects) {
            if (obj instanceof IProfinetModule) {
                IProfinetModule module = (IProfinetModule) obj;
                arrayList.add(module);
            }
        }
        return arrayList;
    }
}
