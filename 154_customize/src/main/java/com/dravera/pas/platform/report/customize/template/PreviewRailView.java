package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionEvent;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionListener;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;

/**
 * Template rail with all the available templates in a scrolled composite. All
 * the existing templates are rendered in a row layout.
 * 
 *
 */
public class PreviewRailView extends Composite {
	/**
	 * Row of thumbnails inside the horizontally scrolling pane.
	 */
	private Composite container;
	private ScrolledComposite scrollComposite;

	/**
	 * Thumbnails keyed by template name; two templates with the same name would share one entry
	 * and the later one wins.
	 */
	private Map<String, PreviewCanvas> previewInstances = new HashMap<String, PreviewCanvas>();
	private final Color selectedColor = Display.getDefault().getSystemColor(
			SWT.COLOR_LIST_SELECTION);
	private final Color unSelectedColor = Display.getDefault().getSystemColor(
			SWT.COLOR_WIDGET_BACKGROUND);
	private final Color bgColor = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
	private final Logger logger = Logger.getLogger(PreviewRailView.class
			.getName());

	public PreviewRailView(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		createOptionsMenu();
		createTemplateRail();
		addEventListeners();
	}

	/**
	 * Creates all the controls necessary to bring up the menu
	 */
	private void createOptionsMenu() {
		TemplateOptionGroup optionGroup = new TemplateOptionGroup(this, SWT.NONE);
		optionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
	}

	/**
	 * Creates the template rail and initialize it with all the available
	 * templates
	 */
	private void createTemplateRail() {
		Group group = new Group(this, SWT.NONE);
		group.setText(Messages.PreviewRailView_Group_Name);
		group.setLayout(new GridLayout(1, false));
		
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		scrollComposite = new ScrolledComposite(group, SWT.H_SCROLL
				| SWT.BORDER);
		scrollComposite.setExpandHorizontal(true);
		scrollComposite.setExpandVertical(false);
		scrollComposite.setShowFocusedControl(true);
		// A width hint of 1 keeps the scrolled pane from asking for the full row width, so the
		// rail scrolls rather than widening the view.
		GridDataFactory.fillDefaults().hint(1, SWT.DEFAULT)
                                                          .grab(true, false)
                                                          .applyTo(scrollComposite);
		RowLayout layout = new RowLayout(SWT.HORIZONTAL);
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		layout.wrap = false;
		container = new Composite(scrollComposite, SWT.NONE);
		container.setBackground(bgColor);
		container.setLayout(layout);
		scrollComposite.setContent(container);
		ITemplate[] allTemplates = TemplateManager.getTemplateManager()
				.getAllTemplates();

		// With no templates the map stays empty until templates are added.
		if (allTemplates != null && allTemplates.length > 0) {
			addPreviewTemplates(Arrays.asList(allTemplates));
		}
		// on resize, scroll the rail to the default template
		scrollComposite.addControlListener(new ControlAdapter() {

			public void controlResized(ControlEvent e) {
				// default template
				String templateName = TemplateUtil.getDefaultTemplate()
						.getName();
				// On every resize the rail scrolls back to the default template.
				PreviewCanvas previewCanvas = previewInstances
						.get(templateName);
				if (previewCanvas != null && !previewCanvas.isDisposed()) {
					scrollComposite.setOrigin(previewCanvas.getLocation());
				}
			}
		});
		// set the size of the scroll pane
		scrollComposite.setMinSize(container.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));
		// the children of the container are built by this point, so the
		// container can be laid out and packed
		container.layout();
		container.pack();
	}

	/**
	 * Event listeners
	 */
	private void addEventListeners() {
		TemplateSelectionManager templateMgr = TemplateSelectionManager.getManager();
		// selection listener to update the relevant templates
		templateMgr.addSelectionListener(new TemplateSelectionListener() {

			public void selectionChanged(TemplateSelectionEvent event) {
				PreviewCanvas newSelection = (PreviewCanvas) event
						.getNewValue();
				if (newSelection != null && !newSelection.isDisposed()) {
					newSelection.setBackground(selectedColor);
				}
				PreviewCanvas oldSelection = (PreviewCanvas) event
						.getOldValue();
				if (oldSelection != null && !oldSelection.isDisposed()) {
					oldSelection.setBackground(unSelectedColor);
				}
			}
		});
		// template listener to sync the template preview when there is a
		// delete or addition
		INotificationManager notificationMgr = NotificationManager.getManager();
		// Keeps the rail in sync with templates added or deleted anywhere; a new template is also
		// selected.
		notificationMgr.addTemplateListener(new TemplateAdapter() {

			public void templateAdded(TemplateEvent event) {
				addPreviewThumbNail(event.getTemplate(), true);
			}

			public void templateDeleted(TemplateEvent event) {
				removePreviewThumbNail(event.getTemplate());
			}

		});
	}

	/**
	 * Adds list of templates to the rail.
	 * 
	 * @param templates
	 */
	public void addPreviewTemplates(List<ITemplate> templates) {
		if (templates == null || templates.isEmpty()) {
			return;
		}
		// The list is sorted in place, so it must allow changes; a fixed-size list from
		// Arrays.asList does.
		Collections.sort(templates, new Comparator<ITemplate>() {
			/*
			 * (non-Javadoc)
			 * @see java.util.Comparator#compare(java.lang.Object,
			 * java.lang.Object)
			 */
			@Override
			public int compare(ITemplate o1, ITemplate o2) {
				return o1.getName().compareToIgnoreCase(o2.getName());
			}
		});
		if (previewInstances == null) {
			previewInstances = new HashMap<String, PreviewCanvas>(
					templates.size());
		}
		for (ITemplate template : templates) {
			addPreviewThumbNail(template, false /* select */);
		}

	}

	/**
	 * Adds a thumbnail instance based on the template.
	 * 
	 * @param template
	 * @param makeSelection whether the newly added template should be selected
	 * or not.
	 */
	private void addPreviewThumbNail(ITemplate template, boolean makeSelection) {
		// Add events can arrive after the rail is gone.
		if (container.isDisposed()) {
			return;
		}
		PreviewCanvas templateUI = new PreviewCanvas(template, container,
				SWT.BORDER);
		try {
			templateUI.setTemplateName(template.getName());
			// When the URL fails, the thumbnail remains in the row but is not in the map, so it
			// cannot be found by name.
			templateUI.setTemplateURL(template.getFile().toURI().toURL());
			// cache based on name
			previewInstances.put(template.getName(), templateUI);
		} catch (MalformedURLException e) {
			logger.log(Level.WARNING, "Invalid template URL", e);
		}
		if (makeSelection) {
			// we need to bring the newly added template to front as well as
			// positioning the scrolled composite to the newly added template
			Control[] children = container.getChildren();
			// A new thumbnail is created last; the children are sorted by shown label and moved
			// into that order, keeping the row sorted.
			PreviewCanvas oldFirst = (PreviewCanvas) children[0];
			Arrays.sort(children, new Comparator<Control>() {
				/*
				 * (non-Javadoc)
				 * @see java.util.Comparator#compare(java.lang.Object,
				 * java.lang.Object)
				 */
				@Override
				public int compare(Control o1, Control o2) {
					return ((PreviewCanvas) o1).getName().compareToIgnoreCase(
							((PreviewCanvas) o2).getName());
				}
			});
			PreviewCanvas newFirst = (PreviewCanvas) children[0];
			// bring to front
			newFirst.moveAbove(oldFirst);
			// Each control is placed right after the one before, giving the sorted order in the
			// row.
			for (int i = 1; i < children.length; i++) {
				// set the control in order
				children[i].moveBelow(children[i - 1]);
			}
			// make sure that the scroll pane minimum size is correct after the
			// move around
			scrollComposite.setMinSize(container.computeSize(SWT.DEFAULT,
					SWT.DEFAULT));
			container.layout(); // container also needs to be laid out after
			// bringing to front
			scrollComposite.setOrigin(templateUI.getLocation());

			// set the selection to this template so that its listener gets
			// invoked and it'll be highlighted
			TemplateSelectionManager.getManager().setSelection(templateUI);
		}

	}

	/**
	 * Removes the thumbnail view
	 * 
	 * @param template
	 */
	private void removePreviewThumbNail(ITemplate template) {
		if (template == null) {
			return;
		}
		PreviewCanvas thumbNail = previewInstances.get(template.getName());
		if (thumbNail == null) {
			return;
		}
		// The map entry is kept, so a lookup may return a disposed canvas; callers check
		// isDisposed.
		thumbNail.dispose();
		// The rail may already be torn down when a delete event arrives.
		if (!isDisposed()) {
			// make sure that the scroll pane minimum size is correct
			scrollComposite.setMinSize(container.computeSize(SWT.DEFAULT,
					SWT.DEFAULT));
			container.layout();
		}
	}

	/**
	 * Selects a template
	 * 
	 * @param template template to be selected.
	 */
	public void setSelection(ITemplate template) {
		if(template == null) {
			return;
		}
		String templateName = template.getName();
		PreviewCanvas preview = previewInstances.get(templateName);
		if (preview != null) {
			TemplateSelectionManager.getManager().setSelection(preview);
		}
	}

	@Override
	public void dispose() {
		// These colors are system colors from getSystemColor and are owned by the display.
		super.dispose();
	}
}
