package com.dravera.pas.iec1131.gui.editor.global.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.global.GlobalVarEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.provider.GlobalVariablesItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Text editor for the global variables of a project.
 */
public class GlobalVarEditor extends A1131TextEditor implements
		PropertyChangeListener, IProblemMarkerListener {

	/**
	 * The pas unique identifier for the editor
	 */
	public static final String EDITOR_ID = EditorClassNames.GLOBAL_EDITOR;

	/**
	 * The property sheet for the editor. Created on request in getAdapter;
	 * null until requested.
	 */
	private TabbedPropertySheetPage _propertySheet;
	
	/**
	 * The collection of POU editors for this editor; null after dispose.
	 */
	protected EditorCollection _editorCollection;

	/**
	 * Creates the editor and registers it as a listener to its own property
	 * changes.
	 */
	public GlobalVarEditor() {
		
		// Registering on its own property changes means every change calls propertyChange, which
		// moves focus back to this editor.
		addPropertyChangeListener(this);
		_editorCollection = new EditorCollection(this);
	}

	@Override
	// Note: this overrides A1131TextEditor because Global variables editor
	// should use the value from Resources!
	protected void setPartName(String pouName) {
		// The given name is ignored, so the tab always shows the global variables label whatever
		// name the base class passes in.
		super.setPartName(ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL);
	}

	@Override
	/* @see com.dravera.pas.iec1131.gui.editor.A1131TextEditor#doSave(
	 * IProgressMonitor progressMonitor) */
	public void doSave(IProgressMonitor progressMonitor) {
		// The POU is looked up before the superclass save so that the same instance is used for
		// every step after it.
		POU pou = getPOU();
		super.doSave(progressMonitor);
		// Runs after super.doSave, so the controller sees the text that has just been saved for
		// the global section.
		POUController.savePOU(this, pou.getId(), EditorSections.GLOBAL_SECTION);
		updateVerticalRuler();
		LogicUtils.notifyLibraryOfUsedElements(new POU[] { pou });
		notifyOfSave();
		PropertySheetRefresh.refreshPropsView(pou, false);
	}

	@Override
	/* @see com.dravera.pas.iec1131.gui.editor.A1131TextEditor#init( 
	 * org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)*/
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// Assumes the input is a POUEditorInput; any other input type throws ClassCastException
		// here.
		POU pou = ((POUEditorInput) input).getPOU();

		GlobalVarEditorSourceViewerConfiguration configuration = 
			new GlobalVarEditorSourceViewerConfiguration(
				new CommonEditorTextHover(this), this);
		setSourceViewerConfiguration(configuration);
		EditorHelper.initializeEditor(input, this,
				EditorSections.GLOBAL_SECTION);
		setActionResolver(new Iec1131ActionResolver(pou.getId(), this,
				EditorSections.GLOBAL_SECTION));
		// setTitleIcon below reads the POU from the input, so the project must be set before it is
		// called.
		setPOUAndProject(pou.getId(), pou.getProject());

		setTitleIcon(input, false);
	}

	@Override
	/* @see org.eclipse.ui.texteditor.AbstractDecoratedTextEditor#createPartControl(
	 * org.eclipse.swt.widgets.Composite)*/
	public void createPartControl(Composite parent) {
		// Disables text drag and drop in this editor's preference store, so
		// text cannot be dragged into or out of the global variables editor.
		IPreferenceStore store = this.getPreferenceStore();
		if (store != null) {
			// Set before super.createPartControl so that the text widget is created with drag and
			// drop already off.
			store.setValue("textDragAndDropEnabled", false);
		}
		super.createPartControl(parent);
		// Register this editor as a problem marker listener
		ProblemMarkerUtils pmu = getProblemMarkerUtils();
		if (pmu != null) {
			POU pou = getPOU();
			// Registered only if the input's reconciling strategy supplies marker utilities;
			// otherwise this editor gets no marker updates.
			pmu.addProblemMarkerListener(this, pou.getId(),
					EditorSections.GLOBAL_SECTION);
		}
	}

	@Override
	public POU getPOU() {
		// Uses _project, so it is valid only after setPOUAndProject in init; before that _project
		// may not be set.
		return (POU) _project.getChild(GlobalVariables.class);
	}

	public void markersUpdated(final Collection<IMarker> markers) {
		// By using a Runnable, the update is scheduled to be run on the UI
		// thread. This will prevent any Invalid Thread exceptions when this
		// method is called from a non UI thread.
		Runnable r = () -> {
			// Marker callbacks may come from a non-UI thread, so both the icon and the property
			// sheet are touched only inside this runnable.
			setTitleIcon(getEditorInput(), false);
			// The sheet is created lazily and may already be disposed when the runnable runs, so
			// both conditions are checked.
			if (_propertySheet != null
					&& !_propertySheet.getControl().isDisposed()) {
				_propertySheet.labelProviderChanged(null);
			}
		};
		runOnDisplayThread(r);
	}

	/**
	 * Not guaranteed to return non-null value; returned problem marker utils
	 * refers to this editor, or null if not available.
	 * 
	 * @return The problem marker utilities used to listener to this editor
	 */
	private ProblemMarkerUtils getProblemMarkerUtils() {
		// Use the problem marker utilities of the editor input's reconciler
		if (getEditorInput() instanceof POUEditorInput) {
			IReconcilingStrategy rec = ((POUEditorInput) getEditorInput())
					.getReconcilingStrategy();
			if (rec instanceof Reconciler) {
				return ((Reconciler) rec).getProblemMarkerUtils();
			}
		}
		return null;
	}

	/**
	 * Sets the image next to the editor tab: the global variables image from
	 * the item provider for an active project, otherwise the inactive image.
	 * 
	 * @param editor
	 * the editor input
	 * @param newProject
	 * if it is the new project wizard, don't add fancyful images!
	 */
	public void setTitleIcon(IEditorInput editor, boolean newProject) {
		// Assumes a POUEditorInput; the local image path is only used in the inactive branch.
		POU pou = ((POUEditorInput) editor).getPOU();

		String image = "";
		if (PermissionsUtils.isInActiveProject(pou) && !newProject) {
			image = "icons/global_editor.gif";
			// If the POU is not a GlobalVariablesImpl or the adapter is of another type, this
			// stays null and the title image is cleared.
			Image titleImage = null;
			// Fetch the image from resources using the item provider
			if (pou instanceof GlobalVariablesImpl) {
				ProgItemProviderAdapterFactory factory = 
					new ProgItemProviderAdapterFactory();
				
				Adapter adapter = factory.createGlobalVariablesAdapter();

				if (adapter instanceof GlobalVariablesItemProvider) {
					GlobalVariablesItemProvider globalItemProvider = 
						(GlobalVariablesItemProvider) adapter;
					
					Object url = globalItemProvider.getImage(pou);

					titleImage = ExtendedImageRegistry.getInstance().getImage(url);
				}
			}
			setTitleImage(titleImage);
			return;
		} else { // Use the inactive image for an inactive pou
			image = "icons/inactive_pou.gif";
			// An image that is not in the plugin's registry yields null, which also clears the
			// title image.
			Image titleImage = GlobalVarEditorPlugin.getDefault()
					.getImageRegistry().get(image);

			setTitleImage((titleImage));
		}
	}

	/**
	 * @return the code scanner
	 */
	public CommonTextEditorCodeScanner 
	  getCodeScanner() {
		
		GlobalVarEditorSourceViewerConfiguration config = 
			(GlobalVarEditorSourceViewerConfiguration) getSourceViewerConfiguration();
		
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config
				.getScanner();
		
		return codeScanner;
	}

	@Override
	/* @see com.dravera.pas.iec1131.gui.editor.A1131TextEditor#focusGained(
	 * org.eclipse.swt.events.FocusEvent)*/
	public void focusGained(FocusEvent e) {
		super.focusGained(e);
		POU pou = getPOU();

		// getPasProject must not return null for this POU, or the isActive call throws.
		if (PlatformLogicPlugin.getProjectManager().getPasProject(pou)
				.isActive()) {
			((Reconciler)getReconciler()).fancify(pou, (A1131TextEditor) getSite().getPart(), true);

			// Force the refresh of the properties view
			if (_propertySheet != null
					&& !_propertySheet.getControl().isDisposed()) {
				_propertySheet.labelProviderChanged(null);
			}
		}
	}

	/**
	 * Gives the editor focus on any property change.
	 * 
	 * @param event
	 * the event with the property value
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Calls super.setFocus directly so that any setFocus override in this class is bypassed.
		super.setFocus();
	}

	/**
	 * Forces an update of the title image and the property sheet labels.
	 */
	public void refreshEditorImage() {
		Collection<IMarker> markers = new ArrayList<IMarker>();
		// An empty collection is passed because markersUpdated ignores its argument and only
		// redraws the icon and labels.
		this.markersUpdated(markers);
	}

	protected void sanityCheckState(IEditorInput input) {
		// Don't do a sanity check for Global Variables
	}

	/**
	 * @return the text formatting strategy
	 */
	public SSPTextEditorFormattingStrategy getFormatStrategy() {

		return ((GlobalVarEditorSourceViewerConfiguration) getSourceViewerConfiguration())
				.getFormattingStrategy();
	}

	@Override
	public Object getAdapter(Class adapter) {
		if (EditorCollection.class.equals(adapter)) {
			return _editorCollection;
		}
		if (IEditorPart.class.equals(adapter)) {
			return this;
		}
		if (POU.class.equals(adapter)) {
			return getPOU();
		}
		if (IPropertySheetPage.class.equals(adapter)) {
			// Each request builds a new page and replaces the field, so only the latest page gets
			// label refreshes.
			_propertySheet = new TabbedPropertySheetPage(this);
			return _propertySheet;
		}
		return super.getAdapter(adapter);
	}

	/**
	 * see:<br>
	 * 
	 * @see A1131TextEditor
	 */
	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput) {
		// The argument is ignored; the POU always comes from this editor's own input.
		POUEditorInput input = (POUEditorInput) getEditorInput();
		POU pou = input.getPOU();
		return pou;
	}

	@Override
	/* @see org.eclipse.ui.texteditor.AbstractDecoratedTextEditor#dispose()*/
	public void dispose() {
		POUEditorInput input = (POUEditorInput) getEditorInput();
		POU pou = input.getPOU();

		// Stop listening for problem marker changes
		ProblemMarkerUtils pmu = getProblemMarkerUtils();
		if (pmu != null) {
			pmu.removeProblemMarkerListener(this, pou.getId(),
					EditorSections.GLOBAL_SECTION);
		}
		super.dispose();
	    ((POUEditorInput)getEditorInput()).dispose();
		// Cleared so that getAdapter returns null for EditorCollection after disposal.
		_editorCollection = null;
	}

	public String getEditorId() {
		return EDITOR_ID;
	}

	/**
	 * Must agree with EditorSections enumeration!
	 */
	public String getPouHalId() {
		// The returned id is the enum constant name, so renaming GLOBAL_SECTION changes this
		// value.
		return EditorSections.GLOBAL_SECTION.name();
	}

	public void handleListener(LineNumberChangeListener listener) {
		//nothing
	}

	protected List<String> getKeywords() {
		// A new provider is created on every call, which also refills the shared keyword map.
		return new GlobalVarCodeSyntaxProvider().getAllSyntax();
	}
}
