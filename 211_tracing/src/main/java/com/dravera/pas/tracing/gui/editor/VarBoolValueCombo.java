/*
 * Shows a read-only two-item combo for the boolean right-hand operand of a tracing comparison and
 * keeps it in step with the model through the project's TRController. The constructor stores the
 * condition, comparison and toolkit, resolves the controller, and then builds the widgets. The
 * combo starts from the operand value read from the controller, and each user selection writes
 * "TRUE" or "FALSE" back. getComboIndex gives the caller the current selection.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A class used to display the Bool value Select Combo
 * and does all operations required in its scope
 *
 *
 */
public class VarBoolValueCombo {

	/**
	 * Order matters: index 0 is the true label and index 1 the false label, and both the initial
	 * text and the selection listener rely on that order.
	 */
	private final static String[] ITEMS = {Messages.BooleanValueTrue_LABEL,
			Messages.BooleanValueFalse_LABEL};

	@SuppressWarnings("unused")
	private TRCondition _trCondition;
	private TRComparison _trComparison;
	private TRController _trController;
	private FormToolkit _toolkit;


	protected final String EMPTY_LABEL = ""; //$NON-NLS-1$

	private Combo _boolCombo;

	/**
	 * Constructor for the composite that holds bool values.
	 * @param propertiesComposite
	 * @param trCondition
	 * @param trComparison
	 */
	public VarBoolValueCombo(Composite propertiesComposite, TRCondition trCondition,TRComparison trComparison, FormToolkit toolkit){
		_trCondition = trCondition;
		_trComparison = trComparison;
		_toolkit = toolkit;

		// The project is looked up by the condition's project name, and its controller is used for
		// both reading and writing the operand. This must happen before the widgets are built,
		// because createBoolValComposite reads _trController and _trComparison.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(trCondition.getProject().getName());
		_trController = TRModelPlugin.getDefault().getTRController(pasProject);
		createBoolValComposite(propertiesComposite);

	}

	/*
	 * Creates the composite that has the Bool value Combo along with the
	 *  error label
	 */
	private void createBoolValComposite(Composite propertiesComposite) {
		Composite tempComposite = getToolkit().createComposite(propertiesComposite);
		tempComposite.setLayout(new GridLayout(1, true));

		createInvisibleComposite(tempComposite);
		_boolCombo = new Combo(tempComposite, SWT.READ_ONLY);
		_boolCombo.setItems(ITEMS);
		String rightHandOpValue = _trController.getTRComparisonRightHandOpValue(_trComparison);

		// A missing or empty operand shows the true label but writes nothing to the model until
		// the user picks an item.
		if(rightHandOpValue ==null || rightHandOpValue.isEmpty()){
			_boolCombo.setText(ITEMS[0]);
		}
		else{
			// Only the exact string "TRUE" maps to the true label; any other value, such as "true"
			// or "FALSE", shows the false label.
			_boolCombo.setText((rightHandOpValue.equals("TRUE")) ? ITEMS[0] : ITEMS[1]); //$NON-NLS-1$
		}
		_boolCombo.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				if(e.widget instanceof Combo){
					int idx = _boolCombo.getSelectionIndex();
					// Index 0 stores "TRUE"; any other index, 1 here, stores "FALSE".
					if(idx == 0){
						_trController.setTRComparisonRightHandOperand(_trComparison, "TRUE"); //$NON-NLS-1$
					}
					else{
						_trController.setTRComparisonRightHandOperand(_trComparison, "FALSE"); //$NON-NLS-1$
					}
				}
			}
		});
	}

	/**
	 * Adds a hidden label carrying the tracing error image above the combo. In SWT's GridLayout a
	 * hidden control still keeps its cell, so the combo sits below an empty slot of that size.
	 */
	private void createInvisibleComposite(Composite comboComposite) {
		Composite invisibleComposite = getToolkit().createComposite(comboComposite);
		invisibleComposite.setLayout(new GridLayout(1, true));

		Label lhsErrorImageLabel = getToolkit().createLabel(invisibleComposite, EMPTY_LABEL);
		lhsErrorImageLabel.setImage(TracingRulesPlugin.getTracingError());
		lhsErrorImageLabel.setVisible(false);
	}

	/**
	 * @return the toolkit
	 */
	protected FormToolkit getToolkit() {
		return _toolkit;
	}

	/**
	 * Returns 0 for the true label, 1 for false, or -1 when nothing is selected.
	 */
	public int getComboIndex(){
		return _boolCombo.getSelectionIndex();
	}

}
