/*
 * Checks the code lookups of the two status enums, including codes they do not define.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jar.media.enums.MediaVideoStatus;
import com.jz.jar.media.enums.UploadVideoStatus;

import org.junit.jupiter.api.Test;

class StatusCodeTest {

    @Test
    void mediaVideoStatusForCode() {
        assertEquals(MediaVideoStatus.waitEditor, MediaVideoStatus.getForCode(0));
        assertNull(MediaVideoStatus.getForCode(5));
        // A null code returns null instead of throwing.
        assertNull(MediaVideoStatus.getForCode(null));
    }

    @Test
    void uploadVideoStatusOfCode() {
        assertEquals(UploadVideoStatus.notPassed, UploadVideoStatus.ofCode(40));
        assertNull(UploadVideoStatus.ofCode(7));
        // 0 is unknown to UploadVideoStatus, although MediaVideoStatus maps 0 to waitEditor.
        assertNull(UploadVideoStatus.ofCode(0));
    }
}
