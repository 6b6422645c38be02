/*
 * Stand-in for com.scwang.smartrefresh.layout.header.ClassicsHeader, the SmartRefreshLayout 1.x
 * name the code uses; 1.x is not served by any registry reachable here, 2.x is. A thin subclass
 * of the served 2.x classic header, with the constructors XML inflation needs.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
