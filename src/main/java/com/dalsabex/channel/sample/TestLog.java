package com.dalsabex.channel.sample;

import android.util.Log;

/**
 * Writes named records of the SDK's steps to the log under one tag.
 */
public class TestLog {
    public static final String TAG = "RhTestLog";

    public static void put(TestRecord record) {
        // Each record is one line, "name: value"; the tests read these lines back by TAG.
        Log.i(TAG, record.name + ": " + record.value);
    }

    /**
     * Fields are final, so a record cannot change after it is made.
     */
    public static class TestRecord {
        final String name;
        final String value;

        public TestRecord(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
