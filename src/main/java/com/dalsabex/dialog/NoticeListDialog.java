/*
 * Shows a list of notices one at a time in the shared notice dialog. It starts with the first
 * notice in the constructor and steps forward each time the second button is pressed, dismissing
 * once the list runs out.
 */
package com.dalsabex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalsabex.data.Notice;
import com.dalsabex.utils.Utils;

import java.util.List;

public class NoticeListDialog extends BaseNoticeDialog {
    private List<Notice> items;

    public NoticeListDialog(Context context, List<Notice> items) {
        super(context);
        this.items = items;
        // The dialog is not cancelable, so the back key cannot skip notices. With an empty list,
        // nothing is filled in.
        setCancelable(false);
        showItem(0);
    }

    // Shows the notice at the given index; returns false when there is none left.
    private boolean showItem(final int index) {
        if (index < 0 || index >= items.size()) {
            return false;
        }
        Notice n = items.get(index);

        setTitle(n.getTitle());
        setContent(n.getContent());
        // A null or empty image address becomes an empty string, which hides the banner left by
        // the previous notice.
        if (!TextUtils.isEmpty(n.getAdImageUrl())) {
            setAdImage(n.getAdImageUrl());
        } else {
            setAdImage("");
        }
        final String url = n.getDetailUrl();
        String text = "";
        if (!TextUtils.isEmpty(url)) {
            text = "了解详情";
        }
        setButton1(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toWebActivity(getContext(), "", url);
            }
        });
        setButton2("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each call rebinds this listener with the next index. With three notices,
                // pressing it on index 2 calls showItem(3), which returns false, so the dialog
                // closes.
                if (showItem(index + 1)) {
                    return;
                }
                dismiss();
            }
        });
        return true;
    }


}
