/*
 * Checks that the constants in com.callelia.yyrh.R equal the ids Android resolves by name in the
 * running package, for a layout, a view id and a drawable. It also checks that the pay dialog
 * layout inflates with its amount field as an EditText.
 */
package com.dalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.callelia.yyrh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest {

    @Test
    public void rFieldsNameThePackagedResources() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // getIdentifier returns 0 for an unknown name, so requiring a nonzero id stops two zeros
        // from passing the equality checks below.
        assertNotEquals(0, R.layout.rh_pay_dialog_layout);
        assertEquals(app.getResources().getIdentifier("rh_pay_dialog_layout", "layout", pkg), R.layout.rh_pay_dialog_layout);
        assertEquals(app.getResources().getIdentifier("rh_notice_title", "id", pkg), R.id.rh_notice_title);
        assertEquals(app.getResources().getIdentifier("rh_button_selector", "drawable", pkg), R.drawable.rh_button_selector);

        // A null parent inflates the layout on its own, only so its views can be inspected.
        View pay = LayoutInflater.from(app).inflate(R.layout.rh_pay_dialog_layout, null);
        assertTrue(pay.findViewById(R.id.rh_pay_dialog_amount_edit) instanceof EditText);
    }
}
