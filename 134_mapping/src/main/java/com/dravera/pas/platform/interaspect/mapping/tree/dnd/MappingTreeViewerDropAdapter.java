package com.dravera.pas.platform.interaspect.mapping.tree.dnd;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappableTargetVariablesService;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Drop adapter for the mapping tree. Drops can come from this tree itself (moving existing
 * mappings to a new target) or from a source tree (new mappings from variables or from mappings
 * shown there).
 */
public class MappingTreeViewerDropAdapter extends ViewerDropAdapter implements IMappingTypeAware {

	private Form feedback;
	private MappingType mappingType;
	private Project project;

	/**
	 * Constructs a viewer drop adapter for the given viewer.
	 * 
	 * @see ViewerDropAdapter#ViewerDropAdapter(Viewer)
	 * @param viewer
	 */
	public MappingTreeViewerDropAdapter(
			Viewer viewer, 
			Project project, 
			Form feedback, 
			MappingType mappingType) {
		
		super(viewer);
		this.feedback = feedback;
		this.mappingType = mappingType;
		this.project = project;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerDropAdapter#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		
		// Find current project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( project);
		// An inactive project refuses every drop before any selection or feedback is touched.
		if( !pasProject.isActive()) return false;
		
		// Check if target variables exist
		List<IMAbstractVariable> targetVariables = getTargetVariables( target);
		// With no variable under the cursor there is nothing to map to, so the drop is refused.
		if( targetVariables == null || targetVariables.isEmpty()) return false;

		// Validate selection
		ISelection sel = LocalSelectionTransfer.getTransfer().getSelection();
		if( !( sel instanceof StructuredSelection)) return false;
		StructuredSelection selection = (StructuredSelection)sel;		
		Object o = selection.getFirstElement();
		// Only the first selection element is checked; the drag source must wrap its whole payload
		// in one DragObject.
		if( !( o instanceof DragObject)) return false;
		
		DragObject dragObject = (DragObject)o;
		List<TreeObject> treeObjects = dragObject.getData();

		// Clear feedback
		feedback.setMessage( "");
		
		// Find absolute variables
		List<IMAbstractVariable> lhsAbsVars = new ArrayList<IMAbstractVariable>();
		// A copy, so that trimming for a link drop never shrinks the list returned for the target.
		List<IMAbstractVariable> rhsAbsVars = new ArrayList<IMAbstractVariable>( targetVariables);
				
		// Check if transfer data is from the tree itself
		if( dragObject.getViewer() == getViewer()) {
			
			// Process TreeObject
			for( TreeObject treeObject: treeObjects) {
												
				Object data = treeObject.getData();
				if( !( data instanceof ConnectionNodeWrapper)) { AvailabilityValidation.clearExcludedMappings(); return false; }
				
				// Initialize working copies
				ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper)data;
				// A complex variable with exactly one sub variable is treated as that sub
				// variable. The same rule is repeated in performDrop so both methods see the same
				// variable.
				IMAbstractVariable var = (IMAbstractVariable)wrapper.getParent();		
				if( var.isComplexVariable() && var.getSubVariables().size() == 1) var = (IMAbstractVariable)var.getSubVariables().get( 0);

				// Process mapping
				Object obj = wrapper.getMapping();
				if( !( obj instanceof Mapping)) { AvailabilityValidation.clearExcludedMappings(); return false; }

				Mapping mapping = (Mapping)obj;
				Link one = mapping.getOne();
				Link two = mapping.getTwo();
				Link link = var.getLink();
				
				IMAbstractVariable srcVar = null;
				
				LinkResolverService resolverService = LinkResolverService.getInstance();
				LinkResult result = null;
				
				// Process one side
				if( one.equals( link)) {

					result = resolverService.resolve( pasProject, two);
					srcVar = (IMAbstractVariable)result.getInterface();
				}

				// Process two side
				else if( two.equals( link)) {

					result = resolverService.resolve( pasProject, one);
					srcVar = (IMAbstractVariable)result.getInterface();
				}
				
				else { AvailabilityValidation.clearExcludedMappings(); return false; }

				// If source is null it is not allowed to delete the mapping from source
				if( srcVar == null) {
					
					if( result.getError() != null) feedback.setMessage( result.getError(), IMessageProvider.ERROR);
					AvailabilityValidation.clearExcludedMappings();
					return false;
				}

				// The moved mapping is excluded so that availability checks do not count it
				// against its own new placement.
				AvailabilityValidation.addExcludedMapping( mapping);
				lhsAbsVars.add( srcVar);
			}
		}
		
		// else it is from source tree
		else {
			
			// Process dragged objects
			for( TreeObject treeObject: treeObjects) {
				
				Object data = treeObject.getData();
				if( data instanceof IMAbstractVariable) {
					
					// Exclude mapping from validation if target is a mapping
					if( target instanceof ConnectionNodeWrapper) {
						
						ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper)target;

						// Process mapping
						Object obj = wrapper.getMapping();
						if( !( obj instanceof Mapping)) { AvailabilityValidation.clearExcludedMappings(); return false; }

						Mapping mapping = (Mapping)obj;
						AvailabilityValidation.addExcludedMapping( mapping);
					}
					
					lhsAbsVars.add( (IMAbstractVariable)data);
				}
				else if( data instanceof ConnectionNodeWrapper) {
					
					// Process wrapper
					ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper)data;
					
					// Process mapping
					Object obj = wrapper.getMapping();
					if( !( obj instanceof Mapping)) { AvailabilityValidation.clearExcludedMappings(); return false; }
					
					IMAbstractVariable var = (IMAbstractVariable)wrapper.getParent();		
					if( var.isComplexVariable() && var.getSubVariables().size() == 1) var = (IMAbstractVariable)var.getSubVariables().get( 0);

					Mapping mapping = (Mapping)obj;
					AvailabilityValidation.addExcludedMapping( mapping);
					lhsAbsVars.add( var);
				}
				else { AvailabilityValidation.clearExcludedMappings(); return false; }
			}
		}

		// For a link drop trim the rhs variables down to the lhs count
		while( operation == DND.DROP_LINK && lhsAbsVars.size() < rhsAbsVars.size()) {
			
			rhsAbsVars.remove( rhsAbsVars.size() - 1);
		}
		
		// Validate mapping and print errors / warnings if necessary
		ValidationResult result = MappingTableUtils.validate( feedback, mappingType, lhsAbsVars, rhsAbsVars);

		// Exclusions must be cleared after every validation that reaches here, or they would leak
		// into the next check. Earlier returns inside the loops clear them before returning.
		AvailabilityValidation.clearExcludedMappings();

		// Do not allow the drop if the validation result is false
		if( result != null && !result.isResult()) return false;
		
		// Empty feedback if some text set but not an error or warning
		if( result != null && result.getWarningString() == null) feedback.setMessage( "");
		
		return true;
	}

	@Override
	public boolean performDrop(Object o) {
		
		// Validate the dropped data
		ISelection sel = LocalSelectionTransfer.getTransfer().getSelection();
		if( !( sel instanceof StructuredSelection)) return false;
		
		StructuredSelection selection = (StructuredSelection)sel;		
		if( !( selection.getFirstElement() instanceof DragObject)) return false;

		// Get current selection and data
		final DragObject dragObject = (DragObject)selection.getFirstElement();
		// The payload is read again here; performDrop relies on validateDrop having accepted it,
		// so the same casts are assumed to hold.
		final List<TreeObject> treeObjects = (List<TreeObject>) dragObject.getData();

		// Find current project
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( project);

		// Initialize mapping variable
		final List<BaseMapping> mappings = new ArrayList<BaseMapping>( treeObjects.size());
		
		// Initialize absolute variables
		final List<IMAbstractVariable> lhsAbsVars = new ArrayList<IMAbstractVariable>();
		final List<IMAbstractVariable> rhsAbsVars = new ArrayList<IMAbstractVariable>();

		final List<IMAbstractVariable> targetVariables = getTargetVariables( getCurrentTarget());
		// Deduplication is switched on only when there are several targets. With one target every
		// source is listed even if it repeats.
		final boolean unique = targetVariables.size() > 1;

		// Retrieve transactional editing domain
		final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();

		// Declare operation and execute it in it
		IUndoableOperation operation = new PASAbstractEMFOperation( ted, "Create mappings") {

			// Everything runs inside one EMF operation, so deleting the old mappings and creating
			// the new ones undo as a single step.
			@Override
			protected IStatus doExecute( IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				
				// Check if transfer data is from the tree itself
				if( dragObject.getViewer() == getViewer()) {
										
					// Process TreeObject
					for( TreeObject treeObject: treeObjects) {
										
						if( treeObject.getData() instanceof ConnectionNodeWrapper) {
														
							// Initialize working copies
							ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper)treeObject.getData();
							IMAbstractVariable var = (IMAbstractVariable)wrapper.getParent();		
							if( var.isComplexVariable() && var.getSubVariables().size() == 1) var = (IMAbstractVariable)var.getSubVariables().get( 0);
							
							// Process mapping
							Mapping mapping = (Mapping)wrapper.getMapping();
							Link one = mapping.getOne();
							Link two = mapping.getTwo();
							Link link = var.getLink();
							
							IMAbstractVariable srcVar = null;
							
							LinkResolverService resolverService = LinkResolverService.getInstance();
							
							// Process one side
							if( one.equals( link)) {
								
								LinkResult result = resolverService.resolve( pasProject, two);
								srcVar = (IMAbstractVariable)result.getInterface();
							}

							// Process two side
							else if( two.equals( link)) {
								
								LinkResult result = resolverService.resolve( pasProject, one);
								srcVar = (IMAbstractVariable)result.getInterface();
							}

							// Remove the mapping from the destination variable
							mappings.add( mapping);
							switchCases( lhsAbsVars, rhsAbsVars, srcVar, targetVariables, unique);
						}
					}
					
					// Old mappings are deleted before the replacements are applied, so a source is
					// never mapped twice while both exist.
					MapperFactory.getMapper( pasProject).deleteMappings( mappings);
					applyMapping( dragObject.getViewer(), lhsAbsVars, rhsAbsVars);
				}
				
				// else it is from source tree
				else {
					
					// Remove a mapping if drop target is a mapping
					if( getCurrentTarget() instanceof ConnectionNodeWrapper) {
						
						ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper)getCurrentTarget();
						// Dropping onto an existing mapping replaces it; that mapping is deleted
						// together with the dragged ones.
						mappings.add( wrapper.getMapping());
					}

					// Process dragged objects
					for( TreeObject treeObject: treeObjects) {
						
						if( treeObject.getData() instanceof IMAbstractVariable) {
							
							IMAbstractVariable srcVar = (IMAbstractVariable)treeObject.getData();
							switchCases( lhsAbsVars, rhsAbsVars, srcVar, targetVariables, unique);						
						}						
						
						else if( treeObject.getData() instanceof ConnectionNodeWrapper) {
							
							// Process wrapper
							ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper)treeObject.getData();
							IMAbstractVariable var = (IMAbstractVariable)wrapper.getParent();		
							if( var.isComplexVariable() && var.getSubVariables().size() == 1) var = (IMAbstractVariable)var.getSubVariables().get( 0);

							// Add mapping if not already added
							if( !mappings.contains( wrapper.getMapping())) mappings.add( wrapper.getMapping());
							switchCases( lhsAbsVars, rhsAbsVars, var, targetVariables, unique);
						}
					}

					// For a link drop trim the rhs variables down to the lhs count
					while( getCurrentOperation() == DND.DROP_LINK && lhsAbsVars.size() < rhsAbsVars.size()) {
						
						rhsAbsVars.remove( rhsAbsVars.size() - 1);
					}
					
					if( !mappings.isEmpty()) MapperFactory.getMapper( pasProject).deleteMappings( mappings);
					
					// The lists are passed swapped compared with the same-tree branch above,
					// because applyMapping expects the opposite order for drops from a source
					// tree.
					applyMapping( dragObject.getViewer(), rhsAbsVars, lhsAbsVars);				
				}
				
				return Status.OK_STATUS;
			}
		};
		
		try {
			
			// Suspend redraw while the operation runs
			getViewer().getControl().setRedraw( false);
			
			// Execute operation
			operation.execute( null, null);

			// Resume redraw
			getViewer().getControl().setRedraw( true);
		}
		catch( ExecutionException e) {
			
			ExceptionLogger.logException( e);
		}
				
		feedback.setMessage( "");
		// The operation has already applied the change; false tells the drop adapter not to report
		// a completed move to the drag source.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware#setMappingType(com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType)
	 */
	@Override
	public void setMappingType( MappingType type) {
		
		this.mappingType = type;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerDropAdapter#determineLocation(org.eclipse.swt.dnd.DropTargetEvent)
	 */
	@Override
	protected int determineLocation(DropTargetEvent event) {
		
		int location = super.determineLocation(event);
		
		// Before and after positions are folded into "on", so every drop targets the item itself
		// rather than a gap between items.
		if( location == LOCATION_AFTER || location == LOCATION_BEFORE) {
			
			return LOCATION_ON;
		}
		else return location;
	}
	
	/**
	 * Get the target variables.
	 * 
	 * @param target The target.
	 * @return The target variables.
	 */
	private List<IMAbstractVariable> getTargetVariables( Object target) {
		
		// A mapping node stands for the variable it hangs under.
		if( target instanceof ConnectionNodeWrapper) target = ((ConnectionNodeWrapper)target).getParent();
		
		if( target instanceof IMAbstractVariable) {
			
			// A single variable target gives a one element list. Any other target is resolved
			// through the service, which can return null or an empty list.
			List<IMAbstractVariable> targetVariables = new LinkedList<IMAbstractVariable>();
			targetVariables.add( (IMAbstractVariable)target);
			return targetVariables;
		}

		MappableTargetVariablesService service = MappableTargetVariablesService.getInstance();
		// This cast requires the viewer to be a CommonViewer.
		List<IMAbstractVariable> vars = service.getMappableTargetVariables( (CommonViewer)getViewer(), target);
		
		return vars;
	}

	/**
	 * Add absolute variables.
	 * 
	 * @param lhsAbsVars	The left hand side absolute variables.
	 * @param rhsAbsVars	The right hand side absolute variables.
	 * @param srcVar		The source variable.
	 * @param targetVariables	The target variables.
	 * @param unique			Adds every variable only once to the mapping.
	 */
	private void switchCases( List<IMAbstractVariable> lhsAbsVars, List<IMAbstractVariable> rhsAbsVars, IMAbstractVariable srcVar, List<IMAbstractVariable> targetVariables, boolean unique) {
		
		// Every source is paired with every target variable. The order depends on the mapping
		// type; AGREE adds nothing.
		for( IMAbstractVariable current: targetVariables) {
			
			// Switch between IO_IO mapping type
			switch( mappingType) {

				case AGREE:
					
					break;
					
				case IO_IO:
					
					ioioCase( lhsAbsVars, rhsAbsVars, srcVar, current, unique);
					break;
					
				default:
					
					defaultCase( lhsAbsVars, rhsAbsVars, srcVar, current, unique);
				}			
		}
	}
	
	/**
	 * I-O special case for mapping.
	 * 
	 * @param lhsAbsVars	The left hand side absolute variables.
	 * @param rhsAbsVars	The right hand side absolute variables.
	 * @param srcVar		The source variable.
	 * @param current	The current target variable.
	 * @param unique 	Only adds the variable one time to the list.
	 */
	private void ioioCase( List<IMAbstractVariable> lhsAbsVars, List<IMAbstractVariable> rhsAbsVars, IMAbstractVariable srcVar, IMAbstractVariable current, boolean unique) {
		
		// Process IO
		if( srcVar.isInput() && current.isOutput()) {
			
			// With unique off, repeats are kept so lhs and rhs stay index aligned pair by pair.
			if( !unique || !rhsAbsVars.contains( current)) rhsAbsVars.add( current);
			if( !unique || !lhsAbsVars.contains( srcVar)) lhsAbsVars.add( srcVar);
		}
		
		// Process OI
		else if( srcVar.isOutput() && current.isInput()) {
			
			if( !unique || !rhsAbsVars.contains( srcVar)) rhsAbsVars.add( srcVar);
			if( !unique || !lhsAbsVars.contains( current)) lhsAbsVars.add( current);
		}
	}

	/**
	 * Default case for mapping.
	 * 
	 * @param lhsAbsVars	The left hand side absolute variables.
	 * @param rhsAbsVars	The right hand side absolute variables.
	 * @param srcVar		The source variable.
	 * @param target		The target variable.
	 * @param unique 		Only add the variable one time to the list.
	 */
	private void defaultCase( List<IMAbstractVariable> lhsAbsVars, List<IMAbstractVariable> rhsAbsVars, IMAbstractVariable srcVar, IMAbstractVariable target, boolean unique) {
		
		// Process IO
		if( srcVar.isInput() && target.isOutput()) {
			
			if( !unique || !lhsAbsVars.contains( srcVar)) lhsAbsVars.add( srcVar);
			if( !unique || !rhsAbsVars.contains( target)) rhsAbsVars.add( target);
		}
		
		// Process OI
		else if( srcVar.isOutput() && target.isInput()) {
			
			if( !unique || !lhsAbsVars.contains( srcVar)) lhsAbsVars.add( srcVar);
			if( !unique || !rhsAbsVars.contains( target)) rhsAbsVars.add( target);
		}
		
		// Process OO
		else if( srcVar.isOutput() && target.isOutput()) {
			
			if( !unique || !lhsAbsVars.contains( srcVar)) lhsAbsVars.add( srcVar);
			if( !unique || !rhsAbsVars.contains( target)) rhsAbsVars.add( target);
		}

		// Process II
		else if( srcVar.isInput() && target.isInput()) {
			
			if( !unique || !lhsAbsVars.contains( srcVar)) lhsAbsVars.add( srcVar);
			if( !unique || !rhsAbsVars.contains( target)) rhsAbsVars.add( target);
		}		
	}
	
	/**
	 * Apply the mapping.
	 * 
	 * @param viewer				The common viewer.
	 * @param lhsAbsVars			The left hand side absolute variables.
	 * @param rhsAbsVars			The right hand side absolute variables.
	 */
	private void applyMapping( Viewer viewer, List<IMAbstractVariable> lhsAbsVars, List<IMAbstractVariable> rhsAbsVars) {
		
		// The left hand viewer stores its sides the other way round, so its lists are swapped
		// before MappingTableUtils.apply.
		if( viewer instanceof MappingCommonViewer && ((MappingCommonViewer)viewer).getSide() == MappingSide.LEFT) {
			
			MappingTableUtils.apply( project, mappingType, rhsAbsVars, lhsAbsVars);
		}
		else MappingTableUtils.apply( project, mappingType, lhsAbsVars, rhsAbsVars);
	}	
}
