/*
 * Builds an ODF spreadsheet that compares two projects: an overview sheet with a
 * property-by-property table and one summary block per contributor, plus a detail sheet for each
 * contributor whose content differs. generateProjectCompareReport runs a headless project-level
 * compare, walks each contributor under the result root, and for each relevant node runs a
 * type-specific compare action through getDifference, collecting ComparePair results.
 * processComparePair and processComparePairs lay out a detail sheet, and processDiffNode writes
 * rows into it recursively. The row, cell, leftCell and rightCell fields act as a shared write
 * cursor across these methods, so the order of calls matters. The style name fields are filled
 * only by setAdditionalStyles, and every sheet writer depends on them.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.report.core.FsReportStrings;
import com.dravera.pas.platform.report.core.odfReportService.ODFReportBaseClass;
import com.dravera.pas.platform.report.core.projectConfiguration.ProjectConfigEventHandler;
import com.dravera.pas.platform.report.core.projectConfiguration.resources.Messages;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.odftoolkit.odfdom.dom.element.style.StyleTextPropertiesElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableRowElement;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.osgi.framework.Bundle;
import org.w3c.dom.Node;

/**
 * Sheets, rows, cells, column styles and the result cells all come from the inherited
 * ODFReportBaseClass helpers; this class decides what goes in which column.
 */
public class CompareFSReport extends ODFReportBaseClass {

	// Static strings
	private final String overviewSheetTitle = FsReportStrings.FSreport_Overview_SheetTitle;
	private final String overviewContributorsSectionTitle = FsReportStrings.FSreport_Overview_ContributorsSectionTitle;
	private final String overviewCellNoChangeInFSData = FsReportStrings.FSreport_Overview_ContributorsNoChangeInFsData;
	/**
	 * Joins the element names of ancestor nodes in getPathToNode, giving summary paths such as "A
	 * > B > C".
	 */
	private final String summaryDiffSeparator = " > ";

	// Constants
	private final int overviewSheetColNum = 3;
	/**
	 * Width in cm of each of the three styled overview columns; also multiplied by the column span
	 * to get the wrapping width of the disclaimer (3 × 8 = 24).
	 */
	private final int columnWidthOverviewSheet = 8;
	/**
	 * Total width in cm shared by the left and right blocks of a detail sheet; getColumnWidth
	 * divides it by 2 and by the tree depth.
	 */
	private final int sheetWidthContributors = 24;
	private final String columnWidthOverviewSheetCm = columnWidthOverviewSheet + "cm";
	private final String overviewNoChangeInFsDataColour = "#579d1c";
	/**
	 * Added to a measured string width before it is divided by the column width, so text that
	 * almost fills a column is counted as one more line.
	 */
	private final double stringDisplayBuffer = 0.5;
	private final String overviewSheetDisclaimerFontColour = "#A3A3C2";

	// Cells
	private TableTableElement overviewSheet;
	/**
	 * Write cursor shared between methods: processDiffNode adds cells to the row, leftCell and
	 * rightCell that an earlier call or the caller left here, so these fields must not be reset
	 * between those calls.
	 */
	private TableTableRowElement row;
	private TableTableCellElement cell;
	private TableTableCellElement leftCell;
	private TableTableCellElement rightCell;

	// Variables
	private String leftProject;
	/**
	 * Together with leftProject, set at the start of generateProjectCompareReport; used as header
	 * cell text and by getContributorName to recognise project-level parent nodes.
	 */
	private String rightProject;
	/**
	 * Style names are null until setAdditionalStyles assigns them.
	 */
	private String columnStyleOverview;
	private String cellStyleOverviewNoChangeInFSData;
	private String cellStyleSheetProjectName;
	private String cellStyleOverviewDisclaimer;

	// Project properties labels
	private Bundle PROJECT_EDIT_BUNDLE = PasProjectEditPlugin.getPlugin().getBundle();
	/**
	 * Resolved once, at construction, from the project edit plugin's resource bundle; the labels
	 * are also lookup keys, because getProjPropValue matches them with equals and the first equal
	 * branch wins.
	 */
	public String projectProp_SectionTitle = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_type");
	private String projectProp_Name = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_name_feature");
	private String projectProp_Author = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_author_feature");
	private String projectProp_DateCreated = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_creationDate_feature");
	private String projectProp_LastModified = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_lastModifiedDate_feature");
	private String projectProp_BuildTime = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_buildTime_feature");
	private String projectProp_LatestDownload = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_lastDownloadDate_feature");
	private String projectProp_ChecksumFSproject = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_fsProjectChecksum_feature");
	private String projectProp_Comment = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_comment_feature");
	private String projectProp_ApprovedBy = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_approvedBy_feature");
	private String projectProp_Version = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_version_feature");
	private String projectProp_ProjectDirectory = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_projectDirectory_feature");
	private String projectProp_DiagnosticLanguage = Platform.getResourceString(PROJECT_EDIT_BUNDLE, "%_UI_ProjectProperties_diagnosticLanguage_feature");
	private String projectProp_DisableOnlineChanges = Messages.REPORT_TEMPLATE_DISABLE_ONLINE_CHANGES_TITLE;
	private String projectProp_PasConnectSubProject = Messages.REPORT_TEMPLATE_PASCONNECT_SUBPROJECT;
	private String projectProp_PasConnectVersion = Messages.REPORT_TEMPLATE_PASCONNECT_VERSION;
	private String projectProp_PasConnectExchangeDirectory = Messages.REPORT_TEMPLATE_PASCONNECT_EXCHANGE_FOLDER;
	private String projectProp_ProjectCompatibilityVersion = PASMessages.ProjectCompatibilityVersion_TITLE;
	private String projectProp_ProjectCompatibilityVersion_SAFETY_NET_PROTOCOL_WAIT_TIME = PASMessages.ProjectCompatibilityVersion_SAFETY_NET_PROTOCOL_WAIT_TIME;
	private String projectProp_Project_FS_SAFETY_NET_PROTOCOL_CYCLE_TIME = PASMessages.Project_FS_SAFETY_NET_PROTOCOL_CYCLE_TIME;
	private String projectProp_Project_FS_SAFETY_NET_PROTOCOL_MAX_DELAY_TIME = PASMessages.Project_FS_SAFETY_NET_PROTOCOL_MAX_DELAY_TIME;
	private String projectProp_BindToPoolEnabled = Messages.REPORT_TEMPLATE_PROJECT_BIND_DEVICE_PROJECT_TO_DEVICE;
	private String projectProp_BindToPoolKey = Messages.REPORT_TEMPLATE_PROJECT_BIND_DEVICE_PROJECT_TO_DEVICE_PROJECT_KEY;
	private String projectProp_ApplyDownloadBackupCopy = PASMessages.FS_REPORT_APPLY_DOWNLOAD_BACKUP_COPY;
	private String projectProp_DownloadBackupDevice = PASMessages.FS_REPORT_DOWNLOAD_BACKUP_DEVICE;

	/**
	 * Property keys passed to ProjectConfigEventHandler.getBind2PoolProperty for the two bind rows
	 * of the overview.
	 */
	private final String BIND_ENABLED_PROP_KEY = "BindDeviceProjectToDevice";
	private final String BIND_PROJECT_KEY_PROP_KEY = "BindDeviceProjectToDeviceProjectKey";

	/**
	 * Row order of the project properties table on the overview sheet; each entry must equal a
	 * label tested in getProjPropValue, otherwise its value cells come out null.
	 */
	public String[] projectPropLabels = new String[] {
			projectProp_Name, projectProp_Author, projectProp_DateCreated,
			projectProp_LastModified, projectProp_BuildTime,
			projectProp_LatestDownload, projectProp_ChecksumFSproject,
			projectProp_Comment, projectProp_ApprovedBy, projectProp_Version,
			projectProp_ProjectDirectory, projectProp_DiagnosticLanguage,
			projectProp_DisableOnlineChanges, projectProp_PasConnectSubProject,
			projectProp_PasConnectVersion, projectProp_PasConnectExchangeDirectory,
			projectProp_ProjectCompatibilityVersion,
			projectProp_ProjectCompatibilityVersion_SAFETY_NET_PROTOCOL_WAIT_TIME,
			projectProp_Project_FS_SAFETY_NET_PROTOCOL_CYCLE_TIME,
			projectProp_Project_FS_SAFETY_NET_PROTOCOL_MAX_DELAY_TIME,
			projectProp_BindToPoolEnabled, projectProp_BindToPoolKey,
			projectProp_ApplyDownloadBackupCopy, projectProp_DownloadBackupDevice };

	/**
	 * Links a node from the project compare tree (owner) to the tree returned by that node's own
	 * compare action (diff); owner supplies the paths and contributor name, diff supplies the
	 * detail rows.
	 */
	private class ComparePair {
		private final DiffNode owner;
		private final DiffNode diff;

		public ComparePair(DiffNode owner, DiffNode diff) {
			this.owner = owner;
			this.diff = diff;
			// getChildSummaryDifferences skips NO_CHANGE nodes, so an owner with a detailed
			// difference is forced to CHANGE here to make sure it still appears in the overview
			// summary.
			if (isNoChangeOnNode(owner)) {
				owner.setKind(Differencer.CHANGE);
			}
		}

		public DiffNode getDiff(){
			return diff;
		}
	}

	/**
	 * Value pair of left and right paths; equals and hashCode let the LinkedHashSet in
	 * processDiffNode drop repeated pairs while keeping first-seen order.
	 */
	private class SummaryDiff {
		private final String left;
		private final String right;

		public SummaryDiff(String left, String right) {
			this.left = left;
			this.right = right;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SummaryDiff other = (SummaryDiff) obj;
			// The enclosing report instance is part of equality, so pairs from two report objects
			// are never equal even with the same paths.
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (left == null) {
				if (other.left != null)
					return false;
			} else if (!left.equals(other.left))
				return false;
			if (right == null) {
				if (other.right != null)
					return false;
			} else if (!right.equals(other.right))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Mixes in the outer instance's hash to stay consistent with equals.
			result = prime * result + getOuterType().hashCode();
			result = prime * result + ((left == null) ? 0 : left.hashCode());
			result = prime * result + ((right == null) ? 0 : right.hashCode());
			return result;
		}

		private CompareFSReport getOuterType() {
			return CompareFSReport.this;
		}

	}

	/**
	 * Entry point; everything written goes into the document created by setupDocument, so it has
	 * to run first. A non-DiffNode compare result ends the report after the overview properties
	 * section, with no disclaimer.
	 */
	public void generateProjectCompareReport(IPasProject pasProject1, IPasProject pasProject2, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		setupDocument();

		// Must be set before any contributor is processed, since getContributorName compares
		// parent names against these values.
		leftProject = pasProject1.getName();
		rightProject = pasProject2.getName();

		// OVERVIEW SHEET INITIALISATION
		addOverviewSheet(pasProject1, pasProject2);

		// One configuration is shared by the top-level compare and every per-node compare that
		// getDifference runs, so these flags apply to all of them.
		CompareConfiguration config = new CompareConfiguration();
		config.setProperty("FsComparison", new Boolean(true));
		config.setProperty("Headless", new Boolean(true));
		config.setProperty("OnlyDiffs", new Boolean(true));
		config.setProperty("NoProjectProperties", new Boolean(true));
		config.setProperty(CompareConfiguration.IGNORE_WHITESPACE, new Boolean(true));
		config.setContainer(new HeadlessCompareContainer());

		ICompareAction projectCompareAction = new ProjectCompareAction();
		Object summaryResult = getCompareResult(projectCompareAction, config, pasProject1, pasProject2, monitor);
		if (!(summaryResult instanceof DiffNode))
			return;

		DiffNode diffNode = (DiffNode) summaryResult;
		// Each child of the result root is a contributor: a container with children is searched
		// node by node, a leaf DiffNode is compared as a whole, and anything else stops the
		// report.
		for (IDiffElement contributor : diffNode.getChildren()) {
			if ((contributor instanceof IDiffContainer) && ((IDiffContainer) contributor).hasChildren()) {
				// Check for differences in child nodes
				Collection<ComparePair> comparePairs = getChildDifferences(config, (IDiffContainer) contributor, monitor);
				if (!comparePairs.isEmpty())
					processComparePairs(contributor, comparePairs);
				// Check for differences on this node
				Collection<DiffNode> projectLevelDiffs = getChildSummaryDifferences((IDiffContainer) contributor);
				// Only when no detailed difference and no changed node remain does the contributor
				// get the no-change line on the overview.
				if (comparePairs.isEmpty() && projectLevelDiffs.isEmpty()) {
					noChangeInFsData(contributor);
				} else {
					// Slashes are removed so the name can serve as a sheet title, e.g. "/Config/"
					// becomes "Config".
					String overviewSheetContributorName = getContributorName(contributor).replace("/", "");
					processSummaryDiffs(overviewSheetContributorName, projectLevelDiffs);
				}
			} else if (contributor instanceof DiffNode) {
				// A leaf contributor gets its own compare; a null result means no action, no
				// difference, or a node that is not a ProjectCompareNode.
				ComparePair contributorResult = getDifference(config, (DiffNode) contributor, monitor);
				if (contributorResult != null) {
					processComparePair(contributor, contributorResult);
				} else {
					noChangeInFsData(contributor);
				}
			} else {
				// Returning here also skips the contributors that follow and the disclaimer.
				getLogger().error("Invalid contributor object");
				return;
			}
		}
		addDisclaimerMessage();
	}

	/**
	 * The action builds a CompareEditorInput, run performs the compare under the given monitor,
	 * and getCompareResult returns the resulting tree; a null input gives null, which callers
	 * treat as no difference.
	 */
	private Object getCompareResult(ICompareAction compareAction, CompareConfiguration configuration, Object left, Object right, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		final CompareEditorInput input = compareAction.run(configuration, left, right);
		if (input != null) {
			input.run(monitor);
			return input.getCompareResult();
		}
		return null;
	}

	/**
	 * Depth-first and in child order: containers with children are searched, and every other
	 * DiffNode (including an empty container) is compared through getDifference; null results are
	 * dropped, so the returned list holds only real differences.
	 */
	private Collection<ComparePair> getChildDifferences(CompareConfiguration config, IDiffContainer parent, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		ArrayList<ComparePair> differences = new ArrayList<ComparePair>();
		for (IDiffElement child : parent.getChildren()) {
			if ((child instanceof IDiffContainer) && ((IDiffContainer) child).hasChildren()) {
				differences.addAll(getChildDifferences(config, (IDiffContainer) child, monitor));
			} else if (child instanceof DiffNode) {
				ComparePair childResult = getDifference(config, (DiffNode) child, monitor);
				if (childResult != null) {
					differences.add(childResult);
				}
			}
		}
		return differences;
	}

	/**
	 * Works only where at least one side is a ProjectCompareNode; the wrapped objects are handed
	 * to the compare action that CompareActionRegistry picks for them. Returns a ComparePair only
	 * when that nested compare yields a changed or non-empty tree, and null otherwise.
	 */
	private ComparePair getDifference(CompareConfiguration config, final DiffNode element, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		ITypedElement left = element.getLeft();
		ITypedElement right = element.getRight();
		if (left instanceof ProjectCompareNode || right instanceof ProjectCompareNode) {
			Object leftObject = null;
			Object rightObject = null;
			if (left != null) {
				leftObject = ((ProjectCompareNode) left).getNode().getPasObject();
			}
			if (right != null) {
				rightObject = ((ProjectCompareNode) right).getNode().getPasObject();
			}
			ICompareAction compareAction = CompareActionRegistry.INSTANCE.getCompareAction(leftObject, rightObject);
			if (compareAction != null) {
				// An unchanged node is skipped without running the nested compare unless its
				// action reports that it can still compare when there are no differences.
				if (isNoChangeOnNode(element) && (!compareAction.canCompareWhenNoDifferences(leftObject, rightObject)))
					return null;
				Object diff = getCompareResult(compareAction, config, leftObject, rightObject, monitor);
				if (diff instanceof DiffNode) {
					// The nested compare found nothing, so the element is set to NO_CHANGE, which
					// keeps getChildSummaryDifferences from listing it on the overview.
					if (isNoChangeOnNode((DiffNode) diff) && !((DiffNode) diff).hasChildren()) {
						if (!isNoChangeOnNode(element)) {
							element.setKind(Differencer.NO_CHANGE);
						}
					} else {
						return new ComparePair(element, (DiffNode) diff);
					}
				}
			}
		}
		return null;
	}

	// Returns true for 'No Change'
	private boolean isNoChangeOnNode(IDiffElement node) {
		if (node.getKind() == Differencer.NO_CHANGE) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the detail sheet for a leaf contributor and then its overview summary. Example: a
	 * diff root whose children are leaves has getMaxDepth 2, so maxDepth is 1, giving two name
	 * columns, one result column, and a title spanning 3 cells.
	 */
	private void processComparePair(IDiffElement contributor, ComparePair comparePair) {
		int extraColumn = 0;
		DiffNode diffNode = comparePair.diff;
		int maxDepth = getMaxDepth(diffNode) - 1; // Top level diff already processed
		String contributorName = getContributorName(comparePair.owner).replace("/", "");

		// ADD A NEW SHEET
		TableTableElement sheet = addSheet(contributorName);
		// LIST COMPARE RESULTS
		addColumnsToContributorSheet(sheet, maxDepth);
		// The title spans both name blocks plus the result column, e.g. maxDepth 2 spans 5 cells.
		addRowSheetTitle(sheet, contributorName, maxDepth * 2 + 1);
		addRow(sheet); // Blank row
		row = addRow(sheet); // Headers
		// Each header spans maxDepth cells, so the left project heads columns 0..maxDepth-1 and
		// the right project heads the next maxDepth columns.
		addCellProjectName(row, leftProject, maxDepth);
		addCellProjectName(row, rightProject, maxDepth);
		// Starting at depth -1 with isRootNode true leaves the root unwritten, and its children
		// are written from depth 0.
		processDiffNode(sheet, diffNode, -1, maxDepth, extraColumn, true);
		// SUMMARIZE COMPARE RESULTS (PATH AND COMPARE)
		Collection<DiffNode> projectLevelDiffs = getChildSummaryDifferences((IDiffContainer) contributor);
		processSummaryDiffs(contributorName, projectLevelDiffs);
	}

	/**
	 * Writes one detail sheet for a container contributor with several compared nodes. Unlike
	 * processComparePair, maxDepth is not reduced, because every pair first writes its owner path
	 * row, which takes the place of the root level.
	 */
	private void processComparePairs(IDiffElement contributor, Collection<ComparePair> comparePairs) {
		int extraColumn = 1;
		// Recursively examine each diff node
		int maxDepth = getMaxDepth(comparePairs);
		String contributorName = getContributorName(contributor).replace("/", "");

		// ADD A NEW SHEET
		TableTableElement sheet = addSheet(contributorName);
		addColumnsToContributorSheet(sheet, maxDepth);
		addRowSheetTitle(sheet, contributorName, maxDepth * 2 + 1);
		addRow(sheet); // Blank row
		row = addRow(sheet); // Headers
		addCellProjectName(row, leftProject, maxDepth);
		addCellProjectName(row, rightProject, maxDepth);
		for (ComparePair comparePair : comparePairs) {
			row = addRow(sheet);
			// The owner's left path goes in column 0 and its right path in column maxDepth; the
			// nested tree then starts at depth 0 with its children at depth 1. extraColumn 1 adds
			// one padding cell in TreeValueDouble rows.
			leftCell = addCellString(row, getLeftPathToNode(comparePair.owner));
			moveToColumn(row, maxDepth - 1);
			rightCell = addCellString(row, getRightPathToNode(comparePair.owner));
			processDiffNode(sheet, comparePair.diff, 0, maxDepth, extraColumn, true);
		}
	}

	/**
	 * Recursive row writer with four cases: nodes with children get a name row (except the root)
	 * and recurse, TreeValueDouble leaves append to the current row, TreeValue leaves fill the
	 * cells next to the leftCell and rightCell of their parent's row, and every other leaf gets
	 * its own row. Results sit at column 2*maxDepth.
	 */
	private Collection<SummaryDiff> processDiffNode(TableTableElement sheet, DiffNode diffNode, int currentDepth, int maxDepth, int extraColumn, boolean isRootNode) {
		Collection<SummaryDiff> summaryDiffs = new LinkedHashSet<SummaryDiff>();
		String leftElementName = getLeftElementName(diffNode).replace("\r", ""); // Remove carriage returns
		String rightElementName = getRightElementName(diffNode).replace("\r", ""); // Remove carriage returns

		// Special case for double lists - correct names in same row as compare result
		if (diffNode.hasChildren()) {
			// Recurse to next node
			if (!isRootNode) {
				// A TreeValueDouble parent writes only its left name, leaving the row open for its
				// leaf children to append their values on the same line.
				row = addRow(sheet);
				moveToColumn(row, currentDepth);
				if (diffNode.getType().equals("TreeValueDouble")) {
					addCellString(row, leftElementName);
				} else {
					leftCell = addCellString(row, leftElementName);
					moveToColumn(row, maxDepth - 1);
					rightCell = addCellString(row, rightElementName);
				}
			}
			currentDepth++;
			for (IDiffElement child : diffNode.getChildren()) {
				if (child instanceof DiffNode) {
					summaryDiffs.addAll(processDiffNode(sheet, (DiffNode) child, currentDepth, maxDepth, extraColumn, false));
				}
			}
		}
		// Special case for double list values
		else if (diffNode.getType().equals("TreeValueDouble")) {
			// Add information from current node to the report
			updateRowHeightIfNecessary(row, maxDepth, leftElementName, rightElementName);
			// Appends to the row left open by the parent, or, directly under the root, to the
			// header or owner-path row: the left value, extraColumn padding cells, the parent's
			// right name, the right value, then the result.
			leftCell = addCellString(row, leftElementName, cellStyleWrapped);
			moveToColumn(row, extraColumn);
			rightCell = addCellString(row, getRightElementName((DiffNode) diffNode.getParent()));
			rightCell = addCellString(row, rightElementName, cellStyleWrapped);
			addCellCompareResult(row, diffNode.getKind());
		}
		// Special case for single list values
		else if (diffNode.getType().equals("TreeValue")) {
			IDiffElement parent = diffNode.getParent();
			if (parent != null) {
				IDiffElement grandparent = parent.getParent();
				if (grandparent instanceof DiffNode) {
					// The summary entry names the grandparent path, i.e. the item that owns the
					// list, not the single value.
					SummaryDiff diff = new SummaryDiff(getLeftPathToNode((DiffNode) grandparent), getRightPathToNode((DiffNode) grandparent));
					summaryDiffs.add(diff);
				}
			}
			// Add information from current node to the report
			updateRowHeightIfNecessary(row, maxDepth, leftElementName, rightElementName);
			// Reuses the cell directly after the parent's left name cell if one exists, so the
			// value lands beside the name rather than on a new row.
			Node leftValueNode = leftCell.getNextSibling();
			if (leftValueNode instanceof TableTableCellElement) {
				leftCell = (TableTableCellElement) leftValueNode;
				updateCellString(leftCell, leftElementName);
			} else {
				leftCell = addCellString(row, leftElementName);
			}
			Node rightValueNode = rightCell.getNextSibling();
			if (rightValueNode instanceof TableTableCellElement) {
				rightCell = (TableTableCellElement) rightValueNode;
				updateCellString(rightCell, rightElementName);
			} else {
				rightCell = addCellString(row, rightElementName);
				currentDepth++;
			}
			// Pads to the result column. Example: with maxDepth 2 and four cells already in the
			// row, 0 cells are added and the result lands at index 4.
			moveToColumn(row, maxDepth * 2 - row.getLength());
			addCellCompareResult(row, diffNode.getKind());
		} else {
			if (maxDepth > 1) { // Only add to summary if ProjectCompareNode not a root
				SummaryDiff diff = new SummaryDiff(getLeftPathToNode(diffNode), getRightPathToNode(diffNode));
				summaryDiffs.add(diff);
			}
			// Add information from current node to the report
			row = addRow(sheet);
			updateRowHeightIfNecessary(row, maxDepth, leftElementName, rightElementName);
			// Left name at column currentDepth and right name at maxDepth+currentDepth. Example
			// with maxDepth 3 and depth 1: one blank, left at 1, two blanks, right at 4; the row
			// length is then 5, so 6 − 5 = 1 padding cell puts the result at index 6.
			moveToColumn(row, currentDepth);
			addCellString(row, leftElementName, cellStyleWrapped);
			moveToColumn(row, maxDepth - 1);
			addCellString(row, rightElementName, cellStyleWrapped);
			moveToColumn(row, maxDepth * 2 - row.getLength());
			addCellCompareResult(row, diffNode.getKind());
		}
		return summaryDiffs;
	}

	/**
	 * Grows the row when either text needs more than one line at the column width derived from
	 * maxDepth. Example: a 9.5 wide string plus the 0.5 buffer in a 4.0 column needs ceil(10/4) =
	 * 3 lines, so the row gets three default heights.
	 */
	private void updateRowHeightIfNecessary(TableTableRowElement row, int maxDepth, String left, String right) {
		double columnWidth = getColumnWidth(maxDepth);
		int leftCount = linesRequired(left, columnWidth);
		int rightCount = linesRequired(right, columnWidth);
		int maxCount = Math.max(leftCount, rightCount);
		if (maxCount > 1) {
			updateRowHeight(row, maxCount * getDefaultRowHeight());
		}
	}

	/**
	 * Uses colSpan × 8 as the wrap width, so the three-column disclaimer wraps at 24.
	 */
	private void updateRowHeightForDisclaimer(TableTableRowElement row, int colSpan, String message) {
		double columnWidth = colSpan * columnWidthOverviewSheet;
		int rowCount = linesRequired(message, columnWidth);
		if (rowCount > 1) {
			updateRowHeight(row, rowCount * getDefaultRowHeight());
		}
	}

	/**
	 * Null counts as 0 lines; text with line breaks is counted per line and the counts are added.
	 * Example: "a\nb" counts the lines of "a" plus "b"; "a\n" splits to just ["a"], because split
	 * drops trailing empty strings.
	 */
	private int linesRequired(String string, double columnWidth) {
		int count = 0;
		if (string != null) {
			// Get number of lines based on line breaks
			if (string.contains("\n")) {
				// Turns an empty line between two breaks into " ", so it still counts as a line of
				// its own.
				String newString = string.replaceAll("\n\n", "\n \n"); // Workaround for split() ignoring empty strings at the end
				String[] lines = newString.split("\n");
				for (String line : lines) {
					count += linesRequiredToDisplayString(columnWidth, line);
				}
			} else
				count = linesRequiredToDisplayString(columnWidth, string);
		}
		return count;
	}

	/**
	 * Even an empty string has the 0.5 buffer, so it needs at least one line whenever the column
	 * width is positive.
	 */
	private int linesRequiredToDisplayString(double columnWidth, String string) {
		double stringDisplayWidth = getStringDisplayWidth(defaultFont, string) + stringDisplayBuffer; // Add a buffer on existing string width to calculate number of lines
		return (int) Math.ceil(stringDisplayWidth / columnWidth);
	}

	/**
	 * Adds a contributor block to the overview: a name row, then one row per changed node with a
	 * blank cell, the left path, the right path and the result. An empty list still marks the
	 * contributor as different, since callers only get here after finding a detailed difference.
	 */
	private void processSummaryDiffs(String contributorName, Collection<DiffNode> projectLevelDiff) {
		row = addRow(overviewSheet);
		addCellString(row, contributorName);
		if (projectLevelDiff.size() > 0) {
			for (DiffNode diffNode : projectLevelDiff) {
				row = addRow(overviewSheet);
				addCellString(row, null);
				String left = getLeftPathToNode(diffNode);
				String right = getRightPathToNode(diffNode);
				addCellString(row, left);
				addCellString(row, right);
				addCellCompareResult(row, diffNode.getKind());
			}
		} else {
			// Two blank cells after the name put the result at index 3, the same column the
			// per-diff rows use.
			moveToColumn(row, 2);
			addCellCompareResult(row, Differencer.CHANGE);
		}
	}

	/**
	 * Flattens containers and collects every leaf DiffNode not marked NO_CHANGE, in tree order;
	 * its output is only accurate after getDifference has adjusted the kinds.
	 */
	private Collection<DiffNode> getChildSummaryDifferences(IDiffContainer parent) {
		ArrayList<DiffNode> differences = new ArrayList<DiffNode>();
		for (IDiffElement child : parent.getChildren()) {
			if ((child instanceof IDiffContainer) && ((IDiffContainer) child).hasChildren()) {
				differences.addAll(getChildSummaryDifferences((IDiffContainer) child));
			} else if ((child instanceof DiffNode) && (!isNoChangeOnNode(child))) {
				differences.add((DiffNode) child);
			}
		}
		return differences;
	}

	/**
	 * Appends colNum empty cells after the last cell; positions are relative to what the row
	 * already holds, and zero or negative values add nothing.
	 */
	private void moveToColumn(TableTableRowElement row, int colNum) {
		for (int i = 0; i < colNum; i++) {
			addCellString(row, null);
		}
	}

	/**
	 * Climbs from the node until its parent's name contains either project name, and returns the
	 * name of the node just below it. It returns null once a parent is not an IDiffElement. The
	 * match is by substring, so a project named "A" matches any parent whose name contains "A".
	 */
	private String getContributorName(IDiffElement owner) {
		if (owner.getParent() instanceof IDiffElement) {
			IDiffElement parent = (IDiffElement) owner.getParent();
			String parentName = parent.getName();
			if (parentName.contains(leftProject) || parentName.contains(rightProject)) {
				return owner.getName();
			} else {
				return getContributorName(parent);
			}
		} else {
			return null;
		}
	}

	/**
	 * Builds the ancestor path for one side. The walk stops at a node whose grandparent has no
	 * parent, so the two top levels never appear. Example: in root > contributor > X > Y, the path
	 * of Y is "X > Y". A node missing on that side gives "".
	 */
	private String getPathToNode(DiffNode node, boolean isLeft) {
		String path = getElementName(node, isLeft);
		if (path.isEmpty())
			return path;
		IDiffContainer parent = node.getParent();
		if (parent instanceof DiffNode) {
			IDiffContainer grandparent = parent.getParent();
			if (grandparent != null) {
				IDiffContainer greatgrandparent = grandparent.getParent();
				if (greatgrandparent == null)
					return getElementName(node, isLeft);
				return getPathToNode((DiffNode) parent, isLeft) + summaryDiffSeparator + path;
			} else {
				return getElementName(node, isLeft);
			}
		} else {
			return path;
		}
	}

	private String getLeftPathToNode(DiffNode node) {
		return getPathToNode(node, true);
	}

	private String getRightPathToNode(DiffNode node) {
		return getPathToNode(node, false);
	}

	/**
	 * A side absent from the node, as in an addition or deletion, gives "" rather than null.
	 */
	private String getElementName(DiffNode node, boolean isLeft) {
		ITypedElement element = isLeft ? node.getLeft() : node.getRight();
		return element != null ? element.getName() : "";
	}

	private String getLeftElementName(DiffNode node) {
		return getElementName(node, true);
	}

	private String getRightElementName(DiffNode node) {
		return getElementName(node, false);
	}

	/**
	 * Counts levels, with a leaf as 1; non-DiffNode children are ignored. Example: a node with one
	 * child that has one grandchild gives 3.
	 */
	private int getMaxDepth(DiffNode node) {
		if (!node.hasChildren()) {
			return 1;
		} else {
			int maxDepth = 0, depth = 0;
			for (IDiffElement child : node.getChildren()) {
				if (child instanceof DiffNode) {
					DiffNode childNode = (DiffNode) child;
					depth = getMaxDepth(childNode);
					maxDepth = Math.max(maxDepth, depth);
				}
			}
			return 1 + maxDepth;
		}
	}

	/**
	 * Depth of the deepest pair, never less than 1, even for an empty collection.
	 */
	private int getMaxDepth(Collection<ComparePair> comparePairs) {
		int maxDepth = 1;
		for (ComparePair comparePair : comparePairs) {
			DiffNode node = comparePair.getDiff();
			int depth = getMaxDepth(node);
			maxDepth = Math.max(maxDepth, depth);
		}
		return maxDepth;
	}

	/**
	 * All 2*maxDepth name columns share one new column style with the computed width. Example:
	 * maxDepth 2 gives four columns of 3.0 cm, followed by a column using the default width for
	 * the results.
	 */
	private void addColumnsToContributorSheet(TableTableElement sheet, int maxDepth) {
		double columnWidth = getColumnWidth(maxDepth);
		String columnWidthCm = columnWidth + "cm";
		OdfStyle style = addColumnStyle();
		String styleName = style.getStyleNameAttribute();
		setColumnStyleWidth(style, columnWidthCm);

		addColumns(sheet, maxDepth * 2, styleName); // Add twice for left and right plus one for a blank column
		addColumn(sheet);
	}

	/**
	 * Example: maxDepth 3 gives 24 / 2 / 3 = 4.0 cm.
	 */
	private double getColumnWidth(int maxDepth) {
		// Sheet width is shared by the left and right side
		return sheetWidthContributors / 2.0 / maxDepth;
	}

	/**
	 * Overview line for a contributor without differences: the name, two blank cells, then the
	 * no-change text in the result column at index 3.
	 */
	public void noChangeInFsData(IDiffElement child) {

		row = addRow(overviewSheet);
		addCellString(row, child.getName());
		addCellString(row, null);
		addCellString(row, null);
		addCellOverviewNoChangeInFSData(row);
	}

	// -------------------------------------------------------------------------
	// OVERVIEW SHEET CONTENT
	// -------------------------------------------------------------------------

	private void addOverviewSheet(IPasProject project1, IPasProject project2) {
		// Uses columnStyleOverview, so setAdditionalStyles must already have run.
		overviewSheet = addSheet(overviewSheetTitle);
		addColumns(overviewSheet, 3, columnStyleOverview); // 3 columns
		// A fourth column with the default style holds the compare results.
		addColumn(overviewSheet);
		addRowSheetTitle(overviewSheet, overviewSheetTitle);
		addRow(overviewSheet); // Blank row
		addProjectPropertiesSection(project1, project2);
		addRow(overviewSheet); // Blank row
		row = addRow(overviewSheet); // Contributors section
		addCellString(row, overviewContributorsSectionTitle, cellStyleHeading);
	}

	/**
	 * One row per entry of projectPropLabels: the label, the left value, the right value, then a
	 * result cell. The row height is estimated with overviewSheetColNum passed as maxDepth, which
	 * gives a 4.0 width.
	 */
	private void addProjectPropertiesSection(IPasProject leftProject, IPasProject rightProject) {
		// ADD TABLE LABELS
		row = addRow(overviewSheet); // Project Properties header
		addCellString(row, projectProp_SectionTitle, cellStyleBold);
		for (String projProp : projectPropLabels) {
			row = addRow(overviewSheet); // First column of table
			addCellString(row, projProp);
			String left = getProjPropValue(leftProject, projProp);
			String right = getProjPropValue(rightProject, projProp);
			updateRowHeightIfNecessary(row, overviewSheetColNum, left, right);
			addCellString(row, left, cellStyleWrapped);
			addCellString(row, right, cellStyleWrapped);
			// ADD COMPARE RESULT
			// Special case for project names: compare without the bracketed suffix
			if (projProp.equals(projectProp_Name)) {
				// Example: stripSuffix("Line1 (2)") returns "Line1 " with its trailing space, and
				// that is the text that gets compared.
				addCellCompareResult(row, stripSuffix(left), stripSuffix(right));
				// No compare result for project directory
			} else if (projProp.equals(projectProp_ProjectDirectory)) {
			} else {
				addCellCompareResult(row, left, right);
			}
		}
	}

	/**
	 * A blank row, then a single cell spanning the three styled overview columns, with its row
	 * height estimated for a 24 wide cell.
	 */
	private void addDisclaimerMessage() {
		addRow(overviewSheet);
		row = addRow(overviewSheet);
		cell = addCellString(row, FsReportStrings.FSreport_OverviewSheet_Disclaimer, cellStyleOverviewDisclaimer);
		setCellColSpan(row, cell, overviewSheetColNum);
		updateRowHeightForDisclaimer(row, overviewSheetColNum, FsReportStrings.FSreport_OverviewSheet_Disclaimer);
	}

	/**
	 * Keeps the text before the first "(": "Line1 (2)" gives "Line1 ", and "(x)" gives "". A name
	 * without "(" is returned unchanged.
	 */
	private String stripSuffix(String projectName) {
		if (projectName.contains("(")) {
			String[] projectNameNoSuffix = projectName.split("\\(");
			return projectNameNoSuffix[0];
		} else {
			return projectName;
		}
	}

	/**
	 * Creates the overview column style and three cell styles and keeps their generated names in
	 * fields; every later addCellString or addColumns call that passes one of these names needs
	 * this method to have run first.
	 */
	public void setAdditionalStyles() {
		OdfStyle style = addColumnStyle();
		columnStyleOverview = style.getStyleNameAttribute();
		setColumnStyleWidth(style, columnWidthOverviewSheetCm);

		style = addCellStyle();
		cellStyleOverviewNoChangeInFSData = style.getStyleNameAttribute();
		setCellStyleFontColour(style, overviewNoChangeInFsDataColour);
		setCellStyleVerticalAlignment(style, "top");

		// Cell style for project name headings (sheet names)
		style = addCellStyle();
		cellStyleSheetProjectName = style.getStyleNameAttribute();
		setCellStyleTextAlignment(style, "center");
		setFontWeight(style, "bold");

		// Disclaimer cell
		style = addCellStyle();
		cellStyleOverviewDisclaimer = style.getStyleNameAttribute();
		setFontStyle(style, "italic");
		style.setProperty(StyleTextPropertiesElement.Color, overviewSheetDisclaimerFontColour);
		setCellStyleWrap(style);
	}

	private TableTableCellElement addCellOverviewNoChangeInFSData(TableTableRowElement row) {
		return addCellString(row, overviewCellNoChangeInFSData, cellStyleOverviewNoChangeInFSData);
	}

	/**
	 * Picks the value by comparing the label against each known label in turn. Returns null for a
	 * project that is not a PasProject or for an unknown label, and that null becomes an empty
	 * cell.
	 */
	private String getProjPropValue(IPasProject pasProject, String projPropLabel) {
		if (pasProject != null && pasProject instanceof PasProject) {
			PasProject project = (PasProject) pasProject;
			if (projPropLabel.equals(projectProp_Name)) {
				return project.getName();
			} else if (projPropLabel.equals(projectProp_Author)) {
				return project.getAuthor();
			} else if (projPropLabel.equals(projectProp_DateCreated)) {
				return project.getCreationDate();
			} else if (projPropLabel.equals(projectProp_LastModified)) {
				return project.getLastModifiedDate();
			} else if (projPropLabel.equals(projectProp_BuildTime)) {
				return project.getBuildTime();
			} else if (projPropLabel.equals(projectProp_LatestDownload)) {
				return project.getLastDownloadDate();
			} else if (projPropLabel.equals(projectProp_ChecksumFSproject)) {
				return project.getDisplayFSCheckSum();
			} else if (projPropLabel.equals(projectProp_Comment)) {
				return project.getComment();
			} else if (projPropLabel.equals(projectProp_ApprovedBy)) {
				return project.getApprovedBy();
			} else if (projPropLabel.equals(projectProp_Version)) {
				return project.getVersion();
			} else if (projPropLabel.equals(projectProp_ProjectDirectory)) {
				return project.getProjectDirectory();
			} else if (projPropLabel.equals(projectProp_DiagnosticLanguage)) {
				return DiagLanguageUtils.getIdentifierForLocale(DiagLanguageUtils.getPrimaryDiagLang(project));
			} else if (projPropLabel.equals(projectProp_DisableOnlineChanges)) {
				String value = DisableOnlineChangeUtils.getDisableOnlineChange(project);
				return DisableOnlineChangeUtils.getTextFromId(value);
			} else if (projPropLabel.equals(projectProp_PasConnectSubProject)) {
				return PASconnectUtils.getTextFromId(PASconnectUtils.getPASconnectSubProject(project));
			} else if (projPropLabel.equals(projectProp_PasConnectVersion)) {
				return PASconnectUtils.getPASconnectVersionLabel(project);
			} else if (projPropLabel.equals(projectProp_PasConnectExchangeDirectory)) {
				return PASconnectUtils.getPASconnectExchangeFolder(project);
			} else if (projPropLabel.equals(projectProp_ProjectCompatibilityVersion)) {
				return ProjectCompatibilityManager.getCurrentVersion(project).toString();
			} else if (projPropLabel.equals(projectProp_ProjectCompatibilityVersion_SAFETY_NET_PROTOCOL_WAIT_TIME)) {
				return ReportUtil.getFsNETpWaitTime(project);
			} else if (projPropLabel.equals(projectProp_Project_FS_SAFETY_NET_PROTOCOL_CYCLE_TIME)) {
				return ReportUtil.getFsNETpCycleTime(project);
			} else if (projPropLabel.equals(projectProp_Project_FS_SAFETY_NET_PROTOCOL_MAX_DELAY_TIME)) {
				return ReportUtil.getMaxTrnsmissionDelayTime(project);
			} else if (projPropLabel.equals(projectProp_BindToPoolEnabled)) {
				return ProjectConfigEventHandler.getBind2PoolProperty(project, BIND_ENABLED_PROP_KEY);
			} else if (projPropLabel.equals(projectProp_BindToPoolKey)) {
				return ProjectConfigEventHandler.getBind2PoolProperty(project, BIND_PROJECT_KEY_PROP_KEY);
			} else if (projPropLabel.equals(projectProp_ApplyDownloadBackupCopy)) {
				return PASDownloadSourceUtils.getTextFromId(PASDownloadSourceUtils.getPASApplyDownloadBackup(pasProject));
			} else if (projPropLabel.equals(projectProp_DownloadBackupDevice)) {
				// Only the exact string "Y" counts as enabled when looking up the device name.
				boolean canApplyDownloadBackup = pasProject.getApplyDownloadSource().equals("Y");
				return PASDownloadSourceUtils.getDeviceName(pasProject, canApplyDownloadBackup);
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Maps Differencer kinds to result cells: ADDITION and RIGHT mean only in the right project,
	 * DELETION and LEFT only in the left. Any other kind, including one that combines a direction
	 * with a change type, adds no cell, so that row's result column stays empty.
	 */
	private void addCellCompareResult(TableTableRowElement row, int kind) {
		switch (kind) {
			case Differencer.ADDITION:
			case Differencer.RIGHT:
				addCellCompareResultOnlyInRight(row);
				break;
			case Differencer.LEFT:
			case Differencer.DELETION:
				addCellCompareResultOnlyInLeft(row);
				break;
			case Differencer.CHANGE:
				addCellCompareResultDifferent(row);
				break;
			case Differencer.NO_CHANGE:
				addCellCompareResultSame(row);
				break;
		}
	}

	/**
	 * The header cell spans colSpan columns and is kept in the shared cell field.
	 */
	private void addCellProjectName(TableTableRowElement row, String name, int colSpan) {
		cell = addCellString(row, name, cellStyleSheetProjectName);
		setCellColSpan(row, cell, colSpan);
	}

}
