package com.dravera.pas.iec1131.logic.compare;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.swt.graphics.Image;

/**
 * This class acts as an adapter to convert the internal model to standard eclipse compare model
 * It handles the dirty state of the model, and resource usage for compare editor
 * 
 */
public class CompareItem implements IStreamContentAccessor, ITypedElement,
		IEditableContent {

	/**
	 * Text handed to the compare viewer; stays null when no POU was given or building the document
	 * failed, and then getContents returns null.
	 */
	private String _contents;

	private String _name;

	private POU _pou;

	private boolean _isDirty;

	private String _topName;

	private boolean _isLadderMode = false;
	private SourceEditorViewerConfiguration sourceViewerConfig;
	
	/**
	 * POU Language type of current POU for compare
	 */
	private static POULanguage pouLanguage;
	
	/**
	 * Constuctor for Compare item with Name and POU
	 * @param name Name
	 * @param pou associated POU
	 */
	public CompareItem(String name, POU pou) {
		this(name, pou, false);
	}
	/**
	 * Constuctor for Compare item with Name and POU
	 * @param name  name
	 * @param pou   associated POU
	 * @param isLadderMode compare in Ladder Mode or not
	 */
	public CompareItem(String name, POU pou, boolean isLadderMode) {
		this._name = name;
		this._pou = pou;
		this._isLadderMode = isLadderMode;
		// Runs before getPOUData so the shared language is set even if building the compare text
		// fails.
		setPOULanguageType(_pou);
		getPOUData();
	}
	
	/**
	 * @param sourceViewerConfig the sourceViewerConfig to set
	 */
	public void setSourceViewerConfig(
			SourceEditorViewerConfiguration sourceViewerConfig) {
		this.sourceViewerConfig = sourceViewerConfig;
	}
	
	/**
	 * @return the sourceViewerConfig
	 */
	public SourceEditorViewerConfiguration getSourceViewerConfig() {
		return this.sourceViewerConfig;
	}
	
	public IReconcilingStrategy getReconcilerStrategy() {
		// Throws NullPointerException unless setSourceViewerConfig was called first.
		return sourceViewerConfig.getReconciler();
	}
	
	/**
	 * Dirty state of the internal IL model
	 * 
	 * @param isDirty
	 *            Dirty flag
	 */
	public void setDirty(final boolean isDirty) {
		_isDirty = isDirty;
	}

	/**
	 * GEt the Dirty state of the internal IL model
	 * 
	 * @return Dirty flag
	 */
	public boolean getDirty() {
		return _isDirty;
	}

	/**
	 * To get the resource for the POU. This is used to generate the text contents required for compare
	 */
	protected void getPOUData() {
		
		if (_pou == null)
			return;
		try {

			// Any failure here is logged and swallowed, so the item is still created with null
			// contents and title.
			setUpInfoForCompareEditor(_pou);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/* Methods overriden from IStreamContentAccessor and ITypedElement interfaces */

	@Override
	public InputStream getContents() throws CoreException {

		if (_contents == null)
			return null;

		// Encodes with the platform default charset, and setContent decodes the same way, so a
		// round trip keeps the text only while both use the same default.
		return new ByteArrayInputStream(_contents.getBytes());
	}

	@Override
	public Image getImage() {

		return null;
	}

	@Override
	public String getName() {

		return _name;

	}

	public String getStringContents() {
		return _contents;

	}

	@Override
	public String getType() {

		return "txt"; //$NON-NLS-1$
	}
	
	/* Methods overriden from IEditableContent interface */
	
	public boolean isEditable() {
		
		POU pou = getPOU();
		
		// Both the active-project check and the edit permission must hold for the compare editor
		// to allow editing.
		if(PermissionsUtils.isInActiveProject(pou)
				&& PermissionsUtils.canDo(pou,
						FeatureEnumeration.EDIT_THE_EDITOR)) {
			return true;
		}
		
		return false;
		
	}

	public ITypedElement replace(ITypedElement dest, ITypedElement src) {
		return null;
	}

	public void setContent(byte[] newContent) {
		// Edits from the compare viewer replace the text only; the POU model is untouched, and the
		// dirty flag records that they differ.
		String strIP = new String(newContent);
		_contents = strIP;
		setDirty(true);
	}


	/* Other Methods */


	/**
	 * Gets the POU model for this compare item
	 * 
	 * @return POU model associated with this compare item
	 */
	public POU getPOU() {

		return this._pou;
	}
	public static POULanguage getPOULanguageType() {
		return pouLanguage;
	}
	private static void setPOULanguageType(POU pou) {
		// Global variable lists have no language of their own and are compared as IL.
		if(pou instanceof GlobalVariables) {
			pouLanguage = POULanguage.IL;
			return;
		}
		// Any POU that is neither GlobalVariables nor Program fails this cast with
		// ClassCastException; a null POU passes and leaves the shared language unchanged.
		Program program = (Program)pou;
		if(null != program) {
			pouLanguage = program.getLanguage();
		}
	}
	public String getCompareTitle() {
		return this._topName;
	}
	public void setUpInfoForCompareEditor(POU pou) {

		Document document = null;
		
		if (_isLadderMode) {

			document = SourceFileUtils.getCompletePOUDocumentForLadderCompare(pou);
		}
		else{
			
			document = SourceFileUtils.getCompletePOUDocument(pou);

		}
		
		// Assumes both SourceFileUtils calls return a document; a null one throws here and is
		// caught in getPOUData.
		_contents = document.get();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
			.getPasProject(pou);
		
		if (pou instanceof ProgramImpl) {

			ProgramImpl prog = (ProgramImpl) pou;

			// Title takes the form project.pou, e.g. project "Plant" and program "Main" give
			// "Plant.Main"; other POU types leave the title null.
			_topName = pasProject.getName() + "." + prog.getName();
			
		} else if (pou instanceof GlobalVariablesImpl) {

			GlobalVariablesImpl gv = (GlobalVariablesImpl) pou;

			_topName = pasProject.getName() + "." + gv.getName();
		}
	}

}
