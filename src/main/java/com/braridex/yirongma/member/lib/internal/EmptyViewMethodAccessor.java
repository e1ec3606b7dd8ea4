/*
 * Declares two ways to hand an empty-state view to an implementer, one of them marked internal.
 */
package com.braridex.yirongma.member.lib.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyViewInternal(View emptyView);

    public void setEmptyView(View emptyView);

}
