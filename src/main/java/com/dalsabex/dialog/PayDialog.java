/*
 * Shows an amount-entry popup sized like the other SDK dialogs. Close and cancel are wired here.
 * The submit button does nothing until a caller passes a listener through setSubmitListener, which
 * can read the entry with getAmount; submit does not dismiss by itself.
 */
package com.dalsabex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalsabex.DalsaBex;
import com.dalsabex.utils.ResourceUtils;
import com.dalsabex.utils.Utils;

/**
 * Dialog that asks for a payment amount; closing or cancelling reports result code 33 to DalsaBex
 * before dismissing.
 */
public class PayDialog extends Dialog {

    private Context context;
    private EditText amountEdit;
    private ImageView closeButton;
    private Button submitButton;
    private Button cancelButton;

    public PayDialog(Context context) {
        super(context);
        this.context = context;
        // The back key and outside taps cannot close it, so close and cancel are the only exits
        // wired here.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(ResourceUtils.getLayoutId(context, "rh_pay_dialog_layout"));
        int screenWidth = Utils.getScreenWidth(context);
        int screenHeight = Utils.getScreenHeight(context);
        // The width is 80% of the shorter screen side, for example 864 pixels on a 1080x1920
        // screen.
        int size = (screenWidth > screenHeight) ? screenHeight : screenWidth;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (size * 0.8);
        window.setAttributes(params);

        amountEdit = (EditText) this.findViewById(ResourceUtils.getId(context, "rh_pay_dialog_amount_edit"));
        closeButton = (ImageView) this.findViewById(ResourceUtils.getId(context, "rh_pay_dialog_close"));
        submitButton = (Button) this.findViewById(ResourceUtils.getId(context, "rh_pay_dialog_submit_btn"));
        cancelButton = (Button) this.findViewById(ResourceUtils.getId(context, "rh_pay_dialog_cancel_btn"));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result goes out first and then the dialog closes. Close and cancel behave
                // identically.
                DalsaBex.getInstance().onResult(33, "");
                PayDialog.this.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DalsaBex.getInstance().onResult(33, "");
                PayDialog.this.dismiss();
            }
        });
    }

    public void setSubmitListener(View.OnClickListener listener) {
        // The null check guards against a layout that lacks the submit button id.
        if (null != submitButton) {
            submitButton.setOnClickListener(listener);
        }
    }

    /**
     * Parses the trimmed entry as a double; empty or non-numeric text logs the exception and
     * returns 0, so callers cannot tell a typed 0 from bad input. For example, " 12.5 " gives 12.5
     * and "abc" gives 0.
     */
    public double getAmount() {
        double result = 0;
        try {
            result = Double.valueOf(amountEdit.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
