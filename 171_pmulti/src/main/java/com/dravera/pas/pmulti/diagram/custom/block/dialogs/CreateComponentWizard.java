/*
 * Creates a component block type in one of three modes, chosen by the constructor: a new
 * standalone type, an update of an existing empty compound block, or a component built from blocks
 * selected in the diagram. Each mode adds a details page. The selection mode also builds an
 * interface list from the selected blocks and adds input and output pages only when that list has
 * entries for them. performFinish reads the details page and switches the current diagram editor
 * to the default block filter. It then runs the creation for the active mode and restores the
 * earlier filter.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.BlockDetailsPage;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.ComponentInterfacesPage;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;

public class CreateComponentWizard extends Wizard {

    /**
     * isInterfacePageRequired handles only INPUTS on its own and treats every other value as
     * outputs.
     */
    public enum InterfaceType{
        INPUTS, OUTPUTS, PARAMETERS, OUTPUTS_INTERNALLY_CONN
    }

    private final PasMultiProgram _program;
    private CompoundBlock _block;
    private String _typeName;
    /**
     * Set on the first finish and never cleared, so later finish calls on the same wizard return
     * false.
     */
    private boolean _finishInProgress = false;
    private static Logger logger = null;
    /**
     * Non-null only in selection mode, and performFinish uses it to choose that branch.
     */
    List<AbstractBlock> _selBlocks;
    ComponentInterfaceList _compInterfaceList = null;

    /**
     * Get logger
     */
    public static Logger getLogger(){
        if( logger ==null){
            logger= PlatformCorePlugin.getLogger(CreateComponentWizard.class);
        }
        return logger;
    }


    public CreateComponentWizard() {
        _program = getPasPasMultiProgram();
        setWindowTitle(PASmultiMessages.Create_Component_Block_Type_Title);
        addPage(new BlockDetailsPage(_program, true, true));
    }

    /**
     * @param block the existing compound block that is updated on finish
     */
    public CreateComponentWizard(CompoundBlock block) {
        super();
        _block = block;
        _program = getPasPasMultiProgram();
        setWindowTitle(PASmultiMessages.Create_Block_Tilte);
        addPage(new BlockDetailsPage(getPasPasMultiProgram(), true, false));
    }

    /**
     * Used for creating component blocks from selected blocks.
     *
     */
    public CreateComponentWizard(List<AbstractBlock> selBlocks) {
        super();
        _selBlocks = selBlocks;
        _program = getPasPasMultiProgram();

        _compInterfaceList = new ComponentInterfaceList();
        _compInterfaceList.loadBlocks(selBlocks);

        setWindowTitle(PASmultiMessages.Create_Block_Tilte);

        // Computed once at construction, so compound types created while the wizard is open are
        // not in this list.
        List<String> excludedTypeNames = findExcludedCBTypes();

        addPage(new BlockDetailsPage(_program, true, false, excludedTypeNames));

        if(isInterfacePageRequired( InterfaceType.INPUTS )){
            addPage(new ComponentInterfacesPage( InterfaceType.INPUTS, _compInterfaceList ));
        }
        if( isInterfacePageRequired( InterfaceType.OUTPUTS ) ){
            addPage(new ComponentInterfacesPage( InterfaceType.OUTPUTS, _compInterfaceList ));
        }
    }



    /**
     * Excluded names are the type names of selected compound blocks without a component type,
     * plus all existing component type names.
     */
    private List<String> findExcludedCBTypes() {

        // The set of existing names is appended after the selected blocks' names, so a name
        // present in both appears twice.
        List<String> typeNames = new ArrayList<String>();

        for( AbstractBlock block : _selBlocks ){
            if( block instanceof CompoundBlock ){
                CompoundBlock cb = (CompoundBlock)block;
                if( cb.getCbType() == null ){
                    typeNames.add(  cb.getTypeName() );
                }
            }
        }

        Set<String> existingCBTypeNames = NamesProvider.getExistingCBTypeNames(_program);
        typeNames.addAll( existingCBTypeNames );

        return typeNames;
    }


    /** figure out if page will contain anything, else don't add it. */
    private boolean isInterfacePageRequired(InterfaceType type){

        boolean addPage = true;

        if( type == InterfaceType.INPUTS ){
            // Example: a selection with no input interfaces but one incoming group connection
            // still gets an inputs page.
            addPage = !_compInterfaceList.getBlockInputInterfaces().isEmpty() || !_compInterfaceList.getAllIncomingGroupConnections().isEmpty();
        }else{
            // An outputs page is added if any one of three collections is non-empty: plain output
            // interfaces, internally connected ones, or outgoing group connections.
            addPage = !_compInterfaceList.getBlockOutputInterfaces().isEmpty() || !_compInterfaceList.getBlockOutputInterfacesInterConn().isEmpty()
                    || !_compInterfaceList.getAllOutgoingGroupConnections().isEmpty();
        }

        return addPage;
    }

    private PasMultiProgram getPasPasMultiProgram() {
        // Resolves the program from whichever project is active at call time.
        return (PasMultiProgram)(PlatformLogicPlugin.getProjectManager().getActiveProject().getChild(PasMultiProgram.class) );
    }

	@Override
	public boolean performFinish() {

	    if( _finishInProgress ){
	        return false;
	    }

	    _finishInProgress = true;

		BlockDetailsPage basicDetailsPage = (BlockDetailsPage)getPage(BlockDetailsPage.PAGE_NAME);
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish button is pressed on Create Component wizard, component block name: "
		        + basicDetailsPage.getComponentName());

		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		FilterBlocksAction.FilterBlocksType prevFilter = null;

        // The filter is reset only when it differs from the default; otherwise prevFilter stays
        // null, which skips the restore at the end.
        if (multiEditor != null && !multiEditor.getFilterBlocksType().equals(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER)) {
            String value = multiEditor.getFilterBlocksType().getValue();
            multiEditor.filterBlocks(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER);
            prevFilter = FilterBlocksAction.FilterBlocksType.getFilterTypeByValue(value);
        }

		_typeName = basicDetailsPage.getComponentName();
		String instanceName = null;
		// When only a type is requested, instanceName stays null.
		if (!basicDetailsPage.isComponentTypeOnly()) {
			instanceName = basicDetailsPage.getInstanceName();
		}
		String author = basicDetailsPage.getAuthor();
		String comment = basicDetailsPage.getComment();
		String equipID = null;
		String locDesc = null;

		ComponentBlockType cbType = null;

		if( _selBlocks != null ){

		    // Selection mode dereferences multiEditor without a check, so it needs an open diagram
		    // editor. The new component is placed at the grid position of the first selected
		    // block.
		    GridPosition position = multiEditor.getPage().getGridPositionForBlock( _selBlocks.get(0) );
		    ComponentCreationController.createComponentBlock(multiEditor.getPage(), _selBlocks, position, _compInterfaceList, _typeName, instanceName, author, comment);

		    // The created block is read back from that same position to obtain its component type.
		    cbType = multiEditor.getPage().getBlock( position ).getPage().getCbType();

		}else if( _block != null ){

		    // The creation date is the current time, and the numeric argument is fixed at zero.
		    BlockUpdater.updateEmptyCBAfterCreation(_block, _typeName, instanceName, author, new Date(), locDesc, equipID, 0, comment);
		    cbType = _block.getPage().getCbType();

		}else{

	        PageDefinition newDef = ComponentCreationController.createComponentType(_typeName, author, comment, equipID, locDesc);
	        // The new page definition is selected and revealed in the project view.
	        ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(newDef), true);

	        cbType = newDef.getPage().getCbType();

	        // refresh the element two levels above the new component type
	        ProjectViewManager.getCommonViewer().refresh( cbType.getParent().getParent() );
		}

        // fetch the current editor again before restoring the previous filter
        multiEditor = PmultiDiagramEditor.getCurrent();
        // The filter is restored only if an earlier non-default filter was recorded and an editor
        // is still current.
        if(multiEditor!=null && prevFilter != null){
            multiEditor.filterBlocks( prevFilter );
        }

		// Returns true in every mode once the guard has passed.
		return true;
	}

	/**
	 * Null until performFinish has run.
	 */
	public String getTypeName(){
	    return _typeName;
	}

}
