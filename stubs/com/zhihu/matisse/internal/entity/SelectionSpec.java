// Stand-in for Matisse 0.5 (com.zhihu.android:matisse, cannot be had here): the options of the
// current pick, shared by SelectionCreator and MatisseActivity.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public List<Filter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int gridExpectedSize;
    public float thumbnailScale;
    public ImageEngine imageEngine;

    private static SelectionSpec instance = new SelectionSpec();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        // themeId stays 0 here, so MatisseActivity skips setTheme unless theme() ran; Matisse's
        // reset sets its own style.
        instance.maxSelectable = 1;
        instance.thumbnailScale = 0.5f;
        return instance;
    }
}
