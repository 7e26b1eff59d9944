/*
 * Wraps an EMF item property descriptor for the properties view, forwarding every query and update
 * to it, and supplies cell editors that open dialogs or convert text. Each editor pairs a widget
 * with a CoreTypeValueHandler that turns stored values into strings for display and back into
 * values after editing. The dialog editors are inner classes because their titles use this
 * descriptor's display name, so they must be created from a descriptor instance; the static ones
 * need none. A dialog editor that returns null leaves the property unchanged.
 */
package com.dravera.pas.platform.core.properties.util;

import com.dravera.pas.platform.core.internal.PASMessages;

import java.util.Collection;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CorePropertyDescriptor extends PropertyDescriptor implements IItemPropertyDescriptor
{
	/**
	 * Input dialog whose text area spans several lines and whose shell can be resized; it may be
	 * shown read-only.
	 */
	public static class MultiLineInputDialog extends InputDialog {
		// Multi-line dialogs are read-only if the field is not editable
		boolean _editable = true;
		
		public MultiLineInputDialog(Shell parentShell, String dialogTitle, String initialValue, CoreTypeValueHandler validator) {
			super(parentShell, dialogTitle, initialValue, validator);
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}

		public MultiLineInputDialog(Shell parentShell, String dialogTitle, String initialValue, CoreTypeValueHandler validator, boolean editable) {
			super(parentShell, dialogTitle, initialValue, validator);
			_editable = editable;
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}

		@Override
		protected Text createText(Composite composite) {
			Text text =  new Text(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
			GridData data = new GridData(GridData.FILL_BOTH);
			// The area starts five lines tall and 200 dialog units wide; FILL_BOTH lets it grow
			// with the resizable shell.
			data.heightHint = text.getLineHeight() * 5;
			data.widthHint = convertHorizontalDLUsToPixels(200);
			text.setLayoutData(data);

			text.setEditable(_editable);

			return text;
		}
	}

	public CorePropertyDescriptor(Object objectValue, IItemPropertyDescriptor itemPropertyDescriptor)
	{
		super(objectValue, itemPropertyDescriptor);
	}

	public final class MultiLineExtendedDialogCellEditor extends ExtendedDialogCellEditor
	{
		private final EObject object;
		protected CoreTypeValueHandler valueHandler;
		public MultiLineExtendedDialogCellEditor(Composite composite, ILabelProvider labelProvider, EObject object, EDataType eDataType, CoreTypeValueHandler inputValidator)
		{
			super(composite, labelProvider);
			this.object=object;
			valueHandler=inputValidator;
		}

		@Override
		public Object openDialogBox(Control cellEditorWindow)
		{
			// The title joins the property's display name and the edited object's label, and the
			// handler turns the current value into the initial text.
			InputDialog dialog = 
					new MultiLineInputDialog(cellEditorWindow.getShell(), getDisplayName() + " " + getEditLabelProvider().getText(object), valueHandler.toString(getValue()), valueHandler);
			// On OK the text is converted back through the handler. On cancel null is returned,
			// which the dialog cell editor treats as no change.
			if (dialog.open() == Window.OK)
				return valueHandler.toValue(dialog.getValue());

			return null;
		}

	}

	public final class PasswordDialogCellEditor extends ExtendedDialogCellEditor
	{
		private final EObject object;
		private final CoreTypeValueHandler _valueHandler;
		
		public PasswordDialogCellEditor(Composite composite, ILabelProvider labelProvider, EObject object, EDataType eDataType, CoreTypeValueHandler inputValidator)
		{
			super(composite, labelProvider);
			this.object=object;
			_valueHandler=inputValidator;
		}

		@Override
		public Object openDialogBox(Control cellEditorWindow)
		{
			// Shows the password and confirmation dialog; validation against the handler happens
			// inside it.
			PasswordDialog dialog = new PasswordDialog(cellEditorWindow.getShell(), getDisplayName() + " " + getEditLabelProvider().getText(object), _valueHandler);
			// The typed password string is returned as is, without passing through the handler's
			// toValue.
			if (dialog.open() == Window.OK)
				return dialog.getPassword();

			return null;
		}

	}

	
	
	public final class TableDialogCellEditor extends ExtendedDialogCellEditor
	{
		private final EObject object;
		protected String[] tableItems;
		
		public TableDialogCellEditor(Composite composite, ILabelProvider labelProvider, EObject object, EDataType eDataType, String[] theTableItems)
		{
			super(composite, labelProvider);
			this.object=object;
			tableItems = theTableItems;
		
		}

		@Override
		public Object openDialogBox(Control cellEditorWindow)
		{
			// Combines two localized messages on separate lines for the table dialog's title area.
			String titleAreaMessage = (PASMessages.TableDialog_TitleAreaMessage+"\n "+ PASMessages.DownloadBackup_DeviceDialog_TitleAreaAppendText);
			TableDialog dialog = new TableDialog(cellEditorWindow.getShell(), getDisplayName() + " " + getEditLabelProvider().getText(object), tableItems, titleAreaMessage);
			// Returns the table dialog's selection, or null when cancelled, so the value stays.
			if (dialog.open() == Window.OK)
				return dialog.getSelection();

			return null;
		}

	}

	/**
	 * Plain text editor for a data-typed property. The handler is both converter and validator, so
	 * the widget always holds text while the property holds typed values.
	 */
	public static class EDataTypeCellEditor extends TextCellEditor
	{
		protected EDataType eDataType;
		protected CoreTypeValueHandler valueHandler;

		public EDataTypeCellEditor(EDataType eDataType, Composite parent, EObject eObject, CoreTypeValueHandler theValueHandler)
		{
			super(parent);
			this.eDataType=eDataType;
			valueHandler=theValueHandler;
			setValidator(valueHandler);
		}

		@Override
		public Object doGetValue()
		{
			// Converts the typed text to a value; the cast holds because the text widget's value
			// is a String.
			return valueHandler.toValue((String)super.doGetValue());
		}

		@Override
		public void doSetValue(Object value)
		{
			// If the handler's toString yields null, the previous text is left in place.
			value=valueHandler.toString(value);
			if (value!=null)
				super.doSetValue(value);
		}

		/**
		 * True while validation receives a model value that must be converted to text first. False
		 * while validating text the user just typed.
		 */
		protected boolean validateAsValue=true;

		@Override
		protected void editOccured(ModifyEvent e)
		{
			// The base class validates the raw typed string during this call, so conversion is
			// switched off and then restored for later checks on values.
			validateAsValue=false;
			super.editOccured(e);
			validateAsValue=true;
		}

		@Override
		protected boolean isCorrect(Object value)
		{
			// Either way the validator gets text: model values are rendered by the handler, and
			// typed text is passed through.
			if (validateAsValue)
				value=valueHandler.toString(value);

			return super.isCorrect(value);
		}
	}
	
	/**
	 * Dialog editor that lets the user pick a folder, starting in the given filter path.
	 */
	public final class DirectoryExtendedCellEditor extends ExtendedDialogCellEditor
	{
		private String _filterPath;

		public DirectoryExtendedCellEditor(Composite composite, ILabelProvider labelProvider, String filterPath)
		{
			super(composite, labelProvider);
			_filterPath = filterPath;
		}

		@Override
		protected Object openDialogBox(Control cellEditorWindow)
		{
			DirectoryDialog dialog = new DirectoryDialog(cellEditorWindow.getShell());
			dialog.setFilterPath(_filterPath);
			// Returns the chosen path, or null when cancelled, which leaves the property as it
			// was.
			return dialog.open();
		}

	}

	
	
	/**
	 * From here on, each method forwards unchanged to the wrapped item property descriptor held by
	 * the base class.
	 */
	@Override
	public String getCategory(Object object)
	{
		return itemPropertyDescriptor.getCategory(object);
	}

	@Override
	public Collection<?> getChoiceOfValues(Object object)
	{
		return itemPropertyDescriptor.getChoiceOfValues(object);
	}

	@Override
	public String getDescription(Object object)
	{
		return itemPropertyDescriptor.getDescription(object);
	}

	@Override
	public String getDisplayName(Object object)
	{
		return itemPropertyDescriptor.getDisplayName(object);
	}

	@Override
	public Object getFeature(Object object)
	{
		return itemPropertyDescriptor.getFeature(object);
	}

	@Override
	public String[] getFilterFlags(Object object)
	{
		return itemPropertyDescriptor.getFilterFlags(object);
	}

	@Override
	public Object getHelpContextIds(Object object)
	{
		return itemPropertyDescriptor.getHelpContextIds(object);
	}

	@Override
	public String getId(Object object)
	{
		return itemPropertyDescriptor.getId(object);
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object)
	{
		return itemPropertyDescriptor.getLabelProvider(object);
	}

	@Override
	public Object getPropertyValue(Object object)
	{
		return itemPropertyDescriptor.getPropertyValue(object);
	}

	@Override
	public boolean isCompatibleWith(Object object, Object anotherObject, IItemPropertyDescriptor anotherPropertyDescriptor)
	{
		return itemPropertyDescriptor.isCompatibleWith(object, anotherObject, anotherPropertyDescriptor);
	}

	@Override
	public boolean isMany(Object object)
	{
		return itemPropertyDescriptor.isMany(object);
	}

	@Override
	public boolean isMultiLine(Object object)
	{
		return itemPropertyDescriptor.isMultiLine(object);
	}

	@Override
	public boolean isPropertySet(Object object)
	{
		return itemPropertyDescriptor.isPropertySet(object);
	}

	@Override
	public boolean isSortChoices(Object object)
	{
		return itemPropertyDescriptor.isSortChoices(object);
	}

	@Override
	public void resetPropertyValue(Object object)
	{
		itemPropertyDescriptor.resetPropertyValue(object);
	}

	@Override
	public boolean canSetProperty(Object object)
	{
		return itemPropertyDescriptor.canSetProperty(object);
	}

	@Override
	public void setPropertyValue(Object object, Object value)
	{
		itemPropertyDescriptor.setPropertyValue(object, value);
	}

}
