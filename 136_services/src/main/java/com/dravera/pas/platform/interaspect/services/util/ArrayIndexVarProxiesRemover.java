/*
 * Walks a variable tree depth first and strips the ArrayIndexVarProxy entries from the
 * sub-variable list of each variable whose datatype is an array. The recursion reaches the
 * children, proxies included, before the parent is cleaned. Each array variable is changed in its
 * own operation on the workspace editing domain. A failing operation is logged and the walk
 * carries on with the next variable.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Removes all ArrayIndexVarProxy from a Variable's SubVariables
 */

public class ArrayIndexVarProxiesRemover
{

    public void removeArrayIndexVarProxies(List<? extends IMAbstractVariable> variables)
    {
        for (IMAbstractVariable var : variables)
        {
            if (var.getSubVariables() != null && var.getSubVariables().size() > 0)
            {
                removeArrayIndexVarProxies(var.getSubVariables());
            }

            // Both the interface array type and a data type that DatatypeUtilities reports as an
            // array lead to removal.
            if (var.getDatatype() instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(var.getDatatype()))
            {
                removeSubVarsInTransaction(var);
            }
        }
    }

    private void removeSubVarsInTransaction(final IMAbstractVariable variables)
    {
        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
                "Removing SubVars")
        {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Proxies are gathered first and removed afterwards, because removing while
                // iterating the same list would break the iteration; the set also collapses
                // duplicates.
                Set<IMVariable> proxiesToRemove = new HashSet<IMVariable>();
                for (Object existingSubVar : variables.getSubVariables())
                {
                    if (existingSubVar instanceof ArrayIndexVarProxy)
                    {
                        proxiesToRemove.add((IMVariable) existingSubVar);
                    }
                }
                variables.getSubVariables().removeAll(proxiesToRemove);
                return Status.OK_STATUS;
            }
        };

        try
        {
            // Runs the operation directly with no progress monitor and no adaptable; an
            // ExecutionException is only logged, so callers get no signal that the removal failed.
            operation.execute(null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
        }

    }
}
