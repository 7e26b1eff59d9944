/*
 * Shows the parameter inputs of a compound block in an editable table on a tabbed property sheet
 * page. The content provider turns each PARAMETERS-category input interface into a row vector of
 * name, type and value. It also adds member rows for structs that are neither nested nor
 * collapsed, then appends stored parameter points whose name matches no row. Value edits are
 * checked against the row's data type on every key release and again on commit, and accepted
 * values are written through an undoable transactional command. An EMF content adapter on the
 * current block refreshes the viewer asynchronously after model changes, and setInput,
 * aboutToBeShown and aboutToBeHidden move that adapter and the repair action's contributions along
 * with the selected block.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.RepairPapValues;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ParameterTypeValueValidation;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.SubActionBars;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Page for parameter properties
 * @see org.eclipse.ui.views.properties.IPropertySheetPage
 *
 */
public class ParameterSection extends AbstractSection {
    /**
     * Shared by all column headers to track width changes; created in setColumnWidths and detached
     * again in aboutToBeHidden.
     */
    private ControlListener _columnResizeListener = null;

	/**
	 * Editor whose undo context receives parameter commands; set by inputChanged when an open
	 * editor shows the block's page, or through setEditor. When it is null, getUndoContext falls
	 * back to the current editor.
	 */
	PmultiDiagramEditor _editor;

	/**
	 * Struct interfaces that are currently shown collapsed.
	 */
	private final Set<BlockInterface> _collaspedInterfaces = new HashSet<BlockInterface>();

	/**
	 * Stored as the error label's "name" data in createControls, so the label can be found by this
	 * key.
	 */
	public static final String ERROR_LABEL = "com.dravera.pas.pmulti.diagram.custom.properties.section.ParameterSection.errorLabel"; //$NON-NLS-1$

	/**
	 * Command that sets the parameter value of a block interface.
	 **/
	private final class BlockInterfaceParameterValueCommand extends AbstractTransactionalCommand {



		/**
		 * Target interface; when it is null the command changes nothing but still reports success.
		 */
		private final BlockInterface interf;
		/**
		 * doExecuteWithResult casts this to String, so callers must pass a String.
		 */
		private final Object value;

		/**
		 * setParameterValue passes null for both the label and the affected file list.
		 */
		private BlockInterfaceParameterValueCommand(
				TransactionalEditingDomain domain, String label,
				List<?> affectedFiles, BlockInterface interf,Object value) {
			super(domain, label, (List) affectedFiles);

			this.interf=interf;
			this.value=value;
		}

		/**
		 * Runs inside the transaction opened when the operation history executes the command,
		 * which is why the model setter can be called directly here.
		 */
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if(interf!=null){
				interf.setParameterValue((String) value);
			}
			return CommandResult.newOKCommandResult();
		}
	}

	/**
	 * @return (PmultiDiagramEditor) _editor
	 */
	public PmultiDiagramEditor getEditor() {
		return _editor;
	}

	/**
	 * One instance per column. Each row element is the Vector of name, type and value built by the
	 * content provider, and only column index 2 can ever be edited.
	 */
	private final class ParameterEditingSupport extends EditingSupport {

		/**
		 * Column index this instance serves; it gates editing and picks the vector slot that is
		 * read and written.
		 */
		int column;

		public ParameterEditingSupport(ParameterSection parameterSection, ColumnViewer viewer, int column) {
			super(viewer);
			this.column = column;
		}

		/**
		 * For a value-column row, editing is refused when the name resolves to no interface or a
		 * non-parameter one, when the interface has sub-interfaces, or when it is a user-defined
		 * type in error. Every other case returns true only for column 2, so column 0 of a plain
		 * parameter row yields false.
		 */
		protected boolean canEdit(Object element) {
			boolean bEdit=false;
			if(element instanceof Vector && column==2){
				Vector variable =(Vector)element;
				// Rows are found by the name in slot 0, so member rows must resolve by the
				// parameter name they were listed under.
				BlockInterface blockInterface = PropertyUtils.getBlockInterface(block,(String) variable.get(0));

				if (blockInterface != null && blockInterface.getCategory() == InterfaceCategory.PARAMETERS) {

					EList<BlockInterface> blockSubInterfaces = blockInterface.getSubInterfaces();
					// A struct parent holds no value of its own; its members are edited on their
					// own rows.
					if(!blockSubInterfaces.isEmpty()){
						return false;
					}else{
						AIfaceDataType datatype = blockInterface.getDatatype();
						if(StructUtils.isDDT(datatype)&&StructUtils.isDDTInError(blockInterface, datatype)){
							return false;
						}
					}
				}else {
					return false;
				}
			}

			if(column==2){
				bEdit=true;
			}
			return bEdit;
		}

		protected CellEditor getCellEditor(Object element) {
			// A new text editor is built for each edit, with listeners bound to the row being
			// edited.
			final TextCellEditor textEditor = new TextCellEditor(viewer.getTable());
			((Text) textEditor.getControl()).addKeyListener(new KeyListener() {
				private Object _element;

				{
					// Captures the edited row so keyReleased validates against the same element
					// that setValue later receives.
					this._element = element;
				}
				public void keyPressed(KeyEvent e) {
				}

				// Validating on each key release makes the error label follow the current text
				// before the value is committed.
				public void keyReleased(KeyEvent e) {
					final Text text = (Text) e.getSource();

					final String value = text.getText();

					validateInput(_element, value);

				}
			});

			((Text) textEditor.getControl()).addFocusListener(new FocusListener() {

				public void focusGained(FocusEvent e) {

				}
				public void focusLost(FocusEvent e) {
					// Clears any message left by keystroke validation once the editor loses focus;
					// packing the parent shrinks it to the empty label.
					errorLabel.setText("");	 //$NON-NLS-1$
					errorLabel.getParent().pack();
				}
			});

			return textEditor;
		}

		protected Object getValue(Object element) {
			Vector vector=(Vector)element;

			// Returns the vector slot for this column, which for column 2 is the current value
			// string.
			return vector.get(column);
		}

		public void setEditor(PmultiDiagramEditor pEditor) {
			// Writes the section's shared editor field, so the new editor's undo context is used
			// by every column.
			_editor=pEditor;
		}

		protected void setValue(Object element, Object value) {
			// Validates the committed text again; an invalid value leaves both the model and the
			// row untouched, and the label keeps its message.
			boolean isValueValid = validateInput(element, value);

			if(isValueValid) {
				Vector<String> parameter=(Vector)element;
				String name=parameter.get(0);
				BlockInterface blockInterfaceFromName=PropertyUtils.getBlockInterface(block,name);
				// The model is updated through the command first; the row vector is then patched
				// in place and redrawn, so the cell shows the value without a full refresh.
				setParameterValue(value,blockInterfaceFromName);
				parameter.set(column, (String)value);
				viewer.update(element, null);
			}
		}

		/**
		 * Returns false without touching the label when the row names no interface, and accepts an
		 * empty value with no error text. Otherwise it picks the type to check: the element type
		 * of a user-defined array; the type column minus its first four characters when that
		 * column is an elementary type containing SAFE (a qualifying "SAFEBOOL" becomes "BOOL");
		 * or else the interface's own type.
		 */
		private boolean validateInput(Object element, Object value) {
			boolean isValid = false;
			Vector<String> parameter = (Vector)element;
			BlockInterface bInterface = PropertyUtils.getBlockInterface(block, parameter.get(0));
			String type = null;

			if(bInterface != null) {
				String errorText = null;
				if(value != null & !((String)value).isEmpty()) {

					type=parameter.get(1);

					AIfaceDataType blockDataType = bInterface.getDatatype();
					if(DatatypeUtilities.isDDTOfTypeArray(blockDataType)){
						IfaceDataTypeUserDefined ddtArrayDataType = (IfaceDataTypeUserDefined) blockDataType;
						type = StructUtils.getTypeString((AIfaceDataType) ddtArrayDataType.getContainedTypes().get(0));
					} else if(DatatypeUtilities.isElementryType(type) && type.toUpperCase().indexOf("SAFE")!= -1){ //$NON-NLS-1$
						type=type.substring("SAFE".length()); //$NON-NLS-1$

					} else {
						type = bInterface.getType();
					}

					// The raw text goes through the type's formatter before the check, so
					// validation sees the converted form rather than what was typed.
					final String castValue = MultiModelUtils.getFormatter(type).convert((String)value);
					ParameterTypeValueValidation validation = new ParameterTypeValueValidation(type, castValue);
					errorText = validation.checkValueEnteredWithDatatype();
				}
				// A null error text means the value is valid; the label is cleared and its parent
				// packed so the layout shrinks back.
				if(errorText == null) {
					errorLabel.setText(""); //$NON-NLS-1$
					errorLabel.getParent().pack();
					isValid = true;
				} else {
					errorLabel.setText(errorText);
					// The label and its parent are both packed so a longer message is not clipped.
					errorLabel.pack();
					errorLabel.getParent().pack();
					isValid = false;
				}
			}
			return isValid;
		}


		/**
		 * Prefers the editor tied to the block's page and falls back to the current editor;
		 * returns null when there is neither.
		 */
		private IUndoContext getUndoContext() {
			PmultiDiagramEditor editor=_editor;
			if(editor==null){
				editor=PmultiDiagramEditor.getCurrent();
			}
			if (editor != null) {
				return (IUndoContext) editor.getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
			}
			return null;
		}

		/**
		 * Builds the command on the editing domain of the interface's project and tags it with the
		 * editor's undo context so it joins that editor's undo history. It then runs the command
		 * through the shared operation history. Only an OK status marks the editor dirty and asks
		 * the active property sheet to redraw its labels; an ExecutionException is logged.
		 */
		private void setParameterValue(Object value,BlockInterface inter) {
			try {
				AbstractTransactionalCommand cmd=new BlockInterfaceParameterValueCommand(MultiModelUtils.getTransactionalEditingDomain(inter.getProject()),null,null, inter, value);
				cmd.addContext(getUndoContext());
				IStatus status = OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
				if(status.isOK()){
					markEditorDirty();
					//Refresh the labels of the property sheet
					TabbedPropertySheetPage activePropertySheet = PageUpdater.getActivePropertySheet();
					if(activePropertySheet != null)
						activePropertySheet.labelProviderChanged(null);
				}
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}



	}

	/**
	 * Turns the viewer input into row vectors. inputChanged also resolves the block and editor and
	 * resets the toolbar, so it has to run before getElements can list anything.
	 */
	private final class ParameterContentProvider implements
	IStructuredContentProvider {


		/**
		 * Enables the table's parent on every call, then returns no rows while no block is
		 * resolved.
		 */
		public Object[] getElements(Object inputElement) {
			List<Object> elements=new LinkedList<Object>();

			//activate the table to be edited.
			viewer.getTable().getParent().setEnabled(true);

			if(block!=null){
				elements.addAll(getBlockInterfaces(block));
			}
			return elements.toArray();
		}

		/** @return List<Object> parameter type list*/
		private List<Object> getBlockInterfaces(CompoundBlock block) {

			// Only input interfaces are listed, and of those only the PARAMETERS-category ones.
			List<InputInterface> blockInterfaces=block.getInputInterfaces();
			List<Object> elements=new LinkedList<Object>();

			for (BlockInterface inter : blockInterfaces) {
				if(inter!=null && inter.getCategory().equals(InterfaceCategory.PARAMETERS)){
					// Each row is [name, type, value]; a null model value becomes an empty string,
					// so later isEmpty checks and cell text never meet null.
					Vector<String> v= new Vector<String>(3);
					v.add(inter.getName());
					v.add(getType(inter));
					if(inter.getParameterValue() == null){
						v.add(""); //$NON-NLS-1$
					}else if(inter.getParameterValue() != null){
						v.add(inter.getParameterValue());
					}
					elements.add(v);

					boolean isInterfaceDDTWithNesting = StructUtils.isDDTWithNesting(inter,inter.getDatatype());

					// Nested struct types and collapsed structs contribute only their parent row;
					// members of other structs follow directly below it, named by their parameter
					// name.
					if(isInterfaceDDTWithNesting || _collaspedInterfaces.contains(inter))
						continue;

					for(BlockInterface subvariable : inter.getSubInterfaces()){
						Vector<String> vv= new Vector<String>(3);
						vv.add(subvariable.getParameterName());
						vv.add(getType(subvariable));
						if(subvariable.getParameterValue() == null){
							vv.add(""); //$NON-NLS-1$
						}else if(subvariable.getParameterValue() != null){
							vv.add(subvariable.getParameterValue());
						}
						elements.add(vv);
					}
				}
			}

			// A TreeMap keyed by name puts orphaned points after the regular rows in ascending
			// name order, and a later point with the same name replaces an earlier one.
			Map<String, Vector<String>> errorPaps = new TreeMap<String, Vector<String>>();
			for(ParameterPoint pp:block.getInputParameterPoints()){
				// Only points carrying a non-empty value are considered, so an empty stored value
				// is never listed.
				if(pp.getValue()!=null && !pp.getValue().isEmpty()){
					boolean papStillExists = false;
					BlockInterface infWithValue = PropertyUtils.getBlockInterface(block, pp.getName());
					// A member of a collapsed struct has no row but still exists, so it is not
					// treated as orphaned.
					if(infWithValue != null && infWithValue.isPartOfComplexVariable() && _collaspedInterfaces.contains(infWithValue.getVariableParent())){
						papStillExists = true;
					} else {
						for (Object obj : elements) {
							Vector<String> v = (Vector<String>)obj;
							// Names are compared case-insensitively with the rows built so far, so
							// a point named "speed" matches a row "Speed".
							if(v.get(0).equalsIgnoreCase(pp.getName())){
								papStillExists =true;
								break;
							}
						}
					}
					if(!papStillExists){
						// The orphan row takes its type and value from the point itself. When no
						// interface resolves for that name, the label provider's fallback branch
						// marks the value cell with the error icon.
						Vector<String> v= new Vector<String>(3);
						v.add(pp.getName());
						v.add(pp.getType());
						v.add(pp.getValue());
						errorPaps.put(pp.getName(), v);
					}
				}
			}

			if(errorPaps.size() > 0){
				for (Vector<String> pap : errorPaps.values()) {
					elements.add(pap);
				}
				return elements;
			}

			return elements;
		}

		public void dispose() {
		}

		/**
		 * Clears the block before resolving it, so an input that is neither a block instance nor a
		 * block edit part leaves the table empty. The casts assume that both kinds of input wrap a
		 * compound block.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			block=null;
			if(newInput instanceof TBlockInstance){
				block=(CompoundBlock) ((TBlockInstance)newInput).getAbstractBlock();
			}else if(newInput instanceof AbstractBlockEditPart) {
				block=(CompoundBlock) ((Node)((AbstractBlockEditPart)newInput).getModel()).getElement();
			}

			if(block != null){
				// Keeps the previous editor when no open editor shows the block's page.
				PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(block.getPage());
				if(editor != null)
					_editor = editor;
			}

			table.pack();
			table.getParent().pack();

			//update actionbar contribution
			subActionBars.getToolBarManager().markDirty();
			// The toolbar is cleared and refilled with the repair action alone, so contributions
			// from earlier inputs do not pile up.
			subActionBars.getToolBarManager().removeAll();
			subActionBars.getToolBarManager().add(_repairPapAction);
			subActionBars.getMenuManager().markDirty();
			subActionBars.updateActionBars();

		}

	}


	/**
	 * @param inter
	 * @return type of the blockinterface
	 */
	private String getType(BlockInterface inter){
		// The safety flag goes into the type string, so a SAFE interface gets the safe form of its
		// type name; validateInput and getColumnImage strip a leading SAFE again for elementary
		// types.
		AIfaceDataType dataType = inter.getDatatype();
		return DatatypeUtilities.getStringForDatatype(inter.getSafetytype()==Safetytype.SAFE,dataType);
	}

	/**
	 * Renders cells from the row vector, adding struct expand and collapse markers, error and
	 * warning icons, and a tooltip for user-defined arrays.
	 */
	private final class ParameterLabelProvider extends ColumnLabelProvider {
		/**
		 * Overridden so that text and image can depend on the column index, which the
		 * single-argument ColumnLabelProvider methods do not receive.
		 */
		public void update(ViewerCell cell) {
			Object element = cell.getElement();

			int index = cell.getColumnIndex();
			cell.setText(getColumnText(element, index));
			Image image = (Image) getColumnImage(element, index);
			cell.setImage(image);
			cell.setBackground(getBackground(element));
			cell.setForeground(getForeground(element));
			cell.setFont(getFont(element));

		}

		@Override
		public String getToolTipText(Object element) {
			// Only rows backed by a user-defined array type get a tooltip, in the form "type :
			// full definition"; all other rows return null and show none.
			String tooltipText = null;
			Vector<String> parameter=(Vector)element;
			BlockInterface bInterface = PropertyUtils.getBlockInterface(block, parameter.get(0));

			if(bInterface != null){
				AIfaceDataType blockDataType = bInterface.getDatatype();
				if(DatatypeUtilities.isDDTOfTypeArray(blockDataType)){
					IfaceDataTypeArray datatype  = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(bInterface);
					if(datatype != null){
						final String definationText = DatatypeUtilities.getFullStringForDataType(datatype);
						tooltipText = new StringBuilder(String.valueOf(bInterface.getType())).append(" : ").append(definationText).toString(); //$NON-NLS-1$
					}
				}
			}
			return tooltipText;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			// Column 0 carries the expand or collapse marker for structs, except nested struct
			// types, which are never expanded.
			if(columnIndex==0){
				Vector<String> parameter=(Vector)element;

				if(PropertyUtils.isInterfaceStruct(block, parameter.get(0))) {
					BlockInterface inf = PropertyUtils.getBlockInterface(block, parameter.get(0));
					boolean isInterfaceDDTWithNesting = StructUtils.isDDTWithNesting(block,inf.getDatatype());

					if(isInterfaceDDTWithNesting)
						return null;

					if(_collaspedInterfaces.contains(inf)) {
						return PropertyUtils.getCollaspedImage();
					} else{
						return PropertyUtils.getExpandedImage();
					}
				} else {
					return null;
				}
			} else if(columnIndex == 1) {
				Vector<String> parameter=(Vector)element;
				BlockInterface bInterface = PropertyUtils.getBlockInterface(block, parameter.get(0));
				if(bInterface != null) {
					AIfaceDataType datatype = bInterface.getDatatype();
					// Column 1 flags a user-defined type that is in error.
					if(StructUtils.isDDT(datatype) && StructUtils.isDDTInError(bInterface, datatype)){
						return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
					}
				}
			}
			// Column 2 chooses between the error icon, the warning icon and no icon for the value
			// cell.
			if(columnIndex==2) {
				Vector<String> parameter=(Vector)element;
				String type=parameter.get(1);
				Image image=null;

				// A struct parent should hold no value, so any text in its value cell is flagged
				// as an error.
				if(PropertyUtils.isInterfaceStruct(block, parameter.get(0))) {
					if(parameter.get(2) != null && !parameter.get(2).isEmpty()){
						image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
						return image;
					} else {
						return null;
					}
				}

				BlockInterface bInterface = PropertyUtils.getBlockInterface(block, parameter.get(0));
				String errorText = null;
				if(bInterface != null) {
					BlockInterface blockInterfaceFromName = PropertyUtils.getBlockInterface(block,parameter.get(0));
					// A row that resolves to a non-parameter interface is flagged without running
					// validation.
					if(blockInterfaceFromName.getCategory()!=InterfaceCategory.PARAMETERS){
						image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
					} else {

						AIfaceDataType blockDataType = bInterface.getDatatype();
						// Uses the same type choice as validateInput, so the icon agrees with what
						// an edit would accept.
						if(DatatypeUtilities.isDDTOfTypeArray(blockDataType)){
							IfaceDataTypeUserDefined ddtArrayDataType = (IfaceDataTypeUserDefined) blockDataType;
							type = StructUtils.getTypeString((AIfaceDataType) ddtArrayDataType.getContainedTypes().get(0));
						} else if(DatatypeUtilities.isElementryType(type) && type.toUpperCase().indexOf("SAFE")!= -1){ //$NON-NLS-1$
							type=type.substring("SAFE".length()); //$NON-NLS-1$
						} else {
							type = bInterface.getType();
						}

						final String castValue = MultiModelUtils.getFormatter(type).convert(parameter.get(2));
						ParameterTypeValueValidation validation = new ParameterTypeValueValidation(type, castValue);
						errorText = validation.checkValueEnteredWithDatatype();
						// When there is an error, a non-empty value gets the error icon and an
						// empty one a warning. The exception is a user-defined type in error,
						// which is already flagged in column 1.
						if(errorText != null) {
							if(parameter.get(2) != null && !parameter.get(2).equals("")){ //$NON-NLS-1$
								image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
							} else {
								AIfaceDataType datatype = bInterface.getDatatype();
								if(StructUtils.isDDT(datatype) && StructUtils.isDDTInError(bInterface, datatype)){
									image = null;
								} else{
									image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
								}
							}
						}
					}
				} else {
					// A name with no interface, as for orphaned parameter points, is shown as an
					// error.
					image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
				}
				return image;
			}else if(columnIndex == 3) {

				// Column 3 validates slot 3 against the raw type column, without the type choice
				// used for column 2.
				Vector<String> parameter=(Vector)element;
				String type = parameter.get(1);

				ParameterTypeValueValidation validation = new ParameterTypeValueValidation(type, parameter.get(3));
				String errorText = validation.checkValueEnteredWithDatatype();
				if(errorText != null) {
					if(parameter.get(3) != null && !parameter.get(3).equals("")){ //$NON-NLS-1$
						return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
					} else {
						return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
					}
				} else {
					return null;
				}
			}
			return null;
		}

		/**
		 * Member rows of a struct are indented by four spaces in the name column; other columns
		 * show their vector slot unchanged.
		 */
		public String getColumnText(Object element, int columnIndex) {
			Vector<String> parameter=(Vector)element;

			if(columnIndex==0) {

				BlockInterface inf = PropertyUtils.getBlockInterface(block, parameter.get(0));
				String result;
				if(inf!= null && inf.isPartOfComplexVariable() && inf.getCategory() == InterfaceCategory.PARAMETERS){
					result = "    " + parameter.get(0) ; //$NON-NLS-1$
					return result;
				} else{
					result = parameter.get(0);
					return result;
				}
			}

			return parameter.get(columnIndex);
		}

	}

	/**
	 * Widgets created in createControls; block is replaced by the content provider on every new
	 * input.
	 */
	Table table=null;
	TableViewer viewer=null;
	Label errorLabel=null;
	CompoundBlock block=null;
	private TabbedPropertySheetPage _tabbedPropertySheetPage;


	/**
	 * Repair action shown in the toolbar and menu; setInput hands it the current block.
	 */
	RepairPapValues _repairPapAction= null;
	/**
	 * Wraps the page site's action bars so this section's contributions can be switched on and off
	 * with its visibility.
	 */
	private SubActionBars subActionBars;


	/** refreshes the table when the block or its contents change */
	EContentAdapter listener=new EContentAdapter(){
		@Override
		public void notifyChanged(Notification notification) {
			// The superclass call lets EContentAdapter follow containment, so changes anywhere
			// below the block are reported.
			super.notifyChanged(notification);
			switch (notification.getEventType()) {
			case Notification.REMOVE:
			case Notification.REMOVE_MANY:
			case Notification.ADD:
			case Notification.ADD_MANY:
			case Notification.SET:
			case Notification.UNSET:
				// The refresh is queued on the UI thread only when the notification arrives on a
				// UI thread; notifications from other threads schedule nothing.
				if(!table.isDisposed() && Display.getCurrent() != null){
					Display.getCurrent().asyncExec(new Runnable() {
						public void run() {
							// Checked again inside the runnable because the table may be disposed
							// before it runs.
							if(!viewer.getTable().isDisposed()){
								viewer.refresh();
							}
						}
					});
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage) <p>
	 *      {@inheritDoc}
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		_parentComposite=parent;

		/* composite containing the error text and the table */
		Composite comp = new Composite(parent, parent.getStyle());

		_tabbedPropertySheetPage = tabbedPropertySheetPage; // to handle property page resizing

		comp.setBackground(parent.getBackground());
		GridLayout layout=new GridLayout();
		comp.setLayout(layout);
		// A single column places the error label above the table.
		layout.numColumns=1;
		layout.marginHeight=5;
		layout.marginWidth=5;

		// add label to display error and warning message
		errorLabel = new Label(comp ,SWT.LEFT);
		errorLabel.setBackground(comp.getBackground());
		errorLabel.setForeground(ColorConstants.red);
		errorLabel.setText(""); //$NON-NLS-1$
		errorLabel.setData("name", ERROR_LABEL); //$NON-NLS-1$

		// Multiple rows can be selected, but the mouse handler reacts only to the first selected
		// row.
		table=new Table(comp,SWT.FULL_SELECTION|SWT.BORDER|SWT.MULTI);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		viewer = new TableViewer(table);

        viewer.setContentProvider(new ParameterContentProvider());


        viewer.getTable().addMouseListener(new MouseListener() {

			public void mouseUp(MouseEvent e) {

			}

			public void mouseDown(MouseEvent e) {
				IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
				Object firstElement = selection.getFirstElement();
				if(firstElement instanceof Vector){
					Vector<String> v =(Vector<String>) firstElement;
					if(PropertyUtils.isInterfaceStruct(block, v.get(0))){

						// a click on the name column toggles the collapsed state of the struct
						Point point = new Point(e.x, e.y);
						ViewerCell clickedCell = viewer.getCell(point);
						// A click on another column of a struct row skips the toggle but still
						// refreshes and resizes below.
						if(clickedCell!=null && clickedCell.getColumnIndex() == 0){
							BlockInterface blockInf = PropertyUtils.getBlockInterface(block, v.get(0));
							if(_collaspedInterfaces.contains(blockInf)){
								_collaspedInterfaces.remove(blockInf);
							} else {
								_collaspedInterfaces.add(blockInf);
							}
						}
						// The refresh rebuilds the rows so that members appear or disappear, and
						// the page is resized to the new table height.
						viewer.refresh();
						table.pack();
						_tabbedPropertySheetPage.resizeScrolledComposite();
					}
				}
			}

			public void mouseDoubleClick(MouseEvent e) {

			}
		});

        // Columns are created in enum order, so the enum position doubles as the column index that
        // the editing and label code switch on.
        int columnIndex=0;

        for(ParameterColumnListener.ParameterColumn c:ParameterColumnListener.ParameterColumn.values()){
        	final TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);


        	column.getColumn().setText(c.getName());


        	// Each column gets its own editing support with its index; canEdit allows edits on
        	// index 2 only.
        	column.setEditingSupport(new ParameterEditingSupport(this, viewer, columnIndex));


        	column.setLabelProvider(new ParameterLabelProvider());
        	columnIndex++;
        }


		setColumnWidths();



        // Needed for getToolTipText to have any effect.
        ColumnViewerToolTipSupport.enableFor(viewer);

        viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		_repairPapAction = new RepairPapValues(this);
		// Contributions go to a sub action bar so aboutToBeShown and aboutToBeHidden can switch
		// them without affecting other sections.
		subActionBars = new SubActionBars(tabbedPropertySheetPage.getSite().getActionBars());
		subActionBars.getToolBarManager().add(_repairPapAction);
		subActionBars.getMenuManager().add(_repairPapAction);
        table.pack();
        comp.pack();
	}

	private void setColumnWidths() {


		/** sets the column listener for all columns */
		_columnResizeListener = new ParameterColumnListener();


		int columnIndex = 0;
		/**set the column widths*/
		for(ParameterColumnListener.ParameterColumn c:ParameterColumnListener.ParameterColumn.values()){

			// Relies on createControls having made one table column per enum constant, in the same
			// order.
			TableColumn tableColumn = table.getColumn(columnIndex);
			tableColumn.setWidth(c.getWidth());

			// Add this column listener to every column
			tableColumn.addControlListener(_columnResizeListener);

			columnIndex++;
		}


	}


	/**
	 * Adds the listeners to the Parameter Diagram Elements.
	 * */

	@Override
	void addListeners() {
		// Refreshes first so the rows reflect changes made while the adapter was detached.
		viewer.refresh();
		if(block!=null){
			// Attached to the block, the content adapter also observes the objects the block
			// contains.
			listener.setTarget(block);
		}
	}

	/**
	 * Removes the listeners from the Parameter Diagram Elements.
	 * */
	@Override
	void removeListeners(){
		if(block!=null){
			listener.unsetTarget(block);
		}
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		Object input=null;

		super.setInput(part, selection);
		// Tree selections and other structured selections are both read through their first
		// element; any other selection fails the cast.
		if (selection instanceof TreeSelection) {
			input=((TreeSelection)selection).getFirstElement();
		}
		else {
			input=((IStructuredSelection)selection).getFirstElement();
		}
		if(input instanceof ComponentBlockType){
		}

		// Collapse state belongs to one input, so a new selection shows every struct expanded.
		_collaspedInterfaces.clear();
		// The block is replaced by setInput on the viewer below, through inputChanged, so the
		// listeners and the repair action are moved to the new block after it.
		errorLabel.setText("");	 //$NON-NLS-1$
		// Must run before viewer.setInput replaces block; otherwise the adapter would stay
		// attached to the old block.
		removeListeners();
		viewer.setInput(input);
		_repairPapAction.setData(block);
		addListeners();
		table.pack();


		//since the page is selected again ; toolbarmanager needs to be updated
		subActionBars.getToolBarManager().markDirty();
		subActionBars.getMenuManager().markDirty();
		subActionBars.updateActionBars();

		if (_tabbedPropertySheetPage != null) {
			_tabbedPropertySheetPage.resizeScrolledComposite();
		}


	}



	@Override
	public void aboutToBeHidden(){
		super.aboutToBeHidden();
		// Stops model-driven refreshes while hidden; aboutToBeShown attaches the adapter again.
		removeListeners();

		// Removes this section's contributions from the shared action bars.
		subActionBars.deactivate();
		subActionBars.updateActionBars();

		if(!table.isDisposed()){
			table.getColumn(0).removeControlListener(_columnResizeListener);
			table.getColumn(1).removeControlListener(_columnResizeListener);
			table.getColumn(2).removeControlListener(_columnResizeListener);
		}
	}


	@Override
	public void aboutToBeShown(){
		super.aboutToBeShown();
		table.pack();
		table.getParent().pack();

		// Reattaches to the block kept from the last input and refreshes the rows.
		addListeners();

		subActionBars.activate();
	}

	/**
	 * Lets the property sheet give this section the remaining space.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void refresh() {
		// Re-applies the current selection, which clears collapse state and rebuilds the rows and
		// the action bar contributions.
		setInput(getPart(), getSelection());
	}

}
