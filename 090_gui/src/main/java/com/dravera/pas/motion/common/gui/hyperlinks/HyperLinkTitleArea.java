/*
 * Extends a status title area with a bold hyperlink whose text and click action come from a
 * supplied task. The constructor switches the area to a four-column grid, adds the link and an
 * empty label, and lays the area out again. setMessageAndLinkTask replaces the message only when
 * its text differs, then hands the task to updateHyperLink, which hides the link for a null task
 * and otherwise stores the task and refreshes the text. Hover listeners turn the link blue and
 * underlined and back to black, and a mouse release runs the stored task.
 */
package com.dravera.pas.motion.common.gui.hyperlinks;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class HyperLinkTitleArea extends TitleArea {

    private Hyperlink _link;

    private IHyperLinkMotionTask _task;

    public HyperLinkTitleArea(Composite parent, int numLinesToDisplay, String defaultMessage) {

        super(parent, numLinesToDisplay, defaultMessage);

        setLayout(new GridLayout(4, false));
        createHyperLink();
        // This empty label only fills one more cell of the four-column grid.
        new Label(this, SWT.NONE);

        GUIUtils.applyStyleToControlFont(SWT.BOLD, _link);
        
        setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
            
        layout();
    }

    private void createHyperLink() {
        
        _link = new Hyperlink(this, SWT.NONE);
        _link.setBackground(GUIUtils.getColour(SWT.COLOR_WHITE));
        
        _link.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
                false));
        // The link starts with empty text, so getCurrentText returns an empty string rather than a
        // task's text until the first task arrives.
        _link.setText("");
        _link.addMouseTrackListener(new HyperLinkMouseTrackListener());
        _link.addMouseListener(new HyperLinkMouseClickListener());
    }

    @Override
    protected void createContents(int numLinesToDisplay) {

        super.createContents(numLinesToDisplay);

        // The cast requires the superclass to have given the status label GridData.
        GridData statusLblGD = (GridData) _statusTextLbl.getLayoutData();

        // A hint of -1 (SWT.DEFAULT) drops any fixed width, so the label takes its preferred width
        // in the wider grid.
        statusLblGD.widthHint = -1;
        _statusTextLbl.setLayoutData(statusLblGD);
    }

    public void setMessageAndLinkTask(String message, int messageType,
            IHyperLinkMotionTask task) {

        // A disposed label is left untouched, and an identical message is not set again.
        if (_statusTextLbl.isDisposed() == false
                && _statusTextLbl.getText().equals(message) == false) {
            setMessage(new Message(message, messageType));
        }

        // The link is updated even when the message stayed the same, so a new task with the same
        // message still takes effect.
        updateHyperLink(task);

        this.layout();
    }
    
    public String getCurrentText(){
        
        String hyperLinkText = null;
        
        if(_link != null){
            hyperLinkText = _link.getText();
        }
        
        return hyperLinkText;
    }

    private void updateHyperLink(IHyperLinkMotionTask task) {

        // For a null task the link is only hidden; _task keeps the previous task.
        boolean taskNotNull = task != null;

        // The link might not have been created yet.
        if (_link != null
                && _link.isDisposed() == false) {

            _link.setVisible(taskNotNull);

            if (taskNotNull) {

                // The task is always replaced; the text only when it differs.
                _task = task;
                // _link exists here, so getCurrentText cannot return null.
                if (getCurrentText().equals(task.getLinkText()) == false) {
                    _link.setText(task.getLinkText());
                }
                
            }

            this.layout();
        }
    }

    private class HyperLinkMouseTrackListener extends MouseTrackAdapter {

        @Override
        public void mouseEnter(MouseEvent e) {

            _link.setForeground(GUIUtils
                    .getColour(SWT.COLOR_BLUE));
            _link.setUnderlined(true);
        }

        @Override
        public void mouseExit(MouseEvent e) {

            _link.setForeground(GUIUtils
                    .getColour(SWT.COLOR_BLACK));
            _link.setUnderlined(false);
        }

    }

    private class HyperLinkMouseClickListener extends MouseAdapter {

        @Override
        public void mouseUp(MouseEvent e) {

            // Before any non-null task has been set, a click does nothing.
            if (_task != null) {
                _task.executeTask();
            }
        }
    }

    /**
     * Sets the background of this area, of the link and of the status label.
     * 
     * @param background
     *            The background that will be used.
     */
    public void setOverallBackground(Color background) {

        this.setBackground(background);

        if (_link != null) {
            _link.setBackground(background);
        }

        if (_statusTextLbl != null) {
            _statusTextLbl.setBackground(background);
        }
    }

}
