/*
 * Asks the user to accept a user agreement and a privacy policy. The confirm button stays disabled
 * and grey until the checkbox is ticked, and the two bracketed titles in the sentence are links to
 * the given addresses. Callers attach the confirm and decline actions through setYesListener and
 * setNoListener. The one-argument constructor wires them itself to ask for storage permission.
 */
package com.dalsabex.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalsabex.utils.ResourceUtils;
import com.dalsabex.utils.Utils;

public class PrivacyDialog extends Dialog {
    private Context context;
    private CheckBox checkBox;
    private TextView agreementText;
    private Button yesButton;
    private Button noButton;

    public PrivacyDialog(final Context context,
                         final String userAgreementUrl,
                         final String privacyPolicyUrl) {
        super(context);
        this.context = context;
        // The dialog is not cancelable, so the back key and outside taps cannot bypass the choice.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(ResourceUtils.getLayoutId(context, "rh_privacy_dialog_layout"));
        int screenWidth = Utils.getScreenWidth(context);
        int screenHeight = Utils.getScreenHeight(context);
        // Uses the same sizing as the other dialogs: 80% of the shorter screen side, for example
        // 864 pixels on 1080x1920.
        int size = (screenWidth > screenHeight) ? screenHeight : screenWidth;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (size * 0.8);
        window.setAttributes(params);

        checkBox = (CheckBox) this.findViewById(ResourceUtils.getId(context, "rh_privacy_check_box"));
        agreementText = (TextView) this.findViewById(ResourceUtils.getId(context, "rh_privacy_agreement_text"));
        yesButton = (Button) this.findViewById(ResourceUtils.getId(context, "rh_privacy_yes_button"));
        noButton = (Button) this.findViewById(ResourceUtils.getId(context, "rh_privacy_no_button"));

        // Toggling the box swaps the confirm button's background drawable and text colour, and
        // enables the button only while the box is checked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    yesButton.setBackgroundResource(ResourceUtils.getDrawableId(PrivacyDialog.this.context, "rh_button_selector"));
                    yesButton.setTextColor(Color.parseColor("#FFFFFFFF"));
                    yesButton.setEnabled(true);
                } else {
                    yesButton.setBackgroundResource(ResourceUtils.getDrawableId(PrivacyDialog.this.context, "rh_button_no_click_selector"));
                    yesButton.setTextColor(Color.parseColor("#FFDBDBDB"));
                    yesButton.setEnabled(false);
                }
            }
        });
        // The disabled look is set directly because registering the listener does not fire it, so
        // the button starts disabled whatever the box's initial state.
        yesButton.setBackgroundResource(ResourceUtils.getDrawableId(context, "rh_button_no_click_selector"));
        yesButton.setTextColor(Color.parseColor("#FFDBDBDB"));
        yesButton.setEnabled(false);

        String text = "我已阅读《用户协议》和《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // These spans override updateDrawState without calling super, so only the blue colour and
        // the removed underline apply.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.toWebActivity(context, "用户协议", userAgreementUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.toWebActivity(context, "隐私政策", privacyPolicyUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // Offsets are character indices into the 17-character text above, with the end exclusive.
        // 4..10 covers the first bracketed title with its brackets, and 11..17 covers the second,
        // ending at the end of the text. Changing the wording means recounting both ranges.
        builder.setSpan(clickableSpan1, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the spans. The transparent highlight colour hides the
        // tint shown while a link is pressed.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.parseColor("#00000000"));
        agreementText.setText(builder);
    }

    /**
     * The storage-permission form: agree asks for the permission that Utils.hasSdcardPermissions
     * checks, disagree leaves the dialog.
     */
    public PrivacyDialog(final Context context) {
        // Empty addresses are passed, so the agreement links open Utils.toWebActivity with an
        // empty url.
        this(context, "", "");
        setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request needs an Activity and uses request code 0. With any other
                // context it is skipped, and the dialog still closes.
                if (context instanceof Activity) {
                    ((Activity) context).requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
                dismiss();
            }
        });
        setNoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener, including the one the one-argument constructor set. The null
     * check covers a layout without the button id.
     */
    public void setYesListener(View.OnClickListener listener) {
        if (null != yesButton) {
            yesButton.setOnClickListener(listener);
        }
    }

    public void setNoListener(View.OnClickListener listener) {
        if (null != noButton) {
            noButton.setOnClickListener(listener);
        }
    }

}
