/*
 * Supplies the beans the library expects from its caller. One DriverManagerDataSource is built
 * from properties with local defaults. On top of it sit the jOOQ context mediaCtx in the MariaDB
 * dialect and a JdbcTemplate named mediaJdbcTemplate. The component scan picks up the repositories
 * and services under the package, so tests and the example get them from this context.
 */
package com.jz.jar.media.example;

import javax.sql.DataSource;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * 调用方的配置: 提供mediaCtx与mediaJdbcTemplate, 扫描com.jz.jar.media
 */
@Configuration
@ComponentScan("com.jz.jar.media")
public class MediaConfig {

    /**
     * Each placeholder is resolved from the Spring environment, which includes system properties
     * and environment variables, and falls back to the text after the colon.
     */
    @Bean
    public DataSource mediaDataSource(@Value("${MEDIA_DB_URL:jdbc:mariadb://localhost:3306/media}") String url,
            @Value("${MEDIA_DB_USER:media}") String user, @Value("${MEDIA_DB_PASSWORD:media}") String password) {
        // DriverManagerDataSource opens a new connection for every request and does no pooling.
        return new DriverManagerDataSource(url, user, password);
    }

    @Bean
    public DSLContext mediaCtx(DataSource mediaDataSource) {
        return DSL.using(mediaDataSource, SQLDialect.MARIADB);
    }

    /**
     * MediaTestBase looks this bean up by the name mediaJdbcTemplate, so renaming the method
     * breaks the tests.
     */
    @Bean
    public JdbcTemplate mediaJdbcTemplate(DataSource mediaDataSource) {
        return new JdbcTemplate(mediaDataSource);
    }
}
