/*
 * Quick fix for a mapping marker that replaces one side of a mapping with a link carrying
 * different type suffixes. It reads the project, the mapping and the retyped link from the marker.
 * It then finds the side whose link equals the new one once tail types are stripped from both, and
 * saves the mapping with that side replaced. Finally it notifies listeners that the old link was
 * removed and then that the new link was added.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

/**
 * @Description You should change the type of identical operator(One of the left
 *              operator and right operator could be input or output,not both of
 *              them just by simply removing the type suffix)
 * 
 */
public class ChangeTypeMarkerResolution implements IMarkerResolution {

    @Override
    public String getLabel() {
        return PluginTexts.ChangeTypeMarkerResolution_MapLabel;
    }

    @Override
    public void run( IMarker marker ) {
        final IPasProject project = MappingMarkerUtil.getProject( marker );
        final BaseMapping mapping = MappingMarkerUtil.getMapping( project, marker );
        final Link realLink = MappingMarkerUtil.getLinkChangedType( marker );
        // Stripping tail types gives the matching key: a side whose link differs from the retyped
        // link only in its type suffix reduces to this same removedLink.
        final Link removedLink = realLink.removeTailTypes();

        Link oldLink = null;
        if ( mapping instanceof Mapping ) {
            final Mapping doubleMap = ( Mapping ) mapping;
            // Only the matched side gets a non-null new link; the other stays null when passed to
            // updateAndSaveMapping. Sides are tested in order, so if both match, only the first is
            // replaced.
            Link newLink1 = null, newLink2 = null;
            if ( doubleMap.getOne().removeTailTypes().equals( removedLink ) ) {
                oldLink = doubleMap.getOne();
                newLink1 = realLink;
            } else if ( doubleMap.getTwo().removeTailTypes().equals( removedLink ) ) {
                oldLink = doubleMap.getTwo();
                newLink2 = realLink;
            }
            final IMapper mapHandler = MapperFactory.getMapper( project );
            mapHandler.updateAndSaveMapping( doubleMap, newLink1, newLink2 );
        } else if ( mapping instanceof AgreeMapping ) {
            final AgreeMapping agreemap = ( AgreeMapping ) mapping;
            Link newLink1 = null, newLink2 = null, newLink3 = null;
            if ( agreemap.getStandard().removeTailTypes().equals( removedLink ) ) {
                oldLink = agreemap.getStandard();
                newLink1 = realLink;
            } else if ( agreemap.getSafe().removeTailTypes().equals( removedLink ) ) {
                oldLink = agreemap.getSafe();
                newLink2 = realLink;
            } else if ( agreemap.getFsOut().removeTailTypes().equals( removedLink ) ) {
                oldLink = agreemap.getFsOut();
                newLink3 = realLink;
            }
            final IMapper mapHandler = MapperFactory.getMapper( project );
            // Arguments are passed in fsOut, safe, standard order, so newLink3 carries the fsOut
            // replacement and newLink1 the standard one.
            mapHandler.updateAndSaveAgreeMapping( agreemap, newLink3, newLink2, newLink1 );
        }
        // If no side matched, or the mapping is neither subtype, oldLink is still null here, and
        // the removal notice carries a singleton list holding null.
        final List<Link> oldLinkList = Collections.singletonList( oldLink );
        PlatformLinkNotifier.getInstance().notifyLinksRemoved( project, Link.Domain.MAPPING, oldLinkList );

        final List<Link> newLinkList = Collections.singletonList( realLink );
        PlatformLinkNotifier.getInstance().notifyLinksAdded( project, Link.Domain.MAPPING, newLinkList );

    }
}
