/*
 * Builds a three-tab form editor for the bus configuration behind the editor input: a top-level
 * module tab, a per-F-module tab and an other-settings tab. The constructor maps this class's
 * declared methods by lowercased name. createPage looks up each PageDef's builder method in that
 * map, wraps it in a ProfisafeFormPage and builds the page at once, which invokes the method
 * reflectively. Once all pages exist, createPages connects a ProfisafeUiLogic to the shared
 * UiAdapterSupport and domain observables, primes the selection controls and routes the workbench
 * selection to whichever configured-module viewer has focus. Widgets are found through Tag lookups
 * keyed by the editor's ID, and dispose removes the listeners and tags registered here.
 */
package com.dravera.pas.profisafe.ui.view;

import static com.dravera.pas.device.utils.ui.SwtBuilder.CENTER;
import static com.dravera.pas.device.utils.ui.SwtBuilder.FILL;
import static com.dravera.pas.device.utils.ui.SwtBuilder.HEIGHT;
import static com.dravera.pas.device.utils.ui.SwtBuilder.HORIZONTALALIGNMENT;
import static com.dravera.pas.device.utils.ui.SwtBuilder.HORIZONTALSPAN;
import static com.dravera.pas.device.utils.ui.SwtBuilder.NUMCOLUMNS;
import static com.dravera.pas.device.utils.ui.SwtBuilder.PACK;
import static com.dravera.pas.device.utils.ui.SwtBuilder.TYPE;
import static com.dravera.pas.device.utils.ui.SwtBuilder.WIDTH;
import static com.dravera.pas.device.utils.ui.SwtBuilder.WIDTHHINT;
import static com.dravera.pas.device.utils.ui.SwtBuilder.layoutData;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.utils.ui.ErrorManagerMultiPage;
import com.dravera.pas.device.utils.ui.ObservableSignal;
import com.dravera.pas.device.utils.ui.SelectionProviderIntermediate;
import com.dravera.pas.device.utils.ui.SwtAdapterSupport;
import com.dravera.pas.device.utils.ui.SwtBuilder;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.device.utils.ui.UiAdapterSupport;
import com.dravera.pas.device.utils.ui.Warner;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profisafe.ui.Activator;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeDomainObservables;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiLogic;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiTags;
import com.dravera.pas.profisafe.ui.internal.resources.Messages;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Generic multi tab editor part for managing top level and F-Module configuration aspects.
 */
@SuppressWarnings("restriction")
public abstract  class ProfisafeEditor extends SharedHeaderFormEditor {

   
   /** Page definition for a one form tab. */
   public static class PageDef {
      /**
       * Tab label shown for the page.
       */
      public String title;
      /**
       * Name of the private page-builder method; createPage lowercases it and strips non-letters
       * before the lookup, so its case does not matter.
       */
      public String builderMethodName;
      
      public PageDef(String title, String builderMethodName) {
         this.title = title;
         this.builderMethodName = builderMethodName;
      }
      
      // Disable default constructor
      private PageDef() {}
   }

   /** Standard Pages of the editor. */
   public static final PageDef TOP_LEVEL_MODULE_CONFIGURATION = new PageDef(Messages.Tab_TopLevelModuleConfiguration, "topLevelModuleConfiguration");
   /**
    * The builder names match the private methods topLevelModuleConfiguration, fModuleConfiguration
    * and otherSettings; if one of those methods is renamed but its string is not, that tab becomes
    * an empty FormPage.
    */
   public static final PageDef F_MODULE_CONFIGURATION = new PageDef(Messages.Tab_FModuleConfiguration, "fModuleConfiguration");
   public static final PageDef OTHER_SETTINGS = new PageDef(Messages.Tab_OtherSettings, "otherSettings");

   /**
    * Static, so it is shared by every editor instance; lookups pass ID to keep each editor's
    * module-type list boxes apart. The list boxes carrying this tag form the exclusive-selection
    * groups set up in setupModuleTypeSelectionListboxesListeners.
    */
   private static Tag _moduleTypeSelectionTag = new Tag();
   
   /**
    * Gets the bus configuration in createPages and supplies the object from getTed on which the
    * context-menu actions are built; it is disposed in dispose.
    */
   private ProfisafeDomainObservables _profisafeModulesOb = new ProfisafeDomainObservables();
   
   /**
    * Getter for the {@link ProfisafeDomainObservables}.
    * @return Returns the observable of this editor.
    */
   public ProfisafeDomainObservables getProfisafeDomainObservables() {
      return _profisafeModulesOb;
   }
   
   /** Identifies the SWT controls and objects tagged by this editor. */
   final Integer ID = this.hashCode();

   /** UI adapter support for "profisafeUiObservables" implementations. */
   private UiAdapterSupport _uiObservables = new SwtAdapterSupport(ID);

   /** returns the UI adapter support for "profisafeUiObservables" implementations.
    * @return uiObservables */
   public UiAdapterSupport getUiObservables() {   return _uiObservables;   }

   /** Composite of the configuration details section on the other settings page. */
   protected Composite _configurationDetailsSectionComposite = null;
   

   /** Reference to the form to show header assets and execute actions covering all tab pages. */
   protected IManagedForm _headerProfisafeForm;
   
   /**
    * Shared by all three pages. The first ProfisafeFormPage to build its content creates it from
    * _headerProfisafeForm, every page builder's SwtBuilder and RedTextAndFormMessageWarner report
    * to it, and pageChange passes it the tab folder.
    */
   public ErrorManagerMultiPage _errorManagerMulti;   

   /**
    * Default constructor.
    */
   public ProfisafeEditor() {
      // Populate the map with the method names.
      for (Method m : ProfisafeEditor.class.getDeclaredMethods()) {
         // setAccessible lets ProfisafeFormPage invoke the private builder methods through
         // reflection.
         m.setAccessible(true);
         // Keys are the lowercased names of methods declared on ProfisafeEditor itself, not on
         // subclasses; overloads share one key, and the one put last replaces the others.
         methods.put(m.getName().toLowerCase(), m);
      }
      // Populate the page definitions
      pageDefs = Arrays.asList(TOP_LEVEL_MODULE_CONFIGURATION, F_MODULE_CONFIGURATION, OTHER_SETTINGS);
   }
   
   /** Modules logic incl. widget updater. */
   private ProfisafeUiLogic _uiLogic;
   
   /** Returns the modules UI logic.
    * @return modules logic. */
   public ProfisafeUiLogic getUiLogic() {
      return _uiLogic;
   }

    
   /* (non-Javadoc)
    * @see org.eclipse.ui.forms.editor.FormEditor#createPages()
    */
   @Override
   protected void createPages() {
      super.createPages();
      // Reads the bus configuration behind the editor input; each page builder and the drag
      // handler resolve it again in the same way.
      final ProfibusConfiguration _profibusConfiguration =  ProfibusDomainLogic.getProfibusConfiguration(getEditorInput());
      final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().
		     getPasProject(_profibusConfiguration);
	
		// The feature expression is evaluated once here with false as its default, and the result
		// feeds the Authorized flag that the UI logic observes; dragStart evaluates it again on
		// every drag.
		IAuthenticationService authenticationService =
				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		_uiObservables.observeFlag(ProfisafeUiTags.Authorized).setValue(isEnable);


      // Must run before ProfisafeUiLogic is built, because the logic receives these observables.
      _profisafeModulesOb.setProfibusConfiguration(_profibusConfiguration);
      // The select-all and delete actions were created by createContextMenuFor while
      // topLevelModuleConfiguration ran inside super.createPages, so both are non-null here;
      // building the pages after this line would hand the logic nulls.
      _uiLogic = new ProfisafeUiLogic(_uiObservables,_profisafeModulesOb, _selectAllAction, _deleteAction);
      
      // register the UI logic as listener for property changes and device type changes
      Activator.getDefault().addPropertyChangeListener( _uiLogic );
      // Both registrations are undone in dispose, with the same listener and the same event id
      // string.
      PasNotifier.getInstance().addListener(_uiLogic, "com.dravera.pas.device.logic.changedevicetype");
      
      // Local helper that puts a tagged control into its initial state and fires a selection
      // event, so its listeners compute their derived values before any user input.
      class SelectFirstItem {
    	    public void inList(Tag tag) {
    	    	// The lookup uses this editor's ID, so it finds only controls built by this
    	    	// instance.
    	    	Control c = (Control) tag.getTaggedObject(ID, Control.class);
    	        if (c instanceof Combo)
    	            ((Combo)c).select(0);  // select first item
    	        else if (c instanceof org.eclipse.swt.widgets.List) {
    	            ((org.eclipse.swt.widgets.List)c).select(0);  // select first item
    	        } 
    	        // The event is fired for any control type, so for the Spinners tagged
    	        // NumberOfModules and NumberOfSubmodules nothing is selected and only the
    	        // listeners run.
    	        c.notifyListeners(SWT.Selection, new Event());  // fire selection event
    	    }
      }
      
      SelectFirstItem selectFirstItem = new SelectFirstItem();

      // All five controls were built and tagged by the page builders during super.createPages, so
      // these lookups succeed only because they come after that call.
      selectFirstItem.inList(ProfisafeUiTags.InputModuleTypes);
      selectFirstItem.inList(ProfisafeUiTags.NumberOfModules);
      selectFirstItem.inList(ProfisafeUiTags.SelectedFModule);
      selectFirstItem.inList(ProfisafeUiTags.InputSubmoduleTypes);
      selectFirstItem.inList(ProfisafeUiTags.NumberOfSubmodules);
     
     
      // A single provider is given to the editor site; it forwards to the selection provider of
      // whichever configured-module viewer last gained focus.
      final SelectionProviderIntermediate selectionProvider = new SelectionProviderIntermediate();
      
      // Covers the virtual-module table on the first tab and the submodule grid on the second.
      for (Tag tag : Arrays.asList(ProfisafeUiTags.ConfiguredModules, ProfisafeUiTags.ConfiguredSubModules)) {
          this.getUiObservables().selectionProvider(tag).addSelectionChangedListener(new ProfisafeEditorSelectionChangedListener());
          this.getUiObservables().getTaggedControl(tag).addFocusListener(new ProfisafeEditorFocusListener(selectionProvider, tag));
      }
      
      // Replaces the viewer that createContextMenuFor installed as the site selection provider
      // during page creation.
      this.getEditorSite().setSelectionProvider(selectionProvider);
   }

   /**
    * Has the methods of this class mapped by method names in lower case to assist the PageBuilder tab creation phase.
    */
   Map<String, Method> methods = new HashMap<String, Method>();
   
   /**
    * Constant list of the page definitions.  So we can obtain the pageId given the PageDef.
    */
   List<PageDef> pageDefs;
   
   /** Number of virtual modules to be configured. */
   private Spinner _numberOfModules;

   /** 'Select all' global action. */
   private CommandActionHandler _selectAllAction;

   /** 'Delete' global action. */
   private CommandActionHandler _deleteAction;

   /**
    * Set by topLevelModuleConfiguration; otherSettings uses it too, which works because that tab
    * is built after the first one.
    */
   private Text configByteStringText ;
   
   /**
    * Creates the appropriate pages for the tab creation phase based on the needs of the specialization.
    * @param pagedef Definition of the page, naming the method used to create the form UI.
    * @return The page just created.
    */
   public IFormPage createPage(PageDef pagedef) {
	   
      try {
    	 String id = pagedef.builderMethodName;
         IFormPage page = null;
         // Example: "fModuleConfiguration" becomes "fmoduleconfiguration", the key the constructor
         // stored for the private method fModuleConfiguration. The stored keys are not stripped,
         // so only method names made up of letters alone can be found.
         String methodName = id.toLowerCase().replaceAll("[^a-zA-Z]", "");
         Method contentCreationMethod = methods.get(methodName);
         FormPage formPage;
         // Without a matching method the tab is still added, as a plain FormPage with no content.
         if (contentCreationMethod != null) {
            formPage = new ProfisafeFormPage(this, id, pagedef.title, contentCreationMethod);
         }
         else {
            formPage = new FormPage(this, id, pagedef.title);
         }
         // The tab position is the page's place in pageDefs; addPages adds the pages in that
         // order, so each index equals the current page count.
         addPage(pageDefs.indexOf(pagedef), formPage);
         // Building the part control runs createFormContent, and so the reflective builder method,
         // right now rather than when the tab is first shown.
         formPage.createPartControl(getContainer());
         // Binds the built control to the tab slot just added.
         setControl(formPage.getIndex(), formPage.getPartControl());
         return formPage;
      } catch (PartInitException e) {
         // A PartInitException from addPage is rethrown unchecked.
         throw new RuntimeException(e);
      }

   }
 
   /**
    * Set the active page to a given page index, yet checks the page count before.
    * @param pageIndex Page index to activate. 
    */
   public void setActivePageWithPageCountCheck (int pageIndex) {
	   // Only the upper bound is clamped: with three pages, 5 becomes 2, while a negative index is
	   // passed on unchanged.
	   int validatedPageIndex = pageIndex;
	   final int LAST_PAGE_INDEX = this.getPageCount() - 1;		   		   
	   if(pageIndex > LAST_PAGE_INDEX) validatedPageIndex = LAST_PAGE_INDEX;		   
	   super.setActivePage(validatedPageIndex); // trigger 'pageChange' 
   }

   public void setVisible(IFormPage page, boolean visible) {
 
   }
   
   // ------------------ Editor Pages ------------------------
   
   /**
    * Create forms, one per tab using the method page of the properly defined builderMethodName.
    */
   @Override
   protected void addPages() {
         
      // Called from super.createPages; all three tabs are built here before createPages goes on to
      // create the UI logic.
      for (PageDef pagedef : pageDefs) {
         createPage(pagedef);
      }
   }
 
   @Override
   protected void pageChange(int newPageIndex) {
	  // While the pages are being created, _uiLogic is still null because it is set only after
	  // super.createPages returns, so the guard skips the button and menu update for those early
	  // page changes.
	  super.pageChange(newPageIndex);
      if (_uiLogic != null) {
    	 _uiLogic.updateButtonsAndMenuState(getActivePage());
         getActionBarContributor().getActionBars().updateActionBars();
     	 
      }
	  // On every tab change, the tab folder of the active editor is handed to the shared error
	  // manager.
	  ProfisafeEditor  pe = (ProfisafeEditor)getActiveEditor(); 
	  CTabFolder ctf = (CTabFolder) pe.getContainer();
	  this._errorManagerMulti.menageSwitchingTabs(ctf);
  }
  
   private EditorActionBarContributor getActionBarContributor() {
	  return (EditorActionBarContributor)getEditorSite().getActionBarContributor();
   }
   
   // --------------------------- PageBuilders ----------------------------
   
   
 
   /**
    * Populate the content area for the Simple Editing tab.
    * @param managedForm The ManagedForm the controls will be added to.
    */
    private void topLevelModuleConfiguration(IManagedForm managedForm) {
 
      final FormToolkit toolkit = managedForm.getToolkit();
      final Composite body = managedForm.getForm().getBody();
      final ProfibusConfiguration _profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(getEditorInput());
      
      // The header title depends on whether the device supports the safety profile; each of the
      // three builders computes the same title from the same configuration.
      boolean deviceSupportsProfisafe = ProfibusDomainLogic.deviceSupportsProfisafe(ProfibusDomainLogic.getDevice(_profibusConfiguration));        
      
      
      if (deviceSupportsProfisafe) {
          setEditorPageTitle(_headerProfisafeForm, Messages.Title_ProfiDPsafe);        
      } else {        
          setEditorPageTitle(_headerProfisafeForm, Messages.Title_ProfiDP);        
      }
      
      body.setLayout(new FillLayout());
      // The builder is tied to this editor's ID, so the controls it tags are found by the lookups
      // in createPages and in the UI logic.
      final SwtBuilder builder = new SwtBuilder(managedForm, ID);
      builder.setSwtManager(_errorManagerMulti);
      
      // Vertical, packed, filling row layout for the whole tab; the containers that follow are
      // added inside it.
      Composite overallComposite = (Composite) builder.add(Composite.class, body, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true), FILL(true)), CENTER(false));

      //**************** Composite for BYTE Order Group
      FillLayout fillLayout = new FillLayout();
      // The byte-order and cycle-time sections sit side by side in this fill-layout composite, 6
      // pixels from its edges and 10 pixels apart.
      fillLayout.marginWidth = 6;
      fillLayout.spacing = 10;
      
      builder.add(Composite.class, fillLayout);
      //********** Other settings Composite Label and button ************* 
      builder.add(Section.class, Messages.Other_Label_ByteOrder, Section.TITLE_BAR);

      //********** Other settings Creation of composite
      builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), FILL(true), PACK(true)));
      
      // The two radio buttons share one parent composite, so SWT keeps exactly one of them
      // selected.
      builder.add(Button.class, SWT.RADIO, Messages.Other_Button_BigEnd, ProfisafeUiTags.BigEndian);
      builder.add(Button.class, SWT.RADIO, Messages.Other_Button_LittleEnd, ProfisafeUiTags.LittleEndian);
      
      // These two end calls close the radio-button composite and the byte-order section.
      builder.end();
      builder.end();
      
      //************************** Complete Byte Order Group ****************


      //**************** Composite for CYCLE Time Group      
      builder.add(Section.class, Messages.Other_Label_CycleTime, Section.TITLE_BAR);
      
      builder.add(Composite.class, builder.layout(GridLayout.class, NUMCOLUMNS(2)), FILL(true), PACK(true));
      
      // The checkbox spans both grid columns and starts checked when the configuration has
      // automatic cycle-time calculation enabled; otherwise it keeps its default unchecked state.
      Button setCycleTimeToAuto = (Button) builder.add(Button.class, SWT.CHECK, layoutData(GridData.class, HORIZONTALSPAN(2)), Messages.Other_Button_SetCycleTimeToAuto, ProfisafeUiTags.SetCycleTimeToAuto);
      if(_profibusConfiguration.isAutoCalcCycleTimeEnabled()) 
      setCycleTimeToAuto.setSelection(true);
      
      builder.add(Label.class, Messages.Other_Field_CycleTime);
      
      {
         Text cycleTimeText = (Text) builder.add(Text.class, ProfisafeUiTags.CycleTime, RedTextAndFormMessageWarner.class, layoutData(GridData.class, WIDTHHINT(40)), SWT.BORDER | SWT.SINGLE);
         
         // Cycle-time input is limited to 7 characters.
         cycleTimeText.setTextLimit(7);
      }
      // Complete CYCLE TIME Group
      builder.end();
      builder.end();
      builder.end();
      
      Button addModule;
      
      // Top level configuration
      builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.HORIZONTAL), FILL(true), PACK(true)));
      
      builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), FILL(true), PACK(true)));
      {
         builder.add(Section.class, Messages.TopLevel_TitleBar, Section.TITLE_BAR);
         
         {
            builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.HORIZONTAL), PACK(true)));
            {
               // Input Modules
               builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));
               {
                  builder.add(Label.class, ProfisafeUiTags.InputModuleTypesLabel, Messages.TopLevel_List_IModules);
                  {
                     // Each of the three module-type lists carries _moduleTypeSelectionTag besides
                     // its own tag, which puts it in the exclusive-selection group wired up at the
                     // end of this method.
                     builder.add(org.eclipse.swt.widgets.List.class, SWT.BORDER, ProfisafeUiTags.InputModuleTypes, _moduleTypeSelectionTag , layoutData(RowData.class, WIDTH(60), HEIGHT(105)));                  
                  }
                  builder.end();
               }
               
               // Output Modules
               builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));
               {
                  builder.add(Label.class, ProfisafeUiTags.OutputModuleTypesLabel, Messages.TopLevel_List_OModules);
                  {
                     builder.add(org.eclipse.swt.widgets.List.class, SWT.BORDER, ProfisafeUiTags.OutputModuleTypes, _moduleTypeSelectionTag , layoutData(RowData.class, WIDTH(60), HEIGHT(105)));                  
                  }
                  builder.end();
               }
               
               // Failsafe Modules
               builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true), FILL(false)));
               {
                  builder.add(Label.class, ProfisafeUiTags.FailsafeModuleTypesLabel, Messages.TopLevel_List_FModules);
                  {
               	     // Unlike the input and output lists, which are 60 pixels wide, the failsafe
               	     // list has no width set.
               	     builder.add(org.eclipse.swt.widgets.List.class, SWT.BORDER, ProfisafeUiTags.FailsafeModuleTypes, _moduleTypeSelectionTag , layoutData(RowData.class, HEIGHT(105)));
                  }
                  builder.end();
               }
               
               // Two-column grid: each label is followed by its field in the right-hand column.
               Composite addModuleComposite = (Composite) builder.add(Composite.class, builder.createGridLayout(2));
               {
                  builder.add(Label.class, ProfisafeUiTags.NumberOfModulesLabel, Messages.TopLevel_Field_NumModulesReq);
                  {
                     // Built directly rather than through the builder, so it is tagged by hand
                     // below; its minimum is 1.
                     _numberOfModules = new Spinner(addModuleComposite, SWT.BORDER);
                     _numberOfModules.setMinimum(1);
                     GridData noGridData = new GridData();
                     noGridData.horizontalAlignment= SWT.RIGHT;
                     _numberOfModules.setLayoutData(noGridData);
                     
                     Tag.tag(ID, _numberOfModules, ProfisafeUiTags.NumberOfModules);
                     // The upper bound comes from the configuration's module limit.
                     _numberOfModules.setMaximum(_profibusConfiguration.getMaxModules());
                  }

                  
                  builder.add(Label.class, ProfisafeUiTags.NumberOfElementsLabel, Messages.TopLevel_Field_NumElementsReq);
                  {
                     // Read-only combo offering 2 through 64 elements in powers of two, preset to
                     // "2".
                     builder.add(Combo.class, SWT.DROP_DOWN | SWT.READ_ONLY, ProfisafeUiTags.NumberOfElements, Arrays.asList("2", "4", "8", "16", "32", "64"), "2", layoutData(GridData.class, HORIZONTALALIGNMENT(SWT.RIGHT)));
                  }
                  builder.add(Label.class, ProfisafeUiTags.BytesRequiredLabel, Messages.TopLevel_Field_NumBytesReq);
                  
                  // Display-only right-aligned field, 25 pixels wide, added directly to the grid
                  // composite and tagged by hand.
                  Text noOfBytesReq = new Text(addModuleComposite, SWT.RIGHT | SWT.READ_ONLY);
                  GridData sizeGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
                  sizeGridData.widthHint = 25;
                  noOfBytesReq.setLayoutData(sizeGridData);
                  Tag.tag(ID, noOfBytesReq, ProfisafeUiTags.BytesRequired);
                  
                  RedTextAndFormMessageWarner warnerNoOfBytes = new RedTextAndFormMessageWarner(noOfBytesReq , _errorManagerMulti);
                  // The warner shares the BytesRequired tag with the text it colours, so both are
                  // reached through the one tag.
                  Tag.tag(ID, warnerNoOfBytes, ProfisafeUiTags.BytesRequired);
                  // A label of two line breaks fills the left column, so the Add button lands in
                  // the right column, lower down.
                  builder.add(Label.class,"\n\n");
                  addModule = (Button) builder.add(Button.class, Messages.TopLevel_Button_Add, ProfisafeUiTags.AddModule);
                  GridData addGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
                  // The Add button is right-aligned with an 83-pixel width hint.
                  addGridData.widthHint = 83;
                  addModule.setLayoutData(addGridData);
                  
               }
               builder.end();
            }
            builder.end();
            
         }
         builder.end();
         
         builder.add(Section.class, Messages.TopLevel_Title_AvailableBytes, Section.TITLE_BAR);
         {
            // The received and sent byte counts follow the bytes-required pattern: a read-only,
            // 25-pixel, right-aligned text plus a RedTextAndFormMessageWarner that shares its tag.
            Composite parentBytes = (Composite) builder.add(Composite.class, builder.createGridLayout(2));
           
			builder.add(Label.class, ProfisafeUiTags.AvailableReceiveBytesLabel,Messages.TopLevel_Field_ReceiveData);
				Text receiveData = new Text(parentBytes, SWT.RIGHT
						| SWT.READ_ONLY);
				GridData receiveGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
				receiveGridData.widthHint = 25;
				receiveData.setLayoutData(receiveGridData);
				Tag.tag(ID, receiveData, ProfisafeUiTags.AvailableReceiveBytes);
				RedTextAndFormMessageWarner warnerReceive = new RedTextAndFormMessageWarner(receiveData, this._errorManagerMulti);
				Tag.tag(ID, warnerReceive, ProfisafeUiTags.AvailableReceiveBytes);
			
            
			builder.add(Label.class, ProfisafeUiTags.AvailableSendBytesLabel, Messages.TopLevel_Field_SendData);
				Text sendData = new Text(parentBytes, SWT.RIGHT
						| SWT.READ_ONLY);
				GridData sendGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
				sendGridData.widthHint = 25;
				sendData.setLayoutData(sendGridData);
				Tag.tag(ID, sendData, ProfisafeUiTags.AvailableSendBytes);
				Warner warnerSend = new RedTextAndFormMessageWarner(sendData, this._errorManagerMulti);
				Tag.tag(ID, warnerSend, ProfisafeUiTags.AvailableSendBytes);
            
            builder.end();
         }
         builder.end();
         
         builder.add(Section.class, Messages.TopLevel_Title_AvailableModules, Section.TITLE_BAR);
         {
            // The standard and failsafe module counts use the same text-plus-warner pattern.
            Composite compositeModules = (Composite) builder.add(Composite.class, builder.createGridLayout(2));
           
			builder.add(Label.class, ProfisafeUiTags.AvailableStandardModulesLabel,Messages.TopLevel_Field_StandardModules);
				Text standardModules = new Text(compositeModules, SWT.RIGHT
						| SWT.READ_ONLY);
				GridData standardGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
				standardGridData.widthHint = 25;
				standardModules.setLayoutData(standardGridData);
				Tag.tag(ID, standardModules, ProfisafeUiTags.AvailableStandardModules);
				Warner warnerStandard = new RedTextAndFormMessageWarner(standardModules, this._errorManagerMulti);
				Tag.tag(ID, warnerStandard, ProfisafeUiTags.AvailableStandardModules);

			
            
			builder.add(Label.class, ProfisafeUiTags.AvailableFailsafeModulesLabel, Messages.TopLevel_Field_FModules);
				Text failsafeModules = new Text(compositeModules, SWT.RIGHT
						| SWT.READ_ONLY);
				GridData failsafeGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
				failsafeGridData.widthHint = 25;
				failsafeModules.setLayoutData(failsafeGridData);
				Tag.tag(ID, failsafeModules, ProfisafeUiTags.AvailableFailsafeModules);
				Warner warnerFailsafe = new RedTextAndFormMessageWarner(failsafeModules, this._errorManagerMulti);
				Tag.tag(ID, warnerFailsafe, ProfisafeUiTags.AvailableFailsafeModules);
            
         }
         builder.end();
         
      }
      builder.end();
      builder.end();
      
      
      // Second column of the tab: the configured virtual-module table with its Delete button.
      builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), FILL(false), PACK(false)));
      {
         builder.add(Section.class, Messages.TopLevel_Title_ConfVirtualModules, Section.TITLE_BAR);
         {
            builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true), FILL(false)));
            // Multi-selection table, 255 pixels high; the builder keeps a TableViewer for it,
            // which getViewer returns below.
            Table virtualModulesTable = (Table) builder.add(Table.class, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL, ProfisafeUiTags.ConfiguredModules,
               layoutData(RowData.class, HEIGHT(255)));
            
            Button deleteModule = (Button) builder.add(Button.class, Messages.TopLevel_Button_Delete, ProfisafeUiTags.DeleteModule);
            builder.end();
            
            TableViewer v = (TableViewer) builder.getViewer(ProfisafeUiTags.ConfiguredModules);
            
            Table tbl = (Table) v.getControl();
  	
            v.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

            // Also creates the select-all and delete actions that createPages later hands to
            // ProfisafeUiLogic.
            createContextMenuFor(v);
            
  		
            // Two columns: virtual slot at 100 pixels and module at 200 pixels.
            TableViewerColumn column = new TableViewerColumn( v, SWT.NONE );
            column.getColumn().setWidth( 100 );
            column.getColumn().setText( Messages.TopLevel_Column_VirtualSlot );

            column = new TableViewerColumn( v, SWT.NONE );
            column.getColumn().setWidth( 200 );
            column.getColumn().setText( Messages.TopLevel_Column_Module );
            v.getTable().setHeaderVisible( true );


            //
            // Drag & Drop Support
            // 
            int dndOperations = DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_LINK;
            // Items are dragged through LocalTransfer; move, copy and link are all offered.
            Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };

            v.addDragSupport( dndOperations, transfers, new ViewerDragAdapter( v ) {

               /**
                * Starts the drag only if the user may edit the project.
                */
               @Override
               public void dragStart( DragSourceEvent event ) {
            	   
            	   final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().
            			                                getPasProject(_profibusConfiguration);
            	   
            		IAuthenticationService authenticationService =
            				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
            		boolean canEdit = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
             	   // Without the edit right, doit is set to false and the drag is cancelled before
             	   // it starts.
             	   if(!canEdit){
             	      event.doit = false;
             	   }
             	   if(canEdit){
            	   super.dragStart(event);
            	   	
                  // The selection is also published to LocalSelectionTransfer, but only while the
                  // ProjectActive flag is true.
                  if( (Boolean)ProfisafeEditor.this.getUiObservables().observeFlag( ProfisafeUiTags.ProjectActive).getValue() ) {
  
                     IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
                     LocalSelectionTransfer.getTransfer().setSelection(selection);
  
                  } 
            	   } 
               }
            });

            // Drops are handled by ProfibusModulesTableItemDropAdapter, which receives the UI
            // observables.
            v.addDropSupport( dndOperations, transfers, new ProfibusModulesTableItemDropAdapter( v, getUiObservables() ) );
         
            
            
            // Forward the button presses to the UI logic
            addModule.addSelectionListener(new SelectionListener() {
               // Add does not call the logic directly; it sets the AddModule signal, which the
               // observing logic acts on.
               @Override
               public void widgetSelected(SelectionEvent e) {
                  ((ObservableSignal)ProfisafeEditor.this._uiObservables.observe(ProfisafeUiTags.AddModule)).set();
               }
               @Override
               public void widgetDefaultSelected(SelectionEvent arg0) {
               }
            });

            // Delete calls the logic directly, as the context-menu delete action does; _uiLogic is
            // still null while this page is built, but it is set before the user can click.
            deleteModule.addSelectionListener(new SelectionListener() {

               @Override
               public void widgetSelected(SelectionEvent e) {
                  ProfisafeEditor.this._uiLogic.deleteModule();
               }
               @Override
               public void widgetDefaultSelected(SelectionEvent arg0) {}

            });

            // The controls collected by this builder are searched for the module-type tag, which
            // groups the input, output and failsafe lists of this tab.
            setupModuleTypeSelectionListboxesListeners(builder.getControls());

         }
         builder.end();
         
         
      }
      builder.end();
      builder.end();
      
	  // Collapsible section with a description line that holds the configuration byte string.
	  final Section slaveDetailsSection = (org.eclipse.ui.forms.widgets.Section) builder.add(org.eclipse.ui.forms.widgets.Section.class, 
				Messages.ByteStringSectionTitle, Section.TITLE_BAR | Section.TWISTIE | Section.DESCRIPTION);

		slaveDetailsSection.setDescription(Messages.ByteStringSectionDescription);
		builder.add(Composite.class, builder
				.createGridLayout(1));
		
		
		configByteStringText = (Text) builder.add(Text.class, ProfisafeUiTags.ByteStringSection, "",
						SWT.RESIZE | SWT.WRAP | SWT.BORDER
								| SWT.MULTI | SWT.V_SCROLL,
						layoutData(GridData.class, HORIZONTALALIGNMENT(SWT.FILL)));
		
		// Replaces the layout data passed to the builder: fill both ways, take extra horizontal
		// space, 60 pixels high and 200 wide.
		GridData defaultTextGD = new GridData(SWT.FILL, SWT.FILL,true, false);
		defaultTextGD.heightHint = 60;
		defaultTextGD.widthHint = 200;
		configByteStringText.setLayoutData(defaultTextGD);
		// Display only: the user can select and copy the text but not type into it.
		configByteStringText.setEditable(false);
		configByteStringText.setData("name", "--++--");
		// Gaining focus selects the whole string for copying; losing focus collapses the selection
		// to the start.
		configByteStringText.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				configByteStringText.setSelection(0);
			}
			public void focusGained(FocusEvent e) {
				configByteStringText.selectAll();
			}
		});
		builder.end();
		builder.end();
		// An empty INFORMATION message is registered for the text and then all messages are
		// removed, so the form header ends up showing no messages.
		managedForm.getMessageManager().addMessage(configByteStringText, "",
				null, IMessageProvider.INFORMATION);

		managedForm.getMessageManager().removeAllMessages();
		
		// On every paint, the scroll rate of the nearest enclosing ScrolledForm is set again.
		overallComposite.addPaintListener(new PaintListener(){
			
		public void paintControl(PaintEvent e) {
			
		  DeviceUiUtils.setScrollRateOnFirstParentOfClass(overallComposite, ScrolledForm.class);	
		} 
		
	  });	
	}

   
   /**
    * Defined standard 'Select All' action. 
    * @return 'Select All' action.
    */
   public CommandActionHandler getSelectAllAction() {
      return _selectAllAction;
   }
   
   
   /**
    * Defined standard 'Delete' action. 
    * @return 'Delete' action.
    */
   public CommandActionHandler getDeleteAction() {
      return _deleteAction;
   }
   
   
   /**
    * Creates the context menu of the viewer and registers it with the workbench so it
    * cooperates with the global menu.
    * 
    * @param viewer JFace viewer to show the menu.
    */
   public void createContextMenuFor(StructuredViewer viewer) {
  	  // Pop-up menu with an "additions" separator, where other contributions can be placed.
  	  MenuManager contextMenu = new MenuManager("#PopUp");
  	  contextMenu.add(new Separator("additions"));

  	  // Select all global action
       _selectAllAction = new CommandActionHandler(_profisafeModulesOb.getTed()) {
          @SuppressWarnings("synthetic-access")
          @Override
          public void run() {
        	  // _uiLogic is null while the page is being built, but it is set before the menu can
        	  // run this action.
        	  _uiLogic.selectAllVirtualModules();
          }
       };
       _selectAllAction.setText(WorkbenchMessages.Workbench_selectAll);
  	  contextMenu.add(_selectAllAction);
  	  
  	  // Delete global action
        _deleteAction = new CommandActionHandler(_profisafeModulesOb.getTed()) {
           @SuppressWarnings("synthetic-access")
           @Override
           public void run() {
              _uiLogic.deleteModule();
           }
        };

        _deleteAction.setText(WorkbenchMessages.Workbench_delete);
        contextMenu.add(_deleteAction);
   
  	  // Add Menu to the viewer and register it.
      Menu menu = contextMenu.createContextMenu(viewer.getControl());
  	  viewer.getControl().setMenu(menu);
  	  // The UnwrappingSelectionProvider lets contributions to the registered menu see the viewer's
  	  // selection unwrapped.
  	  this.getSite().registerContextMenu(contextMenu, new UnwrappingSelectionProvider(viewer));
  	  // Replaced later in createPages by the focus-driven intermediate provider.
  	  this.getEditorSite().setSelectionProvider(viewer);
  	        
   }


   /**
    * Populate the tab content per F-Module.
    * @param managedForm The ManagedForm the controls will be added to.
    */
 
   private void fModuleConfiguration(IManagedForm managedForm) {
      
      final FormToolkit tk = managedForm.getToolkit();
      final Composite body = managedForm.getForm().getBody();
      final ProfibusConfiguration _profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(getEditorInput());
      boolean deviceSupportsProfisafe = ProfibusDomainLogic.deviceSupportsProfisafe(
              ProfibusDomainLogic.getDevice(_profibusConfiguration));
      
      if (deviceSupportsProfisafe) {
          setEditorPageTitle(_headerProfisafeForm, Messages.Title_ProfiDPsafe);        
      } else {        
          setEditorPageTitle(_headerProfisafeForm, Messages.Title_ProfiDP);        
      }
      
      body.setLayout(new FillLayout());
      final SwtBuilder builder = new SwtBuilder(managedForm, ID);
      builder.setSwtManager(_errorManagerMulti);
      
      
      Composite overallComposite = (Composite) builder.add(Composite.class, body, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true), FILL(true)), CENTER(false));
      
      // Top row: a label and the read-only combo of the failsafe modules to configure.
      Composite typeList = (Composite) builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.HORIZONTAL), FILL(true), PACK(true)), CENTER(false));
       
      builder.add(Label.class, Messages.FMod_Label_SelectedFModule);
      
      // List of failsafe modules 
      {

          // createPages selects the first entry here and fires its selection event.
          builder.add(Combo.class, SWT.BORDER | SWT.READ_ONLY, ProfisafeUiTags.SelectedFModule);
      }      
      
      builder.end();
      
      Composite standAndFailsafe = (Composite) builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.HORIZONTAL), FILL(true), PACK(false)), CENTER(false));
   
      Button addSubModule;
       
       builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), FILL(true), PACK(true)));
       {
          builder.add(Section.class, Messages.FMod_Title_SelectionPROFIModules, Section.TITLE_BAR);
          {
             builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.HORIZONTAL), PACK(true)));
             {
                // Input Modules
	             builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));
	             {
	                builder.add(Label.class, Messages.FMod_List_IModules);
	                {
	                   // Both submodule type lists carry _moduleTypeSelectionTag; their "name"
	                   // data makes a double-click add a submodule rather than a module.
	                   builder.add(org.eclipse.swt.widgets.List.class, SWT.BORDER ,ProfisafeUiTags.InputSubmoduleTypes, _moduleTypeSelectionTag );
	                }
	                builder.end();
	             }
	            
	             // Output Modules
	             builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true)));
	             {
	               builder.add(Label.class, Messages.FMod_List_OModules);
	               {
	                   builder.add(org.eclipse.swt.widgets.List.class, SWT.BORDER , ProfisafeUiTags.OutputSubmoduleTypes, _moduleTypeSelectionTag );
	               }
	               builder.end();
	            }
             
	            Composite addModuleComposite = (Composite) builder.add(Composite.class, builder.createGridLayout(2));
	            {
	            	
	            	builder.add(Label.class, Messages.FMod_Field_NumBytesReq);
	               
	            	// Same display-only text-plus-warner pattern as on the first tab, tagged
	            	// BytesRequiredSubmodules.
	            	Text noOfBytesReq = new Text(addModuleComposite, SWT.RIGHT | SWT.READ_ONLY);
	                GridData sizeGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
	                sizeGridData.widthHint = 25;
	                noOfBytesReq.setLayoutData(sizeGridData);
	                Tag.tag(ID, noOfBytesReq, ProfisafeUiTags.BytesRequiredSubmodules);
	                
	                RedTextAndFormMessageWarner warnerNoOfBytes = new RedTextAndFormMessageWarner(noOfBytesReq , _errorManagerMulti);
	                Tag.tag(ID, warnerNoOfBytes, ProfisafeUiTags.BytesRequiredSubmodules);
	                
	               builder.add(Label.class, Messages.FMod_Field_NumModules);
	               {
	                   // The submodule count has a minimum of 1; the maximum of 8 set first is
	                   // then replaced by the configuration's module limit.
	                   Spinner numberOfSubmodules = new Spinner(addModuleComposite, SWT.BORDER);
	                   numberOfSubmodules.setMinimum(1);
	                   numberOfSubmodules.setMaximum(8);
	                   Tag.tag(ID, numberOfSubmodules, ProfisafeUiTags.NumberOfSubmodules);
	                   numberOfSubmodules.setMaximum(_profibusConfiguration.getMaxModules());
	               }
	     
	               addSubModule = (Button) builder.add(Button.class, Messages.FMod_Button_Add, ProfisafeUiTags.AddSubModule);
	            }
	            builder.end();
             
             
             }
             builder.end();
          }
          builder.end();
       
          builder.add(Section.class, Messages.FMod_Title_Addressing, Section.TITLE_BAR);
          {
             
             // Addressing section, 256 pixels wide.
             builder.add(Composite.class, builder.createGridLayout(2),layoutData(RowData.class, WIDTH(256)));
             {
             
              builder.add(Label.class, Messages.FMod_Field_ProfisafeAddress);
               {
               // Address field with a 32-pixel width hint and a RedTextAndFormMessageWarner.
               Text profisafeAddressText = (Text) builder.add(Text.class, ProfisafeUiTags.PROFIsafeAddress, RedTextAndFormMessageWarner.class, layoutData(GridData.class, WIDTHHINT(32)));
               }
             }
             builder.end();
          
          }
          builder.end();
       }
       builder.end();
       
       // Second row of the tab holds the configured-submodule grid.
       builder.add(Composite.class, new RowLayout());
       {
          builder.add(Section.class, Messages.FMod_Table_ConfVirtMods, Section.TITLE_BAR);
          {
             builder.add(Composite.class, builder.layout(RowLayout.class, TYPE(SWT.VERTICAL), PACK(true), FILL(false)));
             {
                // Nebula Grid of submodules, 335 pixels high; createPages makes it the source of
                // the workbench selection while it has focus.
                Grid grid = (Grid) builder.add(Grid.class, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, ProfisafeUiTags.ConfiguredSubModules,
                   layoutData(RowData.class, HEIGHT(335)));
                
               // The toolkit's inactive background colour is tagged so that other code can look it
               // up under FixedSubmoduleColour.
               final Color color = tk.getColors().getInactiveBackground();
               Tag.tag(ID, color, ProfisafeUiTags.FixedSubmoduleColour);
               // The sub-module Add button only sets the AddSubModule signal.
               addSubModule.addSelectionListener(new SelectionListener() {
                  @Override
                  public void widgetSelected(SelectionEvent e) {
                     ((ObservableSignal)ProfisafeEditor.this._uiObservables.observe(ProfisafeUiTags.AddSubModule)).set();
                  }
                  @Override
                  public void widgetDefaultSelected(SelectionEvent arg0) {
                  }
               
               });
            
               // Three 100-pixel columns: subslot, submodule and byte index.
               grid.setHeaderVisible(true);
               GridColumn column = new GridColumn(grid, SWT.NONE); 
               column.setText(Messages.FMod_Column_Subslot);
               column.setWidth(100);
               GridColumn submoduleColumn = new GridColumn(grid, SWT.NONE); 
               submoduleColumn.setText(Messages.FMod_Column_Submodule);
               submoduleColumn.setWidth(100);
               GridColumn byteIndexColumn = new GridColumn(grid, SWT.NONE); 
               byteIndexColumn.setText(Messages.FMod_Column_ByteIndex);
               byteIndexColumn.setWidth(100);
               
               // --------- setup listeners for single click selection
               
               setupModuleTypeSelectionListboxesListeners(builder.getControls());
             }
          }
       }
       // Tags the page container only if nothing is tagged under that name for this ID yet, so an
       // earlier tag is kept.
       if (ProfisafeUiTags.FailsafeModuleConfiguration.getTaggedObject(ID) == null) {
           Tag.tag(ID, managedForm.getContainer(), ProfisafeUiTags.FailsafeModuleConfiguration);
        }
       overallComposite.addPaintListener(new PaintListener(){
			
    	   public void paintControl(PaintEvent e) {
    		 
    		  DeviceUiUtils.setScrollRateOnFirstParentOfClass(overallComposite, ScrolledForm.class);	
    	} 
     })	;
  }

   private void setupModuleTypeSelectionListboxesListeners(final Collection<Control> controls) {
	// Collects the List widgets among the given controls that carry the module-type tag for this
	// editor; the handlers below close over this set.
	final Set<org.eclipse.swt.widgets.List> listBoxes = _moduleTypeSelectionTag.taggedObjects(ID, controls);
      
	for (final org.eclipse.swt.widgets.List listBox : listBoxes) {
	         
            listBox.addMouseListener(new MouseListener() {
            
               @Override
               public void mouseDown(MouseEvent e) {
                  
               }
               @Override
               public void mouseDoubleClick(MouseEvent e) {
            	  // A double-click on a list whose "name" data is neither "OutputSubmoduleTypes"
            	  // nor "InputSubmoduleTypes" raises AddModule, just as pressing Add does.
            	  if(!(listBox.getData("name").equals("OutputSubmoduleTypes") ||
            	       listBox.getData("name").equals("InputSubmoduleTypes"))) {
                  ((ObservableSignal)ProfisafeEditor.this._uiObservables.observe(ProfisafeUiTags.AddModule)).set();
            	  } else {
	                   // Submodule lists raise AddSubModule only while that button's enablement
	                   // flag is true, so a double-click cannot add what the disabled button would
	                   // not.
	                   if((Boolean)ProfisafeEditor.this._uiObservables.observeItemEnablement(ProfisafeUiTags.AddSubModule).getValue())
	                   ((ObservableSignal)ProfisafeEditor.this._uiObservables.observe(ProfisafeUiTags.AddSubModule)).set();

            	  }
               }
               @Override
               public void mouseUp(MouseEvent e) {
                 
               }
            });
            
            listBox.addSelectionListener(new SelectionListener() {

               @Override
               public void widgetSelected(SelectionEvent e) {
                  // Returning on an empty selection ends the cascade: the other lists are
                  // deselected and fired below, and their handlers then see zero selected items
                  // and return.
                  if (((org.eclipse.swt.widgets.List)e.getSource()).getSelection().length < 1) return;
                  
                  // Example with the input, output and failsafe lists: picking an item in the
                  // input list deselects the other two and fires their selection events, leaving
                  // one selected module type across the group.
                  final Set<org.eclipse.swt.widgets.List> theOtherlistBoxes = new HashSet<org.eclipse.swt.widgets.List>(listBoxes);
                  theOtherlistBoxes.remove(listBox);
                  for (org.eclipse.swt.widgets.List otherListBox : theOtherlistBoxes) {
                     otherListBox.deselectAll();               
                     // Firing lets the listeners on each deselected list react to its cleared
                     // selection.
                     otherListBox.notifyListeners(SWT.Selection, new Event());  // fire selection event
                  }
               }

               @Override
               public void widgetDefaultSelected(SelectionEvent e) { }
            });
            
         }
   }
   
   private void otherSettings(IManagedForm managedForm) {
      
	      final FormToolkit toolkit = managedForm.getToolkit();
	      ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(getEditorInput());
	      boolean deviceSupportsProfisafe = ProfibusDomainLogic.deviceSupportsProfisafe(
	              ProfibusDomainLogic.getDevice(profibusConfiguration));
	      
	      if (deviceSupportsProfisafe) {
	          setEditorPageTitle(_headerProfisafeForm, Messages.Title_ProfiDPsafe);        
	      } else {        
	          setEditorPageTitle(_headerProfisafeForm, Messages.Title_ProfiDP);        
	      }
				
		  Composite body = managedForm.getForm().getBody();
		  body.setLayout(new FillLayout());
		  SwtBuilder builder = new SwtBuilder(managedForm, ID);
		  builder.setSwtManager(_errorManagerMulti);
		  
		  // Vertical row layout with 10-pixel left and top margins that packs and fills its
		  // children.
		  RowLayout overallRowLayout = new RowLayout(SWT.VERTICAL);
		  overallRowLayout.marginLeft = 10;
		  overallRowLayout.marginTop = 10;
		  overallRowLayout.pack = true;
		  overallRowLayout.fill = true;
		
		  Composite overallComposite = (Composite) builder.add(Composite.class, body, overallRowLayout, CENTER(false));
		  
		  
		  builder.add(Section.class, Messages.Other_Label_DevBasedDiags, Section.TITLE_BAR);
	      {
	    	  // Kept in a field and tagged OtherSettings, so the details composite can be reached
	    	  // later.
	    	  _configurationDetailsSectionComposite = (Composite) builder.add(Composite.class, builder.layout(GridLayout.class, NUMCOLUMNS(2)), ProfisafeUiTags.OtherSettings);	  
		      {
		        
		    	  builder.add(Group.class, 1, builder.layout(GridLayout.class, NUMCOLUMNS(1)));
		    	  {
		    		  // Checkbox tagged ActivateDiagnostics; the diagnostic checkboxes sit in an
		    		  // indented composite below it.
		    		  builder.add(Button.class, SWT.CHECK, Messages.Other_Button_ActivateDiag, ProfisafeUiTags.ActivateDiagnostics);
	    		  	  RowLayout secondRowLayout = new RowLayout(SWT.VERTICAL);
	    		  	  // A 15-pixel left margin indents the diagnostic checkboxes under the
	    		  	  // activation checkbox.
	    		  	  secondRowLayout.marginLeft = 15;
	    		  	  secondRowLayout.pack = true;
	    		  	  secondRowLayout.fill = true;
	    		  	  builder.add(Composite.class,secondRowLayout , CENTER(false));
	    		  	  {
	    		  		builder.addRecipe(Button.class, SWT.CHECK, ProfisafeUiTags.Diagnostic, layoutData(FillLayout.class));
				      }
	    		  	  builder.end();
		    	  }
		    	  builder.end();
		      }
	      }
	      
			// configByteStringText belongs to the first tab, which addPages builds before this
			// one; as on that tab, the message is added and then all messages are removed.
			managedForm.getMessageManager().addMessage(configByteStringText,
					"", null, IMessageProvider.INFORMATION);
			managedForm.getMessageManager().removeAllMessages();
			overallComposite.addPaintListener(new PaintListener(){
			   public void paintControl(PaintEvent e) {
				 DeviceUiUtils.setScrollRateOnFirstParentOfClass(overallComposite, ScrolledForm.class);	
			   } 
	     });
	}

	
   // ---------------------------------- Unused Abstract Methods --------------------------------
   
   @Override
   public void doSave(IProgressMonitor monitor) {}

   @Override
   public void doSaveAs() {}

   @Override
   public boolean isSaveAsAllowed() {
      // With false, the workbench keeps Save As disabled for this editor.
      return false;
   }

   @Override
   protected void createHeaderContents(IManagedForm headerForm) {
      // Stored for the page builders, which set titles on it, and for ProfisafeFormPage, which
      // creates the shared error manager from it.
      _headerProfisafeForm = headerForm;
	  setEditorPageImage(headerForm);
      createHeaderFiller(headerForm);
 
   }
   
   /**
    * Creates the header content with the fill styles in the form header.
    * @param headerForm
    */
   private void createHeaderFiller(IManagedForm headerForm) {
      final FormToolkit toolkit = headerForm.getToolkit();
      final Form form = headerForm.getForm().getForm();

      toolkit.decorateFormHeading(form);
      // Fill the header space with Parent Composite color 
      Color headerColor = form.getHead().getBackground();
      // A separator label drawn in the head's own background colour becomes the head client,
      // filling the space below the title without a visible line.
      final Label separator = new Label(form.getHead(), SWT.SEPARATOR | SWT.HORIZONTAL | SWT.SHADOW_NONE);
      separator.setForeground(headerColor);
      form.setHeadClient(separator);

   }
   
   /**
    * Sets the title of the editor. Update the header form title in multi tabs
    * @param headerForm Reference to the main header form
    * @param title Page title to set
    */
  public void setEditorPageTitle(IManagedForm headerForm, String title) {
	   headerForm.getForm().setText(title);
   }

  public void setEditorPageImage(IManagedForm headerForm){
	   // The image is loaded from the container edit plugin's bundle.
	   headerForm.getForm().setImage(ContainerEditPlugin.INSTANCE.getBundledImage("full/general/standardConfig.png"));   
  }
  
  public void activateComponents(){
	  
  }
  
  public void deactivateComponents(){
	  
  }
  
  /* (non-Javadoc)
 * @see org.eclipse.ui.part.EditorPart#dispose()
 */
  @Override
  public void dispose() {
     // Undoes what createPages registered: the property-change and notifier listeners, the site
     // selection provider and the ProfisafeUiTags tags of this ID.
     super.dispose();
     Activator.getDefault().removePropertyChangeListener( _uiLogic );
     this.getProfisafeDomainObservables().dispose();
     this.getEditorSite().setSelectionProvider(null);
     // From here on, getUiObservables returns null.
     this._uiObservables = null;
     PasNotifier.getInstance().removeListener(_uiLogic, "com.dravera.pas.device.logic.changedevicetype");
     Tag.untagAll(ID, ProfisafeUiTags.class);
  }
  
  /**
   * Set the focus to the given widget on the given page.
   * @param focusProperty The property indicating the widget to set focus.
   * @param pageSelected The page to activate.
   */
  public void setFocusToWidget(Object focusProperty, int pageSelected) {
     // Delegates to the UI logic, so it works only after createPages has set _uiLogic.
     this._uiLogic.setFocusToWidget(focusProperty, pageSelected);
  }
  
 
  
  // -------- Auxiliary internal classes ---------------------
  
  /**
   * Selection listener registered on the configured module viewers; currently does nothing.
   */
  private final class ProfisafeEditorSelectionChangedListener implements ISelectionChangedListener {
     @Override
     public void selectionChanged(SelectionChangedEvent event) {
     }  
  }
  
  private final class ProfisafeEditorFocusListener implements FocusListener {
     
      
      /**
       * The intermediate provider given to the site, and the tag of the viewer this listener
       * watches.
       */
      private final SelectionProviderIntermediate selectionProvider;
      private final Tag tag;
  
      private ProfisafeEditorFocusListener(final SelectionProviderIntermediate selectionProvider, final Tag tag) {
         this.selectionProvider = selectionProvider;
         this.tag = tag;
      }

      @SuppressWarnings("synthetic-access")
      @Override
      public void focusGained(FocusEvent e) {
         // Focus makes the tagged viewer's selection provider the delegate; focus loss leaves it
         // in place, so the last focused viewer remains the selection source.
         selectionProvider.setSelectionProviderDelegate(ProfisafeEditor.this.getUiObservables().selectionProvider(this.tag));
      }
  
      @Override
      public void focusLost(FocusEvent e) {
     }
   }

  /**
   * Auxiliary class for more functionality with respect to a {@link FormPage} creation.
   */
  private final class ProfisafeFormPage extends FormPage {
     /**
      * The private builder method found in the methods map.
      */
     private final Method contentCreationMethod;
     private IManagedForm form;

     private ProfisafeFormPage(FormEditor editor, String id, String title, Method contentCreationMethod) {
        super(editor, id, title);
        this.contentCreationMethod = contentCreationMethod;
     }
  
     @Override
     protected void createFormContent(IManagedForm managedForm) {
        super.createFormContent(managedForm);
        // The first page built creates the error manager, so every page reports to that one
        // instance.
        if (_errorManagerMulti == null){
        	_errorManagerMulti = new ErrorManagerMultiPage(_headerProfisafeForm); 
        }
        try {
           // Runs the builder on this editor with the page's managed form; a failure inside the
           // builder arrives wrapped in InvocationTargetException and is rethrown unchecked.
           contentCreationMethod.invoke(ProfisafeEditor.this, managedForm);
        } catch (Exception e) {
           throw new RuntimeException(e);
        }
     }
  
     
     /*
      * (non-Javadoc)
      * @see org.eclipse.ui.forms.editor.FormPage#dispose()
      */
     @Override
     public void dispose() {
        super.dispose();
        if (form != null && form.getToolkit() != null) {
           form.getToolkit().dispose();
        }
     }
  }

}
