/*
 * Builds a reusable notice popup from a layout looked up by name, with a title, an HTML body whose
 * links open through Utils.toWebActivity, an optional remote banner image, two buttons and two
 * extra text lines. The constructor inflates the views and sizes the window, so subclasses only
 * call the setters. The button and extra setters queue their changes with View.post. The body
 * alignment waits for layout and the image waits for a background download, so calls made right
 * after construction take effect asynchronously.
 */
package com.dalsabex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.utils.ResourceUtils;
import com.dalsabex.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class BaseNoticeDialog extends Dialog {
    protected TextView titleView;
    protected TextView contentView;
    protected TextView button1;
    protected TextView button2;
    protected TextView extra1;
    protected TextView extra2;
    protected ImageView adImage;
    protected View line1;
    protected View line2;
    protected Context context;
    /** The link of the notice shown now; a download for an earlier link is not shown. */
    private String currentAdImageLink;

    public BaseNoticeDialog(Context context) {
        super(context);
        this.context = context;
        // The dialog stays open on outside taps. The title bar is removed and the window
        // background is made transparent, so only the layout's views are drawn.
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();

        // The width is 80% of the shorter screen side so it fits in both orientations: on a
        // 1080x1920 screen, size is 1080 and the width is 864 pixels. The height follows the
        // content.
        int screenWidth = Utils.getScreenWidth(context);
        int screenHeight = Utils.getScreenHeight(context);
        int size = (screenWidth > screenHeight) ? screenHeight : screenWidth;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (size * 0.8);
        window.setAttributes(params);
    }

    private void initViews() {
        // Views are found by resource names resolved through ResourceUtils, so renaming an entry
        // in the layout means changing the matching string here too.
        setContentView(ResourceUtils.getLayoutId(context, "rh_sdk_notice_layout"));

        titleView = (TextView) findViewById(ResourceUtils.getId(context, "rh_notice_title"));
        button1 = (TextView) findViewById(ResourceUtils.getId(context, "rh_notice_button1"));
        button2 = (TextView) findViewById(ResourceUtils.getId(context, "rh_notice_button2"));
        extra1 = (TextView) findViewById(ResourceUtils.getId(context, "rh_notice_extra1"));
        extra2 = (TextView) findViewById(ResourceUtils.getId(context, "rh_notice_extra2"));
        contentView = (TextView) findViewById(ResourceUtils.getId(context, "rh_notice_content"));
        // Gives the body a link-aware movement method so that tapping a clickable span reaches its
        // onClick.
        contentView.setMovementMethod(LinkMovementHelper.getInstance());
        adImage = (ImageView) findViewById(ResourceUtils.getId(context, "rh_notice_ad_image"));
        line1 = findViewById(ResourceUtils.getId(context, "rh_notice_line1"));
        line2 = findViewById(ResourceUtils.getId(context, "rh_notice_line2"));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setContent(String content) {
        setHtmlText(contentView, content);
        // The line count is only known after layout, so alignment is chosen in a posted task. A
        // one-line body is centred; longer text is left-aligned and vertically centred.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (contentView.getLineCount() <= 1) {
                    contentView.setGravity(Gravity.CENTER);
                } else {
                    contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and flags, so a tap opens the
     * link through Utils.toWebActivity with an empty title instead of the URLSpan's own handling.
     * Removing the original keeps two handlers off one range, and the link is drawn without
     * underline.
     */
    private void makeSpanClickable(SpannableStringBuilder builder, URLSpan span) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = span.getURL();
                Utils.toWebActivity(context, "", url);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickable, start, end, flags);
        builder.removeSpan(span);
    }

    private void setHtmlText(TextView txt, String html) {
        // Html.fromHtml turns tags into spans. The copy into a builder is needed because a Spanned
        // cannot be edited, and every URLSpan over the whole text is then swapped.
        Spanned sequence = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        URLSpan[] spans = builder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : spans) {
            makeSpanClickable(builder, span);
        }
        txt.setText(builder);
        txt.setMovementMethod(LinkMovementHelper.getInstance());
    }

    /**
     * An empty link hides the image at once; otherwise it is downloaded off the UI thread and
     * stays hidden or unchanged if loading fails, or if another link was set meanwhile.
     */
    public void setAdImage(final String adImageLink) {
        currentAdImageLink = adImageLink;
        if (TextUtils.isEmpty(adImageLink)) {
            adImage.setVisibility(View.GONE);
            return;
        }
        // The task fetches the image on a background thread and applies it in onPostExecute on the
        // UI thread. The doInBackground/onPostExecute pair only cast and forward to the two
        // helpers.
        Utils.executeTask(new AsyncTask() {
            protected Bitmap decodeBitmap(String... params) {
                String imageUrl = params[0];
                try {
                    URL url = new URL(imageUrl);
                    URLConnection connection = url.openConnection();
                    // Reads the whole stream as one image. A malformed address or a network error
                    // prints the trace and yields null, which the UI step ignores.
                    InputStream inputStream = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    return bitmap;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void showBitmap(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null && adImageLink.equals(currentAdImageLink)) {
                    adImage.setVisibility(View.VISIBLE);
                    // Scales the banner to the window's decor width while keeping the aspect
                    // ratio: a 600x300 bitmap in an 864-pixel window gives a rate of 0.5 and a
                    // height of 432.
                    int decorViewWidth = getWindow().getDecorView().getWidth();
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    float rate = 1f * h / w;
                    int targetHeight = (int) (decorViewWidth * rate);
                    adImage.getLayoutParams().width = decorViewWidth;
                    adImage.getLayoutParams().height = targetHeight;
                    adImage.setImageBitmap(bitmap);
                }
            }

            protected Object doInBackground(Object[] objects) {
                // The cast needs the params to arrive as the String[] built below.
                return decodeBitmap((String[]) objects);
            }

            protected void onPostExecute(Object object) {
                showBitmap((Bitmap) object);
            }
        }, new String[]{adImageLink});
    }

    public void setButton1(final String text, final View.OnClickListener listener) {
        try {
            // Posting runs the change on the view's UI thread. An empty text hides the button and
            // leaves any earlier listener in place; non-empty text shows the button with the new
            // text and listener.
            button1.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(text)) {
                        button1.setVisibility(View.GONE);
                        return;
                    }
                    button1.setVisibility(View.VISIBLE);
                    button1.setText(text);
                    button1.setOnClickListener(listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setButton2(final String text, final View.OnClickListener listener) {
        // Follows the same rules as setButton1 for the second button, without the exception guard.
        button2.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(text)) {
                    button2.setVisibility(View.GONE);
                    return;
                }
                button2.setVisibility(View.VISIBLE);
                button2.setText(text);
                button2.setOnClickListener(listener);
            }
        });
    }

    public void setExtra1(final String text) {
        // Posted like the buttons. Empty text hides the line and any other text shows it.
        extra1.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(text)) {
                    extra1.setVisibility(View.GONE);
                    return;
                }
                extra1.setVisibility(View.VISIBLE);
                extra1.setText(text);
            }
        });
    }

    public void setExtra2(final String text) {
        // Same as setExtra1, for the second extra line.
        extra2.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(text)) {
                    extra2.setVisibility(View.GONE);
                    return;
                }
                extra2.setVisibility(View.VISIBLE);
                extra2.setText(text);
            }
        });

    }
}
