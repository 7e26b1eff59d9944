/*
 * Supplies the text and drawn check-box images for the rows of the failsafe digital output table.
 * update fills in text only for the columns before ON_TEST, using getColumnText. The owner-draw
 * base then calls paint, which draws a centred checked or unchecked image in the ON_TEST and
 * OFF_TEST columns. A row whose output is named MASTER_CTRL_ROW (compared ignoring case) stands
 * for all modules: its text cells show "-" or the all-modules label, and it gets no image.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.output;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.helper.FSDiagramUtils;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class FSDigitalOutputLabelProvider extends OwnerDrawLabelProvider
{
	public static final String CHECKED_IMAGE = "checked"; //$NON-NLS-1$	
	
	public static final String UNCHECKED_IMAGE = "unchecked"; //$NON-NLS-1$

	/**
	 * Appended to the image key of a point that is not editable, so "checked" becomes
	 * "checked-gray".
	 */
	public static final String GRAY = "-gray"; //$NON-NLS-1$
	
	/**
	 * Builds the bundled image key from the two flags: set and editable gives "checked", unset and
	 * not editable gives "unchecked-gray".
	 */
	private Image getImage(boolean isSet, boolean isEditable)
	{
		String iName = isSet ? CHECKED_IMAGE: UNCHECKED_IMAGE;
		if(!isEditable)
		{
			iName = iName + GRAY;
		}
		
		return HwconfigResourcesPlugin.getDefault().getBundledImage(
			   HwconfigResourcesPlugin.IMAGE_SIZE_ANY, iName);
	}
	
	@Override
	public void update(ViewerCell cell)
	{
	    int columnIndex = cell.getColumnIndex();

	    // Columns from ON_TEST onward get no text here, so those cells show only what paint draws.
	    if(columnIndex < OutputsFSEditor.Columns.ON_TEST.getIndex())
	    {
	        Object element = cell.getElement();
	        cell.setText(getColumnText(element, columnIndex));
	    }
	    
	    super.update(cell);
	}
	
	public String getColumnText(Object element, int columnIndex)
	{
		// "xxx" marks a column the switch below does not fill, such as ON_TEST; it is turned into
		// an empty string before returning.
		String result = "xxx";		
		// Stays 0 unless the module is one of the three kinds checked below, so the OUTPUT column
		// of any other module shows 0.
		int realIndex = 0;
		
		Assert.isTrue(element instanceof Output);
		Output output = (Output)element;
		Module module = HwconfigModelUtils.getModule(output);
		String name = output.getName();
		
		boolean isMasterCtrlRow = "MASTER_CTRL_ROW".equalsIgnoreCase(name);
		
		/**
		 * List.indexOf(Object) is ignored for MASTER_CRTL_ROW!
		 */
		if(module != null && !isMasterCtrlRow)
		{			
			if(HwconfigDeviceIDUtils.isFSDigitalIOModuleWithTestPulse(module.getMetaData().getDeviceId())
			   ||
			   HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())
		       ||
			   HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId()))
			{				
				IOModule fsDigitalModule = (IOModule)HwconfigModelUtils.getModule(output);
				// Zero-based position in the module's own output list; the third output of a
				// module is shown as 2.
				realIndex = fsDigitalModule.getOutputs().indexOf(element);				
			}
		}
		
		if(output != null)
		{
			// The column is looked up from its index, so the switch branches on the enum rather
			// than on raw numbers.
			OutputsFSEditor.Columns column = OutputsFSEditor.Columns.getColumnByIndex(columnIndex);
			
			switch(column)
			{
				case SLOT:
					if(!isMasterCtrlRow)
					{
						// Concatenating with "" turns the int slot number into text.
						result = "" + module.getSlotNumber();
					}
					else
					{
						//do not care about SLOT for MASTER_CTRL_ROW
						result = "-";
					}
					break;
				case MODULE:					
					if(!isMasterCtrlRow)
					{
						result = module.getMetaData().getModuleName();
					}
					else
					{
						result = PluginTexts.GeneralFSEditor_LABEL_AllModules;
					}
					break;
				case OUTPUT:
					if(!isMasterCtrlRow)
					{
						result = "" + realIndex;
					}
					else
					{
						result = "-";
					}
					break;
				case CLAMP:
					if(!isMasterCtrlRow)
					{
						result = output.getClamp();
					}
					else
					{
						result = "-";
					}
					break;
			case EQUIP_ID:
				if(!isMasterCtrlRow)
				{
					// A missing equipment ID is shown as an empty cell rather than "null".
					result = output.getEquipmentID() == null ? "" : output.getEquipmentID();
				}
				else
				{
					result = "-";
				}
				break;
			}						
		}

		if(result.equalsIgnoreCase("xxx"))
			return "";
		
		return result;
	}	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#measure(org.eclipse.swt.widgets.Event, java.lang.Object)
	 */
	@Override
	protected void measure(Event event, Object element)
	{
		//nothing to do here		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.OwnerDrawLabelProvider#paint(org.eclipse.swt.widgets.Event, java.lang.Object)
	 */
	@Override
	protected void paint(Event event, Object element)
	{
		Output fsDigitalOutput = (Output)element;
		// The same name test as getColumnText, so the master row's cells stay blank in both text
		// and image columns.
		boolean isMasterCtrlRow = "MASTER_CTRL_ROW".equalsIgnoreCase(fsDigitalOutput.getName());
		
		int columnIndex = event.index;
		OutputsFSEditor.Columns column = OutputsFSEditor.Columns.getColumnByIndex(columnIndex);
		Image img = null;
		
		switch(column)
		{
			case ON_TEST:
				if(!isMasterCtrlRow)
				{
					// The image follows the on-test flag and is greyed when FSDiagramUtils reports
					// the output as not editable.
					img = getImage(((Output)element).isOnTest(), FSDiagramUtils.isEditable(element));
					break;
				}
				//MASTER_CTRL_ROW falls through to the next case and draws no image
			case OFF_TEST:
				if(isMasterCtrlRow)
				{
					return;
				}
				
				img = getImage(((Output)element).isOffTest(), FSDiagramUtils.isEditable(element));
				break;				
			default:
				return;
		}
		
		
		// Bounds of this column's cell in the row being painted; they are used as the base for
		// centring.
		Rectangle bounds = ((TableItem)event.item).getBounds(event.index);
		Rectangle imgBounds = img.getBounds();
		
		//We need to set the position of the icon in the table cell.
		bounds.width = bounds.width / 2;
		// With a 40-pixel cell and a 16-pixel image the offset is 40/2 - 16/2 = 12, so the image
		// starts 12 pixels in; integer division drops odd halves.
		bounds.width = bounds.width - imgBounds.width / 2;
		bounds.height = bounds.height / 2;
		bounds.height = bounds.height - imgBounds.height / 2;
		
		//We need to check in case the cell bounds is less than the image that bounds
		//could drop below zero, and in that case we need to set it to the actual x,y
		//value of the cell's bounds.
		int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
		// For a 10-pixel-high cell and a 16-pixel image, 5 - 8 = -3, so y falls back to the cell's
		// top edge.
		int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;
		event.gc.drawImage(img, x, y);
	}
}
