/*
 * Supplies text and owner-drawn checkbox images for the rows of the inputs table, where each row
 * is an Input model object. update takes the text of the columns before V24 from getColumnText.
 * paint draws a checked or unchecked image in the V24, T0 and T1 columns to show which test pulse
 * the input uses, greyed when FSDiagramUtils says the input is not editable. A row named
 * MASTER_CTRL_ROW, matched without regard to case, shows dashes or an all-modules label instead of
 * module data and gets no images.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.input;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.helper.FSDiagramUtils;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.input.InputsFSEditor.Columns;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

/**
 * Label Provider for the inputs table
 *
 */

public class FSDigitalInputLabelProvider extends OwnerDrawLabelProvider {

	public static final String CHECKED_IMAGE = "checked"; //$NON-NLS-1$
	public static final String UNCHECKED_IMAGE = "unchecked"; //$NON-NLS-1$
	public static final String GRAY = "-gray"; //$NON-NLS-1$

	public static final String NO_TERMINAL = "No Terminal"; //$NON-NLS-1$

	/**
	 * Builds the bundled image key from the cell's state: a selected cell that is not editable
	 * uses "checked-gray", and an unselected editable one uses "unchecked".
	 */
	private Image getImage(boolean isSelected, boolean isEditable) {
		String key = isSelected ? CHECKED_IMAGE : UNCHECKED_IMAGE;
		if (!isEditable) {
			key = key + GRAY;
		}
		return HwconfigResourcesPlugin.getDefault().getBundledImage(HwconfigResourcesPlugin.IMAGE_SIZE_ANY, key);
	}

	@Override
	   public void update(final ViewerCell cell) {     
   	  int columnIndex = cell.getColumnIndex();
   	  // Columns from V24 on are checkbox columns and get no text; their content is drawn in paint.
   	  if(columnIndex < Columns.V24.getIndex()){
   	   Object element = cell.getElement(); 		
   	   cell.setText(getColumnText( element,columnIndex));	 
   	  }
      super.update(cell);
	   }

	@Override
	protected void measure(Event event, Object element) {
		// dont need to do anything here as the show up in one row with one height
	}

	@Override
	protected void paint(Event event, Object element) {

		Image img = null; 
		Input input = (Input) element;
		Module module = HwconfigModelUtils.getModule(input);
		boolean isMasterCtrlRow = "MASTER_CTRL_ROW".equalsIgnoreCase(input.getName()); //$NON-NLS-1$
		
		int columnIndex = event.index;
		// Each test pulse column shows checked only when the input's single test pulse value
		// matches that column's type, so at most one of the three columns is checked per row.
		Columns column = Columns.getColumnByIndex(columnIndex);
		switch (column) {
		case V24:
			if(!isMasterCtrlRow){
				img = getImage(TestPulseType.TESTPULSE_24V.equals(((Input)element).getTestPulse()), FSDiagramUtils.isEditable(element));
			}
			else{
				return;
			}
			break;  
		case T0:
			if(!isMasterCtrlRow){
				img = getImage(TestPulseType.TESTPULSE_T0.equals(((Input)element).getTestPulse()), FSDiagramUtils.isEditable(element));
			}
			else{
				return;
			}
			break;
		case T1:
			if(!isMasterCtrlRow){
				IOModule iomodule = (IOModule)module;
		        // The first input of a module with device ID 3584 always gets a greyed T1 image,
		        // whatever FSDiagramUtils returns. The cast assumes the owning module is an
		        // IOModule.
		        if(module.getMetaData().getDeviceId() == 3584 && (((IOModule)iomodule).getInputs()).indexOf(input)== 0){
		     	   img = getImage(TestPulseType.TESTPULSE_T1.equals(((Input)element).getTestPulse()), false);
		        }
				else{
					img = getImage(TestPulseType.TESTPULSE_T1.equals(((Input)element).getTestPulse()), FSDiagramUtils.isEditable(element));
				}
			}
			else{
				return;
			}
			break; 
		default:
			return;
		}

		TableItem item = (TableItem) event.item;
		Rectangle bounds = item.getBounds(event.index); // bounds of the cell in this column
		// Centres the image in the cell. For a cell 60 wide and an image 16 wide, 60/2 - 16/2 =
		// 22, so x is bounds.x + 22. When the cell is no wider than the image the offset is not
		// positive, and the image starts at the cell's left edge.
		Rectangle imgBounds = img.getBounds();
		// Now compute where the image is to be drawn
		// start with available area for image and center image
		bounds.width /= 2;
		bounds.width -= imgBounds.width / 2;
		bounds.height /= 2;
		bounds.height -= imgBounds.height / 2;

		int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
		int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;
		event.gc.drawImage(img, x, y);

	}


	public String getColumnText(Object element, int columnIndex) {
        // Placeholder for a column that set no value. It becomes an empty string before returning,
        // which is what a master control row shows in the CLAMP column.
        String result = "xxx"; //$NON-NLS-1$

        Assert.isTrue(element instanceof Input);
   	    Input input = (Input) element;
        Module module = HwconfigModelUtils.getModule(input);
        // Zero-based position of the input in its module's input list, shown in the INPUT column;
        // it stays 0 when the module is not an IOModule.
        int realIndex = 0;
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
	       IOModule fsDigitalModule = (IOModule)module;
      	   realIndex = fsDigitalModule.getInputs().indexOf(element);
        }
       	String name = input.getName();
        boolean isMasterCtrlRow = "MASTER_CTRL_ROW".equalsIgnoreCase(name); //$NON-NLS-1$
       
        if (input != null) {
        	Columns column = Columns.getColumnByIndex(columnIndex);
        	switch (column) {
        	case SLOT:
	     	  if(!isMasterCtrlRow){ 
	     	   result = ""+module.getSlotNumber(); //$NON-NLS-1$
     	  	  }
	          else{
	    	   result = "-"; //$NON-NLS-1$
	  	      } 
	     	break ;
        	case MODULE:
		      if(!isMasterCtrlRow){
		       result = module.getMetaData().getModuleName();
		      }
		      else{
		       result = PluginTexts.GeneralFSEditor_LABEL_AllModules;
		      }
	        break;      
        	case INPUT:
        	  if(!isMasterCtrlRow){
        	   result = ""+realIndex; //$NON-NLS-1$
        	  }
        	  else{
        	   result = "-"; //$NON-NLS-1$
        	  }
        	break;
        	case CLAMP:
        	  if(!isMasterCtrlRow){
        	   result = input.getClamp();
        	  }
        	  // The model's NO_TERMINAL text is replaced by the localized label for display.
        	  if(result.equals(NO_TERMINAL)){
        	   result = PluginTexts.GeneralFSEditor_LABEL_NoTerminal;
        	  }
        	break;
        	case EQUIP_ID:
        	  if(!isMasterCtrlRow){
        	   result = (input.getEquipmentID() == null) ? "" : input.getEquipmentID(); //$NON-NLS-1$
        	  }
        	  else{
        	   result = "-"; //$NON-NLS-1$
        	  }
        	  break;
            default:
        	  break;  
        	}
        }

        // The comparison ignores case, so any value that reads xxx in any mix of case is also
        // shown as empty.
        if(result.equalsIgnoreCase("xxx")) //$NON-NLS-1$
	     return "";//$NON-NLS-1$ 
     
        return result;
	  }

}
