/*
 * Loads the courseware rows that match a map from course id to lesson times and returns them as
 * generated pojos. CatalogueTest shows the matching: courses 1 to [2] and 2 to [1, 2] return p2,
 * p3 and p4.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.CoursewareInfo;
import com.jz.jooq.media.tables.records.CoursewareInfoRecord;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class CoursewareInfoRepository extends MediaBaseRepository implements BaseConditionRepository<CoursewareInfoRecord> {

    private static final CoursewareInfo CI = Tables.COURSEWARE_INFO;

    /**
     * Courses absent from the map add no condition. In the test, course 3 and the pair course 1,
     * time 1 are both left out.
     */
    public List<com.jz.jooq.media.tables.pojos.CoursewareInfo> getCoursewareInfoForCourseAndTimes(Map<Integer, Collection<Integer>> course2LessonTimes) {
        return mediaCtx.selectFrom(CI)
                .where(getOrWhereCondition(CI.COURSE_ID, CI.LESSON_TIME, course2LessonTimes))
                .fetchInto(com.jz.jooq.media.tables.pojos.CoursewareInfo.class);
    }
}
