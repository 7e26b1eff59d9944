/*
 * Splits its area into a block editor folder and an HTML preview with a status bar. The preview
 * replaces tags through FreeMarker, starts with the header block active and re-renders the active
 * shell template each time its page finishes loading.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

public class TemplateSplitViewer extends SashForm {

	private HTMLPreviewer preview;

	private BlockEditorFolder editorFolder;

	public TemplateSplitViewer(Composite parent, int style) {
		super(parent, style);

		createControls();
	}

	private void createControls() {
		createDividerBar();
		createSplitEditor();
		createPreviewEditor();
	}

	private void createDividerBar() {
		// SASH_WIDTH is the field inherited from SashForm; 1 makes the divider one pixel wide.
		SASH_WIDTH = 1;
	}

	private void createSplitEditor() {
		editorFolder = new BlockEditorFolder(this);
	}

	private void createPreviewEditor() {
		// Created after the editor folder, so it is the second child of the sash.
		preview = new HTMLPreviewer(this, SWT.NONE, true);
		preview.setDefaultSelection(BlockType.HEADER);
		preview.setTemplateReplacementExtn(new FreeMarkerReplacementExtn(false));
		preview.addProgressListener(new ProgressAdapter() {
			@Override
			public void completed(ProgressEvent event) {
				// the blocks sent before preview.html had loaded did not reach it
				preview.previewContents(TemplateManager.getTemplateManager().getActiveShellTemplate());
			}
		});
	}

	public HTMLPreviewer getPreview() {
		return preview;
	}

	public BlockEditorFolder getEditorFolder() {
		return editorFolder;
	}
}
