-- Tables the framework writes and reads: mariadb -u root < schema.sql
CREATE DATABASE IF NOT EXISTS ems;
USE ems;

-- log/ActionSqlLayout: one row per server action
CREATE TABLE IF NOT EXISTS actionlog (
  action_class   VARCHAR(255),
  user_name      VARCHAR(64),
  client_address VARCHAR(64),
  server_address VARCHAR(64),
  client_date    DATETIME,
  client_time    BIGINT,
  process_time   BIGINT,
  server_time    BIGINT,
  request        TEXT,
  response       TEXT
);

-- schedule/*/snmp/V3300: one row per SNMP set
CREATE TABLE IF NOT EXISTS devicesetlog (
  set_time          DATETIME,
  user_name         VARCHAR(64),
  client_address    VARCHAR(64),
  ip                VARCHAR(64),
  community         VARCHAR(64),
  port              VARCHAR(16),
  action_name       VARCHAR(128),
  error_status      VARCHAR(16),
  error_index       VARCHAR(16),
  error_status_text VARCHAR(255),
  pdu               TEXT
);

-- util/DatabaseUtil.main: the scheduled jobs' log
CREATE TABLE IF NOT EXISTS qrtz_job_log (
  job_name   VARCHAR(200),
  job_group  VARCHAR(200),
  fire_time  DATETIME,
  status     VARCHAR(64),
  message    TEXT
);
