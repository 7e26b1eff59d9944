/*
 * Keeps watched debug variables consistent with the project objects their links point to.
 * performSynchronise gathers every watched variable, including nested ones, optionally narrowed to
 * those whose link contains a target link or mentions VAR_GLOBAL. It resolves each link through
 * LinkResolverService and marks the variable out of sync, back in sync, or updates its IO type and
 * supported service, descending into children. Each model change runs as an EMF operation on the
 * workspace editing domain, and variables that are forcing or claimed by an online proxy are
 * skipped. After synchronising or cleaning up, registered listeners are asked to refresh and save.
 */
package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DebugSyncWorker {

	/**
	 * Lazily created by getInstance; the private constructor leaves that method as the only way to
	 * obtain an instance.
	 */
	private static DebugSyncWorker _instance = null;
	private static Logger logger = null;

	/**
	 * Filled by addOnlineProxy and read by isPartOfOnlineWork; a claim by any single proxy is
	 * enough to skip a variable during synchronisation.
	 */
	private List<IDebugSynchroniseService> _onlineProxyManagers = new ArrayList<IDebugSynchroniseService>();

	/**
	 * Static, so the listeners belong to the class rather than the instance; refresh notifies them
	 * in registration order.
	 */
	private static List<IVarListSyncListener> _syncListeners = new ArrayList<IVarListSyncListener>();
	
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(DebugSyncWorker.class);
		}
		
		return logger;
	}
	
	public static DebugSyncWorker getInstance(){
		if(_instance == null){
			_instance = new DebugSyncWorker();
		}
		return _instance;
	}
	
	private DebugSyncWorker(){
		
	}
	
	/**
	 * An empty target list selects every watched variable, so this synchronises the whole watch
	 * list.
	 */
	public void performSynchronise(){
		performSynchronise(new ArrayList<Link>());
	}
		
	@SuppressWarnings("unchecked")
	public void performSynchronise(List<Link> targets){
		// Step 1: Get all variables from the watch list(s); basically all WatchedVariables
		List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
		List<WatchedVariable> varsToSync = new ArrayList<WatchedVariable>();
        
		// With targets, a variable is added once per matching target, so a variable matching two
		// targets appears twice in varsToSync and is processed twice.
		if(targets == null || targets.isEmpty()){
			varsToSync.addAll(vars);
		} else {
			for(Link l : targets){
				for(WatchedVariable var : vars){
					// A variable with no link or empty link text is removed instead of being
					// synchronised; this check sits inside the target loop, so with several
					// targets the delete is requested once per target.
					if(var.getLink() == null || var.getLink().toString().equals("")){
						deleteWatchedVariable(var);
                        
					} else {
						// Make sure to check for Globals as well since they are considered to match EVERYTHING
						if(var.getLink().contains(l) || var.getLink().toString().contains("VAR_GLOBAL")){
							varsToSync.add(var);
						}
					}
				}
			}
		}	
		// refresh runs even when nothing was synchronised, so listeners always receive a
		// refresh-and-save request.
		if(!varsToSync.isEmpty()){
			performSynchroniseVariables(varsToSync);
		}
		
		refresh();
	}
	
	@SuppressWarnings("unchecked")
	private void performSynchroniseVariables(Collection vars){
		if(!vars.isEmpty()){
			// Step 2: for each variable, find its corresponding real project object via the Link
			for(Object var : vars){
				WatchedVariable wv = (WatchedVariable) var;
				boolean updated = false;
				
				if(!isPartOfOnlineWork(wv)){ // skip variables taking part in an online operation
					if(!wv.isForcing()){
						if(wv.getLink() != null && wv.getLink() != null){
							// The project handed to the resolver is looked up from the variable
							// itself, so the link is resolved within the project that owns this
							// watched variable.
							LinkResult obj = LinkResolverService.getInstance().resolve(PlatformLogicPlugin.getProjectManager().getPasProject(wv), wv.getLink());
							boolean outOfSync = false;
						
							// if no interface can be resolved from the link,
							// the object has been deleted
							if(obj.getInterface() == null){
								outOfSync = true;
							}
							// A missing fully qualified name is treated the same as an
							// unresolvable link.
							if(wv.getFullyQualifiedName() == null){
								outOfSync = true;
							}
						
							if(outOfSync){
								// Only the transition into out-of-sync is acted on; a variable
								// that is already marked is left untouched, so repeated runs do
								// not rewrite it.
								if(!wv.isOutOfSync()){
									// variable with a known type: mark it as out of sync
									if(!wv.getType().equals("")){
										// Passing isRecoverable as false clears the
										// marked-for-update flag, and the recursive call below
										// applies the same status to every nested WatchedVariable.
										setSyncAndRecoveryStatusForVariable(wv, true, false);
										updated = true;
										// update any children too
										if(wv.getChildren() != null && !wv.getChildren().isEmpty()){
											recursivelyMarkVarChildrenOutOfSync(wv);
										}
									} else {
										// probably a modified structure, so synchronise any children
										if(wv.getChildren() != null && !wv.getChildren().isEmpty()){
											List<WatchedVariable> varsToSync = new ArrayList<WatchedVariable>();
											for(PBaseObject pbo : wv.getChildren()){
												if(pbo instanceof WatchedVariable){
													if(!vars.contains(pbo)){
														varsToSync.add((WatchedVariable) pbo);
													}
												}
											}
											if(!varsToSync.isEmpty()){
												performSynchroniseVariables(varsToSync);
											}
										}
									}
								}
							} else {
								// the object still exists
                               
								// Step 3a: make sure that it isn't noted as out of sync
								if(wv.isOutOfSync()){
									// Recovery sets marked-for-update to true and sets updated,
									// which later forces changeIOTypeForVariable to run even if
									// the IO type has not changed.
									setSyncAndRecoveryStatusForVariable(wv, false, true);
									updated = true;
								}
                          
								// Step 3b: synchronise the children as well
								if(wv.getChildren() != null && !wv.getChildren().isEmpty()){
									List<WatchedVariable> varsToSync = new ArrayList<WatchedVariable>();
									for(PBaseObject pbo : wv.getChildren()){
										if(pbo instanceof WatchedVariable){
											if(!vars.contains(pbo)){
												varsToSync.add((WatchedVariable) pbo);
											}
										}
									}
									if(!varsToSync.isEmpty()){
										performSynchroniseVariables(varsToSync);
									}
								}
                          
								// Step 4: update the IO type if need be (perhaps we switched from input to output, or vice versa)
								if(obj.getInterface() instanceof IMAbstractVariable){
									IMAbstractVariable imav = (IMAbstractVariable) obj.getInterface();
									if(imav instanceof IEC1131DomainObject && ((IEC1131DomainObject) imav).isExtension()){
										// the IO type of extensions is left unchanged
									} else {
										IOType ioType = null;
										// Input is checked first, so an interface reporting both
										// input and output is treated as INPUT.
										if(imav.isInput()){
											ioType = IOType.INPUT;
										} else if(imav.isOutput()){
											ioType = IOType.OUTPUT;
										} else {
											ioType = IOType.NONE;
										}
                                  
										// For example, a variable that was just recovered with
										// ioType still INPUT has its supported service written as
										// FORCE again, because updated is true.
										if(!wv.getIoType().equals(ioType) || updated){
											changeIOTypeForVariable(wv, ioType);
										}
									}
								}
							}
						}					
					}
				}
			}
		}
	}
	
	/**
	 * Marks every WatchedVariable descendant depth-first; children that are not WatchedVariables
	 * are neither marked nor descended into.
	 */
	private void recursivelyMarkVarChildrenOutOfSync(WatchedVariable var){
		if(var.getChildren() != null && !var.getChildren().isEmpty()){
			for(PBaseObject childVar : var.getChildren()){
				if(childVar instanceof WatchedVariable){
					setSyncAndRecoveryStatusForVariable((WatchedVariable) childVar, true, false);
					if(childVar.getChildren() != null && !childVar.getChildren().isEmpty()){
						recursivelyMarkVarChildrenOutOfSync((WatchedVariable) childVar);
					}
				}
			}
		}
	}
	
	private void setSyncAndRecoveryStatusForVariable(final WatchedVariable variable, final boolean isOutOfSync, final boolean isRecoverable){
		// Every call sets the powerflow out-of-sync flag to true, whether the variable is being
		// marked out of sync or being recovered.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), ""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				variable.setOutOfSync(isOutOfSync);
				variable.setMarkedForUpdate(isRecoverable);
				variable.setOutOfSyncForPowerflow(true);
				return Status.OK_STATUS;
			}
		};	
		// Executed directly with a null monitor and null info; a failure is logged and printed,
		// and the caller carries on as if the change had been made.
		try {
			operation.execute(null, null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}		
	}
	
	private void changeIOTypeForVariable(final WatchedVariable variable, final IOType ioType){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), ""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				variable.setIoType(ioType);
				ServicesSupported supported = null;
				// INPUT and OUTPUT variables support forcing; NONE gets control.
				if(ioType.equals(IOType.INPUT) || ioType.equals(IOType.OUTPUT)){
					supported = ServicesSupported.FORCE;
				} else {
					supported = ServicesSupported.CONTROL;
				}
				variable.setServicesSupported(supported);
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(null, null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Deletes variables that are already marked out of sync and variables without a link, then
	 * notifies listeners; variables that have not been marked by a synchronise run are kept.
	 */
	public void performCleanup(){
		List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
		if(!vars.isEmpty()){
			for(WatchedVariable var : vars){
				if(var.getLink() != null){
					if(var.isOutOfSync()){
						deleteWatchedVariable(var);
					} 
				} else {
					if(var.getLink() == null || var.getLink().toString().equals("")){
						deleteWatchedVariable(var);
					}
				}
			}
		}
		refresh();
	}

	public static void deleteWatchedVariable(final WatchedVariable var){				
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Delete watched variable"){
			@SuppressWarnings("unchecked")
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// A variable without a parent is left in place. Top-level variables sit in a
				// WatchList's variable list, while nested ones sit in their parent's children.
				if(var.getParent() != null){
					if(var.getParent() instanceof WatchList){
						((WatchList) var.getParent()).getVariables().remove(var);
					} else {
						var.getParent().getChildren().remove(var);
					}
				}			
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(null, null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	public static void performRenameUpdate(final WatchedVariable var, final OldNewPair pair) {		
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Updating watched variable"){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Replaces the old link part with the new one within the variable's current link
				// and stores the result.
				Link newLink = var.getLink().replace(pair.getOldLink(), pair.getNewLink());
												
				var.setLink(newLink);
								
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(null, null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	public void addSyncListener(IVarListSyncListener listener){
		// Listeners are never removed, and the same listener added twice is notified twice per
		// refresh.
		_syncListeners.add(listener);
	}
	
	public void refresh(){
		for(IVarListSyncListener notifier : _syncListeners){
			notifier.handleRefreshAndSave();
		}
	}
		
	public void addOnlineProxy(IDebugSynchroniseService proxy){
		_onlineProxyManagers.add(proxy);
	}
		
	/**
	 * Returns true as soon as any registered proxy claims the variable; with no proxies
	 * registered, no variable is treated as online.
	 */
	public boolean isPartOfOnlineWork(WatchedVariable variable){
		for(IDebugSynchroniseService proxy : _onlineProxyManagers){
			if(proxy.isPartOfOnlineOperation(variable)){
				return true;
			}
		}
		return false;
	}
}
