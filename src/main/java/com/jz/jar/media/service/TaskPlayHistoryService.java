/*
 * Lazily created service that saves, checks and lists task play history through the repository. It
 * also derives the tk key these methods take from a DbField value.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.enums.DbField;
import com.jz.jar.media.repository.TaskPlayHistoryRepository;
import com.jz.jooq.media.tables.pojos.TaskPlayHistory;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class TaskPlayHistoryService {
    /**
     * Can be shared across calls because DateTimeFormatter instances are immutable.
     */
    private static final DateTimeFormatter yearMonthDay = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Autowired
    private TaskPlayHistoryRepository taskPlayHistoryRepository;

    public void save(String tk, String suid, String pid, String wid) {
        taskPlayHistoryRepository.save(tk, suid, pid, wid);
    }

    public boolean isExist(String tk, String suid, String pid, String wid) {
        return taskPlayHistoryRepository.isExist(tk, suid, pid, wid);
    }

    public List<TaskPlayHistory> findPlayHistories(String tk, String suid, Collection<String> pidArray) {
        return taskPlayHistoryRepository.findPlayHistories(tk, suid, pidArray);
    }

    /**
     * Builds the tk value that save, isExist and findPlayHistories expect. For special the result
     * is the enum name, the text "special". For everday it is today's date as eight digits: year,
     * month, then day.
     */
    public String getTk(DbField field) {
        if (DbField.special == field) {
            return DbField.special.name();
        }

        // LocalDate.now() uses the system default time zone, so the everday key changes at that
        // zone's midnight.
        if (DbField.everday == field) {
            return yearMonthDay.format(LocalDate.now());
        }

        // Any other DbField value yields null, and so does a null field, since both equality
        // checks fail.
        return null;
    }
}
