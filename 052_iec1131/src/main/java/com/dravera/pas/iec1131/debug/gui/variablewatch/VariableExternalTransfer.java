/*
 * Implements an SWT drag-and-drop transfer that turns dropped bytes into a list of watched
 * variables. The payload is an int count followed by that many UTF strings, and each string
 * becomes a Link. Every registered instance-tree action implementor then builds variables for that
 * link. Both canDrop and nativeToJava first check the workbench selection and refuse the drop when
 * its first element is an array group node. One shared instance serves all callers.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;

/**
 * Variable transfer class for external system.
 */
 public class VariableExternalTransfer extends ByteArrayTransfer {

	private static VariableExternalTransfer _instance = new VariableExternalTransfer();
	private static final String TYPE_NAME = "treeviewnodeExternal-transfer-format";
	/**
	 * registerType runs once at class load; getTypeIds and getTypeNames return this id and name in
	 * matching single-element arrays.
	 */
	private static final int TYPEID = registerType(TYPE_NAME);

	public static VariableExternalTransfer getInstance() {
		return _instance;
	}
	
	@Override
    public boolean isSupportedType(TransferData transferData) {
      return super.isSupportedType(transferData);
    }
	
	/**
	 * Checks whether the transferred data can be dropped.
	 */
	public boolean canDrop(TransferData transferData) {
		// This tests the current workbench selection, not the transferred data itself.
		if(!isWatchable())
			return false;
			
		Object obj = nativeToJava(transferData);
		if (obj != null) {
            // A decoded empty list is refused, for example a payload whose count is 0.
            if (obj instanceof List < ? > && ((List <?> ) obj).isEmpty())
                return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Is the dropped variable watchable
	 * 
	 * @return boolean
	 */
	private boolean isWatchable() {
		// Reads the selection of the active page, so an active workbench window and page must
		// exist.
		ISelection selectedFromView = PlatformUI.getWorkbench().
			getActiveWorkbenchWindow().getActivePage().getSelection();
		if (selectedFromView instanceof TreeSelection) {
			TreeSelection sel = (TreeSelection)selectedFromView;
			Object seletion = sel.getFirstElement();
			if (seletion instanceof IEC1131ArrayGroupTreeNode)
				return false;
		}
		return true;
	}

	/**
	 * @see org.eclipse.swt.dnd.ByteArrayTransfer#nativeToJava(TransferData)
	 */
	@Override
	protected Object nativeToJava(TransferData transferData) {
		if (!isWatchable())
			return null;
		
		// The superclass returns the raw bytes for this type, or null when nothing can be read.
		byte[] bytes = (byte[]) super.nativeToJava(transferData);

		if (bytes != null) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
			try {
				int n = in.readInt();
				Map<String,WatchedVariable> variablesMap = new LinkedHashMap<String,WatchedVariable>();
				for (int i = 0; i < n; i++) {
					String arraySTr = in.readUTF();
					// The string is converted to a list and back before the Link is built from it.
					List<String> array = DebugLogicUtilities.stringToArray(arraySTr);
					String link = DebugLogicUtilities.arrayToString(array);
					ArrayList<IInstanceTreeActions> list =InstanceTreeController.getActionImplementors();
					Link linkObj=new Link(link);
					for(IInstanceTreeActions implementor: list)
					{
						List<PBaseObject> objList =implementor.createWatchedVariable(linkObj);
						if(objList!=null){
							for(PBaseObject vwItem:objList){
								WatchedVariable wVar=(WatchedVariable)vwItem;
								// Results are keyed by link text. Two entries resolving to the
								// same link yield one element, kept at its first insertion
								// position.
								variablesMap.put(wVar.getLink().toString(),wVar);
							}
						}
					}
			
				}
				List<WatchedVariable> varList = new ArrayList<WatchedVariable>(variablesMap.values());
				return varList;
			} catch (IOException e) {
				// Truncated or malformed bytes end up here, and the method returns null, so
				// canDrop answers false.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#getTypeIds()
	 */
	protected int[] getTypeIds() {
		return new int[] {TYPEID};
	}

	/**
	 * @see org.eclipse.swt.dnd.Transfer#getTypeNames()
	 */
	protected String[] getTypeNames() {
		return new String[] {TYPE_NAME};
	}
}
