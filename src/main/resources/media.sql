-- Schema of the database `media`: read by the jOOQ code generator at build time and loaded into MariaDB by scripts/start-db.sh
CREATE SCHEMA IF NOT EXISTS `media`;
USE `media`;

CREATE TABLE IF NOT EXISTS app_config (
  app varchar(32) NOT NULL,
  platform varchar(32) NOT NULL,
  config text,
  PRIMARY KEY (app, platform)
);

CREATE TABLE IF NOT EXISTS feedback (
  sid varchar(32),
  uid varchar(32),
  suid varchar(32),
  content text,
  create_time bigint
);

CREATE TABLE IF NOT EXISTS level (
  lid varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64),
  min_age int
);

CREATE TABLE IF NOT EXISTS media_video (
  wid varchar(32) NOT NULL PRIMARY KEY,
  title varchar(255),
  status int
);

CREATE TABLE IF NOT EXISTS month_play_setting (
  lid varchar(32) NOT NULL,
  cid varchar(32) NOT NULL,
  seconds int,
  PRIMARY KEY (lid, cid)
);

CREATE TABLE IF NOT EXISTS playlist (
  pid varchar(32) NOT NULL PRIMARY KEY,
  name varchar(255),
  status varchar(32),
  video_cnt int,
  last_update bigint
);

CREATE TABLE IF NOT EXISTS playlist_pics (
  pid varchar(32) NOT NULL,
  pic varchar(255) NOT NULL,
  PRIMARY KEY (pid, pic)
);

CREATE TABLE IF NOT EXISTS playlist_relation (
  lid varchar(32) NOT NULL,
  cid varchar(32) NOT NULL,
  pid varchar(32) NOT NULL,
  is_special int NOT NULL DEFAULT 0,
  special_time bigint,
  watch_cnt int NOT NULL DEFAULT 0,
  PRIMARY KEY (lid, cid, pid)
);

CREATE TABLE IF NOT EXISTS question (
  qid varchar(32) NOT NULL PRIMARY KEY,
  title varchar(255),
  status varchar(32)
);

CREATE TABLE IF NOT EXISTS question_option (
  qid varchar(32) NOT NULL,
  oid varchar(32) NOT NULL,
  content varchar(255),
  is_right int NOT NULL DEFAULT 0,
  PRIMARY KEY (qid, oid)
);

CREATE TABLE IF NOT EXISTS quiz (
  qzid varchar(32) NOT NULL PRIMARY KEY,
  lid varchar(32),
  week int,
  status varchar(32)
);

CREATE TABLE IF NOT EXISTS quiz_question (
  qzid varchar(32) NOT NULL,
  qid varchar(32) NOT NULL,
  PRIMARY KEY (qzid, qid)
);

CREATE TABLE IF NOT EXISTS special_practice_history (
  suid varchar(32) NOT NULL,
  pid varchar(32) NOT NULL,
  target_cnt int,
  play_cnt int,
  next_wid varchar(32),
  last_time bigint,
  PRIMARY KEY (suid, pid)
);

CREATE TABLE IF NOT EXISTS sys_config (
  name varchar(64) NOT NULL PRIMARY KEY,
  val text
);

CREATE TABLE IF NOT EXISTS topic (
  cid varchar(32) NOT NULL PRIMARY KEY,
  name varchar(64),
  seq int,
  status int
);

CREATE TABLE IF NOT EXISTS upload_video_score (
  wid varchar(32) NOT NULL PRIMARY KEY,
  school_id varchar(32),
  teacher_id varchar(32),
  score int,
  remark varchar(255),
  create_time bigint
);

CREATE TABLE IF NOT EXISTS user_collect (
  uid varchar(32) NOT NULL,
  pid varchar(32) NOT NULL,
  create_time bigint,
  PRIMARY KEY (uid, pid)
);

CREATE TABLE IF NOT EXISTS user_play_history (
  uid varchar(32) NOT NULL,
  pid varchar(32) NOT NULL,
  wid varchar(32),
  play_length int,
  next_wid varchar(32),
  create_time bigint,
  PRIMARY KEY (uid, pid)
);

CREATE TABLE IF NOT EXISTS courseware_info (
  course_id int NOT NULL,
  lesson_time int NOT NULL,
  pid varchar(32) NOT NULL,
  PRIMARY KEY (course_id, lesson_time, pid)
);

CREATE TABLE IF NOT EXISTS day_play_setting (
  day varchar(8) NOT NULL,
  lid varchar(32) NOT NULL,
  pid varchar(32) NOT NULL,
  PRIMARY KEY (day, lid, pid)
);

CREATE TABLE IF NOT EXISTS phome_playlist (
  pid varchar(32) NOT NULL PRIMARY KEY,
  seq int
);

CREATE TABLE IF NOT EXISTS quiz_student_score (
  suid varchar(32) NOT NULL,
  week int NOT NULL,
  qzid varchar(32),
  score int,
  total_score int,
  create_time bigint,
  PRIMARY KEY (suid, week)
);

CREATE TABLE IF NOT EXISTS reservation_prov (
  prov varchar(32) NOT NULL,
  uid varchar(32) NOT NULL,
  cnt int,
  create_time bigint,
  PRIMARY KEY (prov, uid)
);

CREATE TABLE IF NOT EXISTS student_month_play (
  month varchar(6) NOT NULL,
  spuid varchar(32) NOT NULL,
  cid varchar(32) NOT NULL,
  seconds int,
  PRIMARY KEY (month, spuid, cid)
);

CREATE TABLE IF NOT EXISTS task_play_history (
  tk varchar(32) NOT NULL,
  suid varchar(32) NOT NULL,
  pid varchar(32) NOT NULL,
  wid varchar(32) NOT NULL,
  create_time bigint,
  PRIMARY KEY (tk, suid, pid, wid)
);

CREATE TABLE IF NOT EXISTS user_read (
  uid varchar(32) NOT NULL PRIMARY KEY,
  read_time bigint
);

CREATE TABLE IF NOT EXISTS user_sign (
  uid varchar(32) NOT NULL,
  suid varchar(32) NOT NULL,
  day varchar(8) NOT NULL,
  PRIMARY KEY (uid, suid, day)
);
