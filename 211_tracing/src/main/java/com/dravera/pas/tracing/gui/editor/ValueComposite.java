package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TRComparison;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * <code>ValueComposite</code> class used to create a right sided composite and
 * get only literal form {@link TRComparison} Object. And ValueComposite is part
 * of third column in a conditionStack.
 * 
 */
public class ValueComposite {

	private Text _text;
	private TRController _trController;
	private TRComparison _trComparison;
	private String _localLiteral = null;
	final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * The parameterized constructor
	 * 
	 * @param conditionStackComposite
	 *            - composite {@link Composite} that parent to its stacking
	 *            components
	 * @param trComparison
	 *            - The {@link TRComparison} Object
	 * @param trController
	 *            - The {@link TRController} responsible for performing
	 *            fundamental model data manipulation operations
	 * @param conditionType
	 *            - the condition type
	 * @param comparison
	 *            - the comparison name
	 */
	public ValueComposite(Composite conditionStackComposite,
			TRComparison trComparison, TRController trController,
			String conditionType, String comparison) {
		this._trComparison = trComparison;// model
		this._trController = trController;

		createTextComposite(conditionStackComposite, conditionType, comparison);
	}

	/**
	 * Creates the text composite based on comparison value.
	 * 
	 * @param conditionStackComposite
	 * @param conditionType
	 * @param comparison
	 */
	private void createTextComposite(Composite conditionStackComposite,
			String conditionType, String comparison) {

		_text = new Text(conditionStackComposite, SWT.SINGLE | SWT.BORDER);
		// The data key combines condition type, comparison name and a suffix so each literal field
		// can be told apart.
		_text.setData(conditionType + comparison + "RH_Literal"); //$NON-NLS-1$

		_text.setMessage(Messages.TRSetValue);

		String rHOperand = _trComparison.getRightHandOperand().getOperand();

		// Null or blank operands leave the field empty so the placeholder message is shown.
		if (rHOperand != null && !rHOperand.trim().isEmpty()) {

			_text.setText(rHOperand);

		} else {
			_text.setMessage(Messages.TRSetValue);

			// clear old text, in case we have already typed something
			_text.setText(EMPTY_STRING);
		}

		_text.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {

				// The model is written only when the text really differs from the stored operand,
				// so navigation keys cause no updates.
				if (!_text.getText().equals(
						_trComparison.getRightHandOperand().getOperand())) {
					// Whitespace-only input is cleared, so a blank operand is stored as an empty
					// string.
					if (_text.getText().trim().isEmpty()) {
						_text.setMessage(Messages.TRSetValue);
						// clear old text
						_text.setText(EMPTY_STRING);
					}

					_trController.setTRComparisonRightHandOperand(
							_trComparison, _text.getText());

					// The last value typed is also kept locally for callers that read it through
					// getLocalSavedLiteral.
					_localLiteral = _text.getText();
				}
			}
		});
	}

	/**
	 * After setting composite the {@link ValueComposite} returns the newly set
	 * Composite.
	 * 
	 * @return
	 */
	public Text getValueCompositeTextField() {
		return _text;
	}

	/**
	 * Set the local variable to hold the Right hand literal.
	 * 
	 * @param literal
	 */
	public void setLocalSavedLiteral(String literal) {
		this._localLiteral = literal;
	}

	/**
	 * Get the newly updated Right hand operand in case if user changed the
	 * Literal value.
	 * 
	 * @return the value of {@link String}
	 */
	public String getLocalSavedLiteral() {
		return _localLiteral;
	}
}
