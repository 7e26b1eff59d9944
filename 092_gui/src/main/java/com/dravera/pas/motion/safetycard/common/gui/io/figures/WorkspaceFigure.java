package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;

/**
 * The Class WorkspaceFigure is the main/root figure for the IO Diagram Editor.
 */
public class WorkspaceFigure extends FreeformLayer {

    /** The workspace theme. */
    private final ITheme _theme;

    /** The header shown at the workspace. */
    private Label _headerLabel;
    
    /** The workspace. */
    private final Workspace _workspace;

    /**
     * Instantiates a new workspace diagram.
     * 
     * @param theme the theme
     * @param workspace the workspace
     */
    public WorkspaceFigure(ITheme theme, Workspace workspace) {
        _theme = theme;
        _workspace = workspace;
        // The layout and background are set before the header and page borders are added.
        initFigure();
        createContents();
    }

    /**
     * Inits the figure.
     */
    private void initFigure() {
        setLayoutManager(new XYLayout());
        setBackgroundColor(_theme.getWorkspaceBackgroundColour());
    }

    /**
     * Creates the contents of the Figure.
     */
    private void createContents() {
        // Figures are painted in the order they were added, so the header is drawn first and page
        // borders on top.
        createHeader(_workspace);
        createBlackBorderFigure(_workspace);
    }
    
    /**
     * Creates a label and adds it to the figure. We use this label as a
     * heading above our selected page.
     * @param workspace the {@link Workspace}
     */
    private void createHeader(Workspace workspace) {
        // The header starts with no text and no constraint.
        _headerLabel = new Label();
        _headerLabel.setOpaque(true);
        _headerLabel.setFont(_theme.getWorkspaceHeaderFont());
        _headerLabel.setForegroundColor(_theme.getWorkspaceHeaderColor());
        
        add(_headerLabel);

    }

    /**
     * Creates a border figure for each page of the workspace.
     * @param workspace the {@link Workspace}
     */
    private void createBlackBorderFigure(Workspace workspace) {
        
        // One border is added per page, at that page's rectangle. The borders pass every click
        // through to the figures under them.
        for (int i = 0; i < workspace.getNrPages(); i++) {
            IFigure workspaceborder = new 
                PageBorderFigure(workspace.getBorderRectangle(i));
            
            add(workspaceborder);
            
        }
    }

}
