package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * 
 *	Label Provider for each column of the safety card transfer dialog.
 *	
 */

public class DISTransferDataLabelProvider extends ColumnLabelProvider {
// 	****Enum LabelType****
	
	public enum LabelType {
		NAME,
		SERIAL,
		ORDER,
		STATUS
	}
	
// 	****Fields****

	private LabelType _labelType;
	
// 	****Methods****

	public DISTransferDataLabelProvider(LabelType labelType) {
		_labelType = labelType;
	}
	
//	 *	@param element - Contains an entry of type {@link DISTransferData}
//	 *	@return A String depending on which kind of {@link LabelType} label was passed in the constructor
    @Override
	public String getText(Object element) {
		String text = "";
		if (element instanceof DISTransferData) {
			DISTransferData td = (DISTransferData)element;
			// This switch throws a NullPointerException if the provider was built with a null
			// label type. The SERIAL, NAME and ORDER branches read through
			// getSafetyCard().getInformation(), so both must be non-null.
			switch (_labelType) {
			case SERIAL:
				text = td.getSafetyCard().getInformation().getSerialNumber();
				break;
			case NAME:
				text = td.getSafetyCard().getInformation().getName();
				break;
			case ORDER:
				text = td.getSafetyCard().getInformation().getOrderNumber();
				break;
			case STATUS:
				text = TransferDataStatusUIRepresentationProvider.getTransferDataStatusString(((DISTransferData)element).getStatus());
				break;
			default:
				break;
			}
		} else {
			// Elements that are not transfer data fall back to the default label text of
			// ColumnLabelProvider.
			text = super.getText(element);
		}

		return text;
	}
}
