/*
 * Checks three Parcelable payloads that the SDK reads with Gson: LoginConfig, PrivacyInfo and
 * DataList. For each sample JSON, assertReadAndParceled deserializes it and compares the
 * re-serialized tree with the input, which proves every key mapped to a field. It then writes the
 * object to a Parcel, reads it back through its CREATOR, and compares the two as JSON.
 */
package com.dalsabex.data;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadTest {

    /**
     * Reads the JSON, checks that every field came in under its name (writing it back gives the
     * same JSON), then that a Parcel round trip keeps every field.
     */
    private static <T extends Parcelable> void assertReadAndParceled(String json, Class<T> type,
                                                                     Parcelable.Creator<T> creator) {
        T payload = new Gson().fromJson(json, type);
        // JsonElement trees compare without regard to key order or spacing; a key with no matching
        // field would be dropped on reading and make the trees differ.
        assertEquals(JsonParser.parseString(json), new Gson().toJsonTree(payload));

        Parcel parcel = Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; rewinding to 0 lets createFromParcel
        // read from the first value.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy has already been built, so the parcel can go back to its pool here.
        parcel.recycle();
        // Comparing Gson output avoids needing equals on the payload classes; both objects share a
        // class, so their fields serialize in the same order.
        assertEquals(new Gson().toJson(payload), new Gson().toJson(copy));
    }

    @Test
    public void payloadsKeepEveryFieldFromJsonThroughParcel() {
        // other_info is a nested object, and sys_time_stamp is beyond the int range.
        assertReadAndParceled("{\"login_forbid\":1,\"login_forbid_tip\":\"维护中\","
                + "\"other_info\":{\"qq\":\"12345\",\"tel\":\"400\"},\"change_login_status\":2,"
                + "\"forword_url\":\"http://127.0.0.1/f\",\"sys_time_stamp\":1765500000123,"
                + "\"enable_privacy_policy\":1,\"privacy_policy_url\":\"http://127.0.0.1/p\","
                + "\"user_agreement_url\":\"http://127.0.0.1/u\"}", LoginConfig.class, LoginConfig.CREATOR);
        assertReadAndParceled("{\"enable_privacy_policy\":1,\"privacy_policy_url\":\"http://127.0.0.1/p\","
                + "\"user_agreement_url\":\"http://127.0.0.1/u\"}", PrivacyInfo.class, PrivacyInfo.CREATOR);
        // The second notice has no ad_image_url or detail_url; Gson omits null fields, so those
        // keys must stay absent after reading and after the Parcel round trip.
        assertReadAndParceled("{\"data_list\":[{\"title\":\"一\",\"content\":\"<b>c1</b>\","
                + "\"ad_image_url\":\"http://127.0.0.1/a.png\",\"detail_url\":\"http://127.0.0.1/d\"},"
                + "{\"title\":\"二\",\"content\":\"c2\"}]}", DataList.class, DataList.CREATOR);
    }
}
