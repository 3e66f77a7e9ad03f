/*
 * Opens a category from the main screen's first page and checks the study screen's names, voice,
 * retry dialog and empty category against the local API. openFirstPage waits until a name appears
 * or a dialog opens, so it returns after both successful and failed loads.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synevex.baby.ui.activity.StudyActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Properties;

/** Pictures, names and voices of a category. */
public class StudyTest extends AppTest {
    private StudyActivity openFirstPage() {
        main();
        phone.tapPage();
        StudyActivity study = phone.top(StudyActivity.class);
        phone.await(() -> study.tvName2.length() > 0 || phone.dialog() != null);
        return study;
    }

    @Test
    public void namesAndVoiceFollowTheItemShown() {
        StudyActivity study = openFirstPage();
        assertEquals("0", study.category);
        assertEquals("苹果", study.tvName2.getText().toString());
        assertEquals("apple", study.tvName3.getText().toString());
        // The voice is read from Phone.screen, which lists the url matching the media player's
        // data source.
        assertTrue(phone.screen().contains("[voice http://127.0.0.1:8090/files/voice/0/0.wav]"));

        // Left from the first item goes to the item whose voice file has index 3.
        phone.tap("iv_left");
        assertEquals("西瓜", study.tvName2.getText().toString());
        assertTrue(phone.screen().contains("/files/voice/0/3.wav]"));
        phone.tap("iv_right");
        phone.pass(Duration.ofSeconds(4));
        assertEquals("香蕉", study.tvName2.getText().toString());
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsAgain() throws Exception {
        // The API is stopped before opening so the load fails and the retry dialog shows; it is
        // started again before retry is tapped.
        Api.stop();
        StudyActivity study = openFirstPage();
        assertNotNull(phone.dialog());
        assertEquals("", study.tvName2.getText().toString());

        Api.start();
        phone.tap("bt");
        phone.await(() -> study.tvName2.length() > 0);
        assertEquals("苹果", study.tvName2.getText().toString());
        assertNull(phone.dialog());
    }

    @Test
    public void emptyCategoryShowsNoNamesAndPlaysNothing() throws Exception {
        // Items come from a temporary file in which category 0 has none; the API is stopped in
        // finally even when an assertion fails.
        Path items = Files.createTempFile("items", ".json");
        Files.writeString(items, "{\"0\": []}");
        Properties settings = new Properties();
        settings.setProperty("items.file", items.toString());
        Api.start(settings);
        try {
            main();
            phone.tapPage();
            StudyActivity study = phone.top(StudyActivity.class);
            // No name will appear here, so the banner's adapter being set marks the load as done.
            phone.await(() -> study.flyBanner.pager.getAdapter() != null);
            phone.tap("ll_text");
            assertEquals("", study.tvName2.getText().toString());
            assertNull(phone.dialog());
            // Tapping the text area of an empty category plays nothing, and mediaPlayer stays
            // null.
            assertNull(study.mediaPlayer);
        } finally {
            Api.stop();
        }
    }
}
