package com.lanvinex.flyapp.hotupdate;

import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;

import java.util.LinkedList;
import java.util.List;

/**
 * The diff-match-patch engine the old hot-update scheme applies bundle patches with.
 */
public class diff_match_patch {
    private final DiffMatchPatch engine = new DiffMatchPatch();

    public List<DiffMatchPatch.Patch> patchFromText(String text) {
        return engine.patchFromText(text);
    }

    public Object[] patchApply(LinkedList<DiffMatchPatch.Patch> patches, String text) {
        return engine.patchApply(patches, text);
    }
}
