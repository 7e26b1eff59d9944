/*
 * Shows one report template as a clickable thumbnail: an embedded browser renders the template
 * file, and a label beneath it shows the name, with a leading asterisk while the shared
 * BlockEditorCache holds unsaved blocks for that template. A mouse-up on the canvas, the browser
 * or the label makes this canvas the current selection through TemplateSelectionManager. Releasing
 * Delete on any of them asks for confirmation and then removes a non-standard template through
 * TemplateManager. The constructor builds the controls before it attaches listeners, and dispose
 * detaches the cache listener again.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.TemplateChangeListener;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.net.URL;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.PlatformUI;

public class PreviewCanvas extends Canvas {
	private Label label;
	private URL templateURL;
	private Browser browser;
	private final ITemplate template;
	/**
	 * Registered with the shared BlockEditorCache in addEventListeners and removed in dispose;
	 * until it is removed, the cache's listener list keeps a reference to this canvas.
	 */
	private TemplateChangeListener templateChangeListener;

	public PreviewCanvas(final ITemplate template, Composite parent, int style) {
		super(parent, style);
		this.template = template;
		GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		setLayout(layout);
		// Must run before addEventListeners, which attaches listeners to browser and label; both
		// are null until this call.
		createControls();
		addEventListeners();
	}

	private void createControls() {
		Composite composite = new Composite(this, SWT.NO_SCROLL);
		GridLayout layout = new GridLayout(1, true);
		composite.setLayout(layout);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		ScrollBar compositeVertBar = composite.getVerticalBar();
		if (compositeVertBar != null) {
			compositeVertBar.setEnabled(false);
			compositeVertBar.setVisible(false);
		}

		browser = new Browser(composite, 16777300);
		browser.setJavascriptEnabled(true);

		// to hide both the scroll bars of browser.
		ScrollBar horizontalBar = browser.getHorizontalBar();
		if (horizontalBar != null) {
			horizontalBar.setVisible(false);
			horizontalBar.setEnabled(false);
		}
		ScrollBar verticalBar = browser.getVerticalBar();
		if (verticalBar != null) {
			verticalBar.setVisible(false);
			verticalBar.setEnabled(false);
		}

		browser.setLayoutData(new GridData(GridData.FILL_BOTH));

		label = new Label(composite, SWT.NONE);
		label.setAlignment(SWT.CENTER);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		label.setLayoutData(layoutData);

	}

	private void addEventListeners() {
		browser.addProgressListener(new ProgressAdapter() {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.swt.browser.ProgressAdapter#completed(org.eclipse
			 * .swt.browser.ProgressEvent)
			 */
			public void completed(ProgressEvent event) {
				// Posted with asyncExec, so the script runs after this load callback has returned.
				// The zoomContent function must be defined by the loaded page. When the script
				// cannot run, execute returns false, and that failure is only printed to standard
				// output.
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						// zoom out so that entire document is visible
						String jsMethod = "zoomContent('10%')";
						boolean result = browser.execute(jsMethod);
						if (result == false) {
							System.out
									.println("Failed to execute javascript method : "
											+ jsMethod);
						}

					}
				});
			}
		});
		templateChangeListener = new TemplateLabelUpdater();

		BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		editorCache.addTemplateChangeListener(templateChangeListener);

		final MouseListener listener = new TemplateClickListener();
		// since the canvas includes two other controls (browser and label),
		// each of them
		// need to respond to the click events and should act based on that.
		// adding the listener to all the three controls achieves this.
		browser.addMouseListener(listener);
		addMouseListener(listener);
		label.addMouseListener(listener);

		KeyAdapter deleteKeyListener = new DeleteKeyListener();
		browser.addKeyListener(deleteKeyListener);
		addKeyListener(deleteKeyListener);
		label.addKeyListener(deleteKeyListener);
	}

	public void setTemplateURL(URL templateURL) {
		this.templateURL = templateURL;
		// A null URL is stored, but the browser keeps showing whatever page it had before.
		if (templateURL != null) {
			browser.setUrl(templateURL.toExternalForm());
		}
	}

	/**
	 * Sets the template name and also updates the tool tip appropriately.
	 * 
	 * @param templateName
	 */
	public void setTemplateName(String templateName) {
		// A null or empty name leaves both the tooltip and the label unchanged.
		if (templateName == null || templateName.isEmpty()) {
			return;
		}
		label.setToolTipText(templateName);
		// The tooltip keeps the full name, while the label is cut to 8 characters plus an
		// ellipsis; for example, "QuarterlyReport" becomes "Quarterl...".
		if (templateName.length() > 8) {
			templateName = templateName.substring(0, 8) + "...";
			
		}
		label.setText(templateName);
	}

	public ITemplate getTemplate() {
		return template;
	}

	public URL getTemplateURL() {
		return templateURL;
	}

	/**
	 * Template selection handler.
	 */
	private class TemplateClickListener extends MouseAdapter {
		public void mouseUp(MouseEvent e) {
			// Passes the canvas itself, not the template, so selection listeners receive
			// PreviewCanvas instances.
			TemplateSelectionManager.getManager().setSelection(PreviewCanvas.this);
		}
	}

	/**
	 * Delete key listener
	 * 
	 * 
	 */
	private class DeleteKeyListener extends KeyAdapter {
		public void keyReleased(KeyEvent e) {
			if (e.keyCode != SWT.DEL) {
				return;
			}
			// Standard templates cannot be deleted from here; the key is ignored for them.
			if (TemplateUtil.isStandardTemplate(getTemplate())) {
				return;
			}
			boolean deleteDefault = false;
			String message = Messages.TemplateOptionGroup_Button_DeleteConfirm;
			String defaultTemplate = TemplateUtil.getDefaultTemplate()
					.getName();
			// Matching ignores case, so a name that differs from the default only in letter case
			// still triggers the default-template message and the preference reset.
			if (defaultTemplate.equalsIgnoreCase(getTemplate().getName())) {
				deleteDefault = true;
				message = Messages.TemplateOptionGroup_Button_DefaultDeleteConfirm;
			}
			boolean confirm = MessageDialog.open(MessageDialog.QUESTION,
					getShell(), Messages.PASMotion_Title, message, 3);

			// If the user cancels, both the template and the preference stay untouched.
			if (!confirm) {
				return;
			}
			// reset the preference value id we are deleting the default
			// template
			if (deleteDefault) {
				// Before the deletion, the default-template preference is pointed at a fixed
				// template name, so that it no longer names the template being removed.
				IPreferenceStore preferenceStore = PlatformUI
						.getPreferenceStore();
				preferenceStore.setValue("DEFAULT_REPORT_TEMPLATE", "Pilz");
			}
			// delete the template.
			TemplateManager.getTemplateManager().deleteTemplate(getTemplate());
		}

	}

	private class TemplateLabelUpdater implements TemplateChangeListener {

		/*
		 * (non-Javadoc)
		 * @see
		 * com.dravera.pas.platform.report.customize.ui.TemplateChangeListener #
		 * templateChanged()
		 */
		public void templateChanged() {
			// The update runs later on the UI thread through asyncExec, and by then the canvas may
			// be disposed, hence the isDisposed check.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (label.isDisposed()) {
						return;
					}
					BlockEditorCache editorCache = BlockEditorCache
							.getEditorCache();
					// The cache is queried for this canvas's own template, because the cache
					// notifies every listener on any change to any template.
					boolean isDirty = editorCache.isTemplateDirty(template);
					if (isDirty) {
						// Uses the full, untruncated name, so after the first cache change this
						// replaces the shortened text set by setTemplateName.
						label.setText("*" + template.getName());
					} else {
						label.setText(template.getName());
					}
				}
			});

		}

	}

	/**
	 * Returns the label text, which PreviewRailView uses to sort thumbnails; that text may be
	 * truncated or may start with the asterisk.
	 */
	public String getName() {
		return label.getText();
	}

	@Override
	public void dispose() {
		// The cache listener is removed after super.dispose; an update that is already queued is
		// stopped by the isDisposed check in TemplateLabelUpdater.
		super.dispose();
		BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		editorCache.removeTemplateChangeListener(templateChangeListener);
	}
}
