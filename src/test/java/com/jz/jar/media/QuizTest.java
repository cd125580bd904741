/*
 * Tests the quiz reads and writes against the shared database. It covers questions and their
 * options, quizzes filtered by online status, and the one-score-per-week upsert. Each test reloads
 * the tables it uses.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jar.media.service.QuestionOptionService;
import com.jz.jar.media.service.QuestionService;
import com.jz.jar.media.service.QuizQuestionService;
import com.jz.jar.media.service.QuizService;
import com.jz.jar.media.service.QuizStudentScoreService;
import com.jz.jooq.media.tables.pojos.Question;
import com.jz.jooq.media.tables.pojos.QuizStudentScore;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class QuizTest extends MediaTestBase {

    @Test
    void onlineQuestionsAndOptions() {
        load("question", "('q1','t1','online')", "('q2','t2','offline')");
        // The fourth option column marks the right answer. The expected map, q1 to b and q2 to a,
        // matches the rows whose value is 1.
        load("question_option", "('q1','a','x',0)", "('q1','b','y',1)", "('q2','a','z',1)");
        QuestionService questionService = bean(QuestionService.class);
        // getQuestions ignores status and returns both ids, while getOnlineQuestions keeps only
        // q1.
        assertEquals(2, questionService.getQuestions(List.of("q1", "q2")).size());
        assertEquals(List.of("q1"), questionService.getOnlineQuestions(List.of("q1", "q2")).stream()
                .map(Question::getQid).collect(Collectors.toList()));
        QuestionOptionService optionService = bean(QuestionOptionService.class);
        assertEquals(Map.of("q1", "b", "q2", "a"), optionService.getQuestionRightOption(List.of("q1", "q2")));
        // An id with no options yields an empty map rather than null.
        assertEquals(Map.of(), optionService.getQuestionRightOption(List.of("q0")));
        assertEquals(2, optionService.getQuestionOptions(List.of("q1")).size());
    }

    @Test
    void onlineQuizzes() {
        load("quiz", "('z1','L1',1,'online')", "('z2','L1',2,'offline')");
        load("quiz_question", "('z1','q1')", "('z1','q2')", "('z2','q1')");
        QuizService service = bean(QuizService.class);
        assertEquals(1, service.getOnlineQuiz("z1").getWeek());
        // z2 is offline, so the online lookup returns null while getQuiz still returns it with its
        // status.
        assertNull(service.getOnlineQuiz("z2"));
        assertEquals("offline", service.getQuiz("z2").getStatus());
        assertNull(service.getQuiz("z0"));
        // The lookup by level and week returns the quiz id. Week 2 gives null because z2 is
        // offline.
        assertEquals("z1", service.getOnlineQuizForLidAndWeek("L1", 1));
        assertNull(service.getOnlineQuizForLidAndWeek("L1", 2));
        assertEquals(2, bean(QuizQuestionService.class).getQuestionForQuiz("z1").size());
    }

    @Test
    void quizScoreSavedAgainUpdates() {
        // Emptied first so that the row count at the end sees only this test's writes.
        load("quiz_student_score");
        QuizStudentScoreService service = bean(QuizStudentScoreService.class);
        service.saveStudentScore("su1", 1, "z1", 6, 10);
        service.saveStudentScore("su1", 1, "z2", 9, 12);
        QuizStudentScore score = service.getStudentScore("su1", 1);
        assertEquals(List.of("z2", 9, 12), List.of(score.getQzid(), score.getScore(), score.getTotalScore()));
        assertNull(service.getStudentScore("su1", 2));
        // A single row remains after two saves for the same student and week, so the second save
        // updated the first in place.
        assertEquals(1, db.queryForObject("SELECT count(*) FROM quiz_student_score", Integer.class));
    }
}
