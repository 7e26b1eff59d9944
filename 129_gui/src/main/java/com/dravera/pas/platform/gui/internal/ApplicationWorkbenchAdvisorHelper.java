/*
 * Decides, at workbench shutdown and when parts close, whether unsaved editors are saved,
 * discarded or kept open. preShutdown first vetoes exit while a firmware update runs and lets
 * error-reporting validators stop it. It then runs saveUsingICM inside an operation on the
 * workspace editing domain. MySaveableList.preCloseParts applies the same flow to parts being
 * closed. Both call handleClosingParts, which gathers dirty editors and their dependent names from
 * pre-save validator extensions, consults those validators and the connection dialogs, and leaves
 * the answer in the shared field _code as 0 save, 1 discard or 2 cancel. Because _code,
 * _dirtyEditors and _depListMap are instance state reused across rounds, _code is only meaningful
 * after handleClosingParts has run.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.EditorErrorResultDialog;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.validation.IBackupFileValidation;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.SaveablesList;

public class ApplicationWorkbenchAdvisorHelper implements IWorkbenchListener
{
	/**
	 * Dirty editors gathered by handleClosingParts for the connection dialogs in
	 * dealWithConnections; replaced by an empty set at the end of each handleClosingParts call.
	 */
	private Set<IEditorPart> _dirtyEditors;
	/**
	 * Editor to dependent names, merged from all validators; cleared at the start of each
	 * handleClosingParts call and read only in the single-editor case of dealWithConnections.
	 */
	private Map<IEditorPart, List<String>> _depListMap;
	/**
	 * Passed to each validator's noftifyOfSave; true only when dealWithConnections ended with
	 * _code 0.
	 */
	private boolean _continueWithSave=true;
	/**
	 * Answer of the last dialog round, 0 save, 1 discard, 2 cancel, as the branches in
	 * saveUsingICM use it; normaliseReturnCode turns any other value into 2.
	 */
	private int _code=0;
	private static Logger logger;

	public static Logger getLogger()
	{
		// Created on first use and then reused for every later call.
		if (logger==null)
		{
			logger=PlatformCorePlugin.getLogger(ApplicationWorkbenchAdvisorHelper.class);
		}
		return logger;
	}
	public ApplicationWorkbenchAdvisorHelper()
	{
		_dirtyEditors= new HashSet<IEditorPart>();
		_depListMap=new HashMap<IEditorPart,List<String>>();
	}
	/**
	 * Asks the user to confirm connections for the collected dirty editors and sets
	 * _continueWithSave. If _dirtyEditors is empty, no dialog is shown, _code stays 0 and saving
	 * goes on.
	 */
	private void dealWithConnections(int dialogConfiguration)
	{
		_code=0;
		// Several dirty editors go to the multi-editor dialog; exactly one goes to confirmClose
		// with its dependent names from _depListMap, which stay null if no validator reported any.
		if (_dirtyEditors.size()>1)
		{
			_code=IAMServicesControllerImpl.getInstanceForActiveProject().confirmConnectionsMulti(_dirtyEditors, dialogConfiguration);
		}
		else if (_dirtyEditors.size()==1)
		{
			List<String> depList=null;
			IEditorPart part=null;
			Iterator iterator=_dirtyEditors.iterator();
			while(iterator.hasNext())
			{
				part= (IEditorPart)(iterator.next());
				depList=_depListMap.get(part);
				if (_depListMap!=null)
				{
					break;
				}
			}
			_code=IAMServicesControllerImpl.getInstanceForActiveProject().confirmClose(depList, part,dialogConfiguration);
		}
		// Normalising first makes an unexpected controller answer count as cancel; both 1 and 2
		// leave _continueWithSave false.
		normaliseReturnCode();

		if (_code==0)
		{
			_continueWithSave=true;
		}
		else
		{
			_continueWithSave=false;
		}
	}

	/**
	 * Nothing to do after shutdown; all work happens in preShutdown.
	 */
	public void postShutdown(IWorkbench workbench)
	{

	}
	/**
	 * Called when the advisor should clean up during shutdown.
	 *
	 * @return boolean true to allow the workbench to shut down, false to veto 
	 */
	@SuppressWarnings("restriction")
	public boolean preShutdown(IWorkbench workbench, boolean forced)
	{
		// An update in progress vetoes shutdown before any editor is checked or saved; syncExec
		// shows the warning on the UI thread and waits for it to close before the veto is
		// returned.
		IFirmwareManager firmwareUpdateService = (IFirmwareManager) PASServicePlugin.getPASService(IFirmwareManager.class);
		boolean isRunning = firmwareUpdateService.isUpdateFirmwareInProgress();
		if(isRunning)
		{
			Display.getDefault().syncExec(()->MessageDialog.openWarning(Display.getDefault().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, PASMessages.ClosePAS_Warning_FirmwareUpdate_InProgress));
			return false;
		}
		// Only the active page of the active window is checked for errors here; getEditor(false)
		// does not restore editors that were never opened, so such entries are null.
		IEditorReference[] editorRefs=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		List<IEditorPart> editors=new ArrayList<IEditorPart>();
		for (IEditorReference editorReference :editorRefs)
		{
			editors.add(editorReference.getEditor(false));
		}
		IEditorPart[] editorsArray=editors.toArray(new IEditorPart[editors.size()]);
		// If the user does not accept the reported errors, shutdown stops before anything is
		// saved.
		if (!isOKToContinueWithErrors(editorsArray))
		{
			return false;
		}
		boolean result=true;
		TransactionalEditingDomain ted=null;
		try

		{
			ted=PlatformTransactionUtils.getWorkspaceEditingDomain();
		}
		catch (RuntimeException ex) // This will be triggered only in the case when there is no project.
		{
			// Have to handle this in order to allow the tool to be closed when there is no project.
			ExceptionLogger.handledException("Ex thrown because no active project. This is ok.", ex);
			ted=null;
		}
		IUndoableOperation operation=null;

		if (ted!=null)
		{
			// The answer of saveUsingICM is carried out through setResult because doExecute must
			// return a status.
			operation = new PASAbstractEMFOperation(ted,"ApplicationWorkbenchAdvisorHelper.preShutdown")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					//
					// saveUsingICM() will ask the user whether to save unsaved editors and to do so
					//
					boolean finalSave= saveUsingICM(PlatformUI.getWorkbench(),true,  5);
					// Actually, I do not know if this is harmful or not.
					// A bit of care has to be taken with this.
					ComponentPerspective.closeTransientViews();

					setResult(finalSave);
					return org.eclipse.core.runtime.Status.OK_STATUS;
				}
			};
			try

			{
				// A failed execute is only logged; the result read below still decides the veto.
				operation.execute(null, null);
			}
			catch (ExecutionException e)
			{
				ExceptionLogger.logException( e);
				e.printStackTrace();
			}
		}
		else
		{
			// Without an editing domain no save prompt is shown and result stays true, so shutdown
			// goes on.
			getLogger().warn("Transactional editing domain is Null, what does this mean!");
		}

		//
		// Handle the return code of the transaction
		//
		if (operation!=null)
		{
			// The operation stores the return value of saveUsingICM as its result. This value
			// becomes the veto decision: false, or no result, keeps the workbench open.
			result=Boolean.TRUE.equals(((PASAbstractEMFOperation) operation).getResult());
		}
		return result;
	}
	/**
	 * Collects dirty editors, asks once through handleClosingParts and acts on _code: 0 saves all
	 * without another dialog, 1 discards, 2 keeps everything open and returns false. true means
	 * the caller may go on. With closeEditors set, every editor on the collected pages is closed
	 * with save off, after saving in case 0.
	 */
	public boolean saveUsingICM(IWorkbench workbench, boolean closeEditors,int dialogConfiguration)
	{
		// With no active project there is nothing to save, so the caller may go on.
		if (PlatformUIPlugin.getProjectManager().getActiveProject() == null)
		{
			return true;
		}
		// Collect all dirty parts
		List<IEditorPart> listParts=new ArrayList<IEditorPart>();
		List<IWorkbenchPage> listPages =new ArrayList<IWorkbenchPage>();
		IWorkbenchWindow windows[]= workbench.getWorkbenchWindows();
		for (int i=0;i<windows.length;i++)
		{
			IWorkbenchPage pages[]=windows[i].getPages();
			for (int j=0;j<pages.length;j++)
			{
				listPages.add(pages[j]);
				IEditorPart[] parts=pages[j].getDirtyEditors();
				for (int k=0;k<parts.length;k++)
				{
					listParts.add(parts[k]);
				}
			}
		}
		// The return value is always -1 and is ignored; the outcome is read from _code.
		handleClosingParts(listParts,dialogConfiguration);
		normaliseReturnCode();
		if (_code==0)
		{
			// Dirty editors were collected from every window and page.
			if (listParts.size()>0)
			{
				// The user already chose to save, so the save-all action runs without its own
				// dialog.
				PASSaveAllAction action=PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
				action.saveWithoutDisplayingDialog();
			}
			if (closeEditors)
			{
				closeListOfEditorsWithoutSaving(listPages);
			}
			return true;
		}
		else if (_code==1) // NO
		{
			if (closeEditors)
			{
				closeListOfEditorsWithoutSaving(listPages);
			}
			return true;
		}
		else // CANCEL
		{
			return false;
		}
	}
	/**
	 * Closes every editor on each given page with save off, so any changes still unsaved are
	 * dropped without a prompt.
	 */
	void closeListOfEditorsWithoutSaving(List<IWorkbenchPage> listPages)
	{

		Iterator iterator=listPages.iterator();
		IWorkbenchPage workbenchPage=null;
		while (iterator.hasNext())
		{
			workbenchPage=(IWorkbenchPage)(iterator.next());
			workbenchPage.closeAllEditors(false);
		}
	}
	/**
	 * Fills _dirtyEditors and _depListMap, runs the validators, asks the user and leaves the answer
	 * in _code and _continueWithSave. The returned value is always -1; callers read _code instead.
	 */
	private int handleClosingParts(List<IEditorPart> editorParts, int dialogConfiguration)
	{
		// The controller's saved parts and _depListMap are reset first so answers from an earlier
		// round do not carry into this one.
		IAMServicesController controller=IAMServicesControllerImpl.getInstanceForActiveProject();
		controller.resetSavedParts();
		_depListMap.clear();

		int retCode = -1;

		try
		{
			// The runnable only begins and ends a task of unknown length; the dialog runs it on
			// the UI thread, without cancel, in a shell with alpha 0. Exceptions from it are
			// logged and the flow continues.
			IRunnableWithProgress op = new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{						
					monitor.beginTask("Saving editors pending changes ...", IProgressMonitor.UNKNOWN);

					monitor.done();
				}
			};

			ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell())
			{
				protected void configureShell(Shell shell)
				{
					super.configureShell(shell);
					shell.setAlpha(0);  // Make transparent
				}
			};
			dialog.run(false, false, op);
			dialog.close();
		}
		catch (InvocationTargetException e)
		{
			ExceptionLogger.handledException("Harmless exception ", e.getTargetException());
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.handledException("Harmless exception  " , e);
		}
		// Only non-null parts that are still dirty go on; they fill both the list given to
		// validators and _dirtyEditors for the connection dialogs.
		List<IEditorPart> dirtyParts=new ArrayList<IEditorPart>();
		Iterator<IEditorPart> editorPartsIter=editorParts.iterator();
		while (editorPartsIter.hasNext())
		{
			IEditorPart part=editorPartsIter.next();
			if (part!=null)
			{
				if (part.isDirty())
				{
					dirtyParts.add(part);
					addDirtyEditor(part);
				}
			}
		}

		Map<IEditorPart,List<String>> partToDependentNamesMap=new HashMap<IEditorPart,List<String>>();

		// Each validator checks the dirty parts and may report dependent names per editor; these
		// are merged, so editor A with [x] then A with [x, y] ends as [x, y].
		List<IPreSaveValidation> extnPoints=validatePreSave();
		Iterator<IPreSaveValidation> extnPointIter=extnPoints.iterator();
		while(extnPointIter.hasNext())
		{
			// Validate
			IPreSaveValidation val=extnPointIter.next();
			val.validateSave(dirtyParts);
			// store dependent parts
			partToDependentNamesMap=val.getDependentEditorList(dirtyParts);
			if (partToDependentNamesMap!=null)
			{
				Iterator<IEditorPart> dependantPartsiter=partToDependentNamesMap.keySet().iterator();
				while(dependantPartsiter.hasNext())
				{
					IEditorPart part= dependantPartsiter.next();
					List<String> deps=partToDependentNamesMap.get(part);
					addToDepListMap(part,deps);
				}
			}
		}
		// Any validator that refuses makes _code 2 and the connection dialogs are skipped.
		_code=okToSave(extnPoints, editorParts);
		if (_code==0)
			// it is ok to continue with save
			// now deal with the connections
		{
			dealWithConnections(dialogConfiguration);
		}
		normaliseReturnCode();
		// On cancel the validators are not notified; otherwise they get _continueWithSave, which
		// is false also for a discard answer.
		if (_code!=2)
		{
			Iterator<IPreSaveValidation> iterator2=extnPoints.iterator();
			while(iterator2.hasNext())
			{
				IPreSaveValidation val=(IPreSaveValidation)(iterator2.next());
				val.noftifyOfSave(_continueWithSave, dirtyParts);
			}
		}
		// A new set rather than a clear, so the next round starts empty.
		_dirtyEditors= new HashSet<IEditorPart>();
		return retCode;
	}
	/**
	 * Returns 2 at the first validator that refuses to continue, and 0 when all agree or the list
	 * is empty.
	 */
	public static  int okToSave(List<IPreSaveValidation> validation, List<IEditorPart> editorPart )
	{
		Iterator iterator=validation.iterator();
		IPreSaveValidation val=null;
		boolean okToContinue;
		while(iterator.hasNext())
		{
			val=(IPreSaveValidation)(iterator.next());
			okToContinue=val.okToContinueSave(editorPart);
			if (!okToContinue)
			{
				return 2;
			}
		}
		return 0;
	}
	private void addDirtyEditor(IEditorPart part)
	{
		_dirtyEditors.add(part);
	}
	/**
	 * A part seen for the first time stores the given list itself, so later names are added into
	 * that same list; a stored null is replaced by the next list for that part.
	 */
	private void addToDepListMap(IEditorPart part,List<String> dependentNames)
	{
		List<String> existingNames=_depListMap.get(part);
		if (existingNames==null)
		{
			_depListMap.put(part,dependentNames);
		}
		else
		{
			if (dependentNames!=null && !dependentNames.isEmpty())
			{
				Iterator<String> iterator=dependentNames.iterator();
				String name=null;
				while(iterator.hasNext())
				{
					name=iterator.next();
					addIfDoesntExist(name,existingNames);
				}
			}
		}
	}
	/**
	 * A linear search with equals keeps each name at most once in the list.
	 */
	private void addIfDoesntExist(String name,List<String> existingNames)
	{
		boolean found=false;
		Iterator<String> iterator=existingNames.iterator();
		String existingName=null;
		while(iterator.hasNext())
		{
			existingName=iterator.next();
			if (existingName.equals(name))
			{
				found=true;
				break;
			}
		}
		if (!found)
		{
			existingNames.add(name);
		}
	}
	@SuppressWarnings("restriction")
	class MySaveableList extends SaveablesList
	{
		public Object preCloseParts(List partsToClose, boolean save,IWorkbenchWindow window)
		{
			List<IEditorPart> editorParts=new ArrayList<IEditorPart>();
			for (Object object :partsToClose)
			{
				if (object instanceof IEditorPart)
				{
					editorParts.add((IEditorPart)object);
				}
			}
			IEditorPart[] editorPartArray=editorParts.toArray(new IEditorPart[editorParts.size()]);
			// The error check runs only when the close asks to save; a refusal returns null
			// without asking the superclass.
			if (save )
			{
				if (!isOKToContinueWithErrors(editorPartArray))
				{
					return null;
				}
			}
			// Without an active project the standard close handling applies.
			if (PlatformLogicPlugin.getProjectManager().getActiveProject() == null)
			{
				return super.preCloseParts(partsToClose,save, window);
			}

			if (save)
			{
				List<IWorkbenchPart> nonEditors=new ArrayList<IWorkbenchPart>();
				List<IEditorPart> parts=new ArrayList<IEditorPart>();
				Iterator iterator=partsToClose.iterator();
				IWorkbenchPart name;
				while(iterator.hasNext())
				{
					name=(IWorkbenchPart)(iterator.next());
					if (!(name instanceof IEditorPart))
					{
						// we should add this to a list and preClose this list.
						// ie. this is probably a view.
						nonEditors.add(name);
					}
					if (name instanceof IEditorPart)
					{
						IEditorPart part=(IEditorPart)name;
						parts.add(part);
					}
				}
				// 5 is the setting shutdown also uses; a single part, counted over all parts
				// including views, gets 4.
				int dialogConfiguration=5;
				if (partsToClose.size()==1)
				{
					// It somehow makes sense to display only one
					// option in this case
					dialogConfiguration=4;
				}
				handleClosingParts(parts,dialogConfiguration);
				normaliseReturnCode();
				if (_code==0)
					// reliant on dialog board
					// if OK then save
				{
					// Actually this part of the code is already done, if you look at the
					// handleClosingMethod. The map is stored there and then if you read the results
					// from the dialog board you exactly re-get the parts that you are handling here.
					// But just to be sure, this is done again (it is fast enough)
					java.util.Collection savedParts=IAMServicesControllerImpl.getInstanceForActiveProject().getSavedParts();
					Iterator itr=savedParts.iterator();
					IEditorPart part;
					NullProgressMonitor monitor;
					while(itr.hasNext())
					{
						part=(IEditorPart)(itr.next());
						monitor=new NullProgressMonitor();
						part.doSave(monitor);
					}

					// The editors are then closed with save off, so no second prompt appears.
					closeEditorsWithoutSaving( window,partsToClose);
				}
				// Cancel returns null and leaves every part open.
				if (_code==2)
				{
					return null;
				}
				// Non-editor parts go to the superclass and its answer is returned, so the discard
				// branch below runs only when every part was an editor.
				if (nonEditors.size()>0)
				{
					Object obj=super.preCloseParts(nonEditors,save , window);
					return obj;
				}

				else if (_code==1)
				{
					closeEditorsWithoutSaving( window,partsToClose);
				}
				return null; // continue nonetheless
			}
			{
			// When no save was requested, closing is delegated with save false.
			return super.preCloseParts(partsToClose,false, window);
		}
		}
		void closeEditorsWithoutSaving(IWorkbenchWindow window,List partsToClose)
		{
			// && binds first: a single part is handled only if it is an editor, and any larger
			// list always is; views in the list are skipped below.
			if (partsToClose.size()==1 && partsToClose.get(0) instanceof IEditorPart|| partsToClose.size()>1)
			{
				IWorkbenchPage[] pages=window.getPages();
				for (IWorkbenchPage workbenchPage : pages)
				{
					Iterator<?> iterator=partsToClose.iterator();
					Object obj;
					while(iterator.hasNext())
					{
						obj=(iterator.next());
						if (obj instanceof IEditorPart)
						{
							IEditorPart editorPart=(IEditorPart)obj;
							// Each editor is logged and closed with save off on every page of the
							// window, so one editor is logged once per page.
							PlatformCorePlugin.getUserActionsLogger().log(
									Level.toLevel("USER_ACTION"),
									"Closing Editor "+editorPart.getTitle());
							
							workbenchPage.closeEditor(editorPart, false);
							
						}
					}
				}
			}
		}
	}
	/**
	 * Creates one backup-file validator per contribution to the backup-file extension point; an
	 * entry is null when its class attribute is missing or creation fails, and the list is empty
	 * when there is no registry.
	 */
	public static List<IBackupFileValidation> validateBackUpFile()
	{
		List<IBackupFileValidation> backupFileValidators=new ArrayList<IBackupFileValidation>();
		IConfigurationElement[] implementorsWriteToBackupFile=getConfigurationElementsWriteToBackupFile();
		if (implementorsWriteToBackupFile!=null)
		{
			for (int i=0;i<implementorsWriteToBackupFile.length;i++)
			{
				backupFileValidators.add(getExtensionImplementationWriteToBackupFile(implementorsWriteToBackupFile[i]));
			}
			return backupFileValidators;
		}
		return backupFileValidators;
	}
	private static IBackupFileValidation getExtensionImplementationWriteToBackupFile(IConfigurationElement element)
	{
		if (element.getAttribute("validateBackupFileClass")!=null)
		{
			try
			{
				IBackupFileValidation backupFileValidationProvider=(IBackupFileValidation)element.createExecutableExtension("validateBackupFileClass");
				return backupFileValidationProvider;
			}
			catch (CoreException e)
			{
				ExceptionLogger.logException(e);
				return null;
			}
		}

		return null;
	}
	private static IConfigurationElement[] getConfigurationElementsWriteToBackupFile()
	{
		IExtensionRegistry registry= Platform.getExtensionRegistry();
		if (registry==null) return null;

		IExtensionPoint extensionPoint= registry.getExtensionPoint(
				IExtensionIDs.VALIDATION_BACKUP_FILE_PROVIDER);

		return extensionPoint.getConfigurationElements();
	}
	/**
	 * Keeps only the two validators named below by class name and collects the editors they report
	 * with errors. If there are any, the user is asked: answer 0 tells each validator to continue
	 * without save and returns true, and 1 activates the first editor with errors and returns
	 * false. Any other answer, or no errors, returns true.
	 */
	public static boolean isOKToContinueWithErrors(IEditorPart[] editors)
	{
		List<IPreSaveValidation> extnPoints=validatePreSave();
		List<IEditorPart> editorsWithErrors=new ArrayList<IEditorPart>();

		Iterator<IPreSaveValidation> iterator=extnPoints.iterator();
		while(iterator.hasNext())
		{
			IPreSaveValidation validator=(IPreSaveValidation)(iterator.next());
			if (!(validator.getClass().getName().equals("com.dravera.pas.profibus.model.presentation.ProfibusPreSaveValidation") || (validator.getClass().getName().equals("com.dravera.pas.platform.usermanagement.gui.utils.PreValidationSave"))))
			{
				iterator.remove();
			}
		}

		for (IPreSaveValidation validationDomain : extnPoints)
		{
			List<IEditorPart> domainEditorPartsWithErrors=validationDomain.getEditorsWithErrors(editors);
			if (domainEditorPartsWithErrors!=null)
			{
				editorsWithErrors.addAll( domainEditorPartsWithErrors);
			}
		}
		if (editorsWithErrors.size()>0)
		{
			Shell shell=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			EditorErrorResultDialog dialog=new EditorErrorResultDialog(shell, editorsWithErrors,4);
			dialog.open();
			int result=dialog.getReturnCode();
			switch (result) {
			case 0:
				// continue
				for (IPreSaveValidation validationDomain : extnPoints)
				{
					validationDomain.continueWithoutSave(editorsWithErrors);
				}
				return true;
			case 1:
				IEditorPart editor= editorsWithErrors.get(0);
				IWorkbenchPage page=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				if (page!=null)
				{
					page.activate(editor);
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds one pre-save validator per contribution to the pre-save extension point, fresh on
	 * each call; an entry is null when its class attribute is missing or creation fails, and the
	 * list is empty without a registry.
	 */
	public static List<IPreSaveValidation> validatePreSave()
	{
		List<IPreSaveValidation> preDeleteValidators=new ArrayList<IPreSaveValidation>();
		IConfigurationElement[] implementorsValidatePreDelete=getConfigurationElementsPre();
		if (implementorsValidatePreDelete!=null)
		{
			for (int i=0;i<implementorsValidatePreDelete.length;i++)
			{
				preDeleteValidators.add(getExtensionImplementationPre(implementorsValidatePreDelete[i]));
			}
			return preDeleteValidators;
		}
		return preDeleteValidators;
	}
	private static IPreSaveValidation getExtensionImplementationPre(IConfigurationElement element)
	{
		if (element.getAttribute("validatePreSaveClass")!=null)
		{
			try
			{
				IPreSaveValidation preDeleteValidationProvider=(IPreSaveValidation)element.createExecutableExtension("validatePreSaveClass");
				return preDeleteValidationProvider;
			}
			catch (CoreException e)
			{
				ExceptionLogger.logException(e);
				return null;
			}
		}

		return null;
	}
	private static IConfigurationElement[] getConfigurationElementsPre()
	{
		IExtensionRegistry registry= Platform.getExtensionRegistry();
		if (registry==null) return null;

		IExtensionPoint extensionPoint= registry.getExtensionPoint(
				IExtensionIDs.VALIDATION_PRE_SAVE_PROVIDER);

		return extensionPoint.getConfigurationElements();

	}
	/**
	 * For example, a dialog answer of 3 becomes 2, so saveUsingICM returns false and shutdown is
	 * vetoed.
	 */
	private void normaliseReturnCode()
	{
		if (_code!=2 && _code!=0 && _code!=1	)
		{
			getLogger().warn("Having to normalise the controller variable '_code', due to poor engineering!");
			_code=2;
		}
	}
}
