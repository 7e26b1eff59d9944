package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.mapping.cnf.provider.ModbusConnectionNodeWrapper;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * This ModbusEmptyNodesMappingFilter filters out nodes that do not contain any
 * content.
 * 
 */
public class ModbusEmptyNodesMappingFilter extends AbstractMappingCommonViewerFilter {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Connection node wrappers are shown only when they hold at least one connection.
		if (element instanceof ModbusConnectionNodeWrapper) {
			// we have the ModbusConnectionNode
			if(((ModbusConnectionNodeWrapper) element).getConnections().size() > 0){
				// only show this node if the connections size is greater 0
				return true;
			}else{
				return false;
			}			
		}else if(ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(element)){
			// A server table is hidden only when all six of its ranges have length 0; one
			// non-empty range keeps it visible.
			ModbusServerTable serverTable = (ModbusServerTable) element;

			// filter out the server table node if all sizes of the server table are zero
			if(serverTable.getModbusServerRange0Read().getLength() == 0
					&& serverTable.getModbusServerRange0Write().getLength() == 0
					&& serverTable.getModbusServerRange1Read().getLength() == 0
					&& serverTable.getModbusServerRange3Read().getLength() == 0
					&& serverTable.getModbusServerRange4Read().getLength() == 0
					&& serverTable.getModbusServerRange4Write().getLength() == 0){
				return false;
			}			
		} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(element)) {
			// A single server range is shown only with a positive length, so zero-length ranges
			// never appear.
			if (((ModbusServerRange) element).getLength() > 0) {
				return true;
			} else {
				return false;
			}
		}		
		
		// no filter happens...
		return true;
	}

}
