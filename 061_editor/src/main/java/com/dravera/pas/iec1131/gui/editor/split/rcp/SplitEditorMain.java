package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.il.rcp.IlTextEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.logic.split.LadderReconciler;
import com.dravera.pas.iec1131.gui.editor.logic.split.SFCReconciler;
import com.dravera.pas.iec1131.gui.editor.logic.split.SplitReconciler;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.split.ASplitEditorPart;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.BottomRightImageAnnotator;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.IEC1131SplitEditor;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.saveas.ISaveableEditor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Split view editor showing a top and a bottom POU editor
 * 
 */
public class SplitEditorMain extends ASplitEditorPart implements ISaveableEditor, IRefactorLogicListener, IContextHelpProvider, IEC1131SplitEditor
{

	private static Logger logger = null;

	private POU _pou;

	private String _origPOUName = "";

	/** the title image */
	private Image _titleImage;

	private IEditorPart _editorOne;

	private IEditorPart _editorTwo;

	private IPartListener _partListener;

	private Adapter _safetyTypeAdapter;

	/**
	 * Get the Logger
	 * 
	 * @return the Logger
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(SplitEditorMain.class);
		}
		return logger;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site, input);
		IContextService contextService = (IContextService) site.getService(IContextService.class);
		if (contextService != null)
		{
			contextService.activateContext("com.dravera.pas.iec1131.gui.crossreference.context"); //$NON-NLS-1$
		}
	}

	/**
	 * get the title icon
	 * 
	 * @return Image
	 */
	@Override
	public Image getTitleImage()
	{
		SplitEditorInput input = (SplitEditorInput) getEditorInput();
		if (input != null)
		{
			// Both sub-inputs must be POU inputs; only the top one decides the icon.
			Assert.isTrue(input.getEditorInputs()[0] instanceof POUEditorInput);
			Assert.isTrue(input.getEditorInputs()[1] instanceof POUEditorInput);
			// getPOU() is null until createPages has run, and the project lookup and isActive()
			// call assume a project is found for it.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPOU());
			boolean isActive = pasProject.isActive();
			POUEditorInput topPouEditorInput = (POUEditorInput) input.getEditorInputs()[0];
			setTitleIcon(topPouEditorInput, false, isActive);
		}
		return super.getTitleImage();
	}

	/**
	 * Creates the pages of the multi-page editor.
	 */
	@Override
	protected void createPages()
	{
		SplitEditorInput input = (SplitEditorInput) getEditorInput();
		Assert.isTrue(input.getEditorInputs()[0] instanceof POUEditorInput);
		Assert.isTrue(input.getEditorInputs()[1] instanceof POUEditorInput);
		POUEditorInput topPouEditorInput = (POUEditorInput) input.getEditorInputs()[0];
		POUEditorInput bottomPouEditorInput = (POUEditorInput) input.getEditorInputs()[1];
		_pou = topPouEditorInput.getPOU();
		_pouID = _pou.getId();
		_origPOUName = _pou.getDisplayName();
		Class<?> topClass = null;
		Class<?> bottomClass = null;
		try
		{
			// The editor classes are loaded by name from each input; if either name fails, no
			// pages are created and _pou is left set without adapters or listeners.
			topClass = Class.forName(topPouEditorInput.getEditorClassName());
			bottomClass = Class.forName(bottomPouEditorInput.getEditorClassName());
		}
		catch (ClassNotFoundException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			return;
		}
		// createEditor returns null on failure, and the instanceof checks below then match no
		// branch.
		_editorOne = createEditor(topPouEditorInput, topClass);
		_editorTwo = createEditor(bottomPouEditorInput, bottomClass);

		/*
		 * link the source editor to the other editor so that it gets notified about line number changes
		 */
		if (_editorOne instanceof ASourceEditor && _editorTwo instanceof LineNumberChangeListener)
		{
			ASourceEditor ed = (ASourceEditor) _editorOne;
			ed.handleListener((LineNumberChangeListener) _editorTwo);
		}
		else
		{
			if (_editorTwo instanceof ASourceEditor && _editorOne instanceof LineNumberChangeListener)
			{
				ASourceEditor ed = (ASourceEditor) _editorTwo;
				ed.handleListener((LineNumberChangeListener) _editorOne);
			}
		}

		// Text/text pairs each get their own reconciler that points at the other editor; mixed
		// variable/graphical pairs share one reconciler between both inputs.
		if (_editorOne instanceof A1131TextEditor && _editorTwo instanceof A1131TextEditor)
		{
			addSplitReconciler(_editorOne, _editorTwo, topPouEditorInput);
			addSplitReconciler(_editorTwo, _editorOne, bottomPouEditorInput);
		}
		else if (_editorOne instanceof VariableTextEditor && _editorTwo instanceof LadderEditor)
		{
			LadderReconciler reconciler = new LadderReconciler((VariableTextEditor) _editorOne, (LadderEditor) _editorTwo, topPouEditorInput.getPOU());
			topPouEditorInput.setReconcilingStrategy(reconciler);
			bottomPouEditorInput.setReconcilingStrategy(reconciler);
		}
		else if (_editorOne instanceof VariableTextEditor && _editorTwo instanceof SFCEditor)
		{
			SFCReconciler reconciler = new SFCReconciler((VariableTextEditor) _editorOne, (SFCEditor) _editorTwo, topPouEditorInput.getPOU());
			topPouEditorInput.setReconcilingStrategy(reconciler);
			bottomPouEditorInput.setReconcilingStrategy(reconciler);
		}
		// Set before the pages are added: a graphical editor's setInput reconciles, and the
		// reconciler asks this part for its editors.
		_editorCollection = new EditorCollection(_editorOne, _editorTwo);
		try
		{
			addPage(0, _editorOne, topPouEditorInput);
			// The top editor is at index 0 and the bottom editor at index 1; any code that
			// indexes getContainedEditors() depends on this
			// order.
			addPage(1, _editorTwo, bottomPouEditorInput);
		}
		catch (PartInitException e)
		{
			ExceptionLogger.logException((Exception) e);
			getLogger().error(e, e.fillInStackTrace());
		}

		// bottom editor is ladder or sfc editor we provide more space: 30:70
		if (_editorTwo instanceof LadderEditor || _editorTwo instanceof SFCEditor)
		{
			// Weights are relative, so with 30 and 70 the graphical bottom editor gets 70% of the
			// height.
			this.setContainedEditorWeights(new int[] { 30, 70 });
		}

		String fileName = bottomPouEditorInput.getName();
		setPartName(fileName);

		_partListener = new ForwardingPartListener(this, _editorOne, _editorTwo);
		this.getSite().getPage().addPartListener(_partListener);

		_safetyTypeAdapter = new SafetyTypeAdapter();
		// Watches the POU's safety type so the title icon is recalculated; dispose removes this
		// adapter again.
		_pou.eAdapters().add(_safetyTypeAdapter);
	}

	/**
	 * Update and set the title image for the given POU.
	 * 
	 * @param editor
	 *            the Editor the image is set for
	 * @param newProject
	 *            the project is new
	 * @param isActive
	 */
	public void setTitleIcon(IEditorInput editor, boolean newProject, boolean isActive)
	{
		if (editor instanceof POUEditorInput)
		{
			POU pou = ((POUEditorInput) editor).getPOU();
			commonUpdateTitleIcon(pou, newProject, isActive);
		}
	}

	/**
	 * Changes the title image of the editor. For a program in an active project the image of its item provider is used and the
	 * properties view and the navigator are refreshed; otherwise the inactive POU icon is used.
	 * 
	 * @param pou
	 * @param newProject
	 * @param isActiveProject
	 */
	public void commonUpdateTitleIcon(POU pou, boolean newProject, boolean isActiveProject)
	{
		Image titleImage = null;
		String imageName = "";
		// A new project or an inactive project always shows the inactive icon; in an active
		// project only programs get a new image, other POU kinds keep the current one.
		if (isActiveProject && !newProject)
		{
			if (pou instanceof ProgramImpl)
			{
				ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
				Adapter adapter = factory.createProgramAdapter();
				if (adapter instanceof ProgramItemProvider)
				{
					ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
					Object url = programItemProvider.getImage(pou);
					titleImage = ExtendedImageRegistry.getInstance().getImage(url);
					if (_propertySheetPage != null)
					{
						// Deferred to the UI thread, and only when a tab is shown, because this
						// can be called off the UI thread during save.
						Display.getDefault().asyncExec(new Runnable()
						{
							@Override
							public void run()
							{
								if (_propertySheetPage.getCurrentTab() != null)
								{
									_propertySheetPage.labelProviderChanged(null);
								}
							}
						});
					}

					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					if (workbenchWindow != null)
					{
						if (workbenchWindow.getActivePage() != null)
						{
							IViewPart view = workbenchWindow.getActivePage().findView("com.dravera.pas.platform.cnf.view"); //$NON-NLS-1$
							if (view != null)
							{
								CommonNavigator commonNavigator = (CommonNavigator) view;
								commonNavigator.getCommonViewer().update(pou, null);
							}
						}
					}
				}
			}
		}
		else
		{
			imageName = Activator.INACTIVE_POU_ICON;
			titleImage = Activator.getDefault().getImageRegistry().get(imageName);
		}

		// When no image was found the existing title image and _titleImage are kept.
		if (titleImage != null)
		{
			changetheImage(titleImage);
			_titleImage = titleImage;
		}
	}

	/**
	 * performs changing the theImage
	 * 
	 * @param image
	 */
	public void changetheImage(final Image image)
	{
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				setTitleImage(image);
			}
		};

		// setTitleImage must run on the SWT UI thread, so it runs directly only when the caller is
		// already there.
		if (Display.getCurrent() != null)
		{
			r.run(); // already on the UI thread
		}
		else
		{
			Display.getDefault().asyncExec(r); // hand over to the UI thread
		}
	}

	/**
	 * gets the top editor
	 * 
	 * @return
	 */
	public IEditorPart getTopEditor()
	{
		return _editorOne;
	}

	/**
	 * gets the bottom editor
	 * 
	 * @return
	 */
	public IEditorPart getBottomEditor()
	{
		return _editorTwo;
	}

	/**
	 * Creates a editor part from the given data.
	 * 
	 * @param input
	 *            the EditorInput
	 * @return the created editor part
	 * @param editorClass
	 *            the the class of the Editor to create
	 */
	IEditorPart createEditor(IEditorInput input, Class<?> editorClass)
	{
		IEditorPart editor = null;
		try
		{
			// Every editor class must have a public constructor that takes a single IEditorInput;
			// otherwise the failure is logged and null is returned.
			Constructor<?> con = editorClass.getConstructor(new Class<?>[] { IEditorInput.class });
			editor = (IEditorPart) con.newInstance(new Object[] { input });
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return editor;
	}

	private void addSplitReconciler(IEditorPart editor, IEditorPart linkedEditor, IEditorInput input)
	{
		if (input instanceof POUEditorInput)
		{
			POUEditorInput pouInput = (POUEditorInput) input;
			pouInput.setReconcilingStrategy(new SplitReconciler(editor, linkedEditor, pouInput.getPOU()));
		}
	}

	/**
	 * Do the Save operation.
	 * 
	 * @param monitor
	 *            the IProgressMonitor to use
	 */
	@Override
	public void doSave(IProgressMonitor monitor)
	{
		SplitEditorInput currentEditorInput = (SplitEditorInput) getEditorInput();
		try
		{
			// Waits for a running reconcile so the model holds the latest editor text before it is
			// formatted and saved; if interrupted, the save still goes on.
			currentEditorInput.waitWhileReconcile();
		}
		catch (InterruptedException e)
		{
			getLogger().error("Error occured while validating save!", e); //$NON-NLS-1$ 
		}
		List<ASourceEditor> list = filterASourceEditors(getContainedEditors());
		// Throws if neither contained editor is an ASourceEditor; the POU is taken from the first
		// source editor found, not from _pou.
		ASourceEditor requiredEditor = list.get(0);
		POU pou = (POU) requiredEditor.getPOU();
		// Formatting changes only the bottom editor's document, and it runs after the POU has been
		// looked up but before the model is saved.
		formatBeforeSave();
		savePOU(pou, list);
	}

	private List<ASourceEditor> filterASourceEditors(List<IEditorPart> containedEditors)
	{
		ArrayList<ASourceEditor> aSourceEditors = new ArrayList<ASourceEditor>();
		for (Object part : containedEditors)
		{
			if (part instanceof ASourceEditor)
			{
				aSourceEditors.add((ASourceEditor) part);
			}
		}
		return aSourceEditors;
	}

	private void forceReconcile(int editorIndex)
	{
		List<IEditorPart> editorParts = getContainedEditors();
		// Out-of-range indices are ignored; the editor's input must be a POUEditorInput.
		if (editorIndex >= 0 && editorIndex < editorParts.size())
		{
			IEditorPart editor = editorParts.get(editorIndex);
			POUEditorInput pouInput = (POUEditorInput) editor.getEditorInput();
			pouInput.forceReconcile();
		}
	}

	/**
	 * Saves the sources of the passed editors to the passed {@link POU}.
	 * 
	 * @param pou
	 *            the {@link POU} to save
	 * @param list
	 *            {@link List} of editors. For {@link ASplitEditorPart} there should be 2, for others there could be more.
	 */
	private void savePOU(POU pou, List<ASourceEditor> list)
	{
		boolean isProgramTypeUpdated = false;
		if (getLogger().isDebugEnabled())
		{
			getLogger().debug("savePOU(POU, ArrayList<Object>, String) - STARTING savePOU: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
		}

		// Code modifies resolvedName of some Elements
		LogicUtils.updateSafetyTypeForPOU(pou);
		POUController.savePOUComment(pou);
		preSaveICMChanges(pou);

		// Remember the name before the name in the AST is ensured, to notify about a rename.
		String pouNameBeforeSave = pou.getDisplayName();
		String pouNameInAst = LogicUtils.ensureCorrectName(pou);

		// ensure correct program type
		if (pou instanceof Program)
		{
			isProgramTypeUpdated = LogicUtils.updateProgramType((Program) pou);

		}

		// Update the tree, properties view and the POU editor's tab name/icon in case they are opened
		updateTheGUIPropertiesAndTitleIcon(pou);

		// Store the sash position of the split editor.
		if (PlatformUI.isWorkbenchRunning() && list != null)
		{
			storeSashPosition(pou);
		}

		LogicUtils.notifyLibraryOfUsedElements(new POU[]
		{ pou });

		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		LogicUtils.notifyOfSave(project, pouNameBeforeSave, pouNameInAst, pou.getDisplayName());

		// update the tab name of the split editor itself
		setThePartName(this, pou.getDisplayName());

		if (isProgramTypeUpdated) // a changed type of an LD program needs a new reconcile of the top editor
		{
			if (pou instanceof Program)
			{
				if (((Program) pou).getLanguage() == POULanguage.LD)
				{
					// Index 0 is passed here; which editor that reaches depends on the insertion
					// order of the pages in createPages.
					forceReconcile(0);
				}

			}
		}

		// Persisting comes last, after every model change above (safety type, comment, name,
		// program type), so that all of them are written in one save.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);

		if (getLogger().isDebugEnabled())
		{
			getLogger().debug("savePOU(POU, ArrayList<Object>, String) - DONE savePOU: " + Calendar.getInstance().getTime()); //$NON-NLS-1$
		}
	}

	/**
	 * updates the GUI properties and the title icon for the given POUs
	 * 
	 * @param pous
	 */
	public static void updateTheGUIPropertiesAndTitleIcon(Collection<POU> pous)
	{
		for (POU pou : pous)
		{
			updateTheGUIPropertiesAndTitleIcon(pou);
		}
	}

	/**
	 * Refreshes the tree, properties view and the POU editor's tab name/icon in case they are opened
	 * 
	 * @param pou
	 *            the {@link POU} to save
	 */
	private static void updateTheGUIPropertiesAndTitleIcon(POU pou)
	{
		if (PlatformUI.isWorkbenchRunning())
		{
			IEditorReference ref = EditorController.getCurrentEditorRef(pou);
			if (ref != null)
			{
				IEditorPart part = ref.getEditor(false);

				PropertySheetRefresh.refreshPropsView(pou, false);

				if ((part != null) && (part.getEditorInput() instanceof SplitEditorInput))
				{
					// The cast assumes every editor with a SplitEditorInput is a SplitEditorMain.
					SplitEditorMain editor = (SplitEditorMain) ref.getEditor(false);
					if (editor != null)
					{
						editor.commonUpdateTitleIcon(pou, false, true);
					}
				}
			}
		}
	}

	/**
	 * format before save editor
	 */
	public void formatBeforeSave()
	{
		IEditorPart part = this.getBottomEditor();
		if (part instanceof IlTextEditor && part.isDirty())
		{
			IlTextEditor ilTextEditor = (IlTextEditor) part;
			ISourceViewer viewer = ((IlTextEditor) part).getAbstractSourceViewer();
			Document doc = (Document) viewer.getDocument();
			int numberOfLines = doc.getNumberOfLines();
			int lineNumber = 0;
			// Walks every line in order; a replaced line stays a single line, so the line numbers
			// remain valid. Blank lines are not formatted.
			while (numberOfLines > 0)
			{
				try
				{
					IRegion lineRegion = doc.getLineInformation(lineNumber);
					String codeToFormat = doc.get(lineRegion.getOffset(), lineRegion.getLength());
					if (!codeToFormat.trim().isEmpty())
					{
						String formattedCode = (ilTextEditor.getFormatStrategy()).performFullFormat(((IlTextEditor) part), codeToFormat);
						if (!codeToFormat.equals(formattedCode))
						{
							doc.replace(lineRegion.getOffset(), lineRegion.getLength(), formattedCode);
						}
					}
				}
				catch (BadLocationException e)
				{
					ExceptionLogger.logException((Exception) e);
				}
				numberOfLines--;
				lineNumber++;
			}
		}
	}

	/**
	 * return active contained editor part
	 */
	public IEditorPart getActiveContainedEditor()
	{
		return getActiveEditor();
	}

	public void setErrorTitleImage(String theImage)
	{
		Image theReturn = _titleImage;
		// Only the exact string "errorImage", ignoring case, adds the error overlay; any other
		// value leaves the icon unchanged.
		if (theImage.equalsIgnoreCase("errorImage")) //$NON-NLS-1$
		{

			Image image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);

			// The overlay is built on _titleImage, so it needs an earlier commonUpdateTitleIcon to
			// have set the base image.
			BottomRightImageAnnotator bria = new BottomRightImageAnnotator(_titleImage, image);

			theReturn = bria.createImage();

			changetheImage(theReturn);
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();

		_titleImage = null;
		_editorOne = null;
		_editorTwo = null;

		// The listener is removed after super.dispose(), so the site and page must still be
		// reachable at that point.
		this.getSite().getPage().removePartListener(_partListener);
		_partListener = null;

		// _pou is null if createPages never ran.
		_pou.eAdapters().remove(_safetyTypeAdapter);
	}

	@Override
	public void doSaveAs()
	{
		// Do nothing
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		return false;
	}

	public void save()
	{
		doSave(new NullProgressMonitor());
	}

	public void updateTitle(String pNewFile)
	{
		this.setPartName(pNewFile);
	}

	public void handleRefreshEditor(POU pou, String topSource, String bottomSource, boolean save)
	{
		EditorController.refreshEditor(pou, topSource, bottomSource, save);
	}

	public void handleRefreshGraphicalEditors()
	{
		if (_editorTwo instanceof AGraphicalEditor)
		{
			((AGraphicalEditor) _editorTwo).refreshEditor();
		}
	}

	public <T> void handleRefreshGraphicalEditorParts(Set<T> partsToRefresh)
	{
		if (_editorTwo instanceof AGraphicalEditor)
		{
			((AGraphicalEditor) _editorTwo).refreshEditorParts(partsToRefresh);
		}
	}

	/**
	 * Get the {@link POU} of this editor.
	 * 
	 * @return the pou
	 */
	public POU getPOU()
	{
		return _pou;
	}

	/**
	 * Sets the original POU name, i.e. the display name of the POU before a rename operation.
	 * 
	 * @param name
	 */
	public void setOrigPOUName(String name)
	{
		_origPOUName = name;
	}

	/**
	 * Gets the context help id of the active contained editor. For the variable editor the site id of the bottom editor is used.
	 * 
	 * @return String
	 */
	public String getHelpID()
	{
		IEditorPart activeEditor = this.getActiveEditor();
		if (activeEditor instanceof IContextHelpProvider)
		{
			String cshKey = ((IContextHelpProvider) activeEditor).getHelpID();
			// For the variable editor the help id comes from the bottom editor's site id; cshKey
			// must not be null.
			if (cshKey.equals(EditorClassNames.VAR_EDITOR))
			{
				return this.getBottomEditor().getSite().getId();
			}
			else return cshKey;
		}
		return null;
	}

	private final class SafetyTypeAdapter extends AdapterImpl
	{
		@Override
		public void notifyChanged(Notification msg)
		{
			// Other feature changes on the POU are ignored; getTitleImage is called only for its
			// side effect of refreshing the icon.
			if (InterfaceModelPackage.eINSTANCE.getIMInterface_Safetytype().equals(msg.getFeature()))
			{
				getTitleImage();
			}
		}
	}
}
