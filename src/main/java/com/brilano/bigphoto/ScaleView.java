package com.brilano.bigphoto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of one photo-viewer page (scale_pic_item in activity_scale_pic_item); PictrueFragment
 * loads the picture into it and finishes the viewer on a tap.
 */
public class ScaleView extends AppCompatImageView {

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
