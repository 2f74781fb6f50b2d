/*
 * Link span whose tap passes the stored context and url to Utils.toWebActivity under a fixed
 * title. Because updateDrawState skips super, ClickableSpan's default link colour never applies
 * and only the two settings below take effect.
 */
package com.dalsabex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalsabex.utils.Utils;

/**
 * Click span opening the user agreement page in blue text without underline.
 */
class ReminderDialog$2 extends ClickableSpan {
   final ReminderDialog reminderDialog;
   final Context context;
   final String url;

   ReminderDialog$2(ReminderDialog dialog, Context context, String url) {
      this.reminderDialog = dialog;
      this.context = context;
      this.url = url;
   }

   public void onClick(View view) {
      Utils.toWebActivity(this.context, "用户协议", this.url);
   }

   public void updateDrawState(TextPaint paint) {
      paint.setColor(Color.BLUE);
      paint.setUnderlineText(false);
   }
}
