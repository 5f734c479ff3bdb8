/*
 * Checks the lite SDK's entry object before any init: the version it reports, and the answers of
 * the path-taking initSDK for an empty path and for a path with no file.
 */
package com.draletro.play.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's way in, before any init. */
@RunWith(RobolectricTestRunner.class)
public class LiteSdkApiTest {

    @Test
    public void beforeInitGivesLiteVersionAndPathInitRefusesBadPaths() {
        ILightPlay play = APIFactory.getLightPlay();
        assertEquals("6.59", play.getVersion());

        List<String> answers = new ArrayList<>();
        // Each answer is recorded as "code message", so both calls below can be checked in order
        // with one list comparison.
        ILightPlay.InitCallback callback = (code, msg) -> answers.add(code + " " + msg);
        play.initSDK(RuntimeEnvironment.getApplication(), new Bundle(), "", callback);
        play.initSDK(RuntimeEnvironment.getApplication(), new Bundle(), "/no/such/plugin.apk", callback);
        // Both bad paths answer code 107 and differ only in the message; the empty string is
        // caught by the emptiness check, not by the file lookup.
        assertEquals(List.of("107 path is null or empty", "107 file not exists"), answers);
    }
}
