package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.internal.forms.widgets.FormUtil;

/**
 * <code>SecondComparison</code> class is used to create right sided leaf
 * condition component.This class extends {@link ComparisonRowComposite} class
 * to perform specific functional implementation.
 * 
 */
public class SecondComparison extends ComparisonRowComposite {

	private Composite _overAllForm;
	private Composite _leftHandComposite;

	/**
	 * The constructor
	 * 
	 * @param overAllForm
	 *            - the composite {@link Composite} which acts as a
	 *            {@link ScrolledForm}
	 * @param parent
	 *            - the parent {@link Composite} to its right hand side
	 *            components
	 * @param leftHandComposite
	 *            - the parent {@link Composite} to its left hand side
	 *            components
	 * @param toolkit
	 *            - {@link FormToolkit} instance
	 * @param trCondition
	 *            - {@link TRCondition}
	 * @param conditionType
	 *            - the condition type
	 */
	public SecondComparison(Composite overAllForm, Composite parent,
			Composite leftHandComposite, FormToolkit toolkit,
			TRCondition trCondition, String conditionType) {
		// The superclass builds the comparison row into _parent; _data and _rowComposite are used
		// only after createCompRow has run.
		super(parent, trCondition, toolkit);
		_overAllForm = overAllForm;
		_leftHandComposite = leftHandComposite;
		createComposite(conditionType);
	}

	/**
	 * This method is used to generate the GUI for the complex logical
	 * operator (NONE, AND, OR, XOR) and the second comparison row.
	 * 
	 * @param conditionType
	 */
	private void createComposite(final String conditionType) {
		Composite operatorComposite = getToolkit().createComposite(_parent,
				SWT.NONE);

		GridLayout setConditionGroupLayout = new GridLayout();
		operatorComposite.setLayout(setConditionGroupLayout);
		getToolkit().createLabel(operatorComposite, Messages.TRComplexOperator);

		final Combo conditionCombo = new Combo(operatorComposite, SWT.READ_ONLY);
		if (conditionCombo != null) {
			conditionCombo.add(ComplexCompareOp.NONE.name());
			conditionCombo.add(ComplexCompareOp.AND.name());
			conditionCombo.add(ComplexCompareOp.OR.name());
			conditionCombo.add(ComplexCompareOp.XOR.name());
		}
		// The combo items are added in enum order, so the operator's value doubles as the item
		// index; NONE must stay at index 0.
		conditionCombo.select(getTRCondition().getComplexCompare().getValue());

		conditionCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (e.widget instanceof Combo) {
					String value = ((Combo) e.widget).getText();
					// Choosing NONE clears the second comparison in the model and resets the row's
					// widgets to their placeholder state before hiding it.
					if (value.equals(ComplexCompareOp.NONE.name())) {
						getTRController().setTREmptySecondComparison(
								getTRCondition());

						resetDecorations();

						// Excluding the row from the grid data as well as hiding it lets the
						// layout reclaim its space instead of leaving a blank gap.
						setVisibility(false, _data);
					} else {
						setComplexCompareOp(value);
						setVisibility(true, _data);
						// The row may have just appeared below the visible area, so the form is
						// scrolled to bring it into view.
						FormUtil.ensureVisible(_parent);
					}

				}
			}

			private void resetDecorations() {

				_leftHandVariable.setText(Messages.TRSetVariable);

				_valueText.setText("");
				_valueText.setMessage(Messages.TRSetValue);

				_stackLayout.topControl = _valueText;
				_conditionTypeStackComposite.layout();

			}
		});

		createCompRow(conditionType, "SecondComparison"); //$NON-NLS-1$

		// The row starts hidden when the stored operator is NONE, matching the combo's initial
		// selection.
		setVisibility(!getTRCondition().getComplexCompare().equals(
				ComplexCompareOp.NONE), _data);
	}

	/**
	 * This method used to make composite as invisible or visible based on
	 * second composite availability;
	 * 
	 * @param bool
	 * @param data
	 */
	private void setVisibility(boolean bool, GridData data) {
		// exclude and visibility must change together; a hidden but non-excluded control still
		// takes up layout space.
		data.exclude = !bool;

		_rowComposite.setVisible(bool);

		_leftHandComposite.pack(true);// will resize to the new size

		((ScrolledForm) _overAllForm).reflow(true);
	}

	/**
	 * Set ComplexCompareOp to local trConditions.
	 * 
	 * @param value
	 */
	private void setComplexCompareOp(String value) {
		// Values 1 to 3 map to AND, OR and XOR; NONE (0) falls to default and is handled by the
		// listener instead.
		switch (ComplexCompareOp.get(value).getValue()) {
		case 1:
			getTRController().setTRConditionOperator(getTRCondition(),
					ComplexCompareOp.AND);
			break;

		case 2:
			getTRController().setTRConditionOperator(getTRCondition(),
					ComplexCompareOp.OR);
			break;

		case 3:
			getTRController().setTRConditionOperator(getTRCondition(),
					ComplexCompareOp.XOR);
			break;
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.tracing.gui.editor.ComparisonRowComposite#getTRComparison()
	 */
	@Override
	protected TRComparison getTRComparison() {
		return getTRCondition().getSecondTRComparison();
	}
}
