/*
 * Answers the references command for the IEC 1131 views by checking which workbench part is active
 * and reading its current selection. Depending on that part, it either builds a ReferencesInfo for
 * a selected program or opens a cross reference directly through CrossReferenceUtils or a
 * watched-variable job. Only the project-view branch can yield a non-null result; the other
 * branches open their views as a side effect and return null. Variable lookups parse the POU's AST
 * with ValidVariableVisitor and match identifiers ignoring case against text taken from
 * getSelectedText or from a selected marker.
 */
package com.dravera.pas.iec1131.gui.crossreference.extension.impl;

import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.crossreference.jobs.CrossReferenceForWatchedVariableJob;
import com.dravera.pas.iec1131.gui.crossreference.utils.CrossReferenceUtils;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerInstanceImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerTypeImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectView;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;
import com.dravera.pas.platform.gui.references.extension.IReferenceProvider;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.gui.references.view.ReferencesView;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ReferenceProvider implements IReferenceProvider {

	/**
	 * The logger is registered under ReferencesHandler's class rather than this one, so its
	 * entries appear under that category.
	 */
	private static Logger _logger = PlatformCorePlugin.getLogger(ReferencesHandler.class);

	@Override
	public List<String> getFilterClassNames() {
		// A fresh single-element list holding the fully qualified name of RuntimeProgramImpl is
		// built on every call.
		List<String> classNames = new ArrayList<String>();
		classNames.add(RuntimeProgramImpl.class.getName());
		return classNames;
	}

	@Override
	public ReferencesInfo getReferencesInfo(ExecutionEvent menuEvent) {

		ReferencesInfo retInfo = null;

		// The active part is looked up again here instead of being taken from menuEvent, so the
		// result follows whatever part has focus at call time.
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart();

		// Each branch compares the exact runtime class with ==, so a subclass of any of these
		// parts matches no branch and the method returns null.
		if (activePart.getClass() == ProjectView.class) {
			retInfo = openCrossReferenceFromProjectView(activePart);
		} else if (activePart.getClass() == SplitEditorMain.class) {
			SplitEditorMain splitEditor = (SplitEditorMain) activePart;
			POU pou = splitEditor.getPOU();
			// A null passedText is harmless here: the active part is the split editor, so
			// openCrossReferenceFromPou uses the editor's own text selection.
			openCrossReferenceFromPou(pou, null);
		}

		else if (activePart.getClass() == GlobalVarEditor.class) {
			POU pou = (POU) ((GlobalVarEditor) activePart).get_persistantPou();
			String globalVarName = getSelectedText();
			openCrossReferenceForGlobalVar(pou, globalVarName);
		}

		else if (activePart.getClass() == WatchListView.class) {
			WatchListView view = (WatchListView) activePart;
			List<WatchedVariable> vars = view.getSelectedWatchedVariables();
			// The cross reference is opened only when exactly one watched variable is selected; an
			// empty or multiple selection does nothing.
			if (vars.size() == 1) {
				WatchedVariable wv = vars.get(0);
				openCrossReferenceForWatchedVariable(wv);
			}
		} else if (activePart.getClass() == ReferencesView.class) {
			retInfo = openCrossReferenceFromReferencesView(activePart);
		}

		return retInfo;
	}

	@Override
	public boolean isEnabled() {
		// The result is true only when the project view is active and its first selected element
		// is a Program of type PROGRAM_LITERAL; every other active part yields false.
		boolean enabled = false;
		IWorkbenchPart part = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart();

		if (part.getClass() == ProjectView.class) {

			// The cast assumes the project view always provides a tree selection; an empty
			// selection gives a null first element, which fails the instanceof test below.
			ITreeSelection selection1 = (ITreeSelection) part.getSite()
					.getSelectionProvider().getSelection();
			Object obj1 = selection1.getFirstElement();

			if (obj1 instanceof Program) {
				Program program = (Program) obj1;
				if (program != null
						&& program.getType()
								.equals(ProgramType.PROGRAM_LITERAL)) {
					enabled = true;
				}
			}

		}

		return enabled;
	}

	/**
	 * open cross reference for a global variable
	 */
	private void openCrossReferenceForGlobalVar(POU pou, String globalVarName) {

		// A null AST for the POU means there is nothing to search, so no cross reference is
		// opened.
		PElem astPou = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (null == astPou) {
			return;
		}
		ValidVariableVisitor visitor = new ValidVariableVisitor();
		astPou.apply(visitor);
		ArrayList<String> varNames = visitor.getVariablesNames();

		// Both the contains check and the token loop below ignore case.
		if (containsIgnoreCase(varNames, globalVarName)) {

			LinkedHashMap<TTkIdentifier, TextNode> map = visitor
					.getValidVariables();
			// Every token whose text matches opens its own cross reference, so several matching
			// declarations open several times.
			for (TTkIdentifier token : map.keySet()) {
				if (token.getText().equalsIgnoreCase(globalVarName)) {
					CrossReferenceUtils.getInstance()
							.openCrossReferenceForVariable(pou,
									map.get(token), globalVarName);
				}
			}
		}

	}

	/**
	 * Null entries are skipped, and a null name never matches because equalsIgnoreCase returns
	 * false for a null argument.
	 */
	private static boolean containsIgnoreCase(List<String> names, String name) {
		for (String candidate : names) {
			if (candidate != null && candidate.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	private ReferencesInfo openCrossReferenceFromProjectView(
			IWorkbenchPart activePart) {
		ReferencesInfo reInfo = null;

		ITreeSelection selection1 = (ITreeSelection) activePart.getSite()
				.getSelectionProvider().getSelection();
		// Only the first selected element is considered; the rest of a multiple selection is
		// ignored.
		Object obj1 = selection1.getFirstElement();

		if (obj1 instanceof Program) {
			Program program = (Program) obj1;
			Project project = program.getProject();
			IAMServicesController icmController = (IAMServicesController) IAMServicesControllerImpl
					.getInstance(project);

			// A Program of any type other than PROGRAM_LITERAL leaves the result null.
			if (program.getType().equals(ProgramType.PROGRAM_LITERAL)) {
				reInfo = CrossReferenceUtils.getInstance()
						.getReferencesInfoForProgram((Program) program,
								icmController);
			}
		}

		else if (obj1 instanceof RuntimeProgramImpl) {
			RuntimeProgramImpl rtp = (RuntimeProgramImpl) obj1;
			Project project = rtp.getProject();
			IMExecutionType typeRef = rtp.getTypeRef();
			IAMServicesController icmController = (IAMServicesController) IAMServicesControllerImpl
					.getInstance(project);

			// A runtime program is resolved through its type reference, and only a ProgramImpl of
			// type PROGRAM_LITERAL produces references info.
			if (null != typeRef && typeRef instanceof ProgramImpl) {
				ProgramImpl program = (ProgramImpl) typeRef;
				if (program.getType().equals(ProgramType.PROGRAM_LITERAL)) {
					reInfo = CrossReferenceUtils.getInstance()
							.getReferencesInfoForProgram(
									(Program) program, icmController);
				}
			}

		}

		return reInfo;
	}

	private ReferencesInfo openCrossReferenceFromReferencesView(
			IWorkbenchPart activePart) {
		ReferencesInfo reInfo = null;

		ITreeSelection selection1 = (ITreeSelection) activePart.getSite()
				.getSelectionProvider().getSelection();
		Object obj1 = selection1.getFirstElement();

		// A selected program opens its POU cross reference by name, while marker nodes delegate
		// according to their parent: global variable lists go to the global path, programs go to
		// the POU path.
		if (obj1 instanceof ProgramImpl) {
			CrossReferenceUtils.getInstance().openCrossReferenceForPOU(
					((ProgramImpl) obj1).getName());
		}

		else if (obj1 instanceof POUMarkerTypeImpl) {
			POUMarkerTypeImpl pl = (POUMarkerTypeImpl) obj1;
			Object o = pl.getParent();
			String text = "";

			if (o instanceof GlobalVariablesImpl) {
				text = pl.getInterfaceName();
				openCrossReferenceForGlobalVar((POU) o, text);
			} else if (o instanceof ProgramImpl) {
				text = pl.getInterfaceName();
				// Only the part after the last dot is passed on. For example, "Main.counter"
				// becomes "counter"; a name without a dot gives lastIndexOf -1, so the substring
				// starts at 0 and the whole name is kept.
				openCrossReferenceFromPou((POU) o,
						text.substring(text.lastIndexOf('.') + 1));
			}

		}

		else if (obj1 instanceof POUMarkerInstanceImpl) {
			POUMarkerInstanceImpl pl = (POUMarkerInstanceImpl) obj1;
			Object o = pl.getParent();
			String text = "";
			if (o instanceof ProgramImpl) {
				text = pl.getInterfaceName();
				openCrossReferenceFromPou((POU) o,
						text.substring(text.lastIndexOf('.') + 1));
			} else if (o instanceof GlobalVariablesImpl) {
				text = pl.getInterfaceName();
				openCrossReferenceForGlobalVar((POU) o, text);
			}

		}

		return reInfo;
	}

	private void openCrossReferenceForWatchedVariable(
			WatchedVariable watchedVariable) {

		Shell shell = Display.getDefault().getActiveShell();
		// The job is run through a progress monitor created on the currently active shell, which
		// is also used for the error dialog below.
		CrossReferenceForWatchedVariableJob runAsJob = new CrossReferenceForWatchedVariableJob(
				watchedVariable);
		try {

			new NoCancelButtonProgressMonitor(shell).run(true, false, runAsJob);

		} catch (InvocationTargetException e) {
			// Failures raised inside the job arrive wrapped in InvocationTargetException and are
			// handed to ExceptionLogger.rethrow.
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			_logger.error("cross reference failed", e);
			// The dialog text falls back to the cause's localized message when the exception
			// carries no message; if both are missing, errorMessage stays null.
			String errorMessage = null;
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}

			MessageDialog.openError(shell,
					Messages.CrossReferenceFailedDialog_TITLE, errorMessage);
		}

	}

	private void openCrossReferenceFromPou(POU pou, String passedText) {

		if (null == pou) {
			return;
		}

		// The editor selection is read first and then replaced by passedText only when the
		// references view is active.
		String selectedText = getSelectedText();

		IWorkbenchPart activePart = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart();
		if (activePart instanceof ReferencesView) {
			selectedText = passedText;
		}

		// If the text names a POU, the POU branch runs. It casts to ProgramImpl and opens the
		// cross reference for the POU passed in, not the one that was found.
		POU selectedPou = ProjectNavigation.getPOU(selectedText);
		if (selectedPou != null) {

			if (((ProgramImpl) selectedPou).getType().equals(
					ProgramType.PROGRAM_LITERAL)) {
				CrossReferenceUtils.getInstance().openCrossReferenceForPOU(
						pou.getName());
			}
		} else {

			PElem astPou = AccessHalUtility.getInstance().getCorrrectAstNode(
					pou);

			// PELEM NULL CHECK
			if (null == astPou) {
				return;
			}

			ValidVariableVisitor visitor = new ValidVariableVisitor();
			astPou.apply(visitor);
			ArrayList<String> varNames = visitor.getVariablesNames();
			// All matching below compares against the text returned here rather than the raw
			// selection.
			selectedText = CrossReferenceUtils.getInstance().getArrayNodeName(
					selectedText);

			// Each matching name in the list reruns the whole lookup, so duplicate names repeat
			// the variable branch.
			for (String varName : varNames) {

				if (varName.equalsIgnoreCase(selectedText)) {

					Set<AUserDefinedVariable> fbVars = visitor
							.getFbVariables();

					// Function block instances are checked before plain variables, and the first
					// match ends the method.
					for (AUserDefinedVariable fbVar : fbVars) {

						LinkedList<TTkIdentifier> tokens = fbVar.getVarNames();
						if (tokens != null) {
							for (TTkIdentifier token : tokens) {
								if (token.getText().equalsIgnoreCase(
										selectedText)) {
									CrossReferenceUtils
											.getInstance()
											.openCrossReferenceForFBInstance(
													pou, fbVar, selectedText);
									// Returning here keeps the plain-variable scan from also
									// opening a reference for the same name.
									return;
								}
							}
						}
					}

					// This scan is reached only when no function block instance matched; every
					// matching token opens a cross reference.
					LinkedHashMap<TTkIdentifier, TextNode> map = visitor
							.getValidVariables();

					for (TTkIdentifier token : map.keySet()) {
						if (token.getText().equalsIgnoreCase(selectedText)) {

							CrossReferenceUtils.getInstance()
									.openCrossReferenceForVariable(pou,
											map.get(token), selectedText);

						}
					}
				}
			}

		}

	}

	private String getSelectedText() {

		ISelection selection = null;
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart();
		// Unlike the dispatch in getReferencesInfo, these checks use instanceof, so subclasses of
		// these parts are accepted.
		if (activePart instanceof PowerflowView) {
			PowerflowView view = (PowerflowView) activePart;
			PowerflowVariableTextEditor editor = view.getVarEditor();
			// In the powerflow view the selection comes from its embedded variable text editor,
			// not from the view itself.
			selection = editor.getSelectionProvider().getSelection();

		} else if (activePart instanceof SplitEditorMain) {
			SplitEditorMain splitEditor = (SplitEditorMain) activePart;
			IEditorPart part = splitEditor.getActiveContainedEditor();
			// Only a contained source editor contributes a selection; any other active page of the
			// split editor leaves the selection null.
			if (part instanceof ASourceEditor) {
				selection = ((ASourceEditor) part).getSelectionProvider()
						.getSelection();

			}
		} else if (activePart instanceof GlobalVarEditor) {
			GlobalVarEditor globalVarEditor = (GlobalVarEditor) activePart;
			selection = globalVarEditor.getSelectionProvider().getSelection();
		}

		if (selection instanceof ITextSelection) {
			ITextSelection textSelection = (ITextSelection) selection;
			return textSelection.getText();
		} else {
			// Any part other than these three editors, or a selection that is not text, yields an
			// empty string rather than null.
			return "";
		}
	}

}
