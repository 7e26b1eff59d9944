package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeContentProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeLabelProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A class that consists of the composite contained within the add existing
 * diagnostic page. This class maintains a list of the floating diagnostics that
 * are available for re-association.
 * 
 */
public class DiagnosticComposite extends Composite {

	/**
	 * Diagnostic viewer used to display the list of existing diagnostics.
	 */
	private DiagnosticTreeViewer _diagTreeViewer;

	/**
	 * Display the list of available/existing diagnostics within the project.
	 */
	private Tree _diagTree;

	/**
	 * The single column associated with the diagnostic tree view.
	 */
	private TreeColumn _diagnosticColumn;

	/**
	 * Label associated with the diagnostic name text field.
	 */
	private Label _diagnosticNameLabel;

	/**
	 * Display the currently selected diagnostic source name.
	 */
	private Text _diagnosticName;

	/**
	 * The parent container within which this composite belongs.
	 */
	private Composite _parent;

	/**
	 * Holds all the controls which are part of rename composite.
	 */
	private Composite _renameComposite;

	/**
	 * The wizard page containing this composite.
	 */
	private AddExistingDiagnosticPage _wizard;

	/**
	 * Receives the class part of the interface whenever a tree entry is selected, and is given no
	 * diagnostic at creation.
	 */
	private DIDComposite _didComposite;

	private Project _project;

	/**
	 * Default Constructor intializes the over structure of the rename
	 * composite.
	 * 
	 */
	public DiagnosticComposite(AddExistingDiagnosticPage addExistingDiagnosticPage, Composite parent,
			IMInterface im, int style) {
		// The project must be resolved before createContent runs, because the DID composite and
		// the tree input are both built from it.
		super(parent, style);
		// Initialize the _project variable depending on whether
		// we are associating a class variable for the first time or if it
		// is an association of the same diagnositc source but done for
		// different variable.
		if (im != null) {
			// With an interface the project comes from that interface; otherwise the active
			// project is used.
			_project = im.getProject();
		} else {
			_project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		}

		_parent = parent;
		setLayout(new GridLayout());
		setLayoutData(new GridData(GridData.FILL_BOTH));
		_wizard = addExistingDiagnosticPage;

		createContent(im);

	}

	/**
	 * Create content.
	 */
	private void createContent(final IMInterface im) {

		_diagTree = new Tree(this, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
		_diagTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		TreeResizeControlListener resizeListener = new TreeResizeControlListener();
		_diagTree.addControlListener(resizeListener);

		_diagTree.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only diagnostic items react; other data in a selected row leaves the name field
				// and the page state unchanged.
				if (e.item.getData() instanceof DiagnosticItemImpl) {

					DiagnosticItemImpl diag = (DiagnosticItemImpl) e.item.getData();
					String newName;

					// A diagnostic with no POU address gets an empty, disabled name field, so no
					// rename is offered for it.
					if (diag.getPouLogicalAddress() == null) {
						_diagnosticName.setText("");
						_diagnosticName.setEnabled(false);

					} else {
						newName = diag.getName();
						// The proposed name is the first free numbered variant, so the field never
						// starts out holding an existing name.
						newName = getNextName(newName);
						_diagnosticName.setText(newName);
						_diagnosticName.setEnabled(true);
					}
					_didComposite.setSelectedClassPart(im);
					_wizard.setPageComplete();
				}

			}

		});

		_diagTree.addTreeListener(new PilzLookAndFeelTreeListener());

		_diagTreeViewer = new DiagnosticTreeViewer(_diagTree);

		_diagnosticColumn = new TreeColumn(_diagTree, SWT.LEFT);
		_diagnosticColumn.setAlignment(SWT.LEFT);
		_diagnosticColumn.setText(AspectMessages.getString("Diagnostic_Column_TITLE"));
		_diagnosticColumn.setResizable(true);
		// This width is only a start; the resize listener resets it whenever the tree is resized.
		_diagnosticColumn.setWidth(_diagTree.getBounds().width - 2);

		_diagTree.setHeaderVisible(true);
		_diagTree.setLinesVisible(false);

		_renameComposite = new Composite(this, SWT.NONE);
		_renameComposite.setLayout(new GridLayout());
		_renameComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_diagnosticNameLabel = new Label(_renameComposite, SWT.NO_BACKGROUND);
		_diagnosticNameLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_diagnosticNameLabel.setText(AspectMessages.getString("DiagnosticName"));

		_diagnosticName = new Text(_renameComposite, SWT.SINGLE | SWT.BORDER);
		// The name field accepts at most 64 characters.
		_diagnosticName.setTextLimit(64);
		_diagnosticName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_didComposite = new DIDComposite(_renameComposite, SWT.NONE, _project);
		_didComposite.createContent();
		_didComposite.populate(null);

		_diagTreeViewer.setContentProvider(new DiagnosticTreeContentProvider() {

			@Override
			public Object[] getChildren(Object parentElement) {
				// The tree is a flat list: no element has children, so only getElements supplies
				// rows.
				return null;
			}

			@Override
			public boolean hasChildren(Object element) {
				return false;
			}

			@Override
			public Object[] getElements(Object inputElement) {

				// The input is the list from getDiagnosticAspectInputFromProjectTree, which holds
				// one aspect or is empty; loose diagnostic items are also accepted.
				List inputList = (List) inputElement;
				List<DiagnosticItem> diagItemArrayList = new ArrayList<DiagnosticItem>();

				for (Object o : inputList) {

					if (o instanceof DiagnosticAspect) {
						DiagnosticAspect diagAspect = (DiagnosticAspect) o;
						List<DiagnosticItem> aspectItems = diagAspect.getDiagnosticItems();
						for (DiagnosticItem item : aspectItems) {
							Link pouLink = item.getPouLogicalAddress();
							if (pouLink != null) {
								IMInterface pou = DiagnosticLogicalAddressUtils.INSTANCE
										.getIMInterfaceConnectedToDiag(item);
								// A diagnostic wired to a library POU with at most one instance is
								// left out of the list; every other item is shown.
								if (pou != null && pou.isInLibrary()
										&& DiagnosticTreeInstanceUtils.getInstance()
												.getAllDiagnosticInstancesForDiagnostic(item, true).size() <= 1) {
									// don't add
								} else {
									diagItemArrayList.add(item);
								}
							} else {
								// Items with no POU address are always listed.
								diagItemArrayList.add(item);
							}
						}
					} else if (o instanceof DiagnosticItem) {
						diagItemArrayList.add((DiagnosticItem) o);
					}

				}
				return diagItemArrayList.toArray();
			}

		});
		_diagTreeViewer.setInput(getDiagnosticAspectInputFromProjectTree());
		_diagTreeViewer.setLabelProvider(DiagnosticTreeLabelProvider.getInstance());

		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_diagTree);
	}

	/**
	 * @return The current selected diagnostic.
	 */
	public DiagnosticItem getSelectedDiagnostic() {
		DiagnosticItem item = null;
		if (_diagTree.getSelection().length > 0) {
			// The tree is single-select, so the first selected row is the only one; null is
			// returned when nothing is selected.
			item = (DiagnosticItem) _diagTree.getSelection()[0].getData();
		}

		return item;
	}

	/**
	 * @return The name having been given by the user.
	 */
	public String getDiagnosticNameInput() {
		return _diagnosticName.getText();
	}

	/**
	 * @return List of Diagnostic Aspects inside the project.
	 */
	public List<DiagnosticAspect> getDiagnosticAspectInputFromProjectTree() {
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(_project);
		if (diagAspect != null) {
			// A single-element list, so the content provider can iterate it in the same way as an
			// empty list.
			return Arrays.asList(diagAspect);
		} else {
			return new ArrayList();
		}
	}

	/**
	 * Control listener performing a resize on the view.
	 */
	private class TreeResizeControlListener extends ControlAdapter {

		@Override
		public void controlResized(ControlEvent e) {

			Rectangle area = _parent.getClientArea();
			// The width is taken from the parent's client area, less the tree border on both
			// sides, so the one column fills the visible width.
			_diagnosticColumn.setWidth(area.width - (2 * _diagTree.getBorderWidth()));
		}
	}

	/**
	 * @return The composites diagnostic name text control.
	 */
	public Control getDiagnosticNameTextControl() {
		return _diagnosticName;
	}

	/**
	 * @return All diagnostcis currently available.
	 */
	public List<DiagnosticItem> getDiagnosticItems() {

		List<DiagnosticItem> list = new ArrayList<>();
		TreeItem[] items = _diagTree.getItems();
		for (int i = 0; i < items.length; i++) {
			// Every top-level row holds a DiagnosticItem because the content provider only returns
			// diagnostic items.
			list.add((DiagnosticItem) items[i].getData());
		}

		return list;
	}

	/**
	 * @return The next unique name derived from the given name.
	 */
	private String getNextName(String currentName) {
		int num;

		// Only the first underscore counts; anything after it is replaced by the counter.
		int indexOfUnderscore = currentName.indexOf("_");

		// update the name by adding the underscore 
		// if there is no underscore and name is unique
		String defaultName = currentName + "_" + 1;
		// For a name with no underscore, "Name_1" is tried first; for example "Motor" becomes
		// "Motor_1" when that name is free.
		if (indexOfUnderscore == -1 && nameIsUnique(defaultName)) {
			return defaultName;
		}

		num = 0;

		// An underscore is appended so that the substring below keeps the whole original name as
		// the base.
		if (indexOfUnderscore == -1) {
			// name provided has no underscore
			currentName += "_";
			indexOfUnderscore = currentName.indexOf("_");
		}
		

		
		// update the name by incrementing the number after any underscore
		while (true) {
			num++;
			String newName = currentName.substring(0, indexOfUnderscore) + "_" + num;
			if (nameIsUnique(newName)) {
				return newName;
			}
		}

	}

	private boolean nameIsUnique(String newName) {
		List<String> currDiagnosticNames = new ArrayList<>();

		List<DiagnosticAspect> diagnosticAspects = getDiagnosticAspectInputFromProjectTree();

		// The project must have a diagnostic aspect; with an empty list, get(0) throws.
		EList<DiagnosticItem> diagItems = ((DiagnosticAspectImpl) diagnosticAspects.get(0)).getDiagnosticItems();
		for (DiagnosticItem di : diagItems) {
			currDiagnosticNames.add(di.getName());
		}

		for (int i = 0; i < currDiagnosticNames.size(); i++) {
			// The comparison ignores case, so "motor_1" clashes with "Motor_1".
			if (newName.equalsIgnoreCase(currDiagnosticNames.get(i))) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * @return returns the DID composite
	 */
	public DIDComposite getDidComposite() {
		return _didComposite;
	}

}
