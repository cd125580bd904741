/*
 * Tests the per-user write paths against the shared database. It covers feedback, reservations,
 * practice and task histories, monthly play time, uploaded video scores, read time, sign-ins,
 * collections and play history. Most tests save the same key twice to pin down whether the second
 * save overwrites, adds to, or is ignored. Each test empties or reloads its own tables through
 * load.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jz.jar.media.enums.DbField;
import com.jz.jar.media.repository.UserCollectRepository;
import com.jz.jar.media.repository.UserPlayHistoryRepository;
import com.jz.jar.media.service.FeedbackService;
import com.jz.jar.media.service.ReservationProvService;
import com.jz.jar.media.service.SpecialPracticeHistoryService;
import com.jz.jar.media.service.StudentMonthPlayService;
import com.jz.jar.media.service.TaskPlayHistoryService;
import com.jz.jar.media.service.UploadVideoScoreService;
import com.jz.jar.media.service.UserReadService;
import com.jz.jar.media.service.UserSignService;
import com.jz.jooq.media.tables.pojos.SpecialPracticeHistory;
import com.jz.jooq.media.tables.pojos.StudentMonthPlay;
import com.jz.jooq.media.tables.pojos.UserCollect;
import com.jz.jooq.media.tables.pojos.UserPlayHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class UserActivityTest extends MediaTestBase {

    @Test
    void feedback() {
        load("feedback");
        bean(FeedbackService.class).save("s1", "u1", "su1", "很好");
        // The content is stored as passed, which is read back through the raw JdbcTemplate.
        assertEquals("很好", db.queryForObject("SELECT content FROM feedback WHERE uid = 'u1'", String.class));
    }

    @Test
    void provinceReservationSetsCount() {
        load("reservation_prov");
        bean(ReservationProvService.class).saveProv("zj", "u1", 1);
        bean(ReservationProvService.class).saveProv("zj", "u1", 3);
        // The second save replaces the count, so the table holds one row with 3, not 4.
        assertEquals(List.of(3), db.queryForList("SELECT cnt FROM reservation_prov", Integer.class));
    }

    @Test
    void specialPracticeAddsPlayCount() {
        load("special_practice_history");
        SpecialPracticeHistoryService service = bean(SpecialPracticeHistoryService.class);
        service.refreshHistory("su1", "p1", 10, 2, "w2");
        service.refreshHistory("su1", "p1", 12, 3, "w5");
        SpecialPracticeHistory history = service.getHistoryForPlaylist("su1", "p1");
        // The target count takes the latest value, 12, while the play count adds up, 2 + 3 = 5.
        assertEquals(List.of(12, 5), List.of(history.getTargetCnt(), history.getPlayCnt()));
        assertNull(service.getHistoryForPlaylist("su1", "p2"));
        // p2 has no history, so the list lookup returns only p1.
        assertEquals(List.of("p1"), service.getHistoryForPlaylist("su1", List.of("p1", "p2")).stream()
                .map(SpecialPracticeHistory::getPid).collect(Collectors.toList()));
    }

    @Test
    void monthPlayTimeAddsUpPerTopic() {
        // A row for an earlier month is loaded first, showing that months are kept apart.
        load("student_month_play", "('202611','sp1','c1',500)");
        StudentMonthPlayService service = bean(StudentMonthPlayService.class);
        service.saveMonthPlay("202612", "sp1", 60, List.of("c1", "c2"));
        service.saveMonthPlay("202612", "sp1", 30, List.of("c1"));
        // c1 gets 60 from the first call and 30 from the second, for 90. c2 appears only in the
        // first call, so it stays at 60.
        assertEquals(Map.of("c1", 90, "c2", 60), service.getStudentPlayForMonth("202612", "sp1").stream()
                .collect(Collectors.toMap(StudentMonthPlay::getCid, StudentMonthPlay::getSeconds)));
    }

    @Test
    void taskPlayRecordedOnce() {
        load("task_play_history");
        TaskPlayHistoryService service = bean(TaskPlayHistoryService.class);
        service.save("special", "su1", "p1", "w1");
        // Repeating the same save adds no row, which findPlayHistories confirms with a size of 1.
        service.save("special", "su1", "p1", "w1");
        assertTrue(service.isExist("special", "su1", "p1", "w1"));
        assertFalse(service.isExist("special", "su1", "p1", "w2"));
        assertEquals(1, service.findPlayHistories("special", "su1", List.of("p1", "p2")).size());
    }

    @Test
    void taskKeyForField() {
        TaskPlayHistoryService service = bean(TaskPlayHistoryService.class);
        assertEquals("special", service.getTk(DbField.special));
        // The everday key is the current day formatted as yyyyMMdd, and the online field has no
        // key, so it gives null.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), service.getTk(DbField.everday));
        assertNull(service.getTk(DbField.online));
    }

    @Test
    void uploadedVideoScoreKeepsFirst() {
        load("upload_video_score");
        UploadVideoScoreService service = bean(UploadVideoScoreService.class);
        service.createScore("w1", "sch", "t1", 90, "good");
        // A second score for the same video is ignored, so the first score of 90 stays.
        service.createScore("w1", "sch", "t2", 50, "again");
        assertEquals(90, service.getVideoScore("w1").getScore());
        assertNull(service.getVideoScore("w2"));
        // Only w1 has a score, so one result comes back.
        assertEquals(1, service.mutiGetVideoScores(List.of("w1", "w2")).size());
    }

    @Test
    void readTime() {
        load("user_read");
        UserReadService service = bean(UserReadService.class);
        // A user who never read gets 0.
        assertEquals(0, service.getReadTime("u1"));
        long before = System.currentTimeMillis();
        service.refreshReadTime("u1");
        // The stored time is taken during the call, so it cannot be earlier than the time read
        // just before.
        assertTrue(service.getReadTime("u1") >= before);
    }

    @Test
    void dailySignRecordedOnce() {
        // u1/su1 already has a sign on an earlier day, so signing today twice brings it to 2.
        load("user_sign", "('u1','su1','20200101')", "('u1','su2','20200101')", "('u2','su3','20200101')");
        UserSignService service = bean(UserSignService.class);
        service.todaySign("u1", "su1");
        service.todaySign("u1", "su1");
        assertEquals(2, service.countDays("u1", "su1"));
        // su3 signed only under u2, so it is missing from the map for u1.
        assertEquals(Map.of("su1", 2, "su2", 1), service.getCountDays("u1", List.of("su1", "su2", "su3")));
    }

    @Test
    void collections() {
        load("user_collect", "('u1','p1',100)", "('u1','p2',200)");
        UserCollectRepository repository = bean(UserCollectRepository.class);
        repository.save("u1", "p3");
        // The repeat save leaves three collected playlists.
        repository.save("u1", "p3");
        assertEquals(3, repository.countCollect("u1"));
        // p3 was saved just now, and it comes before the preloaded rows whose third column is 200
        // and 100.
        assertEquals(List.of("p3", "p2", "p1"), repository.getCollect("u1").stream().map(UserCollect::getPid).collect(Collectors.toList()));
        // Offset 1 with size 1 skips p3 and returns p2.
        assertEquals(List.of("p2"), repository.getCollect("u1", 1, 1).stream().map(UserCollect::getPid).collect(Collectors.toList()));
        assertEquals(List.of("p1"), repository.getExistCollect("u1", List.of("p1", "p9")));
        repository.deleteCollect("u1", "p1");
        assertFalse(repository.isCollect("u1", "p1"));
        assertTrue(repository.isCollect("u1", "p2"));
    }

    @Test
    void playHistory() {
        load("user_play_history", "('u1','p1','w1',10,'w2',100)", "('u1','p2','w1',10,'w2',200)", "('u1','p3','w1',10,'w2',300)");
        UserPlayHistoryRepository repository = bean(UserPlayHistoryRepository.class);
        // This updates the existing p1 row rather than adding one, so the count stays 3 and the
        // video becomes w5.
        repository.save("u1", "p1", "w5", 20, "w6");
        assertEquals(3, repository.countPlayHistory("u1"));
        assertEquals("w5", repository.getHistory("u1", "p1").getWid());
        assertNull(repository.getHistory("u1", "p9"));
        // The updated p1 now comes first, ahead of p3, whose last column is 300.
        assertEquals(List.of("p1", "p3"), pids(repository.getPlayHistory("u1", 0, 2)));
        assertEquals(2, repository.getHistories("u1", List.of("p1", "p2", "p9")).size());
        assertEquals(3, repository.getHistoryPids("u1").size());
        repository.deleteHistory("u1", "p1");
        assertEquals(List.of("p3", "p2"), pids(repository.getPlayHistory("u1", 0, 5)));
    }

    /**
     * Passing 2 leaves u1 with only p1, the row with the largest last column. u2's row is
     * untouched.
     */
    @Test
    void deleteHistoryRemovesOldestOnly() {
        load("user_play_history", "('u1','p1','w1',10,'w2',300)", "('u1','p2','w1',10,'w2',100)",
                "('u1','p3','w1',10,'w2',200)", "('u2','p1','w1',10,'w2',50)");
        UserPlayHistoryRepository repository = bean(UserPlayHistoryRepository.class);
        repository.deleteHistory("u1", 2);
        assertEquals(List.of("p1"), repository.getHistoryPids("u1"));
        assertEquals(1, repository.countPlayHistory("u2"));
    }

    private static List<String> pids(List<UserPlayHistory> histories) {
        return histories.stream().map(UserPlayHistory::getPid).collect(Collectors.toList());
    }
}
