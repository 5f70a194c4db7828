-- A chat list to start the app on: mvn test -Dtest=Launcher -Dsql=src/test/resources/chats.sql
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550101111@user.lanvedor.net', 'Ann Lee', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550102222@user.lanvedor.net', 'Bob', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550103333@user.lanvedor.net', '', 0);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('1234-5678@group.lanvedor.net', 'Climbing club', 0);
INSERT INTO chats (jid, muted, pinned) VALUES ('15550101111@user.lanvedor.net', 1, 1);
INSERT INTO chats (jid, unread_count) VALUES ('15550102222@user.lanvedor.net', 3);
INSERT INTO chats (jid) VALUES ('15550103333@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('1234-5678@group.lanvedor.net');
INSERT INTO messages (chat_jid, from_me, key_id, timestamp, text) VALUES ('15550101111@user.lanvedor.net', 1, 'A1', 1700000000000, 'See you at six');
INSERT INTO messages (chat_jid, key_id, timestamp, text) VALUES ('15550102222@user.lanvedor.net', 'B1', 1700000100000, 'Lunch tomorrow?');
INSERT INTO messages (chat_jid, key_id, sender_jid, timestamp, type) VALUES ('15550103333@user.lanvedor.net', 'C1', '15550103333@user.lanvedor.net', 1700000200000, 17);
INSERT INTO messages (chat_jid, key_id, sender_jid, timestamp, text) VALUES ('1234-5678@group.lanvedor.net', 'G1', '15550102222@user.lanvedor.net', 1700000300000, 'Rope is packed');
-- The live list of Ann's chat: -Dlaunch=com.lanvedor.LiveLocationActivity -Dextra.jid=15550101111@user.lanvedor.net
INSERT INTO live_locations (chat_jid, jid, timestamp, expires) VALUES ('15550101111@user.lanvedor.net', '15550100000@user.lanvedor.net', strftime('%s', 'now') * 1000, strftime('%s', 'now') * 1000 + 900000);
INSERT INTO live_locations (chat_jid, jid, timestamp) VALUES ('15550101111@user.lanvedor.net', '15550101111@user.lanvedor.net', strftime('%s', 'now') * 1000 - 300000);
-- The global search's media and links: a GIF and a sticker sent earlier, a link (the GIF at the GIF provider's stand-in)
INSERT INTO messages (chat_jid, from_me, key_id, timestamp, text) VALUES ('15550102222@user.lanvedor.net', 1, 'B2', 1700000050000, 'Menu: https://www.example.com/lunch');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (100, '15550101111@user.lanvedor.net', 1, 'A2', 1699999000000, 'Cat waving');
INSERT INTO message_media (message_row_id, media_type, url) VALUES (100, 29, 'http://localhost:8765/media/cat-wave.gif');
INSERT INTO messages (_id, chat_jid, from_me, key_id, sender_jid, timestamp, text) VALUES (101, '1234-5678@group.lanvedor.net', 0, 'G2', '15550102222@user.lanvedor.net', 1699999100000, 'Sun');
INSERT INTO message_media (message_row_id, media_type, url) VALUES (101, 20, 'sticker_sun');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (102, '15550102222@user.lanvedor.net', 0, 'B3', 1699999200000, 'Party time');
INSERT INTO message_media (message_row_id, media_type, url) VALUES (102, 29, 'http://localhost:8765/media/party.gif');
-- Chats whose last messages are a group's "added" row, a document, a GIF, a profile photo change and a disappearing-messages setting; Fay's row shows her status text
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550105555@user.lanvedor.net', 'Bea', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550106666@user.lanvedor.net', 'Leo', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550107777@user.lanvedor.net', 'Dan', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550108888@user.lanvedor.net', 'Eve', 1);
INSERT INTO contacts (jid, display_name, app_user, status_text) VALUES ('15550109999@user.lanvedor.net', 'Fay', 1, 'Hiking all weekend');
INSERT INTO contacts (jid, display_name, app_user) VALUES ('5555-6666@group.lanvedor.net', 'Trip planning', 0);
INSERT INTO chats (jid) VALUES ('5555-6666@group.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550105555@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550106666@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550107777@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550108888@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550109999@user.lanvedor.net');
INSERT INTO messages (_id, chat_jid, key_id, sender_jid, timestamp, type) VALUES (110, '5555-6666@group.lanvedor.net', 'T1', '15550105555@user.lanvedor.net', 1699998600000, 15);
INSERT INTO message_system_participants (message_row_id, jid) VALUES (110, '15550106666@user.lanvedor.net');
INSERT INTO messages (_id, chat_jid, key_id, sender_jid, timestamp) VALUES (111, '15550105555@user.lanvedor.net', 'E1', '15550105555@user.lanvedor.net', 1699998500000);
INSERT INTO message_media (message_row_id, media_type, media_name) VALUES (111, 26, 'Tickets.pdf');
INSERT INTO messages (_id, chat_jid, key_id, sender_jid, timestamp, text) VALUES (112, '15550106666@user.lanvedor.net', 'L1', '15550106666@user.lanvedor.net', 1699998400000, 'Thumbs up');
INSERT INTO message_media (message_row_id, media_type, url) VALUES (112, 29, 'http://localhost:8765/media/thumbs-up.gif');
INSERT INTO messages (_id, chat_jid, key_id, sender_jid, timestamp, type) VALUES (113, '15550107777@user.lanvedor.net', 'D1', '15550107777@user.lanvedor.net', 1699998300000, 6);
INSERT INTO messages (_id, chat_jid, key_id, sender_jid, timestamp, type) VALUES (114, '15550108888@user.lanvedor.net', 'V1', '15550108888@user.lanvedor.net', 1699998200000, 59);
INSERT INTO message_system (message_row_id, duration) VALUES (114, 86400);
INSERT INTO messages (chat_jid, key_id, sender_jid, timestamp, text) VALUES ('15550109999@user.lanvedor.net', 'F1', '15550109999@user.lanvedor.net', 1699998100000, 'Are you coming?');
