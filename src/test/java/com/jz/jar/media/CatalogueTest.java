/*
 * Runs the catalogue reads against the database built from MediaConfig. Covered are app config,
 * courseware, daily and monthly settings, levels, home playlists, pictures, playlists, topics,
 * videos and the level–topic–playlist relation. Most tests load their own table with load, which
 * empties it first. The playlist and playlist_relation rows are loaded once in @BeforeAll, and
 * several tests read them, so no test may write to those two tables.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jz.jar.media.repository.MediaVideoRepository;
import com.jz.jar.media.repository.PlaylistRelationRepository;
import com.jz.jar.media.repository.PlaylistRepository;
import com.jz.jar.media.repository.SysConfigRepository;
import com.jz.jar.media.service.AppConfigService;
import com.jz.jar.media.service.CoursewareInfoService;
import com.jz.jar.media.service.DayPlaySettingService;
import com.jz.jar.media.service.LevelService;
import com.jz.jar.media.service.MonthPlaySettingService;
import com.jz.jar.media.service.PHomePlaylistService;
import com.jz.jar.media.service.PlaylistPicsService;
import com.jz.jar.media.service.PlaylistService;
import com.jz.jar.media.service.TopicService;
import com.jz.jooq.media.tables.pojos.CoursewareInfo;
import com.jz.jooq.media.tables.pojos.DayPlaySetting;
import com.jz.jooq.media.tables.pojos.Level;
import com.jz.jooq.media.tables.pojos.PhomePlaylist;
import com.jz.jooq.media.tables.pojos.Playlist;
import com.jz.jooq.media.tables.pojos.Topic;
import com.jz.jooq.media.tables.records.MediaVideoRecord;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CatalogueTest extends MediaTestBase {

    @BeforeAll
    static void playlists() {
        // Among these, p3 is the only offline playlist, and p9 appears only in the relation rows,
        // which lets tests check both the online filter and rows with no playlist behind them.
        load("playlist", "('p1','a','online',3,10)", "('p2','b','online',5,30)", "('p3','c','offline',7,20)",
                "('p4','d','online',1,0)");
        // The fourth relation column is the flag that isSpecial and countSpecialPlaylist follow,
        // and the last column ranks the watched lists. L2 holds only p1, with the flag at 0.
        load("playlist_relation", "('L1','c1','p1',0,null,5)", "('L1','c1','p2',1,200,9)", "('L1','c1','p3',0,null,50)",
                "('L1','c2','p4',1,100,1)", "('L1','c2','p9',1,50,0)", "('L2','c1','p1',0,null,0)");
    }

    @Test
    void appConfig() {
        load("app_config", "('kid','ios','{\"v\":1}')");
        assertEquals("{\"v\":1}", bean(AppConfigService.class).getConfigInfo("kid", "ios").getConfig());
        // An unknown platform yields null rather than an empty config.
        assertNull(bean(AppConfigService.class).getConfigInfo("kid", "android"));
    }

    @Test
    void coursewareForCoursesAndLessonTimes() {
        load("courseware_info", "(1,1,'p1')", "(1,2,'p2')", "(2,1,'p3')", "(2,2,'p4')", "(3,1,'p5')");
        List<CoursewareInfo> infos = bean(CoursewareInfoService.class)
                .getCoursewareInfoForCourseAndTimes(Map.of(1, List.of(2), 2, List.of(1, 2)));
        assertEquals(Set.of("p2", "p3", "p4"), infos.stream().map(CoursewareInfo::getPid).collect(Collectors.toSet()));
    }

    @Test
    void dailyTaskPlaylists() {
        load("day_play_setting", "('20261201','L1','p1')", "('20261201','L1','p2')", "('20261202','L1','p3')",
                "('20261201','L2','p4')");
        DayPlaySettingService service = bean(DayPlaySettingService.class);
        // Sorted before comparing, since the query fixes no order. The L2 row on the same day is
        // not included.
        assertEquals(List.of("p1", "p2"), service.getTodayTaskPlaylist("20261201", "L1").stream()
                .map(DayPlaySetting::getPid).sorted().collect(Collectors.toList()));
        assertTrue(service.isTodayTaskPlaylist("20261202", "L1", "p3"));
        assertFalse(service.isTodayTaskPlaylist("20261202", "L1", "p1"));
        // The third day has no rows, so it is absent from the map.
        assertEquals(Map.of("20261201", 2, "20261202", 1),
                service.getEverdayPlaylistCount(List.of("20261201", "20261202", "20261203"), "L1"));
    }

    @Test
    void levelsByAgeAndMonthSettings() {
        load("level", "('L1','big',6)", "('L2','small',3)");
        // L2 comes first although L1 is loaded first, so the result follows the service's own
        // ordering, not insertion order.
        assertEquals(List.of("L2", "L1"), bean(LevelService.class).find().stream().map(Level::getLid).collect(Collectors.toList()));
        load("month_play_setting", "('L1','c1',60)", "('L1','c2',90)", "('L2','c1',30)");
        assertEquals(2, bean(MonthPlaySettingService.class).findSettingForLid("L1").size());
    }

    @Test
    void homePlaylistsBySeq() {
        load("phome_playlist", "('p2',2)", "('p1',1)", "('p3',3)");
        PHomePlaylistService service = bean(PHomePlaylistService.class);
        // Rows are loaded out of seq order. Offset 1 with size 2 then gives p2 and p3, and the
        // count covers all three rows.
        assertEquals(List.of("p2", "p3"), service.findPlaylist(1, 2).stream().map(PhomePlaylist::getPid).collect(Collectors.toList()));
        assertEquals(3, service.countPlaylist());
    }

    @Test
    void playlistPictures() {
        load("playlist_pics", "('p1','a.jpg')", "('p1','b.jpg')", "('p2','c.jpg')");
        PlaylistPicsService service = bean(PlaylistPicsService.class);
        assertEquals(2, service.getPics("p1").size());
        assertEquals(3, service.getPics(List.of("p1", "p2")).size());
        // Only playlists that have pictures become keys, so p3 is missing, and each value lists
        // all of that playlist's pictures.
        Map<String, ?> has = service.getPicsHas(List.of("p1", "p2", "p3"));
        assertEquals(Set.of("p1", "p2"), has.keySet());
        assertEquals(2, ((List<?>) has.get("p1")).size());
    }

    @Test
    void onlinePlaylistsOnly() {
        PlaylistService service = bean(PlaylistService.class);
        assertEquals("a", service.getOnlinePlaylist("p1").getName());
        // p3 is offline, so the online lookup returns null even though the row exists.
        assertNull(service.getOnlinePlaylist("p3"));
        assertEquals(List.of("p1"), service.getOnlinePlaylist(List.of("p1", "p3")).stream().map(Playlist::getPid).collect(Collectors.toList()));
        // The video count map includes offline p3 and simply omits the unknown id p0.
        assertEquals(Map.of("p1", 3, "p3", 7), service.getPlaylistToVideoCount(List.of("p1", "p3", "p0")));
        // The repository read returns offline p3 among its first two rows, so unlike the service
        // it does not filter on status.
        assertEquals(List.of("p2", "p3"), bean(PlaylistRepository.class).getPlaylist(0, 2).stream()
                .map(Playlist::getPid).collect(Collectors.toList()));
    }

    @Test
    void onlineTopicsBySeq() {
        load("topic", "('c1','a',2,1)", "('c2','b',1,1)", "('c3','c',0,0)");
        // c2 precedes c1, in the order of their third column, and c3, whose last column is 0, is
        // excluded.
        assertEquals(List.of("c2", "c1"), bean(TopicService.class).findOnline().stream().map(Topic::getCid).collect(Collectors.toList()));
    }

    @Test
    void mediaVideos() {
        // Calling load with no rows only empties the table, so the saves below start from nothing.
        load("media_video");
        MediaVideoRepository repository = bean(MediaVideoRepository.class);
        repository.saveOrUpdateVideo(new MediaVideoRecord("w1", "first", 30));
        // A second save with the same id replaces the stored title, so w1 ends as "edited".
        repository.saveOrUpdateVideo(new MediaVideoRecord("w1", "edited", 1));
        repository.saveOrUpdateVideo(new MediaVideoRecord("w2", "other", 0));
        assertEquals("edited", repository.getVideo("w1").getTitle());
        assertNull(repository.getVideo("w0"));
        // The unknown id w0 adds nothing, which leaves two videos.
        assertEquals(2, repository.findVideos(List.of("w1", "w2", "w0")).size());
    }

    @Test
    void levelAndTopicCatalogue() {
        PlaylistRelationRepository repository = bean(PlaylistRelationRepository.class);
        // The relation rows give three distinct level and topic pairs: L1/c1, L1/c2 and L2/c1.
        assertEquals(3, repository.findLevelTopics().size());
        // p1 sits under c1 in both levels, yet c1 comes back once.
        assertEquals(List.of("c1"), repository.getTopicsForPlaylist("p1"));
        // Five L1 rows fall under c1 and c2, but the count is 3. The online playlists among them
        // are p1, p2 and p4.
        assertEquals(3, repository.countPlaylistForLevelAndTopic("L1", List.of("c1", "c2")));
        assertEquals(List.of("p2", "p4"), repository.findPlaylistForLevelAndTopic("L1", List.of("c1", "c2"), 1, 2));
        assertEquals(Set.of("c1", "c2"), Set.copyOf(repository.findPlaylistTopic("L1", List.of("p1", "p4"))));
        assertEquals(Map.of("p1", "c1", "p4", "c2"), repository.findPlaylistTopicForPidAndLevel("L1", List.of("p1", "p4")));
    }

    @Test
    void mostWatchedOnlinePlaylistsPerTopic() {
        PlaylistRelationRepository repository = bean(PlaylistRelationRepository.class);
        // With a limit of 1, c1 yields p2 with watch count 9 rather than offline p3 with 50. c2
        // yields p4 over p9, which has no playlist row.
        assertEquals(Map.of("c1", List.of("p2"), "c2", List.of("p4")),
                repository.findMaxWatchCntPlaylistForCids("L1", List.of("c1", "c2"), 1));
        // A limit of 5 returns only the online c1 playlists, highest watch count first: p2 with 9,
        // then p1 with 5.
        assertEquals(Map.of("c1", List.of("p2", "p1")), repository.findMaxWatchCntPlaylistForCids("L1", List.of("c1"), 5));
    }

    @Test
    void specialCourses() {
        PlaylistRelationRepository repository = bean(PlaylistRelationRepository.class);
        assertEquals(Set.of("c1", "c2"), Set.copyOf(repository.getSpecialTopics("L1")));
        assertTrue(repository.isSpecial("L1", "p2"));
        assertFalse(repository.isSpecial("L1", "p1"));
        // Both c2 rows carry the flag, p9 included, even though p9 has no playlist row.
        assertEquals(2, repository.countSpecialPlaylist("L1", "c2"));
        // p9 comes before p4, matching the fifth relation column, 50 before 100.
        assertEquals(Map.of("c1", List.of("p2"), "c2", List.of("p9", "p4")), repository.findSpecialTopicToPids("L1"));
        // A level with no flagged rows gives null, not an empty map.
        assertNull(repository.findSpecialTopicToPids("L2"));
    }

    @Test
    void systemConfig() {
        load("sys_config", "('a','1')", "('b','2')");
        assertEquals(2, bean(SysConfigRepository.class).findAllConfig().size());
    }
}
