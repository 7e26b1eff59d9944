/*
 * Shows one checkbox per selectable interface of a block. Parameter-connection inputs go in an
 * input group; selectable diagnostic and output interfaces go in an output group. setInput
 * rebuilds both groups for the current element, refresh sets each box from the model, and
 * onCheckBoxSelection writes a toggle back through TypesController and the property utilities. The
 * checkbox list and the two interface collections are shared state filled by setInput. Boxes are
 * looked up by their label text, so each label doubles as the interface name. setInput relies on
 * the composite and parent stored by createControls.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.TypesControllerPropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCheckBox;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesSelectableInterfaceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ShowDiagInterfacesChkBxSection extends AbstractSection {

	/**
	 * Replaced with a new list on each setInput; it holds the boxes of both groups.
	 */
	private List< MultiCheckBox > _showChkBoxes = null;
	private Group _inputGroup = null;
	private Group _outputGroup = null;
	private Composite composite = null;
	
	/**
	 * Names offered in the output group; when this is null or empty, that group is not built.
	 */
	private Set<String> _selectableOutputInterfacesNames = null;
	/**
	 * Maps each parameter-connection input name to the default value passed along when it is
	 * toggled.
	 */
	private Map<String, String> _paramConnectionInputsMap = null;
	
	/**
	 * Kept so that setInput can resize the whole section after the groups change.
	 */
	private Composite _parent = null;
	
	public ShowDiagInterfacesChkBxSection() {
		super();
	}
	
	@Override
	public void createControls( Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage ) {
		super.createControls( parent, tabbedPropertySheetPage );
		
		composite = getWidgetFactory().createComposite( parent );		
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout( 1 );
		composite.setLayout( layout );
		
		_parent = parent;
	}
	
	
	@Override
	public void setInput( IWorkbenchPart part, ISelection selection ) {
		super.setInput( part, selection );
		
		// The old groups are disposed, along with their checkboxes, and the list starts empty.
		// This way boxes left from a previous element never match a lookup.
		_showChkBoxes = new ArrayList<>();
		
		if(_outputGroup != null) {
			_outputGroup.dispose();
		}

		if(_inputGroup != null) {
			_inputGroup.dispose();
		}
		
		_paramConnectionInputsMap = getParamConnectionInput();

		// The input group is built only when the map has at least one key.
		if (false == (null == _paramConnectionInputsMap.keySet() || _paramConnectionInputsMap.keySet().isEmpty())) {
			_inputGroup = createGroup(com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages.PropertiesView_TAB_selections_LABEL_Input, _paramConnectionInputsMap.keySet());		
			_inputGroup.layout(true);
		}
		
		_selectableOutputInterfacesNames = getSelectableOutputInterfacesChkBsNames();
		if(_selectableOutputInterfacesNames != null && ! _selectableOutputInterfacesNames.isEmpty()) {
			_outputGroup = createGroup(com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT, _selectableOutputInterfacesNames);
			_outputGroup.layout(true);
		}

		composite.layout(true);
		
		// Recomputes the height at the current width, so the page fits the new number of
		// checkboxes.
		_parent.setSize(_parent.computeSize( _parent.getSize().x ,SWT.DEFAULT, true));
	}
	
	/**
	 * Creates one box per name, in the set's iteration order. Each box routes selection through a
	 * command named after onCheckBoxSelection.
	 */
	private void createCheckBoxes(Group group, Set<String> interfaceNames){
		Iterator< String > iterator = interfaceNames.iterator();
		
		while( iterator.hasNext() ) {
			final String checkBoxText = iterator.next();
			MultiCheckBox chkBx = (MultiCheckBox)MultiWidgetFactory.getInstance().createMultiCheckBox(group, checkBoxText);
			chkBx.setExecuteCommandOnSelection( new PropertyCommandFactory() {

				@Override
				public AbstractMultiTransactionalCommand create() {
					return new ExecuteMethodCommand( "onCheckBoxSelection" ); //$NON-NLS-1$
				}
			});

			_showChkBoxes.add( chkBx );
		}
	}
	
	
	private Group createGroup(String groupTitle, Set<String> interfaceNames) {
		// The cast below relies on the factory giving the group a GridLayout.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, groupTitle, 1 );
		((GridLayout)group.getLayout()).makeColumnsEqualWidth = true;
		createCheckBoxes(group, interfaceNames);
		return group;
	}

	
	@Override
	public void refresh() {
		super.refresh();

		TypesController controller = TypesController.getInstance( getElement() );
		
		if(_selectableOutputInterfacesNames != null && _selectableOutputInterfacesNames.isEmpty() == false){
			Iterator<String> iterator = _selectableOutputInterfacesNames.iterator();

			while(iterator.hasNext()){
				String interfaceName = iterator.next();
				MultiCheckBox chkBx = getCheckBox(interfaceName);
				
				Boolean selection = null;
				
				// A name is looked up first as a diagnostic, then as an output. An output box is
				// ticked only when the output is visible and is not a non-interface connection
				// point. For example, a visible output with category
				// NON_INTERFACE_CONNECTION_POINT shows unticked.
				if(controller.getDiagnostic( getElement(), interfaceName ) != null) {
					selection = Boolean.valueOf(controller.getDiagnostic( getElement(), interfaceName ).isVisible());
				} else if (controller.getOutput( getElement(), interfaceName) != null) {
					InterfaceDescription description = controller.getOutput(getElement(), interfaceName);
					selection = Boolean.valueOf(description.isVisible() && ! description.getCategory().equals( InterfaceCategory.NON_INTERFACE_CONNECTION_POINT ));
				}
				
				// A name known as neither a diagnostic nor an output leaves its box unchanged.
				if(chkBx != null && selection != null) {
					chkBx.setSelection( selection.booleanValue() );
				}
			}
		}
		
		if(_paramConnectionInputsMap != null && _paramConnectionInputsMap.keySet() != null && _paramConnectionInputsMap.keySet().isEmpty() == false){
			Iterator<String> iterator = _paramConnectionInputsMap.keySet().iterator();

			while(iterator.hasNext()){
				String interfaceName = iterator.next();
				MultiCheckBox chkBx = getCheckBox(interfaceName);

				InterfaceDescription desc = controller.getParameterPoint( getElement(), interfaceName );
				// An input box is ticked when the interface is not currently a parameter point. A
				// description with category PARAMETERS shows unticked, and a null description
				// shows ticked.
				final boolean isParameterPoint = desc != null && desc.getCategory().equals( InterfaceCategory.PARAMETERS );
				
				chkBx.setSelection( ! isParameterPoint );
			}
		}
	}
	
	/**
	 * Matches by label, ignoring case, and returns the first hit. Names that differ only in case
	 * therefore resolve to the same box. Returns null when nothing matches.
	 */
	private MultiCheckBox getCheckBox(String interfaceName){
		Iterator< MultiCheckBox > iterator = _showChkBoxes.iterator();
		MultiCheckBox chkBx = null;
		
		while(iterator.hasNext()){
			chkBx = iterator.next();
			if(chkBx.getText().equalsIgnoreCase( interfaceName ))
				return chkBx;
		}
		
		return null;
	}
	
	private Set<String> getSelectableOutputInterfacesChkBsNames(){
		
		return TypesSelectableInterfaceProvider.getInstance().getSelectableInterfaces( getElement() );
	}
	
	private Map<String, String> getParamConnectionInput(){
		
		return TypesSelectableInterfaceProvider.getInstance().getParamConnectionInputInterfaces( getElement() );
	}
	
	public void onCheckBoxSelection( final Object srcWidget ) {
		MultiCheckBox srcChkBx = (MultiCheckBox) srcWidget;
		TypesController controller = TypesController.getInstance( getElement() );

		// Widgets that this section did not create are ignored.
		if( _showChkBoxes.contains( srcChkBx ) == false )
			return;
		
		String chkBxLabel = srcChkBx.getText();
		String interfaceName = chkBxLabel;
		boolean changesMade = false;
		
		// Output names are checked before inputs, so a name found in both collections is handled
		// as an output. Within outputs, a diagnostic takes precedence over a plain output, the
		// same order refresh uses.
		if(_selectableOutputInterfacesNames.contains(interfaceName)){
			if( srcChkBx.getSelection() ) {
				if(controller.getDiagnostic( getElement(), interfaceName ) != null){
					TypesControllerPropertyUtils.turnOnDiagnosticInterface(getElement(), interfaceName);
					changesMade = true;
				} else if(controller.getOutput( getElement(), interfaceName) != null){
					TypesControllerPropertyUtils.turnOnOutputInterface(getElement(), interfaceName);
					changesMade = true;
				}
			} else {
				if(controller.getDiagnostic( getElement(), interfaceName ) != null){
					TypesControllerPropertyUtils.turnOffDiagnosticInterface(getElement(), interfaceName);
					changesMade = true;					
				} else if(controller.getOutput( getElement(), interfaceName) != null){
					TypesControllerPropertyUtils.turnOffOutputInterface(getElement(), interfaceName);
					changesMade = true;					
				}
			}
			
		} else if( _paramConnectionInputsMap.keySet().contains(interfaceName)){
			
			String paramDefaultValue = _paramConnectionInputsMap.get( interfaceName );
			// The checkbox state is passed as the toggle direction, together with the stored
			// default value. A change is always counted on this path.
			controller.togglePapstoCopsAndPaps( getElement(), new String[] {interfaceName}, new String[] {paramDefaultValue}, srcChkBx.getSelection() );
			changesMade = true;
			
		}
		
		// Only when the model changed is the block marked dirty, the edit part laid out again, the
		// editor marked dirty and the current editor refreshed.
		if( changesMade ) {
			getElement().setDirtyFlags();
			PropertyUtils.reLayout( _editPart );
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}
	}
	
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
}
