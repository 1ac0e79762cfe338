/*
 * Shows an untitled tips dialog built from the dialog_web_bank_tips layout; its btv_config button
 * dismisses it. Both constructors run the same setup right after the superclass constructor, so
 * the window is ready before any show.
 */
package com.brilano.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.brilano.module.R;

public class WebBankTipsDialog extends Dialog {


    private Context mContext;

    public WebBankTipsDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public WebBankTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initData();
    }

    public void initData(){
        // The no-title feature has to be requested before setContentView, which comes later in
        // this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//放在 setContentView 之前
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_web_bank_tips, null, false);
        Button tvConfig = view.findViewById(R.id.btv_config);
        this.setContentView(view);
        // Touching outside does nothing, but the back key still closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        tvConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了确认
                dismiss();
            }
        });
    }


}
