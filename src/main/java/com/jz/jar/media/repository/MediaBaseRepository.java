/*
 * Shared base for the media repositories. Subclasses in this package inherit a jOOQ context and a
 * JdbcTemplate bound to the beans named mediaCtx and mediaJdbcTemplate.
 */
package com.jz.jar.media.repository;

import org.jooq.DSLContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.jdbc.core.JdbcTemplate;

class MediaBaseRepository {
    static final Logger logger = LoggerFactory.getLogger(MediaBaseRepository.class);
    @Lazy
    @Autowired
    @Qualifier("mediaCtx")
    DSLContext mediaCtx;
    @Lazy
    @Autowired
    @Qualifier("mediaJdbcTemplate")
    JdbcTemplate mediaJdbcTemplate;
}
