package com.dravera.pas.platform.gui.compare.actions;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;

public interface ICompareAction {

	/**
	 * Property keys read from a CompareConfiguration as Boolean flags.
	 */
	public static final String FS_COMPARISON = "FsComparison";
	public static final String NO_PROJ_PROPERTIES = "NoProjectProperties";
	public static final String HEADLESS = "Headless";
	public static final String ONLY_DIFFS = "OnlyDiffs";

	public static final String TREE_VALUE_TYPE = "TreeValue";
	public static final String TREE_VALUE_TYPE_DOUBLE_COLUMNS = "TreeValueDouble";

	/**
	 * Called to check if compare action is enabled for given left and right
	 * contents of a compare editor.<br/>
	 * Note: this can be called frequently (many times while comparing), so
	 * avoid time consuming calculations.
	 * 
	 * @param left  -&gt;  Left input for compare editor.
	 * @param right -&gt;  Right input for compare editor.
	 * @return <code>true</code> if the action can compare the given inputs
	 */
	public boolean isEnabled(Object left, Object right);

	/**
	 * Called to run the action.
	 * <b>IMPORTANT:</b> only called when {@link #isEnabled(Object, Object)} returned <code>true</code> 
	 * 
	 * @param config -&gt;  Configuration for compare editor.
	 * @param left  -&gt;  Left input for compare editor.
	 * @param right -&gt; Right input for compare editor.
	 * @return The input of the compare editor that was opened
	 * (null if no editor was opened because no differences detected or headless)
	 */
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right);

	/**
	 * Called to check if compare action can be executed for given left and right
	 * contents of a compare editor even when there are no differences. This can
	 * be useful when some informations should be shown when comparing even when
	 * there are no differences, and an empty compare editor is thus not needed.<br/>
	 * Note: this can be called frequently (many times while comparing), so
	 * avoid time consuming calculations.
	 * 
	 * @param left  -&gt;  Left input for compare editor.
	 * @param right -&gt;  Right input for compare editor.
	 * @return <code>true</code> if the action can compare the given inputs without differences
	 */
	public boolean canCompareWhenNoDifferences(Object left, Object right);

}
