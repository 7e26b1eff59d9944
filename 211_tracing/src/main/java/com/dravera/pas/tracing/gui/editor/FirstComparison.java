package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class contains the creation of the first left hand operand and the compare operator.
 * It also contains the variable value combo for the right hand operand.
 */
public class FirstComparison extends ComparisonRowComposite{

	/**
	 * The row is built during construction, so getTRComparison must work before any subclass field
	 * is set; here it only reads the condition.
	 */
	public FirstComparison(Composite parent,FormToolkit toolkit, TRCondition trCondition, String conditionType) {
		super(parent,trCondition, toolkit);
		createCompRow(conditionType, "FirstComparison"); //$NON-NLS-1$
	}


	@Override
	protected TRComparison getTRComparison() {
		return getTRCondition().getFirstTRComparison();
	}
}
