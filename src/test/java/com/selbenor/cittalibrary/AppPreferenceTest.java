/*
 * Writes a string, boolean, integer and plain object through AppPreference, checks they land in
 * the named SharedPreferences file and read back unchanged, then checks what the getters return
 * once the preferences are cleared.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selbenor.cittalibrary.utils.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A plain class with no Serializable marker; both fields are compared after the round trip.
     */
    static class User {
        String name;
        int age;
    }

    @Test
    public void valuesRoundTripThroughTheNamedFileAndClear() {
        AppPreference preference = AppPreference.getInstance(context, "test_file");
        User user = new User();
        user.name = "Ann";
        user.age = 30;
        preference.setStringPreference("text", "hello");
        preference.setBooleanPreference("flag", true);
        preference.setIntegerPreference("count", 7);
        preference.setPreference("user", user);

        // Reading the raw file by name confirms getInstance used the file name it was given.
        assertEquals("hello", context.getSharedPreferences("test_file", Context.MODE_PRIVATE).getString("text", null));
        assertEquals("hello", preference.getStringPreference("text"));
        assertTrue(preference.getBooleanPreference("flag"));
        assertEquals(7, preference.getIntegerPreference("count"));
        User stored = preference.getPreference("user", User.class);
        assertEquals("Ann", stored.name);
        assertEquals(30, stored.age);

        // After clearing, each getter gives its fallback: empty string, false, 0, and null for an
        // object.
        preference.clearPreferences();
        assertEquals("", preference.getStringPreference("text"));
        assertFalse(preference.getBooleanPreference("flag"));
        assertEquals(0, preference.getIntegerPreference("count"));
        assertNull(preference.getPreference("user", User.class));
    }
}
