/*
 * Registers SmartRefreshLayout's default header and footer factories in a static initializer. They
 * take effect only once this class has been initialized, and only for layouts created afterwards.
 * The header factory also sets each layout's primary colors from two color resources, and the
 * footer factory sets the title text size to 20.
 */
package com.brilano.utils;

import android.content.Context;

import com.brilano.base.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class SmartRefreshUtils {

    static {
        // The factory is called for each layout that needs a default header, so setPrimaryColorsId
        // is applied to every such layout, not once globally.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_3BD6CC, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
               // setTextSizeTitle returns the footer itself, so the configured instance can be
               // returned in one expression.
               return new ClassicsFooter(context).setTextSizeTitle(20f);
            }
        });
    }

}
