/*
 * Pairs a label with a text box in the given parent and forwards enabling, limits, listeners and
 * text to the box; focusing the box selects all its content, so typing replaces it.
 */
package com.dravera.pas.modbus.ui.editors.parts;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TextBoxComponent 
{
	Label textLabel;
	Text textBox;

	public TextBoxComponent(Composite parent, String label, int style) 
	{		
		textLabel = new Label(parent, SWT.NONE);
		textLabel.setText(label);
		// The caller's style flags go straight to the Text, e.g. SWT.BORDER|SWT.SINGLE.
		textBox = new Text(parent, style);
		//add a focus listener to select the whole content of the text box if a user focus this control
		textBox.addFocusListener(new FocusListener() 
		{
			@Override
			public void focusGained(FocusEvent e) 
			{
				textBox.selectAll();
			}
			
			@Override
			public void focusLost(FocusEvent e) 
			{
				
			}
		});
	}
	
	public void setEnabled(boolean enabled)
	{
		// The label is enabled together with the box, so both grey out together.
		textLabel.setEnabled(enabled);
		textBox.setEnabled(enabled);
	}

	public Label getTextLabel() 
	{
		return textLabel;
	}

	public Text getTextBox() 
	{
		return textBox;
	}
	
	public void setTextLimit(int limit)
	{
		textBox.setTextLimit(limit);
	}
	
	public void addFocusListener(FocusListener listener)
	{
		textBox.addFocusListener(listener);
	}
	
	public void addModifyListener(ModifyListener listener)
	{
		textBox.addModifyListener(listener);
	}
	
	public void removeModifyListener(ModifyListener listener) 
	{
	    // Skips removal once the box is disposed; the other forwarding methods call the widget
	    // directly.
	    if (textBox != null && !textBox.isDisposed()) 
	    {
	    	textBox.removeModifyListener(listener);
	    }
    }
	
	public void setEditable(boolean editable)
	{
		// Unlike setEnabled, a non-editable box stays focusable and its text can still be selected
		// and copied.
		textBox.setEditable(editable);
	}
	
	public String getText() 
	{
		return textBox.getText();
	}
	
	public void setText(String text) 
	{
		textBox.setText(text);
	}
}
