// Stand-in for RichText (com.zzhoujay.richtext), which no registry here serves: only the members this
// app calls. The builder RichText.fromHtml returns.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {
        private final String mHtml;

        RichTextConfigBuild(String html) {
            mHtml = html;
        }

        /** Renders the HTML into [textView]; pictures appear as they arrive. */
        public RichText into(TextView textView) {
            return RichText.render(mHtml, textView);
        }
    }
}
