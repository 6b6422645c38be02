/*
 * Stand-in for com.scwang.smartrefresh.layout.footer.ClassicsFooter, the SmartRefreshLayout 1.x
 * name the code uses; 1.x is not served by any registry reachable here, 2.x is. A thin subclass
 * of the served 2.x classic footer, with the constructors XML inflation needs.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
