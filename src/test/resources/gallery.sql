-- Chats with media for the gallery: mvn test -Dtest=Launcher -Dlaunch=com.lanvedor.gallery.MediaGalleryActivity -Dextra.jid=15550101111@user.lanvedor.net -Dsql=src/test/resources/gallery.sql
-- message_media.media_type: 1 image, 3 video, 23 product, 26 document, 29 GIF; file_path is absolute or relative to the app's files folder.
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550101111@user.lanvedor.net', 'Ann Lee', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550102222@user.lanvedor.net', 'Bob', 1);
INSERT INTO contacts (jid, display_name, app_user) VALUES ('15550104444@user.lanvedor.net', 'Corner Bikes', 1);
INSERT INTO chats (jid) VALUES ('15550101111@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550102222@user.lanvedor.net');
INSERT INTO chats (jid) VALUES ('15550104444@user.lanvedor.net');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (1, '15550101111@user.lanvedor.net', 0, 'M1', 1700000000000, 'The summit');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp) VALUES (2, '15550101111@user.lanvedor.net', 1, 'M2', 1700000100000);
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp) VALUES (3, '15550101111@user.lanvedor.net', 0, 'M3', 1700000200000);
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp) VALUES (4, '15550101111@user.lanvedor.net', 0, 'M4', 1700000300000);
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp) VALUES (5, '15550101111@user.lanvedor.net', 1, 'M5', 1700000400000);
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (6, '15550101111@user.lanvedor.net', 0, 'M6', 1700000500000, 'Route map https://maps.example.org/r/12');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (7, '15550101111@user.lanvedor.net', 0, 'M7', 1700000600000, 'See you at six');
INSERT INTO message_media (message_row_id, media_type, file_path, media_name) VALUES (1, 1, 'Media/IMG-0001.jpg', NULL);
INSERT INTO message_media (message_row_id, media_type, file_path, media_name) VALUES (2, 1, 'Media/IMG-0002.jpg', NULL);
INSERT INTO message_media (message_row_id, media_type, file_path, media_name) VALUES (3, 3, 'Media/VID-0003.mp4', NULL);
INSERT INTO message_media (message_row_id, media_type, file_path, media_name) VALUES (4, 26, 'Media/trip-plan.pdf', 'trip-plan.pdf');
INSERT INTO message_media (message_row_id, media_type, file_path, media_name) VALUES (5, 26, NULL, 'gear-list.xlsx');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (8, '15550104444@user.lanvedor.net', 0, 'P1', 1700000700000, 'Trail bike, size M');
INSERT INTO message_media (message_row_id, media_type, file_path, media_name) VALUES (8, 23, NULL, 'Trail bike');
INSERT INTO messages (_id, chat_jid, from_me, key_id, timestamp, text) VALUES (9, '15550104444@user.lanvedor.net', 1, 'P2', 1700000800000, 'Is it still for sale?');
INSERT INTO message_quoted (message_row_id, key_id, text) VALUES (9, 'product_inquiry', 'Trail bike');
