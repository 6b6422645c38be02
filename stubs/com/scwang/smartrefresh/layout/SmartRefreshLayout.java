/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout, the SmartRefreshLayout 1.x
 * name the code and layouts use; 1.x is not served by any registry reachable here, 2.x is.
 * A thin subclass of the served 2.x kernel, with the constructors XML inflation needs. The
 * static setDefaultRefreshHeaderCreator that AppApplication calls is the 2.x one, inherited:
 * its (context, layout) lambda is the 2.x DefaultRefreshHeaderCreator.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
