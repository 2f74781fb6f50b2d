/*
 * Exercises the SDK's dialogs on a Robolectric activity: PayDialog's amount parsing and close
 * reports, and NoticeListDialog paging through notices with an ad image fetched from LocalServer.
 * It also covers PrivacyDialog's checkbox-gated agree button and link spans, and ReminderDialog's
 * text and spans. Views are found by resource name through ResourceUtils, and the paused main
 * looper is run by hand with idle() so posted work lands. Pages opened by links are checked with
 * WebPageTest.assertPageOpened. view, text and idle are also used by the update dialog tests.
 */
package com.dalsabex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsabex.LocalServer;
import com.dalsabex.RecordingListener;
import com.dalsabex.data.DataList;
import com.dalsabex.utils.ResourceUtils;
import com.dalsabex.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static com.dalsabex.WebPageTest.assertPageOpened;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    /** A 2x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGM4IScHRAAIdwIJkXAbPAAAAABJRU5ErkJggg==");

    /**
     * JUnit makes a new instance per test, so each test gets its own resumed activity for its
     * dialogs.
     */
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    static <T extends View> T view(android.app.Dialog dialog, String name) {
        // The generic return type lets callers assign straight to Button, EditText and the like; a
        // wrong type fails with a ClassCastException at the call site.
        return dialog.findViewById(ResourceUtils.getId(dialog.getContext(), name));
    }

    static String text(android.app.Dialog dialog, String name) {
        return ((TextView) view(dialog, name)).getText().toString();
    }

    static void idle() {
        // Runs everything queued on the main looper now, including results posted back from
        // background loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ClickableSpan[] spans(TextView textView) {
        // The text must have been set as a Spanned, as HTML or span-built text is; a plain String
        // would fail the cast.
        Spanned text = (Spanned) textView.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void payDialogGivesAmountsAndReportsCloseAndCancel() {
        RecordingListener listener = RecordingListener.register();
        // Runs the whole flow twice, once per way of closing, so both the close control and the
        // cancel button are checked.
        for (String closer : Arrays.asList("rh_pay_dialog_close", "rh_pay_dialog_cancel_btn")) {
            PayDialog dialog = new PayDialog(game);
            dialog.show();
            final double[] submitted = new double[1];
            // The listener reads getAmount at click time, so it sees the text as it stands at the
            // click.
            dialog.setSubmitListener(v -> submitted[0] = dialog.getAmount());
            EditText amount = view(dialog, "rh_pay_dialog_amount_edit");
            // Surrounding spaces are accepted: " 12.5 " reads as 12.5.
            amount.setText(" 12.5 ");
            view(dialog, "rh_pay_dialog_submit_btn").performClick();
            assertEquals(12.5, submitted[0], 0);
            amount.setText("30");
            assertEquals(30, dialog.getAmount(), 0);
            // Empty text and, below, non-numeric text both give 0 instead of throwing.
            amount.setText("");
            assertEquals(0, dialog.getAmount(), 0);
            amount.setText("abc");
            assertEquals(0, dialog.getAmount(), 0);

            view(dialog, closer).performClick();
            assertFalse(dialog.isShowing());
        }
        // Each close reports code 33 with an empty message, and nothing else reaches the listener,
        // submit included.
        assertEquals(Arrays.asList("33:", "33:"), listener.results);
    }

    @Test
    public void noticeListShowsEachNoticeThenDismisses() throws Exception {
        try (LocalServer server = new LocalServer(PNG, 0)) {
            DataList list = Utils.fromJson("{\"data_list\":["
                    + "{\"title\":\"维护\",\"content\":\"<a href='http://127.0.0.1/x'>详情</a>\","
                    + "\"ad_image_url\":\"" + server.url("/ad.png") + "\",\"detail_url\":\"http://127.0.0.1/d\"},"
                    + "{\"title\":\"活动\",\"content\":\"第二条\"}]}", DataList.class);
            NoticeListDialog dialog = new NoticeListDialog(game, list.getDataList());
            dialog.show();
            idle();
            // The image loads off the main thread, so this sleeps and idles up to 1000 times,
            // about ten seconds, until the image view turns visible; the assertion after the loop
            // reports a timeout.
            for (int i = 0; i < 1000 && view(dialog, "rh_notice_ad_image").getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals("维护", text(dialog, "rh_notice_title"));
            assertEquals(View.VISIBLE, view(dialog, "rh_notice_ad_image").getVisibility());
            // The first notice has a detail_url, so button1 carries the details label and opens
            // that URL.
            assertEquals("了解详情", text(dialog, "rh_notice_button1"));
            // The link in the HTML content becomes a clickable span; clicking it opens its href
            // with an empty title.
            spans(view(dialog, "rh_notice_content"))[0].onClick(null);
            assertPageOpened("", "http://127.0.0.1/x");
            view(dialog, "rh_notice_button1").performClick();
            assertPageOpened("", "http://127.0.0.1/d");

            // On a notice before the last, button2 moves to the next notice; on the last one its
            // label changes and a click dismisses the dialog.
            view(dialog, "rh_notice_button2").performClick();
            idle();
            assertEquals("活动", text(dialog, "rh_notice_title"));
            assertEquals("第二条", text(dialog, "rh_notice_content"));
            assertEquals(View.GONE, view(dialog, "rh_notice_ad_image").getVisibility());
            assertEquals(View.GONE, view(dialog, "rh_notice_button1").getVisibility());
            assertEquals("知道了", text(dialog, "rh_notice_button2"));
            view(dialog, "rh_notice_button2").performClick();
            assertFalse(dialog.isShowing());

            // The first notice's image, still loading when the user moves on, stays off the second.
            List<Runnable> loads = new ArrayList<>();
            // Background tasks are collected in loads instead of run, so the first notice's image
            // load can be finished by hand after the dialog has moved on.
            ShadowPausedAsyncTask.overrideExecutor(loads::add);
            NoticeListDialog hurried = new NoticeListDialog(game, list.getDataList());
            hurried.show();
            idle();
            view(hurried, "rh_notice_button2").performClick();
            // Finishing the first notice's load while the second notice shows must leave the ad
            // image hidden.
            loads.get(0).run();
            idle();
            assertEquals(View.GONE, view(hurried, "rh_notice_ad_image").getVisibility());
        }
    }

    @Test
    public void privacyAgreeWaitsForTheBoxAndNamesOpenTheirPages() {
        // The agreement URL comes first and the policy URL second, matching the span order checked
        // below.
        PrivacyDialog dialog = new PrivacyDialog(game, "http://127.0.0.1/agreement", "http://127.0.0.1/policy");
        dialog.show();
        Button yes = view(dialog, "rh_privacy_yes_button");
        assertFalse(yes.isEnabled());
        // Disabled, the button uses the fixed text color given here; checking the box switches it
        // to white.
        assertEquals(0xFFDBDBDB, yes.getCurrentTextColor());
        CheckBox box = view(dialog, "rh_privacy_check_box");
        box.setChecked(true);
        assertTrue(yes.isEnabled());
        assertEquals(Color.WHITE, yes.getCurrentTextColor());
        // Unchecking disables the button again, so it follows the box both ways.
        box.setChecked(false);
        assertFalse(yes.isEnabled());

        // Spans come back in text order: the agreement name, then the policy name.
        ClickableSpan[] names = spans(view(dialog, "rh_privacy_agreement_text"));
        names[0].onClick(null);
        assertPageOpened("用户协议", "http://127.0.0.1/agreement");
        names[1].onClick(null);
        assertPageOpened("隐私政策", "http://127.0.0.1/policy");
    }

    @Test
    public void reminderShowsItsNoteAndClosesOnConfirm() {
        // The note is HTML; tags are rendered, so the shown text has none of them.
        ReminderDialog dialog = new ReminderDialog(game, "请<b>实名</b>认证");
        dialog.show();
        idle();
        assertEquals("温馨提示", text(dialog, "rh_notice_title"));
        assertEquals("请实名认证", text(dialog, "rh_notice_content"));
        assertEquals("确定", text(dialog, "rh_notice_button1"));
        view(dialog, "rh_notice_button1").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reminderSpansOpenAgreementAndPolicyInBlueWithoutUnderline() {
        // Builds the two span classes directly, with null as the first argument, so their clicks
        // and drawing are checked without a shown dialog.
        ClickableSpan agreement = new ReminderDialog$2(null, game, "http://127.0.0.1/agreement");
        ClickableSpan policy = new ReminderDialog$3(null, game, "http://127.0.0.1/policy");
        agreement.onClick(null);
        assertPageOpened("用户协议", "http://127.0.0.1/agreement");
        policy.onClick(null);
        assertPageOpened("隐私政策", "http://127.0.0.1/policy");

        for (ClickableSpan span : Arrays.asList(agreement, policy)) {
            // The paint starts underlined, so the check proves updateDrawState turns the underline
            // off.
            TextPaint paint = new TextPaint();
            paint.setUnderlineText(true);
            span.updateDrawState(paint);
            assertEquals(Color.BLUE, paint.getColor());
            assertFalse(paint.isUnderlineText());
        }
    }
}
