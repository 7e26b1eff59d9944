/*
 * Turns a dot-separated SspId into a slash-separated Link path: the id is split into tokens, any
 * prefix up to and including a token starting with rtp_pseudo is dropped, and the remaining tokens
 * are joined with '/'.
 */
package com.dravera.pas.pmulti.codegen.logicaladdress;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Converts the SspId to a Link.
 * 
 *
 */
public class MultisspidToLinkConverter implements ISspIdToLinkConverter {

    /**
     * Holds the project from the latest convert call and is overwritten on each call.
     */
    IPasProject _project;

    public Link convert(IPasProject project, String sspId) {

        _project = project;
        StringBuilder builder = new StringBuilder();
        // Needs at least one token: an id that is empty or made only of dots gives an empty list,
        // and the lookup of the last token then throws IndexOutOfBoundsException.
        List<String> pathArray = getPathArray(sspId);

        String Variable = pathArray.get(pathArray.size() - 1);

        // When the final token starts with _Valid, the Link is returned before any path is
        // appended.
        if (Variable.startsWith("_Valid")) {
            return new Link(builder.toString());
        }

        // A.rtp_pseudo1.Prog.Blk.Var gives Prog/Blk/Var; without an rtp_pseudo token all tokens
        // are kept.
        String multiInterfaceSspId = getVariablePath(pathArray);

        String convertedId = multiInterfaceSspId.replace('.', '/');

        builder.append(convertedId);

        Link multiLink = new Link(builder.toString());

        return multiLink;

    }

    private String getVariablePath(List<String> pTokens) {
        StringBuffer pathName = new StringBuffer();
        int tokenSize = pTokens.size();
        int progNameIndex = 0;
        // Tokens up to and including the one starting with "rtp_pseudo" are a prefix
        // and are skipped
        for (int i = 0; i < tokenSize; i++) {
            String tokenName = pTokens.get(i);
            // Only the first matching token counts; if it is the last token, the resulting path is
            // empty.
            if (tokenName.startsWith("rtp_pseudo")) {
                progNameIndex = i + 1;
                break;
            }
        }

        for (int i = progNameIndex; i < tokenSize; i++) {
            pathName.append(pTokens.get(i));

            // The separator goes only between tokens, so the path has no trailing slash.
            if (i < tokenSize - 1) {
                pathName.append('/');
            }
        }
        return pathName.toString();
    }

    /**
     * creates a token array
     * 
     * @param iPath
     *            a Multi path with "." separator
     * @return a List of tokens
     */
    public static List<String> getPathArray(final String iPath) {
        List<String> instancePath = new ArrayList<String>();
        // StringTokenizer skips empty tokens, so a..b or a leading dot yields just the non-empty
        // names.
        StringTokenizer t = new StringTokenizer(iPath, ".");
        while (t.hasMoreTokens()) {
            instancePath.add(t.nextToken());
        }
        return instancePath;
    }
}
