/*
 * Text editor for the type section of a POU, built on the shared IEC 1131 text editor. init
 * installs the source viewer configuration, the action resolver and the POU and project identity,
 * and attaches an EMF adapter so that a safety type change refreshes the title icon; dispose
 * detaches it again. Saving writes the POU comment and source, recomputes safety types, refreshes
 * the icons of every affected POU, clears the undo history and reports the names before and after
 * the save. The title icon depends on whether the POU's project is active and not new, and is
 * applied through runOnDisplayThread.
 */
package com.dravera.pas.iec1131.gui.editor.type.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider;
import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixRulerClickAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.gui.treehierarchy.actions.ReferenceTreeActions;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.saveas.ISaveableEditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.ITextViewerExtension6;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.texteditor.AbstractTextEditor;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TypeEditor extends A1131TextEditor implements PropertyChangeListener, ISaveableEditor {

  public static final String EDITOR_ID = EditorClassNames.TYPE_EDITOR;
  
  /**
   * Replaced by a new page on each IPropertySheetPage adapter request; refreshEditorImage and
   * focusGained use it only when it exists and its control is not disposed.
   */
  private TabbedPropertySheetPage _propertySheet;

  protected EditorCollection _editorCollection; 

  /**
   * Created and attached to the POU in init and removed in dispose; removal needs this same
   * instance.
   */
  private SafetyTypeAdapter _safetyTypeAdapter;
  
  public TypeEditor() {
	// This editor listens to its own property changes, and propertyChange only calls setFocus.
	addPropertyChangeListener(this);
    _editorCollection = new EditorCollection(this);
  }
  
  @Override
  protected void setPartName(String pouName) {
    super.setPartName(pouName);
  }
  
  @Override
  public void doSave(IProgressMonitor progressMonitor) {
    // Read before super.doSave, and this reference is the POU that every later step of the save
    // uses.
    POU pou = (POU) getPOU();

    super.doSave(progressMonitor);

    // save the corresponding Documentation object
    POUController.savePOUComment(pou);
    // Stores the whole document text of the editor input as the type section of the POU with this
    // id.
    POUController.savePOU(this, getEditorInput(), getDocumentProvider().getDocument(getEditorInput()).get(),  true, 
        ((POU) getPOU()).getId(), EditorSections.TYPE_SECTION);

    // Recomputing the safety type can change other POUs as well; each POU in the returned set has
    // the icon of its open editor refreshed.
    Set<POU> impactedPOUs = LogicUtils.updateSafetyTypeForPOU(pou);
    updateTheGUIIcons(impactedPOUs);

    updateVerticalRuler();

    // reset the undo manager after the save action has been completed
    ((ITextViewerExtension6) getAbstractSourceViewer()).getUndoManager().reset();

    // Read before ensureCorrectName runs, so notifyOfSave gets the name from before the save, the
    // name returned by ensureCorrectName and the display name afterwards.
    String pouNameBeforeSave = pou.getDisplayName();
    String pouNameInAst = LogicUtils.ensureCorrectName(pou);
    
    setPartName(pou.getDisplayName());
    
    PropertySheetRefresh.refreshPropsView(pou, false);

    LogicUtils.notifyLibraryOfUsedElements(new POU[]{pou});

    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
    LogicUtils.notifyOfSave(project, pouNameBeforeSave, pouNameInAst, pou.getDisplayName());
  }

  /**
   * An empty set updates nothing; each POU is handled independently by the private overload.
   */
  public void updateTheGUIIcons(Set<POU> pous){
    for(POU pou : pous) {
      updateTheGUIIcons(pou);
    }
  }

  private void updateTheGUIIcons(POU pou) {
    if (PlatformUI.isWorkbenchRunning()) {
      // A null reference means no editor is open for the POU, and getEditor(false) returns null
      // for an editor not yet restored; in both cases no icon changes.
      IEditorReference ref =  EditorController.getCurrentEditorRef(pou);

      if (ref!=null) {
        IEditorPart part = ref.getEditor(false);

        if (part!=null) {
          // POUs shown in a split editor update their icon through that editor; all others go
          // through that type editor's setTitleIcon, whose cast requires a POUEditorInput.
          if (part.getEditorInput() instanceof SplitEditorInput) {
            SplitEditorMain editor =(SplitEditorMain) ref.getEditor(false);

            if (editor != null) {
              editor.commonUpdateTitleIcon(pou, false, true);
            }
          } else if (part instanceof TypeEditor) {
            ((TypeEditor) part).setTitleIcon(part.getEditorInput(), false);
          }
        }
      }
    }
  }
  
  @Override
  public Image getTitleImage() {
    // Recomputes the icon on every call before returning the image, which is why SafetyTypeAdapter
    // calls this method only for that side effect; the check skips the work when no input is set.
    if (getEditorInput() != null) {
      setTitleIcon(getEditorInput(), false);
    }
    return super.getTitleImage();
  }

  @Override
  public void init(IEditorSite site, IEditorInput input) throws PartInitException {
    super.init(site, input);

    // init requires a POUEditorInput; any other input type fails here with a ClassCastException.
    POU pou = ((POUEditorInput) input).getPOU();
    TypeEditorSourceViewerConfiguration configuration = new TypeEditorSourceViewerConfiguration(
        new CommonEditorTextHover(this), this);
    setSourceViewerConfiguration(configuration);

    EditorHelper.initializeEditor(input, this, EditorSections.TYPE_SECTION);
    setActionResolver(new Iec1131ActionResolver(pou.getId(),
        this, EditorSections.TYPE_SECTION));

    setPOUAndProject(pou.getId(), pou.getProject());
    
    // The adapter stays attached to the POU while the editor is open so that a change to its safety type refreshes the
    // title icon.
    _safetyTypeAdapter = new SafetyTypeAdapter();
    pou.eAdapters().add(_safetyTypeAdapter);
    
  }

  @Override
  public void createPartControl(Composite parent) {
    IPreferenceStore store = this.getPreferenceStore();

    // The store can be null, in which case drag and drop keeps whatever setting it has.
    if(store != null) {
      // disable drag and drop
      store.setValue(AbstractTextEditor.PREFERENCE_TEXT_DRAG_AND_DROP_ENABLED, false);
    }
    super.createPartControl(parent);
  }

  /**
   * An active project that is not new gets the image the program item provider gives for the POU,
   * and the navigator view refreshes that POU; otherwise the inactive POU icon is used. For
   * example, an activation event passes false and shows the provider image, while a new-project
   * event passes true and always shows the inactive icon.
   */
  public void setTitleIcon(IEditorInput editor, boolean newProject) {
    POU pou = ((POUEditorInput) editor).getPOU();
    String image = "";
    Image titleImage = null;

    if (PermissionsUtils.isInActiveProject(pou) && !newProject) {

      // Only a ProgramItemProvider adapter yields an image; any other adapter leaves titleImage
      // null, so the current icon stays.
      ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();

      Adapter adapter = factory.createProgramAdapter();
      if (adapter instanceof ProgramItemProvider) {
        ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;

        Object url = programItemProvider.getImage(pou);
        titleImage = ExtendedImageRegistry.getInstance().getImage(url);

        IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
        // With no active window the navigator refresh is skipped, but the image computed above is
        // still applied.
        if (workbenchWindow != null) {
          IViewPart view = workbenchWindow.getActivePage()
              .findView("com.dravera.pas.platform.cnf.view");

          if (view != null) {
            // Assumes the view with this id is a CommonNavigator; update with null properties asks
            // the viewer to refresh the POU's label.
            CommonNavigator commonNavigator = (CommonNavigator) view;
            commonNavigator.getCommonViewer().update(pou, null);
          }
        }
      }
    } else {
      image = TypeEditorPlugin.INACTIVE_POU_ICON;
      titleImage = TypeEditorPlugin.getDefault().getImageRegistry().get(image);
    }

    // A null image from the provider or the image registry leaves the existing title image in
    // place.
    if (titleImage != null) {
      final Image tImage = titleImage;
      runOnDisplayThread(() -> setTitleImage(tImage));
    }
  }
  
  /**
   * Only notifications on the safety type feature of the interface model trigger an icon refresh;
   * all other changes to the POU are ignored.
   */
  private final class SafetyTypeAdapter extends AdapterImpl {
    
    @Override
    public void notifyChanged(Notification msg) {
      if (InterfaceModelPackage.eINSTANCE.getIMInterface_Safetytype().equals(msg.getFeature())) {
        getTitleImage();
      }
    }
  }

  public CommonTextEditorCodeScanner getCodeScanner() {
    // Both casts rely on the configuration installed in init still being in place.
    TypeEditorSourceViewerConfiguration config = (TypeEditorSourceViewerConfiguration) getSourceViewerConfiguration();
    CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();

    return codeScanner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    super.setFocus();
  }

  @Override
  protected void sanityCheckState(IEditorInput input) {
    // do nothing
  }

  @Override
  public SSPTextEditorFormattingStrategy getFormatStrategy() {
    return ((TypeEditorSourceViewerConfiguration) getSourceViewerConfiguration()).getFormattingStrategy();
  }

  @Override
  public Object getAdapter(@SuppressWarnings("rawtypes") Class adapterClass) {
    // The action classes in the last branch get a list holding only this editor rather than the
    // editor itself; unknown classes go to the superclass.
    if (EditorCollection.class.equals(adapterClass)) {
      return _editorCollection;
    } else if (IEditorPart.class.equals(adapterClass)) {
      return this;
    } else if (IPropertySheetPage.class.equals(adapterClass)) {
      // A new page is made on each request and replaces the previous reference, so later label
      // refreshes reach only the latest page.
      _propertySheet = new TabbedPropertySheetPage(this);
      return _propertySheet;
    } else if (OpenMarkerAction.class.equals(adapterClass)
      || EditorController.class.equals(adapterClass)
      || QuickFixRulerClickAction.class.equals(adapterClass)
      || ReferenceTreeActions.class.equals(adapterClass)
      || RefactorRenameAction.class.equals(adapterClass)) {
      ArrayList<Object> editors = new ArrayList<Object>();
      editors.add(this);
      return editors;
    }

    return super.getAdapter(adapterClass);
  }

  @Override
  public POU getPouFromEditorInput(IEditorInput editorInput) {
    POUEditorInput input = (POUEditorInput) getEditorInput();
    POU pou = input.getPOU();

    return pou;
  }

  @Override
  public void dispose() {
    // The adapter removal and the input disposal both read getEditorInput after super.dispose, so
    // the input must still be set at that point.
    super.dispose();
    ((POUEditorInput) getEditorInput()).getPOU().eAdapters().remove(_safetyTypeAdapter);
    ((POUEditorInput) getEditorInput()).dispose();
    // After this, a request for the EditorCollection adapter returns null.
    _editorCollection = null;
  }

  @Override
  public String getEditorId() {
    return EDITOR_ID;
  }

  @Override
  public String getPouHalId() {
    // Returns the name of the TYPE_SECTION enum constant.
    return EditorSections.TYPE_SECTION.name();
  }

  @Override
  public void handleListener(LineNumberChangeListener listener) {
    // do nothing here
  }

  @Override
  public void updateTitle(String pNewTitle) {
    setPartName(pNewTitle);
  }

  public void save() {
    doSave(new NullProgressMonitor());
  }

  @Override
  public void refreshEditorImage() {
    // The icon and the property sheet labels are refreshed in one runnable on the display thread;
    // the sheet is skipped if it was never created or its control is disposed.
    Runnable r = () -> {
      setTitleIcon(getEditorInput(), false);

      if (_propertySheet != null && !_propertySheet.getControl().isDisposed()) {
        _propertySheet.labelProviderChanged(null);
      }
    };

    runOnDisplayThread(r);
  }
  
  @Override
  protected List<String> getKeywords() {
    // A new syntax provider is built on every call.
    return new TypeEditorSyntaxProvider().getAllSyntax();
  }
	
	@Override
	public void focusGained(FocusEvent e) {
		super.focusGained(e);
		POU pou = (POU) getPOU();
		// Work happens only for a POU in the active project: property sheet labels are refreshed
		// and, when the input's reconciling strategy is a Reconciler, its fancify pass runs again
		// on this POU.
		if(PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
			
			if (_propertySheet != null && !_propertySheet.getControl().isDisposed()) {
				_propertySheet.labelProviderChanged(null);
			}
			IEditorInput typeEditorInput = getEditorInput();
			if (typeEditorInput instanceof POUEditorInput) {
				IReconcilingStrategy reconcilingStrategy = ((POUEditorInput) typeEditorInput).getReconcilingStrategy();
				if (reconcilingStrategy instanceof Reconciler) {
					((Reconciler) reconcilingStrategy).fancify(pou, this, true);
				}
			}
		}
	}
}
