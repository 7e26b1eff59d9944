package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.gui.compare.AlphaNaturalComparator;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.ui.jface.TRColumnViewerToolTipSupport;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The intent of this class is to provide {@link TableViewer} and
 * {@link TableViewerColumn} ( {@link Table} ) from source control
 * (TableViewer).This class consists of a {@link Table} with a single column
 * listing the variables of a trace rule.
 * <p>
 */
@SuppressWarnings("restriction")
public class TracingVariablesComposite implements KeyListener {

	private final FormToolkit _toolkit;
	private final TraceRule _traceRule;
	private TableViewer _tableViewer;
	private IEditorSite _editorSite;
	private Composite _tracingVariablesComposite;
	IPasProject _pasProject;
	List<TRVariable> _trVariables;

	public TracingVariablesComposite(final IEditorSite iEditorSite,
			final Composite parent, final FormToolkit toolkit,
			final TraceRule traceRule) {

		_tracingVariablesComposite = toolkit.createComposite(parent, SWT.NONE);
		this._editorSite = iEditorSite;
		this._toolkit = toolkit;
		this._traceRule = traceRule;
		createComposite();

	}

	/**
	 * Creating a SetConditionGroup Composite and list out the variableName.
	 */
	private void createComposite() {

		GridLayout setConditionGroupLayout = new GridLayout();
		_tracingVariablesComposite.setLayout(setConditionGroupLayout);
		_tracingVariablesComposite
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Create the table
		Table table = _toolkit.createTable(_tracingVariablesComposite,
				SWT.MULTI);
		// The small height hint keeps the table from forcing its preferred height on the form; the
		// fill data set below then lets it grow.
		GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, 10)
				.applyTo(table);
		final TableColumn tableColumn = new TableColumn(table, SWT.READ_ONLY);
		// A fixed wide column, with headers hidden, makes the single column span the visible
		// table.
		tableColumn.setWidth(2040);

		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setLinesVisible(true);
		table.setData(Messages.TRTraceVariables);
		table.setHeaderVisible(false);
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		table.setToolTipText("");
		table.addKeyListener(this);
		// create TableViewer
		_tableViewer = new TableViewer(table);
		PilzLookAndFeelUtils
				.applyPilzLookAndFeelToTable(_tableViewer.getTable());
		// create TableViewerColumn
		TableViewerColumn column = new TableViewerColumn(_tableViewer,
				tableColumn);
		column.setLabelProvider(new VariableColumnLabelProvider());
		// Enable tooltip support for TableViewer
		TRColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.RECREATE);
		updateTableContents();
	}

	/**
	 * Add {@link ISelectionChangedListener} to Tracing variable
	 * 
	 * @param comboViewer
	 */
	public void addSelectionChangeListener(ISelectionChangedListener comboViewer) {
		_tableViewer.addSelectionChangedListener(comboViewer);
	}

	/**
	 * This method is used to select the {@link TracingRulesVariable} for given
	 * path. This method geting all the {@link TableItem} and loop through
	 * {@link TableItem} to find tableIndex based on variablePath
	 * parameter.
	 * 
	 * @param variablePath
	 */
	public void setSelectedVariable(String variablePath) {
		TableItem[] items = _tableViewer.getTable().getItems();
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
			// Only the first row whose text equals the path is selected; an unknown path leaves
			// the selection unchanged.
			if (item.getText().equals(variablePath)) {
				_tableViewer.getTable().setSelection(i);
				break;
			}
		}
	}

	/**
	 * Here {@link TraceRule} TraceRuleVariable fetched, sort the fetched
	 * variables and finally set up the table contents using content provider.
	 * 
	 */
	private void updateTableContents() {
		// A copy is sorted so the trace rule's own variable list keeps its order.
		this._trVariables = new ArrayList<TRVariable>(_traceRule
				.getTrVariables().size());
		this._trVariables.addAll(_traceRule.getTrVariables());

		Collections.sort(this._trVariables, new Comparator<TRVariable>() {

			public int compare(TRVariable v1, TRVariable v2) {
				// Variables are ordered by link path with tail types removed, in natural order, so
				// "a2" comes before "a10".
				return new AlphaNaturalComparator().compare(v1.getVarLink()
						.removeTailTypes().toString(), v2.getVarLink()
						.removeTailTypes().toString());
			}
		});

		_tableViewer
				.setContentProvider(new VariableTableContentProvider(_trVariables));
		_tableViewer.setInput(_trVariables);
	}

	/**
	 * Refresh the {@link TracingRulesVariable} of {@link TableViewer}
	 */
	public void refreshVariables() {
		updateTableContents();
		_tableViewer.refresh(true, true);
	}

	/**
	 * Method used to get the selected variables from the Tracing Variable Table
	 * and store it into the List.
	 * 
	 * @return the links of the selected variables
	 */
	public Collection<Link> getSelectedVariables() {

		Collection<Link> links = new ArrayList<Link>();

		// Non-structured selections yield an empty collection rather than null.
		if (_tableViewer.getSelection() instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection) _tableViewer
					.getSelection();
			selection.iterator().forEachRemaining(
					var -> links.add(((TRVariable) var).getVarLink()));
		}
		return links;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.keyCode == SWT.DEL) {
			// Deletion proceeds only after the user confirms with OK; cancelling or closing the
			// dialog leaves the variables unchanged.
			if (showMessageDialog() != IDialogConstants.OK_ID) {
				return;
			}
			ISelection selection = _tableViewer.getSelection();
			if (selection instanceof IStructuredSelection) {
				@SuppressWarnings("unchecked")
				Collection<Object> selections = ((IStructuredSelection) selection)
						.toList();

				Collection<Link> trObjectLink = selections
						.stream()
						.filter(o -> o instanceof TRVariable)
						.map(o -> (TRVariable) o)
						.map(o -> o.getVarLink())
						.collect(Collectors.toList());

				// Nothing is sent to the controller when the selection holds no trace variables.
				if (!trObjectLink.isEmpty()) {
					IPasProject pasProject = PlatformLogicPlugin
							.getProjectManager().getProjectByName(
									_traceRule.getProject().getName());
					TRModelPlugin
							.getDefault()
							.getTRController(pasProject)
							.deleteTraceRuleVariables(trObjectLink, _traceRule);
					// Both the table and the project tree are refreshed because deleting variables
					// changes what each of them shows.
					refreshVariables();
					ProjectViewManager.getCommonViewer().refresh();
				}
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// The state mask must be exactly CTRL, so Ctrl+Shift+A does not select all.
		if (e.stateMask == SWT.CTRL && e.keyCode == 'a') {
			_tableViewer.getTable().selectAll();
		}
	}

	/**
	 * Show delete confirmation dialog when trying to delete trace rule
	 * variables from the table.
	 * 
	 * @return the return dialog confirmation code.
	 */
	private int showMessageDialog() {
		String[] buttons = { IDialogConstants.OK_LABEL,
				IDialogConstants.CANCEL_LABEL };
		return GUIUtilities.showMessageDialog(_editorSite.getShell(),
				Messages.TRConfirmDeleteText, SWT.ICON_QUESTION, buttons);
	}

	public void dispose() {
		// The key listener is removed before disposal so no delete shortcut reaches a disposed
		// table.
		_tableViewer.getTable().removeKeyListener(this);
		_tracingVariablesComposite.dispose();
	}

	/**
	 * Get the availability of error variable.
	 * 
	 */
	public boolean checkForErrorTrVariables() {
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
				_traceRule);
		// Without an active project no markers are checked, and the rule counts as error free.
		if (_pasProject == null || !_pasProject.isActive()) {
			return false;
		}

		// Returns as soon as one variable has a marker; this uses the list built by the last table
		// update.
		for (TRVariable trVar : _trVariables) {
			Optional<IMarker> marker = TRMarkerUtil.getMarkerForId(
					_pasProject, trVar);

			if (marker.isPresent()) {
				return true;
			}
		}
		return false;
	}

	public Control getVariableComposite() {
		return _tracingVariablesComposite;
	}
}
