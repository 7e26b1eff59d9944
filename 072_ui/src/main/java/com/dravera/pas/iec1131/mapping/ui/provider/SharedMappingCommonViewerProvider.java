/*
 * Supplies the filters a mapping editor applies to its tree viewer, chosen by mapping type and
 * mapping side. provides accepts only common-viewer operations. getFilters adds three filters for
 * every mapping type, then at most one more for the given type and side. Each nested filter
 * answers select for one element at a time. The array, output and direction checks act only on
 * variables whose aspect ID is in SOFTWARE_ASPECT_IDS, and let every other variable through.
 * PouFilter is the base for the variable filters: it keeps a POU only if one of its children
 * passes the same select, including a subclass override.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Mapping common viewer provider that restricts the model content based on the 
 * mapping type and side.
 */
public class SharedMappingCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider {

	/**
	 * Aspect IDs the variable checks apply to; the set is sized for exactly its two entries and is
	 * filled once in the static initializer below.
	 */
	private static final Set<Integer> SOFTWARE_ASPECT_IDS = new HashSet<Integer>(2, 1f);
	
	static {
		SOFTWARE_ASPECT_IDS.add(4);
		SOFTWARE_ASPECT_IDS.add(5);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean provides(IOperation operation) {
		// Any other kind of operation is declined by this provider.
		return operation instanceof AbstractMappingCommonViewerOperation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType pMappingType, MappingSide pMappingSide) {
		// A new list is built on each call, so a caller may change it without affecting later
		// calls.
		List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
		
		// 'global' filters applied for every mapping type
		//
		filters.add(new OnlyBlockNodesWithHardwarePointsViewerFilter());
		filters.add(new RemoveAnyTypeNodesViewerFilter());
		filters.add(new DissallowMultiDimensionalArrays());
		
		// filters for mapping type specific filtering for IEC 1131 specific nodes
		//
		switch (pMappingType) {
		// For AGREE, the common side hides the VAR wrappers, the standard side keeps standard
		// boolean outputs, and the safe side keeps safe boolean outputs plus multi-domain blocks
		// with safe content; any other side adds nothing.
		case AGREE:
			switch (pMappingSide) {
			case COMMON:
				filters.add(new RemoveVARWrapperFilter());
				break;
			case STANDARD:
				filters.add(new OutputBooleanViewerFilter(Safetytype.STANDARD));
				break;
			case SAFE:
				filters.add(new SafeOutputBooleanViewerFilter());
				break;
			}
			break;
		case VAR_IO:
		case VAR_MODBUS:
		case VAR_PROFINET:
		case VAR_ETHIP:
		case VAR_PROFIBUS:
			// For IO and fieldbus mappings, the left side keeps POUs with a visible child and the
			// right side hides the VAR wrappers; other sides add no filter.
			switch (pMappingSide) {
			case LEFT:
				// we only want POUs here
				filters.add(new PouFilter());
				break;
			case RIGHT:
				filters.add(new RemoveVARWrapperFilter());
				break;
			}
			break;
		case VAR_VAR:
			// For VAR_VAR, passing false keeps output variables and passing true keeps input
			// variables.
			switch (pMappingSide) {
			case LEFT: // we only want POUs and output variables here
				filters.add(new VariableViewerFilter(false));
				break;
			case RIGHT: // we only want POUs and input variables here
				filters.add(new VariableViewerFilter(true));
				break;
			}
			break;
		// Any mapping type not named above only hides the VAR wrappers.
		default:
			filters.add(new RemoveVARWrapperFilter());
		}
		
		return filters;
	}
	
	/**
	 * Filter for multi-dimensional arrays 
	 */
	private static class DissallowMultiDimensionalArrays extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer pViewer, Object pParentElement, Object pElement) {
			// An array variable is kept only when its size list has exactly one entry: a list of
			// one entry stays, and a list of two or more hides the variable. Non-array variables,
			// variables from other aspects and non-variable elements stay visible.
			if (pElement instanceof IMAbstractVariable) {
				IMAbstractVariable var = (IMAbstractVariable) pElement;
				if (SharedMappingCommonViewerProvider.SOFTWARE_ASPECT_IDS.contains(var.getAspectID())) {
					AIfaceDataType datatype = var.getDatatype();
					if (datatype instanceof IfaceDataTypeArray) {
						if (((IfaceDataTypeArray) datatype).getArraySize().size() == 1) {
							return true;
						} else {
							return false;
						}
					}
				}
			}
			return true;
		}
	}
	
	/**
	 * Removal of multi-domain blocks whose block instance has no inner hardware points
	 */
	private static class OnlyBlockNodesWithHardwarePointsViewerFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Only multi-domain objects backed by a TBlockInstance are tested; other instances and
			// all other elements stay visible.
			if (element instanceof MultiDomainObject) {
				MultiDomainObject mdo = (MultiDomainObject) element;
				ITInstance instance = mdo.getInstance();
				if (instance != null && instance instanceof TBlockInstance) {
					return checkForHwPoint((TBlockInstance) instance);
				}
			}
			
			return true;
		}

		/**
		 * @param pBlockInstance
		 * @return true if block instance context is alright
		 */
		private boolean checkForHwPoint(TBlockInstance pBlockInstance) {
			// Check whether the current block has a HARDWARE_POINT direct child
			boolean foundHwPoint = false;
			
			// A block with no child block instances returns false without looking at its own
			// interfaces. Otherwise, for each child, the block's own interface instances are
			// scanned for a HARDWARE_POINTS category or an array datatype, and a hit ends the loop
			// with true. Without a hit, the child is searched recursively and a true result
			// returns at once.
			if (!pBlockInstance.getBlockInstances().isEmpty()) {
				for (TBlockInstance child : pBlockInstance.getBlockInstances()) {
					for (TInterfaceInstance infInst : pBlockInstance.getInterfaceInstances()) {
						
						// Support arrays for blocks as well
						if (infInst.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS
							|| infInst.getBlockInterface().getDatatype() instanceof IfaceDataTypeArray) {
							foundHwPoint = true;
							break;
						}
					}
					
					if (foundHwPoint) {
						break;
					}
					
					// not found on current scope -> check children
					if (checkForHwPoint(child)) {
						return true;
					}
				}
			}
			
			return foundHwPoint;
		}
	}

	/**
	 * Filter all non-boolean output variables
	 */
	private static class OutputBooleanViewerFilter extends PouFilter {
		/**
		 * The safety type that a variable, or a block interface, must match to pass; getFilters
		 * passes STANDARD, and SafeOutputBooleanViewerFilter passes SAFE.
		 */
		private final Safetytype _safetyType;

		public OutputBooleanViewerFilter(Safetytype pSafetyType) {
			super();
			_safetyType = pSafetyType;
		}

		@Override
		public boolean select(Viewer pViewer, Object pParentElement, Object pElement) {
			// POUs go through PouFilter, which calls this select for each of their children, so a
			// POU survives only if it holds a matching variable or block.
			if (isPOU(pElement)) {
				return super.select(pViewer, pParentElement, pElement);
			}
			
			if (pElement instanceof IMAbstractVariable) {
				IMAbstractVariable var = (IMAbstractVariable) pElement;
				if (SharedMappingCommonViewerProvider.SOFTWARE_ASPECT_IDS.contains(var.getAspectID())) {
					// A variable from a listed aspect passes only when its safety type matches, it
					// is an output, and it is or contains a boolean; variables from other aspects
					// pass unchanged.
					if (var.getSafetytype() == _safetyType && var.isOutput() && containsBooleanNode(var)) {
						return true;
					} else {
						return false;
					}
				}
			} else if (pElement instanceof TBlockInstance) {
				// A block instance is kept when it, or a nested block, has an interface of this
				// safety type whose domain object contains a boolean.
				return containsBooleanNode((TBlockInstance) pElement);
			}
			return true;
		}

		/**
		 * Helper function for {@link OutputBooleanViewerFilter#select(Viewer, Object, Object)}
		 * 
		 * @param pVariable
		 * @return true if the generic module identifies as a variable and holds a boolean value
		 */
		private boolean containsBooleanNode(final IMAbstractVariable pVariable) {
			if (pVariable != null) {
				AIfaceDataType type = pVariable.getDatatype();
				
				// Simple variables are tested by their own datatype and arrays by their element
				// type. A user-defined type that wraps an array is tested by the element type of
				// its first contained type. Any other complex variable is searched through its
				// sub-variables. A null variable, or a struct with no boolean anywhere, gives
				// false.
				if (!pVariable.isComplexVariable() && !(pVariable instanceof ArrayRangeWrapper)) {
					return type instanceof IfaceDataTypeBool;
				} else if (type instanceof IfaceDataTypeArray) {
					return ((IfaceDataTypeArray) type).getArrayType() instanceof IfaceDataTypeBool;
				} else if (DatatypeUtilities.isDDTOfTypeArray(type)) {
					List<AIfaceDataType> containedTypes = ((IfaceDataTypeUserDefined) type).getContainedTypes(); // treat only 1st here
					IfaceDataTypeArray containedType = (IfaceDataTypeArray) containedTypes.get(0);
					return ((IfaceDataTypeArray) containedType).getArrayType() instanceof IfaceDataTypeBool;
				} else {
					// The list is filled by StructUtils, and each sub-variable goes back through
					// this method, so nested structs are searched depth first and the search stops
					// at the first boolean.
					List<IMAbstractVariable> subVariables = new ArrayList<IMAbstractVariable>();
					StructUtils.getAllSubVariables(pVariable, subVariables);
					for(IMAbstractVariable subVariable : subVariables) {
						if (containsBooleanNode(subVariable)) {
							return true;
						}
					}
				}
			}
			return false;
		}
		
		/**
		 * Helper function for {@link OutputBooleanViewerFilter#select(Viewer, Object, Object)}
		 * 
		 * @param pBlockInstance
		 * @return true if the generic module identifies as a block and contains a boolean variable
		 */
		private boolean containsBooleanNode(final TBlockInstance pBlockInstance) {
			if (pBlockInstance == null) {
				return false;
			}

			// The block's own interfaces are checked before its child blocks, and the first match
			// ends the search.
			for (TInterfaceInstance<?> interfaceInstance : pBlockInstance.getInterfaceInstances()) {
				if (interfaceInstance.getBlockInterface().getSafetytype() == _safetyType
						&& containsBooleanNode(interfaceInstance.getDomainObject())) {
					return true;
				}
			}
			
			for (TBlockInstance blockInstance : pBlockInstance.getBlockInstances()) {
				if (containsBooleanNode(blockInstance)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Hides POU nodes none of whose children pass the filter
	 */
	private static class PouFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer pViewer, Object pParentElement, Object pElement) {
			// A POU is tested only in a ContentViewer whose content provider is a tree provider.
			// It is kept when at least one child passes select, a call that uses the subclass
			// rules for the children. A POU with no children is hidden. Other elements, and POUs
			// in other viewers, stay visible.
			if (isPOU(pElement) && pViewer instanceof ContentViewer) {
				Object contentProvider = ((ContentViewer) pViewer).getContentProvider();
				if (contentProvider instanceof ITreeContentProvider) {
					Object[] children = ((ITreeContentProvider) contentProvider).getChildren(pElement);
					for (Object child : children) {
						if (select(pViewer, pElement, child)) {
							return true;
						}
					}
					return false;
                }
			}
			
			return true;
		}

		/**
		 * Helper function for {@link PouFilter#select(Viewer, Object, Object)}
		 * 
		 * @param pElement
		 * @return true if the module identifies as a POU
		 */
		protected boolean isPOU(Object pElement) {
			// An element counts as a POU only when it is linkable, its link has a type name, and
			// the lookup by that name returns a Program that is not TypeDefinitions; failing any
			// of these steps gives false.
			Link link = null;
			if (pElement instanceof ILinkable) {
				link = ((ILinkable) pElement).getLink();
			}
			
			if (link != null) {
				String typeName = link.getType();
				if (typeName != null) {
					Program typeInstance = ProjectNavigation.getPOUByName(link.getType());
					if (typeInstance instanceof Program && !(typeInstance instanceof TypeDefinitions)) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Removed any nodes that have the type ANY, ANY_BIT etc
	 */
	private static class RemoveAnyTypeNodesViewerFilter extends AbstractMappingCommonViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof IMAbstractVariable) {
				IMAbstractVariable var = (IMAbstractVariable) element;
				// Only simple variables with a datatype are tested: the datatype is turned into
				// its name and hidden when that name is an ANY-family type. Complex variables,
				// untyped variables and other elements pass.
				if (!var.isComplexVariable() && var.getDatatype() != null) {
					String dataType = DatatypeUtilities.getStringForDatatype(var.getDatatype());
					return !DatatypeUtilities.isAnyType(dataType);
				}
			}
			return true;
		}
	}

	/**
	 * Filters for VAR accesses that are not valid
	 */
	private static class RemoveVARWrapperFilter extends AbstractMappingCommonViewerFilter {
		@Override
		public boolean select(Viewer pViewer, Object pParentElement, Object pElement) {
			// Hides the global VAR wrapper and application wrapper nodes and keeps every other
			// element.
			return !(pElement instanceof GlobalVarNodeWrapper) && !(pElement instanceof AppsWrapper);
		}
	}

	/**
	 * Filter all non-boolean safe output variables
	 */
	private static class SafeOutputBooleanViewerFilter extends OutputBooleanViewerFilter {

		public SafeOutputBooleanViewerFilter() {
			super(Safetytype.SAFE);
		}

		@Override
		public boolean select(Viewer pViewer, Object pParentElement, Object pElement) {
			// A multi-domain block is resolved to its block instance through the project's
			// instance controller, using the block's link. A found instance with no safe content
			// is hidden, and a block whose instance is not found stays visible. All other elements
			// follow the safe boolean output rules.
			if (pElement instanceof MultiDomainBlock) {
				MultiDomainBlock mdb = (MultiDomainBlock) pElement;
				Project project = mdb.getProject();
				Link link = mdb.getLink();
				TBlockInstance blockInstance = MultiInstanceController.getInstance(project).findBlockInstance(link);
				if (blockInstance != null) {
					boolean doesContainSafeblocks = doesMultiBlockContainSafeblocks(blockInstance);
					if (!doesContainSafeblocks) {
						return false;
					}
				}
				
				return true;
			}
			
			return super.select(pViewer, pParentElement, pElement);
		}

		/**
		 * @param pBlock
		 * @return true if the multi-block contains a safe block, false otherwise
		 */
		private boolean doesMultiBlockContainSafeblocks(TBlockInstance pBlock) {
			// Interface instances with no block interface are skipped, and any SAFE interface
			// makes the block count.
			for (TInterfaceInstance bii : pBlock.getInterfaceInstances()) {
				if (bii.getBlockInterface() == null) {
					continue;
				}

				if (bii.getBlockInterface().getSafetytype().equals(Safetytype.SAFE)) {
					return true;
				}
			}

			// Null children are skipped. A child counts when its abstract block is SAFE or
			// SAFEANDSTANDARD; otherwise its own subtree is searched recursively.
			for (TBlockInstance child : pBlock.getBlockInstances()) {
				if (child != null) {
					AbstractBlock abstractBlock = child.getAbstractBlock();
					Safetytype safetytype = abstractBlock.getSafetytype();
					if (safetytype != null) {
						if (safetytype.equals(Safetytype.SAFE) || safetytype.equals(Safetytype.SAFEANDSTANDARD)) {
							return true;
						}
					}
					
					if (doesMultiBlockContainSafeblocks(child)) {
						return true;
					}
				}
			}

			return false;
		}
	}

	/**
	 * Filter all non-input (declared input/inoutput) variables when created for inputs, 
	 * and all non-output (declared output/inoutput) variables otherwise
	 */
	private static class VariableViewerFilter extends PouFilter {
		/**
		 * When true, input variables are kept (the right side of VAR_VAR); when false, output
		 * variables are kept (the left side).
		 */
		private final boolean _input;

		public VariableViewerFilter(boolean pInput) {
			super();
			_input = pInput;
		}

		@Override
		public boolean select(Viewer pViewer, Object pParentElement, Object pElement) {
			if (isPOU(pElement)) {
				return super.select(pViewer, pParentElement, pElement);
			}
			
			if (pElement instanceof IMAbstractVariable) {
				IMAbstractVariable var = (IMAbstractVariable) pElement;
				// A variable declared both input and output passes either way. Variables that are
				// neither, or that come from another aspect, stay visible.
				if (var.isInput() || var.isOutput()) {
					if (SharedMappingCommonViewerProvider.SOFTWARE_ASPECT_IDS.contains(var.getAspectID())) {
						if ((_input && var.isInput()) || (!_input && var.isOutput())) {
							return true;
						} else {
							return false;
						}
					}
				}
			}
			return true;
		}
	}
}
