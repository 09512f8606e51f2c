package com.rendanix.android.animalpuzzlefree.animations;

import android.widget.BaseAdapter;

/**
 * Gives a PagedView its pages: getCount pages, each built by getView.
 */
public abstract class PagedAdapter extends BaseAdapter {
}
