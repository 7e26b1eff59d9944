package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.hyperlinks.HyperLinkTitleArea;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * A Group with a Title Area in the Top. The own controls can be implemented in
 * {@link #addControls(Group, int)}. The group has a layout with 4 columns.
 */
public abstract class GroupWithTitleAreaControl extends ADriveObserverControl {
    
    private HyperLinkTitleArea _hyperLinkTitleArea;
    private Group _group;
    
    /**
     * @param parent
     * @param style
     * @param groupTitle
     *            I.e. "Identification"
     * @param defaultMessage
     *            The default message for the HyperLinkTitleArea.
     * @param numColums
     *            How many columns shall the HyperLinkTitleArea occupy.
     */
    public GroupWithTitleAreaControl(Composite parent, int style, String groupTitle, String defaultMessage,
        int numColums) {
        super(parent, style);
        // Children of the parent inherit its background, so the group and title area take on the
        // surrounding color.
        parent.setBackgroundMode(SWT.INHERIT_DEFAULT);
        this.setLayout(new GridLayout());
        
        // The group is created on the parent, not on this control, so it is laid out as a sibling
        // of this composite; it spans 2 columns of the parent's grid.
        _group = new Group(parent, SWT.NONE);
        _group.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 1));
        _group.setLayout(new GridLayout(4, false));
        _group.setText(groupTitle);
        
        _hyperLinkTitleArea = new HyperLinkTitleArea(_group, SWT.MULTI, defaultMessage);
        // numColums should not exceed 4, the column count of the group layout set above.
        _hyperLinkTitleArea.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, numColums, 1));
        
        // Runs from the constructor, so subclass fields initialised in their own constructors are
        // still unset when addControls is called; 100 is passed as the horizontal size hint.
        addControls(_group, 100);
    }
    
    protected HyperLinkTitleArea getTitleArea() {
        return _hyperLinkTitleArea;
    }
    
    public Group getGroup() {
        return _group;
    }
    
    protected abstract void updateTitleArea();
    
    /**
     * Add the controls of this group. Size hint is given as a horizontal size.
     */
    protected abstract void addControls(Group group, int horizontalSizeHint);
    
    /**
     * This control edits no single parameter value, so it has no value widget and the value hooks
     * below do nothing.
     */
    @Override
    public Control getParamValueControl() {
        return null;
    }
    
    @Override
    protected void updateValueWidget() {
    }
    
    @Override
    protected void updateUnitWidget() {
    }
    
    @Override
    protected boolean translateToValue() {
        return false;
    }
    
    @Override
    protected void initDriveParameterMouseHoverListener() {
    }
    
    @Override
    protected void doUpdateControlState(boolean enabled) {
    }
    
}
