/*
 * Compare editor input for two POUs, left and right. The constructor sets the side labels and the
 * title from the POU names. prepareInput wraps each POU in a CompareItem and returns one two-way
 * DiffNode, which the compare framework shows. CompareEditorUtils finds open editors through the
 * POU getters.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.model.POU;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Input of the compare editor for two POUs: the whole source of each (declarations and code),
 * left and right.
 */
public class CompareInput extends CompareEditorInput {

	private final POU _leftPOU;

	private final POU _rightPOU;

	public CompareInput(POU leftPOU, POU rightPOU, CompareConfiguration configuration) {
		super(configuration);
		_leftPOU = leftPOU;
		_rightPOU = rightPOU;
		// Both POUs must be non-null here, since their names are read at once.
		configuration.setLeftLabel(leftPOU.getName());
		configuration.setRightLabel(rightPOU.getName());
		// The title joins the two names, for example "Main - Main_old".
		setTitle(leftPOU.getName() + " - " + rightPOU.getName()); //$NON-NLS-1$
	}

	public POU getLeftPOU() {
		return _leftPOU;
	}

	public POU getRightPOU() {
		return _rightPOU;
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		CompareItem left = new CompareItem(_leftPOU.getName(), _leftPOU);
		CompareItem right = new CompareItem(_rightPOU.getName(), _rightPOU);
		// The ancestor argument is null, so the comparison is two-way with no common base, and the
		// node is always marked as a change whether or not the texts differ.
		return new DiffNode(null, Differencer.CHANGE, null, left, right);
	}
}
