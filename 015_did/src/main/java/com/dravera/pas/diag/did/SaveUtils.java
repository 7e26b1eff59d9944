package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class SaveUtils {

    /**
     * Removes all DiagnosticIDs from the given list
     * 
     * @param list
     *          The list to clear
     */
    public static void removeAllDIDsFromList(final EList<DiagnosticID> list) {
        // The list is changed inside a workspace EMF operation, so the change goes through the
        // transactional editing domain.
        IUndoableOperation DIDOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "remove all")
        {
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                list.clear();

                return Status.OK_STATUS;
            }
        };
        try
        {
            DIDOperation.execute(null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
        }

    }

	/**
	 * Copy a given list of DiagnosticIDs to an another given
	 * 
	 * @param list
	 *          The DiagnosticID list where the DiagnosticIDs are copied
	 * @param newList
	 *          The source list
	 */
	public static void copyDIDsFromList(final EList<DiagnosticID> list, final EList<DiagnosticID> newList) {
	    IUndoableOperation DIDOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "copy list") {
	        @Override
	        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	            for (DiagnosticID newDid : newList) {
	                // A value-equal entry already in the target is skipped, which also stops
	                // repeats within newList from being added twice.
	                if(notContains(newDid)) {
	                    list.add(newDid);
	                }
	            }
	
	            return Status.OK_STATUS;
	        }

	        /**
	         * Checks if a {@link DiagnosticID} is already contained (only values are compared, not the objects).
	         * 
	         * @param newDid the new {@link DiagnosticID}
	         * @return true if the {@link DiagnosticID} <b>is not</b> contained;
	         *         false, if the {@link DiagnosticID} <b>is</b> contained
	         */
	        private boolean notContains(DiagnosticID newDid) {
	            return !contains(newDid);
	        }

	        /**
	         * Checks if a {@link DiagnosticID} is already contained (only values are compared, not the objects).
	         * 
	         * @param newDid the new {@link DiagnosticID}
	         * @return true if the {@link DiagnosticID} <b>is</b> contained;
	         *         false, if the {@link DiagnosticID} <b>is not</b> contained
	         */
	        private boolean contains(DiagnosticID newDid) {
	            DiagnosticID d;
	            Iterator<DiagnosticID> iterator = list.iterator();
	            while (iterator.hasNext()) {
	                d = iterator.next();
	                // Each check walks the whole target list, so copying costs about target size
	                // times source size comparisons.
	                if (compareDID(newDid, d))  {
	                    return true;
	                }
	            }
	            
	            return false;
	        }

	    };
	    try {
	        DIDOperation.execute(null, null);
	    } catch (ExecutionException e) {
	        ExceptionLogger.logException(e);
	    }
	
	}

	/**
	 * compares the values of two DiagnosticID objects
	 * 
	 * @param did1
	 * @param did2
	 * @return true if the DiagnosticIDs are value-equal, otherwise false
	 */
	public static boolean compareDID(DiagnosticID did1, DiagnosticID did2) {
	    // Compares the number part, the class part and the kind; none of the parts may be null, or
	    // this throws a NullPointerException.
	    if (did1.getNumberPart().contentEquals(did2.getNumberPart())) {
	        if (did1.getClassPart().contentEquals(did2.getClassPart())) {
	            // The kind part is compared with ==, which compares values for primitives and enum
	            // constants and references for other objects.
	            if (did1.getKindPart() == did2.getKindPart()) {
	                return true;
	            }
	        }
	    }
	    return false;
	}

	/**
	 * Removes duplicates from a collection of {@link DiagnosticID}.
	 * @param diagnosticIDs the collection of diagnosticID
	 * @return true, if any DiagnosticIDs were removed, otherwise false
	 */
	public static boolean removeDuplicates(final Collection<DiagnosticID> diagnosticIDs) {
	    
	    // The set relies on DiagnosticID's equals and hashCode and keeps the order of the first
	    // occurrences.
	    Set<DiagnosticID> uniqueDIDs = new LinkedHashSet<>(diagnosticIDs);
	    
	    // Example: [a, b, a] gives a set of size 2 compared with a list size of 3, so the list has
	    // duplicates.
	    boolean hasDuplicates = uniqueDIDs.size() != diagnosticIDs.size();
	    
	    if (!hasDuplicates) {
	        // Returning early keeps clean lists from starting a transaction.
	        return false;
	    }
	    
	    // A one-element array is used because the anonymous class can only change final variables
	    // through their contents.
	    final boolean[] duplicatesRemoved = new boolean[1];
	    IUndoableOperation retainUniqueOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Retain Unique DIDs Operation") {
        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
        {
            // The collection is refilled from the set, so one copy of each value remains in
            // the order of the first occurrences.
            diagnosticIDs.clear();
            duplicatesRemoved[0] = diagnosticIDs.addAll(uniqueDIDs);

            return Status.OK_STATUS;
        }

    };

    try {
        retainUniqueOperation.execute(null, null);
    }
    catch (ExecutionException e)
    {
        ExceptionLogger.logException(e);
    }
    
    // The result stays false if the operation failed and only logged its exception.
    return duplicatesRemoved[0];
	}

}
