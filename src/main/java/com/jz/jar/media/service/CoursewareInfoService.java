/*
 * Lazily created service that hands courseware lookups to the repository unchanged.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.CoursewareInfoRepository;
import com.jz.jooq.media.tables.pojos.CoursewareInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class CoursewareInfoService {

    @Autowired
    private CoursewareInfoRepository coursewareInfoRepository;

    /**
     * Each map entry pairs an Integer key with a collection of Integer values. The whole map goes
     * to the repository in a single call, and the list it returns comes back as is.
     */
    public List<CoursewareInfo> getCoursewareInfoForCourseAndTimes(Map<Integer, Collection<Integer>> course2LessonTimes) {
        return coursewareInfoRepository.getCoursewareInfoForCourseAndTimes(course2LessonTimes);
    }

}
