/*
 * Shows a single note in the shared notice dialog with a fixed title and one confirm button that
 * dismisses it. A null note becomes empty text, and the line1 and line2 views are hidden.
 */
package com.dalsabex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ReminderDialog extends BaseNoticeDialog {

    public ReminderDialog(Context context, String note) {
        super(context);
        setTitle("温馨提示");
        setContent(TextUtils.isEmpty(note) ? "" : note);
        setCancelable(false);
        setButton1("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }
}
