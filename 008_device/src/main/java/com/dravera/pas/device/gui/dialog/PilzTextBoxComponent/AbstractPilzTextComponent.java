/*
 * SWT composite that wraps one Text field and checks every edit against an ordered list of
 * validation rules. The outcome is passed to the composite's Modify listeners as a
 * PilzTextErrorEvent whose data is an IStatus. Subclasses supply the composite layout, the field
 * layout and the character limit through three abstract hooks, which the constructor calls before
 * the initial text is set. _textContent mirrors the field and is updated both by setText and by
 * the modify listener.
 */
package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractPilzTextComponent extends Composite
{
	protected Text _textField;

	/**
	 * Rules are checked in insertion order, and the first one that fails decides the status.
	 */
	protected List<ITextBoxValidationRules> _txtBoxValidationRules = new ArrayList<ITextBoxValidationRules>();

	/**
	 * Cached copy of the field's text that getText returns instead of reading the widget.
	 */
	protected String _textContent = "";

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param style style of the composite
	 * @param defaultString initial text
	 */
	public AbstractPilzTextComponent(Composite parent, int style, String defaultString)
	{
		super(parent, style);

		// The composite layout is set before the child Text is created; createPilzTextComponent
		// then applies the field's own layout data.
		setOverallLayout();
		createPilzTextComponent();

		// Text.setText sends a Modify event, so the initial text is already validated and reported
		// to listeners.
		setText(defaultString);
	}
	
	/**
	 * Constructor with an empty initial text.
	 * 
	 * @param parent
	 * @param style style of the composite
	 */
	public AbstractPilzTextComponent(Composite parent, int style)
	{
		this( parent, style, "" );
	}

	private void createPilzTextComponent()
	{
		// Create text box.
		_textField = new Text(this, SWT.NONE);
		setTextFieldLayout();
		
		_textField.setTextLimit(getTextFieldLength());

		// Field initializers run after super returns, so _textContent is still the empty string
		// here.
		_textField.setText(_textContent);

		_textField.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent a_e)
			{
				// The rules are to be applied.
				String textEntered = ((Text) a_e.getSource()).getText();

				// The text is stored before validation, so getText returns even text that fails a
				// rule.
				_textContent = textEntered;

				IStatus result = checkRules(textEntered);
				// The event is sent on the composite itself, where addListener keeps Modify
				// listeners; listeners read the IStatus from event.data.
				notifyListeners(SWT.Modify, new PilzTextErrorEvent( result ) );
			}
		});

		_textField.addFocusListener(new FocusListener()
		{

			@Override
			public void focusLost(FocusEvent a_e)
			{
			}

			@Override
			public void focusGained(FocusEvent a_e)
			{
				// Selecting everything on focus makes newly typed input replace the old text.
				_textField.selectAll();
			}
		});
	}

	public void removeAllValidationRules()
	{
		if (_txtBoxValidationRules != null)
		{
			_txtBoxValidationRules.clear();
		}
	}

	public void addValidationRules(ITextBoxValidationRules txtBoxValidationRules)
	{
		_txtBoxValidationRules.add(txtBoxValidationRules);
	}
	
	/**
	 * With no rules, the result is OK with an empty message. Otherwise it is the status of the
	 * last rule checked: for rules A OK, B ERROR, C, the result is B's ERROR and C never runs. A
	 * WARNING also stops the loop, because isOK is false for it.
	 */
	public IStatus checkRules(String textEntered)
	{
		// by default: no error message
		IStatus result = new Status( IStatus.OK, "org.eclipse.ui","");

		for (ITextBoxValidationRules rule : _txtBoxValidationRules)
		{
			result = rule.validate(textEntered);
			if( false == result.isOK() )
			{
				break;
			}
		}
		return result;
	} 
	
	public void setText(String name)
	{
		_textContent = name;
		_textField.setText(_textContent);
	}

	public void setEditable(boolean editable)
	{
		_textField.setEditable(editable);
	}

	public String getText()
	{
		return _textContent;
	}

	public Text getTextComponent()
	{
		return _textField;
	}

	public void selectText()
	{
		_textField.selectAll();
	}

	// Modify listeners stay on the composite to receive the validation result; all others go to the text field
	@Override
	public void addListener(int eventType, Listener listener)
	{
		if (eventType != SWT.Modify)
		{
			_textField.addListener(eventType, listener);
		} 
		else
		{
			super.addListener(eventType, listener);
		}
	}

	protected abstract void setOverallLayout();
	protected abstract void setTextFieldLayout();
	protected abstract int getTextFieldLength();

}
