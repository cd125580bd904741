/*
 * Shares one Spring context built from MediaConfig across all test classes, along with a
 * JdbcTemplate on the same data source for raw setup and checks.
 */
package com.jz.jar.media;

import com.jz.jar.media.example.MediaConfig;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试基类: 与示例相同的Spring配置, 连接README中的MariaDB
 */
abstract class MediaTestBase {
    /**
     * Static, so the context is built once, when the first subclass is loaded, and is never
     * closed.
     */
    static final AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(MediaConfig.class);
    static final JdbcTemplate db = ctx.getBean("mediaJdbcTemplate", JdbcTemplate.class);

    static <T> T bean(Class<T> type) {
        return ctx.getBean(type);
    }

    // Empties the table, then inserts the rows, each written as "(v1, v2, ...)"
    static void load(String table, String... rows) {
        // Rows are spliced into the SQL text as given, so each must be a complete VALUES tuple in
        // table column order.
        db.update("DELETE FROM " + table);
        if (rows.length > 0) {
            db.update("INSERT INTO " + table + " VALUES " + String.join(",", rows));
        }
    }
}
