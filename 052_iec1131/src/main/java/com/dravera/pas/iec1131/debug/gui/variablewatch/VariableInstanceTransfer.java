/*
 * Carries dragged watched variables between views of the same program. Only the type-name bytes go
 * through the native drag. The actual list is held in the single shared instance's field and
 * handed back when native data arrives. So a drop can only yield the variables of the last drag
 * started in this program, and the transfer does not work across processes.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import java.util.List;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Transfer of watched variables dragged within the program (e.g. from one watch list to another):
 * the dragged variables stay in this transfer, only a marker goes through the native drag.
 */
public class VariableInstanceTransfer extends ByteArrayTransfer {

	/**
	 * A single shared instance, because the dragged list lives in its field and the drop must read
	 * the same field the drag wrote.
	 */
	private static final VariableInstanceTransfer INSTANCE = new VariableInstanceTransfer();
	private static final String TYPE_NAME = "treeviewnodeInstance-transfer-format"; //$NON-NLS-1$
	/**
	 * The type id is registered with SWT once, when the class is loaded, under the type name
	 * below.
	 */
	private static final int TYPEID = registerType(TYPE_NAME);

	/** the variables of the current drag */
	private List<?> _variables;

	public static VariableInstanceTransfer getInstance() {
		return INSTANCE;
	}

	private VariableInstanceTransfer() {
	}

	/**
	 * @param object the dragged variables (a list)
	 */
	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		// Anything other than a list clears the stored variables, so a later drop yields null
		// rather than an old list.
		_variables = (object instanceof List) ? (List<?>) object : null;
		// Only the type-name bytes are written natively; their content is never read back, only
		// whether any data arrived.
		super.javaToNative(TYPE_NAME.getBytes(), transferData);
	}

	@Override
	protected Object nativeToJava(TransferData transferData) {
		Object bytes = super.nativeToJava(transferData);
		// Native data being present is the signal that the drag came from this transfer; the
		// variables then come from the field, not from the bytes.
		return bytes == null ? null : _variables;
	}

	@Override
	protected boolean validate(Object object) {
		// Only lists are accepted as drag data, matching what the drag listener puts in
		// event.data.
		return object instanceof List;
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] {TYPEID};
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] {TYPE_NAME};
	}
}
